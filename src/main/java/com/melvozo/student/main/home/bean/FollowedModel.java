/*
 * Carries two lists of FollowBean accounts from one response.
 */
package com.melvozo.student.main.home.bean;

import java.io.Serializable;
import java.util.List;

public class FollowedModel implements Serializable {

    public List<FollowBean> studyFocusList;//学号信息
    public List<FollowBean> userStudentBeanList;

}
