/*
 * Home tool screen that shows the user's area and grade, a grid of tool tabs and an image banner.
 * On view creation it registers with EventBus, reads the stored task token, fills the area and
 * grade labels, then sends a tab request and a banner request. Each response's string form is
 * parsed with Gson, and the parsed lists are kept in mTabBeans and mBanners, which the click
 * handlers later index by position. Pull-to-refresh sends both requests again. EventBus messages
 * can open a link, update the labels after login or replace the task token, and the fragment
 * unregisters in onDestroy.
 */
package com.melvozo.student.main.tool;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melvozo.common.base.BaseFragment;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.retrofit.CommonObserver;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.bean.ADBaseBean;
import com.melvozo.student.common.helper.PageJumpHelper;
import com.melvozo.student.main.home.adapter.HomeTabAdapter;
import com.melvozo.student.main.home.bean.BannerBean;
import com.melvozo.student.main.home.bean.BannerModel;
import com.melvozo.student.main.home.bean.HomeTabBean;
import com.melvozo.student.main.home.bean.RecomModel;
import com.melvozo.student.main.search.HomeSearchActivity;
import com.melvozo.student.util.LoginUtils;
import com.melvozo.student.view.banner.Banner;
import com.melvozo.student.view.banner.HolderCreator;
import com.melvozo.student.view.banner.IndicatorView;
import com.melvozo.student.view.banner.ZoomOutPageTransformer;
import com.melvozo.student.web.NewDetailsWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeToolFragment2 extends BaseFragment implements OnRefreshListener, HolderCreator {

    @BindView(R.id.tvArea)
    TextView mTvArea;
    @BindView(R.id.tvGrade)
    TextView mTvGrade;
    @BindView(R.id.llAreaGrade)
    LinearLayout mLlAreaGrade;
    @BindView(R.id.tvHomeSearch)
    TextView mTvHomeSearch;
    @BindView(R.id.llHomeSearch)
    LinearLayout mLlHomeSearch;
    @BindView(R.id.clCanApply)
    ConstraintLayout mClCanApply;
    @BindView(R.id.llVolunteer)
    LinearLayout mLlVolunteer;
    @BindView(R.id.tvSmartSchool)
    TextView mTvSmartSchool;
    @BindView(R.id.rvToolTab)
    RecyclerView mRvToolTab;
    @BindView(R.id.llToolTab)
    LinearLayout mLlToolTab;
    @BindView(R.id.bannerTool)
    Banner mBannerTool;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Set from the MMKV key "TASK_TOKEN" when the view is created, and overwritten by a
     * "native_set_task_token" event.
     */
    private String mTaskId;
    /**
     * Each tab response replaces this list rather than adding to it, and tab clicks look items up
     * in it by adapter position.
     */
    public List<HomeTabBean> mTabBeans = new ArrayList<>();
    /**
     * Banner clicks look items up in this list by page position, so it has to stay in the same
     * order as the URLs passed to the banner.
     */
    public List<BannerBean> mBanners = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_2;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check keeps a second view
        // creation on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTaskId = MMKVUtils.getString("TASK_TOKEN");
        initView();
        getTab();
        getBannerList();
    }

    private void getBannerList() {
        Map<String, String> params = new HashMap<>();
        // The channel id is fixed and sent as a JSON request body built from this map.
        params.put("channelId", "1023");
        ApiService.getIndexService()
                .getBannerAdList(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object data) {
                        // Hands the result's string form to setBannerData, which parses it with
                        // Gson.
                        setBannerData(data.toString());
                    }
                });
    }

    private void getTab() {
        Map<String, String> params = new HashMap<>();
        params.put("labelId", "1018");
        ApiService.getIndexService()
                .getRecomList(PostJsonBody.create(new Gson().toJson(params)))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object data) {
                        // Hands the result's string form to setTabData, which parses it with Gson
                        // and rebuilds the grid.
                        setTabData(data.toString());
                    }
                });
    }

    private void initView() {
        // A logged-in user's province and study stage are shown, with the grade label hidden when
        // the stage is empty. Otherwise only the province saved in MMKV is shown and the grade
        // label stays hidden.
        if (LoginUtils.getInstance().isLogin()) {
            mTvArea.setText(LoginUtils.getInstance().getUser().province);
            String studyStage = LoginUtils.getInstance().getUser().studyStage;
            mTvGrade.setText(studyStage);
            mTvGrade.setVisibility(TextUtils.isEmpty(studyStage) ? View.GONE : View.VISIBLE);
        } else {
            String province = MMKVUtils.getString("province");
            mTvArea.setText(province);
            mTvGrade.setVisibility(View.GONE);
        }
        // The refresh listener is attached here, so pull-to-refresh only works once initView has
        // run.
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 判断是否安装微信
     */
    private boolean isWxAppInstalled(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        boolean installed = api.isWXAppInstalled();
        // Shows a toast when WeChat is missing and returns the same flag, so callers do not need
        // to warn the user again.
        if (!installed) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
        return installed;
    }

    private void setBannerData(String data) {
        // Gson returns null for a null or empty string, which is why the model is null-checked
        // before it is used.
        BannerModel bannerModel = new Gson().fromJson(data, BannerModel.class);
        List<String> listData = new ArrayList<>();

        if (bannerModel != null) {
            if (bannerModel.bannerAdList != null && bannerModel.bannerAdList.size() > 0) {
                // mBanners is only replaced when the new list has items. An empty response hides
                // the banner but leaves the previous list in place.
                mBanners = bannerModel.bannerAdList;
                for (BannerBean bean : mBanners) {
                    listData.add(bean.imgUrl);
                }
            }
        }

        // With no image URLs the banner is hidden and the method returns before any indicator or
        // pages are set up.
        if (CommonUtil.isListEmpty(listData)) {
            mBannerTool.setVisibility(View.GONE);
            return;
        }
        mBannerTool.setVisibility(View.VISIBLE);

        //自定义指示器
        IndicatorView indicatorView = new IndicatorView(getContext()).setIndicatorStyle(4)
                .setIndicatorRatio(1.5F)
                .setIndicatorRadius(2)
                .setIndicatorSpacing(0)
                .setIndicatorSelectedRatio(4.0F)
                .setIndicatorSelectedRadius(2)
                .setIndicatorColor(CommonUtil.getColor2(getContext(), R.color.color_f0_50))
                .setIndicatorSelectorColor(Color.WHITE);

        mBannerTool.setIndicator(indicatorView)
                .setHolderCreator(this)
                .setAutoTurningTime(3000)
                //设置一个屏幕内显示多个页面的边距值
                .setPageMargin(CommonUtil.dp2px(listData.size() == 1 ? 10.0 : 20.0), CommonUtil.dp2px(listData.size() == 1 ? 10.0 : 5.0))
                .setPageTransformer(true, new ZoomOutPageTransformer()).setPages(listData);
    }

    private void setTabData(String data) {
        RecomModel recomModel = new Gson().fromJson(data, RecomModel.class);
        if (recomModel != null) {
            if (recomModel.recomList != null) {
                mTabBeans = recomModel.recomList;

                int maxLine = 4;
                // The column count equals the tab count up to four, then stays at four. For
                // example, 3 tabs give 3 columns, 7 tabs give 4 columns over two rows, and 0 tabs
                // give 1 column.
                if (mTabBeans.size() <= maxLine) {
                    // GridLayoutManager needs at least one span
                    mRvToolTab.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, mTabBeans.size())));
                } else {
                    mRvToolTab.setLayoutManager(new GridLayoutManager(getContext(), maxLine));
                }

                // Each response builds a new adapter over the list now held in mTabBeans.
                HomeTabAdapter toolTabAdapter = new HomeTabAdapter(getContext(), mTabBeans);

                mRvToolTab.setAdapter(toolTabAdapter);
                toolTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes mTabBeans, the same list the adapter was given, so
                        // the clicked item and the opened tool match.
                        PageJumpHelper.toToolPage(getContext(), mTabBeans.get(position));
                    }
                });
            }
        }
    }

    @Override
    public View createView(Context context, final int position, Object data) {
        View inflate = View.inflate(context, R.layout.item_banner_image, null);
        ImageView ivMyBanner = inflate.findViewById(R.id.ivMyBanner);
        Glide.with(context).load(((String) data)).into(ivMyBanner);
        ivMyBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageJumpHelper.toJump(getContext(), mBanners.get(position));
            }
        });
        return inflate;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onViewCreated so EventBus stops delivering events to a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus 接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Three message keys are handled: open a link, update the labels after login, or store a
        // new task token. Any other key is ignored.
        if ("native_open_link".equals(event.getMessage())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                String js = bundle.getString("ADBean");
                // The bundle carries the ad as a JSON string under "ADBean", which is parsed back
                // into an ADBaseBean before jumping to its page.
                ADBaseBean reqLessonBean = new Gson().fromJson(js, ADBaseBean.class);
                PageJumpHelper.toJump(getContext(), reqLessonBean);
            }
        } else if ("login_success_get_userinfo".equals(event.getMessage())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                mTvArea.setVisibility(View.VISIBLE);
                mTvArea.setText(bundle.getString("province"));
                mTvGrade.setText(bundle.getString("studyStage"));
                mTvGrade.setVisibility(TextUtils.isEmpty(bundle.getString("studyStage")) ? View.GONE : View.VISIBLE);
            } else {
                mTvArea.setVisibility(View.GONE);
                mTvGrade.setVisibility(View.GONE);
            }
        } else if ("native_set_task_token".equals(event.getMessage())) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                // The task token is only replaced when the event carries a bundle; otherwise the
                // old value stays.
                mTaskId = bundle.getString("task_token");
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the tool grid and banner, then ends the refresh whether or not a task token is held.
        getTab();
        getBannerList();
        // finishRefresh is called right after the two requests are started, not from their
        // callbacks.
        mRefreshLayout.finishRefresh();
    }

    @OnClick({R.id.tvHomeSearch, R.id.tvSmartSchool})
    public void onViewClicked(View view) {
        // One handler serves both bound views, telling them apart by view id.
        switch (view.getId()) {
            case R.id.tvHomeSearch:
                startActivity(HomeSearchActivity.class);
                break;
            case R.id.tvSmartSchool:
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://m.student.example/gkzy/app/home");
                // The flag is passed to the web page along with the URL.
                bundle.putBoolean("is_token", true);
                startActivity(NewDetailsWebActivity.class, bundle);
                break;
        }
    }
}
