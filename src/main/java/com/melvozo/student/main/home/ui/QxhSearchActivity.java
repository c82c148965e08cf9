/*
 * Searches a list of groups by keyword as the user types, and lets the user open, follow or
 * unfollow each result. Each text change stores the raw text in mKeyword and then either resets
 * the screen (empty text) or sends a search request. The answer is parsed by setData into
 * followBeans and handed to the adapter, but only if mKeyword still equals the keyword the request
 * was sent with. Follow and unfollow requests start from a "follow_click_search" EventBus message,
 * which is why the activity registers in onInit and unregisters in onDestroy. isSearch records
 * whether a search has started, and this decides whether the right-hand button prompts for input
 * or leaves the screen.
 */
package com.melvozo.student.main.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.melvozo.common.util.ToastUtils;
import com.melvozo.common.view.ClearEditText;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.main.home.adapter.QxhSearchAdapter;
import com.melvozo.student.main.home.bean.FollowBean;
import com.melvozo.student.main.home.bean.QxhSearchModel;
import com.melvozo.student.main.ui.LoginActivity;
import com.melvozo.student.util.LoginUtils;
import com.melvozo.student.web.DetailsWebActivity;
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

public class QxhSearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.cetFollowedSearch)
    ClearEditText mEtFollowedSearch;
    @BindView(R.id.tvCancelSearch)
    TextView mTvCancelSearch;
    @BindView(R.id.tvNum)
    TextView mTvNum;
    @BindView(R.id.rvFollowed)
    RecyclerView mRvFollowed;
    @BindView(R.id.llData)
    LinearLayout mLlData;
    @BindView(R.id.llNoData)
    LinearLayout mLlNoData;
    @BindView(R.id.ivSearch)
    ImageView mIvSearch;
    /**
     * Set to true as soon as a search request is sent, and set back to false by an empty text
     * change or an empty search action; onViewClicked reads it to choose between prompting and
     * finishing.
     */
    public boolean isSearch;
    public QxhSearchAdapter mQxhSearchAdapter;
    /**
     * setData replaces this list rather than clearing it, so the adapter gets each new list
     * through setData, not through the reference it was built with.
     */
    public List<FollowBean> followBeans = new ArrayList<>(); // 搜索到的群列表

    /**
     * Latest search text. The text watcher stores it untrimmed, while the search action and the
     * cancel button store it trimmed; the search callback compares against it to drop stale
     * answers.
     */
    public String mKeyword = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_qxh_search;
    }

    @Override
    protected void onInit() {
        super.onInit();

        // EventBus throws when a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();

        mQxhSearchAdapter = new QxhSearchAdapter(this, followBeans);
        mRvFollowed.setLayoutManager(new LinearLayoutManager(this));
        mRvFollowed.setAdapter(mQxhSearchAdapter);
        // Row taps go to onItemClick, which opens the result and reports the browse.
        mQxhSearchAdapter.setOnItemClickListener(this);
    }

    // 输入为空时恢复初始状态
    private void emptyEnter() {
        isSearch = false;
        mIvSearch.setVisibility(View.VISIBLE);
        mTvCancelSearch.setText("搜索");
        mLlData.setVisibility(View.GONE);
        mLlNoData.setVisibility(View.GONE);
    }

    // 按关键字搜索
    private void indexSearch() {
        isSearch = true;
        mTvCancelSearch.setText("取消");
        mIvSearch.setVisibility(View.GONE);

        // userId is added only for a logged-in user and is sent as a string, so an anonymous
        // search sends just "name".
        Map<String, Object> map = new HashMap<>();
        if (LoginUtils.getInstance().isLogin()) {
            map.put("userId", "" + LoginUtils.getInstance().getUserId());
        }
        map.put("name", mKeyword);
        // A final copy of the keyword is taken here so the callback can tell whether the text has
        // changed since this request was sent.
        final String keyword = mKeyword;
        // Binding to DESTROY stops a late answer from reaching setData after the activity is gone.
        ApiService.getIndexService().searchQxh(PostJsonBody.create(new Gson().toJson(map)))
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.applySchedulers())
                .compose(this.handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object jsonObject) {
                        // An answer for a keyword typed over since would replace the newer results.
                        if (keyword.equals(mKeyword)) {
                            setData(jsonObject.toString());
                        }
                    }
                });
    }

    private void setData(String mString) {
        QxhSearchModel qxhSearchModel = new Gson().fromJson(mString, QxhSearchModel.class);
        // 默认显示无搜索结果，找到结果时下方再替换
        followBeans = new ArrayList<>();
        mLlNoData.setVisibility(View.VISIBLE);
        mLlData.setVisibility(View.GONE);
        if (qxhSearchModel != null) {
            if (qxhSearchModel.studyFocusList != null) {
                if (qxhSearchModel.studyFocusList.size() > 0) {
                    // The count is the list size followed by the unit, for example three results
                    // give "3个".
                    mTvNum.setText(qxhSearchModel.studyFocusList.size() + "个");

                    // The model's list is used as is, so the adapter and followBeans share the
                    // same list.
                    followBeans = qxhSearchModel.studyFocusList;

                    mLlNoData.setVisibility(View.GONE);
                    mLlData.setVisibility(View.VISIBLE);
                } else {
                    // 无搜索结果
                    mLlNoData.setVisibility(View.VISIBLE);
                    mLlData.setVisibility(View.GONE);
                }
            }
        }

        // followBeans holds the new results, or an empty list when a null model, a null list or an
        // empty list is returned, and is handed to the adapter together with the new keyword.
        mQxhSearchAdapter.setData(followBeans, mKeyword);
    }

    /**
     * If the user is not logged in, this shows a toast and opens the login screen without sending
     * anything. A follow sends the id under "qxhId" and an unfollow under "id", each as a
     * one-element list, for example followId 12 gives "qxhId":[12].
     */
    private void toFollowed(int followId, boolean isFollow) {
        if (!LoginUtils.getInstance().isLogin()) {
            ToastUtils.showShortText(this, "需要登录!");
            startActivity(LoginActivity.class);
            return;
        }

        Map<String, Object> map = new HashMap<>();
        if (LoginUtils.getInstance().isLogin()) {
            map.put("userId", "" + LoginUtils.getInstance().getUserId());
        }
        List<Integer> list = new ArrayList<>();
        list.add(followId);
        if (isFollow) {
            map.put("qxhId", list);
            ApiService.getUserService().followQxh(PostJsonBody.create(new Gson().toJson(map)))
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(this.applySchedulers())
                    .compose(this.handleResult(false))
                    .subscribe(new CommonObserver<Object>(this) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Object jsonObject) {
                            ToastUtils.showShortText(QxhSearchActivity.this, "关注成功");
                            // Other subscribers learn of the change through the broadcast, and the
                            // adapter is told which id changed.
                            EventBus.getDefault().post(new MessageEvent("followed_success"));

                            mQxhSearchAdapter.setQxhId(followId);
                        }
                    });
        } else {
            map.put("id", list);
            ApiService.getUserService().cancelFollowQxh(PostJsonBody.create(new Gson().toJson(map)))
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(this.applySchedulers())
                    .compose(this.handleResult(false))
                    .subscribe(new CommonObserver<Object>(this) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Object jsonObject) {
                            ToastUtils.showShortText(QxhSearchActivity.this, "取消关注成功");
                            // Same flow as a follow, but with the cancel message, so listeners can
                            // tell the two apart.
                            EventBus.getDefault().post(new MessageEvent("cancel_followed_success"));

                            mQxhSearchAdapter.setQxhId(followId);
                        }
                    });

        }
    }

    /**
     * Focuses the search box and shows the keyboard 500 ms later on the Timer's own thread; the
     * task cancels its Timer after its single run so the thread ends. It also wires the text
     * watcher and the keyboard's search key.
     */
    public void initView() {
        mEtFollowedSearch.requestFocus();
        mEtFollowedSearch.setFocusableInTouchMode(true);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {

                InputMethodManager inputManager =
                        (InputMethodManager) mEtFollowedSearch.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtFollowedSearch, 0);
                timer.cancel();
            }
        }, 500);
        mEtFollowedSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A search is sent on every keystroke. The text is not trimmed, so input made only
                // of spaces is not empty and is still searched.
                mKeyword = s.toString();
                if (TextUtils.isEmpty(mKeyword)) {
                    emptyEnter();
                } else {
                    // The keyboard is hidden on each non-empty change, before the request is sent.
                    CommonUtil.hideKeyboardFrom(QxhSearchActivity.this, mEtFollowedSearch);

                    indexSearch();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        mEtFollowedSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled, yet true is returned for every action, so the
                // keyboard's default handling is always consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = mEtFollowedSearch.getText().toString().trim();
                    // Here the trimmed text is checked, so spaces alone give the prompt;
                    // emptyEnter is not called, so any earlier results stay visible.
                    if (TextUtils.isEmpty(mKeyword)) {
                        isSearch = false;
                        mTvCancelSearch.setText("搜索");
                        ToastUtils.showShortText(QxhSearchActivity.this, "请输入搜索内容");
                    } else {
                        CommonUtil.hideKeyboardFrom(QxhSearchActivity.this, mEtFollowedSearch);

                        indexSearch();
                    }
                }
                return true;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent eventData) {
        if ("follow_click_search".equals(eventData.getMessage())) {
            Bundle bundle = eventData.getBundle();
            if (bundle != null) {
                int followId = bundle.getInt("followId");
                // An "isFollowed" value of 0 means a follow, and any other value means an
                // unfollow; Bundle.getInt returns 0 for a missing key, so a missing flag also
                // leads to a follow.
                boolean isFollow = bundle.getInt("isFollowed") == 0;
                toFollowed(followId, isFollow);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The instanceof check also turns away a null item.
        Object mO = baseQuickAdapter.getItem(i);
        if (mO instanceof FollowBean) {
            FollowBean qxhSearch = (FollowBean) mO;

            Bundle mBundle = new Bundle();
            mBundle.putString("url", qxhSearch.url);
            startActivity(DetailsWebActivity.class, mBundle);

            // The browse is recorded after the web page is started, using the result's qxhId.
            userActionBrowse(qxhSearch.qxhId);
        }
    }

    @OnClick({R.id.iv_back, R.id.tvCancelSearch}) public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.iv_back:
            CommonUtil.hideKeyboardFrom(this, mEtFollowedSearch);
            finish();
            break;
        case R.id.tvCancelSearch:
            // Trimmed, so text made only of spaces counts as empty for the prompt below.
            mKeyword = mEtFollowedSearch.getText().toString().trim();
            // 1.未搜索且没有输入内容时，点击搜索按钮提示
            if (!isSearch && TextUtils.isEmpty(mKeyword)) {
                ToastUtils.showShortText(this, "请输入搜索内容");
                return;
            }
            // 2.否则点击取消，直接返回
            CommonUtil.hideKeyboardFrom(this, mEtFollowedSearch);
            finish();
            break;
        }
    }

    // 用户行为轨迹
    public void userActionBrowse(int browseId) {
        // Records a browse with a fixed browseType of 5; the server's answer is ignored, since
        // onNext does nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("browseType", 5);
        map.put("browseId", browseId);
        ApiService.getUserService().userActionBrowse(PostJsonBody.create(new Gson().toJson(map)))
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.applySchedulers())
                .compose(this.handleResult(false)).subscribe(new CommonObserver<Object>(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object jsonObject) {
            }
        });
    }
}
