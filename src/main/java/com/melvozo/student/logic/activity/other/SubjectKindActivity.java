/*
 * Shows the subject categories passed in the launching intent as a list, under a header built from
 * the intent's title extra. initData runs the whole flow once. It shows the loading state and
 * copies the "pro" parcelable list into list, moving the entry with id 5 to the front when the
 * "id" extra is 3. It then attaches a SubjectKindAdapter and switches to the content state. The
 * back button finishes the activity, and start forwards the caller's extras.
 */
package com.melvozo.student.logic.activity.other;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.SubjectKindAdapter;
import com.melvozo.student.logic.model.GetMajor;

import java.util.ArrayList;
import java.util.List;

/**
 * 学科门类
 */
public class SubjectKindActivity extends BaseActivity
{
	@Bind(R.id.lv_auto)
	AutoLoadListView					lv_auto;
	
	@Bind(R.id.headbar_title)
	TextView							headbar_title;
	
	@Bind(R.id.msv)
	MultipleStatusView					msv;
	
	private SubjectKindAdapter			adapter;
	
	@Bind(R.id.headbar_left_btn_container)
	LinearLayout						headbar_left_btn_container;
	
	private List<GetMajor>				list		= new ArrayList<>();
	
	@Override
	public int getLayoutId()
	{
		return R.layout.activity_subject_kind;
	}
	
	@Override
	public void initData()
	{
		// Content is shown at the end of initData even when no categories were passed; in that
		// case no adapter is attached.
		msv.showLoading(false);
		String title = getIntent().getStringExtra("title");
		headbar_title.setText("学科门类 : " + title);
		lv_auto.setFooterDividersEnabled(false);
		ArrayList<GetMajor> lists = getIntent().getParcelableArrayListExtra("pro");
		// A missing extra defaults to 0, so only an explicit 3 triggers the reordering.
		int id = getIntent().getIntExtra("id", 0);
		if (lists != null && lists.size() > 0)
		{
			
			// If no entry with id 5 exists, list keeps the given order.
			if (id == 3)
			{// 把 id 为 5 的门类移到最前面
				list.clear();
				list.addAll(lists);
				for (int i = 0; i < lists.size(); i++)
				{
					GetMajor major = lists.get(i);
					if (major.getId() == 5)
					{
						// Removes the match from the source list so it is not added twice.
						// Example: ids [2, 5, 7] become [5, 2, 7].
						lists.remove(major);
						if (list != null)
						{
							list.clear();
						}
						list.add(major);
						list.addAll(lists);
						// Stops the loop because the source list has just shifted and the
						// reordering is complete.
						break;
					}
				}
			}
			else
			{
				if (list != null)
				{
					list.clear();
				}
				list.addAll(lists);
			}
			
			adapter = new SubjectKindAdapter(context, list);
			lv_auto.setAdapter(adapter);
		}
		msv.showContent();
	}
	
	/**
	 *--------------------------------- 单击事件 ------------------------------------
	 * 
	 * @param v
	 */
	@OnClick({R.id.headbar_left_btn_container})
	public void click(View v)
	{
		switch (v.getId())
		{
			case R.id.headbar_left_btn_container:
				finish();
				break;
			
			default:
				break;
		}
	}
	
	/**
	 * Any extras from the caller's intent, such as title, pro and id, are copied onto a new intent
	 * for this activity.
	 */
	public static void start(Context cnt, Intent intent)
	{
		Intent inte = new Intent(cnt, SubjectKindActivity.class);
		if (intent != null)
		{
			inte.putExtras(intent);
		}
		cnt.startActivity(inte);
	}
}
