/*
 * Shows a live-stream invitation in a RongCloud conversation as a centred card without a portrait.
 * newView inflates the card and stores a ViewHolder in its tag. bindView then fills it through
 * populateView with the cover, start time, room name and group/item line. Tapping text5 posts a
 * join request for the current user. InviteCallback opens ChatRoomActivity when the returned room
 * has status 3, and shows the server message when the code isn't 1. newView must run before any
 * bind, because it sets the shared context that populateView and the callback use.
 */
package com.melvozo.student.common.rong.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.common.rong.msg.LiveInviteMsg;
import com.melvozo.student.common.ui.dialog.HintDialog;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.rong.ChatRoomActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.ChatRoom;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc   描述:直播邀请消息的展示
 */
@ProviderTag(messageContent= LiveInviteMsg.class,
        centerInHorizontal = true,
        showPortrait = false,
        showSummaryWithName = false)
public class LiveInviteView extends IContainerItemProvider.MessageProvider<LiveInviteMsg> {

    /**
     * Formats the milliseconds from getLive_start_time as year-month-day hour:minute in the
     * device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Replaced whenever newView receives a different Context, so the dialog always belongs to the
     * latest Context.
     */
    HintDialog hintDialog = null;
    /**
     * The last Context given to newView. populateView uses it for image loading and strings, and
     * InviteCallback uses it to start the room screen.
     */
    Context context = null;

    private Handler handler = new Handler(Looper.getMainLooper());

    static class ViewHolder {
        /**
         * The fields below are filled by ButterKnife.bind in the constructor, using the matching
         * ViewBinder.
         */
        @Bind(R.id.image1)
        RoundedImageView image1;
        @Bind(R.id.text1)
        TextView text1;
        @Bind(R.id.text3)
        TextView text3;
        @Bind(R.id.text4)
        TextView text4;
        @Bind(R.id.text5)
        TextView text5;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void bindView(View v, int position, LiveInviteMsg content, UIMessage message) {
        populateView(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(LiveInviteMsg data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, LiveInviteMsg content, UIMessage message) {
        onMessageClick(view, position, content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The comparison is by reference, so any new Context object, even one of the same screen,
        // gets a fresh HintDialog.
        if(hintDialog == null || this.context != context){
            hintDialog = new HintDialog(context);
        }
        this.context = context;
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_rong_live_invite, null);
        // Keeping the holder in the tag lets populateView reach the bound views with one cast.
        view.setTag(new ViewHolder(view));
        return view;
    }

    public void populateView(View view, int position, LiveInviteMsg data, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        final ChatRoom chatRoom = data.getChatRoom();
        ImageLoader.loadImage(context, chatRoom.getCoverImgRealPath(), holder.image1);

        // The live_time string gets the formatted start time as its only format argument.
        holder.text1.setText(String.format(context.getString(R.string.live_time), dateFormat.format(new Date(chatRoom.getLive_start_time()))));

        holder.text3.setText(chatRoom.getName());

        StringBuffer buffer = new StringBuffer();
        // The group name is left out when it is empty or when service_id is "art_teacher". The
        // item name gets two leading spaces. For example, group "A" and item "B" give "A  B", and
        // with service_id "art_teacher" the same room gives "  B".
        if (!TextUtils.isEmpty(chatRoom.getGroup_name()) && !"art_teacher".equals(chatRoom.getService_id())) {
            buffer.append(chatRoom.getGroup_name());
        }
        if(!TextUtils.isEmpty(chatRoom.getItem_name())){
            buffer.append("  " + chatRoom.getItem_name());
        }
        holder.text4.setText(buffer.toString());

        // A new listener is made on each bind, so a recycled row always joins the room it
        // currently shows.
        holder.text5.setOnClickListener(new RoomClickListener(this, chatRoom));
    }

    private void requestJoinLive(ChatRoom chatRoom) {

        // Assumes a logged-in user. The user's id is sent as relateId.
        User u = UserManager.getUser();

        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(chatRoom.getId()));
        // A fixed value sent with every join request made from this card.
        params.put("type", "2");
        params.put("relateId", String.valueOf(u.getId()));

        // The reply is handled asynchronously by InviteCallback, which holds this provider to
        // reach its context.
        HttpClient.request(ApiUrls.JOIN_LIVE, params, new InviteCallback(this));
    }

    /**
     * 消息摘要
     */
    public Spannable buildSummary(LiveInviteMsg data) {
        // Always returns an empty summary, so this message adds no preview text.
        return new SpannableString("");
    }

    /**
     * 点击事件
     */
    public void onMessageClick(View view, int position, LiveInviteMsg content, UIMessage message) {

    }

    /** Tap on "进入直播": asks to join the invited room. */
    static class RoomClickListener implements View.OnClickListener {
        private final LiveInviteView owner;
        private final ChatRoom chatRoom;

        RoomClickListener(LiveInviteView owner, ChatRoom chatRoom) {
            this.owner = owner;
            this.chatRoom = chatRoom;
        }

        @Override
        public void onClick(View v) {
            owner.requestJoinLive(chatRoom);
        }
    }

    /** Answer of the join request: a room that is live (status 3) opens, otherwise the message shows. */
    static class InviteCallback implements HttpClient.ResponseCallback {
        private final LiveInviteView owner;

        InviteCallback(LiveInviteView owner) {
            this.owner = owner;
        }

        @Override
        public void onFailure(HttpCall call, IOException e) {
        }

        @Override
        public void onResponse(String result) {
            ApiModel apiModel = JsonUtils.fromJson(result, ApiModel.class);
            // A CODE of 1 is treated as success, and anything else shows getMsg in a toast.
            if (apiModel.getCODE() == 1) {
                // The data field holds the room as JSON. If the status is not 3, or no context has
                // been set, nothing happens and no message is shown.
                ChatRoom room = JsonUtils.fromJson(apiModel.getData(), ChatRoom.class);
                if (room != null && room.getStatus() == 3 && owner.context != null) {
                    Intent intent = new Intent(owner.context, ChatRoomActivity.class);
                    // Passes the room under the key "ChatRoom". ChatRoom is Parcelable, as
                    // LiveInviteMsg reads it with readParcelable.
                    intent.putExtra("ChatRoom", room);
                    owner.context.startActivity(intent);
                }
            } else {
                ToastUtils.show(apiModel.getMsg());
            }
        }
    }
}
