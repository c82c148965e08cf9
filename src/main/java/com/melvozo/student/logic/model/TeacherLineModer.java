/*
 * Carries seven values of one listed item as plain fields with getters and setters, and has no
 * logic of its own. No field is written by hand here, because writeToParcel and CREATOR both defer
 * to ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class TeacherLineModer implements Parcelable {
    private String category_name;
    /**
     * id is kept as a String, so callers must compare it with equals; == would compare references.
     */
    private String id;
    private String name;
    private String pic;
    private String province_name;
    private String remark;
    /**
     * type is the only int here, so it reads 0 until set, while each String field stays null.
     */
    private int type;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special contents, such as file descriptors, are flagged for the
        // Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object goes to ModelParcel.write, and flags is not passed on.
        ModelParcel.write(dest, this);
    }

    /**
     * The reading side also comes from ModelParcel and is built once from this class.
     */
    public static final Creator<TeacherLineModer> CREATOR = ModelParcel.creator(TeacherLineModer.class);
}
