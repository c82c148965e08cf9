/*
 * Wraps the majors of one search section. The constructor sets majorList plus the inherited
 * position, label and more-results flag, and leaves totalNum and page at their defaults.
 */
package com.melvozo.student.main.search.bean;

import java.io.Serializable;
import java.util.List;

public class SearchSpecialtyModel extends BaseSearchModel implements Serializable{

    public List<SpecialtyBean> majorList;

    public SearchSpecialtyModel(int position, String typeName, List<SpecialtyBean> majorList, boolean isHasNext) {
        super();
        this.majorList = majorList;
        this.isHasNext = isHasNext;
        this.typeName = typeName;
        this.mPosition = position;
    }
}
