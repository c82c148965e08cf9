/*
 * Binds the detail activity's layout views to its fields and routes their clicks to the activity's
 * single onClick. bind looks up each view by id and casts it into the matching field. Six
 * clickable views get a DebouncingOnClickListener that forwards the clicked view to
 * target.onClick, which tells them apart by id. unbind clears the fields so the activity no longer
 * holds the views.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

/**
 * T is bounded to NewArtDetailsActivity so bind can assign its package-visible view fields
 * directly.
 */
public class NewArtDetailsActivity$$ViewBinder<T extends NewArtDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the whole bind if the id is absent from the layout, and the quoted
    // text names the field or method for that error.
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frame_layout'");
    target.frame_layout = finder.castView(view, R.id.frame_layout, "field 'frame_layout'");
    view = finder.findRequiredView(source, R.id.ll_send, "field 'll_send' and method 'onClick'");
    target.ll_send = finder.castView(view, R.id.ll_send, "field 'll_send'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the view, so
    // onClick receives the clicked view and can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_collect, "field 'll_collect' and method 'onClick'");
    target.ll_collect = finder.castView(view, R.id.ll_collect, "field 'll_collect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'iv_collect'");
    target.iv_collect = finder.castView(view, R.id.iv_collect, "field 'iv_collect'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onClick'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id lv_review is stored in the field mListView, so the id and field names differ
    // here.
    view = finder.findRequiredView(source, R.id.lv_review, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_review, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.null_data, "field 'null_data'");
    target.null_data = finder.castView(view, R.id.null_data, "field 'null_data'");
    view = finder.findRequiredView(source, R.id.headbar_right_container, "field 'headbar_right_container' and method 'onClick'");
    target.headbar_right_container = finder.castView(view, R.id.headbar_right_container, "field 'headbar_right_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_genduo, "field 'tv_genduo' and method 'onClick'");
    target.tv_genduo = finder.castView(view, R.id.tv_genduo, "field 'tv_genduo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    view = finder.findRequiredView(source, R.id.data_num, "field 'data_num'");
    target.data_num = finder.castView(view, R.id.data_num, "field 'data_num'");
    // This header button gets a click listener but no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is set to null here, in the same order as bind.
    target.frame_layout = null;
    target.ll_send = null;
    target.ll_collect = null;
    target.iv_collect = null;
    target.editText = null;
    target.tv_title = null;
    target.webView = null;
    target.imageView = null;
    target.mListView = null;
    target.null_data = null;
    target.headbar_right_container = null;
    target.tv_genduo = null;
    target.tv_num = null;
    target.tv_more = null;
    target.data_num = null;
  }
}
