/*
 * Checks an organisation's service list from a student's side. It opens the list with string
 * extras, taps a service and checks the id sent to the detail screen. On that screen it signs up
 * through a confirmation dialog and checks the stored result. It then searches services by title,
 * reads the tag popup's entries and checks that tapping the list's header row starts nothing. Each
 * test runs after the base class has reset the stub server and logged in the seed user.
 */
package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.other.FindServiceActivity;
import com.melvozo.student.logic.activity.other.SearchServiceByTitleActivity;
import com.melvozo.student.logic.activity.web.ServiceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J109: an organisation's services are listed and searched by title; a service opens its detail, where the student signs up. */
@RunWith(RobolectricTestRunner.class)
public class J109FindServicesTest extends SpecialistTestBase {

    @Test
    public void servicesAreListedAndSearched() throws Exception {
        loginSeedUser();
        // The owner_id and from_where "org_detail" extras open the list for one organisation,
        // unlike the "main_frg" entry used by the other two tests.
        Intent start = new Intent(app(), FindServiceActivity.class)
                .putExtra("type", "1").putExtra("owner_id", "901").putExtra("from_where", "org_detail");
        FindServiceActivity list = Robolectric.buildActivity(FindServiceActivity.class, start).setup().get();
        assertTrue(shows(list, "高考志愿一对一规划"));
        clickText(list, "高考志愿一对一规划");
        // waitStarted skips started activities of other classes and gives up after 5 s with null,
        // hence the assertNotNull.
        Intent detail = waitStarted(list, ServiceDetailActivity.class);
        assertNotNull(detail);
        // The detail screen loads the service by this id, so the tapped row must pass 801, not its
        // list position.
        assertEquals("801", detail.getStringExtra("id"));

        // its detail (by the id sent): the service's organisation; 报名 signs the student up
        ServiceDetailActivity service = Robolectric.buildActivity(ServiceDetailActivity.class, detail).setup().get();
        // The detail loads asynchronously: waiting for the name first ensures the later fields are
        // filled when read.
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> "明德教育".equals(text(service, R.id.tv_name)), 5000));
        assertEquals("北京市海淀区中关村大街1号", text(service, R.id.tv_desc));
        assertEquals("报名", text(service, R.id.tv_sign_up));
        // Tapping the sign-up row only opens a dialog; its right button confirms.
        click(service.findViewById(R.id.ll_sign_up));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> "已报名".equals(text(service, R.id.tv_sign_up)), 5000));
        // A second screen built from the same intent must load "已报名" from the server, so the
        // sign-up was stored rather than only redrawn.
        ServiceDetailActivity again = Robolectric.buildActivity(ServiceDetailActivity.class, detail).setup().get();
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> "已报名".equals(text(again, R.id.tv_sign_up)), 5000));

        // texts gathers only shown TextViews, so the header's right container must show exactly
        // this one label.
        assertEquals(java.util.Arrays.asList("搜索"), texts(list.findViewById(R.id.headbar_right_container)));
        click(list.findViewById(R.id.headbar_right_container));
        Intent search = waitStarted(list, SearchServiceByTitleActivity.class);
        assertNotNull(search);
        SearchServiceByTitleActivity s = Robolectric.buildActivity(SearchServiceByTitleActivity.class, search).setup().get();
        // type sets the field's text directly; nothing searches until the header's right button is
        // tapped.
        type(s, R.id.et_search, "留学");
        click(s.findViewById(R.id.headbar_right_btn_container));
        assertTrue(shows(s, "留学申请全程服务"));
        // The unmatched title must be absent from the whole search screen, not just below the
        // result.
        assertFalse(texts(s.getWindow().getDecorView()).contains("高考志愿一对一规划"));
    }

    @Test
    public void tagFilterOffersTheServersTags() throws Exception {
        Intent start = new Intent(app(), FindServiceActivity.class)
                .putExtra("type", "1").putExtra("from_where", "main_frg");
        FindServiceActivity list = Robolectric.buildActivity(FindServiceActivity.class, start).setup().get();
        // tagWindow is private and only set once the tag list has arrived, so it is read by
        // reflection and polled.
        java.lang.reflect.Field f = FindServiceActivity.class.getDeclaredField("tagWindow");
        f.setAccessible(true);
        // api/tag_list answers plain strings; the popup lists them after "全部"
        assertTrue(com.melvozo.student.TestSupport.waitUntil(() -> {
            try {
                return f.get(list) != null;
            } catch (IllegalAccessException e) {
                // Field.get declares IllegalAccessException although setAccessible makes it
                // unexpected; it is rethrown as a test failure.
                throw new AssertionError(e);
            }
        }, 5000));
        android.widget.PopupWindow tags = (android.widget.PopupWindow) f.get(list);
        android.widget.ListView lv = tags.getContentView().findViewById(R.id.listview);
        // Item 0 is the fixed "全部" entry; the server's first tag follows at 1.
        assertEquals("全部", lv.getAdapter().getItem(0));
        assertEquals("志愿填报", lv.getAdapter().getItem(1));
    }

    @Test
    public void aTapOnTheHeaderRowOpensNothing() {
        Intent start = new Intent(app(), FindServiceActivity.class)
                .putExtra("type", "1").putExtra("from_where", "main_frg");
        FindServiceActivity list = Robolectric.buildActivity(FindServiceActivity.class, start).setup().get();
        assertTrue(shows(list, "高考志愿一对一规划"));
        // a tap beside 全部 lands on the list's header row (tag filter and banner), which is no service
        android.widget.ListView rows = list.findViewById(R.id.lv_auto);
        // Position 0 of lv_auto is the header view, so this is the item click a tap there
        // produces.
        rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
        // The pause gives a wrongly handled click time to start an activity before the check.
        com.melvozo.student.TestSupport.pass(300);
        // getNextStartedActivity returns null when no activity was started.
        assertNull(org.robolectric.Shadows.shadowOf(list).getNextStartedActivity());
    }
}
