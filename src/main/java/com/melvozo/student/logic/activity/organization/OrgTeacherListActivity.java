/*
 * Shows a list of teachers in one of two modes, chosen by the "from_where" extra. One mode is an
 * expert list with a banner image header, fetched in a single request filtered by the user's
 * province. The other is an organization's teacher team, fetched page by page by owner_id as the
 * list scrolls. prepare assigns the list and adds its header, and initData then reads the extras,
 * wires the adapter and starts the requests for the chosen mode. teaList backs the adapter, page
 * holds the next page to request, and isShowHeadView tells the item-click handler whether list
 * position 0 is the header.
 */
package com.melvozo.student.logic.activity.organization;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.adapter.OrgTeaListAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.BanKaoZhuanJia;
import com.melvozo.student.logic.model.OrgDetail;
import com.melvozo.student.logic.model.OrgTeacher;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgTeacherListActivity extends BaseActivity {

    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    /**
     * Decides the screen mode in initData and is passed on to the teacher detail screen.
     */
    String from_where;
    @Bind(R.id.bankaozhuanjia_img)
    ImageView headImageView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_org_about_list;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        owner_id = intent.getStringExtra("owner_id");
        bkzj = intent.getStringExtra("bkzj");
        from_where = intent.getStringExtra("from_where");

        // initView uses lv_auto, which prepare assigns, so prepare must have run before initData.
        initView();


        // A switch on a null String throws NullPointerException, so the extra is required. Any
        // other value starts no request, and msv stays in the loading state set by initView.
        switch (from_where) {
            case "bao_kao_zhuan_jia":
                headbar_title.setText("报考专家");
                initBaoKaoZhuangJia();
                break;
            case "org_detail":
                headbar_title.setText("老师团队");
                // Each load-more request waits 1000 ms on the handler before fetching the next
                // page.
                lv_auto.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
                    @Override
                    public void onLoadNext() {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initTeaList();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFooterClick() {

                    }
                });
                // Removing the header and clearing isShowHeadView makes list positions equal
                // teaList indices in this mode.
                if (headView != null) {
                    lv_auto.removeHeaderView(headView);
                    isShowHeadView = false;
                }
                initTeaList();
                break;
            default:

                break;
        }

    }

    @Override
    protected void prepare() {
        super.prepare();
        lv_auto = (AutoLoadListView) findViewById(R.id.lv_auto);
        headView = View.inflate(context, R.layout.org_teacher_list_header, null);
        lv_auto.addHeaderView(headView);
    }

    AutoLoadListView lv_auto;
    List<OrgTeacher> teaList = new ArrayList<>();
    OrgTeaListAdapter adapter;
    int page = 1;
    /**
     * Created with no arguments, so it posts to the thread that builds the activity, which is the
     * main thread. The delayed page loads therefore touch views safely.
     */
    Handler handler = new Handler();

    private String owner_id, bkzj;


    BanKaoZhuanJia banKaoZhuanJia = null;


    /**
     * Sends two independent requests. One fetches the banner that fills headImageView and supplies
     * the click target link. The other fetches the whole expert list in one call, so page is not
     * used here. A logged-out user sends an empty province.
     */
    private void initBaoKaoZhuangJia() {
        HttpClient.request(ApiUrls.EXPERT_BANNER, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String model) {
                ApiModel apiModel = JsonUtils.fromJson(model,
                        ApiModel.class);
                // Only CODE 1 is treated as success here. Any other code leaves the banner unset,
                // and a tap on the image then does nothing.
                if (apiModel.getCODE() == 1) {
                    banKaoZhuanJia = JsonUtils.fromJson(apiModel.getData().toString(), BanKaoZhuanJia.class);
                    if (banKaoZhuanJia != null) {
                        ImageLoader.display(banKaoZhuanJia.getImg(), headImageView);
                    }

                }
            }
        }, new HashMap<String, String>());

        User user = UserManager.getUser();
        Map<String, String> map = new HashMap<>();
        map.put("province", user == null ? "" : user.getProvince());
        HttpClient.request(ApiUrls.EXPERT_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                msv.showNoNetwork(false);
            }

            @Override
            public void onResponse(String model) {
                Logger.print(model.toString());
                ApiModel apiModel = JsonUtils.fromJson(model.toString(), ApiModel.class);
                // CODE 0 is the failure signal. Every other code is parsed as data.
                if (apiModel.getCODE() == 0) {
                    QToast.makeText(context, apiModel.getMsg()).show();
                    msv.showError(false);
                } else {
                    // The experts arrive wrapped as the user list of an organization detail
                    // object.
                    List<OrgTeacher> tempList = JsonUtils.fromJson(apiModel.getData().toString(), OrgDetail.class).getUserList();
                    teaList.addAll(tempList);
                    adapter.notifyDataSetChanged();

                }
                msv.showContent();
            }
        }, map);

    }

    private void initView() {
        msv.showLoading(false);
        adapter = new OrgTeaListAdapter(teaList, context);
        lv_auto.setAdapter(adapter);
        lv_auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the header shown, position 0 is the header and is ignored.
                if (isShowHeadView && position == 0) {
                    // 0 是头部布局, 不作处理
                } else {
                    // Viewing a teacher requires a logged-in user, so anyone else is sent to login
                    // first.
                    if (UserManager.getUser() == null) {
                        LoginActivity.start(context, null);
                    } else {
                        // 跳转到每一个老师的详细页面
                        Intent intent = new Intent();
                        // Subtracts one for the header. For example, position 3 with the header
                        // shown opens teaList entry 2.
                        int index = isShowHeadView ? position - 1 : position;
                        intent.putExtra("teacher", (Parcelable) teaList.get(index));
                        intent.putExtra("from_where", from_where);
                        TeacherDetailActivity.start(context, intent);
                    }
                }
            }
        });
    }

    /**
     * 获取老师列表信息
     */
    final void initTeaList() {
        // Requests the page held in page for the organization named by owner_id.
        Map<String, String> map = new HashMap<>();
        map.put("owner_id", owner_id);
        map.put("page", "" + page);

        HttpClient.request(ApiUrls.ORG_TEACHER_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                msv.showNoNetwork(false);
            }

            @Override
            public void onResponse(String model) {
                Logger.print(model.toString());
                ApiModel apiModel = JsonUtils.fromJson(model.toString(), ApiModel.class);
                if (apiModel.getCODE() == 0) {
                    QToast.makeText(context, apiModel.getMsg()).show();
                    msv.showError(false);
                } else {
                    List<OrgTeacher> tempList = JsonUtils.fromJsonList(apiModel.getData().toString(), OrgTeacher.class);
                    // The first page replaces any earlier list instead of adding to it.
                    if (page == 1) {
                        teaList.clear();
                    }
                    // Advances after every successful response, including an empty one. For
                    // example, the first call sends page 1 and leaves page at 2 for the next load.
                    page++;
                    // An empty page marks the footer as the end of the list. A non-empty page sets
                    // the footer back to idle and appends its teachers.
                    if (JsonUtils.isEmpty(tempList)) {
                        lv_auto.setState(LoadingFooter.State.TheEnd);
                    } else {
                        lv_auto.setState(LoadingFooter.State.Idle);
                        teaList.addAll(tempList);
                        adapter.notifyDataSetChanged();
                    }
                }
                msv.showContent();
            }
        }, map);
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.bankaozhuanjia_img})
    public void click(View view) {
        // Back closes the screen. The image opens the banner link in WebViewActivity, but only
        // after the banner has loaded with a non-empty link.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.bankaozhuanjia_img:
                if (banKaoZhuanJia != null && !TextUtils.isEmpty(banKaoZhuanJia.getLink())) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra(WebObject.TAG, new WebObject(banKaoZhuanJia.getTitle(), banKaoZhuanJia.getLink()));
                    startActivity(intent);
                }
                break;
        }

    }

    /**
     * Copies every extra from data, such as owner_id, bkzj and from_where, into the launch intent.
     * Null data adds no extras.
     */
    public static void start(Context context, Intent data) {
        Intent intent = new Intent(context, OrgTeacherListActivity.class);
        if (data != null) {
            intent.putExtras(data);
        }
        context.startActivity(intent);
    }


    /**
     * Inflated and added as a list header in prepare, and removed again in org_detail mode.
     */
    private View headView = null;
    /**
     * Starts true to match the header that prepare adds.
     */
    boolean isShowHeadView = true;


}
