/*
 * Drives the two legacy login screens by typing into the phone and password fields and tapping
 * submit. The tests then wait for UserManager to hold a user, or for a toast when the input is
 * refused. A successful login is also checked through a SettingActivity built afterwards, which
 * shows the fields of the stored user. The refused cases check that no user was stored.
 */
package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.activity.user.SettingActivity;
import com.melvozo.student.logic.activity.user.XLoginActivity;
import com.melvozo.student.tools.helper.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J035: password login on the legacy login screen; the user then sees their profile. */
@RunWith(RobolectricTestRunner.class)
public class J035PasswordLoginTest extends LegacyAccountTestBase {

    /**
     * Built fresh in each test; setup() takes the screen through create, start and resume, so its
     * views are ready to type into.
     */
    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class, new Intent(app(), LoginActivity.class)).setup().get();
    }

    @Test
    public void registeredUserLogsInAndSeesTheProfile() {
        LoginActivity a = login();
        type(a, R.id.et_phone, SEED_PHONE);
        type(a, R.id.et_password, SEED_PASSWORD);
        click(a, R.id.submit);
        // Login answers asynchronously, so the test polls for up to 5000 ms instead of asserting
        // at once.
        assertTrue(TestSupport.waitUntil(() -> UserManager.getUser() != null, 5000));
        // On success the screen closes itself; waiting here also confirms the login flow ran to
        // its end.
        assertTrue(TestSupport.waitUntil(a::isFinishing, 5000));
        // The account that timeRecordAccount reads back must be the seed user's "9101", so the
        // login also recorded the account for time tracking.
        assertEquals("9101", timeRecordAccount());

        // Built only after the login, so it reads the user the login just stored: seed nickname,
        // phone and real name.
        SettingActivity profile = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app(), SettingActivity.class)).setup().get();
        assertEquals("小明同学", text(profile, R.id.tv_nickname));
        assertEquals(SEED_PHONE, text(profile, R.id.tv_phone));
        assertEquals("王小明", text(profile, R.id.tv_username));
    }

    @Test
    public void theOtherLoginScreenOnTheSameLayoutLogsIn() {
        // XLoginActivity uses the same view ids, so the same type and click steps work on it
        // unchanged.
        XLoginActivity a = Robolectric.buildActivity(XLoginActivity.class,
                new Intent(app(), XLoginActivity.class)).setup().get();
        type(a, R.id.et_phone, SEED_PHONE);
        type(a, R.id.et_password, SEED_PASSWORD);
        click(a, R.id.submit);
        assertTrue(TestSupport.waitUntil(() -> UserManager.getUser() != null, 5000));
        assertEquals(SEED_PHONE, UserManager.getUser().getTelphone());
        assertEquals("9101", timeRecordAccount());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity a = login();
        type(a, R.id.et_phone, SEED_PHONE);
        type(a, R.id.et_password, "wrong-pass");
        click(a, R.id.submit);
        assertTrue(waitToast("账号或密码错误"));
        // A refused login must leave UserManager empty.
        assertNull(UserManager.getUser());
    }

    @Test
    public void malformedInputNeverReachesTheServer() {
        LoginActivity a = login();
        // "12345" is too short to be a phone number, so the username toast is expected.
        type(a, R.id.et_phone, "12345");
        type(a, R.id.et_password, SEED_PASSWORD);
        click(a, R.id.submit);
        assertTrue(waitToast("请输入正确的用户名"));
        // The phone is corrected first, so the second refusal can only come from the three-letter
        // password.
        type(a, R.id.et_phone, SEED_PHONE);
        type(a, R.id.et_password, "abc");
        click(a, R.id.submit);
        assertTrue(waitToast("密码格式不正确！"));
        assertNull(UserManager.getUser());
    }
}
