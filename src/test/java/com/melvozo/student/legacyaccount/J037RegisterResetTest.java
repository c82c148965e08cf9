/*
 * Walks the registration and password-reset screens in order: the code screen, the password
 * screen, then for new users the nickname screen. Each next screen is built from the intent the
 * previous one recorded as started. SMS codes come from the stub server's record of the last code
 * it sent to a phone. Results are checked through UserManager, the invitation-code dialog, toasts,
 * and direct posts to api/login.
 */
package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.model.LRegister;
import com.melvozo.student.logic.activity.accumulates.ActivationCodeActivity;
import com.melvozo.student.logic.activity.user.NicknameActivity;
import com.melvozo.student.logic.activity.user.ResetPasswordActivity;
import com.melvozo.student.logic.activity.user.ResetPasswordCodeActivity;
import com.melvozo.student.tools.helper.UserManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;

/** J037: registration (phone + SMS code, password, nickname) and password reset. */
@RunWith(RobolectricTestRunner.class)
public class J037RegisterResetTest extends LegacyAccountTestBase {

    /**
     * Wraps requestCode, title and the register flag in an LRegister and passes it as the
     * "LRegister" extra. The tests pair 10005 with true for registration and 10006 with false for
     * reset.
     */
    private static ResetPasswordCodeActivity codeScreen(int requestCode, String title, boolean register) {
        Intent intent = new Intent(app(), ResetPasswordCodeActivity.class);
        intent.putExtra("LRegister", new LRegister(requestCode, title, register));
        return Robolectric.buildActivity(ResetPasswordCodeActivity.class, intent).setup().get();
    }

