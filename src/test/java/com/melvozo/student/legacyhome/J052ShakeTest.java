package com.melvozo.student.legacyhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.melvozo.student.R;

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

import java.util.HashSet;
import java.util.Set;

/** J052: each shake draws a school at random from the server and shows it; its button opens that school. */
@RunWith(RobolectricTestRunner.class)
public class J052ShakeTest extends LegacyHomeTestBase {

    private static void accelerate(SensorManager sensors, float v) {
        SensorEvent e = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                new float[]{v, v, v}).build();
        shadowOf(sensors).sendSensorEventToListeners(e);
    }

    /**
     * Shakes as a phone does: a reading every ~20 ms of a back-and-forth about 5 times a second
     * (the sign follows the clock, turning every 100 ms), until a school's dialog shows (10 s at most).
     */
    private static DialogWhichSchool shakeUntilASchoolShows(SensorManager sensors) {
        ShadowDialog.reset();
        assertTrue(TestSupport.waitUntil(() -> {
            if (ShadowDialog.getLatestDialog() instanceof DialogWhichSchool && ShadowDialog.getLatestDialog().isShowing()) return true;
            accelerate(sensors, System.currentTimeMillis() / 100 % 2 == 0 ? 25f : -25f);
            return false;
        }, 10000));
        return (DialogWhichSchool) ShadowDialog.getLatestDialog();
    }

    @Test
    public void shakeDrawsASchoolWhichOpensItsDetail() throws Exception {
        loginSeedUser();
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ShakeActivity shakeScreen = Robolectric.buildActivity(ShakeActivity.class,
                new Intent(app(), ShakeActivity.class)).setup().get();

        // each shake draws a school at random: within a few shakes two different ones come up
        Set<String> drawn = new HashSet<>();
        DialogWhichSchool dialog = null;
        for (int i = 0; i < 12 && drawn.size() < 2; i++) {
            dialog = shakeUntilASchoolShows(sensors); // shaking is detected again 2 s after an answer
            drawn.add(dialog.schoolName.getText().toString());
            if (drawn.size() < 2) {
                dialog.dismiss();
            }
        }
        assertEquals(2, drawn.size());

        String name = dialog.schoolName.getText().toString();
        // the card shows the school's name and note; the badges and area, which nothing fills, stay out of sight
        assertTrue(dialog.schoolRemark.isShown());
        for (View unfilled : new View[]{dialog.schoolArea, dialog.tvIs985, dialog.tvIs211, dialog.tvIsZhiming}) {
            assertFalse(unfilled.isShown());
        }
        clicksEnabled();
        assertEquals("查看详情", dialog.btnSchoolGz.getText().toString());
        dialog.btnSchoolGz.performClick();
        Intent detail = waitStarted(shakeScreen, SchoolDetailActivity.class);
        assertNotNull(detail);
        SchoolDetailActivity school = Robolectric.buildActivity(SchoolDetailActivity.class, detail).setup().get();
        assertTrue(TestSupport.waitUntil(() -> name.equals(((TextView) school.findViewById(R.id.tv_school_name)).getText().toString()), 8000));
    }
}
