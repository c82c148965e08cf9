/*
 * Shows a product's title and price from the launching Intent and lets the user pick one payment
 * channel (wx, alipay or upacp) before paying. The pay button, or the next button in the leave
 * dialog, goes through payReady, which checks the shown amount; getPayState then asks the server
 * for an order number and hands it to PayHelper together with the handler, whose message codes
 * decide what happens next. Code 800001 runs newPay, which posts the account and goods to
 * GOODS_PAY and opens WXPayEntryActivity with the returned charge. That screen's result comes back
 * in onActivityResult, where success marks the user VIP, posts a PaySuccessEven and moves on to
 * PayOrderResultActivity. channelType and the shared params map carry state from the channel
 * choice into the request methods.
 */
package com.melvozo.student.logic.activity.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.PayHelper;
import com.melvozo.student.common.ui.dialog.DialogOneBtn;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.MyCardAdapter;
import com.melvozo.student.logic.even.PaySuccessEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.AppChargeConfig;
import com.melvozo.student.logic.model.Card;
import com.melvozo.student.logic.model.GoodsAttr;
import com.melvozo.student.logic.model.GoodsDesc;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.UserType;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.AppInfo;
import com.melvozo.student.tools.helper.AppInfo;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayOrderActivity extends BaseActivity {

    @Bind(R.id.choose_weixinpay_cb)
    CheckBox chooseWeixinpayCb;
    @Bind(R.id.choose_alipay_cb)
    CheckBox chooseAlipayCb;
    @Bind(R.id.final_payment_bottom_tv)
    TextView final_payment_bottom_tv;
    @Bind(R.id.order_name)
    TextView orderName;
    @Bind(R.id.order_money)
    TextView orderMoney;
    @Bind(R.id.choose_upacp_cb)
    CheckBox chooseUpacpCb;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;
    @Bind(R.id.pay_now_btn)
    TextView payBtn;

    /**
     * Channel sent as "channel" in pay and newPay; starts as "wx" and is changed by modeSwitch or
     * by the default channel in getPayConfig.
     */
    String channelType = "wx";
    MyCardAdapter adpter;
    List<Card> list = new ArrayList<Card>();

    User user;
    /**
     * Created once, the first time showDialog runs, and then reused.
     */
    Dialog dialog = null;
    AppChargeConfig config;
    /**
     * Bound to the main looper, so each message is handled on the UI thread, where it can post
     * events, start activities and call finish.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // Reads the stored user again rather than using the field, so the field user is not
            // updated by these cases.
            User user = UserManager.getUser();

            switch (msg.what) {
                case 800003://支付成功
                    // Every case sets the user type before saving, so later reads through
                    // UserManager see vip, normal or test.
                    user.setType(UserType.vip.code);
                    UserManager.saveUser(user);
                    EventBus.getDefault().post(new PaySuccessEven(user));
                    successCharge();
                    break;
                case 800001: //普通用户，发起支付
                    user.setType(UserType.normal.code);
                    UserManager.saveUser(user);

                    newPay();
                    break;
                case 800004: //测试账号不需支付
                    user.setType(UserType.test.code);
                    UserManager.saveUser(user);
                    finish();
                    break;
                default:
                    break;
            }
            // The default case also reaches this save, which stores the user as read.
            UserManager.saveUser(user);
        }
    };
    private GoodsDesc goodsDesc;
    private GoodsAttr goodsAttr;
    private String service_name;
    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void initData() {
        // goodsAttr and goodsDesc come from the extras that start() copied in. goodsDesc must be
        // present, because a switch on a null String throws NullPointerException.
        user = UserManager.getUser();
        goodsAttr = getIntent().getParcelableExtra(GoodsAttr.TAG);
        goodsDesc = getIntent().getParcelableExtra("goods_desc");

        // All listed codes fall through to default, so every goods code takes the same path.
        switch (goodsDesc.getGoods_code()) {
            case "100Z1001":
            case "100C1001":
            case "100C2001":
            default:
                initView();
                showPaymentDesc(goodsDesc);
                break;
        }

    }

    private void showBarginDialog() {
        // One-button notice with the title hidden. The message and button text are set after
        // show().
        DialogOneBtn dialogOneBtn = new DialogOneBtn(context, R.style.MyDialogStyleTop2);
        dialogOneBtn.show();
        dialogOneBtn.setMessage(getString(R.string.pay_bargin));
        dialogOneBtn.setTitleTvVisible(View.GONE);
        dialogOneBtn.setButtonText(getString(R.string.i_konw));
    }

    /**
     * Fills the title and the price. final_payment_bottom_tv keeps the bare number, because
     * payReady and pay later parse it as a float.
     */
    private void showPaymentDesc(GoodsDesc goodsDesc) {
        orderName.setText(goodsDesc.getTitle());
        // Prices of 1 or more are cut to whole units, so 19.9 shows "¥19" and "19". Smaller prices
        // keep their decimals, so 0.5 shows "¥0.5".
        if (goodsDesc.getPrice_sell() >= 1) {
            orderMoney.setText("¥" + String.valueOf((int) goodsDesc.getPrice_sell()));
            final_payment_bottom_tv.setText(String.valueOf((int) goodsDesc.getPrice_sell()));
        } else {
            orderMoney.setText("¥" + String.valueOf(goodsDesc.getPrice_sell()));
            final_payment_bottom_tv.setText(String.valueOf(goodsDesc.getPrice_sell()));
        }

    }

    private void initView() {
        headbar_title.setText(R.string.title_pay_order);
    }

    /**
     * Both each checkbox and its row select a channel, the header's left button opens the leave
     * dialog, and the pay button starts payReady. Any exception is printed and the screen stays as
     * it was.
     */
    @OnClick({R.id.alipay_ck_ly, R.id.choose_weixinpay_cb, R.id.choose_upacp_cb,
            R.id.upacp_ck_ly, R.id.headbar_left_btn_container, R.id.pay_now_btn,
            R.id.weixin_ck_ly, R.id.choose_alipay_cb})
    public void modeSwitch(View source) {

        try {
            switch (source.getId()) {

                case R.id.weixin_ck_ly://微信
                // The checkbox is set explicitly because tapping a checkbox toggles it. Setting it
                // to true keeps the chosen channel checked even when the user taps the box that is
                // already checked, and the other two are cleared so only one stays checked.
                case R.id.choose_weixinpay_cb:
                    channelType = "wx";
                    chooseWeixinpayCb.setChecked(true);
                    chooseAlipayCb.setChecked(false);
                    chooseUpacpCb.setChecked(false);
                    break;
                case R.id.headbar_left_btn_container:
                    showDialog();
                    break;
                case R.id.pay_now_btn:
                    payReady();
                    break;
                case R.id.choose_alipay_cb:
                case R.id.alipay_ck_ly://支付宝
                    channelType = "alipay";
                    chooseWeixinpayCb.setChecked(false);
                    chooseUpacpCb.setChecked(false);
                    chooseAlipayCb.setChecked(true);
                    break;
                case R.id.choose_upacp_cb:
                case R.id.upacp_ck_ly://银联
                    channelType = "upacp";
                    chooseWeixinpayCb.setChecked(false);
                    chooseAlipayCb.setChecked(false);
                    chooseUpacpCb.setChecked(true);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the amount from the text shown by showPaymentDesc or setMoney instead of from
     * goodsDesc.
     */
    final void payReady() {

        String amount = final_payment_bottom_tv.getText().toString();


        try {

            try {
                // Empty text, "0" and negative values are refused with a toast. Text that is not a
                // number throws in Float.valueOf, is caught below and gets the same toast.
                if (TextUtils.isEmpty(amount) || Float.valueOf(amount) <= 0) {
                    QToast.toast(context, "暂时不能支付");
                    return;
                }
            } catch (Exception e) {
                QToast.toast(context, "暂时不能支付");
                return;
            }

            // With no user, or a user of test type, these branches do nothing, so only other users
            // reach getPayState.
            if (user == null) {
            } else if (user.getType() == UserType.test.code) {
            } else {
                getPayState();
            }
        } catch (Exception e) {
            dissWaitingDialog();
            e.printStackTrace();
            QToast.toast(context, "支付功能暂未开放");
        }
    }

    /**
     * Sends the user id as stu_id. Only CODE 1 continues: the data value, as a string, is the
     * order number passed with the handler to PayHelper.checkPayState. Other codes and request
     * failures end here with no message.
     */
    public void getPayState() {
        if (user == null) return;

        Map<String, String> paraMap = new HashMap<String, String>();

        paraMap.put("stu_id", String.valueOf(user.getId()));

        HttpClient.request(ApiUrls.PAY_STATE, new HttpClient.ResponseCallback() {

            @Override
            public void onFailure(HttpCall call, IOException e) {
            }

            @Override
            public void onResponse(String response) {

                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    String order_no = apiModel.getData().toString();
                    PayHelper.checkPayState(handler, order_no, user.getId());
                }
            }
        }, paraMap);
    }

    private void showDialog() {
        // Made once and reused. setContentView below runs on every call, so the listeners are
        // bound to the views of the freshly set layout.
        if (dialog == null) {
            // 自定义Dialog的样式
            dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        }
        // 设置自定义的详细界面的Layout
        dialog.setContentView(R.layout.view_shinianhanchuang);
        // 选择
        TextView next = (TextView) dialog.findViewById(R.id.hanchuang_next);
        // 关闭
        ImageView colse = (ImageView) dialog.findViewById(R.id.hanchuang_guanbi);
        // 取消
        dialog.findViewById(R.id.hanchuang_cancel).setOnClickListener(cancelListener);

        // "Next" closes the dialog and retries payment through payReady. The close icon and the
        // cancel view both close the dialog and finish the activity.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                payReady();
            }
        });
        colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                finish();
            }
        });


        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        // Touches outside do not close the dialog, so the user must pick one of its three actions.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    /**
     * Shared by the dialog's cancel view. It has the same effect as the close icon.
     */
    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            finish();
        }
    };

    /**
     * Takes an amount in cents and shows it with two decimals: "1990" becomes 19.9, which shows as
     * "19.90" and "¥19.90". Text that is not a number throws from Float.valueOf.
     */
    final void setMoney(String xx) {
        float money = Float.valueOf((float) Float.valueOf(xx) / 100);

        String dd = String.format("%.2f", money);
        final_payment_bottom_tv.setText(dd);
        orderMoney.setText("¥" + dd);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly. It shows the same dialog as the header's left button.
        showDialog();
    }

    /**
     * Request map shared between methods. getPayConfig adds currency, subject and body, and pay
     * adds its own keys to them. newPay clears the map first, so those config keys are not sent to
     * GOODS_PAY.
     */
    final Map<String, String> params = new HashMap<>();

    /**
     * Fetches the charge config and updates the screen. CODE 0 shows the server's message. A
     * response with data sets the title, the amount (given in cents to setMoney) and the
     * preselected channel. A request failure or a response without data sets the amount to 0,
     * which payReady then refuses.
     */
    public void getPayConfig() {
        showWaitingDialog();
        Map<String, String> paraMap = new HashMap<String, String>();

        paraMap.put("type", "znxxfw");

        HttpClient.request(ApiUrls.PAY_CONFIG, new HttpClient.ResponseCallback() {

            @Override
            public void onFailure(HttpCall call, IOException e) {
                dissWaitingDialog();
                setMoney("0");
            }

            @Override
            public void onResponse(String response) {
                dissWaitingDialog();
                Logger.log(response.toString());
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 0) {
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    if (apiModel.getData() != null) {

                        config = JsonUtils.fromJson(apiModel.getData().toString(),
                                AppChargeConfig.class);


                        orderName.setText(String.valueOf(config.getSubject()));
                        setMoney(String.valueOf(config.getAmount()));

                        String defChannel = config.getDef_channel();

                        // A def_channel other than these three leaves the current channel and
                        // checkboxes as they are.
                        if ("wx".equals(defChannel)) {
                            channelType = "wx";
                            chooseWeixinpayCb.setChecked(true);
                            chooseAlipayCb.setChecked(false);
                            chooseUpacpCb.setChecked(false);
                        } else if ("alipay".equals(defChannel)) {
                            channelType = "alipay";
                            chooseWeixinpayCb.setChecked(false);
                            chooseUpacpCb.setChecked(false);
                            chooseAlipayCb.setChecked(true);
                        } else if ("upacp".equals(defChannel)) {
                            channelType = "upacp";
                            chooseWeixinpayCb.setChecked(false);
                            chooseAlipayCb.setChecked(false);
                            chooseUpacpCb.setChecked(true);
                        }

                        params.put("currency", config.getCurrency());
                        params.put("subject", config.getSubject());
                        params.put("body", config.getBody());

                    } else {
                        setMoney("0");
                    }
                }
            }
        }, paraMap);
    }

    public void pay() {
        showWaitingDialog();
        Logger.log(ApiUrls.PAY_CHARGE);

        // A missing user is sent as an empty user_id.
        params.put("user_id", user == null ? "" : user.getId() + "");
        params.put("channel", channelType);
        params.put("clientIp", getWIFILocalIpAdress(context));
        // Turns the shown amount back into cents: "19.00" times 100 gives 1900.0, and intValue
        // sends "1900". intValue cuts off any fraction instead of rounding.
        Float g = Float.valueOf(final_payment_bottom_tv.getText().toString()) * 100;
        params.put("amount", "" + g.intValue());

        HttpClient.request(ApiUrls.PAY_CHARGE, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                dissWaitingDialog();
                Logger.log(call.toString());
            }

            @Override
            public void onResponse(String response) {
                dissWaitingDialog();
                Logger.log(response.toString());
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 0) {
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    if (apiModel.getData() != null) {
                        Intent intent = new Intent();
                        String packageName = AppInfo.getPackageInfo(context).packageName;
                        // The target class is the app's own package name followed by
                        // ".wxapi.WXPayEntryActivity". It is started with request code 1, which
                        // onActivityResult checks.
                        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                        intent.setComponent(componentName);
                        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", apiModel.getData().toString());
                        startActivityForResult(intent, 1);
                    }
                }
            }
        }, params);
    }

    /**
     * The waiting dialog and the disabled pay button stay in place after a response that opens the
     * payment screen. onActivityResult clears both when that screen returns.
     */
    final void newPay() {

        showWaitingDialog();
        payBtn.setEnabled(false);
        if (user == null) {
            // Falls back to the stored user when the field is empty. A null from UserManager would
            // fail on getAccount_id below.
            user = UserManager.getUser();
        }

        params.clear();
        params.put("account_id", String.valueOf(user.getAccount_id()));
        params.put("channel", channelType);
        // Without goodsDesc the fixed goods code is sent. Without goodsAttr both object fields are
        // sent as empty strings.
        params.put("goods_code", goodsDesc == null ? "100Z1001" : goodsDesc.getGoods_code());
        params.put("goods_obj_code", goodsAttr == null ? "" : goodsAttr.getGoods_obj_code());
        params.put("goods_obj_relate", goodsAttr == null ? "" : goodsAttr.getGoods_obj_relate());

        HttpClient.request(ApiUrls.GOODS_PAY, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                dissWaitingDialog();
                Logger.log(call.toString());
                QToast.toast(context, R.string.failed_to_loading);
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 0) {
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    if (apiModel.getData() != null) {
                        Intent intent = new Intent();
                        String packageName = AppInfo.getPackageInfo(context).packageName;
                        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                        intent.setComponent(componentName);
                        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", apiModel.getData().toString());
                        startActivityForResult(intent, 1);
                    }
                }
            }
        }, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Runs for every result, so the button is re-enabled even when the user cancels or the
        // request code differs.
        dissWaitingDialog();
        payBtn.setEnabled(true);
        //支付页面返回处理
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String result = data.getExtras().getString("pay_result");
            String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
            String extraMsg = data.getExtras().getString("extra_msg");
            if ("cancel".equals(result)) {
                QToast.toast(context, "您取消了充值");
            } else if ("success".equals(result)) {
                QToast.toast(context, "充值成功");
                // Uses the field user, which newPay filled if it was empty, and marks it VIP. This
                // matches the handler's 800003 case.
                user.setType(UserType.vip.code);
                UserManager.saveUser(user);
                EventBus.getDefault().post(new PaySuccessEven(user));
                successCharge();
            } else {
                // For a failed payment, the toast tells the user to install WeChat if it is
                // missing, and otherwise to try again later.
                if (!AppInfo.isWeixinInstalled(context)) {
                    QToast.toast(context, "未安装微信,请安装微信后重试");
                } else {
                    QToast.toast(context, "充值失败，请稍后再试");
                }
            }
            Logger.log(result + " " + errorMsg + " " + extraMsg);
        }
    }

    final void successCharge() {
        // Forwards this activity's own Intent, with its goods extras, to the result screen and
        // then finishes, so Back does not return here.
        intent = getIntent();

        PayOrderResultActivity.start(context, intent);

        finish();
    }

    /**
     * 获取wifi ip地址
     */
    public static String getWIFILocalIpAdress(Context context) {
        // 获取wifi服务
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Turns Wi-Fi on when it is off before reading the connection info.
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        String ip = formatIpAddress(ipAddress);

        return ip;
    }

    private static String formatIpAddress(int ipAddress) {

        return (ipAddress & 0xFF) + "." +
                ((ipAddress >> 8) & 0xFF) + "." +
                ((ipAddress >> 16) & 0xFF) + "." +
                (ipAddress >> 24 & 0xFF);
    }

    /**
     * Copies the extras of the given Intent, such as "goods_desc" and GoodsAttr.TAG, so that
     * initData can read them. A null Intent starts the screen with no extras.
     */
    public static void start(Context context, Intent intent) {
        Intent intent1 = new Intent(context, PayOrderActivity.class);
        if (intent != null) intent1.putExtras(intent);
        context.startActivity(intent1);
    }

}
