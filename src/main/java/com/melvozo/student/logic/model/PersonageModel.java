/*
 * Holds a flat record of 34 private fields (ids, counters, a rating average, location text,
 * service text, contact text, group and level) and lets it travel between Android components as a
 * Parcelable. Instances start empty and are filled through setters, or filled in one call through
 * the all-field constructor. writeToParcel flattens 32 of the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The nested bean
 * field and the remark list stay out of the parcel, so a copy rebuilt from a parcel has both set
 * to null.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Every field is a plain private value with one getter and one setter. No setter validates its
 * input, so any int, String or null is stored exactly as given.
 */
public class PersonageModel implements Parcelable {
    private int account_id;
    /**
     * average is the only double and create_time is the only long. They are written with
     * writeDouble and writeLong, so changing either type means changing the matching read and
     * write together.
     */
    private double average;
    private String city_name;
    private long create_time;
    private String degree;
    private String good_at_professional;
    private String good_at_service;
    private String good_at_service_name;
    private int good_num;
    private int id;
    private int is_attention;
    private int is_platform;
    private String name;
    private int order_num;
    private String pic;
    private String picRealPath;
    private String province_code;
    private String province_name;
    private String remark;
    private String serve_area;
    private String serve_area_name;
    private int serve_type;
    private String serve_type_name;
    private int show_order;
    private int status;
    private String telphone;
    private int type;
    private int user_id;
    private String readme;
    /**
     * Typed as the nested GoodAtServiceNameBean, which declares no members, so this field can hold
     * an object reference but no values of its own.
     */
    private GoodAtServiceNameBean good_at_service_nameX;
    private int group_id;
    private String group_name;
    private int level;
    /**
     * An unbounded wildcard list: through this reference, elements can only be read as Object, and
     * nothing but null can be added.
     */
    private List<?> remarkText;

    /**
     * Leaves every int and long at 0, the double at 0.0 and every reference field null until
     * setters run.
     */
    public PersonageModel() {
    }

    /**
     * Takes the arguments in field declaration order, which matches the parcel order except for
     * the two fields that are not parcelled. The list argument is stored by reference, so later
     * changes to the caller's list show through getRemarkText.
     */
    public PersonageModel(int account_id, double average, String city_name, long create_time, String degree, String good_at_professional, String good_at_service, String good_at_service_name, int good_num, int id, int is_attention, int is_platform, String name, int order_num, String pic, String picRealPath, String province_code, String province_name, String remark, String serve_area, String serve_area_name, int serve_type, String serve_type_name, int show_order, int status, String telphone, int type, int user_id, String readme, GoodAtServiceNameBean good_at_service_nameX, int group_id, String group_name, int level, List<?> remarkText) {
        this.account_id = account_id;
        this.average = average;
        this.city_name = city_name;
        this.create_time = create_time;
        this.degree = degree;
        this.good_at_professional = good_at_professional;
        this.good_at_service = good_at_service;
        this.good_at_service_name = good_at_service_name;
        this.good_num = good_num;
        this.id = id;
        this.is_attention = is_attention;
        this.is_platform = is_platform;
        this.name = name;
        this.order_num = order_num;
        this.pic = pic;
        this.picRealPath = picRealPath;
        this.province_code = province_code;
        this.province_name = province_name;
        this.remark = remark;
        this.serve_area = serve_area;
        this.serve_area_name = serve_area_name;
        this.serve_type = serve_type;
        this.serve_type_name = serve_type_name;
        this.show_order = show_order;
        this.status = status;
        this.telphone = telphone;
        this.type = type;
        this.user_id = user_id;
        this.readme = readme;
        this.good_at_service_nameX = good_at_service_nameX;
        this.group_id = group_id;
        this.group_name = group_name;
        this.level = level;
        this.remarkText = remarkText;
    }

