/*
 * Holds one record of thirteen fields (strings, int counters and ids, and one double) and lets
 * Android pass it between components inside a Parcel. An instance is built in one of three ways:
 * all at once through the full constructor, empty through the no-arg constructor and then filled
 * by setters, or from a Parcel through CREATOR. writeToParcel and the Parcel constructor share one
 * fixed field order. The platform calls CREATOR.createFromParcel on the receiving side, and the
 * copy it rebuilds is correct only while those two orders match.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProblemModel implements Parcelable {
    /**
     * A fixed literal, so renaming the class leaves this tag unchanged, unlike the getSimpleName
     * tag in ProblemParams.
     */
    public static final String TAG = "ProblemModel";

    /**
     * Sets all thirteen fields from positional arguments, many of them adjacent ints (answer_id,
     * heat_count, id, is_look). Swapping two of those at a call site still compiles and silently
     * stores the values in the wrong fields.
     */
    public ProblemModel(String a_word_intro, int answer_id, String content, int heat_count, int id, int is_look, double look_price, String name, String photo, int praise_count, int stu_id, int expert_id, int is_praise) {
        this.a_word_intro = a_word_intro;
        this.answer_id = answer_id;
        this.content = content;
        this.heat_count = heat_count;
        this.id = id;
        this.is_look = is_look;
        this.look_price = look_price;
        this.name = name;
        this.photo = photo;
        this.praise_count = praise_count;
        this.stu_id = stu_id;
        this.expert_id = expert_id;
        this.is_praise = is_praise;
    }

    /**
     * Leaves strings null, ints 0 and look_price 0.0 until setters run. Parceling still works in
     * that state, because Parcel.writeString stores null and readString returns it.
     */
    public ProblemModel() {
    }

    private String a_word_intro;
    private int answer_id;
    private String content;
    private int heat_count;
    private int id;
    private int is_look;
    private double look_price;
    private String name;
    private String photo;
    private int praise_count;
    private int stu_id;
    private int expert_id;
    private int is_praise;

    /**
     * Reads values strictly in the order writeToParcel wrote them, because a Parcel stores no
     * field names. Reading look_price with readInt, or skipping one read, would shift every later
     * field, so name would receive part of the double's bytes.
     */
    protected ProblemModel(Parcel in) {
        a_word_intro = in.readString();
        answer_id = in.readInt();
        content = in.readString();
        heat_count = in.readInt();
        id = in.readInt();
        is_look = in.readInt();
        look_price = in.readDouble();
        name = in.readString();
        photo = in.readString();
        praise_count = in.readInt();
        stu_id = in.readInt();
        expert_id = in.readInt();
        is_praise = in.readInt();
    }

    /**
     * Any field added to the class must be written here and read in the Parcel constructor at the
     * same position. Otherwise it is dropped or misread on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a_word_intro);
        dest.writeInt(answer_id);
        dest.writeString(content);
        dest.writeInt(heat_count);
        dest.writeInt(id);
        dest.writeInt(is_look);
        dest.writeDouble(look_price);
        dest.writeString(name);
        dest.writeString(photo);
        dest.writeInt(praise_count);
        dest.writeInt(stu_id);
        dest.writeInt(expert_id);
        dest.writeInt(is_praise);
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks this field up by name when unparceling. newArray lets it rebuild typed
     * arrays of this class.
     */
    public static final Creator<ProblemModel> CREATOR = new Creator<ProblemModel>() {
        @Override
        public ProblemModel createFromParcel(Parcel in) {
            return new ProblemModel(in);
        }

        @Override
        public ProblemModel[] newArray(int size) {
            return new ProblemModel[size];
        }
    };

    public String getA_word_intro() {
        return a_word_intro;
    }

    public void setA_word_intro(String a_word_intro) {
        this.a_word_intro = a_word_intro;
    }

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

    public int getHeat_count() {
        return heat_count;
    }

    public void setHeat_count(int heat_count) {
        this.heat_count = heat_count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_look() {
        return is_look;
    }

    public void setIs_look(int is_look) {
        this.is_look = is_look;
    }

    public double getLook_price() {
        return look_price;
    }

    public void setLook_price(double look_price) {
        this.look_price = look_price;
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

    public int getStu_id() {
        return stu_id;
    }

    public void setStu_id(int stu_id) {
        this.stu_id = stu_id;
    }

    public int getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(int expert_id) {
        this.expert_id = expert_id;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }
}
