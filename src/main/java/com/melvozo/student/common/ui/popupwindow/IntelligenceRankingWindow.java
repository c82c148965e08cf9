/*
 * Shows a transparent, non-touchable popup whose one line of text reports a HistoricalRankings
 * score, place and same-score count, centered above a given point. The constructor inflates the
 * layout and caches the text view, the root and a pixel offset. show fills in the text, measures
 * the root and places the popup through the overridden showAtLocation.
 */
package com.melvozo.student.common.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.HistoricalRankings;

/**
 * 历史排名
 */
public class IntelligenceRankingWindow extends PopupWindow {
    private TextView textView;
    private int diff;
    private LinearLayout root_view;
    private Context context;

    public IntelligenceRankingWindow(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * 1.添加popuwcontentView
     * 2.设置PopupWindow的宽高
     */

    private void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_intelligence_ranking, null);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        // Touches pass through to the views beneath, so the popup never takes input.
        setTouchable(false);

        textView = (TextView) view.findViewById(R.id.text1);
        root_view = (LinearLayout) view.findViewById(R.id.root_view);
        diff=context.getResources().getDimensionPixelOffset(R.dimen.distance_4);
    }


    public void show(HistoricalRankings historicalRankings, View parent, int actImageViewLeft, int actImageViewTop) {
        // showAtLocation does nothing while the popup is already showing, so it is dismissed first
        // and re-placed with the new text.
        if (isShowing()) {
            dismiss();
        }
        if (textView != null) {
            textView.setText(historicalRankings.getScore() + "分，对应" + historicalRankings.getTotal() + "名，同分人数" + historicalRankings.getNum() + "人");
            int[] localtion = new int[2];
            parent.getLocationOnScreen(localtion);
            // Unspecified measure specs make the root, which is not yet laid out, report its
            // natural size for positioning.
            root_view.measure(0, 0);
            // x centers the popup on actImageViewLeft, and y puts its bottom edge at the parent's
            // screen top plus actImageViewTop plus diff. For example, parent top 200, popup height
            // 60, offset 100 and diff 8 give y 248 and a bottom edge at 308.
            showAtLocation(parent, Gravity.NO_GRAVITY, actImageViewLeft - root_view.getMeasuredWidth() / 2, localtion[1] - root_view.getMeasuredHeight() + actImageViewTop + diff);
        }

    }

    /**
     * Adding a window for a finishing Activity can throw, so the show is skipped in that case;
     * other contexts always show.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        //解决报错
        if (parent.getContext() instanceof Activity) {
            if (!((Activity) parent.getContext()).isFinishing()) {
                super.showAtLocation(parent, gravity, x, y);
            }
        } else {
            super.showAtLocation(parent, gravity, x, y);
        }
    }


}
