/*
 * Drives the admissions Q&A screens through Robolectric against seeded data. The first test goes
 * from the home screen's message tab to the teachers and banners of the student's area. The second
 * sends a raw down/up touch to a banner. The third walks the consult fair from its teacher chats
 * to the filtered college lists and the teacher search. Each test logs in the seed user first, and
 * every list is read only after waitUntil or waitRows succeeds, because these screens fill their
 * lists asynchronously. Popups are reached through private fields by reflection, so renaming those
 * fields breaks the tests.
 */
package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.HomeActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.consult.HotCollegeActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.consult.MettingCollegeActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.consult.SolveQuestionActivity;
import com.melvozo.student.logic.model.HotCollege;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J082: 招办答疑 lists the teachers of the student's area; the hot colleges open their school. */
@RunWith(RobolectricTestRunner.class)
public class J082AdmissionsQaTest extends LegacyRecruitTestBase {

    @Test
    public void teachersOfTheCityAreListed() throws Exception {
        // a student of 北京市朝阳区: the message tab offers 招办答疑 to a student with an area code,
        // which lists the teachers of the student's city
        loginSeedUser();
        HomeActivity home = open(HomeActivity.class, null);
        click(home.findViewById(R.id.main_frame_tab_msg));
        // The entry only exists and shows after the tab switch, so both the lookup and isShown are
        // polled instead of read once.
        assertTrue(TestSupport.waitUntil(() -> home.findViewById(R.id.sxz_c) != null && home.findViewById(R.id.sxz_c).isShown(), 5000));
        // A null drawable would mean the entry rendered without its image.
        assertNotNull(((android.widget.ImageView) home.findViewById(R.id.sxz_c)).getDrawable());
        click(home.findViewById(R.id.sxz_c));
        Intent start = waitStarted(home, SolveQuestionActivity.class);
        assertNotNull(start);
        SolveQuestionActivity a = open(SolveQuestionActivity.class, start);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // At least two teachers must arrive before row 0 is read; the adapter may be set before
        // its data.
        assertTrue(TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2, 8000));
        // The cast to BaseQuickAdapter reaches the bound data list itself, not the row views, so
        // the model's fields are checked directly.
        com.melvozo.student.logic.model.ZbTeacherModel first = (com.melvozo.student.logic.model.ZbTeacherModel)
                ((com.github.library.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("赵老师", first.getName());
        assertEquals("中央美术学院招生办", first.getAdmissions_name()); // the row's office and photo
        assertNotNull(first.getPhotoRealPath());
        // above them the banners of his area, which open their pages
        View banners = a.findViewById(R.id.relativeLayout);
        assertTrue(TestSupport.waitUntil(banners::isShown, 5000));
        com.melvozo.student.common.ui.bannerview.ViewFlow flow = a.findViewById(R.id.viewflow);
        // The banner container must be the flow's direct parent, which ties its visibility to the
        // flow.
        assertSame(banners, flow.getParent());
        clicksEnabled();
        // getView builds a fresh row from the adapter and clicks that, so this checks the
        // adapter's own click handling rather than whatever child is on screen.
        flow.getAdapter().getView(0, null, flow).performClick();
        Intent page = waitStarted(a, com.melvozo.student.logic.activity.web.WebViewActivity.class);
        com.melvozo.student.logic.model.WebObject shown = page.getParcelableExtra(com.melvozo.student.logic.model.WebObject.TAG);
        assertEquals("北京招办开放日", shown.getTitle());
        // The page URL is built from the test base's server address, so it tracks whatever server
        // the seed data runs on.
        assertEquals(base + "h5/zbBanners/1", shown.getUrl());
    }

    @Test
    public void aTapOnABannerOpensItsPageOnce() throws Exception {
        loginSeedUser();
        SolveQuestionActivity a = open(SolveQuestionActivity.class, null);
        com.melvozo.student.common.ui.bannerview.ViewFlow flow = a.findViewById(R.id.viewflow);
        // A zero width would let the touch land outside the flow, so the wait holds until it is
        // laid out and has children.
        assertTrue(TestSupport.waitUntil(() -> flow.isShown() && flow.getChildCount() > 0 && flow.getWidth() > 0, 5000));
        // a finger's tap on the banner (down, then up), not a click made in code
        long now = android.os.SystemClock.uptimeMillis();
        // Both events use the point (10, 10) and the same down time; the up comes 50 ms later,
        // well within a tap.
        flow.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        flow.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        assertNotNull(waitStarted(a, com.melvozo.student.logic.activity.web.WebViewActivity.class));
        TestSupport.pass(500);
        // After the pause, any further start left queued by the same down/up pair would be
        // returned here, so null means the tap opened one page.
        assertNull(org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
    }

    /**
     * 360×720 dp at xhdpi (2×) gives the 720×1440 pixel screen that the visibility check further
     * down depends on.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void hotCollegesOpenTheirSchool() throws Exception {
        loginSeedUser();
        // the consult fair's buttons read what they open: all hot colleges, the 本科 / 专科 colleges attending
        com.melvozo.student.logic.activity.unifiedRecruit.consult.MobileConsultActivity fair =
                open(com.melvozo.student.logic.activity.unifiedRecruit.consult.MobileConsultActivity.class, null);
        assertEquals("本科", text(fair, R.id.mob_consult_benke));
        assertEquals("专科", text(fair, R.id.mob_consult_zhuanke));
        assertEquals("查看全部", text(fair, R.id.mob_consult_showall));
        // its top picture is the fair's ad; 吴老师 (of no school) offers no 常见问题 in his chat
        assertTrue(TestSupport.waitUntil(() -> ((android.widget.ImageView) fair.findViewById(R.id.mob_consult_img)).getDrawable() != null, 5000));
        ListView fairTeachers = fair.findViewById(R.id.mob_consult_teacher_listview);
        assertTrue(waitRows(fairTeachers, 5));
        int wu = 0;
        while (!"吴老师".equals(((com.melvozo.student.logic.model.Teacher) rows(fairTeachers).getItem(wu)).getName())) wu++;
        // The list's click position runs one ahead of the index into rows(), so wu + 1 selects
        // 吴老师's row.
        fairTeachers.performItemClick(null, wu + 1, wu + 1);
        Intent wuChat = waitStarted(fair, com.melvozo.student.logic.activity.rong.ChatPrivateActivity.class);
        // INVISIBLE rather than GONE: the header slot keeps its space but offers no 常见问题.
        assertEquals(View.INVISIBLE, open(com.melvozo.student.logic.activity.rong.ChatPrivateActivity.class, wuChat).findViewById(R.id.headbar_right_text).getVisibility());
        // 钱老师's chat (中央音乐学院): 学校主页 opens his school's page, 常见问题 lists its question
        int qian = 0;
        while (!"钱老师".equals(((com.melvozo.student.logic.model.Teacher) rows(fairTeachers).getItem(qian)).getName())) qian++;
        fairTeachers.performItemClick(null, qian + 1, qian + 1);
        com.melvozo.student.logic.activity.rong.ChatPrivateActivity qianChat = open(com.melvozo.student.logic.activity.rong.ChatPrivateActivity.class,
                waitStarted(fair, com.melvozo.student.logic.activity.rong.ChatPrivateActivity.class));
        click(qianChat.findViewById(R.id.headbar_title));
        SchoolDetailActivity music = open(SchoolDetailActivity.class, waitStarted(qianChat, SchoolDetailActivity.class));
        com.melvozo.student.common.ui.statuelayout.MultipleStatusView status = music.findViewById(R.id.msv);
        // The school name is read only once the status view has switched to content; before that
        // the text is not yet filled.
        assertTrue(TestSupport.waitUntil(() -> status.getViewStatus() == com.melvozo.student.common.ui.statuelayout.MultipleStatusView.STATUS_CONTENT, 8000));
        assertEquals("中央音乐学院", text(music, R.id.tv_school_name));
        click(qianChat.findViewById(R.id.headbar_right_text));
        ListView questions = open(com.melvozo.student.logic.activity.problem.CommonProblemActivity.class,
                waitStarted(qianChat, com.melvozo.student.logic.activity.problem.CommonProblemActivity.class)).findViewById(R.id.com_problem_listview);
        assertTrue(waitRows(questions, 1));
        assertEquals("中央音乐学院声乐专业需要准备几首曲目？", ((com.melvozo.student.logic.model.CollegeQuestion) rows(questions).getItem(0)).getTitle());
        // with the three hot colleges shown, 本科 is still in sight on a 720×1440 phone
        assertTrue(waitRows(fair.findViewById(R.id.mob_consult_hotcollege_listview), 3));
        // The short pause lets the three hot-college rows finish laying out before 本科's on-screen
        // area is measured.
        TestSupport.pass(300);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(fair.findViewById(R.id.mob_consult_benke).getGlobalVisibleRect(seen));
        // A visible height equal to the full height means the button is not partly scrolled or
        // clipped off screen.
        assertEquals(fair.findViewById(R.id.mob_consult_benke).getHeight(), seen.height());
        click(fair.findViewById(R.id.mob_consult_zhuanke));
        Intent zhuanke = waitStarted(fair, MettingCollegeActivity.class);
        // 专科 is sent as school_type "2".
        assertEquals("2", zhuanke.getStringExtra("school_type"));
        // the 专科 colleges attending; the 本科 ones of the province picked in the filter, a row opens its school
        ListView attending = open(MettingCollegeActivity.class, zhuanke).findViewById(R.id.meet_college_listview);
        assertTrue(waitRows(attending, 1));
        assertEquals(1, rows(attending).getCount());
        assertEquals("浙江工业职业技术学院", ((HotCollege) rows(attending).getItem(0)).getSchool_name());
        click(fair.findViewById(R.id.mob_consult_benke));
        MettingCollegeActivity benke = open(MettingCollegeActivity.class, waitStarted(fair, MettingCollegeActivity.class));
        ListView benkeRows = benke.findViewById(R.id.meet_college_listview);
        assertTrue(waitRows(benkeRows, 6));
        assertEquals(6, rows(benkeRows).getCount());
        // The province list for the filter loads separately from the college rows, so the test
        // waits for all requests to finish before opening the filter.
        assertTrue(TestSupport.waitUntilNetworkIdle(5000)); // the filter's provinces too
        assertEquals("所在地", text(benke, R.id.meet_college_area));
        click(benke.findViewById(R.id.meet_college_area));
        // The popup is not part of the activity's view tree, so the private areaWindow field is
        // read directly.
        java.lang.reflect.Field window = MettingCollegeActivity.class.getDeclaredField("areaWindow");
        window.setAccessible(true);
        android.widget.PopupWindow areas = (android.widget.PopupWindow) window.get(benke);
        assertTrue(areas.isShowing());
        ListView provinces = areas.getContentView().findViewById(R.id.listview);
        assertEquals(6, provinces.getAdapter().getCount()); // 不限 and the colleges' five provinces
        assertEquals("广东", ((com.melvozo.student.logic.model.CollegeProvinces) provinces.getAdapter().getItem(5)).getProvince_name());
        // Unlike the fair's teacher list, this popup list has no leading row, so position 5 is the
        // same item as getItem(5), 广东.
        provinces.performItemClick(null, 5, 5);
        assertEquals("广东", text(benke, R.id.meet_college_area));
        // Picking 广东 narrows the six 本科 rows to two, with 华南理工大学 first.
        assertTrue(TestSupport.waitUntil(() -> rows(benkeRows).getCount() == 2, 8000));
        assertEquals("华南理工大学", ((HotCollege) rows(benkeRows).getItem(0)).getSchool_name());
        benkeRows.performItemClick(null, 0, 0);
        // Position 0 opens the first row here, in contrast to the hot-college list below.
        assertEquals("109", waitStarted(benke, SchoolDetailActivity.class).getStringExtra("school_id"));
        click(fair.findViewById(R.id.mob_consult_showall));
        assertNotNull(waitStarted(fair, HotCollegeActivity.class));
        // its 搜索 lists the teachers; a tap on a teacher's row opens the chat with that teacher
        click(fair.findViewById(R.id.headbar_right_btn_container));
        assertNotNull(waitStarted(fair, com.melvozo.student.logic.activity.organization.ZxzxActivity.class));
        // The search screen is opened with a null intent instead of the one just started; it needs
        // no extras to list the teachers.
        com.melvozo.student.logic.activity.organization.ZxzxActivity teachers = open(com.melvozo.student.logic.activity.organization.ZxzxActivity.class, null);
        ListView teacherRows = teachers.findViewById(R.id.listview);
        assertTrue(waitRows(teacherRows, 1));
        View row = teacherRows.getAdapter().getView(0, null, teacherRows);
        // The name must sit directly in rootLayout, so a tap on the row's root is a tap on the
        // teacher's row.
        assertSame(row.findViewById(R.id.rootLayout), row.findViewById(R.id.name).getParent());
        click(row.findViewById(R.id.rootLayout));
        Intent chat = waitStarted(teachers, com.melvozo.student.logic.activity.rong.ChatPrivateActivity.class);
        assertEquals(((android.widget.TextView) row.findViewById(R.id.name)).getText().toString(),
                ((com.melvozo.student.common.model.ChatPrivateAttr) chat.getParcelableExtra("ChatPrivateAttr")).getUserId()); // the name, held as userId

        HotCollegeActivity a = open(HotCollegeActivity.class, null);
        ListView list = a.findViewById(R.id.hot_college_listview);
        assertTrue(waitRows(list, 3));
        assertEquals(3, rows(list).getCount());
        assertEquals("浙江大学", ((HotCollege) rows(list).getItem(1)).getSchool_name());
        // position 0 is the banner
        list.performItemClick(null, 2, 2);
        Intent school = waitStarted(a, SchoolDetailActivity.class);
        assertNotNull(school);
        assertEquals("103", school.getStringExtra("school_id"));
    }
}
