/*
 * Binds the home header row: an auto-turning image banner above a row of tabs. bindTo fills the
 * banner from the bean's URL list, then builds a new HomeTabAdapter and layout manager for the
 * tabs each time. The holder is also the banner's HolderCreator, so the banner calls createView to
 * build a page view. Banner taps and tab taps leave the holder only as EventBus MessageEvents
 * carrying the tapped index or position.
 */
package com.melvozo.student.main.home.holder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvozo.common.base.BaseViewHolder;
import com.melvozo.common.base.RecyclerAdapter;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.main.home.adapter.HomeTabAdapter;
import com.melvozo.student.main.home.bean.HomeBannerTabBean;
import com.melvozo.student.view.banner.Banner;
import com.melvozo.student.view.banner.HolderCreator;
import com.melvozo.student.view.banner.IndicatorView;
import com.melvozo.student.view.banner.ZoomOutPageTransformer;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class BannerTabViewHolder extends BaseViewHolder<HomeBannerTabBean> implements HolderCreator {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rvHomeTab)
    RecyclerView rvHomeTab;
    @BindView(R.id.llBannerTabBg)
    LinearLayout llBannerTabBg;

    public BannerTabViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_home_banner_tab);
    }

    @Override
    public void bindTo(int position, HomeBannerTabBean bean, RecyclerAdapter adapter) {
        setBannerData(bean.bannerBeans);

        // A new adapter on every bind, so rebinding replaces the tabs outright rather than
        // updating them.
        HomeTabAdapter homeTabAdapter = new HomeTabAdapter(mContext, bean.tabBeans);
        // Up to 4 tabs share one grid row, one column per tab. For example, 3 tabs give 3 equal
        // columns. More than 4 scroll horizontally. An empty list still gets a span count of 1,
        // because GridLayoutManager rejects 0.
        if (bean.tabBeans.size() <= 4) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, Math.max(1, bean.tabBeans.size()));
            rvHomeTab.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvHomeTab.setLayoutManager(linearLayoutManager);
        }
        rvHomeTab.setAdapter(homeTabAdapter);
        // The posted position is the adapter position of the tapped tab, sent under
        // home_live_tab_click.
        homeTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                EventBus.getDefault().post(new MessageEvent(bundle, "home_live_tab_click"));
            }
        });
    }

    /**
     * When CommonUtil.isListEmpty reports the list empty, the banner is hidden and no setup runs.
     * Otherwise it is made visible again, since an earlier bind of this reused holder may have
     * hidden it.
     */
    private void setBannerData(List<String> bannerList) {
        if (CommonUtil.isListEmpty(bannerList)) {
            banner.setVisibility(View.GONE);
            return;
        } else {
            banner.setVisibility(View.VISIBLE);
        }

        // A new indicator is built on each bind. Unselected marks use color_f0_50 and the selected
        // one uses white.
        IndicatorView indicatorView = new IndicatorView(mContext)
                .setIndicatorStyle(4)
                .setIndicatorRatio(1.5f)
                .setIndicatorRadius(2)
                .setIndicatorSpacing(0)
                .setIndicatorSelectedRatio(4)
                .setIndicatorSelectedRadius(2)
                .setIndicatorColor(CommonUtil.getColor2(mContext, R.color.color_f0_50))
                .setIndicatorSelectorColor(Color.WHITE);

        // setHolderCreator(this) makes createView below supply each page view for the URLs passed
        // to setPages.
        banner.setIndicator(indicatorView)
                .setHolderCreator(this)
                .setAutoTurningTime(3000)
                .setPageMargin(CommonUtil.dp2px(bannerList.size() == 1 ? 10 : 20), CommonUtil.dp2px(bannerList.size() == 1 ? 10 : 5))
                .setPageTransformer(true, new ZoomOutPageTransformer())
                .setPages(bannerList);
    }

    @Override
    public View createView(final Context context, final int index, Object o) {
        final View view = View.inflate(context, R.layout.item_banner_image, null);
        final ImageView imageView = view.findViewById(R.id.ivMyBanner);
        Glide.with(context).load((String) o).into(imageView);
        // The captured page index is posted under live_banner_click, so a listener can match it to
        // its position in bannerBeans.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", index);
                EventBus.getDefault().post(new MessageEvent(bundle, "live_banner_click"));
            }
        });
        return view;
    }

}
