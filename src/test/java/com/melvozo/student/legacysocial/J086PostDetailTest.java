/*
 * Drives the post detail screen: each test waits for its asynchronous loads, then sends comments
 * through the input's send action or taps like rows and menu entries. It checks both the screen
 * and the backend's answers read through answer. commentRow creates and binds a comment row
 * straight from the list's adapter, skipping header rows, so rows can be read without a layout
 * pass. Stored results are checked by opening a fresh detail screen, which reads the post again.
 * The last test drives the picture pager adapter and the picture list adapter on their own, to see
 * which index each passes to the photo viewer.
 */
package com.melvozo.student.legacysocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseQuickAdapter;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.social.HBBCommentActivity;
import com.melvozo.student.logic.activity.social.HBBDetailActivity;
import com.melvozo.student.logic.activity.social.PhotoShowActivity;
import com.melvozo.student.logic.adapter.HBBDetailAdapter;
import com.melvozo.student.logic.model.HBBDetailImageAdapter;
import com.melvozo.student.logic.model.ItemType;
import com.melvozo.student.logic.model.Comment;

import android.app.Dialog;
import android.widget.ListView;

import com.melvozo.student.common.ui.dialog.DialogConfirm;

import org.json.JSONArray;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J086: a post's page shows the post and its comments; a comment sent is stored and listed under
 * the student's name; the likes of the post and of a comment show in a later read.
 */
@RunWith(RobolectricTestRunner.class)
public class J086PostDetailTest extends LegacySocialTestBase {

    @Test
    public void commentIsAddedToThePost() throws Exception {
        // Post 1 is 李同学's post and starts with two comments.
        HBBDetailActivity a = open(HBBDetailActivity.class, new Intent().putExtra("hbb_id", "1"));
        // The content view may not exist or be filled yet, so the test waits until its text is
        // non-empty.
        TestSupport.waitUntil(() -> a.findViewById(R.id.content_text) != null
                && text(a.getWindow().getDecorView(), R.id.content_text).length() > 0, 5000);
        assertEquals("李同学", text(a.getWindow().getDecorView(), R.id.content_name));
        assertEquals("@我的关注", text(a.getWindow().getDecorView(), R.id.follow_choice));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<Comment, ?> comments = (BaseQuickAdapter<Comment, ?>) list.getAdapter();
        // The two existing comments arrive in a later load, so the test waits for them.
        TestSupport.waitUntil(() -> comments.getData().size() == 2, 5000);
        assertEquals(2, comments.getData().size());

        EditText input = a.findViewById(R.id.input);
        input.setText("城市优先，我也这么想");
        // Calling onEditorAction with IME_ACTION_SEND runs the input's send handler, as the
        // keyboard's send key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // All requests must finish before the server is read, or the new comment might not be
        // stored yet.
        TestSupport.waitUntilNetworkIdle(8000);
        // The stored list now has 3 comments with the newest first, so index 0 is the one just
        // sent.
        JSONArray stored = answer("api/hbb_comment_list", "social_article_id=1&page=1&rows=10").getJSONArray("data");
        assertEquals(3, stored.length());
        assertEquals("城市优先，我也这么想", stored.getJSONObject(0).getString("content"));
        TestSupport.waitUntil(() -> comments.getData().size() == 3, 5000);
        assertEquals(3, comments.getData().size());
        // After a successful send the input is emptied.
        assertEquals("", input.getText().toString());
        // the post counts it
        assertEquals(3, answer("api/hbb_detail", "id=1").getJSONObject("data").getInt("comment_num"));
        // under the student's name, sent just now
        View mine = commentRow(a, 0);
        assertEquals("小明同学", text(mine, R.id.user_name));
        assertEquals("刚刚", text(mine, R.id.content_time));
    }

    @Test
    public void firstCommentOfAPostShowsItsCount() throws Exception {
        // 李同学's question has no comment yet, so no count shows above the comments
        HBBDetailActivity a = open(HBBDetailActivity.class, new Intent().putExtra("hbb_id", "4"));
        // Post 4 has no comments, so the count line is GONE.
        View hint = a.findViewById(R.id.comment_hint);
        assertEquals(View.GONE, hint.getVisibility());
        EditText input = a.findViewById(R.id.input);
        input.setText("物化生，选的人多");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The first sent comment makes the count line visible, reading 共1个小纸条.
        assertTrue(TestSupport.waitUntil(() -> hint.getVisibility() == View.VISIBLE, 5000));
        assertEquals("共1个小纸条", text(hint, R.id.comment_hint));
    }

