/*
 * Shows one question and its answer, and lets the user pay for it, praise it or open an upgrade
 * offer. initData reads the order id, question id and a type value from the launching Intent.
 * requestData posts them with the signed-in user's ids to the question-detail endpoint and parses
 * the reply into model, which ShowView renders. model is shared by ShowView, OnClick and
 * DoThumbUp, and the click branches check it for null because taps can arrive before the first
 * reply. Paying starts PaymentActivity for a result, and RESULT_OK triggers a reload. A successful
 * praise updates the count locally and plays a short animation on text11.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.LoadingHelper;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.DateUtlis;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.OneToOneServeSummaryActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.WenDaModel;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QuestionDetailActivity extends BaseActivity {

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
    @Bind(R.id.text7)
    TextView text7;
    @Bind(R.id.text8)
    TextView text8;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.text9)
    TextView text9;
    @Bind(R.id.text10)
    TextView text10;
    @Bind(R.id.text11)
    TextView text11;

    /**
     * Set once in initData and then dereferenced without a null check by requestData, ShowView and
     * DoThumbUp.
     */
    private User user = null;
    /**
     * Stays null until the first reply that has CODE 1 and parses to a non-null object.
     */
    WenDaModel model = null;

    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.go_pay)
    TextView go_pay;
    /**
     * Taken from the Intent and reused on every reload; it is also sent to the payment screen.
     */
    private String order_id;

    private String question_id;
    /**
     * Passed to startActivityForResult; onActivityResult reacts to resultCode alone and does not
     * compare the request code.
     */
    private static final int REQ_PAY = 1001;
    /**
     * Current size in sp for text11, lowered by one on each handler tick.
     */
    int textSize = 17;
    @Bind(R.id.stu_summary)
    TextView stu_summary;

    // Shrinks text11 by 1sp every 100 ms until its callbacks are removed
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled. Each tick applies the size and schedules the next, so the
            // loop runs until DoThumbUp clears it about 800 ms later: roughly eight or nine ticks,
            // from 17sp down to about 10sp.
            switch (msg.what) {
                case 1:
                    text11.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    textSize--;
                    sendEmptyMessageDelayed(1, 100);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void initData() {
        // The loading state stays up until onResponse calls showContent; the back listener lets
        // the user leave while the status view is covering the content.
        msv.showLoading(true);
        msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        user = UserManager.getUser();
        headbarTitle.setText("问答详情");
        // Loaded once here and replayed by each successful praise.
        animation = AnimationUtils.loadAnimation(this, R.anim.nn);
        // Read under the key exactly as written; when it is absent or empty, requestData sends an
        // empty "type".
        types = getIntent().getStringExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==");
        order_id = getIntent().getStringExtra("order_id");
        question_id = getIntent().getStringExtra("question_id");
        // No progress dialog on the first load, because msv is already showing its own loading
        // state.
        requestData(order_id, question_id, false);
    }

    /**
     * Called on first load with isNeedProgressBar false, and after a successful payment with true.
     */
    private void requestData(String order_id, String question_id, boolean isNeedProgressBar) {
        Map<String, String> params = new HashMap();
        params.put("question_id", question_id);
        // An empty or null order id becomes "" so the map never carries null here; question_id is
        // put as received.
        params.put("order_id", TextUtils.isEmpty(order_id) ? "" : order_id);
        params.put("type", TextUtils.isEmpty(types) ? "" : types);
        params.put("stu_id", String.valueOf(user.getId()));
        params.put("account_id", String.valueOf(user.getAccount_id()));
        if (isNeedProgressBar)
            LoadingHelper.getInstance().show(ApiUrls.QUESTION_DETAIL);
        HttpClient.request(ApiUrls.QUESTION_DETAIL, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // A network failure replaces the screen with the no-network state, and showContent
                // is not reached.
                msv.showNoNetwork(true);
            }

            @Override
            public void onResponse(String s) {
                // CODE 1 means success; the data part is turned back into a string and parsed a
                // second time into WenDaModel.
                ApiModel model = JsonUtils.fromJson(s.toString(), ApiModel.class);
                if (model.getCODE() == 1) {
                    // The local ApiModel is also named model, so the field must be qualified here.
                    QuestionDetailActivity.this.model = JsonUtils.fromJson(model.getData().toString(), WenDaModel.class);
                    if (QuestionDetailActivity.this.model != null) {
                        // If parsing yields null, the previous model and views are left as they
                        // were.
                        ShowView();
                    }
                } else
                    QToast.toast(context, model.getMsg());
                // Runs for both the success and the error branch, so an error code shows the
                // content area together with the toast.
                msv.showContent();
            }
        });
    }

    Animation animation;
    private String types;


    final void ShowView() {
        // ll ends up visible only when the upgrade flag is nonzero and type is 1 or 2. For
        // example, flag 1 with type 2 shows the self-enrolment label, while flag 0 hides ll
        // whatever the type is.
        if (model.getUpgradeFlag() == 0) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
            if (model.getType() == 0) {
                ll.setVisibility(View.GONE);
            } else if (model.getType() == 1 || model.getType() == 2) {
                ll.setVisibility(View.VISIBLE);
                tv_name.setText(model.getType() == 1 ? "升级为线上1对1志愿填报服务" : "升级为线上1对1自主招生服务");
            } else {
                ll.setVisibility(View.GONE);
            }
        }

        ImageLoader.display(model.getStu_pic(), image1);
        ImageLoader.display(model.getExpert_pic(), image2);
        text1.setText(model.getStu_name());
        text4.setText(model.getExpert_name());
        text10.setText(model.getA_word_intro());
        text3.setText(model.getCentent());
        // The price appears only to the student who asked, that is, when the record's stu_id
        // equals the current user's id.
        price.setVisibility(model.getStu_id() == user.getId() ? View.VISIBLE : View.GONE);
        // A price above zero, such as 9.9, is inserted as "9.9" into the tiwen_text3 resource;
        // zero or below shows the free label.
        price.setText(model.getQuestion_price() > 0.0 ? getResources().getString(R.string.tiwen_text3, String.valueOf(model.getQuestion_price())) : "免费");
        text2.setText(DateUtlis.times4(String.valueOf(model.getCreate_time())));
        text5.setText(DateUtlis.times4(String.valueOf(model.getAnswer_time())));
        // The answer time is shown only for status "4", the answered state.
        text5.setVisibility("4".equals(model.getQuestion_status()) ? View.VISIBLE : View.GONE);

        // Switching on a String throws NullPointerException when the status is null. Any value
        // outside "1" to "4" leaves text6 and go_pay as they already were.
        switch (model.getQuestion_status()) {
            case "1":
                text6.setText("您还没有支付，老师无法回答~~");
                go_pay.setVisibility(View.VISIBLE);
                break;
            case "2":
                text6.setText("专家将会在24小时内回答问题，超时退回费用");
                go_pay.setVisibility(View.GONE);
                break;
            case "3":
                text6.setText("问答订单已取消，提问费用已原路退回");
                go_pay.setVisibility(View.GONE);
                break;
            case "4":
                text6.setText(model.getAnswer());
                go_pay.setVisibility(View.GONE);
                break;
        }

        text8.setText(String.valueOf(model.getHeat_count()));
        // Picks the praised icon when is_praise is 1 and the other icon for any other value.
        Drawable drawable = this.getResources().getDrawable(model.getIs_praise() == 1 ? R.mipmap.sxz2x : R.mipmap.fsxza2x);
        // setCompoundDrawables uses the drawable's own bounds, so without this call the icon would
        // have zero size and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        text7.setCompoundDrawables(drawable, null, null, null);
        text7.setText(String.valueOf(model.getPraise_count()));
        // This is the same condition OnClick checks before praising. INVISIBLE keeps text9's space
        // in the layout, so hiding it does not shift neighbouring views.
        text9.setVisibility(model.getIs_praise() == 0 && "4".equals(model.getQuestion_status()) ? View.VISIBLE : View.INVISIBLE);
        // Joins province, subject and sex with " | " and skips empty parts. For example, an empty
        // province, subject "X" and sex 2 give "X | 女". A sex value of 0 is left out, 1 maps to 男
        // and any other nonzero value to 女.
        String string = "";
        if (!TextUtils.isEmpty(model.getStu_province_name()))
            string = model.getStu_province_name();
        if (!TextUtils.isEmpty(model.getStu_subject()))
            string = TextUtils.isEmpty(string) ? string + model.getStu_subject() : string + " | " + model.getStu_subject();
        if (model.getStu_sex() != 0)
            string = TextUtils.isEmpty(string) ? model.getStu_sex() == 1 ? "男" : "女" : string + " | " + (model.getStu_sex() == 1 ? "男" : "女");
        stu_summary.setText(string);
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.text7, R.id.ll, R.id.go_pay})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.text7:
                // The praise guard: it needs an answered question that is not yet praised. Because
                // DoThumbUp sets is_praise to 1, later taps do nothing.
                if (model != null && model.getIs_praise() == 0 && "4".equals(model.getQuestion_status())) {
                    DoThumbUp();
                }
                break;
            case R.id.ll:
                // An expert id of 0 stops navigation. Type 1 selects the wish-filling key, and any
                // other type selects the self-enrolment key.
                if (model != null && model.getExpert_id() != 0) {
                    Intent intent = new Intent(context, OneToOneServeSummaryActivity.class);
                    intent.putExtra("expert_id", String.valueOf(model.getExpert_id()));
                    intent.putExtra("type", model.getType() == 1 ? "EXPERT_FILL_WISH_O" : "AUTONOMOUS_STUDENT_O");
                    startActivity(intent);
                }
                break;
            case R.id.go_pay:
                //question_status问答状态:(1待支付2已支付待回复3取消4已回复)
                if (model != null && "1".equals(model.getQuestion_status())) {
                    if (!TextUtils.isEmpty(model.getGoods_code())) {
                        PayGoods payGoods = new PayGoods();
                        payGoods.setGoodsId(model.getGoods_code());
                        // The order id travels in PayGoods' goods-name slot; nothing is sent when
                        // goods_code is empty.
                        payGoods.setGoodsName(order_id);
                        Intent intent = new Intent(context, PaymentActivity.class);
                        intent.putExtra("PayGoods", payGoods);
                        startActivityForResult(intent, REQ_PAY);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads with the progress dialog because msv is no longer in its loading state by this
        // point.
        if (RESULT_OK == resultCode) {
            requestData(order_id, question_id, true);
        }
    }

    /***
     * 问答点赞
     */
    private void DoThumbUp() {
        // Unlike requestData, this request carries only the student id and the answer id.
        Map params = new HashMap();
        params.put("stu_id", String.valueOf(user.getId()));
        params.put("answer_id", String.valueOf(model.getAnswer_id()));
        HttpClient.request(ApiUrls.ANSWER_PRAISE, params, new HttpClient.ResponseCallback() {
            // On network failure the UI is left unchanged and no message is shown.
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String s) {
                ApiModel model = JsonUtils.fromJson(s.toString(), ApiModel.class);
                // Any code other than 1 shows the server message and leaves the icon, the count
                // and is_praise untouched.
                if (model.getCODE() != 1) {
                    QToast.toast(context, model.getMsg());
                    return;
                }
                Drawable drawable = QuestionDetailActivity.this.getResources().getDrawable(R.mipmap.sxz2x);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                text7.setCompoundDrawables(drawable, null, null, null);
                // The count is raised locally rather than fetched again; for example, 5 shows as 6
                // and model is set to 6 to match.
                text7.setText(String.valueOf(QuestionDetailActivity.this.model.getPraise_count() + 1));
                QuestionDetailActivity.this.model.setPraise_count(QuestionDetailActivity.this.model.getPraise_count() + 1);

                text9.setVisibility(View.INVISIBLE);
                // Setting this flag makes the OnClick guard reject further praise taps.
                QuestionDetailActivity.this.model.setIs_praise(1);
                text11.setVisibility(View.VISIBLE);
                text11.startAnimation(animation);
                handler.sendEmptyMessage(1);
                // Marks this activity's result as OK, so the screen that launched it can tell a
                // praise happened once this one finishes.
                setResult(RESULT_OK);
                // After 800 ms, hides text11 and stops the shrink loop;
                // removeCallbacksAndMessages(null) drops every pending message on that handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        text11.setVisibility(View.GONE);
                        handler.removeCallbacksAndMessages(null);
                    }
                }, 800);

            }
        });
    }

}
