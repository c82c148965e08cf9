/*
 * Checks the club page, what a signed-out visitor sees of a club and a topic, pages for a club or
 * topic id the server no longer knows, and club search. Join state is read from the page's
 * CheckedTextView and from the backend's check_join answer. That answer's CODE is 0 before joining
 * and 1 after. Screens opened by a tap are checked through the intent they started, read with
 * started.
 */
package com.melvozo.student.legacysocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseQuickAdapter;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.social.ClubDetailActivity;
import com.melvozo.student.logic.activity.social.ClubSearchActivity;
import com.melvozo.student.logic.activity.social.TopicDetailActivity;
import com.melvozo.student.logic.model.Club;
import com.melvozo.student.logic.model.HBBInfo;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J087: a club's page shows the club and its posts; joining it is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class J087ClubTest extends LegacySocialTestBase {

    @Test
    public void joinAClub() throws Exception {
        // Club 2 starts with one member and one post.
        ClubDetailActivity a = open(ClubDetailActivity.class, new Intent().putExtra("club_id", "2"));
        assertEquals("物理竞赛社", text(a.getWindow().getDecorView(), R.id.soical_name));
        // its one member (李同学) and its one post
        assertEquals("1人加入", text(a.getWindow().getDecorView(), R.id.user_num));
        assertEquals("1篇黑板报", text(a.getWindow().getDecorView(), R.id.hbb_num));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<HBBInfo, ?> posts = (BaseQuickAdapter<HBBInfo, ?>) list.getAdapter();
        assertEquals(1, posts.getData().size());
        // The listed post belongs to club 2, the club shown.
        assertEquals(2, posts.getData().get(0).getClub_id());

        CheckedTextView toggle = a.findViewById(R.id.soical_edit);
        assertFalse(toggle.isChecked());
        assertEquals("+ 加入", toggle.getText().toString());
        // CODE 0 from check_join means the student has not joined club 2.
        assertEquals(0, answer("api/social/check_join/1", "social_id=2").getInt("CODE"));

        click(toggle);
        // Joining is asynchronous, so the test waits until the toggle is checked.
        TestSupport.waitUntil(toggle::isChecked, 5000);
        assertTrue(toggle.isChecked());
        assertEquals("退出圈子", toggle.getText().toString());
        assertEquals(1, answer("api/social/check_join/1", "social_id=2").getInt("CODE"));
        // the club counts him now, on its page opened again
        ClubDetailActivity again = open(ClubDetailActivity.class, new Intent().putExtra("club_id", "2"));
        // A freshly opened page reads the stored member count, now 2.
        assertEquals("2人加入", text(again.getWindow().getDecorView(), R.id.user_num));
        // a member writes a post in the club from its 写黑板报
        assertEquals("写黑板报", text(a.getWindow().getDecorView(), R.id.soical_edit_ll));
        // Once joined, the 写黑板报 row starts the writing screen with this club as its "Club" extra.
        click(a.findViewById(R.id.soical_edit_ll));
        Intent write = started(a, com.melvozo.student.logic.activity.social.WriteHBBActivity.class);
        assertEquals("物理竞赛社", ((Club) write.getParcelableExtra("Club")).getName());
    }

    @Test
    public void aSignedOutVisitorSeesAClubsAndATopicsPosts() {
        // Removing the saved User signs the student out.
        UserManager.remove(User.class);
        ClubDetailActivity club = open(ClubDetailActivity.class, new Intent().putExtra("club_id", "2"));
        assertEquals("物理竞赛社", text(club.getWindow().getDecorView(), R.id.soical_name));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) club.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
        TopicDetailActivity topic = open(TopicDetailActivity.class, new Intent().putExtra("topic_id", "11"));
        // Topic 11's posts load for a signed-out visitor too.
        assertFalse(((BaseQuickAdapter<?, ?>) ((RecyclerView) topic.findViewById(R.id.recyclerView)).getAdapter()).getData().isEmpty());
    }

    @Test
    public void pullOnAGoneTopicsPageKeepsItOpen() throws Exception {
        // a link to a topic that is no longer there: its page has nothing to show, and a pull stays on it
        assertEquals(0, answer("api/social/detail/topic", "social_id=99").getInt("CODE"));
        TopicDetailActivity a = open(TopicDetailActivity.class, new Intent().putExtra("topic_id", "99"));
        // A pull triggers a refresh that finds nothing. The page must stay open with an empty
        // list.
        pull(a.findViewById(R.id.refreshLayout));
        assertFalse(a.isFinishing());
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
    }

    @Test
    public void writeOnAGoneClubsPageKeepsItOpen() throws Exception {
        // a link to a club that is no longer there: a tap on its 写黑板报 stays on the page
        assertEquals(0, answer("api/social/detail/club", "social_id=99").getInt("CODE"));
        ClubDetailActivity a = open(ClubDetailActivity.class, new Intent().putExtra("club_id", "99"));
        // Tapping 写黑板报 on the missing club must not close the page.
        click(a.findViewById(R.id.soical_edit_ll));
        assertFalse(a.isFinishing());
    }

    @Test
    public void searchAClubAndOpenIt() {
        ClubSearchActivity a = open(ClubSearchActivity.class, null);
        RecyclerView list = a.findViewById(R.id.result_recyclerView);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<Club, ?> clubs = (BaseQuickAdapter<Club, ?>) list.getAdapter();
        // before a search: the clubs that are not hot
        assertEquals(1, clubs.getData().size());
        // Before any search the result list holds the one club that is not hot, 留学预备社.
        assertEquals("留学预备社", clubs.getData().get(0).getName());

        click(a.findViewById(R.id.headbar_right_btn_container));
        // Searching with an empty box is refused with a toast.
        assertTrue(waitToast("输入不能为空"));

        ((EditText) a.findViewById(R.id.et_search)).setText("物理");
        click(a.findViewById(R.id.headbar_right_btn_container));
        // The search is asynchronous, so the test waits for a single result whose id is "2".
        TestSupport.waitUntil(() -> clubs.getData().size() == 1 && "2".equals(clubs.getData().get(0).getId()), 5000);
        assertEquals("物理竞赛社", clubs.getData().get(0).getName());
        // the results take the place of the search history, under the header's 搜索
        assertFalse(a.findViewById(R.id.history_recyclerView).isShown());
        assertTrue(list.isShown());
        assertEquals("搜索", text(a.getWindow().getDecorView(), R.id.headbar_right_btn_container));

        // measure(0, 0) passes unspecified specs. The layout at 480 by 800 then creates row 0.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Tapping a result opens the club page with that club as its "Club" extra.
        click(list.getChildAt(0));
        Intent detail = started(a, ClubDetailActivity.class);
        assertNotNull(detail);
        assertEquals("2", ((Club) detail.getParcelableExtra("Club")).getId());
    }
}
