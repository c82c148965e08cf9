/*
 * Plain, non-Parcelable holder of a goods_code string and a boolean isBuy, read through isBuy()
 * and written through setIsBuy().
 */
package com.melvozo.student.logic.model;

public class WishTable {

    private String goods_code;
    private boolean isBuy;

    public boolean isBuy() {
        return isBuy;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }
}
