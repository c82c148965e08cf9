package com.melvozo.student.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melvozo.student.main.home.bean.Channel;

import java.util.List;

/**
 * Pages of the Home tab: one fragment per channel, titled with the channel's name. fragments and
 * channels are in the same order. HomeFragment makes new fragments each time it rebuilds the
 * channels, and these are the ones shown: the pages of the previous adapter are removed.
 */
public class HomeTabPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> mFragments;
    private final List<Channel> mChannels;

    public HomeTabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<Channel> channels) {
        super(fm);
        mFragments = fragments;
        mChannels = channels;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position).channelName;
    }
}
