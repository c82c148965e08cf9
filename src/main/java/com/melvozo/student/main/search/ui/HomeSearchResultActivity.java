/*
 * Shows search results for one keyword across six pager tabs. onInit registers the activity on
 * EventBus, reads the starting page and keyword from the intent extras, and records that keyword
 * in history before initView builds the fragments with it, so that order matters. A new search
 * from the keyboard's search action or from tvCancelSearch pushes the trimmed text into every tab
 * fragment, adds it to history and broadcasts it as "set_search_keyword". Fragments that post
 * "return_search_tab" move the pager to the page they name. Registration lasts until onDestroy.
 */
package com.melvozo.student.main.search.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvozo.common.base.BaseActivity;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.ToastUtils;
import com.melvozo.common.view.ClearEditText;
import com.melvozo.common.view.CustomViewPager;
import com.melvozo.common.view.SlidingTabLayout;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.adapter.SearchResultPagerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSearchResultActivity extends BaseActivity {

    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.cetHomeSearch)
    ClearEditText cetHomeSearch;
    @BindView(R.id.tvCancelSearch)
    TextView tvCancelSearch;
    @BindView(R.id.stbHomeSearchTab)
    SlidingTabLayout stbHomeSearchTab;
    @BindView(R.id.vpHomeSearch)
    CustomViewPager vpHomeSearch;

    private SearchResultPagerAdapter mPagerAdapter;
    /**
     * Page to select. It comes from the "position" extra (default 0) and later from
     * "return_search_tab" events.
     */
    private int mPosition = 0;
    /**
     * Last accepted keyword, always trimmed and non-empty when set by a search. It stays null if
     * the intent has no extras or no "keyword".
     */
    private String mKeyword;
    /**
     * Page i of the pager is fragment i in this list, so the "return_search_tab" positions sent by
     * the tabs index into this order.
     */
    public ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_home_search_result;
    }

    private void initView() {
        // The adapter pairs titles with fragments by index, so this order must match the add calls
        // below.
        String[] tab = new String[]{"综合", "大学", "专业", "资讯", "直播", "求学号"};
        mFragments.add(new SearchTabComplexFragment(mKeyword));
        mFragments.add(new SearchTabSchoolFragment(mKeyword));
        mFragments.add(new SearchTabSpecialtyFragment(mKeyword));
        mFragments.add(new SearchTabNewsFragment(mKeyword));
        mFragments.add(new SearchTabLiveFragment(mKeyword));
        mFragments.add(new SearchTabQxhFragment(mKeyword));
        // After a recreation the pager shows the tabs the system restored, not the ones above, so
        // those get the keyword too.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchTabFragment) {
                ((SearchTabFragment) fragment).setKeyword(mKeyword);
            }
        }

        mPagerAdapter = new SearchResultPagerAdapter(getSupportFragmentManager(), mFragments, tab);
        vpHomeSearch.setAdapter(mPagerAdapter);
        stbHomeSearchTab.setViewPager(vpHomeSearch);
        stbHomeSearchTab.setTabSpaceEqual(true);
        // Selecting after setViewPager lets the tab strip show the starting page as well.
        vpHomeSearch.setCurrentItem(mPosition);

        cetHomeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is handled, but the listener returns true for every
                // action, so none reach the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = cetHomeSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(mKeyword)) {
                        CommonUtil.hideKeyboardFrom(getActivity(), cetHomeSearch);
                        setSearchKeyword();
                    }else {
                        ToastUtils.showShortText(getActivity(),"请输入搜索内容");
                    }
                }
                return true;
            }
        });
    }

    /**
     * Each fragment gets the keyword before the event is posted, so a fragment that reloads on the
     * event already holds the new value.
     */
    private void setSearchKeyword(){
        for(Fragment fragment : mFragments){
            ((SearchTabFragment)fragment).setKeyword(mKeyword);
        }
        CommonUtil.addToHistory("HOME_SEARCH_HISTORY", mKeyword);
        Bundle bd = new Bundle();
        bd.putString("keyword", mKeyword);
        // The bundle key "keyword" is what SearchTabComplexFragment reads before it resets its
        // paging and searches again.
        EventBus.getDefault().post(new MessageEvent(bd, "set_search_keyword"));
    }

    @Override
    protected void onInit() {
        super.onInit();
        // EventBus throws when an object registers twice, hence the check.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPosition = bundle.getInt("position", 0);
            mKeyword = bundle.getString("keyword");
            cetHomeSearch.setText(mKeyword);
            // Puts the cursor after the restored text.
            cetHomeSearch.setSelection(cetHomeSearch.length());
            CommonUtil.addToHistory("HOME_SEARCH_HISTORY", mKeyword);
        }
        // Runs after the extras are read so the fragments are built with the incoming keyword and
        // the pager opens on mPosition.
        initView();
    }

    @OnClick({R.id.tvCancelSearch,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                CommonUtil.hideKeyboard(this);
                finish();
                break;
            case R.id.tvCancelSearch:
                // This click runs the same search as the keyboard action, except that the keyboard
                // stays open.
                mKeyword = cetHomeSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(mKeyword)) {
                    setSearchKeyword();
                } else {
                    ToastUtils.showShortText(this,"请输入搜索内容");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("return_search_tab".equals(event.getMessage())) {
            Bundle args = event.getBundle();
            if (args != null){
                // A bundle without "position" reads as 0, the first page.
                mPosition = args.getInt("position");
            }
            // The switch is posted 100 ms later on the pager rather than made inside the handler.
            // mPosition is read only when the runnable runs, so a second event inside that window
            // decides the page.
            vpHomeSearch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    vpHomeSearch.setCurrentItem(mPosition);
                }
            }, 100);
        }
    }

}
