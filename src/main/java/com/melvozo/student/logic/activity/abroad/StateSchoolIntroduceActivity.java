/*
 * Shows one text section of a school's details, chosen by a type from the launching intent, beside
 * a list of other schools. initData reads the type and school id, builds the list adapter and then
 * calls requestData. A code-1 reply fills model and the adapter and calls showView, which sets the
 * title and text for that type, the cover image, the country line and the list visibility. Tabs
 * text11 to text15 switch to the other sections and scroll back to the top. List rows open
 * AbroadSchoolActivity for the tapped school, and more_college opens LCollegeListActivity for the
 * school's country.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.imageview.ContrastImageView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.LXcollegemSummary;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class StateSchoolIntroduceActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.summary)
    TextView summary;
    @Bind(R.id.country_name)
    TextView country_name;
    @Bind(R.id.listView)
    NoScrollListview listView;
    @Bind(R.id.image1)
    ImageView image1;
    @Bind(R.id.more_college)
    TextView more_college;
    @Bind(R.id.empty)
    TextView empty;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Expected to be INTRODUCE, APPLY, HUMANITY, COST or CONTACT; any other value leaves the title
     * and summary unchanged in showView.
     */
    private String type;
    /**
     * Sent as the "id" request parameter; it comes from the "school_id" extra, the same key this
     * screen writes when opening a school.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_state_school_introduce;
    }

    @Override
    public void initData() {
        // The key must match the one used by the screen that starts this activity, or type stays
        // null.
        type = getIntent().getStringExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==");
        id = getIntent().getStringExtra("school_id");
        // The list sits inside the scroll view and is made unfocusable here and again in upView,
        // so it does not take focus from the page.
        listView.setFocusable(false);
        // Each row shows name, logo, English name, world rank and cost; a world rank of 0 gives
        // "0", which matches and shows the "暂无" placeholder, while 15 is formatted into the rank
        // string as "15", and an empty cost text also falls back to the placeholder.
        mAdapter = new QuickAdapter<LXcollegemSummary.OtherSchoolListBean>(context, R.layout.state_college_item_view) {
            @Override
            protected void convert(QuickViewHolder holder, LXcollegemSummary.OtherSchoolListBean item, int position) {
                holder.setText(R.id.college_name, item.getSchool_name());
                ImageLoader.displayImage(item.getLogoRealPath(), (ContrastImageView) holder.getView(R.id.image));
                holder.setText(R.id.english_name, item.getEnglish_name());
                holder.setText(R.id.world_rank, String.format(getResources().getString(R.string.abroad_school_expenses5), "0".equals(String.valueOf(item.getWorld_rank())) ? "暂无" : String.valueOf(item.getWorld_rank())));
                holder.setText(R.id.cost_num, String.format(getResources().getString(R.string.abroad_school_expenses4), TextUtils.isEmpty(item.getStudy_abroad_cost_text()) ? "暂无" : item.getStudy_abroad_cost_text()));

            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // The position i indexes the adapter directly, and its school id is passed on as a
                // string.
                LXcollegemSummary.OtherSchoolListBean bean = mAdapter.getItem(i);
                Intent intent = new Intent(StateSchoolIntroduceActivity.this, AbroadSchoolActivity.class);
                intent.putExtra("school_id", String.valueOf(bean.getSchool_id()));
                startActivity(intent);
            }

        });
        // Runs last so the adapter exists before any reply can call addAll on it.
        requestData();
    }


    /**
     * Failure only shows a network-error toast; a reply whose CODE is not 1 is ignored, leaving
     * the list and texts as they were.
     */
    private void requestData() {
        Map<String, String> task = new HashMap<String, String>();
        task.put("id", id);
        HttpClient.sendRequest(ApiUrls.LX_COLLEGE_SUMMARY, task,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall request,
                                          IOException e) {
                        QToast.toast(context, "网络异常！");
                    }

                    @Override
                    public void onResponse(String response) {
                            ApiModel resultModel = JsonUtils.fromJson(
                                    response.toString(), ApiModel.class);
                            if (resultModel.getCODE() == 1) {
                                // Clearing before addAll replaces the rows, so a repeated reply
                                // does not append duplicates.
                                mAdapter.clear();
                                // The data part is parsed a second time into the typed model,
                                // which onClick reads later for the tabs and the country link.
                                model = JsonUtils.fromJson(resultModel.getData().toString(), LXcollegemSummary.class);
                                mAdapter.addAll(model.getOther_school_list());
                                showView();
                            }
                    }
                });
    }

    /**
     * Stays null until the first code-1 reply; the tab cases in onClick check for this and show
     * the placeholder.
     */
    LXcollegemSummary model = null;
    QuickAdapter<LXcollegemSummary.OtherSchoolListBean> mAdapter = null;

    final void showView() {
        // After onDestroy unbinds, these fields are null, so a reply that arrives late returns
        // here without touching views.
        if (summary == null || headbar_title == null)
            return;
        // Every case sets a section title and its text, using "暂无数据" when the model's text for
        // that section is empty.
        switch (type) {
            case "INTRODUCE":
                headbar_title.setText("学校介绍");
                summary.setText(TextUtils.isEmpty(model.getSummary())?"暂无数据":model.getSummary());
                break;
            case "APPLY":
                headbar_title.setText("申请要求");
                summary.setText( TextUtils.isEmpty(model.getApply_requirement())?"暂无数据": model.getApply_requirement());
                break;
            case "HUMANITY":
                headbar_title.setText("人文与教学");
                summary.setText( TextUtils.isEmpty(model.getHumanity_teaching())?"暂无数据":model.getHumanity_teaching());
                break;
            case "COST":
                headbar_title.setText("花费说明");
                summary.setText( TextUtils.isEmpty(model.getExpense_explain())?"暂无数据":model.getExpense_explain());
                break;
            case "CONTACT":
                headbar_title.setText("联系方式");
                summary.setText(TextUtils.isEmpty(model.getContact())?"暂无数据": model.getContact());
                break;
        }
        // Without a cover path the screen shows the built-in background instead.
        if(model!=null &&!TextUtils.isEmpty(model.getCoverRealPath())){
            ImageLoader.displayImage(model.getCoverRealPath(),image1);
        }else{
            image1.setImageResource(R.mipmap.bankao_background);
        }
        if (!TextUtils.isEmpty(model.getCountry_name())) {
            // The country name fills the lxcollege_text resource and the result is rendered as
            // HTML.
            country_name.setText(Html.fromHtml(getResources().getString(R.string.lxcollege_text, model.getCountry_name())));
        }
        // An empty school list hides the list and the more link and shows the empty view in their
        // place.
        if(model.getOther_school_list().size()!=0) {
            listView.setVisibility(View.VISIBLE);
            more_college.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }else {
            listView.setVisibility(View.GONE);
            more_college.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.text11, R.id.text12, R.id.text13, R.id.text14, R.id.text15, R.id.headbar_left_btn_container, R.id.more_college})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            // The five tab cases match the five showView cases by title and text, so a tab shows
            // what that type would show on first load.
            case R.id.text11:
                upView();
                headbar_title.setText("学校介绍");
                summary.setText( model != null && !TextUtils.isEmpty(model.getSummary())?model.getSummary():"暂无数据");
                break;
            case R.id.text12:
                upView();
                headbar_title.setText("申请要求");
                summary.setText(model == null || TextUtils.isEmpty(model.getApply_requirement())?"暂无数据": model.getApply_requirement());
                break;
            case R.id.text13:
                upView();
                headbar_title.setText("人文与教学");
                summary.setText(model == null || TextUtils.isEmpty(model.getHumanity_teaching())?"暂无数据":model.getHumanity_teaching());
                break;
            case R.id.text14:
                upView();
                headbar_title.setText("花费说明");
                summary.setText(model == null || TextUtils.isEmpty(model.getExpense_explain())?"暂无数据":model.getExpense_explain());
                break;
            case R.id.text15:
                upView();
                headbar_title.setText("联系方式");
                summary.setText(model == null || TextUtils.isEmpty(model.getContact())?"暂无数据": model.getContact());
                break;
            // The country code goes in as a string under "num" and the name under "name"; the new
            // screen is started before this activity and AbroadSchoolActivity are finished through
            // App.
            case R.id.more_college:
                Intent intent = new Intent(this, LCollegeListActivity.class);
                intent.putExtra("num", String.valueOf(model.getCountry_code()));
                intent.putExtra("name", model.getCountry_name());
                startActivity(intent);
                App.getInstance().finishActivities(Arrays.asList(StateSchoolIntroduceActivity.class,AbroadSchoolActivity.class));
                break;
        }
    }

    /**
     * The runnable runs 100 ms later on the thread's looper, after the caller has set the new
     * summary text, then returns the scroll view to the top.
     */
    private void upView() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setFocusable(false);
                scrollView.smoothScrollTo(0, 0);
            }
        }, 100);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super nulls the bound fields, which is what makes showView's early
        // return catch replies that arrive after the screen is gone.
        ButterKnife.unbind(this);
    }
}
