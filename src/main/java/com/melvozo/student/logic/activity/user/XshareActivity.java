/*
 * Shows a web page with an invite button. initData shows the loading state, loads a fixed page and
 * lets XshareWebViewClient switch the status view to content or no-network. The invite button
 * builds share parameters around the current user's id and hands them to ShareHelper. The header
 * back button and the status view's back action both close the screen.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.help.ShareHelper;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.AppShareParam;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.UserManager;

/**
 * 邀请访友
 */

public class XshareActivity extends BaseActivity {

    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.headbar_title)
    TextView headerbar_title;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.btn_invite)
    TextView btn_invite;


    @Override
    public int getLayoutId() {
        return R.layout.activity_xshare;
    }


    /**
     * Cached current user, looked up lazily from UserManager; it stays null while no one is logged
     * in, so each entry point retries the lookup.
     */
    private User user;

    @Override
    public void initData() {

        if (user == null) {
            user = UserManager.getCurrentUser();
        }
        if (user == null) {
            LoginActivity.start(context, null);
        }
        headerbar_title.setText(R.string.app);
        msv.showLoading( true);
        msv.setOnBackListener(new XshareStatusBackListener(this));
        webView.loadUrl("http://www.app-host.example/web/freePay/index");
        webView.setWebViewClient(new XshareWebViewClient(this));
    }



    @OnClick({R.id.headbar_left_btn_container, R.id.btn_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.btn_invite:
                beginShare();
                break;
        }
    }


    private void beginShare(){
        if (user == null) {
            user = UserManager.getCurrentUser();
        }
        // Sharing needs the user id, so without a user the login screen opens and nothing is
        // shared.
        if (user == null) {
            LoginActivity.start(context, null);
            return;
        }
        // One link serves as title, install and site URL; for example, a user id of 42 ends it
        // with stu_id=42.
        String siteUrl = "http://www.app-host.example/web/student/activateList?stu_id="+user.getId();
        AppShareParam param = new AppShareParam();
        param.setTitle("朋友，能不能免单就靠你了");
        param.setText("考验咱们感情的时候到了！爱不爱我都要来帮助我，免单就看你了。");
        param.setInstallUrl(siteUrl);
        param.setTitleUrl(siteUrl);
        param.setImageUrl("https://www.app-host.example/images/app-share-0426.jpg");
        param.setSiteUrl(siteUrl);
        param.setSource("app_share");
        ShareHelper.share(context,param);


    }

    /**
     * Copies any extras from the given intent onto the launch intent; a null extra launches with
     * none.
     */
    public static void start(Context context, Intent extra){
        Intent intent = new Intent(context,XshareActivity.class);
        if(extra!=null){
            intent.putExtras(extra);
        }
        context.startActivity(intent);
    }
}
