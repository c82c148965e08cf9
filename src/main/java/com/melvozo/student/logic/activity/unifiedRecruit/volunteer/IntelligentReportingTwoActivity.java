/*
 * Lets a student pick careers, reorder them by dragging and choose regions, then asks the server
 * to generate a volunteer table and opens its detail screen. initData needs a ScoreInfo extra;
 * without it the activity starts ScoreTypeActivity and finishes. chooseChildrens is shared with
 * the adapter and supplies the careers for every request. Regions come from one of three preset
 * options or, through the fourth option OTHER, from a multi-select dialog capped at four. A
 * main-looper Handler builds that dialog, applies score refreshes and runs a timed sequence: a
 * fullscreen dialog, the school count after 2 s, the major count 2 s later, then the detail screen
 * 3 s after that.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.volunteer;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.common.ui.dialog.ListDialog;
import com.melvozo.student.common.ui.imageview.GifView;
import com.melvozo.student.common.ui.recyclerview.RecyclerViewForScrollView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.AppraisalActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.ScoreTypeActivity;
import com.melvozo.student.logic.adapter.OccupationAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Career;
import com.melvozo.student.logic.model.City;
import com.melvozo.student.logic.model.K_VString;
import com.melvozo.student.logic.model.OccupationChooseChild;
import com.melvozo.student.logic.model.ProvincesStr;
import com.melvozo.student.logic.model.Province;
import com.melvozo.student.logic.model.ScoreInfo;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.VolunteerBat;
import com.melvozo.student.logic.model.VolunteerCondition;
import com.melvozo.student.logic.model.VolunteerMajor;
import com.melvozo.student.logic.model.VolunteerSchools;
import com.melvozo.student.logic.model.VolunteerTable;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.itemtouchhelper.ItemMovementListener;
import com.melvozo.student.tools.util.itemtouchhelper.ItemTouchCallback;
import com.melvozo.student.tools.util.itemtouchhelper.ItemTouchFlagsProvider;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 智能填报志愿
 */

public class IntelligentReportingTwoActivity extends BaseActivity implements ItemMovementListener, ItemTouchFlagsProvider {
    /**
     * The REQUEST_CODE_* values are request codes for startActivityForResult and are matched in
     * onActivityResult; the other int constants below are Handler message codes.
     */
    private final static int REQUEST_CODE_CHOOSING_OCCUPATION = 1001;//选择职业
    private final static int REQUEST_CODE_MODIFY_ACHIEVEMENT = 1005;//修改成绩
    /**
     * Sent when a generated table has at least one school; it starts the timed progress sequence.
     */
    private final static int INSIGHTFILLWISHTABLE = 1003;//智能填报志愿
    private final static int TO_VOLUNTE_DETAIL = 1004;//查看详情
    /**
     * Makes the handler build and show the multi-select region dialog.
     */
    private final static int UPDATE_NOTICE = 1002;//刷新通知
    private final static int UPDATE_SCORE = 1006;//修改成绩
    /**
     * SHOW_SCHOOL_COUNT and SHOW_MAJOR_COUNT carry the school count in arg1 and the major count in
     * arg2, as filled by getCount.
     */
    private final static int SHOW_SCHOOL_COUNT = 1007;//定位学校数量
    private final static int SHOW_MAJOR_COUNT = 1008;//定位专业数量
    /**
     * Key of the last preset region option; selecting it opens the multi-select dialog instead of
     * sending a request.
     */
    private final static String OTHER = "其它";//选择地区
    /**
     * Key of the third preset option, whose value is a one-entry province JSON array sent as-is.
     */
    private final static String ANYWHERE = "随便哪里都行";

