/*
 * Holds six fields (create_time, id, item_id, item_name, item_type and logo) and flattens them
 * into an Android Parcel and back. writeToParcel and the protected Parcel constructor use the same
 * order: long, int, int, String, int, String. CollectArtSchoolModelCreator, stored in CREATOR,
 * calls that constructor.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectArtSchoolModel implements Parcelable {
    private long create_time;
    private int id;
    private int item_id;
    private String item_name;
    private int item_type;
    private String logo;

    public CollectArtSchoolModel() {
    }

    /**
     * Copies each argument unchanged; item_id and item_type are kept as plain ints, with no range
     * checks.
     */
    public CollectArtSchoolModel(long create_time, int id, int item_id, String item_name, int item_type, String logo) {
        this.create_time = create_time;
        this.id = id;
        this.item_id = item_id;
        this.item_name = item_name;
        this.item_type = item_type;
        this.logo = logo;
    }

    /**
     * Mirrors writeToParcel field for field. Swapping the reads of id and item_id would not fail,
     * since both are ints, but would silently exchange their values.
     */
    protected CollectArtSchoolModel(Parcel in) {
        create_time = in.readLong();
        id = in.readInt();
        item_id = in.readInt();
        item_name = in.readString();
        item_type = in.readInt();
        logo = in.readString();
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

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(create_time);
        dest.writeInt(id);
        dest.writeInt(item_id);
        dest.writeString(item_name);
        dest.writeInt(item_type);
        dest.writeString(logo);
    }

    /**
     * The platform reads this field by name; it delegates to CollectArtSchoolModelCreator.
     */
    public static final Creator<CollectArtSchoolModel> CREATOR = new CollectArtSchoolModelCreator();
}
