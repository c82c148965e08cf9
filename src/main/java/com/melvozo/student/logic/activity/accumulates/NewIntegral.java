/*
 * Holds two int values, integral and addIntegral, which can be set through the two-argument
 * constructor or through setters after using the empty constructor.
 */
package com.melvozo.student.logic.activity.accumulates;

public class NewIntegral {
    private int integral;
    private int addIntegral;

    public NewIntegral(int integral, int addIntegral) {
        this.integral = integral;
        this.addIntegral = addIntegral;
    }

    public NewIntegral() {
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getAddIntegral() {
        return addIntegral;
    }

    public void setAddIntegral(int addIntegral) {
        this.addIntegral = addIntegral;
    }
}
