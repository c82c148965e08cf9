/*
 * Wraps the qxh entries of one search section. The constructor sets the inherited position, label
 * and more-results flag, and totalNum and page keep their defaults.
 */
package com.melvozo.student.main.search.bean;

import com.melvozo.student.main.home.bean.FollowBean;

import java.io.Serializable;
import java.util.List;

public class SearchQxhModel extends BaseSearchModel implements Serializable{

    public List<FollowBean> qxhList;

    public SearchQxhModel(int position, String typeName, List<FollowBean> qxhList, boolean isHasNext) {
        super();
        this.qxhList = qxhList;
        this.isHasNext = isHasNext;
        this.typeName = typeName;
        this.mPosition = position;
    }
}
