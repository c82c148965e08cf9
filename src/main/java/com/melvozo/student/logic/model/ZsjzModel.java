/*
 * Holds one record of fourteen values (strings, ints and one long) and parcels them for passing
 * between Android components. writeToParcel and the protected Parcel constructor share one fixed
 * order, content first and type last, and CREATOR routes reads through ZsjzModelCreator. The
 * fields are declared in a different order, with content last, but only the order inside those two
 * methods decides the Parcel layout. The other methods are getters and setters with no checks.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ZsjzModel  implements Parcelable{

    /**
     * Looked up by the framework when unparcelling; it delegates to ZsjzModelCreator.
     */
    public static final Creator<ZsjzModel> CREATOR=new ZsjzModelCreator();

    /**
     * Leaves the ints and create_time at 0 and the strings null.
     */
    public ZsjzModel(){}

    /**
     * Assigns every field directly without checks. create_time and create_timeString are set
     * independently, so nothing keeps the two in step.
     */
    public ZsjzModel(String content, long create_time, String create_timeString, int id, String imageRealPath, int istop, int order, int scan_num, int school_id, int status, String summary, String title, int total, int type) {
        this.content = content;
        this.create_time = create_time;
        this.create_timeString = create_timeString;
        this.id = id;
        this.imageRealPath = imageRealPath;
        this.istop = istop;
        this.order = order;
        this.scan_num = scan_num;
        this.school_id = school_id;
        this.status = status;
        this.summary = summary;
        this.title = title;
        this.total = total;
        this.type = type;
    }

    /**
     * create_time is read with readLong to match writeLong. Reading it as an int would take the
     * wrong number of bytes and shift every later value.
     */
    protected ZsjzModel(Parcel in) {
        content = in.readString();
        create_time = in.readLong();
        create_timeString = in.readString();
        id = in.readInt();
        imageRealPath = in.readString();
        istop = in.readInt();
        order = in.readInt();
        scan_num = in.readInt();
        school_id = in.readInt();
        status = in.readInt();
        summary = in.readString();
        title = in.readString();
        total = in.readInt();
        type = in.readInt();
    }

    /**
     * Writes ints, one long and strings. Changing any field's type requires changing the matching
     * read call in the Parcel constructor too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeLong(create_time);
        dest.writeString(create_timeString);
        dest.writeInt(id);
        dest.writeString(imageRealPath);
        dest.writeInt(istop);
        dest.writeInt(order);
        dest.writeInt(scan_num);
        dest.writeInt(school_id);
        dest.writeInt(status);
        dest.writeString(summary);
        dest.writeString(title);
        dest.writeInt(total);
        dest.writeInt(type);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    private long create_time;
    private String create_timeString;
    private int id;
    private String imageRealPath;
    private int istop;
    private int order;
    private int scan_num;
    private int school_id;
    private int status;
    private String summary;
    private String title;
    private int total;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Declared after the other fields, yet written and read first in the Parcel.
     */
    private String content;


    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getCreate_timeString() {
        return create_timeString;
    }

    public void setCreate_timeString(String create_timeString) {
        this.create_timeString = create_timeString;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageRealPath() {
        return imageRealPath;
    }

    public void setImageRealPath(String imageRealPath) {
        this.imageRealPath = imageRealPath;
    }

    public int getIstop() {
        return istop;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
