/*
 * Shows one course's details and lets the student choose a quantity and submit an enrollment
 * request. initData resolves the current user, sets the header, reads the courseId intent extra
 * and requests the course summary. A successful reply is parsed into mModel, which showView copies
 * into the text views. Clicks arrive in onClick, where plus and minus change num and mirror it
 * into course_num. The submit button calls sendApply, which posts the model's ids with the
 * displayed quantity and shows the server's message in a dialog on success; because it needs
 * mModel, a submit before the summary has loaded is refused.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.CoursejsModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CourseNameActivity extends BaseActivity {

    @Bind(R.id.tv_unit)
    TextView            tv_unit;
    @Bind(R.id.headbar_title)
    TextView            headbar_title;
    @Bind(R.id.tv_summary)
    TextView            tv_summary;

    @Bind(R.id.course_name)
    TextView            course_name;
    @Bind(R.id.course_cost)
    TextView            course_cost;
    @Bind(R.id.course_num)
    TextView            course_num;

    /**
     * Filled from the intent extra and sent as the summary request's id; it stays null if the
     * extra is missing.
     */
    private String      courseId = null;
    private User        user;
    /**
     * Null until the summary request succeeds; showView dereferences it, and sendApply refuses to
     * submit while it is null.
     */
    CoursejsModel       mModel   = null;
    /**
     * Quantity counter starting at 1, changed only by the plus and minus buttons; the request
     * sends the course_num text, not this field.
     */
    private int            num   = 1;
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;
    @Bind(R.id.headbar_right_btn)
    ImageView headbar_right_btn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_name;
    }

    @Override
    public void initData() {
        // Uses the cached user first, then UserManager; if both are null it starts LoginActivity,
        // but initData keeps running and still requests the summary.
        if (user == null) {
            user = UserManager.getUser();
        }
        if (user == null) {
            LoginActivity.start(context, null);
        }
        headbar_title.setText("课程报名");
        headbar_right_btn.setImageResource(R.mipmap.kcbm2x);
        courseId = getIntent().getStringExtra("courseId");
        getCourseSummary();
    }

    private void getCourseSummary() {
        Map<String, String> map = new HashMap<>();
        map.put("id", courseId);
        // A network failure shows a message, and mModel stays null.
        HttpClient.post(ApiUrls.COURSE_SUMMARY, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("网络连接失败，请稍后重试");
            }
            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // A CODE of 1 means success and carries the course in data; any other code only
                // shows the server's msg and leaves mModel unchanged.
                if (apiModel.getCODE() == 1) {
                    mModel = JsonUtils.fromJson(apiModel.getData().toString(), CoursejsModel.class);
                    showView();
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    final void showView() {
        course_name.setText(mModel.getTitle());
        // Price and pay type are joined into one label; for example, price 200 with pay type T
        // gives "200元/T".
        course_cost.setText(String.valueOf(mModel.getPrice()) + "元/" + mModel.getPay_type());
        tv_summary.setText(mModel.getContent());
        tv_unit.setText(mModel.getPay_type());
    }

    @OnClick({R.id.headbar_right_container,R.id.btn_result, R.id.iv_add, R.id.iv_subtract, R.id.headbar_left_btn_container})
    public void onClick(View view) {
        // All five bound click targets share this handler, so dispatch is by view id; an unknown
        // id falls through and does nothing.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                this.finish();
                break;
            case R.id.headbar_right_container:
                startActivity(new Intent(this, ApplyListActivity.class));
                break;
            case R.id.btn_result://提交报名申请
                sendApply();
                break;
            case R.id.iv_add://数量加一
                // No upper limit is applied to the quantity.
                num++;
                course_num.setText(String.valueOf(num));
                break;
            case R.id.iv_subtract://数量减一
                // The check reads the displayed text, not num: text "2" lowers num to 1, while
                // text "1" leaves num unchanged and shows a toast.
                if (Integer.parseInt(course_num.getText().toString()) >= 2) {
                    num--;
                    course_num.setText(String.valueOf(num));
                } else {
                    QToast.toast(context, "当前选择课程已经为1！");
                }
                break;
        }
    }

    private void sendApply() {
        // The quantity is taken from the displayed text; only the exact string "0" is rejected,
        // and any other value is sent as shown.
        String courseNum = course_num.getText().toString();
        if ("0".equals(courseNum)) {
            QToast.toast(context, "请选择课程数量(课时/套/学期)");
            return;
        }
        if (mModel == null) {
            ToastUtils.show("课程信息加载失败，请稍后重试");
            return;
        }
        // The user is resolved again here, and the submit stops after opening the login screen if
        // there is still no user.
        if (user == null) {
            user = UserManager.getUser();
        }
        if (user == null) {
            LoginActivity.start(context, null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The student id, the course's id, type and item id from mModel, and the quantity text are
        // sent as string form fields.
        map.put("student_id", String.valueOf(user.getId()));
        map.put("course_id", String.valueOf(mModel.getId()));
        map.put("type", String.valueOf(mModel.getType()));
        map.put("item_id", String.valueOf(mModel.getItem_id()));
        map.put("number", courseNum);
        HttpClient.post(ApiUrls.COURSE_APPLY, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("网络连接失败，报名未提交");
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // On success, the server's msg is shown in a dialog rather than a toast.
                if (apiModel.getCODE() == 1) {
                    ApplyWin(apiModel.getMsg());
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    /**
     * Builds a dialog from the activity_dialog_view9 layout, puts the result text in textView8 and
     * makes iknow1 dismiss it.
     */
    final void ApplyWin(String result) {
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.activity_dialog_view9);
        TextView textView8 = (TextView) dialog.findViewById(R.id.textView8);
        textView8.setText(result);
        TextView textView = (TextView) dialog.findViewById(R.id.iknow1);
        textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Dismiss runs only while the dialog is still showing,
                                            // so a tap after it has already closed does nothing.
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                        }
                                    }

        );
        // The window attributes are read here and written back unchanged below, after the
        // background is set.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();

        // Besides the iknow1 button, a tap outside the dialog also closes it; the transparent
        // window background leaves only the layout's own drawing visible.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

}
