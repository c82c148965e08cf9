/*
 * Builds a bottom-anchored menu dialog in code. Callers add item titles and listeners, then call
 * showMenu, which rebuilds the vertical panel: one white 48dp row per item, then a red cancel row.
 * Every row dismisses the dialog when tapped. An item row then reports its index to each listener
 * that is set; both listener types may be set and both are called.
 */
package com.melvozo.student.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvozo.student.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A menu that rises from the bottom: one button per item, then the cancel button. A tap on an item
 * closes the menu and hands its position to the listener.
 */
public class ActionSheet extends Dialog {

    public interface ActionSheetItemClickListener {
        void onClick(int itemPosition);
    }

    public interface MenuItemClickListener {
        void onItemClick(int itemPosition);
    }

    /**
     * Titles only accumulate. Every addItems call appends, and nothing here removes them.
     */
    private final List<String> items = new ArrayList<>();
    private String cancelTitle = "取消";
    private ActionSheetItemClickListener itemClickListener;
    private MenuItemClickListener menuItemClickListener;
    private final LinearLayout panel;

    public ActionSheet(Context context) {
        super(context, R.style.MyDialogStyleTop2);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.parseColor("#F2F2F2"));
        setContentView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setCancelButtonTitle(String title) {
        cancelTitle = title;
    }

    public void addItems(String... titles) {
        items.addAll(Arrays.asList(titles));
    }

    public void setItemClickListener(ActionSheetItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemClickListener(MenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * A negative position marks the cancel row. It gets red text, no callback, and a larger top
     * margin of h/6 that sets it apart. Item rows get a 1px top margin that shows the grey panel
     * background as a divider line.
     */
    private TextView button(String text, final int position) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(position < 0 ? Color.RED : Color.parseColor("#333333"));
        tv.setBackgroundColor(Color.WHITE);
        // 48dp converted to pixels. For example, at density 3 it is 144px, and the cancel gap is
        // 24px.
        int h = (int) (48 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        lp.topMargin = position < 0 ? h / 6 : 1;
        tv.setLayoutParams(lp);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callbacks, so a listener that opens another
                // dialog is not stacked under this one.
                dismiss();
                if (position < 0) return;
                if (itemClickListener != null) itemClickListener.onClick(position);
                if (menuItemClickListener != null) menuItemClickListener.onItemClick(position);
            }
        });
        return tv;
    }

    public void showMenu() {
        // Clearing the panel first lets showMenu be called again without duplicating rows.
        panel.removeAllViews();
        for (int i = 0; i < items.size(); i++) panel.addView(button(items.get(i), i));
        panel.addView(button(cancelTitle, -1));
        show();
        Window w = getWindow();
        if (w != null) {
            // The window is pinned to the bottom edge at full screen width, so the sheet spans the
            // screen instead of floating as a centred dialog.
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
