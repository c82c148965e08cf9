package com.melvozo.student.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvozo.student.logic.model.*;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class Evaluate implements Parcelable {
    private String answerId;
    private String expertId;
    private String orderId;

    public Evaluate() {
    }

    /** As every caller passes them: the expert, the order, the answer. */
    public Evaluate(String expertId, String orderId, String answerId) {
        this.expertId = expertId;
        this.orderId = orderId;
        this.answerId = answerId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<Evaluate> CREATOR = ModelParcel.creator(Evaluate.class);
}
