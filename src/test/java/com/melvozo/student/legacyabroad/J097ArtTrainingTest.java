/*
 * Follows a student from the art training list to a teacher's page, a course of theirs and an
 * application, then checks 我的报名. Each step takes the Intent that the previous screen started from
 * waitStarted and passes it to open, so every page runs on exactly the extras its caller sent.
 * Collections are checked on the server through data with student 9101. The remaining tests open
 * the teacher page without a login, open an organisation's page, and open the ranking boards for
 * three different logged-in students. One student is switched to by posting to api/login and
 * saving the returned user, and another is registered.
 */
package com.melvozo.student.legacyabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ApplyListActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.CouraeListActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.CourseNameActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.MajorTrainActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.OrganizationListActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.TeacherSummaryActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.TopTeacherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J097: find an art teacher, collect them, pick one of their courses and apply for it; 我的报名 lists the application. */
@RunWith(RobolectricTestRunner.class)
public class J097ArtTrainingTest extends LegacyAbroadTestBase {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void teacherCourseApply() throws Exception {
        loginSeedUser();
        MajorTrainActivity train = open(MajorTrainActivity.class);
        AdapterView<?> teachers = train.findViewById(R.id.listView);
        assertTrue(TestSupport.waitUntil(() -> rowCount(teachers) == 1, 5000));
        tapRow(teachers, 0);
        Intent pick = waitStarted(train, TeacherSummaryActivity.class);
        // The row's teacher id reaches the next page as the string extra ids; 301 is then the id
        // the collection query below uses.
        assertEquals("301", pick.getStringExtra("ids"));

        TeacherSummaryActivity teacher = open(TeacherSummaryActivity.class, pick);
        assertEquals("赵老师", text(teacher, R.id.tv_name));
        // on a 720x1440 phone the tabs' pages reach down to 报名课程
        android.graphics.Rect pages = new android.graphics.Rect(), button = new android.graphics.Rect();
        assertTrue(teacher.findViewById(R.id.viewPager).getGlobalVisibleRect(pages) && teacher.findViewById(R.id.tv_apply).getGlobalVisibleRect(button));
        // Equal edges mean the pager stops exactly where the 报名课程 button starts, with no gap and
        // no overlap between them.
        assertEquals(button.top, pages.bottom);
        // 教学案例: the teacher's case with the date it was added
        click(teacher, R.id.rb_case);
        // The case tab's fragment is picked out of the activity's fragments by its CasekFragment
        // type; get() fails the test if the rb_case click added no such fragment.
        android.view.View cases = teacher.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.melvozo.student.logic.fragment.CasekFragment).findFirst().get().getView();
        AdapterView<?> caseList = cases.findViewById(R.id.listView);
        assertTrue(TestSupport.waitUntil(() -> rowCount(caseList) == 1, 5000));
        assertTrue(shows(teacher, "学生考入中央美术学院"));
        // The row's second text is its date, and only its prefix is compared, so the day itself
        // may differ.
        assertTrue(texts(caseList.getAdapter().getView(0, null, caseList)).get(1).startsWith("2026-11-"));
        click(teacher, R.id.content_concern);
        // The collect click is read back from the server for teacher 301 and student 9101.
        assertEquals(1, data("api/art_train_details", "id=301&type=1&student_id=9101").getInt("is_collection"));

        click(teacher, R.id.tv_apply);
        CouraeListActivity courses = open(CouraeListActivity.class, waitStarted(teacher, CouraeListActivity.class));
        AdapterView<?> list = courses.findViewById(R.id.listView);
        assertTrue(TestSupport.waitUntil(() -> rowCount(list) == 1, 5000));
        tapRow(list, 0);
        Intent course = waitStarted(courses, CourseNameActivity.class);
        // The tapped course reaches CourseNameActivity as the string extra courseId, here 401.
        assertEquals("401", course.getStringExtra("courseId"));

        CourseNameActivity apply = open(CourseNameActivity.class, course);
        assertEquals("素描提高班", text(apply, R.id.course_name));
        // the course's text reads as words, without tags
        assertEquals("每周两次，共 12 课时。", text(apply, R.id.tv_summary));
        // one course to start with; − does not go below it
        assertEquals("1", text(apply, R.id.course_num));
        // Worked count: the field starts at 1, the minus click leaves it at 1, and two plus clicks
        // take it to 3.
        click(apply, R.id.iv_subtract);
        assertEquals("1", text(apply, R.id.course_num));
        click(apply, R.id.iv_add);
        click(apply, R.id.iv_add);
        assertEquals("3", text(apply, R.id.course_num));
        assertTrue(shows(apply, "报名详情"));
        // before applying, 报名详情 shows the tip
        assertTrue(shows(open(ApplyListActivity.class), "暂无报名"));
        click(apply, R.id.btn_result);

