package com.melvozo.student.legacysocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.common.ui.dialog.TeacherListDialog;
import com.melvozo.student.logic.activity.web.NewsDetailActivity;
import com.melvozo.student.logic.model.News;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J092: an article opens (on a fresh install too) as a page with the school it belongs to;
 * pre-registering there is kept, and 咨询 opens the school's teacher list.
 */
@RunWith(RobolectricTestRunner.class)
public class J092NewsDetailTest extends LegacySocialTestBase {

    @Test
    public void articleShowsItsSchoolAndPreRegisters() throws Exception {
        // a fresh install
        News news = new News();
        news.setId(202);
        news.setTitle("北京理工大学新增人工智能专业");
        NewsDetailActivity a = open(NewsDetailActivity.class, new Intent().putExtra("news", news).putExtra("type", 1));
        View root = a.getWindow().getDecorView();
        assertEquals("北京理工大学新增人工智能专业", text(root, R.id.headbar_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.school_header).getVisibility());
        assertEquals("北京理工大学", text(root, R.id.school_name));
        assertEquals("预报名", text(root, R.id.school_is_reg));
        // the school's name opens it; the header's 分享 shares the article
        assertSame(a.findViewById(R.id.school_item_layout), a.findViewById(R.id.school_name).getParent());
        assertTrue(a.findViewById(R.id.headbar_right_container).isShown());
        assertEquals("分享", ((android.widget.TextView) ((android.view.ViewGroup) a.findViewById(R.id.headbar_right_container)).getChildAt(1)).getText().toString());
        // the web view loads the article's page
        String url = shadowOf((android.webkit.WebView) a.findViewById(R.id.news_detail_wv)).getLastLoadedUrl();
        assertEquals(base + "api/news_detail?id=202", url);
        String page = post(url.substring(base.length()), "");
        assertTrue(page, page.contains("<h3>北京理工大学新增人工智能专业</h3>") && page.contains("新增人工智能专业，招生40人"));

        click(a.findViewById(R.id.school_item_enroll));
        DialogTwoBtn dialog = (DialogTwoBtn) ShadowDialog.getLatestDialog();
        dialog.right_btn.performClick();
        TestSupport.waitUntilNetworkIdle(8000);
        assertTrue(waitToast(a.getString(R.string.dj_success)));
        assertEquals("已报名", text(root, R.id.school_is_reg));
        // 咨询 asks for the school's teachers and shows their list
        click(a.findViewById(R.id.school_item_consultation));
        assertTrue(TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TeacherListDialog, 5000));
        android.widget.GridView teachers = ShadowDialog.getLatestDialog().findViewById(R.id.teacher_gridview);
        assertEquals(2, teachers.getAdapter().getCount());
        assertEquals("刘老师", ((com.melvozo.student.logic.model.Teacher) teachers.getAdapter().getItem(0)).getName());
        // a later read of the article's school knows the pre-registration
        NewsDetailActivity again = open(NewsDetailActivity.class, new Intent().putExtra("news", news).putExtra("type", 1));
        assertEquals("已报名", text(again.getWindow().getDecorView(), R.id.school_is_reg));

        // an article of no school shows no school, nor its buttons
        news.setId(203);
        NewsDetailActivity none = open(NewsDetailActivity.class, new Intent().putExtra("news", news).putExtra("type", 1));
        assertFalse(none.findViewById(R.id.school_item_enroll).isShown());
        assertFalse(none.findViewById(R.id.school_name).isShown());
    }
}
