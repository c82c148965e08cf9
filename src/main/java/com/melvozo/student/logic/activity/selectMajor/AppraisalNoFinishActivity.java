/*
 * Screen listing two tests, MBTI and Holland. For each test it shows either a start button, or a
 * retest button plus a link to the stored result. The state comes from IsAppraisalResult for the
 * current user's id and is re-read in initView on every onResume, so the buttons update when the
 * user returns to this screen. Clicks arrive through the bound onClick. A start launches the test
 * screen with an extra copied from this activity's intent. A retest asks for confirmation in a
 * two-button dialog, then finishes this screen, opens the test, and writes null to a CacheStore
 * entry keyed from the user id.
 */
package com.melvozo.student.logic.activity.selectMajor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.dialog.DialogTwoBtnNoTitle;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.HAppraisalResultActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.HollendAppraisalActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.IsAppraisalResult;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityTestEnterActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityTestResultActivity;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.CacheStore;
import com.melvozo.student.tools.helper.UserManager;

/**
 * @Title: 重新测评
 */
public class AppraisalNoFinishActivity extends BaseActivity {

    @Bind(R.id.mbti_look_result)
    TextView mbti_look_result;
    @Bind(R.id.mbti_cs)
    TextView mbti_cs;

    @Bind(R.id.holland_cs)
    TextView holland_cs;
    @Bind(R.id.holland_look_result)
    TextView holland_look_result;

    /**
     * initView dereferences this, so it must be set in initData before onResume calls initView.
     */
    private User user;//当前用户登录对象

    @Override
    public int getLayoutId() {
        return R.layout.activity_appraisal_no_finish;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the result state each time the screen comes to the front, such as after a test
        // screen is closed.
        initView();
    }

    @Override
    public void initData() {
        if (user == null)
            user = UserManager.getUser();
        initView();
    }

    /**
     * A true result from the IsAppraisalResult check is treated as no result yet. In that case the
     * look-result link is hidden with INVISIBLE, which keeps its space in the layout, and the
     * button reads 开始测试. A false result shows the link and the button reads 重新测试.
     */
    private void initView() {
        // mbti 测评
        if (IsAppraisalResult.getMbtiResult1(user.getId())) {
            //没有结果
            mbti_look_result.setVisibility(View.INVISIBLE);
            mbti_cs.setText("开始测试");

        } else {//有结果
            mbti_look_result.setVisibility(View.VISIBLE);
            mbti_cs.setText("重新测试");

        }


        // holland 测评
        if (IsAppraisalResult.getHollandResult1(user.getId())) {
            //没有结果
            holland_look_result.setVisibility(View.INVISIBLE);
            holland_cs.setText("开始测试");

        } else {//有结果
            holland_look_result.setVisibility(View.VISIBLE);
            holland_cs.setText("重新测试");

        }
    }


    @OnClick({R.id.headbar_left_btn_container, R.id.mbti_cs, R.id.mbti_look_result, R.id.holland_cs,R.id.holland_look_result})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            // The result screen is started with a null intent, so it receives no extras from here.
            case R.id.mbti_look_result:
                PersonalityTestResultActivity.start(context, null);//mbti 结果

                break;
            case R.id.mbti_cs:
                // This is the same check initView uses, repeated at click time so the action
                // follows the current state rather than the button's label.
                if (IsAppraisalResult.getMbtiResult1(user.getId())) {
                    Intent intent1 = new Intent(AppraisalNoFinishActivity.this, PersonalityTestEnterActivity.class);//开始测试
                    // Forwards the caller's extra under the same key. If the caller sent none,
                    // getStringExtra yields null and null is put.
                    intent1.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", this.getIntent().getStringExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA=="));
                    startActivity(intent1);
                } else {//重新测试
                    deleteCsResule();

                }
                break;

            case R.id.holland_cs:

                if (IsAppraisalResult.getHollandResult1(user.getId())) {
                    Intent intent1 = new Intent(AppraisalNoFinishActivity.this, HollendAppraisalActivity.class);//开始测试
                    intent1.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", this.getIntent().getStringExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA=="));
                    startActivity(intent1);
                } else {//重新测试
                    // A Holland retest goes through a confirmation dialog instead of starting the
                    // test directly.
                    AnewTest();

                }
                break;
            case R.id.holland_look_result:
                HAppraisalResultActivity.start(context, null);//结果
                break;
            default:
                break;

        }
    }


    /**
     * On confirm (the right button), this opens HollendAppraisalActivity with no extras, so the
     * forwarded extra used on the start path is not passed. It then writes null under a key built
     * from the user id and offset 1. The left button only dismisses the dialog.
     */
    private void AnewTest() {//重新测评

        // The message and both listeners are set after show(), while the dialog is already
        // visible.
        final DialogTwoBtnNoTitle title = new DialogTwoBtnNoTitle(context, R.style.MyDialogStyleTop);
        title.show();
        title.setMessage("重新测试,将会清空现有的测试结果");


        title.setRight_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title.dismiss();
                AppraisalNoFinishActivity.this.finish();
                HollendAppraisalActivity.start(context, null);
                // This still runs after finish() and the start call, because finish only schedules
                // the teardown.
                CacheStore.saveObject("file", "" + (UserManager.getUser().getId() + 1), null);
            }
        });

        title.setLeft_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title.dismiss();
            }
        });

    }


    /**
     * The MBTI counterpart of AnewTest. It opens PersonalityTestEnterActivity without extras and
     * writes null under a key built from the user id and offset 4.
     */
    private void deleteCsResule() {//清除以前的结果

        final DialogTwoBtnNoTitle title = new DialogTwoBtnNoTitle(context, R.style.MyDialogStyleTop);
        title.show();
        title.setMessage("重新测试,将会清空现有的测试结果");

        title.setRight_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title.dismiss();
                AppraisalNoFinishActivity.this.finish();
                PersonalityTestEnterActivity.start(context, null);
                CacheStore.saveObject("file", "" + (UserManager.getUser().getId() + 4), null);
            }
        });

        title.setLeft_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title.dismiss();
            }
        });

    }

    /**
     * @param context
     * @param intent  开启 AppraisalNoFinishActivity
     */
    public static void start(Context context, Intent intent) {
        // Copies all extras from the given intent onto a new explicit intent. A null intent
        // launches the screen with no extras.
        Intent intent1 = new Intent(context, AppraisalNoFinishActivity.class);
        if (intent != null) {
            intent1.putExtras(intent);
        }
        context.startActivity(intent1);
    }
}
