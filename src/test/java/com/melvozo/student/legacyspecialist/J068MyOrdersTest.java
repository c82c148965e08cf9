package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.IndentSummaryActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.MyIndentActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.OneToOneServeSummaryActivity;
import com.melvozo.student.logic.activity.XAskSpecialist.QuestionAnswerDetailActivity;
import com.melvozo.student.logic.activity.XAskSpecialist.QuizActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.activity.user.LiuxuePingjiaActivity;
import com.melvozo.student.logic.activity.user.MyOrderDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J068: my orders list every order with its state; a finished order is not cancelled; an order under review is
 *  cancelled and deleted; an unpaid service order is cancelled, which its detail shows; a finished order's detail
 *  shows what was paid and when it was processed; an offline order's summary shows its expert. A newly registered
 *  student's order opens, its payment countdown just under 24 hours; an old unpaid order reads 已过期. A served order is rated from its detail (去评价), which then shows the rating. Each of a new student's unpaid questions pays for itself. */
@RunWith(RobolectricTestRunner.class)
public class J068MyOrdersTest extends SpecialistTestBase {

    @Test
    public void orderSummaryShowsTheAreasTheExpertServes() throws Exception {
        loginSeedUser();
        // 张海峰 (503) lives in 北京 and serves the whole country
        IndentSummaryActivity summary = Robolectric.buildActivity(IndentSummaryActivity.class,
                new Intent(app(), IndentSummaryActivity.class).putExtra("order_id", "703").putExtra("expert_id", "503")).setup().get();
        assertTrue(shows(summary, "电话：010-65010022"));
        assertEquals("全国", text(summary, R.id.serve_area));
    }

