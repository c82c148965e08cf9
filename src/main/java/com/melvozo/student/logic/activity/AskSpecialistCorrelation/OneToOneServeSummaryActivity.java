/*
 * Shows one one-to-one service from an expert and lets the student buy it. initData reads the
 * expert id, the service type and an optional goods code and order id from the intent, sets the
 * title and banner by type, then loads the summary; onResume reloads it.
 * OneToOneServeSummaryCallback stores the result in model. A buy tap with is_buy 0 creates an
 * order through OneToOneBuyCallback, which opens payment. A successful payment result then routes
 * to a follow-up page chosen by type.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpClient;
import com.umeng.analytics.MobclickAgent;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.LoadingHelper;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ServeSummaryModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 1对1服务详情
 */

public class OneToOneServeSummaryActivity extends BaseActivity {

    @Bind(R.id.server_bg)
    ImageView server_bg;
    @Bind(R.id.server_bg1)
    ImageView server_bg1;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.serve_name)
    TextView serve_name;
    @Bind(R.id.unit_price)
    TextView unit_price;
    @Bind(R.id.buy_count)
    TextView buy_count;
    @Bind(R.id.btn_buy)
    TextView btn_buy;

    /**
     * Must equal the 1001 literal passed by OneToOneBuyCallback, or payment results are not
     * recognised.
     */
    private static final int REQUEST_CODE_PAY = 1001;//支付请求码
    /**
     * Set by OneToOneBuyCallback before payment; its goods name holds the order id that
     * onActivityResult reads.
     */
    PayGoods payGoods;
    private User user;
    /**
     * Both come from the intent and may be null. When both are non-empty, the buy callback pays
     * for them instead of the newly created order.
     */
    String goods_code,order_id;
    private String types,expert_id;
    /**
     * Stays null until a summary reply with code 1 arrives, and the buy tap does nothing while it
     * is null.
     */
    ServeSummaryModel model = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_to_one_serve_summary;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, for example after payment, so the button shows
        // the current bought state.
        getServeSummary();
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.btn_buy})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.btn_buy:
                if(model == null) {
                    break;
                }
                // is_buy 0 matches the buy label set by the summary callback; any other value
                // opens the order list instead.
                if(model.getIs_buy()==0) {
                    getXianshangIndent();
                } else {
                    startActivity(new Intent(context,MyIndentActivity.class));
                }
                break;
        }
    }

    @Override
    public void initData() {
        user = UserManager.getUser();
        // The login screen is started, but this method carries on; getServeSummary then returns
        // early while there is no user.
        if(user == null){
            LoginActivity.start(context,null);
        }
        expert_id = getIntent().getStringExtra("expert_id");
        types = getIntent().getStringExtra("type");
        goods_code = getIntent().getStringExtra("goods_code");
        order_id = getIntent().getStringExtra("order_id");
        // The four type checks are independent ifs on exact strings, so an unknown or null type
        // leaves the layout's default title and images.
        if("EXPERT_FILL_WISH_O".equals(types)){
            headbar_title.setText("1对1线上服务");
            server_bg.setImageResource(R.mipmap.zytb2);
            server_bg1.setVisibility(View.VISIBLE);
            server_bg1.setImageResource(R.mipmap.zytb1);
        }
        if("EXPERT_FILL_WISH".equals(types)){
            headbar_title.setText("1对1线下服务");
            server_bg.setImageResource(R.mipmap.zzzs_xianxia_xianshang);
            server_bg1.setVisibility(View.GONE);
        }
        if("AUTONOMOUS_STUDENT_O".equals(types)){
            headbar_title.setText("1对1线上服务");
            server_bg.setImageResource(R.mipmap.zzzs_xianshang);
            server_bg1.setVisibility(View.GONE);
        }
        if("AUTONOMOUS_STUDENT".equals(types)){
            headbar_title.setText("1对1线下服务");
            server_bg.setImageResource(R.mipmap.zzzs_xianxia_xianshang);
            server_bg1.setVisibility(View.GONE);
        }
        getServeSummary();
    }

    /**
     * 获取1对1服务概要
     */
    private void getServeSummary() {
        // The user is read again here so that a login completed after initData is picked up on
        // resume.
        if(user == null) {
            user = UserManager.getUser();
        }
        if(user == null) {
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("stu_id",String.valueOf(user.getId()));
        params.put("expert_id", expert_id);
        params.put("type", types); //服务订单类型
        LoadingHelper.getInstance().reset(ApiUrls.SERVE_SUMMARY);
        HttpClient.request(ApiUrls.SERVE_SUMMARY,params,new OneToOneServeSummaryCallback(this));
    }

    /**
     * 创建1对1服务订单
     */
    private void getXianshangIndent() {
        // Reached only from the buy tap after model is set. The type sent is the product code from
        // the summary, not the type extra from the intent.
        Map<String,String> params = new HashMap<>();
        params.put("account_id", String.valueOf(user.getAccount_id()));
        params.put("expert_id",expert_id);
        params.put("type", model.getService().getProduct_code());
        HttpClient.request(ApiUrls.CREATE_SERVE_ORDER,params,new OneToOneBuyCallback(this));
    }

    //友盟统计
    final void umengCount() {
        // Called by OneToOneBuyCallback only when a new order is created. Each known type logs its
        // own label under the CreateOrder event, and other types log nothing.
        if("EXPERT_FILL_WISH_O".equals(types)){
            MobclickAgent.onEvent(context, "CreateOrder", "LineFillOrder");//创建订单统计
        }
        if("EXPERT_FILL_WISH".equals(types)){
            MobclickAgent.onEvent(context, "CreateOrder", "UnlineFillOrder");//创建订单统计
        }
        if("AUTONOMOUS_STUDENT_O".equals(types)){
            MobclickAgent.onEvent(context, "CreateOrder", "LineIndependentEnrolment");//创建订单统计
        }
        if("AUTONOMOUS_STUDENT".equals(types)){
            MobclickAgent.onEvent(context, "CreateOrder", "UnlineLineIndependentEnrolment");//创建订单统计
        }
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){

        // The payGoods check skips routing when this instance did not prepare an order.
        if(requestCode == REQUEST_CODE_PAY && resultCode == RESULT_OK && payGoods != null){
            //缴费成功，跳转到订单相关页面
            if("EXPERT_FILL_WISH_O".equals(types) || "AUTONOMOUS_STUDENT_O".equals(types)){
                Intent intent=new Intent(context,PersonalFilesActivity.class);
                intent.putExtra("order_id",payGoods.getGoodsName());
                startActivity(intent);
            }else if("EXPERT_FILL_WISH".equals(types) || "AUTONOMOUS_STUDENT".equals(types)){
                Intent intent=new Intent(context,IndentSummaryActivity.class);
                intent.putExtra("order_id", payGoods.getGoodsName());
                intent.putExtra("expert_id", expert_id);
                startActivity(intent);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    private GoogleApiClient mClient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The client is built once here and connected in onStart, which the lifecycle runs after
        // onCreate.
        mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * App Indexing API
     */
    public Action getIndexApiAction() {
        // A new action object is built on each call, so the start and end calls each build their
        // own.
        Thing object = new Thing.Builder()
                .setName("OneToOneServeSummary Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        mClient.connect();
        AppIndex.AppIndexApi.start(mClient, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        // This mirrors onStart in reverse order: the indexing action is ended first, then the
        // client is disconnected.
        AppIndex.AppIndexApi.end(mClient, getIndexApiAction());
        mClient.disconnect();
    }
}
