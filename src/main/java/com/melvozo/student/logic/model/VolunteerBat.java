/*
 * Parcelable holder that pairs an int bat with a list of VolunteerSchools, so it can be flattened
 * into a Parcel and nested in VolunteerTable's bat_schools list. writeToParcel writes bat and then
 * the typed school list. The Parcel constructor reads them back in that same order and rebuilds
 * each school through VolunteerSchools.CREATOR.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VolunteerBat implements Parcelable {

    private int bat;
    private List<VolunteerSchools> schools;

    public int getBat() {
        return bat;
    }

    public void setBat(int bat) {
        this.bat = bat;
    }

    public List<VolunteerSchools> getSchools() {
        return schools;
    }

    public void setSchools(List<VolunteerSchools> schools) {
        this.schools = schools;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bat);
        dest.writeTypedList(this.schools);
    }

    public VolunteerBat() {
    }

    protected VolunteerBat(Parcel in) {
        this.bat = in.readInt();
        // Rebuilds the list as an ArrayList, whatever List type was set before writing, and a list
        // written as null comes back null.
        this.schools = in.createTypedArrayList(VolunteerSchools.CREATOR);
    }

    public static final Parcelable.Creator<VolunteerBat> CREATOR = new Parcelable.Creator<VolunteerBat>() {
        @Override
        public VolunteerBat createFromParcel(Parcel source) {
            return new VolunteerBat(source);
        }

        @Override
        public VolunteerBat[] newArray(int size) {
            return new VolunteerBat[size];
        }
    };
}
