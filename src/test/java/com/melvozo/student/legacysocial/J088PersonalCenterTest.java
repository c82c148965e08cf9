package com.melvozo.student.legacysocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseQuickAdapter;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.social.PersonalCenterActivity;
import com.melvozo.student.logic.activity.social.SoicalFansActivity;
import com.melvozo.student.logic.activity.social.SoicalFollowActivity;
import com.melvozo.student.logic.model.Attention;
import com.melvozo.student.logic.model.HBBInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J088: the own personal center shows the clubs and topics joined; its fans count opens the fans. */
@RunWith(RobolectricTestRunner.class)
public class J088PersonalCenterTest extends LegacySocialTestBase {

    @Test
    public void ownCenterAndFans() {
        PersonalCenterActivity a = open(PersonalCenterActivity.class,
                new Intent().putExtra("student_id", String.valueOf(SEED_USER)));
        View root = a.getWindow().getDecorView();
        assertEquals("我最近的圈子(1)", text(root, R.id.club_hint));
        assertEquals("我最近的话题(1)", text(root, R.id.topic_hint));

        click(a.findViewById(R.id.fans_num));
        Intent fans = started(a, SoicalFansActivity.class);
        assertNotNull(fans);
        SoicalFansActivity f = open(SoicalFansActivity.class, fans);
        RecyclerView list = f.findViewById(R.id.recyclerView);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<Attention, ?> rows = (BaseQuickAdapter<Attention, ?>) list.getAdapter();
        TestSupport.waitUntil(() -> rows.getData().size() == 2, 5000);
        assertEquals(2, rows.getData().size());
        assertEquals("王同学", rows.getData().get(0).getNick_name());
        // both fans show on the screen, a row each
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getChildCount() >= 2);
        // 张同学's row counts her one post and no fans
        assertEquals("1 0", rows.getData().get(1).getArticle_nums() + " " + rows.getData().get(1).getFriend_nums());
    }

    @Test
    public void anotherStudentsCenterShowsTheirs() {
        // 李同学's center: her name, counts and the viewer's follow; her clubs, topics and posts, and
        // her fan - the seed user, under his own name
        PersonalCenterActivity a = open(PersonalCenterActivity.class, new Intent().putExtra("student_id", "9201"));
        View root = a.getWindow().getDecorView();
        assertEquals("李同学", text(root, R.id.nickname));
        // the header's 我的收藏 is the own page's only
        assertEquals(View.GONE, root.findViewById(R.id.headbar_right_text).getVisibility());
        assertEquals("北京市 · 2026妹子", text(root, R.id.address));
        assertEquals("1个粉丝", text(root, R.id.fans_num));
        assertEquals("0关注", text(root, R.id.follow_num));
        assertTrue(((android.widget.Checkable) root.findViewById(R.id.follow)).isChecked());
        assertEquals("ta最近的圈子(1)", text(root, R.id.club_hint));
        assertEquals("ta最近的话题(2)", text(root, R.id.topic_hint));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<HBBInfo, ?> posts = (BaseQuickAdapter<HBBInfo, ?>) list.getAdapter();
        TestSupport.waitUntil(() -> posts.getData().size() == 2, 5000);
        assertEquals(2, posts.getData().size());
        assertEquals(9201, posts.getData().get(1).getStudent_id());

        click(a.findViewById(R.id.fans_num));
        SoicalFansActivity f = open(SoicalFansActivity.class, started(a, SoicalFansActivity.class));
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<Attention, ?> fans = (BaseQuickAdapter<Attention, ?>) ((RecyclerView) f.findViewById(R.id.recyclerView)).getAdapter();
        TestSupport.waitUntil(() -> fans.getData().size() == 1, 5000);
        assertEquals(1, fans.getData().size());
        assertEquals("小明同学", fans.getData().get(0).getNick_name());
    }

    @Test
    public void newStudentsCenterShowsNoYear() throws Exception {
        // a student who has just registered has no year yet: the header leaves it out
        com.melvozo.student.logic.model.User fresh = TestSupport.registerLegacyStudent(base, "13900000088");
        PersonalCenterActivity a = open(PersonalCenterActivity.class, new Intent().putExtra("student_id", String.valueOf(fresh.getId())));
        assertEquals("河南 · 妹子", text(a.getWindow().getDecorView(), R.id.address));
    }

    @Test
    public void followButtonUnfollowsAndFollowsAgain() {
        // the seed user follows 李同学; her center's button unfollows (api/cancel_attention with
        // attention_id) and follows again (api/add_attention), kept in the social follows
        PersonalCenterActivity a = open(PersonalCenterActivity.class, new Intent().putExtra("student_id", "9201"));
        android.widget.Checkable follow = (android.widget.Checkable) a.findViewById(R.id.follow);
        assertTrue(follow.isChecked());
        click(a.findViewById(R.id.follow));
        assertTrue(TestSupport.waitUntil(() -> !follow.isChecked(), 5000));
        PersonalCenterActivity again = open(PersonalCenterActivity.class, new Intent().putExtra("student_id", "9201"));
        assertEquals("0个粉丝", text(again.getWindow().getDecorView(), R.id.fans_num));

        click(again.findViewById(R.id.follow));
        assertTrue(TestSupport.waitUntil(() -> ((android.widget.Checkable) again.findViewById(R.id.follow)).isChecked(), 5000));
        PersonalCenterActivity third = open(PersonalCenterActivity.class, new Intent().putExtra("student_id", "9201"));
        assertEquals("1个粉丝", text(third.getWindow().getDecorView(), R.id.fans_num));
    }

    @Test
    public void aFollowedFanStaysFollowedWhenBoundAgain() {
        // the seed user follows back 王同学 in his fans; her row, bound anew as when it scrolls back, keeps it
        SoicalFansActivity f = open(SoicalFansActivity.class, null);
        RecyclerView list = f.findViewById(R.id.recyclerView);
        android.widget.Checkable follow = (android.widget.Checkable) firstRow(list).findViewById(R.id.follow);
        assertFalse(follow.isChecked());
        click(firstRow(list).findViewById(R.id.follow));
        assertTrue(TestSupport.waitUntil(() -> follow.isChecked(), 5000));
        list.getAdapter().notifyItemChanged(0);
        assertTrue(((android.widget.Checkable) firstRow(list).findViewById(R.id.follow)).isChecked());
    }

    @Test
    public void anUnfollowedRowStaysUnfollowedWhenBoundAgain() {
        // the seed user unfollows 李同学 in his follows; her row, bound anew as when it scrolls back, keeps it
        SoicalFollowActivity f = open(SoicalFollowActivity.class, null);
        RecyclerView list = f.findViewById(R.id.recyclerView);
        android.widget.Checkable follow = (android.widget.Checkable) firstRow(list).findViewById(R.id.follow);
        assertTrue(follow.isChecked());
        click(firstRow(list).findViewById(R.id.follow));
        assertTrue(TestSupport.waitUntil(() -> !follow.isChecked(), 5000));
        list.getAdapter().notifyItemChanged(0);
        assertFalse(((android.widget.Checkable) firstRow(list).findViewById(R.id.follow)).isChecked());
    }

    /** The list's first row, laid out anew. */
    private static View firstRow(RecyclerView list) {
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0, 5000);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }
}
