/*
 * Shows each tag string in its own item view. SearchSchoolAdapter creates a new instance per
 * school row from the split tags string.
 */
package com.melvozo.student.main.search.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvozo.student.R;

import java.util.List;

/**
 * 搜索-院校-院校标签
 */
public class SearchSchoolTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public List<String> mData;

    public SearchSchoolTagAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_search_school_tag_rv, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each item is a single tag string placed as-is into the tag text view.
        helper.setText(R.id.tvTag, item);
    }

}
