package com.melvozo.student.view.channel.adapter;

import android.view.ViewGroup;

import com.melvozo.student.main.home.bean.Channel;
import com.melvozo.student.view.channel.ChannelView;
import com.melvozo.student.view.channel.ViewHolder;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Supplies a ChannelView with its sections (title to channels, in order) and with the look of an
 * item in each state: normal, fixed (cannot move), edit (may move) and focused (being dragged).
 */
public abstract class BaseStyleAdapter<VH extends ViewHolder> {
    private ChannelView channelView;

    public abstract LinkedHashMap<String, List<Channel>> getChannelData();

    /** Builds the view of one item; channelName is the text it shows. */
    public abstract VH createStyleView(ViewGroup parent, String channelName);

    public void setNormalStyle(VH viewHolder) {
    }

    public void setFixedStyle(VH viewHolder) {
    }

    public void setEditStyle(VH viewHolder) {
    }

    public void setFocusedStyle(VH viewHolder) {
    }

    public void attach(ChannelView view) {
        channelView = view;
    }

    /** Rebuilds the attached view from getChannelData. */
    public void notifyDataSetChanged() {
        if (channelView != null) {
            channelView.setStyleAdapter(this);
        }
    }
}
