/*
 * Screen that activates a membership card from a card number and a password. initData reads the
 * "from_where" extra, sets up the views and registers a broadcast receiver that closes the screen.
 * It then asks the server whether the account already has a card, so both fields can be prefilled.
 * As the user types, the card number is regrouped with spaces; the submit button or the keyboard
 * Done action validates the input and posts it to the activation endpoint. The response code
 * decides whether to show a message, finish, or move on to OpenVipActivity, and curUser is shared
 * between the lookup and activation requests.
 */
package com.melvozo.student.logic.activity.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.linerlayout.ResizeLinearLayout;
import com.melvozo.student.common.ui.linerlayout.interf.OnSoftKeyboardChangeListener;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.even.PaySuccessEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.FillCardInfo;
import com.melvozo.student.logic.model.GoodsAttr;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import com.melvozo.student.tools.util.http.HttpCall;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 卡片激活
 */

public class CardActivationActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @Bind(R.id.et_card_number)
    EditText et_card_number;       //输入的卡号内容
    @Bind(R.id.et_password)
    EditText et_password;          //输入的密码内容
    @Bind(R.id.root_view)
    ResizeLinearLayout root_view;
    @Bind(R.id.rl_logo)
    RelativeLayout rl_logo;
    @Bind(R.id.rl_buy_card_immadate)
    RelativeLayout rl_buy_card_immadate;
    @Bind(R.id.buy_card_immadate)
    TextView buy_card_immadate;
    /**
     * Registered in initData and unregistered in onDestroy, so its lifetime matches the screen's.
     */
    private CloseReceiver closeReceiver;
    @Bind(R.id.headbar_right_btn)
    ImageView headbar_right_btn;  //右眉头
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.ll_bottom_buy_card)
    LinearLayout ll_bottom_buy_card;
    /**
     * Chooses the bottom buy row's visibility in initView; a null value is handled there.
     */
    private String from_where;


    @Override
    public int getLayoutId() {
        return R.layout.card_activation_layout;
    }

    @Override
    public void initData() {
        // Read before initView because the visibility switch there depends on it.
        from_where = getIntent().getStringExtra("from_where");
        initView();
        registCloseReceiver();
        checkIsHaveCard();
    }

    //检查当前账号是否有卡，用于自动填充卡号和i密码
    private void checkIsHaveCard() {
        // The dialog is dismissed on both the failure and the response path.
        showWaitingDialog();
        if (curUser == null)
            curUser = UserManager.getCurrentUser();
        Map<String, String> params = new HashMap<String, String>();
        params.put("account_id", String.valueOf(curUser.getAccount_id()));
        HttpClient.post(ApiUrls.CHECK_CARD_INFO, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                dissWaitingDialog();
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // CODE 0 means the server sent a message, which is shown as a toast; any other
                // code is treated as card data, and only the first entry is used.
                if (apiModel.getCODE() == 0)
                    QToast.makeText(context, apiModel.getMsg()).show();
                else {
                    List<FillCardInfo> list = JsonUtils.fromJsonList(apiModel.getData(), FillCardInfo.class);
                    // A null or empty list leaves both fields as they were.
                    if (list != null && list.size() != 0) {
                        FillCardInfo fillCardInfo = list.get(0);
                        // Setting the text fires cardnumWacher, so a prefilled number is regrouped
                        // just like typed input.
                        et_card_number.setText(fillCardInfo.getCard_num());
                        et_password.setText(fillCardInfo.getCard_pwd());
                    }
                }
                dissWaitingDialog();
            }
        }, params);
    }
    private void initView() {
        headbar_title.setText("激活卡");
        headbar_right_btn.setVisibility(View.GONE);
        //监听卡号输入，并设置卡号输入values格式
        et_card_number.addTextChangedListener(cardnumWacher);
        //监听键盘弹出，并隐藏或者显示logo
        root_view.setSoftKeyboardChangeListener(new OnSoftKeyboardChangeListener() {
            @Override
            public void OnStateChange(int state) {
                // STATE_SHOW and STATE_HIDE are the only handled states. Any other value leaves the
                // logo and buy row as they are.
                switch (state) {
                    case ResizeLinearLayout.STATE_SHOW: //键盘弹出
                        rl_logo.setVisibility(View.GONE);
                        rl_buy_card_immadate.setVisibility(View.GONE);
                        break;
                    case ResizeLinearLayout.STATE_HIDE: //键盘收起
                        rl_logo.setVisibility(View.VISIBLE);
                        rl_buy_card_immadate.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // A null from_where is mapped to "" because a switch on a null String throws
        // NullPointerException; unknown values leave the row at the layout's own visibility.
        switch (from_where == null ? "" : from_where){
            case "GoodsServiceActivity":
                ll_bottom_buy_card.setVisibility(View.INVISIBLE);
                break;
            case "has_brought_card":
                ll_bottom_buy_card.setVisibility(View.INVISIBLE);
                break;
            case "mine_fragment":
                ll_bottom_buy_card.setVisibility(View.VISIBLE);
                break;
        }
        // Lets the Done key on the password keyboard submit through onEditorAction.
        et_password.setOnEditorActionListener(this);
    }
    /**
     * Holds the last text the watcher wrote itself; setText re-enters afterTextChanged, and
     * matching this value stops a second reformat.
     */
    String mChangedText;//改变后的字符串
    //监听并设置卡号输入默认格式
    private TextWatcher cardnumWacher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Reformatting happens only at 9 or more characters without spaces; 5 to 8 characters
            // are left ungrouped. Example: "12AB34567" becomes "12AB 3456 7", and anything past 8
            // characters stays in the third group.
            if (s != null && s.length() != 0) {
                String str = s.toString().replaceAll(" ", "");
                if (str.length() > 4) {
                    //判断改变后的字符串是否有改变过，防止死循环
                    if (!s.toString().equals(mChangedText)) {
                        if(str.length() >=9){
                            //设置改变后默认的字符串
                            String formatted =str.substring(0,4)+" "+str.substring(4,8)+" "+str.substring(8, str.length()) ;
                            if (!formatted.equals(s.toString())) {
                                // The cursor moves by the number of spaces added: with the cursor
                                // at 9 in "12AB34567" (length 9) and a formatted length of 11, it
                                // becomes 9 + 11 - 9 = 11, then it is clamped to the new text's
                                // length.
                                int cursor = et_card_number.getSelectionEnd() + formatted.length() - s.length();
                                mChangedText = formatted;
                                et_card_number.setText(mChangedText);
                                //keep the cursor beside the edited character
                                et_card_number.setSelection(Math.max(0, Math.min(cursor, mChangedText.length())));
                            }
                        }
                    }
                }
            }
        }
    };


    /**
     * The back container finishes the screen, submit validates and activates, and the buy link
     * opens the purchase screen with a fixed goods code.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.submit, R.id.buy_card_immadate})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.submit:
                activate();
                break;
            case R.id.buy_card_immadate:
                //立即购卡
                Intent intent = new Intent();
                //传递商品code
                intent.putExtra("goods_code", "100Z1001");
                //用于判断是否来自立即购卡
                intent.putExtra("from_where", "buy_card_immadate");
                // This screen stays open underneath the purchase screen.
                OpenVipActivity.start(this, intent);
                break;
        }
    }

    private InputMethodManager imm = null;
    //卡号格式：2位数字 + 2位字母 + 8位数字
    private Pattern cardNumPattern = Pattern.compile("^[0-9]{2}[a-zA-Z]{2}[0-9]{8}");

    //激活卡片
    private void activate() {
        // Spaces are removed so the grouped display text can match the pattern: "12AB 3456 7890"
        // becomes "12AB34567890", which is 12 characters and passes.
        String cardnum = et_card_number.getText().toString().trim().replaceAll(" ", "");
        String password = et_password.getText().toString().trim();
        // Checks run in order (empty number, number pattern, empty password); the first failure
        // shows its toast and nothing is sent.
        if (TextUtils.isEmpty(cardnum)) {
            QToast.makeText(this, getString(R.string.please_input_cardnumber)).show();
        } else if (!isRightCardNum(cardnum)) {
            QToast.makeText(this, getString(R.string.please_input_card_num_with_right_pattern)).show();
        } else if (TextUtils.isEmpty(password)) {
            QToast.makeText(this, getString(R.string.please_input_card_password)).show();
        } else
            activateCard(cardnum, password);
    }

    User curUser;
    private void activateCard(String cardnum, String password) {
        // When no user is held yet, this call only loads the current user and shows a toast; the
        // request is sent on a later submit.
        if (curUser == null) {
            curUser = UserManager.getCurrentUser();
            QToast.makeText(this, "当前账户为空").show();

        } else {
            showWaitingDialog();
            Map<String, String> mapPararams = new HashMap<>();
            mapPararams.put("account_id", String.valueOf(curUser.getAccount_id()));
            mapPararams.put("card_num", cardnum);
            mapPararams.put("card_pwd", password);
            // Sends account_id, card_num and card_pwd; the dialog is closed first on both
            // callbacks.
            HttpClient.post(ApiUrls.ACTIVATE_CARD, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall httpCall, IOException e) {
                    dissWaitingDialog();
                    Logger.log(httpCall.toString());
                    QToast.toast(context, R.string.failed_to_loading);
                }

                @Override
                public void onResponse(String response) {
                    dissWaitingDialog();
                    Logger.log(response.toString());
                    ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                    // Code 0 shows the server message; 1 reports success, sets RESULT_OK and
                    // finishes; 2 parses the data into GoodsAttr, posts a PaySuccessEven and opens
                    // OpenVipActivity. Other codes only close the dialog.
                    switch (apiModel.getCODE()) {
                        case 0:QToast.makeText(context, apiModel.getMsg()).show();
                            break;
                        case 1:
                            QToast.toast(context, "已激活成功");
                            //关闭激活页面
                            setResult(RESULT_OK);
                            finish();
                            break;
                        case 2:
                            GoodsAttr goodsAttr = JsonUtils.fromJson(apiModel.getData().toString(), GoodsAttr.class);
                            Intent intent = new Intent();
                            intent.putExtra(GoodsAttr.TAG, goodsAttr);
                            intent.putExtra("from_where","hongkajihuoweifufei");
                            //发送支付成功的通知
                            EventBus.getDefault().post(new PaySuccessEven(curUser));
                            OpenVipActivity.start(context, intent);
                            //关闭激活页面
                            finish();
                            break;
                    }
                }
            }, mapPararams);
        }
    }

    //判断是否是正确的卡号格式
    private boolean isRightCardNum(String code) {
        // Null or empty input is rejected before the regex runs.
        if (code == null || code.length() < 1) {
            return false;
        } else
            return cardNumPattern.matcher(code).matches();
    }

    //关闭页面广播接收者
    private void registCloseReceiver() {
        // Any broadcast carrying this action, from anywhere in the app, closes the screen.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_close_card_activation_activity");
        closeReceiver = new CloseReceiver();
        registerReceiver(closeReceiver, filter);
    }

    public class CloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes the outer activity, not the receiver's context.
            CardActivationActivity.this.finish();
        }
    }

    //监听键盘操作
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only IME_ACTION_DONE is consumed; other actions return false so the keyboard keeps its
        // default handling.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                activate();
                handled = true;
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in registCloseReceiver, which initData runs.
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    private final static int REQUEST_CODE = 1000;

    /**
     * Copies every extra of the given intent, such as from_where, into an explicit intent. Because
     * it uses plain startActivity, no result set by this screen is delivered back to the starter.
     */
    public static void start(Context context, Intent intent) {
        Intent starter = new Intent(context, CardActivationActivity.class);
        if (intent != null) {
            starter.putExtras(intent);
        }
        context.startActivity(starter);
    }
}
