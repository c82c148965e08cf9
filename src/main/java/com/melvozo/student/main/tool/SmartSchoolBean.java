/*
 * Serializable data holder with a course name, a province name and integer counts and scores, all
 * in public fields set directly.
 */
package com.melvozo.student.main.tool;

import java.io.Serializable;

public class SmartSchoolBean implements Serializable {

    public int radical;
    public int guarantee;
    public int mediocre;
    public String courseName;
    public int apply;
    public int score;
    public String provinceName;
    public int schoolTotal;
}
