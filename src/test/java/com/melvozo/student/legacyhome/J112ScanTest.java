/*
 * Tests the scan screen's album path. A QR code is drawn into a PNG temp file, its path is served
 * through a stub content provider, and the pick result is fed back to ScanActivity through
 * Robolectric's shadow, so the decoded text comes back as the activity result. A plain white
 * picture checks the no-code toast instead. A separate test starts from the home screen's mine
 * tab, hands a scan result back to home, and checks that the web page opens. Album.path is static
 * state shared by picture setup and the provider query, so it must be set before the pick result
 * is delivered.
 */
package com.melvozo.student.legacyhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.HomeActivity;
import com.melvozo.student.logic.activity.com.ScanActivity;
import com.melvozo.student.logic.activity.web.GaoKaoSprintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** J112: the scan screen decodes a QR code from a picture picked in the album and hands back its text. */
@RunWith(RobolectricTestRunner.class)
public class J112ScanTest extends LegacyHomeTestBase {

    /** The album: one picture, whose file path the scan screen reads from the DATA column. */
    public static class Album extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. pickFromAlbum sets it
         * for each test.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * The URI, projection and selection are ignored. Every query returns a one-row cursor
         * holding only the DATA column, so any picked URI resolves to the same file.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Insert, delete and update do nothing; the scan screen only queries.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * With null text the picture stays plain white, which gives the no-code case.
     */
    private static File picture(String qrText) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel with opaque white, so the black modules drawn next have
        // full contrast.
        bitmap.eraseColor(0xffffffff);
        if (qrText != null) {
            // The matrix is requested at the bitmap's 300×300 size, so each matrix cell maps one
            // to one onto a pixel in the loop below.
            BitMatrix m = new QRCodeWriter().encode(qrText, BarcodeFormat.QR_CODE, 300, 300);
            for (int y = 0; y < 300; y++)
                for (int x = 0; x < 300; x++)
                    if (m.get(x, y)) bitmap.setPixel(x, y, 0xff000000);
        }
        File f = File.createTempFile("album", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality value has no effect and the modules keep their exact
            // pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static ScanActivity pickFromAlbum(File picture) {
        // The path is set before the provider is registered and the result delivered, because the
        // scan screen queries as soon as it receives the result.
        Album.path = picture.getPath();
        // The authority must match the host of the content URI handed back below, or the query
        // would not reach Album.
        Robolectric.setupContentProvider(Album.class, "legacyhome.album");
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class,
                new Intent(app(), ScanActivity.class)).setup().get();
        // the album button holds its word; back, torch and mode have theirs
        assertEquals("相册", ((android.widget.TextView) ((android.view.ViewGroup) scan.findViewById(R.id.headbar_right_btn_container)).getChildAt(0)).getText().toString());
        assertEquals("返回", text(scan, R.id.headbar_left_btn_container));
        assertEquals("开灯", text(scan, R.id.capture_light_btn));
        assertEquals("条形码", text(scan, R.id.switch_mode_btn));
        click(scan, R.id.headbar_right_btn_container);
        ShadowActivity shadow = shadowOf(scan);
        // The recorded pick request is passed back as is, so receiveResult matches the request
        // code the scan screen used.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://legacyhome.album/images/1")));
        return scan;
    }

    @Test
    public void qrCodeFromTheAlbumIsHandedBack() throws Exception {
        ScanActivity scan = pickFromAlbum(picture("https://example.org/school?id=1001"));
        // The screen finishing is what signals that a decode result has been set.
        assertTrue(TestSupport.waitUntil(scan::isFinishing, 8000));
        ShadowActivity shadow = shadowOf(scan);
        // The success code the scan screen sets. The home-screen test feeds this same code back to
        // HomeActivity.
        assertEquals(0xfffffffe, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertNotNull(result);
        assertEquals("https://example.org/school?id=1001", result.getStringExtra("result"));
    }

    @Test
    public void scanFromTheMineTabOpensTheScannedPage() throws Exception {
        loginSeedUser();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app(), HomeActivity.class)).setup().get();
        click(home, R.id.main_frame_tab_mine);
        click(home, R.id.mine_head_saoyisao);
        ShadowActivity shadow = shadowOf(home);
        // The mine tab's scan button starts ScanActivity for a result. The request is taken here
        // so the reply below matches it.
        Intent scan = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // the scan screen hands back a web address: the page opens in the web screen
        shadow.receiveResult(scan, 0xfffffffe, new Intent().putExtra("result", "https://example.org/page"));
        Intent web = waitStarted(home, GaoKaoSprintActivity.class);
        assertNotNull(web);
        assertEquals("https://example.org/page", web.getStringExtra("url"));
        // The default 0 would fail this check, so the extra must be set to 5.
        assertEquals(5, web.getIntExtra("url_type", 0));
    }

    @Test
    public void pictureWithoutCodeKeepsTheScreenOpen() throws Exception {
        ScanActivity scan = pickFromAlbum(picture(null));
        // The toast shows the screen tried to decode and found nothing.
        assertTrue(waitToast("未发现二维码/条形码"));
        // The screen stays open after a failed decode, so the user can pick another picture.
        assertFalse(scan.isFinishing());
    }
}
