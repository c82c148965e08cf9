/*
 * One page of reserved and replay live groups, each list holding LiveThemeBean entries, with
 * paging info.
 */
package com.melvozo.student.main.home.bean;

import com.melvozo.student.bean.PageBean;

import java.io.Serializable;
import java.util.List;

public class LiveReserveBackModel implements Serializable{

    public PageBean page;
    public List<LiveThemeBean> livePlayGoingList;
    public List<LiveThemeBean> livePlayBackList;

}
