/*
 * Shows a news list with two header rows: a card with a title, content and day count, and an ad
 * image. The list supports pull-to-refresh and loading the next page. onCreateView builds
 * everything once, then initView sets the list endpoint and adapter before the header card, ad and
 * first page are requested. refreshData shares the page and isUpFresh state with its callers.
 * isUpFresh true means reset to page 1, fetch the ad again and clear the list on a successful
 * response; false means append the next page. A change of province on resume, a location event or
 * a pull refresh all start a full reload.
 */
package com.melvozo.student.logic.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.factory.ActionHandler;
import com.melvozo.student.common.intent.helper.IntentHelper;
import com.melvozo.student.common.config.url.UrlFactory;
import com.melvozo.student.common.help.AdHelper;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.listview.OnStickyHeaderListener;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.adapter.NewsAdapter;
import com.melvozo.student.logic.even.LocationEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.BanKaoInfo;
import com.melvozo.student.logic.model.HomeAd;
import com.melvozo.student.logic.model.News;
import com.melvozo.student.logic.model.UrlFactoryInfo;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.YearDesc;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.DensityUtils;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearningPartnerFragment extends BaseUnmengFragment {
    Context context;
    
    RelativeLayout ll_sticky_hide_header;//顶部悬浮框
    AutoLoadListView lv_auto;//自定义listview
    @Bind(R.id.ll_days)
    LinearLayout ll_days;
    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout sr_refresh;//自定义刷新
    @Bind(R.id.tv_title)
    TextView tv_title;//标题
    @Bind(R.id.tv_content)
    TextView tv_content;//内容
    @Bind(R.id.tv_days)
    TextView tv_days;//天数
    @Bind(R.id.learning_partner_img)
    ImageView headImageView;
    
    /**
     * The adapter wraps list itself, so the list is changed in place and then notifyDataSetChanged
     * updates the screen.
     */
    NewsAdapter adpter;
    List<News> list = new ArrayList<News>();
    /**
     * The next page to request. It starts at 1, returns to 1 on a full reload and goes up after
     * every response whose CODE is not 0.
     */
    int page = 1;
    
    private View view;
    /**
     * The province sent in the last list request. It stays "" while there is no user, so a user
     * who later turns up with a province causes a reload in onResume.
     */
    private String preProvince = "";
    private User curUser = null;
    private UrlFactoryInfo urlFactoryInfo;
    
    /**
     * Used only to post the delayed load-more Runnable; handleMessage adds nothing to the base
     * class.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
        }
    };
    
    /**
     * Each caller sets this before refreshData. true means a full reload, false means append the
     * next page.
     */
    boolean isUpFresh = false;
    private String apiUrl;
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept in a field, so only the first call inflates, binds, registers with
        // EventBus and sends requests; later calls return the same tree.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_learning_partner_fragment, container, false);
            context = getActivity();
            
            lv_auto = (AutoLoadListView) view.findViewById(R.id.lv_auto);
            ll_sticky_hide_header = (RelativeLayout) view.findViewById(R.id.sticky_search_bankao);
            
            //网络请求view
            RelativeLayout rl = (RelativeLayout) getActivity().getLayoutInflater()
                    .inflate(R.layout.layout_learning_partner_header, null);
            // 273 dp is converted to pixels for the device. AbsListView.LayoutParams is used
            // because the header becomes a list row.
            rl.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 273.0F)));
            // This header is list position 0 and content_rl is position 1. The sticky check and
            // onResume's setSelection(1) depend on that order.
            lv_auto.addHeaderView(rl);//添加头部view
            
            //悬浮框
            RelativeLayout content_rl = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.view_learning_bankao_search, null);
            content_rl.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            lv_auto.addHeaderView(content_rl);
            
            
            ButterKnife.bind(this, view);
            EventBus.getDefault().register(this);
            
            // initView must run before refreshData, because it sets apiUrl and the adapter that
            // refreshData's callback uses.
            initView();
            requestHeaderData();
            getAdInfo();
            refreshData();
        }
        
        return view;
    }
    
    /**
     * Fetches the header card. On any nonzero CODE it reads data as a YearDesc list and parses the
     * first item's value as BanKaoInfo JSON. It caches that JSON, then shows it.
     */
    final void requestHeaderData() {
        Map<String, String> maps = new HashMap<>();
        maps.put("type", "mobile_bankao_info");
        maps.put("p_code", "mobile_bankao_info");
        HttpClient.request(ApiUrls.BANKAO_INFO, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException ioException) {
                QToast.makeText(context, getResources().getString(R.string.net_error_or_service_exception)).show();
                // The cached JSON comes from an earlier successful response. The "" default means
                // nothing was cached, and the card is left as it is.
                String ban_kao_config = (String) PrefsUtil.get("ban_kao_config", "");
                if (!"".equals(ban_kao_config)) {
                    BanKaoInfo bankao_info = JsonUtils.fromJson(ban_kao_config, BanKaoInfo.class);
                    showBaoKaoInfo(bankao_info);
                }
            }
            
            @Override
            public void onResponse(String jsonStr) {
                Logger.log(jsonStr.toString());
                ApiModel apiModel = JsonUtils.fromJson(jsonStr.toString(), ApiModel.class);
                // Any nonzero CODE counts as success here, while getAdInfo accepts only 1.
                if (apiModel.getCODE() != 0) {//判断 api状态
                    List<YearDesc> bankaoInfoDesc = JsonUtils.fromJsonList(apiModel.getData().toString(), YearDesc.class);
                    if (bankaoInfoDesc.size() != 0 && bankaoInfoDesc != null) {
                        BanKaoInfo bankao_info = JsonUtils.fromJson(bankaoInfoDesc.get(0).getValue().toString(), BanKaoInfo.class);
                        //为以后网络异常，缓存信息
                        PrefsUtil.put("ban_kao_config", bankaoInfoDesc.get(0).getValue().toString());
                        showBaoKaoInfo(bankao_info);
                    }
                }
            }
        }, maps);
    }
    
    HomeAd homeAd = null;
    
    //学习封面广告
    private void getAdInfo() {
        User user = UserManager.getUser();
        Map<String, String> map = new HashMap<>();
        map.put("student_id", user == null ? "" : user.getId() + "");
        map.put("province", user == null ? "" : user.getProvince());
        map.put("type", "with_test_ad");
        
        HttpClient.request(ApiUrls.AD_INFO, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException ioException) {
            }
            
            @Override
            public void onResponse(String jsonStr) {
                ApiModel apiModel = JsonUtils.fromJson(jsonStr.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    List<HomeAd> ads = JsonUtils.fromJsonList(apiModel.getData().toString(), HomeAd.class);
                    if (ads != null && ads.size() > 0) {
                        homeAd = ads.get(0);
                        Glide.with(context)
                                .load(homeAd.getImageRealPath())
                                .asBitmap().centerCrop()
                                .error(R.drawable.icon_app)
                                .into(headImageView);
                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        }, map);
    }
    
    final void showBaoKaoInfo(BanKaoInfo bankao_info) {
        tv_title.setText(bankao_info.getTitle());
        tv_content.setText(bankao_info.getContent());
        tv_days.setText(bankao_info.getDays());
    }
    
    
    /**
     * Requests one page of the list from apiUrl with the province, page number and student id. On
     * a full reload it also fetches the ad again.
     */
    final void refreshData() {
        if (isUpFresh) {
            page = 1;
            getAdInfo();
        }
        
        Map<String, String> maps = new HashMap<>();
        User user = UserManager.getUser();
        // preProvince changes only when a user exists; otherwise the previous value is sent again.
        if (user != null) {
            preProvince = user.getProvince();
        }
        maps.put("type", "6");
        maps.put("province", preProvince);
        maps.put("title", "");
        maps.put("page", page + "");
        maps.put("student_id", user == null ? "" : user.getId() + "");
        
        HttpClient.request(apiUrl, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException ioException) {
                // The refresh spinner is stopped on both paths, and the load-more check reads it
                // to decide whether to go ahead.
                sr_refresh.setRefreshing(false);//请求数据失败，去掉刷新动画
            }
            
            @Override
            public void onResponse(String jsonStr) {
                sr_refresh.setRefreshing(false);//请求数据成功，去掉刷新动画
                Logger.log(jsonStr.toString());
                ApiModel apiModel = JsonUtils.fromJson(jsonStr.toString(), ApiModel.class);
                // CODE 0 is treated as an error: the message is shown and list and page stay as
                // they were.
                if (apiModel.getCODE() == 0) {//判断 api状态
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    List<News> newsList = JsonUtils.fromJsonList(apiModel.getData().toString(), News.class);
                    if (isUpFresh) {
                        // The list is cleared only after a successful reload, so a failed reload
                        // keeps the old items on screen.
                        list.clear();
                    }
                    // For example, the first load requests page 1 and leaves page at 2, load-more
                    // then requests 2 and leaves 3, and a pull refresh goes back to 1.
                    page++;//请求数据成功之后,page+1为下次做准备
                    // An empty page sets the footer to TheEnd, yet page still goes up.
                    if (JsonUtils.isEmpty(newsList)) {//判断数据是不是空
                        lv_auto.setState(LoadingFooter.State.TheEnd);
                    } else {
                        lv_auto.setState(LoadingFooter.State.Idle);
                        list.addAll(newsList);
                    }
                    adpter.notifyDataSetChanged();
                }
            }
        }, maps);
        
    }
    
    private void initView() {
        //初始化工厂方法
        urlFactoryInfo = new UrlFactory().getInfo(0);
        apiUrl = urlFactoryInfo.getUrl();
        adpter = new NewsAdapter(context, list, urlFactoryInfo.getShowType(), getString(R.string.learning_partner_to_read), 6, 6);
        lv_auto.setAdapter(adpter);//设置列表adapter
        sr_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // A pull refresh reloads the header card, and through refreshData the ad and page
                // 1 of the list.
                isUpFresh = true;
                requestHeaderData();//请求数据
                refreshData();//请求数据
            }
        });
        
        //加载更多,只有要listview滚动到底部才有效果
        lv_auto.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                
                // The 1000 ms delay is followed by a check of isRefreshing when the Runnable runs.
                // If a pull refresh started in the meantime, no append request runs next to it.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (sr_refresh.isRefreshing()) {
                            return;
                        }
                        // Set to false right before the call, so this request appends and does not
                        // clear the list.
                        isUpFresh = false;
                        refreshData();
                    }
                }, 1000);
            }
            
            @Override
            public void onFooterClick() {
            
            }
        });
        
        //设置悬浮框
        lv_auto.setOnStickyHeaderListener(new OnStickyHeaderListener() {
            @Override
            public void stickyShow(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //在这里设置悬浮框是否显示
                {
                    // firstVisibleItem counts the header rows. Once row 0, the tall card, is
                    // scrolled out of view, the search bar in the root layout is shown; at row 0
                    // it is hidden again.
                    if (firstVisibleItem >= 1) {
                        ll_sticky_hide_header.setVisibility(View.VISIBLE);
                    } else if (firstVisibleItem == 0) {
                        ll_sticky_hide_header.setVisibility(View.GONE);
                    }
                }
            }
        });
        
    }
    
    @OnClick({R.id.sticky_search_bankao, R.id.sticky_search_bankao_rl, R.id.learning_partner_img})
    public void click(View v) {
        // A fresh helper with an empty Intent is built on every click; both sticky ids call open()
        // the same way.
        ActionHandler actionHandler = new IntentHelper(context, new Intent());
        switch (v.getId()) {
            case R.id.sticky_search_bankao:
                actionHandler.open();
                break;
            case R.id.sticky_search_bankao_rl:
                actionHandler.open();
                break;
            case R.id.learning_partner_img:
                // homeAd stays null until the ad request succeeds, so taps before then do nothing.
                if (homeAd != null)
                    AdHelper.show(context, homeAd);
                break;
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        curUser = UserManager.getUser();
        // Reloads only when the logged-in user has a non-empty province that differs from the last
        // one sent. For example, preProvince "A" and user province "B" scroll the list to row 1
        // and send "B" with page 1. The header card is not requested again here.
        if (curUser != null && !TextUtils.isEmpty(curUser.getProvince()) && !preProvince.equals(curUser.getProvince())) {
            isUpFresh = true;
            lv_auto.setSelection(1);
            refreshData();
        }
    }
    
    //eventbus定位获取事件
    public void onEventMainThread(LocationEven even) {
        // Called through EventBus for each LocationEven. It does the same full reload as a pull
        // refresh.
        isUpFresh = true;
        requestHeaderData();//请求数据
        refreshData();//请求数据
    }

    @Override
    public void onDestroy() {
        // Matches the single registration in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static LearningPartnerFragment newLearningFrgInstance(int type) {
        Bundle args = new Bundle();
        // The type is stored under "tab" in the fragment arguments, which the framework keeps
        // across recreation.
        args.putInt("tab", type);
        LearningPartnerFragment fragment = new LearningPartnerFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
