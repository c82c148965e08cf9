package com.melvozo.student.legacyabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.BknewsSummaryActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.BkseekActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J091: search the prep articles, open one, collect it and take the collection back, comment on it and praise the comment. */
@RunWith(RobolectricTestRunner.class)
public class J091PrepArticleTest extends LegacyAbroadTestBase {

    @Test
    public void searchOpenCollect() throws Exception {
        loginSeedUser();
        BkseekActivity seek = open(BkseekActivity.class);
        // a word no article has: the screen says so
        type(seek, R.id.et_search, "考研");
        click(seek, R.id.headbar_right_btn_container);
        assertTrue(TestSupport.waitUntil(() -> seek.findViewById(R.id.search_null).isShown(), 5000));
        assertEquals("没有找到相关内容", ((android.widget.TextView) ((android.view.ViewGroup) seek.findViewById(R.id.search_null)).getChildAt(0)).getText().toString());
        type(seek, R.id.et_search, "强基");
        click(seek, R.id.headbar_right_btn_container);
        AdapterView<?> list = seek.findViewById(R.id.search_result_major_listview);
        assertTrue(TestSupport.waitUntil(() -> rowCount(list) == 1, 5000));
        tapRow(list, 0);
        Intent pick = waitStarted(seek, BknewsSummaryActivity.class);
        assertEquals("13", pick.getStringExtra("id"));

        // 小红同学 collected the article before: for 小明 it is not collected yet
        post("api/collect", "base_news_id=13&stu_id=9102");
        BknewsSummaryActivity article = open(BknewsSummaryActivity.class, pick);
        assertEquals("强基计划院校一览", text(article, R.id.tv_title));
        // the article's page comes from the server
        String page = org.robolectric.Shadows.shadowOf((android.webkit.WebView) article.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(base + "web//b_news/detail?id=13", page);
        assertTrue(post(page.substring(base.length()), "").contains("<h3>强基计划院校一览</h3>"));
        // the star is the collect button, 发送 the send button
        assertSame(article.findViewById(R.id.ll_collect), article.findViewById(R.id.iv_collect).getParent());
        assertEquals("发送", ((android.widget.TextView) ((android.view.ViewGroup) article.findViewById(R.id.ll_send)).getChildAt(0)).getText().toString());
        click(article, R.id.ll_collect);
        assertEquals(1, data("api/news_detail", "news_id=13&stu_id=9101").getInt("is_collectioned"));
        click(article, R.id.ll_collect);
        assertEquals(0, data("api/news_detail", "news_id=13&stu_id=9101").getInt("is_collectioned"));

        // a comment is listed under the student's name, sent just now
        type(article, R.id.editText, "强基计划讲得很清楚");
        click(article, R.id.ll_send);
        AdapterView<?> comments = article.findViewById(R.id.lv_review);
        assertTrue(TestSupport.waitUntil(() -> rowCount(comments) == 1, 5000));
        View row = comments.getAdapter().getView(0, null, comments);
        assertEquals(java.util.Arrays.asList("小明同学", "强基计划讲得很清楚", "刚刚"), texts(row).subList(0, 3));
        // a praise counts it and flies a +1; a second tap before the answer is refused and counts nothing
        row.findViewById(R.id.iv_dianz).performClick();
        row.findViewById(R.id.iv_dianz).performClick();
        assertTrue(TestSupport.waitUntil(() -> "1".equals(((android.widget.TextView) row.findViewById(R.id.tv_zan_num)).getText().toString()), 5000));
        assertTrue(waitToast("亲，您已经点过赞了！"));
        assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.tv_zan_num)).getText().toString());
        assertEquals("+1", ((android.widget.TextView) row.findViewById(R.id.tv_dianz)).getText().toString());
        // reopened, the article keeps the praise count
        BknewsSummaryActivity reopened = open(BknewsSummaryActivity.class, pick);
        android.webkit.WebView web = reopened.findViewById(R.id.webView);
        org.robolectric.Shadows.shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        AdapterView<?> again = reopened.findViewById(R.id.lv_review);
        assertTrue(TestSupport.waitUntil(() -> rowCount(again) == 1, 5000));
        View praised = again.getAdapter().getView(0, null, again);
        assertEquals("1", ((android.widget.TextView) praised.findViewById(R.id.tv_zan_num)).getText().toString());
        // a praise sent again (from a screen opened before) counts once; a cancel takes it back
        long commentId = ((com.melvozo.student.logic.model.BkoinglunListModel) again.getAdapter().getItem(0)).getId();
        post("api/comment_praise", "base_news_id=13&stu_id=9101&comment_id=" + commentId);
        praised.findViewById(R.id.iv_dianz).performClick();
        assertTrue(TestSupport.waitUntil(() -> "0".equals(((android.widget.TextView) praised.findViewById(R.id.tv_zan_num)).getText().toString()), 5000));
        assertTrue(post("api/comment_list", "base_news_id=13&student_id=9101&page=1&rows=10").contains("\"praise\":0"));
        // a cancel sent again is refused too
        assertTrue(post("api/comment_praise_cancel", "base_news_id=13&stu_id=9101&comment_id=" + commentId).contains("\"CODE\":0"));
        // 11 comments: 更多 loads the last and reads 没有更多评论了; a comment sent then pages afresh, 更多 back
        for (int i = 1; i <= 10; i++) post("api/comment_send", "base_news_id=13&stu_id=9102&content=第" + i + "条");
        org.robolectric.Shadows.shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertTrue(TestSupport.waitUntil(() -> rowCount(again) == 10, 5000));
        click(reopened, R.id.tv_genduo);
        assertTrue(TestSupport.waitUntil(() -> rowCount(again) == 11, 5000));
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.tv_more).getVisibility());
        type(reopened, R.id.editText, "还想了解校测");
        click(reopened, R.id.ll_send);
        assertTrue(TestSupport.waitUntil(() -> rowCount(again) == 10, 5000));
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.tv_genduo).getVisibility());
        assertEquals(View.GONE, reopened.findViewById(R.id.tv_more).getVisibility());
    }

    @Test
    public void emptyKeywordIsRefused() throws Exception {
        loginSeedUser();
        BkseekActivity seek = open(BkseekActivity.class);
        click(seek, R.id.headbar_right_btn_container);
        assertTrue(waitToast("输入为空！"));
    }
}
