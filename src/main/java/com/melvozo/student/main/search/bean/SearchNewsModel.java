/*
 * Wraps the articles of one search section. The constructor fills the inherited position, label
 * and more-results flag, while totalNum stays 0 and page stays null.
 */
package com.melvozo.student.main.search.bean;

import com.melvozo.student.bean.InfoFlowBean;

import java.io.Serializable;
import java.util.List;

public class SearchNewsModel extends BaseSearchModel implements Serializable{

    public List<InfoFlowBean> articleList;

    public SearchNewsModel(int position, String typeName, List<InfoFlowBean> articleList, boolean isHasNext) {
        super();
        this.articleList = articleList;
        this.isHasNext = isHasNext;
        this.typeName = typeName;
        this.mPosition = position;
    }
}
