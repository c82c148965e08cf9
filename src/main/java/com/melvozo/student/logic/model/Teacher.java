/*
 * Holds one teacher account record of 32 fields and passes it between Android components in a
 * Parcel. The @Table annotation from the litesuits ORM library links the class to a table named
 * teacher. Objects come from the all-fields constructor, from the short constructors that take a
 * name, from the no-argument constructor and setters, or from CREATOR, which reads a Parcel
 * written by writeToParcel. The Parcel constructor and writeToParcel walk the fields in the same
 * order with matching types. toAll, the only boolean, travels as one byte. Accessors store and
 * return values unchanged.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Table;

@Table("teacher")
public class Teacher implements Parcelable {
    /**
     * TAG is static, so it is not part of an instance's parcel data; it holds the simple class
     * name, Teacher.
     */
    public static final String TAG = Teacher.class.getSimpleName();
    /**
     * create_time and login_time are longs and go through writeLong and readLong. The other
     * numeric fields are ints and use writeInt and readInt.
     */
    private long create_time;
    private String create_timeString;
    private int create_user;
    private String create_user_name;
    private int id;
    private String login_addr;
    private String login_ip;
    private int login_number;
    private long login_time;
    private String name;
    private int online_time;
    private String password;
    private String phone;
    private String pic;
    private String picRealPath;
    private int school_id;
    private String school_name;
    private int status;
    private String tonken;
    private int total;
    private String user_name;
    private int user_type;
    private String sortLetter;// 显示数据拼音的首字母
    private String province_name;
    private String department;
    private String duty;
    private int account_id;
    private String subject_type;
    private int type;
    private int have_question;
    private int school_type;

    /**
     * The parameter order follows the parcel layout, not the field list. province_name and
     * sortLetter come before user_type, and toAll sits between have_question and school_type.
     * Callers passing arguments by position must follow this signature. Many neighbouring
     * parameters share a type, so a swap compiles without error and stores values in the wrong
     * fields.
     */
    public Teacher(long create_time, String create_timeString, int create_user, String create_user_name,
                   int id, String login_addr, String login_ip, int login_number, long login_time, String name,
                   int online_time, String password, String phone, String pic, String picRealPath, int school_id,
                   String school_name, int status, String tonken, int total, String user_name,
                   String province_name, String sortLetter, int user_type, String department, String duty,
                   int account_id,String subject_type,int type,int have_question,boolean toAll,int school_type) {
    	// This explicit super() calls Object's constructor and does nothing beyond the call the
    	// compiler would add anyway.
    	super();
        this.create_time = create_time;
        this.create_timeString = create_timeString;
        this.create_user = create_user;
        this.create_user_name = create_user_name;
        this.id = id;
        this.login_addr = login_addr;
        this.login_ip = login_ip;
        this.login_number = login_number;
        this.login_time = login_time;
        this.name = name;
        this.online_time = online_time;
        this.password = password;
        this.phone = phone;
        this.pic = pic;
        this.picRealPath = picRealPath;
        this.school_id = school_id;
        this.school_name = school_name;
        this.status = status;
        this.tonken = tonken;
        this.total = total;
        this.user_name = user_name;
        this.province_name = province_name;
        this.sortLetter = sortLetter;
        this.user_type = user_type;
        this.department = department;
        this.duty = duty;
        this.account_id = account_id;
        this.subject_type=subject_type;
        this.type=type;
        this.have_question=have_question;
        this.toAll=toAll;
        this.school_type=school_type;
    }

    /**
     * Reads the fields in the same order as writeToParcel. The two longs must use readLong: an
     * 8-byte value read with readInt would shift every later field. toAll is rebuilt from a single
     * byte, where any non-zero value means true, so a written 1 comes back true and 0 comes back
     * false.
     */
    protected Teacher(Parcel in) {
        create_time = in.readLong();
        create_timeString = in.readString();
        create_user = in.readInt();
        create_user_name = in.readString();
        id = in.readInt();
        login_addr = in.readString();
        login_ip = in.readString();
        login_number = in.readInt();
        login_time = in.readLong();
        name = in.readString();
        online_time = in.readInt();
        password = in.readString();
        phone = in.readString();
        pic = in.readString();
        picRealPath = in.readString();
        school_id = in.readInt();
        school_name = in.readString();
        status = in.readInt();
        tonken = in.readString();
        total = in.readInt();
        user_name = in.readString();
        province_name = in.readString();
        sortLetter = in.readString();
        user_type = in.readInt();
        department = in.readString();
        duty = in.readString();
        account_id = in.readInt();
        subject_type=in.readString();
        type=in.readInt();
        have_question=in.readInt();
        toAll=in.readByte()!=0;
        school_type=in.readInt();
    }

    /**
     * Android's Parcelable machinery finds this field by the name CREATOR to rebuild Teacher
     * objects from a Parcel, so it must stay public static final under that name.
     */
    public static final Creator<Teacher> CREATOR = new Creator<Teacher>() {
        @Override
        public Teacher createFromParcel(Parcel in) {
            return new Teacher(in);
        }

        @Override
        public Teacher[] newArray(int size) {
            return new Teacher[size];
        }
    };

    /**
     * The accessors in this class store and return values as given. None of them trims, checks
     * ranges or rejects null.
     */
    public int getSchool_type() {
        return school_type;
    }

    public void setSchool_type(int school_type) {
        this.school_type = school_type;
    }

    public int getHave_question() {
        return have_question;
    }

    public void setHave_question(int have_question) {
        this.have_question = have_question;
    }
     /**判断是否为向全部老师提问
      * true--提问全部老师
      * */
    private boolean toAll;

    public boolean isToAll() {
        return toAll;
    }

    public void setToAll(boolean toAll) {
        this.toAll = toAll;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getDepartment() {
        return department;
    }

    public String getDuty() {
        return duty;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setCreate_timeString(String create_timeString) {
        this.create_timeString = create_timeString;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public void setCreate_user_name(String create_user_name) {
        this.create_user_name = create_user_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogin_addr(String login_addr) {
        this.login_addr = login_addr;
    }

    public void setLogin_ip(String login_ip) {
        this.login_ip = login_ip;
    }

    public void setLogin_number(int login_number) {
        this.login_number = login_number;
    }

    public void setLogin_time(long login_time) {
        this.login_time = login_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline_time(int online_time) {
        this.online_time = online_time;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPicRealPath(String picRealPath) {
        this.picRealPath = picRealPath;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTonken(String tonken) {
        this.tonken = tonken;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getCreate_timeString() {
        return create_timeString;
    }

    public int getCreate_user() {
        return create_user;
    }

    public String getCreate_user_name() {
        return create_user_name;
    }

    public int getId() {
        return id;
    }

    public String getLogin_addr() {
        return login_addr;
    }

    public String getLogin_ip() {
        return login_ip;
    }

    public int getLogin_number() {
        return login_number;
    }

    public long getLogin_time() {
        return login_time;
    }

    public String getName() {
        return name;
    }

    public int getOnline_time() {
        return online_time;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPic() {
        return pic;
    }

    public String getPicRealPath() {
        return picRealPath;
    }

    public int getSchool_id() {
        return school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public int getStatus() {
        return status;
    }

    public String getTonken() {
        return tonken;
    }

    public int getTotal() {
        return total;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getUser_type() {
        return user_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the contract with the Parcel constructor. A new field must go in at the
        // same position on both sides, or every later value is read from the wrong place.
        parcel.writeLong(create_time);
        parcel.writeString(create_timeString);
        parcel.writeInt(create_user);
        parcel.writeString(create_user_name);
        parcel.writeInt(id);
        parcel.writeString(login_addr);
        parcel.writeString(login_ip);
        parcel.writeInt(login_number);
        parcel.writeLong(login_time);
        parcel.writeString(name);
        parcel.writeInt(online_time);
        parcel.writeString(password);
        parcel.writeString(phone);
        parcel.writeString(pic);
        parcel.writeString(picRealPath);
        parcel.writeInt(school_id);
        parcel.writeString(school_name);
        parcel.writeInt(status);
        parcel.writeString(tonken);
        parcel.writeInt(total);
        parcel.writeString(user_name);
        parcel.writeString(province_name);
        parcel.writeString(sortLetter);
        parcel.writeInt(user_type);
        parcel.writeString(department);
        parcel.writeString(duty);
        parcel.writeInt(account_id);
        parcel.writeString(subject_type);
        parcel.writeInt(type);
        parcel.writeInt(have_question);
        // toAll is written as byte 1 or 0 because the Parcel calls here only handle it as a byte.
        // The reader treats any non-zero byte as true.
        parcel.writeByte((byte) (toAll?1:0));
        parcel.writeInt(school_type);
    }

    /**
     * Numeric fields stay 0, strings stay null and toAll stays false, so setters are expected to
     * fill the object.
     */
    public Teacher() {

    }

    /**
     * Sets only name and toAll; every other field keeps its default. For such an object getId
     * returns 0 and getPhone returns null.
     */
    public Teacher(String name, boolean toAll) {
        this.name = name;
        this.toAll = toAll;
    }

    /**
     * Works like the two-argument constructor with toAll left at false.
     */
    public Teacher(String name) {
        this.name = name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    /**
     * In this class subject_type is a String and is parcelled with writeString, while
     * TCollegeModel keeps a field with the same name as an int.
     */
    public String getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(String subject_type) {
        this.subject_type = subject_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
