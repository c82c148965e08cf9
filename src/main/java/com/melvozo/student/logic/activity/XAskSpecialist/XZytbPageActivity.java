/*
 * Shows a one-to-one expert service page whose header text and background come from the intent's
 * "type" extra. It then sends that type and the user's id to the server. The reply sets the price
 * text, loads a web page, and fills the expert list; the loading view ends when the page reaches
 * full progress. Tapping an expert's quiz button either asks the server to create an order and
 * opens PaymentActivity with the returned codes, or, if the expert is already bought, opens
 * MyIndentActivity. An OK result from a child activity opens MyDatumActivity.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import com.melvozo.student.common.help.LoadingHelper;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.MyIndentActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.activity.user.MyDatumActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.zytbModel;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class XZytbPageActivity extends BaseActivity {
    /**
     * Passed to startActivityForResult for payment; onActivityResult reads only resultCode, not
     * this value.
     */
    private final static int REQUEST_CODE_PAY = 1001;
    /**
     * Set from UserManager at the start of initData; both server requests read its ids, so it must
     * be set before either request runs.
     */
    private User mUser=null;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.text2)
    TextView text2;
    @Bind(R.id.listView)
    NoScrollListview listView;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.ll)
    LinearLayout ll;


    /**
     * Assigned in initData when the list gets its adapter; RequestData's response appends experts
     * to it, so the adapter must exist before that request is sent.
     */
    QuickAdapter<zytbModel.ExpertListBean> mAdapter = null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_xzytb_page;
    }
    @Override
    public void initData() {
        mUser = UserManager.getUser();
        msv.showLoading(true);
        msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only "1" and "2" change the header, text1 and background; any other value, or none,
        // keeps the layout's defaults but is still sent to the server.
        String type =getIntent().getStringExtra("type");
       if(!TextUtils.isEmpty(type)){
           switch (type){
               case "1":
                   headbar_title.setText("1对1志愿填报服务专场");
                   text1.setText("1对1志愿填报线上指导服务");
                   ll.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color2));
                   break;
               case "2":
                   headbar_title.setText("1对1自主招生服务专场");
                   text1.setText("1对1自主招生线上指导服务");
                   ll.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color3));
                   break;
           }
       }

        // Each row shows photo, name, short intro and a formatted answer line, and wires its quiz
        // button to the row's own item.
        listView.setAdapter(mAdapter = new QuickAdapter<zytbModel.ExpertListBean>(context,R.layout.look_specialist_itemview4) {
            @Override
            protected void convert(QuickViewHolder holder, zytbModel.ExpertListBean item, int position) {
                ImageLoader.display(item.getPhoto(), (RoundedImageView) holder.getView(R.id.image2));
                holder.setText(R.id.name,item.getName());
                holder.setText(R.id.summary,item.getA_word_intro());
                // The answer count and scale fill the string resource's two arguments, and the
                // result is parsed as HTML so markup in the resource renders as styled text.
                holder.setText(R.id.tv3, Html.fromHtml(getResources().getString(R.string.tiwen_text6, String.valueOf(item.getAnswer_count()), String.valueOf(item.getScale()))));
                TextView tv_quiz = (TextView) holder.getView(R.id.tv_quiz);
                tv_quiz.setOnClickListener(new ItemClickListener<zytbModel.ExpertListBean>(item) {
                    @Override
                    public void onClick(View view, zytbModel.ExpertListBean item) {
                        // not bought yet: create an order, otherwise show the orders
                        if(item.getIs_buy()==0){
                            // The order uses the item's own id and type, not the page's type
                            // extra.
                            getXianshangIndent(String.valueOf(item.getId()),item.getType());
                        }else {
                            Intent intent2 = new Intent(context, MyIndentActivity.class);
                            startActivity(intent2);
                        }

                    }
                });
            }
        });

        RequestData(type);
    }



    /**
     * Sends account id, expert id and type to EXPERT_ORDER while a loading indicator keyed on that
     * URL is shown. When CODE is 1, goods_code becomes the goods id and order_id the goods name of
     * a PayGoods handed to PaymentActivity. Any other CODE toasts the server message, and a
     * network failure toasts a retry notice.
     */
    final  void getXianshangIndent (String expert_id,String type){
        Map<String, String> map = new HashMap<>();
        map.put("account_id",String.valueOf(mUser.getAccount_id()));
        map.put("expert_id",expert_id);
        map.put("type",type);
        LoadingHelper.getInstance().show(ApiUrls.EXPERT_ORDER);
        HttpClient.request(ApiUrls.EXPERT_ORDER, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException exception) {
                QToast.toast(context, "网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                if(apiModel.getCODE() == 1){
                    JSONObject jsonObject = JSON.parseObject(apiModel.getData());
                    // If data does not parse to a JSON object, nothing opens and no message is
                    // shown.
                    if(jsonObject!=null){
                        PayGoods activity = new PayGoods();
                        activity.setGoodsId(jsonObject.getString("goods_code"));
                        activity.setGoodsName(jsonObject.getString("order_id"));
                        Intent intent = new Intent(context, PaymentActivity.class);
                        intent.putExtra("PayGoods",activity);
                        startActivityForResult(intent, REQUEST_CODE_PAY);
                    }
                }else{
                    QToast.toast(context,apiModel.getMsg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result opens MyDatumActivity, whichever request started the child activity.
        if (resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(context, MyDatumActivity.class));
        }
    }

    /**
     * Sends the page type and student id to ZYTB_PAGE. A network failure shows the no-network
     * state; a CODE other than 1 toasts the message and shows the error state; CODE 1 parses data
     * into zytbModel for showView and the list.
     */
    private void RequestData(String type){
        Map<String, String> Params = new HashMap<>();
        Params.put("type", type);
        Params.put("stu_id",String.valueOf(mUser.getId()));
        HttpClient.request(ApiUrls.ZYTB_PAGE, Params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException exception) {
                msv.showNoNetwork(true);
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                if(apiModel.getCODE() == 1){
                    zytbModel  dataModel = JsonUtils.parseObject(apiModel.getData().toString(), zytbModel.class);
                    if(dataModel!=null){
                        showView(dataModel);
                        // An empty list adds nothing, but showView has already run, so the price
                        // and web page still appear.
                        if(dataModel.getExpertList().size()>0){
                            mAdapter.addAll(dataModel.getExpertList());
                        }
                    }
                }else{
                    QToast.toast(context,apiModel.getMsg());
                    msv.showError(true);
                }
            }
        });
    }


    /**
     * Fills text2 by putting the price into the specia_home_pay1 string, then loads the page URL
     * from the model into the WebView.
     */
    final  void showView(zytbModel  dataModel){
        text2.setText(getResources().getString(R.string.specia_home_pay1,String.valueOf(dataModel.getPrice())));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from API 21; compatibility mode lets a secure page
            // load some insecure resources the way a browser would.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.loadUrl(dataModel.getUrl());
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The loading view shown in initData ends only here, when the page reaches 100%.
                // A CODE other than 1 is handled in RequestData instead.
                if(newProgress == 100){
                    msv.showContent();
                }
            }
        });
    }

    /**
     * Reached through the view binder's debounced listener; it closes the page just as the status
     * view's back listener does.
     */
    @OnClick({R.id.headbar_left_btn_container})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }
}
