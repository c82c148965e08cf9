/*
 * Plain holder for a major's type, name, recruit count and summary. It has no parcelling, no
 * validation and no derived values.
 */
package com.melvozo.student.logic.model;

/**
 * 大类专业实体类
 */

public class MajorDetailModel {
    private int major_type;
    private String name;
    private int recruit_num;
    private String summary;

    public MajorDetailModel() {
    }

    /**
     * Stores each argument as given. A null name or summary stays null, and the getters return it
     * unchanged.
     */
    public MajorDetailModel(int major_type, String name, int recruit_num, String summary) {
        this.major_type = major_type;
        this.name = name;
        this.recruit_num = recruit_num;
        this.summary = summary;
    }

    public int getMajor_type() {
        return major_type;
    }

    public void setMajor_type(int major_type) {
        this.major_type = major_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored count with no bounds check; a default instance gives 0.
     */
    public int getRecruit_num() {
        return recruit_num;
    }

    public void setRecruit_num(int recruit_num) {
        this.recruit_num = recruit_num;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
