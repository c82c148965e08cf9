/*
 * Screen that lists one kind of the logged-in student's saved items and opens a detail screen for
 * the tapped entry. initData reads the title and the item-type string from the launching intent,
 * installs a shared adapter and a per-type click handler. onResume then calls one of five request
 * methods chosen by that type string. Each request posts the student id and type to the
 * collect-list endpoint, replaces the matching list, and passes it to the adapter with an int
 * constant equal to the type string's number. The click handler indexes into that same list, so
 * the type read in initData must not change afterwards.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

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
import com.melvozo.student.logic.activity.freedomRecruit.AutonomousEnrollmentActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.PreschoolEducationActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.ZhuanYeIndexActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.adapter.MyCollectAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.CollectArtNewsModel;
import com.melvozo.student.logic.model.CollectMajorModel;
import com.melvozo.student.logic.model.CollectZizhuzhaosModel;
import com.melvozo.student.logic.model.FavoriteVolunteer;
import com.melvozo.student.logic.model.School;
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

public class CollectListActivity extends BaseActivity {
    /**
     * These int codes mirror the "item_type" strings: for example "4" fetches majors and tags them
     * with MAJOR, which is 4. YIKAO (3) has no fetch or click branch here.
     */
    public static final int BANKAO = 1;//艺术考试-新闻
    public static final int COLLEGE = 2;//艺术高考-院校
    public static final int YIKAO = 3;//艺术高考
    public static final int MAJOR = 4;//专业
    public static final int VOLUNTEER = 5;//文化高考志愿

    public static final int ZIZHUZHAOS = 6;//自主招生

    /**
     * Fields below are filled by the generated binder and cleared in its unbind.
     */
    @Bind(R.id.headbar_left_text)
    TextView headbar_left_text;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;
    @Bind(R.id.empty_view)
    RelativeLayout empty_view;
    @Bind(R.id.ll_btn)
    LinearLayout ll_btn;
    @Bind(R.id.radioGroup)
    RadioGroup rg;
    @Bind(R.id.rb_artCollege)
    RadioButton rb_artCollege;
    @Bind(R.id.rb_artNews)
    RadioButton rb_artNews;
    /**
     * One backing list per item type; only the list matching the current type is ever filled, and
     * its positions match the adapter rows used by the click handler.
     */
    List<CollectMajorModel> majorList = new ArrayList<CollectMajorModel>();
    private List<School> schoolList = new ArrayList<School>();
    List<CollectZizhuzhaosModel> zzzsList = new ArrayList<CollectZizhuzhaosModel>();
    List<FavoriteVolunteer>volunteerList = new ArrayList<FavoriteVolunteer>();
    List<CollectArtNewsModel> ArtNewsList = new ArrayList<CollectArtNewsModel>();
    List<artCollegeCollectModel> artSchoolList = new ArrayList<artCollegeCollectModel>();
    /**
     * Heading text from the intent, shown with a suffix in the left header text.
     */
    private String title;
    /**
     * Cached logged-in user; null means no one is logged in yet.
     */
    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_list;
    }

    /**
     * Single adapter shared by all item types; each request method hands it a list together with
     * that type's int code.
     */
    MyCollectAdapter adapter;
    /**
     * Item-type string from the intent: "1" news, "2" art colleges, "4" majors, "5" volunteer
     * choices, "6" autonomous enrollment. Other values, including null, load nothing.
     */
    String type;
    /**
     * Reloads the list on every resume, so items removed or added on a detail screen are reflected
     * after returning.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the user only while none is cached, so after the login screen returns the next
        // resume can pick up the new user.
        if (user == null) {
            user = UserManager.getUser();
        }
        // Without a user there is no id to send, so no request is made.
        if (user == null) {
            return;
        }
        // Each branch calls the request method whose list the click handler reads for the same
        // type.
        if ("1".equals(type)){
            getBankaoData();
        }else if ("2".equals(type)){
            getArtCollegeData();
        }
        else if ("4".equals(type)){
            requestMajorData();
        }
        else if ("5".equals(type)){
            requestVolunteerData();
        }
        else if ("6".equals(type)){
            requestZizhuzhaosData();
        }

    }

    /**
     * Runs setup once; the list contents are loaded later by onResume.
     */
    @Override
    public void initData() {
        if (user == null) {
            user = UserManager.getUser();
        }
        // Opens login but does not stop setup, so the screen is still built behind the login
        // screen.
        if (user == null) {
            //未登录，跳转到登录界面
            LoginActivity.start(context, null);
        }
        title = getIntent().getStringExtra("title");
        // Read here and used later by onResume and the click handler.
        type = getIntent().getStringExtra("item_type");
        headbar_left_text.setVisibility(View.VISIBLE);
        // For example a title of "X" shows as "X收藏".
        headbar_left_text.setText(title + "收藏");
        headbar_right_container.setVisibility(View.GONE);//右边按钮隐藏
        // The adapter starts empty; rows appear only after a request callback supplies a list.
        adapter = new MyCollectAdapter(context);
        listView.setAdapter(adapter);
        // The tapped position is used directly as an index into the list for the current type,
        // which holds because that list is the one given to the adapter.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent ;
                switch (type){
                    case "1"://新闻收藏
                        intent = new Intent(CollectListActivity.this,BknewsSummaryActivity.class);
                        // The item id is sent as a string; the major branch below sends
                        // getItem_id() without conversion.
                        intent.putExtra("id",String.valueOf(ArtNewsList.get(position).getItem_id()));
                        startActivity(intent);
                        break;
                    case "2"://艺术高考院校收藏
                        intent = new Intent(CollectListActivity.this,SchoolDetailActivity.class);
                        intent.putExtra("school_id",String.valueOf(artSchoolList.get(position).getItem_id()));
                        startActivity(intent);
                        break;
                    case "4"://专业收藏
                        intent = new Intent();
                        // Major and volunteer details are opened through their activities' static
                        // start helpers with a bare intent carrying only extras.
                        intent.putExtra("id",majorList.get(position).getItem_id());
                        ZhuanYeIndexActivity.start(context, intent);//跳转到专业具体的界面
                        break;
                    case "5"://志愿收藏
                        intent = new Intent();
                        intent.putExtra("volunteerId",volunteerList.get(position).getItem_id());
                        // The volunteer detail needs both the item id and the item's own type.
                        intent.putExtra("item_type",volunteerList.get(position).getItem_type());
                        PreschoolEducationActivity.start(context, intent);//跳转到志愿学校的具体院校信息界面
                        break;
                    case "6"://自主招生收藏
                        intent = new Intent(context, AutonomousEnrollmentActivity.class);//跳转到自主招生的具体院校信息界面
                        intent.putExtra("school_id", String.valueOf(zzzsList.get(position).getItem_id()));
                        startActivity(intent);
                        break;
                }

            }
        });
    }

    /**
     * Loads saved art colleges (type "2").
     */
    private void getArtCollegeData(){
        // 艺术高考院校收藏请求
        Map<String, String> params = new HashMap<>();
        // Both request parameters come from state set earlier: user from the resume check and type
        // from the intent.
        params.put("stuId", String.valueOf(user.getId()));
        params.put("type", type);
        HttpClient.request(
                ApiUrls.COLLECT_LIST, params, new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {
                        // Network or transport failures only show a toast; the previous list
                        // contents stay as they were.
                        ToastUtils.show(getResources().getString(R.string.net_error_or_service_exception));
                    }

                    @Override
                    public void onResponse(String response) {
                        ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                        // A CODE of 1 is treated as success; any other code shows the server's
                        // message and leaves the list unchanged.
                        if (model.getCODE() == 1) {
                            List<artCollegeCollectModel> schoolList = JsonUtils.fromJsonList(model.getData().toString(),
                                    artCollegeCollectModel.class);
                            // The list is cleared and refilled in place, so the adapter keeps
                            // receiving the same list object across reloads.
                            artSchoolList.clear();
                            artSchoolList.addAll(schoolList);
                            adapter.setCollectCollegeList(artSchoolList, COLLEGE);
                            // An empty result hides the list and shows the empty placeholder.
                            if (artSchoolList.size() == 0) {
                                listView.setVisibility(View.GONE);
                                empty_view.setVisibility(View.VISIBLE);
                            }

                        } else {
                            ToastUtils.show(model.getMsg());
                        }
                    }
                });
    }
    /**
     * Loads saved news items (type "1") the same way, tagging them with BANKAO.
     */
    private void getBankaoData(){
        // 新闻收藏请求
        Map<String, String> params = new HashMap<>();
        params.put("stuId", String.valueOf(user.getId()));
        params.put("type", type);
        HttpClient.request(
                ApiUrls.COLLECT_LIST, params, new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {
                        ToastUtils.show(getResources().getString(R.string.net_error_or_service_exception));
                    }

                    @Override
                    public void onResponse(String response) {
                        ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                        if (model.getCODE() == 1) {
                            List<CollectArtNewsModel> schoolList = JsonUtils.fromJsonList(model.getData().toString(),CollectArtNewsModel.class);
                            ArtNewsList.clear();
                            ArtNewsList.addAll(schoolList);
                            adapter.setBanKaoList(ArtNewsList,BANKAO);
                            if (ArtNewsList.size() == 0) {
                                listView.setVisibility(View.GONE);
                                empty_view.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.show(model.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads saved autonomous-enrollment schools (type "6"), tagged ZIZHUZHAOS.
     */
    private void requestZizhuzhaosData() {
        // 自主招生收藏请求
        Map<String, String> params = new HashMap<>();
        params.put("stuId", String.valueOf(user.getId()));
        params.put("type", type);
        HttpClient.request(
                ApiUrls.COLLECT_LIST, params, new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {
                        ToastUtils.show(getResources().getString(R.string.net_error_or_service_exception));
                    }

                    @Override
                    public void onResponse(String response) {
                        ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                        if (model.getCODE() == 1) {
                            List<CollectZizhuzhaosModel> schoolList = JsonUtils.fromJsonList(model.getData().toString(),
                                    CollectZizhuzhaosModel.class);
                            zzzsList.clear();
                            zzzsList.addAll(schoolList);
                            adapter.setZzzsList(zzzsList, ZIZHUZHAOS);
                            if (zzzsList.size() == 0) {
                                listView.setVisibility(View.GONE);
                                empty_view.setVisibility(View.VISIBLE);
                            }

                        } else {
                            ToastUtils.show(model.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads saved volunteer choices (type "5"), tagged VOLUNTEER.
     */
    private void requestVolunteerData(){
        // 志愿收藏请求
        Map<String, String> params = new HashMap<>();
        params.put("stuId", String.valueOf(user.getId()));
        params.put("type", type);
        HttpClient.request(
                ApiUrls.COLLECT_LIST, params, new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {
                        ToastUtils.show(getResources().getString(R.string.net_error_or_service_exception));
                    }

                    @Override
                    public void onResponse(String response) {
                        ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                        if (model.getCODE() == 1) {
                            List<FavoriteVolunteer> volunteerModelList = JsonUtils.fromJsonList(model.getData().toString(),
                                    FavoriteVolunteer.class);
                            volunteerList.clear();
                            volunteerList.addAll(volunteerModelList);
                            adapter.setVolunteerList(volunteerList, VOLUNTEER);
                            if (volunteerList.size() == 0) {
                                listView.setVisibility(View.GONE);
                                empty_view.setVisibility(View.VISIBLE);
                            }

                        } else {
                            ToastUtils.show(model.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads saved majors (type "4"), tagged MAJOR.
     */
    private void requestMajorData() {
        // 专业收藏请求
        Map<String, String> params = new HashMap<>();
        params.put("stuId", String.valueOf(user.getId()));
        params.put("type", type);
        HttpClient.request(
                ApiUrls.COLLECT_LIST, params, new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall call, IOException e) {
                        ToastUtils.show(getResources().getString(R.string.net_error_or_service_exception));
                    }

                    @Override
                    public void onResponse(String response) {
                        ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                        if (model.getCODE() == 1) {
                            List<CollectMajorModel> databeans = JsonUtils.fromJsonList(model.getData().toString(),
                                    CollectMajorModel.class);
                            majorList.clear();
                            majorList.addAll(databeans);
                            adapter.setMajorList(majorList, MAJOR);
                            // Only the empty case changes visibility; a non-empty result leaves
                            // the visibility as it already is.
                            if (majorList.size() == 0) {
                                listView.setVisibility(View.GONE);
                                empty_view.setVisibility(View.VISIBLE);
                            }

                        } else {
                            ToastUtils.show(model.getMsg());
                        }
                    }
                });
    }
    /**
     * Wired by the generated binder through a debouncing listener; the header back area closes
     * this screen.
     */
    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }
}
