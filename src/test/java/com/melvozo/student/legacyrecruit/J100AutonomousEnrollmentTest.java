package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.freedomRecruit.AutonomousEnrollmentActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J100: an independent-recruitment school page shows the school from the server. */
@RunWith(RobolectricTestRunner.class)
public class J100AutonomousEnrollmentTest extends LegacyRecruitTestBase {

    @Test
    public void schoolIsShown() throws Exception {
        loginSeedUser();
        Intent extras = new Intent();
        extras.putExtra("school_id", "102");
        AutonomousEnrollmentActivity a = open(AutonomousEnrollmentActivity.class, extras);
        assertTrue(TestSupport.waitUntil(() -> "清华大学".equals(text(a, R.id.tv_school_name)), 8000));
        assertEquals("北京市", text(a, R.id.tv_address));
    }
}
