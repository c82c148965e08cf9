/*
 * Shows a paged list of schools and lets a signed-in user follow the school held in school.
 * initData wires the list and its load-next listener, then requests the first page. Pull-down
 * refresh goes through onRefresh and reaching the list end goes through onLoadNext, and both end
 * in refreshData, which shares list, page and isUpRefresh with the adapter and the callbacks. A
 * follow runs showGzDialog and then gzSchool, which needs school and gzBtn to be assigned by other
 * code first and updates that button once the server accepts.
 */
package com.melvozo.student.logic.activity.other;

import android.content.Context;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.SchoolListAdapter;
import com.melvozo.student.logic.even.GzSchoolEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.SysRank;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.PhoneUtils;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserHelper;
import com.melvozo.student.tools.log.LogUtil;
import com.melvozo.student.tools.core.text.StringUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学校列表页，支持下拉刷新与分页加载
 */

public class OneToOneActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout sr_refresh;
    @Bind(R.id.listview_one_to_one_school)
    AutoLoadListView listview;

    /**
     * The adapter reads list directly, so every change to list is followed by
     * notifyDataSetChanged.
     */
    SchoolListAdapter adapter;
    /**
     * True means the next refreshData starts again at page 1 and replaces the list; false means it
     * appends. It starts false, so the first load relies on page already being 1.
     */
    boolean isUpRefresh = false;
    List<School> list = new ArrayList<School>();
    /**
     * Next page number to request; it moves up by one after each response that is not an error.
     */
    int page = 1;
    public School school ;//选中的学校
    /**
     * Button updated after a successful follow; it must be assigned before showGzDialog is called.
     */
    public Button gzBtn;
    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_to_one;
    }

    @Override
    public void initData() {
        initView();
        sr_refresh.autoRefresh();
        refreshData();

    }


    private void initView() {
        sr_refresh.setOnRefreshListener(this);
        // The optional "title" extra overrides the header text only when it is non-empty.
        String title = getIntent().getStringExtra("title");
        if(!StringUtils.isEmpty(title)){
            headbar_title.setText(title);
        }
        adapter = new SchoolListAdapter(this,list);
        listview.setAdapter(adapter);
        listview.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Load-next appends, so refresh mode is switched off before the fetch, which then
                // runs about 100 ms later through handler rather than inside the listener.
                isUpRefresh = false;
                handler.postDelayed(new Runnable() {
                    public void run() {
                        refreshData();
                    }
                }, 100);

            }

            @Override
            public void onFooterClick() {

            }
        });
    }


    final void refreshData() {
        // A pull-down refresh restarts paging, so page is reset before it is sent.
        if(isUpRefresh){
            page = 1;
        }
        // The mode is copied now because isUpRefresh may change before the response arrives; the
        // callback uses this copy to decide whether to clear the list.
        final boolean replaceList = isUpRefresh;
        Map<String,String> map = new HashMap<>();
        map.put("page",page+"");
        HttpClient.request(ApiUrls.ONE_TO_ONE_SCHOOL_LIST, new HttpClient.ResultCallback(){
            @Override
            public void onFailure(HttpCall request, IOException e) {
                sr_refresh.setRefreshing(false);
                LogUtil.print(request.toString());
                QToast.toast(context, R.string.failed_to_loading);
            }

            @Override
            public void onResponse(String response) {
                sr_refresh.setRefreshing(false);
                ApiModel apiModel = JsonUtils.parseObject(response.toString(),ApiModel.class);
                // A CODE of 0 is treated as a server error: its message is shown and the list and
                // page are left as they were.
                if(apiModel.getCODE() == 0){
                    QToast.toast(context,apiModel.getMsg() );
                    return ;
                }
                // Each SysRank in data wraps a School, and only that wrapped School reaches the
                // list.
                List<SysRank> list2 = JSON.parseArray(apiModel.getData().toString(),SysRank.class);
                List<School> schools = new ArrayList<>();
                for (SysRank s :list2){
                    schools.add(s.getObj());
                }
                if (replaceList){
                    list.clear();
                }
                // Example: after a pull-down, page 1 is sent, the list is cleared and page becomes
                // 2, so the next load-next asks for page 2. Page grows even when the returned page
                // is empty.
                page ++;
                // An empty page marks the footer as the end; otherwise the footer goes back to
                // idle so further load-next calls can follow.
                if(JsonUtils.isEmpty(schools)){
                    listview.setState(LoadingFooter.State.TheEnd);
                }else {
                    listview.setState(LoadingFooter.State.Idle);
                    list.addAll(schools);
                }
                adapter.notifyDataSetChanged();
            }
        },map);


    }



    //关注学校（需登录）
    public void showGzDialog() {
        // The current user is read again on each call, and gzSchool uses this field for
        // student_id.
        user = UserHelper.getUser();
        if(user==null){
            QToast.toast(context, R.string.you_are_not_login);
        }else{
            gzSchool();
        }

    }


    //--- 按钮点击
    @OnClick({R.id.headbar_left_btn_container})
    public void modeSwitch(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }

    private void gzSchool() {
        Map<String,String> map = new HashMap<>();
        // Sends the ids of the selected school and of the current user as strings.
        map.put("school_id",school.getId()+"");
        map.put("student_id",user.getId()+"");
        HttpClient.request(ApiUrls.FOLLOW_SCHOOL, new HttpClient.ResultCallback(){
            @Override
            public void onFailure(HttpCall request, IOException e) {
                LogUtil.print(request.toString());
                QToast.toast(context, R.string.failed_to_loading);
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.parseObject(response.toString(),ApiModel.class);
                if(apiModel.getCODE() == 0){
                    QToast.toast(context,apiModel.getMsg() );
                    return;
                }
                // After success the button is disabled and greyed out, the school id is stored
                // through PhoneUtils, and a GzSchoolEven with that id is posted on the EventBus
                // for other subscribers.
                QToast.toast(context, getString(R.string.gz_success));
                gzBtn.setEnabled(false);
                gzBtn.setText(R.string.txt_ygz);
                gzBtn.setBackgroundResource(R.drawable.gray_rectangle);
                PhoneUtils.addFollowedSchool(school.getId());
                EventBus.getDefault().post(new GzSchoolEven(school.getId()));
            }
        },map);
    }


    public static void start(Context context, Intent intent) {
        // Extras of the given intent, if any, are copied to a fresh intent aimed at this activity;
        // a null intent starts it with no extras.
        Intent intent1 = new Intent(context, OneToOneActivity.class);
        if (intent != null)
            intent1.putExtras(intent);
        context.startActivity(intent1);
    }

    @Override
    public void onRefresh() {
        // Pull-down switches to refresh mode, so refreshData resets page to 1 and replaces the
        // list.
        isUpRefresh = true;
        refreshData();
    }
}
