/*
 * An expandable list of report careers as ZhiYeBean entries: each group shows a career's name and
 * each child a name from that career's getZhuanYeList(). Rows use the platform's one-line layouts
 * and are recycled when offered. No click listener is set here. Children are selectable so the
 * screen's child-click callback runs. A null career list or a null majors list shows as empty.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.melvozo.student.logic.model.ZhiYeBean;

import java.util.List;

/**
 * Careers of a test report, each opening to its majors: a group row shows the career's name, a
 * child row a major's name. The screen handles child clicks.
 */
public class XTestProfessionalAdapter extends BaseExpandableListAdapter {

    /**
     * Not copied, so changes made by the owner show after a refresh.
     */
    private final List<ZhiYeBean> mDatas;
    private final LayoutInflater inflater;

    public XTestProfessionalAdapter(Context context, List<ZhiYeBean> mDatas) {
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null majors list counts zero children.
        List<ZhiYeBean.ZhuanYeListBean> list = mDatas.get(groupPosition).getZhuanYeList();
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Reached only for positions that getChildrenCount counted, so the list is non-null.
        return mDatas.get(groupPosition).getZhuanYeList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every career.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The platform group layout keeps space for the expand indicator.
            convertView = inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(mDatas.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reused when recycled, and the text is reset on every bind.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(mDatas.get(groupPosition).getZhuanYeList().get(childPosition).getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Required for child taps to reach the screen's listener.
        return true;
    }
}
