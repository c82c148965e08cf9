package com.melvozo.student.logic.activity.rong;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.even.MsgEven;
import com.melvozo.student.tools.log.Logger;

import io.rong.eventbus.EventBus;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

public class ConversationActivity extends BaseActivity {

    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private String mTitle;
    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.headbar_right_btn_container)
    LinearLayout headbar_right_btn_container;
    @Bind(R.id.headbar_right_text)
    TextView headbar_right_text;
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initData() {
        initView();
    }

    private String group_name;

    private void initView() {

        Intent intent = getIntent();
        // The launching intent must carry a data URI; if it has none, these calls fail.
        mTargetId = intent.getData().getQueryParameter("targetId");
        // The last path segment names the type, so ".../private" upper-cases to PRIVATE; a segment
        // matching no enum constant makes valueOf throw IllegalArgumentException.
        mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
        mTitle = intent.getData().getQueryParameter("title");
        phone = intent.getData().getQueryParameter("phone");

        group_name = intent.getData().getQueryParameter("group_name");

        // While the right container stays hidden, its dial branch in modeSwitch can't be tapped.
        headbar_right_btn_container.setVisibility(View.GONE);

        // Title "Tutor" with group "Class A" shows two lines, "Tutor\nClass A"; a missing group
        // shows only the title, while a missing title prints "null".
        headbar_title.setText(mTitle + (null == group_name ? ""
                : "\n" + group_name)
        );

        enterFragment(mConversationType, mTargetId);
    }

    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {

        // The fragment is looked up by id in activity_conversation; if the layout lacks it,
        // fragment is null and setUri throws.
        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager()
                .findFragmentById(R.id.conversation);

        // The path ends in the lower-cased type name, followed by the private flag, targetId and
        // title query parameters.
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter("targetId", mTargetId).appendQueryParameter("title", mTitle)
                .build();

        Logger.log(uri.toString());
        fragment.setUri(uri);
    }

    @OnClick({R.id.headbar_left_btn_container,
            R.id.headbar_right_btn_container})
    public void modeSwitch(View view) {
        // Only the two bound ids arrive here, and any other id falls through without effect.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                onFinish();
                break;
            case R.id.headbar_right_btn_container:
                showDailDialog();
                break;
        }
    }

    DialogTwoBtn dialog;

    private void showDailDialog() {

        // Each tap creates a new dialog in this field, and callPhone dismisses whichever dialog
        // the field holds at that moment.
        dialog = new DialogTwoBtn(context, R.style.MyDialogStyleTop2);
        dialog.show();
        dialog.setTipsVisible(false);
        dialog.setMessage("是否拨打电话\n" + phone);
        dialog.setLeft_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRight_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                callPhone();

            }
        });
    }

    /**
     * 拨打电话
     */
    final void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in but doesn't place the call, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
        dialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, including the first, MsgEven subscribers hear each
        // time this screen comes back to the foreground.
        EventBus.getDefault().post(new MsgEven());
    }
}
