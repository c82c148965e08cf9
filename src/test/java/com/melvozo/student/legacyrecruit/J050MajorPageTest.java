/*
 * Walks the majors screens as the seeded user. It opens category 0809's list and takes the intent
 * its first row starts. That intent opens the major page twice, once to follow a school and once
 * to see the follow kept. Collecting the major is checked through a direct server call. Three more
 * majors are checked so that each row's school count matches its page. It then goes through the
 * library screen's 专科 classes and the older screen's category and class filters. A second test
 * opens the major page with no login.
 */
package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.QueryZhuanYeActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.QueryZhuanYeActivity_former;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.QueryZhuanYeOtherActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.ZhuanYeIndexActivity;
import com.melvozo.student.logic.model.Major;
import com.melvozo.student.logic.model.Professional;
import com.melvozo.student.logic.model.School;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J050: a category's majors (a search with no match shows the tip) lead to a major's page, which shows the schools offering it (a row opens the school); collecting it is stored. */
@RunWith(RobolectricTestRunner.class)
public class J050MajorPageTest extends LegacyRecruitTestBase {

    @Test
    public void majorAndSchoolsAreShownAndCollected() throws Exception {
        loginSeedUser();
        Intent filter = new Intent();
        filter.putExtra("code", "0809");
        filter.putExtra("name", "计算机类");
        QueryZhuanYeActivity majors = open(QueryZhuanYeActivity.class, filter);
        ListView majorList = majors.findViewById(R.id.listview);
        assertTrue(waitRows(majorList, 2));
        View majorRow = rows(majorList).getView(0, null, majorList);
        assertEquals("计算机科学与技术", ((TextView) majorRow.findViewById(R.id.zhuanyemingcheng)).getText().toString());
        assertEquals("开设院校（4）", ((TextView) majorRow.findViewById(R.id.jiuyepaiming)).getText().toString());
        click(majorRow.findViewById(R.id.rootLayout));
        Intent extras = waitStarted(majors, ZhuanYeIndexActivity.class);
        assertEquals(1, ((Professional) extras.getParcelableExtra("pro")).getId());
        ((TextView) majors.findViewById(R.id.et_search)).setText("天文");
        assertTrue(TestSupport.waitUntil(() -> "暂无记录".equals(text(majors, R.id.tv_tip)), 5000));
        // This opens the page from the captured intent, which carries the major as the parcelable
        // "pro" extra.
        ZhuanYeIndexActivity a = open(ZhuanYeIndexActivity.class, extras);
        assertTrue(TestSupport.waitUntil(() -> "专业名称：计算机科学与技术".equals(text(a, R.id.tv_major_name)), 8000));
        assertEquals("收藏", text(a, R.id.headbar_right_text));
        assertEquals("专业匹配度：", text(a, R.id.tv_match)); // the label of 点我测试
        assertEquals("专业大类：计算机类", text(a, R.id.tv_parent)); // its category, as MajorActivity shows it
        pull(a.findViewById(R.id.refresh));
        ListView list = a.findViewById(R.id.listview);
        assertTrue(waitRows(list, 3));
        // the four schools its row counts, 北京理工大学 (which lists it among its majors) first
        assertEquals(4, rows(list).getCount());
        assertEquals("北京理工大学", ((School) rows(list).getItem(0)).getSchool_name());
        // 关注 on a row is kept: the page opened again shows the school followed
        click(rows(list).getView(0, null, list).findViewById(R.id.btn_school_gz));
        // The follow is confirmed only when the latest toast equals the gz_success string, within
        // 5000 ms.
        assertTrue(TestSupport.waitUntil(() -> a.getString(R.string.gz_success).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000));
        ZhuanYeIndexActivity again = open(ZhuanYeIndexActivity.class, extras);
        pull(again.findViewById(R.id.refresh));
        ListView againList = again.findViewById(R.id.listview);
        // This time all 4 rows are awaited before the first school's isIs_att is read, since only
        // a reload shows whether the follow was stored.
        assertTrue(waitRows(againList, 4));
        assertTrue(((School) rows(againList).getItem(0)).isIs_att());
        // This row comes from the first page's list, not againList, so the tap opens the detail
        // screen from activity "a".
        View row = rows(list).getView(0, null, list);
        // the row's tappable school_list_parent holds the school's name
        assertEquals("北京理工大学", ((TextView) row.findViewById(R.id.school_list_parent).findViewById(R.id.school_name)).getText().toString());
        click(row.findViewById(R.id.school_list_parent));
        // The extra is a String while getId is a number, so "" + id turns, for example, 101 into
        // "101" before comparing.
        assertEquals("" + ((School) rows(list).getItem(0)).getId(), waitStarted(a, SchoolDetailActivity.class).getStringExtra("school_id"));

        click(a.findViewById(R.id.headbar_right_btn_container));
        assertTrue(TestSupport.waitUntil(() -> "取消收藏".equals(text(a, R.id.headbar_right_text)), 5000));
        // The collection is checked on the server's detail answer, with collection_state 1, rather
        // than only by the header label.
        JSONObject detail = new JSONObject(post("api/professional_detail", "id=1&stu_id=9101")).getJSONObject("data");
        assertEquals(1, detail.getInt("collection_state"));

        // 汉语言文学 (本科), 学前教育 and 软件技术 (专科): each major's page lists the schools its row counts
        String[][] others = {{"1", "0501", "南京大学"}, {"2", "6701", "浙江工业职业技术学院"}, {"2", "5102", "广州番禺职业技术学院"}};
        for (String[] m : others) {
            QueryZhuanYeActivity q = open(QueryZhuanYeActivity.class, new Intent().putExtra("code", m[1]).putExtra("type", Integer.parseInt(m[0])));
            ListView ql = q.findViewById(R.id.listview);
            assertTrue(waitRows(ql, 1));
            View r = rows(ql).getView(0, null, ql);
            String counted = ((TextView) r.findViewById(R.id.jiuyepaiming)).getText().toString();
            click(r.findViewById(R.id.rootLayout));
            ZhuanYeIndexActivity p = open(ZhuanYeIndexActivity.class, waitStarted(q, ZhuanYeIndexActivity.class));
            pull(p.findViewById(R.id.refresh));
            ListView pl = p.findViewById(R.id.listview);
            assertTrue(waitRows(pl, 1));
            // For example, a row labelled "开设院校（3）" passes only when its page lists exactly 3
            // schools.
            assertEquals(counted, "开设院校（" + rows(pl).getCount() + "）");
            assertEquals(m[2], ((School) rows(pl).getItem(0)).getSchool_name());
        }

        // 专业库 > 专科 > 教育类: the class opens its 专科 majors
        QueryZhuanYeOtherActivity library = open(QueryZhuanYeOtherActivity.class, null);
        ((android.widget.RadioButton) library.findViewById(R.id.zhuanye_zhuanke)).setChecked(true);
        android.widget.ExpandableListView classes = library.findViewById(R.id.listview);
        // This builds the view of group 0's first child and clicks it; the class list's first
        // group is the one under test here.
        click(classes.getExpandableListAdapter().getChildView(0, 0, false, null, classes));
        QueryZhuanYeActivity education = open(QueryZhuanYeActivity.class, waitStarted(library, QueryZhuanYeActivity.class));
        ListView el = education.findViewById(R.id.listview);
        assertTrue(waitRows(el, 1));
        assertEquals("学前教育", ((Professional) rows(el).getItem(0)).getName());
        // The screen opened by a class gets its type from the intent, so neither the type radio
        // group nor the search button may be visible.
        assertFalse(education.findViewById(R.id.rg_type).isShown() || education.findViewById(R.id.tv_search).isShown()); // lists 专科 by its intent: no 本科/专科 choice or 搜索 button shows
        // every 专科 class of the seed's majors is there: the fourth, 道路运输类, opens its major
        assertEquals(6, classes.getExpandableListAdapter().getGroupCount());
        // Group index 3 is the fourth 专科 class; its first child opens that class's majors.
        click(classes.getExpandableListAdapter().getChildView(3, 0, false, null, classes));
        QueryZhuanYeActivity road = open(QueryZhuanYeActivity.class, waitStarted(library, QueryZhuanYeActivity.class));
        ListView rl = road.findViewById(R.id.listview);
        assertTrue(waitRows(rl, 1));
        assertEquals("汽车检测与维修技术", ((Professional) rows(rl).getItem(0)).getName());

        // the older majors screen (its manifest entry) starts on 本科; 专科 lists 专科 majors; its
        // categories (api/major_list) open their classes (api/major_child_list), a class filters the list
        QueryZhuanYeActivity_former former = open(QueryZhuanYeActivity_former.class, null);
        ListView fl = former.findViewById(R.id.listview);
        pull(former.findViewById(R.id.sr_refresh)); // autoRefresh's animation does not end under Robolectric
        assertTrue(waitRows(fl, 3));
        assertTrue(former.findViewById(R.id.rg_type).isShown());
        ((android.widget.RadioButton) former.findViewById(R.id.rb_zhuanke)).setChecked(true);
        click(former.findViewById(R.id.tv_all));
        // popupWindow is a private field, so reflection reaches the popup that tv_all opened,
        // along with its two level lists.
        java.lang.reflect.Field window = QueryZhuanYeActivity_former.class.getDeclaredField("popupWindow");
        window.setAccessible(true);
        View popup = ((android.widget.PopupWindow) window.get(former)).getContentView();
        ListView first = popup.findViewById(R.id.major_first_level_listview);
        ListView second = popup.findViewById(R.id.major_second_level_listview);
        assertTrue(TestSupport.waitUntil(() -> first.getCount() == 7, 8000)); // 全部专业 and six 专科 categories
        pull(former.findViewById(R.id.sr_refresh));
        // Choosing 专科 takes effect on the next refresh, which must leave 6 majors with 学前教育 first.
        assertTrue(TestSupport.waitUntil(() -> rows(fl).getCount() == 6 && "学前教育".equals(((Professional) rows(fl).getItem(0)).getName()), 8000));
        // The second-level list stays hidden until a category has been picked.
        assertFalse(second.isShown());
        first.performItemClick(null, 2, 2); // 电子与信息大类
        assertTrue(waitRows(second, 1));
        assertTrue(second.isShown());
        assertEquals("计算机类", ((Major) rows(second).getItem(0)).getName());
        // Picking the first class and refreshing narrows the list to that class's single major.
        second.performItemClick(null, 0, 0);
        pull(former.findViewById(R.id.sr_refresh));
        assertTrue(TestSupport.waitUntil(() -> rows(fl).getCount() == 1 && "软件技术".equals(((Professional) rows(fl).getItem(0)).getName()), 8000));
    }

    @Test
    public void majorPageOpensForAGuest() {
        // As a guest there is no loginSeedUser call, and the page gets only an int "id" extra
        // instead of the parcelable "pro".
        ZhuanYeIndexActivity a = open(ZhuanYeIndexActivity.class, new Intent().putExtra("id", 1));
        assertTrue(TestSupport.waitUntil(() -> "专业名称：计算机科学与技术".equals(text(a, R.id.tv_major_name)), 8000));
        pull(a.findViewById(R.id.refresh));
        assertTrue(waitRows(a.findViewById(R.id.listview), 4));
    }
}
