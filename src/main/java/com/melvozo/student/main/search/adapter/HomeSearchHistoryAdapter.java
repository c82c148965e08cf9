/*
 * Builds one tag view per history search string for a FlowLayout. TagAdapter takes the list, and
 * each getView call inflates a fresh item layout and writes the string into its text view, so no
 * view is reused.
 */
package com.melvozo.student.main.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melvozo.student.R;
import com.melvozo.student.view.flowlayout.FlowLayout;
import com.melvozo.student.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 首页-自定义搜索框-历史搜索记录
 */
public class HomeSearchHistoryAdapter extends TagAdapter<String> {

    public List<String> mData;
    public Context mContext;

    public HomeSearchHistoryAdapter(Context context, @Nullable List<String> data) {
        super(data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public View getView(FlowLayout parent, int position, String data) {
        // The cast needs the item layout's root to be a LinearLayout. Inflating with a null parent
        // and attach set to false returns that root unattached.
        LinearLayout v = (LinearLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.item_home_history_search_rv, null, false);
        // Despite the id's name, this view shows the history string passed in as data.
        TextView tvHotSchool = v.findViewById(R.id.tvHotSchool);
        tvHotSchool.setText(data);
        return v;
    }

}