    @Test
    public void likesOfThePostAndACommentShowInALaterRead() throws Exception {
        // 张同学's video post, with one comment (李同学's, no likes yet)
        HBBDetailActivity a = open(HBBDetailActivity.class, new Intent().putExtra("hbb_id", "2"));
        // Post 2 starts with 30 likes. The test waits until the screen shows that count.
        assertTrue(TestSupport.waitUntil(() -> "30".equals(text(a.getWindow().getDecorView(), R.id.good_num)), 5000));
        click(a.findViewById(R.id.good_layout));
        // The first comment's like row is tapped on a row bound straight from the adapter.
        commentRow(a, 0).findViewById(R.id.fabulous_layout).performClick();
        TestSupport.waitUntilNetworkIdle(8000);

        // A fresh screen reads the stored counts: the post goes from 30 to 31, and the comment
        // from 0 to 1.
        HBBDetailActivity again = open(HBBDetailActivity.class, new Intent().putExtra("hbb_id", "2"));
        assertTrue(TestSupport.waitUntil(() -> "31".equals(text(again.getWindow().getDecorView(), R.id.good_num)), 5000));
        assertEquals("1", text(commentRow(again, 0), R.id.fabulous_num));
    }

    /** The comment row at this position, as the post's comment list binds it. */
    @SuppressWarnings("unchecked")
    static View commentRow(HBBDetailActivity a, int position) {
        // A row is bound without a layout pass, so positions must be mapped to the adapter's own
        // numbering.
        RecyclerView list = a.findViewById(R.id.recyclerView);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // The test waits until the adapter holds more comments than position, so the index exists.
        TestSupport.waitUntil(() -> ((BaseQuickAdapter<?, ?>) rows).getData().size() > position, 5000);
        // Header rows come before the data in adapter positions. With one header, data position 0
        // is adapter position 1.
        int at = position + ((BaseQuickAdapter<?, ?>) rows).getHeaderLayoutCount();
        // The view holder is created for that position's view type and bound there, as the list
        // would do on scroll.
        RecyclerView.ViewHolder holder = rows.createViewHolder(list, rows.getItemViewType(at));
        rows.bindViewHolder(holder, at);
        return holder.itemView;
    }

    @Test
    public void moreThanFiveCommentsOpenTheFullList() throws Exception {
        // 李同学's post gets four more comments: six, of which the post shows five
        for (String c : new String[]{"第一条", "第二条", "第三条", "第四条"}) {
            // Four comments are added straight through the API. With the two already there, post 1
            // has six.
            answer("api/hbb_comment_add", "social_article_id=1&content=" + java.net.URLEncoder.encode(c, "UTF-8"));
        }
        HBBDetailActivity a = open(HBBDetailActivity.class, new Intent().putExtra("hbb_id", "1"));
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<Comment, ?> comments = (BaseQuickAdapter<Comment, ?>) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
        // The post page keeps at most 5 comments and adds a footer when there are more. The test
        // waits for both.
        assertTrue(TestSupport.waitUntil(() -> comments.getData().size() == 5 && comments.getFooterLayout() != null, 5000));
        // The footer layout's first child is the group whose first child holds the 查看全部小纸条 text.
        android.view.ViewGroup footer = (android.view.ViewGroup) comments.getFooterLayout().getChildAt(0);
        assertEquals("查看全部小纸条", ((android.widget.TextView) footer.getChildAt(0)).getText().toString());
        // Tapping the footer starts the full comment list screen.
        click(footer);
        Intent all = started(a, HBBCommentActivity.class);
        assertNotNull(all);
        HBBCommentActivity list = open(HBBCommentActivity.class, all);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<Comment, ?> every = (BaseQuickAdapter<Comment, ?>) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        // The full list loads all 6 comments.
        assertTrue(TestSupport.waitUntil(() -> every.getData().size() == 6, 5000));
    }

