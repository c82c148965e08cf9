/*
 * Shows a list of majors parsed from locally loaded JSON under a header title passed in by the
 * launching intent, with a search button in the header bar. prepare finds the list view and adds
 * an inflated header row. initData then reads the title, attaches the adapter and fills the list.
 * initData uses lv_xkphb, which only prepare assigns, so prepare has to run first. The adapter and
 * refreshData share one list instance, which is refilled in place and never reassigned.
 */
package com.melvozo.student.logic.activity.other;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.getJsonData;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.SubjectRankingAdapter;
import com.melvozo.student.logic.model.GetMajor;
import com.melvozo.student.tools.helper.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SubjectRankingActivity extends BaseActivity {
    @Bind(R.id.headbar_left_btn_container)
    LinearLayout headbar_left_btn_container;
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;
    @Bind(R.id.headbar_right_btn)
    ImageView headbar_right_btn;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.tv_att_title)
    TextView tv_att_title;
    private Intent intent;
    private String title;
    private List<GetMajor> list = new ArrayList<>();
    private SubjectRankingAdapter adapter;
    /**
     * Not bound by ButterKnife; prepare looks it up by hand.
     */
    private AutoLoadListView lv_xkphb;
    private LinearLayout headerLayout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_ranking;
    }


    @Override
    public void initData() {
        intent = getIntent();
        initView();
        // Comes from the extras copied in start; without a "title" extra this is null and the
        // header title shows empty.
        title = intent.getStringExtra("title");
        tv_att_title.setText("支持按\"专业大类\"\n或\"大学全称\"检索");
        headbar_title.setText(title);


        // Keeps a divider from being drawn above footer views such as the auto-load footer.
        lv_xkphb.setFooterDividersEnabled(false);

        // The adapter keeps this exact list object, so refreshData must mutate it rather than
        // replace it, or notifyDataSetChanged would show stale data.
        adapter = new SubjectRankingAdapter(context, list);
        lv_xkphb.setAdapter(adapter);
        refreshData();
    }

    @Override
    protected void prepare() {
        super.prepare();
        lv_xkphb = (AutoLoadListView) findViewById(R.id.lv_xkphb);
        // Inflated with a null parent, so the root gets no layout params from XML; the next lines
        // supply them.
        headerLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_subject_ranking_header, null);


        // ListView children need AbsListView.LayoutParams; full width and wrap-content height give
        // the header its natural size.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        headerLayout.setLayoutParams(params);
        // Added in prepare, before initData calls setAdapter; older ListView versions reject
        // headers added after an adapter is set.
        lv_xkphb.addHeaderView(headerLayout);
    }


    private void refreshData() {
        // The data is read synchronously from local JSON, so there is no loading state and the
        // content view is shown right away.
        msv.showContent();
        List<GetMajor> array = JsonUtils.parseList(getJsonData.getJson("major_benke",context), GetMajor.class);
        // A null or empty parse result leaves the current list and adapter untouched, so on first
        // load the list simply stays empty.
        if (array != null && array.size() > 0) {
            list.clear();
            list.addAll(array);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 初始化View上相关属性
     **/
    private void initView() {
        //标题
        headbar_right_container.setVisibility(View.VISIBLE);
        headbar_right_btn.setImageResource(R.mipmap.search_icon);


        headbar_left_btn_container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.headbar_right_container})
    public void click(View view) {
        switch (view.getId()) {
            //访问搜索助手界面
            case R.id.headbar_right_container:
                // Passing null means the search screen is started with no extras.
                SubjectSearchActivity.start(context, null);
                break;

        }
    }

    /**
     * Copies every extra of the given intent onto a new explicit intent; callers should include
     * "title", which initData reads.
     */
    public static void start(Context context, Intent intent) {
        Intent starter = new Intent(context, SubjectRankingActivity.class);
        if (intent != null) {
            starter.putExtras(intent);
        }
        context.startActivity(starter);
    }
}
