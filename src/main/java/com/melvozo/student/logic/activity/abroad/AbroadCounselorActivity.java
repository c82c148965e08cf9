/*
 * Lists study-abroad counselors, either individuals (type "1") or organizations (type "2"), in a
 * paged RecyclerView with pull-to-refresh and load-more, narrowed by three dropdown filters:
 * destination countries, service type and province. initData builds the adapters and listeners,
 * fetches the country list, and posts runnable, which reloads page 1 through requestServer. Each
 * filter popup writes its value into the shared params map and posts runnable again. Because
 * params is never cleared, every request carries all filters chosen so far. All three filters
 * reuse one PopupWindowCom, created lazily by initPopupWindow and dropped below view0.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.listener.DataClickListener;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.gridview.CustomGridView;
import com.melvozo.student.common.ui.popupwindow.PopupWindowCom;
import com.melvozo.student.common.ui.recyclerview.SimpleDec;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.City;
import com.melvozo.student.logic.model.OrganizationModel;
import com.melvozo.student.logic.model.PersonageModel;
import com.melvozo.student.logic.model.ProvincesStr;
import com.melvozo.student.logic.model.StateModel;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The view fields are package-private so the generated ViewBinder in the same package can assign
 * and clear them.
 */
public class AbroadCounselorActivity extends BaseActivity {
    @Bind(R.id.lx_radiogroup)
    RadioGroup radioGroup;
    @Bind(R.id.lx_personage)
    RadioButton lx_personage;
    @Bind(R.id.lx_organization)
    RadioButton lx_organization;
    @Bind(R.id.tv_lxstate)
    CheckBox tv_lxstate;
    @Bind(R.id.tv_class)
    CheckBox tv_class;
    @Bind(R.id.tv_state)
    CheckBox tv_state;
    /**
     * view0 is also handed to PopupWindowCom as its anchor the first time the popup is built.
     */
    @Bind(R.id.view)
    View view0; //依附的锚点视图
    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout refresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @Bind(R.id.headbar_right_btn_container)
    LinearLayout headbar_right_btn_container;
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Page numbers start at 1. requestServer sets this to 1 on refresh and adds 1 before a
     * load-more, and takes 1 back when a load-more fails, so it holds the page of the latest
     * request that did not fail.
     */
    int pageIndex = 1;
    /**
     * Province choices for the location filter, with a 不限 entry inserted at index 0 in initData.
     */
    QuickAdapter<City> mCityQuickAdapter = null;
    PopupWindowCom popupWindow = null;
    QuickAdapter<StateModel> mAdapter = null;//留学国家Adapter
    /**
     * The country grid's click handler caps this list at 3 entries, and mAdapter.convert reads it
     * to decide which cells are highlighted.
     */
    List<StateModel> stateList = new ArrayList<>();//已选留学国家
    /**
     * Holds the grid item most recently tapped in the country popup.
     */
    StateModel model = null;
    /**
     * Stays null until a province is tapped; mCityQuickAdapter highlights the row whose area name
     * matches it.
     */
    City mCity;//城市
    /**
     * The query parameters are reused for every list request; a filter value stays until a popup
     * overwrites it.
     */
    HashMap<String, String> params = new HashMap<String, String>();
    /**
     * Null until the first requestServer call or the first radio change, then "1" by default.
     */
    String type;//顾问类型：1个人，2机构
    /**
     * Holds the chosen label text, which showPopupWindow1 maps to the numeric serve_type code.
     */
    String ser;//服务方式
    QuickAdapter<String> serAdapter = null;
    /**
     * Both list adapters live for the whole activity, but only one is attached to recyclerView at
     * a time: mBaseAdapter for individuals, mBaseAdapter1 for organizations.
     */
    BaseQuickAdapter<PersonageModel, BaseViewHolder> mBaseAdapter = null;
    BaseQuickAdapter<OrganizationModel, BaseViewHolder> mBaseAdapter1 = null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_abroad_counselor;
    }
    /**
     * Posts to the looper of the thread that constructs the activity, so runnable runs there.
     */
    Handler handler = new Handler(Looper.myLooper());
    /**
     * Every filter change posts this refresh, and initData posts it once for the first load.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            pageIndex = 1;
            requestServer(true);
        }
    };

    @Override
    public void initData() {
        // The default button is checked before the listener is attached, so this call does not
        // start a request; the first load comes from handler.post at the end of initData.
        radioGroup.check(R.id.lx_personage);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The id passed in is the newly checked button. Switching type sets the field
                // first so that requestServer sends the new type and its callback accepts only
                // responses for it.
                switch (i) {
                    case R.id.lx_personage: {
                        type = "1";
                        if (lx_personage.isChecked()) {
                            requestServer(true);
                        }
                    }
                    break;
                    case R.id.lx_organization: {
                        type = "2";
                        if (lx_organization.isChecked()) {
                            requestServer(true);
                        }
                    }
                    break;
                }
            }
        });

        headbar_right_btn_container.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SimpleDec(context, R.color.about_bg, R.dimen.height_0_5, R.dimen.space_0));
        // Binds organization rows; it is attached to recyclerView when a type "2" response brings
        // rows.
        mBaseAdapter1 = new BaseQuickAdapter<OrganizationModel, BaseViewHolder>(R.layout.layout_jigou_item_view) {


            @Override
            protected void convert(BaseViewHolder helper, final OrganizationModel item, int position) {
                ImageLoader.loadImage(item.getLogoRealPath(), (RoundedImageView) helper.getView(R.id.img));
                TextView pingfen = (TextView) helper.getView(R.id.pingfen);
                TextView server_num = (TextView) helper.getView(R.id.server_num);
                // A positive average shows the formatted HTML string, for example 4.5 renders
                // expenses6 filled with "4.5"; zero or less shows the expenses15 text. The order
                // count follows the same rule.
                pingfen.setText(item.getAverage()>0 ? Html.fromHtml(getResources().getString(R.string.abroad_school_expenses6, String.valueOf(item.getAverage()))) : getResources().getString(R.string.abroad_school_expenses15));
                server_num.setText(item.getOrder_num()>0 ? Html.fromHtml(getResources().getString(R.string.abroad_school_expenses7, String.valueOf(item.getOrder_num()))) : getResources().getString(R.string.abroad_school_expenses16));
                ((TextView) helper.getView(R.id.name)).setText(item.getName());
                // Both service type and province present gives "X | Y". If only one is present,
                // that one is shown. If neither is present, setText is not called and the row
                // keeps whatever text it already had.
                if (!TextUtils.isEmpty(item.getServe_type_name()) && !TextUtils.isEmpty(item.getProvince_name())) {
                    ((TextView) helper.getView(R.id.server_area)).setText(item.getServe_type_name() + " | " +
                            item.getProvince_name());
                } else {
                    if (!TextUtils.isEmpty(item.getServe_type_name())) {
                        ((TextView) helper.getView(R.id.server_area)).setText(item.getServe_type_name());
                    }
                    if (!TextUtils.isEmpty(item.getProvince_name())) {
                        ((TextView) helper.getView(R.id.server_area)).setText(item.getProvince_name());
                    }
                }

                // DataClickListener keeps the bound item, so the click opens the summary for the
                // row's own model, passing its id as "num" and the list type as it is at click
                // time.
                helper.getConvertView().setOnClickListener(new DataClickListener<OrganizationModel>(item) {
                    @Override
                    public void onClick(View view, OrganizationModel organizationModel) {
                        Intent mIntent = new Intent(context, CounselorSummaryActivity.class);
                        mIntent.putExtra("num", String.valueOf(organizationModel.getId()));
                        mIntent.putExtra("abroad_type", type);
                        startActivity(mIntent);
                    }
                });
            }
        };
        // Binds individual counselor rows; this is the adapter attached first, because type is
        // still null in initData.
        mBaseAdapter = new BaseQuickAdapter<PersonageModel, BaseViewHolder>(R.layout.layout_jigou_item_view1) {


            @Override
            protected void convert(BaseViewHolder helper, final PersonageModel item, int position) {
                ImageLoader.loadImage(item.getPicRealPath(), (RoundedImageView) helper.getView(R.id.img));
                TextView pingfen = (TextView) helper.getView(R.id.pingfen);
                TextView server_num = (TextView) helper.getView(R.id.server_num);
                pingfen.setText(item.getAverage() > 0 ? Html.fromHtml(getResources().getString(R.string.abroad_school_expenses6, String.valueOf(item.getAverage()))) : getResources().getString(R.string.abroad_school_expenses15));
                server_num.setText(item.getOrder_num() > 0 ? Html.fromHtml(getResources().getString(R.string.abroad_school_expenses7, String.valueOf(item.getOrder_num()))) : getResources().getString(R.string.abroad_school_expenses16));
                ((TextView) helper.getView(R.id.name)).setText(item.getName());
                if (!TextUtils.isEmpty(item.getServe_type_name()) && !TextUtils.isEmpty(item.getProvince_name())) {
                    ((TextView) helper.getView(R.id.server_area)).setText(item.getServe_type_name() + " | " +
                            item.getProvince_name());
                } else {
                    if (!TextUtils.isEmpty(item.getServe_type_name())) {
                        ((TextView) helper.getView(R.id.server_area)).setText(item.getServe_type_name());
                    }
                    if (!TextUtils.isEmpty(item.getProvince_name())) {
                        ((TextView) helper.getView(R.id.server_area)).setText(item.getProvince_name());
                    }
                }
                // Only counselors whose type is 2 show the server_lz label, filled with their
                // group name, or 未知 when the name is empty; for other types the label is hidden.
                if (item.getType() == 2) {
                    helper.getView(R.id.server_lz).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.server_lz)).setText(!TextUtils.isEmpty(item.getGroup_name()) ? Html.fromHtml(getResources().getString(R.string.lxcollege_text1, item.getGroup_name())) : "未知");
                } else {
                    helper.getView(R.id.server_lz).setVisibility(View.GONE);
                }
                ((TextView) helper.getView(R.id.server_lz)).setText(!TextUtils.isEmpty(item.getGroup_name()) ? Html.fromHtml(getResources().getString(R.string.lxcollege_text1, item.getGroup_name())) : "未知");
                // Individual rows also pass the counselor's own type as "major_type", in addition
                // to the id and the list type.
                helper.getConvertView().setOnClickListener(new DataClickListener<PersonageModel>(item) {
                    @Override
                    public void onClick(View view, PersonageModel personageModel) {

                        Intent mIntent = new Intent(context, CounselorSummaryActivity.class);
                        mIntent.putExtra("abroad_type", type);
                        mIntent.putExtra("major_type",String.valueOf(personageModel.getType()));
                        mIntent.putExtra("num", String.valueOf(personageModel.getId()));
                        startActivity(mIntent);
                    }
                });
            }
        };
        // At this point type has not been set yet, so this branch attaches mBaseAdapter.
        if (type == null || "1".equals(type)) {
            recyclerView.setAdapter(mBaseAdapter);
        } else {
            recyclerView.setAdapter(mBaseAdapter1);
        }
        // Pull-to-refresh reloads page 1 with the current type and filters.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestServer(true);
            }
        });
        // Both load-more listeners call the same requestServer, which reads the current type to
        // pick the endpoint parameter and the adapter to fill.
        mBaseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestServer(false);
            }
        });
        mBaseAdapter1.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestServer(false);
            }
        });

        // Each country cell's checked state comes from the model's select flag. It is drawn
        // highlighted only when the model is in stateList and has a non-empty code.
        mAdapter = new QuickAdapter<StateModel>(context, R.layout.layout_state_item) {
            @Override
            protected void convert(QuickViewHolder holder, StateModel item, int position) {
                CheckedTextView checked_tv = (CheckedTextView) holder.getView(R.id.tv);
                checked_tv.setChecked(item.isSelect());
                holder.setText(R.id.tv, item.getName());
                if (stateList.contains(item) && !TextUtils.isEmpty(item.getCode())) {
                    checked_tv.setTextColor(ContextCompat.getColor(context, R.color.white));
                    checked_tv.setBackgroundResource(R.drawable.state_adapter_viewbg2);
                } else {
                    checked_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
                    checked_tv.setBackgroundResource(R.drawable.state_adapter_viewbg1);
                }
            }
        };
        // The 不限 entry at index 0 is the "no province" choice; picking it sends an empty province
        // parameter.
        List<City> mcityList = ProvincesStr.getProvinces();

        mcityList.add(0, new City("", "不限"));
        mCityQuickAdapter = new QuickAdapter<City>(context, R.layout.layout_top_item_view, mcityList) {
            @Override
            protected void convert(QuickViewHolder holder, City item, int position) {
                TextView tv = (TextView) holder.getView(R.id.tv);
                // A row is highlighted only when its area name equals the chosen city's name and
                // is non-empty, so a checkmark is shown on at most the matching row.
                if (mCity != null && item.getArea_name().equals(mCity.getArea_name()) && !TextUtils.isEmpty(item.getArea_name())) {
                    tv.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    // setCompoundDrawables draws nothing unless the drawable's bounds are set, so
                    // they are set to its intrinsic minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                    tv.setCompoundDrawables(null, null, drawable, null);
                } else {
                    tv.setTextColor(ContextCompat.getColor(context, R.color.black));
                    tv.setCompoundDrawables(null, null, null, null);
                }
                tv.setText(item.getArea_name());
            }
        };

        // These three labels are the only service choices; showPopupWindow1 maps them to the codes
        // 1, 2 and 3.
        serAdapter = new QuickAdapter<String>(context, R.layout.layout_lx_server_itemview, Arrays.asList("境内服务", "境外服务", "全程服务")) {
            @Override
            protected void convert(QuickViewHolder holder, String item, int position) {
                TextView tv = (TextView) holder.getView(R.id.tv);
                if (ser != null && item.equals(ser)) {
                    tv.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                } else {
                    tv.setTextColor(ContextCompat.getColor(context, R.color.black));
                }
                holder.setText(R.id.tv, item);
            }
        };
        // The country list loads asynchronously, and the first counselor load is posted to run
        // after initData returns.
        getStateList();
        handler.post(runnable);
    }

    //    获取国家列表
    private void getStateList() {
        // The country list is requested with no parameters; on failure the callback does nothing
        // and the grid stays empty.
        HttpClient.request(ApiUrls.ABROAD_STATE_LIST, null,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall request, IOException e) {
                    }

                    @Override
                    public void onResponse(String result) {
                        // A CODE of 1 means success; any other code shows the server's message
                        // instead.
                        ApiModel model = JsonUtils.parseObject(result.toString(), ApiModel.class);
                        if (model.getCODE() == 1) {
                            mAdapter.clear();
                            List<StateModel> stateModelList = JsonUtils.parseList(model.getData().toString(), StateModel.class);
                            mAdapter.addAll(stateModelList);
                            // On the first load stateList is empty, so the entry named 美国 is added
                            // and marked selected, and every other entry is marked unselected.
                            // This only marks the grid; serve_area is not put into params until
                            // the confirm or reset button is pressed.
                            for (int j = 0; j < stateModelList.size(); j++) {
                                StateModel models = mAdapter.getItem(j);
                                if ("美国".equals(models.getName())) {
                                    if (stateList.contains(models)) {
                                        stateList.remove(models);
                                        models.setSelect(false);
                                    } else {
                                        stateList.add(models);
                                        models.setSelect(true);
                                    }
                                } else {
                                    models.setSelect(false);
                                }
                            }
                        } else {
                            QToast.toast(context, model.getMsg());
                        }
                    }
                });
    }

    /**
     * Advances or resets the page, writes type, page and rows into params, and sends the list
     * request. The captured requestType lets the callbacks drop results for a type the user has
     * since switched away from.
     */
    final void requestServer(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            // Example: after pages 1 and 2, a load-more asks for page 3; if that request fails,
            // onFailure sets pageIndex back to 2.
            pageIndex++;
        }
        if (TextUtils.isEmpty(type)) {
            type = "1";
        }
        params.put("type", type);
        params.put("page", String.valueOf(pageIndex));
        // Each page holds 10 rows.
        params.put("rows", "10");
        final String requestType = type;
        HttpClient.request(ApiUrls.ABROAD_COUNSELOR_LIST, params,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall request, IOException e) {
                        // The spinner is stopped even for a stale or failed request; refresh is
                        // null once the views have been unbound.
                        if (refresh != null) {
                            refresh.setRefreshing(false);
                        }
                        // Only a load-more for the still-current type rolls the page back and
                        // marks its adapter as failed. A failed refresh leaves the list as it was.
                        if (!isRefresh && requestType.equals(type)) {
                            pageIndex--;
                            if ("1".equals(requestType)) {
                                mBaseAdapter.loadMoreFail();
                            } else {
                                mBaseAdapter1.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onResponse(String result) {
                        // Responses that arrive after the views are unbound, or after the type has
                        // changed, are ignored.
                        if (refresh == null || !requestType.equals(type)) {
                            return;
                        }
                        if (refresh != null) {
                            refresh.setRefreshing(false);
                        }
                        ApiModel model = JsonUtils.parseObject(result.toString(), ApiModel.class);
                        if (model.getCODE() == 1) {
                            if (type == null || "1".equals(type)) {
                                // A refresh clears both adapters, so rows of the other type do not
                                // come back if the user switches back to it.
                                if (isRefresh) {
                                    mBaseAdapter.clear();
                                    mBaseAdapter1.clear();
                                }
                                List<PersonageModel> courses = JsonUtils.parseList(model.getData().toString(), PersonageModel.class);
                                // The adapter is swapped in only when rows arrive. A refresh with
                                // no rows leaves the previously attached adapter in place, now
                                // cleared.
                                if (courses != null && courses.size() > 0) {
                                    mBaseAdapter.addData(courses);
                                    if (recyclerView.getAdapter() != mBaseAdapter) {
                                        recyclerView.setAdapter(mBaseAdapter);
                                    }
                                }
                                // Paging ends once the loaded count reaches the server's total.
                                // Example: with a total of 23 and 10 rows per page, pages 1 and 2
                                // give 20 rows and completion, and page 3 gives 23 rows and
                                // loadMoreEnd.
                                if (mBaseAdapter.getData().size() >= model.getTotal()) {
                                    mBaseAdapter.loadMoreEnd();
                                } else {
                                    mBaseAdapter.loadMoreComplete();
                                }
                                // With no rows at all, the empty layout replaces the refresh
                                // layout.
                                emptyLayout.setVisibility(mBaseAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                                tv_tip.setText("暂无数据哦");
                                refresh.setVisibility(mBaseAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
                            } else {
                                // Organization branch: same steps as above, applied to
                                // mBaseAdapter1.
                                if (isRefresh) {
                                    mBaseAdapter1.clear();
                                    mBaseAdapter.clear();
                                }
                                List<OrganizationModel> courses = JsonUtils.parseList(model.getData().toString(), OrganizationModel.class);
                                if (courses != null && courses.size() > 0) {
                                    mBaseAdapter1.addData(courses);
                                    if (recyclerView.getAdapter() != mBaseAdapter1) {
                                        recyclerView.setAdapter(mBaseAdapter1);
                                    }
                                }
                                if (mBaseAdapter1.getData().size() >= model.getTotal()) {
                                    mBaseAdapter1.loadMoreEnd();
                                } else {
                                    mBaseAdapter1.loadMoreComplete();
                                }
                                emptyLayout.setVisibility(mBaseAdapter1.getData().size() == 0 ? View.VISIBLE : View.GONE);
                                tv_tip.setText("暂无数据哦");
                                refresh.setVisibility(mBaseAdapter1.getData().size() == 0 ? View.GONE : View.VISIBLE);
                            }
                        } else {
                            QToast.toast(context, model.getMsg());
                        }

                    }
                });
    }

    @OnClick({R.id.tv_lxstate, R.id.tv_class, R.id.tv_state, R.id.headbar_left_btn_container, R.id.headbar_right_btn_container})
    public void onClick(View view) {
        // A CheckBox toggles itself before this runs, so isChecked already shows the state after
        // the tap.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container: {
                finish();
            }
            break;
            // The right button is hidden in initData; if shown, it opens the search screen with
            // the current type, defaulting it to "1".
            case R.id.headbar_right_btn_container: {
                if (TextUtils.isEmpty(type)) {
                    type = "1";
                }
                Intent intent = new Intent(AbroadCounselorActivity.this, LxCounselorSeekActivity.class);
                intent.putExtra("abroad_type", type);
                startActivity(intent);
            }
            break;
            case R.id.tv_lxstate: {
                // Tapping the filter whose popup is open unchecks it, and windowDismiss then
                // closes the popup. Any other tap clears all three filters' states, marks this
                // one, and shows its popup.
                if (windowDismiss(tv_lxstate)) {
                    stateReset();
                    tv_lxstate.setChecked(true);
                    tv_lxstate.setSelected(true);
                    showPopupWindow(mAdapter);
                }
            }
            break;
            case R.id.tv_class: {
                if (windowDismiss(tv_class)) {
                    stateReset();
                    tv_class.setChecked(true);
                    tv_class.setSelected(true);
                    showPopupWindow1(serAdapter);
                }
            }
            break;
            case R.id.tv_state: {
                if (windowDismiss(tv_state)) {
                    stateReset();
                    tv_state.setChecked(true);
                    tv_state.setSelected(true);
                    showPopupWindow2(mCityQuickAdapter);
                }

            }
            break;
        }
    }

    /**
     * The province popup reuses the shared content view, hiding the summary, the grid and the
     * buttons and showing the list.
     */
    private void showPopupWindow2(QuickAdapter<City> adapter) {
        //加载布局文件
        View view = initPopupWindow().getContentView();
        TextView tv_summary = (TextView) view.findViewById(R.id.tv_summary);
        tv_summary.setVisibility(View.GONE);
        view.findViewById(R.id.gridview).setVisibility(View.GONE);
        ListView recyclerview = (ListView) view.findViewById(R.id.recyclerView);
        recyclerview.setVisibility(View.VISIBLE);
        recyclerview.setAdapter(adapter);
        view.findViewById(R.id.ll_btn).setVisibility(View.GONE);
        recyclerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking 不限 sets the label back to 所在地 and clears the province filter with an
                // empty string; any other row sends its area code.
                mCity = mCityQuickAdapter.getItem(i);
                String where = mCity.getArea_name();
                tv_state.setText(where.equals("不限") ? "所在地" : where);
                tv_state.setChecked(false);
                if (where.equals("不限"))
                    params.put("province", "");
                else
                    params.put("province", mCity.getArea_code());
                popupWindow.dismiss();
                // The reload is posted 10 ms later, so it runs after this click handler and the
                // dismiss have returned.
                handler.postDelayed(runnable, 10);
            }
        });
        popupWindow.showAsDropDown1(view0);
    }

    /**
     * The service popup uses the same list layout as the province popup, filled with the three
     * service labels.
     */
    private void showPopupWindow1(final QuickAdapter<String> serAdapter) {
        //加载布局文件
        View view = initPopupWindow().getContentView();
        TextView tv_summary = (TextView) view.findViewById(R.id.tv_summary);
        tv_summary.setVisibility(View.GONE);
        view.findViewById(R.id.gridview).setVisibility(View.GONE);
        ListView recyclerview = (ListView) view.findViewById(R.id.recyclerView);
        recyclerview.setVisibility(View.VISIBLE);
        recyclerview.setAdapter(serAdapter);
        view.findViewById(R.id.ll_btn).setVisibility(View.GONE);
        recyclerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ser = serAdapter.getItem(i);
                tv_class.setText(ser);
                String servelists = "";
                // The label picked maps to the serve_type code: 境内服务 is 1, 境外服务 is 2, 全程服务 is 3.
                switch (ser) {
                    case "境内服务":
                        servelists = "1";
                        break;
                    case "境外服务":
                        servelists = "2";
                        break;
                    case "全程服务":
                        servelists = "3";
                        break;
                }
                popupWindow.dismiss();
                params.put("serve_type", servelists);
                handler.postDelayed(runnable, 10);
            }
        });
        popupWindow.showAsDropDown1(view0);
    }

    /**
     * @param adapter 自定义adapter
     *                弹出框
     */
    private void showPopupWindow(QuickAdapter<StateModel> adapter) {
        //加载布局文件
        View view = initPopupWindow().getContentView();
        TextView tv_summary = (TextView) view.findViewById(R.id.tv_summary);
        // The summary line and the reset and confirm buttons are shown only in the country popup.
        tv_summary.setText("选择留学国家(可选3个）");
        tv_summary.setVisibility(View.VISIBLE);
        CustomGridView gridView = (CustomGridView) view.findViewById(R.id.gridview);
        gridView.setAdapter(adapter);
        gridView.setVisibility(View.VISIBLE);
        view.findViewById(R.id.recyclerView).setVisibility(View.GONE);
        view.findViewById(R.id.ll_btn).setVisibility(View.VISIBLE);
        final CheckedTextView reset = (CheckedTextView) view.findViewById(R.id.reset);
        final CheckedTextView confirm = (CheckedTextView) view.findViewById(R.id.confirm);
        // With nothing selected, confirm shows a toast, sets the label to 美国 and leaves the popup
        // open. Otherwise names are joined with "+" for the label and codes with "," for
        // serve_area.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stateList.size() == 0) {
                    QToast.toast(context, "至少选择一项！");
                    tv_lxstate.setText("美国");
                } else {
                    StringBuffer name = new StringBuffer();
                    StringBuffer code = new StringBuffer();
                    for (int i = 0; i < stateList.size(); i++) {
                        name.append(stateList.get(i).getName());
                        name.append("+");
                        code.append(stateList.get(i).getCode());
                        code.append(",");
                    }
                    // stateList is non-empty here, so each buffer ends with one separator to trim.
                    // Example: codes c1 and c2 build "c1,c2," and become "c1,c2".
                    name.delete(name.length() - 1, name.length());
                    code.delete(code.length() - 1, code.length());
                    tv_lxstate.setText((CharSequence) (name.equals("美国") ? "美国" : name));
                    tv_lxstate.setChecked(false);
                    popupWindow.dismiss();
                    params.put("serve_area", String.valueOf(code));
                    handler.postDelayed(runnable, 10);
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CheckedTextView checked_tv = (CheckedTextView) view.findViewById(R.id.tv);
                model = mAdapter.getItem(i);
                // The limit blocks only new selections. With 3 countries chosen, tapping an
                // unchecked fourth shows the toast, while tapping a checked one still removes it.
                if (stateList.size() >= 3 && !checked_tv.isChecked()) {
                    QToast.toast(context, "最多添加3个国家");
                } else {
                    // The cell is toggled first, then stateList is synced to its new state. The
                    // confirm button is marked checked only when the list becomes empty.
                    checked_tv.toggle();
                    if (checked_tv.isChecked()) {
                        if (!stateList.contains(model)) {
                            confirm.setChecked(false);
                            stateList.add(model);
                        }
                    } else {
                        if (stateList.contains(model)) {
                            stateList.remove(model);
                            if (stateList.size() == 0) {
                                confirm.setChecked(true);
                            }
                        }
                    }
                    // The flag is stored on the model so that convert redraws the same state after
                    // notifyDataSetChanged or when cells are recycled.
                    model.setSelect(checked_tv.isChecked());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // Reset keeps the popup open, sets the label to 美国, sends an empty serve_area, reloads,
        // and empties stateList.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_lxstate.setText("美国");
                confirm.setChecked(true);
                params.put("serve_area", "");
                handler.postDelayed(runnable, 10);
                mAdapter.notifyDataSetChanged();
                for (int j = 0; j < stateList.size(); j++) {
                    StateModel models = stateList.get(j);
                    models.setSelect(false);
                }
                stateList.clear();
            }
        });
        popupWindow.showAsDropDown1(view0);
    }

    /**
     * Clears both checked and selected on all three filter checkboxes before one of them is marked
     * active.
     */
    private void stateReset() {
        tv_state.setChecked(false);
        tv_lxstate.setChecked(false);
        tv_class.setChecked(false);
        tv_class.setSelected(false);
        tv_state.setSelected(false);
        tv_lxstate.setSelected(false);
    }

    /**
     * Returns false only when the tapped checkbox is now unchecked and a popup is showing; it
     * closes that popup so the caller skips reopening it.
     */
    private boolean windowDismiss(CheckBox checked_tv) {
        if (!checked_tv.isChecked() && popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return false;
        }
        return true;
    }

    /**
     * A fresh view is inflated on each call, but only the first becomes the popup's content. Later
     * calls return the existing popup, and the show methods reconfigure that same content view.
     */
    private PopupWindowCom initPopupWindow() {
        View contentView = getLayoutInflater().inflate(R.layout.layout_popupwindow_view, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindowCom(contentView, view0);
            // The width is taken from college_filter_group's measured width at the time the popup
            // is first built.
            popupWindow.setWidth(findViewById(R.id.college_filter_group).getWidth());
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.umeng_socialize_popup_dialog);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // A non-focusable popup lets taps outside it reach the window below, so the filter
            // checkboxes still get clicks while it is open.
            popupWindow.setFocusable(false);
            // Dismissing the popup by any path unchecks all three filters. Their selected state is
            // left as it is until the next stateReset.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tv_state.setChecked(false);
                    tv_lxstate.setChecked(false);
                    tv_class.setChecked(false);
                }
            });
        }
        return popupWindow;
    }
}
