package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.model.Evaluate;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.AskSpecialistFragment.OneToOneEvaluateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J066: an expert is rated with labels; an empty rating asks for confirmation first. */
@RunWith(RobolectricTestRunner.class)
public class J066EvaluateExpertTest extends SpecialistTestBase {

    private static OneToOneEvaluateActivity open() {
        return Robolectric.buildActivity(OneToOneEvaluateActivity.class,
                new Intent(app(), OneToOneEvaluateActivity.class).putExtra("Evaluate", new Evaluate("401", "501", "701"))).setup().get();
    }

    @Test
    public void labelsAreSubmitted() {
        OneToOneEvaluateActivity a = open();
        assertTrue(shows(a, "解答清楚"));
        clickText(a, "解答清楚");
        clickText(a, "专业");
        click(a.findViewById(R.id.text1));
        assertTrue(waitToast("评价成功"));
        assertTrue(TestSupport.waitUntil(a::isFinishing, 5000));
    }

    @Test
    public void emptyRatingAsksFirst() {
        OneToOneEvaluateActivity a = open();
        assertTrue(shows(a, "解答清楚"));
        click(a.findViewById(R.id.text1));
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }
}
