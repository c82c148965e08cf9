/*
 * Lists a school's majors in an expandable list for the School parcel passed under the school
 * argument. initView finds the list and keeps each SchoolMajor's open flag in step with the list's
 * expand and collapse events. initData then attaches the adapter over the shared list, reads the
 * school and requests its majors. A response with data replaces the list contents and refreshes
 * the adapter, while a failure only shows a network toast.
 */
package com.melvozo.student.logic.fragment;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.adapter.SchoolKSZYAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.SchoolMajor;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfessionalFragment extends BaseFragment {

    ExpandableListView listView;
    /**
     * Shared backing list: the adapter reads it and the network callback replaces its contents in
     * place, so the adapter keeps the same reference.
     */
    List<SchoolMajor> list = new ArrayList<>();
    SchoolKSZYAdapter adapter;
    private School school;

    /**
     * The bundle must carry a School parcelable under school, which initData reads.
     */
    public static ProfessionalFragment newInstance(Bundle extras) {
        ProfessionalFragment fragment = new ProfessionalFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_professional;
    }

    @Override
    public void initView() {
        // listView is assigned only here, so initData, which sets its adapter, depends on initView
        // running first.
        listView = (ExpandableListView) findView(R.id.id_stickynavlayout_innerscrollview);
        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Group positions index straight into list; the open state is stored on the model
                // at that index and the adapter is then redrawn.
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
        adapter = new SchoolKSZYAdapter(getContext(), list);
        listView.setAdapter(adapter);

        school = getArguments().getParcelable("school");

        getSchoolProfessional();
    }


    private void getSchoolProfessional() {
        Map<String, String> map = new HashMap();
        // The numeric id is sent as a string by concatenating it with an empty string.
        map.put("school_id", "" + school.getId());
        Logger.debug(JsonUtils.toJson(map));
        HttpClient.send(ApiUrls.SCHOOL_MAJOR_LIST
                , new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(HttpCall request, IOException e) {
                        QToast.makeText(getContext(), getString(R.string.faile_network)).show();
                    }

                    @Override
                    public void onResponse(String jsonString) {
                        Logger.debug(jsonString.toString());
                        ApiModel model = JsonUtils.fromJson(jsonString.toString(),
                                ApiModel.class);
                        // Only a non-null data field replaces the list; clearing and then adding
                        // keeps the adapter's reference valid.
                        if (model.getData() != null) {
                            List<SchoolMajor> schoolMajors = JsonUtils.fromJsonList(model.getData()
                                    .toString(), SchoolMajor.class);
                            list.clear();
                            list.addAll(schoolMajors);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, map);
    }
}
