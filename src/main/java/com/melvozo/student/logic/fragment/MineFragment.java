/*
 * Shows the signed-in student's profile tab: it inflates and binds the layout once, fills in the
 * avatar, name, version and points, and asks the server for the score, activation status and
 * volunteer count. The user field is shared by every path; it is loaded lazily from UserManager,
 * and null means nobody is signed in, which sends taps to the login screen. Taps reach onClick
 * through the generated listeners and start other screens, and their results return to
 * onActivityResult keyed by result code. EventBus events and each onResume refresh the same data.
 */
package com.melvozo.student.logic.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.AdHelper;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.common.ui.dialog.DialogWithGrid;
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.MyCollectActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.MyIndentActivity;
import com.melvozo.student.logic.activity.HomeActivity;
import com.melvozo.student.logic.activity.XAskSpecialist.RecommendIssueActivity;
import com.melvozo.student.logic.activity.accumulates.ActivationCodeActivity;
import com.melvozo.student.logic.activity.accumulates.IntegralExchangeActivity;
import com.melvozo.student.logic.activity.accumulates.MyAccumulatesActivity;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.activity.com.JustFullScreenVideoPlayActivity;
import com.melvozo.student.logic.activity.com.ScanActivity;
import com.melvozo.student.logic.activity.freedomRecruit.CollectZZRecruitActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.ScoreTypeActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.volunteer.VolunteListActivity;
import com.melvozo.student.logic.activity.user.AboutUSActivity;
import com.melvozo.student.logic.activity.user.CustomerServiceActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.activity.user.MyCardActivity;
import com.melvozo.student.logic.activity.user.MyDatumActivity;
import com.melvozo.student.logic.activity.user.MySchoolActivity;
import com.melvozo.student.logic.activity.user.SettingActivity;
import com.melvozo.student.logic.activity.user.XshareActivity;
import com.melvozo.student.logic.activity.web.GaoKaoSprintActivity;
import com.melvozo.student.logic.even.LoginEven;
import com.melvozo.student.logic.even.RefreshVolunteCount;
import com.melvozo.student.logic.even.SaveScoreEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.CustomService;
import com.melvozo.student.logic.model.CustomServiceInfo;
import com.melvozo.student.logic.model.ScoreInfo;
import com.melvozo.student.logic.model.Status;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.AppInfo;
import com.melvozo.student.tools.helper.AppInfo;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MineFragment extends BaseUnmengFragment {
    /**
     * Cached root view: onCreateView builds it only while it is null and returns the same instance
     * afterward, so binding, EventBus registration and listeners are set up once per fragment
     * instance.
     */
    View view;
    /**
     * Cast from getActivity() in onCreateView, so hosting this fragment in any activity other than
     * HomeActivity throws ClassCastException there.
     */
    HomeActivity context;
    @Bind(R.id.user_header_img)
    CircleImageView userHeaderImg;
    @Bind(R.id.divider4)
    ImageView divider4;
    @Bind(R.id.txt_right_wgzdxx)
    TextView txtRightWgzdxx;
    @Bind(R.id.ly_wgzdxx)
    LinearLayout lyWgzdxx;
    @Bind(R.id.txt_right_wdjdxx)
    TextView txtRightWdjdxx;
    @Bind(R.id.ly_wdjdxx)
    LinearLayout lyWdjdxx;
    @Bind(R.id.txt_right_wdzxk)
    TextView txtRightWdzxk;
    @Bind(R.id.ly_wdzxk)
    LinearLayout lyWdzxk;
    @Bind(R.id.txt_right_tjghy)
    TextView txtRightTjghy;
    @Bind(R.id.ly_tjghy)
    LinearLayout lyTjghy;
    @Bind(R.id.sv_parent)
    ScrollView svParent;
    @Bind(R.id.ly_gywm)
    View gywm;
    @Bind(R.id.iv_card_arrow)
    ImageView iv_card_arrow;
    /**
     * Current user, shared by tap handling, the refresh requests and onActivityResult; null means
     * not signed in, and several paths reload it from UserManager before use.
     */
    User user;
    @Bind(R.id.user_nikename)
    TextView userNikename;
    @Bind(R.id.txt_right_ywtzkf)
    TextView txt_right_ywtzkf;
    @Bind(R.id.mine_tv_fraction)
    TextView fractionView;
    @Bind(R.id.mine_tv_my_fraction)
    TextView fractionTypeView;

    @Bind(R.id.mine_tv_my_volunteer)
    TextView volunteCountView;

    @Bind(R.id.ly_scdzzzs)
    LinearLayout ly_scdzzzs;

    @Bind(R.id.mine_version)
    TextView versionView;
    @Bind(R.id.tv_myIntegral)
    TextView tv_myIntegral;
    @Bind(R.id.ly_jhzyk)
    LinearLayout ly_jhzyk;
    @Bind(R.id.text)
    TextView text;

    /**
     * Volunteer count from the last VOLUNTE_COUNT response that had CODE 1. It stays 0 until then
     * and decides whether a tap on mine_ll_volunteer opens the list or the prompt dialog.
     */
    int zyb_num = 0;
    private int dananType = 0;

    //扫一扫的正则表达式
    private Pattern pattern = Pattern.compile("c_type=([0-9]+)&c_value=([^=&]+)");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation and all setup below run only the first time, and later calls return the cached
        // view, which keeps a single binding and a single EventBus registration.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_mine, container, false);
            // the layout's column also holds the current Mine tab's views: only this tab's block shows
            ViewGroup column = (ViewGroup) view.findViewById(R.id.legacy_mine).getParent();
            // Children are compared by id, so a sibling with no id is hidden as well; only
            // legacy_mine stays visible.
            for (int i = 0; i < column.getChildCount(); i++) {
                column.getChildAt(i).setVisibility(column.getChildAt(i).getId() == R.id.legacy_mine ? View.VISIBLE : View.GONE);
            }
            context = (HomeActivity) getActivity();
            // Fills the @Bind fields and attaches the click listeners; every field access below
            // depends on this having run.
            ButterKnife.bind(this, view);

            user = UserManager.getUser();
            // Subscribes the onEventMainThread methods below; the matching unregister in onDestroy
            // stops the bus from holding this fragment after it is destroyed.
            EventBus.getDefault().register(this);
            // Draws the avatar pressed on down and move and unpressed on up and cancel; returning
            // false leaves the event unconsumed, so the bound click listener still fires.
            userHeaderImg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            userHeaderImg.setPress(false);
                            userHeaderImg.invalidate();
                            break;
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            userHeaderImg.setPress(true);
                            userHeaderImg.invalidate();
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
            // showUserData dereferences user, so on a signed-out start the profile views keep
            // their inflated content.
            if (user != null) {
                showUserData();
            }
            // Opens the about screen directly, with no sign-in check, unlike the taps routed
            // through onClick.
            gywm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AboutUSActivity.start(context, null);
                }
            });
        }
        return view;
    }

    //OnClick注解,参数是点击控件的id,可以是多个
    @OnClick({R.id.ly_sybz, R.id.ly_ywtzkf, R.id.user_nikename, R.id.user_header_img, R.id.ly_wgzdxx,
            R.id.ly_wdjdxx, R.id.ly_wdzxk, R.id.ly_wddd, R.id.ly_tjghy, R.id.mine_head_saoyisao,
            R.id.mine_qiuxuedanan, R.id.mine_ll_fraction, R.id.ly_help, R.id.mine_ll_volunteer,
            R.id.rl_myjf, R.id.integral_exchange, R.id.ly_scdzzzs,R.id.ly_jhzyk, R.id.ly_rjgx})
    public void onClick(View v) {
        // Handles every tap bound by the ViewBinder, dispatching on v.getId(). The user is first
        // re-read from UserManager in case someone signed in since the field was last set.
        if (user == null) {
            user = UserManager.getUser();
        }
        // A missing user takes priority over the id: any tap, including scan, customer service and
        // the help video, goes to login first.
        if (user == null) {
            LoginActivity.start(context, null);
        } else if (v.getId() == R.id.ly_tjghy) {//分享
            // Sharing opens only when AdHelper.canProceed allows it; otherwise this method does
            // nothing for the tap.
            if (AdHelper.canProceed(getActivity())) {
                XshareActivity.start(context, null);
            }
        } else {
            Intent intent = new Intent();
            if(v.getId() == R.id.mine_head_saoyisao){
                intent.setClass(context,ScanActivity.class);
                // Request code 0 is used for every launch for a result, and onActivityResult
                // ignores it and branches on the result code instead.
                startActivityForResult(intent, 0);
            }else  if (v.getId() == R.id.ly_ywtzkf){
                startActivity(new Intent(getActivity(),CustomerServiceActivity.class));
            }else if (v.getId() == R.id.ly_sybz) {
                intent.putExtra("from_where", "help_to_use");
                JustFullScreenVideoPlayActivity.start(context, intent);
            } else if (user == null) {
                    intent.setClass(context, LoginActivity.class);
                    startActivityForResult(intent, 0);
            } else {
                switch (v.getId()) {
                    case R.id.user_nikename:
                    case R.id.user_header_img:
                        intent.setClass(context, SettingActivity.class);
                        intent.putExtra("user", user);
                        startActivityForResult(intent, 0);
                        break;
                    case R.id.ly_wgzdxx:
                            MyCollectActivity.start(context, intent);

                        break;
                    case R.id.ly_wdjdxx:
                            intent.putExtra("type",2);
                            MySchoolActivity.start(context,intent);
                        break;
                    case R.id.ly_wdzxk:

                            MyCardActivity.start(context, null);

                        break;
                    case R.id.ly_wddd:
                        if(AdHelper.canProceed(getActivity())){
                            intent = new Intent(context, MyIndentActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.rl_myjf:
                        startActivity(new Intent(context, MyAccumulatesActivity.class));
                        break;
                    case R.id.integral_exchange:
                        // The exchange screen needs an address from the server, so this tap starts
                        // a request instead of opening the screen directly.
                        toIntegralExchange();
                        break;
                    case R.id.mine_ll_fraction:
                        if (AdHelper.canProceed(getActivity()))
                            ScoreTypeActivity.start(context, null);
                        break;
                    case R.id.ly_scdzzzs:
                        CollectZZRecruitActivity.start(context, intent);
                        break;
                    case R.id.mine_ll_volunteer:
                        // Example: before the count request answers, or when it stored 0, zyb_num
                        // is 0 and the tap shows the prompt dialog instead of the list.
                        if (zyb_num > 0)
                            startActivity(new Intent(getActivity(), VolunteListActivity.class));
                        else {
                            showDialog();
                        }
                        break;
                    case R.id.mine_qiuxuedanan:
                        if (AdHelper.canProceed(getActivity())) {
                            startActivity(new Intent(getActivity(), MyDatumActivity.class));
                        }
                        break;
                    case R.id.ly_help:
                        FeedbackAPI.openFeedbackActivity();
                        break;
                    case R.id.ly_jhzyk:
                        //激活志愿卡
                        intent=new Intent();
                        intent.putExtra("from_where","mine_fragment");
                        // This is the last case, so the missing break changes nothing.
                        ActivationCodeActivity.start(context,intent);
                }
            }
        }
    }

    /**
     * Prompts the user when there are no volunteer entries. "no" just closes the dialog; "look"
     * opens RecommendIssueActivity with types "2" and closes only if AdHelper.canProceed allows
     * it, so a refused check leaves the dialog open.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.activation_ok_dialog1);
        TextView no = (TextView) dialog.findViewById(R.id.tv_no);
        TextView look = (TextView) dialog.findViewById(R.id.tv_look);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    if (AdHelper.canProceed(getActivity())) {
                        Intent intent = new Intent(getActivity(), RecommendIssueActivity.class);
                        intent.putExtra("types", "2");
                        startActivity(intent);
                        dialog.dismiss();
                    }

                }
            }
        });
        WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
        // A tap outside closes the dialog, and the transparent window background leaves only the
        // layout's own background visible.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(attrs);
        dialog.show();
    }

    /**
     * Fetches the exchange page address first; only a response with CODE 1 opens
     * IntegralExchangeActivity, with the data passed as "url". Network failures and other codes
     * end with no feedback.
     */
    private void toIntegralExchange() {
        HttpClient.request(ApiUrls.INTEGRAL_EXCHANGE, null, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException exception) {

            }

            @Override
            public void onResponse(String message) {
                ApiModel model = JsonUtils.fromJson(message, ApiModel.class);
                // getActivity() is checked because the response can arrive after the fragment is
                // detached, when it returns null.
                if (model.getCODE() == 1 && getActivity() != null){
                    Intent intent = new Intent(getActivity(),IntegralExchangeActivity.class);
                    intent.putExtra("url",model.getData());
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * Posts to TEACHER_LIST with no parameters. CODE 0 shows the server message, and any other
     * code counts as success: its data is parsed into CustomService and shown as a list.
     */
    private void getTeacherList() {
        HttpClient.post(ApiUrls.TEACHER_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException exception) {

            }

            @Override
            public void onResponse(String message) {
                Logger.debug(message.toString());
                ApiModel model = JsonUtils.fromJson(message.toString(), ApiModel.class);
                if (model.getCODE() == 0) {
                    QToast.makeText(context, model.getMsg()).show();
                } else {
                    CustomService customService = JsonUtils.fromJson(model.getData().toString(), CustomService.class);
                    showCustomServiceList(customService);
                }

            }
        }, null);
    }

    /**
     * Shows the service staff in a grid dialog with a phone line. Close dismisses the dialog, the
     * phone opens a dial confirmation, and a grid item opens a private RongIM chat with that
     * entry.
     */
    final void showCustomServiceList(final CustomService customService) {
        final List<CustomServiceInfo> list = customService.getList();
        final DialogWithGrid dialog = new DialogWithGrid(context, R.style.Dialog_with_close_button, list);
        dialog.show();
        dialog.setTv_phone(customService.getPhone());
        dialog.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPhoneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDailDialog(customService);
            }
        });
        dialog.setOnGridItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Re-reads the user on each tap, so signing in while the dialog is open is picked
                // up; taps while signed out go to login.
                user = UserManager.getUser();
                if (user == null) {
                    LoginActivity.start(context, null);
                } else {
                    try {
                        CustomServiceInfo customServiceInfo = list.get(position);
                        String targetUserId = customServiceInfo.getAccount_id() + "";
                        if (TextUtils.isEmpty(targetUserId)) {
                            QToast.toast(context, R.string.failed_to_init_chat);
                        } else {
                            if (RongIM.getInstance() != null) {
                                if (customServiceInfo != null) {
                                    // The chat title joins school and name with a hyphen: school
                                    // "A" and name "B" give "A-B".
                                    RongIM.getInstance().startPrivateChat(context, targetUserId, customServiceInfo.getSchool_name() + "-" + customServiceInfo.getName());
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while opening the chat, such as a position outside list,
                        // ends in the same toast as an empty id.
                        e.printStackTrace();
                        QToast.toast(context, R.string.failed_to_init_chat);
                    }
                }
            }
        });
    }

    /**
     * Confirms before dialing. ACTION_DIAL only opens the dialer with the number filled in, so no
     * call permission is needed and the user still places the call.
     */
    final void showDailDialog(final CustomService customService) {
        final DialogTwoBtn dialog = new DialogTwoBtn(context, R.style.MyDialogStyleTop2);
        dialog.show();
        dialog.setTipsVisible(false);
        dialog.setMessage("是否拨打电话\n" + customService.getPhone());
        dialog.setLeft_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRight_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customService.getPhone()));
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    //Activity 传回来的结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode only, whatever the request code. 2 replaces user and redraws the
        // profile, -1 toasts the returned "result" text, -2 treats "result" as a scanned code, and
        // 10 replaces user and reloads only the avatar. Other codes, such as a cancelled launch
        // (0), do nothing.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 2:
                user = data.getParcelableExtra("user");
                showUserData();
                break;
            case -1:
                String result = data.getStringExtra("result");
                QToast.toast(context, result);
                break;
            case -2:
                Log.i("eeee", data.getStringExtra("result"));
                String result1 = data.getStringExtra("result");
                //通过正则从二维码中获取数据
                Matcher matcher = pattern.matcher(result1);
                // find() searches anywhere in the text, so the c_type form wins even inside a web
                // address: a scanned link carrying c_type=1&c_value=88 opens school 88, not a web
                // page. Types other than "1" match but do nothing.
                if (matcher.find()) {
                    Log.i("eeee", matcher.group(1));
                    if (matcher.group(1).equals("1")) {//跳转学校
                        Intent intent = new Intent();
                        intent.putExtra("school_id", matcher.group(2));
                        SchoolDetailActivity.start(context, intent);
                    }
                } else if (result1.startsWith("http")) {
                    Intent intent = new Intent();
                    intent.setClass(context, GaoKaoSprintActivity.class);
                    intent.putExtra("title", "网页详情");
                    intent.putExtra("url_type", 5);
                    intent.putExtra("url", result1);
                    context.startActivity(intent);
                } else {
                    QToast.makeText(context, "暂无扫描结果").show();
                }
                break;

            case 10:
                // Only the avatar is reloaded here; the name, score and other fields keep their
                // current values.
                user = data.getParcelableExtra("user");
                ImageLoader.load(user.getPicRealPath(), userHeaderImg);
                break;

        }
    }

    /**
     * Redraws the profile from user, which must be non-null, then starts the score, activation and
     * volunteer-count requests, whose responses update the views later.
     */
    public void showUserData() {

        // Example: version name "2.1" and build version 35 give "v2.1.35".
        versionView.setText("v" + AppInfo.getVersionName() + "." + App.getInstance().getBuildVersion());
        txt_right_ywtzkf.setVisibility(View.VISIBLE);
        txt_right_ywtzkf.setText("有问必答");
        ImageLoader.load(user.getPicRealPath(), userHeaderImg);
        // Falls back to the phone number when the nickname is empty or null.
        userNikename.setText(TextUtils.isEmpty(user.getNick_name()) ? user.getTelphone() : user.getNick_name());
        getScore();
        getActivateStatus();
        updateVolunteCount();
        tv_myIntegral.setText((user.getIntegral()) + "积分");
    }

    /***
     * 判断用户是否激活成功
     */
    private void getActivateStatus() {
        // Overwrites the shared user with UserManager's current one, so the points text set
        // afterward in showUserData and the volunteer-count request use that value.
        user=UserManager.getUser();
        if(user!=null){
            Map<String,String> params=new HashMap<String, String>();
            params.put("stu_phone",user.getTelphone());
            params.put("appid", AppInfo.getAppId(context));
            HttpClient.post(ApiUrls.ACTIVATE_STATUS, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException exception) {

                }

                @Override
                public void onResponse(String message) {
                    ApiModel model = JsonUtils.fromJson(message.toString(), ApiModel.class);
                    if (model.getCODE() == 1) {
                        Status status = JsonUtils.fromJson(model.getData().toString(), Status.class);
                        // Status 1 hides the activation entry and its caption, and any other value
                        // shows them, so the entry comes back if the status changes.
                        if (status.getStatus()==1){
                            ly_jhzyk.setVisibility(View.GONE);
                            text.setVisibility(View.GONE);
                        }else {
                            ly_jhzyk.setVisibility(View.VISIBLE);
                            text.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Codes other than 1 only show the server message; visibility stays as it
                        // was.
                        ToastUtils.show(model.getMsg());
                    }
                }
            }, params);
        }
    }

    /**
     * Posts stu_id. On any code but 0 it shows the score with a "分" suffix and the score's title:
     * score "560" displays "560分". A null or "0" score shows "未填写" and leaves fractionView
     * unchanged.
     */
    private void getScore() {
        Map<String, String> params = new HashMap<>();
        params.put("stu_id", "" + user.getId());
        HttpClient.post(ApiUrls.STUDENT_SCORE, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException exception) {

            }

            @Override
            public void onResponse(String message) {
                Logger.debug(message.toString());
                ApiModel model = JsonUtils.fromJson(message.toString(), ApiModel.class);
                if (model.getCODE() == 0) {
                    QToast.makeText(context, model.getMsg()).show();
                } else {
                    final ScoreInfo scoreInfo = JsonUtils.fromJson(model.getData().toString(), ScoreInfo.class);
                    if (scoreInfo != null && scoreInfo.getScore() != null && !"0".equals(scoreInfo.getScore())) {
                        fractionView.setText(scoreInfo.getScore() + "分");
                        fractionTypeView.setText(scoreInfo.getTitle());
                    } else {
                        fractionTypeView.setText("未填写");
                    }
                }
            }
        }, params);
    }

    /**
     * EventBus calls this on the main thread after a LoginEven is posted; it redraws the whole
     * profile from the user field.
     */
    public void onEventMainThread(LoginEven even) {
        showUserData();
    }

    /**
     * After a score is saved, only the score request is repeated.
     */
    public void onEventMainThread(SaveScoreEven even) {
        getScore();
    }

    /**
     * Only zyb_num is refreshed; no text on screen changes.
     */
    public void onEventMainThread(RefreshVolunteCount even) {
        updateVolunteCount();
    }

    /**
     * Stores page under the "tab" argument key before the fragment is attached.
     */
    public static MineFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("tab", page);
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs 500 ms after resume on the root view's queue. Each resume re-reads the user if
        // needed and sends the three profile requests again. getView() is non-null here because
        // onCreateView has returned before onResume.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (user == null) {
                    user = UserManager.getUser();
                }

                if (user != null) {
                    showUserData();
                    ImageLoader.load(user.getPicRealPath(), userHeaderImg);
                }
            }
        }, 500);

    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreateView; both run once per fragment instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private static final int REFRESH_VOLUNTECOUNT = 1001;

    /**
     * Sends stu_id and, on CODE 1, stores the response total in zyb_num; other codes and failures
     * keep the previous value.
     */
    private void updateVolunteCount() {
        if (user != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("stu_id", String.valueOf(user.getId()));
            HttpClient.post(ApiUrls.VOLUNTE_COUNT, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException exception) {

                }

                @Override
                public void onResponse(String message) {
                    ApiModel model = JsonUtils.fromJson(message, ApiModel.class);
                    if (model.getCODE() == 1) {
                        zyb_num = model.getTotal();
                    }
                }
            }, params);
        }
    }

}
