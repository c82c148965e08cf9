/*
 * Serializable record of one live broadcast: name, organization, speaker, start time as text and
 * timestamp, server time, page link, viewer count, reservation and status.
 */
package com.melvozo.student.bean;

import java.io.Serializable;

public class LiveBean implements Serializable {
    public String liveName;
    public String organizationName;

    public String speaker;
    public String leveStartTime;
    public String liveId;
    public String logo;
    // 预约状态
    public boolean hasSubscribe;
    // 直播状态
    public int status;
    public long leveStartTimeStamp;
    public long serverTime;
    public String h5Url;
    public int watchNumber;
}
