package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.ui.dialog.TeacherListDialog;
import com.melvozo.student.logic.activity.com.VideoPlayActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.PreschoolEducationActivity;
import com.melvozo.student.logic.model.Teacher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J044: a college page shows the school from the server and its admission line; collecting, 报名 and 单招 are stored and shown again; 咨询 lists its teachers. */
@RunWith(RobolectricTestRunner.class)
public class J044SchoolDetailTest extends LegacyRecruitTestBase {

    private static SchoolDetailActivity openSchool(String id) {
        Intent extras = new Intent();
        extras.putExtra("school_id", id);
        return open(SchoolDetailActivity.class, extras);
    }

    private static int collectIcon(SchoolDetailActivity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.img_isCollect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void schoolIsCollectedAndItsTeachersAreListed() throws Exception {
        loginSeedUser();
        SchoolDetailActivity a = openSchool("103");
        assertTrue(TestSupport.waitUntil(() -> "浙江大学".equals(text(a, R.id.tv_school_name)), 8000));
        assertEquals("浙江省杭州市", text(a, R.id.tv_address));
        // the 报名 button holds its word; a video row holds its names
        assertEquals("报名", ((TextView) a.findViewById(R.id.ll_sign_up).findViewById(R.id.tv_sign_up)).getText().toString());
        assertTrue(TestSupport.waitUntil(() -> a.findViewById(R.id.ll_sch_video_one).isShown(), 5000));
        assertEquals("浙江大学", ((TextView) a.findViewById(R.id.ll_sch_video_one).findViewById(R.id.tv_one_sch_name)).getText().toString());
        // the admission page: the school's line for the student's 理科, in its batch
        assertTrue(TestSupport.waitUntil(() -> a.findViewById(R.id.tvAvg) != null && "655".equals(text(a, R.id.tvAvg)), 8000));
        assertEquals("本科一批", text(a, R.id.tv_batch));
        assertEquals("招生专业", text(a, R.id.tv_recruiting_major)); // the heading of the school's majors
        // a major of the list opens its own detail
        android.widget.ExpandableListView majors = a.findViewById(R.id.expandable_lv);
        assertTrue(TestSupport.waitUntil(() -> majors.getExpandableListAdapter().getGroupCount() > 0, 5000));
        android.view.View majorRow = majors.getExpandableListAdapter().getChildView(0, 0, false, null, majors);
        String majorName = ((TextView) majorRow.findViewById(R.id.tv_name)).getText().toString();
        // it lists the majors whose pages count the school: 计算机科学与技术 beside 软件工程
        assertEquals("计算机科学与技术", ((TextView) majors.getExpandableListAdapter().getChildView(0, 1, false, null, majors).findViewById(R.id.tv_name)).getText().toString());
        click(majorRow.findViewById(R.id.rootLayout));
        PreschoolEducationActivity major = open(PreschoolEducationActivity.class, waitStarted(a, PreschoolEducationActivity.class));
        assertTrue(TestSupport.waitUntil(() -> text(major, R.id.tv_header_bar).endsWith("\n" + majorName), 8000));
        // 招生简章: the school has none, and one tip says so
        click(a.findViewById(R.id.rb_stu_brochure));
        assertTrue(TestSupport.waitUntilNetworkIdle(5000));
        assertTrue(a.findViewById(R.id.emptyLayout).isShown());
        assertEquals("该院校未发布招生简章", text(a, R.id.emptyLayout));
        assertFalse(a.findViewById(R.id.tv_tip).isShown());
        assertTrue(TestSupport.waitUntil(() -> collectIcon(a) == R.mipmap.gzn_icon, 5000));
        // the page's collect state, asked once the school shows, has come back
        assertTrue(TestSupport.waitUntilNetworkIdle(5000));

        assertEquals("收藏", text(a, R.id.ll_share));
        click(a.findViewById(R.id.ll_share));
        assertTrue(TestSupport.waitUntil(() -> collectIcon(a) == R.mipmap.gz_icon, 5000));
        // the collect state follows the collect button, and the page opened again shows it
        assertTrue(new JSONObject(post("api/school_collect_state", "school_id=103&student_id=9101")).getBoolean("data"));
        SchoolDetailActivity again = openSchool("103");
        assertTrue(TestSupport.waitUntil(() -> "浙江大学".equals(text(again, R.id.tv_school_name))
                && collectIcon(again) == R.mipmap.gz_icon, 8000));

        // the school's film: 播放 on its cover starts it
        assertNotNull(((ImageView) again.findViewById(R.id.iv_play)).getDrawable());
        click(again.findViewById(R.id.iv_play));
        VideoPlayActivity film = open(VideoPlayActivity.class, waitStarted(again, VideoPlayActivity.class));
        assertEquals("播放", text(film, R.id.iv_play));
        click(film.findViewById(R.id.iv_play));
        assertFalse(film.findViewById(R.id.rl_background).isShown());

        // 咨询: the school's own admission teachers
        click(again.findViewById(R.id.ll_consult));
        assertTrue(TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TeacherListDialog, 5000));
        GridView teachers = ShadowDialog.getLatestDialog().findViewById(R.id.teacher_gridview);
        assertEquals(1, teachers.getAdapter().getCount());
        assertEquals("钱老师", ((Teacher) teachers.getAdapter().getItem(0)).getName());
    }

