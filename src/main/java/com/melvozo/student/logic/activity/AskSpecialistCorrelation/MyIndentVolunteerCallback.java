/*
 * Opens the volunteer-form screen for an order once the server confirms it. The reply's data is
 * passed on as the volunte_id extra, together with the order model. The order's goods_obj_relate
 * value picks the target: EXPERT_FILL_WISH_O goes to VolunteDetailActivity, and any other value
 * goes to ZzzsVolunteerSummaryActivity.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.unifiedRecruit.volunteer.VolunteDetailActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.IndentSummaryModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;

class MyIndentVolunteerCallback implements HttpClient.ResponseCallback{
    final MyIndentActivity activity;
    /**
     * The order that started the request; it is forwarded unchanged under IndentSummaryModel.TAG.
     */
    final  IndentSummaryModel model;

    MyIndentVolunteerCallback(MyIndentActivity target, IndentSummaryModel model) {
        this.activity = target;
        this.model = model;
    }

    @Override
    public void onResponse(String result) {
        ApiModel apiModel = JsonUtils.parseObject(result.toString(),ApiModel.class);
        if(apiModel.getCODE()==1) {
            // The constant is the receiver of equals, so a null goods_obj_relate takes the else
            // branch without an exception.
            if ("EXPERT_FILL_WISH_O".equals(model.getGoods_obj_relate())) {
                //跳转到志愿表详情
                Intent intent = new Intent(activity.context,VolunteDetailActivity.class);
                intent.putExtra("volunte_id",apiModel.getData());
                intent.putExtra(IndentSummaryModel.TAG,model);
                activity.startActivity(intent);
            }else{
                Intent intent = new Intent(activity.context,ZzzsVolunteerSummaryActivity.class);
                intent.putExtra("volunte_id",apiModel.getData());
                intent.putExtra(IndentSummaryModel.TAG,model);
                activity.startActivity(intent);
            }
        }else {
            QToast.toast(activity.context, apiModel.getMsg());
        }
    }



    @Override
    public void onFailure(HttpCall call, IOException e) {

    }

}
