/*
 * Connects the three view fields of TJBannerTabViewHolder to their views in an inflated item
 * layout, and clears them again when unbind is called.
 */
package com.melvozo.student.main.home.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvozo.student.R;
import com.melvozo.student.view.banner.Banner;

public class TJBannerTabViewHolder_ViewBinding implements Unbinder {
    private TJBannerTabViewHolder target;

    @UiThread
    public TJBannerTabViewHolder_ViewBinding(TJBannerTabViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent from the layout or
        // the view has a different type, so the layout must contain all three views.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rvHomeTab = Utils.findRequiredViewAsType(source, R.id.rvHomeTab, "field 'rvHomeTab'", RecyclerView.class);
        target.llBannerTabBg = Utils.findRequiredViewAsType(source, R.id.llBannerTabBg, "field 'llBannerTabBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TJBannerTabViewHolder target = this.target;
        // unbind works only once: clearing target first makes a second call throw instead of
        // silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.rvHomeTab = null;
        target.llBannerTabBg = null;
    }
}
