/*
 * Turns accelerometer readings into onShake calls. Each reading that comes at least 70 ms after
 * the previous accepted one is compared with it, and a large enough change per millisecond fires
 * the listener. The constructor registers through start; stop unregisters and start registers
 * again.
 */
package com.melvozo.student.tools.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tells of a shake from the accelerometer: a change of speed over SPEED_SHRESHOLD between two
 * readings at least UPTATE_INTERVAL_TIME ms apart. Starts listening when made; stop()/start()
 * pause and resume it.
 */
public class ShakeListener implements SensorEventListener {
    private static final int SPEED_SHRESHOLD = 3000;
    private static final int UPTATE_INTERVAL_TIME = 70;

    private final SensorManager sensorManager;
    private Sensor sensor;
    private OnShakeListener onShakeListener;
    private float lastX, lastY, lastZ;
    private long lastUpdateTime;

    public interface OnShakeListener {
        void onShake();
    }

    public ShakeListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        start();
    }

    public void start() {
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void stop() {
        if (sensorManager != null) sensorManager.unregisterListener(this);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        long interval = now - lastUpdateTime;
        // Readings closer than 70 ms apart are ignored without updating the stored values, so the
        // next comparison spans the whole gap.
        if (interval < UPTATE_INTERVAL_TIME) return;
        lastUpdateTime = now;
        float x = event.values[0], y = event.values[1], z = event.values[2];
        float dx = x - lastX, dy = y - lastY, dz = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        // Gives the change of the acceleration vector per ms, scaled by 10000. Example: a change
        // of 21 over 70 ms gives 21 / 70 * 10000 = 3000, just enough to fire. On the first reading
        // lastUpdateTime is 0, so the interval is huge and the result is near zero.
        double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / interval * 10000;
        if (speed >= SPEED_SHRESHOLD && onShakeListener != null) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
