/*
 * Walks the search landing screen in one test. Hot schools come from the stub server, and two
 * searches leave history tags. A tag and a hot school each start their own screens, and the
 * history is cleared through a confirm dialog. The ActivityController is kept so it can be handed
 * to comeBack after the searches, while the assertions read the same landing instance's views and
 * its mHistorys list.
 */
package com.melvozo.student.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.search.HomeSearchActivity;
import com.melvozo.student.web.NewDetailsWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** J016: the search landing page with its history tags and hot schools. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SearchLandingTest {

    @BeforeClass
    public static void server() {
        TestSupport.ensureServer();
    }

    @Test
    public void historyAndHotSchools() {
        ActivityController<HomeSearchActivity> screen = SearchScreens.openLanding();
        HomeSearchActivity landing = screen.get();
        View root = landing.getWindow().getDecorView();
        // hot schools from the server, two per row
        assertTrue(SearchScreens.waitForText(root, "北京大学"));
        // Texts are read only from llHotData, so school names elsewhere on the screen do not
        // satisfy these checks.
        List<String> shown = SearchScreens.texts(landing.findViewById(R.id.llHotData));
        assertTrue(shown.toString(), shown.contains("清华大学") && shown.contains("南京大学"));
        assertFalse(shown.toString(), shown.contains("武汉大学"));
        // no history yet
        assertEquals(View.GONE, landing.findViewById(R.id.llHistoryData).getVisibility());

        // two searches, then back on the landing page their keywords are the history tags
        SearchScreens.search(landing, "北京");
        SearchScreens.search(landing, "医学");
        SearchScreens.comeBack(screen);
        assertEquals(View.VISIBLE, landing.findViewById(R.id.llHistoryData).getVisibility());
        List<String> tags = SearchScreens.texts(landing.findViewById(R.id.tflHistoryData));
        // The newest keyword comes first: 医学 was searched after 北京, yet it leads the tag list.
        assertEquals("[医学, 北京]", tags.toString());

        // tapping a tag searches it again
        TestSupport.pass(600);
        // Tags and rows are found by their text rather than their position, so a change in order
        // cannot pick the wrong item.
        SearchScreens.tap(SearchScreens.find(landing.findViewById(R.id.tflHistoryData), "北京"));
        Intent again = shadowOf(landing).getNextStartedActivity();
        // A repeated search carries its keyword in the keyword extra.
        assertEquals("北京", again.getStringExtra("keyword"));

        // a hot school opens its H5 page
        TestSupport.pass(600);
        SearchScreens.tap(SearchScreens.find(landing.findViewById(R.id.rvHomeHotData), "清华大学"));
        Intent web = shadowOf(landing).getNextStartedActivity();
        assertEquals(NewDetailsWebActivity.class.getName(), web.getComponent().getClassName());
        // 清华大学 must open the page of school 2, the id at the end of its H5 address.
        assertTrue(web.getStringExtra("url").endsWith("h5/school/2"));

        // clearing empties the history
        landing.findViewById(R.id.ivHistoryDelete).performClick();
        TestSupport.pass(100);
        // getLatestDialog returns the most recently shown dialog, which here is the one the delete
        // icon opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.tv_confirm).performClick();
        TestSupport.pass(100);
        assertEquals(View.GONE, landing.findViewById(R.id.llHistoryData).getVisibility());
        SearchScreens.comeBack(screen);
        // History must stay hidden after the screen comes back to the front as well, so the
        // clearing is not undone when the landing screen reloads.
        assertEquals(View.GONE, landing.findViewById(R.id.llHistoryData).getVisibility());
        // mHistorys is read directly to confirm that the list in memory is empty, not only its
        // view.
        assertTrue(landing.mHistorys.isEmpty());
    }
}
