/*
 * Connects each view field of SearchSpecialtyViewHolder to the view with the matching id inside
 * the row, and sets them all back to null on unbind. findRequiredViewAsType looks up the id under
 * source and casts the view to the given type. The quoted field name labels the error raised when
 * the view is missing or of another type. All seven fields are looked up, so the row layout must
 * contain every one of these ids.
 */
package com.melvozo.student.main.search.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvozo.student.R;

public class SearchSpecialtyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind; null marks bindings as already cleared.
     */
    private SearchSpecialtyViewHolder target;

    @UiThread
    public SearchSpecialtyViewHolder_ViewBinding(SearchSpecialtyViewHolder target, View source) {
        this.target = target;

        target.tvSpecialtyName = Utils.findRequiredViewAsType(source, R.id.tvSpecialtyName, "field 'tvSpecialtyName'", TextView.class);
        target.tvSpecialtyType = Utils.findRequiredViewAsType(source, R.id.tvSpecialtyType, "field 'tvSpecialtyType'", TextView.class);
        target.tvYearsStudy = Utils.findRequiredViewAsType(source, R.id.tvYearsStudy, "field 'tvYearsStudy'", TextView.class);
        target.tvBachelorDegree = Utils.findRequiredViewAsType(source, R.id.tvBachelorDegree, "field 'tvBachelorDegree'", TextView.class);
        target.tvAverageSalary = Utils.findRequiredViewAsType(source, R.id.tvAverageSalary, "field 'tvAverageSalary'", TextView.class);
        target.tvProportion = Utils.findRequiredViewAsType(source, R.id.tvProportion, "field 'tvProportion'", TextView.class);
        target.tvLow = Utils.findRequiredViewAsType(source, R.id.tvLow, "field 'tvLow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchSpecialtyViewHolder target = this.target;
        // Calling unbind again after it has run throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.tvSpecialtyName = null;
        target.tvSpecialtyType = null;
        target.tvYearsStudy = null;
        target.tvBachelorDegree = null;
        target.tvAverageSalary = null;
        target.tvProportion = null;
        target.tvLow = null;
    }
}
