/*
 * Mutable holder for one product entry, the item type of SpeciaInfo's online and offline lists. It
 * carries two codes, a name, an integer sale price, a buy count, a purchase flag and two star
 * figures, each behind an unchecked getter and setter pair.
 */
package com.melvozo.student.logic.model;

public class SpeciaService {
    /**
     * The purchase flag is an int here, whereas ServiceProTeacher stores its own as a String;
     * unset, it reads as 0.
     */
    private int is_buy;
    private int buy_count;
    private String goods_code;
    /**
     * Integer price, so fractional amounts cannot be held, unlike the double prices in the other
     * two models.
     */
    private int price_sell;
    private String product_code;
    private String product_name;
    /**
     * star_count and star_lv are independent ints; nothing here derives one from the other or
     * bounds either.
     */
    private int star_count;
    private int star_lv;

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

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

    public int getPrice_sell() {
        return price_sell;
    }

    public void setPrice_sell(int price_sell) {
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
