package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.selectMajor.AppraisalNoFinishActivity;
import com.melvozo.student.logic.activity.selectMajor.ReportResultActivity;
import com.melvozo.student.logic.activity.selectMajor.SelectMajorEntranceActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.ZhuanYeIndexActivity;
import com.melvozo.student.logic.model.Professional;
import com.melvozo.student.logic.model.ZhiYeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J059: the matching report lists the key careers and the optional ones (MBTI, then Holland); a major opens its page. */
@RunWith(RobolectricTestRunner.class)
public class J059MajorMatchingReportTest extends LegacyRecruitTestBase {

    @Test
    public void reportIsShownAndAMajorOpens() throws Exception {
        loginSeedUser();
        // the entrance: its hint names the two tests; with none done, 完成全部测试 opens them
        SelectMajorEntranceActivity entrance = open(SelectMajorEntranceActivity.class, null);
        assertTrue(text(entrance, R.id.tv3).startsWith("您需要先完成MBTI职业性格测试和霍兰德职业兴趣测试"));
        assertEquals("完成全部测试", text(entrance, R.id.tv_matching));
        click(entrance.findViewById(R.id.tv_matching));
        assertNotNull(waitStarted(entrance, AppraisalNoFinishActivity.class));

        ReportResultActivity a = open(ReportResultActivity.class, null);
        ExpandableListView key = a.findViewById(R.id.zhongdian);
        ExpandableListView optional = a.findViewById(R.id.kexuan);
        assertTrue(TestSupport.waitUntil(() -> key.getExpandableListAdapter() != null && optional.getExpandableListAdapter() != null, 8000));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ly_zhongdian).getVisibility());
        assertEquals("软件工程师", ((ZhiYeBean) key.getExpandableListAdapter().getGroup(0)).getName());
        assertEquals(2, optional.getExpandableListAdapter().getGroupCount());
        assertEquals("编辑", ((ZhiYeBean) optional.getExpandableListAdapter().getGroup(0)).getName());
        assertEquals("教师", ((ZhiYeBean) optional.getExpandableListAdapter().getGroup(1)).getName());

        key.expandGroup(0);
        key.performItemClick(null, 2, 0); // group row, then its two majors: the second is 软件工程
        Intent opened = waitStarted(a, ZhuanYeIndexActivity.class);
        assertNotNull(opened);
        assertEquals(2, ((Professional) opened.getParcelableExtra("pro")).getId());
    }
}
