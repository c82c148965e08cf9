/*
 * Checks three abroad content screens. The activity list opens an activity with its services, the
 * admissions representatives open a chat, and the news list filters by tab. Articles are opened
 * directly by abroad_id and abroad_type. The last test fails every legacy request, and requires an
 * error toast and a hidden waiting dialog.
 */
package com.melvozo.student.legacyabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ConversationArtActivity;
import com.melvozo.student.logic.activity.abroad.AbroadNewsActivity;
import com.melvozo.student.logic.activity.abroad.LxFlActivityActivity;
import com.melvozo.student.logic.activity.abroad.LxFlAllActivity;
import com.melvozo.student.logic.activity.abroad.ZsAdmissionsActivity;
import com.melvozo.student.logic.activity.web.AbroadNewsDetailActivity;

import java.io.IOException;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J108: abroad activities with their services, the admissions representatives, and abroad news. */
@RunWith(RobolectricTestRunner.class)
public class J108AbroadActivitiesNewsTest extends LegacyAbroadTestBase {

    @Test
    public void activityShowsItsServices() throws Exception {
        loginSeedUser();
        LxFlAllActivity all = open(LxFlAllActivity.class);
        RecyclerView list = all.findViewById(R.id.recyclerView);
        // Exactly two activities are listed. Row 0 must pass abroad_activity 1, and the detail
        // screen is opened with that intent.
        assertEquals(2, list.getAdapter().getItemCount());
        click(row(all, list, 0));
        Intent pick = waitStarted(all, LxFlActivityActivity.class);
        assertEquals("1", pick.getStringExtra("abroad_activity"));

        LxFlActivityActivity activity = open(LxFlActivityActivity.class, pick);
        assertTrue(shows(activity, "留学季特惠"));
        assertTrue(shows(activity, "美本全程申请服务"));
        assertTrue(shows(activity, "文书精修服务"));
        // a service row is the tap target (its adviser's name the adviser's)
        RecyclerView goods = activity.findViewById(R.id.recyclerView);
        // assertSame shows the row's root itself has id re, so a tap anywhere on the row hits the
        // tap target.
        assertSame(row(activity, goods, 0), row(activity, goods, 0).findViewById(R.id.re));
        // The adviser's name sits directly inside framelayout within the row.
        assertEquals(R.id.framelayout, ((View) row(activity, goods, 0).findViewById(R.id.tv_name).getParent()).getId());
    }

    @Test
    public void representativeOpensChat() throws Exception {
        loginSeedUser();
        ZsAdmissionsActivity reps = open(ZsAdmissionsActivity.class);
        assertTrue(shows(reps, "Amy Chen"));
        RecyclerView list = reps.findViewById(R.id.recyclerView);
        assertTrue(shows(reps, "搜索"));
        // The row's root is item_view, and clicking it must start a chat with account 8601.
        assertSame(row(reps, list, 0), row(reps, list, 0).findViewById(R.id.item_view));
        click(row(reps, list, 0).findViewById(R.id.item_view));
        Intent chat = waitStarted(reps, ConversationArtActivity.class);
        assertNotNull(chat);
        assertEquals("8601", chat.getStringExtra("account_id"));
    }

    @Test
    public void newsListOpensArticle() throws Exception {
        loginSeedUser();
        AbroadNewsActivity news = open(AbroadNewsActivity.class);
        assertTrue(shows(news, "美国本科申请季开启"));
        // the 文书签证 tab (news_type 5) lists its own articles
        TabLayout tabs = news.findViewById(R.id.tabLayout);
        assertEquals("文书签证", tabs.getTabAt(4).getText().toString());
        // Tab index 4 is checked by its label first, so a reordered tab list fails at the label
        // and not at the article.
        tabs.getTabAt(4).select();
        assertTrue(shows(news, "个人陈述写作要点"));
        // Opened directly with abroad_id 1 and abroad_type 1, bypassing the list.
        AbroadNewsDetailActivity article = open(AbroadNewsDetailActivity.class,
                new Intent().putExtra("abroad_id", "1").putExtra("abroad_type", "1"));
        assertTrue(shows(article, "托福考试新变化"));
    }

    @Test
    public void articleFailingOnTheNetworkClosesTheWait() throws Exception {
        // Every legacy request throws IOException, so the article's load can only fail.
        TestSupport.withLegacyInterceptor(chain -> {
            throw new IOException("offline");
        }, () -> {
            AbroadNewsDetailActivity article = open(AbroadNewsDetailActivity.class,
                    new Intent().putExtra("abroad_id", "1").putExtra("abroad_type", "1"));
            assertTrue(waitToast("网络异常，请稍后重试"));
            // The inner dialog is read through the dialog field of mWaitingDialog. It must be
            // closed once the error toast has shown.
            assertFalse(((android.app.Dialog) bound(article.mWaitingDialog, "dialog")).isShowing());
        });
    }
}
