/*
 * Shows a paged, filterable list of overseas schools. initData builds four adapters for the
 * country grid, rank list, cost list and school list, loads the countries and queues a refresh.
 * Every refresh or load-more goes through requestSchool, which sends the shared params map with
 * page and row counts and fills the school adapter. The three filter tabs open one shared popup
 * whose content is reconfigured for each tab. A choice writes a filter key into params and posts
 * the refresh runnable, so filters from different tabs add up across requests.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.gridview.CustomGridView;
import com.melvozo.student.common.ui.imageview.ContrastImageView;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.popupwindow.PopupWindowCom;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.StateCollegeModel;
import com.melvozo.student.logic.model.StateModel;
import com.melvozo.student.tools.core.text.StringUtils;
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
 * 留学院校列表
 */
public class LCollegeListActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.view)
    View anchorView;
    @Bind(R.id.tv_state)
    CheckBox tv_state;
    @Bind(R.id.tv_top)
    CheckBox tv_top;
    @Bind(R.id.tv_cost)
    CheckBox tv_cost;
    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout refreshLayout;
    @Bind(R.id.listview)
    AutoLoadListView listView;
    @Bind(R.id.msv)
    MultipleStatusView msv;

    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;
    @Bind(R.id.headbar_right_btn)
    ImageView headbar_right_btn;
    /**
     * Country name to preselect once the country list arrives, taken from the intent or a
     * hard-coded default.
     */
    String name;
    /**
     * top and cost hold the label last picked in the rank and cost popups; their adapters compare
     * each row to them to draw the highlight.
     */
    String top;
    String cost;
    /**
     * Page last requested: reset to 1 by each refresh and incremented by load-more.
     */
    int pageIndex = 1;
    /**
     * Created once, lazily, by initPopupWindow and shared by all three filter tabs.
     */
    PopupWindowCom popupWindow = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lcollege_list;
    }

    private List<StateModel> stateModel = null;
    QuickAdapter<StateModel> mAdapter = null;
    QuickAdapter<String> topAdapter = null;
    QuickAdapter<String> costAdapter = null;
    /**
     * Countries currently picked in the grid, at most 3; the grid adapter colors a row as picked
     * only when it is in this list and has a non-empty code.
     */
    List<StateModel> stateList = new ArrayList<>();
    /**
     * Request parameters kept across calls: filter keys set by the popups persist, and
     * requestSchool overwrites rows and page each time.
     */
    HashMap<String, String> params = new HashMap<>();
    StateModel model =null;
    private StateModel models = new StateModel();

    @Override
    public void initData() {
        headbar_title.setText("院校库");
        msv.showLoading(true);
        msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headbar_right_container.setVisibility(View.VISIBLE);
        headbar_right_btn.setImageResource(R.mipmap.btn_search_q);

        // Both extras are optional; when both are present, UpView below applies them as the
        // initial country filter.
        String name = getIntent().getStringExtra("name");
        String num = getIntent().getStringExtra("num");
        if (!StringUtils.isEmpty(name)) {
            this.name=name;
        } else {
            this.name = "美国";
        }
        mAdapter = new QuickAdapter<StateModel>(context, R.layout.layout_state_item) {
            @Override
            protected void convert(QuickViewHolder holder, StateModel item, int position) {
                CheckedTextView tv = (CheckedTextView) holder.getView(R.id.tv);
                holder.setText(R.id.tv, item.getName());
                // The check mark follows the model's select flag while the colors follow stateList
                // membership, so both must change together when a country is toggled.
                tv.setChecked(item.isSelect());
                if (stateList.contains(item) && !TextUtils.isEmpty(item.getCode())) {
                    tv.setTextColor(ContextCompat.getColor(context, R.color.white));
                    tv.setBackgroundResource(R.drawable.state_adapter_viewbg2);
                } else {
                    tv.setTextColor(ContextCompat.getColor(context, R.color.black));
                    tv.setBackgroundResource(R.drawable.state_adapter_viewbg1);
                }
            }
        };

        topAdapter = new QuickAdapter<String>(context, R.layout.layout_top_item_view, Arrays.asList("1-100名", "101-200名", "201-300名", "301-400名", "401-500名", "501-1000名","全部排名")) {
            @Override
            protected void convert(QuickViewHolder holder, String item, int position) {
                TextView textView = (TextView) holder.getView(R.id.tv);
                // Only the row whose text equals the stored label is highlighted; while top is
                // still null, no row is.
                if (top != null&& item.equals(top)) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawable, null);
                }else{
                    textView.setTextColor(ContextCompat.getColor(context, R.color.black));
                    textView.setCompoundDrawables(null, null, null, null);
                }
                holder.setText(R.id.tv, item);
            }
        };
        costAdapter = new QuickAdapter<String>(context, R.layout.layout_top_item_view, Arrays.asList("10万以下", "10-20万", "20-30万", "30万以上", "不限")) {
            @Override
            protected void convert(QuickViewHolder holder, String item, int position) {
                TextView textView = (TextView) holder.getView(R.id.tv);
                if (cost != null&& item.equals(cost)) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawable, null);
                }else{
                    textView.setTextColor(ContextCompat.getColor(context, R.color.black));
                    textView.setCompoundDrawables(null, null, null, null);
                }
                holder.setText(R.id.tv, item);
            }
        };

        adapter = new QuickAdapter<StateCollegeModel>(context, R.layout.state_college_item_view) {
            @Override
            protected void convert(QuickViewHolder holder, final StateCollegeModel item, int position) {
                holder.setText(R.id.college_name,item.getSchool_name());
                ImageLoader.displayImage(item.getLogoRealPath(),(ContrastImageView) holder.getView(R.id.image));
                holder.setText(R.id.english_name,item.getEnglish_name());
                // A world rank whose string form is "0" is shown as a placeholder instead of a
                // number, and an empty cost text is replaced the same way.
                holder.setText(R.id.world_rank, String.format(getResources().getString(R.string.abroad_school_expenses5), "0".equals(String.valueOf(item.getWorld_rank()))? "暂无":String.valueOf(item.getWorld_rank())));
                holder.setText(R.id.cost_num, String.format(getResources().getString(R.string.abroad_school_expenses4), TextUtils.isEmpty(item.getStudy_abroad_cost_text())?"暂无":item.getStudy_abroad_cost_text()));
            }
        };
        // Reaching the footer loads the next page; a tap on the footer does nothing.
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                requestSchool(false);
            }

            @Override
            public void onFooterClick() {

            }
        });
        listView.setEmptyView(emptyLayout);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(LCollegeListActivity.this, AbroadSchoolActivity.class);
                // school_id is passed on as a String, whatever type the model returns.
                intent.putExtra("school_id", String.valueOf(adapter.getItem(position).getSchool_id()));
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh uses the same runnable as the filters, restarting from page 1.
                handler.post(runnable);
            }
        });
        // The country request and the first school refresh run independently; the refresh is
        // posted, so it starts only after this code returns to the handler's looper.
        getStateList();
        handler.post(runnable);

        if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(num)){
            UpView(name,num);
        }
    }

    private void UpView(String name,String num) {
        tv_state.setText(name);
        // Also posts another refresh 10 ms later, so the list is reloaded with this country filter
        // in params.
        params.put("country_code",num);
        handler.postDelayed(runnable,10);
    }

    QuickAdapter<StateCollegeModel> adapter = null;

    /**
     * Bound to the looper of the thread that constructs the activity; all refreshes are posted
     * through it.
     */
    Handler handler = new Handler(Looper.myLooper());

    /**
     * Single refresh entry point shared by the initial load, pull-to-refresh and every filter
     * change.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            pageIndex = 1;
            requestSchool(true);
        }
    };

    /**
     * With isRefresh true the request restarts at page 1 and the response replaces the list; with
     * false it asks for the next page and appends. Example: after the first load, one load-more
     * sends page 2 with rows 9.
     */
    final void requestSchool(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Nine rows per page; rows and page are written into the shared params, so any filters
        // already in it are sent too.
        params.put("rows","9");
        params.put("page",pageIndex+"");
        HttpClient.request(ApiUrls.ABROAD_SCHOOL_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                msv.showNoNetwork(true);
                refreshLayout.setRefreshing(false);
                ToastUtils.show("获取院校数据失败");
            }

            @Override
            public void onResponse(String response) {
                refreshLayout.setRefreshing(false);
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                if(apiModel.getCODE() == 1){
                    if(isRefresh){
                        // The list is cleared only on a refresh and only after a successful
                        // response, so a failed refresh leaves the old rows in place.
                        adapter.clear();
                    }
                    List<StateCollegeModel> list = JsonUtils.parseList(apiModel.getData().toString(),StateCollegeModel.class);
                    adapter.addAll(list);
                    // The footer switches to its end state when a page comes back empty or the
                    // loaded count reaches the server total. Example: with a total of 20, loading
                    // gives 9, 18, then 20 rows, and the third page ends loading.
                    if(list.size() == 0 || adapter.getData().size() >= apiModel.getTotal()){
                        listView.setState(LoadingFooter.State.TheEnd);
                    }else{
                        listView.setState(LoadingFooter.State.Idle);
                    }

                }else{
                    QToast.toast(context, apiModel.getMsg());
                }
                // The status view switches to content whether or not CODE is 1.
                msv.showContent();
            }
        });
    }

    /**
     * One handler for the header and the three tabs. A CheckBox has already toggled itself when
     * this runs, so a tab found unchecked here had its popup open; windowDismiss closes it and the
     * method returns without reopening. Otherwise all tabs are cleared and only the tapped one is
     * checked and selected before its popup opens.
     */
    @OnClick({R.id.headbar_left_btn_container,R.id.tv_state, R.id.tv_top, R.id.tv_cost,R.id.headbar_right_container})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_container:
                startActivity(new Intent(this, LxShoolSeekActivity.class));
                break;
            case R.id.tv_state:
                if(!windowDismiss(tv_state)){
                    return;
                }
                stateReset();
                tv_state.setChecked(true);
                tv_state.setSelected(true);
                showPopupWindow(mAdapter);
                break;
            case R.id.tv_top:
                if(!windowDismiss(tv_top)){
                    return;
                }
                stateReset();
                tv_top.setChecked(true);
                tv_top.setSelected(true);
                showPopupWindow1(topAdapter);
                break;
            case R.id.tv_cost:
                if(!windowDismiss(tv_cost)){
                    return;
                }
                stateReset();
                tv_cost.setChecked(true);
                tv_cost.setSelected(true);
                showPopupWindow2(costAdapter);
                break;
        }
    }

    private void showPopupWindow2(QuickAdapter<String> mAdapter) {
        // The popup instance is shared, so each show method sets its own summary text and which of
        // the grid, list and button row are visible.
        View v = initPopupWindow().getContentView();
        TextView tvSummary = (TextView) v.findViewById(R.id.tv_summary);
        tvSummary.setText("年学费+大概生活费（单位：人民币/年）");
        v.findViewById(R.id.gridview).setVisibility(View.GONE);
        ListView recyclerView = (ListView) v.findViewById(R.id.recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(mAdapter);
        v.findViewById(R.id.ll_btn).setVisibility(View.GONE);
        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cost = costAdapter.getItem(position);

                tv_cost.setText(cost);
                String costCode="";
                // Maps the chosen label to its cost_range code by text. Example: "10-20万" sends
                // cost_range 2, and the last option sends 0.
                switch (cost){
                    case "10万以下":
                        costCode="1";
                        break;
                    case "10-20万":
                        costCode="2";
                        break;
                    case "20-30万":
                        costCode="3";
                        break;
                    case "30万以上":
                        costCode="4";
                        break;
                    case "不限":
                        costCode="0";
                        break;
                }
                // Dismissing first lets the dismiss listener uncheck the tabs before the refresh
                // is queued.
                popupWindow.dismiss();
                params.put("cost_range",costCode);
                handler.postDelayed(runnable,10);
            }
        });
        popupWindow.showAsDropDown1(anchorView);
    }

    private void showPopupWindow1(QuickAdapter<String> mAdapter) {
        View v = initPopupWindow().getContentView();
        TextView tvSummary = (TextView) v.findViewById(R.id.tv_summary);
        tvSummary.setText("本排名取自QS世界大学排名榜");
        v.findViewById(R.id.gridview).setVisibility(View.GONE);
        ListView recyclerView = (ListView) v.findViewById(R.id.recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(mAdapter);
        v.findViewById(R.id.ll_btn).setVisibility(View.GONE);
        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                top = topAdapter.getItem(position);
                tv_top.setText(top);
                String topCode="";
                // Maps the chosen label to its world_rank_type code by text. Example: the first
                // option sends 1, and the last option sends 0.
                switch (top){
                    case "1-100名":
                        topCode="1";
                        break;
                    case "101-200名":
                        topCode="2";
                        break;
                    case "201-300名":
                        topCode="3";
                        break;
                    case "301-400名":
                        topCode="4";
                        break;
                    case "401-500名":
                        topCode="5";
                        break;
                    case "501-1000名":
                        topCode="6";
                        break;
                    case "全部排名":
                        topCode="0";
                        break;
                }
                popupWindow.dismiss();
                params.put("world_rank_type",topCode);
                handler.postDelayed(runnable,10);
            }
        });
        popupWindow.showAsDropDown1(anchorView);
    }

    /**
     * Country popup with a multi-select grid plus reset and confirm buttons. The grid listener
     * reads the mAdapter field, which is the same adapter that onClick passes in.
     */
    private void showPopupWindow(QuickAdapter<StateModel> stateAdapter) {
        View v = initPopupWindow().getContentView();
        TextView tvSummary = (TextView) v.findViewById(R.id.tv_summary);
        tvSummary.setText("选择留学国家(可选3个）");
        CustomGridView gridView = (CustomGridView) v.findViewById(R.id.gridview);
        gridView.setAdapter(stateAdapter);
        gridView.setVisibility(View.VISIBLE);
        v.findViewById(R.id.recyclerView).setVisibility(View.GONE);
        v.findViewById(R.id.ll_btn).setVisibility(View.VISIBLE);
        final CheckedTextView reset = (CheckedTextView) v.findViewById(R.id.reset);
        final CheckedTextView confirm = (CheckedTextView) v.findViewById(R.id.confirm);
        if(stateAdapter.getCount() > 0 && "美国".equals(stateAdapter.getItem(0).getName())){
        }

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing picked, confirm keeps the popup open, shows a toast and puts the
                // default country back on the tab label; params stay unchanged.
                if(stateList.size() ==0){
                    QToast.toast(context, "至少选择一项！");
                    tv_state.setText("美国");
                }else{
                    StringBuffer sb=new StringBuffer();
                    StringBuffer sb1=new StringBuffer();
                    // Joins names with + for the tab label and codes with commas for the request,
                    // then removes the trailing separator, which needs a non-empty list as this
                    // branch ensures. Example: codes 3 and 7 become country_code "3,7".
                    for (int i = 0; i < stateList.size(); i++) {
                        sb.append(stateList.get(i).getName());
                        sb.append("+");
                        sb1.append(stateList.get(i).getCode());
                        sb1.append(",");
                    }
                    sb.delete(sb.length()-1,sb.length());
                    sb1.delete(sb1.length()-1,sb1.length());
                    tv_state.setText(sb.equals("美国")?"美国":sb);
                    tv_state.setChecked(false);
                    popupWindow.dismiss();
                    params.put("country_code",sb1+"");
                    handler.postDelayed(runnable,10);

                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                CheckedTextView textView = (CheckedTextView) view.findViewById(R.id.tv);
                 model = mAdapter.getItem(position);

                // A fourth country is refused, but unchecking is always allowed because the test
                // blocks only rows that are not yet checked.
                if(stateList.size() >= 3 && !textView.isChecked()){
                    QToast.toast(context, "最多添加3个国家");
                }else{
                    // toggle flips the row's check mark, and then stateList, the model's select
                    // flag and the confirm button's checked state are brought into line with it;
                    // confirm becomes checked again once the list is empty.
                    textView.toggle();
                    if (textView.isChecked()) {
                        if (!stateList.contains(model)) {
                            confirm.setChecked(false);
                            stateList.add(model);
                        }
                    } else {
                        if (stateList.contains(model)) {
                            stateList.remove(model);
                            if(stateList.size() == 0){
                                confirm.setChecked(true);
                            }
                        }
                    }
                    model.setSelect(textView.isChecked());
                    // Redraws the grid so the colors follow the new stateList.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the country filter to an empty code and refreshes right away, while
                // the popup stays open.
                tv_state.setText("美国");
                confirm.setChecked(true);
                params.put("country_code","");
                handler.postDelayed(runnable,10);

                for (int i = 0; i <stateList.size() ; i++) {
                    stateList.get(i).setSelect(false);
                }
                mAdapter.notifyDataSetChanged();
                // The flags are cleared before the list is emptied, because the loop walks
                // stateList itself.
                stateList.clear();

            }
        });
        popupWindow.showAsDropDown1(anchorView);
    }

    private void getStateList() {
        // Loads the countries with no parameters; on success it rebuilds the grid adapter and
        // marks the country named in name as picked.
        HttpClient.request(ApiUrls.ABROAD_STATE_LIST, null, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("获取国家数据失败");
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    mAdapter.clear();
                    List<StateModel> sList = JsonUtils.parseList(apiModel.getData().toString(), StateModel.class);
                    mAdapter.addAll(sList);
                    for (int i = 0; i < sList.size(); i++) {
                        StateModel model = mAdapter.getItem(i);
                        // name was set in initData before this request was sent, so equals is
                        // never called on null. A matching country already in stateList is removed
                        // instead of added again, and every other country is unselected.
                        if(name.equals(model.getName())){
                            if (stateList.contains(model)) {
                                stateList.remove(model);
                                model.setSelect(false);
                            } else {
                                stateList.add(model);
                                model.setSelect(true);
                            }
                        }else{
                            model.setSelect(false);
                        }
                    }
                } else {
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        });
    }

    /**
     * Returns false only when the tab has just been unchecked while the popup is showing, after
     * dismissing the popup; the caller then stops.
     */
    private boolean windowDismiss(CheckBox tv) {
        if (!tv.isChecked()) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return false;
            }
        }
        return true;
    }

    /**
     * Clears both the checked and the selected state on all three tabs; the dismiss listener
     * leaves selected alone, so only this resets it.
     */
    private void stateReset() {
        tv_state.setChecked(false);
        tv_top.setChecked(false);
        tv_cost.setChecked(false);
        tv_state.setSelected(false);
        tv_top.setSelected(false);
        tv_cost.setSelected(false);
    }

    /**
     * Dims or restores the whole activity window; setAttributes must be called again for the new
     * alpha to take effect.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * PopupWindow
     */
    private PopupWindow initPopupWindow() {
        // A fresh view is inflated on every call, but only the first becomes the popup's content;
        // later calls return the existing window with that first view, whose children the show
        // methods then reconfigure.
        View contentView = getLayoutInflater().inflate(R.layout.layout_popupwindow_view, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindowCom(contentView, anchorView);
            // The width is read from the filter bar when the popup is first created, so the bar
            // must already be laid out by then.
            popupWindow.setWidth(findViewById(R.id.college_filter_group).getWidth());
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.umeng_socialize_popup_dialog);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            getResources().getDisplayMetrics();
            popupWindow.setFocusable(false);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                // Unchecks all tabs whenever the popup closes, including after a confirm or an
                // item pick.
                @Override
                public void onDismiss() {
                    tv_state.setChecked(false);
                    tv_top.setChecked(false);
                    tv_cost.setChecked(false);
                }
            });
        }
        return popupWindow;
    }
}
