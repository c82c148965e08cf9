/*
 * Walks a user through score entry on Robolectric-built screens and then reads the server's stored
 * rows back through post(). Robolectric does not launch the next screen, so each click's queued
 * intent is taken with waitStarted and built by hand with setup(). That is how HomeActivity leads
 * to ScoreTypeActivity and then to FillScoreActivity. Results are checked in three places: the
 * locally stored user (UserManager), the 我 tab's text views, and api/score_type_list. In that
 * list, edit_type 1 marks a type that is still open. Each test logs in before opening a screen,
 * because the type list is loaded for the current user.
 */
package com.melvozo.student.legacyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.logic.activity.HomeActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.ScoreTypeActivity;
import com.melvozo.student.logic.activity.user.FillScoreActivity;
import com.melvozo.student.logic.model.ScoreType;
import com.melvozo.student.tools.helper.UserManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J053: a plain user picks an open score type, enters a score once (the 我 tab shows it) and cannot change it. */
@RunWith(RobolectricTestRunner.class)
public class J053ScoreEntryTest extends LegacyAccountTestBase {

    /**
     * setup() runs create, start and resume. The type list then loads asynchronously, so the
     * method waits for it before returning the activity. The caller must already be logged in.
     */
    private static ScoreTypeActivity openTypes() {
        ActivityController<ScoreTypeActivity> c = Robolectric.buildActivity(ScoreTypeActivity.class,
                new Intent(app(), ScoreTypeActivity.class)).setup();
        ListView lv = c.get().findViewById(R.id.lv);
        // waitUntil polls for up to 5000 ms. A false result fails the assertion here, so a
        // half-loaded list with fewer than three rows is never returned.
        assertTrue(TestSupport.waitUntil(() -> lv.getAdapter().getCount() == 3, 5000));
        return c.get();
    }

    /** A plain user's form for the first, open score type. */
    private static FillScoreActivity fillFirstType() throws Exception {
        // Logging in comes first because openTypes loads the list for whoever is logged in.
        loginPlainUser();
        ScoreTypeActivity types = openTypes();
        ListView lv = types.findViewById(R.id.lv);
        // performItemClick with a freshly inflated row 0 goes through the list's item-click
        // listener just as a touch would. That listener queues the start of FillScoreActivity.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        // The form is built from the exact intent the list sent, so it receives whatever type data
        // the list passed on.
        return Robolectric.buildActivity(FillScoreActivity.class, waitStarted(types, FillScoreActivity.class)).setup().get();
    }

    @Test
    public void scoreIsSavedOnceAndThenLocked() throws Exception {
        // a student of the current app (id 2) with no score types yet, from the older 我 tab's 分数
        TestSupport.loginLegacyUser(base, "13900139000", "abc123");
        // HomeActivity is kept open so that its 我 tab can be read both before and after the score
        // is saved.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class)).setup().get();
        click(home, R.id.main_frame_tab_mine);
        // 未填写 is the tab's text while no score exists. Waiting for it confirms that the tab
        // finished loading before the entry starts.
        assertTrue(TestSupport.waitUntil(() -> "未填写".equals(text(home, R.id.mine_tv_my_fraction)), 5000));
        click(home, R.id.mine_ll_fraction);
        ScoreTypeActivity types = Robolectric.buildActivity(ScoreTypeActivity.class, waitStarted(home, ScoreTypeActivity.class)).setup().get();
        ListView lv = types.findViewById(R.id.lv);
        assertTrue(TestSupport.waitUntil(() -> lv.getAdapter().getCount() == 3, 5000));
        ScoreType first = (ScoreType) lv.getAdapter().getItem(0);
        assertEquals("一模成绩", first.getTitle());
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent started = waitStarted(types, FillScoreActivity.class);
        assertNotNull(started);

        FillScoreActivity fill = Robolectric.buildActivity(FillScoreActivity.class, started).setup().get();
        assertEquals("一模成绩", text(fill, R.id.tv_to_choose));
        TestSupport.keys(fill.findViewById(R.id.et_score), "6a12"); // a number field: the letter is not taken
        click(fill, R.id.submit);
        // the score screen's own confirm: HomeActivity's update prompt may come up after it
        DialogTwoBtn confirm = null;
        // The loop keeps the last dialog that is a DialogTwoBtn and whose base context is the fill
        // screen. If no such dialog was shown, confirm stays null and the next line throws.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof DialogTwoBtn && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == fill) confirm = (DialogTwoBtn) d;
        confirm.findViewById(R.id.right_btn).performClick();
        // The form closes only once the save has gone through, so waiting for isFinishing also
        // waits for the request.
        assertTrue(TestSupport.waitUntil(fill::isFinishing, 5000));
        // Because the field drops the letter, the entry "6a12" is read as 612, and the stored
        // user's yugufen holds that value.
        assertEquals(612, UserManager.getUser().getYugufen());
        assertTrue(TestSupport.waitUntil(() -> "612分".equals(text(home, R.id.mine_tv_fraction)), 5000));
        assertEquals("一模成绩", text(home, R.id.mine_tv_my_fraction));

        // Row 0 of the server's list is the type that was just filled in. An edit_type of 0 there
        // means the score is confirmed and locked.
        JSONArray rows = new JSONObject(post("api/score_type_list", "stu_id=2")).getJSONArray("data");
        JSONObject saved = rows.getJSONObject(0);
        assertEquals("612", saved.getString("score"));
        assertEquals(0, saved.getInt("edit_type"));
        // A confirmed score is not taken again.
        JSONObject again = new JSONObject(post("api/save_score", "stu_id=2&type_id=1&score=640&type=1"));
        // A CODE of 0 is the server's refusal. The next call shows that the stored score is still
        // 612.
        assertEquals(0, again.getInt("CODE"));
        assertEquals("612", new JSONObject(post("api/score_type_list", "stu_id=2")).getJSONArray("data")
                .getJSONObject(0).getString("score"));
    }

