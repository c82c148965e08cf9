/*
 * Shows the details of one live broadcast and turns a single action button into the next step for
 * that broadcast's status. initData takes the ChatRoom from the launching intent or, if it is
 * absent, fetches it by "chat_id" through getChatInfo; both paths end in initChatInfo, which fills
 * the views. The button handler reads the same chatRoom field: status 2 subscribes through
 * subLive, 3 opens the chat room, 4 closes the screen and 6 opens a replay page in a web view. The
 * network callbacks write chatRoom and the button state that the click handler later relies on.
 */
package com.melvozo.student.logic.activity.rong;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.config.ServerConfig;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.common.help.TokenHelper;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.ChatRoom;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.http.HttpCall;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LiveDetailActivity extends BaseActivity {


    @Bind(R.id.headbar_title)
    TextView  headbarTitle;
    @Bind(R.id.image1)
    RoundedImageView image1;
    @Bind(R.id.text1)
    TextView  text1;
    @Bind(R.id.text2)
    TextView  text2;
    @Bind(R.id.text3)
    TextView  text3;
    @Bind(R.id.intro)
    TextView  intro;
    @Bind(R.id.text4)
    TextView  text4;
    @Bind(R.id.btn1)
    TextView  btn1;
    /**
     * Stays null until the intent extra or a successful CHAT_INFO response supplies it; subClick
     * checks for that case and fetches again.
     */
    ChatRoom chatRoom = null;
    private User              user;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Used for both the start-time label and the pending-status text; with no locale given it
     * formats in the device's default locale and time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_detail;
    }

    @Override
    public void initData() {
        headbarTitle.setText("直播详情");
        // The "ChatRoom" key matches the extra that subClick puts when it opens ChatRoomActivity.
        chatRoom = getIntent().getParcelableExtra("ChatRoom");
        user = UserManager.getUser();
        if (chatRoom == null) {//未传入直播信息时，按 id 重新获取
            getChatInfo(getIntent().getStringExtra("chat_id"));
        } else {
            initChatInfo();
        }

    }

    /**
     * Only a response whose CODE is 1 replaces chatRoom and refreshes the views. Any other code
     * leaves the screen unchanged with no message, and a network failure only shows a toast. The
     * user read in initData supplies relateId, so initData must run first.
     */
    private void getChatInfo(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", "2");
        params.put("relateId", String.valueOf(user.getId()));
        HttpClient.request(ApiUrls.CHAT_INFO, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String result) {
                ApiModel apiModel = JsonUtils.fromJson(result, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    chatRoom = JsonUtils.fromJson(apiModel.getData(), ChatRoom.class);
                    initChatInfo();
                }
            }
        });
    }

    /**
     * 填充直播信息，并根据直播的状态设置按钮
     */
    final void initChatInfo() {
        // Only the cover image waits for context; the text fields below are filled either way.
        if (context != null) {
            ImageLoader.load(context, chatRoom.getCoverImgRealPath(), image1);
        }
        // live_start_time is passed to new Date, so it is read as milliseconds since the epoch.
        text1.setText(String.format(getString(R.string.live_time), dateFormat.format(new Date(chatRoom.getLive_start_time()))));
        text2.setText(chatRoom.getName());
        StringBuffer buffer = new StringBuffer();
        // The group name is skipped when service_id is "art_teacher". The item name is prefixed
        // with two spaces, so group "A" with item "B" gives "A  B", and an item name alone starts
        // with those two spaces.
        if (!TextUtils.isEmpty(chatRoom.getGroup_name()) && !"art_teacher".equals(chatRoom.getService_id()))
            buffer.append(chatRoom.getGroup_name());
        if (!TextUtils.isEmpty(chatRoom.getItem_name()))
            buffer.append("  " + chatRoom.getItem_name());
        text3.setText(buffer.toString());
        intro.setText(chatRoom.getIntro());

        // Statuses other than 2, 3, 4 and 6 leave text4 and btn1 as the layout defines them, and
        // subClick then does nothing on a click.
        if (chatRoom.getStatus() == 2) {
            text4.setText("该直播将于\n" + dateFormat.format(new Date(chatRoom.getLive_start_time())) + "开始");
            // Any positive is_subscriber counts as subscribed here, while subLive tests for
            // exactly 1.
            boolean isRemind = chatRoom.getIs_subscriber() > 0;//判断是否订阅
            btn1.setText(isRemind ? "已订阅提醒" : "订阅提醒");
            // A subscribed room gets a disabled grey button, so it cannot be clicked again from
            // this screen.
            btn1.setEnabled(!isRemind);
            btn1.setBackgroundColor(ContextCompat.getColor(context,
                    isRemind ? R.color.hui_se : R.color.huangse));
        } else if (chatRoom.getStatus() == 3) {
            text4.setText("直播进行中");
            // Only status 2 sets the button's enabled state and colour; the other branches change
            // only its text.
            btn1.setText("进入直播室");
        } else if (chatRoom.getStatus() == 4) {
            text4.setText("直播已结束");
            btn1.setText("其他精彩直播");
        } else if (chatRoom.getStatus() == 6) {
            text4.setText("直播已结束");
            btn1.setText("观看回放");
        }
    }

    /**
     * 按钮点击
     */
    private void subClick() {
        // Without chatRoom, the info is requested again. These branches must stay in step with the
        // status handling in initChatInfo.
        if (chatRoom == null) {
            getChatInfo(getIntent().getStringExtra("chat_id"));
            return;
        }
        if (chatRoom.getStatus() == 2) {
            subLive();
        } else if (chatRoom.getStatus() == 3) {
            // The room goes under the "ChatRoom" key, the same key initData reads.
            Intent intent = new Intent(context, ChatRoomActivity.class);
            intent.putExtra("ChatRoom", chatRoom);
            startActivity(intent);
        } else if (chatRoom.getStatus() == 4) {
            // Status 4's button is labelled for other broadcasts, but it only closes this screen
            // and returns to whatever launched it.
            finish();
        } else if (chatRoom.getStatus() == 6) {
            WebObject webObject = new WebObject();
            webObject.setTitle("回看：" + chatRoom.getName());
            // The r parameter adds the current time in milliseconds, so each replay URL differs;
            // the token from TokenHelper travels separately in the WebObject.
            webObject.setUrl(ServerConfig.BASE_URL + "web/anyChat/history?group_id=" + chatRoom.getId() + "&student_id=" + user.getId() + "&r=" + System.currentTimeMillis());
            webObject.setAuthorization(TokenHelper.getAuthorization());
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(WebObject.TAG, webObject);
            context.startActivity(intent);
        }
    }

    /**
     * Both the back container and the action button land here, and the view id picks the branch.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.btn1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                subClick();
                break;
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }

    /**
     * Sends LIVE_SUBSCRIBE with the room id, type "2" and the user id. On CODE 1 it gives the
     * button the same subscribed look that initChatInfo uses, but the is_subscriber field of
     * chatRoom is left unchanged. Any other code shows the server's message.
     */
    private void subLive() {
        if (chatRoom.getIs_subscriber() == 1) {
            ToastUtils.show("您已订阅提醒，请勿重复订阅");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("liveId", String.valueOf(chatRoom.getId()));
            params.put("type", "2");
            params.put("subscriberId", String.valueOf(user.getId()));
            HttpClient.request(ApiUrls.LIVE_SUBSCRIBE, params, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    ToastUtils.show("订阅失败，请稍后重试");
                }

                @Override
                public void onResponse(String result) {
                    ApiModel apiModel = JsonUtils.fromJson(result, ApiModel.class);
                    if (apiModel.getCODE() == 1) {
                        ToastUtils.show("订阅成功");
                        btn1.setText("已订阅提醒");
                        btn1.setEnabled(false);
                        btn1.setBackgroundColor(ContextCompat.getColor(context, R.color.hui_se));
                    } else {
                        ToastUtils.show(apiModel.getMsg());
                    }
                }
            });
        }


    }
}
