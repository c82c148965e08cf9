/*
 * CommonObserver that shows a cancelable loading dialog from subscribe until completion or error.
 * Both constructors build the dialog immediately. The second constructor takes its Context from
 * the error listener, which must be a BaseFragment or itself a Context.
 */
package com.melvozo.common.retrofit;

import android.app.Activity;
import android.content.Context;

import com.melvozo.common.base.BaseFragment;
import com.melvozo.common.dialog.LoadDialog;
import com.melvozo.common.util.OnNetworkErrorListener;

import io.reactivex.disposables.Disposable;

public abstract class DialogObserver<T> extends CommonObserver<T> {
    private final LoadDialog dialog;
    private final Context context;

    public DialogObserver(Context context) {
        this.context = context;
        LoadDialog.Builder builder = new LoadDialog.Builder(context);
        // Cancelling by back or an outside touch only hides the dialog, because the Disposable is
        // not kept here.
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        dialog = builder.build();
    }

    public DialogObserver(OnNetworkErrorListener onNetworkErrorListener, boolean isDisplayDialog) {
        super(onNetworkErrorListener);
        Context mContext;
        // A BaseFragment supplies its host Activity. Any other listener is cast to Context and
        // throws ClassCastException if it is not one.
        if (onNetworkErrorListener instanceof BaseFragment)
            mContext = ((BaseFragment) onNetworkErrorListener).getActivity();
        else
            mContext = (Context) onNetworkErrorListener;
        context = mContext;
        LoadDialog.Builder builder = new LoadDialog.Builder(mContext);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        dialog = builder.build();
    }

    public void dismiss() {
        try {
            // An IllegalArgumentException from dismiss is swallowed, so onComplete and onError
            // never throw from here.
            dialog.dismiss();
        } catch (IllegalArgumentException e) {}
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        dismiss();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // super runs first, and its onComplete call dismisses the dialog, so show must come after
        // it. context is cast to Activity, so it must be one, and a finishing Activity gets no
        // dialog.
        super.onSubscribe(d);
        if(!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }
}
