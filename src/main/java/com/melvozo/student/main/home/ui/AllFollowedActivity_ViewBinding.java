/*
 * Binds AllFollowedActivity's views on top of the base activity's bindings and sends clicks on the
 * back, "more", search and login views to its onViewClicked. Each listener is a
 * DebouncingOnClickListener, which ignores rapid repeat clicks. unbind clears both the fields and
 * the listeners, then hands the base bindings to the superclass.
 */
package com.melvozo.student.main.home.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.common.base.BaseLoadActivity_ViewBinding;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.student.R;

public class AllFollowedActivity_ViewBinding extends BaseLoadActivity_ViewBinding {
    private AllFollowedActivity target;

    private View viewTxtRight;
    private View viewFollowedSearch;
    private View viewBack;
    private View viewLogin;

    @UiThread
    public AllFollowedActivity_ViewBinding(AllFollowedActivity target) {
        // With no source view given, the activity's window decor view is used as the root for all
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllFollowedActivity_ViewBinding(final AllFollowedActivity target, View source) {
        // The base bindings are created first, so base-class views are set before this activity's
        // fields are filled.
        super(target, source);
        this.target = target;

        target.mTvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'mTvHeading'", MediumBoldTextView.class);
        View view;
        // Views that have both a field and a click handler are looked up once as plain Views, then
        // cast for the field, and the same view is kept for attaching the listener.
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'onViewClicked'");
        target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
        viewTxtRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFollowedSearch, "field 'mTvFollowedSearch' and method 'onViewClicked'");
        target.mTvFollowedSearch = Utils.castView(view, R.id.tvFollowedSearch, "field 'mTvFollowedSearch'", TextView.class);
        viewFollowedSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mNoLoginEmptyView = Utils.findRequiredViewAsType(source, R.id.no_login_empty_view, "field 'mNoLoginEmptyView'", LinearLayout.class);
        // iv_back and tvLogin have no field on the activity; only private references are kept
        // here, so unbind can later remove their listeners.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onViewClicked'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AllFollowedActivity target = this.target;
        // A second unbind throws, because target is cleared before any field is reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHeading = null;
        target.mTxtRight = null;
        target.mTvFollowedSearch = null;
        target.mNoLoginEmptyView = null;

        // Removing the listeners breaks the link from the views back to the activity through the
        // anonymous listeners, which still hold the captured target.
        viewTxtRight.setOnClickListener(null);
        viewTxtRight = null;
        viewFollowedSearch.setOnClickListener(null);
        viewFollowedSearch = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;

        // The superclass unbind runs last, after this class has released its own fields and
        // listeners.
        super.unbind();
    }
}
