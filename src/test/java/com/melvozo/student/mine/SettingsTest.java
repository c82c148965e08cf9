/*
 * Drives the settings screen reached from the Mine tab and checks each row against what the app
 * shows or starts. A 300 KB file written into the app's cache directory before the screen opens
 * gives the cache-size row a known lower bound. Clearing must bring the row to 0MB and delete that
 * file. The version row must raise the update dialog fragment, and the about and privacy rows must
 * each start CommonWebActivity with the expected extras.
 */
package com.melvozo.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melvozo.student.R;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.main.mine.ui.MineSettingActivity;
import com.melvozo.student.web.CommonWebActivity;
import com.melvozo.student.widget.update.UpdateDialogFragment;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/** J030: settings from the Mine tab — cache size and clearing, version check (the seed's 1.1.0 is newer than the app's 1.0.0), about us, privacy policy. */
public class SettingsTest extends MineTestBase {

    @Test
    public void clearCacheCheckVersionAndAbout() throws Exception {
        com.melvozo.student.main.ui.MainActivity main = openMain();
        android.view.View mine = tab(main, 2, com.melvozo.student.main.mine.HomeMineFragment.class).getView();
        // The file is written before the settings screen opens, so the size read on opening must
        // already count it; mkdirs creates the img folder, which may not exist yet.
        File cached = new File(main.getCacheDir(), "img/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 300 * 1024 bytes is 307200 bytes, so any size that counts this file is at least 300
            // KB.
            out.write(new byte[300 * 1024]);
        }
        click(mine, R.id.llSetting);
        MineSettingActivity a = follow(main, MineSettingActivity.class);
        String size = text(a.getWindow().getDecorView(), R.id.tvCacheSize);
        // Removing the KB suffix leaves a number that parseDouble can read; a value under 300
        // means the file was not counted.
        assertTrue(size, size.endsWith("KB") && Double.parseDouble(size.replace("KB", "")) >= 300);

        click(a, R.id.llClearCache);
        MineSettingActivity settings = a;
        // The row is polled rather than read once, because the size only turns to 0MB after
        // clearing has finished.
        assertTrue(waitFor(() -> "0MB".equals(text(settings.getWindow().getDecorView(), R.id.tvCacheSize))));
        assertEquals("清除完成", lastToast());
        assertFalse(cached.exists());

        click(a, R.id.llCheckVersion);
        assertTrue(waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.TAG) != null));
        Fragment dialog = settings.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.TAG);
        assertTrue(containsText(dialog.getView(), "是否升级到1.1.0版本？"));

        click(a, R.id.llAboutUs);
        // getNextStartedActivity removes and returns the oldest intent started from a, so the
        // about and privacy intents are read in the order they were started.
        Intent about = shadowOf(a).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("title"));
        com.melvozo.student.TestSupport.pass(500);
        click(a, R.id.llPricy);
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), privacy.getComponent().getClassName());
        // Only part of the url is checked, so the host in front of it can change without failing
        // the test.
        assertTrue(privacy.getStringExtra("url").contains("privacy-policy"));
    }
}
