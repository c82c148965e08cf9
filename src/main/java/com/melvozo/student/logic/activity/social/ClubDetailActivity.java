/*
 * Shows one club's details in a list header above a paged list of its posts, with pull-to-refresh
 * and load-more. The club arrives either as a parcelable extra or, when that extra is absent, is
 * fetched by its id; `setClubInfo` then fills the header, checks membership and loads page one.
 * The header's checkable toggle mirrors membership. When checked, tapping it asks to leave and the
 * edit row opens the writer; otherwise both paths join first. Tapping the toggle sets `is_toggle`,
 * which makes `finish` post a `ClubEvent` on the event bus.
 */
package com.melvozo.student.logic.activity.social;

import android.app.Activity;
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
import com.github.library.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.HelperHeadHolder;
import com.melvozo.student.common.help.SpanHelper;
import com.melvozo.student.common.ui.dialog.DialogConfirm;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.adapter.HBBAdapter;
import com.melvozo.student.logic.even.ClubEvent;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Club;
import com.melvozo.student.logic.model.HBBInfo;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubDetailActivity extends BaseActivity {

    /**
     * Request code for the writer screen; only a result with this code and `RESULT_OK` reloads the
     * list.
     */
    private static final int REQUEST_SEND_SOICAL = 1001;
    /**
     * Stays null until the intent extra or the detail fetch supplies it; `getHBB` and the edit-row
     * click do nothing useful while it is null.
     */
    Club club = null;
    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Holds the posts; the membership header is added as its header view, so it sits above every
     * post.
     */
    BaseQuickAdapter<HBBInfo, BaseViewHolder> adapter = null;
    HelperHeadHolder.Soical headholder = null;
    DialogConfirm dialogConfirm = null;
    /**
     * Captured once in `initData`, so join, exit and membership checks use this snapshot, while
     * `getHBB` reads the current user anew on each call.
     */
    private User user = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_club_detail;
    }

    @Override
    public void initData() {
        headbarTitle.setText("圈子详情");
        // A passed club skips the network fetch in the branch below.
        club = getIntent().getParcelableExtra("Club");
        user = UserManager.getCurrentUser();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new HBBAdapter(context));
        headholder = new HelperHeadHolder.Soical(context);
        // The header is added before any data, so it scrolls with the list and survives `clear` on
        // refresh.
        adapter.addHeaderView(headholder.getRootView());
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

        // Without a parcelled club, only the `club_id` extra identifies it, and `setClubInfo` runs
        // later from the fetch callback.
        if (club == null) {
            getClubDetail(getIntent().getStringExtra("club_id"));
        } else {
            setClubInfo();
        }
    }

    final void setClubInfo() {
        // Reached when the fetched data parsed to no club; the screen closes instead of showing an
        // empty header.
        if (club == null) {
            finish();
            return;
        }
        //头部详情信息
        headholder.getSoicalName().setText(club.getName());
        String hbb_num_T = String.valueOf(club.getHbb_num());
        // The count is coloured by its own length. For example, 12 becomes "12篇黑板报", and
        // characters 0 to 2, the "12", turn orange.
        headholder.getHbbNumView().setText(SpanHelper.colorText(context,R.color.orange_new, hbb_num_T + "篇黑板报", 0, hbb_num_T.length()));
        String user_num_T = String.valueOf(club.getUser_num());
        headholder.getUserNumView().setText(SpanHelper.colorText(context,R.color.orange_new, user_num_T + "人加入", 0, user_num_T.length()));
        ImageLoader.display(club.getPicRealPath(), headholder.getSoicalImg());
        headholder.getSoicalIntroduction().setText(club.getSummary());
        // The hot marker shows only when `is_hot` equals 1; any other value hides it.
        headholder.getScicalHot().setVisibility(club.getIs_hot() == 1 ? View.VISIBLE : View.GONE);
        headholder.getEditTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before branching, so even opening the leave dialog and then cancelling
                // counts as a toggle for `finish`.
                is_toggle = true;
                // Checked means already joined, so leaving needs confirmation. The dialog is built
                // once and reused, and its confirm listener is replaced on each tap.
                if (headholder.getEditTextView().isChecked()) {
                    if (dialogConfirm == null) {
                        dialogConfirm = new DialogConfirm(context);
                    }
                    dialogConfirm.show();
                    dialogConfirm.setCancel("不退了");
                    dialogConfirm.setConfirm("退出吧");
                    dialogConfirm.setHint("确定要退出这个圈子吗？\n以后您将不会再收到这个圈子的更新推送消息。");
                    dialogConfirm.setConfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogConfirm.dismiss();
                            exitClub();
                        }
                    });
                } else {
                    joinClub();
                }
            }
        });
        // Both calls rely on `club` being non-null, which the guard above ensures.
        checkJoin();
        getHBB(true);
    }

    private void getClubDetail(String club_id) {
        Map<String, String> params = new HashMap<>();
        params.put("social_id", club_id);
        // On network failure only a toast appears; `club` stays null and the header stays empty.
        HttpClient.get(ApiUrls.CLUB_DETAIL_BASE + "club", params,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {
                        ToastUtils.show("网络请求失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                        // Any code other than 1 is silently ignored, leaving the screen without
                        // club details.
                        if (apiModel.getCODE() == 1) {
                            club = JsonUtils.parseObject(apiModel.getData(), Club.class);
                            setClubInfo();
                        }
                    }
                });
    }

    /**
     * The page most recently requested, starting at 1; failed load-more requests roll it back.
     */
    private int pageIndex = 1;

    /**
     * Expects a loaded club; the student id is sent only when a user is logged in. A refresh resets
     * to page 1; load-more advances first, e.g. from 3 to 4, before requesting.
     */
    final void getHBB(final boolean refresh) {
        // Before the club loads, the spinner a swipe may have started is stopped and nothing is
        // requested.
        if (club == null) {
            refreshLayout.setRefreshing(false);
            return;
        }
        if (refresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        Map<String, String> params = new HashMap<>();
        // This local shadows the field, so a login made after the screen opened is still sent
        // here.
        User user = UserManager.getCurrentUser();
        params.put("type", "5");
        params.put("club_id", String.valueOf(club.getId()));
        if (user != null) {
            params.put("student_id", String.valueOf(user.getId()));
        }
        params.put("page", String.valueOf(pageIndex));
        HttpClient.post(ApiUrls.HBB_LIST, params,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {
                        refreshLayout.setRefreshing(false);
                        // Only load-more rolls back. For example, a failed page 4 returns
                        // `pageIndex` to 3, so the next load-more asks for 4 again; a failed
                        // refresh stays at 1 and keeps the old list.
                        if (!refresh) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        refreshLayout.setRefreshing(false);
                        ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                        if (apiModel.getCODE() == 1) {
                            if (refresh) {
                                // Cleared only after a successful response, so a failed refresh
                                // leaves the previous posts visible.
                                adapter.clear();
                            }
                            List<HBBInfo> hbbInfos = JsonUtils.parseArray(apiModel.getData(), HBBInfo.class);
                            adapter.addData(hbbInfos);
                            // Compares the items held against the server total. For example, 25 of
                            // 25 calls `loadMoreEnd` and stops paging, while 20 of 25 allows
                            // another load-more.
                            if (adapter.getData().size() >= apiModel.getTotal()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            if (!refresh) {
                                pageIndex--;
                                adapter.loadMoreFail();
                            }
                            // The server's message is shown for both refresh and load-more
                            // failures.
                            ToastUtils.show(apiModel.getMsg());
                        }
                    }
                });
    }


    /**
     * Guests are sent to login instead. On success the toggle becomes checked and shows the leave
     * label.
     */
    final void joinClub() {
        if (user == null) {
            LoginActivity.start(context, null);
            return;
        }
        Map<String, String> parmas = new HashMap<>();
        parmas.put("club_id", String.valueOf(club.getId()));
        parmas.put("student_id", String.valueOf(user.getId()));
        HttpClient.post(ApiUrls.JOIN_CLUB, parmas,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {
                        ToastUtils.show("加入圈子失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                        if (apiModel.getCODE() == 1) {
                            QToast.toast(context, "加入成功");
                            headholder.getEditTextView().setChecked(true);
                            headholder.getEditTextView().setText(hint(true));
                        } else {
                            ToastUtils.show(apiModel.getMsg());
                        }
                    }
                });
    }

    /**
     * 加入圈子成功 然后去写版报
     */
    private void joinClubSuccessToWrite() {
        // Same request as `joinClub`, but on success it opens the writer with `startActivity`
        // rather than for a result, so returning from it does not refresh the list.
        if (user == null) {
            LoginActivity.start(context, null);
            return;
        }
        Map<String, String> parmas = new HashMap<>();
        parmas.put("club_id", String.valueOf(club.getId()));
        parmas.put("student_id", String.valueOf(user.getId()));
        HttpClient.post(ApiUrls.JOIN_CLUB, parmas,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {
                        ToastUtils.show("加入圈子失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                        if (apiModel.getCODE() == 1) {
                            headholder.getEditTextView().setChecked(true);
                            headholder.getEditTextView().setText(hint(true));
                            Intent intent = new Intent(context, WriteHBBActivity.class);
                            intent.putExtra("Club", club);
                            startActivity(intent);
                        } else {
                            ToastUtils.show(apiModel.getMsg());
                        }
                    }
                });
    }

    /**
     * A network failure is ignored without feedback, and the toggle stays checked.
     */
    final void exitClub() {
        if (user == null) {
            LoginActivity.start(context, null);
            return;
        }
        Map<String, String> parmas = new HashMap<>();
        parmas.put("club_id", String.valueOf(club.getId()));
        parmas.put("student_id", String.valueOf(user.getId()));
        HttpClient.post(ApiUrls.EXIT_CLUB, parmas,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                        if (apiModel.getCODE() == 1) {
                            QToast.toast(context, "退出成功");
                            headholder.getEditTextView().setChecked(false);
                            headholder.getEditTextView().setText(hint(false));
                        } else {
                            ToastUtils.show(apiModel.getMsg());
                        }
                    }
                });
    }

    /**
     * Guests skip the check, so the toggle keeps its default state. This endpoint takes the club
     * under `social_id`, not `club_id`.
     */
    private void checkJoin() {
        if (user == null) {
            return;
        }
        Map<String, String> parmas = new HashMap<>();
        parmas.put("social_id", String.valueOf(club.getId()));
        parmas.put("student_id", String.valueOf(user.getId()));
        HttpClient.post(ApiUrls.CHECK_JOIN_BASE + "1", parmas,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                        // Any code other than 1, including an error response, is shown as not
                        // joined.
                        if (headholder != null && headholder.getEditTextView() != null) {
                            final boolean is = apiModel.getCODE() == 1;
                            headholder.getEditTextView().setChecked(is);
                            headholder.getEditTextView().setText(hint(is));
                        }
                    }
                });
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.soical_edit_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            // Joined users go straight to the writer, whose result triggers a refresh; others are
            // joined first.
            case R.id.soical_edit_ll:
                // Joined users go straight to the writer, whose result triggers a refresh. Others
                // are joined first. Until the club has loaded there is nothing to join or write in.
                if (club == null) {
                    break;
                }
                // The toggle's checked state, set by `checkJoin`, join or exit, is the only
                // membership record here.
                if (headholder.getEditTextView().isChecked()) {
                    Intent intent = new Intent(context, WriteHBBActivity.class);
                    intent.putExtra("Club", club);
                    startActivityForResult(intent, REQUEST_SEND_SOICAL);
                } else {
                    joinClubSuccessToWrite();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as cancelling the writer, leaves the list as it is.
        if (requestCode == REQUEST_SEND_SOICAL && resultCode == Activity.RESULT_OK) {
            getHBB(true);
        }
    }

    /**
     * The label names the action now available: "退出圈子" (leave) when joined, "+ 加入" (join) when
     * not.
     */
    final String hint(boolean is) {
        return is ? "退出圈子" : "+ 加入";
    }

    /**
     * Records that the membership toggle was tapped during this screen's life; it is read only by
     * `finish`.
     */
    boolean is_toggle = false;

    @Override
    public void finish() {
        // The event is posted whenever the toggle was tapped, whether or not the join or exit
        // request succeeded.
        if (is_toggle) {
            EventBus.getDefault().post(new ClubEvent());
        }
        super.finish();
    }

}
