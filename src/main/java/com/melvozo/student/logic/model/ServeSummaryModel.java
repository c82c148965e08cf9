/*
 * Models a purchase summary: an int is_buy, a nested ServiceBean describing a product, and a
 * display text, serviceText. The outer class and ServiceBean are both Parcelable: the outer
 * writeToParcel hands the bean to writeParcelable, and the Parcel constructor reads it back with
 * ServiceBean's class loader so that its CREATOR can be found. Each class reads its fields in the
 * same order it writes them.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ServeSummaryModel implements Parcelable {


    public ServeSummaryModel() {
    }

    /**
     * Stores service as passed, so the caller and this object share the same ServiceBean instance.
     */
    public ServeSummaryModel(int is_buy, ServiceBean service, String serviceText) {
        this.is_buy = is_buy;
        this.service = service;
        this.serviceText = serviceText;
    }

    protected ServeSummaryModel(Parcel in) {
        is_buy = in.readInt();
        // The class loader lets readParcelable locate ServiceBean.CREATOR; a null service written
        // by writeParcelable comes back as null.
        service = in.readParcelable(ServiceBean.class.getClassLoader());
        serviceText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(is_buy);
        dest.writeParcelable(service, flags);
        dest.writeString(serviceText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServeSummaryModel> CREATOR = new Creator<ServeSummaryModel>() {
        @Override
        public ServeSummaryModel createFromParcel(Parcel in) {
            return new ServeSummaryModel(in);
        }

        @Override
        public ServeSummaryModel[] newArray(int size) {
            return new ServeSummaryModel[size];
        }
    };

    /**
     * An int rather than a boolean, parcelled with writeInt, so any value the caller sets comes
     * back unchanged.
     */
    private int is_buy;
    private ServiceBean service;
    private String serviceText;

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public ServiceBean getService() {
        return service;
    }

    public void setService(ServiceBean service) {
        this.service = service;
    }

    public String getServiceText() {
        return serviceText;
    }

    public void setServiceText(String serviceText) {
        this.serviceText = serviceText;
    }

    /**
     * Product details: a sales count, two codes, a name, a double price and two star values, each
     * parcelled field by field.
     */
    public static class ServiceBean implements Parcelable {

        private int buy_count;
        private String goods_code;
        private double price_sell;
        private String product_code;
        private String product_name;
        private int star_count;
        private int star_lv;

        public ServiceBean() {
        }

        /**
         * Sets all seven fields in the order in which they are later parcelled.
         */
        public ServiceBean(int buy_count, String goods_code, double price_sell, String product_code, String product_name, int star_count, int star_lv) {
            this.buy_count = buy_count;
            this.goods_code = goods_code;
            this.price_sell = price_sell;
            this.product_code = product_code;
            this.product_name = product_name;
            this.star_count = star_count;
            this.star_lv = star_lv;
        }

        /**
         * The order must match writeToParcel: buy_count, goods_code, price_sell, product_code,
         * product_name, star_count, star_lv.
         */
        protected ServiceBean(Parcel in) {
            buy_count = in.readInt();
            goods_code = in.readString();
            price_sell = in.readDouble();
            product_code = in.readString();
            product_name = in.readString();
            star_count = in.readInt();
            star_lv = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(buy_count);
            dest.writeString(goods_code);
            // The price goes through writeDouble and readDouble, so it keeps its exact double
            // value across the parcel.
            dest.writeDouble(price_sell);
            dest.writeString(product_code);
            dest.writeString(product_name);
            dest.writeInt(star_count);
            dest.writeInt(star_lv);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ServiceBean> CREATOR = new Creator<ServiceBean>() {
            @Override
            public ServiceBean createFromParcel(Parcel in) {
                return new ServiceBean(in);
            }

            @Override
            public ServiceBean[] newArray(int size) {
                return new ServiceBean[size];
            }
        };

        public int getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(int buy_count) {
            this.buy_count = buy_count;
        }

        public String getGoods_code() {
            return goods_code;
        }

        public void setGoods_code(String goods_code) {
            this.goods_code = goods_code;
        }

        public double getPrice_sell() {
            return price_sell;
        }

        public void setPrice_sell(double price_sell) {
            this.price_sell = price_sell;
        }

        public String getProduct_code() {
            return product_code;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public int getStar_count() {
            return star_count;
        }

        public void setStar_count(int star_count) {
            this.star_count = star_count;
        }

        public int getStar_lv() {
            return star_lv;
        }

        public void setStar_lv(int star_lv) {
            this.star_lv = star_lv;
        }
    }
}
