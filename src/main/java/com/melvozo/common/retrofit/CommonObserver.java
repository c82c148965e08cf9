/*
 * Base RxJava observer that checks connectivity when a stream starts and turns failures into
 * either a listener call or a delayed toast. onSubscribe checks the network, and onError sends
 * known network errors to the optional OnNetworkErrorListener and wraps everything else with
 * ExceptionEnv. The offline-toast timestamp and the last error code are static, so every instance
 * shares them.
 */
package com.melvozo.common.retrofit;

import android.os.Handler;
import android.text.TextUtils;

import com.melvozo.common.okhttp.utils.ExceptionEnv;
import com.melvozo.common.okhttp.utils.MyException;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.OnNetworkErrorListener;
import com.melvozo.common.util.ToastUtils;
import com.melvozo.student.App;
import com.melvozo.student.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class CommonObserver<T> implements Observer<T> {
    private final int timeElapse = 5000;
    private OnNetworkErrorListener mNetErrorListener;
    private static final long errorTime = -1L;
    /**
     * Last time any observer subscribed while offline. -1 means never, which suppresses the toast
     * the first time.
     */
    private static long checkNetTime = errorTime;
    /**
     * Code of the most recently wrapped error from any instance.
     */
    private static int errorCode;

    public CommonObserver() {
    }

    public CommonObserver(OnNetworkErrorListener onNetErrorListener) {
        mNetErrorListener = onNetErrorListener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (!CommonUtil.isNetworkAvailable(App.getApplication())) {
            // The toast appears only if an earlier offline subscribe was at least 5000 ms ago, and
            // every offline subscribe resets the timestamp. Example: offline at 0 s gives no
            // toast, at 3 s no toast, and at 9 s a toast, since 6 s have passed since 3 s.
            if (checkNetTime > 0 && System.currentTimeMillis() - checkNetTime >= timeElapse) {
                ToastUtils.showShortResId(App.getApplication(), R.string.network_request_timeout);
            }
            checkNetTime = System.currentTimeMillis();
            if (mNetErrorListener != null) {
                mNetErrorListener.onNetError();
            }
            // onComplete runs at subscribe time on both paths, so a subclass's onComplete, such as
            // DialogObserver's dismiss, runs then too.
            onComplete();
        } else {
            onComplete();
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // When a listener is set, network errors go only to it and show no toast. Without one they
        // fall through and are wrapped as TIMEOUT_ERROR.
        if (ExceptionEnv.isNetworkError(e) && null != mNetErrorListener) {
            mNetErrorListener.onNetError();
        } else {
            final MyException myException = ExceptionEnv.wrapException(e);
            errorCode = myException.code;
            // new Handler() binds to the calling thread's Looper, so onError must run on a thread
            // that has one, such as the main thread. The toast appears 500 ms later and is skipped
            // when the message is empty.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(myException.message)) {
                        ToastUtils.showShortText(App.getApplication(), myException.message);
                    }

                }
            }, 500);
        }
    }
}
