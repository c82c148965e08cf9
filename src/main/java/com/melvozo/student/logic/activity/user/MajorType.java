package com.melvozo.student.logic.activity.user;

import androidx.annotation.IdRes;

import com.melvozo.student.R;

/**
 * Maps each subject label of the profile wizard to the id of its option view.
 */
public enum MajorType {
    MAJOR1("文科", R.id.radioButton1),
    MAJOR2("理科", R.id.radioButton2),
    MAJOR3("艺术文科", R.id.radioButton3),
    MAJOR4("艺术理科", R.id.radioButton4);

    private String key;
    private int id;

    private MajorType(String key, @IdRes int id) {
        this.key = key;
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public int getId() {
        return id;
    }
}
