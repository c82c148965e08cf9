/*
 * Walks a logged-in student through the art news screens, the art search and one article's comment
 * and collect actions, checking both what each screen shows and what the server then reports.
 * Activities are started through the base class's open helper. Server state is read back through
 * post and data with student id 9101, so each action is confirmed on the server and not only on
 * the screen. The third test hosts a topics fragment on its own to check its empty notice.
 */
package com.melvozo.student.legacyabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ArtNewsActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ArtSeekActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NewArtDetailsActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J096: art news and encyclopedia tabs, the art search, and an article's comments and collection. */
@RunWith(RobolectricTestRunner.class)
public class J096ArtNewsTest extends LegacyAbroadTestBase {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void newsTabsAndSearch() throws Exception {
        loginSeedUser();
        ArtNewsActivity news = open(ArtNewsActivity.class);
        // on a 720x1440 phone the articles' pages reach down to the bottom of the screen
        android.graphics.Rect pages = new android.graphics.Rect();
        // The qualifiers give a 360x720 dp screen at xhdpi, which is 2 px per dp, so 720x1440 px;
        // a visible bottom of 1440 means the pager's rect ends on the screen's last row.
        assertTrue(news.findViewById(R.id.viewPager).getGlobalVisibleRect(pages));
        assertEquals(1440, pages.bottom);
        assertTrue(shows(news, "艺考百科：什么是校考"));

        ArtSeekActivity seek = open(ArtSeekActivity.class);
        type(seek, R.id.et_search, "校考");
        click(seek, R.id.headbar_right_btn_container);
        AdapterView<?> list = seek.findViewById(R.id.search_result_major_listview);
        // The search reply fills the list asynchronously, so waitUntil polls for up to 5000 ms
        // until exactly one result row is present.
        assertTrue(TestSupport.waitUntil(() -> rowCount(list) == 1, 5000));
        assertTrue(shows(seek, "艺考百科：什么是校考"));
    }

    @Test
    public void commentAndCollectArticle() throws Exception {
        loginSeedUser();
        // Extras id 1 and news_type 1 select article 1, the same id the comment query below passes
        // as art_news_id.
        NewArtDetailsActivity article = open(NewArtDetailsActivity.class,
                new Intent().putExtra("id", "1").putExtra("news_type", "1"));
        // the comment field has its hint, 发送 its word, and both sit in the bottom bar beside the collect star
        assertEquals("写评论…", ((android.widget.EditText) article.findViewById(R.id.editText)).getHint().toString());
        assertEquals(java.util.Arrays.asList("发送"), texts(article.findViewById(R.id.ll_send)));
        assertEquals(article.findViewById(R.id.ll_collect), article.findViewById(R.id.iv_collect).getParent());
        type(article, R.id.editText, "写得很好");
        click(article, R.id.ll_send);
        assertTrue(waitToast("评论成功"));
        // The comment is read back straight from the server's list for article 1 and student 9101;
        // row 0 must carry the typed text and an avatar URL built on base.
        JSONArray comments = new org.json.JSONObject(post("api/art_comment_list", "art_news_id=1&student_id=9101&page=1&rows=10")).getJSONArray("data");
        assertEquals("写得很好", comments.getJSONObject(0).getString("content"));
        assertEquals(base + "img/avatar9101.png", comments.getJSONObject(0).getString("photo_url"));
        assertEquals("", text(article, R.id.editText));
        // the article's list shows the comment under the commenter's name
        AdapterView<?> list = article.findViewById(R.id.lv_review);
        // The list is refilled asynchronously, so the test waits for two rows before building row
        // 0 through the adapter; subList(0, 2) compares only the name and the text and ignores any
        // later texts in the row.
        assertTrue(TestSupport.waitUntil(() -> rowCount(list) == 2, 5000));
        assertEquals(java.util.Arrays.asList("小明同学", "写得很好"),
                texts(list.getAdapter().getView(0, null, list)).subList(0, 2));

        click(article, R.id.ll_collect);
        // The collect click is confirmed on the server: is_collectioned for article 1 and student
        // 9101 must be 1.
        assertEquals(1, data("api/art_detail", "art_id=1&stu_id=9101").getInt("is_collectioned"));
    }

    @Test
    public void topicsPageHidesItsEmptyNoticeWhenItHasArticles() throws Exception {
        loginSeedUser();
        com.melvozo.student.logic.fragment.ArttTopicFragment topics = new com.melvozo.student.logic.fragment.ArttTopicFragment();
        // The fragment is hosted in a bare FragmentActivity, and commitNow adds it synchronously,
        // so getView() below already returns its inflated view.
        org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, topics).commitNow();
        AdapterView<?> list = topics.getView().findViewById(R.id.listView1);
        assertTrue(TestSupport.waitUntil(() -> rowCount(list) == 2, 5000));
        // GONE, not INVISIBLE, so the hidden notice takes no room above the two rows.
        assertEquals(android.view.View.GONE, topics.getView().findViewById(R.id.search_null).getVisibility());
    }
}
