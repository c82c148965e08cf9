/*
 * Opens a private chat with the account passed in the intent, using the RongIM kit's conversation
 * fragment. initData reads the name and account_id extras, puts the name in the head bar, shows a
 * first-time hint dialog if the preference says so, and points the fragment at the conversation.
 * Half a second later it inserts a local greeting if the conversation has no history. onResume
 * posts a MsgEven on the EventBus each time the screen comes back to the front.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.even.MsgEven;
import com.melvozo.student.logic.model.Teacher;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class ConversationArtActivity extends BaseActivity {

    private Teacher teacher = null;
    private User user = null;
    @Bind(R.id.headbar_left_text)
    TextView headbar_left_text;
    /**
     * Target id of the conversation; it is also the sender id of the inserted greeting.
     */
    String account_id;
    private String name;

    @OnClick(R.id.headbar_left_btn_container)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.headbar_left_btn_container:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation_art;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        account_id = intent.getStringExtra("account_id");
        headbar_left_text.setText(name);
        user = UserManager.getUser();
        // account_id must already be read here, since enterFragment builds the fragment URI from
        // it.
        showHint();
        enterFragment(account_id);
        // 欢迎提示
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, account_id, -1, 10, new
                            RongIMClient.ResultCallback<List<Message>>() {
                                @Override
                                public void onSuccess(List<Message> messages) {
                                    // Only an empty history gets the greeting, so reopening a chat
                                    // that holds any message adds nothing.
                                    if (messages.size() == 0) {
                                        // 如果是个空会话，插入一个本地消息
                                        TextMessage itemModel = TextMessage.obtain("你好！有什么可以帮助你的吗？");
                                        // Inserted locally as an incoming message from account_id
                                        // itself, so it shows as coming from the other party.
                                        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, account_id, account_id, new Message.ReceivedStatus(1), itemModel, null);
                                    }
                                }

                                // Errors are ignored and the greeting is simply skipped.
                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                }
                            });
                }catch (Exception e){e.printStackTrace();}
            }
        }, 500);
    }

    private void showHint() {
        // Defaults to true, so the hint appears until the preference is first written.
        boolean isshow = (Boolean) PrefsUtil.get("is_frist_conversation", true);
        if (isshow) {
            final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
            dialog.setContentView(R.layout.view_conversation_hint);
            TextView iknow = (TextView) dialog.findViewById(R.id.iknow);
            iknow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            // The flag is cleared on any dismissal, by the button or by a touch outside, so the
            // hint shows once.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    PrefsUtil.put("is_frist_conversation", false);
                }
            });
            WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
            dialog.setCanceledOnTouchOutside(true);
            // A transparent window background leaves only the hint layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setAttributes(wl);
            dialog.show();
        }
    }

    private void enterFragment(String type ) {
        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter("targetId", type).build();
        Logger.info(uri.toString());
        fragment.setUri(uri);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, not only the first, so subscribers hear each time the chat
        // returns to the front.
        EventBus.getDefault().post(new MsgEven());
    }

}
