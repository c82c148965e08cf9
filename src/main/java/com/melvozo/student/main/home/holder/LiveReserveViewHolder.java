/*
 * Renders one group of reservable live sessions: a heading from the group name and a vertical
 * nested list of its LiveBean items. bindTo formats the heading with getDate and builds a
 * LiveReserveItemAdapter over model.itemList. When the outer adapter carries a non-empty liveId
 * extra, bindTo passes it on to that adapter. A tap on an inner item opens DetailsWebActivity with
 * the item's h5Url and title.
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
import com.melvozo.common.util.CommonUtil;
import com.melvozo.student.R;
import com.melvozo.student.bean.LiveBean;
import com.melvozo.student.main.home.adapter.LiveReserveItemAdapter;
import com.melvozo.student.main.home.bean.LiveThemeBean;
import com.melvozo.student.web.DetailsWebActivity;

import java.util.List;

/**
 * 直播预约
 */
public class LiveReserveViewHolder extends BaseViewHolder<LiveThemeBean> {

    @BindView(R.id.tvLiveTheme)
    TextView       mTvLiveTheme;
    @BindView(R.id.tvViewAll)
    TextView       mTvViewAll;
    @BindView(R.id.llLiveTheme)
    LinearLayout   llLiveTheme;
    @BindView(R.id.rvLive)
    RecyclerView   rvLive;
    @BindView(R.id.vLine)
    View           vLine;
    @BindView(R.id.vPlaceholder)
    View vPlaceholder;

    public LiveReserveViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_reserve_theme);
    }

    /**
     * Returns "--" for null or empty input. A group that splits on "-" into exactly three parts
     * X-Y-Z becomes X年Y月Z, and any other number of parts shows the group as given.
     */
    private String getDate(String group) {
        String date = "--";
        if (!TextUtils.isEmpty(group)) {
            List<String> strings = CommonUtil.splitToList(group, "-", "");
            if (strings.size() == 3) {
                date = strings.get(0) + "年" + strings.get(1) + "月" + strings.get(2);
            } else {
                date = group;
            }
        }
        return date;
    }

    @Override
    public void bindTo(int position, LiveThemeBean model, RecyclerAdapter adapter) {
        // The first group hides both the divider and the placeholder, and later groups show them.
        vLine.setVisibility(0 == position?View.GONE:View.VISIBLE);
        vPlaceholder.setVisibility(0 == position?View.GONE:View.VISIBLE);
        // Cast to String. An absent or empty liveId leaves the inner adapter's own setting
        // untouched.
        String liveId = (String) adapter.getExtra("liveId");

        mTvLiveTheme.setText(getDate(model.groupName));
        mTvViewAll.setVisibility(View.GONE);
        LiveReserveItemAdapter liveAdapter = new LiveReserveItemAdapter(mContext, model.itemList);
        if (!TextUtils.isEmpty(liveId)) {
            liveAdapter.setLiveId(liveId);
        }
        // A new layout manager and a new adapter are set on every bind.
        rvLive.setLayoutManager(new LinearLayoutManager(mContext));
        rvLive.setAdapter(liveAdapter);

        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes model.itemList, the list passed to the inner adapter, rather than asking
                // the clicked adapter for its item.
                LiveBean liveBean = model.itemList.get(position);
                Intent intent = new Intent(mContext, DetailsWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", liveBean.h5Url);
                // A null or empty liveName is sent as a single space.
                bundle.putString("title", TextUtils.isEmpty(liveBean.liveName)?" ": liveBean.liveName);
                intent.putExtras(bundle);
                // Started from mContext directly rather than through the base holder's
                // startActivity.
                mContext.startActivity(intent);
            }
        });
    }

}
