/*
 * Checks an organization's page and the teacher sort picker. The first test follows the
 * organization, opens one of its services, and opens a teacher to buy that teacher's service.
 * Several of the page's views are read through fields by name with bound instead of by id. The
 * second test finishes the picker with ascending stipend, and feeds its result back to the online
 * consult list, whose first row must then be the lowest stipend. It also checks that the start
 * helper forwards its extras and request code.
 */
package com.melvozo.student.legacyabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.activity.organization.OrgDetailNewActivity;
import com.melvozo.student.logic.activity.organization.TeacherDetailActivity;
import com.melvozo.student.logic.activity.organization.ZxzxActivity;
import com.melvozo.student.logic.activity.organization.ZxzxShaixuanActivity;
import com.melvozo.student.logic.activity.web.ServiceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J110: an organization's page: follow it, open a teacher, buy one of the teacher's services. */
@RunWith(RobolectricTestRunner.class)
public class J110OrganizationTest extends LegacyAbroadTestBase {

    @Test
    public void followOrgAndBuyTeacherService() throws Exception {
        loginSeedUser();
        OrgDetailNewActivity org = open(OrgDetailNewActivity.class, new Intent().putExtra("owner_id", "901"));
        // The page's views are read through their fields by name, such as tv_org_name,
        // content_concern, ll_services and ll_teachers.
        assertEquals("明德教育", ((android.widget.TextView) bound(org, "tv_org_name")).getText().toString());
        // the services and teachers scroll in the page's scroll view
        assertTrue(((View) bound(org, "ll_teachers")).getParent().getParent() == bound(org, "srv"));
        click((View) bound(org, "content_concern"));
        assertEquals("已关注", ((android.widget.TextView) bound(org, "content_concern")).getText().toString());
        // The follow must also be saved: org_detail for student 9101 reports is_collection 1.
        assertEquals(1, data("api/org_detail", "owner_id=901&stu_id=9101").getInt("is_collection"));
        // a service row opens its service page with the organisation's name
        click(((ViewGroup) bound(org, "ll_services")).getChildAt(1));
        ServiceDetailActivity service = open(ServiceDetailActivity.class, waitStarted(org, ServiceDetailActivity.class));
        assertTrue(TestSupport.waitUntil(() -> "明德教育".equals(text(service, R.id.tv_name)), 5000));

        ViewGroup teachers = bound(org, "ll_teachers");
        // Four children are expected in ll_teachers; the one at index 1 is tapped.
        assertEquals(4, teachers.getChildCount());
        click(teachers.getChildAt(1));
        Intent pick = waitStarted(org, TeacherDetailActivity.class);
        assertNotNull(pick);

        TeacherDetailActivity teacher = open(TeacherDetailActivity.class, pick);
        assertEquals("周老师", text(teacher, R.id.tv_tea_name));
        assertTrue(shows(teacher, "志愿填报一对一(60 分钟)"));
        // service_buy is looked up through the decor view, and its click must start the pay
        // screen.
        View buy = teacher.getWindow().getDecorView().findViewById(R.id.service_buy);
        click(buy);
        Intent pay = waitStarted(teacher, PaymentActivity.class);
        assertNotNull(pay);
        // the order to confirm: the service's own name and price
        PaymentActivity confirm = open(PaymentActivity.class, pay);
        assertEquals("志愿填报一对一(60 分钟)", text(confirm, R.id.service_name));
        assertEquals("￥299.0", text(confirm, R.id.service_price));
    }

    @Test
    public void sortFilterAnswersTheChosenOrder() throws Exception {
        // The picker starts on stipend descending. Tapping ascending must finish it with
        // RESULT_OK, and order stipend and des asc.
        ZxzxShaixuanActivity sort = open(ZxzxShaixuanActivity.class,
                new Intent().putExtra("order", "stipend").putExtra("des", "desc"));
        click(sort, R.id.ly_stipend_asc);
        assertTrue(sort.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sort).getResultCode());
        Intent result = shadowOf(sort).getResultIntent();
        assertEquals("stipend", result.getStringExtra("order"));
        assertEquals("asc", result.getStringExtra("des"));

        // 在线咨询 lists its teachers in that order: the lowest stipend first
        loginSeedUser();
        ZxzxActivity teachers = open(ZxzxActivity.class);
        click(teachers, R.id.headbar_right_btn_container);
        // The picker's result is delivered by hand to the request the header button started, and
        // the list then refetches.
        shadowOf(teachers).receiveResult(shadowOf(teachers).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        TestSupport.waitUntilNetworkIdle(5000);
        layout(teachers);
        // The first text in the list must be the lowest-stipend teacher.
        assertEquals("孙画室", texts(teachers.findViewById(R.id.listview)).get(0));

        // opened through its start helper, the picker's answer comes back to the caller too
        ZxzxShaixuanActivity.start(teachers, new Intent().putExtra("order", "stipend"), 7);
        org.robolectric.shadows.ShadowActivity.IntentForResult helper = shadowOf(teachers).getNextStartedActivityForResult();
        assertEquals(7, helper.requestCode);
        assertEquals("stipend", helper.intent.getStringExtra("order"));
    }
}
