/*
 * Feeds lecture videos to a list view, one title row per item, and reuses rows through a
 * ViewHolder kept in the view tag. A row shows the mianfeiView image only when the item's power
 * code equals "1001". A checked item gets the playing icon, an orange title, a light gray
 * background and a clickable root, and every other item gets the reverse.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.LectureVideo;

import java.util.List;

public class AllLectureAdapter extends BaseAdapter {
	List<LectureVideo> list;
	LectureVideo lectureVideo;
	Context context;

	public AllLectureAdapter(Context context, List<LectureVideo> list, LectureVideo lectureVideo) {
		this.context = context;
		this.list = list;
		this.lectureVideo = lectureVideo;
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
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Child views are inflated and looked up only for a new row. A recycled row reuses the
		// holder stored in its tag, which skips the findViewById calls.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.all_lectures_item, null);
			viewHolder = new ViewHolder();
			viewHolder.lecture_title = (TextView) convertView.findViewById(R.id.lecture_title);
			viewHolder.iv_is_playing = (ImageView) convertView.findViewById(R.id.iv_is_playing);

			viewHolder.rootView = (RelativeLayout) convertView.findViewById(R.id.rootView);
			viewHolder.backView = (LinearLayout) convertView.findViewById(R.id.backView);
			viewHolder.mianfeiView = (ImageView) convertView.findViewById(R.id.lecture_mianfei_tag);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final LectureVideo lectureVideo = list.get(position);
		// Visibility is set in both branches because a recycled row can still carry the state of
		// its previous item.
		if (lectureVideo.getPower_code().equals("1001")) {
			viewHolder.mianfeiView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.mianfeiView.setVisibility(View.GONE);
		}
		viewHolder.lecture_title.setText(lectureVideo.getTitle());

		// Text colour, background, icon and clickability are all reset on each bind for the same
		// reason, so a row that was checked before shows no stale highlight.
		if (lectureVideo.isChecked()) {
			viewHolder.iv_is_playing.setVisibility(View.VISIBLE);
			viewHolder.lecture_title.setTextColor(context.getResources().getColor(R.color.shape_orange));
			viewHolder.backView.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
			viewHolder.rootView.setClickable(true);
		} else {
			viewHolder.iv_is_playing.setVisibility(View.GONE);
			viewHolder.lecture_title.setTextColor(context.getResources().getColor(R.color.gray));
			viewHolder.backView.setBackgroundColor(context.getResources().getColor(R.color.white));
			viewHolder.rootView.setClickable(false);
		}

		return convertView;
	}

	public class ViewHolder {
		TextView lecture_title;
		ImageView iv_is_playing;
		LinearLayout backView;
		RelativeLayout rootView;
		ImageView mianfeiView;
	}

}
