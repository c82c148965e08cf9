package com.melvozo.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melvozo.student.R;

/**
 * Keeps a single static Toast, so only one message from this class is on screen at a time.
 */
public class ToastUtils {
    static {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Whether cancel previous toast or not
     */
    private static boolean cancelPrevious;
    private static Toast toast;

    private ToastUtils() {
        // Throwing here blocks instantiation even through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public static void showShortResId(final Context context, final int resId) {
        showResId(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showShortText(final Context context, final CharSequence message) {
        // Null or empty text is ignored.
        if (!TextUtils.isEmpty(message)) {
            showToast(context, message, Toast.LENGTH_SHORT);
        }
    }

    static void showResId(final Context context, int resId, final int duration) {
        showToast(context, context.getResources().getText(resId).toString(), duration);
    }

    static void showFormatRes(final Context context, final int resId,
                              final int duration, final Object... args) {
        CharSequence message = String.format(context.getResources().getString(resId), args);
        showToast(context, message, duration);

    }

    /**
     * Call on a thread with a Looper, because new Toast needs one.
     */
    static void showToast(Context context, CharSequence message, int duration) {
        if (cancelPrevious) {
            cancel();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.diy_toast, null);
        TextView tv = (TextView) v.findViewById(R.id.toast_msg);
        tv.setText(message);
        if (toast == null) {
            toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(duration);
            toast.setView(v);
        } else {
            View originView = toast.getView();
            TextView originTV = (TextView) originView.findViewById(R.id.toast_msg);
            // The check uses equals against a String, so a non-String CharSequence with the same
            // text is still shown again.
            if (originView.isShown() && message.equals(originTV.getText().toString())) {//重复内容不显示
                return;
            }
            originTV.setText(message);
            // The old toast is cancelled and a new one is built around the same view, so the
            // updated text shows for the full duration.
            toast.cancel();
            toast = new Toast(context);
            toast.setView(originView);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(duration);
        }
        toast.show();
    }

    static void showFormat(final Context context, final String format,
                           final int duration, final Object... args) {
        CharSequence message = String.format(format, args);
        showToast(context, message, duration);
    }
}
