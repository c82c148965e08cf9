/*
 * Wraps a chat room id string fixed at construction, with no setter.
 */
package com.melvozo.student.logic.even;

/**
 * 直播数据
 */

public class LiveMsg {

    private String chatRoomId;

    public LiveMsg(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }
}
