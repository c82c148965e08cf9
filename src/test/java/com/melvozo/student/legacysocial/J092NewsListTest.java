/*
 * Exercises the news list screen in several configurations, each picked by the url_type and type
 * extras: url_type 1 lists news of one type with pinned news first, url_type 0 is the 学伴 list,
 * url_type 4 shows text rows that open WebViewActivity, and url_type 8 rows open
 * GaoKaoSprintActivity. Every list loads on a pull, and text typed in the search box filters only
 * the next pull. Two static helpers support the tests: rows unwraps the list adapter, and
 * firstWebView finds a web view by walking the view tree. Opened article pages are fetched back
 * from the test server by their path to check their HTML.
 */
package com.melvozo.student.legacysocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.web.GaoKaoSprintActivity;
import com.melvozo.student.logic.activity.web.NewsDetailActivity;
import com.melvozo.student.logic.activity.web.NewsListActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.logic.model.News;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J092: the news list shows pinned news first, filters by the title typed, and opens an article;
 * its text rows open the article's page in the web screen, or, in the study-abroad list, the
 * study-abroad page.
 */
@RunWith(RobolectricTestRunner.class)
public class J092NewsListTest extends LegacySocialTestBase {

    /**
     * Reads the adapter afresh on every call, so each check sees whatever adapter the list holds
     * at that moment.
     */
    static ListAdapter rows(ListView lv) {
        ListAdapter a = lv.getAdapter();
        // A list without header or footer views has no wrapper, and its adapter is returned as it
        // is.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    @Test
    public void newsListOpensAnArticle() throws Exception {
        NewsListActivity a = open(NewsListActivity.class,
                new Intent().putExtra("title", "招生资讯").putExtra("url_type", 1).putExtra("type", 1));
        pull(a.findViewById(R.id.sr_refresh));
        ListView lv = a.findViewById(R.id.listview);
        // The wait is not checked; the assertion after it reports a timeout as a wrong count.
        TestSupport.waitUntil(() -> rows(lv).getCount() == 2, 5000);
        assertEquals(2, rows(lv).getCount());
        View first = rows(lv).getView(0, null, lv);
        // The first row is the pinned article, listed ahead of the later article that sits second.
        assertEquals("2026高考志愿填报十问十答", text(first, R.id.news_title));
        assertEquals("北京理工大学新增人工智能专业", text(rows(lv).getView(1, null, lv), R.id.news_title));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_is_top).getVisibility());
        // the pinned mark sits in the tappable row; the search box in the search bar
        assertSame(first.findViewById(R.id.rootLayout), first.findViewById(R.id.iv_is_top).getParent());
        assertSame(a.findViewById(R.id.rl_search), a.findViewById(R.id.et_search).getParent());

        ((EditText) a.findViewById(R.id.et_search)).setText("人工智能");
        // The typed text is used only by the next load, so the pull is what applies the filter.
        pull(a.findViewById(R.id.sr_refresh));
        TestSupport.waitUntil(() -> rows(lv).getCount() == 1, 5000);
        View only = rows(lv).getView(0, null, lv);
        assertEquals("北京理工大学新增人工智能专业", text(only, R.id.news_title));

        // The tap goes to rootLayout, the row's tappable layout that holds the pinned mark, not to
        // the row view itself.
        click(only.findViewById(R.id.rootLayout));
        Intent detail = started(a, NewsDetailActivity.class);
        assertNotNull(detail);
        // The News passed to the detail screen is the filtered article, with id 202.
        assertEquals(202, ((News) detail.getParcelableExtra("news")).getId());

        // another type lists its own news: 高考资讯 (type 7) its sprint article, none of the 招生资讯
        NewsListActivity gaokao = open(NewsListActivity.class,
                new Intent().putExtra("title", "高考资讯").putExtra("url_type", 1).putExtra("type", 7));
        pull(gaokao.findViewById(R.id.sr_refresh));
        ListView glv = gaokao.findViewById(R.id.listview);
        TestSupport.waitUntil(() -> rows(glv).getCount() > 0, 5000);
        // Exactly one row shows that type 7 filtered out both 招生资讯 articles.
        assertEquals(1, rows(glv).getCount());
        assertEquals("高考冲刺：最后一个月怎么复习", text(rows(glv).getView(0, null, glv), R.id.news_title));

