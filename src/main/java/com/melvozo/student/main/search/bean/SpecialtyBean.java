/*
 * Holds one major's id, name, type and page URL, all as strings.
 */
package com.melvozo.student.main.search.bean;

import java.io.Serializable;

public class SpecialtyBean implements Serializable{

    public String majorId;
    public String majorName;
    public String majorType;
    public String h5Url;
}
