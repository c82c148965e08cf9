/*
 * Backs an ExpandableListView from a list of groups the adapter owns, while the subclass supplies
 * children through getChildCount and getChildItem. getGroupView and getChildView reuse a recycled
 * row when its tag holds the matching holder type, or inflate a new one. Either way they then hand
 * the holder and item to convertGroup or convertChild. Changing groups through addAll or clear
 * notifies the list; changes made through getDatas do not.
 */
package com.melvozo.student.tools.util.quickadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An ExpandableListView adapter with one layout for groups and one for children. The subclass says
 * how many children a group has and which they are, and fills the rows.
 */
public abstract class ExpandableQuickAdapter<G, C> extends BaseExpandableListAdapter {
    protected final Context context;
    private final int groupLayout;
    private final int childLayout;
    private final List<G> datas = new ArrayList<>();

    public ExpandableQuickAdapter(Context context, int groupLayout, int childLayout) {
        this.context = context;
        this.groupLayout = groupLayout;
        this.childLayout = childLayout;
    }

    public abstract int getChildCount(int groupPosition);

    public abstract C getChildItem(int groupPosition, int childPosition);

    public abstract void convertGroup(GroupViewHolder holder, boolean isExpanded, G item, int groupPosition);

    public abstract void convertChild(ChildViewHolder holder, C item, int groupPosition, int childPosition);

    /**
     * Returns the live list, not a copy; edits through it need notifyDataSetChanged before they
     * show.
     */
    public List<G> getDatas() {
        return datas;
    }

    /**
     * A null list adds nothing but still notifies.
     */
    public void addAll(List<G> items) {
        if (items != null) datas.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getChildCount(groupPosition);
    }

    @Override
    public G getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, so they shift when groups move, which is why hasStableIds
        // reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A recycled view is reused only if its tag is a GroupViewHolder; otherwise a new row is
        // inflated from groupLayout without attaching it to parent, as the list attaches it
        // itself.
        if (convertView == null || !(convertView.getTag() instanceof GroupViewHolder)) {
            holder = new GroupViewHolder(LayoutInflater.from(context).inflate(groupLayout, parent, false));
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        convertGroup(holder, isExpanded, getGroup(groupPosition), groupPosition);
        return holder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof ChildViewHolder)) {
            holder = new ChildViewHolder(LayoutInflater.from(context).inflate(childLayout, parent, false));
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The item is asked of the subclass directly, the same value getChild would return.
        convertChild(holder, getChildItem(groupPosition, childPosition), groupPosition, childPosition);
        return holder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
