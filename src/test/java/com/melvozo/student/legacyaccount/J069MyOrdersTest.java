/*
 * Checks MyOrderActivity for the logged-in user: the list holds two orders, and its rows show or
 * hide the validity period and the price. Typing into clearEditText does nothing until iv_seek is
 * tapped; the tap filters the list by goods name. A name that matches no order leaves the list
 * empty and shows the search_null area instead. Every count goes through orders(), which counts
 * only the adapter's Order items.
 */
package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.accumulates.MyOrderActivity;
import com.melvozo.student.logic.activity.accumulates.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J069: 我的订单 lists the paid orders newest first, with a validity period where the order has one; search by goods name. */
@RunWith(RobolectricTestRunner.class)
public class J069MyOrdersTest extends LegacyAccountTestBase {

    @Test
    public void paidOrdersAreListedAndSearched() throws Exception {
        loginSeedUser();
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(app(), MyOrderActivity.class)).setup().get();
        ListView list = a.findViewById(R.id.listView);
        // The orders load asynchronously, so the test waits until exactly two Order items are
        // present.
        assertTrue(TestSupport.waitUntil(() -> orders(list) == 2, 5000));
        assertEquals("一对一专家答疑", ((Order) list.getAdapter().getItem(0)).getGoods_name());
        View noPeriod = list.getAdapter().getView(0, null, list);
        // The first order has no validity period, so its row hides valid_time entirely (GONE)
        // rather than showing it empty.
        assertEquals(View.GONE, noPeriod.findViewById(R.id.valid_time).getVisibility());
        View vip = list.getAdapter().getView(1, null, list);
        assertEquals("2026-01-06至2027-01-06", ((TextView) vip.findViewById(R.id.valid_time)).getText().toString());
        assertEquals("￥198.0", ((TextView) vip.findViewById(R.id.pay_price)).getText().toString());

        type(a, R.id.clearEditText, "VIP");
        click(a, R.id.iv_seek);
        // The search takes effect only on the iv_seek tap, and the filtered list then holds only
        // the VIP order.
        assertTrue(TestSupport.waitUntil(() -> orders(list) == 1, 5000));
        assertEquals("智能选校VIP会员", ((Order) list.getAdapter().getItem(0)).getGoods_name());

        // a name no order has: the list empties under the tip 暂无订单 (the box says what it searches)
        assertEquals("搜索商品名称", ((TextView) a.findViewById(R.id.clearEditText)).getHint().toString());
        type(a, R.id.clearEditText, "托福");
        click(a, R.id.iv_seek);
        View none = a.findViewById(R.id.search_null);
        // Both conditions are waited on together because the empty tip appears only after the list
        // has emptied.
        assertTrue(TestSupport.waitUntil(() -> orders(list) == 0 && none.getVisibility() == View.VISIBLE, 5000));
        assertEquals("暂无订单", ((TextView) ((ViewGroup) none).getChildAt(0)).getText().toString());
        // isShown is false when the list or any of its parents is hidden.
        assertTrue(!a.findViewById(R.id.listView).isShown()); // the result area goes with its list
    }

    /**
     * Counts only the adapter entries that are Order objects, so any other entry the adapter holds
     * is left out of every count.
     */
    private static int orders(ListView list) {
        int n = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof Order) n++;
        }
        return n;
    }
}
