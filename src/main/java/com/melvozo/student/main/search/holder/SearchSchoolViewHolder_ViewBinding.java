/*
 * Connects each view field of SearchSchoolViewHolder, including the nested tag RecyclerView, to
 * the view with the matching id inside the row, and sets them back to null on unbind.
 * findRequiredViewAsType looks up the id under source and casts the view to the given type. The
 * quoted field name labels the error it raises when the view is missing or of another type.
 */
package com.melvozo.student.main.search.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;

public class SearchSchoolViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind; null marks bindings as already cleared.
     */
    private SearchSchoolViewHolder target;

    @UiThread
    public SearchSchoolViewHolder_ViewBinding(SearchSchoolViewHolder target, View source) {
        this.target = target;

        target.ivSearchLogo = Utils.findRequiredViewAsType(source, R.id.ivSearchLogo, "field 'ivSearchLogo'", RoundedImageView.class);
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
        target.tvTypeTag = Utils.findRequiredViewAsType(source, R.id.tvTypeTag, "field 'tvTypeTag'", TextView.class);
        target.rvSchoolTag = Utils.findRequiredViewAsType(source, R.id.rvSchoolTag, "field 'rvSchoolTag'", RecyclerView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        target.tvRecruitment = Utils.findRequiredViewAsType(source, R.id.tvRecruitment, "field 'tvRecruitment'", TextView.class);
        target.tvLow = Utils.findRequiredViewAsType(source, R.id.tvLow, "field 'tvLow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchSchoolViewHolder target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.ivSearchLogo = null;
        target.tvSchoolName = null;
        target.tvTypeTag = null;
        target.rvSchoolTag = null;
        target.tvLocation = null;
        target.tvRecruitment = null;
        target.tvLow = null;
    }
}
