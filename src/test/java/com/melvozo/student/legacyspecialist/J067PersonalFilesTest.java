package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.DocBasicActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.PersonalFilesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J067: the personal files of a 1-to-1 order show each section's state; the basic data saved completes its section
 *  and is there again when the section is reopened. */
@RunWith(RobolectricTestRunner.class)
public class J067PersonalFilesTest extends SpecialistTestBase {

    @Test
    public void basicSectionIsSavedAndRefilled() {
        Intent start = new Intent(app(), PersonalFilesActivity.class).putExtra("order_id", "702");
        DocBasicActivity doc = Robolectric.buildActivity(DocBasicActivity.class, openBasic(start, "（未完成）")).setup().get();
        assertEquals("王小明", text(doc, R.id.edit1));
        type(doc, R.id.edit2, "987654321");
        type(doc, R.id.edit3, "工程师");
        type(doc, R.id.edit4, "教师");
        type(doc, R.id.edit7, "浙江大学");
        click(doc.findViewById(R.id.text2));
        assertTrue(waitToast("保存成功"));

        DocBasicActivity again = Robolectric.buildActivity(DocBasicActivity.class, openBasic(start, "（完成）")).setup().get();
        assertEquals("987654321", text(again, R.id.edit2));
        assertEquals("工程师", text(again, R.id.edit3));
        assertEquals("浙江大学", text(again, R.id.edit7));
    }

    /** Opens the files, waits for the basic section's state and taps it: the basic data screen's intent. */
    private static Intent openBasic(Intent start, String state) {
        PersonalFilesActivity files = Robolectric.buildActivity(PersonalFilesActivity.class, start).setup().get();
        assertTrue(TestSupport.waitUntil(() -> state.equals(text(files, R.id.status1)), 5000));
        click(files.findViewById(R.id.relativeLayout1));
        Intent basic = waitStarted(files, DocBasicActivity.class);
        assertNotNull(basic);
        assertEquals("702", basic.getStringExtra("order_id"));
        return basic;
    }
}
