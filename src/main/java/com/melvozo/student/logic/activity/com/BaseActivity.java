/*
 * Activity base class: onCreate inflates the layout a subclass names, sets it as content, runs
 * prepare, binds annotated views, creates the waiting dialog, registers the activity with App and
 * only then calls initData. Subclasses therefore do their setup in initData, where views and the
 * dialog already exist. It also offers a waiting dialog, hiding the soft keyboard before
 * finishing, shorthand activity starts, and a layout listener that reports keyboard show and hide
 * through two overridable callbacks.
 */
package com.melvozo.student.logic.activity.com;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.melvozo.student.App;
import com.melvozo.student.common.ui.dialog.DialogUtils;

/**
 * 功能：Activity基类
 *
 */
public abstract class BaseActivity extends BaseUnmengActivity {

    /**
     * Set to this in onCreate, so it is null before onCreate runs. The startActivity helpers build
     * their intents from it.
     */
    public BaseActivity context;

    public Handler handler = new Handler(Looper.getMainLooper());

    public int total = 99;


    private View contentView = null;
    public DialogUtils mWaitingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and kept in a field, so onDestroy can pass the same root to
        // ButterKnife.unbind.
        contentView = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(contentView);
        context = this;
        // prepare runs before ButterKnife.bind, so bound view fields are still null inside it.
        prepare();
        ButterKnife.bind(this);
        mWaitingDialog = new DialogUtils(this);
        App.getInstance();
        App.addActivity(this);
        // Called last, after binding, dialog creation and App registration, so subclasses can use
        // all of them here.
        initData();
    }

    /**
     * 编写子类代码时的准备代码
     */
    protected void prepare() {
    }


    /**
     * 获取布局文件id
     *
     * @return res id
     */
    public abstract int getLayoutId();

    public abstract void initData();

    protected final void onFinish() {
        // The keyboard is hidden first, while the window still has a focused view to take the
        // token from.
        hideInputMethod();
        finish();
    }

    public final void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    public void showWaitingDialog() {
        if (mWaitingDialog == null) {
            mWaitingDialog = new DialogUtils(this);
        }
        mWaitingDialog.show();
        // The title view is hidden after every show, so the waiting dialog always appears without
        // a title.
        mWaitingDialog.title.setVisibility(View.GONE);
    }


    public void dissWaitingDialog() {
        if (mWaitingDialog != null) {
            mWaitingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWaitingDialog != null) {
            mWaitingDialog.dismiss();
        }
        if (contentView != null) {
            ButterKnife.unbind(contentView);
        }
    }

    /**
     * 简单的activity跳转
     *
     * @param cls 跳转目标
     * @param <T> 跳转目标的类型
     */
    public <T> void startActivity(Class<T> cls) {
        super.startActivity(new Intent(context, cls));
    }

    /**
     * 简单的有返回值的activity跳转
     *
     * @param cls         跳转目标
     * @param requestCode 请求码
     * @param <T>         跳转目标的类型
     */
    public <T> void startActivityForResult(Class<T> cls, int requestCode) {
        super.startActivityForResult(new Intent(context, cls), requestCode);
    }


    /**
     * 监听键盘状态
     **/

    final boolean isKeyboardShown(View rootView) {
        // 100 is in dp and is scaled by density. With density 3, a root bottom of 2000 px and a
        // visible-frame bottom of 1200 px, the difference is 800 > 300, so the keyboard counts as
        // shown.
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    protected void setKeyboardStateListener() {
        final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Each layout pass posts its own check 100 ms later. While the keyboard
                        // stays up, onKeyBoardShow can run once for every pass, not only when the
                        // state changes.
                        activityRootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isKeyboardShown(activityRootView)) {
                                    onKeyBoardShow();
                                } else {
                                    onKeyBoardHide();
                                }
                            }
                        }, 100L);
                    }
                });
    }


    /**
     * 软键盘显示时调用，子类可覆写
     */
    public void onKeyBoardShow() {
    }


    public void onKeyBoardHide() {
    }



}
