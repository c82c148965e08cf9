/*
 * Connects each view field of SearchQxhViewHolder to the view with the matching id inside the row,
 * and sets them back to null on unbind. findRequiredViewAsType looks up the id under source and
 * casts the view to the given type. The quoted field name labels the error it raises when the view
 * is absent or of another type.
 */
package com.melvozo.student.main.search.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;

public class SearchQxhViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind; null marks bindings as already cleared.
     */
    private SearchQxhViewHolder target;

    @UiThread
    public SearchQxhViewHolder_ViewBinding(SearchQxhViewHolder target, View source) {
        this.target = target;

        target.mIvFollowing = Utils.findRequiredViewAsType(source, R.id.ivFollowing, "field 'mIvFollowing'", RoundedImageView.class);
        target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'mTvSchoolName'", TextView.class);
        target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'mTvSubtitle'", TextView.class);
        target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'mTvFollow'", TextView.class);
        target.tvLow = Utils.findRequiredViewAsType(source, R.id.tvLow, "field 'tvLow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchQxhViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFollowing = null;
        target.mTvSchoolName = null;
        target.mTvSubtitle = null;
        target.mTvFollow = null;
        target.tvLow = null;
    }
}
