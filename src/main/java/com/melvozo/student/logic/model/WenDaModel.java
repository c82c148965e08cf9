/*
 * Parcelable data record with an answer id, content and answer strings, two long timestamps,
 * counts, two double prices, expert and student name and picture strings, an Integer list, and
 * assorted int or String status fields. Instances come from the no-arg constructor plus setters,
 * from the 26-argument constructor, or from CREATOR reading a Parcel. The Parcel constructor and
 * writeToParcel go through the fields in one fixed sequence. A new field must be added to both at
 * the same position and with matching Parcel call types.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WenDaModel implements Parcelable {
    private int answer_id;

    /**
     * Name kept as spelled. It is a separate field from answer, with its own getter and setter and
     * its own parcel slot right after answer_id.
     */
    private String centent;
    /**
     * Stored as a long and moved with writeLong and readLong, each of which uses 8 bytes in the
     * parcel.
     */
    private long create_time;

    private int expert_id;
    private String expert_name;
    private String expert_pic;
    private int heat_count;
    /**
     * A String, while is_praise next to it is an int, so the two use writeString and writeInt.
     * Mixing up those calls would misread every later field.
     */
    private String is_buy;

    private int is_praise;
    /**
     * Both prices are doubles written with writeDouble, and praise_count sits between them in the
     * parcel.
     */
    private double look_price;
    private int praise_count;
    private double question_price;
    private int stu_id;
    private String stu_name;
    private String stu_pic;
    private int type;
    /**
     * May be null or hold Integer values. It is written with writeList, which tags each element
     * with its type, rather than with writeTypedList.
     */
    private List<Integer> questionTypeList;
    private long answer_time;
    private String answer;
    private String question_status;
    private String a_word_intro;

    private int upgradeFlag;
    private String goods_code;

    private String stu_province_name;
    private int stu_sex;
    private String stu_subject;

    /**
     * Leaves numbers at zero and every object field null; such an instance can still be parcelled,
     * because writeString and writeList accept null.
     */
    public WenDaModel() {
    }

    /**
     * Assigns each argument straight to its field. questionTypeList keeps the caller's reference,
     * so later changes to that list show through getQuestionTypeList and the next writeToParcel.
     */
    public WenDaModel(int answer_id, String centent, long create_time, int expert_id, String expert_name, String expert_pic, int heat_count, String is_buy, int is_praise, double look_price, int praise_count, double question_price, int stu_id, String stu_name, String stu_pic, int type, List<Integer> questionTypeList, long answer_time, String answer, String question_status, String a_word_intro, int upgradeFlag, String goods_code, String stu_province_name, int stu_sex, String stu_subject) {
        this.answer_id = answer_id;
        this.centent = centent;
        this.create_time = create_time;
        this.expert_id = expert_id;
        this.expert_name = expert_name;
        this.expert_pic = expert_pic;
        this.heat_count = heat_count;
        this.is_buy = is_buy;
        this.is_praise = is_praise;
        this.look_price = look_price;
        this.praise_count = praise_count;
        this.question_price = question_price;
        this.stu_id = stu_id;
        this.stu_name = stu_name;
        this.stu_pic = stu_pic;
        this.type = type;
        this.questionTypeList = questionTypeList;
        this.answer_time = answer_time;
        this.answer = answer;
        this.question_status = question_status;
        this.a_word_intro = a_word_intro;
        this.upgradeFlag = upgradeFlag;
        this.goods_code = goods_code;
        this.stu_province_name = stu_province_name;
        this.stu_sex = stu_sex;
        this.stu_subject = stu_subject;
    }

    /**
     * Each read uses exactly the bytes its matching write produced. For example, reading
     * create_time with readInt instead of readLong would take 4 of its 8 bytes, and expert_id and
     * every field after it would be read from the wrong offsets.
     */
    protected WenDaModel(Parcel in) {
        this.answer_id = in.readInt();
        this.centent = in.readString();
        this.create_time = in.readLong();
        this.expert_id = in.readInt();
        this.expert_name = in.readString();
        this.expert_pic = in.readString();
        this.heat_count = in.readInt();
        this.is_buy = in.readString();
        this.is_praise = in.readInt();
        this.look_price = in.readDouble();
        this.praise_count = in.readInt();
        this.question_price = in.readDouble();
        this.stu_id = in.readInt();
        this.stu_name = in.readString();
        this.stu_pic = in.readString();
        this.type = in.readInt();
        // readArrayList rebuilds an ArrayList, using the Integer class loader to resolve elements,
        // and a list written as null comes back null.
        this.questionTypeList = in.readArrayList(Integer.class.getClassLoader());
        this.answer_time = in.readLong();
        this.answer = in.readString();
        this.question_status = in.readString();
        this.a_word_intro = in.readString();
        this.upgradeFlag = in.readInt();
        this.goods_code = in.readString();
        this.stu_province_name = in.readString();
        this.stu_sex = in.readInt();
        this.stu_subject = in.readString();
    }

    /**
     * The write order must stay in step with the Parcel constructor above: answer_id, centent,
     * create_time, the expert fields, counts and prices, the student fields, type,
     * questionTypeList, answer_time, answer and question_status, a_word_intro, then upgradeFlag,
     * goods_code and the student province, sex and subject.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.answer_id);
        dest.writeString(this.centent);
        dest.writeLong(this.create_time);
        dest.writeInt(this.expert_id);
        dest.writeString(this.expert_name);
        dest.writeString(this.expert_pic);
        dest.writeInt(this.heat_count);
        dest.writeString(this.is_buy);
        dest.writeInt(this.is_praise);
        dest.writeDouble(this.look_price);
        dest.writeInt(this.praise_count);
        dest.writeDouble(this.question_price);
        dest.writeInt(this.stu_id);
        dest.writeString(this.stu_name);
        dest.writeString(this.stu_pic);
        dest.writeInt(this.type);
        // Writes the list length, then each element with its own type tag, which readArrayList
        // uses to rebuild the values.
        dest.writeList(this.questionTypeList);
        dest.writeLong(this.answer_time);
        dest.writeString(this.answer);
        dest.writeString(this.question_status);
        dest.writeString(this.a_word_intro);
        dest.writeInt(this.upgradeFlag);
        dest.writeString(this.goods_code);
        dest.writeString(this.stu_province_name);
        dest.writeInt(this.stu_sex);
        dest.writeString(this.stu_subject);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public int getUpgradeFlag() {
        return upgradeFlag;
    }

    public void setUpgradeFlag(int upgradeFlag) {
        this.upgradeFlag = upgradeFlag;
    }

    public String getA_word_intro() {
        return a_word_intro;
    }

    public void setA_word_intro(String a_word_intro) {
        this.a_word_intro = a_word_intro;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public long getAnswer_time() {
        return answer_time;
    }

    public void setAnswer_time(long answer_time) {
        this.answer_time = answer_time;
    }

    public int getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }

    public String getCentent() {
        return centent;
    }

    public void setCentent(String centent) {
        this.centent = centent;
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

    public String getExpert_name() {
        return expert_name;
    }

    public void setExpert_name(String expert_name) {
        this.expert_name = expert_name;
    }

    public String getExpert_pic() {
        return expert_pic;
    }

    public void setExpert_pic(String expert_pic) {
        this.expert_pic = expert_pic;
    }

    public int getHeat_count() {
        return heat_count;
    }

    public void setHeat_count(int heat_count) {
        this.heat_count = heat_count;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public double getLook_price() {
        return look_price;
    }

    public void setLook_price(double look_price) {
        this.look_price = look_price;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public double getQuestion_price() {
        return question_price;
    }

    public void setQuestion_price(double question_price) {
        this.question_price = question_price;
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

    public String getStu_pic() {
        return stu_pic;
    }

    public void setStu_pic(String stu_pic) {
        this.stu_pic = stu_pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object's state.
     */
    public List<Integer> getQuestionTypeList() {
        return questionTypeList;
    }

    /**
     * Stores the reference as given; null is kept and later written as a null list.
     */
    public void setQuestionTypeList(List<Integer> questionTypeList) {
        this.questionTypeList = questionTypeList;
    }

    public String getQuestion_status() {
        return question_status;
    }

    public void setQuestion_status(String question_status) {
        this.question_status = question_status;
    }

    public String getStu_province_name() {
        return stu_province_name;
    }

    public void setStu_province_name(String stu_province_name) {
        this.stu_province_name = stu_province_name;
    }

    public int getStu_sex() {
        return stu_sex;
    }

    public void setStu_sex(int stu_sex) {
        this.stu_sex = stu_sex;
    }

    public String getStu_subject() {
        return stu_subject;
    }

    public void setStu_subject(String stu_subject) {
        this.stu_subject = stu_subject;
    }

    /**
     * Android finds this field by the name CREATOR when a WenDaModel is read from a Parcel;
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<WenDaModel> CREATOR = new Parcelable.Creator<WenDaModel>() {
        @Override
        public WenDaModel createFromParcel(Parcel source) {
            return new WenDaModel(source);
        }

        @Override
        public WenDaModel[] newArray(int size) {
            // Allocates an array with empty slots of the requested size, used when arrays of this
            // type are read from a Parcel.
            return new WenDaModel[size];
        }
    };
}
