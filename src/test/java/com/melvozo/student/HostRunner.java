package com.melvozo.student;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's host for the README's start command (Robolectric stands in for the device):
 * resolves the launcher activity from the manifest, starts it, lets time pass on the main looper
 * and, for each screen reached (activity, and a dialog over it), saves a PNG under
 * target/screens/ and prints the screen's visible texts. Activities the app starts are started
 * in turn, as the system would; intents for other apps are only printed. The device's clock is
 * set to the machine's date first. On a dialog it taps
 * what a user would to move on: "同意" (agree) on the privacy dialog, "忽略"/"以后再说"/close on
 * others, or Back when it has no such text.
 * Run: mvn -o test -Dtest=HostRunner -Dsurefire.failIfNoSpecifiedTests=false
 * -Dmelvozo.baseUrl=http://127.0.0.1:8080/ (with the stub server running; without the property
 * it starts one in-process).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HostRunner {
    private static final long RUN_MS = Long.getLong("melvozo.host.runMs", 25000);
    private static final long SETTLE_MS = 1500;
    private final File outDir = new File("target/screens");
    private final Set<String> captured = new LinkedHashSet<>();
    private int shots;

    /** Without -Dmelvozo.baseUrl the stub server is started here, in this JVM. */
    @BeforeClass
    public static void server() {
        if (System.getProperty("melvozo.baseUrl") == null) {
            System.out.println("[host] no -Dmelvozo.baseUrl given: starting the stub server in-process");
            TestSupport.ensureServer();
        }
    }

    @Test
    public void run() throws Exception {
        outDir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[host] base URL: " + System.getProperty("melvozo.baseUrl"));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        System.out.println("[host] launcher: " + launch.getComponent().getClassName());
        // The device's clock reads the machine's date, as a phone's does (Robolectric's starts in
        // 1970); Time.setToNow() and the framework's clocks read it.
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        Activity current = start(launch);
        long end = System.currentTimeMillis() + RUN_MS;
        long stableSince = System.currentTimeMillis();
        String lastState = "";
        while (System.currentTimeMillis() < end) {
            step();
            Dialog dialog = topDialog();
            String state = (current == null ? "-" : current.getClass().getSimpleName())
                    + (dialog == null ? "" : "+" + dialogName(dialog));
            if (!state.equals(lastState)) {
                lastState = state;
                stableSince = System.currentTimeMillis();
            }
            if (System.currentTimeMillis() - stableSince >= SETTLE_MS && current != null && !captured.contains(state)) {
                captured.add(state);
                capture(state, current, dialog);
                if (dialog != null) {
                    tapOn(dialog);
                }
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                ComponentName target = next.getComponent();
                if (target != null && target.getPackageName().equals(app.getPackageName())) {
                    if (current != null && !captured.contains(lastState)) {
                        captured.add(lastState);
                        capture(lastState, current, topDialog());
                    }
                    System.out.println("[host] start " + target.getClassName());
                    current = start(next);
                } else {
                    System.out.println("[host] intent for another app: " + next);
                }
            }
        }
        System.out.println("[host] screens: " + captured);
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private void step() throws InterruptedException {
        Thread.sleep(50);
        TestSupport.pass(50);
    }

    private Dialog topDialog() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                shown.add(d);
            }
        }
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private String dialogName(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collectTexts(dialog.getWindow().getDecorView(), texts);
        return "dialog(" + (texts.isEmpty() ? dialog.getClass().getSimpleName() : texts.get(0)) + ")";
    }

    private void capture(String state, Activity activity, Dialog dialog) throws Exception {
        shots++;
        String name = String.format("%02d-%s", shots, state.replaceAll("\\(.*", "").replaceAll("[^A-Za-z0-9+\\-]", "_"));
        save(activity.getWindow().getDecorView(), new File(outDir, name + ".png"), null);
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        if (dialog != null) {
            save(dialog.getWindow().getDecorView(), new File(outDir, name + "-dialog.png"), activity.getWindow().getDecorView());
            texts.add("| dialog:");
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("[host] screen " + name + ": " + String.join(" / ", texts));
    }

    /** Draws the view (over a dimmed copy of the screen behind, for a dialog) into a PNG. */
    private void save(View root, File file, View behind) throws Exception {
        int w = behind != null ? behind.getWidth() : root.getWidth();
        int h = behind != null ? behind.getHeight() : root.getHeight();
        if (w <= 0 || h <= 0) {
            System.out.println("[host] nothing drawn for " + file.getName());
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A first draw starts the cross-fades (images just loaded); they end before the real one.
        (behind != null ? behind : root).draw(canvas);
        TestSupport.pass(600);
        canvas.drawColor(Color.WHITE);
        if (behind != null) {
            behind.draw(canvas);
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((w - root.getWidth()) / 2f, (h - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        } else {
            root.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void collectTexts(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** The user's part on a dialog: agree to the privacy policy, or put other prompts aside. */
    private void tapOn(Dialog dialog) {
        String[] choices = {"同意", "忽略", "忽略此版本", "以后再说", "暂不更新", "关闭", "取消"};
        View root = dialog.getWindow().getDecorView();
        for (String choice : choices) {
            View target = findText(root, choice);
            if (target != null) {
                System.out.println("[host] tap \"" + choice + "\"");
                target.performClick();
                return;
            }
        }
        // A prompt with no such text (an ad picture, say): the user steps back from it.
        System.out.println("[host] back");
        dialog.onBackPressed();
    }

    private View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText().toString().trim())
                && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
