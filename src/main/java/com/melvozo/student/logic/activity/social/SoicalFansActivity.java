/*
 * Shows a paged, pull-to-refresh list of the students who follow a given student. Each row has an
 * avatar, a name, highlighted post and fan counts, and a follow toggle. initData works out whose
 * fans to show, builds the adapter, and wires the refresh and load-more listeners, then loads the
 * first page. myAttention is the one loader behind all three triggers, and pageIndex is the state
 * they share. The row toggle sends a follow or unfollow request and changes the row only after the
 * server answers with CODE 1.
 */
package com.melvozo.student.logic.activity.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.AttentionHelper;
import com.melvozo.student.common.help.SpanHelper;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Attention;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：我的粉丝
 */

public class SoicalFansActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Assigned in initData before the first myAttention call, which is the order the request
     * callbacks depend on.
     */
    BaseQuickAdapter<Attention, BaseViewHolder> adapter = null;
    /**
     * Page number of the latest request. A refresh resets it to 1, a load-more increments it, and
     * a failed load-more decrements it so the same page is asked for again.
     */
    private int pageIndex = 1;
    private String student_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_soical_fans;
    }

    @Override
    public void initData() {
        headbarTitle.setText("我的粉丝");
        student_id = getIntent().getStringExtra("student_id");
        User user = UserManager.getUser();
        // A missing or empty student_id extra falls back to the logged-in user's id, so the screen
        // defaults to that user's own fans.
        if (TextUtils.isEmpty(student_id) || String.valueOf(user.getId()).equals(student_id)) {
            student_id = String.valueOf(user.getId());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseQuickAdapter<Attention, BaseViewHolder>(R.layout.activity_soical_follow_item) {
            @Override
            protected void convert(BaseViewHolder holder, final Attention data, int position) {
                RoundedImageView img = holder.getView(R.id.image);
                ImageLoader.display(data.getPicRealPath(), img);
                holder.setText(R.id.name, data.getNick_name());

                String hbb = String.valueOf(data.getArticle_nums());
                // Only the digits are highlighted. A count of 12 gives "12篇黑板报" with characters 0
                // to 2 ("12") drawn in orange_new.
                holder.setText(R.id.hbb_num, SpanHelper.highlight(context, R.color.orange_new, hbb + "篇黑板报", 0, hbb.length()));
                String user = String.valueOf(data.getFriend_nums());
                holder.setText(R.id.user_num, SpanHelper.highlight(context, R.color.orange_new, user + "个粉丝", 0, user.length()));

                // An attStatus of exactly 1 counts as followed, and any other value shows the
                // unfollowed state.
                holder.setChecked(R.id.follow, data.getAttStatus() == 1);
                holder.setText(R.id.follow, followHint(data.getAttStatus() == 1));
                holder.setOnClickListener(R.id.follow, new ItemClickListener<Attention>(data) {
                    @Override
                    public void onClick(View v, Attention data) {
                        final CheckedTextView tv = (CheckedTextView) v;
                        // The view's current checked state, not the model, decides whether this
                        // click unfollows or follows.
                        if (tv.isChecked()) {//取消关注
                            AttentionHelper.unfollow(context, data.getStudent_id() + "", new HttpClient.ResponseCallback() {
                                @Override
                                public void onFailure(HttpCall call, IOException e) {
                                }

                                @Override
                                public void onResponse(String response) {
                                    ApiModel apiModel = JsonUtils.parse(response, ApiModel.class);
                                    // Only CODE 1 changes anything. Any other code leaves the row
                                    // as it was and shows the server message.
                                    if (apiModel.getCODE() == 1) {
                                        ToastUtils.show("取消关注");
                                        // The model is updated as well as the view, so convert
                                        // shows the new state when the row is bound again after
                                        // scrolling.
                                        data.setAttStatus(0);
                                        tv.setChecked(false);
                                        tv.setText(followHint(false));
                                    } else ToastUtils.show(apiModel.getMsg());
                                }
                            });
                        } else {//关注
                            AttentionHelper.follow(context, data.getStudent_id() + "", new HttpClient.ResponseCallback() {
                                @Override
                                public void onFailure(HttpCall call, IOException e) {
                                }

                                @Override
                                public void onResponse(String response) {
                                    ApiModel apiModel = JsonUtils.parse(response, ApiModel.class);
                                    if (apiModel.getCODE() == 1) {
                                        ToastUtils.show("关注成功");
                                        data.setAttStatus(1);
                                        tv.setChecked(true);
                                        tv.setText(followHint(true));
                                    } else ToastUtils.show(apiModel.getMsg());
                                }
                            });
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Reaching the end of the list asks myAttention for the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                myAttention(false);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down reloads from page 1 and replaces the list.
                myAttention(true);
            }
        });
        // The first load is treated as a refresh, so the request sends page 1.
        myAttention(true);
    }

    /**
     * Closes the screen when the header's left container is tapped. The generated binder wires
     * this click.
     */
    @OnClick({R.id.headbar_left_btn_container})
    public void onViewClicked() {
        finish();
    }


    /**
     * refresh selects the page: true resets to 1, false moves to the next page before the request.
     * For example, with pages 1 and 2 loaded, a load-more sends page 3, and if that fails
     * pageIndex drops back to 2.
     */
    final void myAttention(final boolean refresh) {
        if (refresh)
            pageIndex = 1;
        else pageIndex++;
        Map<String, String> map = new HashMap<>();
        map.put("student_id", student_id);
        map.put("page", String.valueOf(pageIndex));
        HttpClient.request(ApiUrls.FANS_LIST, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // The refresh spinner is stopped on every outcome, including load-more requests
                // that never started it.
                refreshLayout.setRefreshing(false);
                // A failed refresh leaves the current list and pageIndex (already 1) as they are.
                if (!refresh) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response) {
                refreshLayout.setRefreshing(false);
                ApiModel apiModel = JsonUtils.parse(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    List<Attention> list = JsonUtils.parseList(apiModel.getData(), Attention.class);
                    // Clearing before adding makes a refresh replace the list instead of appending
                    // page 1 again.
                    if (refresh)
                        adapter.clear();
                    adapter.addData(list);
                    // Compares the rows loaded so far with the server's total. With a total of 25,
                    // reaching 25 rows calls loadMoreEnd and stops further load-more requests,
                    // while 20 rows calls loadMoreComplete and allows another one.
                    if (adapter.getData().size() >= apiModel.getTotal())
                        adapter.loadMoreEnd();
                    else adapter.loadMoreComplete();
                } else {
                    // A non-success code is handled like a network failure for load-more, with the
                    // server message shown as well.
                    if (!refresh) {
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    /**
     * Gives the button label for a follow state. Both convert and the toggle callbacks use it, so
     * the text always matches the checked state.
     */
    public static String followHint(boolean follow){
        return follow? "已关注": "关注Ta";
    }
}
