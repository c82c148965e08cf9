/*
 * Pairs a data value of any type with an int type tag and an optional background URL string;
 * values are set only through the constructors and read back through getters, since there are no
 * setters.
 */
package com.melvozo.student.logic.model;

public class ItemType<T> {
    /**
     * item的数据
     */
    private T data;

    private int type;

    private String backgroudUrl;

    /**
     * Leaves backgroudUrl null.
     */
    public ItemType(T data, int type) {
        this.data = data;
        this.type = type;
    }

    public ItemType(T data, String backgroudUrl, int type) {
        this.data = data;
        this.backgroudUrl = backgroudUrl;
        this.type = type;
    }

    public String getBackgroudUrl() {
        return backgroudUrl;
    }

    public T getData() {
        return data;
    }

    public int getType() {
        return type;
    }

}
