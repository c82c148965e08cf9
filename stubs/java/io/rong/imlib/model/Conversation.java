/*
 * Stand-in for RongCloud IMKit/IMLib 2.x (not served): a plain stand-in of the IM and push SDK with
 * the members the app calls. Conversations and messages are kept in memory on this device only.
 */
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        NONE, PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM, APP_PUBLIC_SERVICE, PUBLIC_SERVICE, PUSH_SERVICE;

        /** The type's name as it appears in conversation URIs, e.g. "private". */
        public String getName() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private MessageContent latestMessage;
    private long sentTime;
    private int unreadMessageCount;
    private boolean top;

    public Conversation(ConversationType type, String targetId) {
        this.conversationType = type;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /** A message arrived in this conversation. */
    public void onMessage(Message message, boolean unread) {
        latestMessage = message.getContent();
        sentTime = message.getSentTime();
        if (unread) unreadMessageCount++;
    }
}
