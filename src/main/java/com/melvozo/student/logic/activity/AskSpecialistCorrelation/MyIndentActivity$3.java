/*
 * Handles long presses on the order list: the pressed item is read from the activity's mAdapter,
 * and only a closed order (status 6) goes to indentDelete with its position and id.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.view.View;
import android.widget.AdapterView;

import com.melvozo.student.logic.model.IndentSummaryModel;

class MyIndentActivity$3
  implements AdapterView.OnItemLongClickListener
{
	final MyIndentActivity this$0;

	MyIndentActivity$3(MyIndentActivity activity) {
		this$0 = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
		IndentSummaryModel item = (IndentSummaryModel)this$0.mAdapter.getItem(position);
		// 长按已关闭的订单可删除
		if (item.getCorrelate_status() == 6) {
			this$0.indentDelete(position, item.getId());
		}
		return false;
	}
}
