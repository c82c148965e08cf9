/*
 * Holds one item record as a flat set of fields and moves it between Android components as a
 * Parcelable. Values enter through the all-field constructor or the setters and leave through the
 * getters. An instance crosses an Intent or process boundary by writeToParcel on the sending side
 * and the Parcel constructor, reached through CREATOR, on the receiving side. Those two methods
 * must visit all 23 fields in the same order with matching types, because a Parcel stores values
 * by position with no field names.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LxServerModel implements Parcelable {

    /**
     * Declaration order here happens to match the parcel order. The wire layout is set by the
     * Parcel constructor and writeToParcel, not by this list. String fields may be null:
     * writeString records a null and readString gives null back.
     */
    private String abroadGoodsName;
    private int adviser_id;
    private String adviser_name;
    private double average_evaluate_score;
    private String code;
    private int complete_order_num;
    /**
     * The only long field, so it is paired with writeLong and readLong. Reading it with readInt
     * would leave four bytes unread and shift every later field, so evaluate_num and the fields
     * after it would receive wrong values.
     */
    private long create_time;
    private int evaluate_num;
    private int goods_relate_id;
    private int integral_max;
    private int item_id;
    private String item_pic;
    /**
     * price_origin and price_ratio are ints, while price_sell and promote_price are doubles.
     * Changing one of these types means changing both its read call and its write call in the
     * parcel methods.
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
     * Read and written last in both parcel methods. A new field can therefore be appended after it
     * on both sides without moving any earlier value.
     */
    private int part_activity;

    public int getPart_activity() {
        return part_activity;
    }

    public void setPart_activity(int part_activity) {
        this.part_activity = part_activity;
    }


    /**
     * Leaves numeric fields at zero and strings null until setters fill them.
     */
    public LxServerModel() {
    }

    /**
     * Stores every argument as given, with no checks. Several adjacent int parameters, such as
     * goods_relate_id, integral_max and item_id, can be swapped by a caller without a compile
     * error.
     */
    public LxServerModel(String abroadGoodsName, int adviser_id, String adviser_name, double average_evaluate_score, String code, int complete_order_num, long create_time, int evaluate_num, int goods_relate_id, int integral_max, int item_id, String item_pic, int price_origin, int price_ratio, double price_sell, String product_code, String product_name, double promote_price, int show_order, int status, String title, String type, int part_activity) {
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
        this.part_activity = part_activity;
    }


    /**
     * Rebuilds an instance by reading values in exactly the sequence writeToParcel wrote them:
     * string, int, string, double and so on. It is reached through CREATOR.createFromParcel. Any
     * added, removed or reordered read must be mirrored in writeToParcel, or every later field is
     * filled from the wrong bytes.
     */
    protected LxServerModel(Parcel in) {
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
        part_activity = in.readInt();
    }

    /**
     * Writes each field positionally, in the order the Parcel constructor reads it back. The flags
     * argument is not consulted, so the output is the same whatever flags are passed.
     */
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
        dest.writeInt(part_activity);
    }

    /**
     * Zero declares that the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its exact name, CREATOR, when unparceling, so it must stay
     * public, static, final and keep that name.
     */
    public static final Creator<LxServerModel> CREATOR = new Creator<LxServerModel>() {
        @Override
        public LxServerModel createFromParcel(Parcel in) {
            return new LxServerModel(in);
        }

        @Override
        public LxServerModel[] newArray(int size) {
            return new LxServerModel[size];
        }
    };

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

    public void setType(String type) {
        this.type = type;
    }
}
