/*
 * Drives the feedback flow from the third tab under Robolectric: tapping the feedback row only
 * records an intent, and the test starts the feedback page from that intent. On that page it
 * checks the camera rationale dialog, confirms it and expects a permission request. It then checks
 * the album rationale and dismisses it. Last, it types content, submits, and expects a
 * confirmation toast and the page closing. Views on this page are found by tag, not by id.
 */
package com.melvozo.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.sdk.android.feedback.impl.FeedbackActivity;
import com.melvozo.student.R;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.main.mine.HomeMineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J029: feedback from the Mine tab, with the app's permission explanations. */
public class FeedbackTest extends MineTestBase {

    @Test
    public void feedbackPageExplainsPermissionsAndSends() {
        MainActivity main = openMain();
        View mine = tab(main, 2, HomeMineFragment.class).getView();
        click(mine, R.id.llFeedback);
        // Robolectric does not start the activity itself, so a null intent here means the row
        // launched nothing.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(open);
        FeedbackActivity page = start(FeedbackActivity.class, open);
        View root = page.getWindow().getDecorView();

        root.findViewWithTag("feedback_camera").performClick();
        // getLatestDialog answers only the most recent dialog, so it is read right after the click
        // that opened it.
        AlertDialog rationale = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("相机权限说明", shadowOf(rationale).getTitle().toString());
        assertEquals("相机权限作用：拍照问题进行反馈", shadowOf(rationale).getMessage().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives work posted by the button time to run before the permission request is looked for.
        com.melvozo.student.TestSupport.pass(50);
        // Checks only that some permission was requested, not which one.
        assertTrue(shadowOf(page).getLastRequestedPermission() != null);

        root.findViewWithTag("feedback_album").performClick();
        AlertDialog album = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("相册权限说明", shadowOf(album).getTitle().toString());
        // No permission check follows the negative button; only the album dialog's title is
        // verified.
        album.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        com.melvozo.student.TestSupport.pass(50);

        ((EditText) root.findViewWithTag("feedback_content")).setText("希望增加专业对比");
        root.findViewWithTag("feedback_submit").performClick();
        // getTextOfLatestToast is read directly, unlike lastToast, which also looks inside the
        // custom toast_msg view.
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }
}
