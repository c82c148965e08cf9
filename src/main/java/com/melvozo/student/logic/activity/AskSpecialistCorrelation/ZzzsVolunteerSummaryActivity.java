/*
 * Shows the details of one volunteer form. initData caches the user, builds a two-level expandable
 * adapter and then calls refresh with the intent's "volunte_id". Groups are schools, each child is
 * a subject row, and each subject row holds a nested list of its chosen majors. refresh posts the
 * student id and wish id to WISH_DETAIL. A successful reply sets the title, shows or hides the
 * evaluation button, stores expert_id and order_id, loads the "mySchool" array into the adapter
 * and expands every group. onClick reads the stored ids to open the evaluation screen, so they
 * stay null until a successful reply arrives.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.model.Evaluate;
import com.melvozo.student.common.ui.listview.ExpandableForScrollView;
import com.melvozo.student.common.ui.listview.ListForScrollView;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.AskSpecialistFragment.OneToOneEvaluateActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.freedomRecruit.SuoxuDateActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.MyMajorModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.ZiYuanBiaoModel;
import com.melvozo.student.logic.model.ZzzsMajor;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.ChildViewHolder;
import com.melvozo.student.tools.util.quickadapter.ExpandableQuickAdapter;
import com.melvozo.student.tools.util.quickadapter.GroupViewHolder;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZzzsVolunteerSummaryActivity extends BaseActivity {
    /**
     * This field is reassigned every time a visible child row is bound, so it holds only the most
     * recently bound nested adapter.
     */
    QuickAdapter<ZzzsMajor> mAdapter1 = null;//此adapter再二级控件里面
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.volunte_detail_name)  TextView volunte_detail_name;
        /**
     * 数据源
     */
    List<ZiYuanBiaoModel> mList = null;
    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.expandable_lv)
    ExpandableForScrollView expandable_lv;
    /**
     * Its child count and child items are read back from this field inside its own anonymous
     * subclass.
     */
    ExpandableQuickAdapter<ZiYuanBiaoModel, MyMajorModel> mAdapter = null;
    @Bind(R.id.scrollview)    ScrollView scrollView;
    @Bind(R.id.text1)
    TextView text1;
    private User mUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zzzs_volunteer_summary;
    }

    @Override
    public void initData() {
        if (null == mUser) {
            mUser = UserManager.getUser();
        }

        // The login screen opens, but setup continues; refresh then sends no request while the
        // user is still null.
        if (null == mUser) {
            LoginActivity.start(context, null);
        }
        headbar_title.setText("志愿表详情");
        String volunte_id = getIntent().getStringExtra("volunte_id");
        mAdapter = new ExpandableQuickAdapter<ZiYuanBiaoModel, MyMajorModel>(context, R.layout.layout_zzzsvolunteer_summary1_view, R.layout.layout_zzzsvolunteer_summary2_view) {

            @Override
            public void convertGroup(GroupViewHolder groupHolder, boolean isExpanded, final ZiYuanBiaoModel model, int groupPosition) {
                TextView textView = groupHolder.getView(R.id.tv_name);
                textView.setText(model.getSchool_name());

                // The listener is set again on each bind and captures that row's model, so a click
                // passes that school's demand text.
                groupHolder.getView(R.id.look_date).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ZzzsVolunteerSummaryActivity.this, SuoxuDateActivity.class);
                        intent.putExtra("android", model.getDemandText());
                        ZzzsVolunteerSummaryActivity.this.startActivity(intent);
                    }
                });
            }

            @Override
            public void convertChild(ChildViewHolder holder, MyMajorModel item, int groupChPosition, int position) {
                 // A choose of 0 marks a deselected entry. The row is hidden rather than removed,
                 // so child positions keep matching the getMajors() indexes.
                 if (item.getChoose() != 0) {
                    holder.getView(R.id.volunteer_school_root).setVisibility(View.VISIBLE);

                    TextView textView = holder.getView(R.id.volunteer_school_passrate);
                    textView.setText(item.getSubject_name());
                    final List<ZzzsMajor> majors =  item.getMajor();

                    ListForScrollView listForScrollView = holder.getView(R.id.volunteer_school_listview);
                    // Only majors with a nonzero choose are listed. For example, choose values [1,
                    // 0, 2] show the first and third majors.
                    mAdapter1 = new QuickAdapter<ZzzsMajor>(ZzzsVolunteerSummaryActivity.this.context, R.layout.view_textview_nowrap, removeEmptyMajor(majors)) {
                        @Override
                        protected void convert(QuickViewHolder quickViewHolder, ZzzsMajor item, int position) {
                            ((TextView) quickViewHolder.getView()).setText(item.getMajor_name());
                        }
                    };
                    listForScrollView.setAdapter(mAdapter1);
                } else {
//                     取消的时候
                     holder.getView(R.id.volunteer_school_root).setVisibility(View.GONE);
                 }
            }

            @Override
            public MyMajorModel getChildItem(int groupPosition, int childPosition) {
                // Children are read from the adapter's own data, so counts and items stay
                // consistent after clear and addAll in refresh.
                return mAdapter.getDatas().get(groupPosition).getMajors().get(childPosition);
            }

            @Override
            public int getChildCount(int groupPosition) {
                return mAdapter.getDatas().get(groupPosition).getMajors().size();
            }

        };
        expandable_lv.setAdapter(mAdapter);
        refresh(volunte_id);

    }

    private void refresh(String volunte_id) {
        if (null == mUser) {
            mUser = UserManager.getUser();
        }
        // Not logged in: the login screen has already been opened
        if (null == mUser) {
            return;
        }
        HashMap<String, String> map_login = new HashMap<>();
        map_login.put("stu_id", String.valueOf(mUser.getId()));
        map_login.put("wish_id", volunte_id);
        HttpClient.request(ApiUrls.WISH_DETAIL, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // unbind sets msv to null in onDestroy, so a null msv means the views are gone and
                // the callback must not touch them.
                if (msv == null) {
                    return;
                }
                msv.showNoNetwork(true);
                ToastUtils.show("请求数据失败");
            }

            @Override
            public void onResponse(String result) {
                if (msv == null) {
                    return;
                }
                ApiModel model = JsonUtils.parseObject(result, ApiModel.class);
                // CODE 1 is handled as success; any other code shows the server message instead.
                if (model.getCODE() == 1) {

                    // The adapter is cleared first, so a repeated refresh replaces the groups
                    // instead of appending to them.
                    mAdapter.clear();

                    JSONObject jsonObject = JSON.parseObject(model.getData());
                    String title=jsonObject.getString("title");
                    expert_id=String.valueOf(jsonObject.getInteger("expert_id"));
                    String is_evaluation=String.valueOf(jsonObject.getInteger("is_evaluation"));
                    order_id=String.valueOf(jsonObject.getInteger("order_id"));
                    volunte_detail_name.setText(title);
                    // The evaluation button is shown only when is_evaluation is 0; any other value
                    // hides it.
                    if ("0".equals(is_evaluation)){
                        text1.setVisibility(View.VISIBLE);
                    }else{
                        text1.setVisibility(View.GONE);
                    }
                    // The "mySchool" array is turned back into JSON text and parsed into group
                    // models.
                    mList = (JsonUtils.parseArray(jsonObject.get("mySchool").toString(), ZiYuanBiaoModel.class));

                    if (mList != null && mList.size() > 0) {
                        mAdapter.addAll(mList);
                        mAdapter.notifyDataSetChanged();
                    }

                    // Every loaded group is expanded so all subject rows show without tapping.
                    // With no groups, the loop does nothing.
                    for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                        expandable_lv.expandGroup(i);
                    }
                    // The view returns to the top after new content is loaded.
                    scrollView.smoothScrollTo(0,0);
                  }else{
                    ToastUtils.show( model.getMsg());
                }
            }

        }, map_login);
    }
    /**
     * These ids are set only by a successful response and are read in onClick.
     */
    String expert_id;
    String order_id;

    @OnClick({R.id.headbar_left_btn_container,R.id.text1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.text1:
                Intent intent = new Intent(context, OneToOneEvaluateActivity.class);
                // The third Evaluate argument is passed as null.
                intent.putExtra("Evaluate", new Evaluate(expert_id,order_id,null));
                startActivity(intent);
                break;
        }
    }
    private boolean isEmptyMajor(List<ZzzsMajor> lists) {
        for (ZzzsMajor item : lists) {
            if (item.getChoose() != 0) return false;
        }
        return true;
    }

    /**
     * Builds a new list and leaves the input unchanged; an empty input gives an empty list.
     */
    final List<ZzzsMajor>  removeEmptyMajor(List<ZzzsMajor> lists) {
        List<ZzzsMajor>  contents = new ArrayList<>();

        for (ZzzsMajor item : lists) {
            if (item.getChoose() != 0)
                contents.add(item);
        }
        return  contents;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the bound fields here is what makes the msv null checks in the request
        // callbacks take effect.
        ButterKnife.unbind(this);
    }
}
