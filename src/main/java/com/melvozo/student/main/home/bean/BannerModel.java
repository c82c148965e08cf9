/*
 * Carries the list of banner ad entries from one response.
 */
package com.melvozo.student.main.home.bean;

import java.io.Serializable;
import java.util.List;

public class BannerModel implements Serializable {

    public List<BannerBean> bannerAdList;

}
