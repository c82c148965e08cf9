/*
 * Shows one activity's description, header image and a paged list of goods, loaded from the server
 * by the id passed in the "abroad_activity" extra. initData builds the row adapter, connects
 * pull-to-refresh and load-more to RequestData, then loads the first page itself. RequestData
 * shares pageIndex with both paths: a refresh resets it to 1 and a load-more advances it. Each
 * successful response updates the header through showView, then replaces or extends the adapter's
 * rows and tells the adapter whether more pages remain. Tapping a row opens either the adviser's
 * page or the goods' page.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.recyclerview.SimpleDec;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.LxActivityModel;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LxFlActivityActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.summary)
    TextView summary;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout refresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;

    /**
     * Page number of the latest request. It stays 0 until the first RequestData call sets it to 1.
     */
    private int pageIndex = 0;

    /**
     * Created in initData. RequestData's callbacks use it, so initData must run before any request
     * is made.
     */
    BaseQuickAdapter<LxActivityModel.GoodsListBean, BaseViewHolder> mAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lx_fl_activity;
    }

    @Override
    public void initData() {
        headbar_title.setText("活动详情");
        // Read once and captured by the refresh and load-more listeners, so every page request
        // asks for the same activity. LxFlAllActivity fills this key with the tapped item's id.
        final String id = getIntent().getStringExtra("abroad_activity");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SimpleDec(context, R.color.about_bg, R.dimen.height_0_5, R.dimen.space_0));
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<LxActivityModel.GoodsListBean, BaseViewHolder>(R.layout.layout_fuliitem_view) {
            @Override
            protected void convert(final BaseViewHolder helper, final LxActivityModel.GoodsListBean item, int position) {
                ImageLoader.display(item.getItem_pic(), (RoundedImageView) helper.getView(R.id.img));
                ((TextView) helper.getView(R.id.order_name)).setText(item.getTitle());
                ((TextView) helper.getView(R.id.order_type)).setText(item.getProduct_name());
                ((TextView) helper.getView(R.id.tv_name)).setText(item.getAdviser_name());
                ((TextView) helper.getView(R.id.order_num)).setText(getResources().getString(R.string.abroad_school_expenses10,String.valueOf(item.getComplete_order_num())));
                ((TextView) helper.getView(R.id.score)).setText(getResources().getString(R.string.abroad_school_expenses11,String.valueOf(item.getAverage_evaluate_score())));
                // Counts of zero hide their label rather than showing "0". A new product with no
                // orders and no ratings shows neither label.
                helper.getView(R.id.order_num).setVisibility(item.getComplete_order_num()==0?View.GONE:View.VISIBLE);
                helper.getView(R.id.score).setVisibility(item.getAverage_evaluate_score()==0?View.GONE:View.VISIBLE);

                // When part_activity is 0, only price_sell is shown, in black. Any other value
                // shows promote_price in price1 in tv_color3 and keeps price_sell visible in
                // price2.
                if (item.getPart_activity() == 0) {
                    helper.getView(R.id.fr_price2).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.price1)).setTextColor(ContextCompat.getColor(context, R.color.black));
                    ((TextView) helper.getView(R.id.price1)).setText(getResources().getString(R.string.abroad_school_expenses12,String.valueOf(item.getPrice_sell())));
                } else {
                    helper.getView(R.id.fr_price2).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.price1)).setTextColor(ContextCompat.getColor(context, R.color.tv_color3));
                    ((TextView) helper.getView(R.id.price1)).setText(getResources().getString(R.string.abroad_school_expenses12,String.valueOf(item.getPromote_price())));
                    ((TextView) helper.getView(R.id.price2)).setText(getResources().getString(R.string.abroad_school_expenses12,String.valueOf(item.getPrice_sell())));
                }

                // Tapping the frame opens the adviser's summary page. It passes the fixed
                // abroad_type "1", the item's type as major_type and the adviser id as "num", all
                // as strings.
                helper.getView(R.id.framelayout).setOnClickListener(new ItemClickListener<LxActivityModel.GoodsListBean>(item) {
                    @Override
                    public void onClick(View v, LxActivityModel.GoodsListBean item) {
                        Intent intent = new Intent(context, CounselorSummaryActivity.class);
                        intent.putExtra("abroad_type", "1");
                        intent.putExtra("major_type", String.valueOf(item.getType()));
                        intent.putExtra("num", String.valueOf(item.getAdviser_id()));
                        startActivity(intent);
                    }
                });
                // Tapping "re" opens the goods' summary page. It passes the goods code and the
                // adviser id. The item's type goes in as returned by getType, without the
                // String.valueOf used for major_type.
                helper.getView(R.id.re).setOnClickListener(new ItemClickListener<LxActivityModel.GoodsListBean>(item) {
                    @Override
                    public void onClick(View v, LxActivityModel.GoodsListBean s) {
                        Intent intent = new Intent(LxFlActivityActivity.this, LxSeveSummaryActivity.class);
                        intent.putExtra("goods_code", s.getCode());
                        intent.putExtra("abroad_id", String.valueOf(s.getAdviser_id()));
                        intent.putExtra("abroad_type",s.getType());
                        startActivity(intent);
                    }
                });
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RequestData(true, id);
            }
        });

        // Load-more always requests the page after pageIndex. It only fires while the adapter has
        // not been told loadMoreEnd.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                RequestData(false, id);
            }
        });
        // The first load goes through the refresh path, so it starts at page 1 with an empty
        // adapter.
        RequestData(true, id);
    }

    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }

    /**
     * With is true the call loads page 1 and replaces the rows. With is false it loads the next
     * page and appends. The callbacks use is to decide whether to clear the adapter and whether to
     * undo the page step on failure.
     */
    final void RequestData(final boolean is, final String id) {
        if (is) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("page", String.valueOf(pageIndex));
        // Fixed page size of 10. It sets how many pages load-more needs, e.g. 23 goods take pages
        // 1, 2 and 3.
        params.put("rows", "10");
        HttpClient.post(ApiUrls.lxActivityDetail, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                refresh.setRefreshing(false);
                // A failed load-more steps pageIndex back, so the retry asks for the same page
                // again. For example, 2 goes to 3, the request fails, and the value returns to 2.
                // A failed refresh only stops the spinner.
                if (!is) {
                    pageIndex--;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String result) {
                if (refresh != null) {
                    refresh.setRefreshing(false);
                }
                // Only CODE 1 changes the list. Any other code leaves the rows and the load-more
                // state as they were, with the spinner already stopped.
                ApiModel a = JsonUtils.fromJson(result.toString(), ApiModel.class);
                if (a.getCODE() == 1) {
                    LxActivityModel model = JsonUtils.fromJson(a.getData().toString(), LxActivityModel.class);
                    if (model != null) {
                        showView(model);
                        // The adapter is emptied before a refreshed first page's goods are added.
                        if (is) {
                            mAdapter.clear();
                        }
                        // An empty page adds nothing but still reaches the total check below.
                        if (model.getGoodsList().size() > 0) {
                            mAdapter.addData(model.getGoodsList());
                        }
                        // Compares the rows held so far with the server's total. With a total of
                        // 23, pages 1 and 2 leave 10 and 20 rows and call loadMoreComplete. Page 3
                        // brings 23 and calls loadMoreEnd, which stops further requests.
                        if (mAdapter.getData().size() >= a.getTotal()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                }
            }
        });
    }

    /**
     * Called on every successful page, so the description and image are rewritten each time with
     * the latest response's values.
     */
    final void showView(LxActivityModel model) {
        summary.setText(model.getDescribe());
        ImageLoader.display(model.getImg(), img);
    }
}
