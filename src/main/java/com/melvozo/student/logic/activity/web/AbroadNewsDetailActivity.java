/*
 * Shows one news article chosen by id and type extras from the launching intent. initData prepares
 * the related list and posts a detail request. AbroadNewsDetailCallback stores the parsed result
 * in newsDetail and runs show on the UI thread. show fills the related list and loads the article
 * page with its own WebView clients. Those clients reveal the list and hide the waiting dialog
 * when the page finishes, and reveal tv at full progress.
 */
package com.melvozo.student.logic.activity.web;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.ShareHelper;
import com.melvozo.student.common.help.WebViewHelper;
import com.melvozo.student.common.ui.recyclerview.SimpleDec;
import com.melvozo.student.common.ui.webview.WebViews;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.AbroadNewsAdapter;
import com.melvozo.student.logic.model.AbroadNews;
import com.melvozo.student.logic.model.AbroadNewsDetail;
import com.melvozo.student.logic.model.AppShareParam;
import com.melvozo.student.tools.util.http.HttpClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 出国动态文章详情
 */
public class AbroadNewsDetailActivity extends BaseActivity {


    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.webView)
    WebViews webView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv)
    TextView tv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_abroad_news_detail;
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        String abroad_id = intent.getStringExtra("abroad_id");
        String abroad_type = intent.getStringExtra("abroad_type");
        // Both extras are needed for the request; if either is missing or empty, the screen closes
        // without sending one.
        if (TextUtils.isEmpty(abroad_id) || TextUtils.isEmpty(abroad_type)) {
            finish();
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setFocusable(false);
            recyclerView.addItemDecoration(new SimpleDec(this, R.color.text_color, R.dimen.height_0_5, R.dimen.distance_15));
            getDetail(abroad_id, abroad_type);
        }

    }


    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_btn_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_btn_container:
                // Until the detail response arrives, or when it holds no article, the share button
                // does nothing.
                if (newsDetail == null || newsDetail.getDetial() == null) {
                    break;
                }
                AbroadNews temp = newsDetail.getDetial();
                AppShareParam param = new AppShareParam();
                param.setTitle(temp.getTitle());
                param.setText(temp.getSummary());
                param.setImageUrl(temp.getImgUrlRealPath());
                // The shared link is whatever page the WebView shows now, so following a link
                // inside the article changes what is shared.
                param.setTitleUrl(webView.getUrl());
                param.setInstallUrl("http://www.app-host.example/app/student/download.html");
                param.setSiteUrl("http://www.app-host.example/app/student/download.html");
                ShareHelper.share(this, param);
                break;
        }
    }


    /**
     * Parsed detail response, written by AbroadNewsDetailCallback when CODE is 1 and read by show
     * and the share button; null until then.
     */
    AbroadNewsDetail newsDetail;


    /**
     * Sends the id as "id" and the type as "news_type". The waiting dialog shown here is dismissed
     * when the page finishes loading, or when the request fails or is refused.
     */
    private void getDetail(String abroad_id, String abroad_type) {
        Map<String, String> map = new HashMap<>();
        map.put("id", abroad_id);
        map.put("news_type", abroad_type);
        showWaitingDialog();
        HttpClient.post(ApiUrls.ABROAD_NEWS_DETAIL, map, new AbroadNewsDetailCallback(this));
    }

    /**
     * Package-private so AbroadNewsDetailShowTask can call it; a response without an article
     * leaves the screen unchanged.
     */
    final void show() {
        AbroadNews temp = newsDetail.getDetial();
        if (temp != null) {
            List<AbroadNews> list = newsDetail.getRelateList();
            // The adapter is set only for a non-empty related list, so an empty or missing list
            // leaves the RecyclerView without one.
            if (list != null && list.size() > 0) {
                recyclerView.setAdapter(new AbroadNewsAdapter(context, list));
            }
            // The page address comes from the returned article, not the intent extras; for
            // example, id 7 and news_type 2 give the query id=7&news_type=2.
            webView.loadUrl("https://www.app-host.example/web/abroad/news/getDetial?id=" + temp.getId() + "&news_type=" + temp.getNews_type());
            new WebViewHelper(this, webView, true);
            webView.setWebViewClient(new AbroadNewsDetailWebViewClient(this));
            webView.setWebChromeClient(new AbroadNewsDetailChromeClient(this));
        }
    }
}
