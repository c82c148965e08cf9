/*
 * Shows an organisation's details, chosen by the owner_id extra, as one scrolling list. initData
 * shows a loading state and posts the owner id and the logged-in student's id to the
 * organisation-detail API. On a reply it builds an OrgDetailAdapter from the parsed OrgDetail and
 * switches the status view to content; on failure it shows a no-network state instead.
 * setSeeMoreListener wires the adapter's see-more and item taps to the service list, teacher list
 * and service detail screens, passing owner_id along.
 */
package com.melvozo.student.logic.activity.organization;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.other.FindServiceActivity;
import com.melvozo.student.logic.activity.web.ServiceDetailActivity;
import com.melvozo.student.logic.adapter.OrgDetailAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.OrgDetail;
import com.melvozo.student.logic.model.OrgService;
import com.melvozo.student.logic.model.OrgTeacher;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/*
    机构详情
 */

public class OrgDetailActivity extends BaseActivity {


    @Bind(R.id.rv)
    RecyclerView rv;


    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.msv)
    MultipleStatusView msv;


    private User user;

    private OrgDetailAdapter adapter;


    /**
     * Set from the intent in initData before the request is sent. Both see-more handlers read it
     * later.
     */
    String owner_id;


    @Override
    public int getLayoutId() {
        return R.layout.activity_org_detail;
    }

    private void initView() {
        headbar_title.setText("机构详情");
    }

    @Override
    public void initData() {

        user = UserManager.getUser();

        owner_id = getIntent().getStringExtra("owner_id");


        initView();
        // The loading view covers the list until one of the callbacks replaces it.
        msv.showLoading(false);
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("owner_id", owner_id);
        // A guest sends an empty stu_id instead of being sent to log in.
        postParams.put("stu_id", user != null ? user.getId() + "" : "");

        HttpClient.post(ApiUrls.ORG_DETAIL, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                msv.showNoNetwork(false);


            }

            @Override
            public void onResponse(String responseText) {
                Logger.log(responseText.toString());
                ApiModel apiModel = JsonUtils.fromJson(responseText.toString(), ApiModel.class);
                // CODE 0 marks failure and only shows the server message. Any other code is
                // treated as success and builds the list.
                if (apiModel.getCODE() == 0) {
                    QToast.makeText(context, apiModel.getMsg()).show();
                } else {
                    OrgDetail orgDetail = JsonUtils.fromJson(apiModel.getData().toString(), OrgDetail.class);

                    initRecyclerView(orgDetail);




                }

            // Runs after both branches of the code check, so the loading view is replaced even
            // when only the message toast appears.
            msv.showContent();

            }

        }, postParams);

    }

    /**
     * Builds a fresh vertical layout manager and adapter on each call, then attaches the
     * listeners. The listeners are set on the adapter, so setSeeMoreListener has to run after the
     * adapter is created.
     */
    final void initRecyclerView(OrgDetail orgDetail) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rv.setLayoutManager(layoutManager);

        adapter = new OrgDetailAdapter(orgDetail, context);

        rv.setAdapter(adapter);

        setSeeMoreListener(orgDetail);

    }


    private void setSeeMoreListener(final OrgDetail orgDetail) {
        adapter.setOnServiceSeeMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QToast.makeText(context, "查看更多服务").show();
                Intent extras = new Intent();

                // FindServiceActivity receives empty type and adType, together with this
                // organisation's owner_id and the org_detail marker.
                extras.putExtra("type", "");
                extras.putExtra("adType", "");
                extras.putExtra("owner_id", owner_id);

                extras.putExtra("from_where", "org_detail");
                FindServiceActivity.start(context, extras);

            }
        });

        adapter.setOnTeacherSeeMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                QToast.makeText(context, "查看更多老师").show();

                Intent extras = new Intent();
                extras.putExtra("owner_id", owner_id + "");
                OrgTeacherListActivity.start(context, extras);

            }
        });

        adapter.setOnServiceItemClickListener(new OrgDetailAdapter.OnServiceItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // The position is used directly as an index into getProductList, so it must follow
                // the order in which the adapter lists services. The detail screen gets the
                // service id and its owner id as strings.
                OrgService orgService = orgDetail.getProductList().get(position);
                Intent extras = new Intent();
                extras.putExtra("from_where", "org_detail");
                extras.putExtra("id", orgService.getId() + "");
                extras.putExtra("owner_id", orgService.getOwner_id() + "");
                ServiceDetailActivity.start(context, extras);

            }
        });

        adapter.setOnTeacherItemClickListener(new OrgDetailAdapter.OnTeacherItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Looks up the tapped teacher by position in getUserList, then only shows a toast.
                OrgTeacher orgTeacher = orgDetail.getUserList().get(position);
                QToast.makeText(context, "我点击了老师").show();
            }
        });


    }


    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_btn_container
    })
    public void click(View v) {

        // Only the left button has a case, so a tap on the right one matches nothing and does
        // nothing.
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();

                break;

        }
    }

    /**
     * Copies any extras into an explicit intent. Passing null extras opens the screen with no
     * owner_id, so initData reads null for it.
     */
    public static void start(Context context, Intent extras) {
        Intent intent = new Intent(context, OrgDetailActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }


}
