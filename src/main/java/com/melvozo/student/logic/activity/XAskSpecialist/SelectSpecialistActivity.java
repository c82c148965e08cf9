/*
 * Shows a paged, pull-to-refresh list of experts for one question category. From there the student
 * either opens a quiz screen or directly creates a question from text that was already written.
 * initData reads the category code "name" and the optional "matter" text, sets the header, builds
 * the row adapter and loads page 1. requestData fills the adapter page by page, and EstablishWenTi
 * posts the question. The create response stores question_id and order_id; a paid question goes
 * through PaymentActivity and onActivityResult, while a free one opens the question detail at
 * once.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.tools.util.http.HttpCall;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.adapter.ZjModel;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择专家界面
 */
public class SelectSpecialistActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title; //标题
    @Bind(R.id.listView)
    AutoLoadListView listView;//分页组件
    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout refresh;//下拉刷新
    @Bind(R.id.tv)
    TextView tv;//提问提示

    /**
     * Created in initData, and requestData's callbacks call it, so no request may run before
     * initData.
     */
    QuickAdapter<ZjModel> mAdapter = null;
    /**
     * Both request methods read the student's province from this, so it must be loaded first in
     * initData.
     */
    private User user;
    /**
     * Page numbers start at 1; the number is advanced before a load-more request and rolled back
     * when that request fails.
     */
    private int pageIndex = 1;
    /**
     * Only className starts as "". question_id and order_id are filled by the create response and
     * read again in onActivityResult after payment.
     */
    String matter, name, question_id, order_id, className = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_specialist;
    }

    @Override
    public void initData() {
        user = UserManager.getUser();
        matter = getIntent().getStringExtra("matter");
        name = getIntent().getStringExtra("name");
        // Switching on a String throws NullPointerException when the "name" extra is missing.
        // Codes outside 1 to 5 leave className empty, so the browse title is just 专家.
        switch (name) {
            case "1":
                className = "志愿填报";
                break;
            case "2":
                className = "自主招生";
                break;
            case "3":
                className = "艺考招生";
                break;
            case "4":
                className = "学习指导";
                break;
            case "5":
                className = "学科专业";
                break;
            default:
                className = "";
                break;
        }
        // Without matter the screen is for browsing experts. With matter the question text already
        // exists, so the tip is shown and tapping an expert sends the question directly.
        if (TextUtils.isEmpty(matter)) {
            headbar_title.setText(className + "专家");
            tv.setVisibility(View.GONE);
        } else {
            headbar_title.setText("选择专家");
            tv.setVisibility(View.VISIBLE);
            // Html.fromHtml lets markup inside the formatted resource render, with className
            // filling its argument.
            tv.setText(Html.fromHtml(getResources().getString(R.string.tiwen_text, className)));
        }
        mAdapter = new QuickAdapter<ZjModel>(context, R.layout.look_specialist_itemview3) {
            @Override
            protected void convert(QuickViewHolder holder, final ZjModel item, int position) {
                ImageLoader.displayImage(item.getPhoto(), (RoundedImageView) holder.getView(R.id.image2));//设置头像
                //名称
                holder.setText(R.id.name, item.getName());
                //简介
                holder.setText(R.id.summary, item.getA_word_intro());
                //提问框
                holder.setText(R.id.tv_quiz, item.getAnswer_price() > 0 ? getResources().getString(R.string.tiwen_text2, String.valueOf(item.getAnswer_price())) : "免费提问");
                //回答问题数量
                ((TextView) holder.getView(R.id.tv3)).setText(Html.fromHtml(getResources().getString(R.string.tiwen_text5, className, String.valueOf(item.getAnswer_count()))));
                //提问按钮
                holder.getView(R.id.tv_quiz).setOnClickListener(new ItemClickListener<ZjModel>(item) {
                    @Override
                    public void onClick(View v, ZjModel item) {
                        // The same matter check as in initData. In browse mode it opens
                        // QuizActivity with the expert id, question types, category code and price
                        // as text; in ask mode it creates the question right away.
                        if (TextUtils.isEmpty(matter)) {
                            Intent intent = new Intent(context, QuizActivity.class);
                            intent.putExtra("expert_id", String.valueOf(item.getId()));
                            intent.putIntegerArrayListExtra("list", item.getQuestionTypeList());
                            intent.putExtra("name", name);
                            intent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", String.valueOf(item.getAnswer_price()));
                            startActivity(intent);
                        } else {
                            // The category code name doubles as question_type, the same value used
                            // to filter the list.
                            EstablishWenTi(item.getId(), name, item.getAnswer_price());
                        }
                    }
                });
                // Tapping the rest of the row opens that expert's home page by id.
                holder.getView(R.id.re).setOnClickListener(new ItemClickListener<ZjModel>(item) {
                    @Override
                    public void onClick(View v, ZjModel item) {
                        Intent intent = new Intent(context, SpeciaHomeActivity.class);
                        intent.putExtra("expert_id", String.valueOf(item.getId()));
                        startActivity(intent);
                    }
                });
            }
        };
        listView.setAdapter(mAdapter);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh restarts at page 1, and the response clears the old rows.
                requestData(true, name);
            }
        });
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Called when the list reaches its footer; this asks for the page after pageIndex.
                requestData(false, name);
            }

            @Override
            public void onFooterClick() {
            }
        });
        // The first load runs as a refresh, so it asks for page 1.
        requestData(true, name);
    }

    /**
     * 建立问题
     *
     * @param id
     */
    final void EstablishWenTi(int id, String type, final double price) {
        // The request pairs the written matter with the student's id, account id and province and
        // the chosen expert. The ids become text through string concatenation.
        Map<String, String> param = new HashMap<String, String>();
        param.put("question_type", type);
        param.put("content", matter);
        param.put("stu_id", user.getId() + "");
        param.put("account_id", user.getAccount_id() + "");
        param.put("stu_province", user.getProvince());
        param.put("expert_id", String.valueOf(id));
        HttpClient.request(ApiUrls.CREATE_QUESTION, param,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException exception) {
                        // A network failure only shows a toast and changes no state, so the
                        // student can tap again.
                        QToast.toast(context, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String content) {
                        ApiModel apiModel = JsonUtils.parseObject(content.toString(), ApiModel.class);
                        // CODE 1 means success; any other code shows the server's message instead.
                        if (apiModel.getCODE() == 1) {
                            JSONObject object = JSONObject.parseObject(apiModel.getData().toString());
                            question_id = object.getString("question_id");
                            order_id = object.getString("order_id");
                            // The price taken from the tapped row picks the path. At 0 the
                            // question detail opens at once; a positive price sends goods_code,
                            // with order_id as the goods name, to PaymentActivity first.
                            if (price > 0) {
                                PayGoods payGoods = new PayGoods();
                                payGoods.setGoodsId(object.getString("goods_code"));
                                payGoods.setGoodsName(order_id);
                                Intent intent = new Intent(SelectSpecialistActivity.this, PaymentActivity.class);
                                intent.putExtra("PayGoods", payGoods);
                                // The payment result comes back through onActivityResult, which
                                // reuses the question_id and order_id stored above.
                                startActivityForResult(intent, REQUEST_CODE_PAY);
                            } else {
                                Intent intent = new Intent(SelectSpecialistActivity.this, QuestionDetailActivity.class);
                                intent.putExtra("order_id", order_id);
                                intent.putExtra("question_id", question_id);
                                intent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", "2");
                                startActivity(intent);
                                // The free path ends with the same finishActivities call as the
                                // paid path in onActivityResult, so both leave the same screens
                                // open.
                                App.getInstance().finishActivities(Arrays.asList(new Class[]{QuizActivity.class, SelectSpecialistActivity.class}));
                            }
                        } else {
                            QToast.toast(context, apiModel.getMsg());
                        }
                    }
                });
    }

    /**
     * 请求数据
     *
     * @param isUp isUp 是否刷新 true为刷新
     */
    final void requestData(final boolean isUp, String type) {
        // For example, once pages 1 and 2 are shown, a load-more asks for page 3, while a refresh
        // asks for page 1 again.
        if (isUp) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }
        Map<String, String> param = new HashMap<String, String>();
        param.put("type", type);
        param.put("page", String.valueOf(pageIndex));
        // Ten rows per page. The end check below compares the loaded count with the server total,
        // not with this number.
        param.put("rows", "10");
        param.put("province", user.getProvince());
        HttpClient.request(ApiUrls.EXPERT_LIST, param,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException exception) {
                        // The spinner stops on every outcome. A failed load-more rolls pageIndex
                        // back so a retry asks for the same page: a failed page 3 leaves pageIndex
                        // at 2. A failed refresh keeps the old rows.
                        refresh.setRefreshing(false);
                        if (!isUp) {
                            pageIndex -= 1;
                            listView.notifyLoadFail();
                        }
                    }

                    @Override
                    public void onResponse(String content) {
                        refresh.setRefreshing(false);
                        ApiModel model = JsonUtils.parseObject(content.toString(), ApiModel.class);
                        if (isUp) {
                            // Clearing happens before the CODE check, so a refresh answered with a
                            // non-1 code leaves the list empty.
                            mAdapter.clear();
                        }
                        if (model.getCODE() == 1) {
                            List<ZjModel> models = JsonUtils.parseArray(model.getData().toString(), ZjModel.class);
                            mAdapter.addAll(models);
                            // For example, with a total of 23, after pages 1 and 2 the count is
                            // 20, so the footer stays Idle. Page 3 adds 3, reaching 23 ≥ 23, so it
                            // turns to TheEnd. An empty page also ends the list.
                            if (models.size() == 0 || mAdapter.getData().size() >= model.getTotal()) {
                                listView.setState(LoadingFooter.State.TheEnd);
                            } else {
                                listView.setState(LoadingFooter.State.Idle);
                            }
                        } else if (!isUp) {
                            // An error code on load-more is rolled back the same way as a network
                            // failure.
                            pageIndex -= 1;
                            listView.notifyLoadFail();
                        }
                    }
                });
    }

    /**
     * Marks the payment request started in EstablishWenTi.
     */
    private static final int REQUEST_CODE_PAY = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked. PaymentActivity, started with REQUEST_CODE_PAY, is the only
        // activity this class starts for a result.
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent(this, QuestionDetailActivity.class);
            intent.putExtra("order_id", order_id);
            intent.putExtra("question_id", question_id);
            intent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", "2");
            startActivity(intent);
            App.getInstance().finishActivities(Arrays.asList(new Class[]{QuizActivity.class, SelectSpecialistActivity.class}));
        }
    }

    @OnClick(R.id.headbar_left_btn_container)
    public void OnClick(View view){
        // This is reached through the ViewBinder's listener on the header's left container, so
        // tapping back closes the screen.
        switch (view.getId()){
            case R.id.headbar_left_btn_container:
                this.finish();
                break;
            default:
                break;
        }
    }
}
