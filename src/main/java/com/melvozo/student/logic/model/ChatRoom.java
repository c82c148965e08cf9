/*
 * Groups twelve values about one room (seven strings, four ints and a long), each a mutable field
 * with its own getter and setter and no checks between them. Instances move between Android
 * components as Parcelables, with writeToParcel and CREATOR both delegating to ModelParcel.
 * Nothing here ties the counts or the status to one another, so callers must keep them consistent
 * themselves.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the legacy server answers (GENERATED-MODEL from the callers: the fields they read and
 * write, parsed from the answers' JSON by JsonUtils).
 */
public class ChatRoom implements Parcelable {
    private String coverImgRealPath;
    private String group_name;
    private String id;
    private String intro;
    /**
     * An int flag; like the other numeric fields it reads 0 until set, which callers cannot tell
     * apart from a real 0.
     */
    private int is_subscriber;
    private String item_name;
    private int live_count;
    /**
     * The only long field; no unit or conversion is applied here, so whatever number the setter
     * receives is returned unchanged.
     */
    private long live_start_time;
    private String name;
    private int people_count;
    private String service_id;
    /**
     * A plain int with no range check in setStatus; any value, negative included, is stored as
     * given.
     */
    private int status;

    public String getCoverImgRealPath() {
        return coverImgRealPath;
    }

    public void setCoverImgRealPath(String coverImgRealPath) {
        this.coverImgRealPath = coverImgRealPath;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIs_subscriber() {
        return is_subscriber;
    }

    public void setIs_subscriber(int is_subscriber) {
        this.is_subscriber = is_subscriber;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public int getLive_count() {
        return live_count;
    }

    public void setLive_count(int live_count) {
        this.live_count = live_count;
    }

    public long getLive_start_time() {
        return live_start_time;
    }

    public void setLive_start_time(long live_start_time) {
        this.live_start_time = live_start_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPeople_count() {
        return people_count;
    }

    public void setPeople_count(int people_count) {
        this.people_count = people_count;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelParcel.write(dest, this);
    }

    /**
     * Android requires this public static CREATOR field to rebuild ChatRoom objects from a parcel.
     */
    public static final Creator<ChatRoom> CREATOR = ModelParcel.creator(ChatRoom.class);
}
