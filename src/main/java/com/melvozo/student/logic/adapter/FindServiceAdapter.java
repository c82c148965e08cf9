/*
 * Turns a list of OrgService into rows built from find_service_item. The picture is loaded by
 * ImageLoader from getImageRealPath, the title fills the description text, and the tag strip that
 * the layout also carries is hidden.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.OrgService;
import com.melvozo.student.tools.helper.ImageLoader;

import java.util.List;

/**
 * 找服务列表: one row (layout find_service_item) per service, with its picture and title, as the
 * organisation page previews them. The list is the caller's, so its changes show after
 * notifyDataSetChanged.
 */
public class FindServiceAdapter extends BaseAdapter {
    private List<OrgService> list;
    private Context context;

    public FindServiceAdapter(List<OrgService> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public OrgService getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated with a null root, so its root layout params come from the list's
            // defaults rather than from the XML.
            convertView = View.inflate(context, R.layout.find_service_item, null);
        }
        OrgService orgService = list.get(position);
        ImageView iv_logo = (ImageView) convertView.findViewById(R.id.iv_logo);
        TextView tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
        LinearLayout ll_tag = (LinearLayout) convertView.findViewById(R.id.ll_tag);
        ImageLoader.display(orgService.getImageRealPath(), iv_logo);
        tv_desc.setText(orgService.getTitle());
        // The title is capped at three lines on every bind, so a long title cannot stretch a row.
        tv_desc.setMaxLines(3);
        // Hiding the tag strip on each bind, not only on creation, keeps recycled rows consistent.
        ll_tag.setVisibility(View.GONE);
        return convertView;
    }
}
