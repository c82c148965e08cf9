/*
 * Shows a student's personal page: a header with profile, follow counts, a follow button and
 * recent clubs and topics, above a paged list of that student's blackboard posts. initData builds
 * the header and list, decides from the student_id extra whether the page is the signed-in user's
 * own, and then starts the network requests. Each response callback writes straight into the
 * header holder or a list adapter, and these callbacks share student_id, openByMe, pageIndex and
 * the adapters. For that reason openByMe and student_id must be settled before any request is
 * sent. Returning from the fans or follow screens refreshes the profile, while pull-to-refresh and
 * load-more both go through getHBB.
 */
package com.melvozo.student.logic.activity.social;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.melvozo.student.common.help.HelperHeadHolder;
import com.melvozo.student.common.help.SpanHelper;
import com.melvozo.student.common.listener.ClubClickListener;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.HBBAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Club;
import com.melvozo.student.logic.model.HBBInfo;
import com.melvozo.student.logic.model.SoicalUserInfo;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心
 */

public class PersonalCenterActivity extends BaseActivity {

    /**
     * Request code for post detail; on return, a result of 0 reloads the post list.
     */
    private static final int REQUEST_HBB_DETAIL = 1001;//黑板报详情

    /**
     * Request code used when opening the fans and follow screens; any return with it re-fetches
     * the profile.
     */
    private static final int REQUEST_UPDATE_USERINFO = 1002;//更新用户信息

    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.headbar_right_text)
    TextView headbarRightText;
    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Feeds the header's club grid and is refilled by each successful getMyClub response.
     */
    QuickAdapter<Club> clubAdapter = null;

    /**
     * One-based page of posts last requested. getHBB resets it to 1 on refresh, bumps it for
     * load-more and steps it back when a load-more fails, so the next attempt asks for the same
     * page again.
     */
    private int pageIndex = 1;

    /**
     * Id of the student whose page is shown; initData replaces it with the signed-in user's id
     * when the extra is empty or equals that id.
     */
    String student_id = null;
    
    private User user = null;
    /**
     * True when the page belongs to the signed-in user. It picks the "我" or "ta" wording of the
     * header counts, shows the collection button and hides the follow button.
     */
    boolean openByMe = false;
    /**
     * Paged post list; the profile header is attached to it as a header view, so it scrolls with
     * the posts.
     */
    BaseQuickAdapter<HBBInfo, BaseViewHolder> hbbAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    HelperHeadHolder.PersonalCenter headHolder;
    @Override
    public void initData() {
        // A missing extra leaves this null; it is filled in further down once openByMe is known.
        student_id = getIntent().getStringExtra("student_id");
        user = UserManager.getUser();

        headbarTitle.setText("个人主页");

        msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Assigns hbbAdapter inline so the header and load-more setup below can use it.
        recyclerView.setAdapter(hbbAdapter = new HBBAdapter(context));
        //头部
        headHolder = new HelperHeadHolder.PersonalCenter(context);
        hbbAdapter.addHeaderView(headHolder.getRootView());
        // Opened for result so that counts are reloaded on return; the count is clickable only on
        // one's own page.
        headHolder.getFollowNum().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SoicalFollowActivity.class);
                startActivityForResult(intent, REQUEST_UPDATE_USERINFO);
            }
        });
        headHolder.getFansNum().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fans list receives the shown student's id, while the follow list above is
                // opened without one.
                Intent intent = new Intent(context, SoicalFansActivity.class);
                intent.putExtra("student_id",student_id);
                startActivityForResult(intent,REQUEST_UPDATE_USERINFO);
            }
        });
        headHolder.getAllTopic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The all-topics and all-clubs screens are both opened with is_my_club set and
                // filtered to this student.
                Intent intent = new Intent(context, TopicListActivity.class);
                intent.putExtra("is_my_club", true);
                intent.putExtra("student_id", student_id);
                startActivity(intent);
            }
        });
        headHolder.getAllClub().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ClubListActivity.class);
                intent.putExtra("is_my_club", true);
                intent.putExtra("student_id", student_id);
                startActivity(intent);
            }
        });
        headHolder.getFollow().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A checked button means the student is already followed, so a tap unfollows. The
                // button's state and text change only after the server answers CODE 1; a network
                // failure leaves the button as it was.
                if (headHolder.getFollow().isChecked()) {
                    AttentionHelper.unfollow(context, student_id, new HttpClient.ResponseCallback() {
                        @Override
                        public void onFailure(HttpCall call, IOException e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                            if (apiModel.getCODE() == 1) {
                                ToastUtils.show("取消关注");
                                headHolder.getFollow().setChecked(false);
                                headHolder.getFollow().setText(AttentionHelper.getAttentionText(false));
                            } else {
                                ToastUtils.show(apiModel.getMsg());
                            }
                        }
                    });
                } else {
                    AttentionHelper.follow(context, student_id, new HttpClient.ResponseCallback() {
                        @Override
                        public void onFailure(HttpCall call, IOException e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                            if (apiModel.getCODE() == 1) {
                                ToastUtils.show("关注成功");
                                headHolder.getFollow().setChecked(true);
                                headHolder.getFollow().setText(AttentionHelper.getAttentionText(true));
                            } else {
                                ToastUtils.show(apiModel.getMsg());
                            }
                        }
                    });
                }
            }
        });

        // Each grid cell shows a club image and name, and tapping it opens that club's detail with
        // the Club passed as an extra.
        headHolder.getGridView().setAdapter(clubAdapter = new QuickAdapter<Club>(context, R.layout.activity_personal_center_club_item) {
                    @Override
                    protected void convert(QuickViewHolder holder, Club club, int position) {
                        ImageLoader.display(club.getPicRealPath(), (RoundedImageView) holder.getView(R.id.image));
                        holder.setText(R.id.text, club.getName());
                        holder.getConvertView().setOnClickListener(new ItemClickListener<Club>(club) {
                            @Override
                            public void onClick(View v, Club data) {
                                Intent intent = new Intent(context, ClubDetailActivity.class);
                                intent.putExtra("Club", data);
                                startActivity(intent);
                            }
                        });

                    }
                }
        );


        // Example: with no extra, or with an extra of "42" while the signed-in id is 42, openByMe
        // is true; an extra of "7" makes it false.
        openByMe = TextUtils.isEmpty(student_id) || String.valueOf(user.getId()).equals(student_id);
        if (openByMe) {
            // Normalizes an empty extra to the user's own id, because every request below sends
            // student_id.
            student_id = String.valueOf(user.getId());
            headHolder.getFollow().setVisibility(View.GONE);
            headbarRightText.setText("我的收藏");
            headbarRightText.setVisibility(View.VISIBLE);

            headHolder.getFansNum().setClickable(true);
            headHolder.getFollowNum().setClickable(true);
        } else {
            // On someone else's page the fan and follow counts are display-only.
            headHolder.getFansNum().setClickable(false);
            headHolder.getFollowNum().setClickable(false);
        }
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHBB(true);
            }
        });
        hbbAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getHBB(false);
            }
        });
        // Starts every load at once. Only getMyTopic ends the loading view, and getHBB(true)
        // requests the profile a second time because a refresh always does so.
        getUserInfo();
        msv.showLoading(true);
        getMyClub();
        getMyTopic();
        getHBB(true);
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_text})
    public void onViewClicked(View view) {
        // The left header button closes the page; the right text, visible only on one's own page,
        // opens the collection screen.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_text:
                startActivity(SoicalCollectionActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the fans or follow screens re-fetches the profile, so counts and follow
        // state reflect changes made there.
        if (requestCode == REQUEST_UPDATE_USERINFO) {
            getUserInfo();
        }else if(requestCode == REQUEST_HBB_DETAIL){
            // Result code 0, which is the value of RESULT_CANCELED, is treated as a request to
            // reload posts from page 1.
            if (resultCode == 0){//需要刷新
                getHBB(true);
            }
        }

    }



    //获取用户信息
    private void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("student_id", student_id);
        params.put("friend_id", String.valueOf(user.getId()));
        HttpClient.request(ApiUrls.USER_INFO_URL, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    SoicalUserInfo si = JsonUtils.parseObject(apiModel.getData(), SoicalUserInfo.class);
                    // A body that does not parse into user info leaves the header unchanged.
                    if (si == null) {
                        return;
                    }
                    ImageLoader.display(si.getPicRealPath(), headHolder.getImage());
                    headHolder.getNickname().setText(si.getNick_name());
                    // Builds a line of province, " · ", grade and then a sex label, where sex 1
                    // gives "汉子" and any other value gives "妹子".
                    headHolder.getAddress().setText(new StringBuilder().append(si.getProvince_name())
                            .append(" · ")
                            .append(si.getGrade())
                            .append(si.getSex() == 1 ? "汉子" : "妹子")
                            .toString());

                    String s = String.valueOf(si.getFriend_nums());
                    // Only the digits are coloured: for 12 fans the text is "12个粉丝", and
                    // characters 0 to 2 are highlighted.
                    headHolder.getFansNum().setText(SpanHelper.highlight(context, R.color.orange_new, s + "个粉丝", 0, s.length()));
                    s = String.valueOf(si.getAtt_nums());
                    headHolder.getFollowNum().setText(SpanHelper.highlight(context, R.color.orange_new, s + "关注", 0, s.length()));
                    // attStatus 1 marks the student as followed, which the follow button's tap
                    // handler then treats as a request to unfollow.
                    boolean isChecked = si.getAttStatus() == 1;
                    headHolder.getFollow().setChecked(isChecked);
                    headHolder.getFollow().setText(AttentionHelper.getAttentionText(isChecked));
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }



    //获取最近的我的话题
    private void getMyTopic() {
        Map<String, String> params = new HashMap<>();
        params.put("student_id", student_id);
        // Asks for only the first 10 topics; the full list is reached through the all-topics link.
        params.put("page", "1");
        params.put("rows", "10");
        HttpClient.request(ApiUrls.MY_LIST_URL + "topic", new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                msv.showContent();
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    List<Club> clubs = JsonUtils.parseList(apiModel.getData(), Club.class);
                    // An empty result keeps whatever labels are already in the header.
                    if (clubs.size() > 0) {
                        // Removes old labels first so repeated loads do not stack duplicates.
                        headHolder.getTopicLable().removeAllViews();
                        for (int i = 0; i < clubs.size(); i++) {
                            LinearLayout topicItem = (LinearLayout) View.inflate(context, R.layout.fragment_artivle_lable_item, null);
                            TextView textView = (TextView) topicItem.findViewById(R.id.lable_txt);
                            Club club = clubs.get(i);
                            textView.setText(club.getName());
                            textView.setOnClickListener(new ClubClickListener(context, club));
                            headHolder.getTopicLable().addView(topicItem, i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                    }
                    if (openByMe){
                        headHolder.getTopicHint().setText("我最近的话题(" + apiModel.getTotal() + ")");
                    }else {
                        headHolder.getTopicHint().setText("ta最近的话题(" + apiModel.getTotal() + ")");
                    }
                    // The all-topics link shows only when more topics exist than fit here: a total
                    // of 12 shows it, while 10 hides it.
                    headHolder.getAllTopic().setVisibility(apiModel.getTotal() > 10 ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
                // This request is the one that ends the page-wide loading view, whether it gets
                // success, an error code or a network failure.
                msv.showContent();
            }
        }, params);
    }

    //获取我的圈子
    private void getMyClub() {
        Map<String, String> params = new HashMap<>();
        params.put("student_id", student_id);
        params.put("page", "1");
        params.put("rows", "5");
        HttpClient.request(ApiUrls.MY_LIST_URL + "club", new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    clubAdapter.clear();
                    List<Club> clubs = JsonUtils.parseList(apiModel.getData(), Club.class);
                    // Caps the grid at five clubs even if the server returns more.
                    clubAdapter.addAll(clubs.size() > 5 ? clubs.subList(0, 5) : clubs);
                    if (openByMe){
                        headHolder.getClubHint().setText("我最近的圈子(" + apiModel.getTotal() + ")");
                    }else {
                        headHolder.getClubHint().setText("ta最近的圈子(" + apiModel.getTotal() + ")");
                    }
                    // Example: a total of 6 shows the all-clubs link, while 5 hides it.
                    headHolder.getAllClub().setVisibility(apiModel.getTotal() > 5 ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        }, params);
    }

    //获取黑板报
    final void getHBB(final boolean clearData) {
        // A refresh restarts from page 1 and also reloads the profile so header counts stay
        // current; load-more advances one page.
        if (clearData) {
            pageIndex = 1;
            getUserInfo();
        } else {
            pageIndex += 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", "4");
        params.put("student_id", student_id);
        params.put("self_id", String.valueOf(user.getId()));
        params.put("page", String.valueOf(pageIndex));

        HttpClient.request(ApiUrls.HBB_LIST_URL, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // The binder's unbind sets this field to null, so it is checked before use.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                // Only a failed load-more rolls the page back: pageIndex 2 becomes 3 for the
                // request and returns to 2 here.
                if (!clearData) {
                    pageIndex -= 1;
                    hbbAdapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    if (clearData) {
                        // The list is cleared only after a successful refresh, so a failed refresh
                        // keeps the old posts on screen.
                        hbbAdapter.clear();
                    }

                    List<HBBInfo> data = JsonUtils.parseList(apiModel.getData(), HBBInfo.class);
                    hbbAdapter.addData(data);
                    // Stops paging once the loaded count reaches the server total: with 25 in
                    // total, 20 loaded means more remain, and 25 loaded ends loading.
                    if (hbbAdapter.getData().size() >= apiModel.getTotal()) {
                        hbbAdapter.loadMoreEnd();
                    } else {
                        hbbAdapter.loadMoreComplete();
                    }
                    if (openByMe){
                        headHolder.getHbbHint().setText("我的黑板报(" + apiModel.getTotal() + ")");
                    }else {
                        headHolder.getHbbHint().setText("ta的黑板报(" + apiModel.getTotal() + ")");
                    }

                } else {
                    ToastUtils.show(apiModel.getMsg());
                    // Applies the same rollback as a network failure, so a server error during
                    // load-more can be retried for that page.
                    if (!clearData) {
                        pageIndex -= 1;
                        hbbAdapter.loadMoreFail();
                    }
                }

            }
        });
    }
}
