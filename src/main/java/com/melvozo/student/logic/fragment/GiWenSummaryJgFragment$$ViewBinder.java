/*
 * Binds the view fields of GiWenSummaryJgFragment to their layout views and clears them again.
 * bind looks up each of seventeen views by resource id in the given source and casts it into the
 * matching field of the target, and unbind sets those same fields back to null. The fragment's own
 * onCreateView calls ButterKnife.bind, which reaches this bind, before it reads any of these
 * fields.
 */
package com.melvozo.student.logic.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;

import org.apmem.tools.layouts.FlowLayout;

/**
 * The type bound T lets one binder serve the fragment and any subclass of it, since every
 * assignment writes to a field that GiWenSummaryJgFragment declares.
 */
public class GiWenSummaryJgFragment$$ViewBinder<T extends GiWenSummaryJgFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of calls first finds the view and then casts
    // it to the field's declared type, so the two calls must name the same id.
    View view;
    // findRequiredView treats the view as mandatory. The quoted text names the field, so a failed
    // lookup or cast can report which binding went wrong.
    view = finder.findRequiredView(source, R.id.jg_summary, "field 'jg_summary'");
    target.jg_summary = finder.castView(view, R.id.jg_summary, "field 'jg_summary'");
    view = finder.findRequiredView(source, R.id.sever_area, "field 'sever_area'");
    target.sever_area = finder.castView(view, R.id.sever_area, "field 'sever_area'");
    view = finder.findRequiredView(source, R.id.jn, "field 'jn'");
    target.jn = finder.castView(view, R.id.jn, "field 'jn'");
    view = finder.findRequiredView(source, R.id.re_jn, "field 're_jn'");
    target.re_jn = finder.castView(view, R.id.re_jn, "field 're_jn'");
    view = finder.findRequiredView(source, R.id.re_jw, "field 're_jw'");
    target.re_jw = finder.castView(view, R.id.re_jw, "field 're_jw'");
    view = finder.findRequiredView(source, R.id.re_qc, "field 're_qc'");
    target.re_qc = finder.castView(view, R.id.re_qc, "field 're_qc'");
    view = finder.findRequiredView(source, R.id.jw, "field 'jw'");
    target.jw = finder.castView(view, R.id.jw, "field 'jw'");
    view = finder.findRequiredView(source, R.id.qc, "field 'qc'");
    target.qc = finder.castView(view, R.id.qc, "field 'qc'");
    view = finder.findRequiredView(source, R.id.server_tag1, "field 'server_tag1'");
    target.server_tag1 = finder.castView(view, R.id.server_tag1, "field 'server_tag1'");
    view = finder.findRequiredView(source, R.id.server_tag2, "field 'server_tag2'");
    target.server_tag2 = finder.castView(view, R.id.server_tag2, "field 'server_tag2'");
    view = finder.findRequiredView(source, R.id.server_tag3, "field 'server_tag3'");
    target.server_tag3 = finder.castView(view, R.id.server_tag3, "field 'server_tag3'");
    // listView is cast to NoScrollListview and webView to WebView. Changing either widget in the
    // layout means changing the field type in the fragment as well, or the cast fails at bind
    // time.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.ll_cy, "field 'll_cy'");
    target.ll_cy = finder.castView(view, R.id.ll_cy, "field 'll_cy'");
    view = finder.findRequiredView(source, R.id.tv_empty1, "field 'tv_empty1'");
    target.tv_empty1 = finder.castView(view, R.id.tv_empty1, "field 'tv_empty1'");
    view = finder.findRequiredView(source, R.id.tv_empty2, "field 'tv_empty2'");
    target.tv_empty2 = finder.castView(view, R.id.tv_empty2, "field 'tv_empty2'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
  }

  /**
   * Clears exactly the fields that bind set, so the fragment stops holding views from a destroyed
   * layout. A field added to bind needs a matching null here.
   */
  @Override
  public void unbind(T target) {
    target.jg_summary = null;
    target.sever_area = null;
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
    target.ll_cy = null;
    target.tv_empty1 = null;
    target.tv_empty2 = null;
    target.logo = null;
  }
}
