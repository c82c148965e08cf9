/*
 * A named column entry with a type, a sort weight, a code and an attached object of any kind. The
 * three shorter constructors all delegate to the three-argument one. Where an argument is left
 * out, channelBelong defaults to 1 and obj to null.
 */
package com.melvozo.student.main.home.bean;

import java.io.Serializable;

public class Channel implements Serializable {

    public String channelId;//栏目ID
    public String channelName;//栏目名称
    public int channelBelong;//栏目类型
    public int weight;//栏目排序
    /**
     * Starts at -1, the default marker, and no constructor changes it.
     */
    public int code = -1;//-1表示默认
    public Object obj;

    public Channel(String channelName) {
        this(channelName, 1, null);
    }

    public Channel(String channelName, int channelBelong) {
        this(channelName, channelBelong, null);
    }

    public Channel(String channelName, Object obj) {
        this(channelName, 1, obj);
    }

    public Channel(String channelName, int channelBelong, Object obj) {
        this.channelName = channelName;
        this.channelBelong = channelBelong;
        this.obj = obj;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        // Shows only channelName and obj; the id, type, weight and code are left out.
        return "Channel{" +
                "channelName='" + channelName + '\'' +
                ", obj=" + obj +
                '}';
    }
}
