/*
 * Fills the service summary screen from the server reply. On code 1 it parses the data into
 * ServeSummaryModel and stores it in the activity's model field, which the buy tap reads. It then
 * sets the button label and background by is_buy, along with the name, price and buyer count. Any
 * other code, or a network failure, shows a toast instead.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.ServeSummaryModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;

class OneToOneServeSummaryCallback implements HttpClient.ResponseCallback{
    final OneToOneServeSummaryActivity activity;

    OneToOneServeSummaryCallback(OneToOneServeSummaryActivity target) {
        this.activity = target;
    }

    @Override
    public void onResponse(String result) {

        ApiModel apiModel = JsonUtils.parseObject(result.toString(), ApiModel.class);
        if (apiModel.getCODE() == 1) {
            activity.model = JsonUtils.parseObject(apiModel.getData().toString(), ServeSummaryModel.class);
            // is_buy 0 shows the buy label; any other value shows the bought label, matching the
            // branch the buy tap takes.
            if(activity.model.getIs_buy() == 0){
                activity.btn_buy.setText("我要购买");
                activity.btn_buy.setBackgroundResource(R.drawable.xianxiaserve_btn_bg);
            }else{
                activity.btn_buy.setText("已购买");
                activity.btn_buy.setBackgroundResource(R.drawable.xianxiaserve_btn_bg1);
            }
            activity.serve_name.setText(activity.model.getService().getProduct_name());
            // The price gets a per-person suffix; for example, a price of 99 shows as 99元/人.
            activity.unit_price.setText(String.valueOf(activity.model.getService().getPrice_sell()) + "元/人");
            activity.buy_count.setText("(" + activity.model.getService().getBuy_count() + "人购买)");
        } else {
            QToast.toast(activity.context, apiModel.getMsg());
        }

    }

    @Override
    public void onFailure(HttpCall call, IOException handler) {
        QToast.toast(activity.context, "网络连接失败，请稍后重试");
    }
}
