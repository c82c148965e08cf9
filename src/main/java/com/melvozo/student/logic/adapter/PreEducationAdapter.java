package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvozo.student.logic.model.EasyPro;

import java.util.List;

/**
 * The similar majors under a major's page: one row with the major's name each. The screen
 * handles clicks (it reloads the page for the tapped major).
 */
public class PreEducationAdapter extends BaseAdapter {

    private final List<EasyPro> mDatas;
    private final LayoutInflater inflater;

    public PreEducationAdapter(Context context, List<EasyPro> mDatas) {
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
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
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(mDatas.get(position).getName());
        return convertView;
    }
}
