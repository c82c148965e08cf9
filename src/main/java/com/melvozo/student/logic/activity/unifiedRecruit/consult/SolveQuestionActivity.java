/*
 * Shows a paged, pull-to-refresh list of teachers for the current user's city beneath an
 * auto-scrolling banner, and opens a chat screen when a row is tapped. initData wires the list
 * adapter, load-more and refresh listeners, and then fires two independent HTTP requests, one for
 * banners and one for the first teacher page. getTeacherData and its callbacks share
 * orderPageIndex, which is advanced before each request and rolled back on failure so the next
 * load-more retries the same page. mUser must be set in initData before either request runs.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.consult;

import android.content.Context;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.common.ui.recyclerview.SimpleDec;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ConversationArtActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.ZbBannerAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.ZbBannerModel;
import com.melvozo.student.logic.model.ZbTeacherModel;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.http.HttpCall;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//解决提问--直接跳转老师聊天
public class SolveQuestionActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.viewflow)
    ViewFlow viewflow;
    @Bind(R.id.refresh)
    AutoSwipeRefreshLayout refresh;
    @Bind(R.id.viewflow_indic)
    CircleFlowIndicator viewflow_indic;
    @Bind(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    /**
     * Built in initData and read by the row click listener, the load-more callbacks and onDestroy.
     */
    BaseQuickAdapter<ZbTeacherModel, BaseViewHolder> adapter = null;
    /**
     * Supplies the city for the teacher list and the area code for the banner list, so it must be
     * non-null before any request is sent.
     */
    private User mUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_solve_question;
    }

    /**
     * Runs after the views are bound, since every view field is used here directly.
     */
    @Override
    public void initData() {
        mUser = UserManager.getCurrentUser();
        headbar_title.setText("招办答疑");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SimpleDec(context, R.color.about_bg, R.dimen.space_1));
        adapter = new BaseQuickAdapter<ZbTeacherModel, BaseViewHolder>(R.layout.activity_mobile_consult_item_teacher) {
            @Override
            protected void convert(BaseViewHolder helper, ZbTeacherModel item, int position) {
                ImageLoader.display(item.getPhotoRealPath(), ((CircleImageView) helper.getView(R.id.mob_consult_item_img)));
                ((TextView) helper.getView(R.id.mob_consult_item_teachername)).setText(item.getName());
                ((TextView) helper.getView(R.id.mob_consult_item_schoolname)).setText(item.getAdmissions_name());
                // The listener captures the row position at bind time and receives it back in
                // onClick.
                helper.getConvertView().setOnClickListener(new ItemClickListener2(position) {
                    @Override
                    public void onClick(View view, int position) {
                        ZbTeacherModel model = adapter.getItem(position);
                        try {
                            Intent intent = new Intent(context, ConversationArtActivity.class);
                            intent.putExtra("name", model.getName());
                            // The account id is converted to a String before it is put into the
                            // Intent extras.
                            intent.putExtra("account_id", String.valueOf(model.getAccount_id()));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            QToast.toast(context, R.string.failed_to_init_chat);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Loading more asks for the next page, while a pull-to-refresh restarts from page 1.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getTeacherData(false);
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTeacherData(true);
            }
        });
        viewflow.setNestedpParent((ViewGroup) viewflow.getParent());
        viewflow.setFlowIndicator(viewflow_indic);
        // Auto-advance interval in milliseconds.
        viewflow.setTimeSpan(4500);
        getartNnews();
        // Banner and teacher requests are independent, so their responses may arrive in either
        // order.
        getTeacherData(true);
    }

    /**
     * One-based page number of the most recently requested teacher page.
     */
    private int orderPageIndex = 1;

    final void getTeacherData(final boolean isRefresh) {
        // Saved so any failed request can restore the index; for example, at page 2 a load-more
        // moves it to 3, and on failure it returns to 2 so the next load-more asks for 3 again.
        final int prevIndex = orderPageIndex;
        if (isRefresh)
            orderPageIndex = 1;
        else
            orderPageIndex++;
        Map<String, String> params = new HashMap<>();
        params.put("area_code", mUser.getCity());
        params.put("page", String.valueOf(orderPageIndex));
        // Page size is fixed at 6 rows.
        params.put("rows", "6");
        HttpClient.request(ApiUrls.TEACHER_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                // The field is null once the view has been unbound, which this check guards
                // against.
                if (refresh != null) refresh.setRefreshing(false);
                orderPageIndex = prevIndex;
                // Only a load-more has a footer to mark as failed; a failed refresh just stops the
                // spinner.
                if (!isRefresh) adapter.loadMoreFail();
            }

            @Override
            public void onResponse(String response) {
                if (refresh != null) refresh.setRefreshing(false);
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // Refresh replaces the list, while load-more appends to it.
                    if (isRefresh) adapter.clear();
                    List<ZbTeacherModel> orderList = JsonUtils.fromJsonList(apiModel.getData().toString(), ZbTeacherModel.class);
                    adapter.addData(orderList);
                    // Paging ends once the loaded row count reaches the server total; for example,
                    // a total of 14 gives 6, 12 and then 14 rows, so the third page ends loading.
                    if (adapter.getData().size() >= apiModel.getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    orderPageIndex = prevIndex;
                    if (!isRefresh) adapter.loadMoreFail();
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        });
    }

    /**
     * Fills the banner strip for the user's area and hides the strip when there are no banners or
     * the server reports an error.
     */
    private void getartNnews() {
        Map<String, String> params = new HashMap<>();
        params.put("area_code", mUser.getArea_code());
        HttpClient.request(ApiUrls.BANNER_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                ToastUtils.show("加载失败");
            }

            @Override
            public void onResponse(String response) {
                // Drops the response if the views were already unbound.
                if (viewflow == null || relativeLayout == null) return;
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    List<ZbBannerModel> newsList = JsonUtils.fromJsonList(apiModel.getData().toString(), ZbBannerModel.class);
                    if (newsList != null && newsList.size() > 0) {
                        viewflow.setAdapter(new ZbBannerAdapter(context, newsList).setInfiniteLoop(true));
                        int size = newsList.size();
                        // Side buffer and indicator count both follow the banner count.
                        viewflow.setmSideBuffer(size);
                        viewflow_indic.setCount(size);
                        // With the infinite-loop adapter, starting at a large multiple of the
                        // count (3 banners give 3000) places the first view far from index zero.
                        viewflow.setSelection(size * 1000);
                        viewflow.startAutoFlowTimer();
                    }
                    // An empty or null list hides the container; in that case the flow above is
                    // left unconfigured.
                    relativeLayout.setVisibility(newsList == null || newsList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    relativeLayout.setVisibility(View.GONE);
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container://返回
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Empties the adapter before the activity is torn down.
        if (null != adapter) adapter.clear();
        super.onDestroy();
    }

    /**
     * Launches this screen, copying any extras from the given intent onto a new one; a null extras
     * intent adds nothing.
     */
    public static void start(Context context, Intent extras) {
        Intent intent = new Intent(context, SolveQuestionActivity.class);
        if (extras != null)
            intent.putExtras(extras);
        context.startActivity(intent);
    }
}
