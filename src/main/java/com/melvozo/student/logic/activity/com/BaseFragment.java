/*
 * Fragment base class that inflates the subclass layout and calls initView and then initData from
 * onViewCreated. The root view and views looked up by id share one SparseArray cache, so a
 * recreated view reuses the first root inflated for that layout id. findView searches inside that
 * root.
 */
package com.melvozo.student.logic.activity.com;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 功能：Fragment基类
 *
 */
public abstract class BaseFragment extends BaseUnmengFragment {
    private String title;
    private View convertView;

    /**
     * Holds both the root, keyed by layout id, and child views, keyed by view id. Both kinds of
     * key are int resource ids in the same map.
     */
    private SparseArray<View> mViews = new SparseArray<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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
        // 布局已缓存时直接复用
        if ( mViews.get(getLayoutId()) == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            convertView = inflater.inflate(getLayoutId(), container, false);
            mViews.put(getLayoutId(),convertView);
        } else {
            convertView = mViews.get(getLayoutId());
        }
         return convertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView runs before initData, and both run before the superclass call.
        initView();
        initData();

        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
    }

    @Override
    public void onStart() {

        super.onStart();

    }

    /**
     * 找到界面类view
     * 使用泛型方便强制转型
     */
    @SuppressWarnings("unchecked")
    protected <E extends View> E findView(int resId) {
        E result = null;
        // Before onCreateView has stored a root, this returns null without caching anything.
        if (null != convertView) {

            result = (E) mViews.get(resId);
            if (result == null) {
                result = (E) convertView.findViewById(resId);
                // A null lookup result is stored too. A null entry counts as a miss, so the next
                // call searches again.
                mViews.put(resId, result);
            }
        }
        return result;
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

        // The request goes straight to the host activity, so the result comes back through the
        // activity's onActivityResult with the same request code.
        getActivity().startActivityForResult(intent,requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
