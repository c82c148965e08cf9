/*
 * Stand-in for RongCloud IMKit/IMLib 2.x (not served): a plain stand-in of the IM and push SDK with
 * the members the app calls. Conversations and messages are kept in memory on this device only.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * The chat fragment; the conversation is named by its uri (rong://PKG/conversation/TYPE?targetId=X).
 * Its view lists the text messages kept for that conversation, oldest first, when it is shown.
 */
public class ConversationFragment extends Fragment {
    private Uri uri;
    private TextView messagesView;

    public void setUri(Uri uri) {
        this.uri = uri;
        showMessages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        messagesView = new TextView(inflater.getContext());
        messagesView.setPadding(24, 24, 24, 24);
        return messagesView;
    }

    @Override
    public void onResume() {
        super.onResume();
        showMessages();
    }

    private void showMessages() {
        if (messagesView == null || uri == null || uri.getLastPathSegment() == null) return;
        Conversation.ConversationType type = null;
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.getName().equals(uri.getLastPathSegment())) type = t;
        }
        String targetId = uri.getQueryParameter("targetId");
        if (type == null || targetId == null) return;
        RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, 50, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                StringBuilder text = new StringBuilder();
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).getContent() instanceof TextMessage) {
                        text.append(((TextMessage) list.get(i).getContent()).getContent()).append('\n');
                    }
                }
                messagesView.setText(text.toString().trim());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    public Uri getUri() {
        return uri;
    }
}
