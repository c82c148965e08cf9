/*
 * Shows the details of one service product, named by the "goods_code" extra, and lets the user pay
 * for it, redeem a card for it or open a sharing screen. initData reads the code and then either
 * closes the screen or posts it to the goods-info endpoint. The response callback fills in the
 * name and remark, picks an image by product code, and shows or hides the card-pay and share rows.
 * Payment and card activation are launched for a result, and an OK from either is passed back
 * before this screen closes.
 */
package com.melvozo.student.logic.activity.member;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.umeng.analytics.MobclickAgent;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.LoadingHelper;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.XshareActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.GoodsInfo;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class GoodsServiceActivity extends BaseActivity {

    /**
     * The two request codes let onActivityResult tell a returning payment screen from a returning
     * card-activation screen.
     */
    private static final int REQUEST_CODE_PAY = 1001;
    private static final int REQUEST_USE_CARD = 1002;
    /**
     * Stays null until initData reads the extra, then serves both as the request parameter and as
     * the PayGoods id.
     */
    private String goodsCode = null;

    @Bind(R.id.service_img)
    ImageView service_img;
    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.instructions)
    TextView instructions;
    @Bind(R.id.tv_goodsname)
    TextView tv_goodsname;
    @Bind(R.id.card_pay)
    TextView card_pay;
    @Bind(R.id.miamdan)
    LinearLayout miamdan;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_service;
    }

    @Override
    public void initData() {
        headbarTitle.setText("服务详情");

        goodsCode = getIntent().getStringExtra("goods_code");
        // A missing or empty code closes the screen before any request is sent, so later code can
        // rely on goodsCode being set.
        if (TextUtils.isEmpty(goodsCode)) {
            finish();
        } else {
            reqGoodsInfo();
        }
    }

    private void reqGoodsInfo() {
        Map<String, String> parmMap = new HashMap<>();
        parmMap.put("goods_code", goodsCode);

        LoadingHelper.getInstance().show(ApiUrls.GOODS_INFO_URL);
        HttpUtils.post(ApiUrls.GOODS_INFO_URL, new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // A network failure only shows a toast, and the page keeps its layout defaults.
                ToastUtils.show("网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(String json) {
                ApiModel apiModel = JsonUtils.fromJson(json, ApiModel.class);
                // Only a CODE of 1 counts as success; the string form of the data field is then
                // parsed again as GoodsInfo.
                if (apiModel.getCODE() == 1) {
                    GoodsInfo goodsinfo = JsonUtils.fromJson(apiModel.getData().toString(), GoodsInfo.class);
                    instructions.setText(goodsinfo.getRemark());
                    tv_goodsname.setText(goodsinfo.getGoods_name());
                    // Only CAN_TO_COLLEGE makes the card-pay and share rows visible. The other
                    // known codes and the fallback branch hide the share row and leave card_pay's
                    // visibility as it was, and an unknown code gets the default image.
                    if ("CAN_TO_COLLEGE".equals(goodsinfo.getProduct_code())) {
                        service_img.setImageResource(R.mipmap.able_university);
                        card_pay.setVisibility(View.VISIBLE);
                        miamdan.setVisibility(View.VISIBLE);
                    } else if ("LECTURE_VEDIO".equals(goodsinfo.getProduct_code())) {
                        service_img.setImageResource(R.mipmap.attending_a_lecture);
                        miamdan.setVisibility(View.GONE);
                    } else if ("FILL_WISH".equals(goodsinfo.getProduct_code())) {
                        service_img.setImageResource(R.mipmap.intelligent_choice_school);
                        miamdan.setVisibility(View.GONE);
                    } else if ("CONSULT_ONE_TO_ONE".equals(goodsinfo.getProduct_code())) {
                        service_img.setImageResource(R.mipmap.zizhuzhaoshengzixun);
                        miamdan.setVisibility(View.GONE);
                    } else {
                        service_img.setImageResource(R.mipmap.gaokaozhiyuantianbao);
                        miamdan.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        }, parmMap);
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.to_pay, R.id.card_pay, R.id.miamdan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.to_pay:
                PayGoods payGoods = new PayGoods();
                payGoods.setGoodsId(goodsCode);
                // The paid flag is copied from the "show_share" extra and defaults to false when
                // the caller did not supply it.
                payGoods.setPaid(getIntent().getBooleanExtra("show_share", false));

                // Here card_pay's visibility marks a CAN_TO_COLLEGE product, so the order
                // analytics event is sent only for that kind.
                if (card_pay.getVisibility() == View.VISIBLE) {
                    MobclickAgent.onEvent(context,"CreateOrder", "SelectUniversityOrder");
                }
                Intent intent = new Intent(context, PaymentActivity.class);
                intent.putExtra("PayGoods", payGoods);
                startActivityForResult(intent, REQUEST_CODE_PAY);
                break;
            case R.id.card_pay:
                Intent card_pay_intent = new Intent(context, CardActivationActivity.class);
                // Tells the card activation screen which screen it was opened from.
                card_pay_intent.putExtra("from_where", "GoodsServiceActivity");
                startActivityForResult(card_pay_intent, REQUEST_USE_CARD);
                break;
            case R.id.miamdan:
                // Opens the sharing screen with no extra data and does not wait for a result.
                XshareActivity.start(context, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for any other request, or a result other than OK, is ignored and this screen
        // stays open.
        if (requestCode == REQUEST_CODE_PAY && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == REQUEST_USE_CARD && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Copies every extra from data, such as "show_share", into the launch intent, and a null data
     * just means no extras. The launch uses startActivity, so any result set here does not return
     * to this caller.
     */
    public static void start(Context context, Intent data) {
        Intent intent = new Intent(context, GoodsServiceActivity.class);
        if (data != null) {
            intent.putExtras(data);
        }
        context.startActivity(intent);
    }
}
