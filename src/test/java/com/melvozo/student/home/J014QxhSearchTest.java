/*
 * Tests account search, opened from tvFollowedSearch on the followed-accounts screen. The search
 * helper starts QxhSearchActivity and sets the whole keyword at once, while the stale-answer test
 * types it key by key through an interceptor that holds back one request. The tests cover a follow
 * from the results that a later search shows as 已关注, an answer for an earlier keyword that comes
 * back last and must not replace the count, and a keyword with no match that shows the empty view.
 */
package com.melvozo.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.home.ui.AllFollowedActivity;
import com.melvozo.student.main.home.ui.QxhSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J014: searching accounts by name; a follow from the results is kept; no match shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class J014QxhSearchTest extends HomeTestBase {

    @Before
    public void setUp() {
        HomeTestSupport.freshDevice("home-j014");
        HomeTestSupport.login();
    }

    /** The search box on the list of followed accounts, then this keyword. */
    private static QxhSearchActivity search(AllFollowedActivity all, String keyword) {
        // Opens the search screen from the followed-accounts screen; the keyword is then set on
        // its cetFollowedSearch box.
        all.findViewById(R.id.tvFollowedSearch).performClick();
        QxhSearchActivity activity = HomeTestSupport.started(all, QxhSearchActivity.class);
        ((EditText) activity.findViewById(R.id.cetFollowedSearch)).setText(keyword);
        return activity;
    }

    @Test
    public void searchAndFollow() {
        AllFollowedActivity all = HomeTestSupport.fromMineTab(R.id.llFocus, AllFollowedActivity.class);
        QxhSearchActivity activity = search(all, "大学");
        // The count text 5个 shows that the answer for 大学 has been drawn, so the rows can be looked
        // up.
        assertTrue(HomeTestSupport.waitFor(activity, "5个"));
        TextView follow = HomeTestSupport.inRow(HomeTestSupport.text(activity, "北京大学"), R.id.tvFollow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        assertTrue(TestSupport.waitUntil(() -> "已关注".contentEquals(
                ((TextView) HomeTestSupport.inRow(HomeTestSupport.text(activity, "北京大学"), R.id.tvFollow)).getText()), 10000));

        activity.finish();
        // The search box on the same screen is tapped again soon after, so the test pauses first.
        HomeTestSupport.pauseForNextTap();
        QxhSearchActivity again = search(all, "北京");
        // The narrower keyword 北京 gives one result, 1个, and its row must still read 已关注.
        assertTrue(HomeTestSupport.waitFor(again, "1个"));
        assertNotNull(HomeTestSupport.text(again, "北京大学"));
        assertEquals("已关注", ((TextView) HomeTestSupport.inRow(HomeTestSupport.text(again, "北京大学"), R.id.tvFollow)).getText().toString());
    }

    @Test
    public void anAnswerForAKeywordTypedOverIsNotShown() throws Exception {
        AllFollowedActivity all = HomeTestSupport.fromMineTab(R.id.llFocus, AllFollowedActivity.class);
        // 考 (高考志愿君 and 考研帮) is answered after 考研 (考研帮 alone)
        java.util.concurrent.atomic.AtomicBoolean lateAnswered = new java.util.concurrent.atomic.AtomicBoolean();
        // Reads each request's body to find the one that searches for the single character 考.
        TestSupport.withInterceptor(chain -> {
            okio.Buffer body = new okio.Buffer();
            if (chain.request().body() != null) chain.request().body().writeTo(body);
            // Requests with no body, or for any other name, go through unchanged.
            if (!body.readUtf8().contains("\"name\":\"考\"")) return chain.proceed(chain.request());
            try {
                // Holding the 考 request back for 1.5 seconds makes its answer (two accounts)
                // arrive after the answer for 考研 (one account).
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                // The interceptor may throw only IOException, so the interruption is passed on as
                // InterruptedIOException.
                throw new java.io.InterruptedIOException();
            }
            okhttp3.Response late = chain.proceed(chain.request());
            // Set only once the late response has come back, so the wait below knows that the
            // stale answer has reached the app.
            lateAnswered.set(true);
            return late;
        }, () -> {
            all.findViewById(R.id.tvFollowedSearch).performClick();
            QxhSearchActivity activity = HomeTestSupport.started(all, QxhSearchActivity.class);
            // Typed key by key, so a request for 考 goes out before the one for 考研.
            TestSupport.keys(activity.findViewById(R.id.cetFollowedSearch), "考研");
            assertTrue(TestSupport.waitUntil(lateAnswered::get, 10000));
            // Waits for the network to go idle as well, so the late answer has been handled before
            // the count is read.
            assertTrue(TestSupport.waitUntilNetworkIdle(5000));
            // 1个 is the count for 考研; 2个 would mean the late answer for 考 had replaced it.
            assertEquals("1个", ((TextView) activity.findViewById(R.id.tvNum)).getText().toString());
        });
    }

    @Test
    public void noMatchShowsTheEmptyView() {
        // A keyword that matches no account.
        QxhSearchActivity activity = search(HomeTestSupport.fromMineTab(R.id.llFocus, AllFollowedActivity.class), "不存在的学号");
        // The empty view appears only after the server answers, hence the wait.
        assertTrue(TestSupport.waitUntil(() -> activity.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, activity.findViewById(R.id.llData).getVisibility());
        // The cancel button still reads 取消 alongside the empty view.
        assertEquals("取消", ((TextView) activity.findViewById(R.id.tvCancelSearch)).getText().toString());
    }
}
