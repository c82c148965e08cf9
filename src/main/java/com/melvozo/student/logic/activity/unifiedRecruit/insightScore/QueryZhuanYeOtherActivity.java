/*
 * Shows an expandable list of majors read through getJsonData, choosing between the major_benke
 * and major_zhuanke data sets with a radio group. initData sets up the header, wires the listeners
 * and loads the first set. Every radio change reloads through getMajorData, which builds a fresh
 * adapter and opens the first group. The expand listener keeps one group open at a time by
 * collapsing the rest, and both group listeners record open state in the static groupOpen array.
 * The header's right button opens SearchActivity.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.getJsonData;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SearchActivity;
import com.melvozo.student.logic.adapter.QueryZhuanYeAdapter;
import com.melvozo.student.logic.adapter.ZhuanYelListAdapter;
import com.melvozo.student.logic.model.GetMajor;
import com.melvozo.student.logic.model.Professional;
import com.melvozo.student.tools.helper.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class QueryZhuanYeOtherActivity extends BaseActivity {
    @Bind(R.id.zhuanye_radiogroup)
    RadioGroup radioGroup;
    @Bind(R.id.emptyLayout)
    View emptyLayout;
    public List<GetMajor> infos = new ArrayList<>();
    ZhuanYelListAdapter adpter;
    List<Professional> list = new ArrayList<>();
    @Bind(R.id.headbar_title)
    TextView titleView;
    @Bind(R.id.headbar_right_text)
    TextView rightView;
    @Bind(R.id.listview)
    ExpandableListView expandableListView;
    QueryZhuanYeOtherActivity context;
    /**
     * Static, so it is shared by every instance of this screen; indexed by group position and true
     * while that group is expanded.
     */
    public static boolean groupOpen[];

    private void initListView() {
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {// 折叠时回调的方法
                groupOpen[groupPosition] = false;
            }
        });
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {// 展开时回调的方法
                // The bound is infos.size(), which getMajorData sets before it installs the
                // adapter, so the loop covers exactly the current groups.
                for (int i = 0; i < infos.size(); i++) {
                    if (groupPosition != i) {
                        expandableListView.collapseGroup(i);
                    }
                }
                groupOpen[groupPosition] = true;
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any switch reloads the whole other data set and installs a new adapter rather
                // than updating the old one.
                getMajorData();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_queryzhuanye_other;
    }

    @Override
    public void initData() {
        titleView.setText("专业库");
        rightView.setVisibility(View.VISIBLE);
        rightView.setText("搜索");
        // context has to be assigned before getMajorData runs, because it is passed to getJsonData
        // and to the adapter.
        context = this;
        initListView();
        getMajorData();
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_btn_container})
    public void modeSwitch(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                onFinish();
                break;
            case R.id.headbar_right_btn_container:
                Intent intent = new Intent(context, SearchActivity.class);
                intent.putExtra("show_type", 1);
                startActivity(intent);
                break;
        }
    }

    //获取专业数据
    final void getMajorData() {
        // zhuanye_benke loads major_benke; any other id loads major_zhuanke, including -1, which
        // RadioGroup returns when nothing is checked.
        String json = getJsonData.getJson(radioGroup.getCheckedRadioButtonId() == R.id.zhuanye_benke ? "major_benke" : "major_zhuanke", context);
        List<GetMajor> data = JsonUtils.parseList(json, GetMajor.class);

        // A null or empty parse changes nothing, so the previous list and infos stay on screen.
        if (data != null && data.size() > 0) {
            infos = data;
            QueryZhuanYeAdapter adpter = new QueryZhuanYeAdapter(context, data);
            expandableListView.setAdapter(adpter);
            adpter.notifyDataSetChanged();
            // Expanding group 0 fires the expand listener, which collapses the other groups and
            // sets groupOpen[0] to true.
            expandableListView.expandGroup(0);
        }
    }
}
