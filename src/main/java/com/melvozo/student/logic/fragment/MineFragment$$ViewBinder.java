/*
 * Wires MineFragment to its inflated layout. bind looks up each view by resource id in source,
 * casts it to the type of the matching field on target and stores it. Views that take taps get a
 * listener that forwards to target.onClick(View). ButterKnife.bind(this, view) in
 * MineFragment.onCreateView reaches this binder, so the fields stay null until that call and every
 * view must already be inflated. unbind later clears the same fields and leaves the listeners on
 * the views.
 */
package com.melvozo.student.logic.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

/**
 * Because T is bounded by MineFragment, a subclass can also be bound; every field written here
 * must be non-private on MineFragment, since this class only has package access to it.
 */
public class MineFragment$$ViewBinder<T extends com.melvozo.student.logic.fragment.MineFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Reused for each view that gets both a field and a click listener, so one lookup serves both
    // and the same instance receives the listener.
    View view;
    // findRequiredView fails when source has no view with this id and puts the description string
    // into the error text, so a layout without user_header_img fails at bind time instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.user_header_img, "field 'userHeaderImg' and method 'onClick'");
    // castView casts to the declared field type, here CircleImageView; a layout element of another
    // type raises an error naming 'userHeaderImg' rather than a bare ClassCastException at a later
    // use.
    target.userHeaderImg = finder.castView(view, R.id.user_header_img, "field 'userHeaderImg'");
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs the re-enable it posts after the first one, so a quick double tap starts only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this method calls the same onClick, and the target tells taps apart by
        // view id, so adding a clickable view here also needs a matching branch there.
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one expression; no local is kept because
    // nothing else is attached to them.
    target.divider4 = finder.castView(finder.findRequiredView(source, R.id.divider4, "field 'divider4'"), R.id.divider4, "field 'divider4'");
    target.txtRightWgzdxx = finder.castView(finder.findRequiredView(source, R.id.txt_right_wgzdxx, "field 'txtRightWgzdxx'"), R.id.txt_right_wgzdxx, "field 'txtRightWgzdxx'");
    view = finder.findRequiredView(source, R.id.ly_wgzdxx, "field 'lyWgzdxx' and method 'onClick'");
    target.lyWgzdxx = finder.castView(view, R.id.ly_wgzdxx, "field 'lyWgzdxx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtRightWdjdxx = finder.castView(finder.findRequiredView(source, R.id.txt_right_wdjdxx, "field 'txtRightWdjdxx'"), R.id.txt_right_wdjdxx, "field 'txtRightWdjdxx'");
    view = finder.findRequiredView(source, R.id.ly_wdjdxx, "field 'lyWdjdxx' and method 'onClick'");
    target.lyWdjdxx = finder.castView(view, R.id.ly_wdjdxx, "field 'lyWdjdxx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtRightWdzxk = finder.castView(finder.findRequiredView(source, R.id.txt_right_wdzxk, "field 'txtRightWdzxk'"), R.id.txt_right_wdzxk, "field 'txtRightWdzxk'");
    view = finder.findRequiredView(source, R.id.ly_wdzxk, "field 'lyWdzxk' and method 'onClick'");
    target.lyWdzxk = finder.castView(view, R.id.ly_wdzxk, "field 'lyWdzxk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtRightTjghy = finder.castView(finder.findRequiredView(source, R.id.txt_right_tjghy, "field 'txtRightTjghy'"), R.id.txt_right_tjghy, "field 'txtRightTjghy'");
    view = finder.findRequiredView(source, R.id.ly_tjghy, "field 'lyTjghy' and method 'onClick'");
    target.lyTjghy = finder.castView(view, R.id.ly_tjghy, "field 'lyTjghy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.svParent = finder.castView(finder.findRequiredView(source, R.id.sv_parent, "field 'svParent'"), R.id.sv_parent, "field 'svParent'");
    // gywm is declared as a plain View, so no cast is made, and no listener is attached here; the
    // fragment sets its own click handling on it.
    target.gywm = finder.findRequiredView(source, R.id.ly_gywm, "field 'gywm'");
    target.iv_card_arrow = finder.castView(finder.findRequiredView(source, R.id.iv_card_arrow, "field 'iv_card_arrow'"), R.id.iv_card_arrow, "field 'iv_card_arrow'");
    view = finder.findRequiredView(source, R.id.user_nikename, "field 'userNikename' and method 'onClick'");
    target.userNikename = finder.castView(view, R.id.user_nikename, "field 'userNikename'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_right_ywtzkf = finder.castView(finder.findRequiredView(source, R.id.txt_right_ywtzkf, "field 'txt_right_ywtzkf'"), R.id.txt_right_ywtzkf, "field 'txt_right_ywtzkf'");
    target.fractionView = finder.castView(finder.findRequiredView(source, R.id.mine_tv_fraction, "field 'fractionView'"), R.id.mine_tv_fraction, "field 'fractionView'");
    target.fractionTypeView = finder.castView(finder.findRequiredView(source, R.id.mine_tv_my_fraction, "field 'fractionTypeView'"), R.id.mine_tv_my_fraction, "field 'fractionTypeView'");
    target.volunteCountView = finder.castView(finder.findRequiredView(source, R.id.mine_tv_my_volunteer, "field 'volunteCountView'"), R.id.mine_tv_my_volunteer, "field 'volunteCountView'");
    view = finder.findRequiredView(source, R.id.ly_scdzzzs, "field 'ly_scdzzzs' and method 'onClick'");
    target.ly_scdzzzs = finder.castView(view, R.id.ly_scdzzzs, "field 'ly_scdzzzs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.versionView = finder.castView(finder.findRequiredView(source, R.id.mine_version, "field 'versionView'"), R.id.mine_version, "field 'versionView'");
    target.tv_myIntegral = finder.castView(finder.findRequiredView(source, R.id.tv_myIntegral, "field 'tv_myIntegral'"), R.id.tv_myIntegral, "field 'tv_myIntegral'");
    view = finder.findRequiredView(source, R.id.ly_jhzyk, "field 'ly_jhzyk' and method 'onClick'");
    target.ly_jhzyk = finder.castView(view, R.id.ly_jhzyk, "field 'ly_jhzyk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text = finder.castView(finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
    // From here on, views are looked up only to attach the shared listener and no field receives
    // them, which is why unbind has nothing to clear for these ids.
    view = finder.findRequiredView(source, R.id.ly_rjgx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_ywtzkf, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_sybz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_head_saoyisao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_ll_fraction, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_ll_volunteer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myjf, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.integral_exchange, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_wddd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_qiuxuedanan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the binding by nulling exactly the fields that bind assigned, so the fragment stops
   * holding those views; listeners already set on the views stay in place.
   */
  @Override
  public void unbind(T target) {
    target.userHeaderImg = null;
    target.divider4 = null;
    target.txtRightWgzdxx = null;
    target.lyWgzdxx = null;
    target.txtRightWdjdxx = null;
    target.lyWdjdxx = null;
    target.txtRightWdzxk = null;
    target.lyWdzxk = null;
    target.txtRightTjghy = null;
    target.lyTjghy = null;
    target.svParent = null;
    target.gywm = null;
    target.iv_card_arrow = null;
    target.userNikename = null;
    target.txt_right_ywtzkf = null;
    target.fractionView = null;
    target.fractionTypeView = null;
    target.volunteCountView = null;
    target.ly_scdzzzs = null;
    target.versionView = null;
    target.tv_myIntegral = null;
    target.ly_jhzyk = null;
    target.text = null;
  }
}
