/*
 * Feeds a ListView of schools found by name. Each row shows the logo, the name with the activity's
 * current search text marked in red, and the province. getView inflates a row once, keeps its
 * ViewHolder in the view's tag and reuses it for recycled rows. updateList swaps in a new result
 * list and asks the list to redraw.
 */
package com.melvozo.student.logic.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.SearchBySchoolNameActivity;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.tools.helper.ImageLoader;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SchoolSearchAdapter extends BaseAdapter {

    /**
     * The search text is read from this activity on every getView call, so each rebound row
     * reflects the current input.
     */
    private SearchBySchoolNameActivity context;
      List<School> mDatas;


    public SchoolSearchAdapter(SearchBySchoolNameActivity context,
                               List<School> mDatas
                               ) {
        this.context = context;
        this.mDatas = mDatas;


    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        School school = mDatas.get(position);


        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // holder stored as the tag. Otherwise the holder comes from the tag, and no id lookup is
        // repeated.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.view_search_school_byname_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageLoader.display(school.getLogoRealPath(), holder.riSlogo);
        holder.tvName.setText(highlight(school.getSchool_name(),context.getEditText()));
        holder.tvArea.setText(school.getProvince_name());

        return convertView;
    }

    // Colors every occurrence of keyword inside target red.
    public static SpannableStringBuilder highlight(String target, String keyword) {


        SpannableStringBuilder spannableString = new SpannableStringBuilder(target);
        // Quoting makes regex characters in the keyword match literally. For target "A.B." and
        // keyword ".", the spans cover 1–2 and 3–4 rather than every character.
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));

        Matcher matcher = pattern.matcher(target);
        while (matcher.find()) {
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;

    }


    static class ViewHolder {
        @Bind(R.id.riSlogo)
        CircleImageView riSlogo;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_area)
        TextView tvArea;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the list reference, then notifies the ListView so that getCount and getView run
     * against the new results.
     */
    public void updateList(List<School> strings) {
        mDatas = strings;
        notifyDataSetChanged();
    }


}
