/*
 * Backs the school ranking list in PaihangBangActivity, one row per School in mDatas, showing a
 * rank badge and the school name. getView reuses convertView with a ButterKnife-bound ViewHolder
 * kept in the view's tag. It then restyles the badge and rebinds the click handler for the current
 * position. Tapping a row opens SchoolDetailActivity with the school's id.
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
import com.melvozo.student.logic.activity.other.PaihangBangActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.model.School;

import java.util.List;

public class PaihangBangAdapter extends BaseAdapter {

    /**
     * Serves both as the inflation context and as the activity passed to
     * SchoolDetailActivity.start.
     */
    PaihangBangActivity context;
    List<School> mDatas;

    public PaihangBangAdapter(PaihangBangActivity mContext, List<School> mDatas) {
        this.context = mContext;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Fetched before the reuse check and declared final so the click listener below captures
        // this position's school.
        final School school = mDatas.get(position);
        if (convertView == null){
            convertView = View.inflate(context, R.layout.layout_paihangbang_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rank is position + 1. Positions 0-2 use ph_01 to ph_03 with the text cleared; position 3
        // shows "4" on ph_04.
        holder.tvNum.setText("");
        // A reused row may still show a number from rank 4 or lower, so clearing the text first
        // keeps it off the three image badges, and every branch sets a background so none carries
        // over. Example: position 9 shows "10" on ph_04.
        if (position == 0) {
            holder.tvNum.setBackgroundResource(R.mipmap.ph_01);
        }else if(position == 1){
            holder.tvNum.setBackgroundResource(R.mipmap.ph_02);
        }else if(position == 2){
            holder.tvNum.setBackgroundResource(R.mipmap.ph_03);
        }else{
            holder.tvNum.setText(""+(position+1));
            holder.tvNum.setBackgroundResource(R.mipmap.ph_04);
        }
        holder.schoolName.setText(school.getSchool_name());
        // A new listener is set on every call, replacing the one a reused row held for its earlier
        // school.
        holder.schoolListParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                // The id travels as a String under "school_id", so it has to be read back as a
                // String.
                it.putExtra("school_id", "" + school.getId());
                SchoolDetailActivity.start(context, it);
            }
        });
        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind through PaihangBangAdapter$ViewHolder$$ViewBinder,
     * which requires every annotated id to be present in the row.
     */
    static class ViewHolder {
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.school_name)
        TextView schoolName;
        @Bind(R.id.school_desc)
        TextView schoolDesc;
        @Bind(R.id.school_list_parent)
        LinearLayout schoolListParent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
