/*
 * Fills the registration and admission-ticket numbers on CompleteUserInfoActivity and confirms.
 * With both set, the screen finishes and the server profile and local user hold them. With the
 * ticket number empty, a toast reports it and the server's ticketno stays "".
 */
package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.user.CompleteUserInfoActivity;
import com.melvozo.student.tools.helper.UserManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J041: registration and admission-ticket numbers are saved to the user. */
@RunWith(RobolectricTestRunner.class)
public class J041TicketNumbersTest extends LegacyAccountTestBase {

    /**
     * Builds a fully set up screen for each test.
     */
    private static CompleteUserInfoActivity open() {
        return Robolectric.buildActivity(CompleteUserInfoActivity.class,
                new Intent(app(), CompleteUserInfoActivity.class)).setup().get();
    }

    @Test
    public void numbersAreSaved() throws Exception {
        loginSeedUser();
        CompleteUserInfoActivity a = open();
        assertEquals("报名号", text(a, R.id.tv_baominghao));
        type(a, R.id.et_baominghao, "BM2026001");
        type(a, R.id.et_zhunkaozheng, "ZK2026001");
        // The screen finishes only after the save, so isFinishing is polled.
        click(a, R.id.btn_isOK);
        assertTrue(TestSupport.waitUntil(a::isFinishing, 5000));
        JSONObject info = new JSONObject(post("api/user_info", "account_id=9101")).getJSONObject("data");
        assertEquals("BM2026001", info.getString("baominghao"));
        assertEquals("ZK2026001", info.getString("ticketno"));
        // The local user is updated too, not only the server.
        assertEquals("ZK2026001", UserManager.getUser().getTicketno());
    }

    @Test
    public void missingTicketNumberIsReported() throws Exception {
        loginSeedUser();
        CompleteUserInfoActivity a = open();
        type(a, R.id.et_baominghao, "BM2026001");
        click(a, R.id.btn_isOK);
        assertTrue(waitToast(a.getString(R.string.reg_form_error_zhunkaozhenghao_is_empty)));
        // An empty server value shows that nothing was saved when validation failed.
        assertEquals("", new JSONObject(post("api/user_info", "account_id=9101")).getJSONObject("data").getString("ticketno"));
    }
}
