/*
 * Carries the charge settings an answer returns (amount, currency, subject, body and a default
 * channel), all as strings, and sends them through Parcels by way of ModelParcel.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class AppChargeConfig implements Parcelable {
    /**
     * The amount stays as the text the server sent, and nothing here parses or checks it. A caller
     * needing a number converts it and must cope with null when the field is absent.
     */
    private String amount;
    private String body;
    private String currency;
    private String def_channel;
    private String subject;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDef_channel() {
        return def_channel;
    }

    public void setDef_channel(String def_channel) {
        this.def_channel = def_channel;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Zero means no file descriptors among the fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    public static final Creator<AppChargeConfig> CREATOR = ModelParcel.creator(AppChargeConfig.class);
}
