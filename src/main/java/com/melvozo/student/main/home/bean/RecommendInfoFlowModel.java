/*
 * One page of recommended info-flow articles, paired with its paging info.
 */
package com.melvozo.student.main.home.bean;

import com.melvozo.student.bean.InfoFlowBean;
import com.melvozo.student.bean.PageBean;

import java.io.Serializable;
import java.util.List;

public class RecommendInfoFlowModel implements Serializable {

    public List<InfoFlowBean> articleList;
    public PageBean page;

}
