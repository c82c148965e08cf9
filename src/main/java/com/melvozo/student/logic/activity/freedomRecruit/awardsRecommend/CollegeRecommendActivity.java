/*
 * Lets a student choose an award and/or an intended major on separate picker screens, then asks
 * the server for recommended colleges. onActivityResult stores each pick and its label, then posts
 * a lookup (getAwardsThree or getPurpose). That lookup's reply sets awardCode or code, plus the
 * holder object that onClick reads. The search click branches on which codes are set. getTjSchool
 * then posts both codes with province and subject type, and either opens ResultActivity with the
 * list or shows a no-match dialog. initData must run before any request, because it sets user and
 * numb.
 */
package com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.freedomRecruit.RecruitstudentActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollegeRecommendActivity extends BaseActivity{

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.please_choose)
    TextView please_choose;
    @Bind(R.id.please_choose1)
    TextView please_choose1;
    @Bind(R.id.awards_name)
    TextView awards_name;
    @Bind(R.id.purpose_name)
    TextView purpose_name;

    /**
     * Raw award code returned by the award picker, sent as award_code in the lookup; the code the
     * server returns goes into awardCode instead.
     */
    private String awardCode3;

    /**
     * code and awardCode stay null until their lookup succeeds, and onClick decides what to do
     * from which of them is non-null.
     */
    String code;
    String awardCode;

    private String code2;
    /**
     * Loaded once in initData; every request reads the province from it.
     */
    private User user = null;

    /**
     * Display labels returned by the pickers, shown on screen and passed on to ResultActivity.
     */
    String condition;
    String condition1;

    /**
     * Last successful lookup replies; each is set in the same callback as awardCode or code, so a
     * non-null code implies its holder is set too.
     */
    AwardsTwo mList = null;
    Result mResult = null;
    /**
     * subject_type sent with every request.
     */
    String numb = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_college_recommend;
    }

    @Override
    public void initData() {
        if(user==null){
            user = UserManager.getUser();
        }

        // Maps the subject to a type: "文科" gives "1", "理科" gives "2", and any other value gives
        // "3".
        if (user.getSubject().equals("文科")){
            numb="1";
        }else if (user.getSubject().equals("理科")){
            numb="2";
        }else {
            numb="3";
        }

        headbar_title.setText("院校推荐");
        textView.setText("我们将根据意向专业和获得奖项/专利推荐自主招生院校给您，二者需填写其一");
    }

    /**
     * 获奖名称
     */
    private void getAwardsThree(){
        // Sends the picker's awardCode3 and keeps the server's award_code. On network failure only
        // a toast appears, so any earlier awardCode remains.
        Map<String,String>map = new HashMap<>();
        map.put("province",user.getProvince());
        map.put("award_code",awardCode3);
        map.put("subject_type",numb);
        HttpClient.post(ApiUrls.URL_AWARDS, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException ex) {
                ToastUtils.show("网络连接失败！");
            }

            @Override
            public void onResponse(String responseString) {
                final ApiModel mModel = JsonUtils.fromJson(responseString.toString(),ApiModel.class);
                // CODE 1 means success; any other value shows the server's msg.
                if (mModel.getCODE() == 1) {
                    mList = JsonUtils.fromJson(mModel.getData().toString(),AwardsTwo.class);
                    awardCode = mList.getAward_code();
                } else {
                    ToastUtils.show(mModel.getMsg());
                }
            }
        }, map);
    }

    /**
     * 专业方向
     */

    private void getPurpose(){
        // Same pattern as the award lookup: the picker's code2 goes out, and the returned code is
        // stored in code.
        Map<String,String>map = new HashMap<>();
        map.put("province",user.getProvince());
        map.put("ccode",code2);
        map.put("subject_type",numb);
        HttpClient.post(ApiUrls.URL_PURPOSE, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException ex) {
                ToastUtils.show("网络连接失败！");
            }

            @Override
            public void onResponse(String responseString) {
                final ApiModel mModel = JsonUtils.fromJson(responseString.toString(),ApiModel.class);
                if (mModel.getCODE() == 1) {
                    mResult = JsonUtils.fromJson(mModel.getData().toString(),Result.class);
                    code = mResult.getCode();
                } else {
                    ToastUtils.show(mModel.getMsg());
                }
            }
        },map);
    }

    @OnClick({R.id.headbar_left_btn_container,R.id.iv_awards, R.id.iv_purpose,R.id.btn_seek })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container://返回
                // Back opens RecruitstudentActivity explicitly before finishing this screen.
                Intent intent1 = new Intent(CollegeRecommendActivity.this,RecruitstudentActivity.class);
                startActivity(intent1);
                finish();
                break;
            case R.id.iv_awards://获奖奖项
                Intent intent2 = new Intent(CollegeRecommendActivity.this, GainAwardsActivity.class);
                // Request codes 10003 and 10004 must match the cases in onActivityResult.
                startActivityForResult(intent2,10003);
                break;
            case R.id.iv_purpose://意向专业
                Intent intent = new Intent(CollegeRecommendActivity.this,PurposeActivity.class);
                startActivityForResult(intent,10004);
               break;
            case R.id.btn_seek://查询
                // With only an award set, the search runs only if mList.isHava() is true; with
                // only a major, it depends on mResult.isHave(). With both set it queries directly,
                // and with neither it shows showDialog. Example: a major is chosen and its lookup
                // returns false, so noAwardEndPurpuse shows and no request is sent.
                if (awardCode !=null && code==null){
                    if (mList.isHava() ==true){
                        getTjSchool();
                    }else {
                        noAwardEndPurpuse();
                    }
                }else if (code !=null && awardCode ==null){
                    if (mResult.isHave()==true){
                        getTjSchool();
                    }else {
                        noAwardEndPurpuse();
                    }
                }else if(awardCode!= null && code !=null){
                    getTjSchool();
                }else {
                    showDialog();
                }
                break;
        }
    }

    private void getTjSchool(){
        Map<String,String>map = new HashMap<>();
        // A missing code is sent as an empty string, so both keys are always present.
        map.put("award_code",awardCode==null?"":awardCode);
        map.put("ccode",code==null?"":code);
        map.put("province",user.getProvince());
        map.put("subject_type",numb);

        HttpClient.post(ApiUrls.URL_RECOMMEND_SCHOOL, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException ex) {
                ToastUtils.show("暂时没有推荐！");
            }

            @Override
            public void onResponse(String responseString) {
                final ApiModel mModel = JsonUtils.fromJson(responseString.toString(),ApiModel.class);
                if (mModel.getCODE() == 1) {
                    // This local mList hides the field of the same name.
                    List<RecommendSchool> mList = JsonUtils.fromJsonList(mModel.getData().toString(),RecommendSchool.class);
                    // A non-empty list opens ResultActivity with both labels. A null or empty list
                    // shows the no-match dialog.
                    if (null!=mList&&mList.size()>0){
                        Intent intent3 = new Intent(context,ResultActivity.class);
                        intent3.putExtra("condition",condition);
                        intent3.putExtra("condition1",condition1);
                        intent3.putParcelableArrayListExtra("RecommendSchool",new ArrayList<>(mList));
                        startActivity(intent3);
                        // The extra holds its own ArrayList copy, so clearing the local list
                        // leaves the passed list intact.
                        mList.clear();
                    }else{
                         noAwardEndPurpuse();
                    }
                } else {
                    ToastUtils.show(mModel.getMsg());
                }
            }
        },map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or one with no data is ignored, so the earlier selection and codes
        // are kept.
        if (resultCode == RESULT_OK && null != data){
            switch (requestCode){
                case 10003:
                    awardCode3 = data.getStringExtra("awardCode3");
                    condition =  data.getStringExtra("condition");

                    // With no label, the placeholder "请选择" appears in the secondary color;
                    // otherwise the label appears in the standard color.
                    if(condition==null){
                        please_choose.setText("请选择");
                        please_choose.setTextColor(getResources().getColor(R.color.s_text_color3));
                    }else {
                        please_choose.setText(condition);
                        please_choose.setTextColor(getResources().getColor(R.color.standard_text_color));
                    }
                    // The code updates only when this reply arrives, so a search tapped before
                    // then uses the earlier state.
                    getAwardsThree();

                    break;
                case 10004:
                    code2 = data.getStringExtra("code2");
                    condition1 = data.getStringExtra("condition1");

                    if (condition1==null){
                        please_choose1.setText("请选择");
                        please_choose1.setTextColor(getResources().getColor(R.color.s_text_color3));
                    }else {
                        please_choose1.setText(condition1);
                        please_choose1.setTextColor(getResources().getColor(R.color.standard_text_color));

                    }
                    getPurpose();
                    break;
            }
        }
    }

    /**
     * 未选择任何条件时的提示
     */
    private void showDialog(){
        // Shown when no condition is selected; the dialog has a transparent window background and
        // closes on an outside touch or on the iknow button.
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.view_yxtj_nodata_hint);
        TextView iKnow = (TextView) dialog.findViewById(R.id.iknow);

        iKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check means a repeat tap does not dismiss twice.
                if (null != dialog && dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });

        // The window attributes are read and written back unchanged.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(attributes);
        dialog.show();
    }

    /**
     * Built the same way as showDialog but with the no-match layout and the iknow1 button. It is
     * shown when a lookup's flag is false or the recommendation list is empty.
     */
    final void noAwardEndPurpuse(){
        final Dialog dialogOne = new Dialog(context, R.style.MyDialogStyleTop2);
        dialogOne.setContentView(R.layout.view_yxtj_nopurpuse_hint);
        TextView iKnowOne = (TextView) dialogOne.findViewById(R.id.iknow1);

        iKnowOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialogOne && dialogOne.isShowing()){
                    dialogOne.dismiss();
                }
            }
        });

        WindowManager.LayoutParams attributes = dialogOne.getWindow().getAttributes();
        dialogOne.setCanceledOnTouchOutside(true);
        dialogOne.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogOne.getWindow().setAttributes(attributes);
        dialogOne.show();
    }

}
