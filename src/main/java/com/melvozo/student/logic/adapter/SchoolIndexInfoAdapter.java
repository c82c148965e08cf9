/*
 * Feeds an expandable list with CustomListDataParent groups, each shown as a titled header with an
 * up or down arrow, and their CustomListData children, each shown as one text row. Both kinds of
 * row reuse recycled views through holders kept in the view tags. The adapter keeps the caller's
 * list itself, not a copy, and reads it on every call.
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

public class SchoolIndexInfoAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;

    /**
     * Must not be null, since every count and lookup dereferences it.
     */
    private List<CustomListDataParent> mDatas;
    private Context context;

    public SchoolIndexInfoAdapter(Context context, List<CustomListDataParent> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is empty still shows its header and expands to nothing.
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
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CustomListDataParent model = mDatas.get(groupPosition);
        GroupViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the XML root's layout params are ignored; the holder is
            // created once per inflated view and stored in its tag.
            convertView = inflater.inflate(R.layout.layout_school_index_item, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(model.getName());

        // Three named sections get a flat light-gray background; every other group gets back the
        // background its row had when first inflated.
        if ("学校简介".equals(model.getName())

                || "学费与奖金".equals(model.getName())
                || "校园生活".equals(model.getName())
                ) {

            holder.rl_about.setBackgroundColor(context.getResources().getColor(R.color.color_f2f2f2));

        } else {
            // Needed because rows are recycled: without it, a row reused from one of the three
            // sections would stay gray.
            holder.rl_about.setBackgroundDrawable(holder.defaultBackground);
        }
        // The arrow follows the model's isGroupOpen flag, not the isExpanded argument, so whoever
        // expands or collapses a group must update that flag and refresh the list.
        if (model.isGroupOpen()) {
            holder.ivArrow.setImageResource(R.mipmap.ic_allow_up_gray);
        } else {
            holder.ivArrow.setImageResource(R.mipmap.ic_allow_down_gray);
        }

        return convertView;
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
            // Captured right after binding, before getGroupView can recolor the row, so it holds
            // the layout's own background.
            defaultBackground = rl_about.getBackground();
        }
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CustomListData model = mDatas.get(groupPosition).getChildrens().get(childPosition);

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_school_index_about_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every call, so a recycled row never keeps the previous child's
        // content.
        holder.tvDesc.setText(model.getContent());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewHolder {
        @Bind(R.id.tv_desc)
        TextView tvDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
