/*
 * Defines the study-abroad service kinds, each carrying a request code, a Chinese display label
 * and a group number: 0 for whole-journey entries, 1 for domestic services and 2 for overseas
 * services. The static lookups scan values() in declaration order, so the order of the constants
 * matters. getType filters by group. getJsonMap builds a map from group name to a code-to-label
 * map, and it depends on constants of the same group being declared next to each other. The
 * setters change the shared enum constants for every caller in the process.
 */
package com.melvozo.student.logic.activity.abroad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 留学服务类型
 *
 */
public enum AbroadGoodsType {
    /**
     * NONE has the code "", so getByCode("") returns NONE and getValueByCode("") returns its
     * label.
     */
    NONE("","所有服务", 0),

    //留学全程服务==============
    all_service("ALL_SERVICE","境内外全程服务", 0),

    //境内服务
    domestic_all_service("DOMESTIC_ALL_SERVICE","境内全程服务", 1),
    study_planning("STUDY_PLANNING","留学规划", 1),
    background_ascension ("BACKGROUND_ASCENSION","背景提升", 1),
    offer_apply ("OFFER_APPLY","offer申请", 1),
    language_pass ("LANGUAGE_PASS","语言过关", 1),
    material_instruments ("MATERIAL_INSTRUMENTS","文书材料", 1),
    visa_processing ("VISA_PROCESSING","签证办理", 1),
    ticket_reservation ("TICKET_RESERVATION","机票预订", 1),
    abroad_financial ("ABROAD_FINANCIAL","留学金融", 1),


    //境外服务
    overseas_all_service ("OVERSEAS_ALL_SERVICE","境外全程服务", 2),
    airport_pickup ("AIRPORT_PICKUP","落地接机", 2),
    arranging_hotel ("ARRANGING_HOTEL","住宿安排", 2),
    medical_insurance ("MEDICAL_INSURANCE","医疗保险", 2),
    phone_bank ("PHONE_BANK","银行手机", 2),
    monthly_bus_pass ("MONTHLY_BUS_PASS","公交月票", 2),
    academic_supervision ("ACADEMIC_SUPERVISION","学业监督", 2),
    change_school_major ("CHANGE_SCHOOL_MAJOR","转校转专业", 2),
    overseas_employment ("OVERSEAS_EMPLOYMENT","境外就业", 2)
    ;

    private String code;
    private String value;
    private int type;

    AbroadGoodsType(String code,String value,int type) {
        this.code=code;
        this.value = value;
        this.type=type;
    }

    /**
     * Returns the label of the first constant whose code equals the argument. It returns "" when
     * nothing matches, including for a null argument, since equals(null) is false.
     */
    public static String getValueByCode(String code){
        for (AbroadGoodsType abroadGoodsType: AbroadGoodsType.values()) {
            if(abroadGoodsType.getCode().equals(code)){
                return abroadGoodsType.getValue();
            }
        }
        return "";
    }

    /**
     * Returns null when no code matches, so callers must check the result before using it.
     */
    public static AbroadGoodsType getByCode(String code){
        for (AbroadGoodsType abroadGoodsType: AbroadGoodsType.values()) {
            if(abroadGoodsType.getCode().equals(code)){
                return abroadGoodsType;
            }
        }
        return null;
    }

    /**
     * 获取对应类型的留学服务
     *
     * @param isDomestic 1-境内 其他-境外
     */
    public static List<AbroadGoodsType> getType(String isDomestic) {
        //type 类型 0 所有 1 境内 2 境外
        List<AbroadGoodsType> list = new ArrayList<>();
        // Any value other than "1", including null, takes the overseas branch. Both branches also
        // include the group-0 entries.
        if ("1".equals(isDomestic)) {//境内
            for (AbroadGoodsType abroadGoodsType: AbroadGoodsType.values()) {
                int type = abroadGoodsType.getType();
                if(type==0||type==1){
                    list.add(abroadGoodsType);
                }
            }
        }else {//境外
            for (AbroadGoodsType abroadGoodsType: AbroadGoodsType.values()) {
                int type = abroadGoodsType.getType();
                if(type==0||type==2){
                    list.add(abroadGoodsType);
                }
            }
        }
        return list;
    }

    /**
     * Starts a new inner map each time the group changes between neighbouring constants.
     * currentType starts at 1, so the first constant (NONE, group 0) stores an empty map under the
     * group-1 name. That empty map is replaced once the real group-1 run ends at
     * overseas_all_service. The final run, group 2, is stored after the loop ends.
     */
    public static Map<String, Map<String, String>>  getJsonMap() {
        Map<String, Map<String, String>> allMap=new HashMap<String, Map<String, String>>();
        Map<String, String>  oneMap=new HashMap<String, String>();
        int currentType=1;
        for (AbroadGoodsType abroadGoodsType : AbroadGoodsType.values()) {
            int type=abroadGoodsType.getType();
            if(type!=currentType){
                allMap.put(getTypeName(currentType),oneMap);
                oneMap=new HashMap<String, String>();

            }
            oneMap.put(abroadGoodsType.getCode(),abroadGoodsType.getValue());
            currentType=type;
        }
        // Without this put, the last group's map, the overseas services, would be lost.
        allMap.put(getTypeName(currentType),oneMap);
        return allMap;
    }

    /**
     * Any type other than 0, 1 or 2 yields "".
     */
    public static String getTypeName(int type){
        String typeName="";
        switch (type){
            case 0:
                typeName="全程服务";
                break;
            case 1:
                typeName="境内服务";
                break;
            case 2:
                typeName="境外服务";
                break;
        }
        return typeName;
    }

    public String getCode() {
        return code;
    }

    /**
     * This mutates a singleton constant, so getByCode and getValueByCode results change for every
     * caller.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints the grouped map so its shape can be checked by eye.
     */
    public static void main(String[] args) {
        System.out.println(getJsonMap().toString());
    }
}
