/*
 * A signed-in user enters an invitation code here and submits it, and the server's reply is shown
 * as a dialog or a toast. initData loads the user and shows the skip link only when asked to. It
 * also keeps the input unfocusable until it is tapped, and hides the image block while the soft
 * keyboard is up. Submit hides the keyboard and calls Activation, which checks the text locally
 * and posts it with the user's phone, app id and account id. It then parses the reply into
 * ApiModel and NewIntegral, refreshes the user and posts an IntegralEven on every response.
 * ActivationOk reads the points award stored in mIntegral.
 */
package com.melvozo.student.logic.activity.accumulates;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.tools.helper.UserHelper;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.linerlayout.ResizeLinearLayout;
import com.melvozo.student.common.ui.linerlayout.interf.OnSoftKeyboardChangeListener;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.even.IntegralEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.core.text.StringUtils;
import com.melvozo.student.tools.helper.AppInfo;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpUtils;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ActivationCodeActivity extends BaseActivity {

    @Bind(R.id.skip)
    TextView skipView;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.et_card_number)
    ClearEditText et_card_number;
    @Bind(R.id.ly_img)
    LinearLayout ly_img;
    @Bind(R.id.ly_edit)
    LinearLayout ly_edit;
    @Bind(R.id.root_view)
    ResizeLinearLayout root_view;
    /**
     * 用户信息
     */
    private User mUser;
    /**
     * Replaced from the reply's data on every response, not only on success; ActivationOk hides
     * the points lines when this is null.
     */
    NewIntegral mIntegral;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activation_code;
    }

    /**
     * Set in initData and used by the input's tap listener and by onClick to show or hide the
     * keyboard.
     */
    InputMethodManager imm = null;

    @Override
    public void initData() {
        // Keeps a user that is already loaded and only asks UserManager when there is none.
        if (mUser == null) {
            mUser = UserManager.getUser();
        }
        if (mUser == null) {
            // Unlike Activation, this does not return after starting login, so the rest of the
            // screen setup still runs.
            LoginActivity.start(context, null);
        }
        // The flag defaults to false, so the skip link is hidden unless the caller passed
        // show_skip=true in the extras given to start.
        boolean showSkip = getIntent().getBooleanExtra("show_skip", false);
        skipView.setVisibility(showSkip ? View.VISIBLE : View.GONE);
        headbar_title.setText("邀请码");

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Starting unfocusable stops the keyboard from opening when the screen appears; the first
        // tap on the field turns focus on.
        et_card_number.setFocusable(false);
        et_card_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both focus modes must be enabled before requestFocus can take effect on a view
                // that began unfocusable.
                et_card_number.setFocusable(true);
                et_card_number.setFocusableInTouchMode(true);
                et_card_number.requestFocus();
                // SHOW_FORCED shows the keyboard
                // even though the tap was not a normal focus change.
                imm.showSoftInput(et_card_number, InputMethodManager.SHOW_FORCED);
            }
        });

        // STATE_SHOW hides the image block to leave room for the keyboard, and STATE_HIDE shows it
        // again. Any other state leaves the block unchanged.
        root_view.setSoftKeyboardChangeListener(new OnSoftKeyboardChangeListener() {
            @Override
            public void OnStateChange(int state) {
                //软键盘状态变化
                switch (state) {
                    case ResizeLinearLayout.STATE_HIDE:
                        ly_img.setVisibility(View.VISIBLE);
                        break;
                    case ResizeLinearLayout.STATE_SHOW:
                        ly_img.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Checks the trimmed code before sending it. Empty text shows "请输入邀请码！", and text of exactly
     * 11 characters, such as "ABCDEFGHIJK", is taken for a coupon code and is not sent. Any other
     * length goes to the server.
     */
    private void Activation(String edittext) {
        // Re-reads the current user on every submit instead of using the cached one, so a user who
        // has logged out since the screen opened is sent to login and nothing is requested.
        mUser = UserManager.getUser();
        if (mUser == null) {
            LoginActivity.start(context, null);
            return;
        }
        if (StringUtils.isEmpty(edittext)) {
            noActivation("请输入邀请码！");
        } else if (edittext.length() == 11) {
            noActivation("您输入的可能是优惠码");
        } else {

            Map<String, String> params = new HashMap<>();
            params.put("activate_code", edittext);
            // The phone and account id come from the freshly read user, so they always match the
            // account that is logged in at submit time.
            params.put("stu_phone", mUser.getTelphone());
            params.put("appid", AppInfo.getAppId(context));
            params.put("account_id", String.valueOf(mUser.getAccount_id()));

            HttpUtils.request(ApiUrls.ACTIVATE_CODE, new HttpUtils.ResultCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    // A transport failure only shows a toast; the input and mIntegral are left
                    // unchanged.
                    ToastUtils.show("请求失败");
                }

                @Override
                public void onResponse(String response) {

                    // The envelope's data is parsed again as NewIntegral; this happens before msg
                    // is checked, so a failure reply also overwrites mIntegral.
                    ApiModel list = JsonUtils.parseObject(response.toString(), ApiModel.class);
                    mIntegral = JsonUtils.parseObject(list.getData().toString(), NewIntegral.class);

                    // The user is refreshed on every parsed reply, whatever the outcome.
                    UserHelper.getInstance().refreshUser();

                    // msg is a string code. "1" shows the success dialog and clears the input.
                    // "2", "3" and "4" toast a failure, "5" asks for the code again, "6" says the
                    // code was already used and "7" toasts a request failure. Any other value
                    // shows nothing.
                    if (list.getMsg().equals("1")) {
                        ActivationOk();
                        et_card_number.setText("");

                    } else if (list.getMsg().equals("2") || list.getMsg().equals("3") || list.getMsg().equals("4")) {
                        ToastUtils.show("激活失败");

                    } else if (list.getMsg().equals("5")) {
                        enterAgain();

                    } else if (list.getMsg().equals("6")) {
                        ToastUtils.show("此邀请码您已激活过，无法再次激活!");
                    } else if (list.getMsg().equals("7")) {
                        ToastUtils.show("请求失败");
                    }

                    // Posted after every parsed reply, including failures, so listeners for
                    // IntegralEven are notified whatever msg was.
                    EventBus.getDefault().post(new IntegralEven());
                }
            }, params);
        }
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.submit, R.id.skip})
    public void onClick(View view) {
        // Back hides the keyboard and closes the screen, skip closes it without touching the
        // keyboard, and submit hides the keyboard and then sends the trimmed input to Activation.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                break;
            case R.id.skip:
                finish();
                break;
            case R.id.submit:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                Activation(et_card_number.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * Shows the success dialog. The view with id textView8 gets the integral_txt string with the
     * added points inserted, passed through Html.fromHtml so that markup in the resource is
     * rendered. Both text views are hidden when mIntegral is null. Its button closes the dialog
     * and the whole screen.
     */
    final void ActivationOk() {

        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.activation_ok_dialog);

        TextView num = (TextView) dialog.findViewById(R.id.textView8);
        TextView tv_integral = (TextView) dialog.findViewById(R.id.num);
        if (mIntegral == null) {
            num.setVisibility(View.GONE);
            tv_integral.setVisibility(View.GONE);
        } else {
            num.setText(Html.fromHtml(getResources().getString(R.string.integral_txt, String.valueOf(mIntegral.getAddIntegral()))));
        }

        TextView iknow1 = (TextView) dialog.findViewById(R.id.iknow1);
        iknow1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Unlike the other dialogs, confirming success also finishes the activity.
                finish();
            }
        });
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // A tap outside dismisses the dialog, and the transparent window background lets the
        // layout's own shape show instead of the default frame.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.show();
    }

    /**
     * Shows a local validation message in the shared activation_dialog layout; its button only
     * dismisses the dialog and leaves the screen open for another try.
     */
    private void noActivation(String text) {

        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.activation_dialog);


        TextView textView1 = (TextView) dialog.findViewById(R.id.textView);
        textView1.setText(text);


        TextView iknow1 = (TextView) dialog.findViewById(R.id.iknow1);
        iknow1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.show();
    }

    /**
     * Builds the same dialog as noActivation but with a fixed message that one phone number can
     * activate only one invitation code.
     */
    private void ActivationnoCode() {

        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.activation_dialog);


        TextView textView1 = (TextView) dialog.findViewById(R.id.textView);
        textView1.setText("激活失败！一个手机号只能激活一个邀请码！");


        TextView iknow1 = (TextView) dialog.findViewById(R.id.iknow1);
        iknow1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.show();
    }

    /**
     * Shown for reply code "5"; like noActivation, it only dismisses, so the user can edit the
     * code and submit again.
     */
    final void enterAgain() {

        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.activation_dialog);


        TextView textView1 = (TextView) dialog.findViewById(R.id.textView);
        textView1.setText("您输入的邀请码有误，请重新输入");


        TextView iknow1 = (TextView) dialog.findViewById(R.id.iknow1);
        iknow1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.show();
    }

    /**
     * Copies every extra from the given Intent, for example show_skip, into the launch intent; a
     * null extras launches the screen with no extras, so skip stays hidden.
     */
    public static void start(Context context, Intent extras) {
        Intent intent = new Intent(context, ActivationCodeActivity.class);
        if (null != extras) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
