/*
 * Home screen fragment that builds a school list with a header, binds its widgets and loads their
 * content from several HTTP endpoints. onCreateView inflates the layout, binds views, registers on
 * the EventBus, runs init to build adapters and listeners, and starts a refresh. Every reload,
 * whether from a pull, a login event or a location event, goes through refreshData. refreshData
 * updates the header text and fires four independent requests. Each response callback fills its
 * own adapter or widget, and only the school-list callback ends the refresh spinner. curUser is
 * re-read from UserManager before each request, so the parameters follow the current login.
 */
package com.melvozo.student.logic.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.AdHelper;
import com.melvozo.student.common.help.ListHelper;
import com.melvozo.student.common.help.StatHelper;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;
import com.melvozo.student.common.ui.gridview.CustomGridView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ArtActivity;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.adapter.BannerAdapter;
import com.melvozo.student.logic.adapter.ViewPagerAdapter;
import com.melvozo.student.logic.even.LocationEven;
import com.melvozo.student.logic.even.LoginEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.City;
import com.melvozo.student.logic.model.HomeAd;
import com.melvozo.student.logic.model.MenuItem;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.ServiceObject;
import com.melvozo.student.logic.model.Teacher;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.http.HttpClient.ResponseCallback;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 首页
 *
 */
public class MainFragmentNew extends BaseUnmengFragment {
    //轮播广告
    @Bind(R.id.main_viewflow)
    ViewFlow viewFlow;
    /** ViewFlow的圆点 */
    @Bind(R.id.main_viewflow_indic)
    CircleFlowIndicator flowIndicator;
    //重点大学
    @Bind(R.id.main_grid_emphasis)
    CustomGridView emphasisGrid;
    //其他大学
    @Bind(R.id.main_grid_niversity)
    CustomGridView niversityGrid;
    //更多服务
    @Bind(R.id.main_grid_service)
    CustomGridView serviceGrid;
    //推荐学校列表
    @Bind(R.id.main_college_recommendation)
    ListView collegeRecommendationView;
    //下拉刷新
    @Bind(R.id.main_refresh)
    AutoSwipeRefreshLayout refreshLayout;
    //标题
    @Bind(R.id.tv_big_title)
    TextView tv_big_title;
    //省份名称
    @Bind(R.id.headbar_left_text)
    TextView headbar_left_text;

    /**
     * Root of the inflated layout, kept so initDialog can look up the header item after
     * onCreateView has returned.
     */
    private View view = null;
    private User curUser = null;

    /**
     * serviceAdapter starts empty and is filled only by initFindService. schoolAdapter is cleared
     * and refilled on every school-list response.
     */
    QuickAdapter<MenuItem> serviceAdapter = null;
    QuickAdapter<School> schoolAdapter;

    ViewPagerAdapter viewPagerAdapter = null;
    /**
     * Drawable resource names read from R.array.tag_array in init. buildTag picks one name per tag
     * and resolves it with getIdentifier.
     */
    private String[] drawbleArr;

