/*
 * Exercises result tab 1: the first page, the next page loaded by pulling up, a school's detail
 * page, and rows replaced for a new keyword. The second test installs a network interceptor
 * through TestSupport.withInterceptor. It holds back every request whose body mentions the earlier
 * keyword until a latch is released, so the later keyword's answer lands first. It then checks
 * that the late answer leaves the list untouched.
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
import com.melvozo.student.web.NewDetailsWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

/** J018: the 大学 tab pages the matching schools and opens a school's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SearchSchoolTabTest {

    @BeforeClass
    public static void server() {
        TestSupport.ensureServer();
    }

    @Test
    public void pagedSchoolsAndDetail() {
        HomeSearchResultActivity result = SearchScreens.search(SearchScreens.openLanding().get(), "理工");
        Fragment schools = SearchScreens.tab(result, 1);
        RecyclerView rv = SearchScreens.list(schools);
        assertTrue(SearchScreens.waitForText(rv, "北京理工大学"));
        // the count row, then the first page of ten schools
        assertEquals(11, rv.getAdapter().getItemCount());

        SearchScreens.pullUp(schools);
        // The count rising from 11 to 13 shows that the second page was appended after the first
        // rather than replacing it.
        assertTrue(TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 13, SearchScreens.WAIT_MS));
        // A RecyclerView binds only the rows in view, so the list is moved to its last row and
        // given time to lay out before texts() can see that row.
        rv.scrollToPosition(12);
        TestSupport.pass(50);
        List<String> end = SearchScreens.texts(rv);
        // the last page ends with the no-more line
        assertTrue(end.toString(), end.contains("重庆理工大学") && end.contains("没有更多了"));
        // A school that does not match the keyword must appear on neither page.
        assertFalse(end.toString(), end.contains("清华大学"));

        rv.scrollToPosition(0);
        TestSupport.pass(50);
        // find returns the matching TextView, and tap climbs from it to the nearest ancestor with
        // a click listener, which is the row.
        SearchScreens.tap(SearchScreens.find(rv, "华南理工大学"));
        Intent web = shadowOf(result).getNextStartedActivity();
        assertEquals(NewDetailsWebActivity.class.getName(), web.getComponent().getClassName());
        // endsWith pins the school's id as the last segment of the detail url.
        assertTrue(web.getStringExtra("url").endsWith("h5/school/19"));
        assertEquals("学校详情", web.getStringExtra("title"));

        // another keyword: only its schools
        ((TextView) result.findViewById(R.id.cetHomeSearch)).setText("上海");
        result.findViewById(R.id.tvCancelSearch).performClick();
        // Three rows means the count row plus the two matching schools, so the pages loaded for 理工
        // were cleared.
        assertTrue(TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 3, SearchScreens.WAIT_MS));
        List<String> shown = SearchScreens.texts(rv);
        assertTrue(shown.toString(), shown.contains("上海交通大学") && shown.contains("上海财经大学"));
        assertFalse(shown.toString(), shown.contains("华南理工大学"));
    }

    @Test
    public void anEarlierKeywordAnsweringLateIsDropped() throws Exception {
        HomeSearchResultActivity result = SearchScreens.search(SearchScreens.openLanding().get(), "上海");
        RecyclerView rv = SearchScreens.list(SearchScreens.tab(result, 1));
        assertTrue(SearchScreens.waitForText(rv, "上海交通大学"));
        // the answers for "理工" are held until the schools of the next keyword are shown
        CountDownLatch shown = new CountDownLatch(1);
        TestSupport.withInterceptor(chain -> {
            Buffer body = new Buffer();
            // The body is copied into a buffer only to look for the keyword; requests without a
            // body go straight through.
            if (chain.request().body() != null) chain.request().body().writeTo(body);
            if (body.readUtf8().contains("理工")) {
                try {
                    shown.await(SearchScreens.WAIT_MS, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return chain.proceed(chain.request());
        }, () -> {
            try {
                ((TextView) result.findViewById(R.id.cetHomeSearch)).setText("理工");
                result.findViewById(R.id.tvCancelSearch).performClick();
                // lets the button take the next click
                TestSupport.pass(100);
                ((TextView) result.findViewById(R.id.cetHomeSearch)).setText("北京");
                result.findViewById(R.id.tvCancelSearch).performClick();
                // 北京 must show while the 理工 request is still held on the interceptor's thread.
                assertTrue(SearchScreens.waitForText(rv, "北京大学"));
                shown.countDown();
                // After the release the late 理工 answer completes, and waiting for the network to
                // go idle ensures it has been handled before the rows are checked.
                assertTrue(TestSupport.waitUntilNetworkIdle(SearchScreens.WAIT_MS));
                List<String> rows = SearchScreens.texts(rv);
                assertTrue(rows.toString(), rows.contains("北京大学"));
                // 华南理工大学 comes only from the 理工 results, so its absence shows that the late answer
                // was discarded.
                assertFalse(rows.toString(), rows.contains("华南理工大学"));
            } finally {
                // Releasing again in finally frees the held request when an assertion fails,
                // instead of leaving it stalled for the full WAIT_MS.
                shown.countDown();
            }
        });
    }
}
