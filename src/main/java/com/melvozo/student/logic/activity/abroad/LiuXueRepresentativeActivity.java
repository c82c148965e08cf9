/*
 * Lists the admissions representatives for one study-abroad school and opens a chat with the one
 * tapped. initData puts msv into its loading state, reads school_id from the launching intent and
 * attaches two adapters: teachers go into listView and staff go into listView1. It then calls
 * RequestData, which fetches ABROAD_REPRESENTATIVES for that school. The response decides which
 * lists, labels and empty views are visible, and it moves msv from loading to content, error or
 * no-network. Each row's click goes to toRongIMChat, which needs a logged-in user and a non-empty
 * account id before it starts ConversationArtActivity.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ConversationArtActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.LxZsDbModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import com.melvozo.student.tools.util.http.HttpCall;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LiuXueRepresentativeActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.tv_zhaosheng)
    TextView tv_zhaosheng;
    @Bind(R.id.tv_liuxue)
    TextView tv_liuxue;
    @Bind(R.id.listView)
    NoScrollListview listView;
    @Bind(R.id.listView1)
    NoScrollListview listView1;
    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    @Bind(R.id.msv)
    MultipleStatusView msv;


    @Override
    public int getLayoutId() {
        return R.layout.activity_liu_xue_major;
    }

    /**
     * Read once in initData; toRongIMChat reads it again while it is null, so a login made after
     * this screen opened is picked up on the next tap.
     */
    private User user;
    LxZsDbModel model = null;
    /**
     * The names cross over: mAdapter holds staff and feeds listView1, while mAdapter1 holds
     * teachers and feeds listView.
     */
    QuickAdapter<LxZsDbModel.StafflistBean> mAdapter = null;
    QuickAdapter<LxZsDbModel.TeacherListBean> mAdapter1 = null;

    @Override
    public void initData() {

        // The status view's back action finishes the activity, which gives the user a way out
        // while the screen is loading or showing an error.
        msv.showLoading(true);
        msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        user = UserManager.getUser();

        headbar_title.setText("咨询招生代表");
        listView1.setFocusable(false);
        // getStringExtra returns null when the extra is absent, and that null is passed on to
        // RequestData unchanged as the school_id parameter.
        String school_id = getIntent().getStringExtra("school_id");

        listView.setAdapter(mAdapter1 = new QuickAdapter<LxZsDbModel.TeacherListBean>(context, R.layout.lx_zzdb_itemview) {
            @Override
            protected void convert(QuickViewHolder holder, LxZsDbModel.TeacherListBean item, int position) {
                RoundedImageView head = holder.getView(R.id.hot_college_item_img);
                ImageLoader.display(item.getPicRealPath(), head);

                TextView name = holder.getView(R.id.name);
                name.setText(item.getName());
                TextView name1 = holder.getView(R.id.name1);
                name1.setText(item.getDepartment());

                // A listener is created for each row with that row's item; the item parameter of
                // the overridden onClick hides the outer item variable.
                holder.getView(R.id.item_view).setOnClickListener(new ItemClickListener<LxZsDbModel.TeacherListBean>(item) {
                    @Override
                    public void onClick(View v, LxZsDbModel.TeacherListBean item) {
                        // String.valueOf turns the id into the text that toRongIMChat checks for
                        // emptiness.
                        toRongIMChat(String.valueOf(item.getAccount_id()), item.getName());
                    }
                });

            }
        });

        listView1.setAdapter(mAdapter = new QuickAdapter<LxZsDbModel.StafflistBean>(context, R.layout.lx_zzdb_itemview) {
            @Override
            protected void convert(QuickViewHolder holder, LxZsDbModel.StafflistBean item, int position) {
                RoundedImageView head = holder.getView(R.id.hot_college_item_img);
                ImageLoader.display(item.getPicRealPath(), head);

                TextView name = holder.getView(R.id.name);
                name.setText(item.getName());
                TextView name1 = holder.getView(R.id.name1);
                // Staff rows use the same row layout as teacher rows, but show the group name in
                // the second line where teacher rows show the department.
                name1.setText(item.getGroup_name());
                holder.getView(R.id.item_view).setOnClickListener(new ItemClickListener<LxZsDbModel.StafflistBean>(item) {
                    @Override
                    public void onClick(View v, LxZsDbModel.StafflistBean item) {
                        toRongIMChat(String.valueOf(item.getAccount_id()), item.getName());
                    }
                });
            }
        });

        RequestData(school_id);

    }

    private void RequestData(String school_id) {

        Map<String, String> params = new HashMap<>();
        params.put("school_id", school_id);
        HttpClient.request(ApiUrls.ABROAD_REPRESENTATIVES, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // A network failure switches the whole screen to the no-network state, and both
                // lists stay empty.
                msv.showNoNetwork(true);
            }

            @Override
            public void onResponse(String result) {
                final ApiModel apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // Both adapters are cleared before anything is added, so a repeated response
                    // replaces the rows instead of appending to them.
                    mAdapter.clear();
                    mAdapter1.clear();
                    model = JsonUtils.fromJson(apiModel.getData().toString(), LxZsDbModel.class);
                    // With no teachers and no staff, only emptyLayout shows. With 0 teachers and 3
                    // staff, emptyLayout is hidden, tv_empty shows, and the staff list is filled
                    // under tv_liuxue. With 2 teachers and 0 staff, tv_empty and tv_liuxue are
                    // both hidden.
                    if (model.getStafflist().size() == 0 && model.getTeacherList().size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        tv_zhaosheng.setVisibility(View.GONE);
                        tv_liuxue.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        if (model.getTeacherList().size() > 0) {
                            mAdapter1.addAll(model.getTeacherList());
                            tv_empty.setVisibility(View.GONE);
                        } else {
                            tv_empty.setVisibility(View.VISIBLE);
                        }
                        if (model.getStafflist().size() > 0) {
                            mAdapter.addAll(model.getStafflist());
                            tv_liuxue.setVisibility(View.VISIBLE);
                        } else {
                            tv_liuxue.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // The return skips showContent below, so the error state stays on screen.
                    msv.showError(true);
                    return;
                }
                // Reached only for CODE 1; any other code shows the error view instead.
                msv.showContent();
            }
        });

    }

    @OnClick(R.id.headbar_left_btn_container)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }


    /**
     * Checks two things in order before opening a chat: first a logged-in user, then a non-empty
     * account id. Any exception while building or starting the chat intent is caught and reported
     * with the same failure toast as an empty id.
     */
    final void toRongIMChat(String account_id, String name) {
        if (user == null) {
            user = UserManager.getUser();
        }
        // Opening LoginActivity does not retry the chat; the user has to tap the row again after
        // logging in, and that tap re-reads UserManager.
        if (user == null) {//去登录
            LoginActivity.start(context, null);
            QToast.toast(context, "登录后才能在线咨询哦");
        } else {//启动聊天
            try {
                if (TextUtils.isEmpty(account_id)) {
                    QToast.toast(context, R.string.failed_to_init_chat);
                    return;
                }
                Intent intent = new Intent(context, ConversationArtActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("account_id", account_id);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                QToast.toast(context, R.string.failed_to_init_chat);
            }
        }
    }

}
