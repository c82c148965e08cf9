/*
 * Binds SchoolBean items to school search rows. Each row shows a logo, a name with the keyword in
 * red, a type line built by getTag, a province, a settled marker and a horizontal list of tag
 * chips. The tags string is split on the first delimiter found and handed to a new
 * SearchSchoolTagAdapter on each bind.
 */
package com.melvozo.student.main.search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.student.R;
import com.melvozo.student.bean.SchoolBean;
import com.melvozo.student.util.GlideUtil;

import java.util.List;

/**
 * 搜索-院校内容
 */
public class SearchSchoolAdapter extends BaseQuickAdapter<SchoolBean, BaseViewHolder> {

    public String mKeyword = "";
    public List<SchoolBean> mData;

    public SearchSchoolAdapter(Context context, @Nullable List<SchoolBean> data, String keyword) {
        super(R.layout.item_search_school, data);
        this.mContext = context;
        this.mData = data;
        this.mKeyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolBean item) {
        ImageView ivSearchLogo = (ImageView) helper.getView(R.id.ivSearchLogo);
        GlideUtil.load(mContext, ivSearchLogo, item.logo, R.mipmap.common_img_login);
        RecyclerView rvSchoolTag = (RecyclerView) helper.getView(R.id.rvSchoolTag);
        //搜索关键词标红
        helper.setText(R.id.tvSchoolName, Html.fromHtml(item.schoolName.replace(mKeyword, "<font color= \"#FF2449\">"
                + mKeyword + "</font>")));
        helper.setText(R.id.tvTypeTag, getTag(item));
        helper.setText(R.id.tvLocation, item.province);
        // Province text is hidden when it is empty or null and shown otherwise, so a recycled row
        // doesn't keep a stale visibility.
        if (TextUtils.isEmpty(item.province)) {
            helper.setVisible(R.id.tvLocation, false);
        } else {
            helper.setVisible(R.id.tvLocation, true);
        }
        helper.setGone(R.id.tvRecruitment, item.isSettled == 1);
        // True for every row except the last, based on the holder position against mData.size() -
        // 1.
        helper.setGone(R.id.vLine, (helper.getPosition() != mData.size() - 1));
        // Delimiter precedence: an ASCII comma, then a full-width comma, otherwise a space. For
        // example, "A，B C" has no ASCII comma, so it splits on "，" into "A" and "B C".
        if (!TextUtils.isEmpty(item.tags)) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvSchoolTag.setLayoutManager(linearLayoutManager);
            if (item.tags.indexOf(",") != -1) {
                rvSchoolTag.setAdapter(new SearchSchoolTagAdapter(mContext,
                        CommonUtil.splitToList(item.tags, ",", "")));
            } else if (item.tags.indexOf("，") != -1) {
                rvSchoolTag.setAdapter(new SearchSchoolTagAdapter(mContext,
                        CommonUtil.splitToList(item.tags, "，", "")));
            } else {
                rvSchoolTag.setAdapter(new SearchSchoolTagAdapter(mContext,
                        CommonUtil.splitToList(item.tags, " ", "")));
            }
        } else {
            // Clearing the adapter removes tag chips left on a recycled view.
            rvSchoolTag.setAdapter(null);
        }
    }

    /**
     * 类型标签：民办 | 独立一级学院 | 本科 | 营利
     */
    private String getTag(SchoolBean item) {
        // Joins type, department, level and nature with " | ", skipping empty or null parts so no
        // separator leads. For example, empty type, department "X" and level "Y" give "X | Y"; all
        // four empty give "".
        String res = "";
        if (!TextUtils.isEmpty(item.type))
            res += item.type;

        if (!TextUtils.isEmpty(item.department)) {
            if (!TextUtils.isEmpty(res)) {
                res += " | " + item.department;
            } else {
                res += item.department;
            }
        }

        if (!TextUtils.isEmpty(item.level)) {
            if (!TextUtils.isEmpty(res)) {
                res += " | " + item.level;
            } else {
                res += item.level;
            }
        }

        if (!TextUtils.isEmpty(item.nature)) {
            if (!TextUtils.isEmpty(res)) {
                res += " | " + item.nature;
            } else {
                res += item.nature;
            }
        }

        return res;
    }
}
