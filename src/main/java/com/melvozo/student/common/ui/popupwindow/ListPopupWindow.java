/*
 * Focusable, wrap-content popup holding a single list. Tapping a row dismisses the popup and
 * reports the row position to the optional listener. Callers supply the rows through setAdatper
 * before showing.
 */
package com.melvozo.student.common.ui.popupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melvozo.student.R;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;

@SuppressLint("InflateParams")
public class ListPopupWindow extends PopupWindow {
    private ListView listView;
    private Context mContext;
    /**
     * May stay null; taps then only close the popup.
     */
    IOnItemSelectListener mItemSelectListener;

    public void setItemListener(IOnItemSelectListener listener) {
        this.mItemSelectListener = listener;
    }

    /**
     * Replaces the list's adapter; the list is created during construction, so this works at any
     * time after that.
     */
    public <T> void setAdatper(QuickAdapter<T> adapter) {
        listView.setAdapter(adapter);
    }

    public ListPopupWindow(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_listview_none, null);
        setContentView(view);
        listView = (ListView) view.findViewById(R.id.listview);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key events, such as back, while open.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before the listener is notified, so the listener sees it
                // already dismissed; position is the adapter index.
                dismiss();
                if (mItemSelectListener != null) {
                    mItemSelectListener.onItemClick(position);
                }
            }
        });
    }

    public interface IOnItemSelectListener {
        void onItemClick(int position);
    }


}
