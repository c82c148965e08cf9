/*
 * Builds a question-category screen: an auto-scrolling banner above a tab strip whose five pages
 * are ProblemItemFragment instances, one per category. The instance initializer fills the
 * fragments list before any lifecycle call, onCreateView binds the views, starts the banner
 * request and wires the pager and tabs from that list, and the inner adapter reads the same list
 * for pages and titles. The adapter records the page on screen in curFragment, which
 * onActivityResult uses to pass results on. Views are unbound in onDestroyView, so the
 * asynchronous banner callback has to check that they still exist.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation.AskSpecialistFragment;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.XAskSpecialist.ProblemItemFragment;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.adapter.BannerAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.HomeAd;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题分类
 */
public class RecommendiWenTiFragment extends BaseUnmengFragment {

    /**
     * The five tab fragments live in a per-instance list, so each instance of this fragment hands
     * its own child fragment objects to its pager.
     */
    private ArrayList<Fragment> fragments = null;
    /**
     * Bundle key under which each child stores its tab title; the adapter reads it back in
     * getPageTitle.
     */
    private static final String TITLE = "title_tag";

    @Bind(R.id.viewflow)
    ViewFlow viewflow;
    @Bind(R.id.viewflow_indic)
    CircleFlowIndicator viewflowIndic;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private Fragment curFragment;

    {
        // Each child gets a title and a type string from "1" to "5"; those numbers line up with
        // the type values in ClassType.
        if (fragments == null) {
            fragments = new ArrayList<>();
            // 志愿填报
            Bundle bundle = new Bundle();
            bundle.putString(TITLE, "志愿填报");
            bundle.putString("type", "1");
            ProblemItemFragment problemItemFragment = new ProblemItemFragment();
            problemItemFragment.setArguments(bundle);
            fragments.add(problemItemFragment);

            //自主招生
            bundle = new Bundle();
            bundle.putString(TITLE, "自主招生");
            bundle.putString("type", "2");
            problemItemFragment = new ProblemItemFragment();
            problemItemFragment.setArguments(bundle);
            fragments.add(problemItemFragment);

            //艺考招生
            bundle = new Bundle();
            bundle.putString(TITLE, "艺考招生");
            bundle.putString("type", "3");
            problemItemFragment = new ProblemItemFragment();
            problemItemFragment.setArguments(bundle);
            fragments.add(problemItemFragment);

            //学习指导
            bundle = new Bundle();
            bundle.putString(TITLE, "学习指导");
            bundle.putString("type", "4");
            problemItemFragment = new ProblemItemFragment();
            problemItemFragment.setArguments(bundle);
            fragments.add(problemItemFragment);

            //学科专业
            bundle = new Bundle();
            bundle.putString(TITLE, "学科专业");
            bundle.putString("type", "5");
            problemItemFragment = new ProblemItemFragment();
            problemItemFragment.setArguments(bundle);
            fragments.add(problemItemFragment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before anything below touches viewflow, tabLayout or viewpager.
        View view = inflater.inflate(R.layout.fragment_recommendi_wen_ti, container, false);
        ButterKnife.bind(this, view);
        // Starts the banner request now; its result arrives later, possibly after the view is
        // gone.
        getBanner();
        // Requires arguments to have been set on this fragment, otherwise getArguments() returns
        // null and this line throws.
        String type = (String) getArguments().get("type");
        viewpager.setAdapter(new FragmentAdapter(getChildFragmentManager()));
        // A limit of 4 keeps four pages on each side alive, so with five pages none is ever
        // destroyed while swiping.
        viewpager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewpager);
        // Only "1" opens the first tab; any other value, including a missing type (null), opens
        // the second.
        if ("1".equals(type)) {
            tabLayout.getTabAt(0).select();
            viewpager.setCurrentItem(0);
        } else {
            // getTabAt(1) assumes at least two pages; the list always supplies five.
            tabLayout.getTabAt(1).select();
            viewpager.setCurrentItem(1);
        }
        return view;
    }

    /**
     * Fetches banner ads for the user's province and, on success, fills and starts the looping
     * banner.
     */
    private void getBanner() {
        Map<String, String> params = new HashMap<>();
        User user = UserManager.getUser();
        // With no logged-in user the province is sent as an empty string, not left out.
        params.put("province", user == null ? "" : user.getProvince());
        HttpClient.request(ApiUrls.BANNER, params, new HttpClient.ResponseCallback() {

            @Override
            public void onResponse(String response) {
                ApiModel model = JsonUtils.parseObject(response, ApiModel.class);
                // A CODE of 1 means success; any other code shows the server's message instead.
                if (model.getCODE() == 1) {
                    List<HomeAd> data = JsonUtils.parseList(model.getData().toString(), HomeAd.class);
                    // viewflow is null if the view was unbound before the response came back, so
                    // the banner is then skipped; an empty ad list is skipped too.
                    if (data != null && data.size() > 0 && viewflow != null) {
                        int count = data.size();
                        viewflow.setAdapter(new BannerAdapter(getActivity(), data).setInfiniteLoop(true));
                        viewflow.setmSideBuffer(count);
                        viewflowIndic.setCount(count);
                        viewflow.setFlowIndicator(viewflowIndic);
                        // Starts at count * 1000, for example 3000 with three ads: a multiple of
                        // the ad count placed far from position 0 of the infinitely looping
                        // adapter.
                        viewflow.setSelection(count * 1000);
                        viewflow.startAutoFlowTimer();
                    }
                } else {
                    // Only the server message is shown here; the banner keeps whatever it showed
                    // before.
                    ToastUtils.show(model.getMsg());
                }
            }

            @Override
            public void onFailure(HttpCall httpCall, IOException e) {

            }
        });
    }

    /**
     * 子 Fragment 不会自动收到结果，这里手动转发给当前显示的 Fragment。
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // curFragment is null until the pager has shown a first page, and then the result is
        // dropped.
        if (curFragment != null) {
            curFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the banner callback's viewflow null check depends on this.
        ButterKnife.unbind(this);
    }

    /**
     * Serves pages straight from the shared fragments list, so page order, count and titles all
     * follow the initializer.
     */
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

        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).getArguments().getString(TITLE);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Records the page on screen before the superclass handles it, so onActivityResult
            // reaches the page the user sees.
            curFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }
}
