package com.melvozo.student.common.status;

/**
 * Text of an order's correlate_status: 1 待支付, 2 待受理, 3 服务中, 4 待确认, 5 待评价, 6 已取消,
 * 7 已完成 (the detail screen shows pay for 1, evaluation for 5, handle time for 5 and 7, delete for
 * 6 and 7).
 */
public class OrderStatusHelper {
    public static String getByStatus(int status) {
        switch (status) {
            case 1:
                return "待支付";
            case 2:
                return "待受理";
            case 3:
                return "服务中";
            case 4:
                return "待确认";
            case 5:
                return "待评价";
            case 6:
                return "已取消";
            case 7:
                return "已完成";
            default:
                return "未知";
        }
    }
}
