/*
 * Shows a dialog whose EditText is filled from the share params' text, under the params' title.
 * The subclass picks only the LinearLayout orientation. Cancel reports onCancel to the theme's
 * PlatformActionListener. Share writes the edited text back into the params and hands the platform
 * and params to OnekeyShareThemeImpl.sharePlatform. setShareParams must come before show, which
 * reads sp at once, and setPlatform before either button is pressed.
 */
package com.melvozo.student.share;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;

/**
 * Lets the user edit the text before sharing to a platform that does not use a client app. The
 * orientation subclasses only lay the page out differently.
 */
public abstract class EditPage {
    protected final OnekeyShareThemeImpl impl;
    protected Platform platform;
    protected Platform.ShareParams sp;

    public EditPage(OnekeyShareThemeImpl impl) {
        this.impl = impl;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public void setShareParams(Platform.ShareParams sp) {
        this.sp = sp;
    }

    /** Orientation of the page's content. */
    protected abstract int getOrientation();

    public void show(Context context, Intent intent) {
        final EditText editText = new EditText(context);
        editText.setText(sp.getText());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(getOrientation());
        content.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        new AlertDialog.Builder(context)
                .setTitle(sp.getTitle())
                .setView(content)
                .setNegativeButton("取消", (dialog, which) -> {
                    // With no listener set, a cancel goes unreported.
                    if (impl.getPlatformActionListener() != null) {
                        impl.getPlatformActionListener().onCancel(platform, Platform.ACTION_SHARE);
                    }
                })
                .setPositiveButton("分享", (dialog, which) -> {
                    // Overwrites the text in the same sp object, so the edit is what gets shared.
                    sp.setText(editText.getText().toString());
                    impl.sharePlatform(platform, sp);
                })
                .show();
    }
}
