/*
 * Fetches and shows school recommendations for a student's score. initData reads the intent extras
 * and builds three list adapters, then showStepTwo fills a shared params map, adding a timestamp
 * and a digest code, and calcScore posts it to ZNXX_RESULT. A response with CODE 1 stores a
 * SchoolResult, refills the three lists and fills the three tier summaries, CODE 0 shows an error,
 * and CODE 2 opens a dialog that closes the screen. Tapping a tier either lists its schools or,
 * for two tiers, opens a purchase screen; a successful purchase runs the whole request again.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.member.GoodsServiceActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.user.CustomerServiceListActivity;
import com.melvozo.student.logic.even.PaySuccessEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.CustomerType;
import com.melvozo.student.logic.model.SchoolResult;
import com.melvozo.student.logic.model.ScoreResult;
import com.melvozo.student.logic.model.TCollegeModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.AppInfo;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.helper.PasswordEncrypter;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 智能选校结果(新)
 */
public class ZhiNengXuanXiaoResultNewActivity extends BaseActivity {
    @Bind(R.id.tv_one_name)
    TextView tvOneName;
    @Bind(R.id.tv_one_num)
    TextView tvOneNum;
    @Bind(R.id.ly_one)
    LinearLayout lyOne;
    @Bind(R.id.tv_two_name)
    TextView tvTwoName;
    @Bind(R.id.tv_two_num)
    TextView tvTwoNum;
    @Bind(R.id.ly_two)
    LinearLayout lyTwo;
    @Bind(R.id.tv_three_name)
    TextView tvThreeName;
    @Bind(R.id.tv_three_num)
    TextView tvThreeNum;
    @Bind(R.id.ly_three)
    LinearLayout lyThree;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.tv_subject)
    TextView tv_subject;
    @Bind(R.id.tv_score)
    TextView tv_score;
    @Bind(R.id.tv_province)
    TextView tv_province;
    @Bind(R.id.listView1)
    NoScrollListview listView1;
    @Bind(R.id.listView2)
    NoScrollListview listView2;
    @Bind(R.id.listView3)
    NoScrollListview listView3;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.ll)
    LinearLayout ll;
    /**
     * These hold the lists from the latest response. Each one is cleared before it is refilled,
     * and its adapter gets the same items.
     */
    List<TCollegeModel> mList1 = new ArrayList<>();
    List<TCollegeModel> mList2 = new ArrayList<>();
    List<TCollegeModel> mList3 = new ArrayList<>();
    /**
     * getRTime writes this value and getRCode reads it, so rtime has to be computed before rcode.
     */
    private long curSysTime;
    private static final int REQUEST_CODE = 1000;
    private int step;
    String score_type;// 1分数 2位次排名
    private String fenshu;
    /**
     * This map is reused across repeated requests and its keys are overwritten each time.
     * precedence is added in calcScore, after rcode has been computed, so it is not part of the
     * digest.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Stays null until a CODE 1 response arrives, which is why every tier click checks it first.
     */
    SchoolResult schoolResult = null;
    User user;
    QuickAdapter<TCollegeModel> adapter1 = null;
    QuickAdapter<TCollegeModel> adapter2 = null;
    QuickAdapter<TCollegeModel> adapter3 = null;
    /**
     * Tag style strings from R.array.tag_array, handed to FlowTagHelper for every row.
     */
    String[] drawbleArr = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_result_new;
    }

    /**
     * The adapters must be attached before showStepTwo runs, because the response callback fills
     * them. Registering with EventBus here is what lets onEventMainThread receive payment events.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        msv.showLoading(false);
        user = UserManager.getUser();
        // 接收参数
        Intent intent = getIntent();
        step = intent.getIntExtra("step", 1);
        score_type = intent.getStringExtra("score_type");
        drawbleArr = getResources().getStringArray(R.array.tag_array);
        // All three adapters share one item layout and differ only in which of str_tag1 to
        // str_tag3 is visible; adapter1 gets the Less5VipSchool list.
        adapter1 = new QuickAdapter<TCollegeModel>(context, R.layout.view_znxuanziao_tuijian_item) {
            @Override
            protected void convert(QuickViewHolder holder, TCollegeModel item, int position) {
                TCollegeModel model = adapter1.getItem(position);
                // All three tag views are set on every bind because row views are recycled and may
                // keep the visibility from an earlier row.
                holder.getView(R.id.str_tag1).setVisibility(View.VISIBLE);
                holder.getView(R.id.str_tag2).setVisibility(View.GONE);
                holder.getView(R.id.str_tag3).setVisibility(View.GONE);
                showView(
                        model,
                        (ImageView) holder.getView(R.id.hot_college_item_img),
                        (TextView) holder.getView(R.id.hot_college_schoolname),
                        (FlowLayout) holder.getView(R.id.hot_college_tag));
            }
        };
        listView1.setAdapter(adapter1);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Batch and school id are passed as strings through String.valueOf, so a null
                // value arrives as the text "null".
                Intent intent = new Intent();
                intent.putExtra("batch", String.valueOf(adapter1.getItem(position).getBat()));
                intent.putExtra("school_id", String.valueOf(adapter1.getItem(position).getSchool_id()));
                SchoolDetailActivity.start(context, intent);
            }
        });
        adapter2 = new QuickAdapter<TCollegeModel>(context, R.layout.view_znxuanziao_tuijian_item) {
            @Override
            protected void convert(QuickViewHolder holder, TCollegeModel item, int position) {
                TCollegeModel model = adapter2.getItem(position);
                holder.getView(R.id.str_tag1).setVisibility(View.GONE);
                holder.getView(R.id.str_tag2).setVisibility(View.VISIBLE);
                holder.getView(R.id.str_tag3).setVisibility(View.GONE);
                showView(
                        model,
                        (ImageView) holder.getView(R.id.hot_college_item_img),
                        (TextView) holder.getView(R.id.hot_college_schoolname),
                        (FlowLayout) holder.getView(R.id.hot_college_tag));
            }
        };
        listView2.setAdapter(adapter2);
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("batch", String.valueOf(adapter2.getItem(position).getBat()));
                intent.putExtra("school_id", String.valueOf(adapter2.getItem(position).getSchool_id()));
                SchoolDetailActivity.start(context, intent);
            }
        });
        adapter3 = new QuickAdapter<TCollegeModel>(context, R.layout.view_znxuanziao_tuijian_item) {
            @Override
            protected void convert(QuickViewHolder holder, TCollegeModel item, int position) {
                TCollegeModel model = adapter3.getItem(position);
                holder.getView(R.id.str_tag1).setVisibility(View.GONE);
                holder.getView(R.id.str_tag2).setVisibility(View.GONE);
                holder.getView(R.id.str_tag3).setVisibility(View.VISIBLE);
                showView(
                        model,
                        (ImageView) holder.getView(R.id.hot_college_item_img),
                        (TextView) holder.getView(R.id.hot_college_schoolname),
                        (FlowLayout) holder.getView(R.id.hot_college_tag));
            }
        };
        listView3.setAdapter(adapter3);
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("batch", String.valueOf(adapter3.getItem(position).getBat()));
                intent.putExtra("school_id", String.valueOf(adapter3.getItem(position).getSchool_id()));
                SchoolDetailActivity.start(context, intent);
            }
        });
        showStepTwo();
    }

    /**
     * Fills one recommendation row with its logo, its school name and its tags, which
     * FlowTagHelper styles from drawbleArr.
     */
    final void showView(TCollegeModel model, ImageView imageView, TextView schoolname, FlowLayout hot_college_tag) {
        ImageLoader.display(model.getLogoRealPath(), imageView);
        schoolname.setText(model.getSchool_name());
        FlowTagHelper.fill(context, getLayoutInflater(), hot_college_tag, model.getTag(), drawbleArr);
    }

    /**
     * Called from initData and again after a successful purchase. Each call reads the extras again
     * and resends the request with a fresh rtime and rcode.
     */
    private void showStepTwo() {

        // The same Animation instance runs on all three tier containers, so they slide in
        // together.
        Animation shakeAnimation1 = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_left);
        lyOne.startAnimation(shakeAnimation1);
        lyTwo.startAnimation(shakeAnimation1);
        lyThree.startAnimation(shakeAnimation1);

        Animation shakeAnimation4 = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_right);
        headbar_title.setText(R.string.title_znxx_result);
        // 获取父界面带过来的数据
        Intent intent = getIntent();
        fenshu = intent.getStringExtra("fenshu");
        score_type = intent.getStringExtra("score_type");
        String subject_type = intent.getStringExtra("subject_type");
        String province = intent.getStringExtra("province");

        // 参数
        params.put("score", fenshu + "");// 分数
        params.put("score_type", score_type);// 1分数 2位次排名
        params.put("subject_type", subject_type);// 隶属文理科
        params.put("province", province);// 省份id
        params.put("student_id", user.getId() + "");// 用户id
        // This must come before the next line, because getRTime sets curSysTime and getRCode reads
        // it.
        params.put("rtime", getRTime() + "");// 系统时间
        // The digest covers only the time, score_type and score. The account_id and precedence
        // entries are added after this line.
        params.put("rcode", getRCode(params));// rcode
        params.put("account_id", String.valueOf(user.getAccount_id()));

        String subject_name = intent.getStringExtra("subject_name");
        String province_name = intent.getStringExtra("province_name");
        String score_desc = intent.getStringExtra("score_desc");
        String precedence = intent.getStringExtra("precedence");
        tv_province.setText("考生地区: " + province_name);
        tv_subject.setText("考生类型: " + subject_name);
        // With score_desc "分数", fenshu "600" and precedence "1200", the text reads "分数: 600分
        // 全省排名:1200名". If precedence is empty, the rank part is left out.
        tv_score.setText(score_desc + ": " + fenshu + "分   " + (TextUtils.isEmpty(precedence) ? "" : "全省排名:" + precedence + "名"));

        calcScore(precedence);
    }

    /**
     * Logs params before precedence is added, then posts the map. The callback picks the view
     * state from the response CODE; any code other than 0, 1 or 2 only dismisses the waiting
     * dialog.
     */
    public void calcScore(final String precedence) {
        Logger.log(JsonUtils.toJson(params));
        params.put("precedence", precedence);
        HttpClient.request(ApiUrls.ZNXX_RESULT, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // A network failure switches the status view to its no-network state.
                msv.showNoNetwork(false);
                Logger.log(request.toString());
            }

            @Override
            public void onResponse(String jsonString) {
                dissWaitingDialog();
                Logger.log(jsonString.toString());
                ApiModel model = JsonUtils.fromJson(jsonString.toString(), ApiModel.class);
                // CODE 0 shows the error state and the server's message.
                if (model.getCODE() == 0) {
                    msv.showError(false);
                    QToast.toast(context, model.getMsg());
                } else if (model.getCODE() == 1) {
                    // 按账号累计使用次数
                    if (!TextUtils.isEmpty(precedence)) {
                        // Score-type and rank-type uses are counted under two different preference
                        // keys: one is built from the account id, the other from the account id
                        // plus 1. Nothing is counted when precedence is empty.
                        if ("2".equals(score_type)) {
                            int i = (int) PrefsUtil.get(String.valueOf(user.getAccount_id() + 1), 0);
                            PrefsUtil.put(String.valueOf(user.getAccount_id() + 1), i + 1);
                        } else {
                            int i = (int) PrefsUtil.get(String.valueOf(user.getAccount_id()), 0);
                            PrefsUtil.put(String.valueOf(user.getAccount_id()), i + 1);
                        }
                    }

                    ll.setVisibility(View.VISIBLE);
                    schoolResult = JsonUtils.fromJson(model.getData().toString(), SchoolResult.class);
                    if (schoolResult.getData() != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                        // Both the list and the adapter are cleared before refilling, so a
                        // repeated request after purchase replaces the rows instead of adding to
                        // them.
                        mList1.clear();
                        adapter1.clear();
                        mList1.addAll(schoolResult.getData().getLess5VipSchool());
                        if (mList1.size() != 0) {
                            adapter1.addAll(mList1);
                        }
                        mList2.clear();
                        adapter2.clear();
                        mList2.addAll(schoolResult.getData().getGreater0VipSchool());
                        if (mList2.size() != 0) {
                            adapter2.addAll(mList2);
                        }
                        mList3.clear();
                        adapter3.clear();
                        mList3.addAll(schoolResult.getData().getGreater15VipSchool());
                        if (mList3.size() != 0) {
                            adapter3.addAll(mList3);
                        }
                        // The recommendation block is hidden when all three lists are empty, and
                        // also when the data field is null.
                        if (mList1.size() == 0 && mList2.size() == 0 && mList3.size() == 0) {
                            linearLayout.setVisibility(View.GONE);
                        } else {
                            linearLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        linearLayout.setVisibility(View.GONE);
                    }
                    //显示结果
                    showResult();
                } else if (model.getCODE() == 2) {
                    // CODE 2 shows content but makes ll INVISIBLE, so it keeps its space, and then
                    // explains why in the dialog.
                    msv.showContent();
                    ll.setVisibility(View.INVISIBLE);
                    introduceDialog(model.getMsg());
                }
            }
        }, params);

    }

    /**
     * Puts msg into the R.string.znxx1 text. The button dismisses the dialog and finishes the
     * activity, but a touch outside only cancels the dialog and leaves the screen open with ll
     * hidden.
     */
    final void introduceDialog(String msg) {
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.art_znxxgz_dialog_bg1);
        ((TextView) dialog.findViewById(R.id.tv_summary)).setText(getResources().getString(R.string.znxx1, msg));
        ((TextView) dialog.findViewById(R.id.iknow1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    finish();
                }
            }
        });
        WindowManager.LayoutParams lps = dialog.getWindow().getAttributes();
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background lets the dialog layout's own background show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(lps);
        dialog.show();
    }

    /**
     * Row one shows the Greater0 tier, row two Greater15 and row three Less5, the same mapping
     * modeSwitch uses for ly_one, ly_two and ly_three. On a CODE 1 response, this is the only
     * place that switches the status view to content.
     */
    final void showResult() {
        if (schoolResult != null) {
            ScoreResult container1 = schoolResult.getGreater0();
            ScoreResult container2 = schoolResult.getGreater15();
            ScoreResult container3 = schoolResult.getLess5();
            tvOneName.setText(String.format(getString(R.string.school_resut_name), container1.getName()));
            tvTwoName.setText(String.format(getString(R.string.school_resut_name), container2.getName()));
            tvThreeName.setText(String.format(getString(R.string.school_resut_name), container3.getName()));
            tvOneNum.setText(String.format(getString(R.string.school_resut_total), container1.getTotal()));
            tvTwoNum.setText(String.format(getString(R.string.school_resut_total), container2.getTotal()));
            tvThreeNum.setText(String.format(getString(R.string.school_resut_total), container3.getTotal()));
            msv.showContent();
        }
    }

    // rtime
    private long getRTime() {
        // Also stores the time in curSysTime for getRCode.
        curSysTime = AppInfo.getSysTime();
        Logger.log(curSysTime + "");
        return curSysTime;
    }

    // rcode
    private String getRCode(Map<String, String> params) {
        // Joins the time, a fixed constant, score_type and score, with a missing value adding "".
        // For time 1000, score_type "1" and score "600", the string is "1000", then the constant,
        // then "1600".
        String rawStr = curSysTime + "YOUR_RCODE_SALT" + (params.get("score_type") == null ? "" : params.get("score_type")) + (params.get("score") == null ? "" : params.get("score"));
        // Returns whatever PasswordEncrypter.digest produces for that string.
        String md5_rcode = PasswordEncrypter.digest(rawStr);
        Logger.log(md5_rcode);
        return md5_rcode;
    }

    /**
     * The binder sends clicks from these five views here, and the case is chosen by the clicked
     * view's id.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.ly_two, R.id.ly_one, R.id.ly_three, R.id.tv3})
    public void modeSwitch(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:// 返回
                finish();
                break;
            // The middle and basic tiers need schoolResult.isBuy() before listing schools;
            // otherwise the purchase screen opens instead.
            case R.id.ly_one://中档
                if (schoolResult != null) {
                    if (schoolResult.isBuy()) {
                        showSchools(schoolResult.getGreater0(), "ResultSelectionMedium");
                    } else {
                        BuyFunc(schoolResult);
                    }
                }
                break;
            case R.id.ly_two://基础
                if (schoolResult != null) {
                    if (schoolResult.isBuy()) {
                        showSchools(schoolResult.getGreater15(), "ResultSelectionBasic");
                    } else {
                        BuyFunc(schoolResult);
                    }
                }
                break;
            // The sprint tier lists its schools with no purchase check.
            case R.id.ly_three://冲刺
                if (schoolResult != null) {
                    showSchools(schoolResult.getLess5(), "ResultSelectionSprint");
                }
                break;
            // Opens the customer service list with a CustomerType of type "1".
            case R.id.tv3:
                CustomerType servicer = new CustomerType();
                servicer.setType("1");
                servicer.setName("APP操作");
                Intent intent = new Intent(context, CustomerServiceListActivity.class);
                intent.putExtra("CustomerType", servicer);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 支付成功事件接收
     */
    public void onEventMainThread(PaySuccessEven even) {
        // Replaces the cached user, so the next showStepTwo sends the new user's id and account
        // id.
        user = even.getUser();
    }

    /**
     * The purchase screen is started for a result, so onActivityResult can rerun the request once
     * buying succeeds.
     */
    private void BuyFunc(SchoolResult result) {
        Intent intent = new Intent(context, GoodsServiceActivity.class);
        intent.putExtra("goods_code", result.getGoods_code());
        intent.putExtra("show_share", true);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for this request code reruns the query; a cancelled purchase leaves
        // the screen unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            showStepTwo();
        }
    }

    private void showSchools(ScoreResult container, String type) {
        // A tier with a total of 0 only shows a toast.
        if (container != null && container.getTotal() == 0) {
            QToast.makeText(this, "未匹配到合适的院校").show();
        } else {
            // Strips the brackets from the id list, so "[3,7,9]" becomes "3,7,9".
            String schoolIds = container.getSchoolids().replace("[", "").replace("]", "");
            // Extras are added to this activity's own intent, so the score, province and other
            // original extras go on to XQuerySchoolActivity together with the title, the ids and
            // the type label.
            Intent intent = getIntent();
            intent.putExtra("result_title", String.format(getString(R.string.school_resut_name), container.getName()));
            intent.putExtra("ids", schoolIds);
            intent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", type);
            XQuerySchoolActivity.start(context, intent);
        }
    }

    /**
     * Copies all extras from the given intent into a new intent for this screen; a null intent
     * starts it with no extras.
     */
    public static void start(Context context, Intent intent) {
        Intent intent1 = new Intent(context, ZhiNengXuanXiaoResultNewActivity.class);
        if (intent != null) {
            intent1.putExtras(intent);
        }
        context.startActivity(intent1);
    }
}
