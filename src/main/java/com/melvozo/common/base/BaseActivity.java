/*
 * Base screen that activity subclasses build on. It runs a fixed onCreate sequence with hooks,
 * feeds each lifecycle callback into a BehaviorSubject so RxJava streams can be cut off at the
 * matching teardown event, and styles the status bar through ImmersionBar. Network responses pass
 * through applySchedulers and then handleResult, which turns a ResultModel into its data as a JSON
 * string or into an error. Launches of the same target within 500 ms are dropped, and an optional
 * error view can be shown, hidden or used to retry.
 */
package com.melvozo.common.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.melvozo.common.network.ResultModel;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.OnNetworkErrorListener;
import com.melvozo.common.util.ToastUtils;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.widget.AndroidBug5497Workaround;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity implements OnNetworkErrorListener {
    protected BaseActivity activity;
    private ImageView errorEmptyImg;
    private TextView errorEmptyTxt;
    LinearLayout errorEmptyView;
    /**
     * mActivityJumpTag and mClickTime hold the target and uptime of the last launch attempt.
     * checkDoubleClick reads and rewrites both.
     */
    private String mActivityJumpTag;
    private long mClickTime;
    protected ImmersionBar mImmersionBar;
    private Unbinder mUnbinder;
    private WeakReference<FragmentActivity> weakReference;
    /**
     * One instance serves every applySchedulers call: subscription work runs on the io pool and
     * results arrive on the main thread. It uses raw types so a single object fits any element
     * type, and applySchedulers casts it.
     */
    final ObservableTransformer schedulersTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };
    /**
     * Holds the latest ActivityEvent. Because it is a BehaviorSubject, a late subscriber still
     * sees the current state, which the bind methods need in order to pick the matching end event.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * status becomes true once setStatusBar(false) has run. That tells initImmersionBar not to
     * reapply the dark-font default over a subclass's choice.
     */
    private Boolean status = false;
    private Boolean mImmersionBarEnabled = true;
    /**
     * mIsNeed is read at the end of onCreate, so onInit is the last place to call setIsNeed.
     * mIsShow is read each time handleResult gets a success that carries a message.
     */
    private Boolean mIsNeed = true;
    Boolean mIsShow = true;

    protected <T> ObservableTransformer<T, T> applySchedulers() {
        return (ObservableTransformer<T, T>) this.schedulersTransformer;
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycleAndroid maps the latest event to its counterpart. For example, subscribing
        // after RESUME ends the stream at PAUSE, and subscribing after CREATE ends it at DESTROY.
        return RxLifecycleAndroid.bindActivity(this.lifecycleSubject);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // Ends the stream the next time the given event is emitted, regardless of the current
        // state.
        return RxLifecycle.bindUntilEvent(this.lifecycleSubject, event);
    }

    @CheckResult
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        return this.lifecycleSubject.hide();
    }

    /**
     * Activity.startActivity also funnels into this overload, so the double-click guard covers
     * plain launches as well. A blocked launch is dropped without notice.
     */
    @Override
    @SuppressLint({"RestrictedApi"})
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (checkDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * Returns false when the same target (the component class, or the action if there is no
     * component) was requested within the last 500 ms of uptime. An intent with neither is allowed
     * and not recorded. The time is updated even on a blocked call, so steady tapping keeps
     * blocking. Attempts at 1000, 1300 and 1900 ms give: allow (first), block (1000 ≥ 800), allow
     * (1300 < 1400).
     */
    protected boolean checkDoubleClick(Intent intent) {
        String tag;
        if (intent.getComponent() != null) {
            tag = intent.getComponent().getClassName();
        } else {
            if (intent.getAction() == null) {
                return true;
            }
            tag = intent.getAction();
        }
        boolean flag = tag.equals(this.mActivityJumpTag) && this.mClickTime >= SystemClock.uptimeMillis() - 500;
        this.mActivityJumpTag = tag;
        this.mClickTime = SystemClock.uptimeMillis();
        return !flag;
    }

    protected void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    protected void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Launches for a result through the guarded overload. A null bundle just means no extras are
     * added.
     */
    protected void startActivity(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected boolean isImmersionBarEnabled() {
        return this.mImmersionBarEnabled.booleanValue();
    }

    protected void setImmersionBarEnabled(Boolean mImmersionBarEnabled) {
        this.mImmersionBarEnabled = mImmersionBarEnabled;
    }

    /**
     * Applies the dark-font default only if no subclass has already chosen light icons with
     * setStatusBar(false).
     */
    protected void initImmersionBar() {
        if (!this.status.booleanValue()) {
            setStatusBar(true);
        }
    }

    /**
     * True sets dark status-bar icons with bar alpha 0.2 before init. False skips the dark font
     * and records status so the default is not reapplied later. Both paths enable keyboard
     * handling. mImmersionBar is created in onCreate just before onInit, so this must not be
     * called before then.
     */
    protected void setStatusBar(Boolean mIsDrak) {
        this.status = Boolean.valueOf(true ^ mIsDrak.booleanValue());
        if (!mIsDrak.booleanValue()) {
            this.mImmersionBar.keyboardEnable(true);
            this.mImmersionBar.init();
        } else {
            this.mImmersionBar.statusBarDarkFont(true, 0.2f);
            this.mImmersionBar.keyboardEnable(true);
            this.mImmersionBar.init();
        }
    }

    protected void setIsNeed(Boolean isNeed) {
        this.mIsNeed = isNeed;
    }

    protected void setIsNeedToast(Boolean isNeed) {
        this.mIsShow = isNeed;
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The volume keys control media volume on this screen.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // App.addActivity and the CREATE event both happen before _onCreate, so they also apply to
        // a screen that finishes immediately.
        this.activity = this;
        App.addActivity(this);
        this.lifecycleSubject.onNext(ActivityEvent.CREATE);
        // A false result finishes the activity before any layout or binding. onDestroy then copes
        // through its null checks on mImmersionBar and mUnbinder.
        if (!_onCreate(savedInstanceState)) {
            finish();
            return;
        }
        setContentView(getContentLayout());
        this.weakReference = new WeakReference<>(this);
        // A view with id layout_toolbar gets top padding equal to the status-bar height so its
        // content sits below the bar. Layouts without that view are left alone.
        LinearLayout mLayoutToolbar = (LinearLayout) findViewById(R.id.layout_toolbar);
        if (mLayoutToolbar != null) {
            mLayoutToolbar.setPadding(0, CommonUtil.getStatusBarHeight(this), 0, 0);
        }
        // Binding needs the content view, so it must follow setContentView.
        this.mUnbinder = ButterKnife.bind(this);
        this.mImmersionBar = ImmersionBar.with(this);
        // Both hooks run after binding and after ImmersionBar is created, so subclasses can use
        // views and mImmersionBar there. Settings they change in these hooks (immersion enabled,
        // status bar, mIsNeed) are read right after.
        onInit(savedInstanceState);
        onInit();
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        if (this.mIsNeed.booleanValue()) {
            AndroidBug5497Workaround.assistActivity(this);
        }
    }

    protected abstract int getContentLayout();

    /**
     * Returns null until onCreate passes setContentView, so it stays null when _onCreate returned
     * false.
     */
    public FragmentActivity getActivity() {
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onStop() {
        // Teardown events are emitted before super so bound streams end before the framework tears
        // the screen down. Setup events are emitted after super.
        this.lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onPause() {
        this.lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        this.lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        if (this.mImmersionBar != null) {
            this.mImmersionBar.destroy();
        }
        if (this.mUnbinder != null) {
            this.mUnbinder.unbind();
        }
    }

    protected void keyboardEnable(Boolean enable) {
        this.mImmersionBar.keyboardEnable(enable.booleanValue());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int selectItemId = item.getItemId();
        // The toolbar home/up button closes the screen rather than navigating up.
        if (selectItemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(sticky = true)
    public void onEvent() {
    }

    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        return true;
    }

    protected void onInit(@Nullable Bundle savedInstanceState) {
    }

    protected void onInit() {
    }

    /**
     * Shows a short network-error retry toast, but only once errorEmptyView has been set.
     */
    @Override
    public void onNetError() {
        if (this.errorEmptyView != null) {
            ToastUtils.showShortText(this, "网络连接异常请重试");
        }
    }

    /**
     * Retry path: hides the error view, then calls reLoadData, which subclasses override to fetch
     * again.
     */
    public void onRequest() {
        if (this.errorEmptyView != null) {
            hideNetworkView();
            reLoadData();
        }
    }

    /**
     * When errorEmptyView is set, errorEmptyImg and errorEmptyTxt must be set too, because they
     * are used directly.
     */
    protected void showNetworkError(int img, String content) {
        if (this.errorEmptyView != null) {
            this.errorEmptyView.setVisibility(View.VISIBLE);
            this.errorEmptyImg.setImageResource(img);
            this.errorEmptyTxt.setText(content);
        }
    }

    public void reLoadData() {
    }

    protected void hideNetworkView() {
        if (this.errorEmptyView != null) {
            this.errorEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Success is code "1". The inner Observable touches views and shows toasts when subscribed,
     * which happens on the thread delivering the upstream item, so compose this after
     * applySchedulers. The emitted value is always a String cast unchecked to R, so subscribers
     * should use String for R.
     */
    protected <T extends ResultModel, R> ObservableTransformer<T, R> handleResult(final boolean showMessage) {
        return new ObservableTransformer<T, R>() {
            @Override
            public ObservableSource<R> apply(Observable<T> upstream) {
                return upstream.flatMap(new Function<T, ObservableSource<R>>() {
                    @Override
                    public ObservableSource<R> apply(final T t) {
                        if ("1".equals(t.code)) {
                            return Observable.create(new ObservableOnSubscribe<R>() {
                                @Override
                                public void subscribe(ObservableEmitter<R> emitter) throws Exception {
                                    if (BaseActivity.this.errorEmptyView != null) {
                                        BaseActivity.this.errorEmptyView.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(t.message)) {
                                        if (showMessage && BaseActivity.this.mIsShow.booleanValue()) {
                                            ToastUtils.showShortText(BaseActivity.this, t.message);
                                        }
                                    }
                                    // Data is re-serialised with Gson and logged. Null data, or
                                    // data whose toString is empty, yields an empty string, so
                                    // subscribers always get exactly one onNext before onComplete.
                                    if (t.data != null && !TextUtils.isEmpty(t.data.toString())) {
                                        String model = new Gson().toJson(t.data);
                                        Log.i("okhttp", model);
                                        emitter.onNext((R) model);
                                    } else {
                                        emitter.onNext((R) "");
                                    }
                                    emitter.onComplete();
                                }
                            });
                        }
                        // Code "99" or this exact message posts a MessageEvent "out" for listeners
                        // handling a lost login. The stream still fails with the server message
                        // afterwards, and a null message gives an Exception with a null message.
                        if ("99".equals(t.code) || "未获取到登录态".equals(t.message)) {
                            EventBus.getDefault().post(new MessageEvent("out"));
                        }
                        return Observable.error(new Exception(t.message));
                    }
                });
            }
        };
    }
}
