package com.melvozo.student.legacysocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.social.RecommendFriendsActivity;
import com.melvozo.student.logic.model.Friends;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J088: suggested classmates leave out the ones followed already; the ticked ones are followed in one key. */
@RunWith(RobolectricTestRunner.class)
public class J088RecommendFriendsTest extends LegacySocialTestBase {

    @Test
    public void tickedClassmateIsFollowed() throws Exception {
        RecommendFriendsActivity a = open(RecommendFriendsActivity.class, null);
        GridView grid = a.findViewById(R.id.gridView);
        @SuppressWarnings("unchecked")
        QuickAdapter<Friends> suggestions = (QuickAdapter<Friends>) grid.getAdapter();
        TestSupport.waitUntil(() -> suggestions.getCount() > 0, 5000);
        int pos = -1, other = -1;
        for (int i = 0; i < suggestions.getCount(); i++) {
            String id = suggestions.getItem(i).getStudent_id();
            // the seed user and the classmate already followed are not suggested
            assertTrue(!"9101".equals(id) && !"9201".equals(id));
            if ("9203".equals(id)) pos = i;
            if ("9202".equals(id)) other = i;
        }
        assertTrue(pos >= 0 && other >= 0);

        // two classmates ticked, one key follows both
        suggestions.getView(pos, null, grid).performClick();
        suggestions.getView(other, null, grid).performClick();
        assertTrue(suggestions.getItem(pos).isFollow());
        click(a.findViewById(R.id.onekey_follow));
        assertTrue(waitToast("关注成功"));
        JSONArray follows = answer("api/my_attention", "student_id=9101&page=1").getJSONArray("data");
        assertEquals(3, follows.length());
        assertEquals(9202, follows.getJSONObject(1).getInt("student_id"));
        assertEquals(9203, follows.getJSONObject(2).getInt("student_id"));
        // counted: 李同学 has one fan and two posts; 王同学 has her first fan now
        assertEquals("1 2", follows.getJSONObject(0).getInt("friend_nums") + " " + follows.getJSONObject(0).getInt("article_nums"));
        assertEquals(1, follows.getJSONObject(2).getInt("friend_nums"));
        // each followed classmate is told in 圈子消息, newest first (9202 had one notice already)
        assertEquals("小明同学关注了你 2", notices("9202"));
        assertEquals("小明同学关注了你 1", notices("9203"));
    }

    private String notices(String student) throws Exception {
        JSONArray told = answer("api/social_message_list", "student_id=" + student + "&page=1").getJSONArray("data");
        return told.getJSONObject(0).getString("msg_content") + " " + told.length();
    }
}
