/*
 * Focusable popup listing CollegeProvinces with a leading catch-all entry; the last picked
 * province is shown in the highlight color with a check mark. A tap dismisses the popup, stores
 * the pick and passes it to the listener, and a transparent area in the layout also dismisses it.
 * Each showAsDropDown resizes the popup to full width and five sixths of screen height.
 * isShowing(CheckBox) lets a toggle close it.
 */
package com.melvozo.student.common.ui.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.CollegeProvinces;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.util.List;

public class SelectorAreaWindow extends PopupWindow {
    QuickAdapter<CollegeProvinces> adapter = null;
    /**
     * Last picked entry; rows compare against it by province code when they are drawn.
     */
    CollegeProvinces selectProvinces = null;
    onSelectListener listener = null;

    public interface onSelectListener {
        void onSelect(CollegeProvinces collegeProvinces);
    }

    public SelectorAreaWindow(Context context, List<CollegeProvinces> collection, onSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // Inserts into the caller's own list, adding an entry with an empty province code at index
        // 0; passing the same list again adds another such entry.
        collection.add(0, new CollegeProvinces("", "不限"));
        adapter = new QuickAdapter<CollegeProvinces>(context, R.layout.view_text_college_batch_or_area, collection) {
            @Override
            protected void convert(QuickViewHolder helper, CollegeProvinces item, int position) {
                TextView view = (TextView) helper.getView();
                // Because of the empty-code check, the catch-all entry never gets the check mark,
                // even when picked.
                if (selectProvinces != null && item.getProvince().equals(selectProvinces.getProvince()) && !TextUtils.isEmpty(item.getProvince())) {
                    view.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    view.setCompoundDrawables(null, null, drawable, null);
                } else {
                    view.setTextColor(ContextCompat.getColor(context, R.color.color_6a));
                    view.setCompoundDrawables(null, null, null, null);
                }
                ((TextView) helper.getView()).setText(item.getProvince_name());
            }
        };

        View view = LayoutInflater.from(context).inflate(R.layout.view_listview_area, null);
        setContentView(view);
        ListView listView = (ListView) view.findViewById(R.id.listview);
        // Tapping the transparent area of the layout dismisses the popup.
        View transparent=view.findViewById(R.id.transparent);
        transparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
        setFocusable(true);
        setAnimationStyle(R.style.umeng_socialize_popup_dialog);
        setBackgroundDrawable(new BitmapDrawable());
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            dismiss();
            if (listener != null) {
                // The pick is stored only when a listener is set, so without one the highlight
                // does not move.
                selectProvinces = adapter.getItem(position);
                listener.onSelect(selectProvinces);
            }
        }
    };

    /**
     * Returns false only when the box is unchecked and the popup was open, in which case the popup
     * is dismissed. A checked box or a closed popup returns true with no change.
     */
    public boolean isShowing(CheckBox isAreaBox) {
        if (!isAreaBox.isChecked()) {
            if (isShowing()) {
                dismiss();
                return false;
            }
        }
        return true;
    }

    private Context context;

    @Override
    public void showAsDropDown(View anchor) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Recomputed on every show; for example, a 1920px screen gives height 1600.
        setHeight(displayMetrics.heightPixels*5/6);
        setWidth(displayMetrics.widthPixels);
        super.showAsDropDown(anchor);
    }

    /**
     * Replaces the listener given at construction; with null, picks are neither stored nor
     * reported.
     */
    public void setListener(onSelectListener listener) {
        this.listener = listener;
    }

}
