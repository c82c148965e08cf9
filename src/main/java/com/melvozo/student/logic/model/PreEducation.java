/*
 * Holds one record keyed by school and specialty ids, with names, ranking, status, wage, free-text
 * fields and two media links, and moves it between Android components as a Parcelable. Fields are
 * filled through setters and flattened by writeToParcel in declaration order, which the Parcel
 * constructor reads back in the same order through CREATOR. The three IFuckBean overrides expose
 * the record through that interface: a title built from the school and profess names, the video
 * link as the URL and the front image as the cover path.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PreEducation implements Parcelable, IFuckBean {
    private int collection_state; //收藏
    private int id;
    private int match_state; //匹配
    private String profess_name;
    private String psubjectname;
    private int ranking;
    private String remark;
    private int school_id;//学校id
    private String school_name;//学校名字
    private int specialty_id;
    private int status;
    private String subjectname;
    private String summary;
    private int total;
    private int type;
    private int wage;
    /**
     * A single String, not a collection; this class never splits or parses it.
     */
    private String similar_list;//相似专业列表
    private String nature_code;
    private String front_img;
    private String video_url;

    /**
     * Leaves every int at 0 and every String null until setters run.
     */
    public PreEducation() {

    }

    /**
     * Reads all 20 fields in exactly the order writeToParcel writes them. Adding or moving a field
     * in only one of the two methods shifts every later value into the wrong field.
     */
    protected PreEducation(Parcel in) {
        collection_state = in.readInt();
        id = in.readInt();
        match_state = in.readInt();
        profess_name = in.readString();
        psubjectname = in.readString();
        ranking = in.readInt();
        remark = in.readString();
        school_id = in.readInt();
        school_name = in.readString();
        specialty_id = in.readInt();
        status = in.readInt();
        subjectname = in.readString();
        summary = in.readString();
        total = in.readInt();
        type = in.readInt();
        wage = in.readInt();
        similar_list = in.readString();
        nature_code = in.readString();
        front_img = in.readString();
        video_url = in.readString();
    }

    public String getNature_code() {
        return nature_code;
    }

    public void setNature_code(String nature_code) {
        this.nature_code = nature_code;
    }

    public String getSimilar_list() {
        return similar_list;
    }

    public void setSimilar_list(String similar_list) {
        this.similar_list = similar_list;
    }

    public int getCollection_state() {
        return collection_state;
    }

    public void setCollection_state(int collection_state) {
        this.collection_state = collection_state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMatch_state() {
        return match_state;
    }

    public void setMatch_state(int match_state) {
        this.match_state = match_state;
    }

    public String getProfess_name() {
        return profess_name;
    }

    public void setProfess_name(String profess_name) {
        this.profess_name = profess_name;
    }

    public String getPsubjectname() {
        return psubjectname;
    }

    public void setPsubjectname(String psubjectname) {
        this.psubjectname = psubjectname;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getSpecialty_id() {
        return specialty_id;
    }

    public void setSpecialty_id(int specialty_id) {
        this.specialty_id = specialty_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWage() {
        return wage;
    }

    public void setWage(int wage) {
        this.wage = wage;
    }

    public String getFront_img() {
        return front_img;
    }

    public void setFront_img(String front_img) {
        this.front_img = front_img;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    @Override
    public String getTitle() {
        // Wraps the school name in corner brackets ahead of the profess name. For example,
        // school_name "A" and profess_name "B" give "【A】B". A null field is concatenated as the
        // text "null".
        return "【" + getSchool_name() + "】" + getProfess_name();
    }

    @Override
    public String getUrl() {
        // Returns video_url unchanged, so the result is null when that field was never set.
        return getVideo_url();
    }

    @Override
    public String getCoverRealPath() {
        // Returns front_img as the cover path, with no conversion.
        return getFront_img();
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay identical to the Parcel constructor. String fields may be null and
        // are read back as null.
        dest.writeInt(collection_state);
        dest.writeInt(id);
        dest.writeInt(match_state);
        dest.writeString(profess_name);
        dest.writeString(psubjectname);
        dest.writeInt(ranking);
        dest.writeString(remark);
        dest.writeInt(school_id);
        dest.writeString(school_name);
        dest.writeInt(specialty_id);
        dest.writeInt(status);
        dest.writeString(subjectname);
        dest.writeString(summary);
        dest.writeInt(total);
        dest.writeInt(type);
        dest.writeInt(wage);
        dest.writeString(similar_list);
        dest.writeString(nature_code);
        dest.writeString(front_img);
        dest.writeString(video_url);
    }

    /**
     * Android finds this field by name to rebuild instances when reading them from a Parcel, a
     * Bundle or an Intent extra.
     */
    public static final Creator<PreEducation> CREATOR = new Creator<PreEducation>() {
        @Override
        public PreEducation createFromParcel(Parcel in) {
            return new PreEducation(in);
        }

        @Override
        public PreEducation[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new PreEducation[size];
        }
    };
}
