/*
 * Serializable school entry that holds a display name and a numeric id.
 */
package com.melvozo.student.main.mine.bean;

import java.io.Serializable;

public class HighSchoolBean implements Serializable {
    public String schoolName;
    public int schoolId;
}
