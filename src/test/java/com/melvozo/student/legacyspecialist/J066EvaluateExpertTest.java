package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.model.Evaluate;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.AskSpecialistFragment.OneToOneEvaluateActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.SpecialistSummaryActivity;
import com.melvozo.student.logic.activity.user.MyOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J066: an expert is rated with stars and labels after a 1-to-1 order; the expert's services then show the rating and
 *  the order its stars. An empty rating asks for confirmation first. */
@RunWith(RobolectricTestRunner.class)
public class J066EvaluateExpertTest extends SpecialistTestBase {

    /** The rating of 王静's (502) online order 702. */
    private static OneToOneEvaluateActivity open() {
        return Robolectric.buildActivity(OneToOneEvaluateActivity.class,
                new Intent(app(), OneToOneEvaluateActivity.class).putExtra("Evaluate", new Evaluate("502", "702", null))).setup().get();
    }

    @Test
    public void ratingShowsOnTheExpertAndTheOrder() {
        OneToOneEvaluateActivity a = open();
        assertTrue(shows(a, "解答清楚"));
        assertEquals("王静", text(a, R.id.teacher_name));
        clickText(a, "解答清楚");
        // a chosen label is drawn apart from one not chosen
        assertNotEquals(colour(a, "解答清楚"), colour(a, "耐心细致"));
        clickText(a, "专业");
        View stars = a.findViewById(R.id.rb);
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, Math.max(1, stars.getWidth()) * 0.7f, 1, 0)); // the 4th star
        click(a.findViewById(R.id.text1));
        assertTrue(waitToast("评价成功"));
        assertTrue(TestSupport.waitUntil(a::isFinishing, 5000));

        // her services show one rating of 4 stars
        SpecialistSummaryActivity summary = Robolectric.buildActivity(SpecialistSummaryActivity.class,
                new Intent(app(), SpecialistSummaryActivity.class).putExtra("expert_id", "502")).setup().get();
        assertTrue(shows(summary, "共有1人给Ta打分"));
        // the order is done, with its stars
        MyOrderDetailActivity order = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent(app(), MyOrderDetailActivity.class).putExtra("order_id", "702")).setup().get();
        assertTrue(shows(order, "4.0分"));
        assertEquals(View.VISIBLE, order.findViewById(R.id.linear3).getVisibility());
    }

    /** The colour a label's background draws in its present state. */
    private static int colour(OneToOneEvaluateActivity a, String label) {
        return ((GradientDrawable) viewWithText(a.getWindow().getDecorView(), label).getBackground().getCurrent()).getColor().getDefaultColor();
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
