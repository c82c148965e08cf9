/*
 * Lists the customer service staff for one category, paged from the server, and opens a chat with
 * whoever is tapped. initData reads the category from the intent, builds a three-column grid
 * adapter, and wires swipe-to-refresh and load-more to getServiceList before loading the first
 * page. getServiceList keeps pageIndex in step with the adapter: a refresh restarts at page 1 and
 * replaces the data, while load-more appends the next page. The total count returned by the server
 * decides when load-more ends.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ConversationArtActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.CustomerService;
import com.melvozo.student.logic.model.CustomerType;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类型的客服列表
 */
public class CustomerServiceListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service_list;
    }

    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Page number sent as "page", starting at 1; raised before each load-more request and lowered
     * again if that request fails, so a retry asks for the same page.
     */
    private int pageIndex = 1;
    private CustomerType customerType;

    @Override
    public void initData() {
        customerType = getIntent().getParcelableExtra("CustomerType");
        // Without a category there is no type to query, so the screen closes instead of loading
        // anything.
        if (customerType == null) {
            this.finish();
            return;
        }
        headbarTitle.setText(customerType.getName());

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<CustomerService, BaseViewHolder>(R.layout.view_customer_service_item) {
            @Override
            protected void convert(BaseViewHolder helper, final CustomerService item, int position) {
                ImageLoader.load(item.getPhotoRealPath(), (ImageView) helper.getView(R.id.teacher_item_img));
                helper.setText(R.id.teacher_item_teachername, item.getName());
                helper.getConvertView().setOnClickListener(new ItemClickListener<CustomerService>(item) {
                    @Override
                    public void onClick(View view, CustomerService item) {
                        // Any exception while building or starting the chat intent is caught and
                        // shown as a toast; the account id is passed as a string.
                        try {
                            Intent intent = new Intent(context, ConversationArtActivity.class);
                            intent.putExtra("name", item.getName());
                            intent.putExtra("account_id", String.valueOf(item.getAccount_id()));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            QToast.toast(context, R.string.failed_to_init_chat);
                        }
                    }
                });

            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getServiceList(true);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getServiceList(false);
            }
        });

        // The first load is treated as a refresh, so it requests page 1 on an empty adapter.
        getServiceList(true);
    }

    /**
     * Assigned inside the setAdapter call in initData, before the load-more listener is registered
     * on it.
     */
    BaseQuickAdapter<CustomerService, BaseViewHolder> adapter;

    final void getServiceList(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", customerType.getType());
        params.put("page", String.valueOf(pageIndex));
        // Each page holds 12 entries.
        params.put("rows", "12");
        HttpClient.request(ApiUrls.CUSTOMER_SERVICE_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException ise) {
                // The spinner stops on failure; a failed refresh keeps the current data and
                // pageIndex stays 1.
                refreshLayout.setRefreshing(false);
                if (!isRefresh) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
                QToast.toast(context, R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String json) {
                refreshLayout.setRefreshing(false);

                ApiModel model = JsonUtils.parseObject(json, ApiModel.class);
                // A CODE of 1 means success; any other value only shows the server's message.
                if (model.getCODE() == 1) {
                    List<CustomerService> list = JsonUtils.parseArray(model.getData(), CustomerService.class);
                    if (isRefresh) {
                        // Only a refresh clears the adapter, so load-more pages are appended after
                        // the earlier ones.
                        adapter.clear();
                    }
                    if (list != null && list.size() > 0) {
                        adapter.addData(list);
                    }
                    // Example with total 30: pages 1 and 2 give 24 entries, less than 30, so
                    // loadMoreComplete; page 3 adds 6, making 30, so loadMoreEnd stops further
                    // requests.
                    if (adapter.getData().size() >= model.getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    @OnClick(R.id.headbar_left_btn_container)
    public void onViewClicked() {
        finish();
    }
}
