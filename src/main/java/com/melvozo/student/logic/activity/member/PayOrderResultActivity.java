/*
 * Shows the payment-result screen under a fixed title. Leaving it, by the header back area or the
 * hardware back key, broadcasts the close-card-activation action before finishing, so screens
 * registered for that action, such as OpenVipActivity, finish too. getPrice sends an empty query
 * to the price endpoint and toasts the server message only when CODE is 0.
 */
package com.melvozo.student.logic.activity.member;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.MyCardAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Card;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PayOrderResultActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;//头部标题
    @Bind(R.id.headbar_left_btn_container)
     View headbar_left_btn_container;//头部左上角退出点击区域
    List<Card> list = new ArrayList<>();
    MyCardAdapter adpter;
    private Intent intent;
    private User user;
    private String channelType = "wx";

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initData() {
        intent = getIntent();
        user = UserManager.getCurrentUser();
        initView();
    }

    private void initView() {
        headbar_title.setText(R.string.title_pay_result);
    }

    @OnClick({R.id.headbar_left_btn_container})
    public void modeSwitch(View view) {
        switch (view.getId()) {
            // The broadcast goes out before finish, so every screen listening for the close action
            // closes together with this one.
            case R.id.headbar_left_btn_container://左上角退出
                //结束之前所有
                sendBroadcast(new Intent().setAction("action_close_card_activation_activity"));
                finish();
                break;
        }
    }

    public void getPrice() {
        showWaitingDialog();
        HashMap<String, String> query = new HashMap<>();
        HttpClient.request(ApiUrls.PRICE_URL, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                dissWaitingDialog();
            }

            @Override
            public void onResponse(String responseInfo) {
                dissWaitingDialog();
                Logger.print(responseInfo.toString());
                ApiModel apimodel = JsonUtils.fromJson(responseInfo.toString(), ApiModel.class);
                // Only CODE 0 is acted on, by showing its message. The waiting dialog has already
                // been dismissed whatever the code.
                if (apimodel.getCODE() == 0) {
                    QToast.toast(context, apimodel.getMsg());
                }
            }

        }, query);
    }

    /**
     * Extras from data are copied into an explicit intent; null data starts the screen without
     * extras.
     */
    public static void start(Context context, Intent data) {
        Intent intent = new Intent(context, PayOrderResultActivity.class);
        if (data != null)
            intent.putExtras(data);
        context.startActivity(intent);
    }
    //拦截手机返回功能键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key it broadcasts and finishes, then still passes the event to the
        // superclass. Other keys go straight to default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                sendBroadcast(new Intent().setAction("action_close_card_activation_activity"));
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
