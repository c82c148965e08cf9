/*
 * Handles the reply to the create-order request from OneToOneServeSummaryActivity and opens
 * PaymentActivity for a result with request code 1001, which that activity matches as
 * REQUEST_CODE_PAY. It fills the activity's payGoods field, which onActivityResult later reads for
 * the order id, so the field is set before payment starts.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;

class OneToOneBuyCallback implements HttpClient.ResponseCallback{
    final OneToOneServeSummaryActivity activity;

    OneToOneBuyCallback(OneToOneServeSummaryActivity target) {
        this.activity = target;
    }

    @Override
    public void onResponse(String result) {
        JSONObject object;
        ApiModel model = JsonUtils.parseObject(result.toString(), ApiModel.class);
        if (model.getCODE() == 1) {
            object = JSON.parseObject(model.getData());
            // If the screen was opened with both a goods code and an order id in its intent, those
            // are paid for and the order in the reply is not used. Otherwise the reply's
            // goods_code and order_id are used.
            if(!TextUtils.isEmpty(activity.goods_code) &&  !TextUtils.isEmpty(activity.order_id)) {
                //订单已存在，跳转到支付
                activity.payGoods = new PayGoods();
                activity.payGoods.setGoodsId(activity.goods_code);
                // The order id is stored in the goods-name slot, and onActivityResult reads
                // getGoodsName back as order_id.
                activity.payGoods.setGoodsName(activity.order_id);
                Intent intent = new Intent(activity.context, PaymentActivity.class);
                intent.putExtra("PayGoods", activity.payGoods);
                activity.startActivityForResult(intent, 1001);
            }else {
                if (object != null) {
                    // The analytics event is recorded only on this new-order path, and only when
                    // the reply's data parses to an object.
                    activity.umengCount();
                    //缴费（进入缴费页面）
                    activity.payGoods = new PayGoods();
                    activity.payGoods.setGoodsId(object.getString("goods_code"));
                    activity.payGoods.setGoodsName(object.getString("order_id"));
                    Intent intent = new Intent(activity.context, PaymentActivity.class);
                    intent.putExtra("PayGoods", activity.payGoods);
                    activity.startActivityForResult(intent, 1001);
                }
            }
        } else {
            QToast.toast(activity.context, model.getMsg());
        }

    }



    @Override
    public void onFailure(HttpCall call, IOException handler) {
        QToast.toast(activity.context, "网络连接失败，请稍后重试");
    }
}
