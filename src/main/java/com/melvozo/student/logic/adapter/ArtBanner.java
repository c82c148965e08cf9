/*
 * Supplies a banner strip that never runs out: the count is reported as Integer.MAX_VALUE and each
 * position wraps onto the real list by modulo. addAll replaces the list contents in place and
 * refreshes the views. Each bound row loads its banner image, and a tap opens a web page with the
 * banner's title and URL when the URL is not empty.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.BannerModel;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.tools.helper.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ArtBanner extends BaseAdapter {
    /**
     * The constructor stores the caller's list itself, or a new empty list when given null. addAll
     * then empties and refills this same list object.
     */
    private final List<BannerModel> bannerList;
    private LayoutInflater inflater;

    /**
     * Replaces the contents rather than appending to them. notifyDataSetChanged then makes the
     * view rebind the rows on screen.
     */
    public void addAll(List<BannerModel> bannerList) {
        this.bannerList.clear();
        this.bannerList.addAll(bannerList);
        notifyDataSetChanged();
    }

    Context context;

    public ArtBanner(Context context, List<BannerModel> data) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Substituting an empty list keeps the field non-null, so later code only has to check for
        // size zero.
        if (data == null) {
            data = new ArrayList<>();
        }
        this.bannerList = data;
    }

    @Override
    public int getCount() {
        // The very large count lets the user keep scrolling in one direction; getPosition folds
        // each position back into the real list.
        return Integer.MAX_VALUE;
    }

    /**
     * 将无限循环的位置映射为实际数据下标
     */
    private int getPosition(int position) {
        // Example: with 3 banners, position 7 maps to 7 % 3 = 1, and positions of 0 or below map
        // to 0. The list must not be empty, since modulo by zero throws; getView checks this
        // before calling.
        return position <= 0 ? 0 : (position % bannerList.size());
    }

    @Override
    public Object getItem(int position) {
        // Returns null and id 0 for every position, so binding reads bannerList directly instead
        // of going through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.art_itemview, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // With an empty list the row is returned without any new image or click handler.
        if (bannerList != null && bannerList.size() != 0) {
            final BannerModel bannerModel = bannerList.get(getPosition(position));
            if (bannerModel != null) {
                ImageLoader.load(bannerModel.getImg_url(), holder.background);
                // The listener is replaced on every bind, so a recycled row opens the banner it
                // currently shows.
                convertView.setOnClickListener(new ItemClickListener<BannerModel>(bannerModel) {
                    @Override
                    public void onClick(View view, BannerModel model) {
                        // A null or empty URL makes the tap do nothing.
                        if (!TextUtils.isEmpty(model.getUrl())) {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            WebObject obj = new WebObject();
                            obj.setTitle(model.getTitle());
                            obj.setUrl(model.getUrl());
                            intent.putExtra(WebObject.TAG, obj);
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * The background field is filled by ButterKnife.bind from the view with id imageView in the
     * row.
     */
    public class ViewHolder {

        @Bind(R.id.imageView)
        ImageView background;

        public ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

}
