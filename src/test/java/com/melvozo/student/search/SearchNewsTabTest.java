/*
 * Drives one search end to end against the stub server: the landing page is opened from the Home
 * search bar, a keyword is searched, result tab 3 is selected, and the visible texts of its list
 * are read. The same result screen is then reused for two more keywords typed into its own search
 * box. This checks that each answer replaces the rows of the one before rather than adding to
 * them.
 */
package com.melvozo.student.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.search.ui.HomeSearchResultActivity;
import com.melvozo.student.web.DetailsWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J020: the 资讯 tab lists the matching articles and opens one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SearchNewsTabTest {

    @BeforeClass
    public static void server() {
        // Started once for the class before any activity is built, because the screens under test
        // load their rows from this server.
        TestSupport.ensureServer();
    }

    @Test
    public void articlesOfTheKeyword() {
        HomeSearchResultActivity result = SearchScreens.search(SearchScreens.openLanding().get(), "考研");
        Fragment news = SearchScreens.tab(result, 3);
        RecyclerView rv = SearchScreens.list(news);
        // Rows arrive asynchronously, so this polls for up to WAIT_MS; the contains checks that
        // follow are only meaningful once the first expected title is visible.
        assertTrue(SearchScreens.waitForText(rv, "考研复试准备"));
        List<String> shown = SearchScreens.texts(rv);
        assertTrue(shown.toString(), shown.contains("跨专业考研建议"));
        assertFalse(shown.toString(), shown.contains("雅思备考计划"));

        SearchScreens.tap(SearchScreens.find(rv, "考研复试准备"));
        // Under Robolectric the tap only records the intent it started, so the test reads that
        // intent from the shadow and checks its target class and url extra.
        Intent web = shadowOf(result).getNextStartedActivity();
        assertEquals(DetailsWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("h5/article/1035"));

        ((TextView) result.findViewById(R.id.cetHomeSearch)).setText("留学");
        // On the result screen, clicking tvCancelSearch runs the search for the text in the box,
        // and the tab's existing RecyclerView is refilled in place.
        result.findViewById(R.id.tvCancelSearch).performClick();
        assertTrue(SearchScreens.waitForText(rv, "新加坡留学费用"));
        assertFalse(SearchScreens.texts(rv).contains("考研复试准备"));

        // an article about a school comes from that school's account
        ((TextView) result.findViewById(R.id.cetHomeSearch)).setText("浙大");
        result.findViewById(R.id.tvCancelSearch).performClick();
        assertTrue(SearchScreens.waitForText(rv, "浙大综合评价报名"));
        assertTrue(SearchScreens.texts(rv).toString(), SearchScreens.texts(rv).contains("浙江大学"));
    }
}
