package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SearchActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.MajorActivity;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.SearchMajor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J043: typing a keyword searches schools; switching to 专业 searches majors with the same keyword; a major lists its schools. */
@RunWith(RobolectricTestRunner.class)
public class J043SearchTest extends LegacyRecruitTestBase {

    @Test
    public void schoolsThenMajorsAreFound() throws Exception {
        // a 文科 student of the current app, who never filled the older app's profile
        com.melvozo.student.TestSupport.loginLegacyUser(base, "13900139000", "abc123");
        SearchActivity a = open(SearchActivity.class, null);
        // the hot colleges load first
        com.melvozo.student.TestSupport.waitUntilNetworkIdle(8000);
        // the hint over the field goes once the field is tapped
        assertEquals("搜学校、搜专业", text(a, R.id.search_hot_college_hint));
        click(a.findViewById(R.id.et_search));
        assertFalse(a.findViewById(R.id.search_hot_college_hint).isShown());
        ((EditText) a.findViewById(R.id.et_search)).setText("清华");
        ListView schools = bound(a, "schoolListView");
        assertTrue(waitRows(schools, 1));
        assertEquals("清华大学", ((School) rows(schools).getItem(0)).getSchool_name());
        assertFalse(a.findViewById(R.id.search_listview).isShown()); // the hot colleges give way to the suggestions
        // the suggestion row is the TextView its adapter casts it to; tapping it lists the results
        View row = rows(schools).getView(0, null, schools);
        assertEquals("清华大学", ((TextView) row).getText().toString());
        schools.performItemClick(row, 0, 0);
        ListView results = bound(a, "resultSchoolListView");
        assertTrue(waitRows(results, 1));
        assertEquals("清华大学", ((School) rows(results).getItem(0)).getSchool_name());
        // a new keyword replaces the suggestions; scrolled to the end, their list ends (没有更多了)
        com.melvozo.student.TestSupport.waitUntilNetworkIdle(8000);
        ((EditText) a.findViewById(R.id.et_search)).setText("浙江");
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> rows(schools).getCount() == 2, 8000));
        assertEquals("浙江大学", ((School) rows(schools).getItem(0)).getSchool_name());
        com.melvozo.student.common.ui.listview.AutoLoadListView more = (com.melvozo.student.common.ui.listview.AutoLoadListView) schools;
        more.onScroll(more, 0, more.getAdapter().getCount(), more.getAdapter().getCount());
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> more.getState() == com.melvozo.student.common.ui.listview.LoadingFooter.State.TheEnd, 8000));

        com.melvozo.student.TestSupport.waitUntilNetworkIdle(8000);
        ((EditText) a.findViewById(R.id.et_search)).setText("软件");
        ((RadioButton) a.findViewById(R.id.search_major)).setChecked(true);
        ListView majors = bound(a, "majorListView");
        assertTrue(waitRows(majors, 1));
        assertEquals("软件工程", ((SearchMajor) rows(majors).getItem(0)).getMajor_name());
        // every major the seed holds is searched: the 专科 软件技术 too
        assertTrue(waitRows(majors, 2));
        assertEquals("软件技术", ((SearchMajor) rows(majors).getItem(1)).getMajor_name());
        // it counts the school whose page lists it (广州番禺职业技术学院, 114)
        View techniqueRow = rows(majors).getView(1, null, majors);
        assertEquals("在招院校数量：1", ((TextView) techniqueRow.findViewById(R.id.search_major_recruit_num)).getText().toString());

        // a major found opens its page, which lists the schools offering that major only
        SearchActivity b = open(SearchActivity.class, null);
        ((RadioButton) b.findViewById(R.id.search_major)).setChecked(true);
        ((EditText) b.findViewById(R.id.et_search)).setText("汉语言");
        ListView found = bound(b, "majorListView");
        assertTrue(waitRows(found, 1));
        assertEquals("汉语言文学", ((SearchMajor) rows(found).getItem(0)).getMajor_name());
        found.performItemClick(rows(found).getView(0, null, found), 0, 0);
        MajorActivity major = open(MajorActivity.class, waitStarted(b, MajorActivity.class));
        pull(bound(major, "refreshLayout"));
        ListView offering = bound(major, "listView");
        assertTrue(waitRows(offering, 1));
        assertEquals(2, rows(offering).getCount());
        assertEquals("南京大学", ((School) rows(offering).getItem(0)).getSchool_name());
        assertEquals("首都师范大学", ((School) rows(offering).getItem(1)).getSchool_name());
    }
}
