/*
 * Builds the home-page row that pairs an auto-turning image banner with a row of tabs, both filled
 * from one HomeBannerTabBean in bindTo. The holder also acts as the banner's HolderCreator, so
 * createView supplies the view for each banner page. Neither part handles clicks locally: a banner
 * image posts "banner_click" with its page index, and a tab posts "home_tab_click" with its
 * adapter position, both on the default EventBus.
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
import com.melvozo.student.main.home.bean.HomeTabBean;
import com.melvozo.student.view.banner.Banner;
import com.melvozo.student.view.banner.HolderCreator;
import com.melvozo.student.view.banner.IndicatorView;
import com.melvozo.student.view.banner.ZoomOutPageTransformer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TJBannerTabViewHolder extends BaseViewHolder<HomeBannerTabBean> implements HolderCreator {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rvHomeTab)
    RecyclerView rvHomeTab;
    @BindView(R.id.llBannerTabBg)
    LinearLayout llBannerTabBg;

    public TJBannerTabViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_home_banner_tab);
    }

    /**
     * A null or empty list hides the banner entirely and skips the setup below, so the indicator
     * and page settings are only applied when there is at least one URL to show.
     */
    private void setBannerData(List<String> bannerBeans) {
        if (CommonUtil.isListEmpty(bannerBeans)) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);

        IndicatorView indicatorView = new IndicatorView(mContext).setIndicatorStyle(1)
                .setIndicatorRatio(1.5f).setIndicatorRadius(2)
                .setIndicatorSpacing(0).setIndicatorSelectedRatio(4)
                .setIndicatorSelectedRadius(2).setIndicatorColor(CommonUtil.getColor2(mContext, R.color.color_f0_50))
                .setIndicatorSelectorColor(Color.WHITE);
        // The page margins depend on the page count: one page passes dp2px(10) and dp2px(10),
        // while two or more pass dp2px(20) and dp2px(5).
        int size = bannerBeans.size();
        banner.setIndicator(indicatorView).setHolderCreator(this)
                .setAutoTurningTime(3000L)
                .setPageMargin(CommonUtil.dp2px(size == 1 ? 10.0 : 20.0), CommonUtil.dp2px(size == 1 ? 10.0 : 5.0))
                .setPageTransformer(true, new ZoomOutPageTransformer()).setPages(bannerBeans);
    }

    /**
     * Each page is a fresh inflation of item_banner_image whose ImageView is loaded by Glide from
     * the page object, so every entry passed to setPages must be a String URL or the cast throws.
     */
    @Override
    public View createView(final Context context, final int index, Object object) {
        View view = View.inflate(context, R.layout.item_banner_image, null);
        ImageView ivMyBanner = view.findViewById(R.id.ivMyBanner);
        Glide.with(context).load(((String) object)).into(ivMyBanner);
        ivMyBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The index comes from the final parameter captured when the page is created, so a
                // listener reports the page it was built for, not the banner's current position.
                bundle.putInt("index", index);
                EventBus.getDefault().post(new MessageEvent(bundle, "banner_click"));
            }
        });
        return view;
    }


    @Override
    public void bindTo(int position, HomeBannerTabBean itemData, RecyclerAdapter mAdapter) {
        // tabBeans must be non-null because its size is read below; an empty bannerBeans list only
        // hides the banner.
        setBannerData(itemData.bannerBeans);

        // A new adapter is created on every bind, so a rebound holder shows the new item's tabs
        // rather than reusing the previous list.
        BaseQuickAdapter<HomeTabBean, com.chad.library.adapter.base.BaseViewHolder> chainTabAdapter =
                new HomeTabAdapter(mContext, itemData.tabBeans);
        // Up to four tabs share one row as equal grid columns, for example three tabs give three
        // columns; five or more switch to a horizontally scrolling list. Math.max keeps the span
        // count at 1 for an empty list, because GridLayoutManager rejects a span count below 1.
        if (itemData.tabBeans.size() <= 4) {
            rvHomeTab.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, itemData.tabBeans.size())));
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvHomeTab.setLayoutManager(layoutManager);
        }
        rvHomeTab.setAdapter(chainTabAdapter);
        chainTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                EventBus.getDefault().post(new MessageEvent(bundle, "home_tab_click"));
            }
        });
    }

}
