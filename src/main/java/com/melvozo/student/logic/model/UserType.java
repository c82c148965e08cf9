/*
 * Maps three user categories to numeric codes and Chinese labels. It offers lookups from code to
 * label, from code to the code itself, and a full map from code to label.
 */
package com.melvozo.student.logic.model;

import java.util.HashMap;

public enum UserType {
    normal(1,"普通用户"),
    vip(2,"会员"),
    test(3,"测试");
    public int code;
    public String type;

    UserType(Integer code, String type) {
        this.code = code;
        this.type = type;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Changing code on a constant changes it for the whole process, so later lookups match the new
     * value.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Scans values() in declaration order. getCode returns an Integer, which unboxes for the ==
     * test against the int, so the numbers are compared. A code with no match, such as 4, gives an
     * empty string.
     */
    public static String getTypeName(int code){
        for(UserType type:UserType.values()){
            if(type.getCode()==code){
                return type.getType();
            }
        }
        return "";

    }

    /**
     * Returns the code itself when a constant has it, so 2 gives 2, and returns -1 when none does.
     */
    public static int getCodeValue(int code){
        for(UserType type:UserType.values()){
            if(type.getCode()==code){
                return type.getCode();
            }
        }
        return -1;
    }

    public static HashMap<Integer,String> getJsonMap(){
        HashMap<Integer,String> stageMap = new HashMap<>();
        for(UserType type:UserType.values()){
            stageMap.put(type.getCode(),type.getType());
        }
        return stageMap;
    }
}
