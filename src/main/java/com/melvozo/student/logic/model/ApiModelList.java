package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The legacy answer shape with its "data" parsed as a list of records: {"CODE", "msg", "data": [..],
 * "total": rows matching in all pages} (GENERATED-MODEL from the callers, parsed by JsonUtils).
 */
public class ApiModelList<T> implements Parcelable {
    private int CODE;
    private String msg;
    @SerializedName("data")
    private List<T> DATA;
    private int total;

    public int getCODE() {
        return CODE;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getDATA() {
        return DATA;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Whether the list may ask for a further page after a page of size rows: the server's total
     * counts the rows of all pages, so a page that holds fewer than total may leave more to come
     * (one page's size cannot tell a short last page; the empty page after it ends the list).
     */
    public boolean isHasmore(int size) {
        return size > 0 && size < total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<ApiModelList> CREATOR = ModelParcel.creator(ApiModelList.class);
}
