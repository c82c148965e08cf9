/*
 * One tab or shortcut entry. BannerTabViewHolder hands lists of these to HomeTabAdapter for
 * display.
 */
package com.melvozo.student.main.home.bean;

import java.io.Serializable;

public class HomeTabBean implements Serializable {

    public int id;//id
    public String name;//名称
    public int type;//类型
    public String logo;//图标
    public String action;//跳转地址
    public String link;
    public String icon;
    public String image;
    public int img;
}
