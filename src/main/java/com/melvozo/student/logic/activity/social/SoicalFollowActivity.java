/*
 * Shows a paged list of the users a student follows, with a button on each row to follow or
 * unfollow that user. initData works out whose list to show and builds the row adapter. It hooks
 * pull-to-refresh and load-more to myAttention, then fetches page one. myAttention keeps pageIndex
 * in step with what the adapter holds: a refresh resets to 1 and replaces the rows, and a
 * load-more advances one page and appends. A failed load-more steps the page back so the same page
 * is asked for again, and each follow button changes a row's stored status only after the server
 * answers with CODE 1.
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
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.AttentionHelper;
import com.melvozo.student.common.help.SpanHelper;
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
 *我的关注
 */
public class SoicalFollowActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Created in initData; the myAttention callbacks use it, so initData must run before any
     * fetch.
     */
    BaseQuickAdapter<Attention, BaseViewHolder> adapter = null;

    /**
     * Sent as student_id to MY_ATTENTION; falls back to the signed-in user's id.
     */
    private String student_id;

    /**
     * Page last requested; starts at 1 and is moved before each request is sent.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_soical_follow;
    }

    @Override
    public void initData() {
        headbarTitle.setText("我的关注");
        student_id = getIntent().getStringExtra("student_id");
        User user = UserManager.getUser();
        // An absent or empty extra, or one equal to the current user's id, means the signed-in
        // user's own list, and the value is rewritten to String.valueOf(user.getId()) so the
        // request carries that exact form.
        if (TextUtils.isEmpty(student_id) || String.valueOf(user.getId()).equals(student_id))
            student_id = String.valueOf(user.getId());

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<Attention, BaseViewHolder>(R.layout.activity_soical_follow_item) {

            // Fills one row from an Attention: avatar, nickname, article and follower counts, and
            // a follow toggle whose checked state and label both come from attStatus == 1.
            @Override
            protected void convert(final BaseViewHolder helper, final Attention item, int position) {
                ImageLoader.load(item.getPicRealPath(), (RoundedImageView) helper.getView(R.id.image));
                helper.setText(R.id.name, item.getNick_name());
                String hbb_nums = String.valueOf(item.getArticle_nums());
                // The span range 0..hbb_nums.length() covers only the digits: for 12 it colours
                // characters 0 to 2 of the text and leaves the suffix plain.
                helper.setText(R.id.hbb_num, SpanHelper.colorSpan(context, R.color.orange_new, hbb_nums + "篇黑板报", 0, hbb_nums.length()));
                String user_num = String.valueOf(item.getFriend_nums());
                helper.setText(R.id.user_num, SpanHelper.colorSpan(context, R.color.orange_new, user_num + "个粉丝", 0, user_num.length()));
                // Any attStatus other than 1 shows as not followed.
                helper.setChecked(R.id.follow, item.getAttStatus() == 1);
                helper.setText(R.id.follow, followHint(item.getAttStatus() == 1));

                // The listener receives this row's Attention, whose attStatus is updated in place
                // on success, so a later rebind of the row shows the same state.
                helper.setOnClickListener(R.id.follow, new ItemClickListener<Attention>(item) {
                    @Override
                    public void onClick(final View view, final Attention attention) {
                        final CheckedTextView checkedTextView = (CheckedTextView) view;
                        // The view's current checked state decides the direction: checked means
                        // already followed, so a tap unfollows.
                        if (checkedTextView.isChecked()) {
                            AttentionHelper.unfollow(context, String.valueOf(attention.getStudent_id()), new HttpClient.ResponseCallback() {
                                @Override
                                public void onFailure(HttpCall call, IOException e) {
                                }

                                @Override
                                public void onResponse(String body) {
                                    ApiModel model = com.melvozo.student.tools.helper.JsonUtils.fromJson(body, ApiModel.class);
                                    // The model and the toggle change only after the server
                                    // reports CODE 1; otherwise its message is shown and the
                                    // toggle keeps its old state.
                                    if (model.getCODE() == 1) {
                                        attention.setAttStatus(0);
                                        checkedTextView.setChecked(false);
                                        checkedTextView.setText(followHint(false));
                                    } else {
                                        ToastUtils.show(model.getMsg());
                                    }
                                }
                            });
                        } else {
                            AttentionHelper.follow(context, String.valueOf(attention.getStudent_id()), new HttpClient.ResponseCallback() {
                                @Override
                                public void onFailure(HttpCall call, IOException e) {
                                }

                                @Override
                                public void onResponse(String body) {
                                    ApiModel model = com.melvozo.student.tools.helper.JsonUtils.fromJson(body, ApiModel.class);
                                    if (model.getCODE() == 1) {
                                        // Mirrors the unfollow branch: status 1, checked, and the
                                        // followed label.
                                        attention.setAttStatus(1);
                                        checkedTextView.setChecked(true);
                                        checkedTextView.setText(followHint(true));
                                    } else {
                                        ToastUtils.show(model.getMsg());
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });

        // Load-more appends the next page through myAttention(false).
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                myAttention(false);
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                myAttention(true);
            }
        });

        // Initial fetch; refresh=true also resets pageIndex to 1.
        myAttention(true);
    }

    /**
     * Fetches one page of follows and merges it into the adapter. Example: after pages 1 and 2
     * have loaded, a failed third request moves pageIndex from 3 back to 2, so the next load-more
     * asks for page 3 again.
     */
    final void myAttention(final boolean refresh) {
        if (refresh)
            pageIndex = 1;
        else
            pageIndex++;

        Map<String, String> params = new HashMap<>();
        params.put("student_id", student_id);
        params.put("page", String.valueOf(pageIndex));
        HttpClient.post(ApiUrls.MY_ATTENTION, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // The spinner is stopped on every outcome, whether the call came from
                // pull-to-refresh or load-more.
                refreshLayout.setRefreshing(false);
                // A failed refresh leaves pageIndex at 1 and the old rows in place.
                if (!refresh) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
                ToastUtils.show("网络请求失败");
            }

            @Override
            public void onResponse(String body) {
                refreshLayout.setRefreshing(false);
                ApiModel model = com.melvozo.student.tools.helper.JsonUtils.fromJson(body, ApiModel.class);
                if (model.getCODE() == 1) {
                    List<Attention> users = com.melvozo.student.tools.helper.JsonUtils.fromJsonList(model.getData(), Attention.class);
                    if (refresh) {
                        // Rows are cleared only once new data has arrived, so a failed refresh
                        // keeps the previous list.
                        adapter.clear();
                    }
                    adapter.addData(users);
                    // Paging stops when the rows held reach the server's total. For instance, if
                    // total is 25 and pages hold 10 rows, the third response brings the count to
                    // 25 and calls loadMoreEnd.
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
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    /**
     * Label for the follow toggle, used both when a row is bound and after a follow or unfollow
     * succeeds.
     */
    public static String followHint(boolean followed) {
        return followed ? "已关注" : "+ 关注";
    }

    /**
     * The header's back button closes the screen.
     */
    @OnClick(R.id.headbar_left_btn_container)
    public void onViewClicked() {
        finish();
    }
}
