/*
 * Serializable banner ad entry that tags itself with adType "banner".
 */
package com.melvozo.student.main.home.bean;

import com.melvozo.student.bean.ADBaseBean;

import java.io.Serializable;

public class BannerBean extends ADBaseBean implements Serializable {

    public String adType = "banner";

}
