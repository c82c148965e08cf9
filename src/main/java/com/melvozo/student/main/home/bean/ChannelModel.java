/*
 * Carries the myChannelList of Channel entries from one response.
 */
package com.melvozo.student.main.home.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelModel implements Serializable {

    public List<Channel> myChannelList;

}
