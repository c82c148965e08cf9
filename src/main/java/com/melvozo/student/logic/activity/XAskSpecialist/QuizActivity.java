/*
 * Lets a student type a question, which has a 240-character counter, and pick its subject from a
 * grid. The question is then either submitted to a given specialist or carried forward to choosing
 * one. initData reads the intent extras and sets up the grid, the counter and the button labels.
 * OnClick then branches on whether an expert_id extra was supplied. With an expert, EstablishWenTi
 * posts the question, keeps the returned question and order ids, and opens payment for a result;
 * onActivityResult then uses those ids to open the question detail and close this screen.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.ui.button.MultiClickUtil;
import com.melvozo.student.common.ui.gridview.CustomGridView;
import com.melvozo.student.common.ui.linerlayout.InputMethodRelativeLayout;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.adapter.ClassTypeGridAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *    页面功能：提问
 */
public class QuizActivity extends BaseActivity implements InputMethodRelativeLayout.OnSizeChangedListenner {

    @Bind(R.id.gridview)
    CustomGridView gridview;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.root_view)
    InputMethodRelativeLayout root_view;

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.et_content)
    EditText et_content;//内容
    @Bind(R.id.tv_tip)
    TextView tv_tip;//提示语
    @Bind(R.id.price)
    TextView price;//价钱
    @Bind(R.id.next)
    CheckedTextView next;//提交


    /**
     * Holds one of the grid's integers as text. initData parses it back with Integer.parseInt, so
     * it must be numeric.
     */
    String class_type;//科目所选的值

    ClassTypeGridAdapter mAdapter;
    /**
     * The subject values shown in the grid. initData replaces this with the intent's list or with
     * a fixed list.
     */
    private List<Integer> list = new ArrayList<>();
    private String expert_id = "";
    private User user = null;
    /**
     * The grid position last tapped. It is used only to read the matching adapter item.
     */
    int selectorPosition = 0;
    private static final int REQUEST_CODE_PAY = 1001;
    /**
     * Both ids are filled in by the create-question response and passed on to the detail screen
     * after payment.
     */
    String question_id = "";//问题ID
    String order_id;//订单ID

    @Override
    public int getLayoutId() {
        return R.layout.activity_quiz;
    }

    @Override
    public void initData() {
        user = UserManager.getUser();
        headbar_title.setText("提问");
        list = getIntent().getIntegerArrayListExtra("list");
        // A missing list extra falls back to the fixed subjects 1 to 5.
        if (list == null) {
            list = Arrays.asList(1, 2, 3, 4, 5);
        }
        class_type = getIntent().getStringExtra("name");
        // Without a name extra, the first subject becomes the default; for example, the list [3,7]
        // gives class_type "3".
        if (TextUtils.isEmpty(class_type)) {
            class_type = String.valueOf(list.get(0));
        }
        root_view.setOnSizeChangedListenner(this);
        expert_id = getIntent().getStringExtra("expert_id");
        tv_tip.setText("0/240");
        // 初始化mGridView
        mAdapter = new ClassTypeGridAdapter(QuizActivity.this, list);
        gridview.setAdapter(mAdapter);
        // Highlights the subject that matches class_type. For example, with the list [1,2,3,4,5]
        // and name "4", indexOf returns position 3.
        mAdapter.changeState(list.indexOf(Integer.parseInt(class_type)));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // A tap moves the highlight and replaces class_type with that cell's value as
                // text.
                mAdapter.changeState(position);
                selectorPosition = position;
                class_type = mAdapter.getItem(selectorPosition).toString();
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int counts = s.length();
                // The counter updates only while the length is 240 or less. Longer text leaves the
                // last count shown.
                if (counts <= 240) {
                    tv_tip.setText(counts + "/240");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button becomes checked whenever the box holds any text, spaces included.
                // OnClick trims the text and checks it again before acting.
                if (TextUtils.isEmpty(s.toString())) {
                    next.setChecked(false);
                } else {
                    next.setChecked(true);
                }
            }
        });

        // A non-empty expert_id sends the question straight to that expert, so the price is shown
        // and the button reads as submit. Otherwise the price is hidden and the button reads as a
        // next step.
        if (!TextUtils.isEmpty(expert_id)) {
            String price1 = getIntent().getStringExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==");
            price.setVisibility(View.VISIBLE);
            // A price of "0" or "0.0" is shown as free, and any other value gets a ¥ prefix, so
            // "9.9" becomes ¥9.9. An absent price leaves the view's layout text.
            if (!TextUtils.isEmpty(price1)) {
                price.setText(("0".equals(price1) || "0.0".equals(price1)) ? "免费" : "¥" + price1);
            }
            next.setText("提交");
        } else {
            price.setVisibility(View.GONE);
            next.setText("下一步");
        }



        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.next})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.next:

                // Because of the trim, input made only of spaces counts as empty and only raises
                // the toast.
                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    QToast.toast(context, "输入内容为空！");
                } else {
                    // The question is sent or forwarded only when isFastClick returns true.
                    if (MultiClickUtil.isFastClick()) {
                        if (!TextUtils.isEmpty(expert_id)) {
                            EstablishWenTi(content, expert_id);
                        } else {
                            Intent intent = new Intent(QuizActivity.this, SelectSpecialistActivity.class);
                            intent.putExtra("name", class_type);
                            intent.putExtra("matter", content);
                            startActivity(intent);
                        }

                    }
                }
                break;
        }
    }

    /**
     * 创建问题，成功后跳转支付
     */
    private void EstablishWenTi(String content, String expert_id) {
        // Request parameters. The user was read from UserManager in initData; its id, account id
        // and province identify the student.
        Map<String, String> map = new HashMap<>();
        map.put("question_type", class_type);
        map.put("content", content);
        map.put("stu_id", String.valueOf(user.getId()));
        map.put("account_id", String.valueOf(user.getAccount_id()));
        map.put("stu_province", user.getProvince());
        map.put("expert_id", expert_id);
        HttpClient.request(ApiUrls.CREATE_QUESTION, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                QToast.toast(context, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                final ApiModel dataModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // A CODE of 1 marks success. Any other code shows the server's message instead.
                if (dataModel.getCODE() == 1) {
                    // The data payload is parsed again as JSON to read question_id, order_id and
                    // goods_code.
                    JSONObject jsonObject = JSONObject.parseObject(dataModel.getData().toString());
                    question_id = jsonObject.getString("question_id");
                    order_id = jsonObject.getString("order_id");
                    PayGoods o = new PayGoods();
                    // goods_code becomes the goods id, and the order id rides in the goods-name
                    // slot of PayGoods.
                    o.setGoodsId(jsonObject.getString("goods_code"));
                    o.setGoodsName(order_id);//订单号。
                    Intent payIntent = new Intent(QuizActivity.this, PaymentActivity.class);
                    payIntent.putExtra("PayGoods", o);
                    // REQUEST_CODE_PAY is sent here, but onActivityResult checks only resultCode.
                    startActivityForResult(payIntent, REQUEST_CODE_PAY);
                } else {
                    QToast.toast(context, dataModel.getMsg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result opens the question detail with the ids kept from the create response, plus
        // a fixed "2" under a second extra key. It then finishes this screen, so going back skips
        // it.
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent(QuizActivity.this, QuestionDetailActivity.class);
            intent.putExtra("order_id", order_id);
            intent.putExtra("question_id", question_id);
            intent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", "2");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onSizeChange(boolean shown, int w, int h) {
        // ll1 is hidden while root_view reports shown and made visible again when it reports not
        // shown.
        if (shown) {
            ll1.setVisibility(View.GONE);
        } else {
            ll1.setVisibility(View.VISIBLE);
        }

    }


}
