package com.melvozo.student.legacyhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.HomeActivity;
import com.melvozo.student.logic.activity.rong.LiveSquareActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.freedomRecruit.RecruitstudentActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.QueryZhuanYeOtherActivity;
import com.melvozo.student.logic.even.LoginEven;
import com.melvozo.student.logic.model.FunctionItem;
import com.melvozo.student.logic.model.School;

import io.rong.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J042: the legacy home page loads its schools, function icons and headlines; its entries open their screens. */
@RunWith(RobolectricTestRunner.class)
public class J042LegacyHomePageTest extends LegacyHomeTestBase {

    @Test
    public void homePageShowsTheProvinceSchoolsAndOpensThem() throws Exception {
        // nobody logged in (the home asks for 湖北's) and a new student (河南) see recommended schools too
        assertEquals(3, recommended().getAdapter().getCount());
        TestSupport.registerLegacyStudent(base, "13911119042");
        assertEquals(3, recommended().getAdapter().getCount());
        loginSeedUser();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app(), HomeActivity.class)).setup().get();
        GridView schools = home.findViewById(R.id.main_college);
        // the seed user lives in Beijing (110000): its three schools, by weight
        assertTrue(TestSupport.waitUntil(() -> schools.getAdapter() != null && schools.getAdapter().getCount() == 3, 8000));
        assertEquals("清华大学", ((School) schools.getAdapter().getItem(0)).getSchool_name());
        assertEquals("北京邮电大学", ((School) schools.getAdapter().getItem(2)).getSchool_name());
        // the headline marquee holds the three headlines two by two: two pages
        ViewFlipper headlines = home.findViewById(R.id.marquee_view);
        assertTrue(TestSupport.waitUntil(() -> headlines.getChildCount() == 2, 5000));
        assertEquals("教育部发布 2026 年高考报名人数",
                ((TextView) headlines.getChildAt(0).findViewById(R.id.text1)).getText().toString());
        // the nine function icons: two pages of the icon pager
        ViewGroup functions = home.findViewById(R.id.layout_viewager_content);
        assertTrue(TestSupport.waitUntil(() -> functions.getChildCount() == 1
                && ((ViewPager) functions.getChildAt(0)).getAdapter() != null
                && ((ViewPager) functions.getChildAt(0)).getAdapter().getCount() == 2, 5000));
        // the title shows the province of the user
        assertTrue(TestSupport.waitUntil(() -> "北京市".equals(text(home, R.id.headbar_left_text)), 3000));

        View first = schools.getAdapter().getView(0, null, schools);
        clicksEnabled();
        first.performClick();
        Intent detail = waitStarted(home, SchoolDetailActivity.class);
        assertNotNull(detail);
        assertEquals("102", detail.getStringExtra("school_id"));
        // the recommended school is a seeded one: its page shows it
        SchoolDetailActivity page = Robolectric.buildActivity(SchoolDetailActivity.class, detail).setup().get();
        assertTrue(TestSupport.waitUntil(() -> "清华大学".equals(text(page, R.id.tv_school_name)), 8000));

        click(home, R.id.image1);
        assertNotNull(waitStarted(home, LiveSquareActivity.class));

        // the grid shows (laid out by the screen itself); an icon opens its legacy module, with the item as the extra
        ViewPager pager = (ViewPager) functions.getChildAt(0);
        assertTrue(TestSupport.waitUntil(() -> pager.getHeight() > 0 && pager.getChildCount() > 0, 3000));
        GridView firstPage = (GridView) pager.getChildAt(0);
        firstPage.performItemClick(null, 1, 1);
        Intent module = waitStarted(home, RecruitstudentActivity.class);
        assertNotNull(module);
        assertEquals("自主招生", ((FunctionItem) module.getParcelableExtra("FunctionItem")).getItem_name());
        // 专业库 opens the major library, its categories listed
        clicksEnabled();
        firstPage.performItemClick(null, 2, 2);
        QueryZhuanYeOtherActivity library = Robolectric.buildActivity(QueryZhuanYeOtherActivity.class,
                waitStarted(home, QueryZhuanYeOtherActivity.class)).setup().get();
        assertEquals("专业库", text(library, R.id.headbar_title));
        assertTrue(((android.widget.ExpandableListView) library.findViewById(R.id.listview)).getExpandableListAdapter().getGroupCount() > 0);
    }

    @Test
    public void aLoginRefreshKeepsTheHeadlinesTwoByTwo() throws Exception {
        loginSeedUser();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app(), HomeActivity.class)).setup().get();
        ViewFlipper headlines = home.findViewById(R.id.marquee_view);
        assertTrue(TestSupport.waitUntil(() -> headlines.getChildCount() == 2, 5000));
        // a login (or a saved nickname) refreshes the home: the three headlines are still two pages
        EventBus.getDefault().post(new LoginEven());
        assertTrue(TestSupport.waitUntilNetworkIdle(5000));
        assertEquals(2, headlines.getChildCount());
    }

    /** The 推荐院校 grid of a newly opened older home, once it holds schools (or after 8 s). */
    private static GridView recommended() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class)).setup().get();
        GridView schools = home.findViewById(R.id.main_college);
        TestSupport.waitUntil(() -> schools.getAdapter() != null && schools.getAdapter().getCount() > 0, 8000);
        return schools;
    }
}
