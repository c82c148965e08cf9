/*
 * Shows an XUpdate result as a dialog built entirely in code and drives its download through the
 * prompter proxy. show() hands the run to the fragment through plain fields rather than arguments,
 * so a re-created fragment has none and dismisses itself in onCreate. Every way out (close,
 * ignore, completed download, Back) recycles the proxy before the dialog goes. An ignored version
 * is kept as a single version code in private SharedPreferences; the ignore button writes it and
 * isIgnored reads it, so ignoring a newer version replaces the older entry.
 */
package com.melvozo.student.widget.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IPrompterProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultPrompterProxyImpl;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

/**
 * 版本更新弹窗: the new version's name, size and notes, an "立即升级" button that downloads it
 * with progress, "忽略此版本" for an optional update found by the automatic check, and a close
 * button unless the update is forced.
 */
public class UpdateDialogFragment extends DialogFragment {
    /**
     * Tag the fragment is added under by show().
     */
    public static final String TAG = "update_dialog";
    /**
     * Preferences file shared by isIgnored and the ignore button; it holds only the key
     * "ignoredVersion".
     */
    private static final String PREFS = "xupdate_ignore";

    private UpdateEntity mUpdateEntity;
    private IPrompterProxy mPrompterProxy;
    private PromptEntity mPromptEntity;
    private boolean mIsAuto;
    /**
     * The upgrade button, which also shows download progress and the retry text.
     */
    private TextView mTvUpdate;

    /**
     * A forced update makes the fragment non-cancelable, so Back does nothing and the only way
     * forward is the upgrade button.
     */
    public static void show(FragmentManager manager, UpdateEntity updateEntity, DefaultPrompterProxyImpl prompterProxy,
                            PromptEntity promptEntity, boolean isAuto) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.mUpdateEntity = updateEntity;
        fragment.mPrompterProxy = prompterProxy;
        fragment.mPromptEntity = promptEntity;
        fragment.mIsAuto = isAuto;
        fragment.setCancelable(!updateEntity.isForce());
        fragment.show(manager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from the update run, which does not survive a re-creation. An automatic check stays
        // quiet about a version the user chose to ignore; either way the run is released, as on close.
        if (mUpdateEntity == null || (mIsAuto && isIgnored(requireContext(), mUpdateEntity))) {
            dismissDialog();
        }
    }

    /** Whether the user chose to ignore this version (忽略此版本); the automatic check then stays quiet. */
    public static boolean isIgnored(Context context, UpdateEntity updateEntity) {
        // Only an ignorable update can count as ignored. The default -1 stands for nothing stored;
        // with 12 stored, version 12 is ignored and version 13 is not.
        return updateEntity.isIgnorable() && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getInt("ignoredVersion", -1) == updateEntity.getVersionCode();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Back closes the prompt like 以后再说: the update run is released.
        if (mPrompterProxy != null) mPrompterProxy.recycle();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touches outside never close the dialog; only Back (when cancelable) or its own buttons
        // do.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // No views when there is no entity; onCreate has already dismissed in that case.
        if (mUpdateEntity == null) return null;
        Context context = inflater.getContext();
        // A PromptEntity color of 0 means unset, so the default blue is used and, on the next
        // line, white.
        int themeColor = mPromptEntity != null && mPromptEntity.getThemeColor() != 0 ? mPromptEntity.getThemeColor() : 0xFF1C9DFA;
        int buttonTextColor = mPromptEntity != null && mPromptEntity.getButtonTextColor() != 0 ? mPromptEntity.getButtonTextColor() : Color.WHITE;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The header image is added only for a non-zero resource id, stretched to full width and
        // 120dp high.
        if (mPromptEntity != null && mPromptEntity.getTopResId() != 0) {
            ImageView top = new ImageView(context);
            top.setImageResource(mPromptEntity.getTopResId());
            top.setScaleType(ImageView.ScaleType.FIT_XY);
            root.addView(top, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(context, 120)));
        }
        TextView title = text(context, "是否升级到" + mUpdateEntity.getVersionName() + "版本？", 17, Color.BLACK);
        root.addView(title);
        // Size 0, which the parser gives when "apkSize" is absent, hides this row.
        if (mUpdateEntity.getSize() > 0) {
            root.addView(text(context, "新版本大小：" + formatSize(mUpdateEntity.getSize()), 13, Color.GRAY));
        }
        if (!TextUtils.isEmpty(mUpdateEntity.getUpdateContent())) {
            root.addView(text(context, mUpdateEntity.getUpdateContent(), 14, Color.DKGRAY));
        }

