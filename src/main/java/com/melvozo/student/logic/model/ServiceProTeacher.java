/*
 * Plain mutable holder for one offered item: a code, a title, a detail page, a sale price, a pay
 * count and a purchase flag. Each field is read and written only through its own getter and setter
 * pair, with no checks.
 */
package com.melvozo.student.logic.model;

public class ServiceProTeacher {
    private String code;
    private String detail_page;
    /**
     * The purchase flag is a String here, and is returned exactly as set, null until assigned.
     */
    private String isBuy;
    private int payCount;
    /**
     * This price is a double, while SpeciaService keeps its price_sell as an int.
     */
    private double price_sell;
    private String title;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDetail_page() {
        return detail_page;
    }

    public void setDetail_page(String detail_page) {
        this.detail_page = detail_page;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public int getPayCount() {
        return payCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public double getPrice_sell() {
        return price_sell;
    }

    public void setPrice_sell(double price_sell) {
        this.price_sell = price_sell;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
