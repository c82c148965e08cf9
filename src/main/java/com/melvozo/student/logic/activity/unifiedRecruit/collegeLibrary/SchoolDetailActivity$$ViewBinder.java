/*
 * Binds SchoolDetailActivity's view fields to the ids in its layout and routes taps on ten of
 * those views to the activity's single click method. bind looks up each required view in source,
 * casts it to the field's declared type and stores it on the target. For ids that also take taps,
 * it attaches a debouncing listener that forwards to target.click. unbind clears every field that
 * bind stored, which lets the activity release its view references when the binder is torn down.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvozo.student.R;

/**
 * Serves any subclass T of SchoolDetailActivity and keeps no state of its own, so every value it
 * produces lives in the target's fields.
 */
public class SchoolDetailActivity$$ViewBinder<T extends SchoolDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call throws, quoting its description string, when the id is absent
     * from source. A layout that lacks any of these ids therefore fails here at bind time rather
     * than later with a null field. Views must already be inflated when this runs.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
       // castView checks the found view against the field's declared type. For example,
       // id_stickynavlayout_viewpager must be a ViewPager, or binding fails with "field
       // 'viewPager'" in the message.
       target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'"), R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
        target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'scrollView'"), R.id.id_stickynavlayout_topview, "field 'scrollView'");
        target.id_stick = finder.castView((View) finder.findRequiredView(source, R.id.id_stick, "field 'id_stick'"), R.id.id_stick, "field 'id_stick'");
        target. rl_header = finder.castView((View) finder.findRequiredView(source, R.id.rl_header, "field 'rl_header'"), R.id.rl_header, "field 'rl_header'");
        target.tv_header_bar = finder.castView((View) finder.findRequiredView(source, R.id.tv_header_bar, "field 'tv_header_bar'"), R.id.tv_header_bar, "field 'tv_header_bar'");
        target.headbar_left_text = finder.castView((View) finder.findRequiredView(source, R.id.headbar_left_text, "field 'headbar_left_text'"), R.id.headbar_left_text, "field 'headbar_left_text'");
        target.iv_back = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'");
        target.tv_collect = finder.castView((View) finder.findRequiredView(source, R.id.tv_collect, "field 'tv_collect'"), R.id.tv_collect, "field 'tv_collect'");
        target.rb_score = finder.castView((View) finder.findRequiredView(source, R.id.rb_score, "field 'rb_score'"), R.id.rb_score, "field 'rb_score'");
        target.rb_summary = finder.castView((View) finder.findRequiredView(source, R.id.rb_summary, "field 'rb_summary'"), R.id.rb_summary, "field 'rb_summary'");
        target.rb_stu_brochure = finder.castView((View) finder.findRequiredView(source, R.id.rb_stu_brochure, "field 'rb_stu_brochure'"), R.id.rb_stu_brochure, "field 'rb_stu_brochure'");
        target. rg = finder.castView((View) finder.findRequiredView(source, R.id.rg, "field 'rg'"), R.id.rg, "field 'rg'");
        target. schoolListTag = finder.castView((View) finder.findRequiredView(source, R.id.school_list_tag, "field 'schoolListTag'"), R.id.school_list_tag, "field 'schoolListTag'");
        target.tv_school_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_school_name, "field 'tv_school_name'"), R.id.tv_school_name, "field 'tv_school_name'");
        target.tv_address = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");
       target. iv_sch_logo = finder.castView((View) finder.findRequiredView(source, R.id.iv_sch_logo, "field 'iv_sch_logo'"), R.id.iv_sch_logo, "field 'iv_sch_logo'");
        target.ll_sch_video = finder.castView((View) finder.findRequiredView(source, R.id.ll_sch_video, "field 'll_sch_video'"), R.id.ll_sch_video, "field 'll_sch_video'");
        // When an id is both a field and a click target, the view is looked up once, stored, and
        // then given the listener. The description names both uses so an error says which binding
        // failed.
        View viewPager_ll_sch_video_one = (View) finder.findRequiredView(source, R.id.ll_sch_video_one, "field 'll_sch_video_one' and method 'click'");
        target.ll_sch_video_one = finder.castView(viewPager_ll_sch_video_one, R.id.ll_sch_video_one, "field 'll_sch_video_one'");
        // Every listener in this method calls the same target.click, which branches on
        // view.getId(). Adding a clickable id therefore needs both a listener here and a case in
        // click. DebouncingOnClickListener collapses rapid repeat taps into one call.
        viewPager_ll_sch_video_one.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target. click(view);
            }
        });
        target.iv_one = finder.castView((View) finder.findRequiredView(source, R.id.iv_one, "field 'iv_one'"), R.id.iv_one, "field 'iv_one'");
        target.tv_one_sch_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_one_sch_name, "field 'tv_one_sch_name'"), R.id.tv_one_sch_name, "field 'tv_one_sch_name'");
        target. tv_one_pro_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_one_pro_name, "field 'tv_one_pro_name'"), R.id.tv_one_pro_name, "field 'tv_one_pro_name'");
        View viewPager_ll_sch_video_two= finder.findRequiredView(source, R.id.ll_sch_video_two, "field 'll_sch_video_two' and method 'click'");
        target.ll_sch_video_two = finder.castView(viewPager_ll_sch_video_two, R.id.ll_sch_video_two, "field 'll_sch_video_two'");
        viewPager_ll_sch_video_two.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target. click(view);
            }
        });
        target.iv_two = finder.castView((View) finder.findRequiredView(source, R.id.iv_two, "field 'iv_two'"), R.id.iv_two, "field 'iv_two'");
        target.tv_two_sch_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_two_sch_name, "field 'tv_two_sch_name'"), R.id.tv_two_sch_name, "field 'tv_two_sch_name'");
        target.tv_two_pro_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_two_pro_name, "field 'tv_two_pro_name'"), R.id.tv_two_pro_name, "field 'tv_two_pro_name'");
        target.msv = finder.castView((View) finder.findRequiredView(source, R.id.msv, "field 'msv'"), R.id.msv, "field 'msv'");
        target.iv_background = finder.castView((View) finder.findRequiredView(source, R.id.iv_background, "field 'iv_background'"), R.id.iv_background, "field 'iv_background'");
        View viewPager_iv_play = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'click'");
        target.iv_play = finder.castView(viewPager_iv_play, R.id.iv_play, "field 'iv_play'");
        viewPager_iv_play.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target. click(view);
            }
        });
        target.video = finder.castView((View) finder.findRequiredView(source, R.id.video, "field 'video'"), R.id.video, "field 'video'");
        View viewPager_ll_see_more = finder.findRequiredView(source, R.id.ll_see_more, "field 'll_see_more' and method 'click'");
        target.ll_see_more = finder.castView(viewPager_ll_see_more, R.id.ll_see_more, "field 'll_see_more'");
        viewPager_ll_see_more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target. click(view);
            }
        });
        target.tv_sign_up = finder.castView((View) finder.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up'"), R.id.tv_sign_up, "field 'tv_sign_up'");
        View viewPager_ll_sign_up = finder.findRequiredView(source, R.id.ll_sign_up, "field 'll_sign_up' and method 'click'");
        target.ll_sign_up = finder.castView(viewPager_ll_sign_up, R.id.ll_sign_up, "field 'll_sign_up'");
        viewPager_ll_sign_up.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target. click(view);
            }
        });
        // The field name differs from the id here: tvIs_danzhao is stored in danzhaoView, and that
        // is the name unbind must clear.
        View viewPagertvIs_danzhao = finder.findRequiredView(source, R.id.tvIs_danzhao, "field 'danzhaoView' and method 'click'");
        target.danzhaoView = finder.castView(viewPagertvIs_danzhao, R.id.tvIs_danzhao, "field 'danzhaoView'");
        viewPagertvIs_danzhao.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target. click(view);
            }
        });
        target.img_isCollect = finder.castView((View) finder.findRequiredView(source, R.id.img_isCollect, "field 'img_isCollect'"), R.id.img_isCollect, "field 'img_isCollect'");

        // The last four ids get only a click listener and no field, so unbind has nothing to clear
        // for them.
        View viewPager_ll_consult = (View) finder.findRequiredView(source, R.id.ll_consult, "method 'click'");
        viewPager_ll_consult.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target. click(view);
            }
        });
        View viewPager_headbar_left_btn_container = (View) finder.findRequiredView(source, R.id.headbar_left_btn_container, "method 'click'");
        viewPager_headbar_left_btn_container.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target. click(view);
            }
        });
        View viewPager_headbar_right_container= (View) finder.findRequiredView(source, R.id.headbar_right_container, "method 'click'");
        viewPager_headbar_right_container.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target. click(view);
            }
        });
        View viewPager_ll_share = (View) finder.findRequiredView(source, R.id.ll_share, "method 'click'");
        viewPager_ll_share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target. click(view);
            }
        });
    }

    /**
     * Sets each of the 34 fields assigned in bind back to null. The click listeners attached in
     * bind stay on the views and still hold target.
     */
    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.scrollView = null;
        target.id_stick = null;
        target.rl_header = null;
        target.tv_header_bar = null;
        target.headbar_left_text = null;
        target.iv_back = null;
        target.tv_collect = null;
        target.rb_score = null;
        target.rb_summary = null;
        target.rb_stu_brochure = null;
        target.rg = null;
        target.schoolListTag = null;
        target.tv_school_name = null;
        target.tv_address = null;
        target.iv_sch_logo = null;
        target.ll_sch_video = null;
        target.ll_sch_video_one = null;
        target.iv_one = null;
        target.tv_one_sch_name = null;
        target.tv_one_pro_name = null;
        target.ll_sch_video_two = null;
        target.iv_two = null;
        target.tv_two_sch_name = null;
        target.tv_two_pro_name = null;
        target.msv = null;
        target.iv_background = null;
        target.iv_play = null;
        target.video = null;
        target.ll_see_more = null;
        target.tv_sign_up = null;
        target.ll_sign_up = null;
        target.danzhaoView = null;
        target.img_isCollect = null;
    }
}
