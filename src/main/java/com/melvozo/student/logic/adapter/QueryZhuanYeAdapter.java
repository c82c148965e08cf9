package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.QueryZhuanYeActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.QueryZhuanYeOtherActivity;
import com.melvozo.student.logic.model.GetMajor;

import java.util.List;

/**
 * The major library by category (门类 -> 专业类, from the bundled major_benke / major_zhuanke
 * data): a group row is a category, a child row one of its classes; tapping a class opens the
 * paged list of its majors (QueryZhuanYeActivity with the class's code and name, and the checked
 * level as its type: 1 本科, 2 专科, as the screen picks the data).
 */
public class QueryZhuanYeAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<GetMajor> mDatas;
    private final LayoutInflater inflater;

    public QueryZhuanYeAdapter(Context context, List<GetMajor> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(context);
        // the screen keeps one open flag per category, as its expand and collapse listeners set them
        QueryZhuanYeOtherActivity.groupOpen = new boolean[mDatas.size()];
    }

    @Override
    public int getGroupCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<GetMajor> children = mDatas.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDatas.get(groupPosition).getChildren().get(childPosition);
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
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(mDatas.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        final GetMajor item = mDatas.get(groupPosition).getChildren().get(childPosition);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("code", item.getCode());
                intent.putExtra("name", item.getName());
                intent.putExtra("type", ((RadioGroup) ((QueryZhuanYeOtherActivity) context).findViewById(R.id.zhuanye_radiogroup)).getCheckedRadioButtonId() == R.id.zhuanye_benke ? 1 : 2);
                QueryZhuanYeActivity.start(context, intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
