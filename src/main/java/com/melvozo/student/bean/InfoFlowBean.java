/*
 * Serializable item of an information feed, holding article id, title, time text and local time,
 * view count, image lists, publisher, share and page data, and int flags such as isFollowed and
 * isAdvertisement.
 */
package com.melvozo.student.bean;

import java.io.Serializable;
import java.util.List;

public class InfoFlowBean implements Serializable {
    public int isFollowed;
    public int isAdvertisement;
    public long articleId;
    public String articleTitle;
    public String time;
    public long localTime;
    public String url;
    public String views;
    public List<String> logos;
    public String publisherName;
    public List<String> newsLogo;
    public String shareTitle;
    public String h5Url;
    public int qxhId;
    public String qxhLogo;
    public String qxhTitle;
    public int newsType;
    public long createTime;
}
