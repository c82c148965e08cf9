package com.melvozo.student.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvozo.student.main.home.bean.Channel;

import java.util.List;

/**
 * Pages of the Home tab: one fragment per channel, titled with the channel's name. fragments and
 * channels are in the same order. A page is known by its channel id, so after the channels are
 * reordered each channel keeps its fragment.
 */
public class HomeTabPagerAdapter extends FragmentPagerAdapter {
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

    @Override
    public long getItemId(int position) {
        String channelId = mChannels.get(position).channelId;
        if (channelId == null) {
            return position;
        }
        try {
            return Long.parseLong(channelId);
        } catch (NumberFormatException e) {
            return channelId.hashCode();
        }
    }
}
