/*
 * Carries the profile of one expert: names, intro text, labels, location codes, numeric counters
 * and prices, a creation time as a long, and four loosely typed Object fields. It implements
 * Parcelable only, so it can be written into a Parcel but has no Java serialization. writeToParcel
 * flattens twenty-one of the twenty-five fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. An instance recreated
 * from a parcel therefore has expert_area, expert_city_name, expert_province_name and
 * hotAnswerList null, while every other field matches the one that was written.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HotSpecialistModel implements Parcelable {

    private String a_word_intro;
    private int answer_count;
    private int answer_price;
    private long create_time;
    /**
     * Typed as Object, so callers of getExpert_area must check and cast the runtime type
     * themselves.
     */
    private Object expert_area;
    private String expert_city;
    private Object expert_city_name;
    private int expert_closed;
    private int expert_completed;
    private String expert_detail_addr;
    private String expert_province;
    private Object expert_province_name;
    private String good_service;
    /**
     * Held as a raw Object; callers of getHotAnswerList need to check its runtime type before
     * using it, and a copy rebuilt from a Parcel returns null here.
     */
    private Object hotAnswerList;
    private int id;
    private String intro;
    private int is_login;
    private String labels;
    private String name;
    private String phone;
    private String photo;
    private String province;
    private String resume;
    private int status;
    private String time_online;

    /**
     * Leaves every String and Object field null and every numeric field at 0 until setters run.
     */
    public HotSpecialistModel() {
    }

    /**
     * Assigns all twenty-five fields by position. Several parameters of the same type sit next to
     * each other, for example expert_city through expert_province, so swapping two arguments still
     * compiles. Callers must follow the declaration order exactly.
     */
    public HotSpecialistModel(String a_word_intro, int answer_count, int answer_price, long create_time, Object expert_area, String expert_city, Object expert_city_name, int expert_closed, int expert_completed, String expert_detail_addr, String expert_province, Object expert_province_name, String good_service, Object hotAnswerList, int id, String intro, int is_login, String labels, String name, String phone, String photo, String province, String resume, int status, String time_online) {
        this.a_word_intro = a_word_intro;
        this.answer_count = answer_count;
        this.answer_price = answer_price;
        this.create_time = create_time;
        this.expert_area = expert_area;
        this.expert_city = expert_city;
        this.expert_city_name = expert_city_name;
        this.expert_closed = expert_closed;
        this.expert_completed = expert_completed;
        this.expert_detail_addr = expert_detail_addr;
        this.expert_province = expert_province;
        this.expert_province_name = expert_province_name;
        this.good_service = good_service;
        this.hotAnswerList = hotAnswerList;
        this.id = id;
        this.intro = intro;
        this.is_login = is_login;
        this.labels = labels;
        this.name = name;
        this.phone = phone;
        this.photo = photo;
        this.province = province;
        this.resume = resume;
        this.status = status;
        this.time_online = time_online;
    }

    // The Object-typed fields are not written to the parcel
    protected HotSpecialistModel(Parcel in) {
        // Each read consumes the next value writeToParcel emitted, so the two sequences must stay
        // aligned entry by entry. Reordering, or adding a read without its matching write, shifts
        // every later field. For example, reading expert_closed before expert_city would interpret
        // a string slot as an int and yield a meaningless value.
        a_word_intro = in.readString();
        answer_count = in.readInt();
        answer_price = in.readInt();
        create_time = in.readLong();
        // expert_city follows create_time directly because expert_area, declared between them, has
        // no slot. expert_city_name and expert_province_name are skipped the same way further on.
        expert_city = in.readString();
        expert_closed = in.readInt();
        expert_completed = in.readInt();
        expert_detail_addr = in.readString();
        expert_province = in.readString();
        good_service = in.readString();
        // id comes straight after good_service because hotAnswerList, declared between them, is
        // not parceled.
        id = in.readInt();
        intro = in.readString();
        is_login = in.readInt();
        labels = in.readString();
        name = in.readString();
        phone = in.readString();
        photo = in.readString();
        province = in.readString();
        resume = in.readString();
        status = in.readInt();
        time_online = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a_word_intro);
        dest.writeInt(answer_count);
        dest.writeInt(answer_price);
        // create_time is the only 64-bit value in this parcel and needs writeLong here and
        // readLong in the constructor.
        dest.writeLong(create_time);
        dest.writeString(expert_city);
        dest.writeInt(expert_closed);
        dest.writeInt(expert_completed);
        dest.writeString(expert_detail_addr);
        dest.writeString(expert_province);
        dest.writeString(good_service);
        dest.writeInt(id);
        dest.writeString(intro);
        dest.writeInt(is_login);
        dest.writeString(labels);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(photo);
        dest.writeString(province);
        dest.writeString(resume);
        dest.writeInt(status);
        dest.writeString(time_online);
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors or other special objects are flattened into the
        // parcel.
        return 0;
    }

    /**
     * Lets the Parcel framework rebuild instances and arrays; newArray only allocates, leaving
     * every element null for the caller to fill.
     */
    public static final Creator<HotSpecialistModel> CREATOR = new Creator<HotSpecialistModel>() {
        @Override
        public HotSpecialistModel createFromParcel(Parcel in) {
            return new HotSpecialistModel(in);
        }

        @Override
        public HotSpecialistModel[] newArray(int size) {
            return new HotSpecialistModel[size];
        }
    };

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

    public int getAnswer_price() {
        return answer_price;
    }

    public void setAnswer_price(int answer_price) {
        this.answer_price = answer_price;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public Object getExpert_area() {
        return expert_area;
    }

    public void setExpert_area(Object expert_area) {
        this.expert_area = expert_area;
    }

    public String getExpert_city() {
        return expert_city;
    }

    public void setExpert_city(String expert_city) {
        this.expert_city = expert_city;
    }

    public Object getExpert_city_name() {
        return expert_city_name;
    }

    public void setExpert_city_name(Object expert_city_name) {
        this.expert_city_name = expert_city_name;
    }

    public int getExpert_closed() {
        return expert_closed;
    }

    public void setExpert_closed(int expert_closed) {
        this.expert_closed = expert_closed;
    }

    public int getExpert_completed() {
        return expert_completed;
    }

    public void setExpert_completed(int expert_completed) {
        this.expert_completed = expert_completed;
    }

    public String getExpert_detail_addr() {
        return expert_detail_addr;
    }

    public void setExpert_detail_addr(String expert_detail_addr) {
        this.expert_detail_addr = expert_detail_addr;
    }

    public String getExpert_province() {
        return expert_province;
    }

    public void setExpert_province(String expert_province) {
        this.expert_province = expert_province;
    }

    public Object getExpert_province_name() {
        return expert_province_name;
    }

    public void setExpert_province_name(Object expert_province_name) {
        this.expert_province_name = expert_province_name;
    }

    public String getGood_service() {
        return good_service;
    }

    public void setGood_service(String good_service) {
        this.good_service = good_service;
    }

    public Object getHotAnswerList() {
        return hotAnswerList;
    }

    public void setHotAnswerList(Object hotAnswerList) {
        this.hotAnswerList = hotAnswerList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIs_login() {
        return is_login;
    }

    /**
     * is_login is stored as an int rather than a boolean, and this class gives no meaning to
     * particular values.
     */
    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime_online() {
        return time_online;
    }

    /**
     * time_online is the last value written and read, so a new parceled field placed after it must
     * be appended at the end of both writeToParcel and the Parcel constructor.
     */
    public void setTime_online(String time_online) {
        this.time_online = time_online;
    }
}
