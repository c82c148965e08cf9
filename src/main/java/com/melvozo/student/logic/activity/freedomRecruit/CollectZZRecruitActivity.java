/*
 * Shows the logged-in student's saved schools as a list and opens a school's detail screen when a
 * row is tapped. initData builds the row adapter and item click handler. onResume then calls
 * getCollectZZRecruit every time, which shows the spinner, posts the student id and, on reply,
 * replaces the adapter contents. loading, endLoading and showEmptyMsg switch which of the spinner,
 * list and empty panel is visible, and the HTTP callbacks call them in a set order.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.CollegeSchool;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import android.text.TextUtils;

import org.apmem.tools.layouts.FlowLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectZZRecruitActivity extends BaseActivity {
    @Bind(R.id.lv_auto)
    AutoLoadListView lv_auto;
    @Bind(R.id.rl_avi)
    RelativeLayout rl_avi;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    @Bind(R.id.headbar_title)
    TextView headbar_title;

    QuickAdapter<CollegeSchool> schoolAdapter = null;
    /**
     * Tag strings read from a resource array in initData and passed to FlowTagHelper for each
     * row's tags; null until initData runs.
     */
    String[] drawbleArr = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_zzrecruit;
    }

    @Override
    public void initData() {
        headbar_title.setText("收藏的自主招生");
        drawbleArr = getResources().getStringArray(R.array.tag_array);
        // Each row is filled from the hot-college item layout with the school's logo, its name and
        // its tag chips.
        schoolAdapter = new QuickAdapter<CollegeSchool>(context, R.layout.activity_hot_college_item) {
            @Override
            protected void convert(QuickViewHolder helper, CollegeSchool item, int position) {
                ImageView college_item_img = (ImageView) helper.getView(R.id.hot_college_item_img);
                ImageLoader.display(item.getLogoRealPath(), college_item_img);

                TextView hot_college_schoolname = (TextView) helper.getView(R.id.hot_college_schoolname);
                hot_college_schoolname.setText(item.getSchool_name());

                FlowLayout flow_layout = (FlowLayout) helper.getView(R.id.hot_college_tag);
                FlowTagHelper.addTags(context, CollectZZRecruitActivity.this.getLayoutInflater(), flow_layout,
                        item.getTag(), drawbleArr);
            }
        };

        lv_auto.setAdapter(schoolAdapter);
        lv_auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the adapter, so the id comes from the same list the row
                // shows; it is passed on as a string extra.
                String schoolId = String.valueOf(schoolAdapter.getItem(i).getId());
                toSchoolIndex(schoolId);
            }
        });
    }

    @Override
    protected void onResume() {
        // Refetches each time the screen comes to the front, and relies on schoolAdapter having
        // been built in initData.
        super.onResume();
        getCollectZZRecruit();
    }

    private void getCollectZZRecruit() {
        // The spinner is shown before the login check, so with no user it stays up while
        // LoginActivity opens and no request is sent.
        loading();
        final User user = UserManager.getUser();
        if (user == null) {
            LoginActivity.start(context, null);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("stu_id",  String.valueOf(user.getId()));
        // The student id comes from the current user, while the type value is fixed for this
        // screen.
        params.put("item_type", "6");
        HttpClient.request(ApiUrls.COLLECT_ZZ_RECRUIT,new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                endLoading();
                showEmptyMsg("网络故障！");
            }

            @Override
            public void onResponse(String json) {
                ApiModel apiModel = JsonUtils.fromJson(json.toString(),ApiModel.class);
                // Clearing first means repeated resumes replace rows rather than add to them; it
                // runs before the CODE check, so any successful reply empties the list.
                schoolAdapter.clear();
                endLoading();
                ll_empty.setVisibility(View.GONE);
                // When CODE is not 1, or data is empty, the list is left cleared but visible and
                // the empty panel stays hidden.
                if (apiModel.getCODE() == 1) {
                    if (TextUtils.isEmpty(apiModel.getData())) return;
                    // A positive total parses data into schools and adds them; zero or less hides
                    // the list and shows the empty panel.
                    total = apiModel.getTotal();
                    if (total > 0) {
                        List<CollegeSchool> list = JsonUtils.parseList(apiModel.getData().toString(), CollegeSchool.class);
                        schoolAdapter.addAll(list);
                    } else {
                        lv_auto.setVisibility(View.GONE);
                        showEmptyMsg("网络故障！");
                    }
                }
            }
        }, params);
    }

    final void toSchoolIndex(String schoolId) {
        Intent intent = new Intent(context,AutonomousEnrollmentActivity.class);
        intent.putExtra("school_id", schoolId);
        startActivity(intent);
    }

    public void loading() {
        // Spinner and list are toggled as a pair, so exactly one of them is visible after loading
        // or endLoading.
        rl_avi.setVisibility(View.VISIBLE);
        lv_auto.setVisibility(View.GONE);
    }

    public void endLoading() {
        rl_avi.setVisibility(View.GONE);
        lv_auto.setVisibility(View.VISIBLE);
    }

    public void showEmptyMsg(String msg) {
        ll_empty.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View v) {
        // Only the header back container is handled, and it closes this screen.
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }

    /**
     * 启动该 Activity
     *
     * @param extras   相关数据
     */
    public static void start(BaseActivity activity, Intent extras) {
        // Any extras given are copied onto the intent, and the screen starts with request code 0
        // so the calling activity receives a result callback.
        Intent intent = new Intent(activity, CollectZZRecruitActivity.class);

        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, 0);
    }

}
