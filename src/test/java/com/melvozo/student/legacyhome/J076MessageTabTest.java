/*
 * Checks the message tab of HomeActivity, and the screens its rows open, against the stub server
 * and the RongIM SDK. For the notice rows, the tests check the latest text and the unread counts,
 * then ask the server again for the school notice count to confirm that opening the notices marked
 * them read. The circle-message row is checked before and after the student reads the unread
 * messages, and also for a student who has none. Chats are seeded as incoming IM messages. Each
 * chat row is found by binding the list's rows by hand, then clicked to see which chat screen and
 * account it opens.
 */
package com.melvozo.student.legacyhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ConversationArtActivity;
import com.melvozo.student.logic.activity.HomeActivity;
import com.melvozo.student.logic.activity.rong.ChatPrivateActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.activity.user.MessageActivity;
import com.melvozo.student.logic.activity.user.SocialMessageListActivity;
import com.melvozo.student.logic.activity.web.NoticeActivity;
import com.melvozo.student.logic.fragment.MsgFragment;
import com.melvozo.student.tools.helper.UserManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J076: the message tab shows the notice rows with their unread counts (opening school notices reads
 * them) and a row per chat (school teacher, customer service, art teacher), each of which opens its
 * kind of chat.
 */
@RunWith(RobolectricTestRunner.class)
public class J076MessageTabTest extends LegacyHomeTestBase {

