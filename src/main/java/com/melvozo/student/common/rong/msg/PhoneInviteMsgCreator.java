package com.melvozo.student.common.rong.msg;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs PhoneInviteMsg.CREATOR and delegates to the protected Parcel constructor.
 */
final class PhoneInviteMsgCreator implements Parcelable.Creator<PhoneInviteMsg> {
    /**
     * Rebuilds a PhoneInviteMsg by passing the Parcel to its protected Parcel constructor,
     * reachable from this package; newArray returns a null-filled array.
     */
    @Override
    public PhoneInviteMsg createFromParcel(Parcel source) {
        return new PhoneInviteMsg(source);
    }

    @Override
    public PhoneInviteMsg[] newArray(int size) {
        return new PhoneInviteMsg[size];
    }
}
