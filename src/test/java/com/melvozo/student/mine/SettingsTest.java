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
import com.melvozo.student.main.mine.ui.MineSettingActivity;
import com.melvozo.student.web.CommonWebActivity;
import com.melvozo.student.widget.update.UpdateDialogFragment;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/** J030: settings — cache size and clearing, version check, about us. */
public class SettingsTest extends MineTestBase {

    @Test
    public void clearCacheCheckVersionAndAbout() throws Exception {
        MineSettingActivity a = start(MineSettingActivity.class, null);
        File cached = new File(a.getCacheDir(), "img/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        a = start(MineSettingActivity.class, null);
        assertEquals("300.00KB", text(a.getWindow().getDecorView(), R.id.tvCacheSize));

        click(a, R.id.llClearCache);
        MineSettingActivity settings = a;
        assertTrue(waitFor(() -> "0MB".equals(text(settings.getWindow().getDecorView(), R.id.tvCacheSize))));
        assertEquals("清除完成", lastToast());
        assertFalse(cached.exists());

        click(a, R.id.llCheckVersion);
        assertTrue(waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.TAG) != null));
        Fragment dialog = settings.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.TAG);
        assertTrue(containsText(dialog.getView(), "是否升级到1.1.0版本？"));

        click(a, R.id.llAboutUs);
        Intent about = shadowOf(a).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("title"));
    }

    private static boolean containsText(android.view.View v, String s) {
        if (v instanceof TextView && s.equals(String.valueOf(((TextView) v).getText()))) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (containsText(g.getChildAt(i), s)) return true;
        }
        return false;
    }
}
