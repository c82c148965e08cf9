package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.ui.dialog.EditTextDialog;
import com.melvozo.student.logic.activity.member.GoodsServiceActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.volunteer.IntelligentReportingOccupationActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.volunteer.IntelligentReportingOneActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.volunteer.IntelligentReportingTwoActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.volunteer.VolunteDetailActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.volunteer.VolunteListActivity;
import com.melvozo.student.logic.model.ScoreInfo;
import com.melvozo.student.logic.model.VolunteStream;
import com.melvozo.student.logic.model.VolunteerBat;
import com.melvozo.student.logic.model.VolunteerSchools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * J055: an unpaid student is sent to the goods page; the table step builds a volunteer table from
 * the score, the chosen careers and regions, grouped by batch, and saves it under a new name.
 */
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
        // the goods page shows the service; 支付 opens its order with its name and price
        GoodsServiceActivity service = open(GoodsServiceActivity.class, goods);
        assertTrue(TestSupport.waitUntil(() -> "智能填报志愿".equals(text(service, R.id.tv_goodsname)), 5000));
        click(service.findViewById(R.id.to_pay));
        PaymentActivity order = open(PaymentActivity.class, waitStarted(service, PaymentActivity.class));
        assertTrue(TestSupport.waitUntil(() -> "智能填报志愿".equals(text(order, R.id.service_name)), 5000));
        assertEquals("￥68", text(order, R.id.service_price));

        // the goods page reports success, but the server still holds no purchase
        shadowOf(a).receiveResult(goods, Activity.RESULT_OK, new Intent());
        Intent again = waitStarted(a, GoodsServiceActivity.class);
        assertNotNull(again);
        assertEquals("ZNTB2026", again.getStringExtra("goods_code"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void tableIsBuiltFromScoreAndRegionsAndSaved() throws Exception {
        loginSeedUser();
        IntelligentReportingTwoActivity two = tableStep("590");

        // “职业测评” … 试试看 offers the two career tests, each under its name: MBTI opens its test, Holland its own
        click(two.findViewById(R.id.occupation_try_career));
        // (created only, its arrows' endless bounce stopped: a shown window would redraw it without end)
        com.melvozo.student.logic.activity.unifiedRecruit.evaluation.AppraisalActivity tests = org.robolectric.Robolectric.buildActivity(
                com.melvozo.student.logic.activity.unifiedRecruit.evaluation.AppraisalActivity.class,
                waitStarted(two, com.melvozo.student.logic.activity.unifiedRecruit.evaluation.AppraisalActivity.class)).create().get();
        tests.findViewById(R.id.img_down).clearAnimation();
        tests.findViewById(R.id.img_up).clearAnimation();
        assertEquals("MBTI职业性格测评", ((android.widget.TextView) ((android.view.ViewGroup) tests.findViewById(R.id.relativeLayout)).getChildAt(0)).getText().toString());
        assertEquals("霍兰德职业兴趣测评", ((android.widget.TextView) ((android.view.ViewGroup) tests.findViewById(R.id.relativeLayout1)).getChildAt(0)).getText().toString());
        click(tests.findViewById(R.id.relativeLayout));
        assertNotNull(waitStarted(tests, com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityTestEnterActivity.class));
        click(tests.findViewById(R.id.relativeLayout1));
        assertNotNull(waitStarted(tests, com.melvozo.student.logic.activity.unifiedRecruit.evaluation.HollendAppraisalActivity.class));

        // regions 北京、上海、广东: the schools there whose line is within 20 above to 60 below 590
        VolunteDetailActivity detail = tableOf(two, 1);
        assertEquals("考生信息：北京市 理科 590分 ", text(detail, R.id.volunte_detail_achievement));
        assertEquals("备注：", text(detail, R.id.volunte_detail_remarks));
        assertEquals("[1:首都师范大学,深圳大学, 2:北京工商大学,上海应用技术大学]", batches(detail));

        // saved under a name of its own, it heads the student's list
        click(detail.findViewById(R.id.headbar_right_text));
        assertTrue(TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof EditTextDialog, 5000));
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.content)).setText("冲一冲北京");
        name.findViewById(R.id.right_btn).performClick();
        Intent listed = waitStarted(detail, VolunteListActivity.class);
        assertNotNull(listed);
        VolunteListActivity list = open(VolunteListActivity.class, listed);
        pull(list.findViewById(R.id.volunte_refresh));
        ListView tables = list.findViewById(R.id.volunte_listview);
        assertTrue(waitRows(tables, 3));
        VolunteStream saved = (VolunteStream) rows(tables).getItem(0);
        assertEquals("冲一冲北京", saved.getTitle());
        tables.performItemClick(null, 0, 0);
        VolunteDetailActivity again = open(VolunteDetailActivity.class, waitStarted(list, VolunteDetailActivity.class));
        assertTrue(TestSupport.waitUntil(() -> "冲一冲北京".equals(text(again, R.id.volunte_detail_name)), 5000));
        assertEquals("[1:首都师范大学,深圳大学, 2:北京工商大学,上海应用技术大学]", batches(again));

        // a new 河南 student has no subject yet, taken as 理科: with 618, 河南's 理科 lines from 559 to 638 there
        TestSupport.registerLegacyStudent(base, "13911110055");
        VolunteDetailActivity fresh = tableOf(tableStep("618"), 1);
        assertEquals("[1:华南理工大学,上海大学,首都师范大学,深圳大学, 2:北京工商大学]", batches(fresh));

        // a 上海 文科 student with 548: the 文科 lines 上海's school pages show, from 489 to 568, in 北京、上海、广东
        int shanghai = TestSupport.registerLegacyStudent(base, "13911120055").getId();
        post("api/update_area", "id=" + shanghai + "&province=310000&city=310100");
        post("api/update_subject", "id=" + shanghai + "&sub=1");
        TestSupport.loginLegacyUser(base, "13911120055", "pw123456");
        assertEquals("[1:北京邮电大学,华南理工大学,首都师范大学,上海大学,深圳大学, 2:北京工商大学]", batches(tableOf(tableStep("548"), 1)));

        // as 理科 with 590, anywhere, 9 schools: on a 720x1440 phone 返回 is in sight, and scrolled down the last school and 去评价
        post("api/update_subject", "id=" + shanghai + "&sub=2");
        TestSupport.loginLegacyUser(base, "13911120055", "pw123456");
        VolunteDetailActivity longest = tableOf(tableStep("590"), 2);
        assertEquals(9, batches(longest).split(",").length);
        assertTrue(inSightAtEnd(longest, R.id.scrollview, R.id.expandable_lv, R.id.text1));
    }

    /** Whether 返回 is wholly in sight, and then, the ScrollView scrolled to its end, the list's last row and the views of the ids. */
    static boolean inSightAtEnd(Activity a, int scroll, int list, int... ids) {
        android.view.ViewGroup rows = a.findViewById(list);
        if (!TestSupport.waitUntil(() -> rows.getChildCount() > 0 && whole(a.findViewById(R.id.headbar_left_btn_container)), 5000)) return false;
        android.widget.ScrollView sv = a.findViewById(scroll);
        sv.scrollTo(0, sv.getChildAt(0).getHeight());
        boolean all = whole(rows.getChildAt(rows.getChildCount() - 1));
        for (int id : ids) all &= whole(a.findViewById(id));
        return all;
    }

    private static boolean whole(android.view.View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        return v.getGlobalVisibleRect(r) && r.height() == v.getHeight();
    }

    /** The table step of the logged-in student with this 预估分. */
    private static IntelligentReportingTwoActivity tableStep(String points) {
        ScoreInfo score = new ScoreInfo();
        score.setTitle("预估分");
        score.setScore(points);
        score.setType(1);
        Intent extras = new Intent();
        extras.putExtra(ScoreInfo.TAG, score);
        return open(IntelligentReportingTwoActivity.class, extras);
    }

    /** Picks a career from the server's list, starts with the region row (1: 北京、上海、广东, 2: anywhere) and opens the table that comes. */
    private static VolunteDetailActivity tableOf(IntelligentReportingTwoActivity two, int region) {
        click(two.findViewById(R.id.occupation_choosing));
        Intent pick = waitStarted(two, IntelligentReportingOccupationActivity.class);
        IntelligentReportingOccupationActivity careers = open(IntelligentReportingOccupationActivity.class, pick);
        ExpandableListView groups = careers.findViewById(R.id.occupation_choosing_listview);
        assertTrue(TestSupport.waitUntil(() -> groups.getCount() > 1, 5000));
        // all fields opened, 返回 and the last career are in sight
        for (int g = 1; g < groups.getExpandableListAdapter().getGroupCount(); g++) groups.expandGroup(g);
        assertTrue(inSightAtEnd(careers, R.id.occupation_choosing_scrollview, R.id.occupation_choosing_listview));
        groups.performItemClick(groups.getAdapter().getView(1, null, groups), 1, 1);
        click(careers.findViewById(R.id.headbar_right_text));
        shadowOf(two).receiveResult(pick, Activity.RESULT_OK, shadowOf(careers).getResultIntent());

        click(two.findViewById(R.id.intelligent_start));
        ListView regions = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview);
        regions.performItemClick(regions.getAdapter().getView(region, null, regions), region, region);
        // the table arrives, then the screen counts its schools and majors for some seconds
        assertTrue(TestSupport.waitUntilNetworkIdle(5000));
        TestSupport.pass(7500);
        Intent table = waitStarted(two, VolunteDetailActivity.class);
        assertNotNull(table);
        return open(VolunteDetailActivity.class, table);
    }

    /** The table's batches with their schools, as the detail lists them. */
    static String batches(VolunteDetailActivity detail) {
        ExpandableListAdapter ad = ((ExpandableListView) detail.findViewById(R.id.expandable_lv)).getExpandableListAdapter();
        List<String> out = new ArrayList<>();
        for (int g = 0; g < ad.getGroupCount(); g++) {
            StringBuilder b = new StringBuilder(((VolunteerBat) ad.getGroup(g)).getBat() + ":");
            for (int c = 0; c < ad.getChildrenCount(g); c++) {
                b.append(c == 0 ? "" : ",").append(((VolunteerSchools) ad.getChild(g, c)).getSchool_name());
            }
            out.add(b.toString());
        }
        return out.toString();
    }
}
