/*
 * Backs an expandable list of CustomListDataParent groups, each a titled section whose
 * CustomListData children hold text shown one per child row. Group rows show the title, an arrow
 * chosen from the model's own isGroupOpen flag, and a background that is a fixed grey color
 * resource for three specific titles and the layout's own background otherwise. Row views are
 * recycled through holders stored in view tags, so every visual setting is written on each bind.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.melvozo.student.logic.model.CustomListData;
import com.melvozo.student.logic.model.CustomListDataParent;

import java.util.List;

/**
 * 招生简章列表数据的适配器
 */
public class RecruitStudentAdapter extends BaseExpandableListAdapter {

    /**
     * Must be non-null, with non-null children lists, as every count and lookup reads it without a
     * check.
     */
    private List<CustomListDataParent> mDatas;
    private Context context;
    private LayoutInflater inflater;

    public RecruitStudentAdapter(Context context, List<CustomListDataParent> list) {
        this.context = context;
        this.mDatas = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mDatas.get(groupPosition).getChildrens().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition).getChildrens();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDatas.get(groupPosition).getChildrens().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at zero in each group, so only the group and child pair together
        // identifies a child.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        CustomListDataParent xinListData = mDatas.get(groupPosition);

        View rootLayout = convertView;
        GroupViewHolder holder = null;

        if (rootLayout == null) {
            rootLayout = inflater.inflate(R.layout.layout_school_index_item, null);
            holder = new GroupViewHolder(rootLayout);
            rootLayout.setTag(holder);
        } else {
            holder = (GroupViewHolder) rootLayout.getTag();
        }
        holder.tvTitle.setText(xinListData.getName());
        // The title is compared against three fixed section names; a match gets the grey color,
        // and anything else gets the saved default.
        if ("招生简章".equals(xinListData.getName()) || "招生流程".equals(xinListData.getName())
                || "学校简介".equals(xinListData.getName()) ) {
            holder.rl_about.setBackgroundColor(context.getResources().getColor(R.color.color_f2f2f2));
        } else {
            // Restoring the saved drawable is needed because a recycled row may still carry the
            // grey color from a matching title.
            holder.rl_about.setBackgroundDrawable(holder.defaultBackground);
        }

        // Both arrow states are written so a recycled row never keeps a stale arrow.
        if (xinListData.isGroupOpen()) {
            holder.ivArrow.setImageResource(R.mipmap.ic_allow_up_gray);
        }else{
            holder.ivArrow.setImageResource(R.mipmap.ic_allow_down_gray);
        }

        return rootLayout;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        CustomListData customListData = mDatas.get(groupPosition).getChildrens().get(childPosition);

        View rootLayout = convertView;
        ViewHolder holder = null;

        if (rootLayout == null) {
            rootLayout = inflater.inflate(R.layout.layout_school_index_about_item, null);
            holder = new ViewHolder(rootLayout);
            rootLayout.setTag(holder);
        } else {
            holder = (ViewHolder) rootLayout.getTag();
        }

        // Only the content text is shown; each bind overwrites whatever a recycled row held.
        holder.tvDesc.setText(customListData.getContent());

        return rootLayout;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.iv_arrow)
        ImageView ivArrow;
        @Bind(R.id.rl_about)
        RelativeLayout rl_about;
        Drawable defaultBackground;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Captured right after binding, before any bind changes it, so this is the layout's
            // own background to restore later.
            defaultBackground = rl_about.getBackground();
        }
    }

    class ViewHolder {
        @Bind(R.id.tv_desc)
        TextView tvDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
