/*
 * Covers the activation-code screen in four cases. A valid code for the plain user clears the
 * field and shows a success dialog. It raises the stored user's points from 120 to 140 and shows
 * in 我的积分 as a third history row, after which the server refuses the same code. An unknown code
 * gives a 激活失败 toast and stays in the field. Submitting while logged out opens the login screen
 * again. An entry that looks like a phone number is answered at once with a dialog.
 */
package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.accumulates.ActivationCodeActivity;
import com.melvozo.student.logic.activity.accumulates.MyAccumulatesActivity;
import com.melvozo.student.tools.helper.UserManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J075: an invitation code is activated once and its points show in 我的积分; an unknown or phone-like code is refused. */
@RunWith(RobolectricTestRunner.class)
public class J075InvitationCodeTest extends LegacyAccountTestBase {

    /**
     * Each call builds a new activity through its full lifecycle.
     */
    private static ActivationCodeActivity open() {
        return Robolectric.buildActivity(ActivationCodeActivity.class,
                new Intent(app(), ActivationCodeActivity.class)).setup().get();
    }

    @Test
    public void codeIsActivatedOnceAndItsPointsShowInMyPoints() throws Exception {
        loginPlainUser(); // 120 points
        ActivationCodeActivity a = open();
        type(a, R.id.et_card_number, "INVITE20");
        click(a, R.id.submit);
        // The wait needs the latest dialog to contain the num view, so a different dialog shown
        // first does not end it early.
        assertTrue(TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.num) != null, 5000));
        // The field is emptied only on success; the unknown-code test checks that a refused code
        // stays.
        assertEquals("", text(a, R.id.et_card_number));
        assertEquals("邀请码激活成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.num)).getText().toString());
        // The stored user is updated later than the dialog, so its points are polled: 120 seeded
        // plus the code's 20 gives 140.
        assertTrue(TestSupport.waitUntil(() -> UserManager.getUser().getIntegral() == 140, 5000));
        // 我的积分: the code's 20 points are credited and logged (120 + 20; 10 points are worth 1 yuan)
        MyAccumulatesActivity points = Robolectric.buildActivity(MyAccumulatesActivity.class,
                new Intent(app(), MyAccumulatesActivity.class)).setup().get();
        assertTrue(TestSupport.waitUntil(() -> "140".equals(text(points, R.id.tv_myjf)), 5000));
        ListView history = points.findViewById(R.id.listView);
        // Three rows are the plain user's two seeded entries plus the new activation entry.
        assertTrue(TestSupport.waitUntil(() -> history.getAdapter().getCount() == 3, 5000));
        // 140 points divided by 10 gives 14 yuan.
        assertEquals("可抵扣14元", ((TextView) points.findViewById(R.id.textView)).getText().toString());
        // the code is used up on the server
        JSONObject again = new JSONObject(post("api/activate_code", "activate_code=INVITE20&account_id=9101"));
        // A second activation of the same code returns CODE 0, so the code is spent on the server
        // and not just cleared from the screen.
        assertEquals(0, again.getInt("CODE"));
    }

    @Test
    public void unknownCodeIsRefusedByTheServer() throws Exception {
        loginSeedUser();
        ActivationCodeActivity a = open();
        type(a, R.id.et_card_number, "NOSUCH01");
        click(a, R.id.submit);
        // CODE 0 with msg "2" and a data the screen parses: 激活失败, the code stays in the field
        assertTrue(waitToast("激活失败"));
        // The refused code is left in the field, unlike the success case, which empties it.
        assertEquals("NOSUCH01", text(a, R.id.et_card_number));
    }

    @Test
    public void codeSentLoggedOutAsksForTheLoginAgain() {
        // no user is stored: the screen opens the login; back without logging in, a code is sent
        ActivationCodeActivity a = open();
        // With no stored user, opening the screen starts LoginActivity. waitStarted uses up that
        // intent, so the check after the submit only matches a new start.
        assertNotNull(waitStarted(a, com.melvozo.student.logic.activity.user.LoginActivity.class));
        type(a, R.id.et_card_number, "INVITE20");
        click(a, R.id.submit);
        assertNotNull(waitStarted(a, com.melvozo.student.logic.activity.user.LoginActivity.class));
    }

    @Test
    public void phoneLikeCodeIsRefusedBeforeAnyRequest() {
        loginSeedUserQuietly();
        ActivationCodeActivity a = open();
        // The entry is 11 digits and equals the seed phone number; the dialog shows straight from
        // the click, so no wait is needed.
        type(a, R.id.et_card_number, "13900000001");
        click(a, R.id.submit);
        // Read right after the click helper's pause; the dialog checked is the latest one shown.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertEquals("您输入的可能是优惠码", ((TextView) d.findViewById(R.id.textView)).getText().toString());
    }

    /**
     * Wraps the checked exception in an AssertionError, so the calling test needs no throws clause
     * and still fails if the login fails.
     */
    private static void loginSeedUserQuietly() {
        try {
            loginSeedUser();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
