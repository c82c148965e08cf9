/*
 * Robolectric tests of the notice list and notice detail screens. NoticeActivity takes a type
 * extra: 2 lists school notices in rows with the _xxtz ids, and 1 lists system notices in rows
 * without that suffix. The first two tests pull to refresh, tap a row, and open
 * NoticeDetailActivity from the started intent. The detail loads its page into a WebView and shows
 * a school header only for school notices. The school test pre-registers through a two-button
 * dialog and reopens the same intent to see the result. The last test opens a detail by type and
 * id and checks back navigation inside the WebView.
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
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.logic.activity.web.NoticeActivity;
import com.melvozo.student.logic.activity.web.NoticeDetailActivity;
import com.melvozo.student.logic.model.Notice;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J077: school notices are listed newest first with their unread mark; a tap opens the detail with
 * the notice's school and page, where the student pre-registers.
 */
@RunWith(RobolectricTestRunner.class)
public class J077NoticesTest extends LegacySocialTestBase {

    /**
     * Unwraps the HeaderViewListAdapter that the list uses once it has header or footer views, so
     * counts and positions below refer to notices only.
     */
    static ListAdapter rows(ListView lv) {
        ListAdapter a = lv.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    @Test
    public void schoolNoticesOpenTheirDetail() {
        // type 2 selects school notices; the system-notice test passes 1 to the same screen.
        Intent extras = new Intent().putExtra("type", 2);
        NoticeActivity a = open(NoticeActivity.class, extras);
        // The list is filled by pulling the refresh layout and then polled for up to 5 seconds;
        // the wait's result is not asserted, but the next line's exact count is.
        pull(a.findViewById(R.id.sr_refresh));
        ListView lv = a.findViewById(R.id.listview);
        TestSupport.waitUntil(() -> rows(lv).getCount() == 2, 5000);
        assertEquals(2, rows(lv).getCount());
        // getView with no convert view builds the row for position 0, the newest notice.
        View row = rows(lv).getView(0, null, lv);
        assertEquals("北京理工大学校园开放日报名", text(row, R.id.tv_msg_title_xxtz));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_unread_flag_xxtz).getVisibility());
        // the school notice's views sit in its tappable row; the system notice's part stays hidden
        assertSame(row.findViewById(R.id.rl_parent_xxtz), row.findViewById(R.id.tv_msg_title_xxtz).getParent());
        assertEquals(View.GONE, row.findViewById(R.id.ll_xttz_root).getVisibility());

        // The tap goes to the row's container rl_parent_xxtz, not to the list's item click, so the
        // row's own listener must start the detail.
        click(row.findViewById(R.id.rl_parent_xxtz));
        Intent detail = started(a, NoticeDetailActivity.class);
        assertNotNull(detail);
        // The detail intent carries the whole Notice parcelable under Notice.TAG; id 2 is the
        // tapped, newest notice.
        Notice notice = detail.getParcelableExtra(Notice.TAG);
        assertEquals(2, notice.getId());
        NoticeDetailActivity d = open(NoticeDetailActivity.class, detail);
        // The header shows the string resource title_msg_detail, not the notice's own title.
        assertEquals(d.getString(R.string.title_msg_detail), text(d.getWindow().getDecorView(), R.id.headbar_title));
        // the notice's school heads its page, not yet pre-registered
        assertEquals(View.VISIBLE, d.findViewById(R.id.school_header).getVisibility());
        assertEquals("北京理工大学", text(d.getWindow().getDecorView(), R.id.school_name));
        assertSame(d.findViewById(R.id.school_item_layout), d.findViewById(R.id.school_name).getParent());
        assertEquals("预报名", text(d.getWindow().getDecorView(), R.id.school_is_reg));
        // A school notice's WebView loads message_detail_page for its id, while a system notice
        // loads notice_detail_page, as the next test checks.
        assertEquals(base + "api/message_detail_page?id=2",
                shadowOf((android.webkit.WebView) d.findViewById(R.id.notice_webview)).getLastLoadedUrl());

