/*
 * Carries one recommended-question entry as a Parcelable so that it can move between Android
 * components. The entry holds answer, expert, question and student ids, the question title, the
 * expert's name, photo and word_intro, is_look, view and praise counts, look_price and the
 * student's province. Plain getters and setters hold the values without checks. writeToParcel and
 * the Parcel constructor, which CREATOR calls, form a matched pair that writes and reads the
 * thirteen fields in one fixed order.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendProblem implements Parcelable{
    public static final String TAG = "RecommendProblem";

    private int answer_id;
    private int expert_id;
    private int is_look;
    private int look_count;
    private String photo;
    private int praise_count;
    private int question_id;
    private String question_title;
    private String stu_province;
    private String expert_name;
    private String word_intro;
    private int look_price;
    private int stu_id;

    public int getStu_id() {
        return stu_id;
    }

    public void setStu_id(int stu_id) {
        this.stu_id = stu_id;
    }

    public int getLook_price() {
        return look_price;
    }

    public void setLook_price(int look_price) {
        this.look_price = look_price;
    }

    public String getExpert_name() {
        return expert_name;
    }

    public void setExpert_name(String expert_name) {
        this.expert_name = expert_name;
    }

    public String getWord_intro() {
        return word_intro;
    }

    public void setWord_intro(String word_intro) {
        this.word_intro = word_intro;
    }

    public int getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }

    public int getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(int expert_id) {
        this.expert_id = expert_id;
    }

    public int getIs_look() {
        return is_look;
    }

    public void setIs_look(int is_look) {
        this.is_look = is_look;
    }

    public int getLook_count() {
        return look_count;
    }

    public void setLook_count(int look_count) {
        this.look_count = look_count;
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

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public String getQuestion_title() {
        return question_title;
    }

    public void setQuestion_title(String question_title) {
        this.question_title = question_title;
    }

    public String getStu_province() {
        return stu_province;
    }

    public void setStu_province(String stu_province) {
        this.stu_province = stu_province;
    }

    /**
     * Fields start at 0 or null until the setters fill them.
     */
    public RecommendProblem() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing in the parcel is a file descriptor.
        return 0;
    }

    /**
     * This write order is the format the Parcel constructor expects. Any new field must go at the
     * same position in both methods, and with the same type, or every value after it is read into
     * the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.answer_id);
        dest.writeInt(this.expert_id);
        dest.writeInt(this.is_look);
        dest.writeInt(this.look_count);
        // Strings may be null; writeString records null and readString returns it as null.
        dest.writeString(this.photo);
        dest.writeInt(this.praise_count);
        dest.writeInt(this.question_id);
        dest.writeString(this.question_title);
        dest.writeString(this.stu_province);
        dest.writeString(this.expert_name);
        dest.writeString(this.word_intro);
        dest.writeInt(this.look_price);
        dest.writeInt(this.stu_id);
    }

    /**
     * Mirrors writeToParcel read for read, using readInt for each int and readString for each
     * String, in the same thirteen-step order.
     */
    protected RecommendProblem(Parcel in) {
        this.answer_id = in.readInt();
        this.expert_id = in.readInt();
        this.is_look = in.readInt();
        this.look_count = in.readInt();
        this.photo = in.readString();
        this.praise_count = in.readInt();
        this.question_id = in.readInt();
        this.question_title = in.readString();
        this.stu_province = in.readString();
        this.expert_name = in.readString();
        this.word_intro = in.readString();
        this.look_price = in.readInt();
        this.stu_id = in.readInt();
    }

    /**
     * Android uses this field to rebuild instances. createFromParcel delegates to the Parcel
     * constructor, and newArray returns a null-filled array of the given size.
     */
    public static final Creator<RecommendProblem> CREATOR = new Creator<RecommendProblem>() {
        @Override
        public RecommendProblem createFromParcel(Parcel source) {
            return new RecommendProblem(source);
        }

        @Override
        public RecommendProblem[] newArray(int size) {
            return new RecommendProblem[size];
        }
    };
}
