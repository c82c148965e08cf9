/*
 * Drives the pre-registration screen end to end as the seeded user, in order: a pull-to-refresh
 * loads the list, the first row and the header tag are checked, then that row's button and its
 * dialog's confirm button sign up. A second instance of the screen is then opened and refreshed.
 * This checks the sign-up state that the server reports rather than the object the first screen
 * changed in place.
 */
package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.PredictionSchoolActivity;
import com.melvozo.student.logic.model.School;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J047: pre-registration schools are listed under the server's banner; 我要报名 stores the sign-up and the row reads 已报名 from then on. */
@RunWith(RobolectricTestRunner.class)
public class J047PreRegistrationTest extends LegacyRecruitTestBase {

    @Test
    public void signUpIsStored() throws Exception {
        loginSeedUser();
        PredictionSchoolActivity a = open(PredictionSchoolActivity.class, null);
        pull(a.findViewById(R.id.prediction_refresh));
        ListView list = a.findViewById(R.id.prediction_listview);
        assertTrue(waitRows(list, 2));
        // The test keeps this item and asserts on it again after the sign-up, so the confirmation
        // has to update this same object rather than a copy.
        School first = (School) rows(list).getItem(0);
        assertEquals("南京大学", first.getSchool_name());
        assertFalse(first.is_reg());
        // the header loads the server's banner picture (the answer's data is its address)
        android.widget.ImageView header = bound(a, "headerImageView");
        assertTrue(TestSupport.waitUntil(() -> header.getTag() != null, 5000));
        // The header's tag is an object whose class the test does not name, so reflection reads
        // its private "model" field to get the address that was loaded.
        java.lang.reflect.Field model = header.getTag().getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(base + "img/prediction_banner1.png", model.get(header.getTag()));

        // Passing a null convertView makes the adapter build a fresh row view, whose button is
        // bound to item 0.
        View row = rows(list).getView(0, null, list);
        click(row.findViewById(R.id.btn_school_gz));
        // The row button opened this dialog; right_btn is its confirm action.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.right_btn));
        // is_reg is read only after the dialog closes, and the test waits up to 5000 ms for that,
        // so the answer has had time to arrive.
        assertTrue(TestSupport.waitUntil(() -> !dialog.isShowing(), 5000));
        assertTrue(first.is_reg());
        assertEquals("报名成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // a fresh load marks the school as signed up
        PredictionSchoolActivity again = open(PredictionSchoolActivity.class, null);
        // The new instance has to be refreshed itself; nothing from the first screen carries over.
        pull(again.findViewById(R.id.prediction_refresh));
        ListView list2 = again.findViewById(R.id.prediction_listview);
        assertTrue(waitRows(list2, 2));
        // The rows can appear before their sign-up state is final, so the test waits on is_reg
        // instead of reading it once.
        assertTrue(TestSupport.waitUntil(() -> ((School) rows(list2).getItem(0)).is_reg(), 5000));
        assertEquals("已报名", ((Button) rows(list2).getView(0, null, list2).findViewById(R.id.btn_school_gz)).getText().toString());
    }
}
