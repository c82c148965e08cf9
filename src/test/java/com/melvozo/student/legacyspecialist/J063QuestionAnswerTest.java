package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.logic.activity.XAskSpecialist.QuestionAnswerDetailActivity;
import com.melvozo.student.logic.activity.XAskSpecialist.WeiguanActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J063: an answered question shows its answer and can be praised; a paid one is watched through an order. */
@RunWith(RobolectricTestRunner.class)
public class J063QuestionAnswerTest extends SpecialistTestBase {

    @Test
    public void answerIsShownAndPraised() throws Exception {
        QuestionAnswerDetailActivity a = Robolectric.buildActivity(QuestionAnswerDetailActivity.class,
                new Intent(app(), QuestionAnswerDetailActivity.class).putExtra("question_id", "301")).setup().get();
        assertTrue(shows(a, "按往年位次，可以重点关注几所理工类985院校的优势专业。"));
        assertEquals("5", text(a, R.id.text7));
        click(a.findViewById(R.id.text7));
        assertTrue(TestSupport.waitUntil(() -> "6".equals(text(a, R.id.text7)), 5000));
        JSONObject again = new JSONObject(post("api/question_detail", "question_id=301&stu_id=9101")).getJSONObject("data");
        assertEquals(1, again.getInt("is_praise"));
    }

    @Test
    public void paidQuestionIsWatchedThroughAnOrder() throws Exception {
        WeiguanActivity a = Robolectric.buildActivity(WeiguanActivity.class,
                new Intent(app(), WeiguanActivity.class).putExtra("question_id", "302")).setup().get();
        assertTrue(shows(a, "自主招生需要准备哪些材料？"));
        click(a.findViewById(R.id.text10));
        Intent pay = waitStarted(a, PaymentActivity.class);
        assertNotNull(pay);
        PayGoods goods = pay.getParcelableExtra("PayGoods");
        assertEquals("EXPERT_WATCH_O", goods.getGoodsId());
        // the watch order waits for payment in the user's orders
        String orders = post("api/my_order", "type=2&account_id=9101&page=1&rows=10");
        assertTrue(orders.contains("\"status\":\"NOPAY_O\""));
        assertTrue(orders.contains("\"question_id\":\"302\""));
    }
}
