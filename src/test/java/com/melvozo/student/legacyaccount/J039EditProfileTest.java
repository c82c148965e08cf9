/*
 * Covers the legacy settings screen. The subject row opens a dialog whose radio choice is saved at
 * once to the local user and to the server, and logout clears the stored user and opens the
 * welcome screen. Two avatar paths are also checked, album and camera. In each, the test answers
 * every intent the screen starts through ShadowActivity.receiveResult, as the album, camera or
 * cropper, and writes the cropped JPEG itself at the output path the screen asked for. The upload
 * is then checked through its toast, the user's picture path and the header image.
 */
package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.WelcomeActivity;
import com.melvozo.student.logic.activity.user.SettingActivity;
import com.melvozo.student.tools.helper.UserManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J039: the legacy basic profile (sex shown, subject edit) and logout. */
@RunWith(RobolectricTestRunner.class)
public class J039EditProfileTest extends LegacyAccountTestBase {

    /**
     * Checks the subject and sex shown, changes the subject, then logs out.
     */
    @Test
    public void subjectIsChangedAndLogoutReturnsToWelcome() throws Exception {
        loginSeedUser();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app(), SettingActivity.class)).setup().get();
        // the 科目 row a user taps shows the subject
        assertEquals("理科", ((android.widget.TextView) s.findViewById(R.id.ly_km).findViewById(R.id.txt_right_km)).getText().toString());
        assertEquals("男", text(s, R.id.tv_sex));

        click(s, R.id.ly_km);
        // ShadowDialog.getLatestDialog returns the dialog shown most recently, which is the
        // subject chooser opened by the click above.
        Dialog kemu = ShadowDialog.getLatestDialog();
        assertNotNull(kemu);
        // Tapping the 文科 radio button saves the choice with no confirm button pressed. The
        // screen's text is then polled, since the save goes through the network.
        kemu.findViewById(R.id.rb_wenke).performClick();
        assertTrue(TestSupport.waitUntil(() -> "文科".equals(text(s, R.id.txt_right_km)), 5000));
        // The locally stored user carries the new subject as well as the screen.
        assertEquals("文科", UserManager.getUser().getSubject());
        // the server keeps the subject's name with its code: the profile and the next auto-login say 文科
        assertEquals("文科", new JSONObject(post("api/user_info", "account_id=9101")).getJSONObject("data").getString("subject"));
        assertEquals("文科", new JSONObject(post("api/auto_login", "account_id=9101")).getJSONObject("data").getString("subject"));

        // Logout must both open WelcomeActivity and leave UserManager with no user.
        click(s, R.id.ly_exit);
        assertNotNull(waitStarted(s, WelcomeActivity.class));
        assertNull(UserManager.getUser());
    }

    /**
     * Logs in with a second account, not the seed user. The uploaded path is later read back under
     * account_id=2.
     */
    @Test
    public void aPhotoFromTheAlbumBecomesTheAvatar() throws Exception {
        TestSupport.loginLegacyUser(base, "13900139000", "abc123");
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app(), SettingActivity.class)).setup().get();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED); // a phone with storage
        click(s, R.id.ly_avator);
        // The avatar sheet's buttons are the children of the first view in the dialog's content.
        // Child 0 is 本地照片 and child 1 is 拍照, as takePhoto checks.
        android.view.ViewGroup sheet = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("本地照片", ((android.widget.TextView) sheet.getChildAt(0)).getText().toString());
        sheet.getChildAt(0).performClick();
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(s);
        // getNextStartedActivity takes the next recorded start, which must be the album's
        // ACTION_PICK.
        Intent pick = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers as the album with a content Uri. The screen then starts the cropper, whose
        // intent is taken next.
        screen.receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/external/images/media/7")));
        // the cropper writes the square picture where the screen asked; the screen sends it
        Intent crop = screen.getNextStartedActivity();
        // The cropper's output is the file named in EXTRA_OUTPUT. The test writes a real 300x300
        // JPEG there, because the screen uploads that file and the result comes back with null
        // data.
        android.net.Uri out = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.FileOutputStream f = new java.io.FileOutputStream(out.getPath())) {
            android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, f);
        }
        screen.receiveResult(crop, android.app.Activity.RESULT_OK, null);
        assertTrue(waitToast("上传成功"));
        String avatar = UserManager.getUser().getPicRealPath();
        // The stored picture path must start with the test server's base followed by "upload/".
        // The assert message shows the actual path if it does not.
        assertTrue(avatar, avatar.startsWith(base + "upload/"));
        // The server profile holds the same path as the local user.
        assertEquals(avatar, new JSONObject(post("api/user_info", "account_id=2")).getJSONObject("data").getString("picRealPath"));
    }

    /**
     * Covers the camera path, first cancelled and then completed.
     */
    @Test
    public void aPhotoTakenBecomesTheAvatarAndStaysShown() throws Exception {
        TestSupport.loginLegacyUser(base, "13900139000", "abc123");
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app(), SettingActivity.class)).setup().get();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(s);
        // the student backs out of the camera: nothing is cropped
        screen.receiveResult(takePhoto(s), android.app.Activity.RESULT_CANCELED, null);
        // A cancelled capture must start no cropper, so no started activity is recorded.
        assertNull(screen.getNextStartedActivity());
        // a photo taken is cropped and sent, and the header shows it
        screen.receiveResult(takePhoto(s), android.app.Activity.RESULT_OK, null);
        Intent crop = screen.getNextStartedActivity();
        android.net.Uri out = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.FileOutputStream f = new java.io.FileOutputStream(out.getPath())) {
            android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, f);
        }
        screen.receiveResult(crop, android.app.Activity.RESULT_OK, null);
        assertTrue(waitToast("上传成功"));
        android.widget.ImageView header = s.findViewById(R.id.user_header_img);
        // The header ends up with a BitmapDrawable holding a bitmap, so the new avatar is drawn
        // and not just uploaded.
        assertNotNull(((android.graphics.drawable.BitmapDrawable) header.getDrawable()).getBitmap());
    }

    /** 拍照 on the avatar's sheet: the camera it opens. */
    private static Intent takePhoto(SettingActivity s) {
        click(s, R.id.ly_avator);
        android.view.ViewGroup sheet = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the sheet must be 拍照. Its click is expected to start
        // ACTION_IMAGE_CAPTURE, and that intent is returned so the caller can answer it with a
        // result code.
        assertEquals("拍照", ((android.widget.TextView) sheet.getChildAt(1)).getText().toString());
        sheet.getChildAt(1).performClick();
        Intent camera = org.robolectric.Shadows.shadowOf(s).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        return camera;
    }
}
