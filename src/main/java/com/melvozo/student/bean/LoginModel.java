/*
 * Serializable login result: token, region codes and names, study stage, account and user ids,
 * nested UserBean and device token.
 */
package com.melvozo.student.bean;

import java.io.Serializable;

public class LoginModel implements Serializable {

    public String token;
    public String cityCode;
    public String city;
    public String provinceCode;
    public String province;
    public String studyStage;
    public int accountId;
    public UserBean user;
    public String deviceToken;
    public int userId;
    public String smsCodeCallback;
}
