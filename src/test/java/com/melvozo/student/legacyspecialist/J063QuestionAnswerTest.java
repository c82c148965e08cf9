package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.logic.activity.XAskSpecialist.QuestionAnswerDetailActivity;
import com.melvozo.student.logic.activity.XAskSpecialist.SpeciaHomeActivity;
import com.melvozo.student.logic.activity.XAskSpecialist.WeiguanActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** J063: an answered question shows its answer and dates and can be praised, which a reopen shows; a paid one is
 *  watched through an order at its look price. */
@RunWith(RobolectricTestRunner.class)
public class J063QuestionAnswerTest extends SpecialistTestBase {

    private static QuestionAnswerDetailActivity open(String questionId) {
        return Robolectric.buildActivity(QuestionAnswerDetailActivity.class,
                new Intent(app(), QuestionAnswerDetailActivity.class).putExtra("question_id", questionId)).setup().get();
    }

    @Test
    public void answerIsShownAndPraised() throws Exception {
        QuestionAnswerDetailActivity a = open("301");
        assertTrue(shows(a, "按往年位次，可以重点关注几所理工类985院校的优势专业。"));
        // the seed's times (asked 1767225600000, answered 1767312000000 ms) as the screen shows them
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        assertEquals(minutes.format(new Date(1767225600000L)), text(a, R.id.text2));
        assertEquals(minutes.format(new Date(1767312000000L)), text(a, R.id.text5));
        assertEquals("5", text(a, R.id.text7));
        click(a.findViewById(R.id.text7));
        assertTrue(TestSupport.waitUntil(() -> "6".equals(text(a, R.id.text7)), 5000));

        QuestionAnswerDetailActivity again = open("301");
        assertTrue(TestSupport.waitUntil(() -> "6".equals(text(again, R.id.text7)), 5000));
        assertEquals(View.INVISIBLE, again.findViewById(R.id.text9).getVisibility());
        // the praise counts on its expert too (李明远: one answer, now 6 praises)
        SpeciaHomeActivity expert = Robolectric.buildActivity(SpeciaHomeActivity.class,
                new Intent(app(), SpeciaHomeActivity.class).putExtra("expert_id", "501")).setup().get();
        assertTrue(shows(expert, "回答1次　获赞6次"));

        // a question with the upgrade offer (305, 志愿填报, to 505) shows it; a tap on it opens that expert's 1-to-1 service
        com.melvozo.student.logic.activity.XAskSpecialist.QuestionDetailActivity detail = Robolectric.buildActivity(
                com.melvozo.student.logic.activity.XAskSpecialist.QuestionDetailActivity.class,
                new Intent(app(), com.melvozo.student.logic.activity.XAskSpecialist.QuestionDetailActivity.class).putExtra("question_id", "305")).setup().get();
        assertTrue(shows(detail, "升级为线上1对1志愿填报服务"));
        clickText(detail, "升级为线上1对1志愿填报服务");
        Intent serve = waitStarted(detail, com.melvozo.student.logic.activity.AskSpecialistCorrelation.OneToOneServeSummaryActivity.class);
        assertNotNull(serve);
        assertEquals("505", serve.getStringExtra("expert_id"));
        assertEquals("EXPERT_FILL_WISH_O", serve.getStringExtra("type"));

        // a student who just registered did not ask anyone's question: its price is the asker's only
        TestSupport.registerLegacyStudent(base, "13911110063");
        QuestionAnswerDetailActivity other = open("305");
        assertTrue(shows(other, "看兴趣和数学基础，两者课程有交叉，就业方向不同。"));
        assertEquals(View.GONE, other.findViewById(R.id.text13).getVisibility());
    }

    @Test
    public void paidQuestionIsWatchedThroughAnOrder() throws Exception {
        WeiguanActivity a = Robolectric.buildActivity(WeiguanActivity.class,
                new Intent(app(), WeiguanActivity.class).putExtra("question_id", "304")).setup().get();
        assertTrue(shows(a, "高三数学总是提不上去怎么办？"));
        click(a.findViewById(R.id.text10));
        Intent pay = waitStarted(a, PaymentActivity.class);
        assertNotNull(pay);
        PayGoods goods = pay.getParcelableExtra("PayGoods");
        assertEquals("EXPERT_WATCH_O", goods.getGoodsId());
        // the watch order carries the question and its look price (2) to the payment page
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        assertTrue(TestSupport.waitUntil(() -> "高三数学总是提不上去怎么办？".equals(text(payment, R.id.service_name)), 5000));
        assertEquals("￥2", text(payment, R.id.service_price));
        String orders = post("api/my_order", "type=2&account_id=9101&page=1&rows=10");
        assertTrue(orders.contains("\"id\":" + goods.getGoodsName() + ","));
        assertTrue(orders.contains("\"status\":\"NOPAY_O\""));
    }
}
