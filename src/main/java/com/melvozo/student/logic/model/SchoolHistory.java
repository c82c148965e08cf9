/*
 * Pairs a school name with an int position and an optional sortLetter, and is Parcelable. Only
 * name and position travel through the Parcel, in that order. sortLetter is not written, so an
 * object rebuilt through CREATOR has sortLetter null until setSortLetter is called again.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolHistory implements Parcelable {
    /**
     * name and position are public, so callers can also change them directly without the setters.
     */
    public String name;
    public int position;
    private String sortLetter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SchoolHistory(String name, int position) {
        this.name = name;
        this.position = position;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads name and then position, matching this order.
        dest.writeString(this.name);
        dest.writeInt(this.position);
    }

    public SchoolHistory() {
    }

    protected SchoolHistory(Parcel in) {
        this.name = in.readString();
        this.position = in.readInt();
    }

    public static final Creator<SchoolHistory> CREATOR = new Creator<SchoolHistory>() {
        @Override
        public SchoolHistory createFromParcel(Parcel source) {
            return new SchoolHistory(source);
        }

        @Override
        public SchoolHistory[] newArray(int size) {
            return new SchoolHistory[size];
        }
    };

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }
}
