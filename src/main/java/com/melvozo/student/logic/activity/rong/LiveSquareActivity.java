/*
 * Hosts a tabbed pager of three broadcast lists, each a LiveListFragment built with a status code
 * and a tab title. The fragments are created once in initData and kept in the fragments list. The
 * inner adapter reads items, count and titles from that list, and setupWithViewPager then builds
 * the tabs from those titles.
 */
package com.melvozo.student.logic.activity.rong;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.fragment.live.LiveListFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveSquareActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView     headbarTitle;
    @Bind(R.id.tabLayout)
    TabLayout    tabLayout;
    @Bind(R.id.viewpager)
    ViewPager    viewpager;
    private List<BaseFragment> fragments = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_square;
    }

    @Override
    public void initData() {
        headbarTitle.setText("直播广场");
        fragments = new ArrayList<>();
        // The codes match the status values LiveDetailActivity branches on, and the tabs run
        // replay first, then live, then upcoming.
        fragments.add(LiveListFragment.newInstance("4","直播回看"));
        fragments.add(LiveListFragment.newInstance("3","进行中"));
        fragments.add(LiveListFragment.newInstance("2","未开始"));
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        // Keeps one page on each side of the current one, so with three pages all of them stay
        // alive while the middle tab is showing.
        viewpager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.headbar_left_btn_container)
    public void onViewClicked() {
        finish();
    }

    /**
     * Reads the outer fragments list directly, so it is usable only after initData has filled it.
     */
    class FragmentAdapter extends FragmentPagerAdapter{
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
            // Each tab title is the fragment's "title_tag" argument; a fragment whose
            // getArguments() returns null would throw here.
            return fragments.get(position).getArguments().getString("title_tag");
        }

        /**
         * Not calling super.destroyItem keeps FragmentPagerAdapter from detaching pages, so each
         * fragment keeps its view once created.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面，保留已创建的 Fragment
        }
    }
}
