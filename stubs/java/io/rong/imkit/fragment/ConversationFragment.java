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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * The chat fragment; the conversation is named by its uri (rong://PKG/conversation/TYPE?targetId=X).
 * Its view lists the text messages kept for that conversation, oldest first, when it is shown,
 * above an input bar (RongExtension) whose 发送 sends the typed text into the conversation.
 */
public class ConversationFragment extends Fragment {
    private Uri uri;
    private TextView messagesView;
    private EditText input;

    public void setUri(Uri uri) {
        this.uri = uri;
        showMessages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        messagesView = new TextView(inflater.getContext());
        messagesView.setPadding(24, 24, 24, 24);
        root.addView(messagesView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        RongExtension bar = new RongExtension(inflater.getContext());
        // the kit's input bar, which a screen finds as R.id.rc_extension (e.g. to disable it while muted)
        bar.setId(inflater.getContext().getResources().getIdentifier("rc_extension", "id", inflater.getContext().getPackageName()));
        input = new EditText(inflater.getContext());
        input.setHint("请输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(inflater.getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    /** Sends the typed text as a text message of this conversation (kept in memory, no connection). */
    private void send() {
        String text = input.getText().toString().trim();
        Conversation.ConversationType type = type();
        String targetId = uri == null ? null : uri.getQueryParameter("targetId");
        if (text.isEmpty() || type == null || targetId == null) return;
        RongIMClient.getInstance().sendMessage(type, targetId, TextMessage.obtain(text), null);
        input.setText("");
        showMessages();
    }

    private Conversation.ConversationType type() {
        if (uri == null || uri.getLastPathSegment() == null) return null;
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.getName().equals(uri.getLastPathSegment())) return t;
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        showMessages();
    }

    private void showMessages() {
        if (messagesView == null) return;
        Conversation.ConversationType type = type();
        String targetId = type == null ? null : uri.getQueryParameter("targetId");
        if (targetId == null) return;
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
