/*
 * Loads the data argument as a URL in a WebView, or shows an empty-state text instead when that
 * argument is null or empty. newInstance packs the string into the arguments that initView reads.
 */
package com.melvozo.student.logic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseFragment;

public class RecountFragment extends BaseFragment {

    private WebView webview;
    private String summary;
    private TextView tv_empty;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recount;
    }

    @Override
    protected void initView() {
        tv_empty = (TextView) findView(R.id.tv_empty);
        webview = (WebView) findView(R.id.webview);
        webview.setHorizontalScrollBarEnabled(false); //禁用水平滚动条

        summary = getArguments().getString("data");

        // TextUtils.isEmpty covers both null and "", so a missing argument also hides the WebView.
        if (TextUtils.isEmpty(summary)) {
            tv_empty.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        } else {
            // The argument goes to loadUrl unchanged, so it is treated as an address to load.
            webview.loadUrl(summary);//加载网页
        }

    }

    @Override
    protected void initData() {

    }

    public static RecountFragment newInstance(String data) {
        Bundle args = new Bundle();
        args.putString("data", data);

        RecountFragment fragment = new RecountFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
