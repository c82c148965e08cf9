/*
 * Lists subject kinds in a ListView, one row per item, each showing the name and a star count.
 * getView inflates and binds a row only when no recycled view is given, keeps the holder in the
 * tag, and sets the name and stars on every call.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.linerlayout.StarView;
import com.melvozo.student.logic.model.SubjectKind;

import java.util.List;

public class SubjectSearchAdapter extends BaseAdapter {
    private Context context;
    private List<SubjectKind> list;

    public SubjectSearchAdapter(Context context, List<SubjectKind> list) {
        this.context = context;
        this.list = list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is created once per inflated view; recycled views reuse it through the tag.
        if (convertView==null){
            convertView=View.inflate(context, R.layout.subject_search_item,null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder=(ViewHolder)convertView.getTag();
        SubjectKind subjectKind=list.get(position);
        holder.tv_name.setText(subjectKind.getName());
        // Degree 1 to 6 becomes 6 to 1 stars, the inverse of the degree; for example, degree 2
        // gives 5 stars. Any other degree, including 0, sets the StarView to 0, so a recycled row
        // does not keep stars from its previous item.
        int degree = 0;
        switch (subjectKind.getDegree()) {
            case 1:
                degree = 6;
                break;
            case 2:
                degree = 5;
                break;
            case 3:
                degree = 4;
                break;
            case 4:
                degree = 3;
                break;
            case 5:
                degree = 2;
                break;
            case 6:
                degree = 1;
                break;
            default:
                break;
        }

        holder.starView.setStarNum(degree);
        return convertView;
    }

    static class ViewHolder{
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.star_view)
        StarView starView;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
