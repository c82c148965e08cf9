package com.melvozo.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvozo.student.R;
import com.melvozo.student.main.ui.LoginActivity;
import com.melvozo.student.util.LoginUtils;

import org.junit.Test;

import stubserver.StubServer;

/** J005: log in with phone number and SMS code. */
public class LoginSmsTest extends MineTestBase {

    @Test
    public void loginWithIssuedCode() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_phone, "13700137000");
        click(login, R.id.tvVerificationCode);
        assertTrue(waitFor(() -> hasValue(login, "mSmsCodeCallback")));
        click(login, R.id.ivAgree);
        type(login, R.id.etCode, StubServer.lastSmsCode("13700137000"));
        click(login, R.id.tvAgreeLogin);
        assertTrue(lastToast(), waitFor(login::isFinishing));
        assertTrue(LoginUtils.getInstance().isLogin());
        assertEquals(13700137000L, Long.parseLong(com.melvozo.common.util.MMKVUtils.getString("PHONE")));
    }
}
