/*
 * Backs a university ranking list, one row per School in mDatas, showing a rank badge and a
 * shortened school name. getView reuses convertView with a ButterKnife-bound ViewHolder stored in
 * its tag. It rebinds the name, the click handler and the badge on every call, so reused rows
 * never show data from an earlier position. Tapping a row opens SchoolDetailActivity for that
 * school.
 */
package com.melvozo.student.logic.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.tools.helper.JsonUtils;

import java.util.List;

/**
 * 高校排行榜adapter
 */

public class PhbAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and as the activity that SchoolDetailActivity.start is called with.
     */
    BaseActivity context;
    List<School> mDatas;
    int type;

    public PhbAdapter(BaseActivity mContext, List<School> mDatas) {
        this.context = mContext;
        this.mDatas = mDatas;
        this.type = type;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Fetched before the reuse check and declared final so the listener below opens this
        // position's school.
        final School school = mDatas.get(position);
        if (convertView == null){
            convertView = View.inflate(context, R.layout.layout_phb_school_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The name passes through JsonUtils.truncate with a limit of 14 and the suffix "...", so
        // long names fit the row.
        holder.schoolName.setText(JsonUtils.truncate(school.getSchool_name(), 14, "..."));
        // Replaced on every call, so a reused row opens the school now shown in it, with the id
        // sent as a String under "school_id".
        holder.schoolListParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.putExtra("school_id", "" + school.getId());
                SchoolDetailActivity.start(context, it);
            }
        });
        // Rank is position + 1. Positions 0-2 use ph_01 to ph_03 with empty text; position 3
        // shows "4" on ph_04.
        holder.tvNum.setText("");
        // Clearing the text first matters because a reused row may carry a number from rank 4 or
        // lower, and every branch sets a background so the old badge never remains. Example:
        // position 4 shows "5" on ph_04.
        if(position == 0){
            holder.tvNum.setBackgroundResource(R.mipmap.ph_01);
        }else if(position == 1){
            holder.tvNum.setBackgroundResource(R.mipmap.ph_02);
        }else if(position == 2){
            holder.tvNum.setBackgroundResource(R.mipmap.ph_03);
        }else{
            holder.tvNum.setText(""+(position+1));
            holder.tvNum.setBackgroundResource(R.mipmap.ph_04);
        }
        return convertView;
    }


    /**
     * ButterKnife.bind fills these fields through PhbAdapter$ViewHolder$$ViewBinder, so each
     * annotated id must exist in layout_phb_school_item.
     */
    static class ViewHolder {
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.school_name)
        TextView schoolName;
        @Bind(R.id.school_list_parent)
        LinearLayout schoolListParent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
