/*
 * Fills one school search-result row from a SchoolBean: logo, name with the search keyword
 * highlighted, and a " | " joined line of type, department, level and nature. It also shows the
 * province, a badge when isSettled is 1, and a horizontal list of tags. Like the other search
 * holders it reads "keyword" and "isLow" from the adapter's extras and shows the footer only under
 * the last row. The tag string is split on the first separator kind found in it.
 */
package com.melvozo.student.main.search.holder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.common.base.BaseViewHolder;
import com.melvozo.common.base.RecyclerAdapter;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.student.R;
import com.melvozo.student.bean.SchoolBean;
import com.melvozo.student.main.search.adapter.SearchSchoolTagAdapter;
import com.melvozo.student.util.GlideUtil;

public class SearchSchoolViewHolder extends BaseViewHolder<SchoolBean> {

    @BindView(R.id.ivSearchLogo)
    RoundedImageView ivSearchLogo;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.tvTypeTag)
    TextView tvTypeTag;
    @BindView(R.id.rvSchoolTag)
    RecyclerView rvSchoolTag;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvRecruitment)
    TextView tvRecruitment;
    @BindView(R.id.tvLow)
    TextView tvLow;

    public SearchSchoolViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_search_school);
    }

    /**
     * Appends the non-empty fields in the fixed order type, department, level, nature, putting " |
     * " only between present parts. Type "A", empty department, level "B" and empty nature give "A
     * | B"; all empty gives "".
     */
    private String getTag(SchoolBean item) {
        String result = "";
        if (!TextUtils.isEmpty(item.type)) {
            result += item.type;
        }
        if (!TextUtils.isEmpty(item.department)) {
            if (!TextUtils.isEmpty(result)) {
                result += " | " + item.department;
            } else {
                result += item.department;
            }
        }
        if (!TextUtils.isEmpty(item.level)) {
            if (!TextUtils.isEmpty(result)) {
                result += " | " + item.level;
            } else {
                result += item.level;
            }
        }
        if (!TextUtils.isEmpty(item.nature)) {
            if (!TextUtils.isEmpty(result)) {
                result += " | " + item.nature;
            } else {
                result += item.nature;
            }
        }
        return result;
    }

    @Override
    public void bindTo(int position, SchoolBean chatLetterEntity, RecyclerAdapter adapter) {
        //校园logo
        GlideUtil.load(mContext, ivSearchLogo, chatLetterEntity.logo, R.mipmap.common_img_login);

        String keyword = (String) adapter.getExtra("keyword");
        // The "isLow" extra must be a Boolean, since the cast unboxes it.
        boolean isLow = (boolean) adapter.getExtra("isLow");
        tvLow.setVisibility(isLow && position == adapter.getItemCount() - 1 ? View.VISIBLE : View.GONE);
        // Literal, case-sensitive replace of every occurrence of the keyword with a font-tagged
        // copy, which Html.fromHtml then renders in the highlight colour.
        String text = chatLetterEntity.schoolName.replace(keyword, "<font color= \"#FF2449\">" + keyword + "</font>");
        tvSchoolName.setText(Html.fromHtml(text));
        tvTypeTag.setText(getTag(chatLetterEntity));
        tvLocation.setText(chatLetterEntity.province);
        // INVISIBLE rather than GONE keeps the location's space in the layout when the province is
        // empty.
        tvLocation.setVisibility(TextUtils.isEmpty(chatLetterEntity.province) ? View.INVISIBLE : View.VISIBLE);
        tvRecruitment.setVisibility(chatLetterEntity.isSettled == 1 ? View.VISIBLE : View.GONE);
        //标签集合
        if (!TextUtils.isEmpty(chatLetterEntity.tags)) {
            rvSchoolTag.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on every bind, replacing the previous row's
            // tag list, since holders are reused.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvSchoolTag.setLayoutManager(linearLayoutManager);
            // The ASCII comma wins over the full-width comma, which wins over a space. "a,b，c" is
            // split only on the ASCII comma, giving "a" and "b，c".
            if (chatLetterEntity.tags.indexOf(",") != -1) {
                rvSchoolTag.setAdapter(new SearchSchoolTagAdapter(mContext, CommonUtil.splitToList(chatLetterEntity.tags, ",", "")));
            } else if (chatLetterEntity.tags.indexOf("，") != -1) {
                rvSchoolTag.setAdapter(new SearchSchoolTagAdapter(mContext, CommonUtil.splitToList(chatLetterEntity.tags, "，", "")));
            } else {
                rvSchoolTag.setAdapter(new SearchSchoolTagAdapter(mContext, CommonUtil.splitToList(chatLetterEntity.tags, " ", "")));
            }
        } else {
            // TextUtils.isEmpty is true for null as well as "", so both hide the list.
            rvSchoolTag.setVisibility(View.GONE);
        }
    }
}
