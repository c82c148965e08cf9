/*
 * Flat serializable record for one followable account, held by the follow, type and search models.
 */
package com.melvozo.student.main.home.bean;

import java.io.Serializable;

public class FollowBean implements Serializable {

    public int id;
    public String name;
    public String photo;
    public int qxhId;
    public String qxhName;
    public String qxhLogo;
    public String qxhTitle;
    /**
     * AllFollowedViewHolder styles the row as followed only when this is 1.
     */
    public int isFollowed;
    public String sketch;

    public String h5Url;
    public String url;
    public String typeId;

}
