/*
 * Shows three fixed sections about a school (summary, fees and scholarships, and graduate life) as
 * groups of an expandable list. Each group has one text child taken from the School in the
 * arguments. initView fetches the School and the list view and installs the expand and collapse
 * listeners. initData, which relies on both, builds the groups and opens the first one. The
 * listeners copy each group's open state into its model so the adapter can draw it.
 */
package com.melvozo.student.logic.fragment;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.adapter.SchoolIndexInfoAdapter;
import com.melvozo.student.logic.model.CustomListData;
import com.melvozo.student.logic.model.CustomListDataParent;
import com.melvozo.student.logic.model.School;

import java.util.ArrayList;
import java.util.List;

public class SummaryFragment extends BaseFragment {
    @Bind(R.id.id_stickynavlayout_innerscrollview)
    ExpandableListView listView;
    RelativeLayout rl_about;
    /**
     * Group models in display order; an index here equals the ExpandableListView group position
     * because the adapter is built from this same list.
     */
    List<CustomListDataParent> list = new ArrayList<>();
    SchoolIndexInfoAdapter adapter;
    private School school;

    public static SummaryFragment newInstance(Bundle args) {
        SummaryFragment fragment = new SummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_summary;
    }

    @Override
    public void initView() {
        // initData reads school, so this has to run before it.
        school = getArguments().getParcelable("school");
        listView = (ExpandableListView) findView(R.id.id_stickynavlayout_innerscrollview);
        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Store the state on the model and redraw, since the adapter reads it from the
                // list.
                list.get(groupPosition).setGroupOpen(false);
                adapter.notifyDataSetChanged();
            }
        });
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                list.get(groupPosition).setGroupOpen(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Emptying first means a repeat call rebuilds the three groups instead of appending three
        // more.
        list.clear();
        CustomListDataParent customListDataParent = null;
        List<CustomListData> customListData = null;
        customListDataParent = new CustomListDataParent();
        customListData = new ArrayList<>();
        customListDataParent.setName(getString(R.string.school_summary));

        // Each group holds exactly one child: the matching text field of School.
        customListData.add(new CustomListData(school.getRemark()));

        customListDataParent.setChildrens(customListData);
        list.add(customListDataParent);

        customListDataParent = new CustomListDataParent();
        customListData = new ArrayList<>();
        customListDataParent.setName(getString(R.string.school_fee_scholarship));
        customListData.add(new CustomListData(school.getFees_bonuses()));
        customListDataParent.setChildrens(customListData);
        list.add(customListDataParent);

        customListDataParent = new CustomListDataParent();
        customListData = new ArrayList<>();
        customListDataParent.setName(getString(R.string.school_life));
        customListData.add(new CustomListData(school.getGraduates_employment()));
        customListDataParent.setChildrens(customListData);
        list.add(customListDataParent);

        adapter = new SchoolIndexInfoAdapter(getContext(), list);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Opens the summary group when the list first shows.
        listView.expandGroup(0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
