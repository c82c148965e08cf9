/*
 * Backs an expandable list of a school's majors grouped by category, reading groups from the given
 * list and children from each group's getChildrens(). The arrow icon comes from the model's
 * isGroupOpen(), not from the isExpanded argument, so the screen must update that flag and refresh
 * for the arrow to turn. Child taps build a Professional that carries only the specialty id and
 * open the major's page with it under the key "pro".
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.ZhuanYeIndexActivity;
import com.melvozo.student.logic.model.Professional;
import com.melvozo.student.logic.model.SchoolMajor;
import com.melvozo.student.logic.model.SchoolProfessional;

import java.util.List;

/**
 * The majors a school offers (开设专业), by category: a group row shows the running number, the
 * category's name and its count; a child row shows a major with its subject and remark, and opens
 * the major's page. The group arrow follows SchoolMajor.isGroupOpen(), which the screen keeps.
 */
public class SchoolKSZYAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Held by reference, so the owner must call notifyDataSetChanged after changing it.
     */
    private final List<SchoolMajor> mDatas;
    private final LayoutInflater inflater;

    public SchoolKSZYAdapter(Context context, List<SchoolMajor> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // A null list reads as no groups.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null children list gives zero rows, so a category with no majors still shows as a
        // group that opens to nothing.
        List<SchoolProfessional> children = mDatas.get(groupPosition).getChildrens();
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDatas.get(groupPosition).getChildrens().get(childPosition);
    }

    /**
     * Ids are plain positions.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids restart in every group, so the first major of each category has id 0.
     */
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_school_info_kaishezhuanye_item, parent, false);
        }
        // Rows are numbered from 1, so groupPosition 2 shows "3".
        SchoolMajor model = mDatas.get(groupPosition);
        // The divider is set on every bind, hidden only above the first group, because a recycled
        // row may come from any position.
        convertView.findViewById(R.id.school_kaishezhuanye_line).setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
        ((TextView) convertView.findViewById(R.id.tv_num)).setText(String.valueOf(groupPosition + 1));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(model.getName());
        ((TextView) convertView.findViewById(R.id.tv_total)).setText(String.valueOf(model.getTotal()));
        ((ImageView) convertView.findViewById(R.id.iv_arrow)).setImageResource(model.isGroupOpen() ? R.mipmap.ic_allow_up_gray : R.mipmap.ic_allow_down_gray);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.kaishezhuanye_child_item_new, parent, false);
        }
        // Final, so the click listener below opens the major this row shows now.
        final SchoolProfessional model = mDatas.get(groupPosition).getChildrens().get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(model.getProfess_name());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(model.getRemark() == null ? "" : model.getRemark());
        ((TextView) convertView.findViewById(R.id.tv_category)).setText(model.getSubjectname());
        // The listener goes on rootLayout and is replaced on each bind, so a recycled row never
        // opens the major it showed before.
        convertView.findViewById(R.id.rootLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is set, so the major's page gets no name or other field from here.
                Professional professional = new Professional();
                professional.setId(model.getSpecialty_id());
                Intent intent = new Intent();
                intent.putExtra("pro", professional);
                ZhuanYeIndexActivity.start(context, intent);
            }
        });
        return convertView;
    }

    /**
     * Reports children selectable, although taps are handled by the rootLayout listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
