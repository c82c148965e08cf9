package com.melvozo.student.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.bean.FilterSelectBean;

import java.util.List;

/**
 * Rows of the bottom select sheet (CommonSelectDialog): each option's label, the current choice
 * (matched by label) in the theme colour.
 */
public class CommonSelectAdapter extends BaseQuickAdapter<FilterSelectBean, BaseViewHolder> {
    private final String select;

    public CommonSelectAdapter(List<FilterSelectBean> data, String select) {
        super(R.layout.item_common_select, data);
        this.select = select;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterSelectBean item) {
        boolean chosen = item.label != null && item.label.equals(select);
        helper.setText(R.id.tv_content, item.label);
        helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, chosen ? R.color.colorTheme : R.color.color_333333));
    }
}
