/*
 * Drives SplashActivity through the launch-time update check, with the stub server reset to fresh
 * data before each test. With installed versionCode 1 the server's newer version raises an
 * UpdateDialogFragment. The test closes it with back, then on a second launch with 忽略, and each
 * time expects one MainActivity start. A third launch must still reach MainActivity. With no
 * active network the splash shows a dialog instead, and its 去设置 button starts the wireless
 * settings. All launches share the app's queue of started activities, and nextStarted takes one
 * intent off it at a time.
 */
package com.melvozo.student.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.main.ui.MainActivity;
import com.melvozo.student.main.ui.SplashActivity;
import com.melvozo.student.widget.update.UpdateDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J003: at launch the app checks for an update, or with no network offers the settings. */
@RunWith(RobolectricTestRunner.class)
public class J003UpdateCheckTest extends StartTestBase {

    @Test
    public void aNewerVersionIsOfferedAndIgnoringItGoesOnToMain() {
        consentGiven();
        installedVersion(1); // the server's latest is 1.1.0 (versionCode 2)
        // Back on the prompt closes it as 以后再说 does: the splash goes on to MainActivity.
        ActivityController<SplashActivity> backScreen = Robolectric.buildActivity(SplashActivity.class).setup();
        // The prompt is looked up through the live activity on every poll. It must have a created
        // view within 10 000 ms or the test fails.
        assertTrue(TestSupport.waitUntil(() -> updateDialog(backScreen.get()) != null, 10000));
        // Back is sent to the dialog itself, not to the activity, so it is the dialog's own back
        // handling that closes the prompt.
        updateDialog(backScreen.get()).getDialog().onBackPressed();
        Intent main = nextStarted(5000);
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Together with the check after the second launch, this shows that the application-wide
        // isUpdateShow flag is true while the prompt is up and false once it has been closed.
        assertFalse(App.getApplication().isUpdateShow);
        backScreen.destroy();

        ActivityController<SplashActivity> splashScreen = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = splashScreen.get();

        assertTrue(TestSupport.waitUntil(() -> updateDialog(splash) != null, 10000));
        assertTrue(App.getApplication().isUpdateShow);
        // While the prompt is up the splash does not move on by itself.
        assertFalse(TestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 5000));

        // Matching is by substring on shown TextViews, so a longer label that contains 忽略 would
        // also be taken.
        View ignore = findText(updateDialog(splash).getView(), "忽略");
        assertNotNull(ignore);
        ignore.performClick();

        main = nextStarted(5000);
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // The next launch no longer offers the ignored version and goes on to MainActivity, once
        // (also after the splash's timer has run out).
        splashScreen.destroy();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash keeps its own time (about 3.5 s) for the open-screen ad.
        assertFalse(TestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 1500));
        main = nextStarted(10000);
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // nextStarted has already removed MainActivity from the queue. An empty queue 4 s later
        // shows that no second start came afterwards.
        TestSupport.pass(4000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Returns the first UpdateDialogFragment whose view exists, or null. Requiring getView() skips
     * a fragment that has been added but not yet created, so callers can use getView() and
     * getDialog() on the result straight away.
     */
    private static DialogFragment updateDialog(SplashActivity splash) {
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof UpdateDialogFragment && f.getView() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first TextView whose text contains the given text and
     * that passes isShown. isShown requires the view and every ancestor to be visible and
     * attached. The result is null when nothing matches, as it is for a hidden button.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void withoutNetworkTheSettingsPromptOpensWirelessSettings() {
        consentGiven();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection to code that asks
        // ConnectivityManager.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();

        // The latest dialog must be showing and must contain tv_upgrade_content. This tells the
        // network prompt apart from any other dialog that happens to be the latest.
        assertTrue(TestSupport.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_upgrade_content) != null;
        }, 5000));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("没有连接网络", ((TextView) prompt.findViewById(R.id.tv_upgrade_content)).getText().toString());
        TextView goSettings = prompt.findViewById(R.id.tv_confirm);
        assertEquals("去设置", goSettings.getText().toString());

        goSettings.performClick();

        Intent settings = nextStarted(2000);
        assertNotNull(settings);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
    }
}
