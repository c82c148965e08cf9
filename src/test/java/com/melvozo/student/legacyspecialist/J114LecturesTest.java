package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.member.GoodsServiceActivity;
import com.melvozo.student.logic.activity.other.ListenToLectureActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J114: the lecture course plays its free video and counts the play; a members' video leads to the goods page. */
@RunWith(RobolectricTestRunner.class)
public class J114LecturesTest extends SpecialistTestBase {

    @Test
    public void freeVideoPlaysAndLockedOneLeadsToGoods() throws Exception {
        ListenToLectureActivity a = Robolectric.buildActivity(ListenToLectureActivity.class,
                new Intent(app(), ListenToLectureActivity.class)).setup().get();
        assertTrue(shows(a, "志愿填报基础：位次与分数"));
        // the first video is free (power code 1001): no purchase cover, and its play is counted
        assertTrue(TestSupport.waitUntil(() -> a.findViewById(R.id.iv_to_buy_vip).getVisibility() == View.INVISIBLE, 5000));
        assertTrue(TestSupport.waitUntil(() -> scanNum(601) == 121, 5000));
        // a members' video (power code 2001) in a course not bought: the purchase cover opens the goods page
        clickText(a, "专业选择的三个维度");
        assertTrue(TestSupport.waitUntil(() -> a.findViewById(R.id.iv_to_buy_vip).getVisibility() == View.VISIBLE, 5000));
        click(a.findViewById(R.id.iv_to_buy_vip));
        Intent goods = waitStarted(a, GoodsServiceActivity.class);
        assertNotNull(goods);
        assertEquals("LECTURE_VEDIO", goods.getStringExtra("goods_code"));
        // the goods page shows the service (its payment page is J055's path, with other values)
        GoodsServiceActivity service = Robolectric.buildActivity(GoodsServiceActivity.class, goods).setup().get();
        assertTrue(TestSupport.waitUntil(() -> "名师讲堂".equals(text(service, R.id.tv_goodsname)), 5000));
    }

    private static int scanNum(int id) {
        try {
            JSONObject course = new JSONObject(post("api/lecture_list", "account_id=9101")).getJSONObject("data");
            for (int i = 0; i < course.getJSONArray("list").length(); i++) {
                JSONObject v = course.getJSONArray("list").getJSONObject(i);
                if (v.getInt("id") == id) return v.getInt("scan_num");
            }
            return -1;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
