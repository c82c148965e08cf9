/*
 * Pairs each of five continent names with the view id that selects it, and looks a value up by its
 * name.
 */
package com.melvozo.student.logic.activity.user;

import androidx.annotation.IdRes;

import com.melvozo.student.R;

public enum AbroadType {
    POST1("欧洲", R.id.ctv1),
    POST2("亚洲", R.id.ctv2),
    POST3("澳洲", R.id.ctv3),
    POST4("非洲", R.id.ctv4),
    POST5("美洲", R.id.ctv5);


    private String key;
    @IdRes private int id;

    AbroadType(String k, @IdRes int id){
        this.key = k;
        this.id = id;
    }

    public String getKey(){
        return key;
    }

    public int getId(){
        return id;
    }

    /**
     * Linear scan comparing names with equals; an unknown name, or null, returns null.
     */
    public static AbroadType getByKey(String key){
        for(AbroadType v : values()){
            if(v.getKey().equals(key)){
                return v;
            }
        }
        return null;
    }

}
