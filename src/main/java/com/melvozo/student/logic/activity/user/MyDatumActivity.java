/*
 * Shows the logged-in student's archive: profile header, school, scores, award, activity and
 * dissertation lists, study-abroad choice and two personality test results. onResume loads the
 * archive from the local store by telephone, or fetches it from the server and saves it when none
 * is stored, and setModelData fills the views from it. Taps either open other screens or, for the
 * study-abroad choice, post the value, refresh the user record and patch the local archive copy. A
 * school picked elsewhere arrives as a HighSchoolEven through EventBus and is saved the same way.
 * The user, model and adapter fields are shared across these paths.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.melvozo.student.tools.util.http.HttpCall;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.dialog.ListDialog;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.DocHonorActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.HAppraisalResultActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.HollendAppraisalActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.IsAppraisalResult;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityTestEnterActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityTestResultActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.ScoreTypeActivity;
import com.melvozo.student.logic.even.HighSchoolEven;
import com.melvozo.student.logic.even.LoginEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.DanAnModel;
import com.melvozo.student.logic.model.HighSchool;
import com.melvozo.student.logic.model.HollandTestResult;
import com.melvozo.student.logic.model.ResultTest;
import com.melvozo.student.logic.model.StudBasic;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.core.text.StringUtils;
import com.melvozo.student.tools.helper.CacheStore;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学生档案
 */