    @Test
    public void postAndCommentAreLiked() throws Exception {
        HBBDetailActivity a = open(HBBDetailActivity.class, new Intent().putExtra("hbb_id", "1"));
        View root = a.getWindow().getDecorView();
        TestSupport.waitUntil(() -> text(root, R.id.good_num).length() > 0, 5000);
        // Post 1 starts with 12 likes.
        assertEquals("12", text(root, R.id.good_num));
        // the like is the count's own row: tapping it praises the post and the count on screen goes up
        click(root.findViewById(R.id.good_layout));
        // Tapping good_layout sends the like, and the shown count goes from 12 to 13.
        assertTrue(TestSupport.waitUntil(() -> text(root, R.id.good_num).equals("13"), 5000));

        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Scrolling to position 1 makes the list bind that row, the first comment after the
        // header.
        list.scrollToPosition(1);
        assertTrue(TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null, 5000));
        View comment = list.findViewHolderForAdapterPosition(1).itemView;
        // the newest comment first, with no likes yet: its like row counts the tap
        assertEquals("0", text(comment, R.id.fabulous_num));
        click(comment.findViewById(R.id.fabulous_layout));
        // The tap on the comment's like row moves its shown count from 0 to 1.
        assertTrue(TestSupport.waitUntil(() -> text(comment, R.id.fabulous_num).equals("1"), 5000));
    }

    @Test
    public void emptyCommentIsNotSent() throws Exception {
        HBBDetailActivity a = open(HBBDetailActivity.class, new Intent().putExtra("hbb_id", "1"));
        EditText input = a.findViewById(R.id.input);
        // Send is triggered with the input left empty.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(waitToast("评论内容不能为空"));
        // The stored comments stay at the 2 post 1 started with.
        assertEquals(2, answer("api/hbb_comment_list", "social_article_id=1&page=1&rows=10").getJSONArray("data").length());
    }

    @Test
    public void ownPostIsDeletedAfterConfirming() throws Exception {
        // Post 3 belongs to the signed-in student, so its menu offers delete.
        HBBDetailActivity a = open(HBBDetailActivity.class, new Intent().putExtra("hbb_id", "3"));
        click(a.findViewById(R.id.meun));
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = menu.findViewById(R.id.dialog_listview);
        // the author's menu: share, delete, cancel
        assertEquals(3, items.getAdapter().getCount());
        // performItemClick needs the row view, so getView builds it for position 1, the delete
        // entry.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        DialogConfirm confirm = (DialogConfirm) ShadowDialog.getLatestDialog();
        // In the confirm dialog the left button, 继续删除, is the one that goes ahead.
        assertEquals("继续删除", confirm.left_btn.getText().toString());
        confirm.left_btn.performClick();
        // Deleting closes the screen, so the test waits until it finishes.
        TestSupport.waitUntil(a::isFinishing, 5000);
        assertTrue(a.isFinishing());
        // A deleted post answers CODE 0, while post 1, still there, answers CODE 1.
        assertEquals(0, answer("api/hbb_detail", "id=3").getInt("CODE"));
        assertEquals(1, answer("api/hbb_detail", "id=1").getInt("CODE"));
    }

    @Test
    public void anotherStudentsPostIsCollected() throws Exception {
        HBBDetailActivity a = open(HBBDetailActivity.class, new Intent().putExtra("hbb_id", "1"));
        click(a.findViewById(R.id.meun));
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview);
        // a reader's menu: share, collect, cancel
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        // The collect request must finish before the toast and the server are checked.
        TestSupport.waitUntilNetworkIdle(8000);
        assertTrue(waitToast("收藏成功"));
        // Student 9101's collections now number 2, with post 1 first.
        JSONArray collected = answer("api/collection_list", "student_id=9101&page=1").getJSONArray("data");
        assertEquals(2, collected.length());
        assertEquals(1, collected.getJSONObject(0).getInt("id"));
        // the post counts the collection: 1 + 1
        assertEquals(2, collected.getJSONObject(0).getInt("collection_num"));
        // his earlier collection, 张同学's post, is given up from its menu: that post counts one less
        HBBDetailActivity earlier = open(HBBDetailActivity.class, new Intent().putExtra("hbb_id", "2"));
        click(earlier.findViewById(R.id.meun));
        items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview);
        // On a post already collected, menu entry 1 removes it from the collection.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        assertTrue(waitToast("取消收藏"));
        // Post 2's collection count falls from 1 to 0.
        assertEquals(0, answer("api/hbb_detail", "id=2").getJSONObject("data").getInt("collection_num"));
    }

    @Test
    public void aTappedPictureOpensTheViewerAtIt() {
        // a post's media of three pictures, as a list and as a pager: the third one tapped opens the viewer at it
        HBBDetailActivity a = open(HBBDetailActivity.class, new Intent().putExtra("hbb_id", "1"));
        // Three pictures, each tagged as a picture item, feed both adapters.
        java.util.List<ItemType<String>> pictures = new java.util.ArrayList<>();
        for (String p : new String[]{"a.jpg", "b.jpg", "c.jpg"}) pictures.add(new ItemType<>(p, HBBDetailAdapter.PICTURE));
        // (the pager's page 0 is a copy of the last picture, so the third is page 3)
        ((View) new HBBDetailImageAdapter(a, new androidx.viewpager.widget.ViewPager(a), new android.widget.TextView(a), pictures)
                .instantiateItem(new android.widget.FrameLayout(a), 3)).performClick();
        // Pager page 3 maps to picture index 2, which goes to the viewer as photo_curent.
        assertEquals(2, started(a, PhotoShowActivity.class).getIntExtra("photo_curent", 0));
        // In the list adapter, row 2 is also picture index 2, with no shift, and its click opens
        // the viewer at 2.
        new HBBDetailAdapter(a, null, pictures).getView(2, null, new ListView(a)).performClick();
        assertEquals(2, started(a, PhotoShowActivity.class).getIntExtra("photo_curent", 0));
    }
}
