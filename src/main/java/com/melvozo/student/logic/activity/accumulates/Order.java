package com.melvozo.student.logic.activity.accumulates;

/**
 * A paid order of the student, as listed on the my-orders screen. pay_time is in milliseconds;
 * start_time is the text "null" when the order has no validity period.
 */
public class Order {
    private String goods_name;
    private long pay_time;
    private double pay_price;
    private String start_time;
    private String end_time;

    public String getGoods_name() {
        return goods_name;
    }

    public long getPay_time() {
        return pay_time;
    }

    public double getPay_price() {
        return pay_price;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
