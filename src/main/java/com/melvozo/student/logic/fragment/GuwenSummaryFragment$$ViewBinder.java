/*
 * Binds the adviser summary fragment's view fields to views found in its layout and clears them
 * again. The fragment calls ButterKnife.bind from onCreateView before initView fills the fields,
 * and ButterKnife.unbind from onDestroyView, which reaches unbind here.
 */
package com.melvozo.student.logic.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;

import org.apmem.tools.layouts.FlowLayout;

public class GuwenSummaryFragment$$ViewBinder<T extends GuwenSummaryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The three text fields that take the area, degree and major, or a placeholder when a
        // value is empty.
        target.server_area = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.server_area, "field 'server_area'"), R.id.server_area, "field 'server_area'");
        target.degree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.degree, "field 'degree'"), R.id.degree, "field 'degree'");
        target.sc_major = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sc_major, "field 'sc_major'"), R.id.sc_major, "field 'sc_major'");
        target.jn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.jn, "field 'jn'"), R.id.jn, "field 'jn'");
        // The three row containers are shown or hidden as a whole, depending on whether their
        // service group has tags.
        target.re_jn = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_jn, "field 're_jn'"), R.id.re_jn, "field 're_jn'");
        target.re_jw = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_jw, "field 're_jw'"), R.id.re_jw, "field 're_jw'");
        target.re_qc = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_qc, "field 're_qc'"), R.id.re_qc, "field 're_qc'");
        target.jw = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.jw, "field 'jw'"), R.id.jw, "field 'jw'");
        target.qc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.qc, "field 'qc'"), R.id.qc, "field 'qc'");
        // The flow layouts receive the tag views for the three service groups, in the same order
        // as the rows above.
        target.server_tag1 = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.server_tag1, "field 'server_tag1'"), R.id.server_tag1, "field 'server_tag1'");
        target.server_tag2 = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.server_tag2, "field 'server_tag2'"), R.id.server_tag2, "field 'server_tag2'");
        target.server_tag3 = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.server_tag3, "field 'server_tag3'"), R.id.server_tag3, "field 'server_tag3'");
        // The list field expects the NoScrollListview type, so a plain ListView with this id fails
        // the cast.
        target.listView = (NoScrollListview) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
        // The two empty-state texts are toggled separately: one by the list's remark data, the
        // other by the three service groups.
        target.tv_empty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'"), R.id.tv_empty, "field 'tv_empty'");
        target.tv_empty2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty2, "field 'tv_empty2'"), R.id.tv_empty2, "field 'tv_empty2'");
        target.logo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.logo, "field 'logo'"), R.id.logo, "field 'logo'");
    }

    @Override
    public void unbind(T target) {
        target.server_area = null;
        target.degree = null;
        target.sc_major = null;
        target.jn = null;
        target.re_jn = null;
        target.re_jw = null;
        target.re_qc = null;
        target.jw = null;
        target.qc = null;
        target.server_tag1 = null;
        target.server_tag2 = null;
        target.server_tag3 = null;
        target.listView = null;
        target.webView = null;
        target.tv_empty = null;
        target.tv_empty2 = null;
        target.logo = null;
    }
}
