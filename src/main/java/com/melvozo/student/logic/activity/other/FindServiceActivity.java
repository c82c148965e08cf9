/*
 * Shows a paged, pull-to-refresh list of services for a type and owner read from the launching
 * intent's extras. prepare reads those extras and, when from_where is main_frg, adds a header with
 * a tag selector and a banner, then requests the tag list. initData then sets listeners, the title
 * and the adapter, and loads page 1. Pull-down refresh, tag selection and load-more all go through
 * getServiceData, which shares the page counter and the orgList behind the adapter. Item clicks
 * and the search button open other screens, passing ids as extras.
 */
package com.melvozo.student.logic.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.popupwindow.TagWindow;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.web.ServiceDetailActivity;
import com.melvozo.student.logic.adapter.BannerAdapter;
import com.melvozo.student.logic.adapter.FindServiceAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.HomeAd;
import com.melvozo.student.logic.model.OrgService;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindServiceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AutoLoadListView.OnLoadNextListener {
    /**
     * These view fields are assigned by FindServiceActivity$$ViewBinder and set back to null by
     * its unbind.
     */
    @Bind(R.id.srf)
    AutoSwipeRefreshLayout srf;
    @Bind(R.id.msv)
    MultipleStatusView msv;

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;
    @Bind(R.id.headbar_right_btn)
    ImageView headbar_right_btn;

    /**
     * Holds the currently chosen tag text. The tag window sets it, refresh resets it to empty, and
     * load-more reuses it so later pages keep the same filter.
     */
    String selector;
    AutoLoadListView lv_auto;
    CheckBox allView;
    /**
     * Backing list for the adapter; it is cleared on page-1 loads and appended to on later pages.
     */
    List<OrgService> orgList = new ArrayList<OrgService>();
    FindServiceAdapter adapter;
    List<HomeAd> adList = new ArrayList<>();
    private ViewFlow viewflow;
    private CircleFlowIndicator viewflowindic;
    private RelativeLayout viewflowbody;
    private String type;
    private String adType;//广告的type
    private String owner_id;
    private String from_where;

    /**
     * One-based number of the last requested page of services.
     */
    private int page = 1;
    private final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_service;
    }


    @Override
    public void initData() {
        initView();
        initServiceData();
    }

    @Override
    protected void prepare() {
        // Reads every launch extra and looks up the list view. initView depends on both lv_auto
        // and type, so this must have run before initData. The header, tag selector and banner
        // views exist only for main_frg, so allView, viewflow and the indicator stay null
        // otherwise.
        super.prepare();
        type = getIntent().getStringExtra("type");
        adType = getIntent().getStringExtra("adType");
        owner_id = getIntent().getStringExtra("owner_id");
        from_where = getIntent().getStringExtra("from_where");
        lv_auto = (AutoLoadListView) findViewById(R.id.lv_auto);
        if ("main_frg".equals(from_where)) {
            View view = View.inflate(context, R.layout.find_service_header, null);
            // Adding the header shifts list positions by one, which onItemClick compensates for in
            // the main_frg case.
            lv_auto.addHeaderView(view);
            allView = (CheckBox) (view.findViewById(R.id.tv_all));
            viewflow = (ViewFlow) view.findViewById(R.id.viewflow);
            viewflowindic = (CircleFlowIndicator) view.findViewById(R.id.viewflowindic);
            viewflowbody = (RelativeLayout) view.findViewById(R.id.viewflowbody);

            allView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // tagWindow is created only after the tag list arrives, so clicks before then
                    // do nothing; after that each click toggles the drop-down under the checkbox.
                    if (tagWindow != null) {
                        if (tagWindow.isShowing()) {
                            tagWindow.dismiss();
                        } else {
                            tagWindow.showAsDropDown(allView);
                        }
                    }
                }
            });
            getTags();
        }
    }

    private void initView() {
        //AUTO LOAD VIEWS
        srf.setOnRefreshListener(this);
        lv_auto.setOnLoadNextListener(this);
        // Types 1 to 3 set an empty title, 4 sets its fixed label, and any other value keeps the
        // title field's default empty string.
        switch (type) {
            case "1":
                title = "";
                break;
            case "2":
                title = "";
                break;
            case "3":
                title = "";
                break;
            case "4":
                title = "全部项目";
                break;
            default:
                break;
        }
        headbar_title.setText(title);
        headbar_right_container.setVisibility(View.VISIBLE);
        headbar_right_btn.setImageResource(R.mipmap.main_frg_search);
        lv_auto.setOnItemClickListener(this);

    }

    private String title = "";

    /**
     * Fetches the tags for the current type. Nothing is built unless CODE is 1, which leaves
     * tagWindow null and the selector inert.
     */
    private void getTags() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        HttpClient.request(ApiUrls.TAG_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                ApiModel baseModel = JsonUtils.fromJson(response, ApiModel.class);
                if (baseModel.getCODE() == 1) {
                    List<String> tagList = JsonUtils.fromJsonList(baseModel.getData().toString(), String.class);
                    // The 全部 entry is prepended at index 0; choosing it is sent to the server as
                    // an empty tag filter.
                    tagList.add(0, "全部");
                    tagWindow = new TagWindow(context, tagList, new TagWindow.onSelectListener() {
                        @Override
                        public void onSelect(String string) {
                            selector = string;
                            allView.setText(selector);
                            // Picking a tag restarts the list from page 1 with that tag, for
                            // example choosing 全部 sends tags "".
                            getServiceData(true, selector.equals("全部") ? "" : selector);
                        }
                    });
                    tagWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Unchecks the header checkbox whenever the popup closes, however it
                            // was closed, so the checkbox mirrors the popup.
                            allView.setChecked(false);
                        }
                    });
                }
            }
        }, map);
    }


    private void initServiceData() {
        //LIST VIEW
        adapter = new FindServiceAdapter(orgList, context);
        // The adapter is attached before refreshData, so the first response's notifyDataSetChanged
        // reaches the list; the loading view stays until a response or failure replaces it.
        lv_auto.setAdapter(adapter);
        //LOAD INITIAL DATA
        msv.showLoading(false);
        refreshData();
    }

    public void refreshData() {
        getServiceData(true, "");
        if ("main_frg".equals(from_where)) {
            getServiceBannerData();
        }

    }

    /**
     * 获取服务列表
     *
     * @param isPullDownRefresh 是否是顶部刷新
     */
    final void getServiceData(final boolean isPullDownRefresh, String tags) {
        // Page bookkeeping happens before the request: a refresh resets to 1 and load-more
        // advances, for example from 2 to 3.
        if (isPullDownRefresh) {
            page = 1;
        } else {
            page++;
        }

        User user = UserManager.getUser();

        Map<String, String> map = new HashMap<String, String>();
        map.put("title", "");
        map.put("tags", tags);
        map.put("type", type);
        map.put("page", page + "");
        map.put("owner_id", owner_id);
        // Without a logged-in user, student_id and province are sent as empty strings.
        map.put("student_id", (user == null ? "" : user.getId() + ""));
        map.put("province", (user == null ? "" : user.getProvince()));

        HttpClient.request(ApiUrls.SERVICE_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // A failed load-more rolls the counter back, so after a failed request for page 3
                // the next attempt asks for page 3 again. A failed refresh leaves page at 1.
                if (!isPullDownRefresh) page--;
                msv.showNoNetwork(false);
                srf.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                srf.setRefreshing(false);
                ApiModel baseModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // CODE 0 shows the server message and leaves the list untouched; any other code is
                // treated as data.
                if (baseModel.getCODE() == 0) {
                    QToast.makeText(context, baseModel.getMsg()).show();
                } else {
                    List<OrgService> list = JsonUtils.fromJsonList(baseModel.getData().toString(), OrgService.class);
                    if (isPullDownRefresh) orgList.clear();
                    orgList.addAll(list);
                    adapter.notifyDataSetChanged();
                    // The footer stops loading when a page comes back empty or the adapter already
                    // holds the server total. For example, with total 25, pages of 10, 10 and 5
                    // reach 25 >= 25 and end.
                    if (list.size() == 0 || adapter.getCount() >= baseModel.getTotal()) {
                        lv_auto.setState(LoadingFooter.State.TheEnd);
                    } else {
                        lv_auto.setState(LoadingFooter.State.Idle);
                    }
                }

                // Runs for both outcomes, so the loading or no-network view is replaced after any
                // response.
                msv.showContent();
            }
        }, map);
    }

    /**
     * 获取广告列表
     */
    private void getServiceBannerData() {
        User user = UserManager.getUser();

        Map<String, String> map = new HashMap<String, String>();
        // The banner request uses adType rather than type; on failure adList and the banner are
        // left as they were.
        map.put("type", adType);
        map.put("student_id", (user == null ? "" : user.getId() + ""));
        map.put("province", (user == null ? "" : user.getProvince()));
        HttpClient.request(ApiUrls.BANNER_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                Logger.print(response.toString());
                ApiModel baseModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (baseModel.getCODE() == 0) {
                    QToast.makeText(context, baseModel.getMsg()).show();
                } else {
                    List<HomeAd> list = JsonUtils.fromJsonList(baseModel.getData().toString(), HomeAd.class);
                    adList.clear();
                    adList.addAll(list);
                    initBanner();
                }
            }
        }, map);
    }

    /**
     * 初始化轮播图
     */
    final void initBanner() {
        // Rebuilds the banner from adList each time the ads load. viewflow is non-null only when
        // the main_frg header was inflated, which refreshData checks before fetching ads.
        viewflow.setNestedpParent((ViewGroup) viewflow.getParent());
        // Looping is enabled only with two or more ads; a single ad does not loop.
        BannerAdapter bannerAdapter = new BannerAdapter(context, adList).setInfiniteLoop(adList.size() > 1);
        viewflow.setAdapter(bannerAdapter);
        viewflow.setmSideBuffer(adList.size()); // 实际图片张数
        // 滑动索引
        viewflowindic.setCount(adList.size());
        viewflow.setFlowIndicator(viewflowindic);
        viewflow.setTimeSpan(4500);
        // The start index is a large multiple of the ad count, for example 3 ads give 3000, which
        // is divisible by 3.
        viewflow.setSelection(adList.size() * 1000); // 设置初始位置
        viewflow.startAutoFlowTimer(); // 启动自动播放
    }


    TagWindow tagWindow = null;

    public static void start(Context context, Intent intent) {
        // Builds an explicit intent and copies every extra from the given one. A null intent
        // starts the screen with no extras, which prepare then reads as nulls.
        Intent starter = new Intent(context, FindServiceActivity.class);
        if (intent != null) {
            starter.putExtras(intent);
        }
        context.startActivity(starter);
    }

    @Override
    public void onRefresh() {
        // Pull-down clears the tag filter and its label before reloading page 1, so the list and
        // the selector stay in step.
        selector = "";
        if (allView != null) allView.setText("全部");
        if (tagWindow != null) tagWindow.clearStr();
        getServiceData(true, "");
    }

    @Override
    public void onLoadNext() {
        // Load-more waits one second, then fetches the next page with the current tag, mapping 全部
        // to an empty filter.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getServiceData(false, "全部".equals(selector) ? "" : selector);
            }
        }, 1000);
    }

    @Override
    public void onFooterClick() {

    }

    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_container})
    public void click(View view) {
        // The left header button closes the screen; the right one opens the title search with the
        // same type and owner.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_container:
                Intent intent = new Intent();
                intent.putExtra("type", type);
                intent.putExtra("owner_id", owner_id);
                SearchServiceByTitleActivity.start(context, intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // In the main_frg case positions count the header: position 0 is the header and is
        // ignored, and position 3 maps to orgList index 2. From org_detail there is no header, so
        // positions map directly. Any other from_where opens the detail screen with a newly
        // constructed OrgService.
        OrgService orgService = null;
        switch (from_where) {
            case "main_frg":
                if (position < 1) return;
                orgService = orgList.get(position - 1);
                break;
            case "org_detail":
                orgService = orgList.get(position);
                break;
            default:
                orgService = new OrgService();
                break;
        }


        // The detail screen receives the id and owner id as strings and is told it came from
        // find_service.
        Intent intent = new Intent();
        intent.putExtra("id", orgService.getId() + "");
        intent.putExtra("owner_id", orgService.getOwner_id() + "");
        intent.putExtra("image_real_path", orgService.getImageRealPath());
        intent.putExtra("from_where", "find_service");
        ServiceDetailActivity.start(context, intent);

    }


}
