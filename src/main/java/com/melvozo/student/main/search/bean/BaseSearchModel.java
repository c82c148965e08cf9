/*
 * Holds the fields that each search section model shares: position, label, more-results flag,
 * result total and page.
 */
package com.melvozo.student.main.search.bean;

import com.melvozo.student.bean.PageBean;

import java.io.Serializable;

public class BaseSearchModel implements Serializable {

    public int mPosition;
    public boolean isHasNext;
    public String typeName;
    public int totalNum; //搜索结果总数量
    public PageBean page;
}
