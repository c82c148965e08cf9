/*
 * Robolectric tests for the student's volunteer tables, run against a stub server seeded for the
 * logged-in user. Three tests open VolunteListActivity, pull its refresh layout, wait for the rows
 * and then act on a row by position. Clicking a row is checked first through the intent it starts,
 * and then by opening that intent as the detail screen. The shared helpers come from
 * LegacyRecruitTestBase, and the fourth test starts from HomeActivity with a user who has no
 * tables.
 */
package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.model.Evaluate;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.AskSpecialistFragment.OneToOneEvaluateActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.ZzzsVolunteerSummaryActivity;
import com.melvozo.student.logic.activity.HomeActivity;
import com.melvozo.student.logic.activity.XAskSpecialist.RecommendIssueActivity;
import com.melvozo.student.logic.activity.freedomRecruit.SuoxuDateActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.volunteer.VolunteDetailActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.volunteer.VolunteListActivity;
import com.melvozo.student.logic.model.VolunteStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J056: the student's volunteer tables are listed newest first; a row opens its detail with its schools; an expert's
 *  自主招生 table opens with its schools, their demands and its rating. */
@RunWith(RobolectricTestRunner.class)
public class J056VolunteerTablesTest extends LegacyRecruitTestBase {

    /**
     * The qualifiers give a 360x720dp screen at xhdpi, which is twice the base density, so
     * 720x1440 pixels. That is the phone size the in-sight check at the end of this test relies
     * on.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void tablesAreListedAndOpen() throws Exception {
        loginSeedUser();
        VolunteListActivity a = open(VolunteListActivity.class, null);
        pull(a.findViewById(R.id.volunte_refresh));
        ListView list = a.findViewById(R.id.volunte_listview);
        assertTrue(waitRows(list, 2));
        VolunteStream first = (VolunteStream) rows(list).getItem(0);
        assertEquals("我的志愿表2", first.getTitle());
        assertEquals("我的志愿表1", ((VolunteStream) rows(list).getItem(1)).getTitle());
        // Position 1 is the second row, the older table 我的志愿表1, so its detail is started with
        // volunte_id "1".
        list.performItemClick(null, 1, 1);
        Intent opened = waitStarted(a, VolunteDetailActivity.class);
        assertNotNull(opened);
        assertEquals("1", opened.getStringExtra("volunte_id"));
        // the table's detail: its batches with their schools
        VolunteDetailActivity detail = open(VolunteDetailActivity.class, opened);
        // The name arrives from the server after the screen opens, so it is polled for up to five
        // seconds instead of read at once.
        assertTrue(TestSupport.waitUntil(() -> "我的志愿表1".equals(text(detail, R.id.volunte_detail_name)), 5000));
        assertEquals("考生信息：北京市 理科 612分 ", text(detail, R.id.volunte_detail_achievement));
        assertEquals("[1:北京邮电大学,上海大学, 2:北京工商大学]", J055SmartVolunteerTableTest.batches(detail));
        // a school's card holds the school (hiding an empty slot's card hides it all), not the 添加院校 of an empty slot
        android.widget.ExpandableListView batches = detail.findViewById(R.id.expandable_lv);
        // Passing a null convertView makes the adapter inflate a fresh card for batch 0, child 0.
        // The check therefore does not depend on what the list has already laid out.
        android.view.ViewGroup card = batches.getExpandableListAdapter().getChildView(0, 0, false, null, batches)
                .findViewById(R.id.volunteer_school_root);
        assertEquals("北京邮电大学", ((TextView) card.findViewById(R.id.volunteer_school_name)).getText().toString());
        // A filled slot keeps its 添加院校 view GONE, while the school name above stays visible.
        assertEquals(android.view.View.GONE, card.findViewById(R.id.volunteer_school_increase).getVisibility());
        // on a 720x1440 phone 返回 is in sight, and scrolled down the last school and 去评价
        assertTrue(J055SmartVolunteerTableTest.inSightAtEnd(detail, R.id.scrollview, R.id.expandable_lv, R.id.text1));
    }

    @Test
    public void anExpertsTableShowsItsSchoolsDemandsAndRating() throws Exception {
        loginSeedUser();
        VolunteListActivity a = open(VolunteListActivity.class, null);
        pull(a.findViewById(R.id.volunte_refresh));
        ListView list = a.findViewById(R.id.volunte_listview);
        // The expert's table is the third row, after the student's two own tables.
        assertTrue(waitRows(list, 3));
        assertEquals("王静老师填的自主招生志愿表", ((VolunteStream) rows(list).getItem(2)).getTitle());
        list.performItemClick(null, 2, 2);
        ZzzsVolunteerSummaryActivity table = open(ZzzsVolunteerSummaryActivity.class, waitStarted(a, ZzzsVolunteerSummaryActivity.class));
        assertTrue(TestSupport.waitUntil(() -> "王静老师填的自主招生志愿表".equals(text(table, R.id.volunte_detail_name)), 5000));
        // The scroll view's direct parent is the msv view, so the status layout wraps the whole
        // table.
        assertEquals(table.findViewById(R.id.msv), table.findViewById(R.id.scrollview).getParent()); // a status covers the table
        // the schools, each with its subject and the majors chosen in it
        assertEquals("[清华大学, 所需材料, 工学, 计算机科学与技术, 浙江大学, 所需材料, 工学, 计算机科学与技术, 软件工程]",
                shown(table.findViewById(R.id.expandable_lv), new java.util.ArrayList<>()).toString());
        // Child 0 of the laid-out list is the first school's card, and its look_date view opens
        // that school's demands.
        click(((android.view.ViewGroup) table.findViewById(R.id.expandable_lv)).getChildAt(0).findViewById(R.id.look_date));
        SuoxuDateActivity demands = open(SuoxuDateActivity.class, waitStarted(table, SuoxuDateActivity.class));
        assertEquals("身份证复印件、高中阶段成绩单、获奖证书复印件、个人陈述", text(demands, R.id.tv_summary));
        click(table.findViewById(R.id.text1));
        // The rating screen receives an Evaluate parcelable, and its expert and order ids must
        // read 502 and 700.
        Evaluate rating = waitStarted(table, OneToOneEvaluateActivity.class).getParcelableExtra("Evaluate");
        assertEquals("502/700", rating.getExpertId() + "/" + rating.getOrderId());
    }

    /** The texts of the TextViews in sight under a view, in order. */
    private static java.util.List<String> shown(android.view.View v, java.util.List<String> out) {
        // Children are visited depth-first, before later siblings, so texts come out in screen
        // order. isShown also drops views hidden through an ancestor, not only those hidden
        // themselves.
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) shown(((android.view.ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void aLongPressedTableIsDeleted() throws Exception {
        loginSeedUser();
        VolunteListActivity a = open(VolunteListActivity.class, null);
        pull(a.findViewById(R.id.volunte_refresh));
        ListView list = a.findViewById(R.id.volunte_listview);
        assertTrue(waitRows(list, 2));
        // a long press on 我的志愿表2 asks, and 确认 deletes it
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // The long press on row 0 opens a confirm dialog, and right_btn is its 确认.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        assertTrue(TestSupport.waitUntil(() -> "删除志愿表成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        pull(a.findViewById(R.id.volunte_refresh));
        // The rows reload asynchronously after the second pull. The test waits until exactly two
        // remain, with 我的志愿表1 moved to the top.
        assertTrue(TestSupport.waitUntil(() -> rows(list).getCount() == 2, 5000));
        assertEquals(2, rows(list).getCount());
        assertEquals("我的志愿表1", ((VolunteStream) rows(list).getItem(0)).getTitle());
    }

    @Test
    public void aStudentWithoutTablesIsOfferedTheExperts() throws Exception {
        TestSupport.loginLegacyUser(base, "13900139000", "abc123"); // a student of the current app: no tables
        HomeActivity home = open(HomeActivity.class, null);
        click(home.findViewById(R.id.main_frame_tab_mine));
        // Waiting for network idle lets the mine tab's requests settle before the volunteer entry
        // is tapped.
        assertTrue(TestSupport.waitUntilNetworkIdle(5000));
        // With no tables, the entry shows a dialog instead of opening the list. Its tv_look leads
        // to RecommendIssueActivity.
        click(home.findViewById(R.id.mine_ll_volunteer));
        android.app.Dialog none = ShadowDialog.getLatestDialog();
        assertTrue(none.isShowing());
        assertEquals("暂不需要", ((TextView) none.findViewById(R.id.tv_no)).getText().toString());
        assertEquals("还没有志愿表，找专家帮你填", ((TextView) none.findViewById(R.id.tv_look)).getText().toString());
        click(none.findViewById(R.id.tv_look));
        assertNotNull(waitStarted(home, RecommendIssueActivity.class));
    }
}
