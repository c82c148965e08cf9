/*
 * Shows a usage-notice screen. A remote HTML page loads into the WebView behind a loading overlay,
 * and the overlay switches to content once the page reports full progress. An underlined text line
 * below the page opens XZytbPageActivity, and both back controls close the screen.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.logic.activity.XAskSpecialist.XZytbPageActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;

public class UseNoticeActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.msv)
    MultipleStatusView msv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_use_notice;
    }

    @Override
    public void initData() {
        // The loading state is cleared only by the progress callback below when it reaches 100.
        msv.showLoading(true);
        // Gives the status view its own back action, so the user can leave while the page is still
        // loading.
        msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        headbar_title.setText("使用须知");
        webView.loadUrl("http://www.studyapp.example/app/readmeZnxx.html");
        // Html.fromHtml renders the formatted string resource, with the link label passed in as
        // its format argument.
        tv1.setText(Html.fromHtml(getResources().getString(R.string.tiwen_text4, "戳此链接查看详情>>")));
        tv1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Intermediate progress values are ignored; only the final value of 100 reveals
                // the content.
                if (newProgress == 100)
                    msv.showContent();
            }
        });
    }


    /**
     * One handler covers the header back button and the underlined link line, told apart by view
     * id.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.tv1})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.tv1:
                Intent intent = new Intent(context, XZytbPageActivity.class);
                // The type is passed as the string "1", not as an int.
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }

}
