/*
 * Shows a student's personal file screen for one order. initData reads the order_id extra,
 * finishing at once when it is empty, then loads the current user and fetches a file summary whose
 * four completion flags drive the status labels. Each of four rows opens an editor screen through
 * startActivityForResult, passing whatever data was fetched, and an OK result triggers a fresh
 * fetch so the labels update. Two test buttons open either an entry or a result screen depending
 * on IsAppraisalResult, and onResume restyles them. user and personalFiles are shared by all these
 * paths.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.SpanHelper;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.HAppraisalResultActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.HollendAppraisalActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.IsAppraisalResult;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityTestEnterActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityTestResultActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.PersonalFiles;
import com.melvozo.student.logic.model.StudBasic;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PersonalFilesActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.text2)
    TextView text2;
    @Bind(R.id.text3)
    TextView text3;
    @Bind(R.id.status1)
    TextView status1;
    @Bind(R.id.status2)
    TextView status2;
    @Bind(R.id.status3)
    TextView status3;
    @Bind(R.id.status4)
    TextView status4;

    /**
     * Sent with every summary request and forwarded to each editor screen.
     */
    private String order_id;
    private User user = null;
    /**
     * Stays null until the first response with CODE 1; clicks on a row before then open the editor
     * without any extras.
     */
    PersonalFiles personalFiles = null;
    private boolean is_mbti_test = false;
    private boolean is_mbti_test1 = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_files;
    }

    @Override
    public void initData() {
        order_id = getIntent().getStringExtra("order_id");
        // A null or empty id ends the screen before user is loaded or any request is sent; the
        // return keeps the later steps from running.
        if (TextUtils.isEmpty(order_id)){
            finish();
            return;
        }
        user = UserManager.getUser();
        headbarTitle.setText("个人档案");
        // Colors part of the notice with color_de0012; the numbers 35 and 18 are passed as given
        // and interpreted by SpanHelper.colorSpan.
        SpannableString spannableString = SpanHelper.colorSpan(context, R.color.color_de0012, "为了跟您提供更加精准的方案，请务必完整填写您的资料。标*号的为必填项。资料一经填写，不得修改，请谨慎填写。",35,18);
        text3.setText(spannableString);
        getFiles();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after a test screen closes. When the
        // check returns false, the button gets new text, black text color and the shape_fbe778_3
        // background; there is no branch that restores the earlier look.
        if (!IsAppraisalResult.getMbtiResult1(user.getId())){
            text1.setText("我的MBTI职业性格测评");
            text1.setTextColor(ContextCompat.getColor(context,android.R.color.black));
            text1.setBackgroundResource(R.drawable.shape_fbe778_3);
        }
        if (!IsAppraisalResult.getHollandResult1(user.getId())){
            text2.setText("我的霍兰德职业兴趣测评");
            text2.setTextColor(ContextCompat.getColor(context,android.R.color.black));
            text2.setBackgroundResource(R.drawable.shape_fbe778_3);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts to any request code. Only RESULT_OK reloads, so a cancelled editor leaves the
        // labels as they were.
        if (resultCode == RESULT_OK){
            getFiles();
        }
    }

    /**
     * Lists the same seven ids that the binder hooks up, and the switch below handles each of
     * them.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.relativeLayout1, R.id.relativeLayout2, R.id.text1, R.id.text2, R.id.relativeLayout3, R.id.relativeLayout4})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.text1:

                // A true result opens the test entry screen and false opens the result screen;
                // both calls pass null as the second argument.
                if(IsAppraisalResult.getMbtiResult1(user.getId())){
                    PersonalityTestEnterActivity.start(context,null);
                }else {
                    PersonalityTestResultActivity.start(context,null);
                }
                break;
            case R.id.text2:
                if(IsAppraisalResult.getHollandResult1(user.getId())) {
                    startActivity(new Intent(this, HollendAppraisalActivity.class));
                }else {
                    HAppraisalResultActivity.start(context,null);
                }
                break;
                case R.id.relativeLayout1:
                intent = new Intent(context,DocBasicActivity.class);
                // Extras are added only after the summary has loaded; the editor then receives the
                // student file and the order id.
                if (personalFiles != null){
                    intent.putExtra("StudBasic",personalFiles.getStuFile());
                    intent.putExtra("order_id",order_id);
                }
                // Each row uses its own request code, although onActivityResult does not inspect
                // it.
                startActivityForResult(intent,REQUEST_CODE_1);
                break;
            case R.id.relativeLayout2:
                intent = new Intent(context,DocBodyActivity.class);
                if (personalFiles != null){
                    intent.putExtra("StudBasic",personalFiles.getStuFile());
                    intent.putExtra("order_id",order_id);
                }
                startActivityForResult(intent,REQUEST_CODE_2);
                break;
            case R.id.relativeLayout3:
                intent = new Intent(context,DocAchieveActivity.class);
                if (personalFiles != null){
                    StudBasic studBasic = personalFiles.getStuFile();
                    // The achievement editor gets the score object plus extra_score, which is read
                    // from the student file rather than the score object.
                    intent.putExtra("StudScore",personalFiles.getStuScore());
                    intent.putExtra("order_id",order_id);
                    intent.putExtra("extra_score",studBasic.getExtra_score());
                }
                startActivityForResult(intent,REQUEST_CODE_3);
                break;
            case R.id.relativeLayout4:
                intent = new Intent(context,DocHonorActivity.class);
                if (personalFiles != null){
                    intent.putExtra("StudBasic",personalFiles.getStuFile());
                    intent.putExtra("order_id",order_id);
                }
                startActivityForResult(intent,REQUEST_CODE_4);
                break;
        }
    }

    /**
     * Request codes for the four editor screens, one per row.
     */
    private static final int REQUEST_CODE_1 = 1001;
    private static final int REQUEST_CODE_2 = 1002;
    private static final int REQUEST_CODE_3 = 1003;
    private static final int REQUEST_CODE_4 = 1004;

    /**
     * Posts stu_id and order_id to PERSONAL_FILES and, on success, stores the parsed summary and
     * refreshes all four status labels.
     */
    private void getFiles(){
        Map<String,String> params = new HashMap<>();
        // The numeric user id is sent as its decimal string, for example 42 becomes "42".
        params.put("stu_id",String.valueOf(user.getId()));
        params.put("order_id",order_id);
        HttpClient.request(ApiUrls.PERSONAL_FILES, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {

            }

            @Override
            public void onResponse(String json) {
                String content = json;
                ApiModel res = JsonUtils.fromJson(content,ApiModel.class);
                // Only CODE 1 is handled; any other code leaves the screen and personalFiles
                // unchanged.
                if (res.getCODE() == 1) {
                    // Replacing the field means the next row click forwards the newest data.
                    personalFiles = JsonUtils.fromJson(res.getData(),PersonalFiles.class);
                    if (personalFiles != null){
                        // A flag counts as complete only when it equals 1; for example 0 or 2
                        // shows the unfinished label in color_de0012.
                        setStatus(status1,personalFiles.getStuFileComplete() == 1);
                        setStatus(status2,personalFiles.getStuFileBodyComplete() == 1);
                        setStatus(status3,personalFiles.getStuFileScoreComplete() == 1);
                        setStatus(status4,personalFiles.getStuFileHonorComplete() == 1);
                    }
                }
            }
        });
    }

    /**
     * Sets the label to "（完成）" in color_13ae67 when the flag is true, otherwise to "（未完成）" in
     * color_de0012.
     */
    final void setStatus(TextView view,boolean is){
        view.setText(is ? "（完成）" : "（未完成）");
        view.setTextColor(ContextCompat.getColor(context,is ? R.color.color_13ae67 : R.color.color_de0012));
    }

}