    // good_at_service_nameX and remarkText are not part of the parcel
    protected PersonageModel(Parcel in) {
        // Reads must mirror writeToParcel call for call. Parcel data carries no field names, so
        // one skipped, added or reordered read shifts every later value into the wrong field, or
        // makes it read as the wrong type.
        account_id = in.readInt();
        average = in.readDouble();
        city_name = in.readString();
        create_time = in.readLong();
        degree = in.readString();
        good_at_professional = in.readString();
        good_at_service = in.readString();
        good_at_service_name = in.readString();
        good_num = in.readInt();
        id = in.readInt();
        is_attention = in.readInt();
        is_platform = in.readInt();
        name = in.readString();
        order_num = in.readInt();
        pic = in.readString();
        picRealPath = in.readString();
        province_code = in.readString();
        province_name = in.readString();
        remark = in.readString();
        serve_area = in.readString();
        serve_area_name = in.readString();
        serve_type = in.readInt();
        serve_type_name = in.readString();
        show_order = in.readInt();
        status = in.readInt();
        telphone = in.readString();
        type = in.readInt();
        user_id = in.readInt();
        readme = in.readString();
        // group_id is read directly after readme because writeToParcel writes nothing for
        // good_at_service_nameX between them.
        group_id = in.readInt();
        group_name = in.readString();
        // Nothing is read for remarkText, so both it and good_at_service_nameX remain null on the
        // rebuilt object.
        level = in.readInt();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild objects of this class
     * from a Parcel, for example when one is read back from a Bundle or an Intent extra.
     */
    public static final Creator<PersonageModel> CREATOR = new Creator<PersonageModel>() {
        @Override
        public PersonageModel createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, so the read order is defined in one
            // place only.
            return new PersonageModel(in);
        }

        @Override
        public PersonageModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null; unparcelling code fills
            // the slots afterwards.
            return new PersonageModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the flattened data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each field with the Parcel method matching its Java type, in declaration order.
        // Nothing is written for good_at_service_nameX between readme and group_id, or for
        // remarkText after level.
        dest.writeInt(account_id);
        dest.writeDouble(average);
        // writeString accepts null, and readString then returns null on the reading side, so an
        // unset String field comes back unset.
        dest.writeString(city_name);
        dest.writeLong(create_time);
        dest.writeString(degree);
        dest.writeString(good_at_professional);
        dest.writeString(good_at_service);
        dest.writeString(good_at_service_name);
        dest.writeInt(good_num);
        dest.writeInt(id);
        dest.writeInt(is_attention);
        dest.writeInt(is_platform);
        dest.writeString(name);
        dest.writeInt(order_num);
        dest.writeString(pic);
        dest.writeString(picRealPath);
        dest.writeString(province_code);
        dest.writeString(province_name);
        dest.writeString(remark);
        dest.writeString(serve_area);
        dest.writeString(serve_area_name);
        dest.writeInt(serve_type);
        dest.writeString(serve_type_name);
        dest.writeInt(show_order);
        dest.writeInt(status);
        dest.writeString(telphone);
        dest.writeInt(type);
        dest.writeInt(user_id);
        dest.writeString(readme);
        dest.writeInt(group_id);
        dest.writeString(group_name);
        dest.writeInt(level);
    }

    /**
     * The accessors below read or assign the field directly, with no copying and no checks; their
     * snake_case names mirror the field names.
     */
    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getGood_at_professional() {
        return good_at_professional;
    }

    public void setGood_at_professional(String good_at_professional) {
        this.good_at_professional = good_at_professional;
    }

    public String getGood_at_service() {
        return good_at_service;
    }

    public void setGood_at_service(String good_at_service) {
        this.good_at_service = good_at_service;
    }

    public String getGood_at_service_name() {
        return good_at_service_name;
    }

    public void setGood_at_service_name(String good_at_service_name) {
        this.good_at_service_name = good_at_service_name;
    }

    public int getGood_num() {
        return good_num;
    }

    public void setGood_num(int good_num) {
        this.good_num = good_num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public int getIs_platform() {
        return is_platform;
    }

    public void setIs_platform(int is_platform) {
        this.is_platform = is_platform;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicRealPath() {
        return picRealPath;
    }

    public void setPicRealPath(String picRealPath) {
        this.picRealPath = picRealPath;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getServe_area() {
        return serve_area;
    }

    public void setServe_area(String serve_area) {
        this.serve_area = serve_area;
    }

    public String getServe_area_name() {
        return serve_area_name;
    }

    public void setServe_area_name(String serve_area_name) {
        this.serve_area_name = serve_area_name;
    }

    public int getServe_type() {
        return serve_type;
    }

    public void setServe_type(int serve_type) {
        this.serve_type = serve_type;
    }

    public String getServe_type_name() {
        return serve_type_name;
    }

    public void setServe_type_name(String serve_type_name) {
        this.serve_type_name = serve_type_name;
    }

    public int getShow_order() {
        return show_order;
    }

    public void setShow_order(int show_order) {
        this.show_order = show_order;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getReadme() {
        return readme;
    }

    public void setReadme(String readme) {
        this.readme = readme;
    }

    /**
     * Returns null on any instance rebuilt through CREATOR, and on one made with the no-arg
     * constructor until the setter runs.
     */
    public GoodAtServiceNameBean getGood_at_service_nameX() {
        return good_at_service_nameX;
    }

    public void setGood_at_service_nameX(GoodAtServiceNameBean good_at_service_nameX) {
        this.good_at_service_nameX = good_at_service_nameX;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object's
     * state.
     */
    public List<?> getRemarkText() {
        return remarkText;
    }

    /**
     * Stores the caller's list by reference and accepts null.
     */
    public void setRemarkText(List<?> remarkText) {
        this.remarkText = remarkText;
    }

    /**
     * Declares no fields or methods and does not implement Parcelable.
     */
    public static class GoodAtServiceNameBean {

    }
}
