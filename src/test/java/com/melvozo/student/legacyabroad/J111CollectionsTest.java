package com.melvozo.student.legacyabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ArtCollectActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.BknewsSummaryActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.CollectListActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.CollegeDetailsActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.MyCollectActivity;
import com.melvozo.student.logic.activity.abroad.AbroadSchoolActivity;
import com.melvozo.student.logic.activity.abroad.CollectAbroadCollegeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J111: my collections by category; a saved item opens its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class J111CollectionsTest extends LegacyAbroadTestBase {

    @Test
    public void savedNewsOpensArticle() throws Exception {
        loginSeedUser();
        MyCollectActivity mine = open(MyCollectActivity.class);
        tapRow(mine.findViewById(R.id.gridview), 0);
        Intent news = waitStarted(mine, CollectListActivity.class);
        assertEquals("1", news.getStringExtra("item_type"));

        CollectListActivity list = open(CollectListActivity.class, news);
        AdapterView<?> rows = list.findViewById(R.id.listView);
        assertTrue(TestSupport.waitUntil(() -> rowCount(rows) == 1, 5000));
        assertTrue(shows(list, "高考倒计时 200 天备考建议"));
        tapRow(rows, 0);
        assertEquals("11", waitStarted(list, BknewsSummaryActivity.class).getStringExtra("id"));
    }

    @Test
    public void artAndAbroadCollegeTabs() throws Exception {
        loginSeedUser();
        ArtCollectActivity art = open(ArtCollectActivity.class,
                new Intent().putExtra("title", "艺考").putExtra("item_type", "3"));
        AdapterView<?> rows = art.findViewById(R.id.listView);
        assertTrue(shows(art, "中央美术学院"));
        tapRow(rows, 0);
        assertEquals("1", waitStarted(art, CollegeDetailsActivity.class).getStringExtra("ids"));

        CollectAbroadCollegeActivity colleges = open(CollectAbroadCollegeActivity.class,
                new Intent().putExtra("title", "院校"));
        assertTrue(shows(colleges, "北京大学"));
        clicksEnabled();
        colleges.findViewById(R.id.rb_abroadCollege).performClick();
        TestSupport.waitUntilNetworkIdle(5000);
        assertTrue(shows(colleges, "哈佛大学"));
        tapRow(colleges.findViewById(R.id.listView), 0);
        assertEquals("1", waitStarted(colleges, AbroadSchoolActivity.class).getStringExtra("school_id"));
    }
}
