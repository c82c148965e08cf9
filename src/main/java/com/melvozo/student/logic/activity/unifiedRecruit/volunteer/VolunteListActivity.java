/*
 * Shows the current student's volunteer tables as a paged list with pull-to-refresh, load-more,
 * tap to open and long-press to delete. initData sets up the adapter and listeners, then calls
 * autoRefresh. A refresh resets page to 1, and load-more increments page and calls getVolunteList
 * one second later. getVolunteList remembers which page it asked for, so the reply clears rows for
 * page 1, appends rows otherwise, and calls rollbackPage when a later page fails. A confirmed
 * delete posts to the server, then reloads the list and posts RefreshVolunteCount on the EventBus.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.volunteer;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.ZzzsVolunteerSummaryActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.even.RefreshVolunteCount;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.VolunteStream;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserHelper;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.AdapterHelper;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Description:<br>志愿表列表<br>
 */
public class VolunteListActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headTitleView;//中间文本

    @Bind(R.id.volunte_refresh)
    AutoSwipeRefreshLayout refreshLayout;//下拉刷新布局

    @Bind(R.id.emptyLayout)
    View emptyLayout;//空布局

    @Bind(R.id.volunte_listview)
    AutoLoadListView listView;//列表

    /**
     * Set in initData; both network methods fetch it again if it is still null, then read its id
     * without further checks.
     */
    private User curUser = null;//当前用户

    DialogTwoBtn dialogTwoBtn = null;//删除志愿表使用

    /**
     * update_time is passed to new Date as milliseconds since the epoch, so the row shows that
     * instant's day in the device's default time zone.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//日期格式，更新时间使用

    /**
     * Holds every row loaded so far across pages; its size is compared with the server's total to
     * decide whether more pages remain.
     */
    QuickAdapter<VolunteStream> adapter = null;//适配器

    /**
     * One-based page number sent with each list request: a refresh sets it to 1, load-more
     * increments it before the request, and rollbackPage lowers it again when that request fails.
     */
    int page = 1;//分页加载时的页数

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunte_list;
    }

    @Override
    public void initData() {
        headTitleView.setText("志愿表");

        curUser = UserHelper.getCurrentUser();

        adapter = new QuickAdapter<VolunteStream>(context, R.layout.activity_volunte_list_item) {
            @Override
            protected void convert(AdapterHelper holder, VolunteStream volunteStream, int position) {
                ((TextView) holder.getView(R.id.volunte_item_name)).setText(volunteStream.getTitle());
                ((TextView) holder.getView(R.id.volunte_item_hint)).setText(volunteStream.getNote());
                ((TextView)holder.getView(R.id.volunte_item_update)).setText("更新："+sdf.format(new Date(volunteStream.getUpdate_time())));
            }
        };

        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // wish_type 3 opens ZzzsVolunteerSummaryActivity and every other type opens
                // VolunteDetailActivity; both receive the table id as a String extra named
                // volunte_id.
                if (adapter.getItem(position).getWish_type() == 3) {//从自主招生跳转过来的志愿表
                    Intent intent = new Intent(context, ZzzsVolunteerSummaryActivity.class);
                    intent.putExtra("volunte_id", String.valueOf(adapter.getItem(position).getId()));
                    startActivity(intent);
                } else {
                    synchronized (VolunteListActivity.class) {
                        Intent intent = new Intent(context, VolunteDetailActivity.class);
                        intent.putExtra("volunte_id", String.valueOf(adapter.getItem(position).getId()));
                        startActivity(intent);
                    }
                }

            }
        });
        // Returning true consumes the long press, so it is not also handled as a click; the
        // dialog's confirm button deletes this row's table.
        listView.setOnItemLongClickListener((parent, view, position, id) -> { showDialog(adapter.getItem(position)); return true; });

        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Stops any pull-to-refresh spinner, so a load-more and a refresh spinner are not
                // shown together.
                refreshLayout.setRefreshing(false);
                // page is incremented now, so the delayed getVolunteList call sends the next page
                // number.
                page++;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getVolunteList();
                    }
                }, 1000);
            }

            @Override
            public void onFooterClick() {

            }
        });



        listView.setAdapter(adapter);
        // The list shows emptyLayout whenever the adapter has no rows, for example after a page-1
        // reply that has no rows.
        listView.setEmptyView(findViewById(R.id.emptyLayout));


        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                // Resetting to 1 makes the reply clear the adapter before adding rows, instead of
                // appending them.
                page = 1;
                getVolunteList();
            }
        });

        // The delete callback calls autoRefresh as well, so opening the screen and a successful
        // delete reload the list the same way.
        refreshLayout.autoRefresh();
    }


    /**
     * 网络请求，获取志愿表列表
     */
    final void getVolunteList() {
        HashMap<String, String> infos = new HashMap<String, String>();
        if (curUser == null) {
            curUser = UserHelper.getCurrentUser();
        }
        infos.put("stu_id", String.valueOf(curUser.getId()));
        infos.put("page", String.valueOf(page));
        // reqPage keeps the page this request is for, because a refresh or another load-more can
        // change page before the reply arrives.
        final int reqPage = page;
        HttpClient.request(ApiUrls.VOLUNTE_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                refreshLayout.setRefreshing(false);
                rollbackPage(reqPage);
                ToastUtils.show("请求数据失败");
            }

            @Override
            public void onResponse(String data) {
                refreshLayout.setRefreshing(false);
                ApiModel result = JsonUtils.parseObject(data, ApiModel.class);
                // Only CODE 1 with non-empty data changes the list; any other reply leaves the
                // rows as they were and rolls back a load-more page, and no message is shown.
                if (result.getCODE() == 1 && !TextUtils.isEmpty(result.getData().toString())) {
                    List<VolunteStream> volunteStreams = JsonUtils.parseList(result.getData().toString(), VolunteStream.class);
                    // Only a first-page reply replaces the rows; later pages append, e.g. 10 new
                    // rows added to 10 existing rows gives 20.
                    if (reqPage == 1) {
                        adapter.clear();
                    }
                    adapter.addAll(volunteStreams);

                    // The footer shows the end when a page brings no rows or the loaded count
                    // reaches total, e.g. total 25 with 20 loaded plus 5 new gives 25 >= 25, so
                    // TheEnd; otherwise Idle lets the next scroll load again.
                    if (volunteStreams.size() == 0 || adapter.getData().size() >= result.getTotal()) {
                        listView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listView.setState(LoadingFooter.State.Idle);
                    }


                } else {
                    rollbackPage(reqPage);
                }

            }
        }, infos);
    }


    /**
     * Undoes a load-more increment only when the failed request was past page 1 and no newer page
     * number has replaced it, e.g. page 3 failing while page is still 3 sets page back to 2 and
     * marks the footer as failed; a page-1 failure changes nothing.
     */
    private void rollbackPage(int reqPage) {
        if (reqPage > 1 && page == reqPage) {
            page = reqPage - 1;
            listView.notifyLoadFail();
        }
    }


    private void showDialog(final VolunteStream volunte) {
        // The dialog is built once and reused; each call sets its texts and both click handlers
        // again, so confirm always deletes the row that was long-pressed last.
        if (dialogTwoBtn == null) {
            dialogTwoBtn = new DialogTwoBtn(context, R.style.MyDialogStyleTop2);
        }
        dialogTwoBtn.show();
        dialogTwoBtn.setLeft_btn("取消");
        dialogTwoBtn.setRight_btn("确认");
        dialogTwoBtn.setTipsVisible(false);
        dialogTwoBtn.setMessage("删除志愿表，请确认");
        dialogTwoBtn.setLeft_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTwoBtn.dismiss();
            }
        });

        dialogTwoBtn.setRight_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts, so it does not stay open
                // while the network call runs.
                dialogTwoBtn.dismiss();
                deleteVolunte(String.valueOf(volunte.getId()));
            }
        });
    }


    /**
     * 删除志愿表
     */
    final void deleteVolunte(String volunte_id) {
        if (curUser == null) {
            curUser = UserHelper.getCurrentUser();
        }
        HashMap<String, String> infos = new HashMap<String, String>();
        infos.put("stu_id", String.valueOf(curUser.getId()));
        infos.put("wish_id", volunte_id);
        HttpClient.request(ApiUrls.DELETE_VOLUNTE, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                ToastUtils.show("请求失败");
            }

            @Override
            public void onResponse(String data) {
                ApiModel result = JsonUtils.parseObject(data, ApiModel.class);
                // On success the list reloads and RefreshVolunteCount is posted so EventBus
                // subscribers can update their count; any other code shows the server's msg and
                // leaves the list as it is.
                if (result.getCODE() == 1) {
                    ToastUtils.show("删除志愿表成功");
                    refreshLayout.autoRefresh();
                    EventBus.getDefault().post(new RefreshVolunteCount());
                }else {
                    ToastUtils.show(result.getMsg());
                }

            }
        }, infos);
    }


    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View v) {
        // Only the header's left button container is handled here, and it closes this screen.
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }
}
