/*
 * Backs a ListView of art entries, each row showing an image, title and summary from an ArtModel.
 * addArt either replaces the rows or prepends a batch, then tells the list to redraw, and getView
 * reuses recycled rows through a ViewHolder stored in the view's tag.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Context;
import android.view.LayoutInflater;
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

public class ArtAdapter extends BaseAdapter {

    /**
     * Row data, changed only by addArt; positions index straight into it.
     */
    private List<ArtModel> artList = new ArrayList<>();
    private Context mContext;

    public ArtAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * isUpDown true replaces all rows with list; false inserts list at the front in its own order,
     * so rows [C] plus list [A, B] become [A, B, C].
     */
    public void addArt(List<ArtModel> list, boolean isUpDown) {
        if (isUpDown) {
            artList.clear();
            artList.addAll(list);
        } else {
            artList.addAll(0, list);
        }
        // Tells the ListView to query getCount again and redraw.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return artList.size();
    }

    @Override
    public Object getItem(int position) {
        return artList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an item's id shifts when rows are prepended.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArtModel item = artList.get(position);
        ViewHolder holder;
        // A new row is inflated and its child views are looked up once, then stored in the tag; a
        // recycled convertView reuses those lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.art_cyclopedio_itemview, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_summary = (TextView) convertView.findViewById(R.id.tv_summary);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is rebound on each call because a recycled row still shows the previous
        // item's content.
        ImageLoader.display(item.getImg_url(), holder.imageView);
        holder.tv_title.setText(item.getTitle());
        holder.tv_summary.setText(item.getSummary());
        return convertView;
    }

    public class ViewHolder {
        ImageView imageView;
        TextView tv_title;
        TextView tv_summary;
    }
}
