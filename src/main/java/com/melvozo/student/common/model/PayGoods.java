/*
 * Carries an order number, goods name, payment channel and paid flag across Parcel boundaries. Two
 * getters replace empty values with defaults: a null or empty name reads as "", and a null or
 * empty channel reads as "app". The order number is returned as stored. The raw fields are
 * parcelled, so an unset channel is still null after a round trip and still reads as "app".
 */
package com.melvozo.student.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PayGoods implements Parcelable {

    /**
     * 订单号
     */
    private String goodsId = null;

    /**
     * 商品名称
     */
    private String goodsName;

    public String getGoodsName() {
        // TextUtils.isEmpty treats both null and "" as empty, so callers never get null here.
        return TextUtils.isEmpty(goodsName) ? "" : goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * 支付方式
     */
    private String channel = null;

    public static final Creator<PayGoods> CREATOR = new PayGoodsCreator();

    public PayGoods() {}

    /**
     * The read order (goodsId, channel, goodsName, paid) must stay in step with writeToParcel.
     */
    protected PayGoods(Parcel in) {
        this.goodsId = in.readString();
        this.channel = in.readString();
        this.goodsName = in.readString();
        this.paid = in.readByte() != 0;
    }

    private boolean paid = false;

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /**
     * 获取 订单号
     *
     * @return goodsId 返回 订单号
     */
    public String getGoodsId() {
        return goodsId;
    }

    /**
     * 设置订单号
     *
     * @param goodsId 设置订单号
     */
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * 获取 支付方式
     *
     * @return channel 返回 支付方式
     */
    public String getChannel() {
        // Falls back to "app" for null or "". For example, after setChannel("") this returns
        // "app", but the field itself still holds "".
        return TextUtils.isEmpty(channel) ? "app" : channel;
    }

    /**
     * 设置支付方式
     *
     * @param channel 设置支付方式
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsId);
        dest.writeString(this.channel);
        dest.writeString(this.goodsName);
        // The boolean goes out as one byte, 1 or 0. The constructor reads any non-zero byte as
        // true.
        dest.writeByte(this.paid ? (byte) 1 : (byte) 0);
    }
}
