package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.user.BoundPhoneActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.tools.helper.UserManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J036: WeChat sign-in through the ShareSDK stand-in: an unknown account binds a phone, a known one logs in. */
@RunWith(RobolectricTestRunner.class)
public class J036ThirdPartyBindTest extends LegacyAccountTestBase {

    @Test
    public void unknownWeChatUserBindsAPhoneAndNextTimeIsLoggedInAtOnce() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app(), LoginActivity.class)).setup().get();
        click(login, R.id.iv_weixin);
        // the authorized WeChat account is unknown to the server: the screen asks for a phone
        Intent bind = waitStarted(login, BoundPhoneActivity.class);
        assertNotNull(bind);
        String openId = bind.getStringExtra("open_id");
        assertTrue(openId, openId.startsWith("wechat-"));
        assertEquals("2", bind.getStringExtra("type"));

        BoundPhoneActivity a = Robolectric.buildActivity(BoundPhoneActivity.class, bind).setup().get();
        String phone = "13900000005";
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_time);
        assertTrue(TestSupport.waitUntil(() -> stubserver.StubServer.lastSmsCode(phone) != null, 5000));
        // the screen has the answer (whether the number is registered) once it says the code was sent
        assertTrue(TestSupport.waitUntil(() -> a.getString(R.string.code_send_success).equals(text(a, R.id.tv_tip)), 5000));
        type(a, R.id.et_code, stubserver.StubServer.lastSmsCode(phone));
        type(a, R.id.et_password, "wxpass1");
        click(a, R.id.btn_bound);
        assertTrue(TestSupport.waitUntil(() -> UserManager.getUser() != null, 5000));
        assertEquals(phone, UserManager.getUser().getTelphone());
        assertEquals("", UserManager.getUser().getSubject()); // set, not null: the older screens compare it
        int bound = UserManager.getUser().getId();
        assertEquals(String.valueOf(UserManager.getUser().getAccount_id()), timeRecordAccount());
        // no year yet: an empty one, as for a registered student (a personal center shows no "null")
        assertEquals("", new JSONObject(post("api/user_info", "student_id=" + bound)).getJSONObject("data").getString("grade"));

        // the same WeChat account on this device is now known: WeChat logs the bound user in
        UserManager.remove(com.melvozo.student.logic.model.User.class);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, new Intent(app(), LoginActivity.class)).setup().get();
        click(again, R.id.iv_weixin);
        assertTrue(TestSupport.waitUntil(() -> UserManager.getUser() != null, 5000));
        assertEquals(bound, UserManager.getUser().getId());
        assertEquals(phone, UserManager.getUser().getTelphone());
        assertEquals(String.valueOf(UserManager.getUser().getAccount_id()), timeRecordAccount());
    }

    @Test
    public void wrongSmsCodeDoesNotBind() throws Exception {
        Intent intent = new Intent(app(), BoundPhoneActivity.class);
        intent.putExtra("open_id", "wx-openid-2");
        intent.putExtra("type", "2");
        BoundPhoneActivity a = Robolectric.buildActivity(BoundPhoneActivity.class, intent).setup().get();
        String phone = "13900000006";
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_time);
        assertTrue(TestSupport.waitUntil(() -> stubserver.StubServer.lastSmsCode(phone) != null, 5000));
        // the screen has the answer (whether the number is registered) once it says the code was sent
        assertTrue(TestSupport.waitUntil(() -> a.getString(R.string.code_send_success).equals(text(a, R.id.tv_tip)), 5000));
        String wrong = "000000".equals(stubserver.StubServer.lastSmsCode(phone)) ? "111111" : "000000";
        type(a, R.id.et_code, wrong);
        type(a, R.id.et_password, "wxpass1");
        click(a, R.id.btn_bound);
        assertTrue(waitToast("验证码错误"));
        assertEquals(0, new JSONObject(post("api/third_party_check", "type=2&open_id=wx-openid-2")).getInt("CODE"));
    }

    @Test
    public void registeredNumberIsBoundWithTheCodeAlone() throws Exception {
        Intent intent = new Intent(app(), BoundPhoneActivity.class);
        intent.putExtra("open_id", "qq-openid-9");
        intent.putExtra("type", "1");
        BoundPhoneActivity a = Robolectric.buildActivity(BoundPhoneActivity.class, intent).setup().get();
        type(a, R.id.et_phone, SEED_PHONE);
        click(a, R.id.tv_time);
        assertTrue(waitToast("该手机号已被注册了，输入验证码登录！"));
        type(a, R.id.et_code, stubserver.StubServer.lastSmsCode(SEED_PHONE));
        click(a, R.id.btn_bound);
        // the check leaves the code valid; the number's own login signs in
        assertTrue(TestSupport.waitUntil(() -> UserManager.getUser() != null, 5000));
        assertEquals(9101, UserManager.getUser().getId());
        assertEquals("9101", timeRecordAccount());
        JSONObject check = new JSONObject(post("api/third_party_check", "type=1&open_id=qq-openid-9"));
        assertEquals(SEED_PHONE, check.getJSONObject("data").getString("login_name"));
        // the seed password still signs in
        assertEquals(1, new JSONObject(post("api/login", "login_name=" + SEED_PHONE + "&login_pwd=" + SEED_PASSWORD)).getInt("CODE"));
    }
}
