/*
 * Runs a loop between two threads. The camera's one-shot callback sends a preview frame to
 * decodeHandler as DECODE. decodeFrame rotates and crops it, then posts SUCCEEDED or FAILED back
 * to this main-thread handler, and FAILED asks the camera for another frame. The loop starts in
 * the constructor and ends on the first success or on quitSynchronously. Both of those clear
 * running, so no stale message restarts it.
 */
package com.melvozo.student.tools.scan.decode;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.melvozo.student.logic.activity.com.ScanActivity;
import com.melvozo.student.tools.scan.CameraManager;

/**
 * Runs the live scan: asks the camera for a preview frame, decodes the screen's crop area of it on
 * a decode thread, and either hands the text to ScanActivity.handleDecode (on the main thread) or
 * asks for the next frame.
 */
public class ScanHandler extends Handler {
    static final int DECODE = 1;
    static final int SUCCEEDED = 2;
    static final int FAILED = 3;

    private final ScanActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    /**
     * Read on both threads: the decode thread checks it before decoding, and the main thread
     * checks it before acting on a result.
     */
    private boolean running = true;

    public ScanHandler(ScanActivity activity, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new HandlerThread("scan-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE && running) decodeFrame((byte[]) msg.obj, msg.arg1, msg.arg2);
            }
        };
        cameraManager.startPreview();
        cameraManager.requestPreviewFrame(decodeHandler, DECODE);
    }

    private void decodeFrame(byte[] data, int width, int height) {
        // the preview is landscape, the screen portrait: turn the frame before cropping
        byte[] rotated = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rotates the Y plane 90° clockwise: frame pixel (x, y) lands at row x, column
                // height-1-y. For a 640x480 frame, (0, 0) goes to index 479 of the 480-wide
                // result. Only the first width*height bytes are copied; the chroma part of rotated
                // stays zero, and the luminance source reads only the Y plane.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // After the turn the frame is height wide and width tall.
        int w = height, h = width;
        Rect crop = activity.getCropRect();
        String text = null;
        try {
            // A missing or empty crop rect means the whole frame is searched.
            PlanarYUVLuminanceSource source = crop == null || crop.width() <= 0 || crop.height() <= 0
                    ? new PlanarYUVLuminanceSource(rotated, w, h, 0, 0, w, h, false)
                    : new PlanarYUVLuminanceSource(rotated, w, h, crop.left, crop.top, crop.width(), crop.height(), false);
            text = Decoder.decode(source, activity.getDataMode());
        } catch (IllegalArgumentException e) {
            text = null; // crop area outside the frame
        }
        if (text != null) {
            obtainMessage(SUCCEEDED, text).sendToTarget();
        } else {
            obtainMessage(FAILED).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (!running) return;
        if (msg.what == SUCCEEDED) {
            // Cleared before handleDecode, so a second SUCCEEDED already in the queue is ignored
            // and no further frame is requested.
            running = false;
            activity.handleDecode((String) msg.obj, null);
        } else if (msg.what == FAILED) {
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    public void quitSynchronously() {
        running = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            // Waits at most half a second for the decode thread to finish its current frame.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Drops results already posted to this handler, so none reach the activity after quitting.
        removeMessages(SUCCEEDED);
        removeMessages(FAILED);
    }
}
