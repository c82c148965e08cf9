/*
 * Shows counts from the user's test report for a chosen subject type and lets the user open the
 * full report. initData reads the kemu_type extra and caches it under a key built from the user
 * id. It then requests GET_REPORT_RESULT with stu_id and type. On CODE 1 the data is parsed into
 * CpingResultModel, and shouView writes its cross, Holland and MBTI counts into three text views
 * and caches the model. A failed request or any other code shows a toast.
 */
package com.melvozo.student.logic.activity.selectMajor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.even.YPesonalityTestSuccessEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.CpingResultModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.ZhiYeBean;
import com.melvozo.student.tools.helper.CacheStore;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选专业..
 */
public class MajorMatchingActivity extends BaseActivity {

    @Bind(R.id.look_baogao)
    TextView look_baogao;
    @Bind(R.id.tv_emphasis)
    TextView tv_emphasis;
    @Bind(R.id.tv_holland)
    TextView tv_holland;
    @Bind(R.id.tv_mbti)
    TextView tv_mbti;

    private User user;
    private String type;
    private List<ZhiYeBean> mList1 = new ArrayList<>();
    private List<ZhiYeBean> mList2 = new ArrayList<>();
    private List<ZhiYeBean> mList3 = new ArrayList<>();
    /**
     * Starts as an empty CpingResultModel in initData and is replaced when a response arrives with
     * CODE 1.
     */
    CpingResultModel model;

    @Override
    public int getLayoutId() {
        return R.layout.activity_major_matching;
    }

    @Override
    public void initData() {
        if (user == null)
            user = UserManager.getUser();

        // This is null if the starter gave no kemu_type extra. It is then cached and sent as null.
        type = this.getIntent().getStringExtra("kemu_type");
        model = new CpingResultModel();

        // Uses the "file" store with offset 3, while shouView writes to "file_key" with offset 2.
        CacheStore.saveObject("file", "" + (user.getId() + 3), type);//选择的科目类型
        getBaogaoResult();//报告的结果


    }

    private void getBaogaoResult() {//获取已经测评的结果

        Map<String, String> map = new HashMap<>();
        map.put("stu_id", String.valueOf(user.getId()));
        map.put("type", type);

        HttpClient.request(ApiUrls.GET_REPORT_RESULT, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                QToast.toast(context, "获取数据失败!");
            }

            @Override
            public void onResponse(String response) {
                // This local model shadows the field, so the field is reached through
                // MajorMatchingActivity.this.model.
                ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (model.getCODE() == 1) {
                    // The data is turned back into a string with toString and parsed a second time
                    // into the report type.
                    MajorMatchingActivity.this.model = JsonUtils.fromJson(model.getData().toString(), CpingResultModel.class);
                    // If the parse gives null, the server message is shown and the views keep
                    // their previous text.
                    if (MajorMatchingActivity.this.model == null) {
                        QToast.toast(context, model.getMsg());
                    } else {
                        shouView();
                    }

                } else {
                    QToast.toast(context, model.getMsg());
                }
            }
        });
    }

    /**
     * Each count goes through String.valueOf so that setText receives text. Passing an int
     * directly would be taken as a string resource id.
     */
    final void shouView() {
        tv_emphasis.setText(String.valueOf(model.getCrossCount()));
        tv_holland.setText(String.valueOf(model.getHollandCount()));
        tv_mbti.setText(String.valueOf(model.getMbtiCount()));

        // The whole model is cached each time a successful response is shown.
        CacheStore.saveObject("file_key", "" + (user.getId() + 2), model);//报告

    }


    /**
     * @param context
     * @param intent  开启 MajorMatchingActivity
     */
    public static void start(Context context, Intent intent) {
        Intent intent1 = new Intent(context, MajorMatchingActivity.class);
        if (intent != null) {
            intent1.putExtras(intent);
        }
        context.startActivity(intent1);
    }


    @OnClick({R.id.headbar_left_btn_container, R.id.look_baogao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();

                break;
            case R.id.look_baogao://查看报告
                // Opens the report screen without forwarding any extras.
                startActivity(new Intent(MajorMatchingActivity.this, ReportResultActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Closes this screen when a YPesonalityTestSuccessEven is delivered. The event's contents are
     * not read.
     */
    public void onEventMainThread(YPesonalityTestSuccessEven even) {
        //接受消息。。
        finish();
    }
}
