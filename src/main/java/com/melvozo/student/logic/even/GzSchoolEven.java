/*
 * Carries one int id; the no-argument constructor leaves it at 0 until setId.
 */
package com.melvozo.student.logic.even;

/**
 * 关注高校事件
 */

public class GzSchoolEven {
    private int id;

    public GzSchoolEven(int id) {
        this.id = id;
    }

    public GzSchoolEven() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
