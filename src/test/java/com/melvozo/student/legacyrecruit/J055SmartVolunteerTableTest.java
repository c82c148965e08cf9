package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.member.GoodsServiceActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.volunteer.IntelligentReportingOneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J055: building a volunteer table needs the purchase; an unpaid student is sent to the goods page, also after coming back from it. */
@RunWith(RobolectricTestRunner.class)
public class J055SmartVolunteerTableTest extends LegacyRecruitTestBase {

    @Test
    public void unpaidStudentIsSentToTheGoodsPage() throws Exception {
        loginSeedUser();
        IntelligentReportingOneActivity a = open(IntelligentReportingOneActivity.class, null);
        click(a.findViewById(R.id.occupation_start));
        Intent goods = waitStarted(a, GoodsServiceActivity.class);
        assertNotNull(goods);
        assertEquals("ZNTB2026", goods.getStringExtra("goods_code"));

        // the goods page reports success, but the server still holds no purchase
        shadowOf(a).receiveResult(goods, Activity.RESULT_OK, new Intent());
        Intent again = waitStarted(a, GoodsServiceActivity.class);
        assertNotNull(again);
        assertEquals("ZNTB2026", again.getStringExtra("goods_code"));
    }
}
