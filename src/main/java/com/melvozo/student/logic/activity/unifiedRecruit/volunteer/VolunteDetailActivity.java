/*
 * Shows one volunteer wish table, grouped by batch with the schools and majors of each batch, and
 * lets the user save a table created locally under a name. initData picks the source from the
 * launching Intent: a parcelled VolunteerTable is shown directly, and a volunte_id is fetched from
 * the server. Both paths post a REFRESH message to the main-thread handler, which fills the header
 * views and the expandable list. Saving runs in order: getVolunteCount asks the server for the
 * user's table count. The handler then either blocks at 30 or opens a name dialog, and saveVolunte
 * uploads the table and returns to the table list.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.volunteer;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.common.constant.ApiConstants;
import com.melvozo.student.common.data.BatchNameResolver;
import com.melvozo.student.common.helper.TagUtils;
import com.melvozo.student.common.model.Evaluate;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.common.ui.dialog.EditTextDialog;
import com.melvozo.student.common.ui.listview.ExpandableForScrollView;
import com.melvozo.student.common.ui.listview.ListForScrollView;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.AskSpecialistFragment.OneToOneEvaluateActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.even.RefreshVolunteCount;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.IndentSummaryModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.VolunteerBat;
import com.melvozo.student.logic.model.VolunteerMajor;
import com.melvozo.student.logic.model.VolunteerSchools;
import com.melvozo.student.logic.model.VolunteerTable;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.ChildViewHolder;
import com.melvozo.student.tools.util.quickadapter.ExpandableQuickAdapter;
import com.melvozo.student.tools.util.quickadapter.GroupViewHolder;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class VolunteDetailActivity extends BaseActivity {

    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.headbar_title)
    TextView titleView;
    @Bind(R.id.headbar_right_text)
    TextView rightView;
    @Bind(R.id.volunte_detail_name)
    TextView volunteerNameView;
    @Bind(R.id.volunte_detail_achievement)
    TextView achievementView;//成绩
    @Bind(R.id.volunte_detail_remarks)
    TextView remarksView;
    @Bind(R.id.volunte_detail_update)
    TextView updateView;//更新日期

    @Bind(R.id.expandable_lv)
    ExpandableForScrollView expandableListView;
    @Bind(R.id.scrollview)
    ScrollView scrollView;

    @Bind(R.id.text1)
    TextView text1;


    /**
     * Groups are batches and children are the schools of each batch. The adapter is built in
     * initData and refilled on every REFRESH.
     */
    ExpandableQuickAdapter<VolunteerBat, VolunteerSchools> batAdapter = null;
    QuickAdapter<VolunteerMajor> majorAdapter = null;
    /**
     * Set only when the Intent carries a local table. Non-null means unsaved local mode, which the
     * back paths and the save flow check.
     */
    VolunteerTable volunteerTable = null;

    EditTextDialog editTextDialog = null;

    private User curUser = null;
    private IndentSummaryModel model;
    private String is_evaluate;

    /**
     * These are handler message codes. REFRESH carries a VolunteerTable in obj, and
     * GET_VOLUNTE_COUNT carries the server's table count in arg1.
     */
    private final static int REFRESH = 1001;//刷新数据
    private final static int GET_VOLUNTE_COUNT = 1002;//获取改用户的志愿表

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunte_detail;
    }

    @Override
    public void initData() {
        // The status view's own back control just closes the screen, without the save prompt that
        // the header back button runs.
        msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loading stays visible until the REFRESH branch calls showContent.
        msv.showLoading(true);
        titleView.setText("志愿表详情");

        batAdapter = new ExpandableQuickAdapter<VolunteerBat, VolunteerSchools>(context, R.layout.activity_volunte_detail_bat_item, R.layout.activity_volunte_detail_school_item) {
            @Override
            public void convertGroup(GroupViewHolder holder, boolean isExpand, VolunteerBat item, int groupPosition) {
                TextView batNameView = (TextView) holder.getView(R.id.tv_name);

                batNameView.setText(BatchNameResolver.getNameByBat(item.getBat()));
                ImageView arrowIv = (ImageView) holder.getView(R.id.iv_arrow);
                if (!isExpand) {
                    arrowIv.setImageResource(R.mipmap.ic_allow_up_gray);
                } else {
                    arrowIv.setImageResource(R.mipmap.ic_allow_down_gray);
                }
            }

            @Override
            public void convertChild(ChildViewHolder holder, VolunteerSchools item, int groupPosition, int childPosition) {

                RelativeLayout volunteSchoolRoot = (RelativeLayout) holder.getView(R.id.volunteer_school_root);
                volunteSchoolRoot.setVisibility(View.VISIBLE);
                // The last school of a batch gets the volunte_item_bottom background and each
                // earlier one the nostroke variant. For example, with 3 schools only child 2 gets
                // the first.
                if (childPosition == batAdapter.getChildCount(groupPosition) - 1) {
                    volunteSchoolRoot.setBackgroundResource(R.drawable.volunte_item_bottom);
                } else {
                    volunteSchoolRoot.setBackgroundResource(R.drawable.volunte_item_bottom_nostroke);
                }



                LinearLayout layout = (LinearLayout) holder.getView(R.id.volunteer_school_info_ll);//正常的学校信息
                TextView shoolAdd = (TextView) holder.getView(R.id.volunteer_school_increase);//添加院校字样

                // A school_id of 0 marks an unfilled template slot, and such a row hides its whole
                // root instead of showing school data.
                if (item.getSchool_id() != 0) {
                    layout.setVisibility(View.VISIBLE);
                    shoolAdd.setVisibility(View.GONE);

                    TextView positionView = (TextView) holder.getView(R.id.volunteer_school_position);
                    positionView.setText(TagUtils.getTag(item.getNo()));

                    TextView schoolNameView = (TextView) holder.getView(R.id.volunteer_school_name);
                    String schoolName = item.getSchool_name();
                    // Names longer than 10 characters are cut to their first 9 plus "..". For
                    // example, a 12-character name is shown as 11 characters.
                    if (schoolName.length() > 10) {
                        schoolName = schoolName.substring(0, 9) + "..";
                    }

                    schoolNameView.setText(schoolName);

                    TextView provinceNameView = (TextView) holder.getView(R.id.volunteer_province_name);
                    provinceNameView.setText(item.getProvince_name());

                    TextView passRateView = (TextView) holder.getView(R.id.volunteer_school_passrate);
                    passRateView.setText("服从调剂");

                    List<VolunteerMajor> list = item.getMajors();

                    ListForScrollView listViewForScrollView = (ListForScrollView) holder.getView(R.id.volunteer_school_listview);
                    TextView majorAdd = (TextView) holder.getView(R.id.volunteer_major_increase);
                    // Majors are listed only if at least one has a non-zero recruit_id. The
                    // adapter gets a filtered copy, so template entries are skipped.
                    if (!isEmptyMajor(list)) {
                        majorAdd.setVisibility(View.GONE);
                        listViewForScrollView.setVisibility(View.VISIBLE);
                        // A new adapter is built for every bound child, and the majorAdapter field
                        // keeps only the most recent one.
                        majorAdapter = new QuickAdapter<VolunteerMajor>(VolunteDetailActivity.this.context, R.layout.view_textview_nowrap, removeEmptyMajor(list)) {
                            @Override
                            protected void convert(QuickViewHolder holder, VolunteerMajor item, int position) {
                                TextView majorItemView = (TextView) holder.getItemView();
                                // Numbering is position + 1 over the filtered list, so the first
                                // real major shows as "1 " followed by its name.
                                majorItemView.setText(String.valueOf(position + 1) + " " + item.getMajor_name());
                                majorItemView.setVisibility(View.VISIBLE);
                            }
                        };
                        listViewForScrollView.setAdapter(majorAdapter);
                    } else {
                        listViewForScrollView.setVisibility(View.GONE);
                    }

                } else {
                    volunteSchoolRoot.setVisibility(View.GONE);
                }
            }

            @Override
            public VolunteerSchools getChildItem(int groupPosition, int childPosition) {
                // Children are read from the schools list of the group held in the adapter's own
                // data. This keeps getChildItem and getChildCount consistent with whatever the
                // last addAll loaded.
                return batAdapter.getDatas().get(groupPosition).getSchools().get(childPosition);
            }

            @Override
            public int getChildCount(int groupPosition) {
                return batAdapter.getDatas().get(groupPosition).getSchools().size();
            }
        };
        expandableListView.setAdapter(batAdapter);

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                synchronized (VolunteDetailActivity.class) {
                    Intent intent = new Intent(context, VolunteShoolDetailActivity.class);

                    // The tapped school is taken from that same adapter data and parcelled to the
                    // school detail screen. Returning false leaves the click unconsumed.
                    VolunteerSchools volunteerSchools = batAdapter.getDatas().get(groupPosition).getSchools().get(childPosition);
                    intent.putExtra(VolunteerSchools.TAG, volunteerSchools);
                    startActivity(intent);
                    return false;
                }
            }
        });


        final Intent intent = getIntent();
        rightView.setVisibility(View.VISIBLE);
        model = intent.getParcelableExtra(IndentSummaryModel.TAG);
        //本地新增的志愿表
        if (intent.hasExtra(VolunteerTable.TAG)) {


            //保存志愿表需要的参数，一是学生信息，二是志愿表
            volunteerTable = intent.getParcelableExtra(VolunteerTable.TAG);

            // A local table needs no request, but it still goes through the handler so that both
            // sources share one rendering path.
            Message msg = handler.obtainMessage();
            msg.what = REFRESH;
            msg.obj = volunteerTable;
            handler.sendMessage(msg);

            // The save button is offered only in local mode, and it starts the count check rather
            // than saving at once.
            rightView.setText("保存");
            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getVolunteCount();
                }
            });
        }
        //服务器可直接获取到的志愿表
        else if (intent.hasExtra("volunte_id")) {

            // Server tables cannot be saved from here, so the save button is hidden. The
            // specialist URL and the table detail are then requested independently.
            String volunte_id = intent.getStringExtra("volunte_id");
            //不可点击保存

            rightView.setVisibility(View.GONE);
            getAskSpecialistUrl();
            refresh(volunte_id);

        } else {
            // With neither extra, only a toast is shown and the loading state is left in place.
            ToastUtils.show("加载志愿表失败");
        }

    }

    String specialistUrl;

    /**
     * Stores the response data as a string in specialistUrl when CODE is 1. Other codes and
     * network failures leave it null.
     */
    private void getAskSpecialistUrl() {
        HttpClient.request(ApiConstants.ASK_SPECIALIST_URL, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                ApiModel response = JsonUtils.fromJson(result, ApiModel.class);
                if (response.getCODE() == 1) {
                    specialistUrl = response.getData().toString();
                }
            }

            @Override
            public void onFailure(HttpCall request, IOException e) {

            }
        }, new HashMap<String, String>());
    }

    /**
     * 请求志愿ID查看
     */
    private void refresh(String volunteId) {
        // The current user is looked up lazily and then reused by later requests.
        if (curUser == null) {
            curUser = UserManager.getCurrentUser();
        }

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("stu_id", String.valueOf(curUser.getId()));
        map.put("wish_id", volunteId);

        HttpClient.request(ApiConstants.VOLUNTEER_TABLE_DETAIL, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                ApiModel response = JsonUtils.fromJson(result, ApiModel.class);


                // Only CODE 1 with non-empty data is parsed into a VolunteerTable. In every other
                // case the server message is toasted and the loading state remains.
                if (response.getCODE() == 1 && !TextUtils.isEmpty(response.getData())) {
                    Message msg = handler.obtainMessage();
                    msg.what = REFRESH;

                    msg.obj = JsonUtils.fromJson(response.getData().toString(), VolunteerTable.class);
                    handler.sendMessage(msg);
                } else {
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailure(HttpCall request, IOException e) {
                // A network failure switches the status view to its no-network state.
                msv.showNoNetwork(true);
                ToastUtils.show("请求数据失败");

            }
        }, map);
    }

    /**
     * Bound to the main Looper, so the view updates below run on the UI thread whichever thread
     * delivers the HTTP callbacks.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == REFRESH) {
                // table keeps the shown table, because the evaluation click later reads its expert
                // and order ids.
                table = (VolunteerTable) msg.obj;

                volunteerNameView.setText(table.getTitle());
                // The evaluation entry text1 is shown only when is_evaluation is 0.
                if (table.getIs_evaluation() == 0) {
                    text1.setVisibility(View.VISIBLE);
                } else {
                    text1.setVisibility(View.GONE);
                }

                // Subject type 1 is shown as 文科 and any other value as 理科. The score is then
                // appended with 分, so a score of 620 adds " 620分 " after the province and type.
                achievementView.setText("考生信息：" + table.getProvince_name() + " " + (table.getSubject_type() == 1 ? "文科" : "理科"));
                StringBuffer stringBuffer = new StringBuffer();

                stringBuffer.append(table.getScore() + "分 ");
                achievementView.append(" " + stringBuffer.toString());
                remarksView.setText("备注：" + table.getNote());
                // update_time is passed to Date as milliseconds since the epoch and shown as
                // yyyy-MM-dd.
                updateView.setText("更新：" + sdf.format(new Date(table.getUpdate_time())));

                // The adapter is cleared first, so a repeated refresh replaces the batches instead
                // of adding to them.
                batAdapter.clear();
                batAdapter.addAll(table.getBat_schools());

                // Every batch is expanded so that all schools are visible in the scroll view
                // without tapping.
                for (int i = 0; i < batAdapter.getGroupCount(); i++) {
                    expandableListView.expandGroup(i);
                }

                // Scrolling goes back to the top after the content changes, and only then is the
                // content state shown.
                scrollView.smoothScrollTo(0, 0);
                msv.showContent();

            } else if (msg.what == GET_VOLUNTE_COUNT) {
                // arg1 is the server count. At 30 or more no name dialog opens, and the
                // acknowledgement button goes to the table list without saving.
                if (msg.arg1 >= 30) {
                    // Both dialogs are created on first use and reused on later prompts.
                    if (dialogTwoBtn == null) {
                        dialogTwoBtn = new DialogTwoBtn(context, R.style.MyDialogStyleTop2);
                    }
                    dialogTwoBtn.show();
                    dialogTwoBtn.setMessage("志愿表最多30个，请长按删除后再操作");
                    dialogTwoBtn.setLeftBtnVisible(false);
                    dialogTwoBtn.setRight_btn("我知道了");
                    dialogTwoBtn.setRight_Ocl(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogTwoBtn.dismiss();
                            toVolunteListActivity();
                        }
                    });
                    return;
                } else {
                    if (editTextDialog == null) {
                        editTextDialog = new EditTextDialog(context);
                    }
                    editTextDialog.show();
                    // The current title seeds volunteTableName, and the typed name replaces it
                    // before saveVolunte runs.
                    volunteTableName = volunteerTable.getTitle();

                    // The default name numbers the new table as count + 1, zero-padded below 10. A
                    // count of 4 gives 我的志愿表05, and a count of 11 gives 我的志愿表12.
                    int total = msg.arg1 + 1;

                    editTextDialog.setMsgTitle("保存志愿表");
                    editTextDialog.setShow("我的志愿表" + (total > 9 ? String.valueOf(total) : String.valueOf("0" + total)), "删除", "保存");
                    // The left button leaves for the table list without saving. The right one
                    // saves only a name that is non-blank after trimming, and keeps the dialog
                    // open otherwise.
                    editTextDialog.setListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       toVolunteListActivity();
                                                   }
                                               },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String name = editTextDialog.getEditText().trim();
                                    if (TextUtils.isEmpty(name)) {
                                        ToastUtils.show("请填写志愿表名");
                                    } else {
                                        volunteTableName = name;
                                        saveVolunte();
                                        editTextDialog.dismiss();
                                    }
                                }
                            });
                }
            }
        }
    };

    @OnClick({R.id.headbar_left_btn_container, R.id.text1})
    public void onClick(View view) {
        switch (view.getId()) {

            // Without a local table the screen just closes. With one, leaving starts the count
            // check and the save prompt.
            case R.id.headbar_left_btn_container:
                if (volunteerTable == null) {
                    finish();
                } else {
                    getVolunteCount();
                }
                break;

            //一对一测评
            case R.id.text1:
                // text1 becomes visible only in the REFRESH branch, which has already set table.
                // The expert and order ids are passed as strings, with null as the third Evaluate
                // argument.
                Intent intent = new Intent(context, OneToOneEvaluateActivity.class);
                intent.putExtra("Evaluate", new Evaluate(String.valueOf(table.getExpert_id()),
                                String.valueOf(table.getOrder_id()), null)
                );
                startActivity(intent);

                break;
        }

    }

    /**
     * 服务器该用户的志愿表总数，最多只能添加30个
     */
    final void getVolunteCount() {
        // Reached only in local mode, because the save button and both back paths call it only
        // when volunteerTable is set.
        if (curUser == null) {
            curUser = UserManager.getCurrentUser();
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("stu_id", String.valueOf(curUser.getId()));

        HttpClient.request(ApiConstants.VOLUNTEER_TABLE_COUNT, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {

                ApiModel response = JsonUtils.fromJson(result, ApiModel.class);

                // A CODE other than 1 or a network failure sends no message, and only shows a
                // toast.
                if (response.getCODE() == 1) {

                    // The total goes in arg1 for the handler's GET_VOLUNTE_COUNT branch.
                    Message msg = handler.obtainMessage(GET_VOLUNTE_COUNT, response.getTotal(), 0);
                    handler.sendMessage(msg);
                } else {
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailure(HttpCall request, IOException e) {
                ToastUtils.show("请求失败");
            }
        }, map);
    }

    /**
     * Holds the name chosen in the dialog, which saveVolunte copies into volunteerTable.
     */
    String volunteTableName = "";
    final void saveVolunte() {

        User user = UserManager.getCurrentUser();
        // The title is set on volunteerTable before it is serialised into wish_table_json, so the
        // upload carries the chosen name.
        volunteerTable.setTitle(volunteTableName);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("stu_id", String.valueOf(user.getId()));
        map.put("wish_table_json", JsonUtils.toJson(volunteerTable));
        // The waiting dialog is dismissed in both callbacks, whether the request succeeds or
        // fails.
        showWaitingDialog();
        HttpClient.request(ApiConstants.SAVE_VOLUNTEER_TABLE, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String result) {
                dissWaitingDialog();
                ApiModel response = JsonUtils.fromJson(result, ApiModel.class);
                if (response.getCODE() == 1) {
                    ToastUtils.show("保存志愿表成功");
                    // RefreshVolunteCount is posted on the event bus before the list screen is
                    // opened.
                    EventBus.getDefault().post(new RefreshVolunteCount());
                    toVolunteListActivity();
                } else {
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailure(HttpCall request, IOException e) {
                dissWaitingDialog();
                ToastUtils.show("请求失败");
            }
        }, map);
    }

    VolunteerTable table = null;
    /**
     * Formats the update date shown in the REFRESH branch.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    DialogTwoBtn dialogTwoBtn = null;

    /**
     * Mirrors the header back button: it closes directly in server mode and starts the save prompt
     * in local mode.
     */
    @Override
    public void onBackPressed() {
        if (volunteerTable == null) {
            finish();
        } else {
            getVolunteCount();
        }
    }


    /**
     * Opens the table list, then passes the four listed classes, this one included, to the
     * activity manager's clearActivitiesExcept.
     */
    final void toVolunteListActivity() {
        startActivity(VolunteListActivity.class);
        App.getActivityManager().clearActivitiesExcept(Arrays.asList(
                IntelligentReportingOneActivity.class,
                IntelligentReportingOccupationActivity.class,
                IntelligentReportingTwoActivity.class,
                VolunteDetailActivity.class
        ));
    }

    /**
     * 判断志愿是不是本地初始的模板
     */
    final boolean isEmptyMajor(List<VolunteerMajor> all) {
        // Returns false at the first major with a non-zero recruit_id. An all-zero or empty list
        // returns true, which hides the major list.
        for (VolunteerMajor schools : all) {
            if (schools.getRecruit_id() != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断志愿是不是本地初始的模板
     */
    private boolean isEmptySchool(List<VolunteerSchools> all) {
        for (VolunteerSchools schools : all) {
            if (schools.getSchool_id() != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a new list of only the majors with a non-zero recruit_id, keeping their order. For
     * example, ids [0, 12, 0, 7] keep the majors with 12 and 7, and the input list is not changed.
     */
    final List<VolunteerMajor> removeEmptyMajor(List<VolunteerMajor> all) {
        List<VolunteerMajor> data = new ArrayList<VolunteerMajor>();
        for (VolunteerMajor major : all) {
            if (major.getRecruit_id() != 0) {
                data.add(major);
            }
        }

        return data;
    }
}
