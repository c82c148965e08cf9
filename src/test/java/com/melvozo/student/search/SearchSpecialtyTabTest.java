/*
 * Exercises result tab 2. The first test searches 医学 and checks the matching majors, the field
 * labels on their rows, and the detail page intent for one major, including its url and title
 * extras. The second test searches 学, which matches eleven majors, so ten come on the first page.
 * Pulling up loads the rest, and the no-more line appears only once the list is complete.
 */
package com.melvozo.student.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.student.TestSupport;
import com.melvozo.student.main.search.ui.HomeSearchResultActivity;
import com.melvozo.student.web.NewDetailsWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J019: the 专业 tab lists the matching majors and opens a major's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SearchSpecialtyTabTest {

    @BeforeClass
    public static void server() {
        TestSupport.ensureServer();
    }

    @Test
    public void majorsOfTheKeyword() {
        HomeSearchResultActivity result = SearchScreens.search(SearchScreens.openLanding().get(), "医学");
        Fragment majors = SearchScreens.tab(result, 2);
        RecyclerView rv = SearchScreens.list(majors);
        assertTrue(SearchScreens.waitForText(rv, "临床医学"));
        List<String> shown = SearchScreens.texts(rv);
        assertTrue(shown.toString(), shown.contains("基础医学") && shown.contains("口腔医学") && shown.contains("医学"));
        assertFalse(shown.toString(), shown.contains("软件工程"));
        assertEquals(5, rv.getAdapter().getItemCount());
        // Each major row shows these four labelled fields, so their texts must be present among
        // the shown rows.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("修业年限", "授予学位", "平均薪资", "男女比例")));

        // Tapping climbs from the major's name to the clickable row, which starts the detail page.
        SearchScreens.tap(SearchScreens.find(rv, "中医学"));
        Intent web = shadowOf(result).getNextStartedActivity();
        assertEquals(NewDetailsWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("h5/major/6"));
        assertEquals("专业详情", web.getStringExtra("title"));
    }

    @Test
    public void pullingUpLoadsTheNextPage() {
        HomeSearchResultActivity result = SearchScreens.search(SearchScreens.openLanding().get(), "学");
        Fragment majors = SearchScreens.tab(result, 2);
        RecyclerView rv = SearchScreens.list(majors);
        assertTrue(SearchScreens.waitForText(rv, "临床医学"));
        // the count row, then the first page of ten of the eleven majors
        assertEquals(11, rv.getAdapter().getItemCount());
        // Position 10 is the last row of the first page, and the no-more line must not show while
        // one major is still unloaded.
        rv.scrollToPosition(10);
        TestSupport.pass(50);
        assertFalse(SearchScreens.texts(rv).contains("没有更多了"));

        SearchScreens.pullUp(majors);
        // The pull adds exactly one row, the eleventh major, taking the count from 11 to 12.
        assertTrue(TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 12, SearchScreens.WAIT_MS));
        rv.scrollToPosition(11);
        TestSupport.pass(50);
        List<String> end = SearchScreens.texts(rv);
        // Once the last major is loaded, the no-more line follows it at the end of the list.
        assertTrue(end.toString(), end.contains("药学") && end.contains("没有更多了"));
    }
}
