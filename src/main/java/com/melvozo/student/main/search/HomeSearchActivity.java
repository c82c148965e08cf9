/*
 * Search screen that shows a two-column grid of hot schools fetched from the server and a tag
 * cloud of saved search history, and opens a result screen when a keyword is submitted. onInit
 * registers the EventBus subscriber, sets up the views and input listeners, installs the
 * hot-school adapter and then starts the hot-school request. onResume reloads history from storage
 * every time the screen becomes visible. A keyword reaches the result screen from the keyboard
 * search action, the search text button or a history tag, and in each case it is passed as the
 * "keyword" bundle extra. Follow and unfollow requests arrive as EventBus messages, and each one
 * posts its own success event when it finishes.
 */
package com.melvozo.student.main.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melvozo.common.base.BaseActivity;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.CommonObserver;
import com.melvozo.common.retrofit.DialogObserver;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.common.util.ToastUtils;
import com.melvozo.common.view.ClearEditText;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.bean.SchoolBean;
import com.melvozo.student.main.search.adapter.HomeSearchHistoryAdapter;
import com.melvozo.student.main.search.adapter.HomeSearchHotAdapter;
import com.melvozo.student.main.search.bean.HotSchoolModel;
import com.melvozo.student.main.search.ui.HomeSearchResultActivity;
import com.melvozo.student.main.ui.LoginActivity;
import com.melvozo.student.util.LoginUtils;
import com.melvozo.student.util.TDialogUtils;
import com.melvozo.student.view.flowlayout.FlowLayout;
import com.melvozo.student.view.flowlayout.TagFlowLayout;
import com.melvozo.student.web.NewDetailsWebActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.cetHomeSearch)
    ClearEditText mHomeSearch;
    @BindView(R.id.tvCancelSearch)
    TextView mTvCancelSearch;
    @BindView(R.id.llNoData)
    LinearLayout mLlNoData;
    @BindView(R.id.rvSearchData)
    RecyclerView mRvSearchData;
    @BindView(R.id.llData)
    LinearLayout mLlData;
    @BindView(R.id.rvHomeHotData)
    RecyclerView rvHomeHotData;
    @BindView(R.id.ivHistoryDelete)
    ImageView ivHistoryDelete;
    @BindView(R.id.tflHistoryData)
    TagFlowLayout tflHistoryData;
    @BindView(R.id.llHotData)
    LinearLayout llHotData;
    @BindView(R.id.llHistoryData)
    LinearLayout llHistoryData;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;

    public HomeSearchHistoryAdapter mHomeSearchHistoryAdapter;
    public HomeSearchHotAdapter mHomeSearchAdapter;
    /**
     * Last submitted keyword, already trimmed; indexSearch reads it, so callers must set it before
     * calling.
     */
    public String mKeyword = "";
    /**
     * Starts empty so the hot adapter can be built before the response arrives; setData replaces
     * it with the server list.
     */
    public List<SchoolBean> mSchoolBeans = new ArrayList<>();
    /**
     * Replaced by the stored list on each onResume; the tag click listener looks items up in it by
     * position, so it has to match what the history adapter is showing.
     */
    public List<String> mHistorys = new ArrayList<>();

    /**
     * Called from onInit after the views are bound; it sets focus, layout managers and input
     * listeners, while the adapters are attached elsewhere.
     */
    public void initView() {

        mHomeSearch.requestFocus();
        mHomeSearch.setFocusableInTouchMode(true);
        // The keyboard is requested on the timer's background thread 500 ms after setup, and the
        // timer cancels itself so the task runs only once.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) mHomeSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mHomeSearch, 0);
            }
        }, 500);

        LinearLayoutManager huoLayout = new LinearLayoutManager(this);
        huoLayout.setOrientation(LinearLayoutManager.HORIZONTAL);//横向滑动
        // Hot schools are laid out two per row.
        rvHomeHotData.setLayoutManager(new GridLayoutManager(this, 2));

        tflHistoryData.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Fills the box with the tapped history text and puts the cursor at its end, then
                // opens results directly; this path skips indexSearch, so mKeyword is not updated.
                mHomeSearch.setText(mHistorys.get(position));
                mHomeSearch.setSelection(mHistorys.get(position).length());
                Bundle bundle = new Bundle();
                bundle.putString("keyword", mHistorys.get(position));
                startActivity(HomeSearchResultActivity.class, bundle);
                return true;
            }
        });

        mRvSearchData.setLayoutManager(new LinearLayoutManager(this));
        /**
         * 输入框键盘点击事件
         */
        mHomeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, so input that is only whitespace counts as empty and
                    // shows the toast instead of searching.
                    mKeyword = mHomeSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(mKeyword)) {
                        CommonUtil.hideKeyboardFrom(HomeSearchActivity.this, mHomeSearch);
                        indexSearch();
                    } else {
                        ToastUtils.showShortText(HomeSearchActivity.this, "请输入搜索内容");
                    }
                }
                // Returns true for every editor action, so the event is consumed even when it is
                // not a search.
                return true;
            }
        });


    }

    /**
     * Puts the header back in its idle state: the button reads search, the result and no-data
     * panels are hidden and the search icon is shown.
     */
    private void emptyEnter() {
        mTvCancelSearch.setText("搜索");
        mLlData.setVisibility(View.GONE);
        mLlNoData.setVisibility(View.GONE);
        ivSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard mirrors the conditional register in onInit, so the bus does not keep a
        // reference to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread and acts only on follow_click_search. An isFollowed of 0 means
     * the school is not yet followed, so toFollowed receives true and sends a follow; any other
     * value sends an unfollow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("follow_click_search".equals(event.getMessage())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {

                toFollowed(bundle.getInt("followId"), bundle.getInt("isFollowed") == 0);
            }
        }
    }


    @Override
    protected void onInit() {
        super.onInit();
        // Guarded so that a repeated onInit does not register the subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();

        // Built on the initial empty list; setData later hands it the server list.
        mHomeSearchAdapter = new HomeSearchHotAdapter(this, mSchoolBeans);
        rvHomeHotData.setAdapter(mHomeSearchAdapter);
        mHomeSearchAdapter.setOnItemClickListener(this);
        getSearchOperate();
    }


    /**
     * 查询运维配置
     */
    private void getSearchOperate() {

        Map<String, Object> params = new HashMap<>();


        // Sends an empty JSON object. bindUntilEvent drops the subscription when the activity is
        // destroyed, so the callbacks never touch views after that.
        ApiService.getIndexService()
                .searchOperate(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the observer's default error handling, the hot section is hidden.
                        llHotData.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Object data) {
                        // Passes the response as text to setData, which parses it into
                        // HotSchoolModel.
                        setData(data.toString());
                    }
                });
    }

    /**
     * 数据转化
     *
     * @param data
     */
    private void setData(String data) {

        Gson gson = new Gson();
        // Gson returns null for empty input, which falls to the outer else and hides the hot
        // section.
        HotSchoolModel hotSchoolModel = gson.fromJson(data, HotSchoolModel.class);
        if (hotSchoolModel != null) {
            if (hotSchoolModel.hotSchoolList != null) {
                if (hotSchoolModel.hotSchoolList.size() > 0) {
                    llHotData.setVisibility(View.VISIBLE);
                    mSchoolBeans = hotSchoolModel.hotSchoolList;
                    // This overrides the visibility set just above based on the new list, which is
                    // non-empty in this branch, so the section ends up visible.
                    llHotData.setVisibility(CommonUtil.isListEmpty(mSchoolBeans) ? View.GONE : View.VISIBLE);

                } else {
                    llHotData.setVisibility(View.GONE);
                }
            } else {
                llHotData.setVisibility(View.GONE);
            }
        } else {
            llHotData.setVisibility(View.GONE);
        }
        // Runs on every branch; when the response had no schools, mSchoolBeans still holds the
        // previous list, which is the initial empty one on first load.
        mHomeSearchAdapter.setData(mSchoolBeans);
        // This method only ever hides the no-data panel, and it does so when either history or hot
        // schools are present.
        if (!CommonUtil.isListEmpty(mHistorys) || !CommonUtil.isListEmpty(mSchoolBeans)) {
            mLlNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the search icon and opens the result screen with mKeyword; both callers have already
     * rejected an empty keyword.
     */
    private void indexSearch() {
        ivSearch.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();

        if (LoginUtils.getInstance().isLogin()) {
            params.put("userId", "" + LoginUtils.getInstance().getUserId());
        }
        params.put("name", mKeyword);

        Bundle bundle = new Bundle();
        bundle.putString("keyword", mKeyword);
        startActivity(HomeSearchResultActivity.class, bundle);
    }

    /**
     * Reads the list stored under HOME_SEARCH_HISTORY and builds a new adapter each time, so
     * changes to the stored list appear whenever the screen resumes. The section is hidden when
     * the list is empty.
     */
    private void initHistorys() {
        mHistorys = CommonUtil.getStringList("HOME_SEARCH_HISTORY");
        llHistoryData.setVisibility(CommonUtil.isListEmpty(mHistorys) ? View.GONE : View.VISIBLE);
        mHomeSearchHistoryAdapter = new HomeSearchHistoryAdapter(this, mHistorys);
        tflHistoryData.setAdapter(mHomeSearchHistoryAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initHistorys();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_home_search;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Only SchoolBean items are handled; any other item type is ignored.
        Object itemObject = adapter.getItem(position);
        if (itemObject instanceof SchoolBean) {
            SchoolBean school = (SchoolBean) itemObject;
            Bundle bundle = new Bundle();
            bundle.putString("url", school.h5Url);
            bundle.putString("title", "学校详情");
            startActivity(NewDetailsWebActivity.class, bundle);
            // Records a browse of type 3 for this school after opening its page.
            userActionBrowse(3, Integer.valueOf(school.schoolId));
        }
    }

    @OnClick({R.id.iv_back, R.id.ivHistoryDelete, R.id.tvCancelSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtil.hideKeyboardFrom(this, mHomeSearch);
                finish();
                break;
            case R.id.ivHistoryDelete:
                // Ignores rapid repeat taps before showing the confirm dialog.
                if (CommonUtil.isFastClick()) return;
                TDialogUtils.twoButtonNoTitleDialog(getActivity(), "是否清空搜索记录？",
                        "取消", "确定", null, new Runnable() {
                            @Override
                            public void run() {
                                // Confirming stores an empty string and hides the section;
                                // mHistorys and the tag adapter keep their items until the next
                                // onResume reload.
                                MMKVUtils.putString("HOME_SEARCH_HISTORY", "");
                                llHistoryData.setVisibility(View.GONE);
                            }
                        }, false);
                break;
            case R.id.tvCancelSearch:
                // Same empty-keyword check as the keyboard search action.
                mKeyword = mHomeSearch.getText().toString().trim();
                if (TextUtils.isEmpty(mKeyword)) {
                    ToastUtils.showShortText(this, "请输入搜索内容");
                    return;
                }
                indexSearch();
                break;
        }
    }

    /**
     * Sends a follow or unfollow request for one school id, wrapped in a one-element list. Users
     * who are not logged in get a toast and the login screen instead.
     */
    private void toFollowed(int id, boolean followed) {
        if (!LoginUtils.getInstance().isLogin()) {
            ToastUtils.showShortText(this, "需要登录!");
            startActivity(LoginActivity.class);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if (LoginUtils.getInstance().isLogin()) {
            params.put("userId", "" + LoginUtils.getInstance().getUserId());
        }
        List<Integer> schoolIds = new ArrayList<>();
        schoolIds.add(id);
        if (followed) {
            //关注
            params.put("qxhId", schoolIds);
            ApiService.getUserService()
                    .follow(PostJsonBody.create(new Gson().toJson(params)))
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult(false))
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Object data) {
                            // Success is broadcast as followed_success rather than by changing
                            // views here.
                            EventBus.getDefault().post(new MessageEvent("followed_success"));
                        }
                    });
        } else {
            params.put("id", schoolIds);
            ApiService.getUserService()
                    .cancelFollow(PostJsonBody.create(new Gson().toJson(params)))
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult(false))
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Object data) {
                            // The unfollow result is broadcast as cancel_followed_success.
                            EventBus.getDefault().post(new MessageEvent("cancel_followed_success"));
                        }

                    });
        }
    }

    //用户行为上报
    public void userActionBrowse(int type, int itemId) {
        Map<String, Object> params = new HashMap<>();
        params.put("browseType", type);
        params.put("browseId", itemId);
        ApiService.getUserService()
                .userActionBrowse(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object data) {
                        //目前没有根据返回数据做逻辑
                    }
                });
    }
}
