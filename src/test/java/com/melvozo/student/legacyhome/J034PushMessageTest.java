/*
 * Opens HomeActivity with a launchBundle extra, as a push notice would, and checks where each
 * msg_type leads. Type 2 starts AboutWeActivity with the message text, and type 3 starts
 * NoticeDetailActivity with the notice id. Type 1 shows a DialogThreeBtn with the description, and
 * its right button closes it.
 */
package com.melvozo.student.legacyhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.dialog.DialogThreeBtn;
import com.melvozo.student.logic.activity.HomeActivity;
import com.melvozo.student.logic.activity.user.AboutWeActivity;
import com.melvozo.student.logic.activity.web.NoticeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J034: HomeActivity opened from a push notice (launchBundle) shows the notice by its msg_type. */
@RunWith(RobolectricTestRunner.class)
public class J034PushMessageTest extends LegacyHomeTestBase {

    /**
     * The notice's bundle is nested as a single extra under launchBundle instead of being spread
     * over the intent. setup then runs create, start and resume with it.
     */
    private static HomeActivity open(Bundle bundle) {
        Intent intent = new Intent(app(), HomeActivity.class);
        intent.putExtra("launchBundle", bundle);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void messageNoticeOpensTheMessagePage() {
        Bundle b = new Bundle();
        b.putInt("msg_type", 2);
        b.putString("title", "系统消息");
        b.putString("msg_content", "志愿填报讲座本周六开讲");
        Intent started = waitStarted(open(b), AboutWeActivity.class);
        assertNotNull(started);
        assertEquals("志愿填报讲座本周六开讲", started.getStringExtra("msg_content"));
    }

    @Test
    public void noticeDetailAndDialogNotices() {
        Bundle b = new Bundle();
        b.putInt("msg_type", 3);
        b.putInt("type", 1);
        b.putInt("id", 7);
        Intent started = waitStarted(open(b), NoticeDetailActivity.class);
        assertNotNull(started);
        // The id is read back as an int with a default of 0, so a missing or wrongly typed extra
        // fails against 7.
        assertEquals(7, started.getIntExtra("id", 0));

        Bundle d = new Bundle();
        d.putInt("msg_type", 1);
        d.putString("title", "提醒");
        d.putString("msg_describe", "高考倒计时");
        open(d);
        // the notice's dialog (an update prompt of the version check may come up over it)
        android.app.Dialog shown = null;
        // The last DialogThreeBtn among all shown dialogs is taken instead of the latest dialog,
        // because an update prompt may have been shown after it.
        for (android.app.Dialog x : ShadowDialog.getShownDialogs()) if (x instanceof DialogThreeBtn) shown = x;
        assertTrue(shown != null && shown.isShowing());
        assertEquals("高考倒计时", ((android.widget.TextView) shown.findViewById(R.id.message)).getText().toString());
        android.widget.TextView close = shown.findViewById(R.id.right_btn);
        assertEquals("我知道了", close.getText().toString());
        // The right button, labelled as the close action, must dismiss the notice's dialog when
        // clicked.
        close.performClick();
        assertFalse(shown.isShowing());
    }
}
