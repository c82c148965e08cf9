/*
 * Three live lists from one response: playing now, reserved and replays. Each list has a flag
 * telling whether more follow.
 */
package com.melvozo.student.main.home.bean;

import com.melvozo.student.bean.LiveBean;

import java.io.Serializable;
import java.util.List;

public class HomeLiveModel implements Serializable {

    public List<LiveBean> livePlayingList;//直播中
    public boolean livePlayingHasNext;

    public List<LiveBean> livePlayGoingList;//预约
    public boolean livePlayGoingHasNext;

    public List<LiveBean> livePlayBackList;//回放
    public boolean livePlayBackHasNext;

}
