package com.melvozo.student.view.channel.adapter;

import com.melvozo.student.main.home.bean.Channel;
import com.melvozo.student.view.channel.ChannelView;

import java.util.List;

/**
 * OnChannelListener whose callbacks do nothing, so a listener overrides only those it needs.
 */
public class ChannelListenerAdapter implements ChannelView.OnChannelListener {
    @Override
    public void channelItemClick(int position, Channel channel) {
    }

    @Override
    public void channelEditStateItemClick(int position, Channel channel) {
    }

    @Override
    public void channelEditStart() {
    }

    @Override
    public void channelEditFinish(List<Channel> channelList) {
    }
}
