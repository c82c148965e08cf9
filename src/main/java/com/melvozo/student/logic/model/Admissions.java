/*
 * Carries twelve int fields and four string fields as a mutable bean that can be passed between
 * Android components through a Parcel. The full constructor, the Parcel constructor and
 * writeToParcel all list the fields in one sequence, and the parcel order is what must stay
 * aligned: whatever sequence writeToParcel uses is the exact sequence the Parcel constructor reads
 * back. CREATOR links the two for the framework. Setters accept any value and nothing ties related
 * fields together, so pic and picRealPath, or school_id and school_name, can be set independently.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 招生老师
 */
public class Admissions implements Parcelable {
    private int account_id;
    private int chat_times;
    private int create_user;
    private int have_question;
    private int id;
    private int level;
    private int login_number;
    private String name;
    private int online_time;
    private String pic;
    private String picRealPath;
    private int school_id;
    private String school_name;
    private int status;
    private int total;
    private int user_type;

    public Admissions() {
    }

    /**
     * Sixteen positional arguments, most of them ints; swapping two neighbours such as id and
     * level compiles and silently mislabels data, so the setters are clearer when only a few
     * fields are known.
     */
    public Admissions(int account_id, int chat_times, int create_user, int have_question, int id, int level, int login_number, String name, int online_time, String pic, String picRealPath, int school_id, String school_name, int status, int total, int user_type) {
        this.account_id = account_id;
        this.chat_times = chat_times;
        this.create_user = create_user;
        this.have_question = have_question;
        this.id = id;
        this.level = level;
        this.login_number = login_number;
        this.name = name;
        this.online_time = online_time;
        this.pic = pic;
        this.picRealPath = picRealPath;
        this.school_id = school_id;
        this.school_name = school_name;
        this.status = status;
        this.total = total;
        this.user_type = user_type;
    }

    /**
     * Each read consumes the next slot of the Parcel, so the order here must match writeToParcel
     * field for field, and a new field must be inserted at the same position in both. For example,
     * name is the eighth value written, after login_number, and must be the eighth read.
     */
    protected Admissions(Parcel in) {
        this.account_id = in.readInt();
        this.chat_times = in.readInt();
        this.create_user = in.readInt();
        this.have_question = in.readInt();
        this.id = in.readInt();
        this.level = in.readInt();
        this.login_number = in.readInt();
        this.name = in.readString();
        this.online_time = in.readInt();
        this.pic = in.readString();
        this.picRealPath = in.readString();
        this.school_id = in.readInt();
        this.school_name = in.readString();
        this.status = in.readInt();
        this.total = in.readInt();
        this.user_type = in.readInt();
    }

    /**
     * Ints go through writeInt and the four strings through writeString; a null string is recorded
     * as null and comes back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.account_id);
        dest.writeInt(this.chat_times);
        dest.writeInt(this.create_user);
        dest.writeInt(this.have_question);
        dest.writeInt(this.id);
        dest.writeInt(this.level);
        dest.writeInt(this.login_number);
        dest.writeString(this.name);
        dest.writeInt(this.online_time);
        dest.writeString(this.pic);
        dest.writeString(this.picRealPath);
        dest.writeInt(this.school_id);
        dest.writeString(this.school_name);
        dest.writeInt(this.status);
        dest.writeInt(this.total);
        dest.writeInt(this.user_type);
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Framework entry point: createFromParcel delegates to the protected Parcel constructor, and
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<Admissions> CREATOR = new Parcelable.Creator<Admissions>() {
        @Override
        public Admissions createFromParcel(Parcel source) {
            return new Admissions(source);
        }

        @Override
        public Admissions[] newArray(int size) {
            return new Admissions[size];
        }
    };

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public int getChat_times() {
        return chat_times;
    }

    public void setChat_times(int chat_times) {
        this.chat_times = chat_times;
    }

    public int getCreate_user() {
        return create_user;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public int getHave_question() {
        return have_question;
    }

    public void setHave_question(int have_question) {
        this.have_question = have_question;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLogin_number() {
        return login_number;
    }

    public void setLogin_number(int login_number) {
        this.login_number = login_number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOnline_time() {
        return online_time;
    }

    public void setOnline_time(int online_time) {
        this.online_time = online_time;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicRealPath() {
        return picRealPath;
    }

    public void setPicRealPath(String picRealPath) {
        this.picRealPath = picRealPath;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getUser_type() {
        return user_type;
    }

    /**
     * user_type is the last value written and read; a field appended to the class should follow it
     * in both parcel methods to keep the order aligned.
     */
    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }
}
