/*
 * Robolectric tests of the channel editor. The main test logs in and opens the Home screen, which
 * has 直播 as its third tab. It taps the editor icon and builds the editor from the intent that tap
 * recorded, while Home stays paused and stopped. It then turns on edit mode with the tip view,
 * makes two swaps with synthetic touch events and leaves edit mode. It waits for the server copy
 * of the list to change, then checks the order both in a newly opened editor and in Home's rebuilt
 * tabs. The second test never logs in: a tap on the tip view starts LoginActivity and the editor
 * does not enter edit mode.
 */
package com.melvozo.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.melvozo.common.view.CustomViewPager;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.home.bean.Channel;
import com.melvozo.student.main.home.ui.ChannelEditorActivity;
import com.melvozo.student.main.ui.LoginActivity;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.view.channel.ChannelLayout;
import com.melvozo.student.view.channel.ChannelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J015: the channel editor reorders channels by dragging, and the saved order comes back on reopening. */
@RunWith(RobolectricTestRunner.class)
public class J015ChannelEditorTest extends HomeTestBase {

    @Before
    public void setUp() {
        // Runs before each test with this class's own key, so the two tests do not start from each
        // other's device state.
        HomeTestSupport.freshDevice("home-j015");
    }

    private static ChannelEditorActivity open() {
        ChannelEditorActivity activity = Robolectric.buildActivity(ChannelEditorActivity.class).setup().get();
        // 考研 is the last of the six default channels, so waiting for it means the whole list has
        // been loaded before the activity is returned.
        assertTrue(HomeTestSupport.waitFor(activity, "考研"));
        return activity;
    }

    /**
     * Reads the order from the layout's channel model instead of the views on screen;
     * List.toString gives the "[a, b, ...]" form the assertions compare.
     */
    private static List<String> names(ChannelEditorActivity activity) {
        ChannelView view = activity.findViewById(R.id.channelView);
        List<String> names = new ArrayList<>();
        for (Channel channel : view.channelLayout.getMyChannels()) {
            names.add(channel.channelName);
        }
        return names;
    }

    private static void touch(View target, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and the meta state is 0; the event is
        // recycled once dispatch returns.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        target.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drags one channel onto another's place; the finger moves there twice, and the order must hold. */
    private static void drag(ChannelLayout layout, String from, String onto) {
        View dragged = HomeTestSupport.gridItemWithText(layout, from), target = HomeTestSupport.gridItemWithText(layout, onto);
        // Centre of the target item; for example, left 100 and right 300 give x = 200.
        float x = (target.getLeft() + target.getRight()) / 2f, y = (target.getTop() + target.getBottom()) / 2f;
        // The press lands on the centre of the dragged item, so the drag picks up that item.
        touch(layout, MotionEvent.ACTION_DOWN, (dragged.getLeft() + dragged.getRight()) / 2f, (dragged.getTop() + dragged.getBottom()) / 2f);
        touch(layout, MotionEvent.ACTION_MOVE, x, y);
        touch(layout, MotionEvent.ACTION_MOVE, x, y);
        // The release happens over the target, which ends the drag there.
        touch(layout, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void dragAChannelSaveAndReopen() {
        // Editing requires a signed-in user; editingNeedsLogin shows what happens without one.
        HomeTestSupport.login();
        // The Home tab's channel editor icon, over the default order.
        org.robolectric.android.controller.ActivityController<MainActivity> home = HomeTestSupport.startMain();
        CustomViewPager pager = home.get().findViewById(R.id.vpHome);
        // Before the edit, 直播 is page 2; after the save, the same page must read 高考 and 直播 moves
        // to page 3.
        assertEquals("直播", pager.getAdapter().getPageTitle(2).toString());
        home.get().findViewById(R.id.ivChannelEditor).performClick();
        // Under Robolectric the tap only records the intent; the editor is built from it by hand
        // below, so it gets whatever extras Home put in.
        android.content.Intent editor = shadowOf(home.get()).getNextStartedActivity();
        // Home is paused and stopped as if the editor covered it; it is resumed at the end to see
        // the rebuilt tabs.
        home.pause().stop();

        ChannelEditorActivity activity = Robolectric.buildActivity(ChannelEditorActivity.class, editor).setup().get();
        assertTrue(HomeTestSupport.waitFor(activity, "考研"));
        assertEquals("[关注, 推荐, 直播, 高考, 留学, 考研]", names(activity).toString());
        ChannelLayout layout = ((ChannelView) activity.findViewById(R.id.channelView)).channelLayout;

        layout.getTipView().performClick();
        assertEquals("完成", layout.getTipView().getText().toString());
        // Trace: [关注, 推荐, 直播, 高考, 留学, 考研]; 直播 onto 高考 gives [.., 高考, 直播, 留学, 考研]; 留学 onto 考研 then
        // gives [.., 高考, 直播, 考研, 留学].
        drag(layout, "直播", "高考");
        drag(layout, "留学", "考研");
        assertEquals("[关注, 推荐, 高考, 直播, 考研, 留学]", names(activity).toString());

        // The second tap on the tip view ends edit mode, and its label goes back to 编辑.
        layout.getTipView().performClick();
        assertEquals("编辑", layout.getTipView().getText().toString());
        // the order is saved on the server (the save leaves from a worker thread) before the editor reads it again
        assertTrue(TestSupport.waitUntilServer("user/getChannelList", "user_id=1", a -> a.indexOf("高考") < a.indexOf("直播") && a.indexOf("考研") < a.indexOf("留学"), 5000));
        // Waiting for the network to go idle keeps requests from the save from overlapping the
        // next editor's load.
        assertTrue(TestSupport.waitUntilNetworkIdle(5000));
        activity.finish();

        // Opened without Home's intent; the order shown can only come from what was saved.
        ChannelEditorActivity again = open();
        assertEquals("[关注, 推荐, 高考, 直播, 考研, 留学]", names(again).toString());

        // Back on the Home tab ("channel_edit_success" was posted), the tabs are rebuilt in the saved order.
        again.finish();
        home.start().resume();
        // The tabs are rebuilt only some time after Home resumes, so the check polls for up to 10
        // s instead of reading the title at once.
        assertTrue(TestSupport.waitUntil(() -> "高考".contentEquals(pager.getAdapter().getPageTitle(2)), 10000));
        assertEquals("直播", pager.getAdapter().getPageTitle(3).toString());
        // Page 5 is the last of the six tabs and must now be 留学.
        assertEquals("留学", pager.getAdapter().getPageTitle(5).toString());
    }

    @Test
    public void editingNeedsLogin() {
        ChannelEditorActivity activity = open();
        ChannelLayout layout = ((ChannelView) activity.findViewById(R.id.channelView)).channelLayout;
        layout.getTipView().performClick();
        // Without a login, the tap is turned away and the editor never enters edit mode.
        assertFalse(layout.isEditing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
