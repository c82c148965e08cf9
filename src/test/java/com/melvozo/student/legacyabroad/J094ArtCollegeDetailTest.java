package com.melvozo.student.legacyabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.CollegeDetailsActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.OnlineConsultationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J094: an art college's page with its enrolment data; collect it; consult its teachers online. */
@RunWith(RobolectricTestRunner.class)
public class J094ArtCollegeDetailTest extends LegacyAbroadTestBase {

    private static boolean collected() throws Exception {
        return data("api/college_header", "school_id=1&student_id=9101").getBoolean("is_collect");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void collectAndConsult() throws Exception {
        loginSeedUser();
        CollegeDetailsActivity college = open(CollegeDetailsActivity.class,
                new Intent().putExtra("ids", "1").putExtra("key", "").putExtra("major1", ""));
        assertEquals("中央美术学院", text(college, R.id.tv_school_name));
        // on a 720x1440 phone the data page's scores and majors are in sight below the college's head and the tabs
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> college.findViewById(R.id.listView).getGlobalVisibleRect(seen)
                && college.findViewById(R.id.listView1).getGlobalVisibleRect(seen), 5000));
        // api/school_summary answers the plain text the summary page is given
        java.lang.reflect.Field summary = CollegeDetailsActivity.class.getDeclaredField("summary");
        summary.setAccessible(true);
        assertEquals("中央美术学院是一所以艺术见长的高校。", summary.get(college));
        android.view.View summaryPage = college.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.melvozo.student.logic.fragment.ArtSummaryFragment).findFirst().get().getView();
        assertEquals("中央美术学院是一所以艺术见长的高校。", ((android.widget.TextView) summaryPage.findViewById(R.id.tv_summary)).getText().toString());
        assertTrue(shows(college, "美术学"));
        // its major opens that major's detail; a category the college has no data for empties the lists
        com.melvozo.student.logic.fragment.ArtDataFragment data = (com.melvozo.student.logic.fragment.ArtDataFragment) college.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof com.melvozo.student.logic.fragment.ArtDataFragment).findFirst().get();
        android.widget.AdapterView<?> majors = data.getView().findViewById(R.id.listView1);
        tapRow(majors, 0);
        com.melvozo.student.logic.activity.ArtCollegeCorrelation.MajorDetaileActivity major =
                open(com.melvozo.student.logic.activity.ArtCollegeCorrelation.MajorDetaileActivity.class,
                        waitStarted(college, com.melvozo.student.logic.activity.ArtCollegeCorrelation.MajorDetaileActivity.class));
        assertEquals("专业名称：美术学", text(major, R.id.tv_major));
        assertEquals("招生计划：30人", text(major, R.id.tv_catepory));
        // the major's words scroll in the page whose scrolling turns the head bar opaque
        assertTrue(major.findViewById(R.id.tv_summary).getParent().getParent() == major.findViewById(R.id.scrollView));
        click(data.getView().findViewById(R.id.ll_more));
        android.widget.AdapterView<?> kinds = ((android.widget.PopupWindow) bound(data, "Popup")).getContentView().findViewById(R.id.recyclerView);
        kinds.performItemClick(null, 1, 1);
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> rowCount(majors) == 0, 5000));
        assertEquals(android.view.View.VISIBLE, data.getView().findViewById(R.id.empty_major).getVisibility());
        assertEquals("音乐", ((android.widget.TextView) data.getView().findViewById(R.id.ll_more)).getText().toString());

        assertTrue(college.findViewById(R.id.tv3).getParent() == college.findViewById(R.id.rl_collect)); // a touch on 收藏 collects
        click(college, R.id.rl_collect);
        assertTrue(collected());
        click(college, R.id.rl_collect);
        assertFalse(collected());

        assertEquals(java.util.List.of("在线咨询"), texts(college.findViewById(R.id.rl_chat))); // a touch on 在线咨询 consults
        click(college, R.id.rl_chat);
        Intent chat = waitStarted(college, OnlineConsultationActivity.class);
        assertEquals("1", chat.getStringExtra("ids"));
        OnlineConsultationActivity teachers = open(OnlineConsultationActivity.class, chat);
        assertTrue(shows(teachers, "赵老师"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aSignedOutVisitorSeesTheEnrolmentData() {
        // nobody signed in: the college's data page still shows its majors
        CollegeDetailsActivity college = open(CollegeDetailsActivity.class,
                new Intent().putExtra("ids", "1").putExtra("key", "").putExtra("major1", ""));
        assertEquals("中央美术学院", text(college, R.id.tv_school_name));
        assertTrue(shows(college, "美术学"));
    }
}
