/*
 * Holds one student's basic profile as plain fields with a getter and setter each, and lets the
 * whole record travel between Android components as a Parcelable. Several String getters turn null
 * or empty values into "", while the rest return the field as stored. writeToParcel writes every
 * field in one fixed order, and the Parcel constructor, reached through CREATOR, reads them back
 * in exactly that order, so the two lists must change together.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class StudBasic implements Parcelable {

    public static final String TAG = "StudBasic";
    /**
     * Until a setter runs or a Parcel is read, int fields hold 0, the long holds 0 and String
     * fields hold null.
     */
    private int color_blind;
    /**
     * Stored as a long and parcelled with writeLong/readLong, so its full 64-bit value survives
     * the round trip.
     */
    private long create_time;
    private int extra_score;
    private String father_job;
    private int hight;
    private int id;
    private int is_extra_score;
    private int is_job;
    private String mother_job;
    private String name;
    private String nation;
    private String qq;
    private int school_id;
    private int sex;
    private String stu_area;
    private String stu_area_name;
    private String stu_city;
    private String stu_city_name;
    private int stu_id;
    private String stu_province;
    private String stu_province_name;
    private int subject;
    private String target_area;
    private String target_college;
    private String target_majors;
    private String years;
    private String target_abroad;
    private String activity;
    private String award;
    private String dissertation;
    private String health;
    private String left_eye;
    private String right_eye;
    private String stu_job;
    /**
     * photo and photoRealPath are both parcelled, at the tail of the write and read order; their
     * getters return null when unset.
     */
    private String photo;
    private String photoRealPath;

    public String getPhotoRealPath() {
        return photoRealPath;
    }

    public void setPhotoRealPath(String photoRealPath) {
        this.photoRealPath = photoRealPath;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getStu_job() {
        return stu_job;
    }

    public void setStu_job(String stu_job) {
        this.stu_job = stu_job;
    }

    public String getLeft_eye() {
        return left_eye;
    }

    public void setLeft_eye(String left_eye) {
        this.left_eye = left_eye;
    }

    public String getRight_eye() {
        return right_eye;
    }

    public void setRight_eye(String right_eye) {
        this.right_eye = right_eye;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getDissertation() {
        return dissertation;
    }

    public void setDissertation(String dissertation) {
        this.dissertation = dissertation;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so this returns "" in both
     * cases: null gives "" and "" gives "", but " " comes back as " " since whitespace is not
     * treated as empty.
     */
    public String getTarget_abroad() {
        return TextUtils.isEmpty(target_abroad) ? "" : target_abroad;
    }

    public void setTarget_abroad(String target_abroad) {
        this.target_abroad = target_abroad;
    }

    public int getColor_blind() {
        return color_blind;
    }

    public void setColor_blind(int color_blind) {
        this.color_blind = color_blind;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getExtra_score() {
        return extra_score;
    }

    public void setExtra_score(int extra_score) {
        this.extra_score = extra_score;
    }

    /**
     * Same null-to-empty rule as getTarget_abroad, so callers can append or compare the result
     * without a null check.
     */
    public String getFather_job() {
        return TextUtils.isEmpty(father_job) ? "" : father_job;
    }

    public void setFather_job(String father_job) {
        this.father_job = father_job;
    }

    public int getHight() {
        return hight;
    }

    public void setHight(int hight) {
        this.hight = hight;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_extra_score() {
        return is_extra_score;
    }

    public void setIs_extra_score(int is_extra_score) {
        this.is_extra_score = is_extra_score;
    }

    public int getIs_job() {
        return is_job;
    }

    public void setIs_job(int is_job) {
        this.is_job = is_job;
    }

    public String getMother_job() {
        return TextUtils.isEmpty(mother_job) ? "" : mother_job;
    }

    public void setMother_job(String mother_job) {
        this.mother_job = mother_job;
    }

    /**
     * Name also follows the null-to-empty rule, so an unset name reads as "" rather than null.
     */
    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNation() {
        return TextUtils.isEmpty(nation) ? "" : nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getQq() {
        return TextUtils.isEmpty(qq) ? "" : qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Unlike the target and family fields, the location getters return the stored value unchanged,
     * so they may return null.
     */
    public String getStu_area() {
        return stu_area;
    }

    public void setStu_area(String stu_area) {
        this.stu_area = stu_area;
    }

    public String getStu_area_name() {
        return stu_area_name;
    }

    public void setStu_area_name(String stu_area_name) {
        this.stu_area_name = stu_area_name;
    }

    public String getStu_city() {
        return stu_city;
    }

    public void setStu_city(String stu_city) {
        this.stu_city = stu_city;
    }

    public String getStu_city_name() {
        return stu_city_name;
    }

    public void setStu_city_name(String stu_city_name) {
        this.stu_city_name = stu_city_name;
    }

    public int getStu_id() {
        return stu_id;
    }

    public void setStu_id(int stu_id) {
        this.stu_id = stu_id;
    }

    public String getStu_province() {
        return stu_province;
    }

    public void setStu_province(String stu_province) {
        this.stu_province = stu_province;
    }

    public String getStu_province_name() {
        return stu_province_name;
    }

    public void setStu_province_name(String stu_province_name) {
        this.stu_province_name = stu_province_name;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public String getTarget_area() {
        return TextUtils.isEmpty(target_area) ? "" : target_area;
    }

    public void setTarget_area(String target_area) {
        this.target_area = target_area;
    }

    public String getTarget_college() {
        return TextUtils.isEmpty(target_college) ? "" : target_college;
    }

    public void setTarget_college(String target_college) {
        this.target_college = target_college;
    }

    public String getTarget_majors() {
        return TextUtils.isEmpty(target_majors) ? "" : target_majors;
    }

    public void setTarget_majors(String target_majors) {
        this.target_majors = target_majors;
    }

    public String getYears() {
        return TextUtils.isEmpty(years) ? "" : years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    /**
     * Needed explicitly because the class also declares the Parcel constructor, which removes
     * Java's implicit no-arg constructor; it leaves every field at its default.
     */
    public StudBasic() {
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcelled contents include no file descriptors; every field written
        // below is a primitive or a String.
        return 0;
    }

    /**
     * Parcel keeps no field names, so StudBasic(Parcel) must read these values in the same
     * sequence and with matching types. Swapping two writeString calls would silently swap those
     * two values on the receiving side, and a missing or extra write shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.color_blind);
        dest.writeLong(this.create_time);
        dest.writeInt(this.extra_score);
        // writeString accepts null, and readString on the other side returns null for it, so unset
        // String fields survive the round trip as null.
        dest.writeString(this.father_job);
        dest.writeInt(this.hight);
        dest.writeInt(this.id);
        dest.writeInt(this.is_extra_score);
        dest.writeInt(this.is_job);
        dest.writeString(this.mother_job);
        dest.writeString(this.name);
        dest.writeString(this.nation);
        dest.writeString(this.qq);
        dest.writeInt(this.school_id);
        dest.writeInt(this.sex);
        dest.writeString(this.stu_area);
        dest.writeString(this.stu_area_name);
        dest.writeString(this.stu_city);
        dest.writeString(this.stu_city_name);
        dest.writeInt(this.stu_id);
        dest.writeString(this.stu_province);
        dest.writeString(this.stu_province_name);
        dest.writeInt(this.subject);
        dest.writeString(this.target_area);
        dest.writeString(this.target_college);
        dest.writeString(this.target_majors);
        dest.writeString(this.years);
        dest.writeString(this.target_abroad);
        dest.writeString(this.activity);
        dest.writeString(this.award);
        dest.writeString(this.dissertation);
        dest.writeString(this.health);
        dest.writeString(this.left_eye);
        dest.writeString(this.right_eye);
        dest.writeString(this.stu_job);
        dest.writeString(this.photo);
        dest.writeString(this.photoRealPath);
    }

    /**
     * Reached through CREATOR; reads fields strictly in writeToParcel's order, so, for example,
     * the fourth value read is father_job because it was the fourth written.
     */
    protected StudBasic(Parcel in) {
        this.color_blind = in.readInt();
        this.create_time = in.readLong();
        this.extra_score = in.readInt();
        this.father_job = in.readString();
        this.hight = in.readInt();
        this.id = in.readInt();
        this.is_extra_score = in.readInt();
        this.is_job = in.readInt();
        this.mother_job = in.readString();
        this.name = in.readString();
        this.nation = in.readString();
        this.qq = in.readString();
        this.school_id = in.readInt();
        this.sex = in.readInt();
        this.stu_area = in.readString();
        this.stu_area_name = in.readString();
        this.stu_city = in.readString();
        this.stu_city_name = in.readString();
        this.stu_id = in.readInt();
        this.stu_province = in.readString();
        this.stu_province_name = in.readString();
        this.subject = in.readInt();
        this.target_area = in.readString();
        this.target_college = in.readString();
        this.target_majors = in.readString();
        this.years = in.readString();
        this.target_abroad = in.readString();
        this.activity = in.readString();
        this.award = in.readString();
        this.dissertation = in.readString();
        this.health = in.readString();
        this.left_eye = in.readString();
        this.right_eye = in.readString();
        this.stu_job = in.readString();
        this.photo = in.readString();
        this.photoRealPath = in.readString();
    }

    /**
     * Android looks this public static final field up by its exact name when rebuilding a
     * StudBasic from a Parcel, so it must keep that name and those modifiers.
     */
    public static final Parcelable.Creator<StudBasic> CREATOR = new Parcelable.Creator<StudBasic>() {
        @Override
        public StudBasic createFromParcel(Parcel source) {
            return new StudBasic(source);
        }

        @Override
        public StudBasic[] newArray(int size) {
            // Returns an array of the given size whose slots all start as null.
            return new StudBasic[size];
        }
    };
}
