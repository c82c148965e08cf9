/*
 * A page of info-flow items: the article list, its paging info, and a second list of study news
 * items.
 */
package com.melvozo.student.main.home.bean;

import com.melvozo.student.bean.InfoFlowBean;
import com.melvozo.student.bean.PageBean;

import java.io.Serializable;
import java.util.List;

public class InfoFlowModel implements Serializable {

    public List<InfoFlowBean> articleList;

    public PageBean page;

    public List<InfoFlowBean> studyNewsList;

}
