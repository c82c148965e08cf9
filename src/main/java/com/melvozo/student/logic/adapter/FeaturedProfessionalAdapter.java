/*
 * BaseAdapter over a list of SchVideo that inflates featured_professional_video_item on demand and
 * fills it on every getView call. It looks views up by id each time rather than through a holder,
 * and it loads the cover with ImageLoader.display from the video's image path.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.SchVideo;
import com.melvozo.student.tools.helper.ImageLoader;

import java.util.List;

/**
 * The featured-major videos (特色专业): a row shows the cover, the title, and the school with the
 * major ("玩转高校" when the video names no major). The screen handles clicks.
 */
public class FeaturedProfessionalAdapter extends BaseAdapter {

    private final List<SchVideo> mDatas;
    private final LayoutInflater inflater;

    public FeaturedProfessionalAdapter(Context context, List<SchVideo> mDatas) {
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data is set.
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
            // Passing parent with attachToRoot false keeps the item's root layout params and
            // leaves attaching the row to the list.
            convertView = inflater.inflate(R.layout.featured_professional_video_item, parent, false);
        }
        SchVideo item = mDatas.get(position);
        ImageLoader.display(item.getImageRealPath(), (ImageView) convertView.findViewById(R.id.iv_video_cover));
        ((TextView) convertView.findViewById(R.id.tv_video_title)).setText(item.getTitle());
        // An empty or null major falls back to the fixed label, so a school "A" with no major
        // shows "A · 玩转高校".
        String major = TextUtils.isEmpty(item.getProfess_name()) ? "玩转高校" : item.getProfess_name();
        ((TextView) convertView.findViewById(R.id.tv_video_school)).setText(item.getSchool_name() + " · " + major);
        return convertView;
    }
}
