/*
 * Wraps the schools of one search section. The constructor stores the given list in schoolList,
 * the field that ComplexSchoolViewHolder reads, and sets the inherited position, label and
 * more-results flag.
 */
package com.melvozo.student.main.search.bean;

import com.melvozo.student.bean.SchoolBean;

import java.io.Serializable;
import java.util.List;

public class SearchSchoolModel extends BaseSearchModel implements Serializable{

    public List<SchoolBean> schoolList;

    public SearchSchoolModel(int position, String typeName, List<SchoolBean> schoolBeans, boolean isHasNext) {
        super();
        this.schoolList = schoolBeans;
        this.isHasNext = isHasNext;
        this.typeName = typeName;
        this.mPosition = position;
    }

    public List<SchoolBean> schoolBeanList;
}
