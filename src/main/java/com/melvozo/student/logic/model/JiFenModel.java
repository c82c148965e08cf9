/*
 * Holds a single int, addIntegral, set through the one-argument constructor or the setter; the
 * no-arg constructor leaves it at 0.
 */
package com.melvozo.student.logic.model;

public class JiFenModel {
    private int addIntegral;

    public JiFenModel() {
    }

    public JiFenModel(int addIntegral) {
        this.addIntegral = addIntegral;
    }

    public int getAddIntegral() {
        return addIntegral;
    }

    public void setAddIntegral(int addIntegral) {
        this.addIntegral = addIntegral;
    }
}
