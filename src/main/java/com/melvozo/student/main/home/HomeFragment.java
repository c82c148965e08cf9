/*
 * Builds the home screen: a swipeable tab pager whose pages come from a channel list fetched from
 * the server, an area/grade header, and an optional ad pop-up. When the fragment is first visible
 * it calls getChannelList, whose result replaces mChannelList and drives initTab, which makes one
 * child fragment per channel and restores the saved tab index. mPosition is shared by the
 * page-change listener, initTab and the EventBus handler, so the selected tab survives a rebuild.
 * Login and channel-edit events set isChannelEdit, which makes onResume fetch the list again until
 * a fetch succeeds.
 */
package com.melvozo.student.main.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.common.base.BaseFragment;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.CommonObserver;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.common.view.CustomViewPager;
import com.melvozo.common.view.SlidingTabLayout;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.adapter.HomeTabPagerAdapter;
import com.melvozo.student.common.helper.PageJumpHelper;
import com.melvozo.student.dialog.tdialog.TDialog;
import com.melvozo.student.main.home.bean.Channel;
import com.melvozo.student.main.home.bean.HomePopUpBean;
import com.melvozo.student.main.home.ui.ChannelEditorActivity;
import com.melvozo.student.main.home.ui.HomeTabFocusOnFragment;
import com.melvozo.student.main.home.ui.HomeTabFragment;
import com.melvozo.student.main.home.ui.HomeTabLiveFragment;
import com.melvozo.student.main.home.ui.HomeTabRecommendFragment;
import com.melvozo.student.main.search.HomeSearchActivity;
import com.melvozo.student.util.GlideUtil;
import com.melvozo.student.util.LoginUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.llAreaGrade)
    LinearLayout mllAreaGrade;
    @BindView(R.id.tvArea)
    TextView mTvArea;
    @BindView(R.id.tvGrade)
    TextView mTvGrade;
    @BindView(R.id.tvHomeSearch)
    TextView mTvHomeSearch;
    @BindView(R.id.stbHomeTab)
    SlidingTabLayout mStbHomeTab;
    @BindView(R.id.ivChannelEditor)
    ImageView mIvChannelEditor;
    @BindView(R.id.vpHome)
    CustomViewPager mVpHome;

    private HomePopUpBean mHomePopUpBean;
    private List<Channel> mChannelList;
    private ArrayList<Fragment> mFragments;
    /**
     * Index of the tab to show after the pager is rebuilt. It starts at 1, so a first load opens
     * on the second channel, and onPageSelected keeps it current.
     */
    private int mPosition = 1;
    /**
     * initTab sets this to the index of the channel named "直播". If no channel has that name it
     * keeps its default of 2. The "return_live" event reads it.
     */
    private int livePosition = 2; //“直播”的位置
    /**
     * Set by the login and channel-edit events. It is cleared only after a non-empty channel list
     * has rebuilt the tabs.
     */
    private boolean isChannelEdit;//栏目是否已编辑
    private final Map<String, Fragment> mMap = new HashMap<>();

    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }

    /**
     * 获取栏目列表
     */
    private void getChannelList() {
        Map<String, Object> map = new HashMap<>();
        // The request body is an empty JSON object, and the subscription is bound to end at the
        // fragment's DESTROY event.
        ApiService.getIndexService().getChannels(PostJsonBody.create(new Gson().toJson(map)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object result) {
                // The result is parsed as a list of Channel. A null or empty list returns early,
                // so the current tabs stay and isChannelEdit keeps its value, and the next
                // onResume can try again.
                List<Channel> channels = new Gson().fromJson(result.toString(), new TypeToken<List<Channel>>() {
                }.getType());
                if (channels == null || channels.isEmpty()) {
                    return;
                }
                mChannelList = channels;
                initTab();
                // Cleared after initTab, so a failed or empty fetch leaves the refetch request
                // pending.
                isChannelEdit = false;
            }
        });
    }

    /**
     * Titles and fragments are added in the same order as mChannelList, so pager index i always
     * shows channel i. For example, channels [关注, 推荐, 直播, X] give the focus, recommend, live and
     * generic HomeTabFragment pages, and livePosition becomes 2.
     */
    private void initTab() {

        final List<String> mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();

        for (int i = 0; i < mChannelList.size(); i++) {
            Channel channel = mChannelList.get(i);
            mTitles.add(channel.channelName);

            if ("直播".equals(channel.channelName)) {
                livePosition = i;
                mFragments.add(new HomeTabLiveFragment(channel.channelId));
            } else if ("关注".equals(channel.channelName)) {
                mFragments.add(new HomeTabFocusOnFragment(channel.channelId));
            } else if ("推荐".equals(channel.channelName)) {
                mFragments.add(new HomeTabRecommendFragment(channel.channelId));
            } else {
                mFragments.add(new HomeTabFragment(channel.channelId));
            }
        }

        HomeTabPagerAdapter mTabPagerAdapter = new HomeTabPagerAdapter(getChildFragmentManager(), mFragments, mChannelList);
        mVpHome.setAdapter(mTabPagerAdapter);
        mStbHomeTab.setViewPager(mVpHome);
        //先回到第一页，再切到保存的位置
        mVpHome.setCurrentItem(0);
        mVpHome.setCurrentItem(mPosition);

    }

    private void initView() {

        // A logged-in user's province and study stage fill the header, and the grade is hidden
        // when the stage is empty. A guest sees the province stored under "province", hidden if
        // empty, and never sees a grade.
        if (LoginUtils.getInstance().isLogin()) {
            mTvArea.setText(LoginUtils.getInstance().getUser().province);
            String studyStage = LoginUtils.getInstance().getUser().studyStage;
            mTvGrade.setText(studyStage);
            mTvGrade.setVisibility(TextUtils.isEmpty(studyStage) ? View.GONE : View.VISIBLE);
        } else {
            String province = MMKVUtils.getString("province");
            mTvArea.setText(province);
            mTvArea.setVisibility(TextUtils.isEmpty(province) ? View.GONE : View.VISIBLE);
            mTvGrade.setVisibility(View.GONE);
        }

        mVpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mPosition equal to the visible tab, so initTab and the return events can
                // restore it.
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onViewCreated, so this check avoids unregistering a subscriber
        // that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Eventbus 发布的消息会被调用
     *
     * @param event MessageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {

        // After login the header takes "province" and "studyStage" from the bundle, and a null
        // bundle hides both. The pager views are then cleared and the list is fetched at once.
        // isChannelEdit is also set, so onResume fetches again if this fetch yields nothing.
        if ("login_success_get_userinfo".equals(event.getAction())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                mTvArea.setText(bundle.getString("province"));
                mTvArea.setVisibility(View.VISIBLE);
                mTvGrade.setText(bundle.getString("studyStage"));
                mTvGrade.setVisibility(TextUtils.isEmpty(bundle.getString("studyStage")) ? View.GONE : View.VISIBLE);
            } else {
                mTvArea.setVisibility(View.GONE);
                mTvGrade.setVisibility(View.GONE);
            }
            isChannelEdit = true;
            mVpHome.removeAllViews();
            getChannelList();
        } else if ("channel_edit_success".equals(event.getAction())) {
            // A channel edit only clears the pager views and marks the list for refetch. The tabs
            // are rebuilt at the next onResume.
            isChannelEdit = true;
            mVpHome.removeAllViews();
        } else if ("return_tab".equals(event.getAction())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                // The bundle's "position" becomes the target tab; Bundle.getInt gives 0 if the key
                // is absent. Without a bundle, the last saved position is reused.
                mPosition = bundle.getInt("position");
            }
            // The tab switch is posted to the pager to run 100 ms later rather than being done
            // inline.
            mVpHome.postDelayed(() -> mVpHome.setCurrentItem(mPosition), 100);
        } else if ("return_live".equals(event.getAction())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                // Only the bundle's presence matters; its contents are ignored, and mPosition
                // jumps to the live tab's index.
                mPosition = livePosition;
            }
            mVpHome.postDelayed(() -> mVpHome.setCurrentItem(mPosition), 100);
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Channels are fetched every time this runs. The ad dialog shows only if setHomePopUpBean
        // supplied a bean before this point and the app-wide isUpdateShow flag is still false.
        getChannelList();
        if (mHomePopUpBean == null) {
            return;
        }
        if (App.getApplication().isUpdateShow) {
            return;
        }
        showAdDialog(mHomePopUpBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume, so the host window pans rather than resizes while this
        // fragment is in front.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (isChannelEdit) {
            getChannelList();
        }
    }

    @OnClick({R.id.llAreaGrade, R.id.tvHomeSearch, R.id.ivChannelEditor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivChannelEditor:
                startActivity(ChannelEditorActivity.class);
                break;
            case R.id.tvHomeSearch:
                startActivity(HomeSearchActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view can be created again while the fragment lives on, and unregistering happens
        // only in onDestroy, so a second register call is skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    /**
     * Takes effect only if called before the fragment is first visible, because only
     * onFragmentFirstVisible reads it to show the dialog.
     */
    public void setHomePopUpBean(HomePopUpBean homePopUpBean) {
        mHomePopUpBean = homePopUpBean;
    }

    /**
     * 展示广告弹窗
     */
    public void showAdDialog(HomePopUpBean adBaseBean) {
        // The shared flag is set before the dialog is built, so later checks of isUpdateShow treat
        // a pop-up as already shown.
        App.getApplication().isUpdateShow = true;
        LinearLayout layoutView = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_ad, null, false);
        RoundedImageView ivAdImg = layoutView.findViewById(R.id.ivAdImg);
        GlideUtil.load(getContext(), ivAdImg, adBaseBean.imgUrl, R.mipmap.common_img_login);
        // The dialog is centred at 80% of the screen width, dims the background to 0.6 and closes
        // on an outside touch. Only the image and close views send clicks to the listener below.
        new TDialog.Builder(activity.getSupportFragmentManager())
                .setDialogView(layoutView)
                .setGravity(Gravity.CENTER)
                .setScreenWidthAspect(getActivity(), 0.8f)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                //弹窗图片和关闭按钮的点击
                .addOnClickListener(R.id.ivAdImg, R.id.close)
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    // Clicking the image opens its target through PageJumpHelper, then dismisses
                    // the dialog; clicking close only dismisses it. Both paths then store the
                    // current time in milliseconds under "HOME_AD_TIME".
                    int id = view.getId();
                    if (id == R.id.ivAdImg) {
                        PageJumpHelper.toJump(getContext(), adBaseBean);
                        tDialog.dismiss();
                    } else if (id == R.id.close) {
                        tDialog.dismiss();
                    }
                    //记录广告弹窗被点击的时间
                    MMKVUtils.putLong("HOME_AD_TIME", System.currentTimeMillis());
                })
                .create()
                .show();
    }
}
