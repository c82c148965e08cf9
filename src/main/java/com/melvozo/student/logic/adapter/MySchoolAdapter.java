/*
 * Feeds a list of School records to a list widget, one row per school, in list order. getView
 * reuses a recycled row when one is passed in and reads its ViewHolder back from the view tag.
 * Otherwise it inflates a new row and binds a holder to it. The type chosen at construction
 * decides whether the description shows the attention count (type 1) or the registration count
 * (any other value). Tapping a row opens the school detail screen with the school's id as a string
 * extra.
 */
package com.melvozo.student.logic.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.user.MySchoolActivity;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.tools.helper.ImageLoader;

import java.util.List;

public class MySchoolAdapter extends BaseAdapter {
    MySchoolActivity context;
    List<School> mDatas;
    int type;

    public MySchoolAdapter(MySchoolActivity context, List<School> mDatas, int type) {
        this.context = context;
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
        // Ids follow position, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final School school = mDatas.get(position);
        ViewHolder holder;
        // Only a freshly inflated row gets a new holder; a recycled row must already carry one in
        // its tag, because the else branch casts the tag directly.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_my_school_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (type == 1) {
            // The level flag is hidden in both branches, so no row, fresh or recycled, shows it.
            holder.ivDengjiFlag.setVisibility(View.GONE);
            // The count is turned into a string before formatting; for example, 12 attentions
            // fills the has_att_num text with "12".
            holder.schoolDesc.setText(String.format(context.getString(R.string.has_att_num), school.getAttns() + ""));
        } else {
            holder.ivDengjiFlag.setVisibility(View.GONE);
            holder.schoolDesc.setText(String.format(context.getString(R.string.has_reg_num), school.getRegis() + ""));
        }
        holder.schoolName.setText(school.getSchool_name());

        ImageLoader.display(school.getLogoRealPath(),holder.schoolListPortrait);
        // A new listener is set on every bind, so a recycled row opens the school it now shows
        // rather than the one it showed before.
        holder.schoolListParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("school_id", school.getId() + "");
                SchoolDetailActivity.start(context, intent);
            }
        });
        return convertView;
    }

    /**
     * The constructor fills these fields through ButterKnife.bind, which uses the matching view
     * binder.
     */
    static class ViewHolder {
        @Bind(R.id.school_list_portrait)
        ImageView schoolListPortrait;
        @Bind(R.id.iv_dengji_flag)
        ImageView ivDengjiFlag;
        @Bind(R.id.school_name)
        TextView schoolName;
        @Bind(R.id.school_desc)
        TextView schoolDesc;
        @Bind(R.id.school_list_parent)
        View schoolListParent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
