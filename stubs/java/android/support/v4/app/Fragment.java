package android.support.v4.app;

/**
 * Compile and link shim only, not a library class: Glide 3.7.0 (the Glide the app's callers use)
 * names the support library's Fragment in its RequestManager overloads and instanceof checks. The
 * app is AndroidX only, so nothing is ever of this type; its presence lets Glide's
 * with(Context/Activity/View) calls resolve and run.
 */
public class Fragment {
}
