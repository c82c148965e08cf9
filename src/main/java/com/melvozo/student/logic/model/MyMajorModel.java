/*
 * Holds a numbered choice entry with its recruit identifiers, a subject name and a list of
 * ZzzsMajor items, and carries them across Android Parcels. writeToParcel writes the four ints,
 * then the String, then the list. The protected Parcel constructor, reached through CREATOR and
 * MyMajorModelCreator, reads them back in that same order.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyMajorModel implements Parcelable {
    private int choose;
    private int no;
    private int recruit_id;
    private int recruit_num;
    private String subject_name;
    /**
     * Kept by reference: the constructor, getMajor and setMajor neither copy nor wrap the list, so
     * changes made through any holder of it are seen here.
     */
    private List<ZzzsMajor> major;

    public MyMajorModel() {
    }

    public MyMajorModel(int choose, int no, int recruit_id, int recruit_num, String subject_name, List<ZzzsMajor> major) {
        this.choose = choose;
        this.no = no;
        this.recruit_id = recruit_id;
        this.recruit_num = recruit_num;
        this.subject_name = subject_name;
        this.major = major;
    }

    /**
     * Reads choose, no, recruit_id, recruit_num, subject_name and major in the order writeToParcel
     * writes them. Changing either order alone misassigns the values.
     */
    protected MyMajorModel(Parcel in) {
        choose = in.readInt();
        no = in.readInt();
        recruit_id = in.readInt();
        recruit_num = in.readInt();
        subject_name = in.readString();
        // readArrayList uses ZzzsMajor's class loader to resolve the element classes. It returns a
        // new ArrayList, or null when a null list was written.
        major = in.readArrayList(ZzzsMajor.class.getClassLoader());
    }

    /**
     * Android looks this field up by name; MyMajorModelCreator forwards the Parcel to the
     * protected constructor.
     */
    public static final Creator<MyMajorModel> CREATOR = new MyMajorModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(choose);
        dest.writeInt(no);
        dest.writeInt(recruit_id);
        dest.writeInt(recruit_num);
        dest.writeString(subject_name);
        // writeList writes the size and then each element through writeValue, so every element
        // must be a type Parcel can write. A null list is written as size -1.
        dest.writeList(major);
    }

    public int getChoose() {
        return choose;
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getRecruit_id() {
        return recruit_id;
    }

    public void setRecruit_id(int recruit_id) {
        this.recruit_id = recruit_id;
    }

    public int getRecruit_num() {
        return recruit_num;
    }

    public void setRecruit_num(int recruit_num) {
        this.recruit_num = recruit_num;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public List<ZzzsMajor> getMajor() {
        return major;
    }

    public void setMajor(List<ZzzsMajor> major) {
        this.major = major;
    }
}
