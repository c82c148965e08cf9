/*
 * Shows one major's details and a paged list of schools offering it, lets the user favourite or
 * unfavourite the major, and opens the personality test screens according to the major's match
 * state. initData registers with EventBus, resolves the major id from the intent, requests the
 * detail and starts a refresh whose listener reloads school page 1. The list's load-next callback
 * advances page and fetches again a second later. id, page, the shared school list and the
 * professional parsed from the detail reply are the state these requests and the click handler
 * share. Favourite and test clicks do nothing until that detail has arrived.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.professional;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityTestEnterActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityTestResultActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.adapter.ZhuanYeAboutAdapter;
import com.melvozo.student.logic.even.GzSchoolEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.FavoritePro;
import com.melvozo.student.logic.model.Professional;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PhoneUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhuanYeIndexActivity extends BaseActivity {

    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;
    @Bind(R.id.tv_major_name)
    TextView majorView;
    @Bind(R.id.tv_empty)
    TextView majorEmptyView;

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.tv_desc)
    TextView tvDesc;

    @Bind(R.id.headbar_right_text)
    TextView headbar_right_text;

    @Bind(R.id.refresh)
    AutoSwipeRefreshLayout refreshLayout;

    /**
     * Found by hand in prepare rather than bound, and initView needs it non-null when it sets the
     * adapter.
     */
    AutoLoadListView listview;
    /**
     * The adapter reads this same list: getSchoolByPro clears it for page 1 and appends later
     * pages, and onEventMainThread edits rows in place.
     */
    List<School> list = new ArrayList<>();
    LinearLayout headerLayout;

    ZhuanYeAboutAdapter adapter;

    /**
     * gzSchool reads both school and gzBtn, so they must be set before showGzDialog runs.
     */
    public School school;

    public Button gzBtn;

    @Bind(R.id.tv_match)
    TextView tv_match;
    @Bind(R.id.tv_is_match)
    TextView tv_is_match;

    @Bind(R.id.tv_parent)
    TextView tv_parent;
    @Bind(R.id.tv_kemu)
    TextView tv_kemu;

    @Bind(R.id.iv_is_match)
    ImageView iv_is_match;

    /**
     * Major id sent by the detail, favourite and school list requests; it stays 0 when no intent
     * extra supplies one.
     */
    private int id;

    /**
     * getProfessional and showGzDialog reload this on each call, while getSchoolByPro only fills
     * it when it is still null.
     */
    private User user;
    /**
     * Null until the detail reply parses, and modeSwitch ignores favourite and test clicks while
     * it is null.
     */
    Professional professional;

    /**
     * One-based page number for the school list request.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhuanye_indexinfo;
    }


    @Override
    public void initData() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // initView must come first because it resolves the id that getProfessional sends.
        initView();
        getProfessional();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts at page 1 so the reply replaces the list instead of
                // appending to it.
                page = 1;
                getSchoolByPro();
            }
        });
        refreshLayout.autoRefresh();
    }

    @Override
    protected void prepare() {
        super.prepare();
        listview = (AutoLoadListView) findViewById(R.id.listview);
        // The header is inflated with no parent, so explicit AbsListView params give it full width
        // and wrapped height. Because this runs before initView sets the adapter, the header is
        // added before setAdapter.
        headerLayout = (LinearLayout) context.getLayoutInflater().inflate(R.layout.activity_zhuanye_indexinfo_head, null);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        headerLayout.setLayoutParams(params);
        listview.addHeaderView(headerLayout);
        listview.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onFooterClick() {

            }

            @Override
            public void onLoadNext() {
                // The page is advanced before the request, which is posted one second later
                // through the handler.
                page++;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getSchoolByPro();
                    }
                }, 1000);
            }
        });
    }

    private void initView() {
        //收藏按钮
        headbar_right_text.setText("收藏");
        headbar_right_text.setTextColor(Color.parseColor("#00ddba"));
        headbar_right_text.setVisibility(View.VISIBLE);


        Intent intent = getIntent();
        // Four extras may carry the id and are applied in the order id, pro, proId, favorite_pro,
        // so a later one wins. For example, id=5 with proId=9 gives 9, and any favorite_pro
        // overrides both.
        int proId = intent.getIntExtra("proId", 0);
        Professional pro = intent.getParcelableExtra("pro");
        FavoritePro favoritePro = intent.getParcelableExtra("favorite_pro");
        int id_ = intent.getIntExtra("id", 0);

        if (id_ != 0) {
            id = id_;
        }
        if (pro != null) {
            id = pro.getId();
        }
        if (proId != 0) {
            id = proId;
        }
        if (favoritePro != null) {
            id = favoritePro.getItem_id();
        }
        // showBaseMsg replaces this title once the detail arrives.
        headbar_title.setText(getString(R.string.title_zhuanyejieshao));

        // The adapter wraps the shared list, so later list edits only need notifyDataSetChanged.
        adapter = new ZhuanYeAboutAdapter(this, list);
        listview.setAdapter(adapter);
    }

    @OnClick({R.id.headbar_left_btn_container,
            R.id.headbar_right_btn_container,
            R.id.tv_is_match
    })
    public void modeSwitch(View view) {
        // Three views share this handler, so the view id picks the action.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_btn_container:
                if (professional != null) {
                    // State 1 is the favourited case, matching the label showBaseMsg sets, and any
                    // other state goes to collectPro.
                    if (professional.getCollection_state() == 1) {
                        cancelCollectPro();
                    } else {
                        collectPro();
                    }
                }
                break;

            case R.id.tv_is_match:
                // This local shadows the user field, which is left unchanged here.
                User user = UserManager.getUser();
                if (user == null) {
                    LoginActivity.start(context, null);
                } else if (professional != null) {
                    // Match state 0 opens the test entry, states 1 and 2 open the result screen
                    // with the major's type and nature code, and other values do nothing.
                    switch (professional.getMatch_state()) {
                        case 0:
                            PersonalityTestEnterActivity.start(context, null);
                            break;
                        case 1:
                        case 2:
                            Intent intent = new Intent();
                            // Concatenating with an empty string turns the int type into a string
                            // extra, so type 1 becomes "1".
                            intent.putExtra("kemu_type", professional.getType() + "");
                            intent.putExtra("answer_string", professional.getNature_code());

                            PersonalityTestResultActivity.start(context, intent);
                            break;
                        default:
                            break;
                    }
                }

                break;
        }
    }

    /**
     * 取消收藏专业
     */
    private void cancelCollectPro() {
        // The favourite branch of modeSwitch does not check login, so the check is made here and a
        // logged-out user is sent to login.
        User user = UserManager.getUser();
        if (user == null) {
            LoginActivity.start(context, null);
        } else {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("item_id", id + "");
            params.put("stu_id", user.getId() + "");
            // Both the favourite and unfavourite requests send item_type "1" alongside the same
            // item and student ids.
            params.put("item_type", "1");
            HttpClient.request(ApiUrls.CANCEL_COLLECT, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    QToast.toast(context, R.string.net_error_or_service_exception);
                }

                @Override
                public void onResponse(String response) {
                    Logger.debug(response.toString());
                    ApiModel jsonObject = JsonUtils.fromJson(response.toString(), ApiModel.class);
                    // CODE 0 is the failure case here. A network error only shows a toast, and the
                    // favourite state stays as it was.
                    if (jsonObject.getCODE() == 0) {
                        QToast.makeText(context, jsonObject.getMsg()).show();
                    } else {
                        // The local state and label are updated from the reply instead of
                        // reloading the detail, so the next click picks collectPro.
                        headbar_right_text.setText("收藏");
                        professional.setCollection_state(0);
                    }
                }
            }, params);
        }
    }

    /**
     * 收藏专业
     */
    private void collectPro() {
        User user = UserManager.getUser();
        if (user == null) {
            // Same login check as cancelCollectPro, and it sends the same parameters to the
            // collect URL.
            LoginActivity.start(context, null);
        } else {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("item_id", id + "");
            params.put("stu_id", user.getId() + "");
            params.put("item_type", "1");
            HttpClient.request(ApiUrls.COLLECT, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    QToast.toast(context, R.string.net_error_or_service_exception);
                }

                @Override
                public void onResponse(String response) {
                    Logger.debug(response.toString());
                    ApiModel jsonObject = JsonUtils.fromJson(response.toString(), ApiModel.class);
                    // Only a non-zero CODE flips the label to 取消收藏 and stores state 1. A CODE of 0
                    // leaves both unchanged, with no message.
                    if (jsonObject.getCODE() != 0) {
                        // State 1 makes the next right-button click go to cancelCollectPro.
                        headbar_right_text.setText("取消收藏");
                        professional.setCollection_state(1);

                    }
                }
            }, params);
        }
    }


    public void showGzDialog() {
        // When logged out it only shows a toast; otherwise it sends the follow request at once
        // through gzSchool.
        user = UserManager.getUser();
        if (user == null) {
            QToast.toast(context, R.string.you_are_not_login);
        } else {
            gzSchool();
        }
    }

    public void getProfessional() {
        user = UserManager.getUser();
        // Both callbacks dismiss this dialog, on success and on network failure.
        showWaitingDialog();
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id + "");
        // A logged-out user sends an empty stu_id rather than skipping the request.
        params.put("stu_id", user == null ? "" : user.getId() + "");

        Logger.debug(JsonUtils.toJson(params));
        HttpClient.request(ApiUrls.PROFESSIONAL_DETAIL, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String res) {
                dissWaitingDialog();
                Logger.debug(res.toString());
                ApiModel apiModel = JsonUtils.fromJson(res.toString(), ApiModel.class);
                if (apiModel.getCODE() == 0) {
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    if (apiModel.getData() != null) {
                        // The data object is turned back into a string and parsed as a
                        // Professional, and the view is filled only when that parse gives a
                        // non-null result.
                        professional = JsonUtils.fromJson(apiModel.getData().toString(), Professional.class);
                        if (professional != null) {
                            showBaseMsg();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpCall call, IOException exception) {
                dissWaitingDialog();
                Logger.debug(call.toString());
                QToast.toast(context, R.string.net_error_or_service_exception);
            }
        }, params);
    }

    /**
     * 显示专业信息
     */
    final void showBaseMsg() {
        headbar_title.setText("专业详情");
        // A collection state other than 0 or 1 leaves the label initView set.
        switch (professional.getCollection_state()) {
            case 0:
                headbar_right_text.setText("收藏");
                break;
            case 1:
                headbar_right_text.setText("取消收藏");
                break;
            default:
                break;
        }

        majorView.setText("专业名称：" + professional.getName());
        // Shows the placeholder instead of the description when the summary is null or empty, or
        // when the remark is exactly 暂无数据. The two views are always toggled opposite each other.
        boolean isShowEmpty = TextUtils.isEmpty(professional.getSummary()) || "暂无数据".equals(professional.getRemark());
        majorEmptyView.setVisibility(isShowEmpty ? View.VISIBLE : View.GONE);
        tvDesc.setVisibility(isShowEmpty ? View.GONE : View.VISIBLE);
        tvDesc.setText(professional.getSummary());

        // Type 1 is labelled 本科 and any other value 专科.
        if (professional.getType() == 1) {
            tv_kemu.setText("所属层次：本科");
        } else {
            tv_kemu.setText("所属层次：专科");
        }
        // Each match state sets the label, icon and colour, using the same 0, 1 and 2 cases that
        // modeSwitch acts on; other values leave the views unchanged.
        switch (professional.getMatch_state()) {
            case 0:
                tv_is_match.setText("点我测试");
                iv_is_match.setImageResource(R.mipmap.pre_edu_to_test);
                tv_is_match.setTextColor(getResources().getColor(R.color.red));

                break;
            case 1:
                tv_is_match.setText("非常合适");
                iv_is_match.setImageResource(R.mipmap.pre_edu_suitable);
                tv_is_match.setTextColor(getResources().getColor(R.color.blue));
                break;
            case 2:
                tv_is_match.setText("无明显特征");
                iv_is_match.setImageResource(R.mipmap.pre_edu_general);
                tv_is_match.setTextColor(getResources().getColor(R.color.light_gray));
                break;
            default:
                break;
        }

        tv_parent.setText("专业大类：" + professional.getSubjectName());
    }

    public void getSchoolByPro() {
        // A user cached by an earlier call is reused, so the user is only looked up while the
        // field is still null.
        if (user == null) {
            user = UserManager.getUser();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("profess", id + "");
        params.put("student_id", user == null ? "" : user.getId() + "");
        params.put("province", user == null ? "" : user.getProvince());
        // Sends "1" only for a logged-in user whose subject is 文科. A logged-out user or any other
        // subject sends "2".
        params.put("subject_type", user != null && "文科".equals(user.getSubject()) ? "1" : "2");//1文 2理
        params.put("page", String.valueOf(page));//页码
        // page can change before the reply arrives, through a refresh or a load-next, so the reply
        // acts on the page it asked for. For example, page 1 is requested, page then moves to 2,
        // and reqPage is still 1, so the list is cleared.
        final int reqPage = page;
        Logger.debug(JsonUtils.toJson(params));
        HttpClient.request(ApiUrls.SCHOOLS_BY_PROFESSIONAL, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String res) {
                // The spinner stops on both success and failure.
                refreshLayout.setRefreshing(false);
                Logger.debug(res.toString());
                ApiModel apiModel = JsonUtils.fromJson(res.toString(), ApiModel.class);
                if (apiModel.getCODE() == 0) {
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    if (headerLayout != null) {
                        // The header count shows the server's total, not the number of rows loaded
                        // so far.
                        TextView tv_num = (TextView) headerLayout.findViewById(R.id.tv_num);
                        tv_num.setText(String.valueOf(apiModel.getTotal()));
                    }

                    // Missing data is treated as an empty page.
                    List<School> list_ = apiModel.getData() == null ? new ArrayList<School>() : JsonUtils.fromJsonList(apiModel.getData().toString(), School.class);

                    if (reqPage == 1) {
                        list.clear();
                    }

                    // An empty page sets the footer to TheEnd, and a non-empty page sets it back
                    // to Idle. An empty page 1 therefore leaves a cleared list with the end footer
                    // showing.
                    if (list_.size() > 0) {
                        list.addAll(list_);
                        listview.setState(LoadingFooter.State.Idle);
                    } else {
                        listview.setState(LoadingFooter.State.TheEnd);
                    }

                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(HttpCall call, IOException exception) {
                refreshLayout.setRefreshing(false);
                Logger.debug(call.toString());
                QToast.toast(context, R.string.net_error_or_service_exception);
            }
        }, params);
    }

    private void gzSchool() {

        Map<String, String> params = new HashMap<String, String>();
        // Both school and user must be non-null here; showGzDialog ensures only the user.
        params.put("school_id", school.getId() + "");
        params.put("student_id", user.getId() + "");
        HttpClient.request(ApiUrls.FOLLOW_SCHOOL, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String res) {
                Logger.debug(res.toString());
                ApiModel apiModel = JsonUtils.fromJson(res.toString(), ApiModel.class);
                if (apiModel.getCODE() == 0) {
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    QToast.toast(context, getString(R.string.gz_success));
                    gzBtn.setEnabled(false);
                    gzBtn.setText(R.string.txt_ygz);
                    gzBtn.setBackgroundResource(R.drawable.gray_rectangle);
                    // The followed id is recorded locally and the event is posted; this activity
                    // also receives it in onEventMainThread and marks the matching rows.
                    PhoneUtils.addFollowedSchool(school.getId());
                    EventBus.getDefault().post(new GzSchoolEven(school.getId()));
                }
            }

            @Override
            public void onFailure(HttpCall call, IOException exception) {
                Logger.debug(call.toString());
                QToast.toast(context, R.string.failed_to_loading);
            }
        }, params);

    }

    /**
     * 将列表中已关注的院校标记为已关注
     *
     * @param even 院校关注事件
     */
    public void onEventMainThread(GzSchoolEven even) {
        if (list == null || list.size() == 0) return;
        for (int i = 0; i < list.size(); i++) {
            // The loop continues after a match, so every row with that id is marked and the
            // adapter is notified once per match.
            if (list.get(i).getId() == even.getId()) {
                list.get(i).setIs_att(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches the activity after it is torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void start(Context context, Intent intent) {
        Intent starter = new Intent(context, ZhuanYeIndexActivity.class);
        // The caller's extras are copied over. A null intent starts the activity with no extras,
        // so the id resolves to 0.
        if (intent != null)
            starter.putExtras(intent);
        context.startActivity(starter);
    }
}
