/*
 * Checks the student's collections. The first test collects an art college, an art article, a 伴考
 * article and a school on their own screens. It then opens each category from the collections
 * grid, and checks that rows show and open the right item by id. Grid indexes map to categories: 0
 * 伴考, 1 院校, 2 艺考 and 4 志愿. The second test keeps the favorites screen alive, takes a school out of
 * the collection elsewhere, then pauses and resumes the screen and expects the list to be empty.
 */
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
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NewArtDetailsActivity;
import com.melvozo.student.logic.activity.abroad.AbroadSchoolActivity;
import com.melvozo.student.logic.activity.abroad.CollectAbroadCollegeActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.PreschoolEducationActivity;
import com.melvozo.student.logic.activity.user.MyFavoriteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J111: what is collected on the art college, art article, 伴考 article and school screens shows in its category of my collections, and opens again. */
@RunWith(RobolectricTestRunner.class)
public class J111CollectionsTest extends LegacyAbroadTestBase {

    @Test
    public void collectedItemsShowInTheirCategories() throws Exception {
        loginSeedUser();
        // Each screen is opened by id and its collect view clicked, without waiting for a result.
        click(open(CollegeDetailsActivity.class, new Intent().putExtra("ids", "2")), R.id.rl_collect);
        click(open(NewArtDetailsActivity.class, new Intent().putExtra("id", "3")), R.id.ll_collect);
        click(open(BknewsSummaryActivity.class, new Intent().putExtra("id", "12")), R.id.ll_collect);
        // Waits for the school's name to load before tapping, so the tap acts on 浙江大学.
        SchoolDetailActivity school = open(SchoolDetailActivity.class, new Intent().putExtra("school_id", "103"));
        assertTrue(TestSupport.waitUntil(() -> "浙江大学".equals(text(school, R.id.tv_school_name)), 5000));
        // On this screen ll_share toggles the school's collection. Here it adds 浙江大学; the second
        // test uses it to remove 清华大学.
        click(school, R.id.ll_share);

        MyCollectActivity mine = open(MyCollectActivity.class);
        // 艺考: the college, then the article
        tapRow(mine.findViewById(R.id.gridview), 2);
        ArtCollectActivity art = open(ArtCollectActivity.class, waitStarted(mine, ArtCollectActivity.class));
        assertTrue(shows(art, "中国美术学院"));
        tapRow(art.findViewById(R.id.listView), 0);
        assertEquals("2", waitStarted(art, CollegeDetailsActivity.class).getStringExtra("ids"));
        // rb_artNews switches the same list to articles, so row 0 is then the article.
        click(art, R.id.rb_artNews);
        assertTrue(shows(art, "艺考百科：什么是校考"));
        tapRow(art.findViewById(R.id.listView), 0);
        assertEquals("3", waitStarted(art, NewArtDetailsActivity.class).getStringExtra("id"));

        // 伴考
        tapRow(mine.findViewById(R.id.gridview), 0);
        CollectListActivity news = open(CollectListActivity.class, waitStarted(mine, CollectListActivity.class));
        AdapterView<?> rows = news.findViewById(R.id.listView);
        // Waits for two rows before checking text, since the list fills after the screen opens.
        assertTrue(TestSupport.waitUntil(() -> rowCount(rows) == 2, 5000));
        assertTrue(shows(news, "数学压轴题解题思路"));
        tapRow(rows, 0);
        assertEquals("12", waitStarted(news, BknewsSummaryActivity.class).getStringExtra("id"));

        // 志愿: the collected school major opens its page (collected)
        tapRow(mine.findViewById(R.id.gridview), 4);
        CollectListActivity volunteers = open(CollectListActivity.class, waitStarted(mine, CollectListActivity.class));
        assertTrue(shows(volunteers, "北京理工大学 计算机科学与技术"));
        tapRow(volunteers.findViewById(R.id.listView), 0);
        PreschoolEducationActivity major = open(PreschoolEducationActivity.class, waitStarted(volunteers, PreschoolEducationActivity.class));
        assertTrue(shows(major, "计算机科学与技术"));
        assertEquals("取消收藏", text(major, R.id.tv_collect));

        // 院校: the school at home, the followed one abroad
        tapRow(mine.findViewById(R.id.gridview), 1);
        CollectAbroadCollegeActivity colleges = open(CollectAbroadCollegeActivity.class, waitStarted(mine, CollectAbroadCollegeActivity.class));
        assertTrue(shows(colleges, "浙江大学"));
        tapRow(colleges.findViewById(R.id.listView), 0);
        assertEquals("103", waitStarted(colleges, SchoolDetailActivity.class).getStringExtra("school_id"));
        tapRow(colleges.findViewById(R.id.listView), 1);   // collected before: 清华大学
        assertEquals("102", waitStarted(colleges, SchoolDetailActivity.class).getStringExtra("school_id"));
        click(colleges, R.id.rb_abroadCollege);
        assertTrue(shows(colleges, "牛津大学"));
        tapRow(colleges.findViewById(R.id.listView), 0);
        assertEquals("2", waitStarted(colleges, AbroadSchoolActivity.class).getStringExtra("school_id"));

        // the older 我的收藏 reads the same schools
        MyFavoriteActivity favorite = open(MyFavoriteActivity.class);
        assertTrue(shows(favorite, "浙江大学"));
    }

    @Test
    public void aSchoolNoLongerCollectedLeavesMyFavorites() throws Exception {
        loginSeedUser();
        // The controller is kept so the screen can be paused and resumed after the school page
        // changes the collection.
        ActivityController<MyFavoriteActivity> screen = Robolectric.buildActivity(MyFavoriteActivity.class,
                new Intent(app(), MyFavoriteActivity.class)).setup();
        MyFavoriteActivity favorite = screen.get();
        assertTrue(shows(favorite, "清华大学"));
        // the student takes the school out of the collection on its page, then comes back
        SchoolDetailActivity school = open(SchoolDetailActivity.class, new Intent().putExtra("school_id", "102"));
        assertTrue(TestSupport.waitUntil(() -> "清华大学".equals(text(school, R.id.tv_school_name)), 5000));
        click(school, R.id.ll_share);
        // pause then resume stands for coming back to the screen. The list must be reloaded from
        // the server to show the tip and zero rows.
        screen.pause().resume();
        TestSupport.waitUntilNetworkIdle(5000);
        assertEquals("收藏的学校为空", text(favorite, R.id.tv_tip));
        assertEquals(0, rowCount(favorite.findViewById(R.id.lv_auto)));
    }
}
