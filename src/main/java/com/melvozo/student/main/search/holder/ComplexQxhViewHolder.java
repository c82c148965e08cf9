/*
 * Shows one qxh section of the combined search list in the item_complex_base layout, with a type
 * label, a nested vertical list and a view-all link shown only when isHasNext is true. bindTo
 * builds a SearchQxhAdapter from the model's qxhList and the keyword extra. It also passes along a
 * pending qxhId taken from the outer adapter's extras. Tapping an entry opens DetailsWebActivity
 * with its h5Url and posts a browse event, and view-all clicks go to bindOtherListener.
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
import com.melvozo.student.main.home.bean.FollowBean;
import com.melvozo.student.main.search.adapter.SearchQxhAdapter;
import com.melvozo.student.main.search.bean.SearchQxhModel;
import com.melvozo.student.web.DetailsWebActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc 综合搜索-qxh
 */
public class ComplexQxhViewHolder extends BaseViewHolder<SearchQxhModel> {

    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.tvViewAll)
    TextView tvViewAll;
    @BindView(R.id.rvComplex)
    RecyclerView rvComplex;

    public ComplexQxhViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_complex_base);
    }

    @OnClick(R.id.tvViewAll)
    public void onViewClicked(View view) {
        bindOtherListener(view);
    }

    @Override
    public void bindTo(int position, SearchQxhModel data, RecyclerAdapter adapter) {
        // The cast unboxes an Integer, so the outer adapter must hold one under qxhId before
        // binding.
        int qxhId = (int) adapter.getExtra("qxhId");
        String keyword = (String) adapter.getExtra("keyword");

        if (data.isHasNext) {
            tvViewAll.setVisibility(View.VISIBLE);
        } else {
            tvViewAll.setVisibility(View.GONE);
        }
        tvTypeName.setText(data.typeName);
        rvComplex.setLayoutManager(new LinearLayoutManager(mContext));
        SearchQxhAdapter searchQxhAdapter = new SearchQxhAdapter(mContext, data.qxhList, keyword);
        rvComplex.setAdapter(searchQxhAdapter);
        // A value of -1 means nothing is pending. With qxhId 7, the first bind calls setQxhId(7)
        // and stores -1 back in the extras, so later binds, including a rebind of this holder,
        // skip this step.
        if (qxhId != -1) {
            searchQxhAdapter.setQxhId(qxhId);
            adapter.putExtra("qxhId", -1);
        }
        searchQxhAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Bundle bundle = new Bundle();
                FollowBean bean = (FollowBean) baseQuickAdapter.getItem(i);
                bundle.putString("url", bean.h5Url);
                startActivity(DetailsWebActivity.class, bundle);
                // The reused bundle gets browse type 5 and the entry's qxhId before it is posted
                // under user_action_browse.
                bundle.putInt("browseType", 5);
                bundle.putInt("browseId", bean.qxhId);
                EventBus.getDefault().post(new MessageEvent(bundle, "user_action_browse"));
            }
        });
    }
}
