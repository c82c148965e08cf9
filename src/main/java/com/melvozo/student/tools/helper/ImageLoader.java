/*
 * Builds Glide requests for ImageViews from one lazily created RequestManager. Every load and
 * display variant funnels into the five-argument display, which applies the optional placeholder,
 * error drawable and no-animation flag before starting the request. The manager is shared by all
 * callers, so its lifecycle governs every request made here.
 */
package com.melvozo.student.tools.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/**
 * Image loading of the legacy screens, through Glide 3. An empty address leaves the view as it is.
 * One application-wide RequestManager is used (Glide.with's lookup needs the support library).
 */
public class ImageLoader {
    private static RequestManager manager;

    /**
     * Synchronized so that threads racing on the first call still create only one manager; the
     * application context is used so the manager holds no screen.
     */
    private static synchronized RequestManager manager(Context context) {
        if (manager == null) {
            manager = new RequestManager(context.getApplicationContext(), new Lifecycle() {
                @Override
                public void addListener(LifecycleListener listener) {
                    // Each listener is started as soon as it registers and no stop or destroy call
                    // is ever made, so requests run whatever state any screen is in.
                    listener.onStart();
                }
            }, new RequestManagerTreeNode() {
                @Override
                public Set<RequestManager> getDescendants() {
                    // No child managers exist, so the tree is always empty.
                    return Collections.emptySet();
                }
            });
        }
        return manager;
    }

    /** The application-wide Glide 3 request manager, for callers that build their own request. */
    public static RequestManager with(Context context) {
        return manager(context);
    }

    public static void display(String url, ImageView view) {
        display(url, view, null, null, false);
    }

    /** placeholder / error drawables may be null; the boolean asks to skip the cross-fade. */
    public static void display(String url, ImageView view, Drawable placeholder, Drawable error, boolean dontAnimate) {
        // Returning here leaves the view's current image and applies no placeholder, so a recycled
        // view given an empty address keeps its old picture.
        if (view == null || TextUtils.isEmpty(url)) return;
        Context context = view.getContext();
        DrawableRequestBuilder<String> req = manager(context).load(url);
        if (placeholder != null) req = req.placeholder(placeholder);
        if (error != null) req = req.error(error);
        if (dontAnimate) req = req.dontAnimate();
        req.into(view);
    }

    public static void displayImage(String url, ImageView view) {
        display(url, view);
    }

    public static void load(String url, ImageView view) {
        display(url, view);
    }

    public static void loadImage(String url, ImageView view) {
        display(url, view);
    }

    public static void loadAvatar(String url, ImageView view) {
        display(url, view);
    }

    public static void load(Context context, String url, ImageView view) {
        display(url, view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        display(url, view);
    }

    public static void display(Context context, String url, ImageView view) {
        display(url, view);
    }

    public static void displayImage(Context context, String url, ImageView view) {
        display(url, view);
    }
}