    @Bind(R.id.main_personality_test)
    RelativeLayout personalityView;
    /** 签约专家 */
    @Bind(R.id.main_sign_expert)
    TextView expertView;
    /** 一键志愿 */
    @Bind(R.id.main_fill_volunteer)
    RelativeLayout volunteerView;
    @Bind(R.id.main_fraction)
    RelativeLayout fractionView;
    /** 自主招生 */
    @Bind(R.id.main_autonomous_enrollment)
    TextView enrollmentView;
    /** 热门老师的容器 */
    @Bind(R.id.layout_viewager_content)
    FrameLayout frameLayout;
    /**
     * 自定义类点击event事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shared by the five entry views wired in init; ListHelper.handleClick chooses the
            // action from the clicked view's id alone.
            ListHelper.handleClick(getActivity(), v.getId());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_main_new,container,false);
        ListView lv = (ListView) view.findViewById(R.id.main_college_recommendation);
        // The header is added before init sets the adapter and becomes list position 0, which is
        // why the item click listener subtracts one.
        lv.addHeaderView(inflater.inflate(R.layout.fragment_main_new_headview, null));
        //绑定数据
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView. While registered, the onEventMainThread methods
        // below receive LoginEven and LocationEven posts.
        EventBus.getDefault().register(this);
        // init dereferences the bound fields, so it has to follow ButterKnife.bind.
        init();
        // Called after init has installed the refresh listener that runs refreshData.
        refreshLayout.autoRefresh();

        // sp_hint defaults to true, so the hint dialog appears on the first creation only, because
        // initDialog writes false. Later creations log pop_up_home_ad straight away, while the
        // first creation logs it when the dialog is dismissed.
        if ((Boolean) PrefsUtil.get("sp_hint", true)) {
            // The hint is posted 200 ms later instead of built here. initDialog reads screen
            // positions and measured sizes, and those are zero before the first layout pass.
            new Handler().postDelayed(runnable,200);
        } else {
            StatHelper.logEvent(getActivity(), "pop_up_home_ad");
        }

        return view;
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            initDialog();
        }
    };

    /**
     * 初始化弹出框
     */
    final void initDialog() {
        // The flag is cleared first, so the hint is not offered again even when showing it is
        // skipped below.
        PrefsUtil.put("sp_hint", false);

        // main_university is looked up in the fragment root, and its screen position anchors the
        // hint image.
        RelativeLayout view1 = (RelativeLayout) view.findViewById(R.id.main_university);
        RoundedImageView icon = (RoundedImageView) view1.findViewById(R.id.main_item_special_icon);
        int[] location = new int[2];
        if (view1 != null) {
            view1.getLocationOnScreen(location);
        }

        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog_Fullscreen);
        dialog.setContentView(R.layout.dialog_znxx_hint);
        // From here the local ImageView named view shadows the root field, so root lookups must
        // stay above this line.
        ImageView view = (ImageView) dialog.findViewById(R.id.iv_zhinengxuanxiao_hint);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin is the anchor's horizontal centre minus two thirds of the icon width.
        // The top margin is the anchor's top minus half its height plus two thirds of the icon
        // height, all in integer division. Example: an anchor at (100, 500) sized 200x160 with a
        // 90x90 icon gives left 100+100-60 = 140 and top 500-80+60 = 480.
        lp.setMargins((location[0] + view1.getMeasuredWidth() / 2) - (icon.getMeasuredWidth() / 3 * 2)
                , (location[1] - view1.getMeasuredHeight()/2) + (icon.getMeasuredHeight() / 3 * 2), 0, 0);
        if (view != null) {
            view.setLayoutParams(lp);
        }
        View dialog_view = dialog.findViewById(R.id.dialog_view);
        // Tapping the full-screen dialog surface closes it.
        if (dialog_view != null) dialog_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Showing is skipped while the host activity is finishing, because adding a dialog window
        // to a closing activity can fail.
        if (!getActivity().isFinishing()) {
            dialog.show();
        }

