/*
 * Exercises the live-square screens under Robolectric. It covers listing rooms on a status tab,
 * opening a room's detail, subscribing to a room that has not started, entering a live or a muted
 * chat room, following an invite card, and opening a room from a push-notification click. Where
 * state must persist, the test checks the server's own reply from api/chat_info as well as the
 * screen text. The enterRoom helper chains a detail screen into its chat room. The liveList helper
 * finds a tab's list through the fragment's title argument.
 */
package com.melvozo.student.legacyhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.rong.ChatRoomActivity;
import com.melvozo.student.logic.activity.rong.LiveDetailActivity;
import com.melvozo.student.logic.activity.rong.LiveSquareActivity;
import com.melvozo.student.logic.model.ChatRoom;

import com.melvozo.student.common.listener.OnPushMessageReceiver;

import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * J081: the live square lists rooms by status; a room's detail subscribes or enters the chat room,
 * which shows the messages sent.
 */
@RunWith(RobolectricTestRunner.class)
public class J081LiveSquareTest extends LegacyHomeTestBase {

    @Test
    public void squareListsLiveRoomsAndOpensTheirDetail() throws Exception {
        loginSeedUser();
        LiveSquareActivity square = Robolectric.buildActivity(LiveSquareActivity.class,
                new Intent(app(), LiveSquareActivity.class)).setup().get();
        // the second tab (进行中, status 3) holds the two rooms that are live now, latest start first
        ((androidx.viewpager.widget.ViewPager) square.findViewById(R.id.viewpager)).setCurrentItem(1);
        // A one-element array lets the polling lambda store the list it finds, since a lambda may
        // only capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        // The list is looked up again on every poll, because the tab's fragment view may not exist
        // yet right after the page switch. Polling stops once the list holds at least the two live
        // rooms.
        assertTrue(TestSupport.waitUntil(() -> {
            list[0] = liveList(square, "进行中");
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() >= 2;
        }, 8000));
        // EXACTLY specs force a 1080×1920 size so the rows become laid-out children. getChildAt
        // then counts visible rows from the top, so child 0 is the first room.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 1080, 1920);
        // both rooms show on the screen, a row each
        assertEquals("高考冲刺心态调整", ((TextView) list[0].getChildAt(1).findViewById(R.id.text2)).getText().toString());
        TextView name = list[0].getChildAt(0).findViewById(R.id.text2);
        assertEquals("志愿填报全攻略", name.getText().toString());

        // Tapping the top row starts the detail screen with the room as a ChatRoom parcel. Id 501
        // with status 3 ties it to the 进行中 tab.
        list[0].getChildAt(0).performClick();
        Intent detail = waitStarted(square, LiveDetailActivity.class);
        assertNotNull(detail);
        ChatRoom room = detail.getParcelableExtra("ChatRoom");
        assertEquals("501", room.getId());
        assertEquals(3, room.getStatus());
    }

    @Test
    public void notStartedRoomIsSubscribedOnce() throws Exception {
        loginSeedUser();
        Intent open = new Intent(app(), LiveDetailActivity.class).putExtra("chat_id", "502");
        LiveDetailActivity detail = Robolectric.buildActivity(LiveDetailActivity.class, open).setup().get();
        assertTrue(TestSupport.waitUntil(() -> "强基计划答疑".equals(text(detail, R.id.text2)), 5000));
        assertEquals("订阅提醒", text(detail, R.id.btn1));
        // a room not started yet starts later than now, on the day the server gives
        long start = new JSONObject(post("api/chat_info", "id=502&type=2&relateId=9101")).getJSONObject("data").getLong("live_start_time");
        // The start time is read from the server directly, so the check does not depend on the
        // screen's own formatting.
        assertTrue(start > System.currentTimeMillis());
        // The first argument is the failure message, showing the actual text. The date is
        // formatted in the default time zone, the same way the expected day string is built.
        assertTrue(text(detail, R.id.text4), text(detail, R.id.text4).contains(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(start))));