        // the 学伴 list (url_type 0) filters by the title typed too
        NewsListActivity bk = open(NewsListActivity.class,
                new Intent().putExtra("title", "学伴").putExtra("url_type", 0).putExtra("type", 0));
        ((EditText) bk.findViewById(R.id.et_search)).setText("计算机");
        // The filter text is set before the first pull here, so the list's first load is already
        // filtered.
        pull(bk.findViewById(R.id.sr_refresh));
        ListView blv = bk.findViewById(R.id.listview);
        TestSupport.waitUntil(() -> rows(blv).getCount() > 0, 5000);
        assertEquals(1, rows(blv).getCount());
        assertEquals("计算机类专业解读", text(rows(blv).getView(0, null, blv), R.id.news_title));
        // its row opens the article's page (type 11: api/study_abroad)
        click(rows(blv).getView(0, null, blv).findViewById(R.id.rootLayout));
        // The intent the row started is opened directly, so the detail screen gets the same extras
        // the row sent.
        NewsDetailActivity article = open(NewsDetailActivity.class, started(bk, NewsDetailActivity.class));
        String url = shadowOf((android.webkit.WebView) article.findViewById(R.id.news_detail_wv)).getLastLoadedUrl();
        assertEquals(base + "api/study_abroad?id=17", url);
        // Cutting off the base leaves the server path, e.g. "api/study_abroad?id=17", which is
        // posted to fetch the page's HTML.
        String page = post(url.substring(base.length()), "");
        assertTrue(page, page.contains("<h3>计算机类专业解读</h3>") && page.contains("<p>就业面广，竞争激烈。</p>"));
        // every row of the list shows its text there: the lecture, too
        ((EditText) bk.findViewById(R.id.et_search)).setText("讲座");
        pull(bk.findViewById(R.id.sr_refresh));
        // The list already holds a row from the earlier search, so a count would pass too early;
        // waiting on the title makes sure the new search is in.
        TestSupport.waitUntil(() -> "高考志愿填报公益讲座报名".equals(text(rows(blv).getView(0, null, blv), R.id.news_title)), 5000);
        click(rows(blv).getView(0, null, blv).findViewById(R.id.rootLayout));
        article = open(NewsDetailActivity.class, started(bk, NewsDetailActivity.class));
        url = shadowOf((android.webkit.WebView) article.findViewById(R.id.news_detail_wv)).getLastLoadedUrl();
        page = post(url.substring(base.length()), "");
        assertTrue(page, page.contains("<h3>高考志愿填报公益讲座报名</h3>") && page.contains("<p>讲座每周六下午在线开讲，报名后可收到提醒。</p>"));
    }

    @Test
    public void textRowOpensTheArticlePage() throws Exception {
        NewsListActivity a = open(NewsListActivity.class,
                new Intent().putExtra("title", "招生资讯").putExtra("url_type", 4).putExtra("type", 3));
        pull(a.findViewById(R.id.sr_refresh));
        ListView lv = a.findViewById(R.id.listview);
        // this list sends no type: the news of every kind
        TestSupport.waitUntil(() -> rows(lv).getCount() == 5, 5000);
        View first = rows(lv).getView(0, null, lv);
        assertEquals("2026高考志愿填报十问十答", text(first, R.id.tv_zhao_sheng));
        // update_time sits inside ll_zhao_sheng, the tappable part of a text row.
        assertSame(first.findViewById(R.id.ll_zhao_sheng), first.findViewById(R.id.update_time).getParent());

        click(first.findViewById(R.id.ll_zhao_sheng));
        Intent web = started(a, WebViewActivity.class);
        assertNotNull(web);
        String url = ((WebObject) web.getParcelableExtra(WebObject.TAG)).getUrl();
        // The first text row is article 201, and its page is served under api/news.
        assertEquals(base + "api/news?id=201", url);
        String page = post(url.substring(base.length()), "");
        assertTrue(page, page.contains("<h3>2026高考志愿填报十问十答</h3>") && page.contains("往年位次"));
    }

    @Test
    public void studyAbroadRowOpensItsPage() throws Exception {
        NewsListActivity a = open(NewsListActivity.class,
                new Intent().putExtra("title", "留学").putExtra("url_type", 8).putExtra("type", 3));
        pull(a.findViewById(R.id.sr_refresh));
        ListView lv = a.findViewById(R.id.listview);
        TestSupport.waitUntil(() -> rows(lv).getCount() == 5, 5000);
        // Position 2, the third row, is the study-abroad article that opens the sprint screen.
        click(rows(lv).getView(2, null, lv).findViewById(R.id.ll_zhao_sheng));
        Intent sprint = started(a, GaoKaoSprintActivity.class);
        assertNotNull(sprint);
        GaoKaoSprintActivity g = open(GaoKaoSprintActivity.class, sprint);
        // one 返回 in the back button, in the header bar (hidden with it under a full-screen video); no 分享 here
        assertEquals("留学", text(g.getWindow().getDecorView(), R.id.headbar_title));
        assertSame(g.findViewById(R.id.headbar_left_btn_container), g.findViewById(R.id.headbar_left_text).getParent());
        assertSame(g.findViewById(R.id.topbar), g.findViewById(R.id.headbar_title).getParent());
        // isShown is false if the container itself or any ancestor is hidden, so this covers both
        // ways 分享 could be left out.
        assertFalse(g.findViewById(R.id.headbar_right_container).isShown());
        // The sprint screen's web view is found by walking its view tree rather than by id.
        String url = shadowOf(firstWebView(g.getWindow().getDecorView())).getLastLoadedUrl();
        assertEquals(base + "api/study_abroad?id=204", url);
        String page = post(url.substring(base.length()), "");
        assertTrue(page, page.contains("<h3>英国本科留学申请时间规划</h3>"));
    }

    /**
     * Depth-first search that checks a view before its children and children in index order,
     * returning the first WebView met or null.
     */
    static android.webkit.WebView firstWebView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                // Stops at the first child subtree that yields a WebView, so later siblings are
                // never searched.
                android.webkit.WebView w = firstWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        // Reached for a plain view or a group with no WebView anywhere below it.
        return null;
    }
}
