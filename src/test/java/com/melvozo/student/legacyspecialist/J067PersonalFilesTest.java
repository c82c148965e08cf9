package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.DocBodyActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.PersonalFilesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J067: the personal files of a 1-to-1 order show each section's state; saving the body data completes it. */
@RunWith(RobolectricTestRunner.class)
public class J067PersonalFilesTest extends SpecialistTestBase {

    @Test
    public void bodySectionIsCompleted() {
        Intent start = new Intent(app(), PersonalFilesActivity.class).putExtra("order_id", "702");
        PersonalFilesActivity files = Robolectric.buildActivity(PersonalFilesActivity.class, start).setup().get();
        assertTrue(TestSupport.waitUntil(() -> "（未完成）".equals(text(files, R.id.status2)), 5000));
        click(files.findViewById(R.id.relativeLayout2));
        Intent body = waitStarted(files, DocBodyActivity.class);
        assertNotNull(body);
        assertEquals("702", body.getStringExtra("order_id"));

        DocBodyActivity doc = Robolectric.buildActivity(DocBodyActivity.class, body).setup().get();
        type(doc, R.id.edit1, "175");
        click(doc.findViewById(R.id.text2));
        assertTrue(waitToast("保存成功"));

        PersonalFilesActivity again = Robolectric.buildActivity(PersonalFilesActivity.class, start).setup().get();
        assertTrue(TestSupport.waitUntil(() -> "（完成）".equals(text(again, R.id.status2)), 5000));
        assertEquals("（未完成）", text(again, R.id.status1));
    }
}
