/*
 * Holds nineteen text fields and an integer id, and serves both as a LiteOrm table row and as an
 * Android Parcelable. LiteOrm maps it to the table dangan, with _id as a primary key that the app
 * supplies itself. To pass an instance between components, writeToParcel flattens the fields in a
 * fixed order. The Parcel constructor, reached through CREATOR and DanAnModelCreator, reads them
 * back in that same order. Everything else is getters and setters with no checks, so any field may
 * be null.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * LiteOrm stores each instance as one row of the table named dangan.
 */
@Table("dangan")
public class DanAnModel implements Parcelable{
    private String activity;
    private String award;
    private String dissertation;
    private String gaokaofen;
    private String has_holland;
    private String has_mbti;
    private String has_stuFile;
    private String highschool_name;
    private String name;
    private String pic;
    private String province_name;
    private String recentScore;
    private String sex;
    private String stu_job;
    private String subject;
    private String target_abroad;
    private String telphone;
    private String years;
    private String yugufen;
    /**
     * AssignType.BY_MYSELF means the library does not generate this key, so the code must set it
     * with set_id before saving. Because it is the primary key, two records given the same value
     * cannot exist as separate rows.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private int _id;


	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	/**
	 * Copies the nineteen strings in the order listed and leaves _id at 0, so set_id must follow
	 * before the object is stored. Every parameter is a String, so swapping two arguments still
	 * compiles and silently puts a value in the wrong field.
	 */
	public DanAnModel(String activity, String award, String dissertation, String gaokaofen, String has_holland, String has_mbti, String has_stuFile, String highschool_name, String name, String pic, String province_name, String recentScore, String sex, String stu_job, String subject, String target_abroad, String telphone, String years, String yugufen) {
        this.activity = activity;
        this.award = award;
        this.dissertation = dissertation;
        this.gaokaofen = gaokaofen;
        this.has_holland = has_holland;
        this.has_mbti = has_mbti;
        this.has_stuFile = has_stuFile;
        this.highschool_name = highschool_name;
        this.name = name;
        this.pic = pic;
        this.province_name = province_name;
        this.recentScore = recentScore;
        this.sex = sex;
        this.stu_job = stu_job;
        this.subject = subject;
        this.target_abroad = target_abroad;
        this.telphone = telphone;
        this.years = years;
        this.yugufen = yugufen;
    }

    /**
     * Leaves every string null and _id at 0; the object is filled through the setters.
     */
    public DanAnModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the nineteen strings from activity to
     * yugufen, then _id. If one side gains, loses or reorders a field, every later read picks up
     * its neighbour's value. For example, dropping award from the write would put dissertation's
     * value into award, and each field after it would shift by one as well.
     */
    protected DanAnModel(Parcel in) {
        activity = in.readString();
        award = in.readString();
        dissertation = in.readString();
        gaokaofen = in.readString();
        has_holland = in.readString();
        has_mbti = in.readString();
        has_stuFile = in.readString();
        highschool_name = in.readString();
        name = in.readString();
        pic = in.readString();
        province_name = in.readString();
        recentScore = in.readString();
        sex = in.readString();
        stu_job = in.readString();
        subject = in.readString();
        target_abroad = in.readString();
        telphone = in.readString();
        years = in.readString();
        yugufen = in.readString();
        // The id is read last as an int because it was written last; reading it any earlier would
        // misread the stream.
        _id = in.readInt();
    }

    /**
     * Android looks up this public static field to rebuild instances from a Parcel. It delegates
     * to DanAnModelCreator, which can call the protected constructor because it is in the same
     * package.
     */
    public static final Parcelable.Creator<DanAnModel> CREATOR = new DanAnModelCreator();

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened data holds no file descriptors, which is true
        // here since only strings and an int are written.
        return 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them; the flags argument
     * is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so unset fields come back
        // as null after the round trip.
        dest.writeString(activity);
        dest.writeString(award);
        dest.writeString(dissertation);
        dest.writeString(gaokaofen);
        dest.writeString(has_holland);
        dest.writeString(has_mbti);
        dest.writeString(has_stuFile);
        dest.writeString(highschool_name);
        dest.writeString(name);
        dest.writeString(pic);
        dest.writeString(province_name);
        dest.writeString(recentScore);
        dest.writeString(sex);
        dest.writeString(stu_job);
        dest.writeString(subject);
        dest.writeString(target_abroad);
        dest.writeString(telphone);
        dest.writeString(years);
        dest.writeString(yugufen);
        dest.writeInt(_id);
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

    public String getGaokaofen() {
        return gaokaofen;
    }

    public void setGaokaofen(String gaokaofen) {
        this.gaokaofen = gaokaofen;
    }

    public String getHas_holland() {
        return has_holland;
    }

    public void setHas_holland(String has_holland) {
        this.has_holland = has_holland;
    }

    public String getHas_mbti() {
        return has_mbti;
    }

    public void setHas_mbti(String has_mbti) {
        this.has_mbti = has_mbti;
    }

    public String getHas_stuFile() {
        return has_stuFile;
    }

    public void setHas_stuFile(String has_stuFile) {
        this.has_stuFile = has_stuFile;
    }

    public String getHighschool_name() {
        return highschool_name;
    }

    public void setHighschool_name(String highschool_name) {
        this.highschool_name = highschool_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getRecentScore() {
        return recentScore;
    }

    public void setRecentScore(String recentScore) {
        this.recentScore = recentScore;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStu_job() {
        return stu_job;
    }

    public void setStu_job(String stu_job) {
        this.stu_job = stu_job;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTarget_abroad() {
        return target_abroad;
    }

    public void setTarget_abroad(String target_abroad) {
        this.target_abroad = target_abroad;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getYugufen() {
        return yugufen;
    }

    public void setYugufen(String yugufen) {
        this.yugufen = yugufen;
    }

}
