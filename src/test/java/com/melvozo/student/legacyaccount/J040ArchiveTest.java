package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.user.MyDatumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J040: the student archive shows what the server keeps for the student. */
@RunWith(RobolectricTestRunner.class)
public class J040ArchiveTest extends LegacyAccountTestBase {

    @Test
    public void archiveIsShown() throws Exception {
        loginSeedUser();
        MyDatumActivity a = Robolectric.buildActivity(MyDatumActivity.class,
                new Intent(app(), MyDatumActivity.class)).setup().get();
        TestSupport.waitUntil(() -> "王小明".equals(text(a, R.id.name)), 5000);
        assertEquals("王小明", text(a, R.id.name));
        assertEquals("北京市第八十中学", text(a, R.id.tv1));
        assertEquals("班长", text(a, R.id.tv5));
        assertEquals("去测试    >>", text(a, R.id.mbti)); // no MBTI result yet
        // 留学意向 picked here is kept: the archive opened again (from its local copy) shows it
        clicksEnabled();
        a.findViewById(R.id.ll5).performClick();
        android.widget.ListView regions = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview);
        regions.performItemClick(null, 2, 2);
        TestSupport.waitUntilNetworkIdle(5000);
        MyDatumActivity again = Robolectric.buildActivity(MyDatumActivity.class,
                new Intent(app(), MyDatumActivity.class)).setup().get();
        assertEquals("欧洲", text(again, R.id.tv8));
    }

    @Test
    public void aStudentWithoutAnArchiveIsAskedToFillIt() throws Exception {
        TestSupport.loginLegacyUser(base, "13900139000", "abc123"); // a student of the current app
        MyDatumActivity a = Robolectric.buildActivity(MyDatumActivity.class,
                new Intent(app(), MyDatumActivity.class)).setup().get();
        TestSupport.waitUntil(() -> "139****9000".equals(text(a, R.id.name)), 5000);
        assertEquals("139****9000", text(a, R.id.name));
        assertEquals("暂无（完善信息立享积分）", text(a, R.id.tv5));
        assertEquals("去测试（完善信息立享积分）    >>", text(a, R.id.mbti));
    }
}
