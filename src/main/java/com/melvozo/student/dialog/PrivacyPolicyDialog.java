/*
 * Shows a modal, centred privacy-policy prompt with agree and disagree buttons. builder() inflates
 * the layout and creates the Dialog, so it must run before the other methods. Back press and
 * outside touch do not close it, so the buttons, once setConfirm wires them, or a direct hide()
 * call dismiss it.
 */
package com.melvozo.student.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.melvozo.student.R;

public class PrivacyPolicyDialog {
    private final Context context;
    private TextView btnPass;
    private TextView btnRefuse;
    private TextView tvRegisterPrivacy;
    private Dialog dialog;

    public PrivacyPolicyDialog(Context context) {
        this.context = context;
    }

    @SuppressLint("NewApi")
    public PrivacyPolicyDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_privacy_policy, null);
        btnRefuse = (TextView) view.findViewById(R.id.tvDisagree);
        btnPass = (TextView) view.findViewById(R.id.tvAgree);
        tvRegisterPrivacy = (TextView) view.findViewById(R.id.tv_register_privacy);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setContentView(view);
        // These calls run after the earlier true settings and override them, which makes the
        // prompt modal.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        double width = (double) dialogWindow.getWindowManager().getDefaultDisplay()
                .getWidth();
        // Width example: a display 1080 px wide gives (int)(1080 * 0.82) = 885 px.
        dialogWindow.setLayout((int) (width * 0.82),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        return this;
    }

    /**
     * Returns the policy text view, which is null until builder() runs, so the caller can fill it.
     */
    public TextView getTextView() {
        return tvRegisterPrivacy;
    }

    public void hide() {
        dialog.dismiss();
    }

    /**
     * confirm must be non-null, and each button reports its choice before dismissing; until this
     * runs, the buttons have no click handlers.
     */
    public PrivacyPolicyDialog setConfirm(final ConfirmOnListener confirm) {
        btnPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm.onPass();
                hide();
            }
        });
        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm.onRefuse();
                hide();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    //点击监听
    public interface ConfirmOnListener {
        void onRefuse();

        void onPass();
    }
}
