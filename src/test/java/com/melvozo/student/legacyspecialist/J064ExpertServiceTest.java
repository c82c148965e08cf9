package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.OneToOneServeSummaryActivity;
import com.melvozo.student.logic.activity.XAskSpecialist.SpeciaHomeActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J064: an expert's home page shows the expert; buying an online 1-to-1 service creates an order for payment at that service's price. */
@RunWith(RobolectricTestRunner.class)
public class J064ExpertServiceTest extends SpecialistTestBase {

    @Test
    public void expertHomeAndServiceOrder() throws Exception {
        SpeciaHomeActivity home = Robolectric.buildActivity(SpeciaHomeActivity.class,
                new Intent(app(), SpeciaHomeActivity.class).putExtra("expert_id", "501")).setup().get();
        assertTrue(shows(home, "李明远"));
        assertEquals("回答1次　获赞5次", text(home, R.id.hint_text));
        // its answered questions, in the pager below the profile
        assertTrue(shows(home, "我理科620分，北京考生，能报哪些985学校？"));
        assertTrue(viewWithText(home.getWindow().getDecorView(), "我理科620分，北京考生，能报哪些985学校？").getHeight() > 0);
        // one tab per category with its answered questions: the question is 志愿填报's only
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals("志愿填报1 自主招生0", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        assertEquals(1, java.util.Collections.frequency(texts(home.getWindow().getDecorView()), "我理科620分，北京考生，能报哪些985学校？"));

        OneToOneServeSummaryActivity a = Robolectric.buildActivity(OneToOneServeSummaryActivity.class,
                new Intent(app(), OneToOneServeSummaryActivity.class)
                        .putExtra("expert_id", "501").putExtra("type", "AUTONOMOUS_STUDENT_O")).setup().get();
        assertTrue(shows(a, "自主招生线上1对1服务"));
        assertEquals("我要购买", text(a, R.id.btn_buy));
        click(a.findViewById(R.id.btn_buy));
        Intent pay = waitStarted(a, PaymentActivity.class);
        assertNotNull(pay);
        PayGoods goods = pay.getParcelableExtra("PayGoods");
        assertEquals("AUTONOMOUS_STUDENT_O", goods.getGoodsId());
        // the order carries the chosen service's name and price to the payment page
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        assertTrue(TestSupport.waitUntil(() -> "自主招生线上1对1服务".equals(text(payment, R.id.service_name)), 5000));
        assertEquals("￥399", text(payment, R.id.service_price));
        String orders = post("api/my_order", "type=4&account_id=9101&page=1&rows=10"); // 线上自主招生
        assertTrue(orders.contains("\"id\":" + goods.getGoodsName()));
    }
}
