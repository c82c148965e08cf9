/*
 * Holds the data of one answered question and lets Android pass it between components as a Parcel.
 * The data covers the question and answer text, view and praise counts, the student, a label list,
 * and two sets of order id, pay status and goods code (plain and look_). The getters and setters
 * read and replace fields with no checks. writeToParcel flattens every field in a fixed sequence.
 * The Parcel constructor, reached through CREATOR, reads them back in that same sequence to
 * restore the field values.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecomProblemDetail implements Parcelable{
    public static final String TAG = "RecomProblemDetail";

    private int answer_id;
    private String answer;
    private long create_time;
    private int expert_id;
    private int look_count;
    private String name;
    private String photo;
    private int praise_count;
    private String question;
    private int stu_id;
    private String stu_name;
    private int is_evaluate;
    /**
     * May be null; it is parcelled as a typed list, so the layout of each element is whatever
     * ProblemLabel itself writes.
     */
    private List<ProblemLabel> label;
    private int order_id;
    private int pay_status;
    private String goods_code;
    private int look_pay_status;
    private int look_order_id;
    private String look_goods_code;

    public int getLook_pay_status() {
        return look_pay_status;
    }

    public void setLook_pay_status(int look_pay_status) {
        this.look_pay_status = look_pay_status;
    }

    public int getLook_order_id() {
        return look_order_id;
    }

    public void setLook_order_id(int look_order_id) {
        this.look_order_id = look_order_id;
    }

    public String getLook_goods_code() {
        return look_goods_code;
    }

    public void setLook_goods_code(String look_goods_code) {
        this.look_goods_code = look_goods_code;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }

    public int getIs_evaluate() {
        return is_evaluate;
    }

    public void setIs_evaluate(int is_evaluate) {
        this.is_evaluate = is_evaluate;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(int expert_id) {
        this.expert_id = expert_id;
    }

    public int getLook_count() {
        return look_count;
    }

    public void setLook_count(int look_count) {
        this.look_count = look_count;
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

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getStu_id() {
        return stu_id;
    }

    public void setStu_id(int stu_id) {
        this.stu_id = stu_id;
    }

    public String getStu_name() {
        return stu_name;
    }

    public void setStu_name(String stu_name) {
        this.stu_name = stu_name;
    }

    public List<ProblemLabel> getLabel() {
        return label;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getLabel.
     */
    public void setLabel(List<ProblemLabel> label) {
        this.label = label;
    }

    /**
     * Leaves the ints and create_time at 0 and the strings and label at null until the setters
     * fill them.
     */
    public RecomProblemDetail() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * A Parcel stores values without names, so this sequence is the format: the Parcel constructor
     * must read the same types in the same order. Inserting, removing or moving a field here
     * without the same change there shifts every later value. For example, an extra int after
     * answer_id would be consumed by the readString meant for answer.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.answer_id);
        dest.writeString(this.answer);
        // create_time is a long, so it needs writeLong and readLong; an int write would drop the
        // upper 32 bits and misalign every later read.
        dest.writeLong(this.create_time);
        dest.writeInt(this.expert_id);
        dest.writeInt(this.look_count);
        dest.writeString(this.name);
        dest.writeString(this.photo);
        dest.writeInt(this.praise_count);
        dest.writeString(this.question);
        dest.writeInt(this.stu_id);
        dest.writeString(this.stu_name);
        dest.writeInt(this.is_evaluate);
        // Writes the element count and then each ProblemLabel; a null list is recorded so that
        // createTypedArrayList gives back null rather than an empty list.
        dest.writeTypedList(this.label);
        dest.writeInt(this.order_id);
        dest.writeInt(this.pay_status);
        dest.writeString(this.goods_code);
        dest.writeInt(this.look_pay_status);
        dest.writeInt(this.look_order_id);
        dest.writeString(this.look_goods_code);
    }

    /**
     * Rebuilds the object by reading in exactly the order writeToParcel wrote; being protected, it
     * is meant to be reached through CREATOR.
     */
    protected RecomProblemDetail(Parcel in) {
        this.answer_id = in.readInt();
        this.answer = in.readString();
        this.create_time = in.readLong();
        this.expert_id = in.readInt();
        this.look_count = in.readInt();
        this.name = in.readString();
        this.photo = in.readString();
        this.praise_count = in.readInt();
        this.question = in.readString();
        this.stu_id = in.readInt();
        this.stu_name = in.readString();
        this.is_evaluate = in.readInt();
        // Uses ProblemLabel.CREATOR to rebuild each element, so the result is a new list, not the
        // sender's instance.
        this.label = in.createTypedArrayList(ProblemLabel.CREATOR);
        this.order_id = in.readInt();
        this.pay_status = in.readInt();
        this.goods_code = in.readString();
        this.look_pay_status = in.readInt();
        this.look_order_id = in.readInt();
        this.look_goods_code = in.readString();
    }

    /**
     * Android looks up this public static field when unmarshalling. createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an array of the given size filled with
     * nulls.
     */
    public static final Creator<RecomProblemDetail> CREATOR = new Creator<RecomProblemDetail>() {
        @Override
        public RecomProblemDetail createFromParcel(Parcel source) {
            return new RecomProblemDetail(source);
        }

        @Override
        public RecomProblemDetail[] newArray(int size) {
            return new RecomProblemDetail[size];
        }
    };

}
