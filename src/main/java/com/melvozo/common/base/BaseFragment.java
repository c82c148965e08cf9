/*
 * Base fragment that ties lifecycle callbacks to a BehaviorSubject for RxLifecycle binding, routes
 * network responses through applySchedulers and then handleResult, and styles the status bar with
 * ImmersionBar. It also tracks visibility driven by setUserVisibleHint. It fires
 * onFragmentFirstVisible once and onFragmentVisibleChange on changes, from whichever of
 * onViewCreated or setUserVisibleHint comes once a view exists. An optional view with id
 * empty_view can be shown, hidden and filled.
 */
package com.melvozo.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import com.melvozo.student.R;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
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

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements OnNetworkErrorListener {
    protected FragmentActivity activity;
    private LinearLayout emptyView;
    /**
     * isFirstVisible, isFragmentVisible, rootView and isReuseView drive the visibility callbacks.
     * initVariable resets them in both onCreate and onDestroy, so each creation of this instance
     * starts fresh.
     */
    private boolean isFirstVisible;
    private boolean isFragmentVisible;
    private boolean isReuseView;
    protected ImmersionBar mImmersionBar;
    private Unbinder mUnbinder;
    /**
     * Set by onViewCreated and used to tell whether a view exists yet. setUserVisibleHint ignores
     * calls while it is null.
     */
    private View rootView;
    private Boolean mImmersionBarEnabled = true;
    /**
     * Gates toasts in handleResult and is on by default.
     */
    private Boolean mIsShow = true;
    final ObservableTransformer schedulersTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };
    /**
     * Holds the latest FragmentEvent, so a late subscriber to bindToLifecycle still maps from the
     * current state.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    private void initVariable() {
        this.isFirstVisible = true;
        this.isFragmentVisible = false;
        this.rootView = null;
        this.isReuseView = true;
    }

    protected <T> ObservableTransformer<T, T> applySchedulers() {
        return (ObservableTransformer<T, T>) this.schedulersTransformer;
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Maps the current event to its counterpart. For example, after CREATE_VIEW the stream
        // ends at DESTROY_VIEW, and after RESUME it ends at PAUSE.
        return RxLifecycleAndroid.bindFragment(this.lifecycleSubject);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(this.lifecycleSubject, event);
    }

    @CheckResult
    @NonNull
    public final Observable<FragmentEvent> lifecycle() {
        return this.lifecycleSubject.hide();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here and used for toasts in handleResult. It is refreshed only on a later
        // onCreate.
        this.activity = getActivity();
        this.lifecycleSubject.onNext(FragmentEvent.CREATE);
        initVariable();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs on every view creation, so each new view gets a new ImmersionBar with the dark-font
        // default.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // rootView is null only for the first view after onCreate. A view recreated later does not
        // repeat these callbacks unless reuseView(false) was called.
        if (this.rootView == null || !this.isReuseView) {
            this.rootView = view;
            // Covers a fragment already visible when its view arrives, whose
            // setUserVisibleHint(true) may have come while rootView was still null and been
            // ignored.
            if (getUserVisibleHint()) {
                if (this.isFirstVisible) {
                    onFragmentFirstVisible();
                    this.isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                this.isFragmentVisible = true;
            }
        }
        super.onViewCreated(view, savedInstanceState);
        // CREATE_VIEW is emitted after super, while DESTROY_VIEW and the other teardown events go
        // out before super, so bound streams stop before the view is removed.
        this.lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    /**
     * Example: a page gets hint false before its view exists, which is ignored. Once the view
     * exists, hint true fires onFragmentFirstVisible and then onFragmentVisibleChange(true). A
     * later false fires onFragmentVisibleChange(false) only because the page was visible. A
     * repeated true fires onFragmentVisibleChange(true) again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.rootView == null) {
            return;
        }
        if (this.isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            this.isFirstVisible = false;
        }
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            this.isFragmentVisible = true;
        } else if (this.isFragmentVisible) {
            this.isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onDestroyView() {
        this.lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        this.lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
        // Reset after super so a reused instance starts fresh. mImmersionBar is null if the bar
        // was never enabled, hence the check.
        initVariable();
        if (this.mImmersionBar != null) {
            this.mImmersionBar.destroy();
        }
        if (this.mUnbinder != null) {
            this.mUnbinder.unbind();
        }
    }

    @Override
    public void onStop() {
        this.lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onPause() {
        this.lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onDetach() {
        this.lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds against the inflated view. empty_view and layout_toolbar are optional
        // and looked up by id, and the toolbar is padded by the status-bar height.
        int layout = getContentView();
        View view = inflater.inflate(layout, container, false);
        this.mUnbinder = ButterKnife.bind(this, view);
        this.emptyView = (LinearLayout) view.findViewById(R.id.empty_view);
        LinearLayout mLayoutToolbar = (LinearLayout) view.findViewById(R.id.layout_toolbar);
        if (mLayoutToolbar != null) {
            mLayoutToolbar.setPadding(0, CommonUtil.getStatusBarHeight(getContext()), 0, 0);
        }
        return view;
    }

    protected abstract int getContentView();

    protected boolean isFragmentVisible() {
        return this.isFragmentVisible;
    }

    /**
     * Pass false so that the next onViewCreated records the new view and runs the visibility
     * callbacks again.
     */
    protected void reuseView(boolean isReuse) {
        this.isReuseView = isReuse;
    }

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    public boolean isFirstVisible() {
        return this.isFirstVisible;
    }

    protected boolean isImmersionBarEnabled() {
        return this.mImmersionBarEnabled.booleanValue();
    }

    protected void setImmersionBarEnabled(Boolean mImmersionBarEnabled) {
        this.mImmersionBarEnabled = mImmersionBarEnabled;
    }

    protected void initImmersionBar() {
        this.mImmersionBar = ImmersionBar.with(this);
        setStatusBar(true);
    }

    /**
     * True adds dark status-bar icons with alpha 0.2 before init, while false only enables
     * keyboard handling and inits. mImmersionBar must already exist, so call this after
     * initImmersionBar.
     */
    protected void setStatusBar(Boolean mIsDrak) {
        if (!mIsDrak.booleanValue()) {
            this.mImmersionBar.keyboardEnable(true);
            this.mImmersionBar.init();
        } else {
            this.mImmersionBar.statusBarDarkFont(true, 0.2f);
            this.mImmersionBar.keyboardEnable(true);
            this.mImmersionBar.init();
        }
    }

    protected void setIsNeedToast(Boolean isNeed) {
        this.mIsShow = isNeed;
    }

    /**
     * Layout rule: empty_view's first child must be an ImageView and its second a TextView.
     * content is a string resource id. Visibility is not changed here.
     */
    protected void setEmptyView(int img, int content) {
        if (this.emptyView != null) {
            ImageView emptyImg = (ImageView) this.emptyView.getChildAt(0);
            emptyImg.setImageResource(img);
            TextView emptyTxt = (TextView) this.emptyView.getChildAt(1);
            emptyTxt.setText(content);
        }
    }

    protected void hideEmptyView() {
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    protected void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    protected void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        // getContext is null when the fragment is not attached, so call this only while attached.
        intent.setClass(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void showEmptyView() {
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    protected void showEmptyView(int img) {
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.VISIBLE);
            ImageView emptyImg = (ImageView) this.emptyView.getChildAt(0);
            emptyImg.setImageResource(img);
        }
    }

    public void onRequest() {
    }

    @Override
    public void onNetError() {
    }

    public void reLoadData() {
    }

    /**
     * Success is code "1": data becomes a JSON string (or "") cast unchecked to R, and other codes
     * fail with the server message. There is no showMessage flag, and the empty view is left as
     * is. The inner Observable shows toasts when subscribed, so compose this after
     * applySchedulers.
     */
    protected <T extends ResultModel, R> ObservableTransformer<T, R> handleResult() {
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
                                    if (!TextUtils.isEmpty(t.message)) {
                                        // The plain success messages "success" and "请求成功" are
                                        // never toasted. Any other non-empty message is shown
                                        // unless setIsNeedToast(false) was called.
                                        if (!"success".equals(t.message) && !"请求成功".equals(t.message) && BaseFragment.this.mIsShow.booleanValue()) {
                                            ToastUtils.showShortText(BaseFragment.this.activity, t.message);
                                        }
                                    }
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
                        // Code "99" or this exact message posts MessageEvent "out" on the default
                        // EventBus. The stream still errors afterwards with the server message.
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
