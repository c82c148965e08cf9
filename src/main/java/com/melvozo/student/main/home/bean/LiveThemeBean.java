/*
 * Groups live items under a header. An instance is built either as one group of LiveBean items
 * with a live type and a more-flag, or as a container of nested groups. Each constructor fills
 * only its own fields and leaves the rest at their defaults.
 */
package com.melvozo.student.main.home.bean;

import com.melvozo.student.bean.LiveBean;

import java.io.Serializable;
import java.util.List;

/**
 * desc: 直播的头部对象
 */

public class LiveThemeBean implements Serializable {

    public String groupName;//标题
    public boolean isHasNext;//是否有更多
    public int mLiveType;
    public List<LiveBean> itemList;

    public List<LiveThemeBean> liveThemeBeans;

    public LiveThemeBean(int mLiveType, List<LiveBean> itemList, boolean isHasNext) {
        this.mLiveType = mLiveType;
        this.itemList = itemList;
        this.isHasNext = isHasNext;
    }

    public LiveThemeBean(List<LiveThemeBean> liveThemeBeans) {
        this.liveThemeBeans = liveThemeBeans;
    }
}
