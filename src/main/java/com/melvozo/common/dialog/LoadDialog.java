/*
 * Builds a borderless loading dialog from an inflated layout. The Builder collects the message and
 * cancel options. build then inflates the layout, starts the spinner rotation, chooses between the
 * text message and the animated LoadingView, and applies the options to a new LoadDialog. build
 * does not show the dialog, so the caller must call show on the result.
 */
package com.melvozo.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvozo.student.R;

public class LoadDialog extends Dialog {

    public LoadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Starts true and no setter here changes it, so build takes the message branch unless this
         * default is edited.
         */
        private boolean showMessage = true;
        /**
         * Both cancel flags default to false, so back presses and outside touches leave the dialog
         * open unless the caller enables them.
         */
        private boolean cancelable = false;
        private boolean canceledOnTouchOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancelable) {
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public LoadDialog build() {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
            LoadDialog dialog = new LoadDialog(context, R.style.AlertDialogStyle);

            ProgressBar progressView = layout.findViewById(R.id.progress_view);
            LoadingView loadingView = layout.findViewById(R.id.loadingView);
            TextView messageView = layout.findViewById(R.id.tvMessage);

            // Rotates 100 × 360 = 36000 degrees over 100000 ms with a linear interpolator, which
            // is one full turn per second for 100 seconds at constant speed.
            progressView.animate().rotation(100 * 360).setDuration(100000).setInterpolator(new LinearInterpolator());
            if (showMessage) {
                messageView.setText(message);
                messageView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
            }

            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window dialogWindow = dialog.getWindow();
            // A dim amount of 0 leaves the content behind the dialog undarkened.
            dialogWindow.setDimAmount(0.0f);
            return dialog;
        }
    }

}