        // Tapping enroll shows a DialogTwoBtn; its right button confirms, after which the label on
        // this same screen reads 已报名 instead of 预报名.
        click(d.findViewById(R.id.school_item_enroll));
        click(((DialogTwoBtn) ShadowDialog.getLatestDialog()).right_btn);
        assertEquals("已报名", text(d.getWindow().getDecorView(), R.id.school_is_reg));
        // a later read of the notice's school knows the pre-registration
        NoticeDetailActivity again = open(NoticeDetailActivity.class, detail);
        // A new screen built from the same intent also shows 已报名, so the pre-registration outlives
        // the first screen.
        assertEquals("已报名", text(again.getWindow().getDecorView(), R.id.school_is_reg));
    }

    @Test
    public void systemNoticesAreTheirOwnList() throws Exception {
        // type 1 selects system notices, of which the seed has one.
        NoticeActivity a = open(NoticeActivity.class, new Intent().putExtra("type", 1));
        pull(a.findViewById(R.id.sr_refresh));
        ListView lv = a.findViewById(R.id.listview);
        TestSupport.waitUntil(() -> rows(lv).getCount() == 1, 5000);
        assertEquals(1, rows(lv).getCount());
        View row = rows(lv).getView(0, null, lv);
        assertEquals("系统通知：志愿填报模拟系统开放", text(row, R.id.tv_msg_title));

        // its detail shows the notice's page
        click(row.findViewById(R.id.rl_parent));
        // started finds the detail's intent, and open builds the screen from it.
        NoticeDetailActivity d = open(NoticeDetailActivity.class, started(a, NoticeDetailActivity.class));
        String url = shadowOf((android.webkit.WebView) d.findViewById(R.id.notice_webview)).getLastLoadedUrl();
        // A system notice's page is notice_detail_page, here for id 3.
        assertEquals(base + "api/notice_detail_page?id=3", url);
        // a system notice has no school: no header, the page all the same
        assertEquals(View.GONE, d.findViewById(R.id.school_header).getVisibility());
        // isShown is false when the view or any ancestor is not visible, so the hidden header also
        // hides the consultation button.
        assertFalse(d.findViewById(R.id.school_item_consultation).isShown());
        // a system notice is shared from the header's 分享
        assertEquals("分享", ((android.widget.TextView) ((android.view.ViewGroup) d.findViewById(R.id.headbar_right_container)).getChildAt(0)).getText().toString());
        assertTrue(d.findViewById(R.id.headbar_right_container).isShown());
        // Posting to the loaded page's path with an empty form returns its HTML, which is checked
        // for the notice's title and body; the page itself is the failure message.
        String page = post(url.substring(base.length()), "");
        assertTrue(page, page.contains("<h3>系统通知：志愿填报模拟系统开放</h3>") && page.contains("模拟填报已开放。"));
    }

    @Test
    public void backStepsOnePageOfTheNotice() {
        // The detail is opened straight from type and id extras, with no list screen before it.
        NoticeDetailActivity d = open(NoticeDetailActivity.class, new Intent().putExtra("type", 1).putExtra("id", 3));
        android.webkit.WebView web = d.findViewById(R.id.notice_webview);
        String page = base + "api/notice_detail_page?id=3";
        assertTrue(TestSupport.waitUntil(() -> page.equals(shadowOf(web).getLastLoadedUrl()), 5000));
        // the page shown, then a link of it followed: one press of back returns to the notice and keeps the screen
        shadowOf(web).pushEntryToHistory(page);
        shadowOf(web).pushEntryToHistory(base + "api/notice_detail_page?id=1");
        // Both key-down and key-up are dispatched, as a real press sends them; the screen must
        // turn the pair into exactly one goBack and no finish.
        d.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        d.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(d.isFinishing());
    }
}
