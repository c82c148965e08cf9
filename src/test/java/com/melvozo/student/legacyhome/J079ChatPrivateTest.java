package com.melvozo.student.legacyhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.model.ChatPrivateAttr;
import com.melvozo.student.logic.activity.rong.ChatPrivateActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.web.NoticeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J079: 咨询 on a school notice lists the school's teachers; a teacher's private chat is titled with
 * the teacher and the school, greets once, shows what the student sends, and links to the school.
 */
@RunWith(RobolectricTestRunner.class)
public class J079ChatPrivateTest extends LegacyHomeTestBase {

    @Test
    public void teacherChatShowsTheMessageSentAndOpensTheSchool() throws Exception {
        loginSeedUser();
        // the notice as its push opens it (msg_type 3)
        NoticeDetailActivity notice = Robolectric.buildActivity(NoticeDetailActivity.class,
                new Intent(app(), NoticeDetailActivity.class).putExtra("type", 2).putExtra("id", 2)).setup().get();
        assertTrue(TestSupport.waitUntil(() -> "北京理工大学".equals(text(notice, R.id.school_name)), 5000));
        click(notice, R.id.school_item_consultation);
        assertTrue(TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        GridView teachers = ShadowDialog.getLatestDialog().findViewById(R.id.teacher_gridview);
        assertEquals(2, teachers.getAdapter().getCount());
        teachers.performItemClick(teachers.getAdapter().getView(1, null, teachers), 1, 1);
        Intent open = waitStarted(notice, ChatPrivateActivity.class);
        assertNotNull(open);
        // the chat's target is the teacher's account
        assertEquals("8402", ((ChatPrivateAttr) open.getParcelableExtra("ChatPrivateAttr")).getUserName());

        ChatPrivateActivity chat = Robolectric.buildActivity(ChatPrivateActivity.class, open).setup().get();
        assertEquals("陈老师", text(chat, R.id.teacher_name));
        assertEquals("北京理工大学", text(chat, R.id.school_name));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.headbar_right_text).getVisibility());
        TestSupport.pass(600);
        // the greeting of the teacher, then the student's message
        assertEquals("你好！有什么可以帮助你的吗？\n开放日可以带家长吗？", sendInChat(chat, "开放日可以带家长吗？"));

        // the header's link to the school reads as words
        assertEquals("学校主页", text(chat, R.id.headbar_title));
        click(chat, R.id.headbar_title);
        Intent school = waitStarted(chat, SchoolDetailActivity.class);
        assertNotNull(school);
        assertEquals("101", school.getStringExtra("school_id"));
    }
}
