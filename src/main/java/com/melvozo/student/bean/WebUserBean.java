/*
 * Serializable holder with a single token field.
 */
package com.melvozo.student.bean;

import java.io.Serializable;

public class WebUserBean implements Serializable {

    public String token;
}
