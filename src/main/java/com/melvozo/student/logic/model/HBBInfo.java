/*
 * Holds the fields of one item through plain getters and setters, and carries them between Android
 * components as a Parcelable. writeToParcel writes all thirty fields in a fixed order, and the
 * Parcel constructor reads them back in exactly that order. CREATOR is the entry point Android
 * uses to rebuild an instance from a Parcel, so the write order, the read order and CREATOR must
 * change together.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HBBInfo implements Parcelable{
    public static final String TAG ="HBBInfo";
    private int attention;
    private int club_id;
    private String club_name;
    private int collection_num;
    private int comment_num;
    private String content;
    /**
     * This is the only long field, so it is written with writeLong and read with readLong. Reading
     * it as an int would shift every later field out of place.
     */
    private long create_time;
    private int create_type;
    private int essence;
    private int good_num;
    private int id;
    private int read_num;
    private int reported;
    private int sensitive;
    private String share_url;
    private int shield;
    private String studentPicRealpath;
    private int student_att_num;
    private int student_has_att;
    private int student_id;
    private String student_name;
    private String student_pic;
    /**
     * topic_id is a String, unlike the int ids, so it goes through writeString and readString.
     */
    private String topic_id;
    private String topic_name;
    private String videoRealPath;
    /**
     * img, video, the two student_has_article fields and video_cover come after videoRealPath in
     * the parcel order, and their order must match in both directions.
     */
    private String img;
    private String video;
    private int student_has_article_good;
    private int student_has_article;
    private String video_cover;

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public int getStudent_has_article() {
        return student_has_article;
    }

    public void setStudent_has_article(int student_has_article) {
        this.student_has_article = student_has_article;
    }

    public int getStudent_has_article_good() {
        return student_has_article_good;
    }

    public void setStudent_has_article_good(int student_has_article_good) {
        this.student_has_article_good = student_has_article_good;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public int getClub_id() {
        return club_id;
    }

    public void setClub_id(int club_id) {
        this.club_id = club_id;
    }

    public String getClub_name() {
        return club_name;
    }

    public void setClub_name(String club_name) {
        this.club_name = club_name;
    }

    public int getCollection_num() {
        return collection_num;
    }

    public void setCollection_num(int collection_num) {
        this.collection_num = collection_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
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

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getCreate_type() {
        return create_type;
    }

    public void setCreate_type(int create_type) {
        this.create_type = create_type;
    }

    public int getEssence() {
        return essence;
    }

    public void setEssence(int essence) {
        this.essence = essence;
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

    public int getRead_num() {
        return read_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    public int getReported() {
        return reported;
    }

    public void setReported(int reported) {
        this.reported = reported;
    }

    public int getSensitive() {
        return sensitive;
    }

    public void setSensitive(int sensitive) {
        this.sensitive = sensitive;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getShield() {
        return shield;
    }

    public void setShield(int shield) {
        this.shield = shield;
    }

    public String getStudentPicRealpath() {
        return studentPicRealpath;
    }

    public void setStudentPicRealpath(String studentPicRealpath) {
        this.studentPicRealpath = studentPicRealpath;
    }

    public int getStudent_att_num() {
        return student_att_num;
    }

    public void setStudent_att_num(int student_att_num) {
        this.student_att_num = student_att_num;
    }

    public int getStudent_has_att() {
        return student_has_att;
    }

    public void setStudent_has_att(int student_has_att) {
        this.student_has_att = student_has_att;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_pic() {
        return student_pic;
    }

    public void setStudent_pic(String student_pic) {
        this.student_pic = student_pic;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getVideoRealPath() {
        return videoRealPath;
    }

    public void setVideoRealPath(String videoRealPath) {
        this.videoRealPath = videoRealPath;
    }

    /**
     * Leaves every int and the long at 0 and every String at null until the setters run. A Parcel
     * round trip preserves those nulls.
     */
    public HBBInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.attention);
        dest.writeInt(this.club_id);
        dest.writeString(this.club_name);
        dest.writeInt(this.collection_num);
        dest.writeInt(this.comment_num);
        dest.writeString(this.content);
        dest.writeLong(this.create_time);
        dest.writeInt(this.create_type);
        dest.writeInt(this.essence);
        dest.writeInt(this.good_num);
        dest.writeInt(this.id);
        dest.writeInt(this.read_num);
        dest.writeInt(this.reported);
        dest.writeInt(this.sensitive);
        dest.writeString(this.share_url);
        dest.writeInt(this.shield);
        dest.writeString(this.studentPicRealpath);
        dest.writeInt(this.student_att_num);
        dest.writeInt(this.student_has_att);
        dest.writeInt(this.student_id);
        dest.writeString(this.student_name);
        dest.writeString(this.student_pic);
        dest.writeString(this.topic_id);
        dest.writeString(this.topic_name);
        dest.writeString(this.videoRealPath);
        dest.writeString(this.img);
        dest.writeString(this.video);
        // These two ints come after the two Strings before them. The constructor reads them in
        // that same slot, between video and video_cover.
        dest.writeInt(this.student_has_article_good);
        dest.writeInt(this.student_has_article);
        // This is the last value written, so a new field added after it must also be read after
        // video_cover.
        dest.writeString(this.video_cover);
    }

    /**
     * CREATOR calls this to rebuild an instance. It reads from the Parcel's current position, so
     * the fields must be consumed in exactly the order writeToParcel produced them.
     */
    protected HBBInfo(Parcel in) {
        this.attention = in.readInt();
        this.club_id = in.readInt();
        this.club_name = in.readString();
        this.collection_num = in.readInt();
        this.comment_num = in.readInt();
        this.content = in.readString();
        this.create_time = in.readLong();
        this.create_type = in.readInt();
        this.essence = in.readInt();
        this.good_num = in.readInt();
        this.id = in.readInt();
        this.read_num = in.readInt();
        this.reported = in.readInt();
        this.sensitive = in.readInt();
        this.share_url = in.readString();
        this.shield = in.readInt();
        this.studentPicRealpath = in.readString();
        this.student_att_num = in.readInt();
        this.student_has_att = in.readInt();
        this.student_id = in.readInt();
        this.student_name = in.readString();
        this.student_pic = in.readString();
        this.topic_id = in.readString();
        this.topic_name = in.readString();
        this.videoRealPath = in.readString();
        this.img = in.readString();
        this.video = in.readString();
        this.student_has_article_good = in.readInt();
        this.student_has_article = in.readInt();
        this.video_cover = in.readString();
    }

    /**
     * Android finds this through a public static final field named CREATOR when it unparcels an
     * HBBInfo, so the field name and modifiers cannot change.
     */
    public static final Creator<HBBInfo> CREATOR = new Creator<HBBInfo>() {
        @Override
        public HBBInfo createFromParcel(Parcel source) {
            return new HBBInfo(source);
        }

        @Override
        public HBBInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for use when arrays of
            // this type are unparcelled.
            return new HBBInfo[size];
        }
    };
}
