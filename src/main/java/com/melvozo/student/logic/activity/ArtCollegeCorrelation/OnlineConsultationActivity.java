/*
 * Lists the teachers of one school and opens a chat with the teacher who is tapped. initData reads
 * the school ids from the intent extra "ids", binds a SimpleListAdapter that shows each Teacher's
 * picture and name, then calls getTeacherList. That method sends school_id and newTag to the
 * teacher list API and refills the adapter from the response. Tapping a teacher goes through
 * toRongIMChat, which needs a stored user and passes the teacher's name and account id to
 * ConversationArtActivity. Both paths share the user field, which is loaded from UserHelper on
 * demand.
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
import com.melvozo.student.logic.model.Teacher;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserHelper;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.ItemViewHolder;
import com.melvozo.student.tools.util.quickadapter.SimpleListAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
**在线咨询
*/
public class OnlineConsultationActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.empty_view)
    TextView empty_view;
    @Bind(R.id.textView)
    TextView textView;
    /**
     * Filled only by the success branch of getTeacherList; the click listener reads items from it
     * by grid position.
     */
    SimpleListAdapter<Teacher> adapter = null;
    private String ids ;
    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_consultation;
    }

    @Override
    public void initData() {
        // The user is looked up and cached; if none is stored the login screen opens, but the
        // header, adapter and teacher request below are still set up.
        if(user == null){
            user = UserHelper.getUser();
        }
        if(user == null){
            LoginActivity.start(context,null);
        }
        headbar_title.setText("在线咨询");
        // Sent unchanged as the school_id request parameter.
        ids = getIntent().getStringExtra("ids");
        adapter = new SimpleListAdapter<Teacher>(context, R.layout.view_teacher_list_item) {
            @Override
            protected void convert(ItemViewHolder holder, Teacher item, int position) {
                ImageLoader.load(item.getPicRealPath(), (ImageView) holder.findView(R.id.teacher_item_img));
                TextView tv_teacher_name = ((TextView) holder.findView(R.id.teacher_item_teachername));
                tv_teacher_name.setText(item.getName());
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position maps straight to the adapter item, so the tapped cell's
                // Teacher is passed on.
                toRongIMChat(adapter.getItem(position));
            }
        });
        getTeacherList();

    }
    final void toRongIMChat(Teacher teacher){
        // The user is read again here because one may have logged in after initData ran; with
        // still no user, the login screen opens with a hint and no chat starts.
        if(user == null){
            user = UserHelper.getUser();
        }
        if(user == null){
            LoginActivity.start(context, null);
            QToast.toast(context, "登录后才能在线咨询哦");
            return ;
        }
        try {
            String account_id = "" + teacher.getAccount_id();
            if(TextUtils.isEmpty(account_id)){
                QToast.toast(context,R.string.failed_to_init_chat);
            }else {
                 // Both extras are strings; account_id is the teacher's account id converted with
                 // String.valueOf.
                 Intent intent = new Intent(context, ConversationArtActivity.class);
                intent.putExtra("name", teacher.getName());
                intent.putExtra("account_id",String.valueOf(teacher.getAccount_id()));
                startActivity(intent);
            }
        } catch (Exception e) {
            // Any exception while reading the teacher or starting the chat shows the same
            // init-failure toast as the empty-id case.
            e.printStackTrace();
            QToast.toast(context,R.string.failed_to_init_chat);
        }
    }
    /**
     * Results are handled in the callbacks below, which update the adapter and the empty-state
     * views.
     */
    private void getTeacherList() {
        Map<String, String> params = new HashMap<>();
        params.put("school_id", ids);
        params.put("newTag", "y");
        HttpClient.request(ApiUrls.TEACHER_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                Logger.log(call.toString());
                // A network failure only logs the call and shows a toast; the adapter keeps what
                // it had.
                QToast.toast(context, R.string.failed_to_loading);
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // CODE 1 means success; any other code shows the server's msg as a toast and
                // leaves the list as it was.
                if (apiModel.getCODE() == 1) {
                    // Clearing first makes a repeated load replace the list rather than add to it.
                    adapter.clear();
                    List<Teacher> teachers = JsonUtils.fromJsonList(apiModel.getData().toString(), Teacher.class);
                    adapter.addAll(teachers);
                    // With zero teachers the empty view is attached to the grid and textView is
                    // hidden; a non-empty result leaves both views as they were.
                    if(teachers.size()==0){
                        gridView.setEmptyView(empty_view);
                        textView.setVisibility(View.GONE);
                    }
                } else {
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        }, params);
    }

    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;

        }
    }

}
