/*
 * Drives the post search screen against the test backend. Opening the screen loads the hot
 * keywords: the first becomes the input's hint and the rest fill the label list. Typing a keyword
 * and tapping the header's right button fills a separate results list and hides the labels. A pull
 * on the results runs the same search again, and laying the results out to their end loads the
 * next page. Each test opens its own screen, so no state carries from one test to the next.
 */
package com.melvozo.student.legacysocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseQuickAdapter;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.social.HBBSearchActivity;
import com.melvozo.student.logic.model.HBBInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J089: the search page offers hot keywords; a keyword lists the posts that hold it. */
@RunWith(RobolectricTestRunner.class)
public class J089SearchPostsTest extends LegacySocialTestBase {

    @Test
    public void keywordFindsPosts() {
        HBBSearchActivity a = open(HBBSearchActivity.class, null);
        // The keyword labels live in their own RecyclerView, separate from the results list read
        // later.
        RecyclerView labels = a.findViewById(R.id.lable_recyclerView);
        // the first keyword becomes the input's hint, the other three are the hot labels
        TestSupport.waitUntil(() -> labels.getAdapter().getItemCount() == 3, 5000);
        // The wait's result is not checked, so a timeout shows up here as a wrong count rather
        // than a silent pass.
        assertEquals(3, labels.getAdapter().getItemCount());
        // the hot keywords are plain words
        EditText input = a.findViewById(R.id.et_search);
        assertEquals("志愿填报", input.getHint().toString());
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<String, ?> words = (BaseQuickAdapter<String, ?>) labels.getAdapter();
        // The adapter's data list prints in order, so this pins both which keywords are labels and
        // their order after the hint word is taken out.
        assertEquals("[高三作息, 物理竞赛, 选科]", words.getData().toString());

        ((EditText) a.findViewById(R.id.et_search)).setText("竞赛");
        // The header's right button starts the search with whatever text the input holds.
        click(a.findViewById(R.id.headbar_right_btn_container));
        RecyclerView results = a.findViewById(R.id.result_recyclerView);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<HBBInfo, ?> posts = (BaseQuickAdapter<HBBInfo, ?>) results.getAdapter();
        TestSupport.waitUntil(() -> posts.getData().size() == 1, 5000);
        assertEquals(1, posts.getData().size());
        // Only one post matches 竞赛 in the data this test runs on, and its id is 2.
        assertEquals(2, posts.getData().get(0).getId());
        // the results take the place of the hot keywords
        assertTrue(results.isShown());
        assertFalse(labels.isShown());
    }

    @Test
    public void pullOnTheResultsSearchesAgain() {
        // a pull on the results searches the keyword again, and the circle stops
        HBBSearchActivity a = open(HBBSearchActivity.class, null);
        ((EditText) a.findViewById(R.id.et_search)).setText("竞赛");
        click(a.findViewById(R.id.headbar_right_btn_container));
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<HBBInfo, ?> posts = (BaseQuickAdapter<HBBInfo, ?>) ((RecyclerView) a.findViewById(R.id.result_recyclerView)).getAdapter();
        // Emptying the adapter first proves the single post checked below came from the pull's new
        // search and is not left over from the first one.
        posts.getData().clear();
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // The spinner is turned on by hand, so the next check shows that the pull's handler is
        // what turns it off again.
        refresh.setRefreshing(true);
        pull(refresh);
        assertFalse(refresh.isRefreshing());
        assertEquals(1, posts.getData().size());
        assertEquals(2, posts.getData().get(0).getId());
    }

    @Test
    public void theEndOfTheResultsLoadsTheNextPage() throws Exception {
        // ten more posts hold the keyword: the first page shows ten, and the list's end loads the eleventh
        for (int i = 0; i < 10; i++) post("api/write_hbb", "club_id=1&content=" + java.net.URLEncoder.encode("竞赛" + i, "UTF-8"));
        // With the ten new posts (竞赛0 to 竞赛9) plus the earlier match, eleven posts hold the
        // keyword, one more than a page of ten.
        HBBSearchActivity a = open(HBBSearchActivity.class, null);
        ((EditText) a.findViewById(R.id.et_search)).setText("竞赛");
        click(a.findViewById(R.id.headbar_right_btn_container));
        RecyclerView results = a.findViewById(R.id.result_recyclerView);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<HBBInfo, ?> posts = (BaseQuickAdapter<HBBInfo, ?>) results.getAdapter();
        // Nothing waits here, so the first page must already be in the adapter when the click
        // returns.
        assertEquals(10, posts.getData().size());
        // A height of 100000 px leaves room for all ten rows, so the last row is laid out and the
        // list counts as scrolled to its end, which asks for page two.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 100000);
        // Page two holds only the eleventh match, so the list grows from 10 to exactly 11.
        assertTrue(TestSupport.waitUntil(() -> posts.getData().size() == 11, 5000));
    }
}
