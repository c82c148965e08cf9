/*
 * Shows a paged, searchable list of clubs, either one student's clubs or the public list, with
 * pull-to-refresh and load-more. initData reads the intent extras, builds the adapter and starts
 * the first load. Refresh, load-more and the search button all go through getClub, which moves
 * pageIndex and posts a request with an HttpCallback. That callback fills or extends the adapter
 * and tells it whether more pages remain, and it ignores any load-more result older than the
 * latest refresh generation.
 */
package com.melvozo.student.logic.activity.social;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.SpanHelper;
import com.melvozo.student.common.listener.ModelClickListener;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Club;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserHelper;
import com.melvozo.student.tools.util.http.HttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubListActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * One-based page of the most recently sent request; a failed load-more moves it back one so
     * the same page is asked for again.
     */
    private int pageIndex = 1;
    /**
     * Advanced by each refresh, so a load-more response sent before it can be recognised.
     */
    private int refreshGeneration = 0;
    private BaseQuickAdapter<Club, BaseViewHolder> adapter = null;
    /**
     * Set from the is_my_club extra; when true, requests use the student endpoint and add a
     * student_id parameter instead of using the public endpoint.
     */
    private boolean isMy = false;
    private String student_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    @Override
    public void initData() {
        isMy = getIntent().getBooleanExtra("is_my_club", false);
        student_id = getIntent().getStringExtra("student_id");
        headbarTitle.setText("更多圈子");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<Club, BaseViewHolder>(R.layout.activity_soical_search_item1) {
            @Override
            protected void convert(BaseViewHolder viewHolder, final Club item, int position) {

                viewHolder.setGone(R.id.is_hot, item.getIs_hot() == 1);
                ImageLoader.load(item.getPicRealPath(), (RoundedImageView) viewHolder.getView(R.id.image));
                viewHolder.setText(R.id.name, item.getName());
                String val = String.valueOf(item.getHbb_num());
                // Only the leading number is coloured: for a count of 12 the range 0 to 2 covers
                // just the two digits before the label.
                viewHolder.setText(R.id.hbb_num, SpanHelper.colorText(context, R.color.orange_new, val + "篇黑板报", 0, val.length()));
                val = String.valueOf(item.getUser_num());
                viewHolder.setText(R.id.user_num, SpanHelper.colorText(context, R.color.orange_new, val + "人参与", 0, val.length()));
                // Tapping a row opens ClubDetailActivity with that club passed as the Club extra.
                viewHolder.getConvertView().setOnClickListener(new ModelClickListener<Club>(item) {
                    @Override
                    public void onClick(View view, Club model) {
                        Intent intent = new Intent(context, ClubDetailActivity.class);
                        intent.putExtra("Club", model);
                        startActivity(intent);
                    }
                });
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more reads the search box at that moment, so the next page is fetched for
                // whatever keyword is currently typed.
                getClub(false, etSearch.getText().toString().trim());
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getClub(true, etSearch.getText().toString().trim());
            }
        });
        getClub(true, "");
    }

    /**
     * 获取圈子列表
     *
     * @param refresh 为 true 时从第一页重新加载
     */
    final void getClub(boolean refresh, String keyword) {
        // The page number is set before the request is sent. The callback carries the refresh
        // flag and the refresh generation, not the page.
        if (refresh) {
            pageIndex = 1;
            // Incrementing here, before the callback is created, gives this request's callback the
            // new generation and marks every load-more still in flight as outdated.
            refreshGeneration++;
        } else {
            pageIndex++;
        }
        User user = UserHelper.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));
        params.put("name", keyword);
        if (isMy) {
            // Falls back to the logged-in user's id when the student_id extra is absent or empty.
            params.put("student_id", TextUtils.isEmpty(student_id) ? String.valueOf(user.getId()) : student_id);
            HttpUtils.post(ApiUrls.STUDENT_API_URL + "club", params, new HttpCallback(refresh));
        } else {
            HttpUtils.postPublic(ApiUrls.SOCIAL_API_URL + "club", params, new HttpCallback(refresh));
        }
    }


    class HttpCallback implements HttpUtils.ResponseCallback {
        private boolean refresh = true;
        private final int generation = refreshGeneration;

        public HttpCallback(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onFailure(HttpCall request, IOException e) {
            // Only load-more callbacks are filtered. Example: page 2 is loading under generation 1
            // when a pull-to-refresh sets pageIndex to 1 and the generation to 2. The late page-2
            // result is then dropped, so it is neither appended to the new list nor allowed to
            // decrement pageIndex to 0.
            if (!refresh && generation != refreshGeneration) {
                return;
            }
            // The field is null once unbind has cleared it.
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            if (!refresh) {
                // Undoing the increment made in getClub means the next load-more asks for the same
                // page again; for example, a failed page 3 leaves pageIndex at 2.
                pageIndex--;
                adapter.loadMoreFail();
            }
            ToastUtils.show("网络连接失败");
        }

        @Override
        public void onResponse(String response) {
            if (!refresh && generation != refreshGeneration) {
                return;
            }
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
            if (apiModel.getCODE() == 1) {
                List<Club> models = JsonUtils.fromJsonList(apiModel.getData(), Club.class);
                if (refresh) {
                    adapter.clear();
                }
                adapter.addData(models);
                // The end is detected by comparing the row count with the server total: with a
                // total of 25, 20 loaded rows keep load-more enabled, while 25 rows end it.
                if (adapter.getData().size() >= apiModel.getTotal()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            } else {
                ToastUtils.show(apiModel.getMsg());
                if (!refresh) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }
        }
    }


    @OnClick({R.id.headbar_left_btn_container, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.search:
                String keyword = etSearch.getText().toString().trim();
                // An empty keyword is rejected here; only the first load, pull-to-refresh or
                // load-more can send an empty name.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.show("搜索内容不能为空");
                    return;
                }
                getClub(true, keyword);
                break;
        }
    }

}
