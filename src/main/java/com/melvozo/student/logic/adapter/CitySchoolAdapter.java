/*
 * Shows schools as list rows with a logo, a shortened name and a shortened remark, and opens the
 * school's detail screen when a row is tapped. getView recycles rows through a ViewHolder stored
 * in the view's tag and fills them from the School at that position. It attaches a fresh click
 * listener each time, so the tap always refers to the school now shown.
 */
package com.melvozo.student.logic.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;

import java.util.List;

public class CitySchoolAdapter extends BaseAdapter {
	/**
	 * Used both as the Context for inflating rows and to start the detail screen.
	 */
	BaseActivity context;
	List<School> mDatas;
	int type;

	public CitySchoolAdapter(BaseActivity context, List<School> mDatas) {
		this.context = context;
		this.mDatas = mDatas;
		this.type = type;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final School school = mDatas.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.layout_search_city_school_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Limits of 14 and 19 with an ellipsis suffix are passed to JsonUtils.truncate to keep the
		// name and remark short in the row.
		holder.schoolName.setText(JsonUtils.truncate(school.getSchool_name(), 14 , "..."));
		holder.schoolDesc.setText(JsonUtils.truncate(school.getRemark(), 19, "..."));
		ImageLoader.display(school.getLogoRealPath(), holder.schoolListPortrait);
		holder.schoolListParent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The id is sent as a String under school_id; concatenating with the empty string
				// converts whatever type getId returns.
				intent.putExtra("school_id", "" + school.getId());
				SchoolDetailActivity.start(context, intent);
			}
		});
		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.school_list_portrait)CircleImageView schoolListPortrait;
		@Bind(R.id.school_name)TextView schoolName;
		@Bind(R.id.school_desc)TextView schoolDesc;
		@Bind(R.id.school_list_parent)LinearLayout schoolListParent;

		ViewHolder(View view) {
			ButterKnife.bind(this,view);
		}
	}

}
