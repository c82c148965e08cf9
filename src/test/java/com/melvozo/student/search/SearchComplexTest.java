/*
 * Runs the complex tab, index 0 of the result screen, against the stub server with a logged-in
 * user. It searches 北京 and checks that the sections hold schools and the matching account but no
 * majors. It then opens a school and follows the account. Finally it types 医学 into the result
 * screen's own box and checks that the same list reloads with majors and without the earlier
 * schools.
 */
package com.melvozo.student.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.search.ui.HomeSearchResultActivity;
import com.melvozo.student.web.NewDetailsWebActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import java.util.List;

/** J017: the complex tab gathers every kind of result for the keyword. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SearchComplexTest {

    /**
     * ensureServer is called once, before any test in the class builds a screen.
     */
    @BeforeClass
    public static void server() {
        TestSupport.ensureServer();
    }

    @Before
    public void freshServer() {
        // Resetting the stub before each test stops follow state from one test showing up in the
        // next.
        StubServer.reset();
    }

    @Test
    public void sectionsFollowTheKeyword() throws Exception {
        SearchScreens.login("13800138000");
        HomeSearchResultActivity result = SearchScreens.search(SearchScreens.openLanding().get(), "北京");
        Fragment complex = SearchScreens.tab(result, 0);
        View list = complex.getView();
        assertTrue(SearchScreens.waitForText(list, "北京师范大学"));
        List<String> shown = SearchScreens.texts(list);
        // schools (first three) and the matching account; nothing of other keywords
        assertTrue(shown.toString(), shown.contains("大学") && shown.contains("北京大学") && shown.contains("北京理工大学"));
        assertTrue(shown.toString(), shown.contains("求学号"));
        assertFalse(shown.toString(), shown.contains("专业") || shown.contains("临床医学"));

        // a school opens its page; the account is followed from its row
        SearchScreens.tap(SearchScreens.find(list, "北京师范大学"));
        Intent web = shadowOf(result).getNextStartedActivity();
        assertEquals(NewDetailsWebActivity.class.getName(), web.getComponent().getClassName());
        // Only the url's ending is checked; 5 is the id this school's H5 page is expected under.
        assertTrue(web.getStringExtra("url").endsWith("h5/school/5"));
        // The first tvFollow found in the list is expected to be the account row's button.
        TextView follow = list.findViewById(R.id.tvFollow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        assertTrue(TestSupport.waitUntil(() -> "关注成功".equals(SearchScreens.toast()), SearchScreens.WAIT_MS));
        // After the toast, a short pass lets the row redraw, and the button is looked up again
        // because the view may have been replaced.
        TestSupport.pass(100);
        assertEquals("已关注", ((TextView) list.findViewById(R.id.tvFollow)).getText().toString());

        // a new keyword typed on the result screen reloads the sections
        ((TextView) result.findViewById(R.id.cetHomeSearch)).setText("医学");
        // The cancel button runs a new search with the text that was set just before it.
        result.findViewById(R.id.tvCancelSearch).performClick();
        assertTrue(SearchScreens.waitForText(list, "临床医学"));
        shown = SearchScreens.texts(list);
        assertTrue(shown.toString(), shown.contains("专业") && shown.contains("基础医学") && shown.contains("中医学"));
        assertFalse(shown.toString(), shown.contains("北京大学"));
    }
}
