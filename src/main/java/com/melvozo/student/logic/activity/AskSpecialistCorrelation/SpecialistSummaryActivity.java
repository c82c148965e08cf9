/*
 * Shows a specialist's profile. initData reads the expert id, builds one adapter for hot questions
 * and one for online services, and requests the summary. The response fills the header through
 * showView and then fills or hides each list section. Tapping a hot question either opens its
 * answer or places a paid order through createOrder, and the payment result comes back through
 * onActivityResult, which marks that row as viewable and opens the answer. The user read in
 * initData supplies ids to every request and to both adapters' row logic.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.tools.util.http.HttpCall;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.AreaTextFormatter;
import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.DateUtlis;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.SpecialistSummaryModel;
import com.melvozo.student.logic.model.SpecialistSummaryModel.HotAnswerListBean;
import com.melvozo.student.logic.model.SpecialistSummaryModel.OnLineServiceListBean;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description :专家介绍界面
 */

public class SpecialistSummaryActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.teacher_name)
    TextView teacher_name; //名字
    @Bind(R.id.tv_summary)
    TextView tv_summary; //简介
    @Bind(R.id.serve_city)
    TextView serve_city; //服务城市
    @Bind(R.id.tv_domain)
    TextView tv_domain; //擅长领域
    @Bind(R.id.teacher_img)
    RoundedImageView teacher_img; //头像
    @Bind(R.id.hot_wenti_view)
    LinearLayout hot_wenti_view;
    @Bind(R.id.xianshang_serve)
    LinearLayout xianshang_serve;
    @Bind(R.id.tv_more)
    TextView tv_more; //更多按钮
    @Bind(R.id.lv_hot_wenti)
    NoScrollListview lv_hot_wenti; //热门问题
    @Bind(R.id.lv_xianxai)
    NoScrollListview lv_xianxai; //线上服务
    @Bind(R.id.tv_present)
    TextView tv_present; //付费提问
    @Bind(R.id.xianxai_server)
    LinearLayout xianxai_server;

    /**
     * Read from the "expert_id" extra in initData and sent with every request and every screen
     * opened from here.
     */
    String expert_id;
    private static int serve_position;
    private String buy_num;

    /**
     * Request code for paying to view a hot question's answer, and the only code onActivityResult
     * acts on; REQUEST_CODE_PAC is used by getXianshangIndent and has no branch there.
     */
    private final static int REQUEST_CODE_PAY = 1001;
    private final static int REQUEST_CODE_PAC = 1002;
    //第一个QuickAdapter 热门问题adapter
    QuickAdapter<SpecialistSummaryModel.HotAnswerListBean> mAdapter = null;
    //第二个QuickAdapter 线上服务adapter
    QuickAdapter<SpecialistSummaryModel.OnLineServiceListBean> mAdapter1 = null;
    private List<SpecialistSummaryModel.HotAnswerListBean> mList = new ArrayList<>();
    /**
     * Replaced by each successful summary response and null until the first one, which is why
     * onClick checks it before reading the answer price.
     */
    SpecialistSummaryModel model = null;
    User user =null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_specialist_summary;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The response handler appends rows with addAll, so both adapters are emptied before the
        // reload; without this, returning to the screen would show every row twice.
        mAdapter.clear();
        mAdapter1.clear();
        getSpecialistSummary();
    }
    /**
     * Static, so it is shared by every instance of this activity; it holds the adapter index of
     * the question being paid for, written just before createOrder and read back in
     * onActivityResult.
     */
    static int problem_position;
    @Override
    public void initData() {
        expert_id = getIntent().getStringExtra("expert_id");
        buy_num = getIntent().getStringExtra("buy_num");
        headbar_title.setText("专家详情");
        user = UserManager.getCurrentUser();
        // Hot-question rows: the content and formatted creation time are shown, and the action
        // label depends on whether the current user may already see the answer.
        mAdapter = new QuickAdapter<SpecialistSummaryModel.HotAnswerListBean>(context, R.layout.hot_wenti_view_item) {
            @Override
            protected void convert(QuickViewHolder holder, final HotAnswerListBean hotAnswerListBean, final int position) {
                ((TextView) holder.getView(R.id.hot_wenti_summary1)).setText(hotAnswerListBean.getContent());
                ((TextView) holder.getView(R.id.hot_wenti_time1)).setText(DateUtlis.times3(String.valueOf(hotAnswerListBean.getCreate_time())));
                boolean flag =false;
                // A row counts as viewable when the user has paid to look (is_look == 1) or is the
                // student who asked it; the click handler repeats the same test.
                if(hotAnswerListBean.getIs_look()==1||hotAnswerListBean.getStu_id()==user.getId()){
                    flag = true;
                }

                ((TextView) holder.getView(R.id.check_text1)).setText(flag?"查看答案":hotAnswerListBean.getLook_price()+"元围观");
                // The label shows a fixed answer text when viewable, otherwise the look price
                // followed by a fixed suffix; the view is enabled only in the viewable case.
                holder.setEnabled(R.id.check_text1, flag);
                holder.setOnClickListener(R.id.check_text1, new ItemClickListener2(position) {
                    @Override
                    public void onClick(View v, int index) {
                        // The item is read back from the adapter by the index the listener
                        // carries, not taken from the bean captured for this row.
                        HotAnswerListBean item = mAdapter.getItem(index);
                        if (item.getIs_look() == 1||item.getStu_id()==user.getId()) {
                            //显示答案
                            Intent intent = new Intent(context, ProblemAuswerDetailActivity.class);
                            intent.putExtra("expert_problem_id", String.valueOf(item.getId()));
                            startActivity(intent);
                        }else {
                            // The index is stored before ordering so the payment result can find
                            // and update this exact row.
                            problem_position = index;
                            createOrder(item);
                        }
                    }
                });
            }
        };
        lv_hot_wenti.setAdapter(mAdapter);
        // 第二个QuickAdapter
        mAdapter1 = new QuickAdapter<SpecialistSummaryModel.OnLineServiceListBean>(context, R.layout.xianshang_serve_item_view) {
            @Override
            protected void convert(QuickViewHolder holder, final OnLineServiceListBean onLineServiceListBean, final int position) {
                //评分条只用于显示
                holder.getView(R.id.rb).setClickable(false);
                ((TextView) holder.getView(R.id.serve_name)).setText(onLineServiceListBean.getProduct_name());
                ((TextView) holder.getView(R.id.unit_price)).setText(String.valueOf(onLineServiceListBean.getPrice_sell()) + "元/人");
                ((TextView) holder.getView(R.id.buy_count)).setText("(" + String.valueOf(onLineServiceListBean.getBuy_count()) + "人购买)");
                ((TextView) holder.getView(R.id.buy_num)).setText("共有" + String.valueOf(onLineServiceListBean.getStar_count()) + "人给Ta打分");
                ((RatingBar1) holder.getView(R.id.rb)).setStar(Float.valueOf(onLineServiceListBean.getStar_lv()));
                // Rows are recycled, so both branches set text, clickability and background
                // explicitly; otherwise a reused row would keep the other state. Only unbought
                // services get a listener, which opens the service detail with the expert id and
                // the product code as "type".
                if (onLineServiceListBean.getIs_buy() == 1) {
                    ((TextView) holder.getView(R.id.btn_buy)).setText("已购买");
                    ((TextView) holder.getView(R.id.btn_buy)).setClickable(false);
                    ((TextView) holder.getView(R.id.btn_buy)).setBackgroundResource(R.drawable.xianxiaserve_btn_bg1);
                } else {
                    ((TextView) holder.getView(R.id.btn_buy)).setText("我要购买");
                    ((TextView) holder.getView(R.id.btn_buy)).setClickable(true);
                    ((TextView) holder.getView(R.id.btn_buy)).setBackgroundResource(R.drawable.xianxiaserve_btn_bg);
                    holder.setOnClickListener(R.id.btn_buy, new ItemClickListener2(position) {
                        @Override
                        public void onClick(View v, int index) {
                            //跳转购买
                            OnLineServiceListBean item = mAdapter1.getItem(index);
                            Intent intent = new Intent(context, OneToOneServeSummaryActivity.class);
                            intent.putExtra("expert_id", expert_id);
                            intent.putExtra("type", item.getProduct_code());
                            startActivity(intent);

                        }
                    });
                }
            }
        };
        lv_xianxai.setAdapter(mAdapter1);
        getSpecialistSummary();
    }

    /**
     * description :获取 线上服务的订单
     */
    private void getXianshangIndent(final OnLineServiceListBean item) {
        // Posts the account id, expert id and product code to the online-service order endpoint;
        // on CODE 1 it opens PaymentActivity with REQUEST_CODE_PAC.
        Map<String, String> map = new HashMap<>();
        map.put("account_id", String.valueOf(user.getAccount_id()));
        map.put("expert_id", expert_id);
        map.put("type", item.getProduct_code());


        HttpClient.post(ApiUrls.ONLINE_SERVICE_ORDER, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                QToast.toast(context, "网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                // Any CODE other than 1 shows the server's message instead.
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    JSONObject json = JSON.parseObject(apiModel.getData());
                    // When the data field does not parse to an object, nothing further happens and
                    // no message is shown.
                    if (json != null) {
                        PayGoods payGoods = new PayGoods();
                        payGoods.setGoodsId(json.getString("goods_code"));//商品ID
                        // The server's goods_code becomes the goods id and its order_id is stored
                        // in the goods name field; PaymentActivity receives both under the
                        // "PayGoods" extra.
                        payGoods.setGoodsName(json.getString("order_id"));//商品名字
                        Intent intent = new Intent(context, PaymentActivity.class);
                        intent.putExtra("PayGoods", payGoods);
                        startActivityForResult(intent, REQUEST_CODE_PAC);

                    }

                } else {
                    QToast.toast(context, apiModel.getMsg());
                }

            }
        });
    }
    /**
     * description :围观问题下单接口
     *
     * @param item 要围观的问题
     */
    final void createOrder(final HotAnswerListBean item) {
        // The order carries the user's account id, student id and province, plus the question's
        // expert id and question id.
        Map<String, String> map = new HashMap<>();
        map.put("account_id", String.valueOf(user.getAccount_id()));
        map.put("stu_id", String.valueOf(user.getId()));
        map.put("expert_id", String.valueOf(item.getExpert_id()));
        map.put("stu_province",user.getProvince());
        map.put("question_id", String.valueOf(item.getId()));
        HttpClient.post(ApiUrls.QUESTION_ORDER, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                QToast.toast(context, "网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    JSONObject json = JSON.parseObject(apiModel.getData());
                    if (json != null) {
                        PayGoods payGoods = new PayGoods();
                        payGoods.setGoodsId(json.getString("goods_code"));//商品ID
                        payGoods.setGoodsName(json.getString("order_id"));//商品名字
                        Intent intent = new Intent(context, PaymentActivity.class);
                        intent.putExtra("PayGoods", payGoods);
                        // REQUEST_CODE_PAY is what lets onActivityResult tell that this payment
                        // unlocks the row at problem_position.
                        startActivityForResult(intent, REQUEST_CODE_PAY);

                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    @Override


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return for REQUEST_CODE_PAY is handled. The stored row gets is_look =
        // 1, so the next convert pass shows it as viewable and enables its label, and the answer
        // screen opens right away without a reload.
        switch (requestCode) {
            case REQUEST_CODE_PAY: {//支付结果回传
                if (resultCode == RESULT_OK) {
                    //刷新页面
                    HotAnswerListBean item = mAdapter.getItem(problem_position);
                    item.setIs_look(1);
                    mAdapter.set(problem_position,item);
                    mAdapter.notifyDataSetChanged();
                    //显示答案
                    Intent intent = new Intent(context, ProblemAuswerDetailActivity.class);
                    intent.putExtra("expert_problem_id", String.valueOf(item.getId()));
                    startActivity(intent);
                }
            }
            break;
        }
    }

    private void getSpecialistSummary() {
        Map<String, String> map = new HashMap<>();
        map.put("stu_id", String.valueOf(user.getId()));
        map.put("expert_id", expert_id);
        // Sends the student id and expert id. A network failure does nothing, so the screen keeps
        // whatever it showed before and no message appears.
        HttpClient.post(ApiUrls.EXPERT_SUMMARY, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // The model must be set before showView, which reads every header value from
                    // it.
                    model = JsonUtils.fromJson(apiModel.getData().toString(), SpecialistSummaryModel.class);
                    showView();
                    // Exactly two hot answers shows the "more" link and both rows; exactly one
                    // hides the link and shows that row. Any other count hides the whole section
                    // and adds no rows, so a list of three is hidden just like an empty one.
                    if (model.getHotAnswerList().size() == 2 && model.getHotAnswerList().size() != 0) {
                        tv_more.setVisibility(View.VISIBLE);
                        mAdapter.addAll(model.getHotAnswerList());
                    } else if (model.getHotAnswerList().size() == 1 && model.getHotAnswerList().size() != 0) {
                        tv_more.setVisibility(View.GONE);
                        mAdapter.addAll(model.getHotAnswerList());
                    } else {
                        hot_wenti_view.setVisibility(View.GONE);
                    }
                    //说明没有线上服务
                    if (model.getOnLineServiceList().size() == 0) {
                        xianshang_serve.setVisibility(View.GONE);
                    } else {
                        xianshang_serve.setVisibility(View.VISIBLE);
                        mAdapter1.addAll(model.getOnLineServiceList());
                    }
                    //说明没有线下服务
                    if (model.getServiceList().size() == 0) {
                        xianxai_server.setVisibility(View.GONE);
                    } else {
                        xianxai_server.setVisibility(View.VISIBLE);
                    }
                } else {
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        });
    }

    /**
     * Writes the model's name, photo, intro, service area, specialty and answer price into the
     * header views; it must run after model is set.
     */
    final void showView() {
        teacher_name.setText(model.getName());
        ImageLoader.display(model.getPhoto(), teacher_img);
        tv_summary.setText(model.getIntro());
        // A province equal to this literal code shows a fixed label. Otherwise the comma-separated
        // codes and the serve_city view are passed to AreaTextFormatter, and this method sets no
        // text on serve_city itself.
        if("000000".equals(model.getProvince())){
            serve_city.setText("全国");
        }else{
            AreaTextFormatter textFormatter = new AreaTextFormatter(model.getProvince().split(","),serve_city);
        }
        tv_domain.setText(model.getGood_service());
        // The price is embedded in a fixed label; onClick forwards the same answer_price value
        // when tv_present is tapped.
        tv_present.setText("支付" + model.getAnswer_price() + "元向Ta提问");

    }

    /**
     * The ids here must match the click bindings in the view binder. tv_present forwards the loaded
     * answer_price as the "buy_num" string, or before the summary has loaded the caller's "buy_num".
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.tv_more, R.id.tv_present, R.id.xianxia_serve})
    public void onClick(View view) {
        // Back finishes the screen, while tv_more and xianxia_serve open the full question list
        // and the offline service screen; every screen opened here gets the same expert_id.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.tv_more: //查看更多问答
                Intent intent1 = new Intent(this, ZhuanjiaDatiActivity.class);
                intent1.putExtra("expert_id", expert_id);
                startActivity(intent1);
                break;
            case R.id.tv_present: //跳转 发布问题界面
                Intent intent2 = new Intent(this, IssueRedactActivity.class);
                intent2.putExtra("expert_id", expert_id);
                intent2.putExtra("buy_num", model != null ? String.valueOf(model.getAnswer_price()) : buy_num);
                startActivity(intent2);
                break;
            case R.id.xianxia_serve:
                Intent intent3 = new Intent(this, XianxiaServeActivity.class);
                intent3.putExtra("expert_id", expert_id);
                startActivity(intent3);
                break;
        }
    }
}
