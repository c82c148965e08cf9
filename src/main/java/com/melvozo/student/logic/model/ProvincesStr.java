/*
 * Supplies a fixed list of top-level regions with no network call: a JSON array kept in a static
 * string is turned into City objects on request. getProvinces hands the whole string to
 * JsonUtils.fromJsonList, so the result comes only from the text baked into the class. The class
 * keeps no other state and needs no setup before use.
 */
package com.melvozo.student.logic.model;

import com.melvozo.student.tools.helper.JsonUtils;

import java.util.List;

public class ProvincesStr {
    /**
     * Holds 31 entries, each an object with the keys area_code, area_name, depth, id, isclose,
     * parent_code, state, status and total. Every entry has depth 1, parent_code "1", state
     * "closed" and zero for isclose, status and total, so all of them sit one level below a common
     * parent coded "1". Entries run in ascending six-digit area_code order, from "110000" with id
     * 1 up to "650000" with id 3392, and ids rise with them without being consecutive (1, 22, 43
     * …). The compiler checks only that this is a Java string, so edits must keep the quotes
     * escaped and the JSON valid by hand.
     */
    private static String provincesJson = "[{\"area_code\":\"110000\",\"area_name\":\"北京市\",\"depth\":1,\"id\":1,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"120000\",\"area_name\":\"天津市\",\"depth\":1,\"id\":22,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"130000\",\"area_name\":\"河北省\",\"depth\":1,\"id\":43,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"140000\",\"area_name\":\"山西省\",\"depth\":1,\"id\":238,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"150000\",\"area_name\":\"内蒙古自治区\",\"depth\":1,\"id\":380,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"210000\",\"area_name\":\"辽宁省\",\"depth\":1,\"id\":501,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"220000\",\"area_name\":\"吉林省\",\"depth\":1,\"id\":629,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"230000\",\"area_name\":\"黑龙江省\",\"depth\":1,\"id\":706,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"310000\",\"area_name\":\"上海市\",\"depth\":1,\"id\":862,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"320000\",\"area_name\":\"江苏省\",\"depth\":1,\"id\":884,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"330000\",\"area_name\":\"浙江省\",\"depth\":1,\"id\":1017,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"340000\",\"area_name\":\"安徽省\",\"depth\":1,\"id\":1130,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"350000\",\"area_name\":\"福建省\",\"depth\":1,\"id\":1270,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"360000\",\"area_name\":\"江西省\",\"depth\":1,\"id\":1374,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"370000\",\"area_name\":\"山东省\",\"depth\":1,\"id\":1496,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"410000\",\"area_name\":\"河南省\",\"depth\":1,\"id\":1671,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"420000\",\"area_name\":\"湖北省\",\"depth\":1,\"id\":1865,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"430000\",\"area_name\":\"湖南省\",\"depth\":1,\"id\":1994,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"440000\",\"area_name\":\"广东省\",\"depth\":1,\"id\":2144,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"450000\",\"area_name\":\"广西壮族自治区\",\"depth\":1,\"id\":2306,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"460000\",\"area_name\":\"海南省\",\"depth\":1,\"id\":2444,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"500000\",\"area_name\":\"重庆市\",\"depth\":1,\"id\":2472,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"510000\",\"area_name\":\"四川省\",\"depth\":1,\"id\":2516,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"520000\",\"area_name\":\"贵州省\",\"depth\":1,\"id\":2737,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"530000\",\"area_name\":\"云南省\",\"depth\":1,\"id\":2836,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"540000\",\"area_name\":\"西藏自治区\",\"depth\":1,\"id\":2985,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"610000\",\"area_name\":\"陕西省\",\"depth\":1,\"id\":3067,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"620000\",\"area_name\":\"甘肃省\",\"depth\":1,\"id\":3195,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"630000\",\"area_name\":\"青海省\",\"depth\":1,\"id\":3307,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"640000\",\"area_name\":\"宁夏回族自治区\",\"depth\":1,\"id\":3360,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0},{\"area_code\":\"650000\",\"area_name\":\"新疆维吾尔自治区\",\"depth\":1,\"id\":3392,\"isclose\":0,\"parent_code\":\"1\",\"state\":\"closed\",\"status\":0,\"total\":0}]";

    /**
     * Parses the whole string again on every call, passing City.class as the element type, so
     * repeated calls repeat the work. The content can change only by editing provincesJson, which
     * has no setter.
     */
    public static List<City> getProvinces() {
        return JsonUtils.fromJsonList(provincesJson.toString(), City.class);
    }


}
