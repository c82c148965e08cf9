/*
 * Shows a one-to-one chat screen driven by a ChatPrivateAttr passed in the intent. initData fills
 * the header labels, decides whether the right-hand text is offered, and points the layout's
 * conversation fragment at the target id; half a second later it inserts a greeting if the
 * conversation has no history. Header clicks either leave the screen, open a common-problems
 * screen, or open one of two school screens. While the activity is in the foreground, a receive
 * listener shows a toast for one blank message type.
 */
package com.melvozo.student.logic.activity.rong;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.model.ChatPrivateAttr;
import com.melvozo.student.common.rong.msg.BlankMsg;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.abroad.AbroadSchoolActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.problem.CommonProblemActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.model.ProblemParams;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.UserManager;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

public class ChatPrivateActivity extends BaseActivity {
    @Bind(R.id.teacher_name)
    TextView teacherView;
    @Bind(R.id.school_name)
    TextView schoolView;

    @Bind(R.id.headbar_right_text)
    TextView rightView;

    private User user = null;
    ChatPrivateAttr chatAttr;
    private Handler handler = new Handler(Looper.getMainLooper());


    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_private;
    }

    @Override
    public void initData() {
        // Without the parcelable extra the screen closes before any view is touched, and the rest
        // of this method relies on chatAttr being set.
        chatAttr = getIntent().getParcelableExtra("ChatPrivateAttr");
        if (chatAttr == null) {
            finish();
            return;
        }

        user = UserManager.getUser();

        teacherView.setText(chatAttr.getUserId());

        // An empty or null getAvatarUrl value hides the second label and makes the header title
        // unclickable, so the title's school-screen branch in onViewClicked can only fire when
        // that text is present.
        boolean schoolEmpty = TextUtils.isEmpty(chatAttr.getAvatarUrl());
        schoolView.setText(schoolEmpty ? "" : chatAttr.getAvatarUrl());
        schoolView.setVisibility(schoolEmpty ? View.GONE : View.VISIBLE);
        findViewById(R.id.headbar_title).setClickable(!schoolEmpty);

        // isMuted alone decides whether the common-problems text is shown and enabled; INVISIBLE,
        // unlike GONE, keeps its space in the header so the layout does not shift.
        boolean allowUserQuestion = chatAttr.isMuted();
        if (allowUserQuestion) {
            // 有常见问题
            rightView.setVisibility(View.VISIBLE);
            rightView.setText("常见问题");

            rightView.setEnabled(true);
        }else {
            // 无常见问题
            rightView.setVisibility(View.INVISIBLE);
            rightView.setEnabled(false);
        }

        // The user name from the attr serves as the conversation target id, both here and in the
        // history lookup below.
        enterFragment(chatAttr.getUserName());


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 没有历史消息时插入一条欢迎语
                try {
                    // Runs 500 ms after initData, on the main looper. It asks for up to 10
                    // private-conversation messages starting from id -1; only an empty result
                    // leads to the greeting, and an error leaves the conversation untouched.
                    RongIMClient.getInstance().getHistoryMessages(
                            Conversation.ConversationType.PRIVATE,
                            chatAttr.getUserName(),
                            -1, 10,
                            new RongIMClient.ResultCallback<List<Message>>() {
                                @Override
                                public void onSuccess(List<Message> messages) {
                                    if (messages.size() == 0) {
                                        TextMessage msg = TextMessage.obtain("你好！有什么可以帮助你的吗？");
                                        // The greeting is inserted locally as an incoming message
                                        // whose target and sender are both the chat's user name,
                                        // with ReceivedStatus(1).
                                        RongIM.getInstance().insertIncomingMessage(
                                                Conversation.ConversationType.PRIVATE,
                                                chatAttr.getUserName(),
                                                chatAttr.getUserName(),
                                                new Message.ReceivedStatus(1),
                                                msg,
                                                null
                                        );

                                    }
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                }
                            }

                    );
                } catch (Exception e) {
                    // Any exception from the lookup call is printed and otherwise ignored, so a
                    // failure simply means no greeting.
                    e.printStackTrace();
                }


            }
        }, 500);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered here and cleared in onPause, so blank-message toasts appear
        // only while this screen is in front.
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
    }

    @Override
    protected void onPause() {
        super.onPause();
        RongIM.setOnReceiveMessageListener(null);
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_text, R.id.headbar_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_text:
                Intent intent = new Intent(context, CommonProblemActivity.class);
                intent.putExtra(ProblemParams.TAG, new ProblemParams(chatAttr.getNickname(), "1"));
                startActivity(intent);

                break;
            case R.id.headbar_title:
                // getUnreadCount picks the school screen: 0 opens SchoolDetailActivity, 1 opens
                // AbroadSchoolActivity, and any other value does nothing. Both screens get
                // getNickname under the key school_id, the second one passed through
                // String.valueOf.
                switch (chatAttr.getUnreadCount()) {
                    case 0:
                        Intent intent2 = new Intent(context, SchoolDetailActivity.class);
                        intent2.putExtra("school_id", chatAttr.getNickname());
                        startActivity(intent2);
                        break;
                    case 1:
                        Intent intent3 = new Intent(context, AbroadSchoolActivity.class);
                        intent3.putExtra("school_id", String.valueOf(chatAttr.getNickname()));
                        startActivity(intent3);
                        break;
                }
                break;
        }
    }


    private void enterFragment(String rongToken) {

        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter("targetId", rongToken).build();
        fragment.setUri(uri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
        @Override
        public boolean onReceived(Message message, int i) {
            MessageContent messageContent = message.getContent();

            // 空白消息
            if (messageContent instanceof BlankMsg) {
                if (((BlankMsg) messageContent).getType() == 1) {
                    ToastUtils.show("接收到空白消息");
                }

            }
            return false;
        }
    }
}
