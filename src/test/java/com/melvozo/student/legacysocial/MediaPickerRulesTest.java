/*
 * Checks the photo and video pickers against a fake media store. Pictures is registered under the
 * media store's authority, so both screens list its twelve photos or two videos. Each test opens a
 * screen, taps cells built from the grid's adapter and reads the header count, the toasts and the
 * result the screen finishes with.
 */
package com.melvozo.student.legacysocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.model.FileInfo;
import com.melvozo.student.logic.activity.social.ChoicePhotoActivity;
import com.melvozo.student.logic.activity.social.ChoiceVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * J085's pickers: at most nine photos, the chosen ones (earlier picks included) go back; a video
 * over 10 MB is refused, a smaller one goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerRulesTest extends LegacySocialTestBase {

    /** The device's pictures: the media provider a phone has, with twelve photos. */
    public static class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes its columns from the screen's own projection. MatrixCursor.addRow
            // throws unless a row has exactly one value per column, so the screen must ask for
            // three columns, filled here in order with a number, a path and a size in bytes.
            MatrixCursor c = new MatrixCursor(projection);
            // Only a URI path containing video gets the videos, and any other URI gets the photos.
            // The big file is added first, so grid position 0 is the 12 MB one over the limit.
            if (uri.getPath().contains("video")) {
                c.addRow(new Object[]{31, "/sdcard/DCIM/big.mp4", 12L * 1024 * 1024});
                c.addRow(new Object[]{30, "/sdcard/DCIM/small.mp4", 3L * 1024 * 1024});
                return c;
            }
            // Counting down puts p12 in row 0 and p1 last, and each size is 100000 bytes times the
            // number, 1200000 for p12.
            for (int i = 12; i >= 1; i--) {
                c.addRow(new Object[]{i, "/sdcard/DCIM/p" + i + ".jpg", 100000L * i});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Builds a new cell from the adapter instead of one the grid laid out, so a click on it
     * reaches only listeners the adapter sets on the cell itself.
     */
    static View cell(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void tenthPhotoIsRefused() {
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        ArrayList<String> already = new ArrayList<>();
        // Picks p1 to p8 beforehand, so the header starts at 8 of 9 and one more tap fills the
        // limit.
        for (int i = 1; i <= 8; i++) already.add("/sdcard/DCIM/p" + i + ".jpg");
        ChoicePhotoActivity a = open(ChoicePhotoActivity.class, new Intent().putStringArrayListExtra("photo_already_choice", already));
        GridView grid = a.findViewById(R.id.gridView);
        assertEquals(12, grid.getAdapter().getCount());
        assertEquals("(8/9)提交", text(a.getWindow().getDecorView(), R.id.headbar_right_text));

        // newest first: position 0 is p12, position 1 is p11
        cell(grid, 0).performClick();
        assertEquals("(9/9)提交", text(a.getWindow().getDecorView(), R.id.headbar_right_text));
        // With 9 of 9 chosen, tapping p11 shows the limit toast and leaves the count unchanged.
        cell(grid, 1).performClick();
        assertTrue(waitToast("最多可选择9张图"));
        assertEquals("(9/9)提交", text(a.getWindow().getDecorView(), R.id.headbar_right_text));

        // the count is the submit button's own word (no second 确定 beside it)
        android.view.ViewGroup submit = a.findViewById(R.id.headbar_right_btn_container);
        assertEquals(1, submit.getChildCount());
        assertSame(a.findViewById(R.id.headbar_right_text), submit.getChildAt(0));
        // click sets the shared debounce flag back to enabled first, so this tap is not swallowed
        // after the earlier ones.
        click(submit);
        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The eight earlier picks plus p12 make nine, and p11, which was refused, is absent.
        ArrayList<String> chosen = result.getStringArrayListExtra("photo_choice_result");
        assertEquals(9, chosen.size());
        assertTrue(chosen.contains("/sdcard/DCIM/p12.jpg"));
        assertTrue(!chosen.contains("/sdcard/DCIM/p11.jpg"));
        TestSupport.pass(100);
    }

    @Test
    public void videoOverTenMegabytesIsRefused() {
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        ChoiceVideoActivity a = open(ChoiceVideoActivity.class, null);
        GridView grid = a.findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        // The 12 MB video is refused and the screen stays open, then the 3 MB one finishes it with
        // its path in the result.
        cell(grid, 0).performClick();
        assertTrue(waitToast("选择文件过大，只支持10M以内文件上传"));
        assertTrue(!a.isFinishing());
        cell(grid, 1).performClick();
        assertTrue(a.isFinishing());
        FileInfo chosen = shadowOf(a).getResultIntent().getParcelableExtra("FileInfo");
        assertEquals("/sdcard/DCIM/small.mp4", chosen.getFileName());
        TestSupport.pass(100);
    }
}
