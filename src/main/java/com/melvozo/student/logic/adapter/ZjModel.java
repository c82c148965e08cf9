/*
 * Data holder for an entry with an intro line, answer count and price, id, name, photo and praise
 * count, plus a list of question type numbers; it implements Parcelable so it can be put into an
 * Intent or Bundle. writeToParcel and the Parcel constructor must write and read the same fields
 * in the same order, and CREATOR is what Android calls to rebuild an instance from a Parcel.
 */
package com.melvozo.student.logic.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ZjModel implements Parcelable{

    private String a_word_intro;
    private int answer_count;
    private double answer_price;
    private int id;
    private String name;
    private String photo;
    private int praise_count;

    /**
     * Neither written by writeToParcel nor read by the Parcel constructor, so an instance rebuilt
     * through CREATOR has this list null.
     */
    private ArrayList<Integer> questionTypeList;

    public ArrayList<Integer> getQuestionTypeList() {
        return questionTypeList;
    }

    public void setQuestionTypeList(ArrayList<Integer> questionTypeList) {
        this.questionTypeList = questionTypeList;
    }

    public ZjModel() {
    }

    public ZjModel(String a_word_intro, int answer_count, double answer_price, int id, String name, String photo, int praise_count) {
        this.a_word_intro = a_word_intro;
        this.answer_count = answer_count;
        this.answer_price = answer_price;
        this.id = id;
        this.name = name;
        this.photo = photo;
        this.praise_count = praise_count;
    }

    public String getA_word_intro() {
        return a_word_intro;
    }

    public void setA_word_intro(String a_word_intro) {
        this.a_word_intro = a_word_intro;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public double getAnswer_price() {
        return answer_price;
    }

    public void setAnswer_price(double answer_price) {
        this.answer_price = answer_price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    /**
     * Reads in exactly the order writeToParcel writes: string, int, double, int, string, string,
     * int; a new field must be added at the same position in both, or every later value is read
     * from the wrong slot.
     */
    protected ZjModel(Parcel in) {
        a_word_intro = in.readString();
        answer_count = in.readInt();
        answer_price = in.readDouble();
        id = in.readInt();
        name = in.readString();
        photo = in.readString();
        praise_count = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a_word_intro);
        dest.writeInt(answer_count);
        dest.writeDouble(answer_price);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(photo);
        dest.writeInt(praise_count);
    }

    /**
     * Android finds this public static field by name when unparcelling; newArray supplies typed
     * arrays when ZjModel arrays are parcelled.
     */
    public static final Creator<ZjModel> CREATOR = new Creator<ZjModel>() {
        @Override
        public ZjModel createFromParcel(Parcel in) {
            return new ZjModel(in);
        }

        @Override
        public ZjModel[] newArray(int size) {
            return new ZjModel[size];
        }
    };
}