    @Test
    public void noticeRowsShowTheLatestAndOpeningSchoolNoticesReadsThem() throws Exception {
        loginSeedUser();
        // the message screen of the older version counts the unread school notices too
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, new Intent(app(), MessageActivity.class)).setup().get();
        // The message screen and the home tab use the same view id for the count, and each is
        // looked up in its own activity.
        TextView messagesCount = messages.findViewById(R.id.push_msg_count);
        assertTrue(TestSupport.waitUntil(() -> "2".equals(messagesCount.getText().toString())
                && messagesCount.getVisibility() == View.VISIBLE, 5000));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app(), HomeActivity.class)).setup().get();
        click(home, R.id.main_frame_tab_msg);

        assertTrue(TestSupport.waitUntil(() -> "北京理工大学".equals(text(home, R.id.push_text)), 5000));
        TextView schoolCount = home.findViewById(R.id.push_msg_count);
        assertTrue(TestSupport.waitUntil(() -> "2".equals(schoolCount.getText().toString())
                && schoolCount.getVisibility() == View.VISIBLE, 5000));
        assertTrue(TestSupport.waitUntil(() -> text(home, R.id.system_text).startsWith("系统通知：志愿填报"), 5000));
        // the latest circle message of the student, with the number of unread ones
        assertTrue(TestSupport.waitUntil(() -> "张同学关注了你".equals(text(home, R.id.social_text)), 5000));
        assertEquals("2", text(home, R.id.social_msg_count));

        // the school row holds its text, so a tap on 北京理工大学 lands on the row
        assertSame(home.findViewById(R.id.push_rl), home.findViewById(R.id.push_text).getParent());
        // The row itself is clicked. The intent must carry the type extra as 2, with a default of
        // 0 if it is missing.
        click(home, R.id.push_rl);
        Intent notices = waitStarted(home, NoticeActivity.class);
        assertNotNull(notices);
        assertEquals(2, notices.getIntExtra("type", 0));
        // the school notices are read now
        assertTrue(TestSupport.waitUntil(() -> {
            try {
                // Asks the stub server directly for the unread school notice count of student
                // 9101. Any parse or network error only means the condition is not met yet, so
                // polling continues until the five seconds run out.
                return new JSONObject(post("api/school_notice_count", "student_id=9101")).getInt("data") == 0;
            } catch (Exception e) {
                return false;
            }
        }, 5000));

        // 圈子消息: the student reads the two unread ones; the tab opened again shows the latest and no count
        click(home, R.id.social_rl);
        // The intent that the tap started is used to build a real SocialMessageListActivity, so
        // its list loads as it would on a device.
        SocialMessageListActivity social = Robolectric.buildActivity(SocialMessageListActivity.class,
                waitStarted(home, SocialMessageListActivity.class)).setup().get();
        RecyclerView rows = social.findViewById(R.id.recyclerView);
        // Waiting until position 2 has a view ensures that rows 1 and 2, which the loop taps, are
        // laid out before any click.
        assertTrue(TestSupport.waitUntil(() -> rows.getLayoutManager().findViewByPosition(2) != null, 5000));
        for (int i = 1; i <= 2; i++) {
            clicksEnabled();
            rows.getLayoutManager().findViewByPosition(i).findViewById(R.id.rl_parent).performClick();
            // The tv_flag view of each tapped row must become GONE within five seconds; the view
            // is fetched after the click, at the same position.
            View dot = rows.getLayoutManager().findViewByPosition(i).findViewById(R.id.tv_flag);
            assertTrue(TestSupport.waitUntil(() -> dot.getVisibility() == View.GONE, 5000));
        }
        // A new HomeActivity builds the tab again, so the hidden count comes from a fresh load and
        // not from the screen used earlier.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class)).setup().get();
        click(again, R.id.main_frame_tab_msg);
        assertTrue(TestSupport.waitUntil(() -> "张同学关注了你".equals(text(again, R.id.social_text)), 5000));
        assertEquals(View.GONE, again.findViewById(R.id.social_msg_count).getVisibility());
    }

    @Test
    public void studentWithoutCircleMessagesSeesTheTab() {
        // 李同学 logs in on the login screen; no one has liked, commented on or followed her yet
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app(), LoginActivity.class)).setup().get();
        // Logs in through the login screen itself instead of loginSeedUser, so this student's
        // stored user is set only by the login flow. The test then waits for getUser to be
        // non-null.
        type(login, R.id.et_phone, "13900000201");
        type(login, R.id.et_password, SEED_PASSWORD);
        click(login, R.id.submit);
        assertTrue(TestSupport.waitUntil(() -> UserManager.getUser() != null, 5000));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app(), HomeActivity.class)).setup().get();
        click(home, R.id.main_frame_tab_msg);
        assertTrue(TestSupport.waitUntil(() -> "暂无消息".equals(text(home, R.id.social_text)), 5000));
        assertEquals(View.GONE, home.findViewById(R.id.social_msg_count).getVisibility());
    }

    @Test
    public void chatRowsOfEachKindOpenTheirChat() throws Exception {
        loginSeedUser();
        // a school teacher and a customer-service member write to the student (the IM delivers)
        incoming("8401", "开放日欢迎来参观");
        incoming("8902", "您的积分已到账");
        incoming("8301", "作品集收到了");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app(), HomeActivity.class)).setup().get();
        // Gives the new home's network calls up to eight seconds to settle before the tab opens.
        // The result is not asserted.
        TestSupport.waitUntilNetworkIdle(8000);
        click(home, R.id.main_frame_tab_msg);
        // the three chats fit on the screen below the notice rows, a row each
        RecyclerView tab = home.findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand at 1080 by 1920 pixels, because a RecyclerView
        // creates child views only during layout; without this pass, getChildCount would count
        // nothing.
        tab.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tab.layout(0, 0, 1080, 1920);
        // Four children: the row at position 0, which chatRow skips, plus one row for each of the
        // three chats.
        assertEquals(4, tab.getChildCount());

        View teacherRow = chatRow(home, "刘老师");
        assertEquals("北京理工大学", ((TextView) teacherRow.findViewById(R.id.tv_school_name)).getText().toString());
        assertEquals("开放日欢迎来参观", ((TextView) teacherRow.findViewById(R.id.text)).getText().toString());
        teacherRow.performClick();
        Intent teacherChat = waitStarted(home, ChatPrivateActivity.class);
        assertNotNull(teacherChat);
        ChatPrivateActivity chat = Robolectric.buildActivity(ChatPrivateActivity.class, teacherChat).setup().get();
        assertEquals("刘老师", text(chat, R.id.teacher_name));
        // The expected text is the incoming message followed by the reply that was just sent, one
        // per line.
        assertEquals("开放日欢迎来参观\n几点开始？", sendInChat(chat, "几点开始？"));

        View serviceRow = chatRow(home, "小王客服");
        serviceRow.performClick();
        Intent serviceChat = waitStarted(home, ConversationArtActivity.class);
        assertNotNull(serviceChat);
        // The customer-service chat is identified by account_id, the IM account that the incoming
        // message was inserted for.
        assertEquals("8902", serviceChat.getStringExtra("account_id"));
        ConversationArtActivity service = Robolectric.buildActivity(ConversationArtActivity.class, serviceChat).setup().get();
        assertEquals("您的积分已到账\n谢谢", sendInChat(service, "谢谢"));

        // an art teacher's row opens the art-tutor chat, not a school teacher's
        chatRow(home, "赵老师").performClick();
        Intent artChat = waitStarted(home, ConversationArtActivity.class);
        assertNotNull(artChat);
        // The account id tells this start apart from the service chat's start above, since both
        // open ConversationArtActivity.
        assertEquals("8301", artChat.getStringExtra("account_id"));
    }

    /**
     * Inserts a received private text message into the IM store, with the account as both the
     * conversation target and the sender, as if that partner had written. No callback is passed.
     */
    private static void incoming(String account, String text) {
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, account, account,
                new Message.ReceivedStatus(0), TextMessage.obtain(text), null);
    }

    /** The message tab's chat row of this partner, as its list binds it. */
    @SuppressWarnings("unchecked")
    private static View chatRow(HomeActivity home, String name) {
        // A one-element array lets the polling lambda hand the matching row back out.
        View[] row = new View[1];
        assertTrue(TestSupport.waitUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Fragments of other tabs, and a MsgFragment whose view does not exist yet, are
                // skipped until the next poll.
                if (!(f instanceof MsgFragment) || f.getView() == null) continue;
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
                // Starts at position 1, so the row at position 0 is never compared by name.
                for (int i = 1; i < rows.getItemCount(); i++) {
                    // Each row is created and bound off screen, so rows the RecyclerView has not
                    // laid out are found too. If several rows carry the name, the last one wins.
                    RecyclerView.ViewHolder holder = rows.createViewHolder(list, rows.getItemViewType(i));
                    rows.bindViewHolder(holder, i);
                    TextView n = holder.itemView.findViewById(R.id.name);
                    if (name.equals(n.getText().toString())) row[0] = holder.itemView;
                }
            }
            return row[0] != null;
        }, 5000));
        return row[0];
    }
}
