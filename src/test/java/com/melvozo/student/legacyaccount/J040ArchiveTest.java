package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.DocHonorActivity;
import com.melvozo.student.logic.activity.user.HighSchoolActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.activity.user.MyDatumActivity;
import com.melvozo.student.tools.helper.UserManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** J040: the student archive shows what the server keeps for the student, and keeps the school and honours saved in it. */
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
        android.widget.ListView regions = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview);
        regions.performItemClick(null, 2, 2);
        TestSupport.waitUntilNetworkIdle(5000);
        MyDatumActivity again = Robolectric.buildActivity(MyDatumActivity.class,
                new Intent(app(), MyDatumActivity.class)).setup().get();
        assertEquals("欧洲", text(again, R.id.tv8));
        // an award added in the archive is kept on the student: the archive the server answers (as on another phone) holds it
        click(a, R.id.ll2);
        DocHonorActivity honor = next(a, DocHonorActivity.class);
        click(honor, R.id.radioButton2);
        click(honor, R.id.text5);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit1)).setText("全国中学生数学联赛二等奖");
        clicksEnabled();
        ShadowDialog.getLatestDialog().findViewById(R.id.text4).performClick();
        TestSupport.pass(300);
        android.view.ViewGroup page = (android.view.ViewGroup) ((android.view.ViewGroup) honor.findViewById(android.R.id.content)).getChildAt(0);
        clicksEnabled();
        page.getChildAt(page.getChildCount() - 1).performClick(); // 保存 (its rows hold views of the same ids)
        assertTrue(TestSupport.waitUntil(honor::isFinishing, 5000));
        assertEquals("[\"市三好学生\",\"全国中学生数学联赛二等奖\"]",
                new JSONObject(post("api/student_archive", "stu_id=9101")).getJSONObject("data").getString("award"));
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
        // 我的学校: the high school picked (its list as the area screens open it) is kept as the student's high school and area
        HighSchoolActivity schools = Robolectric.buildActivity(HighSchoolActivity.class, new Intent(app(), HighSchoolActivity.class)
                .putExtra("province", "320000").putExtra("city", "320100").putExtra("area", "320102")).setup().get();
        StickyListHeadersListView list = schools.findViewById(R.id.stickListHeadersListView);
        assertTrue(TestSupport.waitUntil(() -> list.getAdapter().getCount() == 1, 5000));
        pick(list, "南京外国语学校");
        assertTrue(TestSupport.waitUntil(() -> "南京外国语学校".equals(UserManager.getUser().getHighschool_name()), 5000));
        assertEquals("江苏省 南京市 玄武区", UserManager.getUser().getProvince_name() + " " + UserManager.getUser().getCity_name()
                + " " + UserManager.getUser().getArea_name());
        // the archive opened again (from its local copy) shows the school picked
        TestSupport.waitUntilNetworkIdle(5000);
        MyDatumActivity again = Robolectric.buildActivity(MyDatumActivity.class,
                new Intent(app(), MyDatumActivity.class)).setup().get();
        assertEquals("南京外国语学校", text(again, R.id.tv1));
    }

    @Test
    public void aLoggedOutStudentIsSentToLogIn() {
        // a screen that finishes in onCreate goes on to onDestroy, not onResume
        MyDatumActivity a = Robolectric.buildActivity(MyDatumActivity.class,
                new Intent(app(), MyDatumActivity.class)).create().get();
        assertNotNull(waitStarted(a, LoginActivity.class));
        assertTrue(a.isFinishing());
    }
}
