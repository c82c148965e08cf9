package com.melvozo.student.legacysocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseQuickAdapter;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.social.SocialMainActivity;
import com.melvozo.student.logic.model.HBBInfo;

import org.apmem.tools.layouts.FlowLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J084: the social tab shows the friend strip, the hot topics and the paged posts; the same-city,
 * following and own tabs each list their own posts; the clubs tab shows the clubs.
 */
@RunWith(RobolectricTestRunner.class)
public class J084SocialFeedTest extends LegacySocialTestBase {

    @Test
    public void feedShowsFriendsTopicsAndPosts() throws Exception {
        // 首页 "全部" opens SocialMainActivity, whose layout holds the social tab
        SocialMainActivity host = Robolectric.buildActivity(SocialMainActivity.class).setup().get();
        TestSupport.waitUntilNetworkIdle(8000);

        GridView friends = host.findViewById(R.id.gridView);
        // the first cell is the entry to the suggestions, then the one friend the seed user follows
        TestSupport.waitUntil(() -> friends.getAdapter().getCount() == 2, 5000);
        assertEquals(2, friends.getAdapter().getCount());

        RecyclerView list = host.findViewById(R.id.recyclerView);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<HBBInfo, ?> posts = (BaseQuickAdapter<HBBInfo, ?>) list.getAdapter();
        TestSupport.waitUntil(() -> posts.getData().size() == 5, 5000);
        assertEquals(5, posts.getData().size());
        assertEquals("分享一下我的志愿填报心得：先定城市再定专业。", posts.getData().get(0).getContent());
        // a post row: the like icon in its tappable like area, the author's name in the author area
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(1);
        assertSame(row.findViewById(R.id.good_layout), row.findViewById(R.id.good_img).getParent());
        assertSame(row.findViewById(R.id.content_user), row.findViewById(R.id.content_name).getParent());
        // the header's search button reads as such
        assertEquals("搜索", ((TextView) host.findViewById(R.id.headbar_right_btn_container)).getText().toString());

        FlowLayout topics = host.findViewById(R.id.flowLayout);
        TestSupport.waitUntil(() -> topics.getChildCount() == 2, 5000);
        assertEquals(2, topics.getChildCount());

        // the other tabs: same city (Beijing: posts 1, 3, 4), following (李同学: 1, 4), only mine (3)
        ViewPager pager = host.findViewById(R.id.viewpager);
        pager.setCurrentItem(3);
        TestSupport.waitUntilNetworkIdle(8000);
        androidx.fragment.app.FragmentPagerAdapter tabs = (androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter();
        assertEquals("[1, 3, 4]", ids(tabs.getItem(1)));
        assertEquals("[1, 4]", ids(tabs.getItem(2)));
        assertEquals("[3]", ids(tabs.getItem(3)));

        // the clubs tab: the clubs joined and the hot clubs
        ((RadioGroup) host.findViewById(R.id.social_radiogroup)).check(R.id.msocial_club);
        TestSupport.waitUntilNetworkIdle(8000);
        GridView mine = host.findViewById(R.id.association_my_gridview);
        GridView hot = host.findViewById(R.id.association_hot_gridview);
        TestSupport.waitUntil(() -> mine.getAdapter().getCount() == 1 && hot.getAdapter().getCount() == 2, 5000);
        assertEquals(1, mine.getAdapter().getCount());
        assertEquals(2, hot.getAdapter().getCount());
        // the joined clubs sit under their own heading, shown as he has one
        assertSame(host.findViewById(R.id.association_my_ll), mine.getParent());
        assertTrue(mine.isShown());

        // a new student's 同城 (河南): the post from 河南
        TestSupport.registerLegacyStudent(base, "13911119084");
        com.melvozo.student.logic.fragment.social.HBBOtherFragment sameCity = new com.melvozo.student.logic.fragment.social.HBBOtherFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("type", "2");
        sameCity.setArguments(args);
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, sameCity).commitNow();
        assertEquals("[5]", ids(sameCity));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRowReusedForALikedPostLikesNoOtherPost() throws Exception {
        SocialMainActivity host = Robolectric.buildActivity(SocialMainActivity.class).setup().get();
        TestSupport.waitUntilNetworkIdle(8000);
        RecyclerView list = host.findViewById(R.id.recyclerView);
        BaseQuickAdapter<HBBInfo, ?> posts = (BaseQuickAdapter<HBBInfo, ?>) list.getAdapter();
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        assertTrue(TestSupport.waitUntil(() -> posts.getData().size() == 5, 5000));
        int first = posts.getHeaderLayoutCount();
        // the second post is liked from its row
        RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(first + 1));
        rows.bindViewHolder(row, first + 1);
        click(row.itemView.findViewById(R.id.good_layout));
        assertTrue(TestSupport.waitUntil(() -> posts.getData().get(1).getStudent_has_article_good() == 1, 5000));
        // a row that showed the first post scrolls onto the liked one: its like area likes nothing
        int likes = posts.getData().get(0).getGood_num();
        RecyclerView.ViewHolder reused = rows.createViewHolder(list, rows.getItemViewType(first));
        rows.bindViewHolder(reused, first);
        rows.bindViewHolder(reused, first + 1);
        click(reused.itemView.findViewById(R.id.good_layout));
        assertEquals(0, posts.getData().get(0).getStudent_has_article_good());
        assertEquals(likes, posts.getData().get(0).getGood_num());
    }

    /** The ids of the posts a feed tab lists, once its first page is in. */
    static String ids(Fragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<HBBInfo, ?> posts = (BaseQuickAdapter<HBBInfo, ?>) list.getAdapter();
        TestSupport.waitUntil(() -> !posts.getData().isEmpty(), 5000);
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        for (HBBInfo p : posts.getData()) ids.add(p.getId());
        return ids.toString();
    }
}
