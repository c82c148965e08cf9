/*
 * A SwipeRefreshLayout that can start a refresh from code, with its spinner shown and its refresh
 * listener notified. autoRefresh reaches the parent's private spinner view and two-argument
 * setRefreshing through reflection.
 */
package com.melvozo.student.common.ui;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.melvozo.student.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AutoSwipeRefreshLayout extends SwipeRefreshLayout {

    public AutoSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AutoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor, the one used when inflating from XML, applies the four-colour
        // spinner scheme.
        setColorSchemeResources(R.color.color_rf_1, R.color.color_rf_2,
                R.color.color_rf_3, R.color.color_rf_4);
    }

    /**
     * 手动设置刷新前需要的状态,手动刷新
     * */
    public void autoRefresh() {
        try {
            // The private field name must match the library's; if it does not, the exception is
            // caught and nothing refreshes.
            Field mCircleView = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
            mCircleView.setAccessible(true);
            View progress = (View) mCircleView.get(this);
            progress.setVisibility(View.VISIBLE);

            // Passing notify true makes the listener's onRefresh run, which the public
            // setRefreshing(true) does not do.
            Method setRefreshing = SwipeRefreshLayout.class.getDeclaredMethod(
                    "setRefreshing", boolean.class, boolean.class /* notify */);
            setRefreshing.setAccessible(true);
            setRefreshing.invoke(this, true, true /* notify */);
        } catch (Exception e) {
            // Reflection failures are only logged, so callers get no signal.
            e.printStackTrace();
        }
    }

    @Override
    public boolean isRefreshing() {
        return super.isRefreshing();
    }
}
