/*
 * Drives an expandable list of major groups, each XinMajorModel holding MajorChildrensModel
 * entries shown as child rows. Group rows show the name, a count label from getTotal and an up or
 * down arrow taken from the model's own isGroupOpen flag rather than the isExpanded argument, so
 * callers must keep that flag in step with the list. Child rows show the major name with a fixed
 * remark label. Row views are recycled through holder objects stored in view tags.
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
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.model.MajorChildrensModel;
import com.melvozo.student.logic.model.XinMajorModel;

import java.util.List;

public class RecruitMajorAdapter extends BaseExpandableListAdapter {
    /**
     * May be null; the count and lookup methods then report zero groups or null.
     */
    private List<XinMajorModel> mDatas = null;
    private LayoutInflater inflater;
    private Context context;

    public RecruitMajorAdapter(Context context, List<XinMajorModel> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's children list must be non-null, or this throws.
        return mDatas == null ? 0 : mDatas.get(groupPosition).getChildrens().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas == null ? null : mDatas.get(groupPosition).getChildrens();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDatas == null ? null : mDatas.get(groupPosition).getChildrens().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so a group keeps its id only while the list order is
        // unchanged.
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

        if (mDatas == null)
            return null;
        XinMajorModel xinMajor = mDatas.get(groupPosition);
        View rootLayout = convertView;
        GroupViewHolder holder = null;
        // Fresh rows get a new holder stored in the tag; recycled rows reuse the holder from the
        // tag.
        if ((convertView == null)) {
            rootLayout = inflater.inflate(R.layout.major_header, null);
            holder = new GroupViewHolder(rootLayout);
            rootLayout.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The separator line is hidden only above the first group; both states are set because a
        // recycled row may carry the other one.
        if (groupPosition == 0){
        	holder.lineView.setVisibility(View.GONE);
        }else {
        	holder.lineView.setVisibility(View.VISIBLE);
		}
        // Builds the count label from getTotal inside parentheses followed by a fixed suffix;
        // tvTotal is bound but not set here.
        holder.major_num.setText(String.valueOf("(" + xinMajor.getTotal() + "个专业)"));
        holder.tvName.setText(xinMajor.getName());
        // An open group whose children list is null shows a toast each time its row is drawn,
        // while still showing the up arrow.
        if (xinMajor.isGroupOpen()) {
            holder.ivArrow.setImageResource(R.mipmap.ic_allow_up_gray);
            if (xinMajor.getChildrens() == null) {
                ToastUtils.show("子级数据获取异常！");
            }
        }else{
            holder.ivArrow.setImageResource(R.mipmap.ic_allow_down_gray);
        }
        return rootLayout;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        MajorChildrensModel xinMajorChild = mDatas.get(groupPosition).getChildrens().get(childPosition);

        View rootLayout = convertView;
        ViewHolder holder = null;
        if ((convertView == null)) {
            rootLayout = inflater.inflate(R.layout.major_sort_header, null);
            holder = new ViewHolder(rootLayout);
            rootLayout.setTag(holder);
        } else {
            holder = (ViewHolder) rootLayout.getTag();
        }

        // The remark label gets the same fixed text on every bind; no per-item remark is read.
        holder.major_name.setText(xinMajorChild.getMajor_name());
        holder.major_remark.setText("备注：");
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
            }
        });

        return rootLayout;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
        @Bind(R.id.major_num)
        TextView major_num;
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

    class ViewHolder {
        @Bind(R.id.major_name)
        TextView major_name;
        @Bind(R.id.major_remark)
        TextView major_remark;
        @Bind(R.id.rootLayout)
        View rootLayout;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
