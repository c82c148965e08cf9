package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.user.AreaActivity;
import com.melvozo.student.logic.activity.user.HighSchoolActivity;
import com.melvozo.student.logic.activity.user.SettingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** J039: the profile's area is picked province > city > district, then the high school of that district; the server keeps their names. */
@RunWith(RobolectricTestRunner.class)
public class J039AreaHighSchoolTest extends LegacyAccountTestBase {

    @Test
    public void districtLeadsToItsHighSchools() throws Exception {
        loginSeedUser();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app(), SettingActivity.class)).setup().get();
        click(setting, R.id.ly_dq);
        AreaActivity provinces = next(setting, AreaActivity.class);
        StickyListHeadersListView pList = provinces.findViewById(R.id.stickListHeadersListView);
        assertTrue(pList.getAdapter().getCount() > 30);
        pick(pList, "广东省");

        AreaActivity cities = next(provinces, AreaActivity.class);
        StickyListHeadersListView cList = cities.findViewById(R.id.stickListHeadersListView);
        assertTrue(TestSupport.waitUntil(() -> cList.getAdapter().getCount() == 2, 5000));
        assertEquals("广东省", text(cities, R.id.headbar_title));
        pick(cList, "广州市");

        AreaActivity districts = next(cities, AreaActivity.class);
        StickyListHeadersListView dList = districts.findViewById(R.id.stickListHeadersListView);
        assertTrue(TestSupport.waitUntil(() -> dList.getAdapter().getCount() == 1, 5000));
        pick(dList, "天河区");

        Intent toSchools = waitStarted(districts, HighSchoolActivity.class);
        assertNotNull(toSchools);
        assertEquals("440106", toSchools.getStringExtra("area"));
        HighSchoolActivity schools = Robolectric.buildActivity(HighSchoolActivity.class, toSchools).setup().get();
        StickyListHeadersListView sList = schools.findViewById(R.id.stickListHeadersListView);
        assertTrue(TestSupport.waitUntil(() -> sList.getAdapter().getCount() == 1, 5000));
        // the letter header of the sticky list
        assertEquals("H", ((android.widget.TextView) ((se.emilsjolander.stickylistheaders.StickyListHeadersAdapter)
                sList.getAdapter()).getHeaderView(0, null, sList)).getText().toString());
        // part of the school's name in the search box keeps it in the list
        type(schools, R.id.clearEditText, "华南师范");
        assertEquals(1, sList.getAdapter().getCount());
        pick(sList, "华南师范大学附属中学");

        // the setting screen sends the codes; the profile answers their names
        assertTrue(TestSupport.waitUntil(() -> text(setting, R.id.txt_right_dq).contains("华南师范大学附属中学"), 5000));
        JSONObject info = new JSONObject(post("api/user_info", "account_id=9101")).getJSONObject("data");
        assertEquals("广东省 广州市 天河区 华南师范大学附属中学", info.getString("province_name") + " " + info.getString("city_name")
                + " " + info.getString("area_name") + " " + info.getString("highschool_name"));
    }
}
