package com.melvozo.student.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/** 
 * @desc   描述: 聊天私有属性
 */
public class ChatPrivateAttr implements Parcelable {

    private String userId;

    private String userName;

    private String avatarUrl;

    private String nickname;

    private boolean muted;

    private int unreadCount;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    protected ChatPrivateAttr(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        avatarUrl = in.readString();
        nickname = in.readString();
        // muted travels as a single byte, and any nonzero byte reads back as true.
        muted = in.readByte() != 0;
        unreadCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(avatarUrl);
        dest.writeString(nickname);
        dest.writeByte((byte) (muted ? 1 : 0));
        dest.writeInt(unreadCount);
    }

    @Override
    public int describeContents() {return 0;}

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * Leaves every string null, muted false and unreadCount 0 until the setters are called.
     */
    public ChatPrivateAttr() {}

    public static final Creator<ChatPrivateAttr> CREATOR = new ChatPrivateAttrCreator();

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /** The chat partner's name, the screen's title: the same value as userId. */
    public void setName(String name) {
        this.userId = name;
    }

    /** The chat partner's account id, which is the chat target: the same value as userName. */
    public void setAccountId(String accountId) {
        this.userName = accountId;
    }

    public void setTargetId(String targetId) {
        this.userName = targetId;
    }

    /** The school's id: the same value as nickname. */
    public void setSchoolId(String schoolId) {
        this.nickname = schoolId;
    }

    /** The school's name: the same value as avatarUrl. */
    public void setSchoolName(String schoolName) {
        this.avatarUrl = schoolName;
    }

    /** Whether the school has common questions: the same value as muted. */
    public void setHaveQuestion(boolean haveQuestion) {
        this.muted = haveQuestion;
    }
}
