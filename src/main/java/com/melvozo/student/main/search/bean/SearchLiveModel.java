/*
 * Wraps the live streams of one search section. The constructor sets the inherited position, label
 * and more-results flag, and leaves totalNum at 0 and page null.
 */
package com.melvozo.student.main.search.bean;

import com.melvozo.student.bean.LiveBean;

import java.io.Serializable;
import java.util.List;

public class SearchLiveModel extends BaseSearchModel implements Serializable{

    public List<LiveBean> liveList;

    public SearchLiveModel(int position, String typeName, List<LiveBean> liveList, boolean isHasNext) {
        super();
        this.liveList = liveList;
        this.isHasNext = isHasNext;
        this.typeName = typeName;
        this.mPosition = position;
    }
}
