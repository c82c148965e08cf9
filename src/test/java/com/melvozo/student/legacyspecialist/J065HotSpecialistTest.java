package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;

import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.EvaluateActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.IssueRedactActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.ProblemAuswerDetailActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.SpecialistSummaryActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.ZhuanjiaDatiActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J065: the older specialist pages: profile, answered questions with their dates (watching one is paid for), an answer with its labels,
 *  which is rated (label, praise) and then shows as rated. */
@RunWith(RobolectricTestRunner.class)
public class J065HotSpecialistTest extends SpecialistTestBase {

    @Test
    public void specialistAnswersAndWatchOrder() throws Exception {
        SpecialistSummaryActivity summary = Robolectric.buildActivity(SpecialistSummaryActivity.class,
                new Intent(app(), SpecialistSummaryActivity.class).putExtra("expert_id", "502")).setup().get();
        assertTrue(shows(summary, "王静"));
        // her two answered questions are the hot answers; 更多 opens all her answers
        assertTrue(shows(summary, "自主招生需要准备哪些材料？"));
        assertTrue(shows(summary, "3元围观"));
        click(summary.findViewById(R.id.tv_more));
        Intent more = waitStarted(summary, ZhuanjiaDatiActivity.class);
        assertEquals("502", more.getStringExtra("expert_id"));
        ZhuanjiaDatiActivity answers = Robolectric.buildActivity(ZhuanjiaDatiActivity.class, more).setup().get();
        assertTrue(shows(answers, "自主招生需要准备哪些材料？"));
        // asked on 2026-01-02 (seed create_time in ms): shown as that day
        assertTrue(shows(answers, new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(1767312000000L))));
        // someone else's question: watching its answer costs its look price
        clickText(answers, "1元围观");
        Intent pay = waitStarted(answers, PaymentActivity.class);
        assertNotNull(pay);
        PayGoods goods = pay.getParcelableExtra("PayGoods");
        assertEquals("EXPERT_WATCH_O", goods.getGoodsId());
        assertTrue(post("api/my_order", "type=2&account_id=9101&page=1&rows=10").contains("\"id\":" + goods.getGoodsName()));

        ProblemAuswerDetailActivity detail = Robolectric.buildActivity(ProblemAuswerDetailActivity.class,
                new Intent(app(), ProblemAuswerDetailActivity.class).putExtra("expert_problem_id", "301")).setup().get();
        assertTrue(shows(detail, "按往年位次，可以重点关注几所理工类985院校的优势专业。"));
        assertTrue(shows(detail, "解答清楚"));
        assertEquals("5", text(detail, R.id.text8));

        // rating the answer: a label and a praise; reopened, it is rated (no 评价) and counts the praise
        click(detail.findViewById(R.id.text9));
        Intent rate = waitStarted(detail, EvaluateActivity.class);
        assertNotNull(rate);
        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class, rate).setup().get();
        assertTrue(shows(evaluate, "耐心细致"));
        clickText(evaluate, "耐心细致");
        ((CheckBox) evaluate.findViewById(R.id.check_text1)).setChecked(true);
        click(evaluate.findViewById(R.id.text1));
        assertTrue(waitToast("评价成功"));
        ProblemAuswerDetailActivity again = Robolectric.buildActivity(ProblemAuswerDetailActivity.class,
                new Intent(app(), ProblemAuswerDetailActivity.class).putExtra("expert_problem_id", "301")).setup().get();
        assertTrue(TestSupport.waitUntil(() -> "6".equals(text(again, R.id.text8)), 5000));
        assertEquals(View.GONE, again.findViewById(R.id.text9).getVisibility());
    }

    @Test
    public void payToAskBeforeTheProfileLoadsAsksAtTheListedPrice() {
        // the list row hands on the price it showed; the tap comes before the profile is in
        org.robolectric.android.controller.ActivityController<SpecialistSummaryActivity> screen = Robolectric.buildActivity(SpecialistSummaryActivity.class,
                new Intent(app(), SpecialistSummaryActivity.class).putExtra("expert_id", "502").putExtra("buy_num", "9")).create();
        SpecialistSummaryActivity summary = screen.get();
        click(summary.findViewById(R.id.tv_present));
        Intent ask = waitStarted(summary, IssueRedactActivity.class);
        assertEquals("502", ask.getStringExtra("expert_id"));
        assertEquals("9", ask.getStringExtra("buy_num"));
        // the profile comes in at the same price
        screen.start().resume().visible();
        assertTrue(shows(summary, "支付9元向Ta提问"));
    }
}
