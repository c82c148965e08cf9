/*
 * Lists an organisation's teachers through a BaseAdapter, one row per OrgTeacher showing name,
 * remark and photo. getView reuses convertView when one is given and keeps the looked-up child
 * views in a ViewHolder stored as the view's tag, so findViewById runs only when a row is first
 * inflated.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.OrgTeacher;
import com.melvozo.student.tools.helper.ImageLoader;

import java.util.List;

public class OrgTeaListAdapter extends BaseAdapter {

    /**
     * Read on every adapter call; a null list makes getCount throw NullPointerException.
     */
    private List<OrgTeacher> list;
    private Context context;

    public OrgTeaListAdapter(List<OrgTeacher> list, Context mContext) {
        this.list = list;
        this.context = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.org_detail_teacher_item, null);
            holder = new ViewHolder();
            holder.tv_name = ((TextView) convertView.findViewById(R.id.tv_name));
            holder.tv_desc = ((TextView) convertView.findViewById(R.id.tv_desc));
            holder.iv_logo = ((ImageView) convertView.findViewById(R.id.iv_logo));
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on each call, which overwrites whatever a reused row showed for an
        // earlier position.
        OrgTeacher teacher = list.get(position);
        holder.tv_name.setText(teacher.getName());
        holder.tv_desc.setText(teacher.getRemark());
        ImageLoader.displayImage(teacher.getPhotoRealPath(), holder.iv_logo);
        return convertView;
    }

    static class ViewHolder {
        ImageView iv_logo;
        TextView tv_name;
        TextView tv_desc;
    }
}
