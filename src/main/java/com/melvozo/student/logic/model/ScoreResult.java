/*
 * Stores a named result with a schoolids string and an int total, both as a Parcelable object and
 * as a row of the score_result table through LiteOrm annotations. The auto-increment id is
 * parcelled too, first in order, so an object passed between components keeps the key of its
 * stored row.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("score_result")
public class ScoreResult implements Parcelable {

    private String name;
    private String schoolids;
    private int total;

    /**
     * The ORM assigns this key on insert; until then it is 0 unless setId is called. It is public
     * and also has accessors.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public long id;

    public void setName(String name) {
        this.name = name;
    }

    public void setSchoolids(String schoolids) {
        this.schoolids = schoolids;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getName() {
        return name;
    }

    public String getSchoolids() {
        return schoolids;
    }

    public int getTotal() {
        return total;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ScoreResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is written first, then name, schoolids and total, and the Parcel constructor reads
        // them in that same order.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.schoolids);
        dest.writeInt(this.total);
    }

    protected ScoreResult(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.schoolids = in.readString();
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<ScoreResult> CREATOR = new Parcelable.Creator<ScoreResult>() {
        @Override
        public ScoreResult createFromParcel(Parcel source) {
            return new ScoreResult(source);
        }

        @Override
        public ScoreResult[] newArray(int size) {
            return new ScoreResult[size];
        }
    };
}
