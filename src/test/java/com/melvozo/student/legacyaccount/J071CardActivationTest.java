/*
 * Tests CardActivationActivity with a card number and password. The screen is always opened with a
 * from_where extra. A number in the wrong format is refused on the phone with a string-resource
 * toast. A wrong password is refused by the server, and the screen stays open. A success closes
 * the screen with RESULT_OK and records the card in api/card_list. A refused password does not use
 * up the card, so the right one still works afterwards.
 */
package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.member.CardActivationActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J071: a membership card is activated with its number and password; a wrong password or number is refused. */
@RunWith(RobolectricTestRunner.class)
public class J071CardActivationTest extends LegacyAccountTestBase {

    private static CardActivationActivity open() {
        Intent intent = new Intent(app(), CardActivationActivity.class);
        intent.putExtra("from_where", "GoodsServiceActivity");
        return Robolectric.buildActivity(CardActivationActivity.class, intent).setup().get();
    }

    @Test
    public void cardIsActivated() throws Exception {
        loginPlainUser();
        CardActivationActivity a = open();
        // The 500 ms pause lets the screen's own setup finish before the fields are typed into.
        TestSupport.pass(500);
        type(a, R.id.et_card_number, "88VP00123456");
        type(a, R.id.et_password, "654321");
        click(a, R.id.submit);
        assertTrue(waitToast("已激活成功"));
        assertTrue(a.isFinishing());
        // On success the screen finishes with RESULT_OK, which is the result its caller receives.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("88VP00123456", new JSONObject(post("api/card_list", "id=9102")).getJSONArray("data")
                .getJSONObject(0).getString("card_no"));
        // a second card: the 我 tab still reads the account as activated (status 1 hides its 激活志愿卡 entry)
        CardActivationActivity second = open();
        TestSupport.pass(500);
        type(second, R.id.et_card_number, "66ZY00000001");
        type(second, R.id.et_password, "111111");
        click(second, R.id.submit);
        assertTrue(TestSupport.waitUntil(second::isFinishing, 5000));
        // api/activate_status still reports status 1 after the second card.
        assertEquals(1, new JSONObject(post("api/activate_status", "stu_phone=13900000002")).getJSONObject("data").getInt("status"));
    }

    @Test
    public void wrongPasswordAndBadNumberAreRefused() throws Exception {
        loginPlainUser();
        CardActivationActivity a = open();
        TestSupport.pass(500);
        // 12345 fails the local format check, so the toast comes from a string resource and no
        // request is made.
        type(a, R.id.et_card_number, "12345");
        type(a, R.id.et_password, "654321");
        click(a, R.id.submit);
        assertTrue(waitToast(a.getString(R.string.please_input_card_num_with_right_pattern)));
        type(a, R.id.et_card_number, "88VP00123456");
        type(a, R.id.et_password, "000000");
        click(a, R.id.submit);
        // A well-formed number with the wrong password reaches the server, which answers with this
        // message. The screen stays open so the entry can be corrected.
        assertTrue(waitToast("卡号或密码错误，或卡已被使用"));
        assertTrue(!a.isFinishing());
    }

    @Test
    public void passwordEqualOnlyAsANumberIsRefused() throws Exception {
        loginPlainUser();
        CardActivationActivity a = open();
        TestSupport.pass(500);
        type(a, R.id.et_card_number, "66ZY00000001");
        // One digit here is a full-width 1. Read as a number the password would equal 111111, but
        // the server still refuses it.
        type(a, R.id.et_password, "1１1111");
        click(a, R.id.submit);
        assertTrue(waitToast("卡号或密码错误，或卡已被使用"));
        assertTrue(!a.isFinishing());
        // the card stayed unused: its right password activates it
        type(a, R.id.et_password, "111111");
        click(a, R.id.submit);
        assertTrue(waitToast("已激活成功"));
    }
}
