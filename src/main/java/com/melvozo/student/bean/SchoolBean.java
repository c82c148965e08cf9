/*
 * Serializable school record: name, settled and private flags, logos, page link, id, department,
 * tags, level, type, nature and province.
 */
package com.melvozo.student.bean;

import java.io.Serializable;

public class SchoolBean implements Serializable {
    public String schoolName;
    public int isSettled;
    public String logo;
    public String originalLogo;
    public String h5Url;
    public String schoolId;
    public String department;
    public String tags;
    public String level;
    public int isPrivate;
    public String type;
    public String nature;
    public String province;
}
