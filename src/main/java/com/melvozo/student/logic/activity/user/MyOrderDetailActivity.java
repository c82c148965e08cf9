/*
 * Shows one order's details, fetched by the id passed in the launching intent, and offers actions
 * that depend on the order's status. initData reads the current user and "order_id", then
 * getOrderDetail posts both to ORDER_DETAIL and, on CODE 1, hands the parsed OrderDetail to show.
 * show stores the detail, fills prices, labels and rows, and toggles the action buttons by status
 * and pay time. onViewClicked uses the stored detail to open chat, cancel, evaluate, pay or
 * delete. Cancel and delete finish with RESULT_OK; a RESULT_OK from evaluation reloads the detail
 * instead.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.status.OrderStatusHelper;
import com.melvozo.student.common.help.LoadingHelper;
import com.melvozo.student.common.help.SpanHelper;
import com.melvozo.student.common.model.ChatPrivateAttr;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.RatingBar1;
import com.melvozo.student.logic.activity.abroad.AbroadGoodsType;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.activity.rong.ChatPrivateActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.IndentSummaryModel;
import com.melvozo.student.logic.model.OrderDetail;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MyOrderDetailActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.image1)
    RoundedImageView image1;
    @Bind(R.id.text2)
    TextView text2;
    @Bind(R.id.text3)
    TextView text3;
    @Bind(R.id.text4)
    TextView text4;
    @Bind(R.id.text5)
    TextView text5;
    @Bind(R.id.text6)
    TextView text6;
    @Bind(R.id.text7)
    TextView text7;
    @Bind(R.id.text8)
    TextView text8;
    @Bind(R.id.text10)
    TextView text10;
    @Bind(R.id.text11)
    TextView text11;
    @Bind(R.id.text12)
    TextView text12;
    @Bind(R.id.text13)
    TextView text13;
    @Bind(R.id.ratingBar)
    RatingBar1 ratingBar;
    @Bind(R.id.linear1)
    LinearLayout linear1;
    @Bind(R.id.linear2)
    LinearLayout linear2;
    @Bind(R.id.linear3)
    LinearLayout linear3;
    @Bind(R.id.price1)
    TextView price1;
    @Bind(R.id.price2)
    TextView price2;

    @Bind(R.id.fr_price2)
    FrameLayout fr_price2;

    private User user = null;
    private String orderId;

    /**
     * Set only by show, so it stays null until the first successful load, and onViewClicked
     * ignores taps until then.
     */
    private OrderDetail orderDetail;

    /**
     * Request code that lets onActivityResult tell a return from the evaluation screen apart from
     * other results.
     */
    private final static int REQ_EVALUATE = 1001;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    public void initData() {
        headbarTitle.setText("订单详情");
        user = UserManager.getUser();
        // The id arrives as a string extra; getOrderDetail closes the screen when it is missing or
        // empty.
        orderId = getIntent().getStringExtra("order_id");
        getOrderDetail();
    }

    //订单详情
    private void getOrderDetail() {
        // With no id there is nothing to load, so the screen closes before any request is sent.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // The account id comes from the user read in initData, so initData must run before this
        // request.
        params.put("accountId", String.valueOf(user.getAccount_id()));

        HttpClient.post(ApiUrls.ORDER_DETAIL, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                ToastUtils.show("网络错误，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                // CODE 1 marks success; any other code shows the server's message and leaves the
                // views unchanged.
                if (apiModel.getCODE() == 1) {
                    OrderDetail detail = JsonUtils.fromJson(apiModel.getData(), OrderDetail.class);
                    show(detail);
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    /**
     * Fills every view from one detail and can run again on reload; a null detail returns without
     * touching the views or the stored field.
     */
    final void show(final OrderDetail orderDetail) {
        if (orderDetail == null) return;
        this.orderDetail = orderDetail;
        IndentSummaryModel order = orderDetail.getOrder();
        int status = order.getCorrelate_status();

        // The pattern's colon is the full-width character, not ASCII.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日    HH：mm");

        ImageLoader.load(order.getStaffPic(), image1);
        // part_activity 0 shows only the sell price in black and hides fr_price2; any other value
        // shows the promote price in tv_color3, with the sell price in price2 inside the visible
        // fr_price2.
        if (order.getPart_activity() == 0) {
            price1.setText(getResources().getString(R.string.abroad_school_expenses12, String.valueOf(order.getPrice_sell())));
            price1.setTextColor(ContextCompat.getColor(context, R.color.black));
            fr_price2.setVisibility(View.GONE);

        } else {
            price1.setText(getResources().getString(R.string.abroad_school_expenses12, String.valueOf(order.getPromote_price())));
            price1.setTextColor(ContextCompat.getColor(context, R.color.tv_color3));
            fr_price2.setVisibility(View.VISIBLE);
            price2.setText(getResources().getString(R.string.abroad_school_expenses12, String.valueOf(order.getPrice_sell())));
        }

        text2.setText(order.getGoods_name());
        text3.setText(order.getStaffName());
        text4.setText(AbroadGoodsType.getValueByCode(order.getGoods_obj_relate()));

        //重新加载时清除旧条目
        linear1.removeAllViews();
        linear2.removeAllViews();

        linear1.addView(getView(R.string.order_no, order.getOrder_no()));
        linear1.addView(getView(R.string.order_status, OrderStatusHelper.getByStatus(status)));
        linear1.addView(getView(R.string.order_create_time, sdf.format(new Date(order.getCreate_time()))));

        // From status 2 upward a paid row is added, built as pay price, "元+", integral, "积分"; for
        // example pay_price 99 and integral 10 give "99元+10积分".
        if (status > 1) {
            linear1.addView(getView(R.string.order_pay, order.getPay_price() + "元+" + order.getIntegral() + "积分"));
        }

        // Status 5 or 7 adds a handled-time row taken from the detail's process_time, not from the
        // order.
        if (status == 5 || status == 7) {
            linear1.addView(getView(R.string.order_handle_time,
                    sdf.format(new Date(orderDetail.getProcess_time()))));
        }

        linear2.addView(getView(R.string.order_stud_name, order.getCreate_user()));
        linear2.addView(getView(R.string.order_stud_phone, order.getPhone()));

        //评价
        if (status == 7) {
            // linear3 is only ever made visible here, never hidden, so it stays shown on a reload
            // after status 7 was seen.
            linear3.setVisibility(View.VISIBLE);

            // The evaluation time shown is the same process_time used for the handled-time row
            // above.
            text7.setText(String.format(getString(R.string.order_evaluate_time),
                    sdf.format(new Date(orderDetail.getProcess_time()))));
            text8.setText(orderDetail.getEvaluate_content());
            ratingBar.setStar(orderDetail.getEvaluate_score());
            text10.setText(String.format(getString(R.string.account_score),
                    String.valueOf(orderDetail.getEvaluate_score())));
        }

        //联系留学
        text5.setVisibility(status < 6 ? View.VISIBLE : View.GONE);

        //取消订单
        boolean cancelBtnViewVisible;
        long now = System.currentTimeMillis();
        long payTime = order.getPay_time();
        // Pay time plus 86,400,000 ms is 24 hours. Paid at T with status 3 and refund_status 0 or
        // 1, the button shows from T+24h on. Before that, or for any other status of 3 or more, it
        // stays hidden; statuses below 3 always show it.
        if (payTime > 0 && now >= payTime + 86400000L//已支付24小时
                && status == 3 && order.getRefund_status() < 2) {
            cancelBtnViewVisible = true;
        } else {
            cancelBtnViewVisible = status < 3;
        }
        text6.setVisibility(cancelBtnViewVisible ? View.VISIBLE : View.GONE);

        //跳到评价
        text11.setVisibility(status == 5 ? View.VISIBLE : View.GONE);

        //去支付
        text12.setVisibility(status == 1 ? View.VISIBLE : View.GONE);

        //删除
        text13.setVisibility(status == 6 || status == 7 ?
                View.VISIBLE : View.GONE);
    }

    /**
     * The ids listed here match the five that the view binder routes to this method.
     */
    @OnClick({R.id.text5, R.id.text6, R.id.text11, R.id.text12, R.id.text13})
    public void onViewClicked(View view) {
        // Taps before the first successful load do nothing, since there is no order to act on yet.
        if (orderDetail == null) return;
        IndentSummaryModel order = orderDetail.getOrder();

        switch (view.getId()) {
            case R.id.text5://联系留学

                Intent intent = new Intent(context, ChatPrivateActivity.class);
                ChatPrivateAttr attr = new ChatPrivateAttr();
                attr.setUserId(order.getStaffName());
                attr.setUserName(String.valueOf(order.getPayee_account()));
                intent.putExtra("ChatPrivateAttr", attr);
                startActivity(intent);

                break;

            case R.id.text6://取消订单

                // Cancel uses the order model's numeric id, not the string id read from the
                // intent.
                cancelIndent(order.getId());

                break;

            case R.id.text11://跳到评价
                Intent pingjiaActivity = new Intent(context, LiuxuePingjiaActivity.class);
                pingjiaActivity.putExtra(IndentSummaryModel.TAG, order);
                // Started for a result so that returning with RESULT_OK reloads this screen
                // through REQ_EVALUATE.
                startActivityForResult(pingjiaActivity, REQ_EVALUATE);
                break;

            case R.id.text12://去支付

                Intent intent2 = new Intent(context, PaymentActivity.class);
                PayGoods payGoods = new PayGoods();
                payGoods.setGoodsId(order.getGoods_id());
                payGoods.setGoodsName(String.valueOf(order.getId()));//订单ID给商品名字
                intent2.putExtra("PayGoods", payGoods);
                startActivity(intent2);

                break;

            case R.id.text13://删除订单

                delOrder(String.valueOf(order.getId()));

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored; an OK result with any request code except
        // REQ_EVALUATE closes this screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_EVALUATE) {
                getOrderDetail();
            } else {
                finish();
            }
        }
    }

    /**
     * Posts the order id with an empty "descr". On CODE 1 it dismisses the shared loading dialog,
     * returns RESULT_OK to the launcher and closes; failures only show a toast.
     */
    private void cancelIndent(int orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderId));
        params.put("descr", "");

        HttpClient.post(ApiUrls.CANCEL_ORDER, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                ToastUtils.show("网络错误，取消失败");
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    ToastUtils.show("取消成功");
                    LoadingHelper.getInstance().dismiss();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    /**
     * Same flow as cancelIndent against DELETE_ORDER, except it sends no description and does not
     * dismiss the loading dialog.
     */
    private void delOrder(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);

        HttpClient.post(ApiUrls.DELETE_ORDER, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                ToastUtils.show("网络错误，删除失败");
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    ToastUtils.show("删除成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    /**
     * Builds one label row by formatting the string resource with the value and inflating
     * item_order_detail, whose root is cast to a TextView. Only the last value.length() characters
     * are coloured gray, which assumes the value ends the formatted text: a 10-character result
     * with a 4-character value colours characters 6 to 9. A null value fails on length().
     */
    private View getView(int res, String value) {
        String s = String.format(getString(res), value);
        View view = View.inflate(context, R.layout.item_order_detail, null);
        TextView textView = (TextView) view;
        int length = value.length();
        int start = s.length() - length;
        textView.setText(SpanHelper.colorSpan(context, R.color.gray, s, start, length));
        return view;
    }

    /**
     * Overload bound to the header's back container; it closes the screen without setting a
     * result.
     */
    @OnClick(R.id.headbar_left_btn_container)
    public void onViewClicked() {
        finish();
    }
}
