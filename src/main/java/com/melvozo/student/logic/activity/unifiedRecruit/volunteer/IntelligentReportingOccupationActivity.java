/*
 * Lets the user pick up to five occupations from an expandable list of groups loaded from the
 * occupations endpoint, then returns them to the caller. initData sets up the header and builds an
 * adapter whose group rows show a selected-count tip and whose child rows show a check box. It
 * then attaches a child-click handler and starts the request. Each child click toggles the check
 * box and keeps three things in step: the child's choose flag, its group's selected count and the
 * chooseChildrens list. Tapping the right header text returns chooseChildrens under
 * OccupationChooseChild.TAG.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.listview.ExpandableForScrollView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.OccupationChoose;
import com.melvozo.student.logic.model.OccupationChooseChild;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.ChildViewHolder;
import com.melvozo.student.tools.util.quickadapter.ExpandableQuickAdapter;
import com.melvozo.student.tools.util.quickadapter.GroupViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  选择职业
 */
public class IntelligentReportingOccupationActivity extends BaseActivity {
	@Bind(R.id.headbar_title)
	TextView titleView;
	@Bind(R.id.headbar_right_text)
	TextView rightView;
	@Bind(R.id.occupation_choosing_listview)
	ExpandableForScrollView listView;
	@Bind(R.id.occupation_choosing_scrollview)
	ScrollView scrollView;
	/**
	 * The adapter's getChildItem and getChildCount read back through this field, so they work only
	 * once the assignment in initData has finished.
	 */
	ExpandableQuickAdapter<OccupationChoose, OccupationChooseChild> adapter = null;

	/**
	 * Children currently checked across all groups, in the order they were checked; its size
	 * enforces the five-item limit.
	 */
	List<OccupationChooseChild> chooseChildrens = new ArrayList<OccupationChooseChild>();

	@Override
	public int getLayoutId() {
		return R.layout.activity_intelligent_reporting_occupation;
	}

	@Override
	public void initData() {
		titleView.setText("选择职业");
		rightView.setText("完成");
		rightView.setVisibility(View.VISIBLE);
		adapter = new ExpandableQuickAdapter<OccupationChoose, OccupationChooseChild>(context,
				R.layout.occupation_choose_item, R.layout.occupation_body_item) {

			@Override
			public void convertGroup(GroupViewHolder helper, boolean isExpand, OccupationChoose item, int groupPosition) {
				// The divider line is hidden above the first group only.
				if (groupPosition == 0) {
					helper.getView(R.id.view_line).setVisibility(View.GONE);
				} else {
					helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
				}
				((TextView)helper.getView(R.id.tv_name)).setText(item.getName());
				TextView tipView =(TextView) helper.getView(R.id.tv_tip);
				// A count of 3 shows the tip with that number in it; a count of 0 hides the tip.
				if (item.getSelected() > 0) {
					tipView.setText("已选择" + item.getSelected() + "项");
					tipView.setVisibility(View.VISIBLE);
				} else {
					tipView.setVisibility(View.GONE);
				}

				ImageView view = (ImageView) helper.getView(R.id.iv_arrow);
				if (!isExpand) {
					view.setImageResource(R.mipmap.ic_allow_up_gray);
				} else {
					view.setImageResource(R.mipmap.ic_allow_down_gray);

				}
			}

			@Override
			public void convertChild(ChildViewHolder helper, OccupationChooseChild item, int groupPosition, int childPosition) {
				((TextView)helper.getView(R.id.tv_desc)).setText(item.getName());
				((CheckBox)helper.getView(R.id.cb)).setChecked(item.isChoose());
			}

			@Override
			public OccupationChooseChild getChildItem(int groupPosition, int childPosition) {
				// Children come from the group objects held by the adapter, so rows reflect the
				// choose flags that the click handler sets.
				return IntelligentReportingOccupationActivity.this.adapter.getDatas().get(groupPosition).getChildren().get(childPosition);
			}

			@Override
			public int getChildCount(int groupPosition) {
				return IntelligentReportingOccupationActivity.this.adapter.getDatas().get(groupPosition).getChildren().size();
			}

		};

		listView.setClickable(true);
		listView.setAdapter(adapter);
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
					int childPosition, long id) {
				CheckBox checkBox = (CheckBox) v.findViewById(R.id.cb);

				// The limit only blocks checking: with five chosen, clicking an unchecked child
				// shows a toast and changes nothing, while clicking a checked child still unchecks
				// it.
				if (chooseChildrens.size() >= 5 && !checkBox.isChecked()) {
					ToastUtils.show("最多添加5项职业");
				} else {
					// The row's box is toggled first and its new state is then copied into the
					// model; convertChild later redraws the box from that model.
					checkBox.toggle();

					OccupationChoose choose = adapter.getDatas().get(groupPosition);
					int selected = choose.getSelected();

					OccupationChooseChild child = choose.getChildren().get(childPosition);
					child.setChoose(checkBox.isChecked());

					if (checkBox.isChecked()) {
						selected++;
						// contains prevents adding the same child twice, so the list size stays
						// equal to the number of checked children.
						if (!chooseChildrens.contains(child)) {
							chooseChildrens.add(child);
						}

					} else {
						selected--;
						if (chooseChildrens.contains(child)) {
							chooseChildrens.remove(child);
						}

					}

					// Clamped at zero so the group count never goes negative; unchecking the only
					// selected child takes it from 1 to 0.
					choose.setSelected(selected > 0 ? selected : 0);

					// Redraws the rows so the group tip shows the new count.
					adapter.notifyDataSetChanged();
				}
				// Returning false reports the click as not consumed, leaving the list's default
				// child-click handling in place.
				return false;
			}
		});

		// Scrolls the outer scroll view back to its top.
		scrollView.smoothScrollTo(0, 0);
		getChooseData();
	}

	private void getChooseData() {
		showWaitingDialog();

		HttpClient.request(ApiUrls.OCCUPATIONS, new HttpClient.ResponseCallback() {
			@Override
			public void onFailure(HttpCall httpCall, IOException e) {
				ToastUtils.show("请求数据失败");
				dissWaitingDialog();
			}

			@Override
			public void onResponse(String response) {
				// Old groups are removed before the result is checked, so a response with a CODE
				// other than 1 or with empty data leaves the list empty.
				adapter.clear();
				dissWaitingDialog();
				System.out.println(response);

				ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
				if (apiModel.getCODE() == 1 && !TextUtils.isEmpty(apiModel.getData())) {
					List<OccupationChoose> chooses = JsonUtils.parseArray(apiModel.getData()
							.toString(), OccupationChoose.class);

					adapter.addAll(chooses);
					listView.expandGroup(0);
				}
			}
		}, new HashMap<String, String>());
	}

	@OnClick({ R.id.headbar_left_btn_container, R.id.headbar_right_text })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.headbar_left_btn_container:
			finish();
			break;
		case R.id.headbar_right_text:
			Intent intent = new Intent();
			// The cast depends on chooseChildrens being the ArrayList created in its field
			// initializer and on its items being Parcelable.
			intent.putParcelableArrayListExtra(OccupationChooseChild.TAG,
					(ArrayList<? extends Parcelable>) chooseChildrens);
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;
		}
	}

}
