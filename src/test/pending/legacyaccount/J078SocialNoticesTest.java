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
import com.melvozo.student.logic.activity.user.SocialMessageListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J078: likes/comments/fans notices are listed; tapping one marks it read and opens the post; one is deleted. */
@RunWith(RobolectricTestRunner.class)
public class J078SocialNoticesTest extends LegacyAccountTestBase {

    @Test
    public void noticesAreReadAndDeleted() throws Exception {
        loginSeedUser();
        SocialMessageListActivity a = Robolectric.buildActivity(SocialMessageListActivity.class,
                new Intent(app(), SocialMessageListActivity.class)).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertTrue(TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3, 5000));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(first);
        assertEquals("小红同学关注了你", ((TextView) first.findViewById(R.id.tv_msg_title)).getText().toString());

        View second = list.getLayoutManager().findViewByPosition(1);
        second.findViewById(R.id.rl_parent).performClick();
        Intent post = waitStarted(a, HBBDetailActivity.class);
        assertNotNull(post);
        assertEquals("31", post.getStringExtra("hbb_id"));
        assertTrue(TestSupport.waitUntil(() -> {
            try {
                return new JSONObject(post("api/social_message_list", "student_id=9101&page=1")).getJSONArray("data")
                        .getJSONObject(1).getInt("status") == 1;
            } catch (Exception e) {
                return false;
            }
        }, 5000));

        clicksEnabled();
        first.findViewById(R.id.tv_detele).performClick();
        TestSupport.pass(1000);
        assertEquals(2, new JSONObject(post("api/social_message_list", "student_id=9101&page=1")).getJSONArray("data").length());
    }
}
