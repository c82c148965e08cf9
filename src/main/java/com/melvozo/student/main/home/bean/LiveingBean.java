/*
 * Bundles the currently playing live items under a string type, unlike the int type in
 * LiveThemeBean, with a flag for whether more items follow.
 */
package com.melvozo.student.main.home.bean;

import com.melvozo.student.bean.LiveBean;

import java.io.Serializable;
import java.util.List;

public class LiveingBean implements Serializable {

    public String mLiveType;
    public List<LiveBean> livePlayingList;
    public boolean livePlayingHasNext;

    /**
     * Leaves livePlayingHasNext false, so a caller that needs the more-flag must use the
     * three-argument constructor.
     */
    public LiveingBean(String mLiveType, List<LiveBean> livePlayingList) {
        this.mLiveType = mLiveType;
        this.livePlayingList = livePlayingList;
    }

    public LiveingBean(String mLiveType, List<LiveBean> livePlayingList, boolean livePlayingHasNext) {
        this.mLiveType = mLiveType;
        this.livePlayingList = livePlayingList;
        this.livePlayingHasNext = livePlayingHasNext;
    }

}
