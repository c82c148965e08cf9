/*
 * Connects HomeMineFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's field, and attaches a debouncing click listener that forwards to
 * onViewClicked for the twelve clickable ids. Each clickable view is also kept in a private field
 * so that unbind can later remove its listener. unbind clears every fragment field and listener
 * and may run only once per binding, so the fragment must not touch its views afterwards.
 */
package com.melvozo.student.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeMineFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which then uses the null as the marker that this binding is already cleared.
   */
  private HomeMineFragment target;

  /**
   * Kept only to detach listeners in unbind; clGradeSettingsView and llSettingView have no
   * matching fragment field, so these fields are their only reference here.
   */
  private View tvLoginView;
  private View rivAvatarView;
  private View ivUserMsgView;
  private View tvUserNameView;
  private View llAreaGradeView;
  private View ivGradeSettingsView;
  private View llFocusView;
  private View llSignUpView;
  private View llHistoryView;
  private View llFeedbackView;
  private View clGradeSettingsView;
  private View llSettingView;

  /**
   * The required lookups fail with an exception naming the field or method when an id is missing
   * from source, so the layout must contain every id listed here.
   */
  @UiThread
  public HomeMineFragment_ViewBinding(final HomeMineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the fragment field, remembered
    // for unbind and given its listener.
    View view;
    target.mClUserInfo = Utils.findRequiredViewAsType(source, R.id.clUserInfo, "field 'mClUserInfo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    // castView checks the found view against the declared type, so a change of widget class in the
    // layout fails here rather than at first use.
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onViewClicked, which switches on the view id.
        target.onViewClicked(v);
      }
    });
    // Same pattern as tvLogin; here the id ivUserMsg feeds the field mIvUserInfo, so the id and
    // the field name differ.
    view = Utils.findRequiredView(source, R.id.rivAvatar, "field 'mRivAvatar' and method 'onViewClicked'");
    target.mRivAvatar = Utils.castView(view, R.id.rivAvatar, "field 'mRivAvatar'", RoundedImageView.class);
    rivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUserMsg, "field 'mIvUserInfo' and method 'onViewClicked'");
    target.mIvUserInfo = Utils.castView(view, R.id.ivUserMsg, "field 'mIvUserInfo'", ImageView.class);
    ivUserMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in a single call and get no listener.
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.ivGender, "field 'mIvGender'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvUserName, "field 'mTvUserName' and method 'onViewClicked'");
    target.mTvUserName = Utils.castView(view, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'mTvArea'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'mTvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAreaGrade, "field 'mLlAreaGrade' and method 'onViewClicked'");
    target.mLlAreaGrade = Utils.castView(view, R.id.llAreaGrade, "field 'mLlAreaGrade'", LinearLayout.class);
    llAreaGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvGradeSettings = Utils.findRequiredViewAsType(source, R.id.tvGradeSettings, "field 'mTvGradeSettings'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivGradeSettings, "field 'mIvGradeSettings' and method 'onViewClicked'");
    target.mIvGradeSettings = Utils.castView(view, R.id.ivGradeSettings, "field 'mIvGradeSettings'", ImageView.class);
    ivGradeSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSuject = Utils.findRequiredViewAsType(source, R.id.tvSuject, "field 'mTvSuject'", TextView.class);
    target.mLlScore = Utils.findRequiredViewAsType(source, R.id.llScore, "field 'mLlScore'", LinearLayout.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'mTvScore'", TextView.class);
    target.mTvFocusNum = Utils.findRequiredViewAsType(source, R.id.tvFocusNum, "field 'mTvFocusNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFocus, "field 'mLlFocus' and method 'onViewClicked'");
    target.mLlFocus = Utils.castView(view, R.id.llFocus, "field 'mLlFocus'", LinearLayout.class);
    llFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSignUpNum = Utils.findRequiredViewAsType(source, R.id.tvSignUpNum, "field 'mTvSignUpNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSignUp, "field 'mLlSignUp' and method 'onViewClicked'");
    target.mLlSignUp = Utils.castView(view, R.id.llSignUp, "field 'mLlSignUp'", LinearLayout.class);
    llSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvHistoryNum = Utils.findRequiredViewAsType(source, R.id.tvHistoryNum, "field 'mTvHistoryNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHistory, "field 'mLlHistory' and method 'onViewClicked'");
    target.mLlHistory = Utils.castView(view, R.id.llHistory, "field 'mLlHistory'", LinearLayout.class);
    llHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlContactUs = Utils.findRequiredViewAsType(source, R.id.llContactUs, "field 'mLlContactUs'", LinearLayout.class);
    target.mTvFeedback = Utils.findRequiredViewAsType(source, R.id.tvFeedback, "field 'mTvFeedback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFeedback, "field 'mLlFeedback' and method 'onViewClicked'");
    target.mLlFeedback = Utils.castView(view, R.id.llFeedback, "field 'mLlFeedback'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh layout gets no click listener; the fragment sets its own refresh listener in
    // intView.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // A click target only: the fragment keeps no field for this id, so the error text names just
    // the method.
    view = Utils.findRequiredView(source, R.id.clGradeSettings, "method 'onViewClicked'");
    clGradeSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like clGradeSettings, this is a listener only, remembered in llSettingView for removal.
    view = Utils.findRequiredView(source, R.id.llSetting, "method 'onViewClicked'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * CallSuper requires any override to call this method, so the fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeMineFragment target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing below marks this binding as used even if a later step
    // throws.
    this.target = null;

    // Every field is cleared so the fragment holds no views once its view hierarchy is gone.
    target.mClUserInfo = null;
    target.tvLogin = null;
    target.mRivAvatar = null;
    target.mIvUserInfo = null;
    target.mIvGender = null;
    target.mTvUserName = null;
    target.mTvArea = null;
    target.mTvGrade = null;
    target.mLlAreaGrade = null;
    target.mTvGradeSettings = null;
    target.mIvGradeSettings = null;
    target.mTvSuject = null;
    target.mLlScore = null;
    target.mTvScore = null;
    target.mTvFocusNum = null;
    target.mLlFocus = null;
    target.mTvSignUpNum = null;
    target.mLlSignUp = null;
    target.mTvHistoryNum = null;
    target.mLlHistory = null;
    target.mLlContactUs = null;
    target.mTvFeedback = null;
    target.mLlFeedback = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops clicks on views that outlive the unbind from reaching the
    // fragment.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    rivAvatarView.setOnClickListener(null);
    rivAvatarView = null;
    ivUserMsgView.setOnClickListener(null);
    ivUserMsgView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    llAreaGradeView.setOnClickListener(null);
    llAreaGradeView = null;
    ivGradeSettingsView.setOnClickListener(null);
    ivGradeSettingsView = null;
    llFocusView.setOnClickListener(null);
    llFocusView = null;
    llSignUpView.setOnClickListener(null);
    llSignUpView = null;
    llHistoryView.setOnClickListener(null);
    llHistoryView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    clGradeSettingsView.setOnClickListener(null);
    clGradeSettingsView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
  }
}