public class MyDatumActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.summry)
    TextView summry;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.tv5)
    TextView tv5;
    @Bind(R.id.tv6)
    TextView tv6;
    @Bind(R.id.tv7)
    TextView tv7;
    @Bind(R.id.tv8)
    TextView tv8;
    @Bind(R.id.tv9)
    TextView tv9;
    @Bind(R.id.user_header_img)
    RoundedImageView user_header_img;
    @Bind(R.id.img_sex)
    ImageView img_sex;
    @Bind(R.id.holland_status)
    TextView holland_status;
    @Bind(R.id.mtbi_st)
    TextView mtbi_st;
    @Bind(R.id.mbti_summary)
    TextView mbti_summary;
    @Bind(R.id.holland_summary)
    TextView holland_summary;
    @Bind(R.id.img1)
    ImageView img1;
    @Bind(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @Bind(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @Bind(R.id.recyclerView5)
    RecyclerView recyclerView5;
    @Bind(R.id.holland_v)
    RelativeLayout holland_v;
    @Bind(R.id.mbti_v)
    RelativeLayout mbti_v;

    @Bind(R.id.holland)
    TextView holland;
    @Bind(R.id.mbti)
    TextView mbti;
    @Bind(R.id.img_5)
    ImageView img_5;

    /**
     * Built by setModelData from the archive's list and job fields and passed to DocHonorActivity;
     * it stays null until an archive has been shown, and those screens then open without it.
     */
    private StudBasic studBasic;
    /**
     * Holds the last school received by onEventMainThread.
     */
    private HighSchool highSchool = null;
    /**
     * Each of the three adapters is created in initData and cleared in onResume, because showView
     * appends rows with addData rather than replacing them.
     */
    private BaseQuickAdapter<String, BaseViewHolder> awardAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> activityAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> dissertationAdapter;

    /**
     * The current user from UserManager; its id keys every request and cache read, and its
     * telephone keys the local archive lookup.
     */
    User user;
    /**
     * The archive being shown; ceiShiView reads its test flags from this field rather than from a
     * parameter, so the field must be set before setModelData runs, as both callers do.
     */
    DanAnModel model;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_datum;
    }

    /**
     * Runs on every return to the screen, and clearing first keeps the lists from doubling up. The
     * server is asked only when no stored archive matches the user's telephone, so after the first
     * fetch the saved copy is shown, which saveLiuxue and saveSchool patch to keep it current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        activityAdapter.clear();
        awardAdapter.clear();
        dissertationAdapter.clear();
        if (user == null) {
            user = UserManager.getUser();
        }


        model = UserManager.queryFirst(DanAnModel.class, "telphone", new String[]{user.getTelphone()});
        if (model == null)
            getdanan();
        else {
            setModelData(model);
        }
    }

    /**
     * Without a stored user the screen opens login and closes before registering with EventBus, so
     * onEventMainThread never runs in that case.
     */
    @Override
    public void initData() {
        if (user == null) {
            user = UserManager.getUser();
        }
        if (user == null) {
            LoginActivity.start(context, null);
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        headbar_title.setText("学生档案");

        // While getDananResult is false, tv1 first shows the school text cached under the same key
        // that onEventMainThread writes; showView later overwrites tv1 with the archive's school
        // name or 暂无.
        if (!IsAppraisalResult.getDananResult(user.getId())) {
            String pid = (String) PrefsUtil.get(user.getId() + 4 + "", "");
            tv1.setText(pid);
        }
        recyclerView1.setLayoutManager(new LinearLayoutManager(context));
        recyclerView2.setLayoutManager(new LinearLayoutManager(context));
        recyclerView5.setLayoutManager(new LinearLayoutManager(context));
        // All three adapters share one row layout and number rows from one: position 0 with item
        // "A" shows "1.A".
        recyclerView1.setAdapter(awardAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.view_doc_honor_item1) {
            @Override
            protected void convert(BaseViewHolder holder, String item, final int position) {
                holder.setText(R.id.text1, position + 1 + "." + item);
            }
        });
        recyclerView2.setAdapter(activityAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.view_doc_honor_item1) {
            @Override
            protected void convert(BaseViewHolder holder, String item, final int position) {
                holder.setText(R.id.text1, position + 1 + "." + item);
            }
        });
        recyclerView5.setAdapter(dissertationAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.view_doc_honor_item1) {
            @Override
            protected void convert(BaseViewHolder holder, String item, final int position) {
                holder.setText(R.id.text1, position + 1 + "." + item);
            }
        });
    }

    /**
     * Fetches the archive for the current user id. On CODE 1 the data is parsed, saved so the next
     * onResume finds it locally, and shown; any other code shows the server message. A failed
     * request does nothing, leaving the views as they were.
     */
    private void getdanan() {
        Map<String, String> map = new HashMap<>();
        map.put("stu_id", String.valueOf(user.getId()));
        HttpClient.request(ApiUrls.STUDENT_ARCHIVE, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {

            }

            @Override
            public void onResponse(String responseStr) {
                ApiModel model1 = JsonUtils.parse(responseStr.toString(), ApiModel.class);
                if (model1.getCODE() == 1) {
                    model = JsonUtils.parse(model1.getData().toString(), DanAnModel.class);
                    UserManager.save(model);
                    setModelData(model);
                } else {
                    QToast.toast(context, model1.getMsg());
                }
            }
        });
    }

    /**
     * Order matters: showView fills the lists and text first, then ceiShiView sets the two test
     * panels.
     */
    final void setModelData(DanAnModel model) {
        studBasic = new StudBasic();
        studBasic.setActivity(model.getActivity());
        studBasic.setAward(model.getAward());
        studBasic.setDissertation(model.getDissertation());
        studBasic.setStu_job(model.getStu_job());

        showView(model);
        ceiShiView();

    }

    /**
     * When getMbtiResult1 or getHollandResult1 is true, a prompt to take the test is shown.
     * Otherwise the stored result is read from CacheStore with the keys id+4 for MBTI and id+1 for
     * Holland, which must match where the results are written.
     */
    private void ceiShiView() {
        // When the test prompt is shown, the old result text is cleared and the prompt wording is
        // chosen by the archive's has_mbti flag.
        if (IsAppraisalResult.getMbtiResult1(user.getId())) {
            mbti_v.setVisibility(View.GONE);
            mtbi_st.setText("");
            mbti.setVisibility(View.VISIBLE);
            upView1(mbti, model.getHas_mbti());
        } else {
            ResultTest resultTest = (ResultTest) CacheStore.read("file", (user.getId() + 4) + "");
            mtbi_st.setText(resultTest.getResult() + "型");
            mbti_v.setVisibility(View.VISIBLE);
            mbti.setVisibility(View.GONE);
            mbti_summary.setText(resultTest.getDescription());
        }

        // Same pattern for Holland using has_holland; the else branch takes the type text from the
        // nested result object.
        if (IsAppraisalResult.getHollandResult1(user.getId())) {
            holland_v.setVisibility(View.GONE);
            holland_status.setText("");
            holland.setVisibility(View.VISIBLE);
            upView1(holland, model.getHas_holland());
        } else {
            HollandTestResult hollandTestResult = (HollandTestResult) CacheStore.read("file", (user.getId() + 1) + "");
            holland_status.setText(hollandTestResult.getResult().getResult() + "型");
            holland_v.setVisibility(View.VISIBLE);
            holland.setVisibility(View.GONE);
            holland_summary.setText(hollandTestResult.getDescription());
        }
    }

    /**
     * Fills every text and list view from the archive; the adapters are appended to, so they must
     * be empty beforehand, which onResume ensures.
     */
    private void showView(DanAnModel model) {

        ImageLoader.load(model.getPic(), user_header_img);

        // Award, activity and dissertation arrive as JSON arrays of strings; an empty value skips
        // parsing, and "[]" parses to no rows.
        if (!TextUtils.isEmpty(model.getAward())) {
            awardAdapter.addData(JSON.parseArray(model.getAward(), String.class));
        }
        if (!StringUtils.isEmpty(model.getActivity())) {
            activityAdapter.addData(JSON.parseArray(model.getActivity(), String.class));
        }
        if (!TextUtils.isEmpty(model.getDissertation())) {
            dissertationAdapter.addData(JSON.parseArray(model.getDissertation(), String.class));
        }

        // Only the value "1" shows the male icon; any other value, including null, shows the
        // female one.
        if ("1".equals(model.getSex()))
            img_sex.setImageResource(R.mipmap.man);
        else
            img_sex.setImageResource(R.mipmap.woman);


        // img1 is visible exactly when there is no school name, the same condition under which a
        // tap on ll opens the school picker.
        tv1.setText(TextUtils.isEmpty(model.getHighschool_name()) ? "暂无" : model.getHighschool_name());
        img1.setVisibility(TextUtils.isEmpty(model.getHighschool_name()) ? View.VISIBLE : View.GONE);
        // An empty job falls back to placeholder text chosen by has_stuFile.
        if (!TextUtils.isEmpty(model.getStu_job())) {
            tv5.setText(model.getStu_job());
        } else {
            upView(tv5, model.getHas_stuFile());
        }
        // Without a name the telephone is shown with its middle digits masked.
        if (!TextUtils.isEmpty(model.getName()))
            name.setText(model.getName());
        else
            name.setText(settingphone(model.getTelphone()));
        // Each list shows its RecyclerView only when the JSON has items; an empty value or "[]"
        // hides it and shows the matching placeholder text instead.
        if (!TextUtils.isEmpty(model.getAward())) {
            if ("[]".equals(model.getAward())) {
                recyclerView1.setVisibility(View.GONE);
                tv6.setVisibility(View.VISIBLE);
                upView(tv6, model.getHas_stuFile());
            } else {
                recyclerView1.setVisibility(View.VISIBLE);
                tv6.setVisibility(View.GONE);
            }
        } else {
            recyclerView1.setVisibility(View.GONE);
            tv6.setVisibility(View.VISIBLE);
            upView(tv6, model.getHas_stuFile());
        }
        if (!TextUtils.isEmpty(model.getDissertation())) {
            if ("[]".equals(model.getDissertation())) {
                recyclerView5.setVisibility(View.GONE);
                tv9.setVisibility(View.VISIBLE);
                upView(tv9, model.getHas_stuFile());
            } else {
                recyclerView5.setVisibility(View.VISIBLE);
                tv9.setVisibility(View.GONE);
            }
        } else {
            recyclerView5.setVisibility(View.GONE);
            tv9.setVisibility(View.VISIBLE);
            upView(tv9, model.getHas_stuFile());
        }

        if (!TextUtils.isEmpty(model.getActivity())) {
            if ("[]".equals(model.getActivity())) {
                recyclerView2.setVisibility(View.GONE);
                tv7.setVisibility(View.VISIBLE);
                upView(tv7, model.getHas_stuFile());
            } else {
                recyclerView2.setVisibility(View.VISIBLE);
                tv7.setVisibility(View.GONE);
            }
        } else {
            recyclerView2.setVisibility(View.GONE);
            tv7.setVisibility(View.VISIBLE);
            upView(tv7, model.getHas_stuFile());
        }

        //预估分 高考分都不为空取高考分
        String fen = "";
        // The chain amounts to a priority: gaokaofen if set, else yugufen, else recentScore, else
        // empty. For example gaokaofen "", yugufen "580", recentScore "560" matches the second
        // branch and gives "580".
        if (!TextUtils.isEmpty(model.getGaokaofen()) && !TextUtils.isEmpty(model.getYugufen()) && !TextUtils.isEmpty(model.getRecentScore()))
            fen = model.getGaokaofen();
        else if (TextUtils.isEmpty(model.getGaokaofen()) && !TextUtils.isEmpty(model.getYugufen()) && !TextUtils.isEmpty(model.getRecentScore()))
            fen = model.getYugufen();
        else if (!TextUtils.isEmpty(model.getGaokaofen()) && TextUtils.isEmpty(model.getYugufen()) && !TextUtils.isEmpty(model.getRecentScore()))
            fen = model.getGaokaofen();
        else if (TextUtils.isEmpty(model.getGaokaofen()) && !TextUtils.isEmpty(model.getYugufen()) && TextUtils.isEmpty(model.getRecentScore()))
            fen = model.getYugufen();
        else if (!TextUtils.isEmpty(model.getGaokaofen()) && TextUtils.isEmpty(model.getYugufen()) && TextUtils.isEmpty(model.getRecentScore()))
            fen = model.getGaokaofen();
        else if (!TextUtils.isEmpty(model.getGaokaofen()) && !TextUtils.isEmpty(model.getYugufen()) && TextUtils.isEmpty(model.getRecentScore()))
            fen = model.getGaokaofen();
        else if (TextUtils.isEmpty(model.getGaokaofen()) && TextUtils.isEmpty(model.getYugufen()) && !TextUtils.isEmpty(model.getRecentScore()))
            fen = model.getRecentScore();


        // The summary needs both subject and province. A score of "0" counts as no score, and a
        // years value of 0 or 999 drops the exam-year part; with fen "580" and years 0 the text
        // reads subject | province | 580分.
        if (!TextUtils.isEmpty(model.getSubject()) && !TextUtils.isEmpty(model.getProvince_name())) {
            summry.setVisibility(View.VISIBLE);

            if (!"".equals(fen) && !"0".equals(fen)) {
                fen = fen + "分";
                summry.setText(model.getSubject() + " | " + model.getProvince_name()+" | "
                        + fen+ (user.getYears() != 0 && user.getYears() != 999 ? " | " + user.getYears() + "年考生" : ""));
            } else
                summry.setText(model.getSubject() + " | " + model.getProvince_name()
                        + (user.getYears() != 0 && user.getYears() != 999 ? " | " + user.getYears() + "年考生" : ""));
        } else
            summry.setVisibility(View.GONE);
        // Each score shows its value followed by 分, or 暂无 when it is empty or "0".
        tv2.setText(!TextUtils.isEmpty(model.getRecentScore()) && !"0".equals(model.getRecentScore()) ? model.getRecentScore() + "分" : "暂无");
        tv3.setText(!TextUtils.isEmpty(model.getYugufen()) && !"0".equals(model.getYugufen()) ? model.getYugufen() + "分" : "暂无");
        tv4.setText(!TextUtils.isEmpty(model.getGaokaofen()) && !"0".equals(model.getGaokaofen()) ? model.getGaokaofen() + "分" : "暂无");
        tv8.setText(TextUtils.isEmpty(model.getTarget_abroad()) ? "未选择" : model.getTarget_abroad());
    }

    /**
     * has_stuFile "1" gives plain 暂无 and "2" adds the points prompt; any other value leaves the
     * text view as it was.
     */
    private void upView(TextView tv,String str){
        switch (str){
            case "1":
                tv.setText("暂无");
                break;
            case "2":
                tv.setText("暂无（完善信息立享积分）");
                break;
        }
    }

    /**
     * Same mapping as upView, with the go-to-test wording for the two test prompts.
     */
    private void upView1(TextView tv,String str){
        switch (str){
            case "1":
                tv.setText("去测试    >>");
                break;
            case "2":
                tv.setText("去测试（完善信息立享积分）    >>");
                break;
        }
    }
    /**
     * The switch dispatches by view id; an id not listed in a case does nothing.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.mbti_view, R.id.holland_view, R.id.ll, R.id.ll3, R.id.ll1, R.id.ll2, R.id.ll7, R.id.ll5, R.id.ll4})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.ll1:
                ScoreTypeActivity.start(context, null);
                break;
            //学校
            case R.id.ll:
                // The school can be picked only once: with no archive loaded, or with a school
                // name already present, the tap is ignored.
                if (model == null || !TextUtils.isEmpty(model.getHighschool_name()))
                    return;
                Intent intent = new Intent();
                intent.setClass(context, AreaActivity.class);
                intent.putExtra("query_floor", 1);
                intent.putExtra("query_more", true);
                intent.putExtra("from_where", "register");
                startActivity(intent);
                break;
            //个人荣誉证书
            case R.id.ll2:
            case R.id.ll4:
            case R.id.ll7:
            case R.id.ll3:
                // ll2, ll3, ll4 and ll7 all open the same screen, passing studBasic only when it
                // has been built.
                Intent intent2 = new Intent(v.getId() == R.id.ll2 ? context : this, DocHonorActivity.class);
                if (studBasic != null)
                    intent2.putExtra("StudBasic", studBasic);
                startActivity(intent2);
                break;
            case R.id.ll5:  //留学意向
                // The picked text is shown in tv8 at once and then sent by saveLiuxue, so tv8
                // keeps the choice even when the request fails.
                List<String> data = Arrays.asList(
                        new String[]{"无意向", "美洲", "欧洲", "澳洲", "亚洲", "非洲"});
                new ListDialog<String>(context, new QuickAdapter<String>(context, R.layout.view_listdialog_item, data) {
                    @Override
                    protected void convert(QuickViewHolder holder, String item, int pos) {
                        holder.setText(R.id.text, (CharSequence) item);
                    }
                }, new ListDialog.OnItemListener() {
                    @Override
                    public boolean OnSelect(View view, Object object) {
                        tv8.setText(object.toString());
                        saveLiuxue(object.toString());
                        return true;
                    }
                }).showHeight("请选择留学意向");
                break;
            case R.id.holland_view:
                // Mirrors ceiShiView: the flag that shows the test prompt also decides whether a
                // tap starts the test or opens the saved result.
                if (IsAppraisalResult.getHollandResult1(user.getId())) {
                    startActivity(new Intent(this, HollendAppraisalActivity.class));
                } else {
                    HAppraisalResultActivity.start(context,null);
                }
                break;
            case R.id.mbti_view:
                if (IsAppraisalResult.getMbtiResult1(user.getId())) {
                    PersonalityTestEnterActivity.start(context, null);
                } else {
                    PersonalityTestResultActivity.start(context, null);
                }
                break;
        }
    }


    /**
     * Posts the chosen study-abroad value. On CODE 1 it refreshes the user record and patches the
     * local archive; other codes show the server message, and a failed request is ignored.
     */
    final void saveLiuxue(final String str) {
        Map<String, String> map = new HashMap<>();
        map.put("stu_id", String.valueOf(user.getId()));
        map.put("target_abroad", str);
        HttpClient.request(ApiUrls.SAVE_TARGET_ABROAD, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {

            }

            @Override
            public void onResponse(String responseStr) {
                ApiModel model = JsonUtils.parse(responseStr.toString(), ApiModel.class);
                if (model.getCODE() == 1) {
                    updateUserInfo();
                    // the screen reads its archive from the local copy first (onResume): keep the choice there too
                    if (MyDatumActivity.this.model != null) {
                        MyDatumActivity.this.model.setTarget_abroad(str);
                        UserManager.save(MyDatumActivity.this.model);
                    }
                } else {
                    QToast.toast(context, model.getMsg());
                }
            }
        });
    }

    /**
     * 更新用户信息
     */
    final void updateUserInfo() {
        // Fetches the current account's user record by account_id; dissWaitingDialog runs on both
        // outcomes.
        Map<String, String> map = new HashMap<>();
        map.put("account_id", String.valueOf(user.getAccount_id()));
        HttpClient.fetch(ApiUrls.USER_INFO, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                dissWaitingDialog();
            }

            @Override
            public void onResponse(String responseStr) {
                dissWaitingDialog();
                ApiModel model = JsonUtils.parse(responseStr.toString(), ApiModel.class);
                if (model.getCODE() == 1) {
                    User user1 = JsonUtils.parse(model.getData().toString(), User.class);
                    // The fetched record takes the password and telephone of the current user
                    // before it is saved, keeping the telephone that onResume uses to find the
                    // local archive; LoginEven then tells other subscribers that the user changed.
                    user1.setPassword(user.getPassword());
                    user1.setTelphone(user.getTelphone());
                    UserManager.saveUser(user1);
                    EventBus.getDefault().post(new LoginEven());
                }
            }
        }, map);
    }


    /**
     * EventBus calls this by its name for each HighSchoolEven, on the main thread, while the
     * activity is registered from initData. A null school is ignored.
     */
    public void onEventMainThread(HighSchoolEven event) {
        highSchool = event.getHighSchool();
        if (highSchool != null) {
            String school = highSchool.getProvince_name() + " " + highSchool.getCity_name() + " " + highSchool.getArea_name() + " " + highSchool.getSchool_name();
            // Text longer than 15 characters is shrunk to 13sp; shorter text keeps whatever size
            // tv1 already has, including a size set by an earlier event.
            if (school.length() > 15) {
                tv1.setTextSize(13f);
            }
            tv1.setText(school);
            // Caches the school text under the key that initData reads back into tv1.
            PrefsUtil.put(user.getId() + 4 + "", school);
            saveSchool(highSchool.getId(), highSchool.getSchool_name(), highSchool.getProvince(), highSchool.getCity(), highSchool.getArea());
        }
    }

    /**
     * Sends the school ids and name. On CODE 1 the user is refreshed and the local archive gets
     * the new name, which also stops later ll taps from opening the picker; failures and other
     * codes are ignored.
     */
    private void saveSchool(int id, final String name, String pid, String cid, String aid) {
        Map<String, String> map = new HashMap<>();
        map.put("school_id", String.valueOf(id));
        map.put("stu_id", String.valueOf(user.getId()));
        map.put("school_name", name);
        map.put("province", pid);
        map.put("city", cid);
        map.put("area", aid);
        HttpClient.request(ApiUrls.SAVE_SCHOOL, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
            }

            @Override
            public void onResponse(String responseStr) {
                ApiModel model = JsonUtils.parse(responseStr.toString(), ApiModel.class);
                if (model.getCODE() == 1) {
                    updateUserInfo();
                    // the archive reopened reads its local copy first (onResume): keep the school there too
                    if (MyDatumActivity.this.model != null) {
                        MyDatumActivity.this.model.setHighschool_name(name);
                        UserManager.save(MyDatumActivity.this.model);
                    }
                }
            }
        });
    }

    // Masks the middle four digits of an 11-digit phone number
    public static String settingphone(String phone) {
        String phoneReg = "(\\d{3})\\d{4}(\\d{4})";
        // Each run of eleven digits keeps its first three and last four and masks the middle:
        // "12345678901" becomes "123****8901", and input with no such run comes back unchanged.
        return phone.replaceAll(phoneReg, "$1****$2");
    }
}
