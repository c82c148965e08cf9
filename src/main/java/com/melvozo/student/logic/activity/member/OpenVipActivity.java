/*
 * Shows the membership purchase screen. It reads an optional GoodsAttr and a from_where tag from
 * the launching intent and sets up the header. For a logged-in user it then asks the
 * goods-attribute endpoint whether the account already holds a card, and after that loads the
 * goods description and prices. getGoodsAttr leads to showData, which leads to showDesc, and the
 * goodsAttr and goodsDesc fields they fill are what the submit button hands to PayOrderActivity. A
 * receiver registered in initData and removed in onDestroy finishes the screen when the
 * close-card-activation action is broadcast.
 */
package com.melvozo.student.logic.activity.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.GoodsAttr;
import com.melvozo.student.logic.model.GoodsDesc;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class OpenVipActivity extends BaseActivity {

    @Bind(R.id.original_cost)
    TextView original_cost;//原价格
    @Bind(R.id.headbar_title)
    TextView headbar_title;//左上角头部标题
    @Bind(R.id.headbar_right_text)
    TextView headbar_right_text;//右上角头部标题

    @Bind(R.id.tv_good_price)
    TextView tv_good_price;//打折后价格
    @Bind(R.id.image)
    ImageView imageView;//显示图片
    @Bind(R.id.msv)
    MultipleStatusView msv;

    /**
     * Starts as the intent extra. It is replaced by the server's record when the account already
     * has a card. When it is null, showData falls back to a fixed goods code.
     */
    GoodsAttr goodsAttr = null;
    /**
     * Set only by a description reply with CODE 1. Until then the submit button passes a null
     * goods_desc extra.
     */
    GoodsDesc goodsDesc;
    private String from_where;
    private User curUser;
    /**
     * Registered in initData and unregistered in onDestroy, so the two calls must stay paired.
     */
    private CloseReceiver closeReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.act_open_vip_layout;
    }

    @Override
    public void initData() {
        msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The loading state stays until a goods-attribute reply with a nonzero CODE calls
        // showContent. A network failure switches it to the no-network state instead.
        msv.showLoading(true);
        goodsAttr = getIntent().getParcelableExtra(GoodsAttr.TAG);
        from_where = getIntent().getStringExtra("from_where");

        // initView reads from_where, so it must run after the extra is read. The goods-attribute
        // reply for an existing card later overwrites the header it sets.
        initView();
        registCloseReceiver();
        getGoodsAttr();
    }

    /**
     * 获取商品属性
     */
    private void getGoodsAttr() {
        // With no logged-in user the request is skipped and showData is called directly, which
        // then opens the login screen.
        User user = UserManager.getCurrentUser();
        if (user == null) {
            showData();
            return;
        }
        Map<String,String> query = new HashMap<>();
        query.put("account_id",user.getAccount_id()+"");
        HttpClient.request(ApiUrls.GOODS_ATTR_URL, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                msv.showNoNetwork(true);
            }
            @Override
            public void onResponse(String responseInfo) {
                Logger.print(responseInfo.toString());
                ApiModel apimodel = JsonUtils.fromJson(responseInfo.toString(), ApiModel.class);
                // A CODE of 0 only toasts the server message; neither showContent nor showData
                // runs on this path.
                if (apimodel.getCODE()==0){
                    ToastUtils.show(apimodel.getMsg());
                }else {
                    // A positive total means the account already has a card. The returned data
                    // replaces goodsAttr, so showData then asks for that card's goods code, and
                    // the header switches to the activated look.
                    if (apimodel.getTotal() > 0) {
                        goodsAttr = JsonUtils.fromJson(apimodel.getData().toString(), GoodsAttr.class);
                        // 已经开过卡
                        headbar_title.setText("已激活");
                        headbar_right_text.setVisibility(View.VISIBLE);
                        headbar_right_text.setText("换绿卡");
                        imageView.setImageResource(R.mipmap.red_jh);
                        headbar_right_text.setTextColor(getResources().getColor(R.color.standard_text_color));
                        headbar_right_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.putExtra("from_where", "has_brought_card");
                                CardActivationActivity.start(OpenVipActivity.this, intent);
                            }
                        });
                    }

                    msv.showContent();
                    showData();

                }
            }
        }, query);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent rather than the one that first started
        // the activity.
        setIntent(intent);
        from_where = getIntent().getStringExtra("from_where");
        getGoodsAttr();
    }

    final void showData() {
        // Re-reads the user because getGoodsAttr's no-user branch also lands here. In that case
        // LoginActivity is opened and nothing is requested.
        curUser = UserManager.getCurrentUser();
        if (curUser == null) {
            LoginActivity.start(context,null);
        } else {
            showWaitingDialog();
            Map<String, String> query = new HashMap<>();
            // With no goodsAttr, from neither the extra nor an existing card, the fixed default
            // goods code is requested.
            query.put("goods_code",goodsAttr ==null?"100Z1001":goodsAttr.getGoods_code());
            HttpClient.request(ApiUrls.GOODS_DESC_URL, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall httpCall, IOException e) {
                    // Both callbacks dismiss the waiting dialog first, so it closes whatever the
                    // outcome.
                    dissWaitingDialog();
                    Logger.print(httpCall.toString());
                    QToast.toast(context, R.string.failed_to_loading);
                }

                @Override
                public void onResponse(String responseInfo) {
                    dissWaitingDialog();
                    Logger.print(responseInfo.toString());
                    ApiModel apimodel = JsonUtils.fromJson(responseInfo.toString(), ApiModel.class);
                    // Only CODE 1 updates the prices. CODE 0 and any other code leave the screen
                    // as it was.
                    switch (apimodel.getCODE()) {
                        case 0://失败
                            break;
                        case 1://成功
                            goodsDesc = JsonUtils.fromJson(apimodel.getData().toString(), GoodsDesc.class);
                            showDesc(goodsDesc);
                            break;
                    }
                }

            }, query);
        }
    }

    private void registCloseReceiver() {
        //注册广播接收者
        IntentFilter intentFilter = new IntentFilter();
        // This action string must match what PayOrderResultActivity broadcasts when it is left, so
        // closing that screen also finishes this one.
        intentFilter.addAction("action_close_card_activation_activity");
        closeReceiver = new CloseReceiver();
        this.registerReceiver(closeReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // 注销广播
        this.unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    final void showDesc(GoodsDesc desc) {
        //显示原价
        if (desc.getPrice_origin() >= 1) {
            original_cost.setText("原价:" + (int) desc.getPrice_origin());
        } else {
            original_cost.setText("原价:" + desc.getPrice_origin());
        }
        //显示折后价格
        if (desc.getPrice_sell() >= 1) {
            tv_good_price.setText("￥" + (int) desc.getPrice_sell());
        } else {
            tv_good_price.setText("￥" + desc.getPrice_sell());
        }

    }

    /**
     * 初始化视图，包含头部bar
     */
    private void initView() {
        headbar_right_text.setVisibility(View.VISIBLE);
        headbar_right_text.setText("我有卡");
        headbar_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("from_where", "has_brought_card");
                CardActivationActivity.start(OpenVipActivity.this, intent);
            }
        });
        imageView.setImageResource(R.mipmap.act_open_vip_bg);
        // setFlags replaces the paint's flags with exactly these two, giving struck-through,
        // anti-aliased text.
        original_cost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 字体划中间线
        headbar_title.setText("会员");
        // A null from_where becomes the empty string because switching on a null String throws
        // NullPointerException; the empty string falls to default. The card_activation,
        // buy_card_immadate and hongkajihuoweifufei cases keep the text set above but leave the
        // layout's colour. The other cases only add the standard text colour.
        switch (from_where == null ? "" : from_where) {
            case "card_activation"://卡激活
                break;
            case "buy_card_immadate"://立即购卡
                break;
            case "ting_jiang_zuo"://听讲座

                headbar_right_text.setText("我有卡");
                headbar_right_text.setTextColor(getResources().getColor(R.color.standard_text_color));

                break;
            case "xkphb"://学科排名
                headbar_right_text.setText("我有卡");
                headbar_right_text.setTextColor(getResources().getColor(R.color.standard_text_color));

                break;
            case "zhi_ye_ce_ping"://职业测评

                headbar_right_text.setText("我有卡");
                headbar_right_text.setTextColor(getResources().getColor(R.color.standard_text_color));

                break;
            case "zhi_neng_xuan_xiao"://智能选校
                headbar_right_text.setText("我有卡");
                headbar_right_text.setTextColor(getResources().getColor(R.color.standard_text_color));

                break;
            case "zhi_neng_tian_bao"://智能填报

                headbar_right_text.setText("我有卡");
                headbar_right_text.setTextColor(getResources().getColor(R.color.standard_text_color));

                break;
            case "hongkajihuoweifufei"://红卡激活未付费
                break;
            default:

                headbar_right_text.setText("我有卡");
                headbar_right_text.setTextColor(getResources().getColor(R.color.standard_text_color));

                break;
        }
    }


    /**
     * The submit case forwards whatever goodsDesc and goodsAttr hold when tapped. Either may still
     * be null if its request has not completed.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.tv_open_vip_submit,R.id.btn_to_card})
    public void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Same destination and extra as the header's right-hand text.
            case R.id.btn_to_card:// 查看我有卡
                intent.putExtra("from_where", "has_brought_card");
                CardActivationActivity.start(OpenVipActivity.this, intent);
                break;
            case R.id.headbar_left_btn_container://左上角退出
                finish();
                break;
            case R.id.tv_open_vip_submit://购买跳转
                intent.putExtra("goods_desc", goodsDesc);
                intent.putExtra(GoodsAttr.TAG, goodsAttr);
                PayOrderActivity.start(this, intent);
                break;
        }
    }

    /**
     * Copies the extras of data, not data itself, into an explicit intent. Null data starts the
     * screen with no extras, so goodsAttr and from_where read as null.
     */
    public static void start(Context context, Intent data) {
        Intent intent = new Intent(context, OpenVipActivity.class);
        if (data != null)//传送数据
            intent.putExtras(data);
        context.startActivity(intent);
    }

    /**
     * 监听广播
     */
    public class CloseReceiver extends BroadcastReceiver {
        public CloseReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Calls the enclosing activity's finish, which is why the receiver is an inner class.
            // The intent's contents are ignored.
            finish();
        }
    }
}
