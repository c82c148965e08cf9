/*
 * Shows one live-stream section of the combined search list in the shared item_complex_base
 * layout: a type label, a nested vertical list and a view-all link. bindTo reads the search
 * keyword kept as an extra on the outer RecyclerAdapter and hands it, with the model's streams, to
 * a new SearchLiveAdapter. The view-all link is shown only when the model's isHasNext is true.
 * Tapping a stream opens DetailsWebActivity, and a tap on view-all is passed to bindOtherListener
 * from BaseViewHolder.
 */
package com.melvozo.student.main.search.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvozo.common.base.BaseViewHolder;
import com.melvozo.common.base.RecyclerAdapter;
import com.melvozo.student.R;
import com.melvozo.student.bean.LiveBean;
import com.melvozo.student.main.search.adapter.SearchLiveAdapter;
import com.melvozo.student.main.search.bean.SearchLiveModel;
import com.melvozo.student.web.DetailsWebActivity;

/**
 * Desc 综合搜索-直播
 */
public class ComplexLiveViewHolder extends BaseViewHolder<SearchLiveModel> {
    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.rvComplex)
    RecyclerView rvComplex;
    @BindView(R.id.tvViewAll)
    TextView tvViewAll;

    public ComplexLiveViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_complex_base);
    }

    /**
     * Reached through ComplexLiveViewHolder_ViewBinding, which forwards debounced clicks on
     * tvViewAll to this method.
     */
    @OnClick(R.id.tvViewAll)
    public void onViewClicked(View view) {
        bindOtherListener(view);
    }

    @Override
    public void bindTo(int position, SearchLiveModel data, RecyclerAdapter adapter) {
        // The cast needs the outer adapter to store a String, or nothing, under keyword.
        String keyword = (String) adapter.getExtra("keyword");
        if (data.isHasNext) {
            tvViewAll.setVisibility(View.VISIBLE);
        } else {
            tvViewAll.setVisibility(View.GONE);
        }
        tvTypeName.setText(data.typeName);

        // The layout manager and adapter are rebuilt on each bind, so a recycled holder shows only
        // this model's streams.
        rvComplex.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter searchLiveAdapter = new SearchLiveAdapter(mContext, data.liveList, keyword);
        rvComplex.setAdapter(searchLiveAdapter);
        searchLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                Object obj = adapter.getItem(position);
                // Items that are not a LiveBean are ignored; for a LiveBean, its h5Url and
                // liveName become the page's url and title.
                if (obj instanceof LiveBean) {
                    LiveBean liveBean = (LiveBean) obj;
                    bundle.putString("url", liveBean.h5Url);
                    bundle.putString("title", liveBean.liveName);
                    startActivity(DetailsWebActivity.class, bundle);
                }
            }
        });

    }
}
