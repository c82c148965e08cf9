/*
 * Lists discipline categories: each row shows a category's name and its classes' names joined by "
 * | ", and a tap opens the next screen for that category. The list is used as given, with no null
 * check.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.other.SubjectKindActivity;
import com.melvozo.student.logic.model.GetMajor;

import java.util.ArrayList;
import java.util.List;

/**
 * 学科排行榜: one row per discipline category (门类) with the names of its subject classes; a tap
 * opens SubjectKindActivity with the category's title, id and its classes ("pro").
 */
public class SubjectRankingAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must be non-null, because getCount calls size() on it directly.
     */
    private List<GetMajor> list;

    public SubjectRankingAdapter(Context context, List<GetMajor> list) {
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
            convertView = View.inflate(context, R.layout.subject_ranking_item, null);
        }
        // Final so the listener captures the item drawn in this row.
        final GetMajor major = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(major.getName());
        // For children X and Y the text is "X | Y". A null or empty children list gives an empty
        // string.
        StringBuilder names = new StringBuilder();
        if (major.getChildren() != null) {
            for (GetMajor child : major.getChildren()) {
                if (names.length() > 0) names.append(" | ");
                names.append(child.getName());
            }
        }
        ((TextView) convertView.findViewById(R.id.tv_desc)).setText(names.toString());
        // Replaced on every bind, so a recycled row opens the category it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", major.getName());
                intent.putExtra("id", major.getId());
                // The children are copied into an ArrayList, which this extra requires. A null
                // list becomes an empty one, so "pro" is always present.
                intent.putParcelableArrayListExtra("pro", major.getChildren() == null
                        ? new ArrayList<GetMajor>() : new ArrayList<GetMajor>(major.getChildren()));
                SubjectKindActivity.start(context, intent);
            }
        });
        return convertView;
    }
}
