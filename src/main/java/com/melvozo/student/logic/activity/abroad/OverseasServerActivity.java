/*
 * Shows a paged list of service offerings fetched from the server, filtered by a
 * domestic-or-overseas type from the launching intent and by optional country and service-type
 * filters picked in a drop-down popup. initData builds three adapters (offerings list, country
 * grid, service-type list), wires pull-to-refresh and load-more to requestServer, fetches the
 * countries and posts the first load. All filters live in the shared params map: each pick writes
 * its key there and posts runnable, which reloads page 1 with everything accumulated so far. One
 * popup instance serves both filters by switching which of its child views are visible. stateList
 * holds the chosen countries and is shared by the grid adapter, the grid click handler, confirm
 * and reset.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.listener.ModelClickListener;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.gridview.CustomGridView;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.popupwindow.PopupWindowCom;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.LxServerModel;
import com.melvozo.student.logic.model.StateModel;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpUtils;
import com.melvozo.student.tools.util.quickadapter.AdapterHelper;
import com.melvozo.student.tools.util.quickadapter.CommonAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 境外服务首页  1->境内   其他 ->境外
 */
public class OverseasServerActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;            // 标题
    @Bind(R.id.tv_state)
    CheckBox tv_state;                // 国家
    @Bind(R.id.tv_server)
    CheckBox tv_server;                // 服务
    @Bind(R.id.view)
    View view0;
    @Bind(R.id.headbar_right_btn)
    ImageView headbar_right_btn;
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;
    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout refresh;
    @Bind(R.id.listview)
    AutoLoadListView listView;
    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;

    /**
     * requestServer sets this to 1 on refresh and increments it before a load-more, and the
     * failure path decrements it. After a failed request for page 3 it is back at 2, so the next
     * load-more asks for page 3 again.
     */
    int pageIndex = 1;    // 请求分页的当前页数
    /**
     * initPopupWindow creates this on first use and reuses it for both filters; it stays null
     * until a filter tab is first opened, which windowDismiss checks.
     */
    PopupWindowCom popupWindow = null;
    CommonAdapter<StateModel> mAdapter = null;      // 国家适配器
    /**
     * Chosen countries, kept to at most three by the grid click handler; contains and remove go
     * through StateModel's equals.
     */
    List<StateModel> stateList = new ArrayList<>();
    /**
     * Last grid item tapped; written and read only inside the grid click handler.
     */
    StateModel model = null;
    /**
     * Shared by every requestServer call; filter keys such as product_code and serve_area stay in
     * the map once put, so later pages and refreshes keep sending them.
     */
    HashMap<String, String> params = new HashMap<>();
    CommonAdapter<AbroadGoodsType> serAdapter = null;               //服务类型适配器
    CommonAdapter<LxServerModel> adapter = null;
    /**
     * Type code from the intent: "1" selects the domestic title. The value is sent as the type
     * parameter, given to AbroadGoodsType.getType for the service list, and forwarded to the
     * search screen.
     */
    private String Key;
    /**
     * Value of the chosen service type; null until one is picked, and serAdapter colours the row
     * whose value matches it.
     */
    String ser;
    /**
     * Bound to the looper of the thread constructing the activity; it runs the first load and the
     * 10 ms delayed reloads after filter changes.
     */
    Handler handler = new Handler(Looper.myLooper());
    /**
     * Reloads page 1 with the current params. It is posted through handler rather than called
     * directly, so the reload runs after the click handler that posted it has returned.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            pageIndex = 1;
            requestServer(true);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_overseas_server;
    }

    /**
     * Sets the title and search button from Key and builds the three adapters. It then hooks
     * refresh and load-more, requests the countries, and posts the first page load, which runs
     * only after this method returns.
     */
    @Override
    public void initData() {
        // When the extra is absent Key is null: the title shows the overseas text and params
        // receives a null type.
        Key = getIntent().getStringExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==");
        headbar_title.setText("1".equals(Key) ? "境内服务" : "境外服务");
        headbar_right_container.setVisibility(View.VISIBLE);
        headbar_right_btn.setImageResource(R.mipmap.btn_search_q);
        // The offerings adapter fills each row from one LxServerModel: image, title, product name,
        // adviser, completed-order count and average score.
        adapter = new CommonAdapter<LxServerModel>(context, R.layout.layout_server_qc_view) {
            @Override
            protected void convert(AdapterHelper holder, final LxServerModel model, int position) {
                ImageLoader.loadImage(model.getItem_pic(), (RoundedImageView) holder.getView(R.id.img));
                ((TextView) holder.getView(R.id.order_name)).setText(model.getTitle());
                ((TextView) holder.getView(R.id.order_type)).setText(model.getProduct_name());
                ((TextView) holder.getView(R.id.tv_name)).setText(model.getAdviser_name());
                ((TextView) holder.getView(R.id.order_num)).setText(getResources().getString(R.string.abroad_school_expenses10, String.valueOf(model.getComplete_order_num())));
                ((TextView) holder.getView(R.id.score)).setText(getResources().getString(R.string.abroad_school_expenses11, String.valueOf(model.getAverage_evaluate_score())));
                // A count or score of zero or below hides its line instead of showing 0.
                holder.getView(R.id.order_num).setVisibility(model.getComplete_order_num() > 0 ? View.VISIBLE : View.GONE);
                holder.getView(R.id.score).setVisibility(model.getAverage_evaluate_score() > 0 ? View.VISIBLE : View.GONE);
                // When part_activity is 0, the sell price stands alone in black. Otherwise price1
                // shows the promote price in the highlight colour, and the sell price moves into
                // the fr_price2 block, which is made visible.
                if (model.getPart_activity() == 0) {    // 是否参与活动

                    ((TextView) holder.getView(R.id.price1)).setText(getResources().getString(R.string.abroad_school_expenses12, String.valueOf(model.getPrice_sell())));
                    ((TextView) holder.getView(R.id.price1)).setTextColor(ContextCompat.getColor(context, R.color.black));

                    holder.getView(R.id.fr_price2).setVisibility(View.GONE);
                } else {
                    ((TextView) holder.getView(R.id.price1)).setText(getResources().getString(R.string.abroad_school_expenses12, String.valueOf(model.getPromote_price())));
                    ((TextView) holder.getView(R.id.price1)).setTextColor(ContextCompat.getColor(context, R.color.tv_color3));
                    holder.getView(R.id.fr_price2).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.price2)).setText(getResources().getString(R.string.abroad_school_expenses12, String.valueOf(model.getPrice_sell())));
                }
                // The tapped row's model reaches onClick through the listener's constructor
                // argument. Its code, adviser id (as a string) and type go to
                // LxSeveSummaryActivity.
                holder.getView(R.id.relativeLayout).setOnClickListener(new ModelClickListener<LxServerModel>(model) {
                    @Override
                    public void onClick(View v, LxServerModel lxServerModel) {
                        Intent intent = new Intent(OverseasServerActivity.this, LxSeveSummaryActivity.class);
                        intent.putExtra("goods_code", lxServerModel.getCode());
                        intent.putExtra("abroad_id", String.valueOf(lxServerModel.getAdviser_id()));
                        intent.putExtra("abroad_type", lxServerModel.getType());
                        startActivity(intent);
                    }
                });
            }
        };
        listView.setAdapter(adapter);

        // 初始化国家适配器
        mAdapter = new CommonAdapter<StateModel>(context, R.layout.layout_state_item) {

            @Override
            protected void convert(AdapterHelper holder, final StateModel model, int position) {
                // The check mark follows model.isSelect, while the colours follow membership in
                // stateList.
                final CheckedTextView checkedTextView = (CheckedTextView) holder.getView(R.id.tv);
                checkedTextView.setChecked(model.isSelect());
                holder.setText(R.id.tv, (CharSequence) model.getName());
                // A cell gets the highlighted colours only if its model is in stateList and has a
                // non-empty code. A chosen entry with an empty code keeps the plain look.
                if (stateList.contains(model) && !TextUtils.isEmpty(model.getCode())) {
                    checkedTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    checkedTextView.setBackgroundResource(R.drawable.state_adapter_viewbg2);

                } else {
                    checkedTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
                    checkedTextView.setBackgroundResource(R.drawable.state_adapter_viewbg1);
                }
            }
        };
        // The service rows are a fixed list from AbroadGoodsType.getType(Key). Only the row whose
        // value equals ser is coloured, and while ser is null every row is black.
        serAdapter = new CommonAdapter<AbroadGoodsType>(context, R.layout.layout_lx_server_itemview, AbroadGoodsType.getType(Key)) {
            @Override
            protected void convert(AdapterHelper holder, AbroadGoodsType lxType, int position) {
                TextView textView = (TextView) holder.getView(R.id.tv);
                if (ser != null && lxType.getValue().equals(ser)) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.black));
                }
                holder.setText(R.id.tv, (CharSequence) lxType.getValue());
            }
        };
        // A pull-to-refresh calls requestServer directly, so it reloads page 1 without going
        // through runnable.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestServer(true);
            }
        });
        // Reaching the end of the list asks for the next page with the same params.
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                requestServer(false);
            }

            @Override
            public void onFooterClick() {

            }
        });

        // The country fetch and the first page load run independently, so the grid may fill before
        // or after the list.
        getStateList();
        handler.post(runnable);
    }

    /**
     * Loads one page of 10 offerings. With refresh true it restarts at page 1 and replaces the
     * rows; with false it asks for the next page and appends. Example: with pages 1 and 2 loaded,
     * a load-more sends page=3.
     */
    final void requestServer(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // type, rows and page are rewritten on every call, while filter keys put elsewhere stay as
        // they are.
        params.put("type", Key);
        params.put("rows", "10");
        params.put("page", String.valueOf(pageIndex));
        HttpUtils.post(ApiUrls.SERVER_LIST, params, new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // The callback can arrive after onDestroy has unbound the views. A null refresh
                // field then means there is nothing to update.
                if (OverseasServerActivity.this.refresh == null)
                    return;
                OverseasServerActivity.this.refresh.setRefreshing(false);
                // Only a failed load-more rolls pageIndex back and marks the footer failed. A
                // failed refresh just stops the spinner and keeps the old rows.
                if (!refresh) {
                    pageIndex--;
                    listView.notifyLoadFail();
                }
            }

            @Override
            public void onResponse(String response) {
                if (OverseasServerActivity.this.refresh == null) {
                    return;
                }
                OverseasServerActivity.this.refresh.setRefreshing(false);
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // CODE 1 means success. Any other code shows the server's message and leaves the
                // rows unchanged.
                if (apiModel.getCODE() == 1) {
                    if (refresh)
                        adapter.clear();
                    List<LxServerModel> list = JsonUtils.parseList(apiModel.getData().toString(), LxServerModel.class);
                    adapter.addAll(list);
                    // Paging ends when a page comes back empty or the loaded count reaches the
                    // total. Example: with a total of 23, the counts run 10, 20, 23, and after the
                    // third page 23 >= 23 sets TheEnd.
                    if (list.size() == 0 || adapter.getData().size() >= apiModel.getTotal())
                        listView.setState(LoadingFooter.State.TheEnd);
                    else
                        listView.setState(LoadingFooter.State.Idle);
                } else {
                    QToast.toast(context, apiModel.getMsg());
                }
                // This runs after every successful response, including error codes, so an error
                // reply with no rows loaded still shows the empty layout.
                emptyLayout.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }


    /**
     * 获取国家列表
     */
    private void getStateList() {
        // Fetches all countries without parameters, replaces the grid items, and preselects the
        // entry whose name matches the default country literal. That literal is also the tab label
        // confirm and reset fall back to.
        HttpUtils.get(ApiUrls.STATE_LIST, null, new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
            }

            @Override
            public void onResponse(String response) {

                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    mAdapter.clear();
                    List<StateModel> list = JsonUtils.parseList(apiModel.getData().toString(), StateModel.class);
                    mAdapter.addAll(list);
                    // For the matching entry, selection toggles against stateList: if it is absent
                    // it is added and marked selected, and if an equal entry is already present it
                    // is removed and unselected. Every other entry is unselected.
                    for (int i = 0; i < list.size(); i++) {
                        StateModel model = mAdapter.getItem(i);
                        if ("美国".equals(model.getName())) {
                            if (stateList.contains(model)) {
                                stateList.remove(model);
                                model.setSelect(false);
                            } else {
                                stateList.add(model);
                                model.setSelect(true);
                            }
                        } else {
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
     * Back finishes the screen, and search opens LxServerSeekActivity with Key. The two filter
     * tabs open or close the shared popup.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.tv_state, R.id.tv_server, R.id.headbar_right_container})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_container: {
                Intent intent = new Intent(OverseasServerActivity.this, LxServerSeekActivity.class);
                intent.putExtra("abroad_type", Key);
                startActivity(intent);
                break;
            }
            // The CheckBox has already toggled itself by the time onClick runs. Tapping the open
            // tab unchecks it, so windowDismiss closes the popup; tapping the other tab checks it,
            // so the popup is refilled for that tab.
            case R.id.tv_state:
                if (windowDismiss(tv_state)) {
                    // Clears both tabs first, so only the tapped tab ends up checked and selected.
                    stateReset();
                    tv_state.setChecked(true);
                    tv_state.setSelected(true);
                    showPopupWindow(mAdapter);
                }
                break;
            case R.id.tv_server:
                if (windowDismiss(tv_server)) {
                    stateReset();
                    tv_server.setChecked(true);
                    tv_server.setSelected(true);
                    showPopupWindow1(serAdapter);
                }
                break;
        }
    }

    /**
     * 显示筛选菜单
     */
    private void showPopupWindow1(final CommonAdapter<AbroadGoodsType> serAdapter) {
        // Reuses the shared popup, hides the country summary, grid and buttons, and shows the
        // service list instead.
        View view = initPopupWindow().getContentView();
        TextView tv_summary = (TextView) view.findViewById(R.id.tv_summary);
        tv_summary.setVisibility(View.GONE);
        View gridView = view.findViewById(R.id.gridview);
        gridView.setVisibility(View.GONE);
        ListView recyclerView = (ListView) view.findViewById(R.id.recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(serAdapter);
        View ll_btn = view.findViewById(R.id.ll_btn);
        ll_btn.setVisibility(View.GONE);

        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This uses the field serAdapter, which is the same adapter onClick passes in.
                ser = OverseasServerActivity.this.serAdapter.getItem(position).getValue();
                tv_server.setText(ser);
                popupWindow.dismiss();
                params.put("product_code", OverseasServerActivity.this.serAdapter.getItem(position).getCode());
                // The 10 ms delayed post makes the reload run after the dismiss has gone through.
                handler.postDelayed(runnable, 10);
            }
        });
        popupWindow.showAsDropDown1(view0);
    }

    /**
     * 显示筛选菜单-国家
     */
    private void showPopupWindow(final CommonAdapter<StateModel> mAdapter) {
        // Switches the shared popup to country mode: summary text, grid and confirm/reset buttons
        // visible, service list hidden.
        View view = initPopupWindow().getContentView();
        TextView tv_summay = (TextView) view.findViewById(R.id.tv_summary);
        tv_summay.setText("选择留学国家(可选3个）");
        tv_summay.setVisibility(View.VISIBLE);
        final CustomGridView gridView = (CustomGridView) view.findViewById(R.id.gridview);
        gridView.setAdapter(mAdapter);

        gridView.setVisibility(View.VISIBLE);
        View recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setVisibility(View.GONE);
        View ll_btn = view.findViewById(R.id.ll_btn);
        ll_btn.setVisibility(View.VISIBLE);
        CheckedTextView reset = (CheckedTextView) view.findViewById(R.id.reset);
        final CheckedTextView confirmView = (CheckedTextView) view.findViewById(R.id.confirm);
        // With no country chosen, confirm only shows a toast and resets the tab label, leaving
        // params and the popup unchanged. Otherwise names are joined with "+" for the label and
        // codes with "," for serve_area: names A and B with codes 1 and 2 give the label "A+B" and
        // serve_area "1,2". The popup then closes and page 1 reloads.
        confirmView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (stateList.size() == 0) {
                    QToast.toast(context, "至少选择一项！");
                    tv_state.setText("美国");
                } else {
                    StringBuffer stringBuffer = new StringBuffer();
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < stateList.size(); i++) {
                        stringBuffer.append(stateList.get(i).getName());
                        stringBuffer.append("+");
                        sb.append(stateList.get(i).getCode());
                        sb.append(",");
                    }
                    // Each drops the trailing separator; stateList is non-empty here, so both
                    // buffers hold at least one character.
                    stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                    sb.delete(sb.length() - 1, sb.length());
                    tv_state.setText(stringBuffer.equals("美国") ? "美国" : stringBuffer);
                    tv_state.setChecked(false);
                    popupWindow.dismiss();
                    params.put("serve_area", String.valueOf(sb));

                    handler.postDelayed(runnable, 10);

                }
            }
        });
        // A tap on an unchecked cell is refused with a toast when three countries are already
        // chosen. Any other tap toggles the cell and adds or removes its model. confirmView's
        // checked state tracks emptiness: it is cleared when a country is added and set when the
        // list becomes empty.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(R.id.tv);
                model = mAdapter.getItem(position);
                // The cell's checked state was set from isSelect in convert, so it reflects the
                // model as last drawn.
                if (stateList.size() >= 3 && !checkedTextView.isChecked()) {
                    QToast.toast(context, "最多添加3个国家");
                } else {
                    checkedTextView.toggle();
                    if (checkedTextView.isChecked()) {
                        if (!stateList.contains(model)) {
                            confirmView.setChecked(false);
                            stateList.add(model);
                        }
                    } else {
                        if (stateList.contains(model)) {
                            stateList.remove(model);
                            if (stateList.size() == 0) {
                                confirmView.setChecked(true);
                            }
                        }
                    }
                    // Copying the cell state into the model keeps the check mark when the grid is
                    // redrawn after notifyDataSetChanged.
                    model.setSelect(checkedTextView.isChecked());
                    mAdapter.notifyDataSetChanged();
                }


            }
        });
        // Reset puts back the default label, empties serve_area, reloads page 1, and unselects and
        // removes every chosen country. The popup stays open.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_state.setText("美国");
                confirmView.setChecked(true);
                params.put("serve_area", "");
                handler.postDelayed(runnable, 10);
                mAdapter.notifyDataSetChanged();
                for (int i = 0; i < stateList.size(); i++) {
                    stateList.get(i).setSelect(false);
                }
                stateList.clear();
            }
        });

        popupWindow.showAsDropDown1(view0);
    }

    /**
     * 初始化筛选菜单
     */
    private PopupWindowCom initPopupWindow() {
        // A layout is inflated on every call, but only the first one becomes the popup's content;
        // later calls return the existing popup.
        View view = getLayoutInflater().inflate(R.layout.layout_popupwindow_view, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindowCom(view, view0);
            // The width is copied from college_filter_group once, when the popup is created.
            popupWindow.setWidth(findViewById(R.id.college_filter_group).getWidth());
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.umeng_socialize_popup_dialog);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            getResources().getDisplayMetrics();
            // Not focusable, so taps outside the popup reach the activity; this is how a tab tap
            // while the popup is open gets to onClick.
            popupWindow.setFocusable(false);
            // Any dismissal, including one from a filter pick or confirm, unchecks both tabs.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    tv_state.setChecked(false);
                    tv_server.setChecked(false);
                }
            });
        }
        return popupWindow;
    }

    /**
     * Called before filling the popup, so neither tab keeps an old checked or selected state.
     */
    private void stateReset() {
        tv_state.setChecked(false);
        tv_server.setChecked(false);
        tv_state.setSelected(false);
        tv_server.setSelected(false);
    }

    /**
     * 筛选窗开启状态控制
     */
    private boolean windowDismiss(CheckBox view) {
        // Returns false, after closing the popup, only when the tapped tab is now unchecked and
        // the popup is showing. In every other case the caller goes on to show the popup.
        if (!view.isChecked() && popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, which the HTTP callbacks check before touching the
        // views.
        ButterKnife.unbind(this);
    }
}
