/*
 * Checks the study-abroad home against the seeded server data: ads, bulletins, activities, hot
 * schools and project cards. Each entry is clicked, and the Intent it starts is checked for the id
 * or URL it carries. Rows of the RecyclerViews are built through the base class's row helper and
 * clicked directly. The second test binds a project card, waits for the network to go idle,
 * rebinds the card, and checks that the bitmap it shows is not the one built from
 * R.mipmap.yk_ysyx2x.
 */
package com.melvozo.student.legacyabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.abroad.AbroadHomepageActivity;
import com.melvozo.student.logic.activity.abroad.AbroadSchoolActivity;
import com.melvozo.student.logic.activity.abroad.LXcollegeTopActivity;
import com.melvozo.student.logic.activity.web.AbroadNewsDetailActivity;
import com.melvozo.student.logic.activity.web.ServiceDetailActivity;
import com.melvozo.student.logic.model.AbroadNewsDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J103: the study-abroad home shows the server's ads, bulletins, hot schools and projects; sections open, 查看更多 lists all projects. */
@RunWith(RobolectricTestRunner.class)
public class J103AbroadHomepageTest extends LegacyAbroadTestBase {

    @Test
    public void sectionsShowAndOpen() throws Exception {
        loginSeedUser();
        AbroadHomepageActivity home = open(AbroadHomepageActivity.class);
        assertTrue(shows(home, "2027 年美国本科申请时间线"));
        assertTrue(shows(home, "哈佛大学"));
        assertTrue(shows(home, "美本全程申请"));
        // the activities' last tile is the entry to all of them, and says so
        androidx.recyclerview.widget.RecyclerView activities = bound(home, "recyclerView2");
        // The last tile is at getItemCount() - 1, so this check holds however many activities the
        // server returns.
        assertTrue(texts(row(home, activities, activities.getAdapter().getItemCount() - 1)).contains("全部活动"));

        // a bulletin opens its own article
        androidx.recyclerview.widget.RecyclerView bulletins = bound(home, "recyclerView");
        // Position 1 is the second bulletin, and its title must match the article that opens.
        android.view.View bulletin = row(home, bulletins, 1);
        assertTrue(texts(bulletin).contains("英国大学雅思要求汇总"));
        click(bulletin);
        AbroadNewsDetailActivity article = open(AbroadNewsDetailActivity.class, waitStarted(home, AbroadNewsDetailActivity.class));
        // The article's detail arrives asynchronously, so the test waits for newsDetail to be
        // non-null before reading its title.
        assertTrue(TestSupport.waitUntil(() -> bound(article, "newsDetail") != null, 5000));
        assertEquals("英国大学雅思要求汇总", ((AbroadNewsDetail) bound(article, "newsDetail")).getDetial().getTitle());

        // the ad strip: its second ad opens that ad's page
        android.widget.Adapter ads = ((com.melvozo.student.common.ui.bannerview.ViewFlow) bound(home, "viewflow")).getAdapter();
        assertNotNull(ads);
        // The ad at index 1, the second one, must start WebViewActivity on base plus
        // h5/abroadAds/2.
        click(ads.getView(1, null, null).findViewById(R.id.image));
        Intent ad = waitStarted(home, com.melvozo.student.logic.activity.web.WebViewActivity.class);
        assertEquals(base + "h5/abroadAds/2", ((com.melvozo.student.logic.model.WebObject) ad.getParcelableExtra(com.melvozo.student.logic.model.WebObject.TAG)).getUrl());

        android.widget.AdapterView<?> hot = home.findViewById(R.id.main_college);
        assertEquals(3, rowCount(hot));
        // With 3 hot schools listed, tapping position 1 must pass school_id 2.
        tapRow(hot, 1);
        Intent school = waitStarted(home, AbroadSchoolActivity.class);
        assertNotNull(school);
        assertEquals("2", school.getStringExtra("school_id"));

        click(home, R.id.college_Top);
        assertNotNull(waitStarted(home, LXcollegeTopActivity.class));

        // a project is a card of about 2.5 a screen holding its picture and words; it opens as a service with its organisation
        androidx.recyclerview.widget.RecyclerView projects = bound(home, "pro_recyclerView");
        android.view.View project = row(home, projects, 0);
        assertEquals(java.util.Arrays.asList("美本全程申请", "从选校到签证一站式服务"), texts(project.findViewById(R.id.re)));
        assertNotNull(project.findViewById(R.id.re).findViewById(R.id.imageView));
        // Less than half the list's width means more than two cards fit across, as the
        // 2.5-a-screen layout needs.
        assertTrue(project.getWidth() < projects.getWidth() / 2);
        click(project);
        Intent detail = waitStarted(home, ServiceDetailActivity.class);
        // Project 0 carries service id 806; the service page loads its organisation
        // asynchronously, so tv_name is waited on before tv_desc is read.
        assertEquals("806", detail.getStringExtra("id"));
        ServiceDetailActivity service = open(ServiceDetailActivity.class, detail);
        assertTrue(TestSupport.waitUntil(() -> "明德教育".equals(text(service, R.id.tv_name)), 5000));
        assertEquals("北京市海淀区中关村大街1号", text(service, R.id.tv_desc));

        // the projects' last card, 查看更多, shows without a sideways scroll and lists every organisation's projects (全部项目)
        int last = projects.getAdapter().getItemCount() - 1;
        android.view.View more = row(home, projects, last);
        assertTrue(texts(more).contains("查看更多 >"));
        click(more);
        com.melvozo.student.logic.activity.other.FindServiceActivity all = open(com.melvozo.student.logic.activity.other.FindServiceActivity.class,
                waitStarted(home, com.melvozo.student.logic.activity.other.FindServiceActivity.class));
        assertEquals("全部项目", text(all, R.id.headbar_title));
        assertTrue(shows(all, "高考志愿一对一规划"));
    }

    @Test
    public void projectCardKeepsItsPictureWhenBoundAgain() throws Exception {
        loginSeedUser();
        AbroadHomepageActivity home = open(AbroadHomepageActivity.class);
        androidx.recyclerview.widget.RecyclerView projects = bound(home, "pro_recyclerView");
        // Binding row 0 once starts its picture load, and waiting for the network to go idle lets
        // that load finish before the rebind.
        row(home, projects, 0);
        TestSupport.waitUntilNetworkIdle(5000);
        // bound again (a refresh or a scroll back), the loader hands the loaded picture over at once
        projects.getAdapter().notifyDataSetChanged();
        android.widget.ImageView picture = row(home, projects, 0).findViewById(R.id.imageView);
        // The card's drawable is a RoundedDrawable, so its source bitmap is unwrapped to ask
        // Robolectric which resource, if any, it was built from.
        android.graphics.Bitmap shown = ((com.makeramen.roundedimageview.RoundedDrawable) picture.getDrawable()).getSourceBitmap();
        assertNotEquals(R.mipmap.yk_ysyx2x, shadowOf(shown).getCreatedFromResId());
    }
}
