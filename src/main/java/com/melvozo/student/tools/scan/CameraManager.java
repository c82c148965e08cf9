/*
 * Owns the single Camera handle from openDriver until closeDriver. Each synchronized method that
 * touches it does nothing while it is null. openDriver attaches the surface, sets the preview
 * size, turns the display 90° and starts the preview. requestPreviewFrame then sends one frame per
 * call to a handler, tagged with the preview width and height. The previewing flag keeps start and
 * stop from being issued twice.
 */
package com.melvozo.student.tools.scan;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera of the scan screen: opens it on a surface, picks the preview size nearest the
 * screen, starts the preview, hands single preview frames to a handler and switches the torch.
 */
@SuppressWarnings("deprecation")
public class CameraManager {
    private final Context context;
    private Camera camera;
    private Point cameraResolution;
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // A second call reuses the open camera and only rebinds the surface and resets the
        // settings.
        Camera theCamera = camera;
        if (theCamera == null) {
            // Camera.open() opens the first back-facing camera and returns null on a device
            // without one.
            theCamera = Camera.open();
            if (theCamera == null) throw new IOException("no camera");
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        Camera.Parameters parameters = theCamera.getParameters();
        Camera.Size size = bestPreviewSize(parameters);
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            theCamera.setParameters(parameters);
            cameraResolution = new Point(size.width, size.height);
        } else {
            // With no list of supported sizes, the camera's current size is recorded, so frame
            // messages still carry a width and height.
            Camera.Size current = parameters.getPreviewSize();
            cameraResolution = current == null ? null : new Point(current.width, current.height);
        }
        // 90° turns the landscape sensor image upright on a portrait screen; the frames handed out
        // stay unrotated.
        theCamera.setDisplayOrientation(90);
        startPreview();
    }

    /** The supported preview size whose area is closest to the screen's. */
    private Camera.Size bestPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) return null;
        // Only the product w*h is used, so which of the two is called width does not change the
        // choice.
        int w = context.getResources().getDisplayMetrics().heightPixels;
        int h = context.getResources().getDisplayMetrics().widthPixels;
        Camera.Size best = null;
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size s : sizes) {
            // long keeps the products from overflowing int. Example: on a 1080x1920 screen
            // (2073600 pixels), 1920x1080 wins with a difference of 0 over 1280x720.
            long diff = Math.abs((long) s.width * s.height - (long) w * h);
            // Strict < keeps the first of several equally close sizes.
            if (diff < bestDiff) {
                bestDiff = diff;
                best = s;
            }
        }
        return best;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // Stopping first sets previewing back to false, so a later openDriver starts the
            // preview again.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    /** Sends the next preview frame (a YUV byte[]) to the handler as message `what`. */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // The callback fires only once, so the caller must ask again for each frame.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera c) {
                    Point res = cameraResolution;
                    if (handler != null && res != null) {
                        // arg1 and arg2 carry the preview width and height, and obj the raw frame.
                        handler.obtainMessage(what, res.x, res.y, data).sendToTarget();
                    }
                }
            });
        }
    }

    public synchronized void setTorch(boolean on) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }
}
