/*
 * Carries ten flat fields (three strings, a create_time long and six ints) and copies them to and
 * from an Android Parcel. writeToParcel writes them in declaration order, and the protected Parcel
 * constructor reads them in that same order, so the two must stay aligned. CREATOR points at
 * BkoinglunListModelCreator, which calls that constructor during unmarshalling.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BkoinglunListModel implements Parcelable {

    private int base_news_id;
    private String content;
    private long create_time;
    private int id;
    private int ispraise;
    private String photo_url;
    private int praise;
    private int status;
    private String stu_name;
    private int student_id;

    /**
     * Copies each argument straight into its field without checks, so null strings and any int or
     * long values are accepted as given.
     */
    public BkoinglunListModel(int base_news_id, String content, long create_time, int id, int ispraise, String photo_url, int praise, int status, String stu_name, int student_id) {
        this.base_news_id = base_news_id;
        this.content = content;
        this.create_time = create_time;
        this.id = id;
        this.ispraise = ispraise;
        this.photo_url = photo_url;
        this.praise = praise;
        this.status = status;
        this.stu_name = stu_name;
        this.student_id = student_id;
    }

    /**
     * Leaves the strings null and every number at zero until setters or the Parcel constructor
     * fill them.
     */
    public BkoinglunListModel() {
    }


    /**
     * The read sequence is int, String, long, int, int, String, int, int, String, int, and it must
     * mirror writeToParcel. For example, reading create_time with readInt would leave four bytes
     * behind, and every later field would be wrong.
     */
    protected BkoinglunListModel(Parcel in) {
        base_news_id = in.readInt();
        content = in.readString();
        create_time = in.readLong();
        id = in.readInt();
        ispraise = in.readInt();
        photo_url = in.readString();
        praise = in.readInt();
        status = in.readInt();
        stu_name = in.readString();
        student_id = in.readInt();
    }

    public int getBase_news_id() {
        return base_news_id;
    }

    public void setBase_news_id(int base_news_id) {
        this.base_news_id = base_news_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIspraise() {
        return ispraise;
    }

    public void setIspraise(int ispraise) {
        this.ispraise = ispraise;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStu_name() {
        return stu_name;
    }

    public void setStu_name(String stu_name) {
        this.stu_name = stu_name;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(base_news_id);
        dest.writeString(content);
        dest.writeLong(create_time);
        dest.writeInt(id);
        dest.writeInt(ispraise);
        dest.writeString(photo_url);
        dest.writeInt(praise);
        dest.writeInt(status);
        dest.writeString(stu_name);
        dest.writeInt(student_id);
    }

    /**
     * The platform reads this field by name to unmarshal instances; it delegates to
     * BkoinglunListModelCreator.
     */
    public static final Creator<BkoinglunListModel> CREATOR = new BkoinglunListModelCreator();
}
