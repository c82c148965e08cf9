/*
 * Pairs one summary object with a list of label entries and carries both through Android Parcels.
 * writeToParcel writes text with writeParcelable and then the list with writeTypedList. The Parcel
 * constructor reads them back in that order, using TextBean's class loader and
 * LabelListBean.CREATOR. Each nested class flattens its own four fields in a fixed order, so the
 * outer parcel holds the text bean's class name and fields, followed by a counted run of label
 * records.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PinglunModel implements Parcelable {
    private TextBean text;
    private List<LabelListBean> labelList;

    public PinglunModel() {
    }

    /**
     * Stores both references as given; the list is not copied.
     */
    public PinglunModel(TextBean text, List<LabelListBean> labelList) {
        this.text = text;
        this.labelList = labelList;
    }

    protected PinglunModel(Parcel in) {
        // readParcelable locates TextBean from the class name that writeParcelable stored,
        // resolving it through TextBean's class loader. A null text written on one side comes back
        // as null.
        text = in.readParcelable(TextBean.class.getClassLoader());
        // createTypedArrayList builds each element through LabelListBean.CREATOR and returns null
        // when a null list was written, so labelList may be null after unparcelling.
        labelList = in.createTypedArrayList(LabelListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the incoming flags on, so TextBean sees the same write flags that the outer call
        // received.
        dest.writeParcelable(text, flags);
        // writeTypedList writes the size first (-1 for a null list), then each element. It must
        // stay after the text write to match the read order.
        dest.writeTypedList(labelList);
    }

    public static final Creator<PinglunModel> CREATOR = new Creator<PinglunModel>() {
        @Override
        public PinglunModel createFromParcel(Parcel in) {
            return new PinglunModel(in);
        }

        @Override
        public PinglunModel[] newArray(int size) {
            return new PinglunModel[size];
        }
    };

    public TextBean getText() {
        return text;
    }

    public void setText(TextBean text) {
        this.text = text;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }

    /**
     * Four scalar fields, written and read as double, int, int, String.
     */
    public static class TextBean implements Parcelable {
        private double average;
        private int good_num;
        private int order_num;
        private String scale;

        public TextBean() {
        }

        public TextBean(double average, int good_num, int order_num, String scale) {
            this.average = average;
            this.good_num = good_num;
            this.order_num = order_num;
            this.scale = scale;
        }

        /**
         * The order here must match writeToParcel below exactly, because the outer parcel
         * continues straight after these four values with the label list.
         */
        protected TextBean(Parcel in) {
            average = in.readDouble();
            good_num = in.readInt();
            order_num = in.readInt();
            scale = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(average);
            dest.writeInt(good_num);
            dest.writeInt(order_num);
            dest.writeString(scale);
        }

        /**
         * Required by readParcelable in the outer constructor, which looks up CREATOR on the class
         * it loads by name.
         */
        public static final Creator<TextBean> CREATOR = new Creator<TextBean>() {
            @Override
            public TextBean createFromParcel(Parcel in) {
                return new TextBean(in);
            }

            @Override
            public TextBean[] newArray(int size) {
                return new TextBean[size];
            }
        };

        public double getAverage() {
            return average;
        }

        public void setAverage(double average) {
            this.average = average;
        }

        public int getGood_num() {
            return good_num;
        }

        public void setGood_num(int good_num) {
            this.good_num = good_num;
        }

        public int getOrder_num() {
            return order_num;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }
    }


    /**
     * One label entry made of two int ids, a name String and an int count, written and read in the
     * order int, int, String, int.
     */
    public static class LabelListBean implements Parcelable {
        private int evaluate_id;
        private int label_id;
        private String label_name;
        private int label_num;


        public LabelListBean() {
        }

        public LabelListBean(int evaluate_id, int label_id, String label_name, int label_num) {
            this.evaluate_id = evaluate_id;
            this.label_id = label_id;
            this.label_name = label_name;
            this.label_num = label_num;
        }

        /**
         * Mirrors writeToParcel. createTypedArrayList calls this through CREATOR once for each
         * non-null element.
         */
        protected LabelListBean(Parcel in) {
            evaluate_id = in.readInt();
            label_id = in.readInt();
            label_name = in.readString();
            label_num = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(evaluate_id);
            dest.writeInt(label_id);
            dest.writeString(label_name);
            dest.writeInt(label_num);
        }

        /**
         * Passed directly to createTypedArrayList, so reading the list back needs no class loader
         * and no stored class names.
         */
        public static final Creator<LabelListBean> CREATOR = new Creator<LabelListBean>() {
            @Override
            public LabelListBean createFromParcel(Parcel in) {
                return new LabelListBean(in);
            }

            @Override
            public LabelListBean[] newArray(int size) {
                return new LabelListBean[size];
            }
        };

        public int getEvaluate_id() {
            return evaluate_id;
        }

        public void setEvaluate_id(int evaluate_id) {
            this.evaluate_id = evaluate_id;
        }

        public int getLabel_id() {
            return label_id;
        }

        public void setLabel_id(int label_id) {
            this.label_id = label_id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public int getLabel_num() {
            return label_num;
        }

        public void setLabel_num(int label_num) {
            this.label_num = label_num;
        }
    }
}
