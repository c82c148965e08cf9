/*
 * Shows the string it is given in tvNum and does nothing else. vLine is bound but this holder
 * never changes it.
 */
package com.melvozo.student.main.search.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melvozo.common.base.BaseViewHolder;
import com.melvozo.common.base.RecyclerAdapter;
import com.melvozo.student.R;

public class SearchNumViewHolder extends BaseViewHolder<String> {


    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.vLine)
    View vLine;

    public SearchNumViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_search_num);
    }

    @Override
    public void bindTo(int position, String value, RecyclerAdapter adapter) {
        // The value is set as given, so the caller must already have formatted the text.
        tvNum.setText(value);
    }
}