        // Registered after show; the listener is consulted when dismissal happens, so it still
        // fires for this dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                StatHelper.logEvent(getActivity(), "pop_up_home_ad");
            }
        });
    }

    /**
     * 刷新数据
     */
    final void refreshData() {
        //定位城市
        freshLocation();
        //获取轮播广告信息
        getAdInfo();
        //获取学校列表信息
        getSchoolListIndex();
        //获取明星信息
        getHotTeacher();
        //获取服务信息
        initFindService();
    }

    /**
     * 初始化
     */
    private void init() {
        // Caches the user, although each request method reads it again from UserManager before
        // sending.
        curUser = UserManager.getUser();
        drawbleArr = getResources().getStringArray(R.array.tag_array);
        // The teacher pager adapter gets frameLayout as its container and receives its data later
        // from getHotTeacher.
        viewPagerAdapter = new ViewPagerAdapter(getActivity(), frameLayout);
        //重点大学
        QuickAdapter<MenuItem> adapter = new QuickAdapter<MenuItem>(getActivity(), R.layout.fragment_main_item_special) {
            @Override
            protected void convert(QuickViewHolder holder, MenuItem item, int position) {
                // The cell view takes the menu item's id, so each view in these grids carries its
                // item's id.
                holder.getView().setId(item.getId());
                ((ImageView) holder.findView(R.id.main_item_special_icon)).setImageResource(item.getResid());
                ((TextView) holder.findView(R.id.main_item_special_name)).setText(item.getName());
                // The member badge is shown only for items flagged as members.
                holder.findView(R.id.main_item_special_member).setVisibility(item.isMember() ? View.VISIBLE : View.GONE);
            }
        };
        emphasisGrid.setAdapter(adapter);//是重点大学
        // Each grid gets its own listener instance holding its own adapter, so a position resolves
        // against the grid that was tapped.
        emphasisGrid.setOnItemClickListener(new onMenuItemClickListener(adapter));
        // The emphasis and university grids use fixed item lists from ListHelper and are filled
        // once here, not on refresh.
        adapter.addAll(ListHelper.getEmphasisItems());
        //其他大学
        QuickAdapter<MenuItem> adapter1 = new QuickAdapter<MenuItem>(getActivity(), R.layout.fragment_main_item_niversity) {
            @Override
            protected void convert(QuickViewHolder holder, MenuItem item, int position) {
                holder.getView().setId(item.getId());
                ((ImageView) holder.findView(R.id.main_item_niversity_img)).setImageResource(item.getResid());
                ((TextView) holder.findView(R.id.main_item_niversity_name)).setText(item.getName());
                // Unlike the other grids, each university cell also takes its background from the
                // item.
                holder.getView().setBackgroundResource(item.getBackground());
                holder.findView(R.id.main_item_niversity_member).setVisibility(item.isMember() ? View.VISIBLE : View.GONE);
            }
        };
        niversityGrid.setAdapter(adapter1);
        niversityGrid.setOnItemClickListener(new onMenuItemClickListener(adapter1));
        adapter1.addAll(ListHelper.getUniversityItems());
        // These five entry views share clickListener, and each one dispatches by its own layout
        // id.
        personalityView.setOnClickListener(clickListener);
        expertView.setOnClickListener(clickListener);
        volunteerView.setOnClickListener(clickListener);
        fractionView.setOnClickListener(clickListener);
        enrollmentView.setOnClickListener(clickListener);
        //更多服务
        serviceAdapter = new QuickAdapter<MenuItem>(getActivity(), R.layout.fragment_main_item_service) {
            @Override
            protected void convert(QuickViewHolder holder, MenuItem item, int position) {
                holder.getView().setId(item.getId());
                ((ImageView) holder.findView(R.id.main_item_service_img)).setImageResource(item.getResid());
                ((TextView) holder.findView(R.id.main_item_service_name)).setText(item.getName());
            }
        };
        // The service grid starts empty; initFindService replaces its contents on each successful
        // refresh.
        serviceGrid.setAdapter(serviceAdapter);
        serviceGrid.setOnItemClickListener(new onMenuItemClickListener(serviceAdapter));
        //列表
        schoolAdapter=new QuickAdapter<School>(getActivity(),R.layout.layout_school_item_new) {
            @Override
            protected void convert(QuickViewHolder holder, School item, int position) {
                // Row views are recycled, so every field, including the tag strip, is rewritten on
                // each bind. buildTag clears the previous row's tags first.
                holder.getView().setId(item.getId());
                ImageLoader.display(item.getLogoRealPath(), (ImageView) holder.findView(R.id.school_list_portrait));
                //所处的省份
                ((TextView) holder.findView(R.id.school_area)).setText(item.getProvince_name());
                //学校名字
                ((TextView) holder.findView(R.id.school_name)).setText(item.getSchool_name());
                ((TextView) holder.findView(R.id.school_list_flag_subject)).setText(item.getRemark());
                //标签
                buildTag(item.getTag(), (FlowLayout) holder.findView(R.id.school_list_tag));
            }
        };
        collegeRecommendationView.setAdapter(schoolAdapter);
        collegeRecommendationView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //第0项是列表头
                if(position==0){
                    // Position 0 is the header added in onCreateView, and it has no school item.
                    return ;
                }
                // Opening a school requires a logged-in user; otherwise the login screen opens and
                // nothing else happens.
                if (UserManager.getUser() == null) {
                    LoginActivity.start(getActivity(), null);
                    return;
                } else {
                    // When AdHelper.checkPermission returns false, the click does nothing further
                    // here.
                    if (AdHelper.checkPermission(getActivity())) {
                        Intent intent=new Intent();
                        // List positions are offset by the header, so position 3 maps to adapter
                        // item 2. The school id is passed as a string extra.
                        intent.putExtra("school_id",schoolAdapter.getItem(position-1).getId()+"");
                        SchoolDetailActivity.start(getActivity(), intent);
                    }
                }
            }
        });
        //刷新布局
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is set explicitly because refreshData is also called from event
                // handlers, and only the school-list callback turns it off.
                refreshLayout.setRefreshing(true);
                refreshData();
            }
        });
    }

    /**
     * 更多服务请求
     */
    private void initFindService() {
        Map<String, String> params = new HashMap<>();

        // The service request sends only type=1.
        params.put("type", "1");

        HttpClient.post(ApiUrls.FIND_SERVICE, new ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                // Any code other than 1 is ignored silently here, while the other requests toast
                // the server message.
                if (apiModel.getCODE() == 1) {
                    // replaceAll swaps the whole list, so services dropped by the server disappear
                    // on the next successful refresh.
                    serviceAdapter.replaceAll(ListHelper.convertServices(JsonUtils.fromJsonList(apiModel.getData(), ServiceObject.class)));
                }
            }
        }, params);
    }

    /**
     * 点击右上角事件
     * @param v
     */
    @OnClick({R.id.headbar_right_btn_container})
    public void onClick(View v) {
        // Only the header right button is routed here, through the ViewBinder's debouncing
        // listener.
        switch (v.getId()) {
            case R.id.headbar_right_btn_container: {
                //点击右上角艺考动态，进入艺考信息页面
                if (UserManager.getUser() == null) {
                    // Login is checked first, then permission; if either fails, the method returns
                    // before ArtActivity starts.
                    LoginActivity.start(getActivity(), null);
                    return;
                }

                if (!AdHelper.checkPermission(getActivity())) {
                    return;
                }
                startActivity(new Intent(getActivity(), ArtActivity.class));
            }
            break;
            default:
                break;
        }
    }

    /**
     * Click listener shared in form by the three menu grids. It resolves the tapped position
     * against the adapter it was built with and hands that item to ListHelper.
     */
    public class onMenuItemClickListener implements AdapterView.OnItemClickListener {
        private QuickAdapter<MenuItem> adapter = null;

        public onMenuItemClickListener(QuickAdapter<MenuItem> adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The grids have no header, so position indexes the adapter directly.
            ListHelper.onMenuItemClick(getActivity(), adapter.getItem(position));
        }
    }

    /**
     * 定位城市显示
     */
    private void freshLocation() {
        // Re-reads the user so the header reflects any login or logout since the last refresh.
        curUser = UserManager.getUser();
        if (curUser != null) {
            //设置用户资料里面查到的省份信息
            setHeadProvince(curUser.getProvince_name(), curUser.getProvince());

            // Uses the user's app_showname when present, otherwise the fixed platform title.
            // Without a user only the title is reset, and the province text keeps its last value.
            if (curUser.getApp_showname() != null) tv_big_title.setText(curUser.getApp_showname());
            else tv_big_title.setText("高招公共信息服务平台");
        } else {
            tv_big_title.setText("高招公共信息服务平台");
        }
    }

    /**
     * 获取明星信息
     */
    private void getHotTeacher() {

        // Sends an empty parameter map, so the teacher list does not depend on the user.
        HttpClient.post(ApiUrls.HOT_TEACHER, new ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {

            }
            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE()== 1){
                    List<Teacher> list=JsonUtils.fromJsonList(apiModel.getData().toString(),Teacher.class);
                    // An empty or missing list leaves the pager showing its previous teachers.
                    if(list!=null&&list.size()>0) viewPagerAdapter.setData(list);
                }else{
                    // Any code other than 1 shows the server message as a toast.
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        }, new HashMap<String, String>());

    }

    /**
     * 获取轮播广告信息
     */
    private void getAdInfo() {
        // Without a user, student_id and province are sent as empty strings.
        curUser = UserManager.getUser();

        Map<String, String> params = new HashMap();
        params.put("student_id", curUser==null?"":curUser.getId()+"");
        params.put("province", curUser==null?"":curUser.getProvince());
        params.put("type", "home_ad");

        HttpClient.post(ApiUrls.HOME_AD, new ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {

            }
            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE()== 1){
                    List<HomeAd> list=JsonUtils.fromJsonList(apiModel.getData().toString(),HomeAd.class);
                    // viewFlow is null once ButterKnife.unbind has run, so a response that arrives
                    // after the view is destroyed changes nothing.
                    if(list!=null&&list.size()>0&&viewFlow!=null) {
                        viewFlow.setNestedpParent((ViewGroup)viewFlow.getParent());
                        // With infinite looping on, the side buffer and the indicator count both
                        // equal the number of ads. The start position is that count times 1000;
                        // for example, 3 ads start at 3000, a multiple of the count and far from
                        // position 0. The timer then advances the banner every 4500 ms.
                        viewFlow.setAdapter(new BannerAdapter(getActivity(), list).setInfiniteLoop(true));
                        //设置缓冲页数
                        viewFlow.setmSideBuffer(list.size());
                        //设置圆点数量
                        flowIndicator.setCount(list.size());
                        //设置viewFlow的圆点
                        viewFlow.setFlowIndicator(flowIndicator);
                        //设置自动切换的时间间隔
                        viewFlow.setTimeSpan(4500);
                        //设置初始化位置
                        viewFlow.setSelection(list.size() * 1000);
                        //启动自动轮播
                        viewFlow.startAutoFlowTimer();
                    }
                }else{
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        }, params);
    }

    /**
     * 设置城市
     * @param province_name
     * @param province
     */
    private void setHeadProvince(String province_name, String province) {
        // A null name leaves the current text unchanged. A name longer than three characters is
        // cut to its first three, so a five-character name shows only its first three.
        if (province_name != null) {
            if (province_name.length() > 3) {
                province_name = province_name.substring(0, 3);
            }

            headbar_left_text.setText(province_name);
        }
    }

    /**
     * 获取学校列表信息
     */
    private void getSchoolListIndex() {
        // Parameters match getAdInfo: empty strings when logged out. page is always sent empty.
        curUser = UserManager.getUser();

        Map<String, String> map = new HashMap<>();

        map.put("stu_id", curUser != null ? curUser.getId() + "" : "");
        map.put("province", curUser != null ? curUser.getProvince() : "");
        map.put("page", "");

        HttpClient.post(ApiUrls.SCHOOL_LIST_INDEX, new ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // The spinner also stops on network failure. The null check covers a failure that
                // arrives after unbind.
                if (refreshLayout!=null) refreshLayout.setRefreshing(false);
                ToastUtils.show(getString(R.string.failed_to_loading));
            }

            @Override
            public void onResponse(String response) {
                // The list is cleared before the code check, so an error response empties it
                // rather than keeping the old schools.
                schoolAdapter.clear();
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1){
                    schoolAdapter.addAll(JsonUtils.fromJsonList(apiModel.getData().toString(), School.class));
                }else{
                    ToastUtils.show(apiModel.getMsg());
                }

                // This request alone ends the refresh spinner, whether or not the other three have
                // answered.
                if (refreshLayout!=null) refreshLayout.setRefreshing(false);
            }
        }, map);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls every bound field, which the null checks in the callbacks above depend
        // on.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode only, so any activity returning RESULT_OK with a city extra
        // updates the province text.
        switch (resultCode) {
            case Activity.RESULT_OK:
                City city = data.getParcelableExtra("city");
                // Shows the city's area name, cut to three characters by setHeadProvince.
                setHeadProvince(city.getArea_name(), city.getArea_code());
                break;
            default:
                break;
        }
    }

    /**
     * 登录事件
     * @param even
     */
    public void onEventMainThread(LoginEven even){
        // A login event reloads everything, so the requests carry the new user's id and province.
        refreshLayout.setRefreshing(true);
        refreshData();
    }

    /**
     * 定位事件
     * @param even
     */
    public void onEventMainThread(LocationEven even){
        // A location event triggers the same full reload.
        refreshLayout.setRefreshing(true);
        refreshData();
    }

    /**
     * 打标签把标签放到里面去
     * @param value
     * @param tagView
     */
    final void buildTag(String value, FlowLayout tagView) {
        // Old tags are removed first because the adapter reuses row views.
        tagView.removeAllViews();
        if (!TextUtils.isEmpty(value)) {
            // Full-width commas and semicolons, ASCII semicolons and spaces all become commas.
            // Empty pieces from repeated separators are skipped below.
            value = value.replaceAll("，", ",").replaceAll("；", ",").replaceAll(";", ",").replaceAll(" ", ",");
            String[] arr = value.split(",");
            int lastIndex = drawbleArr.length - 1;
            for (int i = 0; i < arr.length; i++) {
                String item = arr[i];
                if (TextUtils.isEmpty(item)) {
                    continue;
                }
                // The background index counts down from lastIndex as i grows, then back up. With 5
                // names (lastIndex 4), i = 0..4 gives 4,3,2,1,0 and i = 5..8 gives 1..4. Only from
                // i = 9, where the distance exceeds lastIndex, is a random index in [0, lastIndex)
                // used. Skipped empty pieces still advance i.
                int sub = Math.abs(lastIndex - i);
                if (sub > lastIndex) {
                    sub = new Random().nextInt(lastIndex);
                }
                String trim = drawbleArr[sub];
                // The name is resolved at runtime to a drawable id in the app package;
                // getIdentifier returns 0 for an unknown name.
                int resid = getResources().getIdentifier(trim, "drawable", getActivity().getPackageName());
                LinearLayout v = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tag, null);
                TextView textView = (TextView) v.findViewById(R.id.tv_name);
                textView.setBackgroundResource(resid);
                textView.setText(item);
                // Inserting at index 0 puts each new tag before the earlier ones, so the tags
                // appear in reverse order of the text.
                tagView.addView(v, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * 新建Fragment
     * @param tab
     * @return
     */
    public static MainFragmentNew newInstance(int tab) {
        // bundle 是为Fragment添加参数
        Bundle bundle = new Bundle();
        // The tab number is stored under the key tab in the fragment arguments, which the
        // framework keeps when it recreates the fragment.
        bundle.putInt("tab", tab);
        // 实例化自定义的Fragemnt
        MainFragmentNew mf = new MainFragmentNew();
        // 把bundle传递个Fragment
        mf.setArguments(bundle);

        return mf;
    }


}
