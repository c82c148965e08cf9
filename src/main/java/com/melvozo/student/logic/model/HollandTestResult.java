/*
 * Holds one Holland test result: a text description, a nested ResultBean record and an int
 * addIntegral. Both the outer object and the nested bean implement Parcelable and Serializable, so
 * either can travel through an Android Parcel or through Java serialization. The outer parcel
 * format is description, then the bean as a nested parcelable, then addIntegral. CREATOR rebuilds
 * an instance through the protected Parcel constructor, which must read the same fields in the
 * same order. ResultBean flattens its ten fields in a fixed sequence that its own Parcel
 * constructor mirrors, and both classes otherwise expose plain setters with no validation.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HollandTestResult implements Parcelable,Serializable{

    private String description;

    private ResultBean result;
    private int addIntegral;

    /**
     * Leaves description and result null and addIntegral at 0 until the setters run.
     */
    public HollandTestResult() {
    }

    public HollandTestResult(String description, ResultBean result, int addIntegral) {
        this.description = description;
        this.result = result;
        this.addIntegral = addIntegral;
    }

    /**
     * Reads in exactly the order writeToParcel wrote: string, parcelable, int. Swapping any two
     * reads would misassign every value after them. The ResultBean class loader is passed so the
     * nested object's class can be resolved while unmarshalling.
     */
    protected HollandTestResult(Parcel in) {
        description = in.readString();
        result = in.readParcelable(ResultBean.class.getClassLoader());
        addIntegral = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        // writeParcelable records the bean's class name ahead of its fields, which is how
        // readParcelable finds ResultBean.CREATOR on the other side. The same flags are forwarded
        // to the nested write.
        dest.writeParcelable(result, flags);
        dest.writeInt(addIntegral);
    }

    @Override
    public int describeContents() {
        // Zero declares that nothing needing special handling, such as a file descriptor, is
        // flattened into this parcel.
        return 0;
    }

    /**
     * Used by the Parcel framework to rebuild instances and typed arrays; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<HollandTestResult> CREATOR = new Creator<HollandTestResult>() {
        @Override
        public HollandTestResult createFromParcel(Parcel in) {
            return new HollandTestResult(in);
        }

        @Override
        public HollandTestResult[] newArray(int size) {
            return new HollandTestResult[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getAddIntegral() {
        return addIntegral;
    }

    public void setAddIntegral(int addIntegral) {
        this.addIntegral = addIntegral;
    }

    /**
     * Nested record of one stored result. createtime (a long) and createtimeString are separate
     * fields with separate setters, so updating one does not change the other.
     */
    public static class ResultBean implements Parcelable,Serializable{
        private long createtime;
        private String createtimeString;
        private String holland_score;
        private int id;
        private String result;
        private int status;
        private int total;
        private int type;
        private int user_id;
        private String user_name;

        public ResultBean() {
        }

        public ResultBean(long createtime, String createtimeString, String holland_score, int id,
                          String result, int status, int total, int type, int user_id, String user_name) {
            this.createtime = createtime;
            this.createtimeString = createtimeString;
            this.holland_score = holland_score;
            this.id = id;
            this.result = result;
            this.status = status;
            this.total = total;
            this.type = type;
            this.user_id = user_id;
            this.user_name = user_name;
        }

        /**
         * Mirrors writeToParcel field by field: createtime, createtimeString, holland_score, id,
         * result, status, total, type, user_id, user_name. Adding a field means adding a write and
         * a read at the same position in both methods.
         */
        protected ResultBean(Parcel in) {
            createtime = in.readLong();
            createtimeString = in.readString();
            holland_score = in.readString();
            id = in.readInt();
            result = in.readString();
            status = in.readInt();
            total = in.readInt();
            type = in.readInt();
            user_id = in.readInt();
            user_name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // createtime goes through writeLong and must come back through readLong; reading it as
            // an int would shift every later field.
            dest.writeLong(createtime);
            dest.writeString(createtimeString);
            dest.writeString(holland_score);
            dest.writeInt(id);
            dest.writeString(result);
            dest.writeInt(status);
            dest.writeInt(total);
            dest.writeInt(type);
            dest.writeInt(user_id);
            dest.writeString(user_name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public String getCreatetimeString() {
            return createtimeString;
        }

        public void setCreatetimeString(String createtimeString) {
            this.createtimeString = createtimeString;
        }

        public String getHolland_score() {
            return holland_score;
        }

        public void setHolland_score(String holland_score) {
            this.holland_score = holland_score;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
