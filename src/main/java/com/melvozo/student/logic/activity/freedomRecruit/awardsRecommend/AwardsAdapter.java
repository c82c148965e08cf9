/*
 * Shows a list of Awards as rows with a name and a summary, built from the view_awards_item
 * layout. Each row's subviews are looked up once and kept in a ViewHolder stored as the row's tag,
 * so recycled rows skip findViewById. addAwards is the only way data enters, and it refreshes the
 * list after every change.
 */
package com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvozo.student.R;

import java.util.ArrayList;
import java.util.List;

public class AwardsAdapter extends BaseAdapter {
    private Context mContext;
    private List<Awards> mAwardsList = new ArrayList<>();

    AwardsAdapter(Context context) {

        mContext = context;
    }

    /**
     * With isClear true the current list is replaced by datas. Otherwise datas is inserted at the
     * front, so existing [A, B] plus [C] becomes [C, A, B]. Either way notifyDataSetChanged makes
     * the attached list redraw.
     */
    public void addAwards(List<Awards> datas, boolean isClear) {
        if (isClear) {
            mAwardsList.clear();
            mAwardsList.addAll(datas);
        } else {
            mAwardsList.addAll(0, datas);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mAwardsList.size();
    }

    @Override
    public Object getItem(int i) {
        return mAwardsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id shifts whenever a batch is prepended in
        // front of it.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        final Awards mAward = mAwardsList.get(position);
        // A null convertView means no row can be recycled, so one is inflated and its holder is
        // attached as the tag; a recycled row is expected to carry that tag already.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.view_awards_item, null);
            viewHolder.tv_name = ((TextView) convertView.findViewById(R.id.tv_name));
            viewHolder.tv_summary = ((TextView) convertView.findViewById(R.id.tv_summary));
            viewHolder.iv_next = ((ImageView) convertView.findViewById(R.id.iv_next));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = ((ViewHolder) convertView.getTag());
        }

        viewHolder.tv_name.setText(mAward.getAward_name());
        viewHolder.tv_summary.setText(mAward.getAward_summary());
        return convertView;
    }

    public class ViewHolder {
        TextView tv_name;
        TextView tv_summary;
        ImageView iv_next;
    }


}
