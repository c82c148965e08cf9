/*
 * Recommended entries, reusing the HomeTabBean shape.
 */
package com.melvozo.student.main.home.bean;

import java.io.Serializable;
import java.util.List;

public class RecomModel implements Serializable {

    public List<HomeTabBean> recomList;

}
