/*
 * Two per-user tests. The first opens the pre-registered schools and waits for a first page of at
 * least ten rows. It calls the load-more handler directly and expects twelve rows in all, then
 * taps a row and checks the school page it launches. The second logs in with the Home tab in front
 * and reads two articles from the fourth channel page, waiting for each read to reach the server.
 * It then expects the history to list both, newest first, and to reopen the article.
 */
package com.melvozo.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.common.view.CustomViewPager;
import com.melvozo.student.R;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.main.home.HomeFragment;
import com.melvozo.student.main.mine.ui.BrowsingHistoryActivity;
import com.melvozo.student.main.mine.ui.PreSignUpActivity;
import com.melvozo.student.web.DetailsWebActivity;
import com.melvozo.student.web.NewDetailsWebActivity;

import org.junit.Test;

/** J027 pre-registered schools and J028 browsing history, both per user. */
public class PreSignUpAndHistoryTest extends MineTestBase {

    @Test
    public void preRegistrationsArePagedAndOpenTheSchool() {
        MainActivity main = openMain();
        View mine = loginFromMineTab(main, "13800138000");
        click(mine, R.id.llSignUp);
        PreSignUpActivity list = follow(main, PreSignUpActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // At least ten rows is the first page.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 10));
        assertEquals(View.GONE, list.findViewById(R.id.no_login_empty_view).getVisibility());
        // The load-more handler is called directly with a null argument instead of scrolling the
        // list.
        list.onLoadMore(null);
        // The adapter count includes every loaded page, so twelve is the first page plus what
        // load-more added.
        assertTrue(waitFor(() -> countSchools(list) == 12));
        tapItem(rows, 0);
        // each school shows as the school search lists it (北京大学, signed up first, recruits: 招生中)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rows.layout(0, 0, rows.getMeasuredWidth(), rows.getMeasuredHeight());
        // The school the inline comment calls signed up first sits at position 11, the last of
        // twelve.
        View first = rows.findViewHolderForAdapterPosition(11).itemView;
        assertTrue(containsText(first, "北京大学") && containsText(first, "招生中"));
        // This is the intent recorded by the tap on row 0; measuring and laying out start nothing.
        Intent school = shadowOf(list).getNextStartedActivity();
        assertEquals(NewDetailsWebActivity.class.getName(), school.getComponent().getClassName());
        assertTrue(school.getStringExtra("url").endsWith("/h5/school/31"));
    }

    private static int countSchools(PreSignUpActivity list) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        return rows.getAdapter().getItemCount();
    }

    @Test
    public void readArticleShowsInHistory() {
        MainActivity main = openMain();
        // Logged in from a login prompt while the Home tab stays in front.
        loginBySms(start(com.melvozo.student.main.ui.LoginActivity.class, null), "13900139000");
        // No tab is tapped: the Home tab is already the current one, so its fragment is looked up.
        HomeFragment home = find(main, HomeFragment.class);
        // the login's user info (a worker thread's answer) rebuilds the channel pages: wait until that is done
        assertTrue(waitFor(() -> "山东".equals(text(home.getView(), R.id.tvArea)) && !hasValue(home, "isChannelEdit")));
        CustomViewPager pager = home.getView().findViewById(R.id.vpHome);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 3));
        pager.setCurrentItem(3);
        assertTrue(waitFor(() -> textView(home.getView(), "2027高考时间公布") != null));
        // rowOf climbs to the RecyclerView's direct child, so the click reaches the row rather
        // than the text view.
        rowOf(textView(home.getView(), "高考数学冲刺技巧")).performClick();
        // Drains the first tap's intent, so the later getNextStartedActivity answers the second
        // article.
        shadowOf(main).getNextStartedActivity();
        // the first read is on the server (its report leaves from a worker thread) before the second tap
        assertTrue(com.melvozo.student.TestSupport.waitUntilServer("user/browseHistoryList", "user_id=2", a -> a.contains("高考数学冲刺技巧"), 5000));
        com.melvozo.student.TestSupport.pass(600);
        rowOf(textView(home.getView(), "2027高考时间公布")).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsWebActivity.class.getName(), article.getComponent().getClassName());
        // The second read must be on the server before the history screen loads.
        assertTrue(com.melvozo.student.TestSupport.waitUntilServer("user/browseHistoryList", "user_id=2", a -> a.contains("2027高考时间公布"), 5000));

        View mineAgain = tab(main, 2, com.melvozo.student.main.mine.HomeMineFragment.class).getView();
        click(mineAgain, R.id.llHistory);
        BrowsingHistoryActivity history = follow(main, BrowsingHistoryActivity.class);
        assertNotNull(history);
        // Waits for the list to fill before reading its rows by position.
        assertTrue(waitFor(() -> textView(history.getWindow().getDecorView(), "2027高考时间公布") != null));
        // the last read first
        RecyclerView read = history.findViewById(R.id.recycler_view);
        // getChildAt reads the laid-out children, so index 0 is the top row and must be the last
        // article read.
        assertTrue(containsText(read.getChildAt(0), "2027高考时间公布") && containsText(read.getChildAt(1), "高考数学冲刺技巧"));
        rowOf(textView(history.getWindow().getDecorView(), "2027高考时间公布")).performClick();
        Intent again = shadowOf(history).getNextStartedActivity();
        assertEquals(DetailsWebActivity.class.getName(), again.getComponent().getClassName());
        // The reopened intent points at the same article's page.
        assertTrue(again.getStringExtra("url").contains("h5/article/1013"));
    }
}
