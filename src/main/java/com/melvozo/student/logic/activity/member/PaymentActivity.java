/*
 * Shows an order confirmation for a goods item passed in the starting Intent, lets the user apply
 * points against the price, and starts payment. initData validates the PayGoods extra and then
 * fires two independent requests: one loads the order's title, price and maximum point discount,
 * the other loads invitation counts for the share row. The chosen points travel as an Integer tag
 * on serviceIntegralDeductible, which showIntegral sets and pay and updateIntegral read. pay posts
 * the order, and its reply either launches a charge activity whose result returns in
 * onActivityResult or ends the screen directly. In both of those success paths the locally stored
 * point balance is reduced first.
 */
package com.melvozo.student.logic.activity.member;

import android.content.ComponentName;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import com.alibaba.fastjson.JSON;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.config.ServerConfig;
import com.melvozo.student.common.help.BackgroundTaskRunner;
import com.melvozo.student.common.help.TokenHelper;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.task.CallbackTask;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.GoodsOrder;
import com.melvozo.student.logic.model.Invitation;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.tools.helper.AppInfo;
import com.melvozo.student.tools.helper.AppInfo;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * The view binder fills the fields marked with Bind. payGoods, goodsOrder and invitat start null
 * and are filled from the intent and from network replies, so the handlers that read them depend
 * on those replies having arrived.
 */
public class PaymentActivity extends BaseActivity {
    @Bind(R.id.headbar_title) TextView headbarTitle;
    @Bind(R.id.service_name) TextView serviceName;
    @Bind(R.id.service_price) TextView servicePrice;
    @Bind(R.id.service_integral_logo) ImageView serviceIntegralLogo;
    @Bind(R.id.service_integral_deductible) TextView serviceIntegralDeductible;
    @Bind(R.id.service_integral_hint) TextView serviceIntegralHint;
    @Bind(R.id.service_amount) TextView serviceAmount;
    @Bind(R.id.service_group) RadioGroup serviceGroup;
    @Bind(R.id.pay_now_btn) TextView payNowBtn;
    @Bind(R.id.service_integral_ll) LinearLayout integralLayout;
    @Bind(R.id.tv_charge) TextView tv_charge;
    @Bind(R.id.tv_charge1) TextView tv_charge1;
    @Bind(R.id.invitation) LinearLayout shareLayout;

    PayGoods payGoods = null;
    GoodsOrder goodsOrder = null;
    Invitation invitat = null;
    private User user = null;

