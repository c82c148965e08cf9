/*
 * Shows the detail page of one study-abroad school and handles the follow and apply actions on it.
 * initData reads the school_id extra and the current user, sets up the hot-major grid, and then
 * starts two independent requests. requestXwData loads the course-type labels into list and sets a
 * default xuewei. requestSchoolSummary loads the school into model and hands it to showView, which
 * fills the header, ranks, deadlines and button states. Clicks go through onViewClicked: follow
 * and unfollow post to the server and flip model's attention flag, while apply runs popupDialog
 * (grade and course type), then popupDialog1 (score entry with range checks), then submitData,
 * which reloads the summary on success.
 */
package com.melvozo.student.logic.activity.abroad;

import android.app.Dialog;
import android.content.Intent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.tools.util.http.HttpCall;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.gridview.CustomGridView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.GridViewAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.StateSchoolModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbroadSchoolActivity extends BaseActivity {

    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.text2)
    TextView text2;
    @Bind(R.id.image1)
    ImageView image1;
    @Bind(R.id.image2)
    RoundedImageView image2;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_rtxt)
    TextView toolbarRtxt;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.text3)
    TextView text3;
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
    @Bind(R.id.gridView)
    CustomGridView gridView;
    @Bind(R.id.coordinator_Layout)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.school_name)
    TextView schoolName;
    @Bind(R.id.school_desc)
    TextView schoolDesc;
    @Bind(R.id.school_address)
    TextView schoolAddress;
    @Bind(R.id.authentic)
    TextView authentic;
    @Bind(R.id.linear3)
    LinearLayout linear3;
    @Bind(R.id.tv_apply)
    TextView tv_apply;
    @Bind(R.id.toolbar_back)
    ImageView toolbar_back;
    @Bind(R.id.text16)
    TextView text16;
    @Bind(R.id.tv_emptty)
    TextView tv_emptty;
    @Bind(R.id.text21)
    TextView text21;
    @Bind(R.id.text22)
    TextView text22;

    /**
     * School id taken from the school_id extra; every request and every activity started from here
     * passes it on unchanged.
     */
    private String id;
    /**
     * Current user; its id is sent as student_id or stu_id, so it must be set before any request
     * is built.
     */
    private User user;
    private InputMethodManager imm = null;

    /**
     * Each holds either the deadline text from the server or the placeholder "暂无". showView sets
     * all three, and onViewClicked checks for that placeholder before opening a dialog.
     */
    private String undergradDeadline;
    private String graduateDeadline;
    private String artDeadline;


    /**
     * Backs the hot-major grid. requestSchoolSummary clears and refills it, and its size decides
     * whether tv_emptty shows.
     */
    QuickAdapter<String> mAdapter = null;

    /**
     * Last tapped positions in popupDialog: selectorPosition for the grade grid and
     * selectorPosition1 for the course-type grid.
     */
    int selectorPosition = 0;
    int selectorPosition1 = 0;

    /**
     * Grade sent as student_grade. It keeps this default when the user confirms popupDialog
     * without tapping a grade; otherwise it holds the last tapped label.
     */
    String grade = "初一";
    /**
     * Course type. It first holds the label chosen from list, defaulting to the first label
     * returned by requestXwData. popupDialog1 then replaces it with a numeric code before
     * submitData sends it. It stays null when no labels have arrived, and popupDialog1 checks for
     * that case.
     */
    String xuewei;
    GridViewAdapter mAdapter1;
    GridViewAdapter mAdapter2;
    /**
     * Course-type labels from requestXwData, shown in popupDialog's course grid; the list is empty
     * until that response arrives.
     */
    List<String> list = new ArrayList<>();

    private int checkedPosition = -1;

    @Override
    public int getLayoutId() {
        // Layout that holds every id the binder looks up.
        return R.layout.activity_abroad_school;
    }

    @Override
    public void initData() {

        // The user is read only when the field is still unset, so a second call to initData keeps
        // the same user.
        if (user==null){
            user = UserManager.getUser();
        }
        // The school id has no fallback; whatever the intent carries, null included, is put into
        // the request maps as is.
        id = getIntent().getStringExtra("school_id");

        // Keeps the major grid from taking focus when the page is laid out.
        gridView.setFocusable(false);

        mAdapter = new QuickAdapter<String>(context, R.layout.state_hot_major_itemview) {
            @Override
            protected void convert(QuickViewHolder holder, String t, int pos) {
                // An empty major string hides its cell frame instead of showing a blank chip; for
                // example, "Law,,Art" split on commas gives a hidden middle cell.
                holder.getView(R.id.frameLayout).setVisibility(TextUtils.isEmpty(t) ? View.GONE : View.VISIBLE);
                ((TextView) holder.getView(R.id.major_name)).setText(t);
            }
        };
        gridView.setAdapter(mAdapter);

        // Switches the back icon with the collapse offset. An offset of 0 (fully expanded) gives
        // white_back, and an offset between -1 and -129, for example -50, gives btn_back. At -130
        // or below nothing is set, so the icon chosen last stays.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    toolbar_back.setImageResource(R.mipmap.white_back);
                } else if (verticalOffset > -130) {
                    toolbar_back.setImageResource(R.mipmap.btn_back);
                }
            }
        });

        // 获取学校可报名类型
        requestXwData();

        // Both requests run at once and their callbacks can arrive in either order; nothing here
        // waits for one before the other.
        requestSchoolSummary();
    }

    private void requestXwData() {

        // Only school_id is sent. The response's data field is a JSON object whose values are the
        // course-type labels.
        Map<String, String> par_map = new HashMap<>();
        par_map.put("school_id", id);
        HttpClient.get(ApiUrls.ABROAD_SCHOOL_COURSE_TYPES, par_map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                QToast.toast(context, "网络异常！");
            }

            @Override
            public void onResponse(String result) {
                ApiModel apiModel = JsonUtils.parseObject(result.toString(), ApiModel.class);
                // CODE 1 marks success. Any other code shows the server message and leaves list
                // and xuewei as they were.
                if (apiModel.getCODE() == 1) {
                    if (!TextUtils.isEmpty(apiModel.getData())) {
                        JSONObject jsonObject = JSON.parseObject(apiModel.getData());
                        // Arrays.asList wraps the values in a fixed-size list that replaces the
                        // initial empty list. The order is whatever values() of the parsed object
                        // yields, so the default xuewei is simply the first value in that order.
                        list = Arrays.asList(jsonObject.values().toArray(new String[]{}));
                        if (!list.isEmpty()) {
                            xuewei = list.get(0);
                        }
                    }
                } else {
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        });
    }

    /**
     * 学校全部概述信息及是否已申请、已关注
     */
    void requestSchoolSummary() {
        // Sends school_id and student_id. On CODE 1 it rebuilds the major grid from the response
        // and passes the parsed model to showView, which also records the follow and apply flags
        // that the click handlers read. A failed request is ignored, so model stays null and the
        // follow and apply clicks do nothing.
        final Map<String, String> par_map = new HashMap<>();
        par_map.put("school_id", id);
        par_map.put("student_id", String.valueOf(user.getId()));
        HttpClient.post(ApiUrls.ABROAD_SCHOOL_SUMMARY, par_map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
            }

            @Override
            public void onResponse(String result) {
                ApiModel apiModel = JsonUtils.parseObject(result.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // Clearing first matters because submitData calls this method again after an
                    // application; without the clear, the majors would appear twice.
                    mAdapter.clear();
                    model = JsonUtils.parseObject(apiModel.getData().toString(), StateSchoolModel.class);

                    // superiority_major is a comma-separated string. For example, "Law,Medicine"
                    // gives two cells; pieces are not trimmed, so " Medicine" keeps its leading
                    // space.
                    if (!TextUtils.isEmpty(model.getSuperiority_major().toString().trim())){
                        String[] key = model.getSuperiority_major().split(",");
                        List<String> mSrcList = new ArrayList<>();
                        for (int i = 0; i < key.length; i++) {
                            mSrcList.add(key[i]);
                        }
                        mAdapter.addAll(mSrcList);
                    }

                    // The empty-state label shows only when no major was added, for example when
                    // the string is blank.
                    tv_emptty.setVisibility(mAdapter.getData().size()!=0?View.GONE: View.VISIBLE);

                    showView(model);
                } else {
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        });
    }

    StateSchoolModel model = null;

    /**
     * Copies one summary into the views. It also stores the three deadline strings that
     * onViewClicked needs later, so those clicks only work after the first successful summary.
     */
    void showView(StateSchoolModel data) {

        // 认证
        authentic.setVisibility(data.getIs_authentic() == 1 ? View.VISIBLE : View.GONE);

        // logo
        ImageLoader.display(data.getLogoRealPath(), image2);
        ImageLoader.display(data.getCoverRealPath(), image1);

        // 名字
        schoolName.setText(data.getSchool_name());
        schoolDesc.setText(data.getEnglish_name());

        // 泰晤士排名
        if (data.getTimes_rank() == 0) {
            // A rank of 0 counts as unranked: the number view is hidden and the placeholder view
            // text21 is shown. A rank of 12 is shown as "12". World rank below uses the same rule
            // with text2 and text22.
            text1.setVisibility(View.GONE);
            text21.setVisibility(View.VISIBLE);
        } else {
            text1.setText(String.valueOf(data.getTimes_rank()));
            text1.setVisibility(View.VISIBLE);
            text21.setVisibility(View.GONE);
        }

        // 世界排名
        if (data.getWorld_rank() == 0) {
            text2.setVisibility(View.GONE);
            text22.setVisibility(View.VISIBLE);
        } else {
            text2.setText(String.valueOf(data.getWorld_rank()));
            text2.setVisibility(View.VISIBLE);
            text22.setVisibility(View.GONE);
        }

        schoolAddress.setText(TextUtils.isEmpty(data.getSchool_address()) ? "暂无" : data.getSchool_address());


        // 类型 ：1.公立，2.私立 3.宗教
        String property = "";
        // Codes 1 to 3 map to the three school types; any other value, 0 included, falls back to
        // "暂无".
        switch (data.getProperty()) {
            case 1:
                property = "公立大学";
                break;
            case 2:
                property = "私立大学";
                break;
            case 3:
                property = "宗教大学";
                break;
            default:
                property = "暂无";
                break;
        }

        // Deadlines are read by position, not searched by type. Index 0 must be type 1, index 1
        // type 2 and index 2 type 3. For example, a list holding only a type 2 entry fails both
        // the index-0 check (wrong type) and the index-1 check (too short), so all three show
        // "暂无".
        if (data.getApply_deadline().size() >= 3 && data.getApply_deadline().get(2).getType() == 3) {
            // 1本科,2研究生，3艺术生
            artDeadline = data.getApply_deadline().get(2).getDeadline();
        } else {
            artDeadline = "暂无";
        }
        if (data.getApply_deadline().size() >= 2 && data.getApply_deadline().get(1).getType() == 2) {
            // 1本科,2研究生，3艺术生
            graduateDeadline = data.getApply_deadline().get(1).getDeadline();
        } else {
            graduateDeadline = "暂无";
        }

        if (data.getApply_deadline().size() >= 1 && data.getApply_deadline().get(0).getType() == 1) {
            // 1本科,2研究生，3艺术生
            undergradDeadline = data.getApply_deadline().get(0).getDeadline();
        } else {
            undergradDeadline = "暂无";
        }

        // text3, text4 and text5 show the undergraduate, graduate and art deadlines.
        text5.setText(artDeadline);
        text4.setText(graduateDeadline);
        text3.setText(undergradDeadline);
        // Each format string takes one argument, filled with the server text or "暂无" when that
        // text is empty.
        text6.setText(String.format(getResources().getString(R.string.abroad_school_time), TextUtils.isEmpty(data.getFounding_time()) ? "暂无" : data.getFounding_time()));
        text7.setText(String.format(getResources().getString(R.string.abroad_school_property), property));
        text8.setText(String.format(getResources().getString(R.string.abroad_school_chance), TextUtils.isEmpty(data.getAdminssion_rate()) ? "暂无" : data.getAdminssion_rate()));
        text9.setText(String.format(getResources().getString(R.string.abroad_school_expenses), TextUtils.isEmpty(data.getStudy_abroad_cost_text()) ? "暂无" : data.getStudy_abroad_cost_text()));
        text10.setText(String.format(getResources().getString(R.string.abroad_school_language), TextUtils.isEmpty(data.getLanguage_demand()) ? "暂无" : data.getLanguage_demand()));

        // 是否已关注
        if (data.getStudent_has_att() == 1) {
            // The label and color show what a click will do next; onViewClicked reads the same
            // student_has_att flag to choose between unfollow and follow.
            toolbarRtxt.setText("取消关注");
            toolbarRtxt.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            toolbarRtxt.setText("关注");
            toolbarRtxt.setTextColor(ContextCompat.getColor(context, R.color.fbe777));
        }

        // An existing application changes only the label and background here. The click handler
        // checks student_has_apply again and shows a notice instead of the form.
        if (data.getStudent_has_apply() == 1) {
            tv_apply.setText("已经申请");
            // 已经申请
            linear3.setBackgroundResource(R.color.tv_color11);
        } else {
            tv_apply.setText("立即申请");
            linear3.setBackgroundResource(R.color.huangse);
        }

        // The full-major link shows only when has_recruit_major is above 0, the same test the
        // apply click uses.
        text16.setVisibility(data.getHas_recruit_major() <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Single handler for every clickable id the binder wires; each view is told apart by its id.
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_rtxt, R.id.bk, R.id.yjs, R.id.yss, R.id.text11,
            R.id.text12, R.id.text13, R.id.text14, R.id.text15, R.id.text16, R.id.linear2, R.id.linear3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_rtxt:// 关注/取消
                // model is null until the summary arrives, so follow clicks made before then are
                // dropped.
                if (model == null) {
                    break;
                }
                if (model.getStudent_has_att() == 1) {
                    cancelCollectSchool();
                } else {
                    collectSchool();
                }
                break;
            case R.id.bk:// 本科生截止时间
                // A dialog opens only for real deadline text longer than 5 characters. For
                // example, "12-01" (5 characters) opens nothing, while a longer explanation opens
                // the titled dialog.
                if (!"暂无".equals(undergradDeadline) && undergradDeadline.length() > 5) {
                    sDiglogs(undergradDeadline, "本科生申请时间说明");
                }
                break;
            case R.id.yjs:// 研究生截止时间
                if (!"暂无".equals(graduateDeadline) && graduateDeadline.length() > 5) {
                    sDiglogs(graduateDeadline, "研究生申请时间说明");
                }
                break;
            case R.id.yss:// 艺术生截止时间
                if (!"暂无".equals(artDeadline) && artDeadline.length() > 5) {
                    sDiglogs(artDeadline, "艺术生申请时间说明");
                }
                break;

            // text11 to text15 all open the same introduction activity, each with its own section
            // type string.
            case R.id.text11:
                sendActivity("INTRODUCE");
                break;
            case R.id.text12:
                sendActivity("APPLY");
                break;
            case R.id.text13:
                sendActivity("HUMANITY");
                break;
            case R.id.text14:
                sendActivity("COST");

                break;
            case R.id.text15: // 联系学校
                sendActivity("CONTACT");
                break;

            case R.id.text16: // 全部专业
                // The full-major and representative pages receive only the school id.
                Intent intent = new Intent(AbroadSchoolActivity.this, LxAllMajorActivity.class);
                intent.putExtra("school_id", id);
                startActivity(intent);
                break;
            case R.id.linear2: // 留学代表
                Intent intent1 = new Intent(AbroadSchoolActivity.this, LiuXueRepresentativeActivity.class);
                intent1.putExtra("school_id", id);
                startActivity(intent1);

                break;

            case R.id.linear3:// 立即申请
                if (model == null) {
                    break;
                }
                // The form opens only for a school with recruiting majors and a student who has
                // not applied yet; the other two cases show a fixed notice.
                if (model.getHas_recruit_major() > 0) {
                    if(model.getStudent_has_apply() == 1){
                        sDiglog("您已经申请过了，请耐心等待学校招生代表与您联系！或者直接在线咨询招生办询问进度。");
                    }else{
                        popupDialog();
                    }
                } else {
                    sDiglog("该校暂无招生信息，去看看其它学校吧！");
                }
                break;
        }
    }

    /**
     * 取消学校关注
     */
    private void cancelCollectSchool() {
        // Uses the same item_type "15" as collectSchool. A failed request is ignored and the label
        // stays as it was.
        Map<String, String> par_map = new HashMap<>();

        par_map.put("item_id", id);
        par_map.put("stu_id", String.valueOf(user.getId()));
        par_map.put("item_type", "15");

        HttpClient.postParams(ApiUrls.CANCEL_ATTENTION, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
            }

            @Override
            public void onResponse(String result) {
                Logger.log(result.toString());
                ApiModel apiModel = JsonUtils.parseObject(result.toString(), ApiModel.class);
                // CODE 0 shows the server message. Any other code counts as success: the label
                // turns back to follow and the flag is cleared, so the next click calls
                // collectSchool.
                if (apiModel.getCODE() == 0) {
                    QToast.makeText(context, apiModel.getMsg()).show();
                } else {
                    QToast.toast(context, "您已取消对该学校的关注！");
                    toolbarRtxt.setText("关注");
                    toolbarRtxt.setTextColor(ContextCompat.getColor(context, R.color.fbe777));
                    model.setStudent_has_att(0);
                }
            }
        }, par_map);
    }

    /**
     * 关注学校
     */
    private void collectSchool() {
        // Sends item_name from model, which onViewClicked has already checked for null. Only a
        // non-zero CODE updates the label and flag, and no message is shown in either case.
        Map<String, String> par_map = new HashMap<>();

        par_map.put("item_id", id);
        par_map.put("stu_id", String.valueOf(user.getId()));
        par_map.put("item_type", "15");
        par_map.put("item_name", model.getSchool_name());

        HttpClient.postParams(ApiUrls.ADD_ATTENTION, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
            }

            @Override
            public void onResponse(String result) {
                Logger.log(result.toString());
                ApiModel apiModel = JsonUtils.parseObject(result.toString(), ApiModel.class);
                if (apiModel.getCODE() != 0) {
                    toolbarRtxt.setText("取消关注");
                    toolbarRtxt.setTextColor(ContextCompat.getColor(context, R.color.white));
                    model.setStudent_has_att(1);
                }
            }
        }, par_map);
    }


    /**
     * First step of applying: the user picks a grade from a fixed list of 12 labels and a course
     * type from list. Taps write grade and xuewei directly, and confirm dismisses this dialog and
     * opens popupDialog1 with the current grade. Untapped, the defaults are "初一" and the first
     * course label.
     */
    private void popupDialog() {
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop3);
        dialog.setContentView(R.layout.lx_dialog_shengqing_view);

        TextView confirm = (TextView) dialog.findViewById(R.id.confirm);
        ImageView delete = (ImageView) dialog.findViewById(R.id.delete);
        CustomGridView gridview = (CustomGridView) dialog.findViewById(R.id.gridview);
        CustomGridView gridview1 = (CustomGridView) dialog.findViewById(R.id.gridview1);

        // New adapters are built each time the dialog opens, but grade and xuewei keep their
        // values from the previous opening.
        mAdapter1 = new GridViewAdapter(AbroadSchoolActivity.this, Arrays.asList(new String[]{"高一", "高二", "高三", "初一", "初二", "初三", "大一", "大二", "大三", "大四", "已毕业", "其它"}));
        gridview1.setAdapter(mAdapter1);
        mAdapter2 = new GridViewAdapter(AbroadSchoolActivity.this, list);
        gridview.setAdapter(mAdapter2);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only when the dialog is still showing.
                if (dialog == null || !dialog.isShowing()) {
                } else {
                    dialog.dismiss();
                }
            }
        });

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // changeState gets the tapped position, and the item's text becomes the course
                // type.
                mAdapter2.changeState(position);
                selectorPosition1 = position;
                xuewei = mAdapter2.getItem(selectorPosition1).toString();
            }
        });

        gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter1.changeState(position);
                selectorPosition = position;
                grade = mAdapter1.getItem(selectorPosition).toString();
            }
        });


        // 确定
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog == null || !dialog.isShowing()) {
                } else {
                    dialog.dismiss();
                    // 选择完年级后，在去写表格
                    popupDialog1(grade);
                }
            }
        });

        // The window attributes are read and written back unchanged; the transparent background
        // lets the dialog layout's own background show.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    private void popupDialog1(final String grade) {

        // Checking for null here matters: a switch on a null String would throw. xuewei stays null
        // when requestXwData failed or returned no labels.
        if (xuewei == null) {
            QToast.toast(context, "该校暂无可报名类型！");
            return;
        }

        // Maps the label to the code sent as course_type; for example, "研究生" becomes "2". A label
        // outside these five passes through unchanged.
        switch (xuewei) {
            case "本科":
                xuewei = "1";
                break;
            case "研究生":
                xuewei = "2";
                break;
            case "博士":
                xuewei = "3";
                break;
            case "专科":
                xuewei = "4";
                break;
            case "语言":
                xuewei = "5";
                break;
        }
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop3);
        dialog.setContentView(R.layout.lx_dialog_shengqing_view1);
        TextView confirm = (TextView) dialog.findViewById(R.id.confirm);
        ImageView delete = (ImageView) dialog.findViewById(R.id.delete);
        final ClearEditText et1 = (ClearEditText) dialog.findViewById(R.id.et1);
        final ClearEditText et2 = (ClearEditText) dialog.findViewById(R.id.et2);
        final ClearEditText et3 = (ClearEditText) dialog.findViewById(R.id.et3);
        final ClearEditText et4 = (ClearEditText) dialog.findViewById(R.id.et4);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog == null || !dialog.isShowing()) {
                } else {
                    dialog.dismiss();
                }
            }
        });

        // Ranges for live feedback: et1 0–9, et2 0–120, et3 0–1600, et4 0–36. submitData sends
        // them as IELTS, TOEFL, SAT and ACT scores in that order.
        setEditTextRange(et1, 0d, 9d);
        setEditTextRange(et2, 0d, 120d);
        setEditTextRange(et3, 0d, 1600d);
        setEditTextRange(et4, 0d, 36d);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s1 = et1.getText().toString().trim();
                String s2 = et2.getText().toString().trim();
                String s3 = et3.getText().toString().trim();
                String s4 = et4.getText().toString().trim();

                // At least one score is required; empty fields are otherwise allowed and are sent
                // as empty strings.
                if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2) && TextUtils.isEmpty(s3) && TextUtils.isEmpty(s4)) {
                    QToast.toast(context, "请至少提供一项成绩！");
                    return;
                }

                // Nothing happens when the dialog is no longer showing.
                if (dialog == null || !dialog.isShowing()) {
                } else if (".".equals(s1) || ".".equals(s2) || ".".equals(s3) || ".".equals(s4)) {
                    // A lone decimal point is no number: it gets the range toast like a bad score.
                    QToast.toast(context, R.string.select_college1);
                } else {

                    // Fields are checked in order et1 to et4, and the first failing one stops the
                    // check with the range message. Both values above the maximum and a value of
                    // exactly 0 fail. For example, s1 "0" with s2 "130" reports only s1 until it
                    // is fixed, while s1 "" with s2 "100" passes and submits.
                    if (!TextUtils.isEmpty(s1) && Double.valueOf(s1) > 9) {
                        UpView(et1);
                    } else if (!TextUtils.isEmpty(s1) && Double.valueOf(s1) == 0) {
                        UpView(et1);
                    } else if (!TextUtils.isEmpty(s2) && Double.valueOf(s2) > 120) {
                        UpView(et2);
                    } else if (!TextUtils.isEmpty(s2) && Double.valueOf(s2) == 0) {
                        UpView(et2);
                    } else if (!TextUtils.isEmpty(s3) && Double.valueOf(s3) > 1600) {
                        UpView(et3);
                    } else if (!TextUtils.isEmpty(s3) && Double.valueOf(s3) == 0) {
                        UpView(et3);
                    } else if (!TextUtils.isEmpty(s4) && Double.valueOf(s4) > 36) {
                        UpView(et4);
                    } else if (!TextUtils.isEmpty(s4) && Double.valueOf(s4) == 0) {
                        UpView(et4);
                    } else {
                        // The dialog closes before the request, so a failed submit leaves no form
                        // to retry from.
                        dialog.dismiss();
                        // 这个就是提交申请的接口！
                        submitData(grade, xuewei, s1, s2, s3, s4);
                    }
                }
            }
        });

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

    }

    /**
     * Gives feedback on each keystroke. Text above sMax or below sMin turns red and shows the
     * range message; text inside the range returns to the normal color. Unparsable text such as
     * "." returns early and keeps the previous color, as does clearing the field. Typing 130 into
     * et2 passes "1" and "13" and then warns at "130"; a further "0" warns again.
     */
    private void setEditTextRange(final ClearEditText et2, final double sMin, final double sMax) {
        et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(s.toString())) {
                    double i;
                    try {
                        i = Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (i > sMax) {
                        et2.setTextColor(ContextCompat.getColor(context, R.color.viewfinder_laser));//红色

                        QToast.toast(context, R.string.select_college1);
                    } else if (i < sMin) {
                        et2.setTextColor(ContextCompat.getColor(context, R.color.viewfinder_laser));//红色

                        QToast.toast(context, R.string.select_college1);
                    } else {
                        et2.setTextColor(ContextCompat.getColor(context, R.color.color_323232));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void UpView1(ClearEditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        //获取焦点
        et.requestFocus();
        et.setTextColor(ContextCompat.getColor(context, R.color.color_323232));
    }

    /**
     * Shows only the shared range message; the message does not say which field failed.
     */
    void UpView(ClearEditText et) {
        QToast.toast(context, R.string.select_college1);
    }

    /**
     * 提交申请表
     */
    void submitData(String register_grade, String course_type, String sEt_ielts, String sEt_toefl, String sEt_sat, String sEt_act) {

        // Every score key is always sent, empty or not. course_type is whatever popupDialog1 left
        // in xuewei.
        Map<String, String> par_map = new HashMap<>();

        par_map.put("school_id", id);
        par_map.put("student_id", String.valueOf(user.getId()));
        par_map.put("course_type", course_type);
        par_map.put("student_grade", register_grade);
        par_map.put("ielts_score", sEt_ielts);
        par_map.put("toefl_score", sEt_toefl);
        par_map.put("sat_score", sEt_sat);
        par_map.put("act_score", sEt_act);

        HttpClient.post(ApiUrls.ABROAD_SCHOOL_APPLY, par_map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                QToast.toast(context, "网络异常！");
            }

            @Override
            public void onResponse(String result) {
                ApiModel apiModel = JsonUtils.parseObject(result.toString(), ApiModel.class);
                // On success the summary is reloaded so the apply button and student_has_apply
                // update; then the fixed success dialog shows.
                if (apiModel.getCODE() == 1) {
                    requestSchoolSummary();

                    submitDiglog(apiModel.getMsg());

                } else {
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        });
    }

    /**
     * Dialog with a title and message, used for the deadline explanations.
     */
    private void sDiglogs(String message, String titleText) {
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.lx_dialog_shengqing_view4);
        TextView iknow1 = (TextView) dialog.findViewById(R.id.iknow1);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView textView = (TextView) dialog.findViewById(R.id.textView);

        textView.setText(message);
        title.setText(titleText);
        iknow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog == null || !dialog.isShowing()) {
                } else {
                    dialog.dismiss();
                }
            }
        });


        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Message-only notice dialog, used for the two apply-rejection texts.
     */
    private void sDiglog(String message) {
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.lx_dialog_shengqing_view3);
        TextView iknow1 = (TextView) dialog.findViewById(R.id.iknow1);
        TextView textView = (TextView) dialog.findViewById(R.id.textView);

        textView.setText(message);

        iknow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog == null || !dialog.isShowing()) {
                } else {
                    dialog.dismiss();
                }
            }
        });
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

    }

    /**
     * The data argument is not shown; the dialog always shows the fixed success text.
     */
    void submitDiglog(String data) {

        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.lx_dialog_shengqing_view2);
        TextView iknow1 = (TextView) dialog.findViewById(R.id.iknow1);
        TextView textView = (TextView) dialog.findViewById(R.id.textView);

        textView.setText("申请已成功提交到学校招生办，请耐心等待学校老师与您联系~");
        iknow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dialog == null || !dialog.isShowing()) {
                } else {
                    dialog.dismiss();
                }
            }
        });
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

    }

    /**
     * Opens the introduction page with the section type under the extra key exactly as written,
     * plus school_id. The receiving activity must read the same key.
     */
    private void sendActivity(String type) {
        Intent intent = new Intent(AbroadSchoolActivity.this, StateSchoolIntroduceActivity.class);
        intent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", type);
        intent.putExtra("school_id", id);
        startActivity(intent);
    }
}
