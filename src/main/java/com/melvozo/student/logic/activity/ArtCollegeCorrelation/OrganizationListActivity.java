/*
 * Shows a grid of one owner's teachers loaded from the server and opens a chat screen when a
 * teacher is tapped. initData looks up the current user, reads the owner id from the "ids" extra,
 * builds an adapter that shows each teacher's photo and name, sends item clicks to toRongIMChat,
 * and then requests the list. The response callback replaces the adapter contents when CODE is 1
 * and otherwise shows the server message. The user field is filled lazily from UserManager by both
 * initData and toRongIMChat.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.OrgTeacher;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizationListActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.empty_view)
    TextView empty_view;
    @Bind(R.id.textView)
    TextView textView;

    private User user;
    /**
     * Owner id taken from the "ids" intent extra and sent as owner_id with the list request.
     */
    private String ids;

    /**
     * Sent as the page parameter; it starts at 1 and nothing in this class changes it.
     */
    private int page = 1;
    private List<OrgTeacher> teaList = null;
    QuickAdapter<OrgTeacher> mAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_consultation1;
    }


    @Override
    public void initData() {
        if (user == null) {
            user = UserManager.getCurrentUser();
        }
        // Setup continues after starting the login screen, so the list still loads; the chat path
        // checks the user again before opening a conversation.
        if (user == null) {
            LoginActivity.start(context, null);
        }

        headbar_title.setText("在线咨询");
        ids = getIntent().getStringExtra("ids");
        // Each grid cell shows the teacher's photo, loaded from getPhotoRealPath, and the
        // teacher's name.
        mAdapter = new QuickAdapter<OrgTeacher>(context, R.layout.view_teacher_list_item) {
            @Override
            protected void convert(QuickViewHolder holder, OrgTeacher teacher, int position) {
                ImageLoader.loadImage(teacher.getPhotoRealPath(), (ImageView) holder.getView(R.id.teacher_item_img));
                ((TextView) holder.getView(R.id.teacher_item_teachername)).setText(teacher.getName());

            }
        };
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The grid position is used directly as the adapter index, so the tapped cell maps
                // to the matching teacher.
                toRongIMChat(mAdapter.getItem(position));

            }
        });

        // Called after the adapter is set on the grid, because the response callback fills
        // mAdapter.
        getTeacherList();
    }

    /**
     * 与老师聊天
     *
     * @param teacper
     */
    final void toRongIMChat(OrgTeacher teacper) {
        // Reads the user again if it was null, so a login completed after initData is picked up
        // before the chat opens.
        if (user == null) {
            user = UserManager.getCurrentUser();
        }
        if (user == null) {
            LoginActivity.start(context, null);
            QToast.toast(context, "登录后才能在线咨询哦");
        } else {
            try {
                // A teacher with an empty account id has no chat target, so a failure toast is
                // shown and no screen is started.
                if (TextUtils.isEmpty(teacper.getAccount_id())) {
                    QToast.toast(context, R.string.failed_to_init_chat);
                } else {
                    Intent intent = new Intent(context, ConversationArtActivity.class);
                    intent.putExtra("name", teacper.getName());
                    // The conversation screen receives the teacher's display name and account id
                    // as string extras.
                    intent.putExtra("account_id", String.valueOf(teacper.getAccount_id()));
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                QToast.toast(context, R.string.failed_to_init_chat);
            }
        }
    }

    private void getTeacherList() {
        Map<String, String> map = new HashMap<>();
        map.put("owner_id", ids);
        map.put("page", page + "");
        HttpClient.request(ApiUrls.ORG_TEACHER_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                Logger.log(request.toString());
                QToast.toast(context, R.string.failed_to_loading);
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // CODE 1 is treated as success; any other code shows getMsg as a toast.
                if (apiModel.getCODE() == 1) {
                    // Clearing before addAll means each response replaces the list rather than
                    // appending to it.
                    mAdapter.clear();
                    List<OrgTeacher> teacherList = JsonUtils.parseList(apiModel.getData().toString(), OrgTeacher.class);
                    mAdapter.addAll(teacherList);
                    // For an empty list, empty_view becomes the grid's empty view and textView is
                    // hidden.
                    if (teacherList.size() == 0) {
                        gridView.setEmptyView(empty_view);
                        textView.setVisibility(View.GONE);
                    }
                } else {
                    QToast.toast(context, apiModel.getMsg());
                }

            }
        }, map);
    }

    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:   //返回
                finish();
                break;
            default:
                break;
        }

    }
}
