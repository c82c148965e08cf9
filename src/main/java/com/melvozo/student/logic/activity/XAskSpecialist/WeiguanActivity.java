/*
 * Shows a question's detail and lets a student pay to see the expert's answer. initData reads
 * question_id from the launching intent and posts it, with the current user's ids, to the
 * question-detail endpoint. The parsed WenDaModel is kept in a field and drawn by ShowView.
 * Tapping the price text creates a view order: its order_id is stored and its goods code is handed
 * to PaymentActivity for a result. An OK result opens QuestionAnswerDetailActivity with both ids
 * and closes this screen, while another button opens QuizActivity to ask the same expert.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.tools.util.http.HttpCall;
import com.umeng.analytics.MobclickAgent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.DateUtlis;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.WenDaModel;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserHelper;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
 * 问答详情，支付后可查看回答
 */

public class WeiguanActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.image1)
    RoundedImageView image1;
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.text2)
    TextView text2;
    @Bind(R.id.text3)
    TextView text3;
    @Bind(R.id.image2)
    RoundedImageView image2;
    @Bind(R.id.text4)
    TextView text4;
    @Bind(R.id.text5)
    TextView text5;
    @Bind(R.id.text6)
    TextView text6;
    @Bind(R.id.text10)
    TextView text10;
    @Bind(R.id.text7)
    TextView text7;
    @Bind(R.id.text8)
    TextView text8;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.text11)
    TextView text11;
    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.stu_summary)
    TextView stu_summary;  //个人信息总述

    //接口
    WenDaModel model = null;

    //本地
    private String question_id;
    /**
     * Cached in initData and read by createOrder; requestData fetches its own copy of the user
     * rather than using this field.
     */
    private User user = null;
    /**
     * Request code given to startActivityForResult for the payment screen; onActivityResult checks
     * only the result code, not this value.
     */
    private static final int REQUEST_CODE_PAY = 1001;
    /**
     * Set from the create-order response before payment starts, so that onActivityResult can pass
     * it on to the answer screen.
     */
    String order_id;

    @Override
    public int getLayoutId() {

        return R.layout.activity_weiguan;
    }

    @Override
    public void initData() {

        // The loading state stays up until the detail request returns; a network failure replaces
        // it with the no-network state.
        msv.showLoading(true);
        msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        user = UserHelper.getUser();
        headbarTitle.setText("问答详情");

        // The extra is null if the launcher sent none; the request still goes out with it, but the
        // pay click is ignored while it is empty.
        question_id = getIntent().getStringExtra("question_id");
        requestData(question_id);
    }


    private void requestData(String question_id) {

        User user = UserHelper.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("question_id", question_id);
        params.put("stu_id", String.valueOf(user.getId()));
        params.put("account_id", String.valueOf(user.getAccount_id()));
        HttpClient.post(ApiUrls.QUESTION_DETAIL, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                msv.showNoNetwork(true);
            }

            @Override
            public void onResponse(String response) {
                ApiModel res = JsonUtils.parse(response.toString(), ApiModel.class);
                // Only CODE 1 counts as success; any other code shows the server's message as a
                // toast and leaves the widgets unfilled.
                if (res.getCODE() == 1) {
                    //列表
                    model = JsonUtils.parse(res.getData().toString(), WenDaModel.class);
                    if (model != null) {
                        ShowView();
                    }
                } else {
                    QToast.toast(context, res.getMsg());
                }
                // Content is revealed after every server response, so an error code or a null
                // model shows the layout with its default text.
                msv.showContent();
            }
        });
    }

    /**
     * Fills every bound view from model and is only called once model is non-null, so it does no
     * null checks of its own.
     */
    final void ShowView() {

        //圆形头像
        ImageLoader.display(model.getStu_pic(), image1);
        ImageLoader.display(model.getExpert_pic(), image2);

        //提问方
        text1.setText(model.getStu_name()); //姓名
        text4.setText(model.getExpert_name());  //老师
        // Both timestamps are turned into strings and formatted by DateUtlis.times4 before
        // display.
        text2.setText(DateUtlis.times4(String.valueOf(model.getCreate_time())));   //提问时间
        text5.setText(DateUtlis.times4(String.valueOf(model.getAnswer_time())));  //回复时间
        text3.setText(model.getCentent());  //问题内容
        //支付费用
        text10.setText(getResources().getString(R.string.wenzhuanjia_tiwen_pay,String.valueOf(model.getLook_price())));
        text8.setText(String.valueOf(model.getHeat_count()));    //热度

        // An is_praise of 1 selects the first drawable, and any other value selects the second.
        Drawable drawable= getResources().getDrawable(model.getIs_praise()==1?R.mipmap.sxz2x:R.mipmap.fsxza2x);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its intrinsic minimum size here.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());//设置显示范围，这里设置为原始大小
        text7.setCompoundDrawables(drawable,null,null,null);
        text7.setText(String.valueOf(model.getPraise_count()));    //赞的数量

        text11.setText(model.getA_word_intro());  //基本信息

        //判断是否需要显示学生的信息
        String stuInfo = "";
        // Builds a summary from province, subject and sex joined by " | ", adding a separator only
        // after existing text; for example, an empty province, subject "X" and sex 2 give "X | 女".
        if (!TextUtils.isEmpty(model.getStu_province_name())) {
            stuInfo = model.getStu_province_name();
        }

        if (!TextUtils.isEmpty(model.getStu_subject())) {
            stuInfo = stuInfo + (TextUtils.isEmpty(stuInfo) ? model.getStu_subject() : " | " + model.getStu_subject());
        }

        //性别
        if (model.getStu_sex() != 0) {
            // A sex of 0 is left out of the summary entirely, 1 shows 男, and any other nonzero
            // value shows 女.
            String sex = model.getStu_sex() == 1 ? "男" : "女";
            stuInfo = stuInfo + (!TextUtils.isEmpty(stuInfo) ? " | " + sex : sex);
        }
        stu_summary.setText(stuInfo);
    }


    @OnClick({R.id.headbar_left_btn_container, R.id.text,R.id.text10})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;

            case R.id.text:
                //向该老师提问
                if (model == null) {
                    break;
                }
                Intent intent = new Intent(this, QuizActivity.class);
                intent.putExtra("name", String.valueOf(model.getType()));
                intent.putExtra("expert_id", String.valueOf(model.getExpert_id()));
                intent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", String.valueOf(model.getQuestion_price()));
                intent.putIntegerArrayListExtra("list", (ArrayList<Integer>) model.getQuestionTypeList());
                startActivity(intent);
                break;

            case R.id.text10:   //支付查看

                // Both the id and the loaded detail are required, since the order request sends
                // the question id and model's expert id.
                if(!TextUtils.isEmpty(question_id) && model != null){

                    createOrder();
                }

                break;

            default:
                break;
        }
    }

    //创建订单
    private void createOrder() {

        Map<String, String> params = new HashMap<>();
        params.put("account_id", String.valueOf(user.getAccount_id()));
        params.put("stu_id", String.valueOf(user.getId()));
        params.put("expert_id", String.valueOf(model.getExpert_id()));
        params.put("stu_province", user.getProvince());
        params.put("question_id", question_id);
        HttpClient.post(ApiUrls.CREATE_VIEW_ORDER, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                ApiModel res = JsonUtils.parse(response, ApiModel.class);
                if (res.getCODE() == 1) {

                    // The data string is parsed as a JSON object; if the result is null, no
                    // payment screen opens and no message is shown.
                    JSONObject data = JSON.parseObject(res.getData());

                    if (data != null) {

                        // Logs an analytics event for the created view order before moving on to
                        // payment.
                        MobclickAgent.onEvent(context, "CreateOrder", "ViewOrder");
                        order_id = data.getString("order_id");
                        PayGoods goods = new PayGoods();
                        goods.setGoodsId(data.getString("goods_code"));
                        // The order id doubles as the goods name, so PaymentActivity receives both
                        // the goods code and the order.
                        goods.setGoodsName(order_id);
                        Intent intent = new Intent(WeiguanActivity.this, PaymentActivity.class);
                        intent.putExtra("PayGoods", goods);
                        startActivityForResult(intent, REQUEST_CODE_PAY);
                    }

                } else {
                    ToastUtils.show(res.getMsg());
                }
            }
        });
    }

    /**
     * 处理支付结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result opens the answer screen; a cancelled or failed payment leaves this screen
        // open so the user can try again.
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(this, QuestionAnswerDetailActivity.class);
            intent.putExtra("question_id", question_id);
            intent.putExtra("order_id", order_id);
            intent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==","2");
            startActivity(intent);
            // Closing here means Back from the answer screen skips this pay prompt.
            finish();
        }
    }
}
