/*
 * Walks the abroad major library as a student would, feeding each screen the intent the previous
 * screen started. The library lists categories and a tapped category starts the majors screen with
 * a code extra. A tapped major starts the schools screen with major_type and num extras. The
 * asserted extras are therefore what drive the next screen. A second test holds the schools
 * request until the screen is destroyed, and passes only if the network then goes idle within five
 * seconds.
 */
package com.melvozo.student.legacyabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.abroad.AbroadMajorActivity;
import com.melvozo.student.logic.activity.abroad.MajorSchoolKuActivity;
import com.melvozo.student.logic.activity.abroad.MajorWarehouseActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** J106: the abroad major library: a category, its majors, then the schools of one major by degree. */
@RunWith(RobolectricTestRunner.class)
public class J106AbroadMajorLibraryTest extends LegacyAbroadTestBase {

    @Test
    public void categoryMajorSchools() throws Exception {
        loginSeedUser();
        MajorWarehouseActivity library = open(MajorWarehouseActivity.class);
        assertEquals("输入专业名称", ((android.widget.EditText) library.findViewById(R.id.et_search)).getHint().toString());
        AdapterView<?> categories = library.findViewById(R.id.listView);
        // Three category rows are expected. Row 0 must send code 01, so a change in category order
        // breaks both checks together.
        assertEquals(3, rowCount(categories));
        tapRow(categories, 0);
        Intent cat = waitStarted(library, AbroadMajorActivity.class);
        assertEquals("01", cat.getStringExtra("code"));

        // Opened with the captured intent rather than a fresh one, so the title and list come from
        // the code extra the library actually sent.
        AbroadMajorActivity majors = open(AbroadMajorActivity.class, cat);
        assertEquals("商科", text(majors, R.id.headbar_title));
        AdapterView<?> list = majors.findViewById(R.id.listview);
        assertTrue(shows(majors, "金融学"));
        assertEquals(2, rowCount(list));
        tapRow(list, 0);
        // The tapped major must hand on both its major_type and num as strings. The schools screen
        // is then opened with exactly these extras.
        Intent major = waitStarted(majors, MajorSchoolKuActivity.class);
        assertEquals("0101", major.getStringExtra("major_type"));
        assertEquals("2", major.getStringExtra("num"));

        MajorSchoolKuActivity schools = open(MajorSchoolKuActivity.class, major);
        assertTrue(shows(schools, "哈佛大学"));
        assertTrue(shows(schools, "多伦多大学"));
    }

    @Test
    public void schoolsArrivingAfterTheScreenIsLeftAreDropped() throws Exception {
        loginSeedUser();
        // the schools' answers are held until the student has left the screen
        CountDownLatch left = new CountDownLatch(1);
        // Each legacy request waits on the latch for up to five seconds before proceeding, so no
        // answer can arrive while the screen is alive. If the latch never opens, the request still
        // proceeds after the timeout.
        TestSupport.withLegacyInterceptor(chain -> {
            try {
                left.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return chain.proceed(chain.request());
        }, () -> {
            // setup starts the screen and its school request, which is held by the interceptor,
            // then the screen is taken through pause, stop and destroy.
            Robolectric.buildActivity(MajorSchoolKuActivity.class, new Intent(app(), MajorSchoolKuActivity.class)
                    .putExtra("major_type", "0101").putExtra("num", "2")).setup().pause().stop().destroy();
            // Released only after destroy, so the held answers reach a screen that no longer
            // exists.
            left.countDown();
            assertTrue(TestSupport.waitUntilNetworkIdle(5000));
        });
    }
}
