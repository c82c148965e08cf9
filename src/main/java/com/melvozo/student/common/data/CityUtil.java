package com.melvozo.student.common.data;

import android.text.TextUtils;

import com.melvozo.student.logic.model.City;
import com.melvozo.student.logic.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The provinces a school may stand in, as City rows (area_code = the province's 6-digit code,
 * area_name its name). Given a user, the user's own province comes first. A new list each call,
 * so callers may add rows to it.
 */
public class CityUtil {

    private static final String[][] PROVINCES = {
            {"110000", "北京"}, {"120000", "天津"}, {"130000", "河北"}, {"140000", "山西"},
            {"150000", "内蒙古"}, {"210000", "辽宁"}, {"220000", "吉林"}, {"230000", "黑龙江"},
            {"310000", "上海"}, {"320000", "江苏"}, {"330000", "浙江"}, {"340000", "安徽"},
            {"350000", "福建"}, {"360000", "江西"}, {"370000", "山东"}, {"410000", "河南"},
            {"420000", "湖北"}, {"430000", "湖南"}, {"440000", "广东"}, {"450000", "广西"},
            {"460000", "海南"}, {"500000", "重庆"}, {"510000", "四川"}, {"520000", "贵州"},
            {"530000", "云南"}, {"540000", "西藏"}, {"610000", "陕西"}, {"620000", "甘肃"},
            {"630000", "青海"}, {"640000", "宁夏"}, {"650000", "新疆"}};

    public static List<City> getCitys(User user) {
        List<City> list = new ArrayList<>();
        String own = user == null ? null : user.getProvince();
        for (String[] p : PROVINCES) {
            City city = new City(p[0], p[1]);
            if (!TextUtils.isEmpty(own) && own.equals(p[0])) {
                list.add(0, city);
            } else {
                list.add(city);
            }
        }
        return list;
    }
}
