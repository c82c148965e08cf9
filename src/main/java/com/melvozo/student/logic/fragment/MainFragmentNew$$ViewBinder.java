/*
 * Connects MainFragmentNew's view fields to the views of an inflated layout and clears them again.
 * bind looks up each field's id under the source view through the ButterKnife Finder, casts the
 * result to the field's type and assigns it, then attaches the fragment's onClick to the header
 * right button. unbind clears the same fields. Because the fragment binds in onCreateView and
 * unbinds in onDestroyView, these fields are non-null only between those two calls.
 */
package com.melvozo.student.logic.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;
import com.melvozo.student.common.ui.gridview.CustomGridView;

/**
 * 数据绑定
 * @param <T>
 */
public class MainFragmentNew$$ViewBinder<T extends MainFragmentNew> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root view passed to ButterKnife.bind, and every id below must exist under it.
     * That includes views in the list header, because the fragment adds the header before binding.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; only the cast result is kept on the
        // target.
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is absent, so a
        // layout missing any of these ids stops binding at that point.
        view = finder.findRequiredView(source, R.id.main_viewflow, "field 'viewFlow'");
        //轮播广告
        target.viewFlow = (ViewFlow) finder.castView(view, R.id.main_viewflow, "field 'viewFlow'");
        view = finder.findRequiredView(source, R.id.main_viewflow_indic, "field 'flowIndicator'");
        target.flowIndicator = (CircleFlowIndicator) finder.castView(view, R.id.main_viewflow_indic, "field 'flowIndicator'");
        //重点大学
        view = finder.findRequiredView(source, R.id.main_grid_emphasis, "field 'emphasisGrid'");
        target.emphasisGrid = (CustomGridView) finder.castView(view, R.id.main_grid_emphasis, "field 'emphasisGrid'");
        //其他大学
        view = finder.findRequiredView(source, R.id.main_grid_niversity, "field 'niversityGrid'");
        target.niversityGrid = (CustomGridView) finder.castView(view, R.id.main_grid_niversity, "field 'niversityGrid'");
        //更多服务
        view = finder.findRequiredView(source, R.id.main_grid_service, "field 'serviceGrid'");
        target.serviceGrid = (CustomGridView) finder.castView(view, R.id.main_grid_service, "field 'serviceGrid'");
        view = finder.findRequiredView(source, R.id.main_college_recommendation, "field 'collegeRecommendationView'");
        target.collegeRecommendationView = (ListView) finder.castView(view, R.id.main_college_recommendation, "field 'collegeRecommendationView'");
        view = finder.findRequiredView(source, R.id.main_refresh, "field 'refreshLayout'");
        target.refreshLayout = (AutoSwipeRefreshLayout) finder.castView(view, R.id.main_refresh, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_big_title, "field 'tv_big_title'");
        target.tv_big_title = (TextView) finder.castView(view, R.id.tv_big_title, "field 'tv_big_title'");
        //省份信息
        view = finder.findRequiredView(source, R.id.headbar_left_text, "field 'headbar_left_text'");
        target.headbar_left_text = (TextView) finder.castView(view, R.id.headbar_left_text, "field 'headbar_left_text'");

        view = finder.findRequiredView(source, R.id.main_personality_test, "field 'personalityView'");
        target.personalityView = (RelativeLayout) finder.castView(view, R.id.main_personality_test, "field 'personalityView'");

        view = finder.findRequiredView(source, R.id.main_sign_expert, "field 'expertView'");
        target.expertView = (TextView) finder.castView(view, R.id.main_sign_expert, "field 'expertView'");

        view = finder.findRequiredView(source, R.id.main_fill_volunteer, "field 'volunteerView'");
        target.volunteerView = (RelativeLayout) finder.castView(view, R.id.main_fill_volunteer, "field 'volunteerView'");

        view = finder.findRequiredView(source, R.id.main_fraction, "field 'fractionView'");
        target.fractionView = (RelativeLayout) finder.castView(view, R.id.main_fraction, "field 'fractionView'");

        view = finder.findRequiredView(source, R.id.main_autonomous_enrollment, "field 'enrollmentView'");
        target.enrollmentView = (TextView) finder.castView(view, R.id.main_autonomous_enrollment, "field 'enrollmentView'");

        view = finder.findRequiredView(source, R.id.layout_viewager_content, "field 'frameLayout'");
        target.frameLayout = (FrameLayout) finder.castView(view, R.id.layout_viewager_content, "field 'frameLayout'");

        // This lookup binds a click handler rather than a field, so the view is not stored and
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // quick double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls exactly the fields bind assigned, so the fragment holds no view references after its
     * hierarchy is torn down. Code that runs later, such as network callbacks, must check these
     * fields for null.
     */
    @Override
    public void unbind(T target) {
        target.viewFlow = null;
        target.flowIndicator = null;
        target.emphasisGrid = null;
        target.niversityGrid = null;
        target.serviceGrid = null;
        target.collegeRecommendationView = null;
        target.refreshLayout = null;
        target.tv_big_title = null;
        target.headbar_left_text = null;

        target.personalityView = null;
        target.expertView = null;
        target.volunteerView = null;
        target.fractionView = null;
        target.enrollmentView = null;
        target.frameLayout = null;
    }
}
