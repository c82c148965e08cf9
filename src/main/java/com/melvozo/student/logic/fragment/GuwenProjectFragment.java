/*
 * Shows a paged list of one adviser's service projects and opens a project summary screen when a
 * row is tapped. newInstance stores the adviser id and type as arguments. onCreateView binds the
 * views, and initView reads those arguments, installs the row adapter and the load-next listener,
 * and requests page 1. RequestData keeps the current page number in pageIndex and either replaces
 * or appends the adapter's rows. It then sets the list footer to end or idle, depending on the
 * server's total.
 */
package com.melvozo.student.logic.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.tools.util.http.HttpCall;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiConstants;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.logic.activity.abroad.LxSeveSummaryActivity;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.LxServerProject;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.AdapterViewHolder;
import com.melvozo.student.tools.util.quickadapter.ListItemAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuwenProjectFragment extends BaseUnmengFragment {
    private static String TITLE = "title_tag";
    @Bind(R.id.listView)
    AutoLoadListView listView;
    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    /**
     * The page most recently requested, starting at 1. It moves forward before each next-page
     * request and steps back when that request fails.
     */
    private int pageIndex = 0;
    /**
     * Holds every row loaded so far. Its data size is compared with the server total to decide
     * when paging ends.
     */
    ListItemAdapter<LxServerProject> mAdapter = null;
    String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_blank, container, false);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {
        // Throws if the fragment was built without arguments; newInstance sets them. The same type
        // is sent with each request and passed on to the summary screen.
        type = getArguments().getString("abroad_type");
        listView.setAdapter(mAdapter = new ListItemAdapter<LxServerProject>(getActivity(), R.layout.layout_server_qc_view) {
            @Override
            protected void convert(AdapterViewHolder helper, final LxServerProject item, int position) {
                // Fills one row from the item. The counts and the price are formatted through
                // string resources that take the value as text.
                ImageLoader.loadImage(item.getItem_pic(), (RoundedImageView) helper.getView(R.id.img));
                ((TextView) helper.getView(R.id.order_name)).setText(item.getTitle());
                ((TextView) helper.getView(R.id.order_type)).setText(item.getAbroadGoodsName());
                ((TextView) helper.getView(R.id.tv_name)).setText(item.getAdviser_name());
                ((TextView) helper.getView(R.id.order_num)).setText(getResources().getString(R.string.abroad_school_expenses10, String.valueOf(item.getComplete_order_num())));
                ((TextView) helper.getView(R.id.score)).setText(getResources().getString(R.string.abroad_school_expenses11, String.valueOf(item.getAverage_evaluate_score())));
                // Hides the count when it is zero and the score when it is 0.0, so neither shows a
                // zero label.
                helper.getView(R.id.order_num).setVisibility(item.getComplete_order_num() > 0 ? View.VISIBLE : View.GONE);
                helper.getView(R.id.score).setVisibility(item.getAverage_evaluate_score() > 0.0 ? View.VISIBLE : View.GONE);
                // no promotion: only the regular price is shown
                if (item.getPart_activity()==0) {
                    // Without a promotion, the second price block is hidden and price1 shows the
                    // sell price in black.
                    helper.getView(R.id.fr_price2).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.price1)).setTextColor(ContextCompat.getColor(context, R.color.black));
                    ((TextView) helper.getView(R.id.price1)).setText(getResources().getString(R.string.abroad_school_expenses12, String.valueOf(item.getPrice_sell())));
                } else {
                    // During a promotion, price1 shows the promote price in a different colour,
                    // and the visible second block shows the sell price.
                    helper.getView(R.id.fr_price2).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.price1)).setTextColor(ContextCompat.getColor(context, R.color.tv_color3));
                    ((TextView) helper.getView(R.id.price1)).setText(getResources().getString(R.string.abroad_school_expenses12, String.valueOf(item.getPromote_price())));
                    ((TextView) helper.getView(R.id.price2)).setText(getResources().getString(R.string.abroad_school_expenses12, String.valueOf(item.getPrice_sell())));
                }
                // The listener is built with this row's item and receives it in onClick. The
                // tapped project's code, its item id as text, and the fragment's type go to the
                // summary activity.
                helper.getView(R.id.relativeLayout).setOnClickListener(new ItemClickListener<LxServerProject>(item) {
                    @Override
                    public void onClick(View v, LxServerProject item) {
                        Intent intent = new Intent(getActivity(), LxSeveSummaryActivity.class);
                        intent.putExtra("goods_code", item.getCode());
                        intent.putExtra("abroad_id", String.valueOf(item.getItem_id()));
                        intent.putExtra("abroad_type", type);
                        startActivity(intent);
                    }
                });
            }
        });
        // The list calls onLoadNext to ask for another page. Footer clicks do nothing here.
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                RequestData(false);
            }

            @Override
            public void onFooterClick() {

            }
        });
        // The first load is a refresh, so pageIndex starts at 1 and the adapter is cleared.
        RequestData(true);
    }

    /**
     * For example, a refresh requests page 1 and two next-page calls request pages 2 and 3. If
     * page 3 fails, pageIndex falls back to 2, so the next load asks for page 3 again.
     */
    final void RequestData(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else
            pageIndex++;

        Map<String, String> map = new HashMap<>();
        // The adviser id is read from the arguments on each request. Each page asks for 10 rows.
        map.put("id", getArguments().getString("abroad_id"));
        map.put("type", type);
        map.put("page", String.valueOf(pageIndex));
        map.put("rows", "10");
        HttpClient.request(ApiConstants.ADVISER_PROJECT_LIST, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // Only a failed next-page load undoes the page increment and marks the footer as
                // failed. A failed refresh leaves the list and pageIndex unchanged.
                if (!isRefresh) {
                    pageIndex--;
                    listView.notifyLoadFail();
                }
            }

            @Override
            public void onResponse(String response) {
                ApiModel api = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // Only a response with CODE 1 changes the list. Any other code leaves the adapter
                // and the footer as they were.
                if (api.getCODE() == 1) {
                    // keep the loaded pages when the next page arrives
                    if (isRefresh) {
                        mAdapter.clear();
                    }
                    List<LxServerProject> list = JsonUtils.parseList(api.getData().toString(), LxServerProject.class);
                    mAdapter.addAll(list);
                    // Paging ends on an empty page or once the loaded rows reach the total. For
                    // example, with a total of 25 the adapter holds 10, 20 and then 25 rows, so
                    // the third page sets TheEnd.
                    if (list.size() == 0 || mAdapter.getData().size() >= api.getTotal()) {
                        listView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listView.setState(LoadingFooter.State.Idle);
                    }
                    // The empty layout replaces the list while the adapter has no rows. The tip
                    // text and the image visibility are set on each successful response.
                    listView.setEmptyView(emptyLayout);
                    tv_tip.setText("Ta还没有添加服务项目...");
                    img.setVisibility(mAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * Packs the title, adviser id and type into the arguments bundle, where initView and
     * RequestData read them.
     */
    public static GuwenProjectFragment newInstance(String title, String abroad_id, String type) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString("abroad_id", abroad_id);
        args.putString("abroad_type", type);
        GuwenProjectFragment fra = new GuwenProjectFragment();
        fra.setArguments(args);
        return fra;
    }
}
