package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.logic.activity.user.XMakeupOneActivity;
import com.melvozo.student.logic.activity.user.XMakeupThreeActivity;
import com.melvozo.student.logic.activity.user.XMakeupTwoActivity;
import com.melvozo.student.logic.activity.user.XMaleupFourActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J038: the profile wizard saves name, score, sex, year and study area, and shows the points it awarded. */
@RunWith(RobolectricTestRunner.class)
public class J038ProfileWizardTest extends LegacyAccountTestBase {

    @Test
    public void wizardSavesTheProfileAndAwardsThePoints() throws Exception {
        loginSeedUser();
        int before = new JSONObject(post("api/user_info", "account_id=9101")).getJSONObject("data").getInt("integral");
        XMakeupOneActivity one = Robolectric.buildActivity(XMakeupOneActivity.class,
                new Intent(app(), XMakeupOneActivity.class)).setup().get();
        assertEquals("北京市第八十中学", text(one, R.id.tv_school));
        type(one, R.id.makeup_name, "李雷");
        click(one, R.id.btn_result);
        XMakeupTwoActivity two = Robolectric.buildActivity(XMakeupTwoActivity.class,
                waitStarted(one, XMakeupTwoActivity.class)).setup().get();
        type(two, R.id.makeup_name, "587");
        click(two, R.id.btn_result);
        confirm();
        XMakeupThreeActivity three = Robolectric.buildActivity(XMakeupThreeActivity.class,
                waitStarted(two, XMakeupThreeActivity.class)).setup().get();
        click(three, R.id.boy);
        click(three, R.id.btn_result);
        confirm();
        // step three answers the points awarded; step four shows them once the region is sent
        Intent fourIntent = waitStarted(three, XMaleupFourActivity.class);
        assertNotNull(fourIntent);
        XMaleupFourActivity four = Robolectric.buildActivity(XMaleupFourActivity.class, fourIntent).setup().get();
        click(four, R.id.ctv2);
        click(four, R.id.btn_result);
        TestSupport.pass(1000);
        assertTrue(TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.hint_text) != null, 5000));
        String hint = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.hint_text)).getText().toString();

        JSONObject info = new JSONObject(post("api/user_info", "account_id=9101")).getJSONObject("data");
        assertEquals("李雷", info.getString("name"));
        assertEquals(587, info.getInt("yugufen"));
        int awarded = info.getInt("integral") - before;
        assertTrue(awarded > 0);
        assertEquals("信息录入成功！您已获得" + awarded + "积分", hint);
    }

    /** The wizard's confirm dialog: 确定. */
    private static void confirm() {
        assertTrue(TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogTwoBtn
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        TestSupport.pass(300);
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
