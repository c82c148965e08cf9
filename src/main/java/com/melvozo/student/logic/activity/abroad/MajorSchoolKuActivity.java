/*
 * Shows the schools for one major, split into four tabs, each holding a LxMajorSchoolFragment that
 * receives the major code and its own type value. initData reads the Intent extras, sets the title
 * and the count text, and fills the fragment list with showView before it attaches the
 * FragmentAdapter. The adapter reads that list for its pages, its count and its tab titles, so
 * showView must run first. The pager opens on the second tab.
 */
package com.melvozo.student.logic.activity.abroad;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.fragment.LxMajorSchoolFragment;

import java.util.ArrayList;

public class MajorSchoolKuActivity extends BaseActivity {

    @Bind(R.id.num)
    TextView num;

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Bundle key for a tab's label; getPageTitle reads it back from each fragment's arguments.
     */
    private static final String TITLE = "title_tag";
    /**
     * Set by setPrimaryItem to the page currently shown, and returned by getFragment.
     */
    private BaseFragment curFragment;
    private FragmentAdapter viewPagerAdapter;

    private int pageIndex = 1;
    private String major_code;

    private ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_major_school_ku;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // The major_type extra becomes the code argument for every tab's fragment.
        major_code = getIntent().getStringExtra("major_type");
        String major_name = getIntent().getStringExtra("major_name");
        String school_num = getIntent().getStringExtra("num");

        headbar_title.setText(major_name);

        showView(major_code);

        // The resource string is filled with the major name first and the school count second,
        // both taken as strings from the Intent.
        num.setText(String.format(getResources().getString(R.string.abrosd_school_num), major_name, school_num));
        viewPagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 4 is more than the 3 neighbours any page has among four tabs, so every
        // fragment stays alive once it has been created.
        viewPager.setOffscreenPageLimit(4);

        tabLayout.setupWithViewPager(viewPager);
        // Index 1 is the 本科 tab, the second fragment showView adds; both the tab and the pager are
        // moved there, which needs the four tabs created by setupWithViewPager.
        tabLayout.getTabAt(1).select();
        viewPager.setCurrentItem(1);
    }

    private void showView(String majorCode) {

        // Emptying the list first keeps a repeat call from adding a second set of four tabs, so
        // the size check below is then true.
        if (fragments.size() != 0) {
            fragments.clear();
        }


        if (fragments.size() == 0) {
            Bundle argumentsZk = new Bundle();
            argumentsZk.clear();
            argumentsZk.putString(TITLE, "专科");
            // The type values go 4, 1, 2, 3 in tab order, so a tab's list index and its type value
            // differ.
            argumentsZk.putString("type", "4");
            argumentsZk.putString("code", majorCode);
            LxMajorSchoolFragment zkFragment = new LxMajorSchoolFragment();
            zkFragment.setArguments(argumentsZk);
            fragments.add(zkFragment);

            Bundle argumentsBk = new Bundle();
            argumentsBk.clear();
            argumentsBk.putString(TITLE, "本科");
            argumentsBk.putString("type", "1");
            argumentsBk.putString("code", majorCode);
            LxMajorSchoolFragment bkFragment = new LxMajorSchoolFragment();
            bkFragment.setArguments(argumentsBk);
            fragments.add(bkFragment);

            Bundle argumentsYjs = new Bundle();
            argumentsYjs.clear();
            argumentsYjs.putString(TITLE, "研究生");
            argumentsYjs.putString("type", "2");
            argumentsYjs.putString("code", majorCode);
            LxMajorSchoolFragment yjsFragment = new LxMajorSchoolFragment();
            yjsFragment.setArguments(argumentsYjs);
            fragments.add(yjsFragment);

            Bundle argumentsBs = new Bundle();
            argumentsBs.clear();
            argumentsBs.putString(TITLE, "博士");
            argumentsBs.putString("type", "3");
            argumentsBs.putString("code", majorCode);
            LxMajorSchoolFragment bsFragment = new LxMajorSchoolFragment();
            bsFragment.setArguments(argumentsBs);
            fragments.add(bsFragment);

        }
    }


    /**
     * Pages come straight from the activity's fragments list, so that list must be filled before
     * setAdapter is called.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab label is read from the fragment's own arguments, so every fragment needs
            // arguments that contain TITLE.
            return fragments.get(position).getArguments().getString(TITLE);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Records the fragment the pager has made primary before the base class updates its
            // own state.
            curFragment = (BaseFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public BaseFragment getFragment() {
            return curFragment;
        }
    }

    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fragment list is emptied after super.onDestroy, and then the view bindings are
        // released through the ViewBinder's unbind.
        fragments.clear();
        ButterKnife.unbind(this);
    }
}
