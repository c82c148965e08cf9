/*
 * Serializable holder of a numeric course type and three lists of CourseBean entries, the type
 * that ScoreCourseAdapter displays.
 */
package com.melvozo.student.main.mine.bean;

import java.io.Serializable;
import java.util.List;

public class CourseModel implements Serializable {

    public int courseType;
    public List<CourseBean> courseList;
    public List<CourseBean> firstCourseList;
    public List<CourseBean> secondCourseList;

}
