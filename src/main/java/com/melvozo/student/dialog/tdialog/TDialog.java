/*
 * A dialog fragment whose settings are filled in by its nested Builder and applied as the dialog
 * comes up. onCreateView picks the view: a given view detached from any old parent, otherwise an
 * inflated layout, otherwise an empty view. bindView then wires clicks for the listed ids, sets
 * texts and passes a BindViewHolder to the bind listener. onStart applies outside-cancel, the key
 * listener, a transparent background, the animation, size, dim and gravity to the window. show
 * adds the fragment through the manager given to the Builder, so it needs a dialog made by a
 * Builder.
 */
package com.melvozo.student.dialog.tdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.melvozo.student.dialog.tdialog.base.BindViewHolder;
import com.melvozo.student.dialog.tdialog.listener.OnBindViewListener;
import com.melvozo.student.dialog.tdialog.listener.OnViewClickListener;

/**
 * DialogFragment built by TDialog.Builder: a layout (by resource or as a view), its size as a share
 * of the screen width, gravity, dim and animation, texts set by view id, and click routing of the
 * listed view ids to an OnViewClickListener.
 */
public class TDialog extends DialogFragment {
    /**
     * The tag under which show adds the fragment.
     */
    private static final String TAG = "TDialog";

    protected FragmentManager fragmentManager;
    protected int layoutRes;
    protected View dialogView;
    /**
     * Width and height are in pixels and stay WRAP_CONTENT until set; in onStart, any value not
     * above zero means wrap.
     */
    protected int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected float dimAmount = 0.2f;
    protected int gravity = Gravity.CENTER;
    protected boolean cancelableOutside = true;
    protected int dialogAnimationRes;
    protected int[] ids;
    /**
     * Texts are keyed by view id and set on the bound view before the bind listener runs, so that
     * listener can overwrite them.
     */
    protected SparseArray<CharSequence> texts;
    protected OnBindViewListener onBindViewListener;
    protected OnViewClickListener onViewClickListener;
    protected DialogInterface.OnKeyListener onKeyListener;
    protected DialogInterface.OnDismissListener onDismissListener;

    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, so the layout alone fills the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        if (dialogView != null) {
            // A view supplied by the caller may still sit in a parent from an earlier showing, and
            // a view can have only one parent, so it is removed first.
            if (dialogView.getParent() instanceof ViewGroup) {
                ((ViewGroup) dialogView.getParent()).removeView(dialogView);
            }
            view = dialogView;
        } else if (layoutRes > 0) {
            view = inflater.inflate(layoutRes, container, false);
        } else {
            // With neither a view nor a layout, an empty view still lets the dialog show.
            view = new View(inflater.getContext());
        }
        bindView(view);
        return view;
    }

    protected void bindView(View view) {
        BindViewHolder viewHolder = new BindViewHolder(view, this);
        // The order is click ids first, then texts, then the caller's bind listener, which sees
        // the view after both.
        if (ids != null) {
            for (int id : ids) {
                viewHolder.addOnClickListener(id);
            }
        }
        if (texts != null) {
            for (int i = 0; i < texts.size(); i++) {
                viewHolder.setText(texts.keyAt(i), texts.valueAt(i));
            }
        }
        if (onBindViewListener != null) {
            onBindViewListener.bindView(viewHolder);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // With no dialog there is nothing to configure.
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(cancelableOutside);
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A value of 0 keeps the default window animation.
            if (dialogAnimationRes > 0) {
                window.setWindowAnimations(dialogAnimationRes);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            // Example: setScreenWidthAspect with 0.8 on a screen 1080 px wide gives a width of
            // 864.
            params.width = width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.dimAmount = dimAmount;
            params.gravity = gravity;
            window.setAttributes(params);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public TDialog show() {
        // commitAllowingStateLoss lets show run after the activity has saved its state, at the
        // cost of the dialog not being restored with that state.
        fragmentManager.beginTransaction().add(this, TAG).commitAllowingStateLoss();
        return this;
    }

    /**
     * Each setter writes straight into the one TDialog made at construction, so create returns
     * that same instance and later setter calls still change it.
     */
    public static class Builder {
        protected final TDialog dialog;

        public Builder(FragmentManager fragmentManager) {
            this(fragmentManager, new TDialog());
        }

        /**
         * Lets subclasses pass in their own dialog type, as the TListDialog Builder does.
         */
        protected Builder(FragmentManager fragmentManager, TDialog dialog) {
            this.dialog = dialog;
            dialog.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            dialog.layoutRes = layoutRes;
            return this;
        }

        public Builder setDialogView(View view) {
            dialog.dialogView = view;
            return this;
        }

        /** The dialog's width as a share of the screen width. */
        public Builder setScreenWidthAspect(Activity activity, float widthAspect) {
            // The result is truncated to whole pixels.
            dialog.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * widthAspect);
            return this;
        }

        public Builder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public Builder setDimAmount(float dim) {
            dialog.dimAmount = dim;
            return this;
        }

        public Builder setCancelableOutside(boolean cancelable) {
            dialog.cancelableOutside = cancelable;
            return this;
        }

        public Builder setDialogAnimationRes(int animationRes) {
            dialog.dialogAnimationRes = animationRes;
            return this;
        }

        public Builder addOnClickListener(int... ids) {
            // Replaces any ids set earlier; calling with no ids stores an empty array.
            dialog.ids = ids;
            return this;
        }

        public Builder setText(SparseArray<CharSequence> texts) {
            dialog.texts = texts;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            dialog.onBindViewListener = listener;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            dialog.onViewClickListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            dialog.onKeyListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dialog.onDismissListener = listener;
            return this;
        }

        public TDialog create() {
            return dialog;
        }
    }
}
