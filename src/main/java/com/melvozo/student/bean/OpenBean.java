/*
 * Advertisement entry that adds an adType tag, preset to "open".
 */
package com.melvozo.student.bean;

import java.io.Serializable;

public class OpenBean extends ADBaseBean implements Serializable {
    public String adType = "open";
}
