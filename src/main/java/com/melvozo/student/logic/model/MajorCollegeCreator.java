/*
 * Builds MajorCollege objects from a Parcel through its protected constructor, and makes arrays of
 * MajorCollege of the requested size.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MajorCollegeCreator implements Parcelable.Creator<MajorCollege> {
    @Override
    public MajorCollege createFromParcel(Parcel in) {
        return new MajorCollege(in);
    }

    @Override
    public MajorCollege[] newArray(int size) {
        return new MajorCollege[size];
    }
}
