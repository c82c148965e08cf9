/*
 * Opens the QR code screen for the seed user and waits up to ten seconds for the image view to
 * hold a bitmap. It then checks that the bitmap is 600 by 600 and looks like a QR code and not a
 * blank, by sampling pixels instead of decoding the code.
 */
package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.user.MyQrCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J073: the invite screen's QR code of the app's download page is drawn. */
@RunWith(RobolectricTestRunner.class)
public class J073QrCodeTest extends LegacyAccountTestBase {

    @Test
    public void qrCodeIsShown() throws Exception {
        loginSeedUser();
        MyQrCodeActivity a = Robolectric.buildActivity(MyQrCodeActivity.class,
                new Intent(app(), MyQrCodeActivity.class)).setup().get();
        ImageView code = a.findViewById(R.id.code_pic);
        // The picture is drawn after setup, so the test polls until the drawable is a
        // BitmapDrawable.
        assertTrue(TestSupport.waitUntil(() -> code.getDrawable() instanceof BitmapDrawable, 10000));
        Bitmap b = ((BitmapDrawable) code.getDrawable()).getBitmap();
        assertNotNull(b);
        assertTrue(b.getWidth() == 600 && b.getHeight() == 600);
        // A QR code: its corner finder pattern is dark, the quiet zone light.
        assertTrue(b.getPixel(0, 0) == Color.WHITE);
        int dark = 0;
        // Samples every seventh pixel of row 60, that is x = 0, 7, …, 595, which is 86 samples.
        // More than 5 black ones shows the row crosses dark modules.
        for (int x = 0; x < 600; x += 7) if (b.getPixel(x, 60) == Color.BLACK) dark++;
        assertTrue(dark > 5);
    }
}