    /** Phone and code on the first screen; returns the intent it opens the password screen with. */
    private static Intent passCodeStep(ResetPasswordCodeActivity a, String phone) {
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_time);
        // Tapping tv_time asks for a code; the stub server records it asynchronously, so the test
        // waits for it here.
        TestSupport.waitUntil(() -> stubserver.StubServer.lastSmsCode(phone) != null, 5000);
        // The success tip marks when the screen has the server's answer. Typing the code earlier
        // could race that answer.
        TestSupport.waitUntil(() -> a.getString(R.string.code_send_success).equals(text(a, R.id.tv_tip)), 5000);
        type(a, R.id.et_code, stubserver.StubServer.lastSmsCode(phone));
        click(a, R.id.submit);
        // Returns null if no password screen was started in time; the callers assert on that.
        return waitStarted(a, ResetPasswordActivity.class);
    }

    /**
     * BigInteger(1, d) reads the digest as a positive number, and %032x pads it to 32 lowercase
     * hex digits. A digest beginning with byte 0x0f therefore keeps its leading "0f".
     */
    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void newUserRegistersAndIsLoggedIn() {
        String phone = "13900000007";
        Intent toPassword = passCodeStep(codeScreen(10005, "用户注册", true), phone);
        assertNotNull(toPassword);
        // Robolectric only records started activities, so each next screen is built here from the
        // captured intent.
        ResetPasswordActivity pass = Robolectric.buildActivity(ResetPasswordActivity.class, toPassword).setup().get();
        type(pass, R.id.et_newpassword, "newpass7");
        type(pass, R.id.et_newpassword_confirm, "newpass7");
        click(pass, R.id.submit);
        // The nickname screen gets its state only from this intent; a null here means the
        // passwords were not accepted.
        Intent toNickname = waitStarted(pass, NicknameActivity.class);
        assertNotNull(toNickname);
        NicknameActivity nick = Robolectric.buildActivity(NicknameActivity.class, toNickname).setup().get();
        type(nick, R.id.et_nickname, "新同学");
        click(nick, R.id.submit);
        assertTrue(TestSupport.waitUntil(() -> UserManager.getUser() != null, 5000));
        assertEquals(phone, UserManager.getUser().getTelphone());
        assertEquals("新同学", UserManager.getUser().getNick_name());
        assertEquals(String.valueOf(UserManager.getUser().getAccount_id()), timeRecordAccount());
        assertEquals("", UserManager.getUser().getSubject()); // set, not null: the older screens compare it
        // the invitation-code dialog asks, and its confirm opens the invitation-code screen
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog's message has no id of its own: it is the first child of the confirm button's
        // grandparent, so this depends on the dialog's layout nesting.
        android.view.ViewGroup box = (android.view.ViewGroup) d.findViewById(R.id.confirm).getParent().getParent();
        assertEquals("注册成功！填写邀请码可获赠积分", ((TextView) box.getChildAt(0)).getText().toString());
        assertEquals("跳过", ((TextView) d.findViewById(R.id.cancel)).getText().toString());
        assertEquals("填写邀请码", ((TextView) d.findViewById(R.id.confirm)).getText().toString());
        d.findViewById(R.id.confirm).performClick();
        // Confirming the dialog must start ActivationCodeActivity.
        assertNotNull(waitStarted(nick, ActivationCodeActivity.class));
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        Intent toPassword = passCodeStep(codeScreen(10006, "找回密码", false), SEED_PHONE);
        assertNotNull(toPassword);
        ResetPasswordActivity pass = Robolectric.buildActivity(ResetPasswordActivity.class, toPassword).setup().get();
        type(pass, R.id.et_newpassword, "changed99");
        type(pass, R.id.et_newpassword_confirm, "changed99");
        click(pass, R.id.submit);
        // the old password no longer works, the new one does
        String newHash = md5("changed99");
        // The reset is sent asynchronously, so login is polled with the MD5 of the new password.
        // Any exception counts as not yet.
        assertTrue(TestSupport.waitUntil(() -> {
            try {
                return new JSONObject(post("api/login", "login_name=" + SEED_PHONE + "&login_pwd=" + newHash)).getInt("CODE") == 1;
            } catch (Exception e) {
                return false;
            }
        }, 5000));
        // The plain seed password must now fail with CODE 0.
        assertEquals(0, new JSONObject(post("api/login", "login_name=" + SEED_PHONE + "&login_pwd=" + SEED_PASSWORD)).getInt("CODE"));
        // Repeated after the polling, so the new hash is shown to still work once the wait has
        // ended.
        assertEquals(1, new JSONObject(post("api/login", "login_name=" + SEED_PHONE + "&login_pwd=" + md5("changed99"))).getInt("CODE"));
    }

    @Test
    public void wrongCodeAndTakenNumberAreRefused() {
        ResetPasswordCodeActivity a = codeScreen(10005, "用户注册", true);
        type(a, R.id.et_phone, SEED_PHONE);
        click(a, R.id.tv_time);
        // For registration, an already registered number is refused when the code is requested,
        // with a toast saying so.
        assertTrue(waitToast("该手机号已注册，请直接登录"));

        String phone = "13900000008";
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_time);
        assertTrue(TestSupport.waitUntil(() -> stubserver.StubServer.lastSmsCode(phone) != null, 5000));
        assertTrue(TestSupport.waitUntil(() -> a.getString(R.string.code_send_success).equals(text(a, R.id.tv_tip)), 5000));
        // Picks a code sure to differ from the one sent: "111111" if the server sent "000000",
        // otherwise "000000".
        String wrong = "000000".equals(stubserver.StubServer.lastSmsCode(phone)) ? "111111" : "000000";
        type(a, R.id.et_code, wrong);
        click(a, R.id.submit);
        assertTrue(waitToast("验证码错误"));
        // A wrong code must leave the screen where it is, with no next screen started.
        assertNull(waitStartedOrNull(a));
    }

    @Test
    public void passwordsMustMatchAndBeLongEnough() {
        Intent intent = new Intent(app(), ResetPasswordActivity.class);
        // The phone is set directly on the LRegister, which skips the code step and tests the
        // password screen alone.
        LRegister r = new LRegister(10005, "用户注册", true);
        r.setTelphone("13900000009");
        intent.putExtra("LRegister", r);
        ResetPasswordActivity pass = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        // The three-letter "abc" fails the length rule before the match rule is checked.
        type(pass, R.id.et_newpassword, "abc");
        type(pass, R.id.et_newpassword_confirm, "abc");
        click(pass, R.id.submit);
        assertTrue(waitToast(pass.getString(R.string.pwd_must_be_length5)));
        // Long enough but differing in the last letter, so only the match rule can refuse it.
        type(pass, R.id.et_newpassword, "abcdef");
        type(pass, R.id.et_newpassword_confirm, "abcdeg");
        click(pass, R.id.submit);
        assertTrue(waitToast(pass.getString(R.string.pwd_confirm_must_be_same)));
    }

    /**
     * Waits 500 ms, then takes the next started intent once, or null if none. Unlike waitStarted
     * it accepts any target class.
     */
    private static Intent waitStartedOrNull(ResetPasswordCodeActivity a) {
        TestSupport.pass(500);
        return org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
    }
}
