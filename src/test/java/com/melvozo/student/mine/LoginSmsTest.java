/*
 * Covers SMS login. A login from the Mine tab with the code the server issued must replace the
 * login link with the user's name and area. A login typed with a wrong code must keep the login
 * screen open and show an error toast.
 */
package com.melvozo.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melvozo.student.R;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.main.mine.HomeMineFragment;
import com.melvozo.student.main.ui.LoginActivity;

import org.junit.Test;

import stubserver.StubServer;

/** J005: log in with phone number and SMS code from the Mine tab. */
public class LoginSmsTest extends MineTestBase {

    @Test
    public void loginWithIssuedCodeShowsTheUser() {
        MainActivity main = openMain();
        HomeMineFragment mine = tab(main, 2, HomeMineFragment.class);
        View tabView = mine.getView();
        // The logged-out state that the GONE check after login contrasts with.
        assertEquals(View.VISIBLE, tabView.findViewById(R.id.tvLogin).getVisibility());

        click(tabView, R.id.tvLogin);
        // follow answers null if the tab started any other screen, and loginBySms would then fail
        // on it.
        LoginActivity login = follow(main, LoginActivity.class);
        loginBySms(login, "13900139000");

        // The profile arrives after the login screen closes, so the name is polled for up to 8000
        // ms rather than read once.
        assertTrue(waitFor(() -> "晓雨".equals(text(tabView, R.id.tvUserName))));
        assertEquals(View.GONE, tabView.findViewById(R.id.tvLogin).getVisibility());
        assertEquals(View.VISIBLE, tabView.findViewById(R.id.clUserInfo).getVisibility());
        assertEquals("山东", text(tabView, R.id.tvArea));
    }

    @Test
    public void wrongCodeShowsTheError() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_phone, "14723059186"); // a 147 number is a phone number too
        click(login, R.id.tvVerificationCode);
        // mSmsCodeCallback holding a value shows the code request was answered, so the server has
        // a code for this number.
        assertTrue(waitFor(() -> hasValue(login, "mSmsCodeCallback")));
        click(login, R.id.ivAgree);
        String issued = StubServer.lastSmsCode("14723059186");
        // Types whichever of the two six-digit codes differs from the issued one, so the code is
        // wrong even when 000000 was issued.
        type(login, R.id.etCode, issued.equals("000000") ? "111111" : "000000");
        click(login, R.id.tvAgreeLogin);
        assertTrue(waitFor(() -> "验证码错误".equals(lastToast())));
        assertTrue(!login.isFinishing());
    }
}
