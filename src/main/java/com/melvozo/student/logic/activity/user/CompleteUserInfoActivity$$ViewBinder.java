/*
 * Binds CompleteUserInfoActivity's header title, header left container, tvBaominghao, the two
 * ClearEditText inputs and btnIsOK to their layout views, and routes clicks on the container and
 * on btnIsOK to the activity's onClick. bind resolves each id from source, casts it where the
 * field type is narrower than View, and assigns it to target. unbind clears those six fields but
 * leaves the listeners on their views.
 */
package com.melvozo.student.logic.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.edittext.ClearEditText;

public class CompleteUserInfoActivity$$ViewBinder<T extends CompleteUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headbar_title, "field 'headbar_title'");
    target.headbar_title = finder.castView(view, R.id.headbar_title, "field 'headbar_title'");
    // This is a required lookup, so a missing id fails with the quoted description. The same view
    // becomes both a field and a click source.
    view = finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'onClick'");
    target.headbar_left_btn_container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baominghao, "field 'tvBaominghao'");
    target.tvBaominghao = finder.castView(view, R.id.tv_baominghao, "field 'tvBaominghao'");
    view = finder.findRequiredView(source, R.id.et_baominghao, "field 'etBaominghao'");
    target.etBaominghao = finder.castView(view, R.id.et_baominghao, "field 'etBaominghao'");
    view = finder.findRequiredView(source, R.id.et_zhunkaozheng, "field 'etZhunkaozheng'");
    target.etZhunkaozheng = finder.castView(view, R.id.et_zhunkaozheng, "field 'etZhunkaozheng'");
    view = finder.findRequiredView(source, R.id.btn_isOK, "field 'btnIsOK' and method 'onClick'");
    target.btnIsOK = finder.castView(view, R.id.btn_isOK, "field 'btnIsOK'");
    // Debounced, so rapid repeat taps on btnIsOK in quick succession do not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.headbar_title = null;
    target.headbar_left_btn_container = null;
    target.tvBaominghao = null;
    target.etBaominghao = null;
    target.etZhunkaozheng = null;
    target.btnIsOK = null;
  }
}
