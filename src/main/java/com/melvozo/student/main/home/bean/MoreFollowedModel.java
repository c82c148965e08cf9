/*
 * Follow interest types, each carrying its own items, plus a flat list of accounts.
 */
package com.melvozo.student.main.home.bean;

import java.io.Serializable;
import java.util.List;

public class MoreFollowedModel implements Serializable {

    public List<FollowedType> studyLabelList;//兴趣类型
    public List<FollowBean> studyFocusList;//学号信息

}
