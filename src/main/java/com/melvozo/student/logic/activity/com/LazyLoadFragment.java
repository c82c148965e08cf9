/*
 * Fragment that defers data loading until it is both created and visible to the user. onCreateView
 * sets isInit. isCanLoadData runs from onViewCreated and from every visibility change, calling
 * lazyLoad when visible and stopLoad when hidden after a load. onDestroyView resets both flags, so
 * the next view starts from the initial state.
 */
package com.melvozo.student.logic.activity.com;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * 功能：实现懒加载fragment
 */
public abstract class LazyLoadFragment extends BaseUnmengFragment {
    protected final String TAG = "LazyLoadFragment";
    /**
     * 是否执行过懒加载
     */
    protected boolean isLoad = false;
    /**
     * This starts false, so a visible hint that arrives before onCreateView does not call lazyLoad.
     */
    protected boolean isInit = false;
    private SparseArray<View> mViews = new SparseArray<>();
    private View convertView;
    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 提供页面加载所需数据
     */
    protected abstract void initData();

    /**
     * 获取资源文件夹取到的布局
     *
     * @return res id
     */
    protected abstract int getLayoutId();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh view is inflated every time, unlike BaseFragment, which reuses a cached root.
        convertView = inflater.inflate(getLayoutId(), container, false);
        isInit = true;
        return convertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
        initData();
        // This runs after initView and initData, so lazyLoad sees the views and data set up.
        isCanLoadData();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 找到view 使用泛型方便强制转型
     */
    protected <E extends View> E findView(int resId) {
        E result = null;
        if (null != convertView) {

            // Found views are cached by id, so repeated calls skip findViewById. Before
            // onCreateView this returns null.
            result = (E) mViews.get(resId);
            if (result == null) {
                result = (E) convertView.findViewById(resId);
                mViews.put(resId, result);
            }
        }
        return result;
    }

    /**
     * 懒加载即达可见状态
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // In a pager, this runs whenever the page is shown or hidden. The isInit check keeps it
        // from loading before the view exists.
        isCanLoadData();
    }

    /**
     * 该方法根据不同fragment进行填充实现加载数据合适的时机请求数据即可
     */
    protected abstract void lazyLoad();

    /**
     * 已初始化时：可见则执行懒加载，不可见且已加载过则停止加载
     */
    private void isCanLoadData() {
        // lazyLoad runs on each visible hint, not just the first. For example: shown runs
        // lazyLoad, swiped away runs stopLoad because isLoad is true, and shown again runs
        // lazyLoad again.
        if (isInit) {
            if (getUserVisibleHint()) {
                lazyLoad();
                isLoad = true;
            } else {
                if (isLoad) {
                    stopLoad();
                }
            }
        }
    }

    /**
     * 不可见且已加载过时调用
     */
    protected void stopLoad() {
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Clearing isInit stops visibility changes from calling lazyLoad while there is no view.
        isInit = false;//fragment销毁之后重置fragment状态
        isLoad = false;
    }

    protected void showToast(String message) {
        // Null or empty messages are skipped, so no empty toast appears.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取View
     */
    protected View getContentView() {
        return convertView;
    }

    /**
     * 在根布局中查找view
     */
    protected <T extends View> T findViewById(int id) {
        // getContentView is null before onCreateView, so calling this earlier throws
        // NullPointerException.
        return (T) getContentView().findViewById(id);
    }

}
