/*
 * Serializable course entry that pairs a numeric id with its display name.
 */
package com.melvozo.student.main.mine.bean;

import java.io.Serializable;

public class CourseBean implements Serializable {
    public int courseId;
    public String courseName;
}