    @Test
    public void ordersAreListedFilteredAndOneIsCancelled() throws Exception {
        // another student neither sees, cancels nor deletes 王小明's orders
        TestSupport.loginLegacyUser(base, "13900000002", "abc12345");
        MyOrderDetailActivity other = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent(app(), MyOrderDetailActivity.class).putExtra("order_id", "702")).setup().get();
        assertTrue(waitToast("订单不存在"));
        assertEquals(View.GONE, other.findViewById(R.id.text6).getVisibility());
        assertTrue(post("api/cancel_order", "order_id=702&user_id=9102").contains("只能取消待支付或审核中的订单"));
        assertTrue(post("api/indent_list_delete", "order_id=703&user_id=9102").contains("\"CODE\":0"));
        loginSeedUser();
        MyIndentActivity a = Robolectric.buildActivity(MyIndentActivity.class,
                new Intent(app(), MyIndentActivity.class)).setup().get();
        // all orders, newest first; the count comes with the rows
        assertTrue(shows(a, "共7条记录"));
        assertTrue(shows(a, "留学申请服务"));
        // 7 orders at 4 a page, scrolled to the end again and again: after the last page the list
        // asks no more and its footer reads 没有更多了
        com.melvozo.student.common.ui.listview.AutoLoadListView orders = a.findViewById(R.id.listView);
        View footer = orders.getAdapter().getView(orders.getAdapter().getCount() - 1, null, orders);
        orders.onScroll(orders, 0, orders.getAdapter().getCount(), orders.getAdapter().getCount());
        TestSupport.waitUntilNetworkIdle(5000);
        assertEquals(View.GONE, footer.getVisibility()); // between pages no 加载中… is left
        for (int i = 0; i < 10; i++) {
            orders.onScroll(orders, 0, orders.getAdapter().getCount(), orders.getAdapter().getCount());
            TestSupport.waitUntilNetworkIdle(5000);
        }
        java.lang.reflect.Field page = MyIndentActivity.class.getDeclaredField("orderPageIndex");
        page.setAccessible(true);
        assertTrue(page.getInt(a) <= 3);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals("没有更多了", ((android.widget.TextView) footer.findViewById(R.id.textView)).getText().toString());
        // the watch order left unpaid since 2025-12-30: its 24-hour payment window has passed
        filter(a, "围观");
        assertTrue(shows(a, "强基计划和综合评价有什么区别？"));
        assertEquals("已过期", ((android.widget.TextView) rowView(a, "强基计划和综合评价有什么区别？", R.id.status)).getText().toString());
        assertEquals(View.INVISIBLE, rowView(a, "强基计划和综合评价有什么区别？", R.id.time).getVisibility());
        // an offline order's summary shows its expert's address and phone (张海峰, 503)
        IndentSummaryActivity summary = Robolectric.buildActivity(IndentSummaryActivity.class,
                new Intent(app(), IndentSummaryActivity.class).putExtra("order_id", "703").putExtra("expert_id", "503")).setup().get();
        assertTrue(shows(summary, "北京市北京市西城区金融大街15号"));
        assertTrue(shows(summary, "电话：010-65010022"));
        // a finished order is not cancelled: the server says why
        filter(a, "其它");
        assertTrue(shows(a, "服务包-升学规划包"));
        click(rowView(a, "升学规划包", R.id.qx));
        assertTrue(waitToast("只能取消待支付或审核中的订单"));
        // an offline order under review is cancelled, then deleted
        filter(a, "线下志愿填报");
        assertTrue(shows(a, "线下志愿填报咨询"));
        click(rowView(a, "线下志愿填报咨询", R.id.qx));
        assertTrue(TestSupport.waitUntil(() -> postOrFail("api/my_order", "type=5&account_id=9101&page=1&rows=10").contains("CANCELED_O"), 5000));
        assertTrue(shows(a, "已取消")); // the cancel's reload is in, so no older reload follows the delete's
        click(rowView(a, "线下志愿填报咨询", R.id.bt));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertTrue(TestSupport.waitUntil(() -> a.findViewById(R.id.search_null).isShown(), 5000));
        assertEquals("暂无订单", ((android.widget.TextView) ((android.view.ViewGroup) a.findViewById(R.id.search_null)).getChildAt(0)).getText().toString());
        assertEquals("共0条记录", ((android.widget.TextView) a.findViewById(R.id.data_num)).getText().toString());
        // the filter: online volunteer filling leaves the unpaid 1-to-1 order, which can be cancelled
        filter(a, "线上志愿填报");
        assertTrue(shows(a, "志愿填报线上1对1服务"));
        assertEquals(View.VISIBLE, rowView(a, "志愿填报线上1对1服务", R.id.qx).getVisibility());
        assertTrue(shows(a, "待支付"));
        assertTrue(shows(a, "共1条记录"));
        click(rowView(a, "志愿填报线上1对1服务", R.id.qx));
        assertTrue(TestSupport.waitUntil(() -> postOrFail("api/my_order", "type=3&account_id=9101&page=1&rows=10").contains("CANCELED_O"), 5000));
        assertTrue(shows(a, "已取消"));
        // an expert's services ordered anew show their kind, also in a row a filter switch reuses
        assertTrue(post("api/create_order", "expert_id=503&type=EXPERT_FILL_WISH&account_id=9101").contains("\"CODE\":1"));
        assertTrue(post("api/create_serve_order", "expert_id=503&type=AUTONOMOUS_STUDENT&account_id=9101").contains("\"CODE\":1"));
        filter(a, "线下志愿填报");
        assertTrue(shows(a, "志愿填报线下咨询"));
        assertEquals("线下志愿填报", ((android.widget.TextView) rowView(a, "志愿填报线下咨询", R.id.text)).getText().toString());
        filter(a, "线下自主招生");
        assertTrue(shows(a, "自主招生线下咨询"));
        assertEquals("线下自主登记", ((android.widget.TextView) rowView(a, "自主招生线下咨询", R.id.text)).getText().toString());

