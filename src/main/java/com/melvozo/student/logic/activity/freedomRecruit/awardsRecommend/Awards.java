package com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend;

/**
 * An award a student can have won, as listed by the server for the award recommendation.
 */
public class Awards {
    private String award_code;
    private String award_name;
    private String award_summary;

    public String getAward_code() {
        return award_code;
    }

    public void setAward_code(String award_code) {
        this.award_code = award_code;
    }

    public String getAward_name() {
        return award_name;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public String getAward_summary() {
        return award_summary;
    }

    public void setAward_summary(String award_summary) {
        this.award_summary = award_summary;
    }
}
