package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.freedomRecruit.RecruitCollegeActivity;
import com.melvozo.student.logic.activity.freedomRecruit.RecruitStudentSchoolSeekActivity;
import com.melvozo.student.logic.activity.freedomRecruit.RecruitStudntPlanActivity;
import com.melvozo.student.logic.activity.freedomRecruit.RecruitstudentActivity;
import com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend.SeekMajor;
import com.melvozo.student.logic.model.CollegeSchool;
import com.melvozo.student.logic.model.HotCollege;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J099: the independent-recruitment page lists its colleges; 招生院校 opens the college list and its filter; its search finds recruiting schools by name and a major's enrolment plan. */
@RunWith(RobolectricTestRunner.class)
public class J099IndependentRecruitmentTest extends LegacyRecruitTestBase {

    @Test
    public void collegesFilterSearchAndMajorPlan() throws Exception {
        loginSeedUser();
        // the function grid opens it with its item
        com.melvozo.student.logic.model.FunctionItem item = new com.melvozo.student.logic.model.FunctionItem();
        item.setItem_name("自主招生");
        Intent start = new Intent();
        start.putExtra("FunctionItem", item);
        RecruitstudentActivity a = open(RecruitstudentActivity.class, start);
        assertEquals("自主招生", text(a, R.id.headbar_title));
        ListView colleges = a.findViewById(R.id.mob_consult_school_listview1);
        if (!waitRows(colleges, 1)) {
            pull(a.findViewById(R.id.mob_consult_school_refresh));
        }
        assertTrue(waitRows(colleges, 2));
        assertEquals(2, rows(colleges).getCount());
        assertEquals("清华大学", ((HotCollege) rows(colleges).getItem(0)).getSchool_name());

        // the menu grid the screen bound (the list header holds a grid of the same id)
        java.lang.reflect.Field field = RecruitstudentActivity.class.getDeclaredField("autonomously");
        field.setAccessible(true);
        GridView menu = (GridView) field.get(a);
        assertEquals("招生院校", ((com.melvozo.student.logic.model.MenuItem) menu.getAdapter().getItem(0)).getName());
        // 专家指导 is for members, and its badge says so
        assertEquals("会员", ((android.widget.TextView) menu.getAdapter().getView(2, null, menu).findViewById(R.id.main_item_special_member)).getText().toString());
        menu.performItemClick(null, 0, 0);
        Intent opened = waitStarted(a, RecruitCollegeActivity.class);
        assertNotNull(opened);

        RecruitCollegeActivity list = open(RecruitCollegeActivity.class, opened);
        ListView schools = list.findViewById(R.id.listview);
        if (!waitRows(schools, 1)) {
            pull(list.findViewById(R.id.sr_refresh));
        }
        assertTrue(waitRows(schools, 2));
        assertEquals("清华大学", ((CollegeSchool) rows(schools).getItem(0)).getSchool_name());

        // 所在地 lists the provinces, each row a TextView; the one tapped becomes the filter's label
        click(list.findViewById(R.id.college_filter_area));
        java.lang.reflect.Field window = RecruitCollegeActivity.class.getDeclaredField("popupWindow");
        window.setAccessible(true);
        ListView provinces = ((android.widget.PopupWindow) window.get(list)).getContentView().findViewById(R.id.second_listview);
        // the provinces take one column: the first-level major column is hidden with its scroll view
        assertFalse(((android.widget.PopupWindow) window.get(list)).getContentView().findViewById(R.id.frist_listview).isShown());
        android.view.View beijing = provinces.getAdapter().getView(1, null, provinces);
        assertEquals("北京市", ((android.widget.TextView) beijing).getText().toString());
        provinces.performItemClick(beijing, 1, 1);
        assertEquals("北京市", text(list, R.id.college_filter_area));
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> rows(schools).getCount() == 1, 8000));
        // 不限 again, then 专业大类 工学 > 电子信息类: of the two only 清华 recruits it
        click(list.findViewById(R.id.college_filter_area));
        provinces.performItemClick(null, 0, 0);
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> rows(schools).getCount() == 2, 8000));
        click(list.findViewById(R.id.college_filter_major));
        android.view.View content = ((android.widget.PopupWindow) window.get(list)).getContentView();
        ((ListView) content.findViewById(R.id.frist_listview)).performItemClick(null, 1, 1);
        ((ListView) content.findViewById(R.id.second_listview)).performItemClick(null, 1, 1);
        assertEquals("电子信息类", text(list, R.id.college_filter_major));
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> rows(schools).getCount() == 1, 8000));
        assertEquals("清华大学", ((CollegeSchool) rows(schools).getItem(0)).getSchool_name());

        // its search: schools by name, only those with independent recruitment (南京大学 and 北京联合大学 have none)
        click(list.findViewById(R.id.headbar_right_btn_container));
        RecruitStudentSchoolSeekActivity seek = open(RecruitStudentSchoolSeekActivity.class, waitStarted(list, RecruitStudentSchoolSeekActivity.class));
        assertEquals("院校名称，限自主招生", ((android.widget.EditText) seek.findViewById(R.id.et_search)).getHint().toString());
        ((android.widget.EditText) seek.findViewById(R.id.et_search)).setText("大学");
        click(seek.findViewById(R.id.headbar_right_btn_container));
        ListView found = seek.findViewById(R.id.search_result_school_listview);
        assertTrue(waitRows(found, 2));
        assertEquals(2, rows(found).getCount());
        assertEquals("清华大学", ((CollegeSchool) rows(found).getItem(0)).getSchool_name());
        assertEquals("浙江大学", ((CollegeSchool) rows(found).getItem(1)).getSchool_name());

        // majors: the plans of 计算机 for the student's 理科, then one plan's page
        ((android.widget.RadioGroup) seek.findViewById(R.id.search_radiogroup)).check(R.id.search_major);
        ((android.widget.EditText) seek.findViewById(R.id.et_search)).setText("计算机");
        click(seek.findViewById(R.id.headbar_right_btn_container));
        ListView majors = seek.findViewById(R.id.search_result_major_listview);
        assertTrue(waitRows(majors, 2));
        assertEquals(2, rows(majors).getCount());
        assertEquals("浙江大学", ((SeekMajor) rows(majors).getItem(1)).getSchool_name());
        majors.performItemClick(rows(majors).getView(1, null, majors), 1, 1);
        Intent plan = waitStarted(seek, RecruitStudntPlanActivity.class);
        assertNotNull(plan);
        RecruitStudntPlanActivity page = open(RecruitStudntPlanActivity.class, plan);
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> "招生计划：25人".equals(text(page, R.id.tv_plan)), 8000));
        assertEquals("专业大类：计算机类", text(page, R.id.tv_major));
        assertEquals("所属类别：三位一体", text(page, R.id.tv_catepory));
        // the plan's words scroll in the page whose scrolling turns the head bar opaque
        assertTrue(page.findViewById(R.id.tv_summary).getParent().getParent() == page.findViewById(R.id.scrollView));
    }
}
