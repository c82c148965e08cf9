/*
 * Wraps an Android PopupWindow that a nested builder configures: setView and size fill the fields,
 * and create builds the window once the content view is known, putting in an empty View if none
 * was set. The result is shown under an anchor view with showAsDropDown and closed with dissmiss.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup built step by step (view, size) and shown under an anchor; a tap outside or the back
 * key closes it.
 */
public class CustomPopWindow {

    private final Context context;
    private View contentView;
    /**
     * Width and height go straight to PopupWindow, so they are pixel sizes or a LayoutParams
     * constant such as WRAP_CONTENT.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private PopupWindow popupWindow;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    private CustomPopWindow build() {
        // Passing true for focusable lets the popup take the back key, which closes it.
        popupWindow = new PopupWindow(contentView, width, height, true);
        // A background drawable, here fully transparent, together with outside touch lets a tap
        // outside the popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    public void dissmiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow window;

        public PopupWindowBuilder(Context context) {
            window = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            window.contentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            window.width = width;
            window.height = height;
            return this;
        }

        /**
         * Each call builds a new PopupWindow on the same instance and replaces the one
         * getPopupWindow returned before.
         */
        public CustomPopWindow create() {
            if (window.contentView == null) {
                window.contentView = new View(window.context);
            }
            return window.build();
        }
    }
}
