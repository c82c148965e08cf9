/*
 * Holds one set of per-subject exam scores together with a ranking, a people count and a total,
 * and parcels them as sixteen ints. Twelve getters return Strings in which a stored 0 becomes "",
 * while id, stu_file_id, subject_type and test_type come back as raw ints; every setter takes an
 * int. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StudScore implements Parcelable {
    public static final String TAG = "StudScore";
    /**
     * Scores are whole numbers; the String getters cannot tell a real 0 from an unset field, since
     * both display as "".
     */
    private int biology;
    private int chemistry;
    private int chinese;
    private int count_people;
    private int english;//英语
    private int geography;
    private int history;
    private int id;
    private int math;
    private int physics;
    private int politics;
    private int rankings;
    private int stu_file_id;
    private int subject_type;
    private int test_type;
    private int total;

    /**
     * Turns the int into display text: 85 gives "85", -3 gives "-3", and 0 gives "" so the field
     * shows blank. Feeding the result back into setBiology needs Integer.parseInt plus a separate
     * case for "", which would otherwise throw NumberFormatException.
     */
    public String getBiology() {
        return biology==0?"":String.valueOf(biology);
    }

    public void setBiology(int biology) {
        this.biology = biology;
    }

    public String getChemistry() {
        return chemistry==0?"":String.valueOf(chemistry);
    }

    public void setChemistry(int chemistry) {
        this.chemistry = chemistry;
    }

    public String getChinese() {
        return chinese==0?"":String.valueOf(chinese);
    }

    public void setChinese(int chinese) {
        this.chinese = chinese;
    }

    public String getCount_people() {
        return count_people==0?"":String.valueOf(count_people);
    }

    public void setCount_people(int count_people) {
        this.count_people = count_people;
    }

    public String getEnglish() {
        return english==0?"":String.valueOf(english);
    }

    public void setEnglish(int english) {
        this.english = english;
    }

    public String getGeography() {
        return geography==0?"":String.valueOf(geography);
    }

    public void setGeography(int geography) {
        this.geography = geography;
    }

    public String getHistory() {
        return history==0?"":String.valueOf(history);
    }

    public void setHistory(int history) {
        this.history = history;
    }

    /**
     * Returned as an int, so a 0 id stays 0 here rather than becoming "".
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMath() {
        return math==0?"":String.valueOf(math);
    }

    public void setMath(int math) {
        this.math = math;
    }

    public String getPhysics() {
        return physics==0?"":String.valueOf(physics);
    }

    public void setPhysics(int physics) {
        this.physics = physics;
    }

    public String getPolitics() {
        return politics==0?"":String.valueOf(politics);
    }

    public void setPolitics(int politics) {
        this.politics = politics;
    }

    public String getRankings() {
        return rankings==0?"":String.valueOf(rankings);
    }

    public void setRankings(int rankings) {
        this.rankings = rankings;
    }

    public int getStu_file_id() {
        return stu_file_id;
    }

    public void setStu_file_id(int stu_file_id) {
        this.stu_file_id = stu_file_id;
    }

    public int getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(int subject_type) {
        this.subject_type = subject_type;
    }

    public int getTest_type() {
        return test_type;
    }

    public void setTest_type(int test_type) {
        this.test_type = test_type;
    }

    /**
     * Returns whatever was set, not a sum of the subject fields; setting a subject score leaves
     * total unchanged.
     */
    public String getTotal() {
        return total==0?"":String.valueOf(total);
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All sixteen fields are ints written in declaration order, which StudScore(Parcel) reads back
     * one for one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.biology);
        dest.writeInt(this.chemistry);
        dest.writeInt(this.chinese);
        dest.writeInt(this.count_people);
        dest.writeInt(this.english);
        dest.writeInt(this.geography);
        dest.writeInt(this.history);
        dest.writeInt(this.id);
        dest.writeInt(this.math);
        dest.writeInt(this.physics);
        dest.writeInt(this.politics);
        dest.writeInt(this.rankings);
        dest.writeInt(this.stu_file_id);
        dest.writeInt(this.subject_type);
        dest.writeInt(this.test_type);
        dest.writeInt(this.total);
    }

    /**
     * Required because the Parcel constructor removes the implicit one; all scores start at 0 and
     * so read as "" from the String getters.
     */
    public StudScore() {
    }

    protected StudScore(Parcel in) {
        this.biology = in.readInt();
        this.chemistry = in.readInt();
        this.chinese = in.readInt();
        this.count_people = in.readInt();
        this.english = in.readInt();
        this.geography = in.readInt();
        this.history = in.readInt();
        this.id = in.readInt();
        this.math = in.readInt();
        this.physics = in.readInt();
        this.politics = in.readInt();
        this.rankings = in.readInt();
        this.stu_file_id = in.readInt();
        this.subject_type = in.readInt();
        this.test_type = in.readInt();
        this.total = in.readInt();
    }

    /**
     * Looked up by name when a StudScore is unparcelled; delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<StudScore> CREATOR = new Parcelable.Creator<StudScore>() {
        @Override
        public StudScore createFromParcel(Parcel source) {
            return new StudScore(source);
        }

        @Override
        public StudScore[] newArray(int size) {
            return new StudScore[size];
        }
    };
}