    @Bind(R.id.headbar_title)
    TextView titleView;
    @Bind(R.id.reporting_achievement)
    TextView achievementView;
    @Bind(R.id.reporting_region)
    TextView regionView;
    @Bind(R.id.reporting_type)
    TextView typeView;
    @Bind(R.id.occupation_try_career)
    TextView tryCareerView;
    @Bind(R.id.occupation_choosing_rl)
    RelativeLayout choosingLayout;
    @Bind(R.id.reporting_occupation_ll)
    LinearLayout reportingLayout;
    @Bind(R.id.occupation_recyclerview)
    RecyclerViewForScrollView recyclerView;
    private OccupationAdapter adapter = null;
    /**
     * Selected careers, owned by this activity and also handed to OccupationAdapter, so it is only
     * changed in place (clear/addAll/swap) to keep the adapter on the same list. Its order is the
     * order of careers sent to the server.
     */
    List<OccupationChooseChild> chooseChildrens = new ArrayList<>();
    private ItemTouchCallback itemTouchCallback;
    /**
     * The four preset region options: key is the row label, value is a JSON array of province
     * objects parsed in next().
     */
    private List<K_VString> provinces = new ArrayList<>();
    /**
     * Regions ticked in the multi-select dialog; cleared at each next() and capped at four by the
     * dialog's OnSelect.
     */
    List<City> cityList = new ArrayList<>();
    User curUser = null;
    Dialog dialog = null;
    /**
     * Set by setScore; insightFillWishTable reads its score, so it must be set before any request.
     */
    private ScoreInfo scoreInfo = null;
    /**
     * Last table returned by the server; the SHOW_MAJOR_COUNT step reads this field, not the
     * message, to pass it to the detail screen.
     */
    VolunteerTable volunteerTable = null;
    DialogTwoBtn dialogTwoBtn = null;
    /**
     * Bound to the main looper, so each branch runs on the main thread whichever thread posts the
     * message.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Builds the region picker on a later main-looper pass, not inside the OnSelect
            // callback that requested it through selectProvinces.
            if (msg.what == UPDATE_NOTICE) {
                // Rows show each City's name and a checkbox that reflects the City's own select
                // flag.
                final QuickAdapter<City> cityAdapter = new QuickAdapter<City>(context, R.layout.occupation_body_item, ProvincesStr.getProvinces()) {
                    @Override
                    protected void convert(QuickViewHolder holder, City item, int position) {
                        item.setArea_name(item.getArea_name());
                        ((TextView) holder.getView(R.id.tv_desc)).setText(item.getArea_name());
                        ((CheckBox) holder.getView(R.id.cb)).setChecked(item.isSelect());
                    }
                };
                final ListDialog listDialog = new ListDialog(context, cityAdapter, new ListDialog.OnItemListener() {
                    @Override
                    public boolean OnSelect(View v, Object obj) {
                        CheckBox cb = (CheckBox) v.findViewById(R.id.cb);
                        // With four regions already chosen, only unticking is allowed: tapping an
                        // unchecked box is refused, while tapping a checked one falls through and
                        // removes it.
                        if (cityList.size() >= 4 && !cb.isChecked()) {
                            ToastUtils.show("最多选择4个地区");
                        } else {
                            City item = (City) obj;
                            // The checkbox is toggled first, and its new state then decides
                            // whether the City is added to or removed from cityList. The contains
                            // checks keep the list free of duplicates.
                            cb.toggle();
                            if (cb.isChecked()) {
                                if (!cityList.contains(item)) {
                                    cityList.add(item);
                                }
                            } else {
                                if (cityList.contains(item)) {
                                    cityList.remove(item);
                                }
                            }
                            // The selection is stored on the City as well, so convert() shows the
                            // right tick after notifyDataSetChanged rebinds the rows.
                            item.setSelect(cb.isChecked());
                            cityAdapter.notifyDataSetChanged();
                        }
                        return false;
                    }
                });
                // The confirm button refuses an empty selection; otherwise it dismisses the dialog
                // and sends careers plus the ticked regions' codes and names.
                listDialog.show("最多4个，至少1个", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cityList.size() == 0) {
                            ToastUtils.show("至少要选择一项");
                            return;
                        } else {
                            listDialog.dismiss();
                            //请求接口
                            VolunteerCondition volunteerCondition = new VolunteerCondition();
                            List<Career> careerList = new ArrayList<>();
                            List<Province> provinceList = new ArrayList<>();
                            // Careers are sent in the on-screen order of chooseChildrens, which
                            // drag reordering changes.
                            for (int i = 0; i < chooseChildrens.size(); i++) {
                                OccupationChooseChild occ = chooseChildrens.get(i);
                                Career career = new Career(String.valueOf(occ.getId()), occ.getName());
                                careerList.add(career);
                            }
                            for (int i = 0; i < cityList.size(); i++) {
                                City city = cityList.get(i);
                                Province province = new Province(city.getArea_code(), city.getArea_name());
                                provinceList.add(province);
                            }
                            volunteerCondition.setCareers(careerList);
                            volunteerCondition.setProvinces(provinceList);
                            insightFillWishTable(volunteerCondition);
                            return;
                        }
                    }
                }, true);
            } else if (msg.what == UPDATE_SCORE) {//刷新成绩
                // msg.obj is the ScoreInfo parsed in onActivityResult's refresh callback.
                ScoreInfo item = (ScoreInfo) msg.obj;
                setScore(item);
            } else if (msg.what == INSIGHTFILLWISHTABLE) {
                // The fullscreen dialog is created once and reused on later generations. Its
                // content is reset on every show.
                if (dialog == null) {
                    dialog = new Dialog(context, R.style.Dialog_Fullscreen);
                }
                dialog.show();
                dialog.setContentView(R.layout.dialog_create_volunteer);
                TextView volunteHint = (TextView) dialog.findViewById(R.id.volunte_hint);
                GifView volunteGifview = (GifView) dialog.findViewById(R.id.volunte_gifview);
                volunteGifview.setMovieResource(R.raw.pen);
                final String HINT = "正在为你生成志愿表，请稍候";
                volunteHint.setText(HINT);
                volunteHint.setMovementMethod(LinkMovementMethod.getInstance());
                // arg1 (schools) and arg2 (majors) are forwarded unchanged through each delayed
                // step.
                sendMessageDelayed(obtainMessage(SHOW_SCHOOL_COUNT, msg.arg1, msg.arg2), 2000);//2秒后显示学校数量
            } else if (msg.what == SHOW_SCHOOL_COUNT) {
                // The null check lets the chain continue to the next step even if the dialog was
                // never created.
                if (dialog != null) {
                    TextView volunteHint = (TextView) dialog.findViewById(R.id.volunte_hint);
                    SpannableString schoolHint = makeSchoolHint(msg.arg1);
                    volunteHint.setText(schoolHint);
                }
                sendMessageDelayed(obtainMessage(SHOW_MAJOR_COUNT, msg.arg1, msg.arg2), 2000);
            } else if (msg.what == SHOW_MAJOR_COUNT) {
                if (dialog != null) {
                    TextView volunteHint = (TextView) dialog.findViewById(R.id.volunte_hint);
                    SpannableString majorHint = makeMajorHint(msg.arg2);
                    volunteHint.setText(majorHint);
                }
                // The wait here is 3 s, so about 7 s pass from the first dialog to the detail
                // screen.
                sendMessageDelayed(obtainMessage(TO_VOLUNTE_DETAIL, volunteerTable), 3000);
            } else if (msg.what == TO_VOLUNTE_DETAIL) {
                // The dialog is dismissed before the detail activity starts, so it is not left
                // showing behind it.
                Intent intent = new Intent(context, VolunteDetailActivity.class);
                intent.putExtra(VolunteerTable.TAG, (VolunteerTable) msg.obj);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                startActivity(intent);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_intelligent_reporting_two;
    }

    @Override
    public void initData() {
        titleView.setText("智能填报志愿");
        curUser = UserManager.getUser();
        Intent intent = getIntent();
        // Everything that needs a score, including the preset regions, is set up only when the
        // launching Intent carries a ScoreInfo. Otherwise the user is sent to ScoreTypeActivity
        // and this screen closes.
        if (intent.hasExtra(ScoreInfo.TAG)) {
            String provinceName = curUser.getProvince_name();
            // Builds a one-element JSON array from the user's province code and name. The label
            // shows the same name, e.g. "本省(<name>)".
            provinces.add(new K_VString("本省(" + provinceName + ")", "[{\"province\":\"" + curUser.getProvince() + "\",\"province_name\": \"" + provinceName + "\"}]"));
            provinces.add(new K_VString("北京、上海、广东", "[{\"province_name\": \"北京\",\"province\": \"110000\"},{\"province_name\": \"上海\",\"province\": \"310000\"},{\"province_name\": \"广东\",\"province\": \"440000\"}]"));
            provinces.add(new K_VString(ANYWHERE, "[{\"province_name\": \"随便哪里都行\",\"province\": \"000000\"}]"));
            // Empty value is never parsed, because selecting OTHER routes to selectProvinces.
            provinces.add(new K_VString(OTHER, ""));
            ScoreInfo scoreInfo = intent.getParcelableExtra(ScoreInfo.TAG);
            setScore(scoreInfo);
            regionView.setText("考生地区：" + provinceName);
            typeView.setText("考生类型：" + curUser.getSubject());
        } else {
            ScoreTypeActivity.start(context, null);
            finish();
        }
        // The two spans below cover the last four characters, "试试看？", colouring and underlining
        // them.
        SpannableString spannable = new SpannableString("“职业测评”能帮你找到适合的职业，试试看？");
        //指定文本颜色
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_29abe2)), spannable.length() - 4, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //指定文本下划线
        spannable.setSpan(new UnderlineSpan(), spannable.length() - 4, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tryCareerView.setText(spannable);
        //列出 职业列表
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives chooseChildrens itself, so later in-place changes plus notify calls
        // are enough to refresh the list.
        adapter = new OccupationAdapter(context, chooseChildrens);
        recyclerView.setAdapter(adapter);
        //开启item拖拽事件
        itemTouchCallback = new ItemTouchCallback(true, false, this, this);
        // Drag and swipe directions come from onDragFlags/onSwipeFlags and moves are applied in
        // onMove, because this activity is passed as both listener and flags provider.
        ItemTouchHelper helper = new ItemTouchHelper(itemTouchCallback);
        helper.attachToRecyclerView(recyclerView);
    }

    /**
     * Stores the score used by later requests and shows it as "<title> :<score>".
     */
    final void setScore(ScoreInfo scoreInfo) {
        this.scoreInfo = scoreInfo;
        achievementView.setText(scoreInfo.getTitle() + " :" + scoreInfo.getScore());
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.occupation_choosing, R.id.occupation_try_career, R.id.intelligent_start, R.id.achievement_modify})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.achievement_modify:
                // The result carries no score; onActivityResult instead refetches the score from
                // the server.
                startActivityForResult(ScoreTypeActivity.class, REQUEST_CODE_MODIFY_ACHIEVEMENT);
                break;
            case R.id.occupation_choosing:
                startActivityForResult(IntelligentReportingOccupationActivity.class, REQUEST_CODE_CHOOSING_OCCUPATION);
                break;
            case R.id.occupation_try_career:
                startActivity(new Intent(this, AppraisalActivity.class));
                break;
            case R.id.intelligent_start:
                // Generation needs at least one career; with none, a toast is shown and no region
                // dialog opens.
                if (chooseChildrens.size() == 0) {
                    ToastUtils.show("请选择“未来想从事的职业”");
                    return;
                } else {
                    next();
                }
                break;
        }
    }

    private void next() {
        // Clears earlier multi-select picks so each attempt starts with no regions chosen.
        cityList.clear();
        final ListDialog listDialog = new ListDialog<K_VString>(context, new QuickAdapter<K_VString>(context, android.R.layout.simple_list_item_1, provinces) {
            @Override
            protected void convert(QuickViewHolder holder, K_VString item, int position) {
                TextView textView = (TextView) holder.getConvertView();
                textView.setText(item.getKey());

                // The last row, which initData fills with OTHER, gets a right arrow. Every other
                // row has its drawables cleared, so a reused view does not keep an arrow.
                if (position == getCount() - 1) {
                    Drawable rightDrawable = ContextCompat.getDrawable(context, R.drawable.arrow_right);
                    // 这一步必须要做,否则不会显示.
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, rightDrawable, null);
                } else {
                    textView.setCompoundDrawables(null, null, null, null);
                }
            }
        }, new ListDialog.OnItemListener() {
            @Override
            public boolean OnSelect(View v, Object obj) {
                K_VString k_vString = (K_VString) obj;
                // Keys are compared by text, so OTHER must stay the exact label used in initData.
                if (k_vString.getKey().equals(OTHER)) {
                    selectProvinces();
                } else {
                    //列出的志愿条件
                    VolunteerCondition volunteerCondition = new VolunteerCondition();
                    List<Career> careerList = new ArrayList<>();
                    for (int i = 0; i < chooseChildrens.size(); i++) {
                        OccupationChooseChild occ = chooseChildrens.get(i);
                        Career career = new Career(String.valueOf(occ.getId()), occ.getName());
                        careerList.add(career);
                    }
                    volunteerCondition.setCareers(careerList);
                    // The chosen option's JSON value becomes the province list. For the first
                    // preset this is one entry, for the second it is three.
                    List<Province> provinceList = JsonUtils.fromJsonArray(k_vString.getValue(), Province.class);
                    volunteerCondition.setProvinces(provinceList);
                    insightFillWishTable(volunteerCondition);
                }
                return true;
            }
        });
        listDialog.show("你期望在哪里读大学？");
    }

    //发送消息更新列表
    final void selectProvinces() {
        // Posts to the main-looper handler, whose UPDATE_NOTICE branch builds the multi-select
        // dialog.
        Message msg = handler.obtainMessage();
        msg.what = UPDATE_NOTICE;
        handler.sendMessage(msg);
    }

    //智能填报志愿
    final void insightFillWishTable(VolunteerCondition volunteerCondition) {
        // fill_condition is the JSON of the careers and provinces. The score comes from the field
        // set by setScore, and both ids from the current user.
        Map<String, String> params = new HashMap<String, String>();
        params.put("fill_condition", JsonUtils.toJson(volunteerCondition));
        params.put("score", scoreInfo.getScore());
        params.put("stu_id", String.valueOf(curUser.getId()));
        params.put("account_id", String.valueOf(curUser.getAccount_id()));
        showWaitingDialog();
        HttpClient.post(ApiUrls.FILL_VOLUNTEER_TABLE, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                dissWaitingDialog();
                ToastUtils.show("生成志愿失败");
            }

            @Override
            public void onResponse(String result) {
                dissWaitingDialog();
                ApiModel apiModel = JsonUtils.fromJson(result, ApiModel.class);
                // Success needs CODE 1 and a non-empty data string; any other reply shows the
                // server's message.
                if (apiModel.getCODE() == 1 && !TextUtils.isEmpty(apiModel.getData().toString())) {
                    volunteerTable = JsonUtils.fromJson(apiModel.getData(), VolunteerTable.class);
                    Message message = handler.obtainMessage();
                    // getCount writes the counts into this obtained message, whose arg1 and arg2
                    // start at 0. If the table is null or has no batches they stay 0, and the
                    // no-schools dialog appears.
                    getCount(volunteerTable, message);
                    if (message.arg1 > 0) {
                        message.what = INSIGHTFILLWISHTABLE;
                        handler.sendMessage(message);
                    } else {
                        // Created once and reused. Only the right button is shown, and it just
                        // dismisses the dialog.
                        if (dialogTwoBtn == null) {
                            dialogTwoBtn = new DialogTwoBtn(context, R.style.MyDialogStyleTop2);
                        }
                        dialogTwoBtn.show();
                        dialogTwoBtn.setMessage("你所选区域学校比较少，请换其他省份试试");
                        dialogTwoBtn.setLeftBtnVisible(false);
                        dialogTwoBtn.setRight_btn("我知道了");
                        dialogTwoBtn.setRight_Ocl(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogTwoBtn.dismiss();
                            }
                        });
                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        }, params);
    }

    //获取学校专业数量
    final void getCount(VolunteerTable volunteerTable, Message msg) {
        List<VolunteerBat> bat_schools = null;
        // The batch list is fetched once, inside the condition, and reused for the loop.
        if (volunteerTable != null && (bat_schools = volunteerTable.getBat_schools()).size() != 0) {
            int capacitySchool = 0;
            int capacityMajor = 0;
            for (VolunteerBat item : bat_schools) {
                List<VolunteerSchools> schools = item.getSchools();
                //school
                for (VolunteerSchools sch : schools) {
                    // Schools with id 0 are not counted, and neither are their majors. For
                    // example, two schools with ids 5 and 0, holding 3 and 4 majors with non-zero
                    // recruit ids, give arg1 = 1 and arg2 = 3.
                    if (sch.getSchool_id() != 0) {
                        capacitySchool += 1;
                        List<VolunteerMajor> majors = sch.getMajors();
                        //major
                        for (VolunteerMajor big : majors) {
                            // A major counts only when its recruit_id is non-zero.
                            if (big.getRecruit_id() != 0) {
                                capacityMajor += 1;
                            }
                        }
                    }
                }
            }
            msg.arg1 = capacitySchool;
            msg.arg2 = capacityMajor;
        }
    }

    //学校文本处理
    final SpannableString makeSchoolHint(int num) {
        // "已为您找到" is five characters and "所大学" three, so the number sits from index 5 to length-3.
        SpannableString spannable = new SpannableString("已为您找到" + num + "所大学");
        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For num = 12 the text "已为您找到12所大学" has length 10. The highlight covers 5..7 ("12"), and
        // the last black span covers 8..10 ("大学").
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.f39801)), 5, spannable.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), spannable.length() - 2, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    //专业文本处理
    final SpannableString makeMajorHint(int num) {
        // Same layout as makeSchoolHint, but the suffix "个匹配专业" is five characters, so the number
        // ends at length-5.
        SpannableString spannable = new SpannableString("已为您找到" + num + "个匹配专业");
        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For num = 36 the text "已为您找到36个匹配专业" has length 12. The highlight covers 5..7 ("36"),
        // and the black span covers 8..12 ("匹配专业").
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.f39801)), 5, spannable.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), spannable.length() - 4, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-empty career list replaces the current one and swaps the choosing prompt for
        // the reporting list. An empty result leaves the screen unchanged.
        if (requestCode == REQUEST_CODE_CHOOSING_OCCUPATION && resultCode == RESULT_OK && data != null) {
            List<OccupationChooseChild> list = data.getParcelableArrayListExtra(OccupationChooseChild.TAG);
            if (list.size() > 0) {
                reportingLayout.setVisibility(View.VISIBLE);
                choosingLayout.setVisibility(View.GONE);
                // clear and addAll keep the same list instance that the adapter holds.
                chooseChildrens.clear();
                chooseChildrens.addAll(list);
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_CODE_MODIFY_ACHIEVEMENT && resultCode == RESULT_OK) {//修改成绩
            // The score is re-read from the server by student id rather than taken from the
            // returned Intent.
            Map<String, String> params = new HashMap<String, String>();
            params.put("stu_id", curUser.getId() + "");
            showWaitingDialog();
            HttpClient.post(ApiUrls.UPDATE_SCORE_INFO, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    dissWaitingDialog();
                    ToastUtils.show("刷新成绩失败");
                }

                @Override
                public void onResponse(String result) {
                    dissWaitingDialog();
                    ApiModel apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);
                    if (apiModel.getCODE() == 1) {
                        ScoreInfo scoreInfo = JsonUtils.fromJson(apiModel.getData().toString(), ScoreInfo.class);
                        // The parsed score goes through the main-looper handler, which applies it
                        // with setScore on the main thread.
                        Message msg = handler.obtainMessage(UPDATE_SCORE, scoreInfo);
                        handler.sendMessage(msg);
                    }
                }
            }, params);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing every pending message stops the delayed progress chain, so no detail screen
        // opens and the dialog is not touched after destroy.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onSwiped(int position) {

    }

    @Override
    public boolean onMove(int fromPosition, int toPosition) {
        // Each drag step swaps two items in chooseChildrens and notifies the adapter, so both the
        // list on screen and the order sent to the server follow the drag.
        boolean flag = false;
        if (chooseChildrens != null) {
            Log.i("eee", fromPosition + "====" + toPosition);
            Collections.swap(chooseChildrens, fromPosition, toPosition);
            adapter.notifyItemMoved(fromPosition, toPosition);
            flag = true;
        }
        return flag;
    }

    @Override
    public int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The vertical LinearLayoutManager set in initData allows dragging up and down; any other
        // manager gets 0, meaning no drag.
        int drag = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.HORIZONTAL) {//水平方向
                //规定左右拖拽
                drag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | 0 | 0;
            } else if (orientation == LinearLayoutManager.VERTICAL) {//竖直方向
                //规定上下拖拽
                drag = 0 | 0 | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            //规定上下左右拖拽
            drag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return drag;
    }

    @Override
    public int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe runs across the list's orientation: left/right for vertical lists, up/down for
        // horizontal ones, 0 otherwise.
        int swipe = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.HORIZONTAL) {//水平方向
                //规定上下滑动
                swipe = 0 | 0 | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else if (orientation == LinearLayoutManager.VERTICAL) {//竖直方向
                //规定左右滑动
                swipe = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | 0 | 0;
            }
        }
        return swipe;
    }
}
