/*
 * Holds a create_time long, an int id and a title string, and passes them through an Android
 * Parcel in the order long, int, String, using writeToParcel and the protected Parcel constructor
 * that CasekListModelCreator calls.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CasekListModel implements Parcelable {
    private long create_time;
    private int id;
    private String title;

    public CasekListModel() {
    }

    public CasekListModel(long create_time, int id, String title) {
        this.create_time = create_time;
        this.id = id;
        this.title = title;
    }

    /**
     * Must read long, int, String in the same order writeToParcel writes them; title may come back
     * null if it was null when written.
     */
    protected CasekListModel(Parcel in) {
        create_time = in.readLong();
        id = in.readInt();
        title = in.readString();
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(create_time);
        dest.writeInt(id);
        dest.writeString(title);
    }

    /**
     * Found by name by the platform during unmarshalling.
     */
    public static final Creator<CasekListModel> CREATOR = new CasekListModelCreator();
}
