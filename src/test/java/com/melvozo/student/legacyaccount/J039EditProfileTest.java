package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.WelcomeActivity;
import com.melvozo.student.logic.activity.user.SettingActivity;
import com.melvozo.student.tools.helper.UserManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J039: the legacy basic profile (sex shown, subject edit) and logout. */
@RunWith(RobolectricTestRunner.class)
public class J039EditProfileTest extends LegacyAccountTestBase {

    @Test
    public void subjectIsChangedAndLogoutReturnsToWelcome() throws Exception {
        loginSeedUser();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app(), SettingActivity.class)).setup().get();
        assertEquals("理科", text(s, R.id.txt_right_km));
        assertEquals("男", text(s, R.id.tv_sex));

        click(s, R.id.ly_km);
        Dialog kemu = ShadowDialog.getLatestDialog();
        assertNotNull(kemu);
        kemu.findViewById(R.id.rb_wenke).performClick();
        assertTrue(TestSupport.waitUntil(() -> "文科".equals(text(s, R.id.txt_right_km)), 5000));
        assertEquals("文科", UserManager.getUser().getSubject());
        // the server keeps the subject's name with its code: the profile and the next auto-login say 文科
        assertEquals("文科", new JSONObject(post("api/user_info", "account_id=9101")).getJSONObject("data").getString("subject"));
        assertEquals("文科", new JSONObject(post("api/auto_login", "account_id=9101")).getJSONObject("data").getString("subject"));

        click(s, R.id.ly_exit);
        assertNotNull(waitStarted(s, WelcomeActivity.class));
        assertNull(UserManager.getUser());
    }
}
