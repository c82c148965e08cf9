package com.melvozo.student.legacyhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.HomeActivity;
import com.melvozo.student.logic.activity.web.NoticeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J076: the message tab shows the notice rows with their unread counts; opening school notices reads them. */
@RunWith(RobolectricTestRunner.class)
public class J076MessageTabTest extends LegacyHomeTestBase {

    @Test
    public void noticeRowsShowTheLatestAndOpeningSchoolNoticesReadsThem() throws Exception {
        loginSeedUser();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app(), HomeActivity.class)).setup().get();
        click(home, R.id.main_frame_tab_msg);

        assertTrue(TestSupport.waitUntil(() -> "北京理工大学".equals(text(home, R.id.push_text)), 5000));
        TextView schoolCount = home.findViewById(R.id.push_msg_count);
        assertTrue(TestSupport.waitUntil(() -> "2".equals(schoolCount.getText().toString())
                && schoolCount.getVisibility() == View.VISIBLE, 5000));
        assertTrue(TestSupport.waitUntil(() -> text(home, R.id.system_text).startsWith("系统通知：志愿填报"), 5000));
        // the latest circle message of the student, with the number of them
        assertTrue(TestSupport.waitUntil(() -> "小红同学关注了你".equals(text(home, R.id.social_text)), 5000));
        assertEquals("3", text(home, R.id.social_msg_count));

        // the school row holds its text, so a tap on 北京理工大学 lands on the row
        assertSame(home.findViewById(R.id.push_rl), home.findViewById(R.id.push_text).getParent());
        click(home, R.id.push_rl);
        Intent notices = waitStarted(home, NoticeActivity.class);
        assertNotNull(notices);
        assertEquals(2, notices.getIntExtra("type", 0));
        // the school notices are read now
        assertTrue(TestSupport.waitUntil(() -> {
            try {
                return new JSONObject(post("api/school_notice_count", "student_id=9101")).getInt("data") == 0;
            } catch (Exception e) {
                return false;
            }
        }, 5000));
    }
}
