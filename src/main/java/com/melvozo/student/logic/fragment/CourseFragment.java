/*
 * Lists courses as one page of up to 12 rows from COURSE_LIST, filtered by the "type" and "ids"
 * arguments, showing each title with its price and pay type. Both the first load in initView and a
 * pull-to-refresh call getCourseData(true). Each successful response replaces the adapter's rows,
 * and mList keeps that same list so a tapped position can be turned into a course id. Tapping a
 * row opens CourseNameActivity with that id as "courseId". An empty result hides the refresh
 * layout and makes search_null the list's empty view.
 */
package com.melvozo.student.logic.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.CourseNameActivity;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.CourseItemModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseFragment extends BaseFragment {
    AutoSwipeRefreshLayout refresh;
    ListView listView;
    LinearLayout search_null;
    /**
     * Reset to 1 on every fresh load, so requests here always ask for page 1.
     */
    private int orderPageIndex = 1;
    QuickAdapter<CourseItemModel> mAdapter = null;
    /**
     * Same rows the adapter was last filled with; click positions index into it.
     */
    List<CourseItemModel> mList = null;
    private String type;
    /**
     * Read from the "ids" argument and sent as the "id" request parameter.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initView() {
        refresh = (AutoSwipeRefreshLayout) findView(R.id.refresh);
        listView = (ListView) findView(R.id.listView);
        search_null = (LinearLayout) findView(R.id.search_null);
        type = getArguments().getString("type");
        id = getArguments().getString("ids");
        // Each row shows the price followed by "元/" and the pay type; a price of 300 with pay type
        // X reads "300元/X".
        mAdapter = new QuickAdapter<CourseItemModel>(getActivity(), R.layout.course_listview_item_view) {
            @Override
            protected void convert(QuickViewHolder helper, CourseItemModel item, int position) {
                ((TextView) helper.getView(R.id.title)).setText(item.getTitle());
                ((TextView) helper.getView(R.id.summary)).setText(String.valueOf(item.getPrice())+"元/"+item.getPay_type());
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CourseNameActivity.class);
                // No header is added to this list, so the clicked position matches the index in
                // mList.
                intent.putExtra("courseId", String.valueOf(mList.get(position).getId()));
                startActivity(intent);
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCourseData(true);
            }
        });
        getCourseData(true);
    }

    /**
     * fresh=true sets the page to 1 and fresh=false advances it by one; up to 12 rows are
     * requested.
     */
    final void getCourseData(final boolean fresh) {
        if (fresh) {
            orderPageIndex = 1;
        } else {
            orderPageIndex++;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("type", type);
        maps.put("page", String.valueOf(orderPageIndex));
        maps.put("rows", String.valueOf(12));
        HttpClient.request(ApiUrls.COURSE_LIST, maps, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // A network failure only stops the spinner and shows a toast saying the request
                // failed, please try later; the current rows stay.
                refresh.setRefreshing(false);
                ToastUtils.show("网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(String str) {
                refresh.setRefreshing(false);
                ApiModel apiModel = JsonUtils.parseObject(str.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // Rows are cleared on every success whatever fresh is, so only the newest page
                    // is shown.
                    mAdapter.clear();
                    mList = JsonUtils.parseArray(apiModel.getData().toString(), CourseItemModel.class);
                    mAdapter.addAll(mList);
                    // With no rows, the refresh layout is hidden and search_null becomes the empty
                    // view that ListView shows while the adapter is empty.
                    if (mList.size() == 0) {
                        refresh.setVisibility(View.GONE);
                        listView.setEmptyView(search_null);
                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases any ButterKnife bindings tied to this fragment once its view is gone.
        ButterKnife.unbind(this);
    }

    /**
     * The first argument is stored as "type" and the second as "ids", the reverse of their order
     * in the bundle calls of CasekFragment but with the same keys.
     */
    public static CourseFragment newInstance(String s, String ids) {
        Bundle args = new Bundle();
        args.putString("type", s);
        args.putString("ids", ids);
        CourseFragment fragment = new CourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
