/*
 * Holds one record made of integer ids (id, answer_id, expert_id, order_id, stu_id), text content,
 * two image path strings, a creation time kept both as a long and as a preformatted string, price,
 * status and type integers, and an is_look flag. It implements Parcelable so instances can be
 * written into an Android Parcel. writeToParcel flattens all seventeen fields in declaration
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Outside parceling it is a plain mutable holder whose setters accept any value
 * without checks.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Hotwenti implements Parcelable {

    private int answer_id;
    private String content;
    private long create_time;
    private String create_timeString;
    private int expert_id;
    private String expert_name;
    private int id;
    private int look_price;
    private int order_id;
    private String photoRealPath;
    private int status;
    private String stuPicRealPath;
    private int stu_id;
    private String stu_province;
    private int stu_question_no;
    private int type;
    private int is_look;

    /**
     * is_look's accessors sit above the constructors, but the field itself is declared last and is
     * also the last value in the parcel.
     */
    public int getIs_look() {
        return is_look;
    }

    public void setIs_look(int is_look) {
        this.is_look = is_look;
    }

    /**
     * Leaves strings null and numbers at 0; the values are filled through the setters.
     */
    public Hotwenti() {
    }

    /**
     * Assigns all seventeen fields by position, with is_look as the final argument. Neighbouring
     * int parameters such as id, look_price and order_id can be swapped without a compile error,
     * so callers must follow this order exactly.
     */
    public Hotwenti(int answer_id, String content, long create_time, String create_timeString, int expert_id, String expert_name, int id, int look_price, int order_id, String photoRealPath, int status, String stuPicRealPath, int stu_id, String stu_province, int stu_question_no, int type, int is_look) {
        this.answer_id = answer_id;
        this.content = content;
        this.create_time = create_time;
        this.create_timeString = create_timeString;
        this.expert_id = expert_id;
        this.expert_name = expert_name;
        this.id = id;
        this.look_price = look_price;
        this.order_id = order_id;
        this.photoRealPath = photoRealPath;
        this.status = status;
        this.stuPicRealPath = stuPicRealPath;
        this.stu_id = stu_id;
        this.stu_province = stu_province;
        this.stu_question_no = stu_question_no;
        this.type = type;
        this.is_look = is_look;
    }

    /**
     * Reads follow writeToParcel one for one. Any reorder or unmatched addition shifts every later
     * value, for example handing content's string slot to an int field.
     */
    protected Hotwenti(Parcel in) {
        answer_id = in.readInt();
        content = in.readString();
        // create_time is a long and needs readLong; it is the only 64-bit value in this record's
        // parcel.
        create_time = in.readLong();
        create_timeString = in.readString();
        expert_id = in.readInt();
        expert_name = in.readString();
        id = in.readInt();
        look_price = in.readInt();
        order_id = in.readInt();
        photoRealPath = in.readString();
        status = in.readInt();
        stuPicRealPath = in.readString();
        stu_id = in.readInt();
        stu_province = in.readString();
        stu_question_no = in.readInt();
        type = in.readInt();
        is_look = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(answer_id);
        dest.writeString(content);
        dest.writeLong(create_time);
        dest.writeString(create_timeString);
        dest.writeInt(expert_id);
        dest.writeString(expert_name);
        dest.writeInt(id);
        dest.writeInt(look_price);
        dest.writeInt(order_id);
        dest.writeString(photoRealPath);
        dest.writeInt(status);
        dest.writeString(stuPicRealPath);
        dest.writeInt(stu_id);
        dest.writeString(stu_province);
        dest.writeInt(stu_question_no);
        dest.writeInt(type);
        // Written after type to match the final readInt in the Parcel constructor.
        dest.writeInt(is_look);
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are flattened into this parcel.
        return 0;
    }

    /**
     * Used by the Parcel framework to rebuild single instances and typed arrays, whose slots start
     * out null.
     */
    public static final Creator<Hotwenti> CREATOR = new Creator<Hotwenti>() {
        @Override
        public Hotwenti createFromParcel(Parcel in) {
            return new Hotwenti(in);
        }

        @Override
        public Hotwenti[] newArray(int size) {
            return new Hotwenti[size];
        }
    };

    public int getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreate_time() {
        return create_time;
    }

    /**
     * Changing create_time does not update create_timeString; the two are kept independently.
     */
    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getCreate_timeString() {
        return create_timeString;
    }

    public void setCreate_timeString(String create_timeString) {
        this.create_timeString = create_timeString;
    }

    public int getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(int expert_id) {
        this.expert_id = expert_id;
    }

    public String getExpert_name() {
        return expert_name;
    }

    public void setExpert_name(String expert_name) {
        this.expert_name = expert_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLook_price() {
        return look_price;
    }

    public void setLook_price(int look_price) {
        this.look_price = look_price;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getPhotoRealPath() {
        return photoRealPath;
    }

    public void setPhotoRealPath(String photoRealPath) {
        this.photoRealPath = photoRealPath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStuPicRealPath() {
        return stuPicRealPath;
    }

    public void setStuPicRealPath(String stuPicRealPath) {
        this.stuPicRealPath = stuPicRealPath;
    }

    /**
     * stu_id is distinct from id, and each has its own slot in the parcel.
     */
    public int getStu_id() {
        return stu_id;
    }

    public void setStu_id(int stu_id) {
        this.stu_id = stu_id;
    }

    public String getStu_province() {
        return stu_province;
    }

    public void setStu_province(String stu_province) {
        this.stu_province = stu_province;
    }

    public int getStu_question_no() {
        return stu_question_no;
    }

    public void setStu_question_no(int stu_question_no) {
        this.stu_question_no = stu_question_no;
    }

    public int getType() {
        return type;
    }

    /**
     * Changes only this object; a copy already written to a Parcel keeps the type it had at write
     * time.
     */
    public void setType(int type) {
        this.type = type;
    }
}
