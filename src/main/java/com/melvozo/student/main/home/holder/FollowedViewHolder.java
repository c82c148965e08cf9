/*
 * Shows a horizontal strip of followed items from a FollowedModel, capped at six, and opens a web
 * detail page when one is tapped. bindTo picks the list slice and hands a fresh
 * HomeFollowedAdapter to iniRecycle, which sets the layout manager, the adapter and the item
 * click. A tap starts DetailsWebActivity with the item url and then posts a browse event on the
 * default EventBus. Clicks on the all-followed header go to bindOtherListener.
 */
package com.melvozo.student.main.home.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvozo.common.base.BaseViewHolder;
import com.melvozo.common.base.RecyclerAdapter;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.main.home.adapter.HomeFollowedAdapter;
import com.melvozo.student.main.home.bean.FollowBean;
import com.melvozo.student.main.home.bean.FollowedModel;
import com.melvozo.student.web.DetailsWebActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 正在关注
 */
public class FollowedViewHolder extends BaseViewHolder<FollowedModel> {

    @BindView(R.id.rvFollowed)
    RecyclerView rvFollowed;

    public FollowedViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_home_followed);
    }

    /**
     * Lists longer than six are cut with subList(0, 6), a view over the first six items: nine
     * items show six, while six or fewer show all. A new adapter and layout manager are built on
     * every bind.
     */
    @Override
    public void bindTo(int position, FollowedModel model, RecyclerAdapter adapter) {
        if (model.studyFocusList.size() > 6) {
            HomeFollowedAdapter adapter1 = new HomeFollowedAdapter(mContext, model.studyFocusList.subList(0, 6));
            iniRecycle(adapter1);
        } else {
            HomeFollowedAdapter adapter1 = new HomeFollowedAdapter(mContext, model.studyFocusList);
            iniRecycle(adapter1);
        }

    }

    private void iniRecycle(BaseQuickAdapter<FollowBean, com.chad.library.adapter.base.BaseViewHolder> adapter1) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvFollowed.setLayoutManager(linearLayoutManager);
        rvFollowed.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked adapter's item at position is cast to FollowBean.
                FollowBean followBean = (FollowBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("url", followBean.url);
                startActivity(DetailsWebActivity.class, bundle);
                // After the activity is started, the same bundle gets browseType 5 and the item id
                // and is posted with the tag home_user_action_browse.
                bundle.putInt("browseType", 5);
                bundle.putInt("browseId", followBean.id);
                MessageEvent msg = new MessageEvent(bundle, "home_user_action_browse");
                EventBus.getDefault().post(msg);
            }
        });
    }

    /**
     * Clicks on llAllFollowed are passed to the base holder's bindOtherListener.
     */
    @OnClick(R.id.llAllFollowed)
    public void onViewClicked(View view) {
        bindOtherListener(view);
    }
}
