/*
 * Checks the 我的积分 screen in two states. For the plain user it waits for a balance of 120 and two
 * history rows, checks that the no-data label is hidden, and checks that the exchange button
 * starts the exchange screen. For a newly registered student it expects a zero balance, a 可抵扣0元
 * line and the 暂无积分记录 label.
 */
package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.accumulates.IntegralExchangeActivity;
import com.melvozo.student.logic.activity.accumulates.MyAccumulatesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J074: 我的积分 shows the balance and the history; exchange opens the exchange screen. */
@RunWith(RobolectricTestRunner.class)
public class J074MyPointsTest extends LegacyAccountTestBase {

    @Test
    public void balanceAndHistoryAreShown() throws Exception {
        loginPlainUser();
        MyAccumulatesActivity a = Robolectric.buildActivity(MyAccumulatesActivity.class,
                new Intent(app(), MyAccumulatesActivity.class)).setup().get();
        // 120 is the plain user's seeded balance. Balance and list are polled separately because
        // both are filled after the screen opens.
        assertTrue(TestSupport.waitUntil(() -> "120".equals(text(a, R.id.tv_myjf)), 5000));
        ListView list = a.findViewById(R.id.listView);
        // Two rows are the plain user's seeded history; the no-data label is checked only once
        // they are shown.
        assertTrue(TestSupport.waitUntil(() -> list.getAdapter().getCount() == 2, 5000));
        assertFalse(a.findViewById(R.id.not_data).isShown());
        click(a, R.id.integral_exchange);
        assertNotNull(waitStarted(a, IntegralExchangeActivity.class));
    }

    @Test
    public void newStudentHasNoPointsYet() throws Exception {
        // No login call follows: the new student from this registration is the account whose empty
        // points the screen shows.
        TestSupport.registerLegacyStudent(base, "13911110074");
        MyAccumulatesActivity a = Robolectric.buildActivity(MyAccumulatesActivity.class,
                new Intent(app(), MyAccumulatesActivity.class)).setup().get();
        // At 10 points per yuan, 0 points give 可抵扣0元. Once this line shows, the balance text
        // beside it is read without a further wait.
        assertTrue(TestSupport.waitUntil(() -> "可抵扣0元".equals(text(a, R.id.textView)), 5000));
        assertEquals("0", text(a, R.id.tv_myjf));
        assertTrue(a.findViewById(R.id.not_data).isShown());
        assertEquals("暂无积分记录", text(a, R.id.not_data));
    }
}
