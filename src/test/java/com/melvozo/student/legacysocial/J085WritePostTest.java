package com.melvozo.student.legacysocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.social.ChoiceTopicActivity;
import com.melvozo.student.logic.activity.social.WriteHBBActivity;
import com.melvozo.student.logic.model.Club;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.melvozo.student.tools.helper.UserManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J085: a post written from a club's page is published there and earns points; an empty post is refused. */
@RunWith(RobolectricTestRunner.class)
public class J085WritePostTest extends LegacySocialTestBase {

    static WriteHBBActivity openForClub(String id, String name) {
        Club club = new Club();
        club.setId(id);
        club.setName(name);
        return open(WriteHBBActivity.class, new Intent().putExtra("Club", club));
    }

    @Test
    public void postIsPublishedInTheClub() throws Exception {
        WriteHBBActivity a = openForClub("3", "留学预备社");
        assertEquals("留学预备社", text(a.getWindow().getDecorView(), R.id.soical_choice));
        ((EditText) a.findViewById(R.id.edit_text)).setText("雅思第一次考了6.5，分享备考计划");
        click(a.findViewById(R.id.headbar_right_btn_container));
        // published: the post count goes up, the share call answers the points, the dialog shows them
        assertTrue(waitToast("分享成功"));
        assertTrue(ShadowToast.showedToast("发布成功"));
        assertEquals(1, UserManager.getUser().getPostBoardCount());
        Dialog points = ShadowDialog.getLatestDialog();
        assertTrue(points != null && points.isShowing());
        assertEquals("发表成功！您已获得2积分", ((TextView) points.findViewById(R.id.hint_text)).getText().toString());
        click(points.findViewById(R.id.iknow));
        assertTrue(a.isFinishing());
        JSONArray posts = answer("api/hbb_list", "type=5&club_id=3&page=1").getJSONArray("data");
        assertEquals(1, posts.length());
        assertEquals("雅思第一次考了6.5，分享备考计划", posts.getJSONObject(0).getString("content"));
        assertEquals(SEED_USER, posts.getJSONObject(0).getInt("student_id"));
    }

    @Test
    public void emptyPostIsRefused() throws Exception {
        WriteHBBActivity a = openForClub("3", "留学预备社");
        click(a.findViewById(R.id.headbar_right_btn_container));
        assertTrue(waitToast("黑板报内容不能为空"));
        assertEquals(0, answer("api/hbb_list", "type=5&club_id=3&page=1").getJSONArray("data").length());
    }

    @Test
    public void postWithoutClubAsksForOne() throws Exception {
        WriteHBBActivity a = open(WriteHBBActivity.class, null);
        ((EditText) a.findViewById(R.id.edit_text)).setText("没有选圈子的帖子");
        click(a.findViewById(R.id.headbar_right_btn_container));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint != null && hint.isShowing());
        assertEquals("你还没有选圈子，选个圈子为它争光吧！", ((TextView) hint.findViewById(R.id.text1)).getText().toString());
        assertEquals(4, answer("api/hbb_list", "type=1&page=1").getJSONArray("data").length());
    }

    @Test
    public void topicChosenGoesWithThePost() throws Exception {
        WriteHBBActivity a = openForClub("3", "留学预备社");
        click(a.findViewById(R.id.topic_choice));
        Intent pick = started(a, ChoiceTopicActivity.class);
        assertNotNull(pick);
        ChoiceTopicActivity topics = open(ChoiceTopicActivity.class, pick);
        RecyclerView list = topics.findViewById(R.id.recyclerView);
        // the topics, hot first: 志愿怎么填, 高三作息, 选科经验; the second row is bound and tapped
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        TestSupport.waitUntil(() -> rows.getItemCount() >= 3, 5000);
        RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(1));
        rows.bindViewHolder(row, 1);
        click(row.itemView);
        assertTrue(topics.isFinishing());
        shadowOf(a).receiveResult(pick, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        FlowLayout chips = a.findViewById(R.id.soical_topic);
        assertEquals(1, chips.getChildCount());
        assertEquals("#高三作息", text(chips.getChildAt(0), R.id.text));

        ((EditText) a.findViewById(R.id.edit_text)).setText("每天六点起床，分享作息表");
        click(a.findViewById(R.id.headbar_right_btn_container));
        assertTrue(TestSupport.waitUntil(() -> ShadowToast.showedToast("发布成功"), 5000));
        JSONArray posts = answer("api/hbb_list", "type=5&topic_id=12&page=1").getJSONArray("data");
        assertEquals(2, posts.length());
        assertEquals("每天六点起床，分享作息表", posts.getJSONObject(0).getString("content"));
    }
}
