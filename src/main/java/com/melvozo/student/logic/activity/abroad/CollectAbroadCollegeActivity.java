/*
 * Lists the signed-in user's collected colleges, switching between two categories with a radio
 * group. Both categories post to the same COLLECT_LIST endpoint with type "2" and differ only in
 * subType: "1" for the college tab and "2" for the abroad tab. A request is sent from onResume and
 * on every tab change. Each reply is applied only if its tab is still checked; it then replaces
 * the shared artSchoolList, tells the adapter which type it holds and toggles the empty view. Item
 * clicks read that type back from the adapter to pick the detail screen and index into the same
 * list.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.adapter.MyCollectAdapter1;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.StateCollegeModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.artCollegeCollectModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectAbroadCollegeActivity extends BaseActivity {
    @Bind(R.id.headbar_left_text)
    TextView headbar_left_text;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;
    @Bind(R.id.empty_view)
    RelativeLayout empty_view;
    @Bind(R.id.radioGroup)
    RadioGroup rg;
    @Bind(R.id.rb_abroadCollege)
    RadioButton rb_abroadCollege;
    @Bind(R.id.rb_College)
    RadioButton rb_College;

    
    /**
     * Type codes handed to the adapter with each list and read back by the item click listener.
     */
    public static final int COLLEGE = 1;
    public static final int ABROADCOLLEGE = 2;
    
    /**
     * Null when no one is signed in. It is read again in onResume, so a user set while this screen
     * was hidden is used on return.
     */
    private User user;
    MyCollectAdapter1 adapter;
    private String title;
    /**
     * Holds whichever category's list arrived last. Both responses and the item click listener
     * share it, so a click position matches the rows shown.
     */
    List<artCollegeCollectModel> artSchoolList = new ArrayList<>();
    private List<StateCollegeModel> abroadList = new ArrayList<>();
    private String type;


    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_abroad_college;
    }

    @Override
    public void initData() {
        // The user is read here and again in onResume. Both request methods return without sending
        // a request while it is null.
        user = UserManager.getUser();
        if (user == null) {
            // The login screen is opened, yet the setup below still runs, so the views are ready
            // when the user comes back.
            LoginActivity.start(context, null);
        }
        title = getIntent().getStringExtra("title");
        headbar_left_text.setVisibility(View.VISIBLE);
        headbar_left_text.setText(title + "收藏");
        headbar_right_container.setVisibility(View.GONE);
        adapter = new MyCollectAdapter1(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter type set by the last response picks the detail screen: COLLEGE opens
                // SchoolDetailActivity, ABROADCOLLEGE opens AbroadSchoolActivity.
                switch (adapter.getType()) {
                    case COLLEGE:
                        Intent intent = new Intent(CollectAbroadCollegeActivity.this, SchoolDetailActivity.class);
                        // position indexes artSchoolList, which holds the list behind the rows
                        // shown, and the item id is sent as a string extra.
                        intent.putExtra("school_id", String.valueOf(artSchoolList.get(position).getItem_id()));
                        startActivity(intent);
                        break;
                    case ABROADCOLLEGE:
                        Intent intentAbroadCollege = new Intent(CollectAbroadCollegeActivity.this, AbroadSchoolActivity.class);
                        intentAbroadCollege.putExtra("school_id", String.valueOf(artSchoolList.get(position).getItem_id()));
                        startActivity(intentAbroadCollege);
                        break;
                    default:
                        break;
                }
            }
        });
        // The default tab is checked before the listener is attached, so this check sends no
        // request through onCheckChangeListener.
        rg.check(R.id.rb_College);
        rg.setOnCheckedChangeListener(onCheckChangeListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
        user = UserManager.getUser();
        // Reloads whichever tab is checked each time the screen comes back, so the list follows
        // the server's current state.
        switch (rg.getCheckedRadioButtonId()) {
            case R.id.rb_College:
                requestSchoolData();
                break;
            case R.id.rb_abroadCollege:
                requestAbroadData();
                break;
            default:
                break;
        }
    }
    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            default:
                break;
        }
    }

    final void requestAbroadData() {
        // not logged in: nothing to request
        if (user == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("stuId", String.valueOf(user.getId()));
        params.put("type", "2");
        params.put("subType", "2");
        HttpClient.post(ApiUrls.COLLECT_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException error) {
                // A network failure shows a generic error and leaves the current list as it is.
                ToastUtils.show(getResources().getString(R.string.net_error_or_service_exception));
            }

            @Override
            public void onResponse(String r) {
                // Drops a reply that arrives after the user switched tabs. If the abroad request
                // is in flight and the college tab is now checked, this reply returns here and
                // cannot overwrite the college list.
                if (rg.getCheckedRadioButtonId() != R.id.rb_abroadCollege) {
                    return;
                }
                ApiModel apiModel = JsonUtils.parseObject(r.toString(), ApiModel.class);
                // A CODE of 1 marks success; anything else shows the server's message and keeps
                // the current list.
                if (apiModel.getCODE() == 1) {
                    List<artCollegeCollectModel> list = JsonUtils.parseArray(apiModel.getData().toString(), artCollegeCollectModel.class);
                    // The list is replaced rather than appended, so repeat loads from onResume do
                    // not duplicate rows.
                    artSchoolList.clear();
                    artSchoolList.addAll(list);
                    adapter.setAbroadList(artSchoolList,ABROADCOLLEGE);
                    // An empty reply hides the list and shows empty_view; a non-empty one does the
                    // reverse.
                    if (artSchoolList.size() == 0) {
                        listView.setVisibility(View.GONE);
                        empty_view.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                    }

                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    final void requestSchoolData() {
        // not logged in: nothing to request
        if (user == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("stuId", String.valueOf(user.getId()));
        params.put("type", "2");
        // subType "1" selects the college category; the abroad request differs only in using "2".
        params.put("subType", "1");
        HttpClient.post(ApiUrls.COLLECT_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException error) {
                ToastUtils.show(getResources().getString(R.string.net_error_or_service_exception));
            }

            @Override
            public void onResponse(String r) {
                if (rg.getCheckedRadioButtonId() != R.id.rb_College) {
                    return;
                }
                ApiModel apiModel = JsonUtils.parseObject(r.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    List<artCollegeCollectModel> list = JsonUtils.parseArray(apiModel.getData().toString(), artCollegeCollectModel.class);
                    artSchoolList.clear();
                    artSchoolList.addAll(list);
                    // Tagging the list as COLLEGE makes item clicks open SchoolDetailActivity.
                    adapter.setCollectCollegeList(artSchoolList, COLLEGE);
                    if (artSchoolList.size() == 0) {
                        listView.setVisibility(View.GONE);
                        empty_view.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                    }

                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    /**
     * Fires a fresh request for the newly checked tab; an older reply for the other tab is then
     * discarded by its own check on the checked id.
     */
    RadioGroup.OnCheckedChangeListener onCheckChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_College:
                    requestSchoolData();
                    break;
                case R.id.rb_abroadCollege:
                    requestAbroadData();
                    break;
                default:
                    break;
            }

        }

    };



}
