/*
 * Holds a flat set of values for one card record: two strings, four long fields with time in their
 * names and ten int fields, each with a plain getter and setter. It declares no constructor, so it
 * is built with the implicit no-argument one and filled field by field. Any field never set stays
 * null or 0. It does not implement Parcelable, so it cannot be put into an Intent or Bundle as
 * one.
 */
package com.melvozo.student.logic.model;

public class FillCardInfo {
    private String card_num;
    private String card_pwd;
    private int card_sn;
    /**
     * deal_time, end_time, start_time and use_time are long while the other numbers are int. Keep
     * them long, since values above Integer.MAX_VALUE would not fit in an int.
     */
    private long deal_time;
    private long end_time;
    private int goods_id;
    private int id;
    private int print_status;
    private long start_time;
    private int status_pay;
    private int status_use;
    private int stu_id;
    /**
     * type, status_pay, status_use and print_status are bare ints with no range checks, so any
     * value a caller sets is kept as it is.
     */
    private int type;
    private long use_time;
    private int user_id;
    private int year;

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getCard_pwd() {
        return card_pwd;
    }

    public void setCard_pwd(String card_pwd) {
        this.card_pwd = card_pwd;
    }

    public int getCard_sn() {
        return card_sn;
    }

    public void setCard_sn(int card_sn) {
        this.card_sn = card_sn;
    }

    public long getDeal_time() {
        return deal_time;
    }

    public void setDeal_time(long deal_time) {
        this.deal_time = deal_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrint_status() {
        return print_status;
    }

    public void setPrint_status(int print_status) {
        this.print_status = print_status;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public int getStatus_pay() {
        return status_pay;
    }

    public void setStatus_pay(int status_pay) {
        this.status_pay = status_pay;
    }

    public int getStatus_use() {
        return status_use;
    }

    public void setStatus_use(int status_use) {
        this.status_use = status_use;
    }

    public int getStu_id() {
        return stu_id;
    }

    public void setStu_id(int stu_id) {
        this.stu_id = stu_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUse_time() {
        return use_time;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
