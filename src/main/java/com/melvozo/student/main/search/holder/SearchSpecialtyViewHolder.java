/*
 * Fills one specialty search-result row from a SpecialtyBean, showing the major name with the
 * search keyword highlighted and the major type. The footer appears under the last row when the
 * adapter's "isLow" extra is true. The keyword comes from the adapter's "keyword" extra, as in the
 * other search holders.
 */
package com.melvozo.student.main.search.holder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melvozo.common.base.BaseViewHolder;
import com.melvozo.common.base.RecyclerAdapter;
import com.melvozo.student.R;
import com.melvozo.student.bean.SchoolBean;
import com.melvozo.student.main.search.bean.SpecialtyBean;

public class SearchSpecialtyViewHolder extends BaseViewHolder<SpecialtyBean> {

    @BindView(R.id.tvSpecialtyName)
    TextView tvSpecialtyName;
    @BindView(R.id.tvSpecialtyType)
    TextView tvSpecialtyType;
    @BindView(R.id.tvYearsStudy)
    TextView tvYearsStudy;
    @BindView(R.id.tvBachelorDegree)
    TextView tvBachelorDegree;
    @BindView(R.id.tvAverageSalary)
    TextView tvAverageSalary;
    @BindView(R.id.tvProportion)
    TextView tvProportion;
    @BindView(R.id.tvLow)
    TextView tvLow;

    public SearchSpecialtyViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_search_specialty);
    }

    /**
     * Maps the isPrivate code to a label: 1 through 5 each pick their own text. Any other code
     * keeps the starting value, the same label as 2.
     */
    private String getTag(SchoolBean item) {
        String result = "公办";
        switch (item.isPrivate) {
            case 1:
                result = "民办";
                break;
            case 2:
                result = "公办";
                break;
            case 3:
                result = "中外合作";
                break;
            case 4:
                result = "内地与港澳台";
                break;
            case 5:
                result = "港澳台";
                break;
        }
        return result;
    }

    @Override
    public void bindTo(int position, SpecialtyBean chatLetterEntity, RecyclerAdapter adapter) {

        // The footer shows only under the last row, and only when isLow is set.
        tvLow.setVisibility(Boolean.TRUE.equals(adapter.getExtra("isLow")) && position == adapter.getItemCount() - 1 ? View.VISIBLE : View.GONE);

        // The keyword is read fresh on each bind, so a changed search term takes effect as rows
        // rebind.
        String keyword = (String) adapter.getExtra("keyword");
        // Literal, case-sensitive replace of every occurrence; Html.fromHtml then renders the font
        // tag as the highlight colour.
        String text = chatLetterEntity.majorName.replace(keyword, "<font color= \"#FF2449\">" + keyword + "</font>");
        tvSpecialtyName.setText(Html.fromHtml(text));
        tvSpecialtyType.setText(chatLetterEntity.majorType);
    }
}
