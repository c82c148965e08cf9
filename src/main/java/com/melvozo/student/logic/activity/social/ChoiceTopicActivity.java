/*
 * Lists topics (Club records) loaded page by page from the server's "topic" endpoint, lets the
 * user filter them by name, and hands the tapped topic back to the caller through setResult.
 * initData builds the list and then loads page one with an empty keyword. Pull-to-refresh, the
 * search button and load-more all call getClub, and pageIndex carries the page number between
 * those calls. A refresh resets to page 1 and replaces the rows, load-more asks for the next page
 * and appends, and a failed load-more steps the page back so that page is asked for again.
 */
package com.melvozo.student.logic.activity.social;

import android.app.Activity;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.constant.ApiConstants;
import com.melvozo.student.common.help.SpanHelper;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Club;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.RequestHelper;
import com.melvozo.student.tools.util.http.HttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微社区 - 添加话题
 */
public class ChoiceTopicActivity extends BaseActivity {
    /**
     * The ViewBinder fills these fields after inflation, so they must not be private, and they
     * stay null before bind and after unbind.
     */
    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Page most recently requested: 1 at start and after any refresh, raised before each load-more
     * request and lowered again when that request fails.
     */
    private int pageIndex = 1;
    /**
     * 列表Adapter
     */
    BaseQuickAdapter<Club, BaseViewHolder> adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_topic;
    }

    @Override
    public void initData() {
        headbarTitle.setText("#添加话题");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each row shows one Club; tapping a row ends the screen with that Club as the result.
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<Club, BaseViewHolder>(R.layout.activity_soical_search_item1) {
            @Override
            protected void convert(BaseViewHolder holder, final Club club, int position) {
                // Whether the hot marker shows depends on is_hot being 1.
                holder.setGone(R.id.is_hot, club.getIs_hot() == 1);
                ImageLoader.display(club.getPicRealPath(), (RoundedImageView) holder.getView(R.id.image));
                holder.setText(R.id.name, club.getName());
                String hbbNum = String.valueOf(club.getHbb_num());
                // The colored range runs from 0 to the number of digits, so for 12 it is 0 to 2
                // and covers only the count ahead of the text.
                holder.setText(R.id.hbb_num, SpanHelper.colorText(ChoiceTopicActivity.this.context, R.color.orange_new, hbbNum + "篇黑板报", 0, hbbNum.length()));
                String userNum = String.valueOf(club.getUser_num());
                holder.setText(R.id.user_num, SpanHelper.colorText(ChoiceTopicActivity.this.context, R.color.orange_new, userNum + "人参与", 0, userNum.length()));
                // 点击选中并返回
                holder.getConvertView().setOnClickListener(new ItemClickListener<Club>(club) {
                    @Override
                    public void onClick(View view, Club club) {
                        // 返回值，微社区参数
                        Intent intent = new Intent();
                        // The result carries the tapped Club under the key "Club", and RESULT_OK
                        // tells the caller that a choice was made.
                        intent.putExtra("Club", club);
                        // 返回结果
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
        // 上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is filtered by whatever trimmed text is in the search box at that
                // moment.
                getClub(false, etSearch.getText().toString().trim());
            }
        });
        // 设置下拉刷新监听事件
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh uses the current text too, so an empty box reloads the unfiltered
                // list.
                getClub(true, etSearch.getText().toString().trim());
            }
        });
        // 获取微社区列表数据
        getClub(true, "");
    }

    /**
     * 获取微社区列表数据
     *
     * @param refresh
     * @param keyword
     */
    final void getClub(final boolean refresh, String keyword) {
        // The page number changes before the request is sent, so the request always carries the
        // new value.
        if (refresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        RequestHelper.prepare();
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(pageIndex));
        // An empty keyword is sent as is on the first load and on a refresh with an empty box.
        params.put("name", keyword);
        HttpUtils.request(ApiConstants.BASE_URL + "topic", params, new HttpUtils.Callback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // The refresh spinner is stopped on both failure and success, whichever kind of
                // load started the request.
                refreshLayout.setRefreshing(false);
                // Only load-more rolls the page back. For example, if page 3 fails, pageIndex
                // returns to 2 and the next load-more asks for 3 again. A failed refresh keeps the
                // old rows and stays on page 1.
                if (!refresh) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String result) {
                refreshLayout.setRefreshing(false);
                final ApiModel model = JsonUtils.parseObject(result, ApiModel.class);
                // Only CODE 1 counts as success; any other code takes the error branch and shows
                // the server's message.
                if (model.getCODE() == 1) {
                    List<Club> list = JsonUtils.parseList(model.getData(), Club.class);
                    if (refresh) {
                        // Clearing only on refresh makes a new search or pull replace the rows,
                        // while load-more appends to them.
                        adapter.clear();
                    }
                    adapter.addData(list);
                    // Compares all rows loaded so far with the server's total. For example, with a
                    // total of 25, after 10, 20 and then 25 rows the third check is true and
                    // loadMoreEnd stops further load requests.
                    if (adapter.getData().size() >= model.getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    if (!refresh) {
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                    // The message shows for a failed refresh as well, though there the rows and
                    // page are left unchanged.
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    /**
     * Receives clicks from the binder's debounced listeners for both ids and tells them apart by
     * view id.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.search:
                String keyword = etSearch.getText().toString().trim();
                // The search button refuses an empty or whitespace-only keyword, so it never sends
                // an unfiltered reload.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.show("搜索内容不能为空");
                } else {
                    // 获取微社区列表数据
                    getClub(true, keyword);
                }
                break;
        }
    }
}
