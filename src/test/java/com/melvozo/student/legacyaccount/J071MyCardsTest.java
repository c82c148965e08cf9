/*
 * Checks the 我的卡 screen for the plain user against the stub server. Opened before any activation,
 * it shows the empty layout with the no-record tip. The test then calls the activation endpoint
 * itself, first with a wrong password and then with the right one, and reopens the screen to find
 * the card as row 0. The card starts unused because the base class resets the server seed before
 * each test.
 */
package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.user.MyCardActivity;
import com.melvozo.student.logic.model.Card;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J071: a card activated with number and password shows in 我的卡; without cards the empty state shows. */
@RunWith(RobolectricTestRunner.class)
public class J071MyCardsTest extends LegacyAccountTestBase {

    /**
     * Builds a new activity through its full lifecycle on each call; the test reopens the screen
     * to see what changed on the server.
     */
    private static MyCardActivity open() {
        return Robolectric.buildActivity(MyCardActivity.class, new Intent(app(), MyCardActivity.class)).setup().get();
    }

    @Test
    public void activatedCardIsListed() throws Exception {
        loginPlainUser();
        MyCardActivity empty = open();
        View emptyLayout = empty.findViewById(R.id.emptyLayout);
        // The empty state depends on a load that finishes later, so the test polls for up to 5000
        // ms instead of checking at once.
        assertTrue(TestSupport.waitUntil(emptyLayout::isShown, 5000));
        assertEquals(empty.getString(R.string.now_have_no_record), text(empty, R.id.tv_tip));

        // The card activation screen's call (driven through the screen in J071CardActivationTest).
        JSONObject wrong = new JSONObject(post("api/activate_card", "account_id=9102&card_num=88VP00123456&card_pwd=000000"));
        // CODE 0 is a refusal; the same card then activating with the right password shows that a
        // wrong try does not use it up.
        assertEquals(0, wrong.getInt("CODE"));
        JSONObject ok = new JSONObject(post("api/activate_card", "account_id=9102&card_num=88VP00123456&card_pwd=654321"));
        assertEquals(1, ok.getInt("CODE"));
        assertEquals("100Z1001", ok.getJSONObject("data").getString("goods_code"));

        MyCardActivity a = open();
        ListView list = a.findViewById(R.id.listview);
        // The adapter can exist before its rows do, so the wait checks both that it is set and
        // that item 0 is already a Card.
        assertTrue(TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItem(0) instanceof Card, 5000));
        Card card = (Card) list.getAdapter().getItem(0);
        assertEquals("88VP00123456", card.getCard_no());
        assertEquals("智能选校VIP会员", card.getGoods_name());
        assertTrue(!a.findViewById(R.id.emptyLayout).isShown());
        // A used card is not taken twice.
        assertEquals(0, new JSONObject(post("api/activate_card", "account_id=9101&card_num=88VP00123456&card_pwd=654321")).getInt("CODE"));
    }
}
