/*
 * Checks the earn-points screen for the seed user. The list fills with three ways to earn, the
 * no-data view stays hidden, and the second row reads 完善资料 with its 20-point text. The test then
 * asks the points-list endpoint directly for account 9101 and expects a balance of 20 with two
 * history entries.
 */
package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.accumulates.GainIntegralActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J074: the ways to earn points are listed; the balance and history come from the points list. */
@RunWith(RobolectricTestRunner.class)
public class J074PointsTest extends LegacyAccountTestBase {

    @Test
    public void waysToEarnPointsAreListed() throws Exception {
        loginSeedUser();
        GainIntegralActivity a = Robolectric.buildActivity(GainIntegralActivity.class,
                new Intent(app(), GainIntegralActivity.class)).setup().get();
        ListView list = a.findViewById(R.id.listView);
        assertTrue(TestSupport.waitUntil(() -> list.getAdapter().getCount() == 3, 5000));
        assertFalse(a.findViewById(R.id.data_null).isShown());
        // Builds row 1 straight from the adapter with no recycled view, so its texts can be read
        // without a laid-out list.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("完善资料", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("完善个人资料得20积分", ((TextView) row.findViewById(R.id.tv_account)).getText().toString());

        // page=1 with rows=10 asks for the first page of up to ten entries, which is enough to
        // hold both history items.
        JSONObject mine = new JSONObject(post("api/integral_list", "account_id=9101&page=1&rows=10")).getJSONObject("data");
        assertEquals(20, mine.getInt("integral"));
        assertEquals(2, mine.getJSONArray("list").length());
    }
}
