/*
 * Each call clears the layout first, so a second call replaces the tags rather than adding to
 * them. Each label inflates its own R.layout.tag view and shows the label's name on a fixed green
 * background.
 */
package com.melvozo.student.common.help;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.ProblemLabel;

import org.apmem.tools.layouts.FlowLayout;

import java.util.List;

/**
 * Shows the labels of an answered question in a flow layout, one "tag" view per label name; no
 * labels hide the layout.
 */
public class LabelHelper {

    public static void showLabels(Context context, FlowLayout layout, List<ProblemLabel> labels) {
        // The views are removed before the empty check, so an empty or null list also leaves no
        // old tags behind.
        layout.removeAllViews();
        if (labels == null || labels.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (ProblemLabel label : labels) {
            // Inflating with attachToRoot false returns the tag view itself, which addView below
            // then adds with wrap-content size.
            View tag = inflater.inflate(R.layout.tag, layout, false);
            TextView name = (TextView) tag.findViewById(R.id.tv_name);
            name.setText(label.getName());
            name.setBackgroundColor(Color.parseColor("#00BD9F"));
            layout.addView(tag, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
