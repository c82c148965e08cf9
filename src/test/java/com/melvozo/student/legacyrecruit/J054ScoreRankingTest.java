package com.melvozo.student.legacyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.ui.ChartView;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.logic.activity.HomeActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.BrainpowerSelectActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.QuerySchoolActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.ScoreTypeActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.XQuerySchoolActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.ZhiNengXuanXiaoNewActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.ZhiNengXuanXiaoResultNewActivity;
import com.melvozo.student.logic.activity.user.FillScoreActivity;
import com.melvozo.student.logic.model.City;
import com.melvozo.student.logic.model.HistoricalRankings;
import com.melvozo.student.logic.model.Major;
import com.melvozo.student.logic.model.Professional;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.ScoreType;
import com.melvozo.student.logic.model.TCollegeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * J054: a score entered from the home screen's score entry (request 10001) opens the smart
 * selection; with a rank it gives the reach / fit / safe colleges of that score, and a band opens
 * its colleges.
 */
@RunWith(RobolectricTestRunner.class)
public class J054ScoreRankingTest extends LegacyRecruitTestBase {

    @Test
    public void enteredScoreGivesItsCollegeBands() throws Exception {
        loginSeedUser();
        HomeActivity home = open(HomeActivity.class, null);
        Intent entry = new Intent(home, ScoreTypeActivity.class);
        home.startActivityForResult(entry, 10001);
        ScoreTypeActivity types = open(ScoreTypeActivity.class, entry);
        ListView lv = types.findViewById(R.id.lv);
        assertTrue(waitRows(lv, 3));
        int second = -1;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if ("二模成绩".equals(((ScoreType) lv.getAdapter().getItem(i)).getTitle())) second = i;
        }
        lv.performItemClick(lv.getAdapter().getView(second, null, lv), second, second);
        FillScoreActivity fill = open(FillScoreActivity.class, waitStarted(types, FillScoreActivity.class));
        ((EditText) fill.findViewById(R.id.et_score)).setText("612");
        click(fill.findViewById(R.id.submit));
        // the score screen's own confirm: HomeActivity's update prompt may come up after it
        DialogTwoBtn confirm = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof DialogTwoBtn && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == fill) confirm = (DialogTwoBtn) d;
        confirm.findViewById(R.id.right_btn).performClick();
        assertTrue(TestSupport.waitUntil(types::isFinishing, 5000));
        shadowOf(home).receiveResult(entry, Activity.RESULT_OK, null);

        // the home screen asks for the student's score and opens the selection with it
        Intent select = waitStarted(home, BrainpowerSelectActivity.class);
        assertNotNull(select);
        BrainpowerSelectActivity brain = open(BrainpowerSelectActivity.class, select);
        assertEquals("二模成绩 :612", text(brain, R.id.tv1));
        // the past years' ranks of 612 (北京's band 600–649) show in the chart
        assertTrue(TestSupport.waitUntil(() -> brain.findViewById(R.id.re1).getVisibility() == android.view.View.VISIBLE, 5000));
        TestSupport.keys(brain.findViewById(R.id.edit1), "23456789012"); // six digits are taken
        assertEquals("名", text(brain, R.id.tv5)); // the rank's unit beside it
        click(brain.findViewById(R.id.btn));
        TestSupport.pass(2100);
        ZhiNengXuanXiaoResultNewActivity result = open(ZhiNengXuanXiaoResultNewActivity.class,
                waitStarted(brain, ZhiNengXuanXiaoResultNewActivity.class));
        assertEquals("二模成绩: 612分   全省排名:234567名", text(result, R.id.tv_score));
        // lines of 北京 理科: 632, 630, 625, 618 are within 20 above 612; 605, 598 within 15 below; 560 further below
        assertTrue(TestSupport.waitUntil(() -> "共4所".equals(text(result, R.id.tv_three_num)), 8000));
        assertEquals("冲刺院校", text(result, R.id.tv_three_name));
        // each band's row, which a tap opens, shows its name and count
        assertEquals("共2所", ((android.widget.TextView) result.findViewById(R.id.ly_one).findViewById(R.id.tv_one_num)).getText().toString());
        assertEquals("共1所", text(result, R.id.tv_two_num));
        ListView sprint = result.findViewById(R.id.listView1);
        assertEquals("北京邮电大学", ((TCollegeModel) rows(sprint).getItem(0)).getSchool_name());

        // the student holds the smart-selection membership: the fit band opens its colleges
        click(result.findViewById(R.id.ly_one));
        Intent band = waitStarted(result, XQuerySchoolActivity.class);
        assertNotNull(band);
        assertEquals("110,111", band.getStringExtra("ids"));
        XQuerySchoolActivity schools = open(XQuerySchoolActivity.class, band);
        // the service entry says what a tap on it opens
        assertEquals("志愿填报服务", ((android.widget.TextView) ((android.view.ViewGroup) schools.findViewById(R.id.re)).getChildAt(0)).getText().toString());
        ListView list = schools.findViewById(R.id.listview);
        assertTrue(waitRows(list, 2));
        assertEquals("首都师范大学", ((School) rows(list).getItem(0)).getSchool_name());
        assertEquals("深圳大学", ((School) rows(list).getItem(1)).getSchool_name());
        // the 学科 filter: 本科 offers its categories (api/major); 文学 keeps the band's school that teaches one
        click(schools.findViewById(R.id.college_filter_major));
        java.lang.reflect.Field window = XQuerySchoolActivity.class.getDeclaredField("popupWindow");
        window.setAccessible(true);
        android.view.View popup = ((android.widget.PopupWindow) window.get(schools)).getContentView();
        ListView majors = popup.findViewById(R.id.second_listview);
        // the categories scroll in the left column (which the province filter hides), beside the majors, which scroll too
        assertTrue(popup.findViewById(R.id.frist_listview).getParent() == popup.findViewById(R.id.left_scrollview));
        assertTrue(majors.getParent() instanceof android.widget.ScrollView);
        ((ListView) popup.findViewById(R.id.frist_listview)).performItemClick(null, 0, 0); // 本科
        assertTrue(waitRows(majors, 2));
        assertEquals("文学", ((Major) rows(majors).getItem(1)).getName());
        majors.performItemClick(null, 1, 1);
        assertTrue(TestSupport.waitUntil(() -> rows(list).getCount() == 1 && "首都师范大学".equals(((School) rows(list).getItem(0)).getSchool_name()), 8000));

        // the other selection screen (挑大学) starts from the same entered score
        ZhiNengXuanXiaoNewActivity pick = open(ZhiNengXuanXiaoNewActivity.class, null);
        assertTrue(TestSupport.waitUntil(() -> "二模成绩 :612".equals(text(pick, R.id.tv_desc)), 5000));

        // a new student (河南, sent as 理科) with 600: 河南's past ranks of 600, and 河南's lines 615 and 608 to reach for
        TestSupport.registerLegacyStudent(base, "13911119054");
        com.melvozo.student.logic.model.ScoreInfo six = new com.melvozo.student.logic.model.ScoreInfo();
        six.setTitle("预估分");
        six.setScore("600");
        six.setType(1);
        ZhiNengXuanXiaoResultNewActivity own = chooseWith(six);
        assertTrue(TestSupport.waitUntil(() -> "共2所".equals(text(own, R.id.tv_three_num)), 8000));
        // with 688 (河南's band 650–750), 清华大学's 河南 line 680 is the one that fits
        six.setScore("688");
        ZhiNengXuanXiaoResultNewActivity top = chooseWith(six);
        assertTrue(TestSupport.waitUntil(() -> "共1所".equals(((android.widget.TextView) top.findViewById(R.id.ly_one).findViewById(R.id.tv_one_num)).getText().toString()), 8000));

        // a 上海 文科 student with 548: 上海 文科's past ranks of 548 in the chart, with 更多; the lines 上海's school pages show, 560, 555, 552 and 550 to reach for, 536 within 15 below
        int shanghai = TestSupport.registerLegacyStudent(base, "13911129054").getId();
        post("api/update_area", "id=" + shanghai + "&province=310000&city=310100");
        post("api/update_subject", "id=" + shanghai + "&sub=1");
        TestSupport.loginLegacyUser(base, "13911129054", "pw123456");
        six.setScore("548");
        BrainpowerSelectActivity wenke = open(BrainpowerSelectActivity.class, new Intent().putExtra(com.melvozo.student.logic.model.ScoreInfo.TAG, six));
        assertTrue(TestSupport.waitUntilNetworkIdle(5000));
        assertTrue(wenke.findViewById(R.id.chartView).isShown() && wenke.findViewById(R.id.tv_more).isShown());
        click(wenke.findViewById(R.id.btn));
        TestSupport.pass(2100);
        ZhiNengXuanXiaoResultNewActivity sh = open(ZhiNengXuanXiaoResultNewActivity.class, waitStarted(wenke, ZhiNengXuanXiaoResultNewActivity.class));
        assertTrue(TestSupport.waitUntil(() -> "共4所".equals(text(sh, R.id.tv_three_num)), 8000));
        assertEquals("共1所", ((android.widget.TextView) sh.findViewById(R.id.ly_one).findViewById(R.id.tv_one_num)).getText().toString());
    }

    /** Opens the smart choice with this score, starts it, and opens the result screen that it starts. */
    private ZhiNengXuanXiaoResultNewActivity chooseWith(com.melvozo.student.logic.model.ScoreInfo score) {
        BrainpowerSelectActivity select = open(BrainpowerSelectActivity.class, new Intent().putExtra(com.melvozo.student.logic.model.ScoreInfo.TAG, score));
        assertTrue(TestSupport.waitUntilNetworkIdle(5000));
        assertEquals(android.view.View.VISIBLE, select.findViewById(R.id.re1).getVisibility());
        click(select.findViewById(R.id.btn));
        TestSupport.pass(2100);
        return open(ZhiNengXuanXiaoResultNewActivity.class, waitStarted(select, ZhiNengXuanXiaoResultNewActivity.class));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the chart paints as a device does
    public void chartStaysDrawnWhenTheSystemRedrawsIt() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ChartView chart = new ChartView(screen, null);
        java.util.List<HistoricalRankings> ranks = new java.util.ArrayList<>();
        for (int year = 2017; year <= 2019; year++) {
            HistoricalRankings r = new HistoricalRankings();
            r.setYear(year);
            r.setNum(1000 * (year - 2016));
            ranks.add(r);
        }
        chart.setData(ranks);
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        Bitmap first = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(first));
        // a later redraw the system asks for (a layout pass, a closed popup) paints the same chart
        Bitmap again = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(again));
        assertTrue(again.sameAs(first));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRankBelowAQuarterOfTheHighestStillRisesFromTheAxis() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ChartView chart = new ChartView(screen, null);
        java.util.List<HistoricalRankings> ranks = new java.util.ArrayList<>();
        int[] nums = {500, 4000, 3000};
        for (int i = 0; i < 3; i++) {
            HistoricalRankings r = new HistoricalRankings();
            r.setYear(2017 + i);
            r.setNum(nums[i]);
            ranks.add(r);
        }
        chart.setData(ranks);
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        Bitmap drawn = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(drawn));
        // 2017's bar (an eighth of 2018's) stands in white just above the axis at 347
        int x = (int) (600 * 0.26666666666666666) + screen.getResources().getDimensionPixelOffset(R.dimen.distance_8) / 2;
        assertEquals(android.graphics.Color.WHITE, drawn.getPixel(x, 345));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chartComesBackWholeAfterItsRoomShrankToNothing() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ChartView chart = new ChartView(screen, null);
        chart.layout(0, 0, 600, 400);
        Bitmap first = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(first));
        // the keyboard takes the room of the chart, in part and then all of it, and goes again
        chart.layout(0, 0, 600, 100);
        chart.layout(0, 0, 600, 0);
        chart.layout(0, 0, 600, 400);
        Bitmap again = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(again));
        assertTrue(again.sameAs(first));
    }

    @Test
    public void querySchoolFromItsManifestEntryNarrowsByMajorAndArea() throws Exception {
        loginSeedUser();
        Intent entry = new Intent();
        entry.putExtra("result_title", "查大学");
        QuerySchoolActivity q = open(QuerySchoolActivity.class, entry);
        ListView list = q.findViewById(R.id.listview);
        pull(q.findViewById(R.id.sr_refresh));
        assertTrue(waitRows(list, 10));
        // 专业: the 本科/专科 categories, then a category's classes, then a class's majors
        click(q.findViewById(R.id.tv_all_major));
        ListView first = bound(q, "first_level_listview_major");
        ListView second = bound(q, "second_level_listview_major");
        ListView third = bound(q, "three_level_listview_major");
        assertTrue(waitRows(first, 9));
        assertEquals("文学", ((Major) rows(first).getItem(2)).getName());
        first.performItemClick(null, 2, 2);
        assertTrue(waitRows(second, 1));
        assertEquals("中国语言文学类", ((Major) rows(second).getItem(0)).getName());
        second.performItemClick(null, 0, 0);
        assertTrue(waitRows(third, 1));
        assertEquals("汉语言文学", ((Professional) rows(third).getItem(0)).getName());
        third.performItemClick(null, 0, 0);
        pull(q.findViewById(R.id.sr_refresh));
        assertTrue(TestSupport.waitUntil(() -> rows(list).getCount() == 2
                && "南京大学".equals(((School) rows(list).getItem(0)).getSchool_name()), 8000));
        // 地区: 北京 keeps the one of them there
        click(q.findViewById(R.id.tv_all_area));
        ListView area = bound(q, "first_level_listview_area");
        int beijing = -1;
        for (int i = 0; i < rows(area).getCount(); i++) {
            if ("110000".equals(((City) rows(area).getItem(i)).getArea_code())) beijing = i;
        }
        area.performItemClick(null, beijing, beijing);
        pull(q.findViewById(R.id.sr_refresh));
        assertTrue(TestSupport.waitUntil(() -> rows(list).getCount() == 1
                && "首都师范大学".equals(((School) rows(list).getItem(0)).getSchool_name()), 8000));
    }
}
