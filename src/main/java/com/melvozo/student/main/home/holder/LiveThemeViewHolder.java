/*
 * Binds one LiveThemeBean, a group of live sessions of one live type, to a home-list row. The row
 * shows a heading chosen from the group's live type, a vertical nested list of the group's items
 * and an optional view-all link. Tapping an item opens DetailsWebActivity with that item's h5Url
 * and name. Tapping view-all opens LiveReservePlaybackActivity with the group's live type. The
 * @BindView fields are filled by LiveThemeViewHolder_ViewBinding.
 */
package com.melvozo.student.main.home.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvozo.common.base.BaseViewHolder;
import com.melvozo.common.base.RecyclerAdapter;
import com.melvozo.student.R;
import com.melvozo.student.bean.LiveBean;
import com.melvozo.student.main.home.adapter.LiveThemeItemAdapter;
import com.melvozo.student.main.home.bean.LiveThemeBean;
import com.melvozo.student.main.home.ui.LiveReservePlaybackActivity;
import com.melvozo.student.web.DetailsWebActivity;

//直播ViewHolder
public class LiveThemeViewHolder extends BaseViewHolder<LiveThemeBean> {

    @BindView(R.id.tvLiveTheme)
    TextView tvLiveTheme;
    @BindView(R.id.tvViewAll)
    TextView tvViewAll;
    @BindView(R.id.llLive)
    LinearLayout llLive;
    @BindView(R.id.rvLive)
    RecyclerView rvLive;
    @BindView(R.id.llLiveTheme)
    LinearLayout llLiveTheme;

    public LiveThemeViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_home_live_theme);
    }

    @Override
    public void bindTo(int position, final LiveThemeBean value, RecyclerAdapter adapter) {
        // The liveId extra comes from the outer adapter. Only a non-empty value is passed to the
        // nested adapter; null or empty leaves it unset.
        String liveId= (String) adapter.getExtra("liveId");

        tvLiveTheme.setText(getLiveType(value.mLiveType));
        // A new nested adapter and layout manager are built on every bind, so a recycled row never
        // shows the previous bean's items.
        LiveThemeItemAdapter liveingAdapter = new LiveThemeItemAdapter(mContext,value.itemList);
        if (!TextUtils.isEmpty(liveId)){
            liveingAdapter.setLiveId(liveId);
        }
        rvLive.setLayoutManager(new LinearLayoutManager(mContext));
        rvLive.setAdapter(liveingAdapter);
        liveingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes value.itemList directly. This is the same list given to the
                // nested adapter, so the two stay in step.
                LiveBean liveBean=value.itemList.get(position);
                Intent intent = new Intent(mContext, DetailsWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", liveBean.h5Url);
                // A null or empty liveName becomes a single space as the page title.
                bundle.putString("title", TextUtils.isEmpty(liveBean.liveName) ? " " : liveBean.liveName);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // View-all is shown only when isHasNext is true. Its click listener is set either way, but
        // a GONE view receives no taps.
        tvViewAll.setVisibility(value.isHasNext ? View.VISIBLE : View.GONE);
        tvViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The group's mLiveType is passed as the "liveType" extra. For example, a playback
                // group with type 6 opens the full list with liveType 6.
                mContext.startActivity(new Intent(mContext,LiveReservePlaybackActivity.class).putExtra("liveType",value.mLiveType));
            }
        });
    }

    /**
     * Maps the live type to the heading: 2 is the reserve label, 6 the playback label, and 3 the
     * live-now label. Any other value, for example 5, falls to default and shows the same label as
     * 3.
     */
    private String getLiveType(int liveType){
        switch (liveType){
            case 2:
                return "直播预约";
            case 3:
                return "直播中";
            case 6:
                return "直播回放";
            default:
                return "直播中";
        }
    }
}
