/*
 * Shows one topic: a header with its name, counts, image, summary and hot badge, above a paged
 * list of posts filed under it. The topic arrives either as a Parcelable "Club" extra or, when
 * that is absent, is fetched by its topic_id extra. Both paths end in setTopicInfo, which fills
 * the header and loads page one. getHBB pages the list by refresh or load-more and returns without
 * a request while club is still null. Pull-to-refresh before the topic is known therefore only
 * stops the spinner.
 */
package com.melvozo.student.logic.activity.social;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.HelperHeadHolder;
import com.melvozo.student.common.help.SpanHelper;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.HBBAdapterForTopic;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Club;
import com.melvozo.student.logic.model.HBBInfo;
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
 * 话题详情
 */
public class TopicDetailActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.headbar_right_text)
    TextView headbarRightText;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;


    /**
     * Topic being shown; null until the extra or the detail request supplies it, and every post
     * fetch depends on it.
     */
    Club club = null;
    HBBAdapterForTopic adapter = null;

    /**
     * Header view placed above the list rows; setTopicInfo writes into it.
     */
    private HelperHeadHolder.Topic headHolder = null;
    /**
     * Last requested page of posts, reset to 1 on refresh.
     */
    private int pageIndex = 1;
    private User user = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    public void initData() {
        club = getIntent().getParcelableExtra("Club");
        headbarTitle.setText("话题详情");

        user = UserManager.getUser();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new HBBAdapterForTopic(context));

        headHolder = new HelperHeadHolder.Topic(context);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHBB(true);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getHBB(false);
            }
        });
        // The header is added here, before either branch fills it, so it is in place before any
        // topic data arrives.
        adapter.addHeaderView(headHolder.getRootView());

        // No Parcelable topic means only the id came in, so the details are requested first.
        if (club == null) {
            //获取话题详情
            String topic_id = getIntent().getStringExtra("topic_id");
            getTopicDetail(topic_id);

        } else {
            setTopicInfo();
        }
    }

    /**
     * Fills the header from club and then loads the first page of posts; with no club the screen
     * closes instead.
     */
    final void setTopicInfo() {
        if (club == null)
            finish();
        else {
            headHolder.getSoicalName().setText(club.getName());
            String hbb_nums = String.valueOf(club.getHbb_num());
            // Only the digits are coloured, because the range ends at hbb_nums.length().
            headHolder.getHbbNum().setText(SpanHelper.colorSpan(context, R.color.orange_new, hbb_nums + "篇黑板报", 0, hbb_nums.length()));
            String user_num = String.valueOf(club.getUser_num());
            headHolder.getUserNum().setText(SpanHelper.colorSpan(context, R.color.orange_new, user_num + "人参与", 0, user_num.length()));
            ImageLoader.load(club.getPicRealPath(), headHolder.getSoicalImg());
            headHolder.getSoicalIntroduction().setText(club.getSummary());
            // An is_hot of 1 shows the badge; any other value hides it and frees its space.
            headHolder.getSoicalHot().setVisibility(club.getIs_hot() == 1 ? View.VISIBLE : View.GONE);

            getHBB(true);
        }
    }

    /**
     * Requests the topic by id from SOCIAL_DETAIL with "topic" appended. A network failure shows a
     * toast, and a CODE other than 1 leaves club null and the header empty.
     */
    private void getTopicDetail(String topic_id) {
        Map<String, String> params = new HashMap<>();
        params.put("social_id", topic_id);
        HttpClient.get(ApiUrls.SOCIAL_DETAIL + "topic", params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("网络请求失败");
            }

            @Override
            public void onResponse(String body) {
                ApiModel model = com.melvozo.student.tools.helper.JsonUtils.fromJson(body, ApiModel.class);
                if (model.getCODE() == 1) {
                    club = JsonUtils.fromJson(model.getData(), Club.class);
                    setTopicInfo();
                }
            }
        });
    }

    /**
     * One handler serves three views, told apart by id; the write action passes the current club
     * as the "Topic" extra.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.soical_edit_ll, R.id.headbar_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;

            case R.id.soical_edit_ll:
                Intent answer = new Intent(context, WriteHBBActivity.class);
                answer.putExtra("Topic", club);
                startActivity(answer);
                break;
        }
    }

    /**
     * Loads one page of posts for the topic. With refresh=true it starts at page 1 and replaces
     * the list; otherwise it asks for the next page and appends.
     */
    final void getHBB(final boolean refresh) {
        // Without a topic there is no topic_id to send, so only the spinner is stopped and
        // pageIndex is left unchanged.
        if (club == null) {
            refreshLayout.setRefreshing(false);
            return;
        }
        if (refresh)
            pageIndex = 1;
        else
            pageIndex++;
        Map<String, String> params = new HashMap<>();
        User user = UserManager.getUser();
        params.put("type", "5");
        params.put("topic_id", String.valueOf(club.getId()));
        // student_id is sent only when someone is signed in.
        if (user != null)
            params.put("student_id", String.valueOf(user.getId()));
        params.put("page", String.valueOf(pageIndex));
        HttpClient.post(ApiUrls.HBB_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                refreshLayout.setRefreshing(false);
                // On a network failure, a load-more steps pageIndex back so the same page is
                // retried, and no message is shown.
                if (!refresh) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String body) {
                refreshLayout.setRefreshing(false);
                ApiModel model = com.melvozo.student.tools.helper.JsonUtils.fromJson(body, ApiModel.class);
                if (model.getCODE() == 1) {
                    // Clearing happens only on success, so a failed refresh keeps the old posts.
                    if (refresh) {
                        adapter.clear();
                    }
                    List<HBBInfo> infos = com.melvozo.student.tools.helper.JsonUtils.fromJsonList(model.getData(), HBBInfo.class);
                    adapter.addData(infos);
                    // Paging stops once the posts held reach the server's total.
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
}
