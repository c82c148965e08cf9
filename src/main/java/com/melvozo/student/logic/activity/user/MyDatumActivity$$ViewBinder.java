/*
 * Wires the views of the MyDatumActivity layout into that activity. bind looks up each id in the
 * source once, casts it to the type of the field it is stored in, and then puts a click listener
 * on each of ten container ids. All ten listeners forward the tapped view to the single
 * target.onClick(View), which tells them apart by id. unbind clears the same 27 view fields so the
 * activity no longer holds them, while the click listeners stay attached to their views.
 */
package com.melvozo.student.logic.activity.user;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;

/**
 * The type bound T lets one binder serve MyDatumActivity and any subclass, since it only touches
 * fields and the onClick method declared there.
 */
public class MyDatumActivity$$ViewBinder<T extends MyDatumActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the activity's content view exists, because every lookup is required: a missing
   * id makes findRequiredView throw, and the quoted description names the field or method in that
   * error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each castView result goes straight into a target
    // field, so nothing here keeps a view after bind returns.
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    // castView converts to the field's declared type through generic inference, so a layout view
    // of a different class fails here rather than at a later use.
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    view = finder.findRequiredView(source, R.id.summry, "field 'summry'");
    target.summry = finder.castView(view, R.id.summry, "field 'summry'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.tv6, "field 'tv6'");
    target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'");
    view = finder.findRequiredView(source, R.id.tv7, "field 'tv7'");
    target.tv7 = finder.castView(view, R.id.tv7, "field 'tv7'");
    view = finder.findRequiredView(source, R.id.tv8, "field 'tv8'");
    target.tv8 = finder.castView(view, R.id.tv8, "field 'tv8'");
    view = finder.findRequiredView(source, R.id.tv9, "field 'tv9'");
    target.tv9 = finder.castView(view, R.id.tv9, "field 'tv9'");
    view = finder.findRequiredView(source, R.id.user_header_img, "field 'user_header_img'");
    target.user_header_img = finder.castView(view, R.id.user_header_img, "field 'user_header_img'");
    view = finder.findRequiredView(source, R.id.img_sex, "field 'img_sex'");
    target.img_sex = finder.castView(view, R.id.img_sex, "field 'img_sex'");
    view = finder.findRequiredView(source, R.id.holland_status, "field 'holland_status'");
    target.holland_status = finder.castView(view, R.id.holland_status, "field 'holland_status'");
    view = finder.findRequiredView(source, R.id.mtbi_st, "field 'mtbi_st'");
    target.mtbi_st = finder.castView(view, R.id.mtbi_st, "field 'mtbi_st'");
    view = finder.findRequiredView(source, R.id.mbti_summary, "field 'mbti_summary'");
    target.mbti_summary = finder.castView(view, R.id.mbti_summary, "field 'mbti_summary'");
    view = finder.findRequiredView(source, R.id.holland_summary, "field 'holland_summary'");
    target.holland_summary = finder.castView(view, R.id.holland_summary, "field 'holland_summary'");
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    // The three lists are only bound here; their layout managers and adapters are set in the
    // activity's initData.
    view = finder.findRequiredView(source, R.id.recyclerView1, "field 'recyclerView1'");
    target.recyclerView1 = finder.castView(view, R.id.recyclerView1, "field 'recyclerView1'");
    view = finder.findRequiredView(source, R.id.recyclerView2, "field 'recyclerView2'");
    target.recyclerView2 = finder.castView(view, R.id.recyclerView2, "field 'recyclerView2'");
    view = finder.findRequiredView(source, R.id.recyclerView5, "field 'recyclerView5'");
    target.recyclerView5 = finder.castView(view, R.id.recyclerView5, "field 'recyclerView5'");
    view = finder.findRequiredView(source, R.id.holland_v, "field 'holland_v'");
    target.holland_v = finder.castView(view, R.id.holland_v, "field 'holland_v'");
    view = finder.findRequiredView(source, R.id.mbti_v, "field 'mbti_v'");
    target.mbti_v = finder.castView(view, R.id.mbti_v, "field 'mbti_v'");
    view = finder.findRequiredView(source, R.id.holland, "field 'holland'");
    target.holland = finder.castView(view, R.id.holland, "field 'holland'");
    view = finder.findRequiredView(source, R.id.mbti, "field 'mbti'");
    target.mbti = finder.castView(view, R.id.mbti, "field 'mbti'");
    view = finder.findRequiredView(source, R.id.img_5, "field 'img_5'");
    target.img_5 = finder.castView(view, R.id.img_5, "field 'img_5'");
    // From here on the ids are only click targets: each view is looked up, given a listener and
    // not kept, and the description reads method 'onClick' so a missing id is reported against
    // that method.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not run onClick twice; doClick is the hook it calls once a
    // click gets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener passes on the view it received, so target.onClick can switch on that view's
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mbti_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.holland_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view bound here whose id has no case in target.onClick still gets the listener, but a tap
    // on it then does nothing.
    view = finder.findRequiredView(source, R.id.ll7, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind remain on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.headbar_title = null;
    target.summry = null;
    target.name = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.user_header_img = null;
    target.img_sex = null;
    target.holland_status = null;
    target.mtbi_st = null;
    target.mbti_summary = null;
    target.holland_summary = null;
    target.img1 = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView5 = null;
    target.holland_v = null;
    target.mbti_v = null;
    target.holland = null;
    target.mbti = null;
    // After this every bound field is null, so activity code that reads a view field after unbind
    // gets null instead of a view.
    target.img_5 = null;
  }
}
