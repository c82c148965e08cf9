/*
 * Groups the results of a combined search into one object. It holds a list for each kind of
 * result: qxh entries, schools, majors, live streams and articles. Each list is paired with a
 * boolean that reports whether that kind has more results.
 */
package com.melvozo.student.main.search.bean;

import com.melvozo.student.bean.InfoFlowBean;
import com.melvozo.student.bean.LiveBean;
import com.melvozo.student.bean.SchoolBean;
import com.melvozo.student.main.home.bean.FollowBean;

import java.io.Serializable;
import java.util.List;

public class ComplexModel implements Serializable{

    public List<FollowBean> qxhList;
    public boolean qxhListHasNext;

    //学校
    public List<SchoolBean> schoolList;
    public boolean schoolListHasNext;

    //专业
    public List<SpecialtyBean> majorList;
    public boolean majorListHasNext;

    //直播
    public List<LiveBean> liveList;
    public boolean liveListHasNext;

    //文章
    public List<InfoFlowBean> articleList;
    public boolean articleListHasNext;
}
