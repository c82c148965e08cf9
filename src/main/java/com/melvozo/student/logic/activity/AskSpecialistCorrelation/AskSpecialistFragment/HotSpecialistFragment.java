/*
 * Shows a list of hot specialists under an auto-scrolling banner, both fetched from the server
 * with the current user's province as a filter. initView binds the views, builds the list adapter,
 * wires pull-to-refresh and load-more, and then fires the banner request and the first page
 * request. getHotSpecialistDate shares orderPageIndex across calls: a refresh resets it to 1, a
 * load-more advances it, and a failed load-more rolls it back. Each row's price button opens the
 * question editor, and a tap elsewhere on the row opens the specialist summary.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation.AskSpecialistFragment;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.IssueRedactActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.SpecialistSummaryActivity;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.adapter.BannerAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.HomeAd;
import com.melvozo.student.logic.model.HotSpecialistModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import org.apmem.tools.layouts.FlowLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotSpecialistFragment extends BaseFragment {

    @Bind(R.id.viewflow_indic)
    CircleFlowIndicator viewflow_indic; //页面小圆点
    @Bind(R.id.viewflow)
    ViewFlow viewflow;
    @Bind(R.id.refresh)
    AutoSwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private User mUser;
    /**
     * Page number of the most recent list request, moved by getHotSpecialistDate before each
     * request is sent.
     */
    private int orderPageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_specialist;
    }

    /**
     * Tag style strings loaded in initView and passed to FlowTagHelper for every row's labels.
     */
    String[] drawbleArr = null;

    @Override
    protected void initView() {
        // Binding uses getView(), so this must run after the fragment's view exists, and the
        // annotated fields stay null until it does.
        ButterKnife.bind(this, getView());
        // mUser may be null, and both requests then send an empty province.
        mUser = UserManager.getUser();
        drawbleArr = getResources().getStringArray(R.array.tag_array01);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is stored in mAdaprer1 within the same expression, so the load-more listener
        // and the response callbacks below can reach it.
        recyclerView.setAdapter(mAdaprer1 = new BaseQuickAdapter<HotSpecialistModel, BaseViewHolder>(R.layout.hot_specialist_item_view) {
            @Override
            protected void convert(BaseViewHolder helper, final HotSpecialistModel model, int position) {
                ((TextView) helper.getView(R.id.teacher_name)).setText(model.getName());
                ImageLoader.display(model.getPhoto(), (ImageView) helper.getView(R.id.teacher_img));
                ((TextView) helper.getView(R.id.huida_num)).setText("已回答:" + String.valueOf(model.getAnswer_count()) + "条");
                ((TextView) helper.getView(R.id.tv_intro)).setText(model.getA_word_intro());
                ((TextView) helper.getView(R.id.btn_result)).setText(String.valueOf(model.getAnswer_price()) + "元向Ta提问");

                FlowLayout flowLayout = (FlowLayout) helper.getView(R.id.hot_college_tag);
                // The row's labels are rendered into its FlowLayout using the tag styles from
                // drawbleArr.
                FlowTagHelper.showTags(getActivity(), getActivity().getLayoutInflater(), flowLayout, model.getLabels(), drawbleArr);
                helper.getView(R.id.btn_result).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The expert id and the answer price are both passed as strings under the
                        // keys "expert_id" and "buy_num".
                        Intent i_getvalue = new Intent(getActivity(), IssueRedactActivity.class);
                        i_getvalue.putExtra("expert_id", String.valueOf(model.getId()));
                        i_getvalue.putExtra("buy_num", String.valueOf(model.getAnswer_price()));
                        startActivity(i_getvalue);
                    }
                });

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row tap opens the summary screen with the same two extras as the
                        // price button.
                        if (!TextUtils.isEmpty(String.valueOf(model.getId()))) {
                            Intent i_getvalue = new Intent(getActivity(), SpecialistSummaryActivity.class);
                            i_getvalue.putExtra("expert_id", String.valueOf(model.getId()));
                            i_getvalue.putExtra("buy_num", String.valueOf(model.getAnswer_price()));
                            startActivity(i_getvalue);
                        }
                    }
                });
            }
        });

        mAdaprer1.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more requests the next page and appends it without clearing the list.
                getHotSpecialistDate(false);
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1, and the list is replaced once that page
                // arrives.
                getHotSpecialistDate(true);
            }
        });
        // This sets only the indicator and the time span, because the flow gets its adapter and
        // its timer start later, in the banner response.
        viewflow.setNestedpParent((ViewGroup) viewflow.getParent());
        viewflow.setFlowIndicator(viewflow_indic);
        viewflow.setTimeSpan(4500);

        // The banner request and the list request are independent, and neither waits for the
        // other.
        getartNnews();
        getHotSpecialistDate(true);
    }

    @Override
    protected void initData() {
    }


    private void getartNnews() {

        Map<String, String> maps = new HashMap<String, String>();
        maps.put("province", mUser == null ? "" : mUser.getProvince());

        HttpClient.fetch(ApiUrls.HOT_SPECIALIST_BANNER, maps, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                ToastUtils.show("加载失败");
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // A CODE of 1 means success for both requests, and any other value shows the
                // server's message instead.
                if (apiModel.getCODE() == 1) {
                    List<HomeAd> list = JsonUtils.parseList(apiModel.getData().toString(), HomeAd.class);
                    // The viewflow null check covers a response that arrives after onDestroyView
                    // has unbound the views.
                    if (list != null && list.size() > 0 && viewflow != null) {
                        BannerAdapter bannerAdapter = new BannerAdapter(getActivity(), list);
                        viewflow.setAdapter(bannerAdapter.setInfiniteLoop(true));//轮播
                        int size = list.size();
                        viewflow.setmSideBuffer(size); // 实际图片张数，
                        viewflow_indic.setCount(size);
                        // Starting the selection at size * 1000, which is 3000 for 3 banners, puts
                        // it deep inside the infinite-loop range so the user can swipe backwards
                        // as well as forwards.
                        viewflow.setSelection(size * 1000);
                        viewflow.startAutoFlowTimer();
                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    BaseQuickAdapter<HotSpecialistModel, BaseViewHolder> mAdaprer1 = null;

    /**
     * When isRefresh is true, this requests page 1 and clears the list on success. When it is
     * false, it requests the next page and appends the results.
     */
    final void getHotSpecialistDate(final boolean isRefresh) {

        if (isRefresh) {
            orderPageIndex = 1;
        } else {
            orderPageIndex += 1;
        }

        Map<String, String> maps = new HashMap<>();
        maps.put("page", String.valueOf(orderPageIndex));
        // Pages hold five items, so a total of 12 arrives as pages of 5, 5 and 2.
        maps.put("rows", "5");
        maps.put("province", mUser == null ? "" : mUser.getProvince());

        HttpClient.request(ApiUrls.HOT_SPECIALIST_LIST, maps, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                // The spinner is stopped on both outcomes, and the null check covers a callback
                // that runs after the views are unbound.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                if (!isRefresh) {
                    // Undoing the increment makes the next load-more ask for the same page again,
                    // while a refresh needs no undo because it always restarts at 1.
                    orderPageIndex -= 1;
                    mAdaprer1.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {

                    if (isRefresh) {
                        // The list is cleared only after a successful refresh response, so a
                        // failed refresh leaves the old rows in place.
                        mAdaprer1.clear();
                    }
                    List<HotSpecialistModel> data = JsonUtils.parseList(apiModel.getData().toString(), HotSpecialistModel.class);
                    mAdaprer1.addData(data);
                    mAdaprer1.getData().size();
                    // Loading stops once the loaded count reaches the server's total. With a total
                    // of 12, the adapter holds 12 after page 3, so loadMoreEnd is called.
                    if (mAdaprer1.getData().size() >= apiModel.getTotal()) {
                        mAdaprer1.loadMoreEnd();
                    } else {
                        mAdaprer1.loadMoreComplete();
                    }

                } else {
                    QToast.toast(getActivity(), apiModel.getMsg());
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the callbacks check refreshLayout and
        // viewflow before using them.
        ButterKnife.unbind(this);
    }
}
