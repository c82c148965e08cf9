/*
 * Full-width popup opened under a reference view, placed according to platform level. Below
 * Android N it is a plain drop-down under the anchor. From N on it is shown with showAtLocation at
 * the bottom edge of the view given at construction, and its height fills the rest of the screen.
 */
package com.melvozo.student.common.ui.popupwindow;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.PopupWindow;

public class PopupWindowCom extends PopupWindow {
    /**
     * Placement reference from N on; it need not be the anchor passed at show time.
     */
    private View view;

    public PopupWindowCom(View contentView, View view) {
        super(contentView);
        this.view = view;
    }

    @Override
    public void showAsDropDown(View anchor) {
        DisplayMetrics displayMetrics = anchor.getContext().getResources().getDisplayMetrics();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            setHeight(displayMetrics.heightPixels*4/6);
            setWidth(displayMetrics.widthPixels);

            // Calls the three-argument overload, which is not overridden here, so there is no
            // recursion.
            showAsDropDown(anchor, 0, 0);
        } else {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int height = view.getHeight();
            int y = location[1] + height;
            // Height runs to the screen bottom less 5px. For example, screen 1920, view top 300
            // and view height 100 give y 400 and height 1515.
            setHeight(displayMetrics.heightPixels - y - 5);
            setWidth(displayMetrics.widthPixels);
            showAtLocation(view, 0, 0, y);
        }
    }

    /**
     * Same as showAsDropDown, except that below N the height keeps whatever value it had before.
     */
    public void showAsDropDown1(View anchor) {
        DisplayMetrics displayMetrics = anchor.getContext().getResources().getDisplayMetrics();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            setWidth(displayMetrics.widthPixels);
            showAsDropDown(anchor, 0, 0);
        } else {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int height = view.getHeight();
            int y = location[1] + height;

            setHeight(displayMetrics.heightPixels - y - 5);
            setWidth(displayMetrics.widthPixels);
            showAtLocation(view, 0, 0, y);
        }
    }
}
