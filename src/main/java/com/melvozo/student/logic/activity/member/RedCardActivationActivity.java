/*
 * Shows the price of the card passed in by the launching intent and lets the user switch to
 * another card or go on to payment. initData requires a GoodsAttr extra, then getPrice posts its
 * goods code to the price API. A successful reply is parsed into goodsDesc, and a REFRESH message
 * makes the main-thread handler write the sale and original prices into the views. goodsDesc is
 * shared by the network callback, the handler and the pay button, which forwards it with goodsAttr
 * to PayOrderActivity.
 */
package com.melvozo.student.logic.activity.member;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.GoodsAttr;
import com.melvozo.student.logic.model.GoodsDesc;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RedCardActivationActivity extends BaseActivity {
    /**
     * Message code that tells the handler to redraw both price views from goodsDesc.
     */
    private static final int REFRESH = 1001;
    @Bind(R.id.headbar_title)
    TextView titleView;
    @Bind(R.id.headbar_right_text)
    TextView rightView;
    @Bind(R.id.tv_good_price)
    TextView priceView;
    @Bind(R.id.original_cost)
    TextView costView;
    private GoodsAttr goodsAttr;
    /**
     * Set only by a successful price reply and stays null until then.
     */
    GoodsDesc goodsDesc;
    private User curUser=null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_card_activation;
    }

    @Override
    public void initData() {
        titleView.setText("已激活");
        rightView.setText("换绿卡?");

        // 为控件中的文字加上中划线
        costView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        Intent intent = getIntent();
        // Without the goods extra there is nothing to price, so the screen closes before getPrice
        // is reached.
        if (!intent.hasExtra(GoodsAttr.TAG)) {
            finish();
            return;
        }
        //数据的填充
        goodsAttr = intent.getParcelableExtra(GoodsAttr.TAG);
        getPrice(goodsAttr.getGoods_code());
    }
    @OnClick({R.id.headbar_left_btn_container,
            R.id.headbar_right_btn_container,
            R.id.tv_open_vip_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_right_btn_container:
                // 换绿卡
                Intent intent=new Intent(context, CardActivationActivity.class);
                // The from_where marker lets CardActivationActivity tell where it was opened from.
                // This screen is not finished, so it stays on the back stack.
                intent.putExtra("from_where","has_brought_card");
                startActivity(intent);
                break;
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.tv_open_vip_submit:
                // 支付费用
                Intent extras = new Intent();
                // The fetched price details and the incoming goods extra are passed on together to
                // the payment screen.
                extras.putExtra("goods_desc", goodsDesc);
                extras.putExtra(GoodsAttr.TAG, goodsAttr);
                PayOrderActivity.start(context, extras);
                break;
        }

    }
    /**
     * Bound to the main looper so the price views are written on the UI thread, whichever thread
     * delivers the HTTP reply.
     */
    Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH:
                    // Prices of 1 or more are cast to int, which drops the fraction: 29.9 shows as
                    // 29, and 30.0 shows as 30 rather than 30.0. Smaller prices keep their
                    // decimals, so 0.5 shows as 0.5.
                    if(goodsDesc.getPrice_origin()>=1){
                        costView.setText("原价:" + (int)goodsDesc.getPrice_origin()+"");
                    }else{
                        costView.setText("原价:" + goodsDesc.getPrice_origin()+"");
                    }
                    if(goodsDesc.getPrice_sell()>=1){
                        priceView.setText("￥" + (int) goodsDesc.getPrice_sell()+"");
                    }else{
                        priceView.setText("￥" + goodsDesc.getPrice_sell()+"");
                    }
                    break;
            }
        }
    };

    // 获取价格
    private void getPrice(String goods_code) {

        // With no logged-in user this opens LoginActivity and skips the request, so the prices
        // stay blank.
        this.curUser= UserManager.getUser();
        if(this.curUser==null){
            LoginActivity.start(this.context, null);
            return;
        }
        // Both callbacks dismiss this dialog, so it closes once the request finishes, whether it
        // succeeds or fails.
        showWaitingDialog();
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("goods_code", goods_code);
        HttpClient.post(ApiUrls.GET_GOODS_PRICE,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {
                        dissWaitingDialog();
                        Logger.log(call.toString());
                        QToast.toast(context,R.string.failed_to_loading);
                    }

                    @Override
                    public void onResponse(String responseText) {
                        dissWaitingDialog();
                        Logger.log(responseText.toString());
                        ApiModel apiModel = JsonUtils.fromJson(
                                responseText.toString(), ApiModel.class);
                        // CODE 1 marks success. The data is turned back into text with toString
                        // and parsed a second time into GoodsDesc before the redraw is posted. Any
                        // other code shows the server's message and leaves the shown prices
                        // unchanged.
                        if (apiModel.getCODE() == 1) {
                            goodsDesc = JsonUtils.fromJson(
                                    apiModel.getData().toString(),
                                    GoodsDesc.class);
                            handler.sendMessage(handler.obtainMessage(REFRESH));
                        } else {
                            ToastUtils.show(apiModel.getMsg());
                        }
                    }

                }, postParams);
    }
}
