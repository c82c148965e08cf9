/*
 * Holds one award node as parsed from the award endpoint's data array by JsonUtils.fromJsonList.
 * The picker activities read only the code and the name: the name for the row text and breadcrumb,
 * the code for the next request and the returned result. Each getter and setter reads or writes
 * its field directly.
 */
package com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend;

public class AwardsTwo {

    /**
     * Sent as the award_code parameter to fetch this node's children, and returned to callers as
     * awardCode2 or awardCode3.
     */
    private String award_code;
    /**
     * Shown in each list row and appended to the breadcrumb text when the row is tapped.
     */
    private String award_name;
    private String award_summary;
    private int depth;
    private boolean hava;
    private int id;
    private int isclose;
    private String parent_code;
    private String state;
    private int status;
    private int total;

    /**
     * Leaves every field at its default: null strings, zero ints and false.
     */
    public AwardsTwo(){}
    /**
     * Assigns each argument to its field as given, with no checks, so null strings are kept as
     * null.
     */
    public AwardsTwo(String award_code, String award_name, String award_summary, int depth, boolean hava, int id, int isclose, String parent_code, String state, int status, int total) {
        this.award_code = award_code;
        this.award_name = award_name;
        this.award_summary = award_summary;
        this.depth = depth;
        this.hava = hava;
        this.id = id;
        this.isclose = isclose;
        this.parent_code = parent_code;
        this.state = state;
        this.status = status;
        this.total = total;
    }

    /**
     * Accessors read and write fields without validation, so a name or code missing from the
     * response comes back as null.
     */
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

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public boolean isHava() {
        return hava;
    }

    public void setHava(boolean hava) {
        this.hava = hava;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsclose() {
        return isclose;
    }

    public void setIsclose(int isclose) {
        this.isclose = isclose;
    }

    public String getParent_code() {
        return parent_code;
    }

    public void setParent_code(String parent_code) {
        this.parent_code = parent_code;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
