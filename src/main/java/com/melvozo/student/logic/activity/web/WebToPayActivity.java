/*
 * Shows a payment web page and, from its bottom button, starts the payment screen for the goods
 * described in the intent. initData reads the WebPayParams extra and loads its URL with the stored
 * token as an Authorization header. It shows the bottom button only when a hint is given. A tap on
 * that button sends a logged-out user to login; otherwise it launches PaymentActivity for a
 * result, and a successful result closes this screen with RESULT_OK. The web view is resumed,
 * paused and destroyed along with the activity.
 */
package com.melvozo.student.logic.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.help.TokenHelper;
import com.melvozo.student.common.help.WebViewHelper;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.ui.webview.VideoWebView;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.WebPayParams;
import com.melvozo.student.tools.helper.UserManager;

import java.util.HashMap;
import java.util.Map;

public class WebToPayActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise the reply from the payment screen.
     */
    private static final int REQUEST_PAY=1001;
    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.webview)
    VideoWebView webview;
    @Bind(R.id.bottom)
    TextView bottomView;
    private WebPayParams params;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_to_pay;
    }

    @Override
    public void initData() {
        this.params=getIntent().getParcelableExtra("WebPayParams");
        // Without params or a URL there is nothing to show, so the activity closes before touching
        // any views.
        if(params==null||TextUtils.isEmpty(params.getUrl())){
            finish();
            return;
        }
        // An empty or null hint hides the button and blanks its text, e.g. hint "" gives GONE and
        // an empty label.
        bottomView.setVisibility(TextUtils.isEmpty(params.getBottomHint())?View.GONE:View.VISIBLE);
       bottomView.setText(TextUtils.isEmpty(params.getBottomHint())?"":params.getBottomHint());

        Map<String, String> eHeaders = new HashMap<String, String>();
        eHeaders.put("Authorization", TokenHelper.getToken());
        webview.loadUrl(params.getUrl(), eHeaders);
        new WebViewHelper(this, webview);
    }


    @OnClick({R.id.headbar_left_btn_container, R.id.bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.bottom:
                // Logged-out users are sent to login and no payment starts, so they must tap again
                // after logging in.
                if(UserManager.getUser()==null){
                    LoginActivity.start(context,null);
                    return;
                }
                PayGoods payGoods = new PayGoods();
                payGoods.setGoodsId(params.getGoods_code());
                payGoods.setChannel(params.getPay_way());
                Intent intent = new Intent(context, PaymentActivity.class);
                intent.putExtra("PayGoods",payGoods);
                startActivityForResult(intent,REQUEST_PAY);
                break;
        }
    }

   @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result, such as a cancelled payment, leaves this page open.
        if(requestCode==REQUEST_PAY&&resultCode==Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onResume() {
        if(webview!=null){
            webview.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if(webview!=null){
            webview.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if(webview!=null){
            webview.destroy();
        }
        super.onDestroy();
    }
}
