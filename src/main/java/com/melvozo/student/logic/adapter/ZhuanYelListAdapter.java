/*
 * Shows a list of Professional entries, one row each with the name, a formatted count from
 * getSchools and a formatted wage, and opens ZhuanYeIndexActivity for the tapped entry by passing
 * it as the pro extra. Rows are recycled through a ButterKnife ViewHolder kept in the view's tag.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.ZhuanYeIndexActivity;
import com.melvozo.student.logic.model.Professional;

import java.util.List;

/**
 * 采用ButterKnife
 */
public class ZhuanYelListAdapter extends BaseAdapter {

    Context context;
    List<Professional> mDatas;

    public ZhuanYelListAdapter(Context context, List<Professional> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Professional professional = mDatas.get(position);

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_zhuanye_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.zhuanyemingcheng.setText(professional.getName());

        // kaisheyuanxiao_num is used as a format string filled with getSchools(); if its specifier
        // does not match that value's type, String.format throws.
        String safe_student = String.format(context.getString(R.string.kaisheyuanxiao_num), professional.getSchools());
        viewHolder.jiuyepaiming.setText(safe_student);

        String wage = String.format(context.getString(R.string.zhuanye_wage), professional.getWage());
        viewHolder.pingjunxinchou.setText(wage);

        // The listener is replaced on every bind and captures this call's final professional, so a
        // recycled row opens the entry it currently shows.
        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                // The Professional object itself goes into the Intent under the key pro.
                intent.putExtra("pro", professional);
                ZhuanYeIndexActivity.start(context, intent);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.zhuanyemingcheng)
        TextView zhuanyemingcheng;
        @Bind(R.id.jiuyepaiming)
        TextView jiuyepaiming;
        @Bind(R.id.pingjunxinchou)
        TextView pingjunxinchou;
        @Bind(R.id.rootLayout)
        View rootLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
