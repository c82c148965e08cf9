/*
 * Shows a paged list of clubs that can be filtered by name, drawn from either the user's clubs or
 * all clubs. initData reads the intent extras, builds the adapter, wires load-more and
 * pull-to-refresh, and requests the first page. Every load goes through getClub, which moves
 * pageIndex and then sends the request with a HttpCallback that remembers whether it was a
 * refresh. The callback stops the spinner, replaces or appends rows, and tells the adapter whether
 * more pages remain. pageIndex is shared between getClub and the callback, which rolls it back
 * when a load-more fails.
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
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.SpanHelper;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Club;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicListActivity extends BaseActivity{


    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Page numbers start at 1: reset to 1 on refresh, raised before each load-more request,
     * lowered again when that request fails.
     */
    private int pageIndex = 1;
    private BaseQuickAdapter<Club, BaseViewHolder> adapter = null;
    /**
     * Chooses the endpoint and whether a student_id parameter is sent.
     */
    private boolean isMy = false;
    private String student_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    @Override
    public void initData() {
        // Both extras are optional; without them the list shows all clubs.
        isMy = getIntent().getBooleanExtra("is_my_club", false);
        student_id = getIntent().getStringExtra("student_id");
        headbarTitle.setText("更多话题");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is stored in the field in the same expression, because the load-more
        // listener and HttpCallback use it later.
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<Club, BaseViewHolder>(R.layout.activity_soical_search_item1) {
            @Override
            protected void convert(BaseViewHolder helper, final Club item, int position) {


                //状态
                helper.setGone(R.id.is_hot, item.getIs_hot() == 1);

                helper.getView(R.id.tv_img).setVisibility(View.VISIBLE);
                //图片
                ImageLoader.display(item.getPicRealPath(), (RoundedImageView) helper.getView(R.id.image));
                //圈子名称
                helper.setText(R.id.name, item.getName());

                //圈子话题数，参与数
                String hbb_num = String.valueOf(item.getHbb_num());
                // Only the leading number is coloured: for a count of 12 the text becomes "12"
                // plus the suffix, and the span runs from 0 to 2.
                helper.setText(R.id.hbb_num, SpanHelper.colorSpan(TopicListActivity.this.context,
                        R.color.orange_new, hbb_num + "篇黑板报", 0, hbb_num.length()));

                String user_num = String.valueOf(item.getUser_num());
                helper.setText(R.id.user_num, SpanHelper.colorSpan(TopicListActivity.this.context,
                        R.color.orange_new, user_num + "人参与", 0, user_num.length()));

                //点击事件
                helper.getConvertView().setOnClickListener(new ItemClickListener<Club>(item) {
                    @Override
                    public void onClick(View v, Club club) {
                        Intent intent = new Intent(TopicListActivity.this.context, TopicDetailActivity.class);
                        intent.putExtra("Club", club);
                        startActivity(intent);
                    }
                });
           }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more sends the text that is in the search box at the moment it fires.
                getClub(false, etSearch.getText().toString().trim());
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 with the current search text.
                getClub(true, etSearch.getText().toString().trim());
            }
        });
        // The first load has no name filter.
        getClub(true, "");
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.search:
                String search = etSearch.getText().toString().trim();
                // An empty or whitespace-only query shows a toast and sends no request.
                if (TextUtils.isEmpty(search)) {
                    ToastUtils.show("搜索内容不能为空");
                    return;
                }
                getClub(true, search);
                break;
        }
    }

    final void getClub(boolean refresh, String search) {

        // Example: once page 2 is loaded, load-more sends page=3; if that fails, the callback puts
        // pageIndex back to 2, so the retry asks for 3 again.
        if(refresh){
            this.pageIndex = 1;
        }else{
            this.pageIndex += 1;
        }
        User user = UserManager.getUser();
        Map<String, String> p = new HashMap<>();
        p.put("page", String.valueOf(pageIndex));
        p.put("name", search);
        if (isMy) {
            //我的圈子
            p.put("student_id", TextUtils.isEmpty(student_id) ? String.valueOf(user.getId()) : student_id);
            HttpClient.post(ApiUrls.MY_CLUB_URL + "topic", p, new HttpCallback(refresh));
        } else {
            //全部圈子
            HttpClient.get(ApiUrls.CLUB_URL + "topic", p, new HttpCallback(refresh));
        }
    }

    /**
     * Carries the refresh flag because refresh and load-more responses are merged differently.
     */
    class HttpCallback implements HttpClient.ResponseCallback {
        private boolean refresh = true;

        public HttpCallback(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onFailure(HttpCall httpCall, IOException e) {
            // refreshLayout is null after the view binder's unbind, so a late response must not
            // touch it.
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            // A failed refresh leaves pageIndex at 1 and needs no rollback.
            if (!refresh) {
                pageIndex--;
                adapter.loadMoreFail();
            }
        }

        @Override
        public void onResponse(String result) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            ApiModel api = JsonUtils.fromJson(result, ApiModel.class);
            // Only CODE 1 counts as success; any other code goes to the error branch.
            if (api.getCODE() == 1) {
                List<Club> list = JsonUtils.fromJsonList(api.getData(), Club.class);
                if(refresh){
                    // Clearing before adding makes a refresh replace the list instead of extending
                    // it.
                    adapter.clear();
                }
                adapter.addData(list);
                int loadTotal = adapter.getData().size();
                int total = api.getTotal();
                // Compares the rows shown with the server's total. With a total of 25, 20 loaded
                // rows call loadMoreComplete and allow another page, while 25 call loadMoreEnd and
                // stop further load-more.
                if (loadTotal >= total) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            } else {
                // Uses the same rollback as a network failure, then shows the server's message.
                if (!refresh) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
                ToastUtils.show(api.getMsg());
            }
        }
    }
}
