/*
 * Shows a paged list of system or school messages, chosen by the type intent extra, and keeps read
 * marks in step through the EventBus. initData registers for events, picks the endpoint, builds
 * the list and starts the first refresh. Swipe-to-refresh reloads from page 1, and reaching the
 * end of the list loads the next page after one second. refreshData sends the page, plus a student
 * id and a fixed n for school messages, then replaces or extends the shared list. readXuexiaoTz
 * reports a school message as read and, once the server confirms, posts a MsgRead event that
 * onEventMainThread uses to flag the matching item.
 */
package com.melvozo.student.logic.activity.web;

import android.content.Context;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.NoticeAdapter;
import com.melvozo.student.logic.even.MsgRead;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Notice;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.emptyLayout)
    View emptyLayout;
    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout sr_refresh;
    @Bind(R.id.listview)
    AutoLoadListView listview;
    NoticeAdapter adpter;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;

    private String title;
    /**
     * 1 selects system messages and 2 school messages; a missing extra defaults to 1.
     */
    private int type;

    boolean isUpRefresh = true;
    int page = 1;
    List<Notice> list = new ArrayList<>();
    private String apiUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initData() {
        // Registration comes first so MsgRead events from readXuexiaoTz reach this screen;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type", 1);
        // type 1: system messages, type 2: school messages
        switch (type){
            case 1:
                apiUrl = ApiUrls.SYSTEM_MESSAGE_LIST;
                break;
            case 2:
                apiUrl = ApiUrls.SCHOOL_MESSAGE_LIST;
                break;
        }
        initView();
        sr_refresh.autoRefresh();
    }

    private void initView() {
        sr_refresh.setOnRefreshListener(this);
        // Any type other than 1 gets the school message title.
        title = type == 1 ? getString(R.string.title_xitong_msg) : getString(R.string.title_xuexiao_msg);
        headbar_title.setText(title);
        // The adapter shares list, so later changes to it show up after notifyDataSetChanged.
        adpter = new NoticeAdapter(context, list, type);
        listview.setAdapter(adpter);
        listview.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Clearing the flag makes the delayed request append its results instead of
                // replacing list.
                isUpRefresh = false;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 1000);
            }

            @Override
            public void onFooterClick() {
            }
        });
    }

    @OnClick({R.id.headbar_left_btn_container})
    public void modeSwitch(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                onFinish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        isUpRefresh = true;
        refreshData();
    }

    public void refreshData() {
        User user = UserManager.getUser();
        if (isUpRefresh) {
            page = 1;
        }
        // Mode and page are copied before the request so the callback works from the values it was
        // sent with, even if a later refresh changes the fields first.
        final boolean upRefresh = isUpRefresh;
        final int requestPage = page;
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        // School messages need the student id, which is sent empty when no user is logged in.
        if(type==2){
            params.put("student_id", user == null ? "" : user.getId() + "");
            params.put("n", "1");
        }
        Logger.log(apiUrl + "?" + JsonUtils.toJson(params));
        HttpClient.request(apiUrl, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                sr_refresh.setRefreshing(false);
                showEmptyView(R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String json) {
                sr_refresh.setRefreshing(false);
                Logger.log(json.toString());
                ApiModel apiModel = JsonUtils.fromJson(json.toString(), ApiModel.class);
                // A CODE of 0 shows the server message and leaves list, page and the footer
                // unchanged.
                if (apiModel.getCODE() == 0) {
                    QToast.toast(context, apiModel.getMsg());
                    return;
                }

                total = apiModel.getTotal();
                List<Notice> tList = JsonUtils.fromJsonList(apiModel.getData().toString(), Notice.class);
                if (upRefresh) {
                    list.clear();
                }
                // Computed from the page that was sent, not by incrementing: after the response to
                // page 3, page becomes 4 whatever it held in the meantime.
                page = requestPage + 1;
                // An empty page marks the end of the data; otherwise the footer goes back to idle
                // so more can load.
                if (JsonUtils.isEmpty(tList)) {
                    listview.setState(LoadingFooter.State.TheEnd);
                } else {
                    listview.setState(LoadingFooter.State.Idle);
                    list.addAll(tList);
                }
                adpter.notifyDataSetChanged();
                showEmptyView(R.string.now_have_no_record);
            }
        },params);
    }

    /**
     * Shows the empty layout with msgId when list is empty; otherwise it hides the layout and
     * marks the end once list.size() reaches total, for example 15 of 15.
     */
    public void showEmptyView(int msgId) {
        if (JsonUtils.isEmpty(list)) {
            emptyLayout.setVisibility(View.VISIBLE);
            listview.setState(LoadingFooter.State.TheEndEmpty);
            ((TextView) emptyLayout.findViewById(R.id.tv_tip)).setText(msgId);
        } else {
            emptyLayout.setVisibility(View.GONE);
            if (list.size() >= total) {
                listview.setState(LoadingFooter.State.TheEnd);
            }
        }
    }
    /**
     * Nothing changes locally until the server confirms; failures are only logged, so the item
     * stays unread.
     */
    public void readXuexiaoTz(final int id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        Logger.log(JsonUtils.toJson(params));
        HttpClient.request(ApiUrls.SCHOOL_MESSAGE_READ, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                Logger.log(call.toString());
            }

            @Override
            public void onResponse(String json) {
                Logger.log(json.toString());
                ApiModel apiModel = JsonUtils.fromJson(json.toString(), ApiModel.class);
                if (apiModel.getCODE() == 0) {
                    return;
                }
                // Type 2 marks this as a school message, the only kind onEventMainThread acts on.
                EventBus.getDefault().post(new MsgRead(id, 2));
            }
        },params);
    }
    /**
     * The EventBus delivers MsgRead here on the main thread, where the adapter can be updated.
     * Every item with the matching id is marked read, not just the first.
     */
    public void onEventMainThread(MsgRead msgRead) {

        if (msgRead.getType() == 2) {
            int id = msgRead.getId();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (id == list.get(i).getId()) {
                       list.get(i).setIs_read(1);
                        adpter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Copies every extra from the given intent; a null intent starts the screen with type 1.
     */
    public static void start(Context context, Intent intent) {
        Intent newIntent = new Intent(context, NoticeActivity.class);
        if (intent != null){
            newIntent.putExtras(intent);
        }
        context.startActivity(newIntent);
    }
}
