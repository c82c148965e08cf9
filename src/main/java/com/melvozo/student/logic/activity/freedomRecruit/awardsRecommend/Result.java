package com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend;

/**
 * One choice of an award category or an intended major in the award recommendation (parsed by
 * JsonUtils from the server's list; "have" tells whether the choice has a further level).
 */
public class Result {
    private String name;
    private String code;
    private boolean have;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isHave() {
        return have;
    }

    public void setHave(boolean have) {
        this.have = have;
    }
}
