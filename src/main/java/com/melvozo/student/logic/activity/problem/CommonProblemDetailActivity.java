/*
 * Loads and shows the answer to one question. initData reads the CollegeQuestion from the intent,
 * and loadData posts its id to the detail endpoint while a waiting dialog is shown. On success,
 * the parsed CollegeAuswer is sent as a REFRESH message to a main-looper handler. The handler puts
 * the title in problemView and the styled text from makeAuswer in answerView. A failure only shows
 * a toast, so the views keep their layout content.
 */
package com.melvozo.student.logic.activity.problem;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.CollegeAuswer;
import com.melvozo.student.logic.model.CollegeQuestion;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CommonProblemDetailActivity extends BaseActivity {
    @Bind(R.id.problem_det_problem)
    TextView problemView;
    @Bind(R.id.headbar_title)
    TextView titleView;
    @Bind(R.id.problem_det_answer)
    TextView answerView;
    @Bind(R.id.msv)
    MultipleStatusView msv;
    /**
     * The message code the handler acts on; messages with any other what value are ignored.
     */
    private final static int REFRESH = 1001;
    private CollegeQuestion question = null;
    /**
     * Built on the main looper, so the view updates run on the UI thread whatever thread delivers
     * the HTTP callback.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH:
                    CollegeAuswer model = (CollegeAuswer) msg.obj;
                    problemView.setText(model.getTitle());
                    answerView.setText(makeAuswer(model));
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_problem_detail;
    }

    @Override
    public void initData() {
        titleView.setText("问题详情");
        // Without a question the screen closes before loadData, which reads the question's id.
        question = getIntent().getParcelableExtra(CollegeQuestion.TAG);
        if (question == null) {
            finish();
            return;
        }
        loadData();
    }

    @OnClick(R.id.headbar_left_btn_container)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(question.getId()));
        // The dialog is dismissed in both callbacks, on failure and on response.
        showWaitingDialog();
        HttpClient.request(ApiUrls.COMMON_PROBLEM_DETAIL, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                dissWaitingDialog();
                ToastUtils.show("加载数据失败");
            }

            @Override
            public void onResponse(String json) {
                dissWaitingDialog();
                ApiModel model = JsonUtils.parseObject(json, ApiModel.class);
                // Only CODE 1 counts as success; otherwise the server's message is shown.
                if (model.getCODE() == 1) {
                    CollegeAuswer m = JsonUtils.parseObject(model.getData().toString(), CollegeAuswer.class);
                    // The parsed answer rides in the message's obj field and is cast back in
                    // handleMessage.
                    handler.sendMessage(handler.obtainMessage(REFRESH, m));
                } else {
                    ToastUtils.show(model.getMsg());
                }
            }
        }, map);
    }

    /**
     * 答案处理
     */
    final SpannableString makeAuswer(CollegeAuswer answer) {
        // The tag is prefixed to the content, and only the tag range [0, tag.length()) is made
        // bold and red. For example, tag "A:" and content "Yes" give "A:Yes", with the styling on
        // the first two characters.
        String tag = answer.getContent_tag();
        String content = tag + answer.getContent();
        SpannableString ss = new SpannableString(content);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
