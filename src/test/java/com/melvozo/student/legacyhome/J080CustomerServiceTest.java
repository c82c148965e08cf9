/*
 * Runs the customer-service flow under Robolectric. A category is picked from the grid, the staff
 * list it starts is built and tapped, and the chat that tap starts is opened, with the intent
 * extras checked at each hand-off. Each screen is built from the intent the previous one started,
 * so the steps must run in this order. The second test builds the list for one category directly
 * and checks that scrolling the list's end into view loads a further page.
 */
package com.melvozo.student.legacyhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseQuickAdapter;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ConversationArtActivity;
import com.melvozo.student.logic.activity.user.CustomerServiceActivity;
import com.melvozo.student.logic.activity.user.CustomerServiceListActivity;
import com.melvozo.student.logic.model.CustomerType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J080: a customer-service category lists its staff from the server; a tap opens the chat with that
 * account, which shows what the student sends.
 */
@RunWith(RobolectricTestRunner.class)
public class J080CustomerServiceTest extends LegacyHomeTestBase {

    @Test
    public void categoryListsItsStaffAndOpensTheChat() throws Exception {
        loginSeedUser();
        CustomerServiceActivity categories = Robolectric.buildActivity(CustomerServiceActivity.class,
                new Intent(app(), CustomerServiceActivity.class)).setup().get();
        GridView grid = categories.findViewById(R.id.gridView);
        // The grid is never laid out, so the item view is taken from its adapter and passed in;
        // position 0 is the category whose list is titled APP操作.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent pick = waitStarted(categories, CustomerServiceListActivity.class);
        assertNotNull(pick);

        CustomerServiceListActivity list = Robolectric.buildActivity(CustomerServiceListActivity.class, pick).setup().get();
        assertEquals("APP操作", text(list, R.id.headbar_title));
        RecyclerView staff = list.findViewById(R.id.recyclerView);
        // only the two of category 1
        assertTrue(TestSupport.waitUntil(() -> ((BaseQuickAdapter<?, ?>) staff.getAdapter()).getData().size() == 2, 5000));
        // A RecyclerView creates no view holders until it is measured and laid out. Without these
        // two calls the holder lookup below returns null.
        staff.measure(0, 0);
        staff.layout(0, 0, 1080, 1920);
        // Position 1 is the second of the two staff rows; the extras asserted next show it is 小王客服
        // with account 8902.
        staff.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent chat = waitStarted(list, ConversationArtActivity.class);
        assertNotNull(chat);
        assertEquals("小王客服", chat.getStringExtra("name"));
        assertEquals("8902", chat.getStringExtra("account_id"));

        // the chat greets once and shows what the student sends
        ConversationArtActivity conversation = Robolectric.buildActivity(ConversationArtActivity.class, chat).setup().get();
        assertEquals("小王客服", text(conversation, R.id.headbar_left_text));
        // The pause gives the greeting time to arrive, so the expected text is the greeting, a
        // newline, then the sent message.
        TestSupport.pass(600);
        assertEquals("你好！有什么可以帮助你的吗？\n积分怎么兑换？", sendInChat(conversation, "积分怎么兑换？"));

        // each category has its staff: 广告业务 lists its own
        grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, 5);
        // The same categories screen, still held from the first step, starts the second list. Grid
        // position 5 is 广告业务, whose list must settle at one row.
        CustomerServiceListActivity ads = Robolectric.buildActivity(CustomerServiceListActivity.class,
                waitStarted(categories, CustomerServiceListActivity.class)).setup().get();
        RecyclerView adStaff = ads.findViewById(R.id.recyclerView);
        assertTrue(TestSupport.waitUntil(() -> ((BaseQuickAdapter<?, ?>) adStaff.getAdapter()).getData().size() == 1, 5000));
    }

    @Test
    public void thirteenthStaffComesAtTheListsEnd() throws Exception {
        loginSeedUser();
        // The category is built here rather than picked from the grid: name 值班, id 7, with an icon
        // resource.
        CustomerServiceListActivity list = Robolectric.buildActivity(CustomerServiceListActivity.class, new Intent(app(),
                CustomerServiceListActivity.class).putExtra("CustomerType", new CustomerType("值班", "7", R.mipmap.fwzx))).setup().get();
        RecyclerView staff = list.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) staff.getAdapter();
        // Waiting for the first page before layout matters: laying out an empty list would not
        // bring an end row into view.
        assertTrue(TestSupport.waitUntil(() -> adapter.getData().size() > 0, 5000));
        // a page holds 12: the list's end in view asks for the next
        staff.measure(0, 0);
        // A 20000-pixel height lays out every row of the first page at once, so the last row is in
        // view. With 12 rows on the first page and 1 on the next, the count reaches 12 + 1 = 13.
        staff.layout(0, 0, 1080, 20000);
        assertTrue(TestSupport.waitUntil(() -> adapter.getData().size() == 13, 5000));
    }
}
