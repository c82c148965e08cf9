/*
 * Lets Android's Parcelable machinery rebuild LiveInviteMsg instances, and make arrays of them,
 * when a message is read back from a Parcel.
 */
package com.melvozo.student.common.rong.msg;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs LiveInviteMsg.CREATOR and delegates to the protected Parcel constructor.
 */
final class LiveInviteMsgCreator implements Parcelable.Creator<LiveInviteMsg> {
    @Override
    public LiveInviteMsg createFromParcel(Parcel source) {
        return new LiveInviteMsg(source);
    }

    @Override
    public LiveInviteMsg[] newArray(int size) {
        // The slots start out null, and the caller fills them.
        return new LiveInviteMsg[size];
    }
}
