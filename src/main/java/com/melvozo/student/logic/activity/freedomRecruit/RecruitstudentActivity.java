/*
 * Shows a recruitment screen with a banner carousel, a grid of fixed menu entries and a paged list
 * of colleges fetched from the server. prepare adds the list header, and then initData reads a
 * FunctionItem extra, builds both adapters, wires the refresh, paging and click handlers, and
 * fires the banner request and the first page request. getHotCollege keeps pageIndex in step with
 * what the list has loaded: a refresh resets it to 1, paging increments it, and a failed page
 * rolls it back. Opening a college or the search screen requires a logged-in user, which is read
 * lazily from UserManager into the shared user field.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.umeng.analytics.MobclickAgent;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.common.help.ListHelper;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;
import com.melvozo.student.common.ui.gridview.CustomGridView;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.adapter.RecruitBannerAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.FunctionItem;
import com.melvozo.student.logic.model.HotCollege;
import com.melvozo.student.logic.model.MenuItem;
import com.melvozo.student.logic.model.RecruitBanner;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import org.apmem.tools.layouts.FlowLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecruitstudentActivity extends BaseActivity {
    @Bind(R.id.activity_recruitstudent)
    MultipleStatusView recruitstudent;
    @Bind(R.id.headbar_title)
    TextView titleView;
    @Bind(R.id.mob_consult_school_listview1)
    AutoLoadListView shoolListView;
    @Bind(R.id.mob_consult_school_refresh)
    AutoSwipeRefreshLayout refreshLayout;
    @Bind(R.id.autonomously_recruit_student)
    CustomGridView autonomously;
    @Bind(R.id.headbar_right_text)
    TextView rightView;

    @Bind(R.id.viewflow_indic)
    CircleFlowIndicator flowIndicator;
    @Bind(R.id.viewflow)
    ViewFlow viewFlow;


    /**
     * Shared by the list's click handler and getHotCollege's callbacks; its indices run one behind
     * list positions because of the header.
     */
    QuickAdapter<HotCollege> collegeAdapter = null;
    /**
     * Tag strings from resources, passed to FlowTagHelper when each college row draws its tags.
     */
    String[] drawbleArr = null;
    /**
     * Page number of the latest college request; it starts at 1 and steps back down when a
     * next-page load fails, so the same page is asked for again.
     */
    private int pageIndex = 1;
    User user;
    private FunctionItem menuItem = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_recruitstudent;
    }

    @Override
    protected void prepare() {

        shoolListView = (AutoLoadListView) findViewById(R.id.mob_consult_school_listview1);
        // The header added here becomes list position 0, which the item click handler skips, and
        // it is in place before initData calls setAdapter.
        View headerview = View.inflate(context, R.layout.activity_mobile_consult_headview1, null);
        shoolListView.addHeaderView(headerview);
    }

    @Override
    public void initData() {
        // user stays null when nobody is logged in; the click handlers repeat this lookup later.
        if (user == null)
            user = UserManager.getUser();
        menuItem = getIntent().getParcelableExtra("FunctionItem");
        // Without the FunctionItem extra there is no title to show, so the screen closes and none
        // of the rest is set up.
        if (menuItem == null) {
            finish();
            return;
        }
        titleView.setText(menuItem.getItem_name());
        rightView.setText("搜索");
        rightView.setVisibility(View.VISIBLE);
        drawbleArr = getResources().getStringArray(R.array.tag_array);
        recruitstudent.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The loading state lasts until a college response calls showContent or a failure switches
        // to the no-network view.
        recruitstudent.showLoading(true);
        //自主招生
        QuickAdapter<MenuItem> menuAdapter = new QuickAdapter<MenuItem>(context, R.layout.fragment_main_item_special) {
            @Override
            protected void convert(QuickViewHolder holder, MenuItem menuItem, int position) {
                holder.getConvertView().setId(menuItem.getId());
                ((ImageView) holder.getView(R.id.main_item_special_icon)).setImageResource(menuItem.getResid());
                ((TextView) holder.getView(R.id.main_item_special_name)).setText(menuItem.getName());
                holder.getView(R.id.main_item_special_member).setVisibility(menuItem.isMember() ? View.VISIBLE : View.GONE);
            }
        };
        autonomously.setAdapter(menuAdapter);
        autonomously.setOnItemClickListener(new onMenuItemClickListener(menuAdapter));
        menuAdapter.addAll(ListHelper.getRecruitMenuItems());

        collegeAdapter =
                new QuickAdapter<HotCollege>(context, R.layout.activity_hot_college_item) {
                    @Override
                    protected void convert(QuickViewHolder holder, HotCollege hotCollege, int position) {
                        ImageLoader.loadImage(hotCollege.getLogoRealPath(), (ImageView) holder.getView(R.id.hot_college_item_img));
                        ((TextView) holder.getView(R.id.hot_college_schoolname)).setText(hotCollege.getSchool_name());
                        FlowTagHelper.setTags(context, getLayoutInflater(), (FlowLayout) holder.getView(R.id.hot_college_tag), hotCollege.getTag(), drawbleArr);
                        // Hides the divider on the last row only: with 10 items, position 9 hides
                        // it and positions 0 to 8 show it.
                        holder.getView(R.id.hot_college_line).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
                    }
                };
        shoolListView.setAdapter(collegeAdapter);
        shoolListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The user is looked up again on each tap, so a login made after this screen
                // opened is picked up.
                if (user == null)
                    user = UserManager.getUser();
                if (user == null) {
                    LoginActivity.start(context, null);
                    return;
                }
                // position 0 is the list header
                if (position != 0) {
                    Intent intent = new Intent(context, AutonomousEnrollmentActivity.class);
                    // position - 1 turns a list position into an adapter index, so tapping
                    // position 3 opens the college at index 2.
                    intent.putExtra("school_id", String.valueOf(
                                    collegeAdapter.getItem(position - 1).getSchool_id())
                    );
                    startActivity(intent);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                // A pull-to-refresh reloads from page 1 and replaces the list once the response
                // succeeds.
                getHotCollege(true);
            }
        });
        shoolListView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // The list calls this when it reaches the end; getHotCollege(false) asks for the
                // next page.
                getHotCollege(false);
            }

            @Override
            public void onFooterClick() {

            }
        });

        viewFlow.setNestedpParent((ViewGroup) viewFlow.getParent());
        //指示器
        viewFlow.setFlowIndicator(flowIndicator);
        //轮播时隔
        viewFlow.setTimeSpan(4500);
        getAdInfo();
        // SwipeRefreshLayout does not call its listener when refreshing is set in code, so the
        // first load is started directly and the spinner is turned on by hand.
        getHotCollege(true);
        refreshLayout.setRefreshing(true);
    }

    private class onMenuItemClickListener implements AdapterView.OnItemClickListener {
        private QuickAdapter<MenuItem> adapter = null;
        public onMenuItemClickListener(QuickAdapter<MenuItem> adapter) {
            this.adapter = adapter;
        }
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // The third cell (position 2) also logs an analytics event; every cell, this one
            // included, then opens through ListHelper.
            if (position == 2)
                MobclickAgent.onEvent(context, "IndependentEnrolment", "IndependentEnrolmentHome");
            ListHelper.openMenuItem(context, adapter.getItem(position));
        }
    }

    final void getHotCollege(final boolean isRefresh) {
        // Example: a refresh requests page 1; a next-page load after page 2 has loaded requests
        // page 3.
        if (isRefresh)
            pageIndex = 1;
        else
            pageIndex++;
        Map<String, String> params = new HashMap<String, String>();
        params.put("recruit_type", "2");
        params.put("page", String.valueOf(pageIndex));
        // Each request asks for ten rows, with recruit_type fixed at "2".
        params.put("rows", "10");
        HttpClient.request(ApiUrls.RECRUIT_COLLEGE_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                refreshLayout.setRefreshing(false);
                // Only a next-page load rolls pageIndex back; a refresh keeps it at 1.
                if (!isRefresh) {
                    pageIndex--;
                    shoolListView.notifyLoadFail();
                }
                // Any failure, even on a later page, switches the whole status view to no network.
                recruitstudent.showNoNetwork(true);
                ToastUtils.show("加载失败");
            }

            @Override
            public void onResponse(String json) {
                refreshLayout.setRefreshing(false);
                ApiModel hotmajor = JsonUtils.fromJson(json, ApiModel.class);
                // Only CODE 1 counts as success; any other code shows the server's message.
                if (hotmajor.getCODE() == 1) {
                    // Old rows are cleared only after a successful refresh, so a refresh that
                    // fails leaves the previous list showing.
                    if (isRefresh)
                        collegeAdapter.clear();
                    List<HotCollege> list = JsonUtils.parseList(hotmajor.getData().toString(), HotCollege.class);
                    collegeAdapter.addAll(list);
                    // Paging ends when a page comes back empty or the loaded count reaches the
                    // total: with a total of 23, pages of 10, 10 and 3 bring the adapter to 23 and
                    // set TheEnd.
                    if (list.size() == 0 || collegeAdapter.getData().size() >= hotmajor.getTotal())
                        shoolListView.setState(LoadingFooter.State.TheEnd);
                    else
                        shoolListView.setState(LoadingFooter.State.Idle);
                } else {
                    // Same rollback as onFailure, but the status view is left alone here and then
                    // set to content below.
                    if (!isRefresh) {
                        pageIndex--;
                        shoolListView.notifyLoadFail();
                    }
                    ToastUtils.show(hotmajor.getMsg());
                }
                // Content is shown after any parsed response, whether it succeeded or not.
                recruitstudent.showContent();
            }
        }, params);
    }


    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_text})
    public void onClick(View v) {
        // Handles both header ids that the view binder wires to this method.
        switch (v.getId()) {
            case R.id.headbar_right_text:
                // Search requires login; without a user the login screen opens instead.
                if (user == null)
                    user = UserManager.getUser();
                if (user == null)
                    LoginActivity.start(context, null);
                else
                    startActivity(new Intent(this, RecruitStudentSchoolSeekActivity.class));
                break;
            case R.id.headbar_left_btn_container:
                finish();
                break;
            default:
                break;
        }
    }

    private void getAdInfo() {
        //发起Banner广告请求
        HttpClient.request(ApiUrls.RECRUIT_BANNER_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // A banner failure also switches the whole screen to the no-network view, even if
                // the college list has loaded.
                recruitstudent.showNoNetwork(true);
                ToastUtils.show("加载失败");
            }

            @Override
            public void onResponse(String json) {
                ApiModel adinfo = JsonUtils.fromJson(json, ApiModel.class);
                if (adinfo.getCODE() == 1) {
                    List<RecruitBanner> adsList = JsonUtils.parseList(adinfo.getData().toString(), RecruitBanner.class);

                    // A null or empty banner list leaves the carousel without an adapter and its
                    // timer unstarted.
                    if (null != adsList && adsList.size() > 0) {
                        viewFlow.setAdapter(new RecruitBannerAdapter(context, adsList));
                        int size = adsList.size();
                        viewFlow.setmSideBuffer(size); // 实际图片张数
                        flowIndicator.setCount(size); // 设置显示图片的张数
                        // The start position is a multiple of size, so with 3 banners it starts at
                        // 3000, which is 0 modulo 3.
                        viewFlow.setSelection(size * 1000); // 设置初始位置
                        viewFlow.startAutoFlowTimer(); // 启动自动播放
                    }
                } else {
                    ToastUtils.show(adinfo.getMsg());
                }
            }
        }, null);
    }

}
