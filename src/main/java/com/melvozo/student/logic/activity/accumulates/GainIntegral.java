package com.melvozo.student.logic.activity.accumulates;

/**
 * A way to earn points, as listed by the server (ApiUrls.GAIN_INTEGRAL).
 */
public class GainIntegral {
    private int id;
    private String name;
    private String remark;
    private int integral;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getIntegral() {
        return integral;
    }
}
