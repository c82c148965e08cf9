/*
 * Pop-up ad entry for the home page, tagged with adType "home_pop_up".
 */
package com.melvozo.student.main.home.bean;

import com.melvozo.student.bean.ADBaseBean;

import java.io.Serializable;

public class HomePopUpBean extends ADBaseBean implements Serializable {

    public String adType = "home_pop_up";

}
