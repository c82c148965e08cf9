/*
 * Builds a fixed grid of labeled icons from three string-array resources: labels, view id names
 * and drawable names. The constructor turns each name into a resource id with getIdentifier.
 * getView puts the label and icon at the same index into a recycled cell, so the three arrays must
 * stay in matching order. The item count comes from the label array.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.User;

public class CustomGridAdapter extends BaseAdapter {

	private Context context;
	private int[] gridItemIds;
	private String[] gridTextArray;
	private int[] gridItemDrawableArray;
	private User user;
	private Resources res;


	private final int REQUEST_CODE = 9;

	public CustomGridAdapter(Context context, User user) {
		super();
		this.context = context;
		this.user = user;
		this.res = context.getResources();
		gridTextArray = res.getStringArray(R.array.grid_item_txt_array);
		String[] ids = res.getStringArray(R.array.grid_item_ids_array);
		String[] gridDrawableIds = res.getStringArray(R.array.grid_item_drwable_array);
		gridItemIds = new int[ids.length];
		gridItemDrawableArray = new int[gridDrawableIds.length];
		// Loops over the id names and uses the same index for the drawable names; getIdentifier
		// returns 0 for a name that matches no resource.
		for (int i = 0; i < ids.length; i++) {
			gridItemIds[i] = res.getIdentifier(ids[i], "id", context.getPackageName());
			gridItemDrawableArray[i] = res.getIdentifier(gridDrawableIds[i], "drawable", context.getPackageName());
		}
	}

	@Override
	public int getCount() {
		// Example: a five-entry label array gives five cells, positions 0 to 4, and each position
		// indexes the drawable array.
		return gridTextArray.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflating against the parent without attaching gives the cell the grid's layout
			// params.
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_home_grid_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

			holder.tvName1.setText(gridTextArray[position]);
			holder.ivCate1Icon.setImageResource(gridItemDrawableArray[position]);


		return convertView;
	}

	class ViewHolder {
		@Bind(R.id.iv_new)ImageView ivNew;
		@Bind(R.id.iv_cate1_icon)ImageView ivCate1Icon;
		@Bind(R.id.tvName1)TextView tvName1;
		@Bind(R.id.rootLayout)RelativeLayout rootLayout;

		ViewHolder(View view) {
			ButterKnife.bind(this,view);
		}
	}
}
