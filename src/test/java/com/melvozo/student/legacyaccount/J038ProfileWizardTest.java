package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.user.XMakeupOneActivity;
import com.melvozo.student.logic.activity.user.XMakeupTwoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J038: the profile wizard's first step saves the name and goes on to the score step. */
@RunWith(RobolectricTestRunner.class)
public class J038ProfileWizardTest extends LegacyAccountTestBase {

    @Test
    public void firstStepSavesTheNameAndOpensTheScoreStep() throws Exception {
        loginSeedUser();
        XMakeupOneActivity one = Robolectric.buildActivity(XMakeupOneActivity.class,
                new Intent(app(), XMakeupOneActivity.class)).setup().get();
        assertEquals("北京市第八十中学", text(one, R.id.tv_school));
        type(one, R.id.makeup_name, "李雷");
        click(one, R.id.btn_result);
        assertNotNull(waitStarted(one, XMakeupTwoActivity.class));
        JSONObject info = new JSONObject(post("api/user_info", "account_id=9101")).getJSONObject("data");
        assertEquals("李雷", info.getString("name"));
    }

    @Test
    public void emptyNameIsRefused() {
        XMakeupOneActivity one;
        try {
            loginSeedUser();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        one = Robolectric.buildActivity(XMakeupOneActivity.class, new Intent(app(), XMakeupOneActivity.class)).setup().get();
        type(one, R.id.makeup_name, " ");
        click(one, R.id.btn_result);
        assertTrue(waitToast("请输入您的姓名"));
        TestSupport.pass(300);
    }
}
