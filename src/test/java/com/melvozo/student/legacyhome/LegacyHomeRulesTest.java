/*
 * Checks three rules of HomeActivity. A stored user is removed once the server refuses the
 * automatic login. A scanned result in the school-code form opens SchoolDetailActivity, while
 * other scanned text opens nothing. The logged-out home shows the default titles. Every test
 * starts from the base class's fresh seed with no stored user, and the scan test uses
 * ShadowActivity to take started intents in order and feed results back.
 */
package com.melvozo.student.legacyhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.HomeActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Rules the legacy home rests on: auto-login refusal, the scan result's school code, the logged-out title. */
@RunWith(RobolectricTestRunner.class)
public class LegacyHomeRulesTest extends LegacyHomeTestBase {

    @Test
    public void storedUserThatTheServerRefusesIsRemoved() {
        // The stored user and the remembered phone are both set, so the home screen starts as it
        // would for a returning user.
        User stale = new User();
        stale.setId(777);
        stale.setAccount_id(777);
        stale.setTelphone("13900000077");
        stale.setPassword("x");
        UserManager.save(stale);
        PrefsUtil.put("sp_pre_login_user_telphone", "13900000077");
        // The activity itself is not kept, because only the removal of the stored user is checked,
        // polled for up to 5 s.
        Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class)).setup();
        assertTrue(TestSupport.waitUntil(() -> UserManager.getUser() == null, 5000));
    }

    @Test
    public void scannedSchoolCodeOpensTheSchoolAndOtherTextOpensNothing() throws Exception {
        loginSeedUser();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app(), HomeActivity.class)).setup().get();
        click(home, R.id.main_frame_tab_mine);
        ShadowActivity shadow = shadowOf(home);

        click(home, R.id.mine_head_saoyisao);
        // The scan request's intent is needed so that receiveResult routes the answer to that
        // request.
        Intent scan = shadow.getNextStartedActivityForResult().intent;
        // The result carries c_type=1 and c_value=1002, and the expected school_id 1002 is the
        // c_value.
        shadow.receiveResult(scan, 0xfffffffe, new Intent().putExtra("result", "qxb://open?c_type=1&c_value=1002"));
        Intent school = waitStarted(home, SchoolDetailActivity.class);
        assertNotNull(school);
        assertEquals("1002", school.getStringExtra("school_id"));

        click(home, R.id.mine_head_saoyisao);
        scan = shadow.getNextStartedActivityForResult().intent;
        // Empties the queue of plainly started intents, so the final assertNull sees only what the
        // second scan result starts.
        while (shadow.getNextStartedActivity() != null) {
            // the scan screen itself
        }
        shadow.receiveResult(scan, 0xfffffffe, new Intent().putExtra("result", "just some text"));
        // Gives any reaction 500 ms to happen before asserting that nothing started.
        TestSupport.pass(500);
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void loggedOutHomeShowsTheDefaultTitle() {
        // No user is logged in, because freshSeed removed the stored user.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app(), HomeActivity.class)).setup().get();
        assertTrue(TestSupport.waitUntil(() -> "高招公共信息服务平台".equals(text(home, R.id.tv_big_title)), 3000));
        assertEquals("全国", text(home, R.id.headbar_left_text));
    }
}
