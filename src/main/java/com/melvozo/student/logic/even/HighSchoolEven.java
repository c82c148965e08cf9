/*
 * Pairs a HighSchool with an AreaEven; the one-argument constructor sets only the school and the
 * no-argument one sets neither, so getters return null for whatever was not given until a setter
 * fills it.
 */
package com.melvozo.student.logic.even;

import com.melvozo.student.logic.model.HighSchool;

/**
 * 高中事件
 */

public class HighSchoolEven {
    private HighSchool highSchool;
    private AreaEven areaEven;

    public AreaEven getAreaEven() {
        return areaEven;
    }

    public void setAreaEven(AreaEven areaEven) {
        this.areaEven = areaEven;
    }

    public HighSchoolEven(HighSchool highSchool, AreaEven areaEven) {
        this.highSchool = highSchool;
        this.areaEven = areaEven;
    }

    public HighSchoolEven() {
    }

    public HighSchool getHighSchool() {
        return highSchool;
    }

    public void setHighSchool(HighSchool highSchool) {
        this.highSchool = highSchool;
    }

    public HighSchoolEven(HighSchool highSchool) {
        this.highSchool = highSchool;
    }
}
