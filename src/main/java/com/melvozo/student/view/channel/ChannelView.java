package com.melvozo.student.view.channel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melvozo.student.main.home.bean.Channel;
import com.melvozo.student.view.channel.adapter.BaseStyleAdapter;

import java.util.List;

/**
 * Channel editor view. It shows the adapter's sections in a ChannelLayout grid. The first
 * section's tip starts and finishes editing through the OnChannelListener; while editing with drag
 * allowed, its items after the fixed ones can be dragged into a new order.
 */
public class ChannelView extends FrameLayout {
    public ChannelLayout channelLayout;
    private int channelFixedCount;
    private boolean sort = true;
    private String subTitleName = "点击进入频道";
    private OnChannelListener onChannelListener;

    public interface OnChannelListener {
        void channelItemClick(int position, Channel channel);

        void channelEditStateItemClick(int position, Channel channel);

        void channelEditStart();

        void channelEditFinish(List<Channel> channelList);
    }

    public ChannelView(Context context) {
        this(context, null);
    }

    public ChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        channelLayout = new ChannelLayout(context, this);
        addView(channelLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The first count items of the first section stay in place. */
    public void setChannelFixedCount(int count) {
        channelFixedCount = count;
    }

    public int getChannelFixedCount() {
        return channelFixedCount;
    }

    /** Whether items may be dragged to another place while editing. */
    public void setSort(boolean sort) {
        this.sort = sort;
    }

    public boolean isSort() {
        return sort;
    }

    public void setSubTitleName(String name) {
        subTitleName = name;
        channelLayout.setSubTitle(name);
    }

    public String getSubTitleName() {
        return subTitleName;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setStyleAdapter(BaseStyleAdapter adapter) {
        adapter.attach(this);
        channelLayout.setAdapter(adapter);
    }

    public void setOnChannelListener(OnChannelListener listener) {
        onChannelListener = listener;
    }

    public OnChannelListener getOnChannelListener() {
        return onChannelListener;
    }
}
