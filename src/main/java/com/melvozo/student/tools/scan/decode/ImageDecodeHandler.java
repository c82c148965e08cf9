/*
 * Decodes one album picture on a thread of its own. The constructor starts a fresh HandlerThread
 * and binds this handler to it. The DECODE_IMAGE message runs decodeBitmap on that thread, and the
 * result is posted to the main thread for ScanActivity. After the first such message the looper
 * quits, so each instance serves one picture.
 */
package com.melvozo.student.tools.scan.decode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.google.zxing.RGBLuminanceSource;
import com.melvozo.student.logic.activity.com.ScanActivity;

/**
 * Decodes a picture chosen from the album: message 0x013c carries the Bitmap; the text goes to
 * ScanActivity.handleDecode on the main thread, or a toast says no code was found.
 */
public class ImageDecodeHandler extends Handler {
    public static final int DECODE_IMAGE = 0x013c;

    private final ScanActivity activity;
    private final Handler main = new Handler(Looper.getMainLooper());

    public ImageDecodeHandler(ScanActivity activity) {
        super(startThread());
        this.activity = activity;
    }

    private static Looper startThread() {
        HandlerThread thread = new HandlerThread("scan-image");
        thread.start();
        return thread.getLooper();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == DECODE_IMAGE) {
            decode((Bitmap) msg.obj);
            // Ends the private thread after this one picture, so later messages to this handler
            // are not handled.
            getLooper().quit();
        }
    }

    public Handler getHandler() {
        return this;
    }

    /** The text of the code in the bitmap, or null. */
    public static String decodeBitmap(Bitmap bitmap, int mode) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // Reads every pixel as an ARGB int; a picture of w*h pixels needs that many ints in
        // memory.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        String text = Decoder.decode(new RGBLuminanceSource(w, h, pixels), mode);
        // A QR-mode search that finds nothing tries the 1D formats as well, so album pictures of
        // either kind are read. Barcode mode does not fall back to QR.
        if (text == null && mode != Decoder.MODE_BARCODE) {
            text = Decoder.decode(new RGBLuminanceSource(w, h, pixels), Decoder.MODE_BARCODE);
        }
        return text;
    }

    private void decode(Bitmap bitmap) {
        final String text = decodeBitmap(bitmap, activity.getDataMode());
        // The toast and handleDecode touch the UI, so they are posted to the main looper.
        main.post(new Runnable() {
            @Override
            public void run() {
                if (text != null) {
                    activity.handleDecode(text, null);
                } else {
                    Toast.makeText(activity, "未发现二维码/条形码", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
