package com.melvozo.student.logic.activity.abroad;

import androidx.annotation.IdRes;

import com.melvozo.student.R;

/**
 * Graduation-year options of the profile wizard: key = years after the current year, id = the
 * option view (radioButton31 is this year, 32 next year, ...).
 */
public enum YearType {
    YEAR0(0, R.id.radioButton31),
    YEAR1(1, R.id.radioButton32),
    YEAR2(2, R.id.radioButton33),
    YEAR3(3, R.id.radioButton34);

    private int key;
    private int id;

    private YearType(int key, @IdRes int id) {
        this.key = key;
        this.id = id;
    }

    public int getKey() {
        return key;
    }

    public int getId() {
        return id;
    }
}
