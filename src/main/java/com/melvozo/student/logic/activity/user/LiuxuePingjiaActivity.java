/*
 * Evaluation screen for an order passed in through the intent. initData reads the order and fills
 * the title and goods name. onViewClicked handles back and submit, and submit posts the rating and
 * text, then acts on the server's code. Without an order the screen closes before the form is
 * used.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.IndentSummaryModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 留学服务订单评价：星级和评价内容。提交成功后打开评价成功页，并以 RESULT_OK 告诉来源页刷新订单。
 */
public class LiuxuePingjiaActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.rating_bar)
    RatingBar ratingBar;
    @Bind(R.id.et_content)
    EditText etContent;

    /**
     * Read from the intent in initData, and submit sends its id as order_id.
     */
    IndentSummaryModel order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_liuxue_pingjia;
    }

    @Override
    public void initData() {
        headbarTitle.setText("给Ta评价");
        order = getIntent().getParcelableExtra(IndentSummaryModel.TAG);
        // Without an order there is nothing to evaluate, so the screen closes instead of showing
        // an empty goods name.
        if (order == null) {
            finish();
        } else {
            tvGoodsName.setText(order.getGoods_name());
        }
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.submit:
                // A rating of zero counts as not rated, and any positive rating goes through to
                // submit.
                if (ratingBar.getRating() <= 0) {
                    ToastUtils.show("请先打分");
                } else {
                    submit();
                }
                break;
        }
    }

    final void submit() {
        User user = UserManager.getUser();
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        // The float rating is truncated by the int cast, e.g. 3.5 is sent as "3".
        map.put("star", String.valueOf((int) ratingBar.getRating()));
        map.put("stu_id", String.valueOf(user.getId()));
        map.put("order_id", String.valueOf(order.getId()));
        // The content is trimmed and may be empty; only the rating is checked before sending.
        map.put("content", etContent.getText().toString().trim());
        // The waiting dialog opens before the request, and each of the two callbacks closes it
        // first.
        showWaitingDialog();
        HttpClient.request(ApiUrls.SUBMIT_EVALUATE, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                dissWaitingDialog();
                ToastUtils.show(getString(R.string.net_error_or_service_exception));
            }

            @Override
            public void onResponse(String response) {
                dissWaitingDialog();
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                // CODE 1 marks success. Any other code shows the server's message and keeps the
                // screen open for another try.
                if (apiModel.getCODE() == 1) {
                    // setResult comes before finish so the calling screen receives RESULT_OK.
                    setResult(RESULT_OK);
                    startActivity(new Intent(context, LiuxuePingjiaResultActivity.class));
                    finish();
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }
}
