/*
 * Shows a paged list of service items for one id and type, ten rows per request. newInstance packs
 * the title, id and type into the arguments. initView reads the type, installs an adapter that
 * renders each LxServerProject row and opens LxSeveSummaryActivity on tap, then loads page one.
 * RequestData posts to SERVER_LIST with the shared pageIndex. On CODE 1 it replaces or appends the
 * adapter data and sets the footer to Idle or TheEnd. The list's load-next callback requests each
 * later page.
 */
package com.melvozo.student.logic.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.tools.util.http.HttpCall;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.logic.activity.abroad.LxSeveSummaryActivity;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.LxServerProject;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 留学顾问：热门服务列表
 */
public class GuWenHotServerFragment extends BaseUnmengFragment {
    /**
     * Argument key under which newInstance stores the title.
     */
    private static String TITLE = "title_tag";
    @Bind(R.id.listView)
    AutoLoadListView listView;
    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @Bind(R.id.tv_tip)
    TextView tv_tip;


    /**
     * Last page requested. It is 0 until the first load, set to 1 by a refresh, raised by one for
     * each next page, and stepped back when a next-page request fails.
     */
    private int pageIndex = 0;
    QuickAdapter<LxServerProject> mAdapter = null;
    /**
     * Read from the "abroad_type" argument in initView. It is sent as the request's type and
     * passed on to the detail screen.
     */
    String type;

