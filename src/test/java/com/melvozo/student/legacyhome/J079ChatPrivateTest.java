package com.melvozo.student.legacyhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.model.ChatPrivateAttr;
import com.melvozo.student.logic.activity.rong.ChatPrivateActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J079: a private chat with a school teacher greets the student once and links to the school. */
@RunWith(RobolectricTestRunner.class)
public class J079ChatPrivateTest extends LegacyHomeTestBase {

    @Test
    public void chatGreetsAndItsHeaderOpensTheSchool() throws Exception {
        loginSeedUser();
        // as the home page's teacher grid builds it (ViewPagerAdapter.toRongIMChat)
        ChatPrivateAttr attr = new ChatPrivateAttr();
        attr.setUserId("王老师");
        attr.setUserName("8801");
        attr.setMuted(true);
        attr.setNickname("1001");
        attr.setAvatarUrl("北京大学");
        ChatPrivateActivity chat = Robolectric.buildActivity(ChatPrivateActivity.class,
                new Intent(app(), ChatPrivateActivity.class).putExtra("ChatPrivateAttr", attr)).setup().get();
        assertEquals("王老师", text(chat, R.id.teacher_name));
        assertEquals("北京大学", text(chat, R.id.school_name));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.headbar_right_text).getVisibility());

        // an empty history gets the teacher's greeting, shown in the conversation
        View conversation = chat.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        assertTrue(TestSupport.waitUntil(() -> {
            chat.getSupportFragmentManager().findFragmentById(R.id.conversation).onResume();
            return ((TextView) conversation).getText().toString().contains("你好！有什么可以帮助你的吗？");
        }, 3000));

        // the header's link to the school reads as words
        assertEquals("学校主页", text(chat, R.id.headbar_title));
        click(chat, R.id.headbar_title);
        Intent school = waitStarted(chat, SchoolDetailActivity.class);
        assertNotNull(school);
        assertEquals("1001", school.getStringExtra("school_id"));
    }
}
