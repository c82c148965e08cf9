/*
 * Shows the signed-in user's points balance, a deduction note and a list of point records.
 * initData sets the header texts and the list adapter, and starts the login screen when no user is
 * stored. Each onResume calls getIntegral(true), which posts the page, account and row count to
 * the points endpoint. On a success code it replaces the list and fills the balance views from the
 * parsed MyIntegral. That object is kept in temp, and the rules header link and the exchange
 * button both read its rule_url, so they do nothing until a load has succeeded.
 */
package com.melvozo.student.logic.activity.accumulates;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MyAccumulatesActivity extends BaseActivity {

    /**
     * Created once in initData and reused for every reply; each successful load clears it before
     * adding the new records.
     */
    QuickAdapter<MyIntegral.ListBean> mAdapter = null;
    @Bind(R.id.headbar_right_text)
    TextView headbar_right_text;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.tv_myjf)
    TextView tv_myjf;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.not_data)
    TextView not_data;

    /**
     * Filled lazily from UserManager in both initData and getIntegral.
     */
    private User mUser;

    /**
     * Page number sent to the server: reset to 1 on refresh and raised by one otherwise, e.g. 1
     * becomes 2.
     */
    private int accumulatesPageIndex = 1;

    /**
     * Last successfully parsed reply; it stays null until the first code-1 response.
     */
    MyIntegral temp;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_accumulates;
    }
    
    @Override
    public void initData() {
        if (mUser == null){
            mUser = UserManager.getCurrentUser();
        }
        // With no stored user the login screen is started, but the setup below still runs, so the
        // views and adapter exist either way.
        if (mUser == null){
            LoginActivity.start(context,null);
        }
        headbar_title.setText("我的积分");
        headbar_right_text.setText("积分规则");
        headbar_right_text.setVisibility(View.VISIBLE);
        headbar_right_text.setTextColor(getResources().getColor(R.color.standard_text_color));

        mAdapter = new QuickAdapter<MyIntegral.ListBean>(context, R.layout.view_myintegral_item) {
            @Override
            protected void convert(QuickViewHolder helper, MyIntegral.ListBean item, int position) {
                ((TextView) helper.getView(R.id.rule_name)).setText(item.getRule_name());
                // Positive amounts get an explicit plus sign, while zero and negatives print as
                // they are: 5 shows +5, 0 shows 0 and -3 shows -3.
                if (item.getIntegral()>0){
                    ((TextView) helper.getView(R.id.tv_integral)).setText("+"+String.valueOf(item.getIntegral()));
                }else {
                    ((TextView) helper.getView(R.id.tv_integral)).setText(String.valueOf(item.getIntegral()));
                }
                // create_time is read as epoch milliseconds and shown as a date in the device's
                // default time zone; for example, 0 gives 1970-01-01 under UTC.
                long lcc_time = item.getCreate_time();
                Date date = new Date(lcc_time);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                ((TextView) helper.getView(R.id.create_time)).setText(sdf.format(date));
            }
        };
        listView.setAdapter(mAdapter);//设置适配器
    }

    /**
     * Loads one page of point records; refresh true starts again at page 1 and false moves on to
     * the next page.
     */
    private void getIntegral(final boolean refresh){
        if (mUser == null){
            mUser = UserManager.getCurrentUser();
        }
        // not logged in: nothing to load
        if (mUser == null){
            return;
        }

        if (refresh){
            accumulatesPageIndex = 1;
        }else {
            accumulatesPageIndex++;
        }
        // The request body carries the page, account_id and a fixed page size of 10 rows.
        Map<String,String> map = new HashMap<>();
        map.put("page",String.valueOf(accumulatesPageIndex));
        map.put("account_id",String.valueOf(mUser.getAccount_id()));
        map.put("rows",String.valueOf(10));
        HttpClient.post(ApiUrls.INTEGRAL_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // A failed request only shows a toast; the list and temp keep their previous
                // contents.
                ToastUtils.show("加载失败！");
            }

            @Override
            public void onResponse(String result) {
                // The reply is an ApiModel wrapper: CODE 1 means success and its data holds the
                // MyIntegral JSON, while any other code shows the server's msg.
                ApiModel resultModel = JsonUtils.fromJson(result.toString(), ApiModel.class);
                if (resultModel.getCODE() == 1) {
                    // Clearing before adding means the list shows only the records from the latest
                    // reply.
                    mAdapter.clear();
                    temp = JsonUtils.fromJson(resultModel.getData().toString(), MyIntegral.class);
                    tv_myjf.setText(String.valueOf(temp.getIntegral()));
                    // dikou_txt is a format string filled with deduction, then parsed as HTML so
                    // its markup is rendered.
                    textView.setText(Html.fromHtml(getResources().getString(R.string.dikou_txt,temp.getDeduction())));
                    mAdapter.addAll(temp.getList());
                    // The empty view is attached only when a reply has no records; after that, the
                    // ListView shows it whenever the adapter is empty.
                    if (temp.getList().size() == 0){
                        listView.setEmptyView(not_data);
                    }

                } else {
                    ToastUtils.show(resultModel.getMsg());
                }

            }
        }, map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back to the foreground, so the balance
        // and list follow the server after a visit to another screen.
        getIntegral(true);

    }

    @OnClick({R.id.headbar_left_btn_container,R.id.integral_exchange,R.id.headbar_right_text})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.headbar_left_btn_container:
                finish();
                break;
            // The rules page opens in WebViewActivity through a WebObject that carries temp's
            // rule_url and a title.
            case R.id.headbar_right_text:
                if (temp == null) {
                    break;
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                WebObject webObject = new WebObject();
                webObject.setUrl(temp.getRule_url());
                webObject.setTitle("积分规则");
                intent.putExtra(WebObject.TAG, webObject);
                startActivity(intent);
                break;
            case R.id.integral_exchange:
                if (temp == null) {
                    break;
                }
                // The exchange screen receives the same rule_url under the extra key "url".
                Intent exc_intent = new Intent(context, IntegralExchangeActivity.class);
                exc_intent.putExtra("url",temp.getRule_url());
                startActivity(exc_intent);
                break;
        }
    }


}
