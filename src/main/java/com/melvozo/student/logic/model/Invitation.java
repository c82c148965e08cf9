/*
 * Holds three int values (activated, activatedCount, inactive) and a url String, filled by the
 * four-argument constructor or by setters; no method computes or checks one value from another.
 */
package com.melvozo.student.logic.model;

public class Invitation {
    private static final String TAG = "Invitation";
    private int activated;
    private int activatedCount;
    private int inactive;
    private String url;

    /**
     * Stores the arguments in the order given; the three int parameters share a type, so swapping
     * them compiles and stores values in the wrong fields.
     */
    public Invitation(int activated, int activatedCount, int inactive, String url) {
        this.activated = activated;
        this.activatedCount = activatedCount;
        this.inactive = inactive;
        this.url = url;
    }

    /**
     * Leaves the ints at 0 and url null.
     */
    public Invitation() {
    }

    public int getActivated() {
        return activated;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public int getActivatedCount() {
        return activatedCount;
    }

    public void setActivatedCount(int activatedCount) {
        this.activatedCount = activatedCount;
    }

    public int getInactive() {
        return inactive;
    }

    public void setInactive(int inactive) {
        this.inactive = inactive;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
