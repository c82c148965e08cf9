/*
 * Shows one answered question in detail and lets the asking student praise the answer or ask the
 * same expert again. initData reads the user and intent extras and calls requestData. Its callback
 * parses the response into model and calls ShowView to fill the bound views. model stays null
 * until then, so the click handlers check it first. DoThumbUp handles praising: on success it
 * updates model and the views in place, sets RESULT_OK, and runs a short animation on text11
 * driven by handler.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.ApiHelper;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.DateUtlis;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.WenDaModel;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserHelper;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description 问答详情
 */
public class QuestionAnswerDetailActivity extends BaseActivity {

    /**
     * Null until a detail response with CODE 1 parses. ShowView, DoThumbUp and the text7 and
     * text10 click branches all read it.
     */
    WenDaModel model = null;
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
    @Bind(R.id.text9)
    TextView text9;
    @Bind(R.id.text10)
    TextView text10;
    @Bind(R.id.text11)
    TextView text11;
    @Bind(R.id.text12)
    TextView text12;
    @Bind(R.id.text13)
    TextView text13;
    @Bind(R.id.msv)
    MultipleStatusView msv;
    private User user = null;
    Animation animation;
    /**
     * types is the question type from the intent and is sent as "1" when empty; order_id goes into
     * the detail request unchanged.
     */
    private String types,order_id;
    private String api_method;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhuanjia_question_detail;
    }

    @Override
    public void initData() {
        // The loading state covers the screen until the detail callback calls showContent or
        // showNoNetwork; the status view's back action just closes the activity.
        msv.showLoading(true);
        this.msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuestionAnswerDetailActivity.this.finish();
            }
        });
        // requestData and DoThumbUp both dereference user, so a logged-in user must be present
        // here.
        user = UserHelper.getUser();
        headbarTitle.setText("问答详情");
        // Loaded once and replayed on text11 after a successful praise.
        animation = AnimationUtils.loadAnimation(this, R.anim.nn);
        types = getIntent().getStringExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==");
        order_id = getIntent().getStringExtra("order_id");
        api_method = ApiHelper.getInstance().getMethodName(ApiUrls.QUESTION_DETAIL);
        requestData(getIntent().getStringExtra("question_id"));

    }

    /**
     * Posts the question, student, order, type and account ids to QUESTION_DETAIL and fills the
     * screen from the reply.
     */
    private void requestData(String qid) {
        Map<String, String> map = new HashMap<>();
        map.put("question_id", qid);
        map.put("stu_id", String.valueOf(user.getId()));
        map.put("order_id", order_id);
        // An empty or missing type falls back to "1"; for example, no extra at all sends type=1.
        map.put("type", TextUtils.isEmpty(types) ? "1" : types);
        map.put("account_id", String.valueOf(user.getAccount_id()));
        HttpClient.request(ApiUrls.QUESTION_DETAIL, map, new HttpClient.ResultCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // A network failure swaps the loading state for the no-network state and leaves
                // model null.
                msv.showNoNetwork(true);
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // The data node is turned back into a string and parsed a second time as
                    // WenDaModel.
                    model = JsonUtils.fromJson(apiModel.getData().toString(), WenDaModel.class);
                    if (model != null) ShowView();
                } else {
                    // Any other CODE leaves model unset and shows the server's message instead.
                    QToast.toast(context, apiModel.getMsg());
                }
                // Runs for both success and error codes, so the layout is revealed even when
                // ShowView did not fill it.
                msv.showContent();
            }
        });


    }

    /**
     * Copies model into the views; requestData calls it only after model parsed non-null.
     */
    final void ShowView() {
        ImageLoader.load(model.getStu_pic(), image1);
        ImageLoader.load(model.getExpert_pic(), image2);
        text1.setText(model.getStu_name());
        text4.setText(model.getExpert_name());
        text3.setText(model.getCentent());
        text6.setText(model.getAnswer());
        text2.setText(DateUtlis.times4(String.valueOf(model.getCreate_time())));
        text5.setText(DateUtlis.times4(String.valueOf(model.getAnswer_time())));
        // Status "4" gates both the answer time here and the praise prompt below; any other status
        // hides the time.
        text5.setVisibility("4".equals(model.getQuestion_status()) ? View.VISIBLE : View.GONE);
        text8.setText(String.valueOf(model.getHeat_count()));
        // The icon follows is_praise: 1 selects the same icon that DoThumbUp sets after praising.
        Drawable drawable = getResources().getDrawable(model.getIs_praise() == 1 ? R.mipmap.sxz2x : R.mipmap.fsxza2x);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        text7.setCompoundDrawables(drawable, null, null, null);
        text7.setText(String.valueOf(model.getPraise_count()));
        // text9 invites praise only while praise is possible, which is the same test the text7
        // click uses; INVISIBLE keeps its space in the layout.
        text9.setVisibility(model.getIs_praise() == 0 && "4".equals(model.getQuestion_status()) ? View.VISIBLE : View.INVISIBLE);
        text12.setText(model.getA_word_intro());
        // A price above 0 fills tiwen_text3 with the number (for example, price 5 passes "5"); 0
        // or less shows the free label. Only the student who asked sees the price.
        text13.setText(model.getQuestion_price() > 0 ? getResources().getString(R.string.tiwen_text3, String.valueOf(model.getQuestion_price())) : "免费");
        text13.setVisibility(model.getStu_id() != user.getId() ? View.GONE : View.VISIBLE);

        // Joins province, subject and sex with " | " and skips empty parts. For example, province
        // A, no subject and sex 2 give "A | 女". Sex 0 is left out, 1 gives 男 and any other value
        // gives 女.
        String temp = "";
        if(!TextUtils.isEmpty(model.getStu_province_name())){
            temp = model.getStu_province_name();
        }
        if(!TextUtils.isEmpty(model.getStu_subject())){
            temp = temp+(TextUtils.isEmpty(temp) ? model.getStu_subject() : (" | "+model.getStu_subject()));
        }
        if(model.getStu_sex() != 0){
            String sex = "";
            if(model.getStu_sex()==1){
                sex = "男";
            }else{
                sex ="女";
            }
            temp = temp+(TextUtils.isEmpty(temp) ? sex : (" | "+sex));
        }
        stu_summary.setText(temp);
    }
    @Bind(R.id.stu_summary)
    TextView stu_summary;

    /**
     * One handler for three views, dispatched by id; the ViewBinder routes each of the three here.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.text7, R.id.text10})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.text7:
                // Praise is sent only when allowed, so once DoThumbUp sets is_praise to 1, further
                // taps do nothing.
                if (model != null && model.getIs_praise() == 0 && "4".equals(model.getQuestion_status())) DoThumbUp();
                break;
            case R.id.text10:
                if (model == null) break;
                // Opens QuizActivity to ask the same expert, passing type, expert id, price and
                // the question type ids. putIntegerArrayListExtra takes an ArrayList, hence the
                // cast.
                Intent intent = new Intent(this, QuizActivity.class);
                intent.putExtra("name", String.valueOf(model.getType()));
                intent.putExtra("expert_id", String.valueOf(model.getExpert_id()));
                intent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", String.valueOf(model.getQuestion_price()));
                intent.putIntegerArrayListExtra("list", (ArrayList<Integer>) model.getQuestionTypeList());
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts the student and answer ids to PRAISE_ANSWER. On CODE 1 it swaps in the praised icon,
     * raises the count in both the view and model, and hides text9. It also marks the model
     * praised and sets RESULT_OK for the caller. A failure or any other code leaves the screen as
     * it was.
     */
    private void DoThumbUp() {
        Map<String, String> map = new HashMap<>();
        map.put("stu_id", String.valueOf(user.getId()));
        map.put("answer_id", String.valueOf(model.getAnswer_id()));
        HttpClient.request(ApiUrls.PRAISE_ANSWER, map, new HttpClient.ResultCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.sxz2x);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    text7.setCompoundDrawables(drawable, null, null, null);
                    // The view shows the old count plus one before model is updated, so 7 becomes
                    // 8 in both.
                    text7.setText(String.valueOf(model.getPraise_count() + 1));
                    model.setPraise_count(model.getPraise_count() + 1);
                    text9.setVisibility(View.INVISIBLE);
                    model.setIs_praise(1);
                    text11.setVisibility(View.VISIBLE);
                    // text11 plays the animation and starts shrinking through handler. After 800
                    // ms it is hidden, and removing handler's pending messages stops the shrink
                    // loop.
                    text11.startAnimation(animation);
                    handler.sendEmptyMessage(1);
                    setResult(RESULT_OK);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            text11.setVisibility(View.GONE);
                            handler.removeCallbacksAndMessages(null);
                        }
                    }, 800);
                }
            }
        });
    }

    /**
     * Starting sp size for text11. With 100 ms steps inside the 800 ms window, the text shrinks
     * from 17 to about 10.
     */
    int textSize = 17;
    // Shrinks text11 by 1sp every 100 ms until the callbacks are removed
    Handler handler = new Handler() {
        // The current size is applied before decrementing, so the first step shows 17sp; each step
        // then schedules the next.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                text11.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                textSize--;
                sendEmptyMessageDelayed(1, 100);
            }
        }
    };
}
