package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.selectMajor.AppraisalNoFinishActivity;
import com.melvozo.student.logic.activity.selectMajor.MajorMatchingActivity;
import com.melvozo.student.logic.activity.selectMajor.ReportResultActivity;
import com.melvozo.student.logic.activity.selectMajor.SelectMajorEntranceActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.HAppraisalResultActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityTestResultActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.ZhuanYeIndexActivity;
import com.melvozo.student.logic.model.Professional;
import com.melvozo.student.logic.model.ZhiYeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J059: the matching report follows the student's MBTI type and Holland letter and the chosen level: the key careers
 *  (suggested by both) and the optional ones (MBTI, then Holland); the level (here 专科) is picked in the entrance's
 *  dialog; each list is under its heading; a major opens its page; after 重新测试 the report follows the new results.
 *  Without results the server's message is shown. */
@RunWith(RobolectricTestRunner.class)
public class J059MajorMatchingReportTest extends LegacyRecruitTestBase {

    @Test
    public void reportFollowsTheTestResults() throws Exception {
        loginSeedUser();
        // the entrance: its hint names the two tests; with none done, 完成全部测试 opens them
        SelectMajorEntranceActivity entrance = open(SelectMajorEntranceActivity.class, null);
        assertTrue(text(entrance, R.id.tv3).startsWith("您需要先完成MBTI职业性格测试和霍兰德职业兴趣测试"));
        assertEquals("完成全部测试", text(entrance, R.id.tv_matching));
        assertEquals("完成全部测试后即可生成测评报告", text(entrance, R.id.tv_hint));
        click(entrance.findViewById(R.id.tv_matching));
        assertNotNull(waitStarted(entrance, AppraisalNoFinishActivity.class));

        open(MajorMatchingActivity.class, new Intent().putExtra("kemu_type", "1"));
        assertTrue(TestSupport.waitUntil(() -> "请先完成MBTI测试和霍兰德测试".equals(ShadowToast.getTextOfLatestToast()), 8000));

        // the tests' result screens: MBTI ESFJ, Holland E (E,S,E,A,R,E -> ERA)
        PersonalityTestResultActivity mbti = open(PersonalityTestResultActivity.class, new Intent().putExtra("answer_string", "E,S,F,J,E,N,F,J"));
        assertTrue(TestSupport.waitUntil(() -> "J".equals(text(mbti, R.id.tv_four)), 8000));
        HAppraisalResultActivity holland = open(HAppraisalResultActivity.class, new Intent().putExtra("answer_string", "E,S,E,A,R,E"));
        assertTrue(TestSupport.waitUntil(() -> text(holland, R.id.tv_result).contains("ERA"), 8000));

        // both done: 生成报告 asks for the level; the student picks 专科
        SelectMajorEntranceActivity again = open(SelectMajorEntranceActivity.class, null);
        assertEquals("生成报告", text(again, R.id.tv_matching));
        assertEquals("你已完成全部测评，可以查看测评报告", text(again, R.id.tv_hint));
        click(again.findViewById(R.id.tv_matching));
        TextView generate = ShadowDialog.getLatestDialog().findViewById(R.id.iknow1);
        assertEquals("生成报告", generate.getText().toString());
        click(generate);
        Dialog level = ShadowDialog.getLatestDialog();
        // the dialog's root, which a tap closes, holds the choices
        assertSame(level.findViewById(R.id.rootView), level.findViewById(R.id.rg_kemu).getParent());
        click(level.findViewById(R.id.rb_zhuanke));
        click(level.findViewById(R.id.tv_see_result));
        Intent matching = waitStarted(again, MajorMatchingActivity.class);
        assertEquals("2", matching.getStringExtra("kemu_type"));

        // 专科: ESFJ suits 幼儿教师 and 早教指导师, E suits 早教指导师
        MajorMatchingActivity m = open(MajorMatchingActivity.class, matching);
        assertTrue(TestSupport.waitUntil(() -> "1".equals(text(m, R.id.tv_emphasis)), 8000));
        assertEquals("2", text(m, R.id.tv_mbti));
        assertEquals("1", text(m, R.id.tv_holland));
        click(m.findViewById(R.id.look_baogao));
        Intent report = waitStarted(m, ReportResultActivity.class);
        assertNotNull(report);

        ReportResultActivity a = open(ReportResultActivity.class, report);
        ExpandableListView key = a.findViewById(R.id.zhongdian);
        ExpandableListView optional = a.findViewById(R.id.kexuan);
        assertTrue(TestSupport.waitUntil(() -> key.getExpandableListAdapter() != null && optional.getExpandableListAdapter() != null, 8000));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ly_zhongdian).getVisibility());
        assertEquals(1, key.getExpandableListAdapter().getGroupCount());
        assertEquals("早教指导师", ((ZhiYeBean) key.getExpandableListAdapter().getGroup(0)).getName());
        assertEquals(3, optional.getExpandableListAdapter().getGroupCount());
        assertEquals("幼儿教师", ((ZhiYeBean) optional.getExpandableListAdapter().getGroup(0)).getName());
        // each list sits under its heading; the empty view's tip stays hidden
        LinearLayout keyBox = a.findViewById(R.id.ly_zhongdian), optionalBox = a.findViewById(R.id.ly_kexuan);
        assertTrue(key.getParent() == keyBox && optional.getParent() == optionalBox);
        assertEquals("重点推荐职业", ((TextView) keyBox.getChildAt(0)).getText().toString());
        assertEquals("可选职业", ((TextView) optionalBox.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.emptyLayout).getVisibility());

        optional.expandGroup(0);
        optional.performItemClick(null, 1, 0); // group row, then its major 学前教育
        Intent opened = waitStarted(a, ZhuanYeIndexActivity.class);
        assertNotNull(opened);
        assertEquals(3, ((Professional) opened.getParcelableExtra("pro")).getId());

        // 重新测试 on both results, then INTJ and RIA (R kept), still 专科: key 程序员 (INTJ and R), optional by INTJ, then by R
        for (Activity result : new Activity[] {mbti, holland}) {
            click(result.findViewById(R.id.headbar_right_text));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        }
        PersonalityTestResultActivity intj = open(PersonalityTestResultActivity.class, new Intent().putExtra("answer_string", "I,N,T,J,I,N,T,J"));
        assertTrue(TestSupport.waitUntil(() -> "I".equals(text(intj, R.id.tv_one)), 8000));
        HAppraisalResultActivity ria = open(HAppraisalResultActivity.class, new Intent().putExtra("answer_string", "R,I,A,R,I,R"));
        assertTrue(TestSupport.waitUntil(() -> text(ria, R.id.tv_result).contains("RIA"), 8000));
        ReportResultActivity b = open(ReportResultActivity.class, report);
        ExpandableListView key2 = b.findViewById(R.id.zhongdian), optional2 = b.findViewById(R.id.kexuan);
        assertTrue(TestSupport.waitUntil(() -> key2.getExpandableListAdapter() != null && optional2.getExpandableListAdapter() != null, 8000));
        assertEquals("程序员", ((ZhiYeBean) key2.getExpandableListAdapter().getGroup(0)).getName());
        assertEquals(5, optional2.getExpandableListAdapter().getGroupCount());
        assertEquals("汽车维修技师", ((ZhiYeBean) optional2.getExpandableListAdapter().getGroup(3)).getName());
    }

    @Test
    public void levelDialogOpensAtBenkeAgain() throws Exception {
        loginSeedUser();
        PersonalityTestResultActivity mbti = open(PersonalityTestResultActivity.class, new Intent().putExtra("answer_string", "E,S,F,J,E,N,F,J"));
        assertTrue(TestSupport.waitUntil(() -> "J".equals(text(mbti, R.id.tv_four)), 8000));
        HAppraisalResultActivity holland = open(HAppraisalResultActivity.class, new Intent().putExtra("answer_string", "E,S,E,A,R,E"));
        assertTrue(TestSupport.waitUntil(() -> text(holland, R.id.tv_result).contains("ERA"), 8000));
        // 专科 picked once; the dialog opened again shows 本科 checked, and confirming it untouched sends 本科
        SelectMajorEntranceActivity entrance = open(SelectMajorEntranceActivity.class, null);
        String[] sent = new String[2];
        for (int i = 0; i < 2; i++) {
            click(entrance.findViewById(R.id.tv_matching));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.iknow1));
            Dialog level = ShadowDialog.getLatestDialog();
            if (i == 0) click(level.findViewById(R.id.rb_zhuanke));
            click(level.findViewById(R.id.tv_see_result));
            sent[i] = waitStarted(entrance, MajorMatchingActivity.class).getStringExtra("kemu_type");
        }
        assertEquals("2", sent[0]);
        assertEquals("1", sent[1]);
    }
}
