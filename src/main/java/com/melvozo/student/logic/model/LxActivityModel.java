/*
 * Holds one activity page's data (a description, an image URL, a count and a list of goods
 * entries) and lets Android pass it between components as a Parcelable. Each class writes its
 * fields to a Parcel in one fixed sequence and reads them back in that same sequence through a
 * protected Parcel constructor that its static CREATOR calls. The goods list is nested: the outer
 * writeToParcel hands each GoodsListBean to that bean's own writeToParcel, and the outer Parcel
 * constructor rebuilds the beans through GoodsListBean.CREATOR. Apart from parceling, both classes
 * are mutable holders whose getters and setters store and return values unchanged.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 *
 * 活动页面实体类
 */

public class LxActivityModel implements Parcelable {
    private String describe;//描述
    /**
     * Kept as its own value, not computed from goodsList, and nothing here keeps the two equal, so
     * a list of 3 beans can sit beside a count of 10 if that is what was set.
     */
    private int goodsListCount;//总数量
    private String img;//描述图类型URL
    /**
     * Holds whatever list reference the constructor or setter receives and may be null; a null
     * list comes back as null after parceling, because writeTypedList marks it and
     * createTypedArrayList returns null for that mark.
     */
    private List<GoodsListBean> goodsList;

    /**
     * Android looks up this static field by the exact name CREATOR when unparceling, so renaming
     * or removing it makes reading an LxActivityModel from a Parcel fail at runtime.
     */
    public static final Creator<LxActivityModel> CREATOR = new Creator<LxActivityModel>() {
        @Override
        public LxActivityModel createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which does all the field reading.
            return new LxActivityModel(in);
        }

