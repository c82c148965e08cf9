/*
 * Connects HomeFragment's annotated fields to views looked up by id in the given source view.
 * Clicks on the area/grade row, the search text and the channel-editor icon go to onViewClicked
 * through debouncing listeners. Each required lookup throws, with the quoted field description, if
 * the id is missing or the view has the wrong type. unbind clears the fields and listeners, and a
 * second call throws.
 */
package com.melvozo.student.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.common.view.CustomViewPager;
import com.melvozo.common.view.SlidingTabLayout;
import com.melvozo.student.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * These three views are kept only so unbind can detach their click listeners.
     */
    private View llAreaGradeView;
    private View tvHomeSearchView;
    private View ivChannelEditorView;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are done separately, so the same view can be stored in the field
        // and also given a click listener.
        view = Utils.findRequiredView(source, R.id.llAreaGrade, "field 'mllAreaGrade' and method 'onViewClicked'");
        target.mllAreaGrade = Utils.castView(view, R.id.llAreaGrade, "field 'mllAreaGrade'", LinearLayout.class);
        llAreaGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'mTvArea'", TextView.class);
        target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'mTvGrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvHomeSearch, "field 'mTvHomeSearch' and method 'onViewClicked'");
        target.mTvHomeSearch = Utils.castView(view, R.id.tvHomeSearch, "field 'mTvHomeSearch'", TextView.class);
        tvHomeSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mStbHomeTab = Utils.findRequiredViewAsType(source, R.id.stbHomeTab, "field 'mStbHomeTab'", SlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.ivChannelEditor, "field 'mIvChannelEditor' and method 'onViewClicked'");
        target.mIvChannelEditor = Utils.castView(view, R.id.ivChannelEditor, "field 'mIvChannelEditor'", ImageView.class);
        ivChannelEditorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vpHome, "field 'mVpHome'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A cleared target means unbind already ran, so a second call fails instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mllAreaGrade = null;
        target.mTvArea = null;
        target.mTvGrade = null;
        target.mTvHomeSearch = null;
        target.mStbHomeTab = null;
        target.mIvChannelEditor = null;
        target.mVpHome = null;

        // Detaching the listeners stops these views from calling back into a fragment whose
        // bindings are gone.
        llAreaGradeView.setOnClickListener(null);
        llAreaGradeView = null;
        tvHomeSearchView.setOnClickListener(null);
        tvHomeSearchView = null;
        ivChannelEditorView.setOnClickListener(null);
        ivChannelEditorView = null;
    }
}
