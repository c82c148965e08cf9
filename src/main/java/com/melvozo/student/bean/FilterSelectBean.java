/*
 * Serializable filter option: an int value with its label; showLabel and industryId are set apart
 * from the constructor.
 */
package com.melvozo.student.bean;

import java.io.Serializable;

public class FilterSelectBean implements Serializable {
    public FilterSelectBean(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int value;
    public String label;
    public String showLabel;
    public int industryId;
}