    @Test
    public void confirmedTypeDoesNotOpenForPlainUser() throws Exception {
        loginPlainUser();
        // The plain user's score is confirmed on the server before the list loads, so this type
        // arrives already locked.
        post("api/save_score", "stu_id=9102&type_id=1&score=600&type=1");
        ScoreTypeActivity types = openTypes();
        ListView lv = types.findViewById(R.id.lv);
        // The loop keeps the last index whose edit_type is not 1. locked stays -1 if every row is
        // open.
        int locked = -1;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (((ScoreType) lv.getAdapter().getItem(i)).getEdit_type() != 1) locked = i;
        }
        assertEquals(2, locked); // open types are listed first
        // the list reuses a row: the confirmed score does not stay on the open type's row
        android.view.View scored = lv.getAdapter().getView(locked, null, lv);
        // The score counts as shown only if tv_score and every parent up to the row are VISIBLE.
        assertTrue(visibleInRow(scored.findViewById(R.id.tv_score), scored));
        assertEquals("600", ((android.widget.TextView) scored.findViewById(R.id.tv_score)).getText().toString());
        // Passing the scored row back as convertView makes the adapter reuse it for row 0. Row 0
        // must then hide the score it inherited.
        android.view.View reused = lv.getAdapter().getView(0, scored, lv);
        assertFalse(visibleInRow(reused.findViewById(R.id.tv_score), reused));
        lv.performItemClick(lv.getAdapter().getView(locked, null, lv), locked, locked);
        // The 500 ms pause gives any delayed start a chance to be queued. A null next-started
        // intent then means the click on the locked row opened nothing.
        TestSupport.pass(500);
        assertNull(org.robolectric.Shadows.shadowOf(types).getNextStartedActivity());
    }

    @Test
    public void outOfRangeScoreIsRefused() throws Exception {
        // 950 is refused on the phone, with a toast, before anything is sent. The server row's
        // score therefore stays empty.
        FillScoreActivity fill = fillFirstType();
        type(fill, R.id.et_score, "950");
        click(fill, R.id.submit);
        assertTrue(waitToast("所填分数必须在合适的区间"));
        assertEquals("", new JSONObject(post("api/score_type_list", "stu_id=9102")).getJSONArray("data")
                .getJSONObject(0).getString("score"));
    }

    @Test
    public void closedPageLeavesTheEventBus() throws Exception {
        loginPlainUser();
        ActivityController<ScoreTypeActivity> c = Robolectric.buildActivity(ScoreTypeActivity.class,
                new Intent(app(), ScoreTypeActivity.class)).setup();
        assertTrue(io.rong.eventbus.EventBus.getDefault().isRegistered(c.get()));
        c.pause().stop().destroy();
        assertFalse(io.rong.eventbus.EventBus.getDefault().isRegistered(c.get()));
    }

    @Test
    public void refusedScoreIsNotKeptAsSaved() throws Exception {
        FillScoreActivity fill = fillFirstType();
        // the type is confirmed meanwhile (from another device): the server refuses this entry
        post("api/save_score", "stu_id=9102&type_id=1&score=600&type=1");
        type(fill, R.id.et_score, "612");
        click(fill, R.id.submit);
        // The latest dialog is taken to be the form's own confirm. Here no HomeActivity was opened
        // whose prompt could come after it.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        // Waiting for the network to go idle lets the refused request finish before the checks
        // below run.
        assertTrue(TestSupport.waitUntilNetworkIdle(5000));
        assertFalse(fill.isFinishing());
        // The stored user keeps 600, the score the server kept, and not the 612 that was typed.
        assertEquals(600, UserManager.getUser().getYugufen());
        assertTrue(waitToast("成绩已确认，不能修改"));
    }

    /**
     * Walks from v up through its parents until it reaches row. It returns false at the first view
     * that is not VISIBLE, and row itself is not checked. v must lie inside row, or the walk runs
     * past the root.
     */
    private static boolean visibleInRow(android.view.View v, android.view.View row) {
        for (; v != row; v = (android.view.View) v.getParent()) if (v.getVisibility() != android.view.View.VISIBLE) return false;
        return true;
    }
}