    /**
     * Formats the amounts computed in showIntegral with exactly two decimals; for example, 84.5
     * becomes 84.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override public void initData() {
        payGoods = getIntent().getParcelableExtra("PayGoods");

        // Without a goods id there is nothing to order, so the screen closes before any request is
        // sent. The return keeps the rest of setup from running on a finishing activity.
        if (payGoods == null || TextUtils.isEmpty(payGoods.getGoodsId())) {
            // 无效数据
            finish();
            return;
        }

        // The invitation row is shown only for goods marked as paid.
        shareLayout.setVisibility(payGoods.isPaid() ? View.VISIBLE : View.GONE);
        headbarTitle.setText("确认订单");

        // user is set before both requests because each one reads its ids from it.
        user = UserManager.getUser();

        getOrder();
        getInvitation();
    }

    /**
     * Fills the two invitation texts from string resources, passing the counts as format arguments
     * and parsing the result as HTML. On a failure or a CODE other than 1, the texts stay
     * unchanged and invitat stays null, so an invitation tap does nothing.
     */
    private void getInvitation() {
        Map<String, String> params = new HashMap<>();
        params.put("stu_id", String.valueOf(user.getId()));

        HttpClient.request(ApiUrls.INVITATION_INFO, new HttpClient.ResponseCallback() {
            @Override public void onFailure(HttpCall httpCall, IOException e) {
            }

            @Override public void onResponse(String result) {
                ApiModel apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    invitat = JsonUtils.fromJson(apiModel.getData().toString(), Invitation.class);

                    tv_charge.setText(Html.fromHtml(
                        getResources().getString(R.string.exchange_txt, String.valueOf(invitat.getActivatedCount()))));

                    tv_charge1.setText(Html.fromHtml(
                        getResources()
                            .getString(R.string.exchange, String.valueOf(invitat.getActivated()),
                                String.valueOf(invitat.getInactive()))));
                }
            }
        }, params);
    }

    /**
     * Requests the order for this goods item. Only a CODE of 1 fills the screen; any other code
     * shows the server's message, and a network failure is silent.
     */
    private void getOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("goods_code", payGoods.getGoodsId());
        params.put("account_id", String.valueOf(user.getAccount_id()));
        params.put("order_id", payGoods.getGoodsName());

        HttpClient.request(ApiUrls.GOODS_ORDER, new HttpClient.ResponseCallback() {
            @Override public void onFailure(HttpCall httpCall, IOException e) {
            }

            @Override public void onResponse(String result) {
                ApiModel apiModel = JsonUtils.fromJson(result, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    goodsOrder = JsonUtils.fromJson(apiModel.getData().toString(), GoodsOrder.class);
                    if (goodsOrder != null) {
                        serviceName.setText(goodsOrder.getTitle());
                        // The price and the payable amount both start as the raw price string. The
                        // amount gets two-decimal formatting only once showIntegral runs.
                        servicePrice.setText(String.valueOf("￥" + goodsOrder.getPrice()));

                        serviceIntegralHint.setText(makeHint(goodsOrder.getMax_discount()));
                        serviceAmount.setText(String.valueOf("￥" + goodsOrder.getPrice()));

                        double max_discount = Double.parseDouble(goodsOrder.getMax_discount());
                        // A maximum discount of zero hides the points row entirely, so no points
                        // can be chosen for this order.
                        integralLayout.setVisibility(max_discount == 0 ? View.GONE : View.VISIBLE);

                        // Points are applied automatically only when a discount exists and the
                        // goods id equals the constant compared here, using the order's maximum
                        // points. Otherwise the user must open the points screen.
                        if (max_discount > 0 && "DX000001".equals(payGoods.getGoodsId())) {
                            showIntegral(goodsOrder.getMax_integral());
                        }
                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        }, params);
    }

    /**
     * The fixed prefix is 7 characters long, so the span from index 7 to length minus 1 colours
     * only the amount and leaves the final character plain. For example, "12.5" gives a
     * 12-character string with indices 7 to 11 coloured.
     */
    final SpannableString makeHint(String max_discount) {
        SpannableString styled = new SpannableString("积分抵扣，可省" + max_discount + "元");
        styled.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_bottom_text_hover)), 7,
            styled.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }

    @OnClick({ R.id.headbar_left_btn_container, R.id.pay_now_btn, R.id.service_integral_ll, R.id.invitation })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;

            case R.id.pay_now_btn:
                // Disabling the button first stops a second pay request while one is in flight.
                // Every path that does not end the screen enables it again: a network failure, an
                // error reply, or the return from the charge activity.
                payNowBtn.setEnabled(false);
                pay();
                break;

            case R.id.service_integral_ll:
                // The points screen receives the loaded order, and its choice comes back under
                // REQUEST_CODE_INTEGRAL.
                Intent intent = new Intent(context, IntegralDeductionActivity.class);
                intent.putExtra("GoodsOrder", goodsOrder);
                startActivityForResult(intent, REQUEST_CODE_INTEGRAL);
                break;

            case R.id.invitation:
                // Until the invitation reply has arrived there is no page address, so the tap is
                // ignored.
                if (invitat == null)
                    break;
                User user1 = UserManager.getUser();
                Intent intent1 = new Intent(context, WebViewActivity.class);
                WebObject webObject = new WebObject();
                // The page address is the web host plus the invitation's relative url. The share
                // link carries the current student id, and the current authorization is passed
                // along with the page.
                webObject.setUrl(ServerConfig.WEB_HOST + invitat.getUrl());
                webObject.setShareUrl("http://www.app.example/web/student/activateList?stu_id=" + user1.getId());
                webObject.setImageUrl("http://www.app.example/images/free_pay_share.jpg");
                webObject.setTitle("星课邀你『免单』测能上的大学");
                webObject.setShareTxt("邀请好友即刻享受免单，你也来试试");
                webObject.setAuthorization(TokenHelper.getAuthorization());
                intent1.putExtra(WebObject.TAG, webObject);
                startActivity(intent1);
                break;
        }
    }

    private void pay() {
        if (user == null)
            user = UserManager.getUser();

        // The points to spend come from the tag that showIntegral set; with no tag, no points are
        // sent.
        Object tag = serviceIntegralDeductible.getTag();
        int deductibleIntegral = tag == null ? 0 : (int) tag;

        Map<String, String> params = new HashMap<>();
        params.put("account_id", String.valueOf(user.getAccount_id()));

        // The channel is sent only when one of these two radio buttons is checked. With neither
        // checked, the request has no channel key.
        if (serviceGroup.getCheckedRadioButtonId() == R.id.service_wxpay)
            params.put("channel", "wx");
        else if (serviceGroup.getCheckedRadioButtonId() == R.id.service_alipay)
            params.put("channel", "alipay");

        params.put("integral", String.valueOf(deductibleIntegral));
        params.put("goods_code", payGoods.getGoodsId());
        params.put("pay_way", payGoods.getChannel());
        params.put("order_id", payGoods.getGoodsName());

        HttpClient.request(ApiUrls.PAY_ORDER, new HttpClient.ResponseCallback() {
            @Override public void onFailure(HttpCall httpCall, IOException e) {
                payNowBtn.setEnabled(true);
            }

            @Override public void onResponse(String result) {
                ApiModel model = JsonUtils.fromJson(result, ApiModel.class);
                // A CODE of 1 with a charge payload deducts the points locally, then hands the
                // charge string to the payment entry activity in this app's own package, which is
                // resolved at runtime from the package name. Its result returns with request code
                // 1.
                if (model.getCODE() == 1 && !TextUtils.isEmpty(model.getData())) {
                    updateIntegral(model.getData());

                    Intent intent = new Intent();
                    String packageName = AppInfo.getPackageInfo(context).packageName;
                    intent.setComponent(new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity"));

                    intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", model.getData().toString());
                    startActivityForResult(intent, 1);
                } else if (model.getCODE() == 2) {
                    updateIntegral(model.getData());

                    setResult(RESULT_OK);
                    finish();
                } else {
                    payNowBtn.setEnabled(true);
                    ToastUtils.show(model.getMsg());
                }
            }
        }, params);
    }

    private void umengCount() {

    }

    /**
     * Records a purchase event with the analytics agent, then returns RESULT_OK to the caller and
     * closes.
     */
    private void successCharge() {
        com.umeng.analytics.MobclickAgent.onEvent(context, "PurchaseSuccess");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * This value differs from the charge request code 1, so onActivityResult can tell the two
     * returns apart.
     */
    private static final int REQUEST_CODE_INTEGRAL = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the charge activity. The waiting dialog is dismissed and the pay button
        // re-enabled whatever the outcome, and only RESULT_OK is read for a pay_result.
        if (requestCode == 1) {
            dissWaitingDialog();
            payNowBtn.setEnabled(true);

            if (resultCode == RESULT_OK) {
                String result = data.getExtras().getString("pay_result");

                if ("cancel".equals(result)) {
                    QToast.toast(context, "您取消了购买服务");
                } else if ("success".equals(result)) {
                    QToast.toast(context, "购买成功");
                    successCharge();
                } else if (!AppInfo.isWeChatInstalled(context)) {
                    QToast.toast(context, "未安装微信,请安装微信后重试");
                } else {
                    QToast.toast(context, "充值失败，请稍后再试");
                }

                // Every RESULT_OK outcome is logged together with the error and extra messages
                // from the extras.
                Logger.log(result + " " + data.getExtras().getString("error_msg") + " " +
                    data.getExtras().getString("extra_msg"));
            }
        } else if (requestCode == REQUEST_CODE_INTEGRAL && resultCode == RESULT_OK && data != null) {
            // A missing extra counts as zero points, which puts the display back to the
            // undiscounted state.
            int deductible = data.getIntExtra("integral_deductible", 0);
            showIntegral(deductible);
        }
    }

    final void showIntegral(int deductible) {
        // The tag is stored before the display is updated, so pay and updateIntegral see the same
        // value shown on screen, including 0.
        serviceIntegralDeductible.setTag(deductible);
        if (deductible > 0) {
            serviceIntegralHint.setText("积分抵扣");
            serviceIntegralLogo.setImageResource(R.mipmap.integral_consumption);

            // Ten points make one currency unit. For example, 150 points gives 15.0, shown as "￥
            // -15.00", and a price of "99.00" leaves 84.00 to pay.
            double amount = deductible / 10.0;
            serviceIntegralDeductible.setText("￥ -" + df.format(amount));

            double sum = (Double.parseDouble(goodsOrder.getPrice()) - amount);
            serviceAmount.setText(String.valueOf("￥" + df.format(sum)));
        } else {
            // With no points applied, the hint, the plain icon and the full price, formatted to
            // two decimals, are restored.
            serviceIntegralHint.setText(makeHint(goodsOrder.getMax_discount()));
            serviceIntegralLogo.setImageResource(R.mipmap.integral);
            serviceIntegralDeductible.setText("");

            serviceAmount.setText(String.valueOf("￥" + df.format(Double.parseDouble(goodsOrder.getPrice()))));
        }
    }

    final void updateIntegral(String charge) {
        // Reads the same tag that pay sent, so the local deduction starts from the points the
        // request asked for.
        Object tag = serviceIntegralDeductible.getTag();
        final int deductibleIntegral = tag == null ? 0 : ((int) tag);
        // the server takes an order's points once: a repeated charge of it (on any visit) takes only
        // the difference to the points the order's last charge took, which the charge carries (used)
        final int taken = TextUtils.isEmpty(charge) ? 0 : JSON.parseObject(charge).getIntValue("used");

        // The net amount is fixed before the task is queued. The task then loads the stored user,
        // subtracts that amount from the balance and saves it. For example, a tag of 200 and a
        // used value of 50 subtract 150; with an empty charge, the full 200 is subtracted.
        BackgroundTaskRunner.getInstance().execute(new CallbackTask<Integer>(deductibleIntegral - taken) {
            @Override public void run(Integer deductibleIntegral) {
                User user = UserManager.getUser();
                user.setIntegral(user.getIntegral() - deductibleIntegral);
                UserManager.saveUser(user);
            }
        });
    }
}
