/*
 * Lists an expert's one-to-one offline services and lets a logged-in student either open the order
 * for a service already bought or create and pay for a new one. initData checks the user, reads
 * the expert id, builds the row adapter and then loads the service list. A buy tap posts an order
 * and keeps both the tapped row and a PayGoods built from the reply. It then opens PaymentActivity
 * for a result. A successful payment result marks that row bought and opens the order summary.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.tools.util.http.HttpCall;
import com.umeng.analytics.MobclickAgent;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.LoadingHelper;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.SpecialistSummaryModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专家相关的 一对一服务
 */
public class XianxiaServeActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.listView)
    NoScrollListview listView;
    @Bind(R.id.server_bg)
    ImageView server_bg;
    /**
     * Created in initData before the summary request, because the response handler adds the
     * service rows to it.
     */
    QuickAdapter<SpecialistSummaryModel.ServiceListBean> mAdapter = null;
    private static int problem_position;

    private LinearLayout.LayoutParams layoutParams;
    /**
     * Loaded in initData; both requests read its id or account id, so they rely on initData having
     * returned with a non-null user.
     */
    private User user = null;
    SpecialistSummaryModel model = null;
    List<SpecialistSummaryModel.ServiceListBean> mServiceListBeen = null;
    /**
     * Read from the launching intent's "expert_id" extra, sent with both requests and forwarded to
     * IndentSummaryActivity.
     */
    String  expert_id;
    private static final int REQUEST_CODE_PAY = 1001;
    /**
     * Row whose purchase is in progress, set only after an order is created, so onActivityResult
     * knows which row to flip to bought.
     */
    private SpecialistSummaryModel.ServiceListBean mListBean;
    /**
     * Its goods name carries the server's order_id, not a product name, and is read back as the
     * order id after payment.
     */
    PayGoods payGoods;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xianxia_serve1;
    }

    @Override
    public void initData() {
        // With no stored user the login screen opens and the method returns, so no adapter is set
        // and no request is sent.
        if (user == null) {
            user = UserManager.getUser();
        }
        if (user == null) {
            LoginActivity.start(context,null);
            return;
        }
        headbar_title.setText("1对1线下服务");
        expert_id = getIntent().getStringExtra("expert_id");


        // Each row shows name, price with a "元/人" suffix and the buy count; is_buy decides whether
        // the button opens the existing order or starts a purchase.
        mAdapter = new QuickAdapter<SpecialistSummaryModel.ServiceListBean>(context, R.layout.xianxia_serve_item_view) {
            @Override
            protected void convert(QuickViewHolder holder, final SpecialistSummaryModel.ServiceListBean item, int position) {
                TextView serve_name = holder.getView(R.id.serve_name);
                serve_name.setText(item.getProduct_name());
                TextView unit_price = holder.getView(R.id.unit_price);
                unit_price.setText(String.valueOf(item.getPrice_sell()) + "元/人");
                TextView buy_count = holder.getView(R.id.buy_count);
                buy_count.setText("(" + String.valueOf(item.getBuy_count()) + "人购买)");
                if (item.getIs_buy() == 1){
                    TextView btn_buy = holder.getView(R.id.btn_buy);
                    btn_buy.setText("已购买");
                    btn_buy.setBackgroundResource(R.drawable.xianxiaserve_btn_bg1);
                    // The listener gets the item captured at bind time as its tag, so a recycled
                    // row view acts on the item it currently shows.
                    holder.getView(R.id.btn_buy).setOnClickListener(new ItemClickListener<SpecialistSummaryModel.ServiceListBean>(item) {
                        @Override
                        public void onClick(View v, SpecialistSummaryModel.ServiceListBean tag) {
                            Intent intent =new Intent(context,IndentSummaryActivity.class);
                            intent.putExtra("order_id",String.valueOf(tag.getOrder_id()));
                            intent.putExtra("expert_id",expert_id);
                            startActivity(intent);
                        }
                    });
                }else {
                    TextView btn_buy = holder.getView(R.id.btn_buy);
                    btn_buy.setText("我要购买");
                    btn_buy.setBackgroundResource(R.drawable.xianxiaserve_btn_bg);
                    holder.getView(R.id.btn_buy).setOnClickListener(new ItemClickListener<SpecialistSummaryModel.ServiceListBean>(item) {
                        @Override
                        public void onClick(View v, SpecialistSummaryModel.ServiceListBean tag) {
                            getXianxiaIndent(tag);
                        }
                    });
                }
            }
        };
        listView.setAdapter(mAdapter);
        // Runs last, after the adapter is attached, since the callback fills mAdapter directly.
        getSpecialistSummary();
    }


    /***
     * 获取专家信息简介
     */
    private void getSpecialistSummary() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("stu_id", String.valueOf(user.getId()));
        map.put("expert_id", expert_id);
        // The loading indicator is keyed by the request URL.
        LoadingHelper.getInstance().show(ApiUrls.SPECIALIST_SUMMARY);
        HttpClient.request(ApiUrls.SPECIALIST_SUMMARY, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                QToast.toast(context, "网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // A CODE of 1 means success; any other code shows the server's message instead.
                if (apiModel.getCODE() == 1) {
                    model = JsonUtils.fromJson(apiModel.getData().toString(), SpecialistSummaryModel.class);
                    mServiceListBeen = model.getServiceList();
                    mAdapter.addAll(mServiceListBeen);
                    // The bottom padding grows with the list: one service gives 70 pixels, any
                    // other count gives 140.
                    if (mServiceListBeen.size() == 1) {
                        server_bg.setPadding(0, 0, 0, 70);
                    } else {
                        server_bg.setPadding(0, 0, 0, 140);
                    }
                } else {
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        });
    }


    /***
     *获取1对1线下服务订单
     */
    final void getXianxiaIndent(final SpecialistSummaryModel.ServiceListBean tag) {
        Map<String, String> map = new HashMap<String, String>();
        // Unlike the summary request, which sends the user id as stu_id, this one sends the
        // account id; the product code goes in as the order type.
        map.put("account_id", String.valueOf(user.getAccount_id()));
        map.put("expert_id", expert_id);
        map.put("type",tag.getProduct_code());
        HttpClient.request(ApiUrls.CREATE_ORDER, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                QToast.toast(context, "网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // If data does not parse to an object, nothing further happens: no event, no
                    // payment screen.
                    JSONObject jsonObject = JSON.parseObject(apiModel.getData());
                    if (jsonObject != null) {
                        // The analytics label depends on the product code: "EXPERT_FILL_WISH" logs
                        // UnlineFillOrder, every other code logs UnlineLineIndependentEnrolment.
                        if ("EXPERT_FILL_WISH".equals(tag.getProduct_code())){
                            MobclickAgent.onEvent(context, "CreateOrder", "UnlineFillOrder");
                        }else {
                            MobclickAgent.onEvent(context, "CreateOrder", "UnlineLineIndependentEnrolment");
                        }
                        // Stored before payment starts, because onActivityResult reads these
                        // fields when PaymentActivity returns.
                        mListBean = tag;
                        payGoods =new PayGoods();
                        payGoods.setGoodsId(jsonObject.getString("goods_code"));
                        payGoods.setGoodsName(jsonObject.getString("order_id"));//我们的订单ID
                        Intent intent = new Intent(context, PaymentActivity.class);
                        intent.putExtra("PayGoods", payGoods);
                        // The outcome comes back to onActivityResult under REQUEST_CODE_PAY.
                        startActivityForResult(intent, REQUEST_CODE_PAY);
                    }
                } else {
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PAY) {
            // Only a RESULT_OK reply with an order in hand counts; a cancelled payment leaves the
            // row showing "我要购买".
            if (resultCode == RESULT_OK && payGoods!=null) {
                if (mListBean!=null){
                    // The row is marked bought in memory and redrawn, without reloading the list
                    // from the server.
                    mListBean.setIs_buy(1);
                    mAdapter.notifyDataSetChanged();
                }
                Intent intent =new Intent(context,IndentSummaryActivity.class);
                // The order id stored in the goods name becomes the order_id extra, the same key
                // the "已购买" button uses.
                intent.putExtra("order_id",payGoods.getGoodsName());
                intent.putExtra("expert_id",expert_id);
                startActivity(intent);
            }
        }
        // The superclass still receives every result, including those for REQUEST_CODE_PAY.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The header's left button closes this screen.
     */
    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            default:
                break;
        }
    }

}
