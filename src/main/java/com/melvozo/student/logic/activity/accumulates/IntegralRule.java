/*
 * Plain holder for one name string, with a no-argument constructor and one that sets the name.
 */
package com.melvozo.student.logic.activity.accumulates;

public class IntegralRule {

    private String name;

    public IntegralRule(String name) {
        this.name = name;
    }

    public IntegralRule() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
