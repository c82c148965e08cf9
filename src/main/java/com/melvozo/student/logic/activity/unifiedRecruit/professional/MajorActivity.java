/*
 * Shows the details of one major and a paged list of schools linked to it. initData reads the
 * SearchMajor extra, finishing at once without one, and wires the list adapter, pull-to-refresh
 * and load-more so that getSchoolByPro fills the list page by page. onResume calls getMajorInfo
 * whenever a major is set; that call stores a Professional and posts a runnable to the main looper
 * that fills the header and the collect button. onClick then reads the same professional to choose
 * between collecting, cancelling a collection, or opening the test or result screens. pageIndex,
 * user and professional are shared between these request callbacks and the click handlers.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.professional;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityTestEnterActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityTestResultActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Professional;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.SearchMajor;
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

public class MajorActivity extends BaseActivity {

    /**
     * Request code for opening the personality test result screen from the match view.
     */
    private static final int REQUEST_CODE = 1001;

    /**
     * Package-private fields filled by the generated ViewBinder; the header-row views among them
     * live in the list header added by prepare.
     */
    @Bind(R.id.headbar_title)
    TextView titleView;
    @Bind(R.id.refresh)
    AutoSwipeRefreshLayout refreshLayout;
    @Bind(R.id.listview)
    AutoLoadListView listView;
    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.tv_major_name)
    TextView majorView;
    @Bind(R.id.tv_empty)
    TextView majorEmptyView;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_kemu)
    TextView tv_kemu;
    @Bind(R.id.tv_is_match)
    TextView tv_is_match;
    @Bind(R.id.iv_is_match)
    ImageView iv_is_match;
    @Bind(R.id.tv_parent)
    TextView tv_parent;
    @Bind(R.id.tv_num)
    TextView numView;
    @Bind(R.id.headbar_right_text)
    TextView headbar_right_text;

    /**
     * 1-based page number sent as "page". Refresh resets it to 1, and each load-more increments it
     * before the request, so a refresh followed by two load-mores asks for pages 1, 2 and 3.
     */
    private int pageIndex = 1;
    /**
     * Read from the launch intent and sent only with the major info request.
     */
    private String category_code;

    QuickAdapter<School> adapter = null;
    /**
     * Logged-in user cached for requests. getMajorInfo reloads it on every call, while
     * getSchoolByPro reads it only while it is still null.
     */
    private User user = null;
    /**
     * Major passed in by the caller; both requests read its type and name, so initData finishes
     * when it is absent.
     */
    SearchMajor major = null;
    private String[] drawbleArr = null;
    /**
     * Null until the major info response is parsed; onClick and the header runnable read its
     * collection and match states.
     */
    Professional professional = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_major;
    }

    /**
     * Adds the major's detail block as a list header, so the schools scroll beneath it and header
     * rows start list positions at 0.
     */
    @Override
    protected void prepare() {
        AutoLoadListView lv = (AutoLoadListView) findViewById(R.id.listview);
        LinearLayout ll = (LinearLayout) context.getLayoutInflater().inflate(R.layout.activity_zhuanye_indexinfo_head, null);
        // Inflating with a null parent drops the root's layout params, and ListView children need
        // AbsListView.LayoutParams, so they are set here before the header is added.
        ll.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        lv.addHeaderView(ll);
    }

    @Override
    public void initData() {
        // The loading state stays up until a school list response shows content or a failure shows
        // the no-network state.
        msv.showLoading(true);
        msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setText("专业详情");
        Intent intent = getIntent();
        major = intent.getParcelableExtra(SearchMajor.TAG);
        // Without a major no request can be built, so the activity closes before any adapter or
        // listener is set up.
        if (major == null) {
            finish();
            return;
        }
        category_code = intent.getStringExtra("category_code");
        drawbleArr = getResources().getStringArray(R.array.tag_array);
        // Each school row shows the logo, the name, and the remark in the flag view, which is made
        // visible on every bind.
        adapter = new QuickAdapter<School>(context, R.layout.layout_school_item_new) {
            @Override
            protected void convert(QuickViewHolder holder, School school, int position) {
                ImageLoader.display(school.getLogoRealPath(),(CircleImageView) holder.getView(R.id.school_list_portrait));
                ((TextView) holder.getView(R.id.school_name)).setText(school.getSchool_name());

                TextView simular_rate = (TextView) holder.getView(R.id.school_list_flag_subject);
                simular_rate.setVisibility(View.VISIBLE);
                simular_rate.setText(school.getRemark());
            }
        };


        // A pull reloads from page 1 and replaces the rows once the response arrives.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                getSchoolByPro(true);
            }
        });

        listView.setAdapter(adapter);
        // Load-more hides the pull spinner and appends the next page; a footer tap does nothing.
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                refreshLayout.setRefreshing(false);
                getSchoolByPro(false);
            }

            @Override
            public void onFooterClick() {

            }
        });
        // The header takes position 0, so adapter items are offset by one; tapping position 3
        // opens the school at adapter index 2.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if(position == 0){
                    return;
                }else{
                    Intent intent = new Intent(context, SchoolDetailActivity.class);
                    intent.putExtra("school_id", String.valueOf(adapter.getItem(position - 1).getId()));
                    startActivity(intent);
                }
            }
        });
        refreshLayout.autoRefresh();
    }

    /**
     * Requests the major's details for the current user, sending an empty stu_id when nobody is
     * logged in. Because the user is reloaded on every call, a login finished on another screen is
     * picked up on the next resume.
     */
    private void getMajorInfo() {
        user = UserManager.getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("major_type", String.valueOf(major.getMajor_type()));
        params.put("major_name", major.getMajor_name());
        params.put("stu_id", user == null ? "" : user.getId() + "");
        params.put("category_code", category_code);

        HttpClient.request(ApiUrls.MAJOR_INFO, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // A failure only shows a toast; the fields from any earlier response stay as they
                // were.
                ToastUtils.show("请求数据失败");
            }

            @Override
            public void onResponse(String response) {

                ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // A CODE of 0 is treated as an error carrying a message. Any other code counts as
                // success but acts only when data is present.
                if (model.getCODE() == 0) {
                    QToast.toast(context, model.getMsg());
                } else if (model.getData() != null) {
                    professional = JsonUtils.fromJson(model.getData().toString(), Professional.class);
                    // View changes go through the main-looper handler instead of being made in the
                    // callback, so they run on the main thread whichever thread delivers the
                    // response.
                    handler.post(runnable);
                }
            }
        }, params);
    }

    /**
     * Loads one page of schools for the major. When isClear is true it starts again at page 1 and
     * replaces the rows; when false it appends the next page.
     */
    public void getSchoolByPro(final boolean isClear) {
        if (isClear) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        if (user == null) {
            user = UserManager.getLoginUser();
        }
        Map<String, String> params = new HashMap<>();
        params.put("major_type", String.valueOf(major.getMajor_type()));
        params.put("major_name", major.getMajor_name());
        params.put("student_id", user == null ? "" : user.getId() + "");
        params.put("province", user == null ? "" : user.getProvince());
        // subject_type is "1" only for a logged-in user whose subject equals "文科"; no user, or any
        // other subject, sends "2".
        params.put("subject_type", user != null && "文科".equals(user.getSubject()) ? "1" : "2");
        params.put("page", String.valueOf(pageIndex));

        HttpClient.request(ApiUrls.MAJOR_SCHOOLS, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException exception) {
                // The failure path is the same for refresh and load-more: it shows the no-network
                // state, stops the spinner and shows a toast.
                msv.showNoNetwork(true);
                refreshLayout.setRefreshing(false);
                QToast.toast(context, R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String response) {
                // The spinner stops before the code is checked, so it stops on error responses
                // too.
                refreshLayout.setRefreshing(false);
                ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (model.getCODE() == 0) {
                    QToast.toast(context, model.getMsg());
                } else {
                    numView.setText(String.valueOf(model.getTotal()));
                    List<School> listSchool = JsonUtils.fromJsonList(model.getData().toString(), School.class);
                    // Old rows are cleared only once a successful response arrives, so a refresh
                    // that returns an error keeps the previous list.
                    if (isClear) {
                        adapter.clear();
                    }
                    if (listSchool.size() > 0) {
                        adapter.addAll(listSchool);
                    }
                    // An empty page ends paging. Otherwise paging continues while fewer rows are
                    // held than the total: with a total of 25, 20 held gives Idle, and 5 more
                    // makes 25, which gives TheEnd.
                    if (listSchool.size() == 0) {
                        listView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        if (adapter.getData().size() < model.getTotal()) {
                            listView.setState(LoadingFooter.State.Idle);
                        } else {
                            listView.setState(LoadingFooter.State.TheEnd);
                        }
                    }
                    msv.showContent();
                }
            }
        }, params);
    }

    /**
     * Handles the back container, the collect toggle and the match view. For the match view, a
     * logged-out user is sent to login first.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_btn_container, R.id.tv_is_match})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_btn_container:
                // An already-collected professional is uncollected. In every other case, including
                // a null professional, collectPro is called, and it does nothing for a logged-in
                // user while professional is null.
                if (professional != null && professional.getCollection_state() == 1) {
                    cancelCollectPro();
                } else {
                    collectPro();
                }
                break;
            case R.id.tv_is_match:
                if (UserManager.getLoginUser() == null) {
                    LoginActivity.start(context, null);
                    return;
                }

                if (professional == null) {
                    break;
                }
                // State 0 opens the test entry. States 1 and 2 open the result screen with the
                // level type and nature code. Any other state, or a null professional, does
                // nothing.
                switch (professional.getMatch_state()) {
                    case 0://测试
                        PersonalityTestEnterActivity.start(context, null);
                        return;
                    case 1://非常合适
                    case 2://无明显特征
                        Intent intent = new Intent(context, PersonalityTestResultActivity.class);
                        intent.putExtra("kemu_type", "" + professional.getType());
                        intent.putExtra("answer_string", professional.getNature_code());
                        startActivityForResult(intent, REQUEST_CODE);
                        return;
                }

                break;
        }
    }


    /**
     * Called only after onClick has seen a non-null professional. It reads the login fresh,
     * shadowing the field, and sends item_type "1".
     */
    private void cancelCollectPro() {
        User user = UserManager.getLoginUser();
        if (user == null) {
            LoginActivity.start(context, null);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("item_id", String.valueOf(professional.getId()));
            params.put("stu_id", user.getId() + "");
            params.put("item_type", "1");
            HttpClient.request(ApiUrls.CANCEL_COLLECT, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    QToast.toast(context, R.string.net_error_or_service_exception);
                }

                @Override
                public void onResponse(String response) {
                    Logger.log(response.toString());
                    ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                    if (model.getCODE() == 0) {
                        QToast.makeText(context, model.getMsg()).show();
                    } else {
                        // On success the button text and the stored state are both flipped, so the
                        // next tap on the button goes to collectPro.
                        headbar_right_text.setText("收藏");
                        professional.setCollection_state(0);
                    }
                }
            }, params);
        }
    }


    /**
     * Mirror of cancelCollectPro for the COLLECT endpoint. It guards against a null professional
     * itself, and unlike the cancel path it shows nothing when the code is 0.
     */
    private void collectPro() {
        User user = UserManager.getLoginUser();
        if (user == null) {
            LoginActivity.start(context, null);
        } else if (professional != null) {
            Map<String, String> params = new HashMap<>();
            params.put("item_id", String.valueOf(professional.getId()));
            params.put("stu_id", user.getId() + "");
            params.put("item_type", "1");
            HttpClient.request(ApiUrls.COLLECT, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    QToast.toast(context, R.string.net_error_or_service_exception);
                }

                @Override
                public void onResponse(String response) {
                    Logger.log(response.toString());
                    ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                    if (model.getCODE() != 0) {
                        headbar_right_text.setText("取消收藏");
                        professional.setCollection_state(1);
                    }
                }
            }, params);
        }
    }


    /**
     * Main-looper handler and runnable that apply the latest professional to the header views;
     * getMajorInfo posts the runnable after each parsed response.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(professional != null ) {
                // The collect button is shown only for a positive id. Collection states other than
                // 0 and 1 leave its text unchanged.
                if(professional.getId()>0){
                    headbar_right_text.setVisibility(View.VISIBLE);
                    switch (professional.getCollection_state())
                    {
                        case 0:
                            headbar_right_text.setText("收藏");
                            break;
                        case 1:
                            headbar_right_text.setText("取消收藏");
                            break;
                    }
                }else{
                    headbar_right_text.setVisibility(View.GONE);
                }

                headbar_right_text.setTextColor(Color.parseColor("#00ddba"));

                tv_parent.setText("专业大类：" + professional.getCategory_name());
                majorView.setText("专业名称：" + major.getMajor_name());
                // An empty summary or the "暂无数据" placeholder shows the empty view in place of the
                // description.
                boolean isEmpty = (TextUtils.isEmpty(professional.getSummary()) || professional.getSummary().equals("暂无数据"));
                majorEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                tvDesc.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                tvDesc.setText(professional.getSummary());
                // A type of 1 gives the first level label, and any other value gives the second.
                tv_kemu.setText("所属层次：" + (professional.getType() == 1 ? "本科" : "专科"));

                // Match states 0 to 2 set the text, icon and colour together; other values leave
                // the earlier ones in place.
                switch (professional.getMatch_state()) {
                    case 0:
                        tv_is_match.setText("点我测试");
                        iv_is_match.setImageResource(R.mipmap.pre_edu_to_test);
                        tv_is_match.setTextColor(getResources().getColor(R.color.red));
                        break;
                    case 1:
                        tv_is_match.setText("非常合适");
                        iv_is_match.setImageResource(R.mipmap.pre_edu_suitable);
                        tv_is_match.setTextColor(getResources().getColor(R.color.blue));
                        break;
                    case 2:
                        tv_is_match.setText("无明显特征");
                        iv_is_match.setImageResource(R.mipmap.pre_edu_general);
                        tv_is_match.setTextColor(getResources().getColor(R.color.light_gray));
                        break;
                }
            }

        }
    };


    /**
     * Refetches the major info on every resume, so the collect and match states are reloaded after
     * returning from the login, test or result screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (major != null) {
            getMajorInfo();
        }

    }
}
