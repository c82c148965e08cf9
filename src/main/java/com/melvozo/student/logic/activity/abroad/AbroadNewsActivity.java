/*
 * Shows a news screen with an auto-scrolling image banner above five tabbed pages, each an
 * AbroadNewsFragment told its category through arguments. The fragment list is built once in the
 * constructor and shared with FragmentAdapter, which serves the pages and reads each tab label
 * back from the fragment's arguments. initData wires the banner adapter and the pager, then
 * initBanner fetches the banner items. Only after a successful, non-empty reply does it fill the
 * adapter, size the indicator and start auto-flow. Tapping a banner opens its link in
 * WebViewActivity.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.adapter.ViewFlowAdapter;
import com.melvozo.student.logic.fragment.AbroadNewsFragment;
import com.melvozo.student.logic.model.AbroadBanner;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 留学头条
 */
public class AbroadNewsActivity extends BaseActivity {


    @Bind(R.id.headbar_title)
    TextView headbarTitle;

    @Bind(R.id.viewflow)
    ViewFlow viewflow;//广告栏
    @Bind(R.id.viewflow_indic)
    CircleFlowIndicator viewflowIndic;
    /**
     * 自定义Adapter
     */
    ViewFlowAdapter<AbroadBanner> adapter = null;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Built in the constructor so it is ready before initData hands it to the pager; positions 0
     * to 4 match the tab order.
     */
    private ArrayList<Fragment> fragments = null;
    /**
     * Bundle keys written by initFragment; getPageTitle reads TITLE back to label the tabs.
     */
    private final String TITLE = "title_tag";
    private final String TYPE = "type";

    public AbroadNewsActivity() {
        if (fragments == null) {
            fragments = new ArrayList<>();
            // Type codes "1" to "5" go into each fragment's arguments together with its tab title.
            fragments.add(initFragment(new AbroadNewsFragment(),"1", "留学趣享"));
            fragments.add(initFragment(new AbroadNewsFragment(),"2", "热门国家"));
            fragments.add(initFragment(new AbroadNewsFragment(),"3", "院校推荐"));
            fragments.add(initFragment(new AbroadNewsFragment(),"4", "专业分析"));
            fragments.add(initFragment(new AbroadNewsFragment(),"5", "文书签证"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_abroad_news;
    }

    /**
     * Stores type and title under TYPE and TITLE in a new Bundle, sets it as the fragment's
     * arguments and returns the same fragment, so each call can sit directly inside add.
     */
    private Fragment initFragment(Fragment fragment,String type, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        bundle.putString(TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {

        headbarTitle.setText("留学头条");

        // viewflow 广告
        adapter = new ViewFlowAdapter<AbroadBanner>(context) {
            @Override
            public void convert(ImageView iv, final AbroadBanner bean) {
                ImageLoader.load(AbroadNewsActivity.this.context, bean.getImg_url(), iv);
                // The listener is built with the bean bound to this image, so onClick receives
                // that banner's model and copies its image URL, title and link into a WebObject
                // for WebViewActivity.
                iv.setOnClickListener(new ItemClickListener<AbroadBanner>(bean) {
                    @Override
                    public void onClick(View v, AbroadBanner model) {
                        WebObject webObject = new WebObject();
                        webObject.setImageUrl(model.getImg_url());
                        webObject.setTitle(model.getTitle());
                        webObject.setUrl(model.getUrl());
                        Intent intent = new Intent(AbroadNewsActivity.this.context, WebViewActivity.class);
                        intent.putExtra(WebObject.TAG, webObject);
                        startActivity(intent);
                    }
                });
            }
        };
        // Infinite looping is switched on before the adapter is attached, and initBanner later
        // starts the flow far into the position range.
        adapter.setInfiniteLoop(true);
        viewflow.setNestedpParent((ViewGroup) viewflow.getParent());
        viewflow.setAdapter(adapter);
        viewflow.setFlowIndicator(viewflowIndic);
        viewflow.setTimeSpan(4500L);

        initBanner();

        // setupWithViewPager creates one tab per page and labels it with getPageTitle.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(0);

    }

    class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Returns the TITLE argument, for example "留学趣享" at position 0.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            Fragment fragment = fragments.get(position);
            Bundle arguments = fragment.getArguments();
            return arguments.getString(TITLE);
        }

        /**
         * Left empty so the base adapter does not detach pages that leave the offscreen window,
         * and all five fragments keep their state.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * The left container closes the screen and the right one opens AbroadNewsSeekActivity; other
     * ids are ignored.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_btn_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_btn_container:
                startActivity(new Intent(this, AbroadNewsSeekActivity.class));
                break;
            default:
                break;
        }
    }



    /**
     * 初始化banner
     */
    private void initBanner() {
        // A failed request is ignored, which leaves the banner empty and shows no message.
        HttpClient.get(ApiUrls.ABROAD_BANNER, null, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException error) {
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                // A CODE of 1 marks success; any other code shows the server's message instead.
                if (apiModel.getCODE() == 1) {
                    List<AbroadBanner> list = JsonUtils.parseArray(apiModel.getData(), AbroadBanner.class);
                    // A null or empty list leaves the banner untouched and the auto-flow timer
                    // unstarted.
                    if (list != null && list.size() > 0) {
                        adapter.addAll(list);
                        int mSideBuffer = list.size();
                        viewflow.setmSideBuffer(mSideBuffer);
                        viewflowIndic.setCount(mSideBuffer);
                        // The side buffer and the indicator count both equal the banner count.
                        // With 4 banners the flow starts at position 4000, a multiple of the
                        // count, before the timer begins.
                        viewflow.setSelection(mSideBuffer * 1000);
                        viewflow.startAutoFlowTimer();
                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }
}
