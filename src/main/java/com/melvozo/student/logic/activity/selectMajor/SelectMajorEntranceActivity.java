/*
 * Shows the entry screen for major selection. It sets the button label and hint from the current
 * user's test flags, and on a tap decides where to send the user. initData loads the user once,
 * colours parts of tv3's text, then calls initView. onResume calls initView again, so returning
 * from another screen refreshes the labels. onClick repeats initView's status checks, which keeps
 * each label matched to its action. When neither result flag is set, two dialogs chain: the first
 * offers to continue, and the second picks undergraduate or junior college into type and opens the
 * matching screen.
 */
package com.melvozo.student.logic.activity.selectMajor;

import android.app.Dialog;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.dialog.PersonalityTestSubmitDialog;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.IsAppraisalResult;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.UserManager;

public class SelectMajorEntranceActivity extends BaseActivity {

    @Bind(R.id.look_result)
    LinearLayout look_result;
    @Bind(R.id.tv_matching)
    TextView tv_matching;
    @Bind(R.id.tv_hint)
    TextView tv_hint;
    @Bind(R.id.tv3)
    TextView tv3;
    /**
     * Cached current user. initView and onClick both dereference it, so initData must set it
     * before either runs.
     */
    private User mUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_major_entrance;
    }


    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    @Override
    public void initData() {
        // Fetched only while unset, so repeated initData calls keep the same user object.
        if (mUser == null) {
            mUser = UserManager.getCurrentUser();
        }
        // Spans are set by character index on a copy of tv3's current text: 0–6 white, 6–16 and
        // 17–26 holland_tv_color1, 16–17 and 26–57 white. The text must be at least 57 characters
        // long, or setSpan throws IndexOutOfBoundsException.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                tv3.getText().toString());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.holland_tv_color1));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.holland_tv_color1));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.white));
        spannableStringBuilder.setSpan(foregroundColorSpan2, 0, 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan1, 6, 16,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan2, 16, 17,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan, 17, 26,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan2, 26, 57,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv3.setText(spannableStringBuilder);

        // The status check runs here as well as in onResume.
        initView();
    }

    private void initView() {

        // There are three states. Without the getBaogaoData flag, the label is "View report" with
        // hint ceiping_text2. With that flag plus a Holland or MBTI result flag, it is "Complete
        // all tests" with ceiping_text1. With the flag but neither result flag, it is "Generate
        // report" with ceiping_text2. look_result is hidden in every branch.
        if (!IsAppraisalResult.getBaogaoData(mUser.getId())) {
            tv_matching.setText("查看报告");
            look_result.setVisibility(View.GONE);
            tv_hint.setText(R.string.ceiping_text2);
        } else {
            if (IsAppraisalResult.getHollandResult1(mUser.getId())
                    || IsAppraisalResult.getMbtiResult1(mUser.getId())) {
                tv_matching.setText("完成全部测试");
                look_result.setVisibility(View.GONE);
                tv_hint.setText(R.string.ceiping_text1);
            } else {
                tv_matching.setText("生成报告");
                tv_hint.setText(R.string.ceiping_text2);
                look_result.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One handler serves the header back container, look_result and tv_matching, told apart by
     * switching on view.getId().
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.look_result, R.id.tv_matching})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.look_result:
                AppraisalNoFinishActivity.start(context, null);
                break;
            // Follows the same decision as initView. Without the getBaogaoData flag it opens
            // ReportResultActivity. With the flag and a Holland or MBTI flag it opens
            // AppraisalNoFinishActivity. Otherwise it shows the continue dialog.
            case R.id.tv_matching:
                if (!IsAppraisalResult.getBaogaoData(mUser.getId())) {
                    ReportResultActivity.start(context, null);
                } else {
                    if (IsAppraisalResult.getHollandResult1(mUser.getId())
                            || IsAppraisalResult.getMbtiResult1(mUser.getId())) {
                        Intent dialogintent2 = new Intent(this,AppraisalNoFinishActivity.class);
                        // Copies the extra this activity was started with under the same key. If
                        // that extra is absent, getStringExtra returns null and null is forwarded.
                        dialogintent2.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", getIntent().getStringExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA=="));
                        startActivity(dialogintent2);
                    } else {
                        initDialog();
                    }
                }

                break;

        }

    }

    /**
     * Builds a dialog from layout_dialog_show_view1. iknow1 moves on to the subject choice and
     * iknow opens AppraisalNoFinishActivity, and both close the dialog.
     */
    private void initDialog() {
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.layout_dialog_show_view1);
        TextView iKnow = (TextView) dialog.findViewById(R.id.iknow);
        TextView iKnow1 = (TextView) dialog.findViewById(R.id.iknow1);
        iKnow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive once the dialog is no longer showing are ignored, so the
                // subject dialog opens only from a visible dialog.
                if (dialog != null && dialog.isShowing()) {
                    getXuekeData();
                    dialog.dismiss();
                }
            }
        });
        iKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppraisalNoFinishActivity.start(context, null);
                dialog.dismiss();
            }
        });
        // The attributes are read and written back unchanged. The transparent resource replaces
        // the window's default background.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(lp);
        dialog.show();

    }

    /**
     * Subject choice: 1 when rb_benke is checked, 2 for any other checked button. It is sent to
     * the matching screen as the string extra "kemu_type".
     */
    int type = 1;

    /**
     * 选择本科或专科，然后进入专业匹配
     */
    final void getXuekeData() {
        final PersonalityTestSubmitDialog dialog = new PersonalityTestSubmitDialog(context, R.style.MyAlertDialog);
        // Reset each time the dialog opens, so an earlier choice does not carry over.
        type = 1;
        dialog.show();
        dialog.setOnKeMuCheckedChangeChangeListener(new PersonalityTestSubmitDialog.OnKeMuCheckedChangeChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_benke) {
                    type = 1;
                } else {
                    type = 2;
                }
            }
        });
        dialog.setOnSeeResultClickListener(new PersonalityTestSubmitDialog.OnSeeResultClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 0) {
                    QToast.makeText(context, "请选择科目").show();
                } else {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    // Concatenating with "" turns the int into a string, so type 2 is sent as "2".
                    intent.putExtra("kemu_type", "" + type);
                    MajorMatchingActivity.start(context, intent);
                }
            }
        });

    }
}
