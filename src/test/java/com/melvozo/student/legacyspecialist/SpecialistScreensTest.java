/*
 * Drives four specialist screens against the seeded stub server. Tapping a category leads to its
 * classes and then to a class's schools. An offline service's buy button opens payment after
 * creating an order, which the test then finds through api/my_order. A service page lists only its
 * category's experts, and an order summary shows the order's content and its expert. rowButton
 * finds the buy button belonging to a row's text.
 */
package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.IndentSummaryActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.XianxiaServeActivity;
import com.melvozo.student.logic.activity.XAskSpecialist.XZytbPageActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.activity.other.SubjectKindActivity;
import com.melvozo.student.logic.activity.other.SubjectRankingActivity;
import com.melvozo.student.logic.activity.other.SubjectSchoolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The other screens of the specialist jobs: discipline categories (J046), offline service and service page (J064), order summary (J068). */
@RunWith(RobolectricTestRunner.class)
public class SpecialistScreensTest extends SpecialistTestBase {

    @Test
    public void disciplineCategoriesLeadToTheirSchools() {
        SubjectRankingActivity ranking = Robolectric.buildActivity(SubjectRankingActivity.class,
                new Intent(app(), SubjectRankingActivity.class).putExtra("title", "学科排行")).setup().get();
        // the categories of the bundled major list, each with its classes
        assertTrue(shows(ranking, "工学"));
        clickText(ranking, "工学");
        // The next screen is found by class, and its title extra must be the tapped category.
        Intent kinds = waitStarted(ranking, SubjectKindActivity.class);
        assertNotNull(kinds);
        assertEquals("工学", kinds.getStringExtra("title"));
        SubjectKindActivity kind = Robolectric.buildActivity(SubjectKindActivity.class, kinds).setup().get();
        assertTrue(shows(kind, "计算机类"));
        clickText(kind, "计算机类");
        Intent schools = waitStarted(kind, SubjectSchoolActivity.class);
        assertNotNull(schools);
        SubjectSchoolActivity list = Robolectric.buildActivity(SubjectSchoolActivity.class, schools).setup().get();
        assertTrue(shows(list, "浙江大学"));
    }

    @Test
    public void offlineServiceIsOrdered() throws Exception {
        XianxiaServeActivity a = Robolectric.buildActivity(XianxiaServeActivity.class,
                new Intent(app(), XianxiaServeActivity.class).putExtra("expert_id", "503")).setup().get();
        assertTrue(shows(a, "志愿填报线下咨询"));
        // Several rows share the same buy button id, so the button is found from the row's own
        // text.
        click(rowButton(a, "志愿填报线下咨询"));
        Intent pay = waitStarted(a, PaymentActivity.class);
        assertNotNull(pay);
        PayGoods goods = pay.getParcelableExtra("PayGoods");
        assertEquals("EXPERT_FILL_WISH", goods.getGoodsId());
        // The goods name carries the created order's id, so the order already exists on the server
        // before payment is shown.
        assertTrue(post("api/my_order", "type=5&account_id=9101&page=1&rows=20").contains("\"id\":" + goods.getGoodsName())); // 线下志愿填报
    }

    @Test
    public void servicePageListsItsExperts() {
        XZytbPageActivity a = Robolectric.buildActivity(XZytbPageActivity.class,
                new Intent(app(), XZytbPageActivity.class).putExtra("type", "1")).setup().get();
        assertEquals("1对1志愿填报服务专场", text(a, R.id.headbar_title));
        assertTrue(shows(a, "李明远"));
        // the experts of that category (volunteer filling), each with its buy button
        assertTrue(shows(a, "赵晓雪"));
        // An expert outside the type "1" category must not appear, so the page filters by the type
        // extra.
        assertFalse(texts(a.getWindow().getDecorView()).contains("张海峰"));
        assertTrue(shows(a, "立即购买"));
    }

    @Test
    public void orderSummaryShowsOrderAndExpert() {
        IndentSummaryActivity a = Robolectric.buildActivity(IndentSummaryActivity.class,
                new Intent(app(), IndentSummaryActivity.class).putExtra("order_id", "703").putExtra("expert_id", "503")).setup().get();
        assertTrue(shows(a, "订单内容：线下志愿填报咨询"));
        assertTrue(shows(a, "张海峰"));
    }

    private static android.view.View rowButton(android.app.Activity a, String rowText) {
        android.view.View v = viewWithText(a.getWindow().getDecorView(), rowText);
        while (v != null && v.findViewById(R.id.btn_buy) == null) v = (android.view.View) v.getParent();
        return v.findViewById(R.id.btn_buy);
    }
}
