/*
 * Shows a live chat room whose ChatRoom arrives in the intent. initData titles the header with the
 * room name, points the conversation fragment at the room id, asks the server whether speaking is
 * blocked, and sets the input bar style. The speak state then changes in two ways: from the server
 * reply, and from NoticeMsg messages received while the screen is in front. Both paths disable or
 * enable the input through InputBarHelper and flip text1's checked state and label.
 */
package com.melvozo.student.logic.activity.rong;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.task.ParamRunnable;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.InputBarHelper;
import com.melvozo.student.common.rong.msg.NoticeMsg;
import com.melvozo.student.common.ui.textview.TextSquareView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.ChatRoom;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpUtils;

import io.rong.imkit.InputBar;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ChatRoomActivity extends BaseActivity  {
    @Bind(R.id.headbar_title)
    TextView headbarTitle;

    /**
     * Main-looper handler that moves notice handling out of the receive callback and onto the UI
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    private ChatRoom chatRoom = null;
    private User user = null;
    RongExtension rongExtension;
    @Bind(R.id.text1)
    TextSquareView text1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_room;
    }

    @Override
    public void initData() {
        chatRoom = getIntent().getParcelableExtra("ChatRoom");
        // chatRoom is read without a null check, so the intent must carry the ChatRoom extra.
        headbarTitle.setText("直播：" + chatRoom.getName());

        user = UserManager.getUser();

        enterFragment(String.valueOf(chatRoom.getId()));


        isSpeak();
        rongExtension = (RongExtension) findViewById(R.id.rc_extension);

        rongExtension.setInputBarStyle(InputBar.Style.STYLE_EXTENSION_CONTAINER);

    }


    /**
     * 查询是否被禁言，type 0 是直播间
     */
    private void isSpeak() {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(chatRoom.getId()));
        map.put("type", "0");

        HttpUtils.request(ApiUrls.SPEAK_STATUS, map, new HttpUtils.Callback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);

                // Only CODE 1 with data "1" blocks input. CODE 1 with any other data leaves the
                // default state, any other CODE shows the server message as a toast, and a
                // transport failure is ignored.
                if (apiModel.getCODE() == 1) {
                    if ("1".equals(apiModel.getData())) {
                        //禁言
                        InputBarHelper.disableInput(rongExtension);
                        text1.setChecked(true);
                        text1.setText("禁言中");
                    }

                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });

    }

    private void enterFragment(String targetId) {
        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.CHATROOM.getName().toLowerCase())
                .appendQueryParameter(Conversation.ConversationType.CHATROOM.getName(), "false")
                .appendQueryParameter("targetId", targetId).build();
        fragment.setUri(uri);
    }





    @OnClick(R.id.headbar_left_btn_container)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }


    @Override
    protected void onResume() {
        // Registered before super.onResume and cleared before super.onPause, so notices are
        // handled only while the room is in front.
        RongIM.setOnReceiveMessageListener(receiveMessageListener);

        super.onResume();
    }

    @Override
    protected void onPause() {
        RongIM.setOnReceiveMessageListener(null);
        super.onPause();
    }

    RongIMClient.OnReceiveMessageListener receiveMessageListener =new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(Message message, int i) {
            MessageContent messageContent = message.getContent();

            if (messageContent instanceof NoticeMsg) {//处理禁言、自由发言的通知
                // ParamRunnable carries the cast NoticeMsg into run on the main thread, where the
                // views and the extension can be changed.
                handler.post(new ParamRunnable<NoticeMsg>((NoticeMsg)messageContent) {
                    @Override
                    public void run(NoticeMsg messageContent) {
                        // Status 1001 blocks input and labels text1 as blocked (禁言中); 1002
                        // re-enables input and labels it free; any other status changes nothing.
                        switch (messageContent.getStatus()){
                            case 1001:  //禁言
                                InputBarHelper.disableInput(rongExtension);

                                text1.setChecked(true);
                                text1.setText("禁言中");
                                break;
                            case 1002:
                                InputBarHelper.enableInput(rongExtension);
                                text1.setChecked(false);
                                text1.setText("自由");
                                break;
                        }

                    }
                });
            }
            // Returns false for every message, NoticeMsg or not.
            return false;
        }
    };


}
