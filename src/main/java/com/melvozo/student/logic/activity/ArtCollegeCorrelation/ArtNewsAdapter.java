/*
 * Feeds a ListView with ArtModel news items, choosing one of two row layouts per item. Items whose
 * news type is 6 get a layout with an extra play icon, shown only when the item has a video URL;
 * all other items use the plain title, summary and image layout. addArtNews is the only way data
 * enters the list, and it refreshes the view afterwards.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.ArtModel;
import com.melvozo.student.tools.helper.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ArtNewsAdapter extends BaseAdapter {

    /**
     * Backing list; getCount, getItem and getView all read it, and only addArtNews changes it.
     */
    private List<ArtModel> mList = new ArrayList<ArtModel>();
    private Context mContext;
    private int viewType;

    public ArtNewsAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    /**
     * IsLoadMore true replaces the whole list with the new items; false inserts them ahead of the
     * current ones, e.g. holding [A, B] and passing [C] gives [C, A, B]. Either way the list view
     * is told to redraw.
     */
    public void addArtNews(List<ArtModel> mList, boolean IsLoadMore) {
        if (IsLoadMore) {
            this.mList.clear();
            this.mList.addAll(mList);
        } else {
            this.mList.addAll(0, mList);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int postion) {
        return mList.get(postion);
    }

    @Override
    public long getItemId(int postion) {
        // The position doubles as the id, so ids shift when addArtNews prepends items.
        return postion;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        ArtModel nWantModel = mList.get(position);
        // Type 6 selects the second row layout; every other value, including unknown ones, falls
        // back to the first.
        if (mList.get(position).getNews_type() != 6) {
            // The adapter reports a single view type, so a recycled row may come from either
            // layout; checking the tag's class forces a fresh inflate when it does not match.
            if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.art_cyclopedio_itemview, null);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_summary = (TextView) convertView.findViewById(R.id.tv_summary);
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ImageLoader.display(nWantModel.getImg_url(), holder.imageView);
            holder.tv_title.setText(nWantModel.getTitle());
            holder.tv_summary.setText(nWantModel.getSummary());
        } else {
            ViewHolder1 holder1 = null;
            if (convertView == null || !(convertView.getTag() instanceof ViewHolder1)) {
                holder1 = new ViewHolder1();
                convertView = View.inflate(mContext, R.layout.art_cyclopedio_itemview1, null);
                holder1.tv_title1 = (TextView) convertView.findViewById(R.id.tv_title1);
                holder1.tv_summary1 = (TextView) convertView.findViewById(R.id.tv_summary1);
                holder1.imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);
                holder1.iv_play = (ImageView) convertView.findViewById(R.id.iv_play);
                convertView.setTag(holder1);
            } else {
                holder1 = (ViewHolder1) convertView.getTag();
            }
            holder1.tv_title1.setText(nWantModel.getTitle());
            holder1.tv_summary1.setText(nWantModel.getSummary());
            ImageLoader.display(nWantModel.getImg_url(), holder1.imageView1);
            // The play icon is hidden for a null or empty video URL and shown otherwise, and it is
            // set on every call because rows are reused.
            if (TextUtils.isEmpty(nWantModel.getVideo_url())) {
                holder1.iv_play.setVisibility(View.GONE);
            } else {
                holder1.iv_play.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    public class ViewHolder {
        TextView tv_title;
        TextView tv_summary;
        ImageView imageView;
    }

    /**
     * Holder for the type-6 layout; its extra iv_play field is what separates it from ViewHolder.
     */
    public class ViewHolder1 {
        TextView tv_title1;
        TextView tv_summary1;
        ImageView imageView1;
        ImageView iv_play;
    }
}