        click(detail, R.id.btn1);
        assertTrue(TestSupport.waitUntil(() -> "已订阅提醒".equals(text(detail, R.id.btn1)), 5000));
        // The button is disabled after subscribing, so a second tap cannot subscribe again.
        assertFalse(detail.findViewById(R.id.btn1).isEnabled());
        // the server keeps the reminder: the room now reads as subscribed
        JSONObject again = new JSONObject(post("api/chat_info", "id=502&type=2&relateId=9101")).getJSONObject("data");
        // The reply is fetched with the same query as before the tap, so a 1 here comes from the
        // subscription just made.
        assertEquals(1, again.getInt("is_subscriber"));
    }

    @Test
    public void liveRoomEntersTheChatRoomWhereMessagesShow() throws Exception {
        loginSeedUser();
        ChatRoomActivity room = enterRoom("501");
        assertEquals("直播：志愿填报全攻略", text(room, R.id.headbar_title));
        // In a chat room only the sent message shows; no greeting precedes it.
        assertEquals("老师讲得很清楚", sendInChat(room, "老师讲得很清楚"));
        // in a muted room the input bar is off: nothing is sent
        ChatRoomActivity muted = enterRoom("504");
        // Waiting for 禁言中 first means the empty result reflects the muted state, not a room that
        // has not loaded yet.
        assertTrue(TestSupport.waitUntil(() -> "禁言中".equals(text(muted, R.id.text1)), 5000));
        assertEquals("", sendInChat(muted, "大家好"));
        // an invite to room 501 in a chat reads 进入, and a tap on it enters that live room
        com.melvozo.student.common.rong.view.LiveInviteView invite = new com.melvozo.student.common.rong.view.LiveInviteView();
        // The card is inflated with the open chat room as its context and no parent. The start it
        // triggers is therefore recorded on that activity, which is where the wait below looks.
        View card = invite.newView(room, null);
        ChatRoom live = new ChatRoom();
        live.setId("501");
        // The ChatRoom carries only its id. The name asserted on the started intent is therefore
        // not taken from this object.
        invite.bindView(card, 0, new com.melvozo.student.common.rong.msg.LiveInviteMsg(live), null);
        TextView enter = card.findViewById(R.id.text5);
        assertEquals("进入", enter.getText().toString());
        enter.performClick();
        Intent entered = waitStarted(room, ChatRoomActivity.class);
        assertNotNull(entered);
        assertEquals("志愿填报全攻略", ((ChatRoom) entered.getParcelableExtra("ChatRoom")).getName());
    }

    private ChatRoomActivity enterRoom(String id) {
        // Shared by both rooms in the chat-room test. It waits until the detail button reads
        // 进入直播室, meaning the room is open to enter, then clicks it and builds the chat room from
        // the started intent.
        Intent open = new Intent(app(), LiveDetailActivity.class).putExtra("chat_id", id);
        LiveDetailActivity detail = Robolectric.buildActivity(LiveDetailActivity.class, open).setup().get();
        assertTrue(TestSupport.waitUntil(() -> "进入直播室".equals(text(detail, R.id.btn1)), 5000));
        click(detail, R.id.btn1);
        Intent chat = waitStarted(detail, ChatRoomActivity.class);
        assertNotNull(chat);
        return Robolectric.buildActivity(ChatRoomActivity.class, chat).setup().get();
    }

    @Test
    public void pushNoticeOfARoomOpensItsChatRoom() throws Exception {
        loginSeedUser();
        // A click on a CHATROOM notification targeting room 501. The receiver is given the
        // application as its context, so no activity records the start.
        new OnPushMessageReceiver().onNotificationMessageClicked(app(),
                new PushNotificationMessage(RongPushClient.ConversationType.CHATROOM, "501", "直播开始了"));
        Intent[] started = new Intent[1];
        assertTrue(TestSupport.waitUntil(() -> {
            // Application-level starts are polled instead. Each call consumes one intent, so any
            // start of another screen is dropped until a ChatRoomActivity intent turns up.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && ChatRoomActivity.class.getName().equals(i.getComponent().getClassName())) started[0] = i;
            return started[0] != null;
        }, 5000));
        assertEquals("志愿填报全攻略", ((ChatRoom) started[0].getParcelableExtra("ChatRoom")).getName());
    }

    private static RecyclerView liveList(LiveSquareActivity square, String title) {
        for (androidx.fragment.app.Fragment f : square.getSupportFragmentManager().getFragments()) {
            // Only a visible fragment with a view and a matching title_tag counts. Returning null
            // lets the caller's wait keep polling until the tab is ready.
            if (f.getView() != null && f.isVisible() && title.equals(f.getArguments().getString("title_tag"))) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }
}
