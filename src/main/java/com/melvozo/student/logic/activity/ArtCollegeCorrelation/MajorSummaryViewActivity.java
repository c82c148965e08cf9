/*
 * Shows a teacher's name, photo and profile from a TeacherListModel parcelled in the intent, and
 * lets a logged-in user open a chat with that teacher. initData starts LoginActivity when no user
 * is found, then fills the views. onClick finishes on back, or calls toRongIMChat on consult. The
 * user field is shared by both paths: toRongIMChat reads it again while it is still null, then
 * opens ConversationArtActivity with the teacher's name and account id.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.TeacherListModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.UserManager;

public class MajorSummaryViewActivity extends BaseActivity {
    @Bind(R.id.tv_summary)
    TextView tv_summary;
    @Bind(R.id.empty)
    TextView empty;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_tag)
    TextView tv_tag;
    @Bind(R.id.iv_tea_logo)
    CircleImageView iv_logo;
    @Bind(R.id.tv_title)
    TextView tv_title;

    private User user;
    private TeacherListModel mModel = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_major_summary_view;
    }

    @Override
    public void initData() {
        // On the first call the field is always null, so this always reads the current user from
        // UserManager.
        if (user == null) user = UserManager.getUser();
        if (user == null) {
            // initData keeps filling the views after starting LoginActivity, so the profile is
            // ready when the user comes back.
            LoginActivity.start(context, null);
        }
        tv_title.setText("专家咨询");
        mModel = getIntent().getParcelableExtra(TeacherListModel.TAG);
        if (mModel != null) {
            tv_name.setText(mModel.getName());
            ImageLoader.display(mModel.getPic(), iv_logo);
            // For a null or empty profile the empty view is set to GONE and tv_summary keeps its
            // layout text. Otherwise the profile goes into tv_summary.
            if (TextUtils.isEmpty(mModel.getProfile())) {
                empty.setVisibility(View.GONE);
            } else {
                tv_summary.setText(mModel.getProfile());
            }
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_consult})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_consult:
                toRongIMChat();
                break;
        }
    }

    private void toRongIMChat() {
        // The user is read again here because the user may have logged in through the
        // LoginActivity started in initData.
        if (user == null) user = UserManager.getUser();
        if (user == null) {
            LoginActivity.start(context, null);
            QToast.toast(context, "登录后才能在线咨询哦");
        } else {
            try {
                // If the intent had no model, mModel is null and this call throws. The catch below
                // handles that and shows the same chat-init failure toast.
                if (TextUtils.isEmpty(mModel.getAccount_id())) {
                    QToast.toast(context, R.string.failed_to_init_chat);
                } else {
                    Intent intent = new Intent(context, ConversationArtActivity.class);
                    intent.putExtra("name", mModel.getName());
                    intent.putExtra("account_id", mModel.getAccount_id() + "");
                    startActivity(intent);
                }
            } catch (Exception e) {
                // Any exception while building or starting the chat intent ends in a failure toast
                // and a stack trace, not a crash.
                e.printStackTrace();
                QToast.toast(context, R.string.failed_to_init_chat);
            }
        }
    }
}
