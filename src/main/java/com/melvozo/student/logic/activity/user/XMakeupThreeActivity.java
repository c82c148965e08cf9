/*
 * Collects the user's sex and a year choice as step three of an information form, submits them,
 * then refreshes the stored user and closes the form screens. initData loads the cached User, and
 * initCheckView presets the sex group and the year cells from it, labelling each cell with curYear
 * plus its YearType offset. The submit button waits 600 ms and then opens a confirmation dialog;
 * only the dialog's confirm button calls submit. On success submit opens the next screen and calls
 * updateUserInfo, which saves the server's copy of the user, posts a LoginEven and finishes the
 * three form activities.
 */
package com.melvozo.student.logic.activity.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.abroad.YearType;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class XMakeupThreeActivity extends BaseActivity {
    @Bind(R.id.btn_result)
    TextView btn_result;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.girl)
    RadioButton girl;
    @Bind(R.id.boy)
    RadioButton boy;
    @Bind(R.id.radioButton31)
    CheckedTextView radioButton31;
    @Bind(R.id.radioButton32)
    CheckedTextView radioButton32;
    @Bind(R.id.radioButton33)
    CheckedTextView radioButton33;
    @Bind(R.id.radioButton34)
    CheckedTextView radioButton34;

    private Boolean changeedGroup = false;
    /**
     * Filled by initCheckView with each year cell, keyed by its view id; the capacity of 11 is
     * only an initial size hint.
     */
    private SparseArray<CheckedTextView> viewList = null;

    private final String UNLIMITED = "其它";
    DialogTwoBtn dialog;
    User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xmakeup_three;
    }

    @Override
    public void initData() {
        // The user is loaded only once, so a later initData keeps the same object that submit and
        // updateUserInfo read.
        if (user == null) {
            user = UserManager.getUser();
        }
        headbar_title.setText("完善信息");
        initCheckView();
    }

    @OnClick({R.id.btn_result, R.id.girl, R.id.boy, R.id.headbar_left_btn_container})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.btn_result:
                // Clickability is turned off at tap time and back on when the delayed runnable
                // runs, so a second tap within the 600 ms does not queue a second dialog.
                btn_result.setClickable(false);
                btn_result.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btn_result.setClickable(true);
                        showConfirmDialog();
                    }
                }, 600);
                break;
        }
    }

    /**
     * The dialog is created once and reused, and its confirm and cancel listeners are set again on
     * each call. Only the confirm button leads to submit; cancelling or touching outside just
     * closes the dialog.
     */
    final void showConfirmDialog() {
        if (dialog == null) {
            dialog = new DialogTwoBtn(context, R.style.MyDialogStyleTop2);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.message.setText(R.string.zhuce_judge);
        TextView makeSureBtn = (TextView) dialog.findViewById(R.id.right_btn);
        makeSureBtn.setText(R.string.sure);
        makeSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                submit();
            }
        });
        TextView cancelBtn = (TextView) dialog.findViewById(R.id.left_btn);
        cancelBtn.setText(R.string.cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Holds the data string from the last successful submit, which is passed to the next screen
     * under the extra key "android".
     */
    String jf = "";

    final void submit() {
        Map<String, String> data = new HashMap<>();
        data.put("id", String.valueOf(user.getId()));
        data.put("step", "3");
        // Any state other than boy being checked, including girl, is sent as "2".
        data.put("sex", rg.getCheckedRadioButtonId() == R.id.boy ? "1" : "2");
        // The value is the year label of the checked cell, or "0" when yearChecked finds no
        // checked cell.
        data.put("years", yearChecked());
        HttpClient.post(ApiUrls.PERFECT_INFO, data, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                QToast.toast(context, "网络异常");
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // Only a CODE of 1 counts as success; any other code shows the server's message
                // and leaves this screen open.
                if (apiModel.getCODE() == 1) {
                    jf = apiModel.getData();
                    Intent intent = new Intent(XMakeupThreeActivity.this, XMaleupFourActivity.class);
                    intent.putExtra("android", jf);
                    startActivity(intent);
                    // updateUserInfo runs after the next activity has been started, so its delayed
                    // finish closes this screen behind the new one.
                    updateUserInfo();
                } else {
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        });
    }

    /**
     * Read once when the activity is constructed, so the labels, the presets and the submitted
     * year all use the same year even if the clock passes a year boundary while the screen is
     * open.
     */
    private int curYear = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * Shows the points hint built by makeKeyword. Outside touches are turned off, so
     * updateUserInfo runs only after the iknow button is tapped.
     */
    private void showDialog(String jifen) {
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.view_integral_hint1);
        TextView hintText = (TextView) dialog.findViewById(R.id.hint_text);
        TextView iknow = (TextView) dialog.findViewById(R.id.iknow);
        iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                updateUserInfo();
            }
        });
        hintText.setText(makeKeyword(context, jifen));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    public static SpannableString makeKeyword(Context context, String jifen) {
        SpannableString ss = new SpannableString("信息录入成功！您已获得" + jifen + "积分");
        // The end is the length minus the two-character suffix, and the start is the end minus the
        // points text length, so the span covers exactly the inserted points. For jifen "50" the
        // string has 15 characters, so end is 13 and start is 11.
        int end_index = ss.length() - 2;
        int start_index = end_index - jifen.length();
        // 着色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.f9ae38));
        ss.setSpan(colorSpan, start_index, end_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 大小
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(38);
        ss.setSpan(sizeSpan, start_index, end_index,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    // 更新user
    final void updateUserInfo() {
        final Map<String, String> data = new HashMap<>();
        data.put("account_id", String.valueOf(user.getAccount_id()));
        HttpClient.request(ApiUrls.USER_INFO, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                dissWaitingDialog();
            }

            @Override
            public void onResponse(String response) {
                // The waiting dialog is dismissed on both failure and response; a code other than
                // 1 does nothing more and leaves the saved user unchanged.
                dissWaitingDialog();
                ApiModel apiModel = JsonUtils.fromJson(response.toString(),
                        ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    User user = JsonUtils.fromJson(
                            apiModel.getData().toString(), User.class);
                    // Password and telephone are copied from the cached user into the fetched one
                    // before saving, so the saved record keeps them.
                    user.setPassword(XMakeupThreeActivity.this.user.getPassword());
                    user.setTelphone(XMakeupThreeActivity.this.user.getTelphone());
                    UserManager.saveUser(user);
                    // The event is posted only after saveUser, so any subscriber that reads
                    // UserManager gets the fresh user.
                    EventBus.getDefault().post(
                            new LoginEven());

                    // The 300 ms delay lets the next activity start before App finishes the three
                    // form screens, including this one.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            App.getInstance().finishActivities(Arrays.asList(new Class[]{
                                    XMakeupOneActivity.class,
                                    XMakeupTwoActivity.class,
                                    XMakeupThreeActivity.class}));

                        }
                    }, 300);
                }
            }
        }, data);
    }

    /**
     * Returns the year of the first checked cell in YearType order, as curYear plus that type's
     * key. It returns "0" when no cell is checked, and it skips ids that have no view in this
     * layout.
     */
    private String yearChecked() {
        String year = "0";
        for (YearType yearType : YearType.values()) {
            CheckedTextView textView = (CheckedTextView) findViewById(yearType.getId());
            if (textView != null && textView.isChecked()) {
                year = String.valueOf(curYear + yearType.getKey());
                break;
            }
        }
        return year;
    }

    private void initCheckView() {
        viewList = new SparseArray<>(11);
        // A non-zero stored year equal to curYear plus 0 to 3 checks the matching cell, and any
        // other non-zero year falls back to the first cell. In both cases resetClickable then
        // makes every year cell unclickable.
        if (user.getYears() != 0) {
            if (user.getYears() == curYear) {
                resetChecked();
                radioButton31.setChecked(true);
            } else if (user.getYears() == curYear + 1) {
                resetChecked();
                radioButton32.setChecked(true);
            } else if (user.getYears() == curYear + 2) {
                resetChecked();
                radioButton33.setChecked(true);
            } else if (user.getYears() == curYear + 3) {
                resetChecked();
                radioButton34.setChecked(true);
            } else {
                radioButton31.setChecked(true);
            }
            resetClickable();
        } else {
            // With no stored year (0), the first cell is preselected and the cells stay clickable.
            radioButton31.setChecked(true);
        }

        // Only the exact value "男" selects boy; any other value, empty or not, selects girl.
        if (!TextUtils.isEmpty(user.getSex())) {
            if ("男".equals(user.getSex())) {
                rg.check(R.id.boy);
            } else {
                rg.check(R.id.girl);
            }
        } else {
            rg.check(R.id.girl);
        }

        // 初始化选项
        for (YearType yearType : YearType.values()) {
            // Each cell is labelled with its year followed by "年" and recorded in viewList;
            // YearType entries without a view in this layout are skipped.
            CheckedTextView textView = (CheckedTextView) findViewById(yearType.getId());
            if (textView != null) {
                textView.setText(String.valueOf(curYear + yearType.getKey()) + "年");
                viewList.append(yearType.getId(), textView);
            }
        }
    }

    @OnClick({R.id.radioButton31, R.id.radioButton32, R.id.radioButton33, R.id.radioButton34})
    public void onChecked(View button) {
        // Clearing every cell before checking the tapped one keeps at most one year checked.
        resetChecked();
        ((CheckedTextView) button).setChecked(true);
    }

    /**
     * Unlike yearChecked, this method and resetClickable cast the result of findViewById without a
     * null check, so every YearType id must exist in this layout.
     */
    private void resetChecked() {
        for (YearType yearType : YearType.values()) {
            ((CheckedTextView) findViewById(yearType.getId())).setChecked(false);
        }
    }

    private void resetClickable() {
        for (YearType yearType : YearType.values()) {
            ((CheckedTextView) findViewById(yearType.getId())).setClickable(false);
        }
    }

    /**
     * Disables each direct child of the group while leaving the group itself enabled.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }
}
