/*
 * Shows a list of recommended schools that the launching screen passes in through the intent,
 * along with the award and intended-major choices behind it. initData, an override of a
 * BaseActivity hook that uses the layout from getLayoutId, reads the list and two condition
 * strings and fills the header labels. It then backs the list view with an adapter that renders
 * each school's logo, name, tags and divider. Tapping a row opens AutonomousEnrollmentActivity
 * with that school's id. getSchool fetches a fresh list from the server using the stored codes and
 * the user's province, and replaces the adapter's contents on success.
 */
package com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.freedomRecruit.AutonomousEnrollmentActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import com.melvozo.student.tools.util.http.HttpCall;

import org.apmem.tools.layouts.FlowLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResultActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.awards_name)
    TextView awards_name;
    @Bind(R.id.purpose_name)
    TextView purpose_name;
    @Bind(R.id.ll_awards_name)
    LinearLayout ll_awards_name;
    @Bind(R.id.ll_purpose_name)
    LinearLayout ll_purpose_name;
    @Bind(R.id.title1)
    TextView title1;
    @Bind(R.id.title2)
    TextView title2;
    /**
     * Built in initData over mList. The item click listener and getSchool both use it, so it must
     * exist before either runs.
     */
    QuickAdapter<RecommendSchool> schoolAdapter = null;
    /**
     * Tag resource strings handed to FlowTagHelper for every row. They are loaded once in initData
     * rather than per row.
     */
    String[] drawbleArr = null;
    List<RecommendSchool> mList = null;

    /**
     * code2 and awardCode3 are getSchool's request codes and are sent as empty strings while null.
     * condition and condition1 are the display texts read from the intent.
     */
    private String code2, condition, condition1, awardCode3;
    private User mUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_result2;
    }


    @Override
    public void initData() {
        // The user is loaded once and kept, since getSchool reads its province.
        if (mUser == null) {
            mUser = UserManager.getUser();
        }
        mList = getIntent().getParcelableArrayListExtra("RecommendSchool");
        // Without the list there is nothing to show, so the activity closes instead of building
        // the adapter.
        if (mList == null)
            finish();
        else {
            headbar_title.setText("院校推荐结果");
            Intent intent = getIntent();
            condition1 = intent.getStringExtra("condition1");
            condition = intent.getStringExtra("condition");
            // Rendered as HTML so the bullet and the label get separate font colors.
            title1.setText(Html.fromHtml("<font color='#f7f7f8'> • </font><font color='#fec312'>奖项/专利</font>"));
            // A missing extra falls back to a fixed placeholder text rather than leaving the label
            // blank.
            if (condition != null) {
                awards_name.setText(condition);
            } else {
                awards_name.setText("暂未选择");
            }
            title2.setText(Html.fromHtml("<font color='#f7f7f8'> • </font><font color='#fec312'>意向专业大类</font>"));
            if (condition1 != null) {
                purpose_name.setText(condition1);
            } else {
                purpose_name.setText("暂未选择");
            }

            drawbleArr = getResources().getStringArray(R.array.tag_array);
            // The adapter holds mList, and convert fills one row view per call with the item at
            // that position.
            schoolAdapter = new QuickAdapter<RecommendSchool>(context, R.layout.activity_hot_college_item, mList) {
                @Override
                protected void convert(QuickViewHolder holder, RecommendSchool item, int position) {
                    ImageLoader.display(item.getLogoRealPath(), (ImageView) holder.getView(R.id.hot_college_item_img));
                    ((TextView) holder.getView(R.id.hot_college_schoolname)).setText(item.getSchool_name());

                    FlowTagHelper.addTags(context, getLayoutInflater(), (FlowLayout) holder.getView(R.id.hot_college_tag), item.getTag(), drawbleArr);
                    // Hides the divider on the last row only. For example, with 3 schools,
                    // position 2 equals getCount() - 1 and gets GONE, while positions 0 and 1 keep
                    // it visible.
                    holder.getView(R.id.hot_college_line).setVisibility((position == (getCount() - 1)) ? View.GONE : View.VISIBLE);
                }
            };

            listView.setAdapter(schoolAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(ResultActivity.this,
                            AutonomousEnrollmentActivity.class);
                    // Reads the item from the adapter rather than mList, so the list currently
                    // shown is used. The id is passed as a string extra.
                    intent.putExtra("school_id", String.valueOf(schoolAdapter.getItem(position).getId()));
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * Posts award_code, code and province to the award recommendation endpoint. On CODE 1 the
     * adapter's items are replaced by the parsed list; otherwise the server's message is shown as
     * a toast.
     */
    private void getSchool() {
        Map<String, String> maps = new HashMap<>();
        maps.put("award_code", awardCode3 == null ? "" : awardCode3);
        maps.put("code", code2 == null ? "" : code2);
        maps.put("province", mUser.getProvince());
        HttpClient.request(ApiUrls.AWARD_RECOMMEND_SCHOOLS, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String pResponse) {
                ApiModel apiModel = JsonUtils.fromJson(pResponse.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // Clearing first makes the new list replace the old one instead of being
                    // appended to it.
                    schoolAdapter.clear();
                    mList = JsonUtils.parseList(apiModel.getData().toString(), RecommendSchool.class);
                    schoolAdapter.addAll(mList);
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }

            @Override
            public void onFailure(HttpCall pCall, IOException pE) {
                // A network failure only shows a toast, and the current list stays on screen.
                ToastUtils.show("网络连接失败！");
            }
        }, maps);
    }

    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View view) {
        // Only the header's left container is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }

}
