/*
 * Binds one group of specialty search results. It shows the group name and shows the view-all link
 * only when isHasNext is true. It fills a nested vertical list with the group's majorList, passing
 * along the search keyword that the owning adapter keeps in its extras. Tapping a nested specialty
 * opens a web detail page with that item's h5Url, then posts a browse event on the EventBus. A tap
 * on view-all reaches onViewClicked through the listener that the matching binding class attaches,
 * and from there goes to the base holder's bindOtherListener.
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
import com.melvozo.student.main.search.adapter.SearchSpecialtyAdapter;
import com.melvozo.student.main.search.bean.SearchSpecialtyModel;
import com.melvozo.student.main.search.bean.SpecialtyBean;
import com.melvozo.student.web.NewDetailsWebActivity;

import org.greenrobot.eventbus.EventBus;

public class ComplexSpecialtyViewHolder extends BaseViewHolder<SearchSpecialtyModel> {

    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.tvViewAll)
    TextView tvViewAll;
    @BindView(R.id.rvComplex)
    RecyclerView rvComplex;

    public ComplexSpecialtyViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_complex_base);
    }

    @Override
    public void bindTo(int position, final SearchSpecialtyModel value, final RecyclerAdapter adapter) {
        // The keyword is read again on every bind, so each nested adapter highlights against the
        // adapter's current search term rather than one captured earlier.
        String keyword =(String) adapter.getExtra("keyword");
        if (value.isHasNext) {
            tvViewAll.setVisibility(View.VISIBLE);
        } else {
            tvViewAll.setVisibility(View.GONE);
        }
        tvTypeName.setText(value.typeName);
        // A new layout manager and adapter are built on every bind, so a recycled holder never
        // shows the previous group's majors.
        rvComplex.setLayoutManager(new LinearLayoutManager(mContext));
        SearchSpecialtyAdapter searchSpecialtyAdapter = new SearchSpecialtyAdapter(mContext, value.majorList,keyword);
        rvComplex.setAdapter(searchSpecialtyAdapter);

        searchSpecialtyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                Object item = adapter.getItem(position);
                // The item is checked with instanceof, so a click on anything other than a
                // SpecialtyBean opens nothing and posts no event.
                if (item instanceof SpecialtyBean) {
                    SpecialtyBean bean = (SpecialtyBean) item;
                    bundle.putString("url", bean.h5Url);
                    bundle.putString("title", "专业详情");
                    startActivity(NewDetailsWebActivity.class, bundle);
                    // The event reuses the same bundle, so it carries url and title along with
                    // browseType 4 and browseId.
                    bundle.putInt("browseType", 4);
                    // majorId must parse as a decimal int; Integer.valueOf throws
                    // NumberFormatException otherwise, and then no event is posted.
                    bundle.putInt("browseId", Integer.valueOf(bean.majorId));
                    EventBus.getDefault().post(new MessageEvent(bundle, "user_action_browse"));
                }
            }
        });
    }

    @OnClick(R.id.tvViewAll)
    public void onViewClicked(View view) {
        bindOtherListener(view);
    }
}
