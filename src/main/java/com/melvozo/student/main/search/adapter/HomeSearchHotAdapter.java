/*
 * Binds SchoolBean items to rows for hot-searched schools, showing only each school's name.
 * setData swaps the contents of the list kept from the constructor and then rebinds every row.
 */
package com.melvozo.student.main.search.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.student.R;
import com.melvozo.student.bean.SchoolBean;

import java.util.List;

/**
 * 首页-自定义搜索框-热搜院校
 */
public class HomeSearchHotAdapter extends BaseQuickAdapter<SchoolBean, BaseViewHolder> {

    /**
     * Reference to the list passed to the constructor. setData clears and refills it in place
     * rather than replacing it.
     */
    public List<SchoolBean> mData;

    public HomeSearchHotAdapter(Context context, @Nullable List<SchoolBean> data) {
        super(R.layout.item_home_hot_search_rv, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolBean item) {
        helper.setText(R.id.tvHotSchool, item.schoolName);
    }

    /**
     * Sets the follow button's label, background and text color from one flag, taking the first
     * resource of each pair when follow is true.
     */
    private void setTvFollow(BaseViewHolder helper, boolean follow) {
        helper.setText(R.id.tvFollow, follow ? "已关注" : "关注");
        helper.setBackgroundRes(R.id.tvFollow, follow ?
                R.drawable.bg_shape_d8_20 : R.drawable.bg_common_e7ef_20);
        helper.setTextColor(R.id.tvFollow,
                CommonUtil.getColor2(mContext,
                        follow ? R.color.color_656 : R.color.colorTheme));
    }

    /**
     * Clear-then-addAll keeps the same list object. If data is that same list, the clear empties
     * it before the copy, leaving zero rows.
     */
    public void setData(List<SchoolBean> data) {
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }
}
