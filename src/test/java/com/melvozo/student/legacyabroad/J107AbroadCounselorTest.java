/*
 * Drives the abroad adviser and agency screens end to end. It filters the adviser list, follows an
 * adviser and an agency, opens their services, and orders both. Follows and filters are checked on
 * screen and also directly on the server through post and data, so a button that changes without a
 * saved change fails. The agency page opened as again is reused later to order its pickup service.
 * The order id carried to the pay screen is then looked up in the order list and order detail, and
 * the detail's chat target is compared with the service page's consult target. Further tests cover
 * the service-type and country filters with reset, and a lost second page of services.
 */
package com.melvozo.student.legacyabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.model.ChatPrivateAttr;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ConversationArtActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.MyIndentActivity;
import com.melvozo.student.logic.activity.abroad.AbroadCounselorActivity;
import com.melvozo.student.logic.activity.abroad.AbroadHomepageActivity;
import com.melvozo.student.logic.activity.abroad.CounselorSummaryActivity;
import com.melvozo.student.logic.activity.abroad.LxSeveSummaryActivity;
import com.melvozo.student.logic.activity.abroad.OverseasServerActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.activity.rong.ChatPrivateActivity;
import com.melvozo.student.logic.activity.user.MyOrderDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J107: find an abroad adviser, follow them and an agency, open one of their services and order it. */
@RunWith(RobolectricTestRunner.class)
public class J107AbroadCounselorTest extends LegacyAbroadTestBase {