        @Override
        public LxActivityModel[] newArray(int size) {
            // Returns an array of the requested length with every slot null, for the framework to
            // fill.
            return new LxActivityModel[size];
        }
    };

    /**
     * Leaves both strings and the list null and the count 0, for code that fills the object
     * through setters.
     */
    public LxActivityModel() {
    }

    public LxActivityModel(String describe, int goodsListCount, String img, List<GoodsListBean> goodsList) {
        this.describe = describe;
        this.goodsListCount = goodsListCount;
        this.img = img;
        this.goodsList = goodsList;
    }

    /**
     * Reads must follow exactly the sequence writeToParcel uses (string, int, string, typed list)
     * because a Parcel carries no field names; reading a String where an int was written shifts
     * every later value.
     */
    protected LxActivityModel(Parcel in) {
        describe = in.readString();
        goodsListCount = in.readInt();
        img = in.readString();
        // Rebuilds each element through GoodsListBean.CREATOR, so this depends on GoodsListBean
        // reading back precisely what its own writeToParcel wrote.
        goodsList = in.createTypedArrayList(GoodsListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(describe);
        dest.writeInt(goodsListCount);
        dest.writeString(img);
        // Writes the element count first and then each bean through its writeToParcel, so each
        // list entry adds all 23 of its fields to the parcel.
        dest.writeTypedList(goodsList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getGoodsListCount() {
        return goodsListCount;
    }

    public void setGoodsListCount(int goodsListCount) {
        this.goodsListCount = goodsListCount;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this model's
     * contents, and goodsListCount is not updated along with it.
     */
    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Describes one goods entry in the activity; it is parceled on its own and also as an element
     * of the enclosing goodsList.
     */
    public static class GoodsListBean implements Parcelable {

        private String abroadGoodsName;
        private int adviser_id;
        private String adviser_name;
        private double average_evaluate_score;
        private String code;
        private int complete_order_num;
        /**
         * Kept as a long and moved with readLong and writeLong; changing its type means changing
         * both calls, since a mismatched read would also misalign every field after it.
         */
        private long create_time;
        private int evaluate_num;
        private int goods_relate_id;
        private int integral_max;
        private int item_id;
        private String item_pic;
        private int part_activity;
        /**
         * price_origin and price_ratio are ints while price_sell and promote_price are doubles,
         * and each type is mirrored by matching readInt/readDouble and writeInt/writeDouble calls
         * below.
         */
        private int price_origin;
        private int price_ratio;
        private double price_sell;
        private String product_code;
        private String product_name;
        private double promote_price;
        private int show_order;
        private int status;
        private String title;
        private String type;

        /**
         * Used by the outer model's createTypedArrayList as well as when a bean is parceled
         * directly.
         */
        public static final Parcelable.Creator<GoodsListBean> CREATOR = new Parcelable.Creator<GoodsListBean>() {
            @Override
            public GoodsListBean createFromParcel(Parcel in) {
                // Hands the Parcel to the protected constructor, which reads all 23 values.
                return new GoodsListBean(in);
            }

            @Override
            public GoodsListBean[] newArray(int size) {
                return new GoodsListBean[size];
            }
        };

        public GoodsListBean() {
        }

        /**
         * Assigns all 23 fields in the same order they go to a Parcel. Arguments are positional,
         * so swapping two int arguments such as item_id and goods_relate_id compiles but stores
         * the wrong values.
         */
        public GoodsListBean(String abroadGoodsName, int adviser_id, String adviser_name, double average_evaluate_score, String code, int complete_order_num, long create_time, int evaluate_num, int goods_relate_id, int integral_max, int item_id, String item_pic, int part_activity, int price_origin, int price_ratio, double price_sell, String product_code, String product_name, double promote_price, int show_order, int status, String title, String type) {
            this.abroadGoodsName = abroadGoodsName;
            this.adviser_id = adviser_id;
            this.adviser_name = adviser_name;
            this.average_evaluate_score = average_evaluate_score;
            this.code = code;
            this.complete_order_num = complete_order_num;
            this.create_time = create_time;
            this.evaluate_num = evaluate_num;
            this.goods_relate_id = goods_relate_id;
            this.integral_max = integral_max;
            this.item_id = item_id;
            this.item_pic = item_pic;
            this.part_activity = part_activity;
            this.price_origin = price_origin;
            this.price_ratio = price_ratio;
            this.price_sell = price_sell;
            this.product_code = product_code;
            this.product_name = product_name;
            this.promote_price = promote_price;
            this.show_order = show_order;
            this.status = status;
            this.title = title;
            this.type = type;
        }

        /**
         * Reads the 23 values in the order writeToParcel writes them, with strings, ints, one long
         * and three doubles interleaved exactly as written; any change has to be made identically
         * in both methods.
         */
        protected GoodsListBean(Parcel in) {
            abroadGoodsName = in.readString();
            adviser_id = in.readInt();
            adviser_name = in.readString();
            average_evaluate_score = in.readDouble();
            code = in.readString();
            complete_order_num = in.readInt();
            create_time = in.readLong();
            evaluate_num = in.readInt();
            goods_relate_id = in.readInt();
            integral_max = in.readInt();
            item_id = in.readInt();
            item_pic = in.readString();
            part_activity = in.readInt();
            price_origin = in.readInt();
            price_ratio = in.readInt();
            price_sell = in.readDouble();
            product_code = in.readString();
            product_name = in.readString();
            promote_price = in.readDouble();
            show_order = in.readInt();
            status = in.readInt();
            title = in.readString();
            type = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(abroadGoodsName);
            dest.writeInt(adviser_id);
            dest.writeString(adviser_name);
            dest.writeDouble(average_evaluate_score);
            dest.writeString(code);
            dest.writeInt(complete_order_num);
            dest.writeLong(create_time);
            dest.writeInt(evaluate_num);
            dest.writeInt(goods_relate_id);
            dest.writeInt(integral_max);
            dest.writeInt(item_id);
            dest.writeString(item_pic);
            dest.writeInt(part_activity);
            dest.writeInt(price_origin);
            dest.writeInt(price_ratio);
            dest.writeDouble(price_sell);
            dest.writeString(product_code);
            dest.writeString(product_name);
            dest.writeDouble(promote_price);
            dest.writeInt(show_order);
            dest.writeInt(status);
            dest.writeString(title);
            dest.writeString(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getAbroadGoodsName() {
            return abroadGoodsName;
        }

        public void setAbroadGoodsName(String abroadGoodsName) {
            this.abroadGoodsName = abroadGoodsName;
        }

        public int getAdviser_id() {
            return adviser_id;
        }

        public void setAdviser_id(int adviser_id) {
            this.adviser_id = adviser_id;
        }

        public String getAdviser_name() {
            return adviser_name;
        }

        public void setAdviser_name(String adviser_name) {
            this.adviser_name = adviser_name;
        }

        public double getAverage_evaluate_score() {
            return average_evaluate_score;
        }

        public void setAverage_evaluate_score(double average_evaluate_score) {
            this.average_evaluate_score = average_evaluate_score;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getComplete_order_num() {
            return complete_order_num;
        }

        public void setComplete_order_num(int complete_order_num) {
            this.complete_order_num = complete_order_num;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public int getEvaluate_num() {
            return evaluate_num;
        }

        public void setEvaluate_num(int evaluate_num) {
            this.evaluate_num = evaluate_num;
        }

        public int getGoods_relate_id() {
            return goods_relate_id;
        }

        public void setGoods_relate_id(int goods_relate_id) {
            this.goods_relate_id = goods_relate_id;
        }

        public int getIntegral_max() {
            return integral_max;
        }

        public void setIntegral_max(int integral_max) {
            this.integral_max = integral_max;
        }

        public int getItem_id() {
            return item_id;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public String getItem_pic() {
            return item_pic;
        }

        public void setItem_pic(String item_pic) {
            this.item_pic = item_pic;
        }

        public int getPart_activity() {
            return part_activity;
        }

        public void setPart_activity(int part_activity) {
            this.part_activity = part_activity;
        }

        public int getPrice_origin() {
            return price_origin;
        }

        public void setPrice_origin(int price_origin) {
            this.price_origin = price_origin;
        }

        public int getPrice_ratio() {
            return price_ratio;
        }

        public void setPrice_ratio(int price_ratio) {
            this.price_ratio = price_ratio;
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

        public double getPromote_price() {
            return promote_price;
        }

        public void setPromote_price(double promote_price) {
            this.promote_price = promote_price;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        /**
         * Setters do no validation: any string, null included, is stored and later parceled as it
         * is.
         */
        public void setType(String type) {
            this.type = type;
        }
    }
}
