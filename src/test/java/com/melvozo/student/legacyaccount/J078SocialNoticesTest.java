/*
 * Walks the seed user's social notices against the stub server. Tapping the first notice, a
 * follow, opens the fans screen, and the unread second one opens post 3 with its one comment. The
 * test then waits until the server marks that notice read and a pull clears its dot. It deletes
 * the top notice on the server and in the list. Another student then comments on, likes and
 * follows the user, and the test checks the unread count and that the three new notices lead the
 * list, newest first. Reloads go through pull, because the refresh circle's own start never runs
 * here.
 */
package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.social.HBBDetailActivity;
import com.melvozo.student.logic.activity.social.SoicalFansActivity;
import com.melvozo.student.logic.activity.user.SocialMessageListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J078: likes/comments/fans notices are listed; tapping one marks it read and opens the post (a follow: the fans); one is deleted. */
@RunWith(RobolectricTestRunner.class)
public class J078SocialNoticesTest extends LegacyAccountTestBase {

    @Test
    public void noticesAreReadAndDeleted() throws Exception {
        loginSeedUser();
        SocialMessageListActivity a = Robolectric.buildActivity(SocialMessageListActivity.class,
                new Intent(app(), SocialMessageListActivity.class)).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The adapter can be set before its data, so the wait checks both; at least three notices
        // are needed by the later steps.
        assertTrue(TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3, 5000));
        // Row 1 is read from the layout manager further on, and RecyclerView has a view for a
        // position only once it is laid out.
        assertTrue(TestSupport.waitUntil(() -> list.getLayoutManager().findViewByPosition(1) != null, 5000));
        View first = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(first);
        assertEquals("张同学关注了你", ((TextView) first.findViewById(R.id.tv_msg_title)).getText().toString());
        // a follow notice opens the fans, where the follower is
        first.findViewById(R.id.rl_parent).performClick();
        assertNotNull(waitStarted(a, SoicalFansActivity.class));

        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals(View.GONE, first.findViewById(R.id.tv_flag).getVisibility()); // read already
        // The second notice starts unread; tapping it below is what marks it read.
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_flag).getVisibility());
        second.findViewById(R.id.rl_parent).performClick();
        Intent post = waitStarted(a, HBBDetailActivity.class);
        assertNotNull(post);
        // hbb_id travels as a string extra, so it is compared with "3" and not with an int.
        assertEquals("3", post.getStringExtra("hbb_id"));
        // the commented post is his, with 小红同学's comment
        HBBDetailActivity detail = Robolectric.buildActivity(HBBDetailActivity.class, post).setup().get();
        assertTrue(TestSupport.waitUntil(() -> detail.findViewById(R.id.content_text) != null
                && "今天模拟考终于过了600分！".equals(((TextView) detail.findViewById(R.id.content_text)).getText().toString()), 5000));
        // The comments list uses a BaseQuickAdapter; a data size of 1 is the one existing comment
        // on post 3.
        assertTrue(TestSupport.waitUntil(() -> ((com.github.library.BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.recyclerView))
                .getAdapter()).getData().size() == 1, 5000));
        // Marking read is a server call made by the tap, so the test polls until item 1 has status
        // 0. A failed request or parse counts as not yet and keeps the wait going.
        assertTrue(TestSupport.waitUntil(() -> {
            try {
                return new JSONObject(post("api/social_message_list", "student_id=9101&page=1")).getJSONArray("data")
                        .getJSONObject(1).getInt("status") == 0;
            } catch (Exception e) {
                return false;
            }
        }, 5000));
        // after a pull the read notice shows no dot
        pull(a.findViewById(R.id.refreshLayout));
        // The pull rebuilds the rows, so row 1 is looked up afresh rather than reused from before.
        assertTrue(TestSupport.waitUntil(() -> list.getLayoutManager().findViewByPosition(1)
                .findViewById(R.id.tv_flag).getVisibility() == View.GONE, 5000));

        // The row taps above went straight to performClick, so debounced clicks are re-enabled
        // before this delete tap.
        clicksEnabled();
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_detele).performClick();
        // Polls the server until its notice list is down to 2 entries, confirming the delete
        // reached it.
        assertTrue(TestSupport.waitUntil(() -> {
            try {
                return new JSONObject(post("api/social_message_list", "student_id=9101&page=1")).getJSONArray("data").length() == 2;
            } catch (Exception e) {
                return false;
            }
        }, 5000));
        // The screen drops the row from its own data without a pull.
        assertTrue(TestSupport.waitUntil(() -> ((com.github.library.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2, 5000));

        // 李同学 comments on his post 3, likes it and follows him: each is a new notice (list and badge), newest first
        post("api/hbb_comment_add", "user_id=9201&social_article_id=3&content=" + java.net.URLEncoder.encode("写得好", "UTF-8"));
        post("api/comment_praise", "stu_id=9201&type=1&item_id=3");
        post("api/add_attention", "stu_id=9201&attention_id=9101");
        assertEquals(4, new JSONObject(post("api/social_notice", "student_id=9101")).getInt("total")); // the unread: 1 and the three new
        pull(a.findViewById(R.id.refreshLayout));
        // Expected titles from the top down, newest first: the follow was sent last, so it leads.
        String[] told = {"李同学关注了你", "李同学赞了你的帖子", "李同学评论了你的帖子：写得好"};
        for (int i = 0; i < told.length; i++) {
            // Copies i into an effectively final variable for use in the lambda.
            int at = i;
            assertTrue(TestSupport.waitUntil(() -> list.getLayoutManager().findViewByPosition(at) != null && told[at].equals(
                    ((TextView) list.getLayoutManager().findViewByPosition(at).findViewById(R.id.tv_msg_title)).getText().toString()), 5000));
        }
        // Re-enabled again because the delete tap above used up the debounced click.
        clicksEnabled();
        // Row 2 is the comment notice, which opens the commented post 3.
        list.getLayoutManager().findViewByPosition(2).findViewById(R.id.rl_parent).performClick();
        assertEquals("3", waitStarted(a, HBBDetailActivity.class).getStringExtra("hbb_id"));
    }
}
