/*
 * Shows ad entries as rows with a background image and a shortened title, for
 * SearchByAreaActivity. getView recycles row views through a ViewHolder and runs a slide-in
 * animation on each row's pop-up panel. A tap hands the entry's item id, title and link, with
 * url_type 3, to GaoKaoSprintActivity through its start method.
 */
package com.melvozo.student.logic.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.user.SearchByAreaActivity;
import com.melvozo.student.logic.activity.web.GaoKaoSprintActivity;
import com.melvozo.student.logic.model.SysAd;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;

import java.util.List;

public class HotSchoolAdapter extends BaseAdapter{

    SearchByAreaActivity context;
    List<SysAd> mDatas;
    /**
     * Loaded once in the constructor and shared by every row.
     */
    private Animation slide;

    public HotSchoolAdapter(SearchByAreaActivity context, List<SysAd> list) {
        this.context = context;
        // The list is kept as given; a null list makes getCount throw.
        this.mDatas = list;
        slide = AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_slide_in_from_bottom);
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
    public View getView(int position, View convertView, ViewGroup parent) {

        // Final so the click listener below can capture this row's entry.
        final SysAd ad = mDatas.get(position);

        ViewHolder holder = null;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.view_searchbyarea_hot_school_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.display(ad.getImageRealPath(), holder.ivBg);
        // Title shortened to at most 13 characters
        holder.tvName.setText(JsonUtils.truncate(ad.getTitle(),13,""));
        // The animation is attached and the panel made visible on every bind, recycled rows
        // included.
        holder.rlPop.setAnimation(slide);
        holder.rlPop.setVisibility(View.VISIBLE);

        // A new listener per bind, so a recycled row opens its current entry rather than an old
        // one.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The intent names no target class here; it only carries extras for
                // GaoKaoSprintActivity.start.
                Intent intent = new Intent();
                intent.putExtra("url_type", 3);
                intent.putExtra("id",ad.getItem_id());
                intent.putExtra("title", ad.getTitle());
                intent.putExtra("url", ad.getLink_url());
                GaoKaoSprintActivity.start(context,intent);
            }
        });
        return convertView;
    }

    /**
     * Finds the row's views by id through ButterKnife when a new row is inflated.
     */
    static class ViewHolder{
        @Bind(R.id.iv_bg) ImageView ivBg;
        @Bind(R.id.tv_name) TextView tvName;
        @Bind(R.id.rl_pop) RelativeLayout rlPop;
        @Bind(R.id.rootLayout) View rootLayout;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