    public GuWenHotServerFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fgView = inflater.inflate(R.layout.fragment_gu_wen_hot_server, container, false);
        // Binding must come before initView, because initView and RequestData use the bound
        // listView, emptyLayout and tv_tip.
        ButterKnife.bind(this, fgView);
        initView();
        return fgView;
    }

    private void initView() {
        // Must be set before RequestData(true) below, which puts type into the request params.
        type = getArguments().getString("abroad_type");
        //列表
        listView.setAdapter(mAdapter = new QuickAdapter<LxServerProject>(getActivity(), R.layout.layout_server_qc_view) {
            @Override
            protected void convert(QuickViewHolder holder, LxServerProject info, int position) {
                ImageLoader.display(info.getItem_pic(), (RoundedImageView) holder.getView(R.id.img));
                ((TextView) holder.getView(R.id.order_name)).setText(info.getTitle());
                ((TextView) holder.getView(R.id.order_type)).setText(info.getAbroadGoodsName());
                ((TextView) holder.getView(R.id.tv_name)).setText(info.getAdviser_name());
                ((TextView) holder.getView(R.id.order_num)).setText(getResources().getString(R.string.abroad_school_expenses10, String.valueOf(info.getComplete_order_num())));
                ((TextView) holder.getView(R.id.score)).setText(getResources().getString(R.string.abroad_school_expenses11, String.valueOf(info.getAverage_evaluate_score())));

                // Rows with no completed orders, or with a score not above zero, hide those labels
                // instead of showing a zero.
                holder.getView(R.id.order_num).setVisibility(info.getComplete_order_num() > 0 ? View.VISIBLE : View.GONE);
                holder.getView(R.id.score).setVisibility(info.getAverage_evaluate_score() > 0 ? View.VISIBLE : View.GONE);
                //非活动商品，直接显示原价，活动商品显示原价和活动价；
                if (info.getPart_activity() == 0) {
                    // Each branch sets fr_price2's visibility and price1's color, so nothing from
                    // an earlier bind of the same row views carries over.
                    holder.getView(R.id.fr_price2).setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.price1)).setTextColor(ContextCompat.getColor(context, R.color.black));
                    ((TextView) holder.getView(R.id.price1)).setText(getResources().getString(R.string.abroad_school_expenses12, String.valueOf(info.getPrice_sell())));
                } else {
                    // Activity item: price1 shows the promote price in tv_color3, and price2
                    // inside the now visible fr_price2 shows price_sell.
                    holder.getView(R.id.fr_price2).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.price1)).setTextColor(ContextCompat.getColor(context, R.color.tv_color3));
                    ((TextView) holder.getView(R.id.price1)).setText(getResources().getString(R.string.abroad_school_expenses12, String.valueOf(info.getPromote_price())));
                    ((TextView) holder.getView(R.id.price2)).setText(getResources().getString(R.string.abroad_school_expenses12, String.valueOf(info.getPrice_sell())));
                }
                // The listener is built with this row's item, so onClick receives the item bound
                // to this row.
                holder.getView(R.id.relativeLayout).setOnClickListener(new ItemClickListener<LxServerProject>(info) {
                    @Override
                    public void onClick(View v, LxServerProject data) {
                        Intent intent = new Intent(getActivity(), LxSeveSummaryActivity.class);
                        // The detail screen gets the item code, the item id as a string and this
                        // fragment's type.
                        intent.putExtra("goods_code", data.getCode());
                        intent.putExtra("abroad_id", String.valueOf(data.getItem_id()));
                        intent.putExtra("abroad_type", type);
                        startActivity(intent);
                    }
                });
            }
        });
        //加载下一页
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Appends the next page. The footer click is left empty, so tapping the footer
                // does nothing.
                RequestData(false);
            }

            @Override
            public void onFooterClick() {

            }
        });

        // First load: resets pageIndex to 1 and replaces any adapter data.
        RequestData(true);
    }

    //服务列表
    final void RequestData(final boolean refresh) {
        // Example: the first load asks for page 1, two load-next calls then ask for pages 2 and 3.
        if (refresh) pageIndex = 1;
        else pageIndex++;
        Map<String, String> params = new HashMap<>();
        // The id comes from the "abroad_id" argument set by newInstance, and rows fixes the page
        // size at ten.
        params.put("id", getArguments().getString("abroad_id"));
        params.put("type", type);
        params.put("page", String.valueOf(pageIndex));
        params.put("rows", "10");
        HttpClient.post(ApiUrls.SERVER_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String json) {
                ApiModel api = JsonUtils.fromJson(json.toString(), ApiModel.class);
                // Only CODE 1 changes the list. Other codes leave the adapter and footer as they
                // were; a failed next page steps the page back and ends the footer.
                if (api.getCODE() == 1) {
                    if (refresh) {
                        mAdapter.clear();
                    }
                    List<LxServerProject> list = JsonUtils.fromJsonList(api.getData().toString(), LxServerProject.class);
                    mAdapter.addAll(list);
                    // Example: total 25 with ten rows per page. Pages 1 and 2 give 20 items, so
                    // the footer stays Idle. Page 3 adds 5, and since 25 >= 25 it switches to
                    // TheEnd. An empty page also ends the list.
                    if (list.size() == 0 || mAdapter.getData().size() >= api.getTotal())
                        listView.setState(LoadingFooter.State.TheEnd);
                    else
                        listView.setState(LoadingFooter.State.Idle);
                    // The empty view and its tip are attached only after a CODE 1 response, so an
                    // empty list shows no tip before that.
                    listView.setEmptyView(emptyLayout);
                    tv_tip.setText("该机构还没有上传服务哦");

                }
            }

            @Override
            public void onFailure(HttpCall request, IOException e) {
                // A failed first page changes nothing. A failed next page steps pageIndex back,
                // e.g. from 3 to 2, so the retry asks for page 3 again.
                if (!refresh) {
                    pageIndex--;
                    listView.notifyLoadFail();
                }
            }
        });
    }


    /**
     * Builds the fragment with the arguments initView and RequestData read. "abroad_type" and
     * "abroad_id" are needed there, and the title goes under TITLE.
     */
    public static GuWenHotServerFragment newInstance(String title, String id, String type) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString("abroad_type", type);
        args.putString("abroad_id", id);
        GuWenHotServerFragment fragment = new GuWenHotServerFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
