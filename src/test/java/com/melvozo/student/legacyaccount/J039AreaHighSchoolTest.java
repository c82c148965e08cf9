/*
 * Walks the profile's area picker under Robolectric. The settings row opens the province list, and
 * each pick opens the next AreaActivity level. Picking a district starts HighSchoolActivity with
 * that district's code, and picking a school sends the result back to the settings screen and the
 * server profile. The other tests each check one behaviour of the same screens: a province row
 * that works again after returning from the city level, a failed load that hides both spinners and
 * shows a toast, and a province with no cities that ends the pick and leaves itself in
 * App.areaCache.
 */
package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.HomeActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.volunteer.IntelligentReportingTwoActivity;
import com.melvozo.student.logic.activity.user.AreaActivity;
import com.melvozo.student.logic.activity.user.HighSchoolActivity;
import com.melvozo.student.logic.activity.user.SettingActivity;
import com.melvozo.student.logic.model.City;
import com.melvozo.student.logic.model.ScoreInfo;

import java.io.IOException;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** J039: the profile's area is picked province > city > district, then the high school of that district; the server keeps their names. */
@RunWith(RobolectricTestRunner.class)
public class J039AreaHighSchoolTest extends LegacyAccountTestBase {

    /**
     * Runs the whole chain once. Each level below the provinces loads asynchronously, so the test
     * polls up to 5000 ms for the single row it expects before picking it by name.
     */
    @Test
    public void districtLeadsToItsHighSchools() throws Exception {
        loginSeedUser();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app(), SettingActivity.class)).setup().get();
        click(setting, R.id.ly_dq);
        AreaActivity provinces = next(setting, AreaActivity.class);
        StickyListHeadersListView pList = provinces.findViewById(R.id.stickListHeadersListView);
        // The province list is checked right after setup with no wait, and only as more than 30
        // rows, so the exact province count is not fixed by the test.
        assertTrue(pList.getAdapter().getCount() > 30);
        pick(pList, "湖北省");

        AreaActivity cities = next(provinces, AreaActivity.class);
        StickyListHeadersListView cList = cities.findViewById(R.id.stickListHeadersListView);
        assertTrue(TestSupport.waitUntil(() -> cList.getAdapter().getCount() == 1, 5000));
        // The city screen's title is the province that was picked, so that pick reached the next
        // level.
        assertEquals("湖北省", text(cities, R.id.headbar_title));
        pick(cList, "武汉市");

        AreaActivity districts = next(cities, AreaActivity.class);
        StickyListHeadersListView dList = districts.findViewById(R.id.stickListHeadersListView);
        assertTrue(TestSupport.waitUntil(() -> dList.getAdapter().getCount() == 1, 5000));
        pick(dList, "江岸区");

        // A district pick starts HighSchoolActivity instead of a fourth AreaActivity level.
        // Robolectric only records that start, so the test builds the school screen itself from
        // the captured intent.
        Intent toSchools = waitStarted(districts, HighSchoolActivity.class);
        assertNotNull(toSchools);
        // The school list is asked for by the district's code, carried in the "area" extra.
        assertEquals("420102", toSchools.getStringExtra("area"));
        HighSchoolActivity schools = Robolectric.buildActivity(HighSchoolActivity.class, toSchools).setup().get();
        StickyListHeadersListView sList = schools.findViewById(R.id.stickListHeadersListView);
        assertTrue(TestSupport.waitUntil(() -> sList.getAdapter().getCount() == 1, 5000));
        // the letter header of the sticky list
        assertEquals("H", ((android.widget.TextView) sList.getAdapter()
                .getHeaderView(0, null, sList)).getText().toString());
        // part of the school's name in the search box keeps it in the list
        type(schools, R.id.clearEditText, "华中师范");
        // Typing part of the name still leaves exactly one row, so this filter keeps a match on a
        // partial name.
        assertEquals(1, sList.getAdapter().getCount());
        pick(sList, "华中师范大学第一附属中学");

        // the setting screen sends the codes; the profile answers their names
        assertTrue(TestSupport.waitUntil(() -> text(setting, R.id.txt_right_dq).contains("华中师范大学第一附属中学"), 5000));
        // The server's profile is read back, and the four names are joined so that one assert
        // checks province, city, district and school together.
        JSONObject info = new JSONObject(post("api/user_info", "account_id=9101")).getJSONObject("data");
        assertEquals("湖北省 武汉市 江岸区 华中师范大学第一附属中学", info.getString("province_name") + " " + info.getString("city_name")
                + " " + info.getString("area_name") + " " + info.getString("highschool_name"));

        // the next start logs in again in the background and keeps the server's answer: the table step names the province
        Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class)).setup();
        // Waits until the background login's requests have finished, so its answer is stored
        // before the reporting screen reads the user's province.
        assertTrue(TestSupport.waitUntilNetworkIdle(5000));
        // The reporting screen is given a ScoreInfo under ScoreInfo.TAG, and the score value
        // itself is not checked here.
        ScoreInfo score = new ScoreInfo();
        score.setScore("560");
        IntelligentReportingTwoActivity two = Robolectric.buildActivity(IntelligentReportingTwoActivity.class,
                new Intent(app(), IntelligentReportingTwoActivity.class).putExtra(ScoreInfo.TAG, score)).setup().get();
        assertEquals("考生地区：湖北省", text(two, R.id.reporting_region));
    }

    /**
     * The row view is captured before the click, so the same view object can be checked after the
     * screen is paused, stopped and brought back.
     */
    @Test
    public void provinceRowIsEnabledAgainAfterBackFromTheCities() {
        ActivityController<AreaActivity> c = Robolectric.buildActivity(AreaActivity.class,
                new Intent(app(), AreaActivity.class).putExtra("query_more", true)).setup();
        ListView inner = ((StickyListHeadersListView) c.get().findViewById(R.id.stickListHeadersListView)).getWrappedList();
        android.view.View row = ((se.emilsjolander.stickylistheaders.WrapperView) inner.getChildAt(0)).getItem();
        inner.performItemClick(inner.getChildAt(0), 0, 0);
        assertNotNull(waitStarted(c.get(), AreaActivity.class));
        // the city level covers the provinces; back shows them again
        c.pause().stop();
        // Lets 1100 ms pass before the screen returns, so the check on the row comes after that
        // delay.
        TestSupport.pass(1100);
        c.restart().resume();
        assertTrue(row.isEnabled());
    }

    /**
     * Every request made while the second lambda runs throws an IOException. The city-level and
     * school-level screens are built from the same extras the pick chain gives them, and both must
     * hide their progress bar and show the network-error toast.
     */
    @Test
    public void failedListsStopTheSpinnerAndSaySo() throws Exception {
        TestSupport.withLegacyInterceptor(chain -> {
            throw new IOException("offline");
        }, () -> {
            AreaActivity cities = Robolectric.buildActivity(AreaActivity.class, new Intent(app(), AreaActivity.class)
                    .putExtra("query_floor", 2).putExtra("query_more", true).putExtra("city", new City("420000", "湖北省"))).setup().get();
            HighSchoolActivity schools = Robolectric.buildActivity(HighSchoolActivity.class, new Intent(app(), HighSchoolActivity.class)
                    .putExtra("province", "420000").putExtra("city", "420100").putExtra("area", "420102")).setup().get();
            assertTrue(TestSupport.waitUntil(() -> !visible(cities.findViewById(R.id.progressBar))
                    && !visible(schools.findViewById(R.id.progressBar)), 5000));
            assertTrue(waitToast(app().getString(R.string.net_error_or_service_exception)));
        });
    }

    /**
     * The city level is opened directly for a province. When the server lists no cities under it,
     * the screen finishes itself, and the picked City stored under "city" in App.areaCache is the
     * province itself.
     */
    @Test
    public void provinceWithoutCitiesIsThePick() {
        City tibet = new City("540000", "西藏自治区");
        AreaActivity cities = Robolectric.buildActivity(AreaActivity.class, new Intent(app(), AreaActivity.class)
                .putExtra("query_floor", 2).putExtra("query_more", true).putExtra("city", tibet)).setup().get();
        // the server lists no city under it: the province itself closes the pick
        assertTrue(TestSupport.waitUntil(cities::isFinishing, 5000));
        assertEquals("540000", ((City) App.areaCache.get("city")).getArea_code());
    }
}
