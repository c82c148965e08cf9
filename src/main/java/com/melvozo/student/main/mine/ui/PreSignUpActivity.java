/*
 * Shows a paged list of schools from the user service, or a login prompt when the user is not
 * logged in. onInit sets up the base class's recycler and refresh layout, reads the login state
 * and calls intView, which shows either the prompt or the list and starts the first request.
 * pageEvent and pageCallback track paging: a refresh resets both and clears the adapter, and a
 * load-more sends back the cursor that setData stored from the last response. A login_success
 * message on the EventBus sets isLogin and runs intView again.
 */
package com.melvozo.student.main.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melvozo.common.base.BaseLoadActivity;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.CommonObserver;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.RecyclerConfig;
import com.melvozo.common.view.MediumBoldTextView;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.bean.SchoolBean;
import com.melvozo.student.main.search.bean.SearchSchoolModel;
import com.melvozo.student.main.search.holder.SearchSchoolViewHolder;
import com.melvozo.student.main.ui.LoginActivity;
import com.melvozo.student.util.LoginUtils;
import com.melvozo.student.web.NewDetailsWebActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreSignUpActivity extends BaseLoadActivity {


    @BindView(R.id.tv_heading)
    MediumBoldTextView mTvHeading;
    @BindView(R.id.no_login_empty_view)
    LinearLayout mNoLoginEmptyView;


    /**
     * Cursor copied from the previous response's page block and sent back with the next request;
     * the empty string asks for the first page.
     */
    private String pageCallback = "";
    /**
     * 0 for a first-page or refresh request and 1 for a load-more; setData shows the no-data view
     * for an empty result only when this is 0.
     */
    private int pageEvent;
    /**
     * Read once in onInit; afterwards only the login event changes it, and only to true.
     */
    private boolean isLogin;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_base_no_login;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Registration comes first so a login that finishes while this screen is open is
        // delivered; the check avoids registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvHeading.setText("预报名");
        refreshLayout.setBackgroundResource(R.color.white);
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        // Each SchoolBean in the adapter is drawn by SearchSchoolViewHolder.
        builder.bindHolder(SchoolBean.class, SearchSchoolViewHolder.class);
        builder.setItemDecoration(new LinearLayoutManager(activity));
        builder.setEnabled(true);
        buildConfig(builder.build());
        setupRefreshLayout();
        setupRecyclerView();
        // Load-more stays off until a response reports hasNextPage == 1.
        setLoadType(false);
        this.isLogin = LoginUtils.getInstance().isLogin();
        intView();
    }

    @OnClick({R.id.iv_back, R.id.tvLogin})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tvLogin) {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * Runs on the main thread because intView changes view visibility; every other message text is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        if ("login_success".equals(messageEvent.getMessage())) {
            this.isLogin = true;
            intView();
        }
    }

    private void intView() {
        // Exactly one of the login prompt and the list container is visible at a time.
        mNoLoginEmptyView.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        mFlRecycler.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        // Logged-out users send no request; the list loads only after login.
        if (isLogin){
            getPreRegistrationList();
        }
    }

    private void getPreRegistrationList() {
        // The JSON body carries pageEvent, pageCallback and a fixed pageSize of 10, e.g.
        // {"pageEvent":1,"pageCallback":"<cursor>","pageSize":10} for a load-more.
        Map<String, Object> map = new HashMap<>();
        map.put("pageEvent", pageEvent);
        map.put("pageCallback", pageCallback);
        map.put("pageSize", 10);
        ApiService.getUserService().getPreRegistrationList(PostJsonBody.create(new Gson().toJson(map)))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        // Both indicators are stopped because the same request serves
                        // pull-to-refresh and load-more.
                        PreSignUpActivity.this.finishRefresh();
                        PreSignUpActivity.this.finishLoadmore();
                        PreSignUpActivity.this.setData(o.toString());
                    }
                });

    }

    private void setData(String body) {
        // Traced cases: a first page with hasNextPage 1 and ten schools stores the cursor, enables
        // load-more and hides the empty view; a later page with hasNextPage 0 turns load-more off;
        // a null model shows no-data and sets an empty list.
        SearchSchoolModel model = new Gson().fromJson(body, SearchSchoolModel.class);
        List<SchoolBean> beanList = new ArrayList<>();
        if (model != null) {
            if (model.page != null) {
                this.pageCallback = model.page.pageCallback;
                setLoadType(model.page.hasNextPage == 1);
                mAdapter.putExtra("isLow", Boolean.FALSE);
            }
            beanList = model.schoolBeanList;
            // An empty later page keeps the rows already shown, so only the first page can bring
            // up the no-data view.
            if (this.pageEvent == 0) {
                if (CommonUtil.isListEmpty(beanList)) {
                    setLoadType(false);
                    showNoData(R.mipmap.img_mine_empty, CommonUtil.getString2(this, R.string.no_data));
                } else {
                    hideEmpty();
                }
            } else {
                hideEmpty();
            }

        } else {
            setLoadType(false);
            showNoData(R.mipmap.img_mine_empty, CommonUtil.getString2(this, R.string.no_data));
        }
        mAdapter.putExtra("keyword", "");
        mAdapter.setItems(beanList, false);

    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Resetting pageEvent and the cursor and clearing the adapter makes the reply count as a
        // fresh first page, so old rows are not kept.
        this.pageEvent = 0;
        this.pageCallback = "";
        mAdapter.clear();
        mAdapter.putExtra("isLow", Boolean.FALSE);
        getPreRegistrationList();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // pageCallback is left as the last response set it, so the server continues from there;
        // pageEvent stays 1 until the next refresh.
        this.pageEvent = 1;
        getPreRegistrationList();
    }

    @Override
    public void onItemClick(int position, View view) {
        Bundle bundle = new Bundle();
        Object object = mAdapter.getItem(position);
        // Only SchoolBean items react to taps; the school's h5Url opens in the web screen, then a
        // browse with type 3 and the school id is recorded.
        if (object instanceof SchoolBean) {
            SchoolBean bean = (SchoolBean) object;
            bundle.putString("url", bean.h5Url);
            bundle.putString("title", "学校详情");
            startActivity(NewDetailsWebActivity.class, bundle);
            userActionBrowse(3, Integer.valueOf(bean.schoolId));
        }
    }

    /**
     * 点击浏览
     */
    public void userActionBrowse(int browseType, int browseId) {
        // The browse report is sent and its result is dropped; errors go only to CommonObserver's
        // default handling.
        Map<String, Object> map = new HashMap<>();
        map.put("browseType", browseType);
        map.put("browseId", browseId);
        ApiService.getUserService().userActionBrowse(PostJsonBody.create(new Gson().toJson(map)))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object bean) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onInit so the bus stops holding this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
