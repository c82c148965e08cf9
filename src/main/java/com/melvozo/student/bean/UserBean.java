/*
 * Serializable user profile: ids, mobile, tokens, nickname, study stage, exam course choices,
 * region names and ids, senior school, activity counters, exam year, score, gender and avatar.
 */
package com.melvozo.student.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    public int accountId;
    public int userId;
    public String mobile;
    public int id;
    public String token;
    public String deviceToken;
    public String nickName;
    public String studyStage;
    public int gaokaoCourseTypeId;
    public String gaokaoCourseIds;
    public String gaokaoCourse;
    public String gaokaoSubject;
    public String city;
    public String district;
    public String province;
    public int cityId;
    public int districtId;
    public int provinceId;
    public String schoolSenior;
    public String schoolSeniorId;
    /**
     * Per-user counters for browsing, pre-registration and attention, held as plain ints.
     */
    public int browseArticleCount;
    public int preRegistrationCount;
    public int attentionCount;
    public int gaokaoYear;
    public int gaokaoScore;

    public String gender;
    public String avatar;
}
