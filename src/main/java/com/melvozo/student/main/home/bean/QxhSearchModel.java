/*
 * Search results as a list of FollowBean accounts.
 */
package com.melvozo.student.main.home.bean;

import java.io.Serializable;
import java.util.List;

public class QxhSearchModel implements Serializable {
    public List<FollowBean> studyFocusList;
}
