/*
 * Drives the paid-service screen opened with a goods code. For 100Z1001 it waits for the loaded
 * name and description, then presses each purchase route and checks which activity each one
 * starts: card activation, the free-order invite share and payment. The payment intent carries a
 * PayGoods for the same code, and a RESULT_OK fed back makes the screen finish with RESULT_OK. A
 * second test opens an unknown code and expects the server's message as a toast, with the card
 * button hidden.
 */
package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.logic.activity.member.CardActivationActivity;
import com.melvozo.student.logic.activity.member.GoodsServiceActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J072: a paid service shows its description and offers pay / card; a purchase closes it with RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class J072GoodsServiceTest extends LegacyAccountTestBase {

    @Test
    public void serviceOffersPayAndCard() throws Exception {
        loginPlainUser();
        Intent intent = new Intent(app(), GoodsServiceActivity.class);
        // The goods code picks what the screen loads; 100Z1001 is also the code that the card
        // activation in J071 returns.
        intent.putExtra("goods_code", "100Z1001");
        intent.putExtra("show_share", true);
        GoodsServiceActivity a = Robolectric.buildActivity(GoodsServiceActivity.class, intent).setup().get();
        // The name is filled in only when the server's answer arrives, so waiting for it comes
        // before the other fields are read.
        assertTrue(TestSupport.waitUntil(() -> "智能选校".equals(text(a, R.id.tv_goodsname)), 5000));
        assertEquals("按分数推荐能上的大学", text(a, R.id.instructions));
        assertTrue(a.findViewById(R.id.card_pay).isShown());

        assertEquals("我有卡", text(a, R.id.card_pay));
        // The click helper re-enables debounced clicks and then waits about a second, so the
        // following clicks on this screen are not swallowed.
        click(a, R.id.card_pay);
        // waitStarted drains started intents until one for the target class turns up, so intents
        // from earlier clicks are used up and not matched later.
        assertNotNull(waitStarted(a, CardActivationActivity.class));
        android.view.ViewGroup free = a.findViewById(R.id.miamdan); // 免单: invite friends
        assertTrue(free.isShown());
        assertEquals("免单", ((android.widget.TextView) free.getChildAt(0)).getText().toString());
        click(a, R.id.miamdan);
        assertNotNull(waitStarted(a, com.melvozo.student.logic.activity.user.XshareActivity.class));

        click(a, R.id.to_pay);
        Intent pay = waitStarted(a, PaymentActivity.class);
        assertNotNull(pay);
        // The goods travel as a Parcelable under the key PayGoods; its id must match the code the
        // screen was opened with.
        PayGoods goods = pay.getParcelableExtra("PayGoods");
        assertEquals("100Z1001", goods.getGoodsId());
        assertTrue(goods.isPaid());
        // Robolectric hands the screen the result as if PaymentActivity had returned RESULT_OK,
        // and the screen answers by finishing with that code.
        shadowOf(a).receiveResult(pay, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void unknownServiceShowsTheServerMessage() throws Exception {
        loginPlainUser();
        Intent intent = new Intent(app(), GoodsServiceActivity.class);
        intent.putExtra("goods_code", "NOPE0001");
        GoodsServiceActivity a = Robolectric.buildActivity(GoodsServiceActivity.class, intent).setup().get();
        // The toast text is the stub server's reply for a goods code it does not know, shown
        // unchanged.
        assertTrue(waitToast("商品不存在"));
        assertFalse(a.findViewById(R.id.card_pay).isShown()); // 我有卡 is only for 智能选校 (CAN_TO_COLLEGE)
    }
}
