/*
 * Lists cities by area name and marks one row as selected. The row whose position equals the
 * stored selection gets a green name and divider; all others get gray text and the standard line
 * color. Callers set the highlight with setPressPostion and then refresh the list themselves,
 * since the setter does not notify the adapter. Rows are recycled through a ViewHolder in the
 * view's tag.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.City;

import java.util.List;

public class CityAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<City> list;
	
	private Resources resources;
	/**
	 * Defaults to 0, so the first row is highlighted until setPressPostion is called.
	 */
	private int selection;
	private int normalBg;
	private int pressBg;
	
	public CityAdapter(Context context,List<City> list) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.list = list;
		this.resources =context.getResources();
		normalBg  = R.drawable.type_select_list_item_selector ;
		pressBg = R.drawable.def_item_bg_pressed;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		City city = list.get(position);
		ViewHolder holder ;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.major_list_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		
		holder.tvName.setText(city.getArea_name());
		
		// Both branches set both colors, so a recycled row never keeps the highlight from its
		// previous position.
		if (position==selection) {
			holder.tvName.setTextColor(resources.getColor(R.color.color_00BD9F));
			holder.divider.setBackgroundColor(resources.getColor(R.color.color_00BD9F));
		} else {
			holder.tvName.setTextColor(resources.getColor(R.color.color_999999));
			holder.divider.setBackgroundColor(resources.getColor(R.color.c_line));
		}
		return convertView;
	}
	

	/**
	 * Only stores the index; visible rows change once the adapter is notified, for example by
	 * notifyDataSetChanged.
	 */
	public void setPressPostion(int selection) {
		this.selection = selection;
	}

	static class ViewHolder{
		@Bind(R.id.tv_name)TextView tvName;
		@Bind(R.id.divider)View divider;
		@Bind(R.id.ly_content)LinearLayout lyContent;

		ViewHolder(View view) {
			ButterKnife.bind(this,view);
		}
	}
	
}
