/*
 * Serves a fixed list of search tab fragments to a view pager, taking the page count from the
 * fragment list and each page's title from the array at the same position.
 */
package com.melvozo.student.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of HomeSearchResultActivity: one search tab fragment per title, in the same order.
 */
public class SearchResultPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final String[] mTitles;

    public SearchResultPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title array needs at least as many entries as the fragment list.
        return mTitles[position];
    }
}
