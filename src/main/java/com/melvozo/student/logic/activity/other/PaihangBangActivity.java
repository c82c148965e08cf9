/*
 * Shows a paged school ranking list and offers shortcuts to a college filter page preset to 985 or
 * 211 schools. initData starts two independent requests. getCollegeLib fetches filter conditions
 * for the user's province into collegeCondition, and getSchoolList loads ranking pages into list,
 * which the adapter shows. Further pages come from the list's load-next callback. The filter
 * shortcuts pass whatever collegeCondition holds at click time, which is null until the condition
 * request succeeds.
 */
package com.melvozo.student.logic.activity.other;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.intent.helper.IntentHelper;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.CollegeFilterActivity;
import com.melvozo.student.logic.adapter.PaihangBangAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.CollegeCondition;
import com.melvozo.student.logic.model.CollegeTag;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserHelper;
import com.melvozo.student.tools.log.LogUtil;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学校排行榜
 */
public class PaihangBangActivity extends BaseActivity{


    @Override
    public int getLayoutId() {
        return R.layout.activity_paihangbang;
    }



    @Bind(R.id.listview) AutoLoadListView listview;
    @Bind(R.id.headbar_title) TextView headbar_title;
    /**
     * The adapter shows list directly, so each change to list is followed by notifyDataSetChanged.
     */
    PaihangBangAdapter adpter;
    List<School> list = new ArrayList<School>();
    private User user = null;
    /**
     * Null until getCollegeLib gets a successful, non-empty answer.
     */
    CollegeCondition collegeCondition = null;
    @Bind(R.id.headbar_left_btn_container) View headbar_left_btn_container;

    /**
     * Only the initial value is true, so the first getSchoolList starts at page 1 and clears the
     * list; load-next sets it to false and nothing here sets it back.
     */
    boolean isUpRefresh = true;
    /**
     * Next page to request; it grows by one after each non-error response.
     */
    int page = 1;

    @Override
    public void initData() {
        initView();
        getCollegeLib();    // 获取院校筛选条件
        getSchoolList();    // 获取学校列表
    }

    private void initView() {
        // The user is kept here for getCollegeLib, which reads the province from it.
        user = UserHelper.getUser();
        headbar_title.setText(R.string.title_paiahngbang);
        adpter = new PaihangBangAdapter(this, list);
        listview.setAdapter(adpter);
        listview.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Load-next appends, so refresh mode is turned off before the fetch, which runs
                // about 100 ms later through handler.
                isUpRefresh = false;
                handler.postDelayed(new Runnable() {
                    public void run() {
                        getSchoolList();
                    }
                }, 100);
            }
            @Override
            public void onFooterClick() {

            }
        });
    }


    @OnClick({R.id.headbar_left_btn_container, R.id.rl_nine,R.id.rl_two})
    public void modeSwitch(View v) {
        Intent intent = new Intent();
        new IntentHelper(context, intent);
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.rl_nine:
                intent.setClass(context, CollegeFilterActivity.class);
                // Both shortcuts open the same filter page with the held conditions and differ
                // only in the preset tag code and label.
                intent.putExtra(CollegeCondition.TAG, collegeCondition);
                intent.putExtra(CollegeTag.TAG, new CollegeTag("985", "985院校"));
                startActivity(intent);
                break;
            case R.id.rl_two:
                intent.setClass(context, CollegeFilterActivity.class);
                intent.putExtra(CollegeCondition.TAG, collegeCondition);
                intent.putExtra(CollegeTag.TAG, new CollegeTag("211", "211院校"));
                startActivity(intent);
                break;
        }
    }


    public static void start(Context context, Intent intent) {
        Intent intent1 = new Intent(context, PaihangBangActivity.class);
        if (intent != null)
            intent1.putExtras(intent);
        context.startActivity(intent1);
    }

    public void  getSchoolList(){
        if(isUpRefresh){
            page = 1;
        }
        Map<String,String> map = new HashMap<>();
        map.put("page",page+"");
        // Each request asks for 10 rows, and page picks which block of 10 comes back.
        map.put("rows","10");
        HttpClient.request(ApiUrls.SCHOOL_RANKING_LIST,new HttpClient.ResultCallback(){
            @Override
            public void onFailure(HttpCall request, IOException e) {
                dissWaitingDialog();
                LogUtil.print(request.toString());
                QToast.toast(context, R.string.net_error_or_service_exception);
            }
            @Override
            public void onResponse(String response) {
                dissWaitingDialog();
                LogUtil.print(response.toString());
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // A CODE of 0 is handled as an error: its message is shown and list and page stay
                // unchanged.
                if (apiModel.getCODE() == 0) {
                    QToast.toast(context,apiModel.getMsg());
                    return ;
                }
                List<School> message = JsonUtils.parseArray(apiModel.getData().toString(), School.class);
                // This reads isUpRefresh when the response arrives, not when the request was sent.
                if (isUpRefresh){
                    list.clear();
                }
                // Example: the first call sends page 1, clears the list and sets page to 2, so the
                // first load-next asks for page 2 with 10 rows.
                page ++;
                // An empty page sets the footer to the end state; a non-empty one resets it to
                // idle and appends the schools.
                if(JsonUtils.isEmpty(message)){
                    listview.setState(LoadingFooter.State.TheEnd);
                }else {
                    listview.setState(LoadingFooter.State.Idle);
                    list.addAll(message);
                }
                adpter.notifyDataSetChanged();
            }
        },map);

    }

    /**
     * 按省份获取院校筛选条件
     */
    private void getCollegeLib() {
        // Falls back to the stored user if initView has not set it.
        if (user == null)
            user = UserHelper.getUser();
        Map<String, String> map = new HashMap<>();
        map.put("province", user.getProvince());
        HttpClient.request(ApiUrls.COLLEGE_CONDITION,new HttpClient.ResultCallback(){
            // A network failure is ignored and leaves collegeCondition as it was.
            @Override
            public void onFailure(HttpCall request, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                // Unlike the list request, success here needs CODE 1 and a positive total; any
                // other answer shows the server message and keeps collegeCondition unchanged.
                if (apiModel.getCODE() == 1 && apiModel.getTotal() > 0)
                    collegeCondition = JsonUtils.parseObject(apiModel.getData().toString(), CollegeCondition.class);
                else
                    ToastUtils.show(apiModel.getMsg());
            }
        },map);
    }

}
