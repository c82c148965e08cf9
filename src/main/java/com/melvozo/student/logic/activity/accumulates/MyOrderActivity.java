/*
 * Shows the signed-in user's paged order list with a goods-name search box, pull-to-refresh and
 * automatic loading of the next page. initData sets up the adapter and listeners and then loads
 * page 1, and the refresh listener, the list's load-next listener and the search button all call
 * getMyOrder. getMyOrder keeps the shared page counter in step with the adapter's contents, and
 * its response handler decides whether more pages remain. The search box stays unfocusable until
 * tapped, so the keyboard does not pop up when the screen opens.
 */
package com.melvozo.student.logic.activity.accumulates;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.clearEditText)
    ClearEditText clearEditText;//搜索输入框
    @Bind(R.id.search_null)
    LinearLayout search_null;//查不到数据的提示语
    @Bind(R.id.refresh)
    AutoSwipeRefreshLayout refreshLayout;
    @Bind(R.id.listView)
    AutoLoadListView listView;
    @Bind(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    private User mUser;
    /**
     * Page most recently requested; getMyOrder resets it to 1 on refresh and advances it before
     * each next-page request.
     */
    private int orderPageIndex = 1;
    InputMethodManager imm = null;//系统软键盘
    QuickAdapter<Order> mAdapter = null;
    /**
     * Shows only the date part of the pay time in each row, for example 2020-05-01.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    /**
     * Uses the bound views directly, so the view binding must already have run before this is
     * called.
     */
    @Override
    public void initData() {
        if (mUser == null) mUser = UserManager.getUser();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        clearEditText.setFocusable(false);
        // A tap turns the box into a focusable input, opens the keyboard and empties the list so
        // old results do not show while a new search term is typed.
        clearEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                search_null.setVisibility(View.GONE);
                clearEditText.setFocusable(true);// 获得焦点
                clearEditText.setFocusableInTouchMode(true);
                clearEditText.requestFocus(); // 请求获得焦点
                search_null.setVisibility(View.GONE);
                imm.showSoftInput(clearEditText, InputMethodManager.SHOW_FORCED);// 显示软键盘
                mAdapter.clear();
                search_null.setVisibility(View.GONE);
            }
        });

        headbar_title.setText("我的订单");
        mAdapter = new QuickAdapter<Order>(context, R.layout.myorder_item_view) {
            @Override
            protected void convert(QuickViewHolder viewHolder, Order model, int position) {
                ((TextView) viewHolder.getView(R.id.goods_name)).setText(model.getGoods_name());
                Date date = new Date(model.getPay_time());
                ((TextView) viewHolder.getView(R.id.create_time)).setText("支付时间：" + sdf.format(date));
                ((TextView) viewHolder.getView(R.id.pay_price)).setText("￥" + String.valueOf(model.getPay_price()));
                // Rows whose start time is the literal text "null" hide the validity line instead
                // of printing it.
                if (model.getStart_time().equals("null")) {
                    viewHolder.getView(R.id.valid_time).setVisibility(View.GONE);
                } else {
                    // 复用的条目可能已被隐藏
                    viewHolder.getView(R.id.valid_time).setVisibility(View.VISIBLE);
                    ((TextView) viewHolder.getView(R.id.valid_time)).setText(model.getStart_time() + "至" + model.getEnd_time());
                }
            }
        };
        listView.setAdapter(mAdapter);
        // The no-results hint shows by itself whenever the adapter is empty, so no separate empty
        // check is needed.
        listView.setEmptyView(search_null);
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                getMyOrder(false);
            }

            @Override
            public void onFooterClick() {

            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMyOrder(true);
            }
        });
        getMyOrder(true);

    }


    //获取我的订单列表
    final void getMyOrder(final boolean isRefresh) {
        // The counter moves before the request is sent; a failed next-page load rolls it back so
        // the same page is tried again, for example page 3 loaded, load next asks for 4, failure
        // returns the counter to 3.
        if (isRefresh) orderPageIndex = 1;
        else orderPageIndex += 1;

        // Without a cached user no request is made and the login screen opens instead.
        if (mUser == null) {
            LoginActivity.start(context, null);
        } else {
            // The current trimmed search text goes with every request, so next pages keep the same
            // goods-name filter as the first page.
            String search_result = clearEditText.getText().toString().trim();
            Map<String, String> params = new HashMap<>();
            params.put("account_id", String.valueOf(mUser.getAccount_id()));
            params.put("page", String.valueOf(orderPageIndex));
            params.put("goods_name", search_result);
            params.put("rows", "10");
            HttpClient.request(ApiUrls.MY_ORDER_LIST, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    // The spinner is stopped on both outcomes; only a next-page failure also tells
                    // the list footer the load failed.
                    refreshLayout.setRefreshing(false);
                    if (!isRefresh) {
                        orderPageIndex -= 1;
                        listView.notifyLoadFail();
                    }
                    ToastUtils.show("请求错误!");
                }

                @Override
                public void onResponse(String res) {
                    refreshLayout.setRefreshing(false);
                    ApiModel apiModel = JsonUtils.parseObject(res.toString(), ApiModel.class);
                    if (apiModel.getCODE() == 1) {
                        // On refresh the old rows are dropped before the new page is added,
                        // otherwise the page is appended.
                        if (isRefresh) mAdapter.clear();
                        List<Order> orders = JsonUtils.parseArray(apiModel.getData().toString(), Order.class);
                        mAdapter.addAll(orders);
                        // With 10 rows per page and a total of 23, page 2 leaves 20 rows and the
                        // footer goes back to Idle, while page 3 brings 23, which reaches the
                        // total and sets TheEnd; an empty page also ends paging.
                        if (orders.size() == 0 || mAdapter.getData().size() >= apiModel.getTotal()) {
                            listView.setState(LoadingFooter.State.TheEnd);
                        } else {
                            listView.setState(LoadingFooter.State.Idle);
                        }
                    } else {
                        ToastUtils.show(apiModel.getMsg());
                    }
                    // Runs for failed codes as well, so the container hides whenever the adapter
                    // holds no rows.
                    relativeLayout.setVisibility(mAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
                }
            }, params);
        }
    }


    /**
     * The same handler also receives the clicks forwarded by the view binder for these two ids.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.iv_seek})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container://返回键
                imm.hideSoftInputFromWindow(clearEditText.getWindowToken(), 0);
                finish();
                break;
            case R.id.iv_seek://搜索按钮
                // Searching hides the keyboard and reloads from page 1 with the current text.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                getMyOrder(true);
                break;
        }
    }
}
