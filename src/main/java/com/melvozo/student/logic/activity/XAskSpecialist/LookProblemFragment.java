/*
 * Shows five question categories as tabs over a pager of ProblemItemFragment pages, with a button
 * that opens QuizActivity for the selected category. The instance initializer builds the page
 * list, onCreateView binds the views and connects pager, tabs and adapter, and the inner adapter
 * reads that list and records the page on screen in curFragment. onActivityResult forwards results
 * to that recorded page. The tab position chosen at click time picks the category sent to
 * QuizActivity.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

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
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;

import java.util.ArrayList;

public class LookProblemFragment extends BaseUnmengFragment {

    /**
     * The five tab fragments live in a per-instance list, so each instance has its own child
     * fragments.
     */
    private ArrayList<Fragment> fragments = null;
    private static final String TITLE = "title_tag";

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private Fragment curFragment;

    {
        // Page order fixes the mapping used by OnClick: index 0 is type "1", up to index 4 for
        // type "5".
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
        // Binding has to happen before the pager and tabs are touched below.
        View view = inflater.inflate(R.layout.fragment_look_problem, container, false);
        ButterKnife.bind(this, view);
        // Needs arguments set on this fragment, otherwise getArguments() is null and this throws.
        String type = (String) getArguments().get("type");
        viewpager.setAdapter(new FragmentAdapter(getChildFragmentManager()));
        // Four pages kept on each side, which with five pages keeps all of them alive.
        viewpager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewpager);
        // Type "1" opens the first tab; any other value, null included, opens the second.
        if ("1".equals(type)) {
            tabLayout.getTabAt(0).select();
            viewpager.setCurrentItem(0);
        } else {
            tabLayout.getTabAt(1).select();
            viewpager.setCurrentItem(1);
        }
        return view;
    }



    /**
     * 子 Fragment 不会自动收到结果，这里手动转发给当前显示的 Fragment。
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Before the first page has been shown curFragment is null and the result is dropped.
        if (curFragment != null) {
            curFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
    @OnClick({R.id.tv_tw})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tw:
                Intent intent=new Intent(getActivity(),QuizActivity.class);
                // Sends the selected tab as a one-based string: the first tab gives "1", matching
                // the type of that page's fragment and the ClassType numbers.
                intent.putExtra("name",String.valueOf(tabLayout.getSelectedTabPosition()+1));
                startActivity(intent);
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields after the view hierarchy is torn down.
        ButterKnife.unbind(this);
    }

    /**
     * Serves pages and titles from the shared fragments list, so changing that list changes tabs
     * and pages together.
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
            // Stored before super runs, so curFragment always names the page currently on screen.
            curFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }
}
