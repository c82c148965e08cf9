/*
 * Groups a named list of SchoolProfessional entries with a total and an isGroupOpen flag, and is
 * Parcelable. Each child is nested through SchoolProfessional's own CREATOR. writeToParcel and the
 * Parcel constructor use the same order: name, total, the flag as a byte, then the child list.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SchoolMajor implements Parcelable {

    private String name;
    /**
     * Set on its own; nothing in this class keeps it equal to the size of childrens.
     */
    private int total;
    private List<SchoolProfessional> childrens;
    private boolean isGroupOpen;

    public SchoolMajor() {
    }

    protected SchoolMajor(Parcel in) {
        name = in.readString();
        total = in.readInt();
        // The flag travels as one byte. true is written as 1 and read back as 1 != 0, which gives
        // true; false is written as 0 and reads back as false.
        isGroupOpen = in.readByte() != 0;
        // A null childrens list is written as such and comes back as null, not as an empty list.
        childrens = in.createTypedArrayList(SchoolProfessional.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(total);
        dest.writeByte((byte) (isGroupOpen ? 1 : 0));
        dest.writeTypedList(childrens);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<SchoolMajor> CREATOR = new Creator<SchoolMajor>() {
        @Override
        public SchoolMajor createFromParcel(Parcel in) {
            return new SchoolMajor(in);
        }

        @Override
        public SchoolMajor[] newArray(int size) {
            return new SchoolMajor[size];
        }
    };

    public void setTotal(int total) {
        this.total = total;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public List<SchoolProfessional> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<SchoolProfessional> childrens) {
        this.childrens = childrens;
    }

    public boolean isGroupOpen() {
        return isGroupOpen;
    }

    public void setGroupOpen(boolean groupOpen) {
        isGroupOpen = groupOpen;
    }
}
