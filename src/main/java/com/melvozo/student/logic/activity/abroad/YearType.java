package com.melvozo.student.logic.activity.abroad;

import androidx.annotation.IdRes;

import com.melvozo.student.R;

/**
 * Maps each year option of the profile wizard to the id of its option view; the key is the
 * offset from the current year (0 to 3).
 */
public enum YearType {
    YEAR1(0, R.id.radioButton31),
    YEAR2(1, R.id.radioButton32),
    YEAR3(2, R.id.radioButton33),
    YEAR4(3, R.id.radioButton34);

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
