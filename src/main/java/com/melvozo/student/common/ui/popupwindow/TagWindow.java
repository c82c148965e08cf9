/*
 * Popup listing plain string tags, with the selected tag drawn in the highlight color. A tap
 * dismisses the popup, records the tag as selector and reports it, and a transparent area also
 * dismisses it. Each showAsDropDown refreshes the rows and sizes the popup to fill the screen
 * below the anchor.
 */
package com.melvozo.student.common.ui.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.util.List;

public class TagWindow extends PopupWindow {
    QuickAdapter<String> adapter = null;
    onSelectListener listener = null;
    /**
     * Selected tag; null or empty means no row is highlighted.
     */
    String selector;

    public interface onSelectListener {
        void onSelect(String collegeProvinces);
    }

    private Context context;

    public TagWindow(Context context, List<String> collection, onSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        adapter = new QuickAdapter<String>(context, R.layout.view_text_pad20, collection) {
            @Override
            protected void convert(QuickViewHolder helper, String item, int position) {
                TextView view = (TextView) helper.getView();
                // Uses plain string equality, so duplicate tags are all highlighted.
                if (!TextUtils.isEmpty(selector) && selector.equals(item)) {
                    view.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                } else {
                    view.setTextColor(ContextCompat.getColor(context, R.color.color_6a));
                }
                view.setText(item);
            }
        };

        View view = LayoutInflater.from(context).inflate(R.layout.view_listview_tag, null);
        setContentView(view);
        ListView listView = (ListView) view.findViewById(R.id.listview);
        View transparent = view.findViewById(R.id.transparent);
        transparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
        setAnimationStyle(R.style.umeng_socialize_popup_dialog);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            dismiss();
            if (listener != null) {
                // The selection is recorded only when a listener is set.
                selector = adapter.getItem(position);
                listener.onSelect(selector);
            }
        }
    };

    /**
     * Empties the tag list itself, unlike clearStr, which only drops the selection.
     */
    public void clear() {
        adapter.clear();
    }

    /**
     * An empty selector leaves every row in the default color from the next refresh on.
     */
    public void clearStr() {
        this.selector = "";
    }

    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Redraws the rows so that a selection cleared by clearStr is reflected before the popup
        // shows.
        adapter.notifyDataSetChanged();
        int[] location = new int[2];
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        anchor.getLocationOnScreen(location);
        // Space below the anchor's bottom edge, which needs the anchor already measured. For
        // example, screen 1920, anchor top 300 and measured height 100 give 1520.
        setHeight(displayMetrics.heightPixels - location[1] - anchor.getMeasuredHeight());
        setWidth(displayMetrics.widthPixels);
        // Outside touch, focus and a non-null background are set on each show, so outside taps and
        // back close the popup.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        super.showAsDropDown(anchor);
    }

}
