package com.melvozo.student.legacyhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.melvozo.student.TestSupport;
import com.melvozo.student.common.ui.dialog.DialogWhichSchool;
import com.melvozo.student.logic.activity.com.ShakeActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** J052: shaking the phone asks the server for a school and shows it; its button opens the school. */
@RunWith(RobolectricTestRunner.class)
public class J052ShakeTest extends LegacyHomeTestBase {

    private static void accelerate(SensorManager sensors, float v) {
        SensorEvent e = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                new float[]{v, v, v}).build();
        shadowOf(sensors).sendSensorEventToListeners(e);
    }

    private static void shake(SensorManager sensors) throws InterruptedException {
        accelerate(sensors, 0f);
        Thread.sleep(90);
        accelerate(sensors, 40f);
    }

    @Test
    public void shakeShowsASchoolWhichOpensItsDetail() throws Exception {
        loginSeedUser();
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ShakeActivity shakeScreen = Robolectric.buildActivity(ShakeActivity.class,
                new Intent(app(), ShakeActivity.class)).setup().get();

        shake(sensors);
        assertTrue(TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogWhichSchool
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        DialogWhichSchool dialog = (DialogWhichSchool) ShadowDialog.getLatestDialog();
        assertEquals("北京大学", dialog.schoolName.getText().toString());

        clicksEnabled();
        dialog.btnSchoolGz.performClick();
        Intent detail = waitStarted(shakeScreen, SchoolDetailActivity.class);
        assertNotNull(detail);
        assertEquals("1001", detail.getStringExtra("school_id"));
    }
}
