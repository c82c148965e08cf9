package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.other.SubjectSchoolActivity;
import com.melvozo.student.logic.model.GetMajor;

import java.util.List;

/**
 * 学科门类: one row per subject class with the names of its majors; a tap opens the schools of that
 * class (SubjectSchoolActivity with the class code as "id" and "name", as the subject search hands them on).
 */
public class SubjectKindAdapter extends BaseAdapter {
    private Context context;
    private List<GetMajor> list;

    public SubjectKindAdapter(Context context, List<GetMajor> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GetMajor getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.subject_kind_item, null);
        }
        final GetMajor major = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(major.getName());
        StringBuilder names = new StringBuilder();
        if (major.getChildren() != null) {
            for (GetMajor child : major.getChildren()) {
                if (names.length() > 0) names.append(" | ");
                names.append(child.getName());
            }
        }
        ((TextView) convertView.findViewById(R.id.tv_desc)).setText(names.toString());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // the class's code (e.g. "0809") is the id its school list is asked for
                intent.putExtra("id", major.getCode());
                intent.putExtra("name", major.getName());
                SubjectSchoolActivity.start(context, intent);
            }
        });
        return convertView;
    }
}
