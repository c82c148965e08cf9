/*
 * Serializable holder of version-check results: version code and name, update and forced-update
 * flags, update text and download-related strings.
 */
package com.melvozo.student.bean;

import java.io.Serializable;

public class AppVersionInfo implements Serializable {
    public int versionCode;

    public String versionName;
    /**
     * 是否有版本更新
     */
    public boolean hasUpdate;
    public boolean hasForceUpdate;
    public boolean hasPolicy;
    public String updateContent;
    public String downOssPolicy;
    public String channelDownUrl;
}
