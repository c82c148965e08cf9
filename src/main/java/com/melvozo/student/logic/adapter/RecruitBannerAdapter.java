/*
 * Feeds an endlessly scrolling banner list: getCount reports Integer.MAX_VALUE and each position
 * wraps onto the real banners by remainder. Each row shows the banner image and, for non-zero
 * types, a play icon. Tapping a type-0 banner opens WebViewActivity with a WebObject built from
 * its title, URL and image; any other type opens VideoPlayActivity with a VideoEntity.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.listener.DataClickListener;
import com.melvozo.student.logic.activity.com.VideoPlayActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.RecruitBanner;
import com.melvozo.student.logic.model.VideoEntity;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.tools.helper.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RecruitBannerAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;
    // 招生章程图片集合

    private final List<RecruitBanner> bannerList;

    public RecruitBannerAdapter(Context context, List<RecruitBanner> images) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null list becomes an empty one so later size checks never dereference null; a given
        // list is stored as is, not copied.
        this.bannerList = images == null ? new ArrayList<RecruitBanner>() : images;
    }

    public void addAll(List<RecruitBanner> items) {
        // Clearing first means this call replaces the banners rather than appending to them.
        bannerList.clear();
        bannerList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The huge count lets the list scroll as if endless; getPosition folds each position back
        // into range.
        return Integer.MAX_VALUE;
    }

    private int getPosition(int position) {
        // With 3 banners, position 7 gives 7 % 3 = 1; zero or negative positions give 0. The list
        // must be non-empty here, as getView ensures, since size 0 would divide by zero.
        return position <= 0 ? 0 : (position % bannerList.size());
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        View rootView = convertView;

        if (rootView == null) {
            // The holder is stored as the view's tag so a recycled view can reuse it instead of
            // binding again.
            rootView = inflater.inflate(R.layout.activity_mobile_consult_head_item, null);
            holder = new ViewHolder(rootView);
            rootView.setTag(holder);
        }else{
            holder = (ViewHolder) rootView.getTag();
        }

        // Returning the bare row when there are no banners keeps getPosition from taking a
        // remainder by zero.
        if (bannerList == null || bannerList.size() == 0) {
            return rootView;
        }

        RecruitBanner banner = bannerList.get(getPosition(position));
        if (banner != null) {
            // 加载图片
            ImageLoader.displayImage(banner.getImgpathRealPath(), holder.background);
            holder.play.setVisibility(banner.getType() == 0 ? View.GONE : View.VISIBLE);
            // 跳转
            rootView.setOnClickListener(new DataClickListener<RecruitBanner>(banner) {
                @Override
                public void onClick(View v, RecruitBanner data) {
                    if (data.getType() == 0) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        WebObject w = new WebObject();
                        // 标题
                        w.setTitle(data.getTitle());
                        // 分享地址
                        w.setShareUrl(data.getUrl());
                        // 分享图标
                        w.setImageUrl(data.getImgpathRealPath());
                        // 访问地址
                        w.setUrl(data.getUrl());
                        intent.putExtra(WebObject.TAG, w);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, VideoPlayActivity.class);
                        VideoEntity entity = new VideoEntity();

                        entity.setTitle(data.getTitle());
                        entity.setVideoUrl(data.getUrl());
                        entity.setBackgroundUrl(data.getImgpathRealPath());
                        entity.setShare(false);
                        entity.setFullScreen(false);

                        intent.putExtra(VideoEntity.TAG, entity);
                        context.startActivity(intent);
                    }
                }
            });
        }

        return rootView;
    }

    public class ViewHolder {
        @Bind(R.id.mob_consult_img)
        ImageView background;

        @Bind(R.id.iv_play)
        ImageView play;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
