package android.support.v4.app;

/**
 * Compile and link shim only, not a library class: Glide 3.7.0 checks "context instanceof
 * FragmentActivity" of the support library. The app's activities are AndroidX ones, so the check
 * is always false and Glide takes its plain-Activity path.
 */
public class FragmentActivity extends android.app.Activity {
}
