/*
 * Shows one study-abroad service and lets the user consult its adviser or order it. initData reads
 * the intent extras and requests LX_SERVE_SUMMARY with the goods code; a successful response fills
 * model, the evaluation list and, through showView, the header, prices and web description. The
 * model field is shared state: the list rows, the all-reviews button, chat and ordering all read
 * it, so they need the summary response first. Ordering posts LX_CREATE_ORDER, keeps the returned
 * order id, opens PaymentActivity for a result, and on RESULT_OK opens the order detail for that
 * id.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.umeng.analytics.MobclickAgent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.LoadingHelper;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.ui.button.MultiClickUtil;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ConversationArtActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.DateUtlis;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.activity.user.MyOrderDetailActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.LxServeSummary;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务明细
 */
public class LxSeveSummaryActivity extends BaseActivity{

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.img)
    RoundedImageView img;
    @Bind(R.id.isApprove)
    TextView isApprove;
    @Bind(R.id.order_name)
    TextView order_name;
    @Bind(R.id.order_type)
    TextView order_type;
    @Bind(R.id.order_num)
    TextView order_num;
    @Bind(R.id.score)
    TextView score;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.price2)
    TextView price2;
    @Bind(R.id.fr_price2)
    FrameLayout fr_price2;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.listView)
    NoScrollListview listView;
    @Bind(R.id.look_all)
    TextView look_all;
    @Bind(R.id.Orders_confirm)
    CheckedTextView Orders_confirm;
    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    @Bind(R.id.price_describe)
    TextView price_describe;
    @Bind(R.id.name)
    TextView name;

    /**
     * Cached logged-in user; it may be null, so RequestOrder and toRongIMChat read UserManager
     * again before giving up.
     */
    private User user;
    /**
     * code is sent as goods_code in both requests, id is sent as adviser_id and type as type when
     * an order is created; a missing extra leaves the value null.
     */
    private String code,id,type;//code --> goods_code
    /**
     * Filled with the evaluation rows of the summary response; its convert also reads model, so
     * rows are added only after model is set.
     */
    QuickAdapter<LxServeSummary.EvaluateListBean> mAdapter = null;
    /**
     * Null until a summary response with CODE 1 parses; onClick, RequestOrder and the adapter
     * dereference it without a check.
     */
    LxServeSummary model = null;
    /**
     * Passed to startActivityForResult for payment; onActivityResult checks only the result code.
     */
    private static final int REQUEST_CODE_PAY = 1001;
    /**
     * Order id returned by LX_CREATE_ORDER; onActivityResult passes it to MyOrderDetailActivity.
     */
    String order_id ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lx_seve_summary;
    }

    @Override
    public void initData() {
        user= UserManager.getUser();
        // Starting login does not stop this method; the screen still loads and the summary is
        // still requested.
        if(user==null) LoginActivity.start(context,null);

        headbar_title.setText(getResources().getString(R.string.abroad_school_expenses13));
        // The loading state stays up until the description page finishes loading in showView, or
        // until a network failure switches it to the no-network state.
        msv.showLoading(true);
        msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        code = getIntent().getStringExtra("goods_code");
        id = getIntent().getStringExtra("abroad_id");
        type = getIntent().getStringExtra("abroad_type");
        listView.setFocusable(false);
        // Each row shows one evaluation; the service-type label is the same product name from
        // model for every row.
        mAdapter = new QuickAdapter<LxServeSummary.EvaluateListBean>(context, R.layout.layout_lx_server_summary_itemview) {
            @Override
            protected void convert(QuickViewHolder helper, final LxServeSummary.EvaluateListBean item, int position) {
                ImageLoader.load(item.getPic(), (RoundedImageView) helper.getView(R.id.img));
                ((TextView)helper.getView(R.id.name)).setText(item.getNick_name());

                ((TextView)helper.getView(R.id.sever_type)).setText(model.getProduct_name());
                ((TextView)helper.getView(R.id.grade)).setText(getResources().getString(R.string.abroad_school_expenses14,String.valueOf(item.getGrade())));
                // A grade of 0 or below hides the grade label entirely.
                if (item.getGrade()>0){
                    helper.getView(R.id.grade).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.grade).setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(model.getProduct_name())){
                    helper.getView(R.id.sever_type).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.sever_type).setVisibility(View.GONE);
                }
                // With empty content, a grade of 4.0 or more shows the default-praise message and
                // anything lower shows the no-content message; for example, grade 4.5 gives praise
                // and grade 3 gives no-content.
                if (TextUtils.isEmpty(item.getGrade_content())){
                    if (item.getGrade()>=4.0){
                        ((TextView)helper.getView(R.id.summary)).setText("该用户默认给出了好评！");
                    }else {
                        ((TextView)helper.getView(R.id.summary)).setText("暂无评价内容！");
                    }
                }else {
                    ((TextView)helper.getView(R.id.summary)).setText(item.getGrade_content());
                }
                ((TextView)helper.getView(R.id.time)).setText(DateUtlis.times4(String.valueOf(item.getCreate_time())));
            }
        };
        listView.setAdapter(mAdapter);
        Map<String, String> params = new HashMap<String, String>();
        params.put("goods_code",code);
        // Cancels any loading still tracked for this URL before the new request starts.
        LoadingHelper.getInstance().cancel(ApiUrls.LX_SERVE_SUMMARY);
        HttpClient.request(ApiUrls.LX_SERVE_SUMMARY, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException exp) {
                msv.showNoNetwork(true);
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // Only CODE 1 is handled; any other code leaves the screen in its loading state.
                if (apiModel.getCODE() == 1) {
                    // Clears old rows before adding, so the list holds only this response's
                    // evaluations.
                    mAdapter.clear();
                    model = JsonUtils.fromJson(apiModel.getData().toString(), LxServeSummary.class);
                    if(model != null) {
                        mAdapter.addAll(model.getEvaluateList());
                        // With no evaluations, the all-reviews button is hidden and the
                        // empty-state text is shown instead.
                        if (mAdapter.getData().size()==0){//无评论
                            look_all.setVisibility(View.GONE);
                            tv_empty.setVisibility(View.VISIBLE);
                        }else {
                            look_all.setVisibility(View.VISIBLE);
                            tv_empty.setVisibility(View.GONE);
                        }

                        // showView runs only for a parsed, non-null model.
                        showView(model);
                    }
                }
            }
        });
    }

    /**
     * 显示界面
     * @param model
     */
    final void showView(LxServeSummary model){
        // Fills the header and price area from model; the loading state ends only when the
        // description page finishes loading.
        ImageLoader.load(model.getItem_pic(), img);
        order_name.setText(model.getTitle());
        name.setText(model.getAdviser_name());
        order_type.setText(model.getProduct_name());
        // The completed-order count appears only when it is above 0.
        if (model.getComplete_order_num()>0){
            order_num.setVisibility(View.VISIBLE);
            order_num.setText(getResources().getString(R.string.abroad_school_expenses10,String.valueOf(model.getComplete_order_num())));
        }else {
            order_num.setVisibility(View.GONE);
        }
        webView.loadUrl(model.getDescribe_url());
        // onPageFinished is the only place here that calls showContent, so content appears only
        // after the description URL loads.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                msv.showContent();
            }
        });
        // Without an activity (0), one price shows the sell price in black. Otherwise price shows
        // the promotion price in tv_color3, and price2, inside fr_price2, shows the sell price
        // beside the price description; for example, promote 800 and sell 1000 show 800 as the
        // main price and 1000 as the second.
        if (model.getPart_activity()==0){
            fr_price2.setVisibility(View.GONE);
            price_describe.setVisibility(View.GONE);
            price.setText(getResources().getString(R.string.abroad_school_expenses12,String.valueOf(model.getPrice_sell())));
            price.setTextColor(ContextCompat.getColor(context,R.color.black));
        }else {
            fr_price2.setVisibility(View.VISIBLE);
            price_describe.setVisibility(View.VISIBLE);
            price_describe.setText(model.getPrice_describe());
            price.setText(getResources().getString(R.string.abroad_school_expenses12,String.valueOf(model.getPromote_price())));
            price.setTextColor(ContextCompat.getColor(context,R.color.tv_color3));
            price2.setText(getResources().getString(R.string.abroad_school_expenses12,String.valueOf(model.getPrice_sell())));
        }
        // The average score appears only when it is above 0.
        if (model.getAverage_evaluate_score()>0){
            score.setVisibility(View.VISIBLE);
            score.setText(getResources().getString(R.string.abroad_school_expenses11,String.valueOf(model.getAverage_evaluate_score())));
        }else {
            score.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.headbar_left_btn_container,R.id.tv_chat,R.id.look_all,R.id.Orders_confirm})
    public void onClick(View view) {
        // Every click bound in the view binder comes here and is told apart by view id.
        switch (view.getId()){
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.tv_chat:
                toRongIMChat();
                break;
            case R.id.look_all:
                Intent intent = new Intent(LxSeveSummaryActivity.this,LxServerAllPLActivity.class);
                // The service's code is passed under the key abroad_id, with its product name as
                // major_type.
                intent.putExtra("abroad_id",model.getCode());
                intent.putExtra("major_type",model.getProduct_name());
                startActivity(intent);
                break;
            case R.id.Orders_confirm:
                // RequestOrder runs only when MultiClickUtil.isFastClick() returns true.
                if(MultiClickUtil.isFastClick()){
                    RequestOrder();
                }
                break;
        }
    }


    /**
     * 下单
     */
    private void RequestOrder(){
        // Reads UserManager again in case the user logged in after this screen opened.
        if(user==null)  user= UserManager.getUser();
        // an order needs a logged-in user
        if(user==null) {
            LoginActivity.start(context,null);
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("account_id",String.valueOf(user.getAccount_id()));
        params.put("goods_code",code);
        params.put("type",type);
        params.put("adviser_id",id);
        // product_code comes from the loaded summary, so ordering before it arrives dereferences a
        // null model.
        params.put("product_code",model.getProduct_code());
        HttpClient.request(ApiUrls.LX_CREATE_ORDER, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException exp) {
                QToast.toast(context, "网络连接失败，请稍后重试");
            }
            @Override
            public void onResponse(String json) {
                ApiModel apiModel = JsonUtils.fromJson(json.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // The response data is taken as the new order's id and kept for
                    // onActivityResult.
                    order_id = apiModel.getData();
                    if (!TextUtils.isEmpty(order_id)) {
                        // The analytics event and the payment screen follow only when a non-empty
                        // order id came back.
                        MobclickAgent.onEvent(context,"CreateOrder","AbroadService");
                        //调起支付
                        PayGoods goods = new PayGoods();
                        // The goods id is the service's code and the goods name is set to the
                        // returned order id.
                        goods.setGoodsId(model.getCode());
                        goods.setGoodsName(apiModel.getData());
                        Intent intent = new Intent(LxSeveSummaryActivity.this,PaymentActivity.class);
                        intent.putExtra("PayGoods",goods);
                        // The payment result arrives in onActivityResult under REQUEST_CODE_PAY.
                        startActivityForResult(intent, REQUEST_CODE_PAY);
                    }
                }
            }
        });
    }

    private void toRongIMChat() {
        if(user==null)  user= UserManager.getUser();
        // When still logged out, login is started and the else branch below also shows the
        // consult-needs-login toast.
        if(user==null) LoginActivity.start(context,null);
        if(user != null) {
            // Any exception raised here, such as from model not being loaded yet, ends in the
            // failed-to-init-chat toast instead of a crash.
            try {
                if (TextUtils.isEmpty(model.getAccount_id() + "")) {
                    QToast.toast(context, R.string.failed_to_init_chat);
                }else {
                    // The chat screen is opened with the adviser's name and account id taken from
                    // model.
                    Intent intent = new Intent(context, ConversationArtActivity.class);
                    intent.putExtra("name",model.getAdviser_name());
                    intent.putExtra("account_id", String.valueOf(model.getAccount_id()));
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                QToast.toast(context, R.string.failed_to_init_chat);
            }
        }else {
            QToast.toast(context, "登录后才能在线咨询哦");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK opens the order detail for the last order_id, whatever the request code.
        if(resultCode == RESULT_OK) {
            Intent intent = new Intent(this,MyOrderDetailActivity.class);
            intent.putExtra("order_id",order_id);
            startActivity(intent);
        }
    }

}
