package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.user.AreaActivity;
import com.melvozo.student.logic.activity.user.HighSchoolActivity;
import com.melvozo.student.logic.model.City;
import com.melvozo.student.logic.model.HighSchool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** J039: the profile's area is picked province > city > district, then the high school of that district. */
@RunWith(RobolectricTestRunner.class)
public class J039AreaHighSchoolTest extends LegacyAccountTestBase {

    private static int pick(StickyListHeadersListView list, String name) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            String n = item instanceof City ? ((City) item).getArea_name() : ((HighSchool) item).getSchool_name();
            if (name.equals(n)) {
                ListView inner = list.getWrappedList();
                inner.performItemClick(adapter.getView(i, null, inner), i, i);
                TestSupport.pass(300);
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent i = waitStarted(from, type);
        assertNotNull(type.getSimpleName() + " not started", i);
        return Robolectric.buildActivity(type, i).setup().get();
    }

    @Test
    public void districtLeadsToItsHighSchools() throws Exception {
        loginSeedUser();
        Intent start = new Intent(app(), AreaActivity.class);
        start.putExtra("query_more", true);
        start.putExtra("from_where", "setting");
        AreaActivity provinces = Robolectric.buildActivity(AreaActivity.class, start).setup().get();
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
        assertEquals("440000", toSchools.getStringExtra("province"));
        assertEquals("440100", toSchools.getStringExtra("city"));
        assertEquals("440106", toSchools.getStringExtra("area"));
        HighSchoolActivity schools = Robolectric.buildActivity(HighSchoolActivity.class, toSchools).setup().get();
        StickyListHeadersListView sList = schools.findViewById(R.id.stickListHeadersListView);
        assertTrue(TestSupport.waitUntil(() -> sList.getAdapter().getCount() == 1, 5000));
        // the letter header of the sticky list
        assertEquals("H", ((android.widget.TextView) ((se.emilsjolander.stickylistheaders.StickyListHeadersAdapter)
                sList.getAdapter()).getHeaderView(0, null, sList)).getText().toString());
        pick(sList, "华南师范大学附属中学");
        HighSchool chosen = (HighSchool) App.dataCache.get("highschool");
        assertEquals("华南师范大学附属中学", chosen.getSchool_name());
    }
}
