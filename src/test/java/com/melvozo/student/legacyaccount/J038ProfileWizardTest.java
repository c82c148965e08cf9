package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.logic.activity.user.AreaActivity;
import com.melvozo.student.logic.activity.user.HighSchoolActivity;
import com.melvozo.student.logic.activity.user.MyDatumActivity;
import com.melvozo.student.logic.activity.user.XMakeupOneActivity;
import com.melvozo.student.logic.activity.user.XMakeupThreeActivity;
import com.melvozo.student.logic.activity.user.XMakeupTwoActivity;
import com.melvozo.student.logic.activity.user.XMaleupFourActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** J038: the profile wizard saves name, area, high school, score, sex, year and study area, and shows the points it awarded once. */
@RunWith(RobolectricTestRunner.class)
public class J038ProfileWizardTest extends LegacyAccountTestBase {

    @Test
    public void wizardSavesTheProfileAndAwardsThePoints() throws Exception {
        // a new student: no score yet, so step two's score field takes keys
        int id = TestSupport.registerLegacyStudent(base, "13911110038").getId();
        int before = new JSONObject(post("api/user_info", "account_id=" + id)).getJSONObject("data").getInt("integral");
        XMakeupOneActivity one = Robolectric.buildActivity(XMakeupOneActivity.class,
                new Intent(app(), XMakeupOneActivity.class)).setup().get();
        assertEquals("选择高中", text(one, R.id.tv_school));
        assertEquals("请输入您的姓名", ((TextView) one.findViewById(R.id.makeup_name)).getHint().toString());
        // a new area and high school: province > city > district > school
        click(one, R.id.tv_area);
        AreaActivity provinces = next(one, AreaActivity.class);
        pick(provinces.findViewById(R.id.stickListHeadersListView), "上海市");
        AreaActivity cities = next(provinces, AreaActivity.class);
        assertTrue(TestSupport.waitUntil(() -> ((StickyListHeadersListView) cities.findViewById(R.id.stickListHeadersListView)).getAdapter().getCount() == 1, 5000));
        pick(cities.findViewById(R.id.stickListHeadersListView), "上海市");
        AreaActivity districts = next(cities, AreaActivity.class);
        assertTrue(TestSupport.waitUntil(() -> ((StickyListHeadersListView) districts.findViewById(R.id.stickListHeadersListView)).getAdapter().getCount() == 2, 5000));
        pick(districts.findViewById(R.id.stickListHeadersListView), "浦东新区");
        HighSchoolActivity schools = next(districts, HighSchoolActivity.class);
        assertTrue(TestSupport.waitUntil(() -> ((StickyListHeadersListView) schools.findViewById(R.id.stickListHeadersListView)).getAdapter().getCount() == 1, 5000));
        pick(schools.findViewById(R.id.stickListHeadersListView), "华东师范大学第二附属中学");
        assertEquals("华东师范大学第二附属中学", text(one, R.id.tv_school));
        type(one, R.id.makeup_name, "李雷");
        click(one, R.id.btn_result);
        XMakeupTwoActivity two = Robolectric.buildActivity(XMakeupTwoActivity.class,
                waitStarted(one, XMakeupTwoActivity.class)).setup().get();
        TestSupport.keys(two.findViewById(R.id.makeup_name), "5o87"); // a number field: the letter is not taken
        // the chosen subject draws apart from the other three: the preselected 文科, then a tapped 理科
        assertDrawnApart(two, R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4);
        click(two, R.id.radioButton2);
        assertDrawnApart(two, R.id.radioButton2, R.id.radioButton1, R.id.radioButton3, R.id.radioButton4);
        click(two, R.id.btn_result);
        confirm();
        XMakeupThreeActivity three = Robolectric.buildActivity(XMakeupThreeActivity.class,
                waitStarted(two, XMakeupThreeActivity.class)).setup().get();
        click(three, R.id.boy);
        // so does a tapped year
        click(three, R.id.radioButton33);
        assertDrawnApart(three, R.id.radioButton33, R.id.radioButton31, R.id.radioButton32, R.id.radioButton34);
        click(three, R.id.btn_result);
        confirm();
        // step three answers the points awarded; step four shows them once the region is sent
        Intent fourIntent = waitStarted(three, XMaleupFourActivity.class);
        assertNotNull(fourIntent);
        XMaleupFourActivity four = Robolectric.buildActivity(XMaleupFourActivity.class, fourIntent).setup().get();
        // only the five regions show: the sixth option, which names no region, is hidden with its mark
        assertEquals(View.GONE, four.findViewById(R.id.ctv6).getVisibility());
        assertEquals(View.GONE, four.findViewById(R.id.imgs6).getVisibility());
        click(four, R.id.ctv2);
        // 美洲 on, off, on: the last choice is the one sent
        click(four, R.id.ctv5);
        click(four, R.id.ctv5);
        click(four, R.id.ctv5);
        // and 美洲 draws apart from the other four regions
        assertDrawnApart(four, R.id.ctv5, R.id.ctv1, R.id.ctv2, R.id.ctv3, R.id.ctv4);
        // its mark beside it is drawn stronger (darker) than another row's
        assertTrue(lightness(four, R.id.imgs5) < lightness(four, R.id.imgs2));
        click(four, R.id.btn_result);
        TestSupport.pass(1000);
        assertTrue(TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.hint_text) != null, 5000));
        String hint = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.hint_text)).getText().toString();
        assertEquals("我知道了", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.iknow)).getText().toString());

        JSONObject info = new JSONObject(post("api/user_info", "account_id=" + id)).getJSONObject("data");
        assertEquals("李雷", info.getString("name"));
        assertEquals(587, info.getInt("yugufen"));
        int awarded = info.getInt("integral") - before;
        assertTrue(awarded > 0);
        assertEquals("信息录入成功！您已获得" + awarded + "积分", hint);
        // the server keeps the names of the picked codes, and the sex as the profile shows it
        assertEquals("上海市 上海市 浦东新区 华东师范大学第二附属中学 男", info.getString("province_name") + " " + info.getString("city_name")
                + " " + info.getString("area_name") + " " + info.getString("highschool_name") + " " + info.getString("sex"));
        // the archive's 留学意向 shows the region picked in the wizard
        MyDatumActivity archive = Robolectric.buildActivity(MyDatumActivity.class,
                new Intent(app(), MyDatumActivity.class)).setup().get();
        TestSupport.waitUntil(() -> "美洲".equals(text(archive, R.id.tv8)), 5000);
        assertEquals("美洲", text(archive, R.id.tv8));
        // the points are given once: a second send gives none
        assertEquals("0", new JSONObject(post("api/perfect_info", "id=" + id + "&step=3&sex=1&years=2026")).getString("data"));
        assertEquals(before + awarded, new JSONObject(post("api/user_info", "account_id=" + id)).getJSONObject("data").getInt("integral"));
        // the history shows the points given, once
        JSONObject points = new JSONObject(post("api/integral_list", "account_id=" + id + "&user_id=" + id)).getJSONObject("data");
        assertEquals((before + awarded) / 10, points.getInt("deduction")); // and what they are worth
        org.json.JSONArray log = points.getJSONArray("list");
        assertEquals(1, log.length());
        assertEquals(awarded, log.getJSONObject(0).getInt("integral"));
        // the next login reads the stored score back
        assertEquals(587, TestSupport.loginLegacyUser(base, "13911110038", "pw123456").getYugufen());
    }

    /** The checked choice's background colour differs from each other choice's. */
    private static void assertDrawnApart(Activity a, int checked, int... others) {
        int colour = ((ColorDrawable) a.findViewById(checked).getBackground().getCurrent()).getColor();
        for (int other : others) {
            assertNotEquals(colour, ((ColorDrawable) a.findViewById(other).getBackground().getCurrent()).getColor());
        }
    }

    /** R + G + B at the centre of the image view's picture. */
    private static int lightness(Activity a, int id) {
        Bitmap b = ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.red(c) + Color.green(c) + Color.blue(c);
    }

    /** The wizard's confirm dialog: 确定. */
    private static void confirm() {
        assertTrue(TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogTwoBtn
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        TestSupport.pass(300);
    }

    @Test
    public void emptyNameIsRefused() {
        XMakeupOneActivity one;
        try {
            loginSeedUser();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        one = Robolectric.buildActivity(XMakeupOneActivity.class, new Intent(app(), XMakeupOneActivity.class)).setup().get();
        type(one, R.id.makeup_name, " ");
        click(one, R.id.btn_result);
        assertTrue(waitToast("请输入您的姓名"));
        TestSupport.pass(300);
    }
}
