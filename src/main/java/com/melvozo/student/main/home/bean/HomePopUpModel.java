/*
 * Carries the pop-up ad list from one home response.
 */
package com.melvozo.student.main.home.bean;

import java.io.Serializable;
import java.util.List;

public class HomePopUpModel implements Serializable {

    public List<HomePopUpBean> popUpAdList;

}
