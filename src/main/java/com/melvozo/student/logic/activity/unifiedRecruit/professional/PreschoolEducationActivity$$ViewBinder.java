/*
 * Wires PreschoolEducationActivity's view fields to the views in its layout through ButterKnife.
 * bind looks up each id as a required view, casts it to the field's type and stores it on the
 * target. Four of the views also get a click listener that forwards to the target's click method,
 * which tells them apart by id. unbind clears every field that bind set, so the target stops
 * referring to its views. bind must run before the activity touches any of these fields, and
 * unbind only after it has finished with them.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.professional;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;

public class PreschoolEducationActivity$$ViewBinder<T extends com.melvozo.student.logic.activity.unifiedRecruit.professional.PreschoolEducationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.iv_back = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'");
        // One looked-up view serves both the field and the listener, so the description names both
        // the field and the click method.
        View view = (View) finder.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'click'");
        target.tv_collect = finder.castView(view, R.id.tv_collect, "field 'tv_collect'");
        // DebouncingOnClickListener drops further clicks until the view's message queue has run
        // after the first one, so a fast double tap reaches target.click once. The final target is
        // captured, so the listener keeps a reference to the activity for as long as the view
        // holds the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.rl_header = finder.castView((View) finder.findRequiredView(source, R.id.rl_header, "field 'rl_header'"), R.id.rl_header, "field 'rl_header'");
        target.tv_header_bar = finder.castView((View) finder.findRequiredView(source, R.id.tv_header_bar, "field 'tv_header_bar'"), R.id.tv_header_bar, "field 'tv_header_bar'");
        target.tv_kemu = finder.castView((View) finder.findRequiredView(source, R.id.tv_kemu, "field 'tv_kemu'"), R.id.tv_kemu, "field 'tv_kemu'");
        target.tv_parent = finder.castView((View) finder.findRequiredView(source, R.id.tv_parent, "field 'tv_parent'"), R.id.tv_parent, "field 'tv_parent'");
        target.tv_match = finder.castView((View) finder.findRequiredView(source, R.id.tv_match, "field 'tv_match'"), R.id.tv_match, "field 'tv_match'");
        target.tv_summary = finder.castView((View) finder.findRequiredView(source, R.id.tv_summary, "field 'tv_summary'"), R.id.tv_summary, "field 'tv_summary'");
        target.activityDetailPlayer = finder.castView((View) finder.findRequiredView(source, R.id.activity_detail_player, "field 'activityDetailPlayer'"), R.id.activity_detail_player, "field 'activityDetailPlayer'");
        // tv_is_match reuses the view local. Its click also goes to click, where the id selects
        // the test or result screen.
        view = (View) finder.findRequiredView(source, R.id.tv_is_match, "field 'tv_is_match' and method 'click'");
        target.tv_is_match = finder.castView(view, R.id.tv_is_match, "field 'tv_is_match'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.iv_is_match = finder.castView((View) finder.findRequiredView(source, R.id.iv_is_match, "field 'iv_is_match'"), R.id.iv_is_match, "field 'iv_is_match'");
        target.headbar_left_text = finder.castView((View) finder.findRequiredView(source, R.id.headbar_left_text, "field 'headbar_left_text'"), R.id.headbar_left_text, "field 'headbar_left_text'");
        // A click on the back container goes through the target's click switch and ends in finish.
        view = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container' and method 'click'");
        target.headbar_left_btn_container = finder.castView(view, R.id.headbar_left_btn_container, "field 'headbar_left_btn_container'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.rl_video_play = finder.castView((View) finder.findRequiredView(source, R.id.rl_video_play, "field 'rl_video_play'"), R.id.rl_video_play, "field 'rl_video_play'");
        target.iv_to_buy_vip = finder.castView((View) finder.findRequiredView(source, R.id.iv_to_buy_vip, "field 'iv_to_buy_vip'"), R.id.iv_to_buy_vip, "field 'iv_to_buy_vip'");
        target.iv_video_bg = finder.castView((View) finder.findRequiredView(source, R.id.iv_video_bg, "field 'iv_video_bg'"), R.id.iv_video_bg, "field 'iv_video_bg'");
        // iv_play is the last of the four clickable views. Its click opens the full-screen player
        // in the target.
        view = (View) finder.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'click'");
        target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.rootview = finder.castView((View) finder.findRequiredView(source, R.id.rootview, "field 'rootview'"), R.id.rootview, "field 'rootview'");
        target.ll_view = finder.castView((View) finder.findRequiredView(source, R.id.ll_view, "field 'll_view'"), R.id.ll_view, "field 'll_view'");
        target.tvProfessNameView = finder.castView((View) finder.findRequiredView(source, R.id.tv_profess_name, "field 'tvProfessNameView'"), R.id.tv_profess_name, "field 'tvProfessNameView'");
        target.tvRecruitNumView = finder.castView((View) finder.findRequiredView(source, R.id.tv_recruit_num, "field 'tvRecruitNumView'"), R.id.tv_recruit_num, "field 'tvRecruitNumView'");
        target.empty_list = finder.castView((View) finder.findRequiredView(source, R.id.empty_list, "field 'empty_list'"), R.id.empty_list, "field 'empty_list'");
        // The result is cast to the target field's type, NoScrollListview, so a layout view of
        // another class fails at castView rather than later.
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        target.majorEmptyView = finder.castView((View) finder.findRequiredView(source, R.id.tv_empty, "field 'majorEmptyView'"), R.id.tv_empty, "field 'majorEmptyView'");
    }

    @Override
    public void unbind(T target) {
        target.iv_back = null;
        target.tv_collect = null;
        target.rl_header = null;
        target.tv_header_bar = null;
        target.tv_kemu = null;
        target.tv_parent = null;
        target.tv_match = null;
        target.tv_summary = null;
        target.activityDetailPlayer = null;
        target.tv_is_match = null;
        target.iv_is_match = null;
        target.headbar_left_text = null;
        target.headbar_left_btn_container = null;
        target.rl_video_play = null;
        target.iv_to_buy_vip = null;
        target.iv_video_bg = null;
        target.iv_play = null;
        target.rootview = null;
        target.ll_view = null;
        target.tvProfessNameView = null;
        target.tvRecruitNumView = null;
        target.empty_list = null;
        target.listView = null;
        target.majorEmptyView = null;
    }
}