        // 我的报名: the course, teacher, count, total (3 x 1200) and today's date of what was applied for
        ApplyListActivity mine = open(ApplyListActivity.class);
        assertTrue(shows(mine, "购买数量: 3课时"));
        assertTrue(shows(mine, "素描提高班"));
        assertTrue(shows(mine, "培训老师/机构: 赵老师"));
        assertTrue(shows(mine, "课程单价: 1200元/课时"));
        assertTrue(shows(mine, "购买金额: 3600元"));
        // The expected date is today's, formatted by SimpleDateFormat with the JVM's default
        // locale and time zone.
        assertTrue(shows(mine, "报名时间: " + new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date())));
    }

    @Test
    public void teacherPageOpensWithoutLogin() throws Exception {
        // This test calls no loginSeedUser, so the teacher's name must load from the type and ids
        // extras alone.
        TeacherSummaryActivity teacher = open(TeacherSummaryActivity.class,
                new Intent().putExtra("type", "1").putExtra("ids", "301"));
        assertEquals("赵老师", text(teacher, R.id.tv_name));
    }

    @Test
    public void organizationListsItsTeachers() throws Exception {
        loginSeedUser();
        TeacherSummaryActivity org = open(TeacherSummaryActivity.class,
                new Intent().putExtra("type", "2").putExtra("ids", "303"));
        assertEquals("孙画室", text(org, R.id.tv_name));
        // the button reads what it opens: the organisation's teachers to consult
        assertEquals("在线咨询", text(org, R.id.rl_collect));
        click(org, R.id.rl_collect);
        OrganizationListActivity list = open(OrganizationListActivity.class, waitStarted(org, OrganizationListActivity.class));
        assertTrue(shows(list, "孙画室"));
    }

    @Test
    public void rankingsOpenTheRankedPages() throws Exception {
        loginSeedUser();
        MajorTrainActivity train = open(MajorTrainActivity.class);
        click(train, R.id.tv_teacher);
        // The board opened from tv_teacher gets no num extra from the test; its list must hold 3
        // rows, with 钱老师 first.
        TopTeacherActivity board = open(TopTeacherActivity.class, waitStarted(train, TopTeacherActivity.class));
        AdapterView<?> top = board.findViewById(R.id.listView);
        assertTrue(TestSupport.waitUntil(() -> rowCount(top) == 3, 5000));
        assertEquals("钱老师", texts(top.getAdapter().getView(0, null, top)).get(0));
        // the third slot is vacant: only its 暂缺 picture, no words; the grid's blank cell is hidden whole
        assertTrue(texts(top.getAdapter().getView(2, null, top)).isEmpty());
        AdapterView<?> rest = board.findViewById(R.id.gridView);
        // Cell 6 of the grid is built directly through its adapter; the check is on the picture's
        // parent, so the whole cell is INVISIBLE and, unlike GONE, still keeps its place in the
        // grid.
        android.view.View blank = rest.getAdapter().getView(6, null, rest);
        assertEquals(android.view.View.INVISIBLE, ((android.view.View) blank.findViewById(R.id.teacher_item_img).getParent()).getVisibility());
        tapRow(top, 0);
        TeacherSummaryActivity teacher = open(TeacherSummaryActivity.class, waitStarted(board, TeacherSummaryActivity.class));
        assertEquals("钱老师", text(teacher, R.id.tv_name));

        // a province with no ranked organisation: the board's slots stay vacant
        org.json.JSONObject shanghai = new org.json.JSONObject(post("api/login", "login_name=13900000202&login_pwd=abc12345"));
        com.melvozo.student.tools.helper.UserManager.save(com.melvozo.student.tools.helper.JsonUtils.fromJson(
                shanghai.getJSONObject("data").toString(), com.melvozo.student.logic.model.User.class));
        TopTeacherActivity groups = open(TopTeacherActivity.class, new Intent().putExtra("num", "2"));
        AdapterView<?> vacant = groups.findViewById(R.id.gridView);
        // The board opened with num 2 must fill all 8 grid cells.
        assertTrue(TestSupport.waitUntil(() -> rowCount(vacant) == 8, 5000));

        // a new student's province (河南) has its own teacher and organisation at the top of the boards
        TestSupport.registerLegacyStudent(base, "13911119097");
        // Each pair gives a num extra and the name expected in row 0: num 1 expects 吴老师 and num 2
        // expects 郑州艺考画室, each on a board whose list waits for 3 rows.
        for (String[] ranked : new String[][]{{"1", "吴老师"}, {"2", "郑州艺考画室"}}) {
            TopTeacherActivity henan = open(TopTeacherActivity.class, new Intent().putExtra("num", ranked[0]));
            AdapterView<?> first = henan.findViewById(R.id.listView);
            assertTrue(TestSupport.waitUntil(() -> rowCount(first) == 3, 5000));
            assertTrue(texts(first.getAdapter().getView(0, null, first)).contains(ranked[1]));
        }
    }
}