        mTvUpdate = text(context, "立即升级", 16, buttonTextColor);
        mTvUpdate.setGravity(Gravity.CENTER);
        mTvUpdate.setBackgroundColor(themeColor);
        mTvUpdate.setOnClickListener(v -> startDownload());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(context, 44));
        lp.setMargins(dp(context, 15), dp(context, 10), dp(context, 15), dp(context, 10));
        root.addView(mTvUpdate, lp);

        // Offered only on the automatic check and for a non-forced update, matching the cases
        // isIgnored can report.
        if (mIsAuto && mUpdateEntity.isIgnorable()) {
            TextView ignore = text(context, "忽略此版本", 14, Color.GRAY);
            ignore.setGravity(Gravity.CENTER);
            ignore.setOnClickListener(v -> {
                // apply() writes in the background; the dialog closes without waiting for the
                // write.
                context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                        .putInt("ignoredVersion", mUpdateEntity.getVersionCode()).apply();
                dismissDialog();
            });
            root.addView(ignore);
        }
        // A forced update has no close button, leaving upgrade as the only choice.
        if (!mUpdateEntity.isForce()) {
            TextView close = text(context, "以后再说", 14, Color.GRAY);
            close.setGravity(Gravity.CENTER);
            close.setOnClickListener(v -> dismissDialog());
            root.addView(close);
        }
        return root;
    }

    private void startDownload() {
        // Disabled so a second tap cannot start another download while one runs; onError enables
        // it again.
        mTvUpdate.setEnabled(false);
        mPrompterProxy.startDownload(mUpdateEntity, new OnFileDownloadListener() {
            @Override
            public void onStart() {
                mTvUpdate.setText("下载中 0%");
            }

            @Override
            public void onProgress(float progress, long total) {
                // progress is a fraction, so 0.376 shows "下载中 38%".
                mTvUpdate.setText("下载中 " + Math.round(progress * 100) + "%");
            }

            @Override
            public boolean onCompleted(File file) {
                // The fragment may already be detached when the download ends; getContext() is
                // then null and the toast is skipped.
                Context context = getContext();
                if (context != null) Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show();
                dismissDialog();
                return true;
            }

            @Override
            public void onError(Throwable throwable) {
                // Re-enabled so the same button retries through startDownload.
                mTvUpdate.setEnabled(true);
                mTvUpdate.setText("下载失败，点击重试");
            }
        });
    }

    private void dismissDialog() {
        // Recycling the proxy comes first, so the update run is released on every path that closes
        // the dialog.
        if (mPrompterProxy != null) mPrompterProxy.recycle();
        // The state-loss variant does not throw when it runs after the activity saved its state,
        // for example from a download callback.
        dismissAllowingStateLoss();
    }

    private static TextView text(Context context, String s, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        int pad = dp(context, 12);
        // Horizontal padding is 12dp and vertical padding is half of it, 6dp.
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        return tv;
    }

    private static int dp(Context context, int dp) {
        // Converts dp to pixels, rounded; 44dp at density 2.0 gives 88px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private static String formatSize(long kb) {
        // The server gives the package size in KB.
        return kb >= 1024 ? String.format("%.1fMB", kb / 1024f) : kb + "KB";
    }
}
