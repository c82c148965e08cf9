/*
 * Serializable city entry with a name, a numeric code and nested child entries of the same type.
 */
package com.melvozo.student.main.mine.bean;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable {
    public String name;
    public int code;
    public List<CityBean> list;
}
