/*
 * Shows one school section of the combined search list in the item_complex_base layout, with a
 * type label, a nested vertical list and a view-all link shown only when isHasNext is true. bindTo
 * fills a new SearchSchoolAdapter from the model's schoolList and the keyword extra of the outer
 * RecyclerAdapter. Tapping a school opens NewDetailsWebActivity with its h5Url under a fixed
 * title, then posts a browse event on the default EventBus. Clicks on view-all go to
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
import com.melvozo.student.bean.SchoolBean;
import com.melvozo.student.main.search.adapter.SearchSchoolAdapter;
import com.melvozo.student.main.search.bean.SearchSchoolModel;
import com.melvozo.student.web.NewDetailsWebActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc 综合搜索-学校
 */
public class ComplexSchoolViewHolder extends BaseViewHolder<SearchSchoolModel> {
    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.rvComplex)
    RecyclerView rvComplex;
    @BindView(R.id.tvViewAll)
    TextView tvViewAll;

    public ComplexSchoolViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_complex_base);
    }

    @OnClick(R.id.tvViewAll)
    public void onViewClicked(View v) {
        bindOtherListener(v);
    }

    @Override
    public void bindTo(int position, SearchSchoolModel data, RecyclerAdapter adapter) {
        if (data.isHasNext) {
            tvViewAll.setVisibility(View.VISIBLE);
        } else {
            tvViewAll.setVisibility(View.GONE);
        }
        tvTypeName.setText(data.typeName);

        // The cast requires the outer adapter to store a String, or nothing, under keyword.
        String keyword = (String) adapter.getExtra("keyword");

        // Rebuilding the adapter on each bind ties a recycled holder to this model's schools only.
        rvComplex.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter searchSchoolAdapter = new SearchSchoolAdapter(mContext, data.schoolList, keyword);
        rvComplex.setAdapter(searchSchoolAdapter);
        searchSchoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                Object obj = adapter.getItem(position);
                // An item that is not a SchoolBean makes the tap do nothing: no page opens and no
                // event is posted.
                if (obj instanceof SchoolBean) {
                    SchoolBean bean = (SchoolBean) obj;
                    bundle.putString("url", bean.h5Url);
                    bundle.putString("title", "学校详情");
                    startActivity(NewDetailsWebActivity.class, bundle);
                    // The same bundle then carries browse type 3 and the school id, put through
                    // Integer.valueOf for putInt, to the user_action_browse event.
                    bundle.putInt("browseType", 3);
                    bundle.putInt("browseId", Integer.valueOf(bean.schoolId));
                    EventBus.getDefault().post(new MessageEvent(bundle, "user_action_browse"));
                }
            }
        });
    }
}
