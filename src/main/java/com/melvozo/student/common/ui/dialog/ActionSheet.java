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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bottom menu sheet: a column of item buttons and a cancel button. A tap on an item closes the
 * sheet and reports the item's position (0-based) to the listener.
 */
public class ActionSheet extends Dialog {

    public interface MenuItemClickListener {
        void onItemClick(int itemPosition);
    }

    public interface ActionSheetItemClickListener {
        void onClick(int itemPosition);
    }

    private final Context context;
    private final List<String> items = new ArrayList<>();
    private String cancelTitle = "取消";
    private MenuItemClickListener menuListener;
    private ActionSheetItemClickListener itemListener;

    public ActionSheet(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
    }

    public void setCancelButtonTitle(String title) {
        cancelTitle = title;
    }

    public void addItems(String... titles) {
        items.addAll(Arrays.asList(titles));
    }

    public void setItemClickListener(MenuItemClickListener listener) {
        menuListener = listener;
    }

    public void setItemClickListener(ActionSheetItemClickListener listener) {
        itemListener = listener;
    }

    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void showMenu() {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.parseColor("#EEEEEE"));
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView item = button(items.get(i));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (menuListener != null) {
                        menuListener.onItemClick(position);
                    }
                    if (itemListener != null) {
                        itemListener.onClick(position);
                    }
                }
            });
            panel.addView(item);
        }
        TextView cancel = button(cancelTitle);
        cancel.setTextColor(Color.parseColor("#E53935"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        panel.addView(cancel);
        setContentView(panel);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        show();
    }

    private TextView button(String title) {
        TextView view = new TextView(context);
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(17);
        view.setTextColor(Color.parseColor("#1E88E5"));
        view.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * context.getResources().getDisplayMetrics().density));
        lp.topMargin = 1;
        view.setLayoutParams(lp);
        return view;
    }
}