        // its detail: cancelled, so only delete is offered
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent(app(), MyOrderDetailActivity.class).putExtra("order_id", "702")).setup().get();
        assertTrue(shows(detail, "志愿填报线上1对1服务"));
        assertTrue(shows(detail, "订单状态：已取消"));
        assertTrue(shows(detail, "删除订单"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.text13).getVisibility());
        for (int id : new int[]{R.id.text5, R.id.text6, R.id.text11, R.id.text12}) {
            assertEquals(View.GONE, detail.findViewById(id).getVisibility());
        }
        // a finished order's detail: what was paid (money and points) and when it was processed
        MyOrderDetailActivity finished = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent(app(), MyOrderDetailActivity.class).putExtra("order_id", "704")).setup().get();
        assertTrue(shows(finished, "支付金额：89.0元+100积分"));
        assertTrue(shows(finished, "处理时间：" + new SimpleDateFormat("yyyy年MM月dd日    HH：mm").format(new Date(1767571200000L))));
    }

    @Test
    public void anOtherStatusInAReusedRowOpensNoPayment() throws Exception {
        // 702's unpaid row is bound first; a filter then binds 699's expired row into the same row view
        MyIndentActivity a = Robolectric.buildActivity(MyIndentActivity.class, new Intent(app(), MyIndentActivity.class)).setup().get();
        filter(a, "线上志愿填报");
        assertTrue(shows(a, "待支付"));
        View unpaid = rowView(a, "志愿填报线上1对1服务", R.id.status);
        click(unpaid); // its own tap pays for its own order
        assertEquals("702", ((PayGoods) waitStarted(a, PaymentActivity.class).getParcelableExtra("PayGoods")).getGoodsName());
        filter(a, "围观");
        assertTrue(shows(a, "已过期"));
        assertTrue(unpaid == rowView(a, "强基计划和综合评价有什么区别？", R.id.status));
        click(unpaid);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void anOtherKindInAReusedRowOpensNoQuestion() throws Exception {
        // 701's question row is bound first; a filter then binds 705's abroad row into the same row view
        MyIndentActivity a = Robolectric.buildActivity(MyIndentActivity.class, new Intent(app(), MyIndentActivity.class)).setup().get();
        filter(a, "问答");
        assertTrue(shows(a, "问答：平行志愿怎么排顺序最稳妥？"));
        View kind = rowView(a, "问答：平行志愿怎么排顺序最稳妥？", R.id.text);
        click(kind); // its own tap opens its own question
        assertEquals("306", waitStarted(a, QuestionAnswerDetailActivity.class).getStringExtra("question_id"));
        filter(a, "留学服务");
        assertTrue(shows(a, "留学申请服务"));
        assertTrue(kind == rowView(a, "留学申请服务", R.id.text));
        click(kind);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi") // a 720×1440 phone, which shows both rows
    public void eachUnpaidQuestionOpensItsOwnPayment() throws Exception {
        // a new student asks 张海峰 (￥19), then 周文博 (￥49), from their pages and leaves both unpaid
        TestSupport.registerLegacyStudent(base, "13911110168");
        String[][] asked = {{"503", "外省考生怎么看投档线？", "￥19"}, {"508", "强基校测前要准备什么？", "￥49"}};
        for (String[] q : asked) {
            QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, new Intent(app(), QuizActivity.class).putExtra("expert_id", q[0])).setup().get();
            type(quiz, R.id.et_content, q[1]);
            lastTapLongAgo();
            click(quiz.findViewById(R.id.next));
            assertTrue(waitStarted(quiz, PaymentActivity.class) != null);
        }
        // 我的订单 under 问答: each row's 待支付 opens 确认订单 with that question's own text and price
        MyIndentActivity a = Robolectric.buildActivity(MyIndentActivity.class, new Intent(app(), MyIndentActivity.class)).setup().get();
        filter(a, "问答");
        for (String[] q : asked) {
            assertTrue(shows(a, q[1]));
            click(rowView(a, q[1], R.id.status));
            PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, waitStarted(a, PaymentActivity.class)).setup().get();
            TestSupport.waitUntil(() -> q[1].equals(text(pay, R.id.service_name)), 5000);
            assertEquals(q[1], text(pay, R.id.service_name));
            assertEquals(q[2], text(pay, R.id.service_price));
        }
    }

    @Test
    public void newStudentsOrderOpens() throws Exception {
        TestSupport.registerLegacyStudent(base, "13911110068");
        OneToOneServeSummaryActivity serve = Robolectric.buildActivity(OneToOneServeSummaryActivity.class, new Intent(app(),
                OneToOneServeSummaryActivity.class).putExtra("expert_id", "502").putExtra("type", "AUTONOMOUS_STUDENT_O")).setup().get();
        assertTrue(shows(serve, "自主招生线上1对1服务"));
        click(serve.findViewById(R.id.btn_buy));
        String order = ((PayGoods) waitStarted(serve, PaymentActivity.class).getParcelableExtra("PayGoods")).getGoodsName();
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent(app(), MyOrderDetailActivity.class).putExtra("order_id", order)).setup().get();
        assertTrue(shows(detail, "订单状态：待支付"));
        // in 我的订单 the new order's payment countdown runs from its creation: just under 24 hours (it is seconds old)
        MyIndentActivity orders = Robolectric.buildActivity(MyIndentActivity.class, new Intent(app(), MyIndentActivity.class)).setup().get();
        assertTrue(shows(orders, "待支付"));
        String[] left = text(orders, R.id.time).replace("支付倒计时：", "").split(":");
        int seconds = Integer.parseInt(left[0]) * 3600 + Integer.parseInt(left[1]) * 60 + Integer.parseInt(left[2]);
        assertTrue(text(orders, R.id.time), seconds > 23 * 3600 + 59 * 60 && seconds < 24 * 3600);
    }

    @Test
    public void aPaidOnlineAutonomousOrderShowsItsKind() throws Exception {
        // the seed user's paid 自主招生线上1对1服务 (700), in a row the filter reuses: its kind, and no 取消订单
        MyIndentActivity a = Robolectric.buildActivity(MyIndentActivity.class, new Intent(app(), MyIndentActivity.class)).setup().get();
        assertTrue(shows(a, "共7条记录"));
        filter(a, "线上自主招生");
        assertTrue(shows(a, "自主招生线上1对1服务"));
        assertEquals("线上自主登记", ((android.widget.TextView) rowView(a, "自主招生线上1对1服务", R.id.text)).getText().toString());
        assertEquals(View.GONE, rowView(a, "自主招生线上1对1服务", R.id.qx).getVisibility());
    }

    @Test
    public void aServedOrderIsRatedFromItsDetail() throws Exception {
        // 李小红's served order waits for her rating; its detail (by the row's order id) offers 去评价
        TestSupport.loginLegacyUser(base, "13900000002", "abc12345");
        MyIndentActivity a = Robolectric.buildActivity(MyIndentActivity.class, new Intent(app(), MyIndentActivity.class)).setup().get();
        assertTrue(shows(a, "志愿填报线上1对1服务"));
        com.melvozo.student.logic.model.IndentSummaryModel row = (com.melvozo.student.logic.model.IndentSummaryModel)
                ((com.melvozo.student.common.ui.listview.AutoLoadListView) a.findViewById(R.id.listView)).getAdapter().getItem(0);
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent(app(), MyOrderDetailActivity.class).putExtra("order_id", String.valueOf(row.getId()))).setup().get();
        assertTrue(TestSupport.waitUntil(() -> "李明远".equals(text(detail, R.id.text3)), 5000)); // its expert (501)
        assertTrue(shows(detail, "订单状态：待评价"));
        // not rated yet: no rating rows (评价时间, comment, stars, score)
        for (int id : new int[]{R.id.text7, R.id.text8, R.id.ratingBar, R.id.text10}) assertTrue(!detail.findViewById(id).isShown());
        click(detail.findViewById(R.id.text11));
        Intent toRate = waitStarted(detail, LiuxuePingjiaActivity.class);
        LiuxuePingjiaActivity rate = Robolectric.buildActivity(LiuxuePingjiaActivity.class, toRate).setup().get();
        click(rate.findViewById(R.id.submit));
        assertTrue(waitToast("请先打分"));
        View stars = rate.findViewById(R.id.rating_bar);
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, stars.getWidth() * 0.5f, stars.getHeight() / 2f, 0));
        }
        type(rate, R.id.et_content, "排得很稳，讲解细致");
        click(rate.findViewById(R.id.submit));
        assertTrue(TestSupport.waitUntil(rate::isFinishing, 5000));
        org.robolectric.Shadows.shadowOf(detail).receiveResult(toRate, android.app.Activity.RESULT_OK, null);
        assertTrue(shows(detail, "3.0分"));
        assertTrue(shows(detail, "排得很稳，讲解细致"));
        assertEquals("评价时间：" + new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), text(detail, R.id.text7).substring(0, 16));
        assertTrue(detail.findViewById(R.id.text7).isShown() && detail.findViewById(R.id.ratingBar).isShown());
        assertEquals(3f, ((com.melvozo.student.logic.activity.AskSpecialistCorrelation.RatingBar1) detail.findViewById(R.id.ratingBar)).getStar(), 0f);
    }

    @Test
    public void aLoggedOutStudentLogsInFirst() throws Exception {
        // no one logged in: 我的订单 opens the login screen; back from it logged in, the orders load
        com.melvozo.student.tools.helper.UserManager.remove(com.melvozo.student.logic.model.User.class);
        org.robolectric.android.controller.ActivityController<MyIndentActivity> c =
                Robolectric.buildActivity(MyIndentActivity.class, new Intent(app(), MyIndentActivity.class)).setup();
        assertTrue(waitStarted(c.get(), com.melvozo.student.logic.activity.user.LoginActivity.class) != null);
        loginSeedUser();
        c.pause().resume();
        assertTrue(shows(c.get(), "共7条记录"));
    }

    private static void filter(MyIndentActivity a, String label) {
        click(a.findViewById(R.id.ll_more));
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        android.widget.ListView entries = popup.getContentView().findViewById(R.id.recyclerView);
        int index = java.util.Arrays.asList("全部订单", "问答", "围观", "线上志愿填报", "线上自主招生", "线下志愿填报", "线下自主招生", "留学服务", "其它").indexOf(label);
        entries.performItemClick(null, index, index);
    }

    private static View rowView(MyIndentActivity a, String rowText, int id) {
        View v = viewWithText(a.getWindow().getDecorView(), rowText);
        while (v != null && v.findViewById(id) == null) v = (View) v.getParent();
        return v == null ? null : v.findViewById(id);
    }

    private static String postOrFail(String path, String form) {
        try {
            return post(path, form);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
