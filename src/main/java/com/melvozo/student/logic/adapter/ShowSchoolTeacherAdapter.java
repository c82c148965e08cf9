/*
 * Backs a ListView of teachers with one row per Teacher in the given list. getView inflates a row
 * layout only when no recycled view is passed in, stores its ViewHolder in the tag, and reuses
 * that holder for recycled rows. A pressed index is kept as plain state that callers set and read.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.logic.model.Teacher;

import java.util.List;

public class ShowSchoolTeacherAdapter extends BaseAdapter {


    private Context context;
    List<Teacher> mDatas;
    /**
     * Int state exposed through getPressed and setPressed; it is 0 until set.
     */
    private int pressed;


    public ShowSchoolTeacherAdapter(Context context, List<Teacher> mDatas) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        Teacher teacher = mDatas.get(position);

        ViewHolder holder = null;
        // Recycled views already carry their holder as the tag, so the layout is inflated and
        // bound only when convertView is null.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.view_school_teacher_dialog_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }




        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_xuexiao)
        RoundedImageView ivXuexiao;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.rl_xuexiao)
        RelativeLayout rlXuexiao;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }



    public int getPressed() {
        return pressed;
    }

    public void setPressed(int pressed) {
        this.pressed = pressed;
    }
}
