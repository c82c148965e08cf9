/*
 * Binds SpecialtyBean rows to search results, showing each major's name with the keyword in red
 * and its type. Row position controls the divider.
 */
package com.melvozo.student.main.search.adapter;

import android.content.Context;
import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.main.search.bean.SpecialtyBean;

import java.util.List;

/**
 * 搜索-专业内容
 */
public class SearchSpecialtyAdapter extends BaseQuickAdapter<SpecialtyBean, BaseViewHolder> {

    public String mKeyword = "";
    public List<SpecialtyBean> mData;

    public SearchSpecialtyAdapter(Context context, @Nullable List<SpecialtyBean> data, String keyword) {
        super(R.layout.item_search_specialty, data);
        this.mContext = context;
        this.mData = data;
        this.mKeyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialtyBean item) {
        // Each occurrence of the keyword is wrapped in a red font tag. For example, keyword "bio"
        // in "biology" gives "<font…>bio</font>logy".
        String str = item.majorName.replace(mKeyword, "<font color= \"#FF2449\">"
                + mKeyword + "</font>");
        //关键词标红
        helper.setText(R.id.tvSpecialtyName, Html.fromHtml(str));
        helper.setText(R.id.tvSpecialtyType, item.majorType);
        // True for every row except the last, based on the holder position against mData.size() -
        // 1.
        helper.setGone(R.id.vLine, (helper.getPosition() != mData.size() - 1));
    }

}
