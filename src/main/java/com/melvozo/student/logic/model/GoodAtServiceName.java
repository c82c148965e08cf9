package com.melvozo.student.logic.model;

/**
 * The services an abroad adviser or agency is good at, in three groups (GENERATED-MODEL from the
 * callers: inside the country, outside it, and the entire process; each a text of names).
 */
public class GoodAtServiceName {
    private String inside;
    private String outside;
    private String entire;

    public String getInside() {
        return inside;
    }

    public void setInside(String inside) {
        this.inside = inside;
    }

    public String getOutside() {
        return outside;
    }

    public void setOutside(String outside) {
        this.outside = outside;
    }

    public String getEntire() {
        return entire;
    }

    public void setEntire(String entire) {
        this.entire = entire;
    }
}
