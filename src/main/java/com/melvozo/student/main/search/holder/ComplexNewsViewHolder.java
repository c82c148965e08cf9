/*
 * Shows one article section of the combined search list in the item_complex_base layout: a type
 * label, a nested vertical list and a view-all link that is visible only when isHasNext is true.
 * The articles are listed by a new SearchNewsAdapter built from the model's articleList and the
 * keyword extra of the outer RecyclerAdapter. Tapping an article opens DetailsWebActivity with its
 * h5Url and then posts a browse event on the default EventBus. Clicks on view-all go to
 * bindOtherListener.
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
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.bean.InfoFlowBean;
import com.melvozo.student.main.search.adapter.SearchNewsAdapter;
import com.melvozo.student.main.search.bean.SearchNewsModel;
import com.melvozo.student.web.DetailsWebActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc 综合搜索-资讯
 */
public class ComplexNewsViewHolder extends BaseViewHolder<SearchNewsModel> {
    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.rvComplex)
    RecyclerView rvComplex;
    @BindView(R.id.tvViewAll)
    TextView tvViewAll;

    public ComplexNewsViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_complex_base);
    }

    @OnClick(R.id.tvViewAll)
    public void onViewClicked(View view) {
        bindOtherListener(view);
    }

    @Override
    public void bindTo(int position, SearchNewsModel data, RecyclerAdapter adapter) {
        if (data.isHasNext) {
            tvViewAll.setVisibility(View.VISIBLE);
        } else {
            tvViewAll.setVisibility(View.GONE);
        }
        tvTypeName.setText(data.typeName);

        // Read from the outer adapter's extras; the cast requires a String or null there.
        String keyword = (String) adapter.getExtra("keyword");

        // A fresh adapter on each bind keeps a recycled holder from showing another section's
        // articles.
        rvComplex.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter searchNewsAdapter = new SearchNewsAdapter(mContext, data.articleList, keyword);
        rvComplex.setAdapter(searchNewsAdapter);
        searchNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The cast is unchecked, so every item of this adapter must be an InfoFlowBean.
                InfoFlowBean infoFlowBean = (InfoFlowBean) baseQuickAdapter.getItem(i);
                Bundle bundle = new Bundle();
                bundle.putString("url", infoFlowBean.h5Url);
                startActivity(DetailsWebActivity.class, bundle);
                // The same bundle is reused for the event: it gets browse type 1 and the article
                // id, and is posted under the tag user_action_browse.
                bundle.putInt("browseType", 1);
                bundle.putLong("browseId", infoFlowBean.articleId);
                EventBus.getDefault().post(new MessageEvent(bundle, "user_action_browse"));
            }
        });
    }
}
