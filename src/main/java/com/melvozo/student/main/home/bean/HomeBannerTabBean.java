/*
 * Data for the home header row: banner image URLs and the tab entries under them, read by
 * BannerTabViewHolder.
 */
package com.melvozo.student.main.home.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBannerTabBean implements Serializable {

    public List<String> bannerBeans;//直播头部的banner
    public List<HomeTabBean> tabBeans;//tab样式

    /**
     * Leaves tabBeans null, so setTabBeans must run before binding, because BannerTabViewHolder
     * reads its size.
     */
    public HomeBannerTabBean(List<String> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }

    public HomeBannerTabBean(List<String> bannerBeans, List<HomeTabBean> tabBeans) {
        this.bannerBeans = bannerBeans;
        this.tabBeans = tabBeans;
    }

    public void setTabBeans(List<HomeTabBean> tabBeans) {
        this.tabBeans = tabBeans;
    }
}
