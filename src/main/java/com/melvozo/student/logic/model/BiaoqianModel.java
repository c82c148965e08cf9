/*
 * Holds the expert_name and expert_pic strings, the is_praise int and a list of nested
 * LabelListBean records, and moves all of them through an Android Parcel. writeToParcel writes the
 * four fields in a fixed order, and the protected Parcel constructor reads them back in that same
 * order. The list is handled element by element by LabelListBean's own writeToParcel and Parcel
 * constructor. Both classes point their CREATOR fields at package-private creator classes, and
 * those classes call the protected constructors. A field added on one side of a write/read pair
 * must be added at the same position on the other side.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BiaoqianModel implements Parcelable {

    private String expert_name;
    private String expert_pic;
    private int is_praise;
    /**
     * The constructor and setLabelList store the caller's list by reference, and getLabelList
     * returns that same reference, so a change made through either side is visible through the
     * other.
     */
    private List<LabelListBean> labelList;

    /**
     * Leaves both strings and labelList null and is_praise at 0. writeToParcel can still flatten
     * such an instance, because a Parcel accepts null strings and a null typed list.
     */
    public BiaoqianModel() {
    }

    public BiaoqianModel(String expert_name, String expert_pic, int is_praise, List<LabelListBean> labelList) {
        this.expert_name = expert_name;
        this.expert_pic = expert_pic;
        this.is_praise = is_praise;
        this.labelList = labelList;
    }

    /**
     * Reads two strings, an int and then the typed list, matching writeToParcel exactly. A
     * mismatch would shift every later read and put the wrong bytes into the wrong fields.
     * BiaoqianModelCreator can call this protected constructor because it is in the same package.
     */
    protected BiaoqianModel(Parcel in) {
        expert_name = in.readString();
        expert_pic = in.readString();
        is_praise = in.readInt();
        // createTypedArrayList calls LabelListBean.CREATOR once per element to build an ArrayList,
        // so it must stay paired with writeTypedList in writeToParcel.
        labelList = in.createTypedArrayList(LabelListBean.CREATOR);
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

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expert_name);
        dest.writeString(expert_pic);
        dest.writeInt(is_praise);
        // writeTypedList writes the list size and then calls each element's writeToParcel; this
        // must stay last to match the read order in the Parcel constructor.
        dest.writeTypedList(labelList);
    }

    /**
     * Android finds this public static final field by name when it unmarshals. The bare name
     * Creator resolves to Parcelable.Creator because the class implements Parcelable.
     */
    public static final Creator<BiaoqianModel> CREATOR      = new BiaoqianModelCreator();


    /**
     * Declared static so instances can exist without an enclosing BiaoqianModel, which its Parcel
     * constructor and creator depend on.
     */
    public static class LabelListBean implements Parcelable {
        private long create_time;
        private int creator_id;
        private String creator_name;
        private int id;
        private int label_num;
        private String name;
        private int number;
        private int status;

        public LabelListBean() {
        }

        public LabelListBean(long create_time, int creator_id, String creator_name, int id, int label_num, String name, int number, int status) {
            this.create_time = create_time;
            this.creator_id = creator_id;
            this.creator_name = creator_name;
            this.id = id;
            this.label_num = label_num;
            this.name = name;
            this.number = number;
            this.status = status;
        }

        /**
         * The read order is long, int, String, int, int, String, int, int, and writeToParcel below
         * must keep that same sequence; reading the leading long as an int would misalign all
         * seven fields after it.
         */
        protected LabelListBean(Parcel in) {
            create_time = in.readLong();
            creator_id = in.readInt();
            creator_name = in.readString();
            id = in.readInt();
            label_num = in.readInt();
            name = in.readString();
            number = in.readInt();
            status = in.readInt();
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public int getCreator_id() {
            return creator_id;
        }

        public void setCreator_id(int creator_id) {
            this.creator_id = creator_id;
        }

        public String getCreator_name() {
            return creator_name;
        }

        public void setCreator_name(String creator_name) {
            this.creator_name = creator_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLabel_num() {
            return label_num;
        }

        public void setLabel_num(int label_num) {
            this.label_num = label_num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(create_time);
            dest.writeInt(creator_id);
            dest.writeString(creator_name);
            dest.writeInt(id);
            dest.writeInt(label_num);
            dest.writeString(name);
            dest.writeInt(number);
            dest.writeInt(status);
        }
        /**
         * createTypedArrayList in the outer class's Parcel constructor uses this creator to
         * rebuild each list element.
         */
        public static final Creator<LabelListBean> CREATOR = new BiaoqianModelLabelListBeanCreator();
    }
}