    @Test
    public void signUpsShowWhenThePageOpensAgain() throws Exception {
        loginSeedUser();
        SchoolDetailActivity a = openSchool("102");
        assertTrue(TestSupport.waitUntil(() -> "清华大学".equals(text(a, R.id.tv_school_name)), 8000));
        assertTrue(TestSupport.waitUntilNetworkIdle(5000));
        // 单招: not joined yet, so it asks first; 确认 stores it
        click(a.findViewById(R.id.tvIs_danzhao));
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.melvozo.student.common.ui.dialog.DialogTwoBtn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        assertTrue(TestSupport.waitUntilNetworkIdle(5000));
        click(a.findViewById(R.id.ll_sign_up));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        assertTrue(TestSupport.waitUntilNetworkIdle(5000));
        // opened again, the page knows both
        SchoolDetailActivity again = openSchool("102");
        assertTrue(TestSupport.waitUntil(() -> "已报名".equals(text(again, R.id.tv_sign_up)), 8000));
        click(again.findViewById(R.id.tvIs_danzhao));
        assertEquals("您已经参加该学校的单招！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aNewStudentSeesTheLinesOfHisProvince() throws Exception {
        // a student who just registered is of the region a new device gets (河南, 410000), his subject not chosen yet (理科)
        TestSupport.registerLegacyStudent(base, "13911119044");
        SchoolDetailActivity a = openSchool("103");
        assertTrue(TestSupport.waitUntil(() -> a.findViewById(R.id.tvAvg) != null && "665".equals(text(a, R.id.tvAvg)), 8000));
        assertEquals("本科一批", text(a, R.id.tv_batch));
        // on a 720x1440 phone the batch line and the majors are in sight below the school's head and the tabs
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(TestSupport.waitUntil(() -> a.findViewById(R.id.tv_batch).getGlobalVisibleRect(seen)
                && a.findViewById(R.id.expandable_lv).getGlobalVisibleRect(seen), 5000));
    }

    @Test
    public void aStudentWithNoLineOfHisSubjectOpensTheSchool() throws Exception {
        // a 文科 student of 广东, where 北京邮电大学 has only its 理科 line
        com.melvozo.student.logic.model.User user = loginSeedUser();
        user.setProvince("440000");
        user.setProvince_name("广东省");
        user.setSubject("文科");
        com.melvozo.student.tools.helper.UserManager.save(user);
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler plain = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            SchoolDetailActivity a = openSchool("107");
            assertTrue(TestSupport.waitUntil(() -> "北京邮电大学".equals(text(a, R.id.tv_school_name)), 8000));
            assertTrue(TestSupport.waitUntilNetworkIdle(5000));
            TestSupport.pass(500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(plain);
        }
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void unknownSchoolShowsTheServerMessage() throws Exception {
        loginSeedUser();
        SchoolDetailActivity a = openSchool("999");
        assertTrue(TestSupport.waitUntil(() -> "学校不存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals("", text(a, R.id.tv_school_name));
    }
}
