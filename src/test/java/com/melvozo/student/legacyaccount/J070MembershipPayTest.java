/*
 * Tests the membership payment screen, PayOrderActivity. The screen is built either from the
 * server's goods description or from the intent that OpenVipActivity sends. Paying with Alipay
 * queues WXPayEntryActivity with the charge JSON under Ping++'s CHARGE extra key. The test builds
 * that screen itself and feeds its result back through receiveResult, which Robolectric does not
 * do on its own. The checks cover what stays unchanged after an unpaid answer, and
 * OpenVipActivity's price, card status and login redirect. A test-type account never reaches the
 * charge. waitStartedQuick drains the queue of started intents, so whatever it passes over can no
 * longer be found.
 */
package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.member.PayOrderActivity;
import com.melvozo.student.logic.activity.member.PayOrderResultActivity;
import com.melvozo.student.logic.model.GoodsDesc;
import com.melvozo.student.logic.model.UserType;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.wxapi.WXPayEntryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J070: a plain user pays for the membership; the Ping++ stand-in answers unpaid, nothing opens. */
@RunWith(RobolectricTestRunner.class)
public class J070MembershipPayTest extends LegacyAccountTestBase {

    /**
     * The data object of api/goods_desc is parsed into a GoodsDesc and passed under the goods_desc
     * extra. The post call throws if the response has no data object.
     */
    private static PayOrderActivity open() throws Exception {
        // The goods as OpenVipActivity passes it on, read from the server's goods description.
        String desc = new JSONObject(post("api/goods_desc", "goods_code=100Z1001")).getJSONObject("data").toString();
        Intent intent = new Intent(app(), PayOrderActivity.class);
        intent.putExtra("goods_desc", JsonUtils.fromJson(desc, GoodsDesc.class));
        return Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
    }

    @Test
    public void unpaidChargeLeavesThePlainUserPlain() throws Exception {
        TestSupport.registerLegacyStudent(base, "13911110070"); // a plain user who just registered
        PayOrderActivity a = open();
        assertEquals("智能选校VIP会员", text(a, R.id.order_name));
        // The bottom total shows the bare amount, 198, with no currency sign.
        assertEquals("198", text(a, R.id.final_payment_bottom_tv));

        assertEquals("支付宝", text(a, R.id.choose_alipay_cb));
        click(a, R.id.choose_alipay_cb);
        click(a, R.id.pay_now_btn);
        // The started intent carries the charge as a JSON string. Its channel, goods code and
        // status are read back below.
        Intent charge = waitStarted(a, WXPayEntryActivity.class);
        assertNotNull(charge);
        JSONObject order = new JSONObject(charge.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE"));
        assertEquals("alipay", order.getString("channel"));
        assertEquals("100Z1001", order.getString("goods_code"));
        assertEquals("unpaid", order.getString("status"));

        // The payment screen answers, and its answer goes back to the order screen.
        Activity pay = Robolectric.buildActivity(WXPayEntryActivity.class, charge).setup().get();
        ShadowActivity shadowPay = shadowOf(pay);
        // The payment screen finishes with RESULT_OK even for an unpaid charge. The outcome itself
        // travels in the result intent.
        assertEquals(Activity.RESULT_OK, shadowPay.getResultCode());
        // receiveResult hands that code and intent to the order screen's result handler, as the
        // system would on return.
        shadowOf(a).receiveResult(charge, shadowPay.getResultCode(), shadowPay.getResultIntent());
        assertTrue(waitToast("未安装微信,请安装微信后重试"));
        // After the unpaid answer, the user's type is still normal, so nothing became a
        // membership.
        assertEquals(UserType.normal.code, UserManager.getUser().getType());
        // No result screen opens, and the pay button is enabled again so the user can retry.
        assertNull(waitStartedQuick(a, PayOrderResultActivity.class));
        assertTrue(a.findViewById(R.id.pay_now_btn).isEnabled());
    }

    @Test
    public void vipScreenShowsThePriceAndOpensTheOrder() throws Exception {
        loginPlainUser();
        com.melvozo.student.logic.activity.member.OpenVipActivity vip = Robolectric.buildActivity(
                com.melvozo.student.logic.activity.member.OpenVipActivity.class,
                new Intent(app(), com.melvozo.student.logic.activity.member.OpenVipActivity.class)).setup().get();
        // The price loads from the server after setup, so the test waits for ￥198 before reading
        // the other fields.
        assertTrue(TestSupport.waitUntil(() -> "￥198".equals(text(vip, R.id.tv_good_price)), 5000));
        assertEquals("原价:398", text(vip, R.id.original_cost));
        assertEquals("会员", text(vip, R.id.headbar_title));
        click(vip, R.id.tv_open_vip_submit);
        Intent order = waitStarted(vip, PayOrderActivity.class);
        assertNotNull(order);
        PayOrderActivity a = Robolectric.buildActivity(PayOrderActivity.class, order).setup().get();
        assertEquals("智能选校VIP会员", text(a, R.id.order_name));

        // an activated, unpaid card turns the screen into the card's own order
        post("api/activate_card", "account_id=9102&card_num=88VP00123456&card_pwd=654321");
        // A new OpenVipActivity reloads the card status. Once the card is activated, its title
        // becomes 已激活.
        com.melvozo.student.logic.activity.member.OpenVipActivity again = Robolectric.buildActivity(
                com.melvozo.student.logic.activity.member.OpenVipActivity.class,
                new Intent(app(), com.melvozo.student.logic.activity.member.OpenVipActivity.class)).setup().get();
        assertTrue(TestSupport.waitUntil(() -> "已激活".equals(text(again, R.id.headbar_title)), 5000));
    }

    @Test
    public void vipScreenOpenedLoggedOutAsksForTheLogin() {
        // no user is stored: the membership screen opens the login instead of loading the price
        com.melvozo.student.logic.activity.member.OpenVipActivity vip = Robolectric.buildActivity(
                com.melvozo.student.logic.activity.member.OpenVipActivity.class,
                new Intent(app(), com.melvozo.student.logic.activity.member.OpenVipActivity.class)).setup().get();
        // With no stored user, the only expected start is the login screen.
        assertNotNull(waitStarted(vip, com.melvozo.student.logic.activity.user.LoginActivity.class));
    }

    @Test
    public void testAccountIsNotCharged() throws Exception {
        loginSeedUser(); // the first seed user is a test account (type 3)
        PayOrderActivity a = open();
        click(a, R.id.pay_now_btn);
        // The 1500 ms pause lets any request finish. No started payment screen then means no
        // charge was made.
        TestSupport.pass(1500);
        assertNull(waitStartedQuick(a, WXPayEntryActivity.class));
        assertEquals(UserType.test.code, UserManager.getUser().getType());
    }

    /**
     * Waits 300 ms, then pops started intents one at a time and returns the first one whose
     * component class is the target. It returns null when the queue runs out. Every intent it pops
     * is consumed, including the non-matching ones.
     */
    private static Intent waitStartedQuick(Activity a, Class<?> target) {
        TestSupport.pass(300);
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) return i;
        }
        return null;
    }
}
