/*
 * Feeds an expandable list of majors: each MajorModel group shows as a numbered header with its
 * name, total and an arrow, and each ProfessionalModel child shows as a row with the major's name,
 * subject, and a line combining the year with the recruit count. Rows are recycled through holders
 * kept in the view tags. Tapping a child opens PreschoolEducationActivity for that child.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.PreschoolEducationActivity;
import com.melvozo.student.logic.model.MajorModel;
import com.melvozo.student.logic.model.ProfessionalModel;

import java.util.List;

public class SchoolMajorAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;

    /**
     * May be null; the counts then report zero and the lookups return null.
     */
    private List<MajorModel> mDatas = null;

    Context context;


    public SchoolMajorAdapter(Context context, List<MajorModel> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getGroupCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mDatas == null ? 0 : mDatas.get(groupPosition).getChildrens().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The object handed out for a group is its child list, not the MajorModel.
        return mDatas == null ? null : mDatas.get(groupPosition).getChildrens();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDatas == null ? null : mDatas.get(groupPosition).getChildrens().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so the first child of each group has the same id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (mDatas == null) return null;

        MajorModel model = mDatas.get(groupPosition);

        GroupViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent; the holder is created once per inflated view and kept in
            // its tag.
            convertView = inflater.inflate(R.layout.layout_school_info_kaishezhuanye_item, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // Only the first group hides its separator; the else branch matters because a view
        // recycled from position 0 can come back at a later position and must show the line again.
        if (groupPosition == 0) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // Numbering is one-based, so group 0 shows 1 and group 4 shows 5.
        holder.tvNum.setText(String.valueOf(groupPosition + 1));
        holder.tvTotal.setText(String.valueOf(model.getTotal()));
        holder.tvName.setText(model.getName());
        // The arrow follows the model's isGroupOpen flag rather than isExpanded, so whoever
        // toggles a group must keep that flag in step.
        if (model.isGroupOpen()) {
            holder.ivArrow.setImageResource(R.mipmap.ic_allow_up_gray);
        } else {
            holder.ivArrow.setImageResource(R.mipmap.ic_allow_down_gray);
        }

        return convertView;
    }

    class GroupViewHolder {
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.tv_total)
        TextView tvTotal;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_arrow)
        ImageView ivArrow;
        @Bind(R.id.rl_about)
        RelativeLayout rlAbout;
        @Bind(R.id.school_kaishezhuanye_line)
        TextView lineView;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Final so that the click listener below captures the child shown in this row.
        final ProfessionalModel model = mDatas.get(groupPosition).getChildrens().get(childPosition);

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.kaishezhuanye_child_item_new, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(model.getMajor_name());

        String string1 = "";
        // A count of zero or less shows as a dash: 35 appends "35 人" after the year and label,
        // while 0 appends "-".
        if (model.getRecruit_num() > 0) {
            string1 = model.getRecruit_num() + " 人";
        } else {
            string1 = "-";
        }
        holder.tvContent.setText(model.getYear() + "年招生计划 " + string1);
        holder.tvCategory.setText(model.getSubject_name());

        // The listener is reset on every bind so a recycled row opens the child it now shows,
        // passed as volunteerId with item_type 4.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("volunteerId", model.getId());
                intent.putExtra("item_type", 4);
                PreschoolEducationActivity.start(context, intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_category)
        TextView tvCategory;

        /**
         * A plain View, since only its click listener is used.
         */
        @Bind(R.id.rootLayout)
        View rootLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
