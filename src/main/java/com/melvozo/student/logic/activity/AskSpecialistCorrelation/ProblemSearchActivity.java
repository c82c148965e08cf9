/*
 * Searches questions by keyword and lists the matches in a paged, pull-to-refresh list. The header
 * right button and the swipe gesture call search with refresh true, and the adapter's load-more
 * callback calls it with false. search keeps the shared pageIndex in step with the adapter's
 * contents. Each row highlights the current search-box text and, when tapped, opens one of three
 * detail screens chosen from ownership, unlock state and price. initData must run first, since it
 * creates the keyboard service, user, adapter and listeners that the other methods use.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.tools.util.http.HttpCall;
import com.umeng.analytics.MobclickAgent;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.SpanHelper;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.XAskSpecialist.QuestionAnswerDetailActivity;
import com.melvozo.student.logic.activity.XAskSpecialist.QuestionDetailActivity;
import com.melvozo.student.logic.activity.XAskSpecialist.WeiguanActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.ProblemModel;
import com.melvozo.student.logic.model.RecommendProblem;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题查询--搜索功能
 */

public class ProblemSearchActivity extends BaseActivity {

    @Bind(R.id.et_search)
    ClearEditText etSearch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_search;
    }

    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
        SwipeRefreshLayout refreshLayout;

    /**
     * Request code passed to startActivityForResult when createOrder opens the payment screen.
     */
    private static final int REQUEST_CODE_PAY = 1001;

    private int problem_position;
    /**
     * One-based page of results last requested; search resets it to 1 on refresh and steps it
     * forward for load-more.
     */
    private int pageIndex = 1;
    User user = null;
    BaseQuickAdapter<ProblemModel, BaseViewHolder> adapter = null;
    InputMethodManager imm = null;

    @Override
    public void initData() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Read once here, and the row visibility, tap routing and request parameters all use this
        // snapshot; convert, the tap handler and search treat null as no user.
        user = UserManager.getUser();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<ProblemModel, BaseViewHolder>(R.layout.itemview_lookwenti_view) {
            @Override
            protected void convert(BaseViewHolder helper, final ProblemModel item, int index) {
                // Each of the three text fields is highlighted against the search box's text at
                // bind time, so rows rebound after the box is edited highlight the new text, not
                // the query that fetched them.
                ImageLoader.loadImage(item.getPhoto(), (RoundedImageView) helper.getView(R.id.image1));
                ((TextView) helper.getView(R.id.name)).setText(
                        SpanHelper.highlightKeyword(context, item.getName(), etSearch.getText().toString().trim()));
                ((TextView) helper.getView(R.id.presentation)).setText(
                        SpanHelper.highlightKeyword(context, item.getA_word_intro(), etSearch.getText().toString().trim()));
                ((TextView) helper.getView(R.id.summary)).setText(
                        SpanHelper.highlightKeyword(context, item.getContent(), etSearch.getText().toString().trim()));
                // A look price of 5 shows "¥5"; zero or less shows the free label.
                helper.setText(R.id.price, item.getLook_price() > 0 ? "¥" + String.valueOf(item.getLook_price()) : "免费");
                ((TextView) helper.getView(R.id.isAanswer)).setVisibility(item.getAnswer_id() > 0 ? View.VISIBLE : View.INVISIBLE);
                helper.setText(R.id.hot_num, String.valueOf(item.getHeat_count()));
                // is_praise equal to 1 picks the first icon, any other value the second.
                Drawable drawable = getResources().getDrawable(item.getIs_praise() == 1 ? R.mipmap.sxz2x : R.mipmap.fsxza2x);
                // setCompoundDrawables draws with the drawable's own bounds, so without this the
                // icon would have empty bounds and not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) helper.getView(R.id.like_num)).setCompoundDrawables(drawable, null, null, null);
                helper.setText(R.id.like_num, String.valueOf(item.getPraise_count()));
                // Shown for the user's own questions and for questions already unlocked
                ((ImageView) helper.getView(R.id.isbuy)).setVisibility(
                        user != null && user.getId() == item.getStu_id() || item.getIs_look() == 1 ? View.VISIBLE : View.GONE);
                helper.getConvertView().setOnClickListener(new ItemClickListener<ProblemModel>(item) {
                    @Override
                    public void onClick(View view, ProblemModel data) {
                        // && binds tighter than ||, so this reads as own question, or is_look
                        // equal to 1, matching the visibility rule for the isbuy icon above.
                        if (user != null && user.getId() == data.getStu_id() || data.getIs_look() == 1) {
                            Intent intent = new Intent(context, QuestionDetailActivity.class);
                            intent.putExtra("question_id", String.valueOf(data.getId()));
                            startActivity(intent);
                        } else {
                            // Locked questions go to WeiguanActivity when they cost something and
                            // straight to QuestionAnswerDetailActivity when free; every branch
                            // passes the id as a string extra named question_id.
                            if (data.getLook_price() > 0) {
                                Intent intent = new Intent(context, WeiguanActivity.class);
                                intent.putExtra("question_id", String.valueOf(data.getId()));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, QuestionAnswerDetailActivity.class);
                                intent.putExtra("question_id", String.valueOf(data.getId()));
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more reread the box, so they use whatever text it holds now,
                // and unlike the header button they send the request even when it is empty.
                search(true, etSearch.getText().toString().trim());
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                search(false, etSearch.getText().toString().trim());
            }
        });

        // Posted to the field's own message queue and delayed 100 ms, so focus and the forced
        // keyboard come after initData returns rather than during setup.
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                imm.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
            }
        }, 100);
    }


    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_btn_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            // The right header button is the search trigger; a blank keyword shows a toast and
            // stops before any request.
            case R.id.headbar_right_btn_container:
                String key = etSearch.getText().toString().trim();

                if (TextUtils.isEmpty(key)) {
                    ToastUtils.show("搜索关键字不能为空");
                    break;
                }

                // Uses the clicked button's window token, which belongs to this activity's window,
                // to close the keyboard.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                search(true, key);

                break;
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
    }

    /**
     * Posts an order request for the given question with the user's account, id and province. On
     * CODE 1 with a data object it opens PaymentActivity carrying the goods code and order id,
     * waiting for REQUEST_CODE_PAY; other codes show the server message.
     */
    private void createOrder(RecommendProblem problem) {
        Map<String, String> params = new HashMap<>();
        params.put("account_id", String.valueOf(user.getAccount_id()));
        params.put("stu_id", String.valueOf(user.getId()));
        params.put("expert_id", String.valueOf(problem.getExpert_id()));
        params.put("stu_province", user.getProvince());
        params.put("question_id", String.valueOf(problem.getQuestion_id()));

        HttpClient.request(ApiUrls.CREATE_QUESTION_ORDER, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {

            }

            @Override
            public void onResponse(String json) {
                ApiModel result = JsonUtils.parseObject(json, ApiModel.class);
                if (result.getCODE() == 1) {
                    JSONObject object = JSON.parseObject(result.getData());
                    if (object != null) {
                        MobclickAgent.onEvent(context, "CreateOrder", "ViewOrder");

                        PayGoods item = new PayGoods();
                        item.setGoodsId(object.getString("goods_code"));// 商品id
                        item.setGoodsName(object.getString("order_id"));// 订单id

                        Intent intent = new Intent(context, PaymentActivity.class);
                        intent.putExtra("PayGoods", item);
                        startActivityForResult(intent, REQUEST_CODE_PAY);
                    }
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }
        });
    }

    /**
     * isRefreshing true restarts at page 1 and replaces the list; false fetches the next page of
     * 10 and appends. pageIndex changes before the request is sent, so a failed load-more must
     * undo it: page 3 moves to 4, fails, returns to 3, and the next attempt asks for 4 again.
     */
    final void search(final boolean isRefreshing, String text) {

        if (isRefreshing) {
            pageIndex = 1;
        } else {
            ++pageIndex;
        }

        Map<String, String> params = new HashMap<>();
        params.put("keyword", text);
        params.put("page", String.valueOf(pageIndex));
        // With no user, stu_id and province are sent as empty strings rather than left out.
        params.put("stu_id", user == null ? "" : String.valueOf(user.getId()));
        params.put("province", user == null ? "" : user.getProvince());
        params.put("rows", "10");

        HttpClient.request(ApiUrls.SEARCH_QUESTION, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                // The null checks cover responses that arrive after unbind has cleared the view
                // fields.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                // A failed refresh keeps pageIndex at 1 and leaves the previous rows on screen,
                // since only a successful reply clears the adapter.
                if (!isRefreshing) {
                    --pageIndex;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String json) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                ApiModel result = JsonUtils.parseObject(json, ApiModel.class);
                if (result.getCODE() == 1) {
                    if (isRefreshing) {
                        // Clears before adding, so a refresh that returns no rows leaves an empty
                        // list.
                        adapter.clear();
                    }
                    List<ProblemModel> data = JsonUtils.parseArray(result.getData(), ProblemModel.class);
                    if (data != null && data.size() > 0) {
                        adapter.addData(data);
                    }
                    // Compares rows held, not the page number, with the server's total. With a
                    // total of 23, pages 1 and 2 hold 20 and allow more, and page 3 brings 23 and
                    // ends loading; a total of 0 ends at once.
                    if (adapter.getData().size() >= result.getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // Rolls back the page step exactly as onFailure does, then shows the server's
                    // message for both refresh and load-more.
                    if (!isRefreshing) {
                        --pageIndex;
                        adapter.loadMoreFail();
                    }
                    QToast.toast(context, result.getMsg());
                }
            }
        });
    }

}
