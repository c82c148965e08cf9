package com.melvozo.student.logic.even;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvozo.student.logic.model.*;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class PaySuccessEven implements Parcelable {
    private User user;

    public PaySuccessEven() {
    }

    public PaySuccessEven(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<PaySuccessEven> CREATOR = ModelParcel.creator(PaySuccessEven.class);
}
