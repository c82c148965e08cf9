/*
 * Feeds an endless banner of images from a list of WzjBannerModel entries. getCount always reports
 * Integer.MAX_VALUE, and getView wraps each position onto the list with a modulo. Each bound row
 * loads its banner image. A tap opens a web view with the banner's title and link, but only when a
 * link is set. addAll replaces the whole list and asks the view to refresh.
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
import com.melvozo.student.common.listener.DataClickListener;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.logic.model.WzjBannerModel;
import com.melvozo.student.tools.helper.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class WzjBanner extends BaseAdapter {
    private final List<WzjBannerModel> bannerList;

    public WzjBanner(Context context, List<WzjBannerModel> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Keeps the passed list itself, so the clear in addAll also empties the caller's list.
        this.bannerList = data == null ? new ArrayList<WzjBannerModel>() : data;
    }

    public void addAll(List<WzjBannerModel> datas) {
        // Clearing first makes addAll a replace rather than an append.
        bannerList.clear();
        this.bannerList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    private int getPosition(int position) {
        // Zero or negative positions map to 0. Otherwise, 3 banners at position 4 give 4 % 3 = 1.
        return position <= 0 ? 0 : position % bannerList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.art_itemview, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Returning early on an empty list keeps getPosition from taking a modulo by zero.
        if (bannerList == null || bannerList.size() == 0) return view;
        final WzjBannerModel bm = bannerList.get(getPosition(position));
        if (bm != null) {
            ImageLoader.display(bm.getImageRealPath(), holder.background);
            // A new listener on each bind replaces the one left on a reused row, so a tap always
            // acts on the banner now shown.
            view.setOnClickListener(new DataClickListener<WzjBannerModel>(bm) {
                @Override
                public void onClick(View v, WzjBannerModel data) {
                    // Banners without a link URL ignore taps.
                    if (!TextUtils.isEmpty(data.getLink_url())) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        WebObject obj = new WebObject();
                        obj.setTitle(data.getTitle());
                        obj.setUrl(data.getLink_url());
                        // The title and URL travel together in one WebObject under WebObject.TAG.
                        intent.putExtra(WebObject.TAG, obj);
                        context.startActivity(intent);
                    }
                }
            });
        }
        return view;
    }

    private LayoutInflater inflater;
    Context context;

    public class ViewHolder {
        @Bind(R.id.imageView)
        ImageView background;

        public ViewHolder(View view) {
            ButterKnife.bind(ViewHolder.this, view);
        }
    }
}
