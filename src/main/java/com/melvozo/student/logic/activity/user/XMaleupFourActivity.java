/*
 * Fourth step of a profile form: the user picks a study region, and the activity sends that choice
 * to the server. Tapping a checked option keeps at most one region selected, and the matching imgs
 * icon reflects it. A tap on "view result" sends the region code, while a tap on tv1 sends "0".
 * After a 1.5 s delay the server call is made. On success a points dialog appears, and dismissing
 * it reloads the user profile, saves it and posts a login event. Shortly afterwards all four step
 * activities close.
 */
package com.melvozo.student.logic.activity.user;

import android.app.Dialog;
import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.umeng.analytics.MobclickAgent;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.imageview.ContrastImageView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.even.LoginEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 第四步 完善信息 留学地区
 */
public class XMaleupFourActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.btn_result)
    TextView btn_result;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.ctv1)
    CheckedTextView ctv1;
    @Bind(R.id.ctv2)
    CheckedTextView ctv2;
    @Bind(R.id.ctv3)
    CheckedTextView ctv3;
    @Bind(R.id.ctv4)
    CheckedTextView ctv4;
    @Bind(R.id.ctv5)
    CheckedTextView ctv5;
    @Bind(R.id.ctv6)
    CheckedTextView ctv6;
    @Bind(R.id.img1)
    ContrastImageView img1;
    @Bind(R.id.img2)
    ContrastImageView img2;
    @Bind(R.id.img3)
    ContrastImageView img3;
    @Bind(R.id.img4)
    ContrastImageView img4;
    @Bind(R.id.img5)
    ContrastImageView img5;
    @Bind(R.id.img6)
    ContrastImageView img6;
    @Bind(R.id.imgs1)
    ImageView imgs1;
    @Bind(R.id.imgs2)
    ImageView imgs2;
    @Bind(R.id.imgs3)
    ImageView imgs3;
    @Bind(R.id.imgs4)
    ImageView imgs4;
    @Bind(R.id.imgs5)
    ImageView imgs5;
    @Bind(R.id.imgs6)
    ImageView imgs6;

    /**
     * Maps view id to each option view created in initCheckView, sized with an initial capacity
     * hint of 11.
     */
    private SparseArray<CheckedTextView> viewList = null;
    /**
     * Points text taken from the launching intent. It is inserted into the success dialog, so it
     * must be set before showDialog runs.
     */
    private String integral = "";
    /**
     * The logged-in user. submit and updateUserInfo read its ids and credentials without null
     * checks, so initData must succeed first.
     */
    User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xmaleup_four;
    }

    @Override
    public void initData() {
        // Without a stored user the activity sends the user to login and closes. It returns early,
        // so no view setup happens.
        user = UserManager.getUser();
        if (user == null) {
            LoginActivity.start(context, null);
            finish();
            return;
        }

        // The points value is read from the extra under key "android". It is null if the caller
        // did not pass that extra.
        integral = getIntent().getStringExtra("android");
        headbar_title.setText("完善信息");
        initCheckView();

    }

    /**
     * For every AbroadType, the view with that id gets the type's key as its text. The view is
     * also recorded in viewList. Ids missing from the layout are skipped.
     */
    private void initCheckView() {
        viewList = new SparseArray(11);
        for (AbroadType abroadType : AbroadType.values()) {
            CheckedTextView v = (CheckedTextView) findViewById(abroadType.getId());
            if (v != null) {
                v.setText(abroadType.getKey());
                viewList.append(abroadType.getId(), v);
            }
        }

    }

    /**
     * Builds a comma-separated list of region codes from the checked option views. For example,
     * with the "欧洲" option checked the result is "2". An empty result means nothing was selected.
     */
    private StringBuffer postChecked() {
        StringBuffer buffer = new StringBuffer();
        for (AbroadType abroadType : AbroadType.values()) {
            CheckedTextView v = (CheckedTextView) findViewById(abroadType.getId());
            if (v != null) {
                if (v.isChecked()) {

                    buffer.append(AbroadKey(abroadType.getKey()));
                    buffer.append(",");
                }
            }
        }

        // Removes the trailing comma left by the loop. The length check keeps an empty buffer from
        // being edited out of range.
        if (buffer.length() > 0) {
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        return buffer;
    }

    /**
     * 重置所有选项ctv状态
     */
    private void resetChecked() {
        // Unlike initCheckView, this loop does not skip a missing view, so every AbroadType id
        // must be present in the layout.
        for (AbroadType abroadType : AbroadType.values()) {
            CheckedTextView v = (CheckedTextView) findViewById(abroadType.getId());
            v.setChecked(false);
        }
        // Puts all six indicator icons back to the unselected image that ViewUp(2, …) also uses.
        imgs1.setImageResource(R.mipmap.correct22x);
        imgs2.setImageResource(R.mipmap.correct22x);
        imgs3.setImageResource(R.mipmap.correct22x);
        imgs4.setImageResource(R.mipmap.correct22x);
        imgs5.setImageResource(R.mipmap.correct22x);
        imgs6.setImageResource(R.mipmap.correct22x);
    }

    /**
     * Converts a region key to the code the server expects, from "1" to "5". Any key without a
     * case, including one an AbroadType might carry beyond these five, yields an empty string.
     * postChecked then appends it, leaving just a comma.
     */
    private String AbroadKey(String key) {
        String value = "";
        switch (key) {
            case "美洲":
                value = "1";
                break;
            case "欧洲":
                value = "2";
                break;
            case "澳洲":
                value = "3";
                break;
            case "亚洲":
                value = "4";
                break;
            case "非洲":
                value = "5";
                break;
        }
        return value;
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.tv1, R.id.btn_result})
    public void onViewClicked(View view) {
        // Handles the back button, the "no requirement" option and the result button.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.tv1: /*无要求*/
                {
                    // Choosing "no requirement" clears every region selection, then submits
                    // continent "0" after a delay.
                    resetChecked();
                    // tv1 is disabled until the delayed submit runs, so repeated taps within 1.5 s
                    // cannot queue extra submissions.
                    tv1.setClickable(false);
                    tv1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tv1.setClickable(true);
                            submit("0");
                        }
                    }, 1500);
                }
                break;
            case R.id.btn_result: /*查看结果*/
                {
                    // Computed right away so the selection at tap time is what gets sent. Later
                    // taps during the delay do not change it.
                    final String region = String.valueOf(postChecked());
                    // Nothing selected: the user sees a prompt and no request is made.
                    if ("".equals(region)) {
                        QToast.toast(context, "请选择留学区域");
                        return;
                    }
                    // Same guard as tv1: the button stays unclickable until the delayed submit
                    // fires.
                    btn_result.setClickable(false);
                    btn_result.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btn_result.setClickable(true);
                            submit(region);
                        }
                    }, 1500);
                }
                break;
        }
    }

    @OnClick({
            R.id.ctv1,R.id.ctv2,R.id.ctv3,
            R.id.ctv4,R.id.ctv5,R.id.ctv6
    })
    public void onClick(View view) {
        // CheckedTextView does not toggle itself here, so this method flips the state by hand.
        // Every branch first clears all options and icons, which keeps the options single-choice.
        // If the tapped view was checked, its icon is set to the plain image and the view ends up
        // unchecked. Otherwise its icon is set to the selected image and it ends up checked.
        if (((CheckedTextView) view).isChecked()) {
            switch (view.getId()) {
                case R.id.ctv1:
                    resetChecked();
                    ViewUp(2, imgs1);
                    break;
                case R.id.ctv4:
                    resetChecked();
                    ViewUp(2, imgs4);
                    break;
                case R.id.ctv3:
                    resetChecked();
                    ViewUp(2, imgs3);
                    break;
                case R.id.ctv6:
                    resetChecked();
                    ViewUp(2, imgs6);
                    break;
                case R.id.ctv2:
                    resetChecked();
                    ViewUp(2, imgs2);
                    break;
                case R.id.ctv5:
                    resetChecked();
                    ViewUp(2, imgs5);
                    break;
            }
            ((CheckedTextView) view).setChecked(false);
        } else {
            switch (view.getId()) {
                case R.id.ctv1:
                    resetChecked();
                    ViewUp(1, imgs1);
                    break;
                case R.id.ctv4:
                    resetChecked();
                    ViewUp(1, imgs4);
                    break;
                case R.id.ctv3:
                    resetChecked();
                    ViewUp(1, imgs3);
                    break;
                case R.id.ctv6:
                    resetChecked();
                    ViewUp(1, imgs6);
                    break;
                case R.id.ctv2:
                    resetChecked();
                    ViewUp(1, imgs2);
                    break;
                case R.id.ctv5:
                    resetChecked();
                    ViewUp(1, imgs5);
                    break;
            }
            ((CheckedTextView) view).setChecked(true);
        }
    }

    /**
     * Up equal to 1 shows the selected icon. Any other value shows the plain icon.
     */
    public void ViewUp(int Up, ImageView view) {
        if (Up == 1) view.setImageResource(R.mipmap.orrect2x);
        else view.setImageResource(R.mipmap.correct22x);
    }

    /**
     * Posts the user id, the region code (for example "0" for no requirement, or "2") and step "4"
     * to the study-area endpoint.
     */
    final void submit(String continent) {
        Map<String, String> body = new HashMap<>();
        body.put("id", String.valueOf(user.getId()));
        body.put("continent", continent);
        body.put("step", "4");

        HttpClient.post(ApiUrls.SUBMIT_STUDY_AREA, body, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                QToast.toast(context, "网络异常");
            }

            @Override
            public void onResponse(String json) {
                // A CODE of 1 counts as success. Any other code shows the server's message to the
                // user.
                ApiModel apiModel = JsonUtils.fromJson(json.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    /*统计事件*/
                    MobclickAgent.onEvent(context, "InformationSuccess");
                    // The dialog is skipped if the activity is already closing, because a window
                    // cannot be shown for a finishing activity.
                    if (!isFinishing()) showDialog();
                } else {
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        });
    }

    final void showDialog() {
        final Dialog dialog = new Dialog(this, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.view_integral_hint1);
        TextView hint_text = (TextView) dialog.findViewById(R.id.hint_text);
        TextView iknow = (TextView) dialog.findViewById(R.id.iknow);
        iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                updateUserInfo();
            }
        });
        hint_text.setText(makeKeyword(context, integral));
        // Touches outside the dialog do not dismiss it, so the user has to act on the dialog
        // itself.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Builds "信息录入成功！您已获得{keyword}积分" and colours and enlarges only the keyword. The end offset
     * drops the two trailing characters, and the start is end minus the keyword length. For
     * example, with keyword "20" the text has 15 characters, so end is 13 and the span covers [11,
     * 13), which is "20". keywordText must not be null, because its length is read.
     */
    public static SpannableString makeKeyword(Context context, String keywordText) {
        String context_text = "信息录入成功！您已获得" + keywordText + "积分";
        SpannableString sb = new SpannableString(context_text);
        int end = sb.length() - 2;
        sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor
                (context, R.color.f9ae38)), end - keywordText.length(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The size span uses absolute pixels, here 38, not scaled units.
        sb.setSpan(new AbsoluteSizeSpan(38), end - keywordText.length(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Reloads the profile by account id and replaces the stored user. The password and phone
     * number from the current user are copied over, because the refreshed copy is saved in place
     * of the old one.
     */
    final void updateUserInfo() {
        Map<String, String> body = new HashMap<>();
        body.put("account_id", String.valueOf(user.getAccount_id()));
        // The waiting dialog is dismissed on both success and failure. A failure or a non-1 CODE
        // leaves the stored user unchanged and the activities open.
        HttpClient.request(ApiUrls.UPDATE_USER_INFO, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                dissWaitingDialog();
            }

            @Override
            public void onResponse(String json) {
                dissWaitingDialog();
                ApiModel apiModel = JsonUtils.fromJson(json.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // The parsed user shadows the field. The XMaleupFourActivity.this prefix below
                    // therefore reads from the old user, not the new one.
                    User user = JsonUtils.fromJson(apiModel.getData().toString(), User.class);
                    /*保留密码*/
                    user.setPassword(XMaleupFourActivity.this.user.getPassword());
                    user.setTelphone(XMaleupFourActivity.this.user.getTelphone());
                    /*保存用户*/
                    UserManager.saveUser(user);
                    /*刷新用户*/
                    EventBus.getDefault().post(new LoginEven());
                    /*finish 一系列业务栈*/
                    XMaleupFourActivity.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs 300 ms after the save and event post, and closes all four
                            // form-step activities, including this one, together.
                            App.getActivityManager().finishActivities(Arrays.asList(
                                    new Class[]{XMakeupOneActivity.class, XMakeupTwoActivity.class, XMakeupThreeActivity.class, XMaleupFourActivity.class}
                            ));
                        }
                    }, 300);
                }
            }
        }, body);
    }


}
