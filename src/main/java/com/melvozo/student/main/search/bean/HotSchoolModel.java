/*
 * Wraps a list of school entries in one serializable object.
 */
package com.melvozo.student.main.search.bean;

import com.melvozo.student.bean.SchoolBean;

import java.io.Serializable;
import java.util.List;

public class HotSchoolModel implements Serializable{

    public List<SchoolBean> hotSchoolList;
}
