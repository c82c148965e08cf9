/*
 * Pairs each post label with the id of the radio button that shows it. getByKey scans the values
 * in declaration order and returns the first whose label equals the key, or null when none
 * matches.
 */
package com.melvozo.student.logic.activity.user;

import androidx.annotation.IdRes;

import com.melvozo.student.R;

public enum PostType {
    POST1("无", R.id.radioButton1),
    POST2("年级干部", R.id.radioButton2),
    POST3("班干部", R.id.radioButton3),
    POST4("团委干部", R.id.radioButton4),
    POST5("学生会干部", R.id.radioButton5);

    private String key;
    private int id;

    private PostType(String key, @IdRes int id) {
        this.key = key;
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public int getId() {
        return id;
    }

    /**
     * The match is case-sensitive; a null key returns null because equals(null) is false.
     */
    public static PostType getByKey(String key) {
        PostType[] postTypes = PostType.values();
        for (PostType type : postTypes) {
            if (type.getKey().equals(key)) {
                return type;
            }
        }
        return null;
    }
}
