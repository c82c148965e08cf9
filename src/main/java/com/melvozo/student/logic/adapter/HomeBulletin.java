/*
 * Holds one bulletin record of plain fields and lets it travel between Android components as a
 * Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes them,
 * and CREATOR links the two when Android rebuilds the object. The no-argument and all-fields
 * constructors build it directly, and each field has a plain getter and setter.
 */
package com.melvozo.student.logic.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeBulletin implements Parcelable {
    private long create_time;
    private int create_user_id;
    private int id;
    private String imgUrlRealPath;
    private int istop;
    private int news_type;
    private String shortCreateTime;
    private int status;
    private String title;
    private int visit_num;

    /**
     * Reads must match writeToParcel field for field: one long, then ints and strings in the same
     * sequence. Adding or moving a field means changing both methods together, or every later
     * value is misread.
     */
    protected HomeBulletin(Parcel in) {
        create_time = in.readLong();
        create_user_id = in.readInt();
        id = in.readInt();
        imgUrlRealPath = in.readString();
        istop = in.readInt();
        news_type = in.readInt();
        shortCreateTime = in.readString();
        status = in.readInt();
        title = in.readString();
        visit_num = in.readInt();
    }

    /**
     * The write order here defines the parcel layout; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(create_time);
        dest.writeInt(create_user_id);
        dest.writeInt(id);
        dest.writeString(imgUrlRealPath);
        dest.writeInt(istop);
        dest.writeInt(news_type);
        dest.writeString(shortCreateTime);
        dest.writeInt(status);
        dest.writeString(title);
        dest.writeInt(visit_num);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this field by name to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<HomeBulletin> CREATOR = new Creator<HomeBulletin>() {
        @Override
        public HomeBulletin createFromParcel(Parcel in) {
            return new HomeBulletin(in);
        }

        @Override
        public HomeBulletin[] newArray(int size) {
            // Returns an array of nulls of the requested size, for Android to fill.
            return new HomeBulletin[size];
        }
    };

    /**
     * Leaves numbers at 0 and strings at null; writeString and readString carry null strings
     * through a parcel.
     */
    public HomeBulletin() {
    }

    /**
     * Arguments follow the same order as the fields and the parcel layout.
     */
    public HomeBulletin(long create_time, int create_user_id, int id, String imgUrlRealPath, int istop, int news_type, String shortCreateTime, int status, String title, int visit_num) {
        this.create_time = create_time;
        this.create_user_id = create_user_id;
        this.id = id;
        this.imgUrlRealPath = imgUrlRealPath;
        this.istop = istop;
        this.news_type = news_type;
        this.shortCreateTime = shortCreateTime;
        this.status = status;
        this.title = title;
        this.visit_num = visit_num;
    }



    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getCreate_user_id() {
        return create_user_id;
    }

    public void setCreate_user_id(int create_user_id) {
        this.create_user_id = create_user_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrlRealPath() {
        return imgUrlRealPath;
    }

    public void setImgUrlRealPath(String imgUrlRealPath) {
        this.imgUrlRealPath = imgUrlRealPath;
    }

    public int getIstop() {
        return istop;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public int getNews_type() {
        return news_type;
    }

    public void setNews_type(int news_type) {
        this.news_type = news_type;
    }

    public String getShortCreateTime() {
        return shortCreateTime;
    }

    public void setShortCreateTime(String shortCreateTime) {
        this.shortCreateTime = shortCreateTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVisit_num() {
        return visit_num;
    }

    public void setVisit_num(int visit_num) {
        this.visit_num = visit_num;
    }
}
