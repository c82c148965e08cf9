/*
 * FragmentPagerAdapter over a fixed list of BaseFragment. Pages, count and titles come straight
 * from the list, and setPrimaryItem records whichever fragment the pager makes primary so that
 * getFragment can return it.
 */
package com.melvozo.student.logic.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvozo.student.logic.activity.com.BaseFragment;

import java.util.List;

/** Pages of fragments, titled by each fragment's title; getFragment is the page shown. */
public class FragmentsViewPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends BaseFragment> fragments;
    /**
     * current is null until the pager first calls setPrimaryItem, so getFragment returns null
     * before the first page is set up.
     */
    private Fragment current;

    public FragmentsViewPagerAdapter(FragmentManager fm, List<? extends BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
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
        return fragments.get(position).getTitle();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The object is the fragment that getItem returned for the primary position, so the cast
        // holds.
        current = (Fragment) object;
    }

    public BaseFragment getFragment() {
        return (BaseFragment) current;
    }
}
