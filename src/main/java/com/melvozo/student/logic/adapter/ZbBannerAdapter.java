/*
 * Backs a banner list or pager with ZbBannerModel entries: each row inflates an image view, loads
 * the model's image URL through ImageLoader and, when tapped, opens WebViewActivity with the
 * model's title and link wrapped in a WebObject. After setInfiniteLoop(true), getCount reports
 * Integer.MAX_VALUE and getPosition folds every position back onto the list with a modulo, so
 * scrolling seems endless. The list size is cached once in the constructor, and getPosition works
 * from that cached value.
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
import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.logic.model.ZbBannerModel;
import com.melvozo.student.tools.helper.ImageLoader;

import java.util.List;

/**
 * 采用ButterKnife
 */
public class ZbBannerAdapter extends BaseAdapter {

    Context context;

    private LayoutInflater mInflater;
    List<ZbBannerModel> adList;

    /**
     * Length of the list taken in the constructor; it stays 0 when the list passed in is null,
     * which also keeps getCount off the looping branch.
     */
    private int size;

    public ZbBannerAdapter(Context context, List<ZbBannerModel> datas){
        this.context = context;
        mInflater = LayoutInflater.from(context);

        this.adList = datas;
        if(datas != null){
            this.size = datas.size();
        }

    }

    @Override
    public int getCount() {
        // With looping on and at least one banner, the count is Integer.MAX_VALUE; otherwise it is
        // the real list size, or 0 for a null list.
        return isInfiniteLoop && size > 0 ? Integer.MAX_VALUE : (adList == null ? 0 : adList.size());
    }

    /**
     * get really position
     */
    final int getPosition(int position) {
        // Example: with looping on and 3 banners, position 7 maps to 7 % 3 = 1, the second banner;
        // with looping off the position is used unchanged.
        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A row is inflated only when no recycled view is given; the ViewHolder is stored as the
        // tag so later calls reuse the bound ImageView.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.image1, null);
            holder = new ViewHolder(convertView);
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ZbBannerModel bannerModel = adList.get(getPosition(position));
        // A null entry skips the image load, so the view keeps whatever image it showed before.
        if(bannerModel != null){
            ImageLoader.displayImage(bannerModel.getImg_url(), holder.image);
        }

        // A new listener is attached on every bind so a recycled view never keeps the previous
        // row's target; the callback maps its position through getPosition just as the image
        // lookup does.
        convertView.setOnClickListener(new ItemClickListener2(position) {
                                           @Override
                                           public void onClick(View view, int position) {

                                               ZbBannerModel bannerModel1 = adList.get(getPosition(position));
                                               String adUrl = bannerModel1 == null ? null : bannerModel1.getUrl();
                                               // Rows whose model is null or whose URL is null or
                                               // empty do nothing when tapped.
                                               if (!TextUtils.isEmpty(adUrl)) {
                                                   Intent intent = new Intent(context, WebViewActivity.class);
                                                   WebObject webObject = new WebObject();
                                                   webObject.setTitle(bannerModel1.getTitle());
                                                   webObject.setUrl(adUrl);
                                                   intent.putExtra(WebObject.TAG, webObject);
                                                   context.startActivity(intent);
                                               }
                                           }
                                       }
        );
        return convertView;
    }



    //循环轮播
    private boolean isInfiniteLoop;

    public boolean isInfiniteLoop(){
        return isInfiniteLoop;
    }

    public ZbBannerAdapter setInfiniteLoop(boolean isInfiniteLoop){
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

   public class ViewHolder {

        @Bind(R.id.image)
        ImageView image;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
