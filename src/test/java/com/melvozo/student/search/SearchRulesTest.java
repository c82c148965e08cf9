/*
 * Checks the guard rules that search rests on. Each test opens the landing page through
 * SearchScreens, searches, and then inspects what the app did: the last toast, a tab's empty view,
 * the intent it started, or the stored history. Blank input is tried on both the landing page and
 * the result screen. History is read both as the raw MMKV value under HOME_SEARCH_HISTORY and from
 * the landing page's history view after leaving and coming back.
 */
package com.melvozo.student.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.search.HomeSearchActivity;
import com.melvozo.student.main.search.ui.HomeSearchResultActivity;
import com.melvozo.student.main.ui.LoginActivity;
import com.melvozo.student.util.LoginUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The rules the search jobs rest on: empty input, no match, login for follow, history order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SearchRulesTest {

    @BeforeClass
    public static void server() {
        TestSupport.ensureServer();
    }

    @Test
    public void blankKeywordIsRefusedOnBothScreens() {
        HomeSearchActivity landing = SearchScreens.openLanding().get();
        // A keyword made only of spaces starts no activity, so search returns null, and the
        // refusal shows only as a toast read from its custom layout.
        assertNull(SearchScreens.search(landing, "   "));
        assertEquals("请输入搜索内容", SearchScreens.toast());

        HomeSearchResultActivity result = SearchScreens.search(landing, "北京");
        Fragment complex = SearchScreens.tab(result, 0);
        assertTrue(SearchScreens.waitForText(complex.getView(), "北京大学"));
        // Lets time pass after the first search so the next click on the result screen's search
        // button is not dropped.
        TestSupport.pass(600);
        ((TextView) result.findViewById(R.id.cetHomeSearch)).setText("");
        result.findViewById(R.id.tvCancelSearch).performClick();
        TestSupport.pass(500);
        assertEquals("请输入搜索内容", SearchScreens.toast());
        // the sections of the last keyword stay, and the empty keyword is not kept as history
        assertTrue(SearchScreens.texts(complex.getView()).contains("北京大学"));
        assertEquals("北京", com.melvozo.common.util.MMKVUtils.getString("HOME_SEARCH_HISTORY"));
    }

    @Test
    public void noMatchShowsTheEmptyView() {
        HomeSearchResultActivity result = SearchScreens.search(SearchScreens.openLanding().get(), "没有这个词");
        // Tab 0 is already the pager's current page, so its fragment is taken directly without
        // selecting it; the empty view is polled because it appears only after the answer arrives.
        Fragment complex = result.mFragments.get(0);
        View empty = complex.getView().findViewById(R.id.empty_view);
        assertTrue(TestSupport.waitUntil(() -> empty.getVisibility() == View.VISIBLE, SearchScreens.WAIT_MS));
        Fragment schools = SearchScreens.tab(result, 1);
        View emptySchools = schools.getView().findViewById(R.id.empty_view);
        assertTrue(TestSupport.waitUntil(() -> emptySchools.getVisibility() == View.VISIBLE, SearchScreens.WAIT_MS));
        // Besides showing the empty view, the schools adapter must hold no rows at all, not even
        // the count row that a filled list starts with.
        assertEquals(0, SearchScreens.list(schools).getAdapter().getItemCount());
    }

    @Test
    public void followingNeedsLogin() {
        // The test depends on starting signed out; nothing in it signs in.
        assertTrue(!LoginUtils.getInstance().isLogin());
        HomeSearchResultActivity result = SearchScreens.search(SearchScreens.openLanding().get(), "北京");
        Fragment accounts = SearchScreens.tab(result, 5);
        assertTrue(SearchScreens.waitForText(accounts.getView(), "北京大学"));
        // findViewById on the list returns the first tvFollow it reaches, which is the follow
        // button of an account row.
        TextView follow = SearchScreens.list(accounts).findViewById(R.id.tvFollow);
        follow.performClick();
        TestSupport.pass(100);
        assertEquals("需要登录!", SearchScreens.toast());
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The button keeps its unfollowed label because the click sent the user to login instead
        // of changing the follow state.
        assertEquals("关注", follow.getText().toString());
    }

    @Test
    public void schoolTagsSplitOnEachSeparatorKind() {
        HomeSearchResultActivity result = SearchScreens.search(SearchScreens.openLanding().get(), "上海交通");
        Fragment schools = SearchScreens.tab(result, 1);
        // Both keywords are searched on one result screen, so the second set of tags replaces the
        // first; containsAll passes only if each tag was split into its own text view.
        assertTrue(SearchScreens.waitForText(schools.getView(), "上海交通大学"));
        // "985 211 双一流" (spaces)
        assertTrue(SearchScreens.texts(schools.getView()).containsAll(java.util.Arrays.asList("985", "211", "双一流")));
        TestSupport.pass(600);
        ((TextView) result.findViewById(R.id.cetHomeSearch)).setText("北京师范");
        result.findViewById(R.id.tvCancelSearch).performClick();
        assertTrue(SearchScreens.waitForText(schools.getView(), "北京师范大学"));
        // "985，211，双一流" (full-width commas)
        java.util.List<String> shown = SearchScreens.texts(schools.getView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("985", "211", "双一流")));
    }

    @Test
    public void historyIsNewestFirstWithoutRepeats() {
        ActivityController<HomeSearchActivity> screen = SearchScreens.openLanding();
        for (String k : new String[]{"北京", "医学", "理工", "北京"}) {
            SearchScreens.search(screen.get(), k);
        }
        SearchScreens.comeBack(screen);
        // Four searches with 北京 given twice leave three entries: the repeat moves 北京 to the front
        // instead of adding a second copy, and the rest stay newest first, so 理工 comes before 医学.
        // comeBack runs the lifecycle again so the landing page redraws its history.
        assertEquals("[北京, 理工, 医学]", SearchScreens.texts(screen.get().findViewById(R.id.tflHistoryData)).toString());
    }
}
