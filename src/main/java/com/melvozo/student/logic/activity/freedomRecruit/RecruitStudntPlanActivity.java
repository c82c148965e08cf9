/*
 * Shows the admission-plan details of one major: it reads an id and a school name from the
 * starting Intent, requests the details from MAJOR_PARTICULARS and fills the header, cover image
 * and text rows. The HTTP callback parses the JSON and, only when CODE is 1, passes the model
 * through a main-looper Handler to ParticularsModelSet, so every view update runs on the UI
 * thread. A scroll listener fades the header background and switches its text from white to black
 * as the content scrolls. Tapping the header's left button closes the screen.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.scrollview.ScrollView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.MajorParticularsModel;
import com.melvozo.student.tools.helper.DensityUtils;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RecruitStudntPlanActivity extends BaseActivity {

    @Bind(R.id.rl_header)
    RelativeLayout rl_header;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.headbar_left_text)
    TextView headbar_left_text;
    @Bind(R.id.tv_header_bar)
    TextView tv_header_bar;
    @Bind(R.id.tv_collect)
    TextView tv_collect;
    @Bind(R.id.iv_college_bg)
    ImageView iv_college_bgg;
    @Bind(R.id.not_college_bg)
    ImageView not_college_bg;
    @Bind(R.id.rl_video_play)
    RelativeLayout rl_video_play;
    @Bind(R.id.tv_major)
    TextView tv_major;
    @Bind(R.id.tv_plan)
    TextView tv_plan;
    @Bind(R.id.tv_catepory)
    TextView tv_catepory;
    @Bind(R.id.tv_claim)
    TextView tv_claim;
    @Bind(R.id.tv_remark)
    TextView tv_remark;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    @Bind(R.id.tv_summary)
    TextView tv_summary;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Sent as the "id" request parameter; schoolName is shown in brackets on the first line of the
     * header title.
     */
    private String id;

    private static final int UPDATE_DATA = 1001;
    private String schoolName;

    /**
     * Bound to the main looper so that ParticularsModelSet touches views on the UI thread,
     * whatever thread the HTTP callback runs on.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_DATA:
                    ParticularsModelSet((MajorParticularsModel) msg.obj);
                    break;
            }
        }
    };

    // Fades the header bar from transparent/white text to opaque/black text as the content scrolls
    private ScrollView.OnTransparencyChangeListener listener = new ScrollView.OnTransparencyChangeListener() {

        @Override
        public void onScrollChange(ScrollView who, int scrollDistance) {

            // Background alpha grows linearly over the first 150 dp: if 150 dp is 450 px, a scroll
            // of 225 px gives 225/450*255 = 127. Scrolls past 150 dp skip this block and are set
            // fully opaque in the last branch below.
            if (scrollDistance > 0 && scrollDistance <= DensityUtils.dp2px(context, 150)) {

                float progress = (float) scrollDistance / DensityUtils.dp2px(context, 150) * 255;
                int alpha = (int) progress;
                rl_header.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            }

            if (scrollDistance <= 0) {
                tv_header_bar.setTextColor(Color.argb(255, 255, 255, 255));
                headbar_left_text.setTextColor(Color.argb(255, 255, 255, 255));
                rl_header.setBackgroundColor(Color.argb(0, 255, 255, 255));
                iv_back.setImageResource(R.mipmap.white_back);
                tv_collect.setVisibility(View.VISIBLE);

            } else if (scrollDistance > 0 && scrollDistance <= DensityUtils.dp2px(context, 75)) {

                float progress = (float) scrollDistance / DensityUtils.dp2px(context, 75) * 255;
                int alpha = (int) progress;
                tv_header_bar.setTextColor(Color.argb(255 - alpha, 255, 255, 255));
                headbar_left_text.setTextColor(Color.argb(255 - alpha, 255, 255, 255));
                iv_back.setImageResource(R.mipmap.white_back);
                tv_collect.setVisibility(View.VISIBLE);

            } else if (scrollDistance > DensityUtils.dp2px(context, 75) && scrollDistance <= DensityUtils.dp2px(context, 150)) {

                float progress = (float) (scrollDistance - DensityUtils.dp2px(context, 75)) / DensityUtils.dp2px(context, 75) * 255;
                int alpha = (int) progress;
                tv_header_bar.setTextColor(Color.argb(alpha, 0, 0, 0));
                headbar_left_text.setTextColor(Color.argb(alpha, 0, 0, 0));
                iv_back.setImageResource(R.mipmap.btn_back);
                tv_collect.setVisibility(View.INVISIBLE);

            } else {

                tv_header_bar.setTextColor(Color.argb(255, 0, 0, 0));
                headbar_left_text.setTextColor(Color.argb(255, 0, 0, 0));
                rl_header.setBackgroundColor(Color.argb(255, 255, 255, 255));
                iv_back.setImageResource(R.mipmap.btn_back);
                tv_collect.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit_studnt_plan;
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        schoolName = getIntent().getStringExtra("schoolName");
        // tv_collect starts hidden; after that only the scroll listener changes its visibility.
        tv_collect.setVisibility(View.INVISIBLE);
        tv_header_bar.setVisibility(View.VISIBLE);
        scrollView.setTransparencyChangeListener(listener);
        findViewById(R.id.headbar_right_container).setVisibility(View.INVISIBLE);
        // The request is sent only after the views and the scroll listener are set up, so a fast
        // response finds them ready.
        getResponse();
    }

    private void getResponse() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        HttpClient.request(ApiUrls.MAJOR_PARTICULARS, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                // The waiting dialog is dismissed on both failure and response, so it never stays
                // open after the request ends.
                dissWaitingDialog();
                ToastUtils.show("网络错误！");
            }

            @Override
            public void onResponse(String response) {
                dissWaitingDialog();
                // Any CODE other than 1, or a null parsed model, is dropped without a message and
                // leaves the views unfilled. The data part is turned back into a string and parsed
                // a second time as MajorParticularsModel.
                final ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    final MajorParticularsModel model = JsonUtils.fromJson(apiModel.getData().toString(), MajorParticularsModel.class);
                    if (model != null) {
                        // The model travels in the message's obj field and is cast back in
                        // handleMessage under the same UPDATE_DATA code.
                        handler.sendMessage(handler.obtainMessage(UPDATE_DATA, model));
                    }
                }
            }
        }, params);

    }

    /**
     * Must run on the main thread, which the Handler ensures. The title puts the school name in 【】
     * brackets, then a line break, then the major name.
     */
    final void ParticularsModelSet(MajorParticularsModel model) {

        tv_header_bar.setText("【" + schoolName + "】" +"\n"+ model.getMajor_name());
        // With an empty cover path the cover view is removed and the placeholder image is shown.
        // Otherwise the image is loaded into the cover view.
        if (model.getCoverRealPath().isEmpty()) {
            this.iv_college_bgg.setVisibility(View.GONE);
            this.not_college_bg.setVisibility(View.VISIBLE);

        } else {
            ImageLoader.display(model.getCoverRealPath(), iv_college_bgg);
        }
        this.tv_major.setText("专业大类：" + model.getSubject_name());
        // A count of 0 means seats exist but the school has not published the number. Otherwise a
        // count of 30, for example, shows "招生计划：30人".
        if (model.getRecruit_num() == 0) {
            this.tv_plan.setText("招生计划：有招生，学校暂未公布数目");

        } else
            this.tv_plan.setText("招生计划：" + String.valueOf(model.getRecruit_num()) + "人");

        // tv_empty and tv_summary are shown one at a time: an empty or null summary shows tv_empty
        // and hides tv_summary.
        this.tv_empty.setVisibility(TextUtils.isEmpty(model.getSummary()) ? View.VISIBLE : View.GONE);
        this.tv_summary.setVisibility(TextUtils.isEmpty(model.getSummary()) ? View.GONE : View.VISIBLE);
        this.tv_summary.setText(model.getSummary());
        this.tv_catepory.setText("所属类别：" + model.getPlan_name());
        // The remark and subject-requirement rows are hidden when their value is empty. Their
        // labelled text is still set, so the row shows correctly if it is made visible again.
        this.tv_remark.setVisibility(TextUtils.isEmpty(model.getRemark()) ? View.GONE : View.VISIBLE);
        this.tv_remark.setText("专业备注：" + model.getRemark());
        this.tv_claim.setVisibility(TextUtils.isEmpty(model.getSubject_requirements()) ? View.GONE : View.VISIBLE);
        this.tv_claim.setText("科目要求：" + model.getSubject_requirements());

    }

    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View v) {
        // Only the header's left container is wired to this method, and it closes the activity
        // with finish.
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }
}
