/*
 * Lists a school's majors as expandable groups, each with its own majors and their recruitment
 * numbers, and opens the enrollment plan screen when a major's content area is tapped. newInstance
 * puts the school in the arguments, and initView reads it and builds the two-level adapter.
 * initData uses that school and adapter: it sends the school id with the current user's province
 * and subject, then replaces the adapter's groups with the response and expands the first group.
 */
package com.melvozo.student.logic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.activity.freedomRecruit.RecruitStudntPlanActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.AutonomousEnrollmentSchool;
import com.melvozo.student.logic.model.MajorModel;
import com.melvozo.student.logic.model.ProfessionalModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.ChildViewHolder;
import com.melvozo.student.tools.util.quickadapter.ExpandableQuickAdapter;
import com.melvozo.student.tools.util.quickadapter.GroupViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 院校专业fragment
*/
public class AutonomousEnrollmentMajorFragment extends BaseFragment {
	
    /**
     * Groups are MajorModel items and children are ProfessionalModel items, taken from each
     * group's getChildrens list.
     */
    ExpandableQuickAdapter<MajorModel, ProfessionalModel> adapter = null;
    ExpandableListView expandableListView;
    /**
     * Also looked up again by findView when it is set as the list's empty view.
     */
    @Bind(R.id.empty_majorlist)
    TextView empty_majorlist;
    private AutonomousEnrollmentSchool school;
    private MajorModel majorModel;
    private ProfessionalModel professionalModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_autonomous_enrollment_major;
    }

    @Override
    protected void initView() {
    	User mUser = UserManager.getUser();
    	school = getArguments().getParcelable(AutonomousEnrollmentSchool.TAG);
        expandableListView = findView(R.id.id_stickynavlayout_innerscrollview);
		adapter = new ExpandableQuickAdapter<MajorModel, ProfessionalModel>(getActivity(), R.layout.layout_school_info_kaishezhuanye_item,
				R.layout.kaishezhuanye_child_item_new) {
			@Override
			public void convertGroup(GroupViewHolder helper, final boolean isExpanded, final MajorModel item, int groupPosition) {
				TextView xuhao = helper.getView(R.id.tv_num);
				TextView zhaoshengjihua = helper.getView(R.id.tv_total);
				TextView rw = helper.getView(R.id.tv_name);
				final ImageView show = helper.getView(R.id.iv_arrow);
				TextView line = helper.getView(R.id.school_kaishezhuanye_line);
				// The divider is hidden above the first group so the list does not start with a
				// line.
				line.setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);

				// The displayed number is one-based: group 0 shows "1".
				xuhao.setText(String.valueOf(groupPosition + 1) + "");
				zhaoshengjihua.setText(String.valueOf(item.getTotal()));
				rw.setText(item.getName());
				// A collapsed group shows the up arrow and an expanded group shows the down arrow.
				show.setImageResource(!isExpanded ? R.mipmap.ic_allow_up_gray : R.mipmap.ic_allow_down_gray);

			}

			@Override
			public void convertChild(ChildViewHolder helper, final ProfessionalModel item, int groupPosition, int childPosition) {
				TextView name = helper.getView(R.id.tv_name);
				TextView num = helper.getView(R.id.tv_content);
				TextView enrollPlan = helper.getView(R.id.tv_category);
				name.setText(item.getMajor_name());
				// A recruit count of zero or less shows "-". For example, a count of 30 in year
				// 2020 gives "2020年招生计划 30 人".
				String strNum = "-";
				if (item.getRecruit_num() > 0) {
					strNum = String.valueOf(item.getRecruit_num()) + " 人";
				}
				num.setText(item.getYear() + "年招生计划 " + strNum);
				enrollPlan.setText(item.getSubject_name());
				// 招生计划
				helper.getView(R.id.ly_content1).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(getActivity(), RecruitStudntPlanActivity.class);
						intent.putExtra("schoolName", item.getSchool_name());
						intent.putExtra("id", String.valueOf(item.getId()));
						startActivity(intent);
					}
				});
			}

			@Override
			public ProfessionalModel getChildItem(int groupPosition, int childPosition) {
				// Children are read directly from the group's list, so an out-of-range position
				// throws just as List.get does.
				return getDatas().get(groupPosition).getChildrens().get(childPosition);
			}

			@Override
			public int getChildCount(int groupPosition) {
				return getDatas().get(groupPosition).getChildrens().size();
			}
		};
		expandableListView.setEmptyView(findView(R.id.empty_majorlist));
		expandableListView.setAdapter(adapter);
    }

	@Override
	protected void initData() {
		User mUser = UserManager.getUser();
		final Map<String, String> params = new HashMap<>();
		// Without a user, province is sent as an empty string. subject_type is "1" only when the
		// user's subject is "文科", and "2" otherwise, including when there is no user.
		params.put("province", mUser == null ? "" : mUser.getProvince());
		params.put("school_id", String.valueOf(school.getId()));
		params.put("subject_type", mUser != null && "文科".equals(mUser.getSubject()) ? "1" : "2");
		HttpClient.request(ApiUrls.SCHOOL_MAJOR_LIST, new HttpClient.ResponseCallback() {
			@Override
			public void onFailure(HttpCall call, IOException err) {
				ToastUtils.show("网络连接失败，请稍后重试");
			}
			@Override
			public void onResponse(String response) {
				ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
				// On success the adapter is cleared first, so an empty list leaves no groups and
				// the empty view appears.
				if (apiModel.getCODE() == 1) {
					adapter.clear();
					List<MajorModel> list = JsonUtils.parseArray(apiModel.getData().toString(), MajorModel.class);
					if (list!= null && list.size() > 0) {
						adapter.addAll(list);
						adapter.notifyDataSetChanged();
						// This runs only when at least one group was added.
						expandableListView.expandGroup(0);
					}
				} else {
					// On failure the server message is shown and the existing groups are kept.
					ToastUtils.show(apiModel.getMsg());
				}
			}
		}, params);
	}

    /**
     * Stores the school under the same key that initView reads.
     */
    public static AutonomousEnrollmentMajorFragment newInstance(AutonomousEnrollmentSchool school) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(AutonomousEnrollmentSchool.TAG, school);
        AutonomousEnrollmentMajorFragment fragment = new AutonomousEnrollmentMajorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