    /** Whether a text shows on the laid-out screen now (an empty list's tip stays hidden under loaded rows). */
    private static boolean showsNow(android.app.Activity a, String text) {
        // Lays the screen out first so visibility matches the latest data. Every text under the
        // decor view is then matched by substring, so a longer text containing the probe also
        // counts.
        layout(a);
        return texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    @Test
    public void followAdviserAndOrderService() throws Exception {
        loginSeedUser();
        AbroadCounselorActivity list = open(AbroadCounselorActivity.class);
        assertTrue(shows(list, "王顾问"));
        // The three filter headers must read in this order before any filter is chosen.
        assertEquals(java.util.Arrays.asList("留学国家", "服务类型", "所在地"), java.util.Arrays.asList(
                text(list, R.id.tv_lxstate), text(list, R.id.tv_class), text(list, R.id.tv_state)));
        assertFalse(showsNow(list, "暂无数据哦"));
        // 全程服务 keeps 王顾问, whose services include 全程申请; 境外服务 finds agency 702 (陈老师 and its 接机)
        click(list, R.id.tv_class);
        // Row 2 of the service-type popup is tapped; the popup is read from the activity's
        // popupWindow field.
        tapRow(((android.widget.PopupWindow) bound(list, "popupWindow")).getContentView().findViewById(R.id.recyclerView), 2);
        // The idle wait's result is not asserted, so a slow refilter shows up as a failing
        // assertion below.
        TestSupport.waitUntilNetworkIdle(5000);
        assertTrue(shows(list, "王顾问"));
        assertFalse(showsNow(list, "暂无数据哦"));
        // Asks the server directly, bypassing the screen: with type 2, filtering by serve_type 2
        // alone or by province 310000 alone must each give a total of exactly one.
        assertEquals(1, new JSONObject(post("api/abroad_counselor_list", "type=2&serve_type=2")).getInt("total"));
        assertEquals(1, new JSONObject(post("api/abroad_counselor_list", "type=2&province=310000")).getInt("total")); // 702 is in 上海
        RecyclerView advisers = list.findViewById(R.id.recyclerView);
        // Row 0 is 王顾问, and the tap must pass his id 701 as num.
        click(row(list, advisers, 0));
        Intent pick = waitStarted(list, CounselorSummaryActivity.class);
        assertEquals("701", pick.getStringExtra("num"));

        CounselorSummaryActivity adviser = open(CounselorSummaryActivity.class, pick);
        assertEquals("王顾问", text(adviser, R.id.tv_name));
        assertTrue(shows(adviser, "美本全程申请"));
        assertFalse(showsNow(adviser, "Ta还没有添加服务项目"));
        assertFalse(showsNow(adviser, "暂无履历"));
        assertFalse(showsNow(adviser, "暂无擅长服务"));
        // Following is checked twice. The button text must flip within five seconds, and
        // adviser_detail for student 9101 must then report is_attention 1.
        click(adviser, R.id.content_concern);
        assertTrue(TestSupport.waitUntil(() -> "取消关注".equals(text(adviser, R.id.content_concern)), 5000));
        assertEquals(1, data("api/adviser_detail", "id=701&stu_id=9101&type=1").getInt("is_attention"));

        // an agency's follow is its own (group_id, type 3): kept, and its page shows it again
        CounselorSummaryActivity agency = open(CounselorSummaryActivity.class, new Intent().putExtra("num", "702").putExtra("abroad_type", "2"));
        assertTrue(shows(agency, "英国落地接机服务"));
        assertFalse(showsNow(agency, "该机构还没有上传服务哦"));
        assertFalse(showsNow(agency, "暂无成员"));
        ((androidx.viewpager.widget.ViewPager) agency.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertTrue(shows(agency, "GPA 3.8"));
        assertFalse(showsNow(agency, "暂无案例数据哦"));
        // Not yet followed although the adviser is, so the two follows do not share state.
        assertEquals("关注", text(agency, R.id.content_concern));
        click(agency, R.id.content_concern);
        assertTrue(TestSupport.waitUntil(() -> "取消关注".equals(text(agency, R.id.content_concern)), 5000));
        // A fresh instance must read the follow back, showing it was saved and not only displayed.
        CounselorSummaryActivity again = open(CounselorSummaryActivity.class, new Intent().putExtra("num", "702").putExtra("abroad_type", "2"));
        assertEquals("取消关注", text(again, R.id.content_concern));
        // a member of the agency opens their own adviser page
        assertTrue(shows(again, "陈老师"));
        // The first view with id re inside the member list is taken as the member row. Its click
        // must start another adviser page, which is then opened with that intent.
        View member = again.findViewById(R.id.listView).findViewById(R.id.re);
        member.performClick();
        CounselorSummaryActivity staff = open(CounselorSummaryActivity.class, waitStarted(again, CounselorSummaryActivity.class));
        assertTrue(shows(staff, "伦敦留学服务中心境外服务"));

        // Opened directly with goods G1001 for adviser 701 as abroad_type 1.
        LxSeveSummaryActivity service = open(LxSeveSummaryActivity.class, new Intent()
                .putExtra("goods_code", "G1001").putExtra("abroad_id", "701").putExtra("abroad_type", "1"));
        assertTrue(shows(service, "美本全程申请服务"));
        assertFalse(showsNow(service, "暂无评价"));
        // 4.5 is the mean of the two scores: (5 + 4) / 2.
        assertTrue(showsNow(service, "综合评分：4.5分"));   // its two evaluations: 5 and 4
        assertTrue(showsNow(service, "5.0分") && showsNow(service, "4.0分"));   // each review's own score
        click(service, R.id.Orders_confirm);
        Intent pay = waitStarted(service, PaymentActivity.class);
        assertNotNull(pay);
        // the order to confirm: the service's own name at its promotion price
        PaymentActivity confirm = open(PaymentActivity.class, pay);
        assertEquals("美本全程申请服务", text(confirm, R.id.service_name));
        // The expected price text carries one decimal place.
        assertEquals("￥23800.0", text(confirm, R.id.service_price));

        // the agency's 接机 service, ordered from its page: the pay screen gets the order's plain id,
        // and the order is among the student's orders, unpaid, with the agency as its expert
        ((androidx.viewpager.widget.ViewPager) again.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertTrue(shows(again, "英国落地接机服务"));   // 热门服务
        // viewWithText finds the visible name. The loop then climbs parents to the row's
        // relativeLayout, which is the view that takes the tap.
        View pickup = viewWithText(again.getWindow().getDecorView(), "英国落地接机服务");
        while (pickup.getId() != R.id.relativeLayout) pickup = (View) pickup.getParent();
        click(pickup);
        LxSeveSummaryActivity agencyService = open(LxSeveSummaryActivity.class, waitStarted(again, LxSeveSummaryActivity.class));
        assertTrue(shows(agencyService, "英国落地接机服务"));
        Thread.sleep(800);   // 立即预约 refuses a tap within 800 ms of the last one (MultiClickUtil)
        click(agencyService, R.id.Orders_confirm);
        Intent agencyPay = waitStarted(agencyService, PaymentActivity.class);
        // The PayGoods goodsName carries the order id here. It must be all digits, and the
        // assertion message shows the actual value on failure.
        String orderId = ((PayGoods) agencyPay.getParcelableExtra("PayGoods")).getGoodsName();
        assertTrue(orderId, orderId.matches("[0-9]+"));
        PaymentActivity agencyConfirm = open(PaymentActivity.class, agencyPay);
        assertEquals("英国落地接机服务", text(agencyConfirm, R.id.service_name));
        assertEquals("￥800.0", text(agencyConfirm, R.id.service_price));
        MyIndentActivity orders = open(MyIndentActivity.class);
        assertTrue(shows(orders, "英国落地接机服务"));
        // Climbs from the order's name to the first ancestor holding a status view, which is that
        // order's row; its type and status are read from there.
        View row = viewWithText(orders.getWindow().getDecorView(), "英国落地接机服务");
        while (row.findViewById(R.id.status) == null) row = (View) row.getParent();
        assertEquals("留学服务", ((TextView) row.findViewById(R.id.text)).getText().toString());
        assertEquals("待支付", ((TextView) row.findViewById(R.id.status)).getText().toString());
        // Opened with the id taken from the pay intent, which ties the pay screen, order list and
        // detail to the same order.
        MyOrderDetailActivity detail = open(MyOrderDetailActivity.class, new Intent().putExtra("order_id", orderId));
        assertTrue(shows(detail, "订单状态：待支付"));
        assertEquals("英国落地接机服务", text(detail, R.id.text2));
        assertEquals("伦敦留学服务中心", text(detail, R.id.text3));
        // its service type, and 联系留学顾问 chats with the account the service page's 在线咨询 chats with
        assertEquals("落地接机", text(detail, R.id.text4));
        // text5 must start a private chat. Its ChatPrivateAttr is kept and compared with the
        // consult account below.
        click(detail, R.id.text5);
        ChatPrivateAttr chat = waitStarted(detail, ChatPrivateActivity.class).getParcelableExtra("ChatPrivateAttr");
        click(agencyService, R.id.tv_chat);   // 在线咨询 on the service's page
        String consult = waitStarted(agencyService, ConversationArtActivity.class).getStringExtra("account_id");
        assertEquals("8702", consult);   // the agency's account
        // Both chat paths must reach the same account.
        assertEquals(consult, chat.getUserName());
    }

    @Test
    public void serviceTypeListsItsServices() throws Exception {
        loginSeedUser();
        AbroadHomepageActivity home = open(AbroadHomepageActivity.class);
        click(home, R.id.text4);   // 境外服务
        OverseasServerActivity overseas = open(OverseasServerActivity.class, waitStarted(home, OverseasServerActivity.class));
        assertEquals("境外服务", text(overseas, R.id.headbar_title));
        click(overseas, R.id.tv_server);
        // Row 3 of the service-type popup is tapped. After the refetch, both the header and the
        // list must reflect it.
        tapRow(((android.widget.PopupWindow) bound(overseas, "popupWindow")).getContentView().findViewById(R.id.recyclerView), 3);
        TestSupport.waitUntilNetworkIdle(5000);
        assertEquals("落地接机", text(overseas, R.id.tv_server));
        assertTrue(showsNow(overseas, "英国落地接机服务"));
        // Climbs from the service name to its relativeLayout row, so the agency name is read from
        // the same row.
        View service = viewWithText(overseas.getWindow().getDecorView(), "英国落地接机服务");
        while (service.getId() != R.id.relativeLayout) service = (View) service.getParent();
        assertEquals("伦敦留学服务中心", ((TextView) service.findViewById(R.id.tv_name)).getText().toString());   // its agency's name
    }

    @Test
    public void countryResetListsEveryCountryAgain() throws Exception {
        loginSeedUser();
        AbroadHomepageActivity home = open(AbroadHomepageActivity.class);
        click(home, R.id.text3);   // 境内服务: its services are 美国's
        OverseasServerActivity domestic = open(OverseasServerActivity.class, waitStarted(home, OverseasServerActivity.class));
        assertTrue(shows(domestic, "美本全程申请服务"));
        // Opens the country popup. Its content view is captured once and reused after the second
        // click, so the test expects the screen to show the same popup again.
        click(domestic, R.id.tv_state);
        View countries = ((android.widget.PopupWindow) bound(domestic, "popupWindow")).getContentView();
        tapRow(countries.findViewById(R.id.gridview), 0);   // 美国 (preselected) off
        tapRow(countries.findViewById(R.id.gridview), 1);   // 英国 on
        // Confirm applies the selection, and with 英国 alone the 美国 service must leave the list.
        click(countries.findViewById(R.id.confirm));
        assertEquals("英国", text(domestic, R.id.tv_state));
        assertFalse(showsNow(domestic, "美本全程申请服务"));
        click(domestic, R.id.tv_state);
        // Reset restores the preselected 美国 rather than clearing every country, so the header and
        // the service both come back.
        click(countries.findViewById(R.id.reset));
        assertEquals("美国", text(domestic, R.id.tv_state));
        assertTrue(shows(domestic, "美本全程申请服务"));
        // the adviser list: 英国 leaves no 王顾问 (美国); 重置 lists him again
        AbroadCounselorActivity advisers = open(AbroadCounselorActivity.class);
        assertTrue(shows(advisers, "王顾问"));
        // The same off/on/confirm/reset sequence on the adviser list's country grid: rows 0 and 1
        // toggle 美国 off and 英国 on.
        click(advisers, R.id.tv_lxstate);
        View grid = ((android.widget.PopupWindow) bound(advisers, "popupWindow")).getContentView();
        tapRow(grid.findViewById(R.id.gridview), 0);
        tapRow(grid.findViewById(R.id.gridview), 1);
        click(grid.findViewById(R.id.confirm));
        assertFalse(showsNow(advisers, "王顾问"));
        click(advisers, R.id.tv_lxstate);
        click(grid.findViewById(R.id.reset));
        assertTrue(shows(advisers, "王顾问"));
    }

    @Test
    public void aServicePageLostOnTheNetworkStopsTheFooter() throws Exception {
        loginSeedUser();
        // 王顾问's two services come one a page, and the second page is lost on the network
        TestSupport.withLegacyInterceptor(chain -> {
            // Only adviser_project_list requests are touched, and every other request passes
            // through unchanged.
            okhttp3.Request r = chain.request();
            okio.Buffer form = new okio.Buffer();
            if (!r.url().encodedPath().endsWith("api/adviser_project_list")) return chain.proceed(r);
            // The form body is copied into a buffer to read it, so the forwarded request must be
            // rebuilt with the same content type.
            r.body().writeTo(form);
            String sent = form.readUtf8();
            // Page 2 fails with a SocketException. Earlier pages are resent with rows=10 rewritten
            // to rows=1, so two services take two pages; the rewrite only works if the form
            // contains exactly rows=10.
            if (sent.contains("page=2")) throw new java.net.SocketException("offline");
            return chain.proceed(r.newBuilder().post(okhttp3.RequestBody.create(
                    r.body().contentType(), sent.replace("rows=10", "rows=1"))).build());
        }, () -> {
            CounselorSummaryActivity adviser = open(CounselorSummaryActivity.class, new Intent().putExtra("num", "701").putExtra("abroad_type", "1"));
            assertTrue(shows(adviser, "美本全程申请服务"));
            // The service list is reached through the fragments field: fragment index 1 and its
            // listView field.
            AutoLoadListView services = bound(((java.util.List<?>) bound(adviser, "fragments")).get(1), "listView");
            // the list's end asked for the second page; its failure leaves no spinning footer
            assertTrue(TestSupport.waitUntil(() -> {
                layout(adviser);
                return services.getState() == LoadingFooter.State.TheEnd;
            }, 5000));
        });
    }

    /**
     * Depth-first search in child order. It returns the first shown TextView whose text equals the
     * probe exactly, or null if there is none.
     */
    private static View viewWithText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
