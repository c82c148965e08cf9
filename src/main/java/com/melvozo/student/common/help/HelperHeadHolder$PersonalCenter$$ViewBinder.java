/*
 * Binds the thirteen view fields of a PersonalCenter holder to views of its inflated header by id,
 * and nulls them on unbind. bind runs from the holder's constructor through ButterKnife.bind, with
 * the root view as source. Each lookup throws if the id is missing or if the view's class does not
 * fit the field, for example a FlowLayout for topicLable or a CustomGridView for gridView.
 */
package com.melvozo.student.common.help;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class HelperHeadHolder$PersonalCenter$$ViewBinder<T extends HelperHeadHolder.PersonalCenter>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.image = finder.castView((View) finder.findRequiredView(source,
				R.id.image, "field 'image'"), R.id.image, "field 'image'");
		target.nickname = finder.castView(
				(View) finder.findRequiredView(source, R.id.nickname,
						"field 'nickname'"), R.id.nickname, "field 'nickname'");
		target.address = finder.castView((View) finder.findRequiredView(source,
				R.id.address, "field 'address'"), R.id.address, "field 'address'");
		target.fansNum = finder.castView((View) finder.findRequiredView(source,
				R.id.fans_num, "field 'fansNum'"), R.id.fans_num, "field 'fansNum'");
		target.followNum = finder.castView(
				(View) finder.findRequiredView(source, R.id.follow_num,
						"field 'followNum'"), R.id.follow_num, "field 'followNum'");
		target.follow = finder.castView((View) finder.findRequiredView(source,
				R.id.follow, "field 'follow'"), R.id.follow, "field 'follow'");
		target.clubHint = finder.castView((View) finder.findRequiredView(source,
				R.id.club_hint, "field 'clubHint'"), R.id.club_hint, "field 'clubHint'");
		// This id is the camel-case R.id.gridView, unlike the snake-case ids of the other fields.
		// Renaming it in the layout changes the R constant, so this line and the holder's @Bind
		// must change with it.
		target.gridView = finder.castView((View) finder.findRequiredView(source,
				R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
		target.topicHint = finder.castView(
				(View) finder.findRequiredView(source, R.id.topic_hint,
						"field 'topicHint'"), R.id.topic_hint, "field 'topicHint'");
		target.topicLable = finder.castView(
				(View) finder.findRequiredView(source, R.id.topic_lable,
						"field 'topicLable'"), R.id.topic_lable, "field 'topicLable'");
		target.hbbHint = finder.castView((View) finder.findRequiredView(source,
				R.id.hbb_hint, "field 'hbbHint'"), R.id.hbb_hint, "field 'hbbHint'");
		target.allClub = finder.castView((View) finder.findRequiredView(source,
				R.id.all_club, "field 'allClub'"), R.id.all_club, "field 'allClub'");
		target.allTopic = finder.castView((View) finder.findRequiredView(source,
				R.id.all_topic, "field 'allTopic'"), R.id.all_topic, "field 'allTopic'");
	}
	/**
	 * Clears the same thirteen fields; the getters then return null.
	 */
	@Override
	public void unbind(T target) {
		target.image = null;
		target.nickname = null;
		target.address = null;
		target.fansNum = null;
		target.followNum = null;
		target.follow = null;
		target.clubHint = null;
		target.gridView = null;
		target.topicHint = null;
		target.topicLable = null;
		target.hbbHint = null;
		target.allClub = null;
		target.allTopic = null;
	}
}
