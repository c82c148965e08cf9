/*
 * Collects the etBaominghao value and the etZhunkaozheng value, sent as baominghao and ticketno,
 * and posts them with the stored user's id to the complete-user-info endpoint. checkForm must run
 * before saveInfo, because it fills the shared params map and copies both values onto user, and
 * saveInfo only sends whatever params holds. On a non-zero CODE the updated user is saved through
 * UserManager and the screen closes.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CompleteUserInfoActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;
    @Bind(R.id.tv_baominghao)
    TextView tvBaominghao;
    @Bind(R.id.et_baominghao)
    ClearEditText etBaominghao;
    @Bind(R.id.et_zhunkaozheng)
    ClearEditText etZhunkaozheng;
    @Bind(R.id.btn_isOK)
    Button btnIsOK;

    private String tel;
    User user;
    private int year;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comple_userinfo;
    }

    @Override
    public void initData() {
        initView();
        // user is loaded after initView and must be non-null before btnIsOK is tapped, since
        // checkForm reads its id.
        user = UserManager.getUser();
    }

    private void initView() {
        headbar_title.setText(R.string.title_complete_info);
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.btn_isOK})
    public void onClick(View view) {
        Logger.log("" + view.getId());
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                onFinish();
                break;
            case R.id.btn_isOK:
                // saveInfo runs only when checkForm returns true, because only then has params
                // been filled.
                if (checkForm()) {
                    saveInfo();
                }
                break;
        }
    }

    /**
     * 检查表单是否完整
     */
    private boolean checkForm() {
        boolean isOK = false;
        String baominghao = etBaominghao.getEditableText().toString();
        String ticketno = etZhunkaozheng.getEditableText().toString();
        // Fields are checked in order and only the first empty one is reported; whitespace-only
        // text is not empty for TextUtils.isEmpty and passes.
        if (TextUtils.isEmpty(baominghao))
            QToast.toast(context, R.string.reg_form_error_baominghao_is_empty);
        else if (TextUtils.isEmpty(ticketno))
            QToast.toast(context, R.string.reg_form_error_zhunkaozhenghao_is_empty);
        else {
            // Keys are overwritten on each valid submit, so a retry after a failure sends the
            // latest values.
            params.put("ticketno", ticketno);
            params.put("baominghao", baominghao);
            params.put("id", "" + user.getId());

            // The in-memory user changes here, before any reply arrives; it is written to
            // UserManager only on a successful response.
            user.setBaominghao(baominghao);
            user.setTicketno(ticketno);

            isOK = true;
        }
        return isOK;
    }

    /**
     * Shared between checkForm and saveInfo. Field initializers run at construction, so its place
     * below checkForm does not matter.
     */
    private Map<String, String> params = new HashMap<>();

    public void saveInfo() {
        hideInputMethod();
        showWaitingDialog();
        Logger.log(JsonUtils.toJson(params));
        HttpClient.request(ApiUrls.completeUserInfo, new HttpClient.ResponseCallback() {

            @Override
            public void onFailure(HttpCall call, IOException ex) {
                dissWaitingDialog();
                Logger.log(call.toString());
                QToast.toast(CompleteUserInfoActivity.this, R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String t) {
                dissWaitingDialog();
                Logger.log(t.toString());
                ApiModel apiModel = JsonUtils.fromJson(t.toString(), ApiModel.class);
                // A CODE of 0 shows the server message and keeps the screen open for another try.
                if (apiModel.getCODE() == 0) {
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    QToast.toast(context, "保存成功");
                    // Persists the user already updated in checkForm, then closes the screen.
                    UserManager.saveUser(user);
                    finish();
                }
            }
        }, params);
    }

    /**
     * Forwards every extra of intent, when one is given, to a fresh intent for this screen.
     */
    public static void start(Context context, Intent intent) {
        Intent starter = new Intent(context, CompleteUserInfoActivity.class);
        if (intent != null)
            starter.putExtras(intent);
        context.startActivity(starter);
    }
}
