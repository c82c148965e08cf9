/*
 * Shows a student's career-match report. initData gets the current user, sets the header and
 * requests the report. The request sends stu_id and a type read from CacheStore. A reply with CODE
 * 1 and parsable data goes to shouView, and any other reply toasts the server message. shouView
 * fills ceossList from the cross entries and optionalList from the MBTI entries followed by the
 * Holland entries. The two child-click listeners read those same lists to open the chosen major in
 * ZhuanYeIndexActivity.
 */
package com.melvozo.student.logic.activity.selectMajor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.listview.ExpandableForScrollView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.ZhuanYeIndexActivity;
import com.melvozo.student.logic.adapter.XTestProfessionalAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.CpingResultModel;
import com.melvozo.student.logic.model.Professional;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.ZhiYeBean;
import com.melvozo.student.tools.helper.CacheStore;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报告结果
 */

public class ReportResultActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;

    @Bind(R.id.ly_zhongdian)
    LinearLayout ly_zhongdian;

    @Bind(R.id.ly_kexuan)
    LinearLayout ly_kexuan;

    @Bind(R.id.zhongdian)
    ExpandableForScrollView zhongdian;

    @Bind(R.id.kexuan)
    ExpandableForScrollView kexuan;

    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;

    private String type;
    private XTestProfessionalAdapter mAdapter, mAdapter1;

    private CpingResultModel model;
    /**
     * Both lists are null until shouView runs, and the listeners index into them; this holds
     * because the listeners are attached only in shouView, after the lists are filled.
     */
    List<ZhiYeBean> ceossList = null, optionalList = null;

    private User mUser;
    private List<ZhiYeBean> mList2 = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_report_result;
    }


    /********************************
     * 返回按钮
     *******************************/
    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }


    @Override
    public void initData() {
        // Keeps a user already held and asks UserManager only when there is none; getBaogaoResult
        // dereferences mUser, so it must be non-null here.
        if (mUser == null) {
            mUser = UserManager.getUser();
        }
        headbar_title.setText("适合您的职业");


        getBaogaoResult();
    }

    private void getBaogaoResult() {
        String transName = (String) CacheStore.get("file", mUser.getId()+3 + "");

        Map<String, String> params = new HashMap();
        params.put("stu_id", String.valueOf(mUser.getId()));
        // A non-empty cached value becomes the type parameter; a null or empty one falls back to
        // "1".
        params.put("type", TextUtils.isEmpty(transName) ? "1" : transName);
        HttpClient.request(ApiUrls.REPORT_RESULT, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                QToast.toast(context, "获取数据失败!");
            }

            @Override
            public void onResponse(String response) {
                ApiModel res = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // Only CODE 1 counts as success. A successful reply whose data does not parse to a
                // model shows the server message as well.
                if (res.getCODE() == 1) {
                    CpingResultModel item = JsonUtils.fromJson(res.getData().toString(), CpingResultModel.class);
                    if (item == null) {
                        QToast.toast(context, res.getMsg());
                    } else {
                        shouView(item);
                    }
                } else {
                    QToast.toast(context, res.getMsg());
                }
            }
        });
    }


    /**
     * Rebuilds all three lists on each call, so a repeated response replaces earlier entries
     * rather than adding to them. Each section is hidden when its list is empty and otherwise gets
     * a new adapter and its listener.
     */
    final void shouView(CpingResultModel item) {
        optionalList = new ArrayList<ZhiYeBean>();
        ceossList = new ArrayList<ZhiYeBean>();
        mList2 = new ArrayList<ZhiYeBean>();

        ceossList.addAll(item.getCrossZhiYe());
        mList2.addAll(item.getHollandZhiYe());

        optionalList.addAll(item.getMbtiZhiYe());
        // MBTI entries come first, so group positions in the second list follow this combined
        // order: with 2 MBTI and 3 Holland groups, position 2 is the first Holland group.
        optionalList.addAll(mList2);

        if (ceossList.size() == 0) {
            ly_zhongdian.setVisibility(View.GONE);
        } else {
            ly_zhongdian.setVisibility(View.VISIBLE);
            mAdapter = new XTestProfessionalAdapter(context, ceossList);
            zhongdian.setAdapter(mAdapter);
            zhongdian.setOnChildClickListener(onChildClickListener1);
        }
        if (optionalList.size() == 0) {
            ly_kexuan.setVisibility(View.GONE);
        } else {
            ly_kexuan.setVisibility(View.VISIBLE);
            mAdapter1 = new XTestProfessionalAdapter(context, optionalList);
            kexuan.setAdapter(mAdapter1);
            kexuan.setOnChildClickListener(onChildClickListener);
        }

        // Both sections are already hidden by the checks above; this only adds the empty-state
        // layout, which this code never hides again.
        if (ceossList.size() == 0 && optionalList.size() == 0){
            ly_kexuan.setVisibility(View.GONE);
            ly_zhongdian.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }



    }

    ExpandableListView.OnChildClickListener onChildClickListener1 = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            Log.i("eeee", String.valueOf(childPosition));

            // The positions index ceossList directly, which lines up because mAdapter was built
            // from it; only the major's id is copied into the Professional passed as the "pro"
            // extra, and returning true marks the click handled.
            ZhiYeBean.ZhuanYeListBean professional = ceossList.get(groupPosition).getZhuanYeList().get(childPosition);
            Intent in = new Intent();
            Professional professional1 = new Professional();
            professional1.setId(professional.getId());
            in.putExtra("pro", professional1);
            ZhuanYeIndexActivity.start(context, in);

            return true;
        }
    };

    ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent,
                                    View v, int groupPosition, int childPosition, long id) {
            Log.i("eeee", String.valueOf(childPosition));
            // Mirrors the first listener but reads optionalList, the list behind mAdapter1.
            ZhiYeBean.ZhuanYeListBean professional = optionalList.get(groupPosition).getZhuanYeList().get(childPosition);
            Intent in = new Intent();
            Professional professional1 = new Professional();
            professional1.setId(professional.getId());
            in.putExtra("pro", professional1);
            ZhuanYeIndexActivity.start(context, in);

            return true;
        }
    };


    public static void start(Context context, Intent starter) {
        Intent intent = new Intent(context, ReportResultActivity.class);
        // A null starter starts this activity with no extras; otherwise its extras are copied onto
        // the explicit intent.
        if (starter != null) {
            intent.putExtras(starter);
        }
        context.startActivity(intent);
    }
}
