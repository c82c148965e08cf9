package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.logic.activity.member.IntegralDeductionActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.wxapi.WXPayEntryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J069: an order is paid with points taken off (no more than the student has); the charge opens in the payment entry and answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class J069OrderPayTest extends LegacyAccountTestBase {

    private static PaymentActivity open(String goodsCode) {
        PayGoods goods = new PayGoods();
        goods.setGoodsId(goodsCode);   // the goods code, as the buying screens set it
        goods.setGoodsName("55");      // the order id travels in the name
        goods.setPaid(true);           // "show_share": the free-order invitation is offered
        Intent intent = new Intent(app(), PaymentActivity.class);
        intent.putExtra("PayGoods", goods);
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    /** A touch on a text goes to the nearest view up the tree that takes clicks. */
    private static void tapText(Activity a, int id) {
        View v = a.findViewById(id);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        assertNotNull("nothing takes a touch on its text", v);
        clicksEnabled();
        v.performClick();
    }

    /** The points row opens on a touch of its hint; the choice made there comes back to the payment. */
    private static String choosePoints(PaymentActivity a, int choice) {
        tapText(a, R.id.service_integral_hint);
        Intent deduct = waitStarted(a, IntegralDeductionActivity.class);
        assertNotNull(deduct);
        Activity d = Robolectric.buildActivity(IntegralDeductionActivity.class, deduct).setup().get();
        d.findViewById(choice).performClick();
        shadowOf(a).receiveResult(deduct, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        return text(d, R.id.tv_use);
    }

    @Test
    public void pointsAreDeductedAndTheChargeAnswersUnpaid() throws Exception {
        loginPlainUser(); // 120 points
        // ZNTB2026 may take 68 of them (可省6.8元): the points screen offers all 68, worth ￥6.8
        PaymentActivity fill = open("ZNTB2026");
        assertTrue(TestSupport.waitUntil(() -> "积分抵扣，可省6.8元".equals(text(fill, R.id.service_integral_hint)), 5000));
        assertEquals("使用68积分，抵扣￥6.8", choosePoints(fill, R.id.tv_use));
        PaymentActivity a = open("100Z1001");
        assertTrue(TestSupport.waitUntil(() -> "智能选校VIP会员".equals(text(a, R.id.service_name)), 5000));
        assertEquals("￥198", text(a, R.id.service_price));
        assertTrue(TestSupport.waitUntil(() -> text(a, R.id.tv_charge).contains("3"), 5000));
        assertEquals("已激活0人，未激活3人", text(a, R.id.tv_charge1));
        assertTrue(a.findViewById(R.id.invitation).isShown());

        choosePoints(a, R.id.tv_use);
        assertEquals("￥ -10.00", text(a, R.id.service_integral_deductible));
        assertEquals("￥188.00", text(a, R.id.service_amount));

        ((RadioButton) a.findViewById(R.id.service_alipay)).setChecked(true);
        click(a, R.id.pay_now_btn);
        Intent charge = waitStarted(a, WXPayEntryActivity.class);
        assertNotNull(charge);
        JSONObject order = new JSONObject(charge.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE"));
        assertEquals("alipay", order.getString("channel"));
        assertEquals("100", order.getString("integral"));
        assertEquals("55", order.getString("order_id"));
        assertEquals("unpaid", order.getString("status"));
        assertTrue(TestSupport.waitUntil(() -> UserManager.getUser().getIntegral() == 20, 5000));
        // the server took them off too: the next goods may take only the 20 left
        PaymentActivity next = open("DX000001");
        assertTrue(TestSupport.waitUntil(() -> "￥ -2.00".equals(text(next, R.id.service_integral_deductible)), 5000));
        assertTrue(post("api/integral_list", "account_id=9102&user_id=9102").contains("\"integral\":20,\"deduction\":2,"));

        Activity pay = Robolectric.buildActivity(WXPayEntryActivity.class, charge).setup().get();
        shadowOf(a).receiveResult(charge, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertTrue(waitToast("未安装微信,请安装微信后重试"));
        assertTrue(a.findViewById(R.id.pay_now_btn).isEnabled());
        assertTrue(!a.isFinishing());
        // 支付 again on the same screen: the order's points, already taken, are used again, not refused nor taken twice
        click(a, R.id.pay_now_btn);
        Intent again = waitStarted(a, WXPayEntryActivity.class);
        assertNotNull(again);
        assertEquals("100", new JSONObject(again.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE")).getString("integral"));
        assertTrue(post("api/integral_list", "account_id=9102&user_id=9102").contains("\"integral\":20,"));
        // the history adds up to the balance: one row for the 100 taken, none for the repeat that took none
        org.json.JSONArray log = new JSONObject(post("api/integral_list", "account_id=9102")).getJSONObject("data").getJSONArray("list");
        assertEquals(3, log.length());
        assertEquals(-100, log.getJSONObject(2).getInt("integral"));
        // the points kept on the phone are taken once too
        java.util.concurrent.CountDownLatch saved = new java.util.concurrent.CountDownLatch(1);
        com.melvozo.student.common.help.BackgroundTaskRunner.getInstance().execute(saved::countDown);
        assertTrue(saved.await(5, java.util.concurrent.TimeUnit.SECONDS));
        assertEquals(20, UserManager.getUser().getIntegral());
        // a second visit pays the same order with the 20 points the phone shows: the server gives the order's 100
        // back and takes 20, and the phone's copy follows the server's balance
        PaymentActivity back = open("100Z1001");
        assertTrue(TestSupport.waitUntil(() -> "智能选校VIP会员".equals(text(back, R.id.service_name)), 5000));
        choosePoints(back, R.id.tv_use);
        assertEquals("￥ -2.00", text(back, R.id.service_integral_deductible));
        click(back, R.id.pay_now_btn);
        assertNotNull(waitStarted(back, WXPayEntryActivity.class));
        assertTrue(post("api/integral_list", "account_id=9102&user_id=9102").contains("\"integral\":100,"));
        assertTrue(TestSupport.waitUntil(() -> UserManager.getUser().getIntegral() == 100, 5000));
    }

    @Test
    public void pointsAreCappedAtTheBalance() throws Exception {
        loginSeedUser(); // 20 points, worth ￥2: the goods would take 99
        PaymentActivity a = open("DX000001");
        assertTrue(TestSupport.waitUntil(() -> "￥ -2.00".equals(text(a, R.id.service_integral_deductible)), 5000));
        assertEquals("￥97.00", text(a, R.id.service_amount));
        // 不使用 after the points were applied: the screen and the charge take none
        choosePoints(a, R.id.tv_not_use);
        assertEquals("", text(a, R.id.service_integral_deductible));
        click(a, R.id.pay_now_btn);
        Intent charge = waitStarted(a, WXPayEntryActivity.class);
        assertEquals("0", new JSONObject(charge.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE")).getString("integral"));
        assertTrue(post("api/pay_order", "account_id=9101&integral=99&goods_code=DX000001").contains("积分不足"));
        PaymentActivity none = open("100C1001"); // allows no points: the whole points row is hidden
        assertTrue(TestSupport.waitUntil(() -> "志愿表审核".equals(text(none, R.id.service_name)), 5000));
        assertTrue(!none.findViewById(R.id.service_integral_hint).isShown());
    }

    @Test
    public void newStudentHasInvitedNobodyYet() throws Exception {
        TestSupport.registerLegacyStudent(base, "13911110069");
        PaymentActivity a = open("100Z1001");
        assertTrue(TestSupport.waitUntil(() -> "已邀请0人".equals(text(a, R.id.tv_charge)), 5000));
        tapText(a, R.id.tv_charge);
        assertNotNull(waitStarted(a, WebViewActivity.class));
    }

    @Test
    public void unknownGoodsShowsTheServerMessage() throws Exception {
        loginPlainUser();
        open("NOPE0001");
        assertTrue(TestSupport.waitUntil(() -> "商品不存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void noGoodsCodeClosesAtOnce() {
        Intent intent = new Intent(app(), PaymentActivity.class);
        PaymentActivity a = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        assertTrue(a.isFinishing());
    }
}
