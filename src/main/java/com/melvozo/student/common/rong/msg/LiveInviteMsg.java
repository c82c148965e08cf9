/*
 * A RongCloud message, registered under the tag "qxb:liveInviteMsg", that carries one ChatRoom. It
 * is sent as the ChatRoom's fastjson JSON through encode, and received through the byte
 * constructor, which decodes the bytes as UTF-8. Inside a Parcel, the room travels as a
 * Parcelable.
 */
package com.melvozo.student.common.rong.msg;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.melvozo.student.logic.model.ChatRoom;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "qxb:liveInviteMsg", flag = 3)
public class LiveInviteMsg extends MessageContent {

    private ChatRoom chatRoom;
    private final String UTF_8 = "UTF-8";

    protected LiveInviteMsg(Parcel in) {
        // ChatRoom's class loader lets readParcelable create the ChatRoom instance.
        this.chatRoom = in.readParcelable(ChatRoom.class.getClassLoader());
    }

    public LiveInviteMsg(ChatRoom chatRoom) {
        this.chatRoom = chatRoom;
    }

    /**
     * The catch covers only UnsupportedEncodingException. When it fires, the stack trace prints
     * and chatRoom stays null. fastjson parse errors are not caught here.
     */
    public LiveInviteMsg(byte[] bytes) {
        try {
            chatRoom = JSON.parseObject(new String(bytes, UTF_8), ChatRoom.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {return JSON.toJSONString(chatRoom).getBytes();}

    public ChatRoom getChatRoom() {return chatRoom;}

    public void setChatRoom(ChatRoom chatRoom) {this.chatRoom = chatRoom;}

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes flags through so ChatRoom's own writeToParcel sees the same options.
        dest.writeParcelable(this.chatRoom, flags);
    }

    public static final Creator<LiveInviteMsg> CREATOR = new LiveInviteMsgCreator();
}
