/*
 * Holds one search hit: the major's id and name plus the id and name of its school. The two ids
 * have getters only, while the two names can also be set.
 */
package com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend;

/**
 * A major found by the independent-recruitment search, with the school that offers it.
 */
public class SeekMajor {
    private int id;
    private int school_id;
    private String major_name;
    private String school_name;

    public int getId() {
        return id;
    }

    public int getSchool_id() {
        return school_id;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }
}
