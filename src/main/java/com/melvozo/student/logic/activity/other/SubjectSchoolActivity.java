/*
 * Lists the schools for one major category. initData reads the category id and name from the
 * launching intent, sets up the list and adapter, shows a loading state and posts the id to the
 * school-list API. The response callback refills the shared list in place and switches to the
 * content view. A failed request switches to the no-network view. Tapping a row opens the school
 * detail screen with that row's school_id, and the back container finishes the activity.
 */
package com.melvozo.student.logic.activity.other;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.adapter.SubjectSchoolAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.SubjectSchool;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectSchoolActivity extends BaseActivity {
    @Bind(R.id.lv_auto)
    AutoLoadListView lv_auto;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.msv)
    MultipleStatusView msv;

    //中间数据
    private String id;
    private String name;
    SubjectSchoolAdapter adapter;
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than reassigned.
     */
    List<SubjectSchool> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_school;
    }

    private void initView() {
        headbar_title.setText("专业大类 : " + name);
        lv_auto.setFooterDividersEnabled(false);
        adapter = new SubjectSchoolAdapter(context, list);
        lv_auto.setAdapter(adapter);


        lv_auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header view is added to lv_auto in this class, so position indexes list
                // directly; adding a header would shift every index by one.
                SubjectSchool subjectSchool = list.get(position);
                Intent mIntent = new Intent();
                // 通过Bundle存储数据
                mIntent.putExtra("school_id", subjectSchool.getSchool_id()+"");
                SchoolDetailActivity.start(context, mIntent);
            }
        });


    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        // Runs after name is read, because initView builds the title from it.
        initView();
        // The loading view stays up until the callback switches to content or no-network.
        msv.showLoading(false);
        //请求网络数据
        Map<String, String> map = new HashMap<>();
        map.put("id",id);
        HttpClient.request(ApiUrls.SUBJECT_SCHOOL_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, final IOException e) {
                Logger.log(request.toString());
                // On failure the list keeps whatever it held, which is empty on first load.
                msv.showNoNetwork(false);

            }

            @Override
            public void onResponse(final String response) {
                Logger.log(response);
                final ApiModel api = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // A CODE of 0 counts as an error: its message is shown as a toast and the list is
                // left as is. Any other code is treated as success.
                if(api.getCODE()==0){
                    QToast.makeText(context,api.getMsg()).show();
                }else{
                    // The data payload is turned back into a JSON string and parsed again as a
                    // list of SubjectSchool.
                    List<SubjectSchool> subjectSchools = JsonUtils.parseList(api.getData().toString(), SubjectSchool.class);
                    // A null parse keeps the old rows, while an empty list clears them.
                    if(subjectSchools!=null){
                        list.clear();
                        list.addAll(subjectSchools);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Runs on both branches, so after an error code the view still switches to
                // content, showing the unchanged list.
                msv.showContent();
            }
        },map);
    }



    @OnClick(R.id.headbar_left_btn_container)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }

    /**
     * Copies the given intent's extras onto a new explicit intent; callers need to supply "id" and
     * "name", which initData reads.
     */
    public static void start(Context context, Intent intent) {
        Intent starter = new Intent(context, SubjectSchoolActivity.class);
        if (intent != null) {
            starter.putExtras(intent);
        }
        context.startActivity(starter);
    }
}
