/*
 * Shows a paged list of one expert's answered questions to the logged-in student and lets the
 * student open an answer or pay to view it. initData builds the list adapter, hooks
 * pull-to-refresh and load-more to getHotwentiData, reads the user, then loads page one. Tapping a
 * locked row stores its position in problem_position and calls createOrder, which asks the server
 * for an order and opens PaymentActivity for a result. onActivityResult then marks that row as
 * viewed and opens the answer screen.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.listener.PositionClickListener;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.DateUtlis;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Hotwenti;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhuanjiaDatiActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.refresh)
    AutoSwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseQuickAdapter<Hotwenti, BaseViewHolder> mAdaprer = null;
    /**
     * Last requested page, 1-based; moved forward before a load-more request and moved back if
     * that request fails.
     */
    private int orderPageIndex = 1;
    private String expert_id;
    User user = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhuanjia_dati;
    }

    @Override
    public void initData() {
        headbar_title.setText("专家答题");
        expert_id = getIntent().getStringExtra("expert_id");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdaprer = new BaseQuickAdapter<Hotwenti, BaseViewHolder>(R.layout.hot_wenti_view_item) {
            @Override
            protected void convert(BaseViewHolder holder, final Hotwenti hotwenti, final int position) {
                ((TextView) holder.getView(R.id.hot_wenti_summary1)).setText(hotwenti.getContent());
                ((TextView) holder.getView(R.id.hot_wenti_time1)).setText(DateUtlis.times3(String.valueOf(hotwenti.getCreate_time())));
                // A row is open when the server marks it viewed (is_look 1) or the student asked
                // it; otherwise the button shows the price, so a look price of 5 reads 5元围观.
                if (hotwenti.getIs_look() == 1 || hotwenti.getStu_id() == user.getId()) {
                    holder.setText(R.id.check_text1, "查看答案");
                    holder.setChecked(R.id.check_text1, true);
                } else {
                    holder.setText(R.id.check_text1, hotwenti.getLook_price() + "元围观");
                    holder.setChecked(R.id.check_text1, false);
                }
                holder.setOnClickListener(R.id.check_text1, new PositionClickListener(position) {
                    @Override
                    public void onClick(View view, int position) {
                        // The same test runs again at tap time, so a row whose is_look was set
                        // after payment opens its answer instead of ordering again.
                        if (hotwenti.getIs_look() == 1 || hotwenti.getStu_id() == user.getId()) {
                            Intent intent = new Intent(context, ProblemAuswerDetailActivity.class);
                            intent.putExtra("expert_problem_id", String.valueOf(hotwenti.getId()));
                            startActivity(intent);
                        } else {
                            // Saved so onActivityResult can find this row after payment; the field
                            // is static, so all instances of this activity share it.
                            problem_position = position;
                            createOrder(hotwenti);
                        }
                    }
                });

            }
        });

        // Must be set before the first getHotwentiData call, which reads user.getId(); row binding
        // reads it too, but only runs once rows have arrived.
        user = UserManager.getUser();
        mAdaprer.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false appends the next page rather than replacing the list.
                getHotwentiData(false);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHotwentiData(true);
            }
        });
        getHotwentiData(true);

    }

    /**
     * Adapter index of the row being paid for; onActivityResult reads the item at this index in
     * the list as it stands when the result arrives.
     */
    static int problem_position;

    /**
     * Sends the student's account id, id and province with the question's id and expert to
     * CREATE_LOOK_ORDER; the response decides whether the payment screen opens.
     */
    final void createOrder(Hotwenti hotwenti) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("account_id", String.valueOf(user.getAccount_id()));
        params.put("stu_id", String.valueOf(user.getId()));
        params.put("expert_id", String.valueOf(hotwenti.getExpert_id()));
        params.put("stu_province", user.getProvince());
        params.put("question_id", String.valueOf(hotwenti.getId()));
        HttpClient.request(ApiUrls.CREATE_LOOK_ORDER, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                final ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                // CODE 1 is success; if its data parses to null nothing further happens, while any
                // other code shows the server message.
                if (apiModel.getCODE() == 1) {
                    JSONObject jsonObject = JSON.parseObject(apiModel.getData());
                    if (jsonObject != null) {
                        PayGoods goods = new PayGoods();
                        // The order's goods_code becomes the goods id and its order_id the goods
                        // name handed to PaymentActivity.
                        goods.setGoodsId(jsonObject.getString("goods_code"));
                        goods.setGoodsName(jsonObject.getString("order_id"));

                        Intent intent = new Intent(context, PaymentActivity.class);
                        intent.putExtra("PayGoods", goods);
                        startActivityForResult(intent, REQUEST_CODE_PAY);
                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    private static final int REQUEST_CODE_PAY = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return for REQUEST_CODE_PAY unlocks the row; a cancelled payment
        // leaves it locked. Setting is_look to 1 locally turns its button into 查看答案 without
        // reloading the list.
        if (requestCode == REQUEST_CODE_PAY && resultCode == RESULT_OK) {
            Hotwenti hotwenti = mAdaprer.getItem(problem_position);
            hotwenti.setIs_look(1);
            mAdaprer.notifyDataSetChanged();
            Intent intent = new Intent(context, ProblemAuswerDetailActivity.class);
            intent.putExtra("expert_problem_id", String.valueOf(hotwenti.getId()));
            startActivity(intent);
        }
    }

    /**
     * 分页加载专家答题列表，isstart 为 true 时从第一页重新加载
     */
    final void getHotwentiData(final boolean isstart) {
        // A refresh restarts at page 1; load-more takes the next page, so with pages 1 and 2 shown
        // it asks for 3.
        if (isstart) {
            orderPageIndex = 1;
        } else {
            orderPageIndex++;
        }
        final Map<String, String> maps = new HashMap<String, String>();
        maps.put("stu_id", String.valueOf(user.getId()));
        maps.put("expert_id", expert_id);
        maps.put("page", String.valueOf(orderPageIndex));
        maps.put("rows", "8");
        HttpClient.request(ApiUrls.EXPERT_QUESTION_LIST, maps, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // The binder's unbind sets refreshLayout to null, so a response arriving
                // afterwards checks it first.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                // A failed load-more steps the page back so the retry asks for the same page; a
                // failed refresh keeps the rows already shown.
                if (!isstart) {
                    orderPageIndex--;
                    mAdaprer.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }

                final ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    List<Hotwenti> hotwentis = JsonUtils.parseList(apiModel.getData().toString(), Hotwenti.class);
                    if (isstart) {
                        // A refresh replaces the rows; load-more appends to them.
                        mAdaprer.clear();
                    }
                    mAdaprer.addData(hotwentis);
                    // Load-more ends once the rows held reach the server's total: with total 20,
                    // page 2 leaves 16 rows and more may load, while page 3 adds the last 4 and
                    // ends it.
                    if (mAdaprer.getData().size() >= apiModel.getTotal()) {
                        mAdaprer.loadMoreEnd();
                    } else {
                        mAdaprer.loadMoreComplete();
                    }
                } else {
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        });
    }

    /**
     * The header's back button closes the screen; the binder attaches this handler.
     */
    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }
}
