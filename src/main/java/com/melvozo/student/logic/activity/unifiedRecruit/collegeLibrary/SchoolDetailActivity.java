/*
 * Shows one school's detail page. initData reads school_id from the launching intent, registers
 * with EventBus and posts SCHOOL_DETAIL. On a non-zero response code, the parsed School fills the
 * three-page ViewPager, the tag flow and the header, and then triggers a featured-video request
 * and a collection-state request. Scroll callbacks from the sticky layout fade the header bar,
 * while the ViewPager and radio group keep each other in step. One click method routes taps to
 * share, video, teacher-list, sign-up, danzhao and collect or uncollect actions that read the
 * shared school and curUser fields. A LoginEven reruns initData, and onDestroy unregisters from
 * EventBus.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.ShareHelper;
import com.melvozo.student.common.ui.StickyNavLayout.StickyNavLayout;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.common.ui.dialog.TeacherListDialog;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.activity.com.JustFullScreenVideoPlayActivity;
import com.melvozo.student.logic.activity.com.VideoPlayActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.FeaturedProfessionalActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.adapter.FragmentsViewPagerAdapter;
import com.melvozo.student.logic.even.GzSchoolEven;
import com.melvozo.student.logic.even.LoginEven;
import com.melvozo.student.logic.even.MultipleEven;
import com.melvozo.student.logic.fragment.SchoolAdmissionFragment;
import com.melvozo.student.logic.fragment.StudRecruitBrochureFragment;
import com.melvozo.student.logic.fragment.SummaryFragment;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.AppShareParam;
import com.melvozo.student.logic.model.SchVideo;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.Teacher;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.VideoEntity;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.DensityUtils;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PhoneUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 高校详情
 */

public class SchoolDetailActivity extends BaseActivity {


    /**
     * Created in initData over the fragments list and attached to viewPager only in
     * initViewPagerFragment, after the detail response arrives.
     */
    private FragmentsViewPagerAdapter adapter;
    @Bind(R.id.rl_header)
    RelativeLayout rl_header;//title的背景布局
    @Bind(R.id.tv_header_bar)
    TextView tv_header_bar;//title
    @Bind(R.id.headbar_left_text)
    TextView headbar_left_text;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_collect)
    TextView tv_collect;
    @Bind(R.id.rb_score)
    RadioButton rb_score;//录取分数线
    @Bind(R.id.rb_summary)
    RadioButton rb_summary;//学校简介
    @Bind(R.id.rb_stu_brochure)
    RadioButton rb_stu_brochure;//招生简章
    @Bind(R.id.rg)
    RadioGroup rg;
    /**
     * Its scroll callbacks drive the header fade in stickStateChangeListener.
     */
    @Bind(R.id.id_stick)
    StickyNavLayout id_stick;//整个布局
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @Bind(R.id.id_stickynavlayout_topview)
    ScrollView scrollView;//上面布局
    @Bind(R.id.school_list_tag)
    FlowLayout schoolListTag;
    @Bind(R.id.tv_school_name)
    TextView tv_school_name;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.iv_sch_logo)
    ImageView iv_sch_logo;

    //精选专业
    @Bind(R.id.ll_sch_video)
    LinearLayout ll_sch_video;
    @Bind(R.id.ll_sch_video_one)
    LinearLayout ll_sch_video_one;
    @Bind(R.id.iv_one)
    ImageView iv_one;
    @Bind(R.id.tv_one_sch_name)
    TextView tv_one_sch_name;
    @Bind(R.id.tv_one_pro_name)
    TextView tv_one_pro_name;
    @Bind(R.id.ll_sch_video_two)
    LinearLayout ll_sch_video_two;
    @Bind(R.id.iv_two)
    ImageView iv_two;
    @Bind(R.id.tv_two_sch_name)
    TextView tv_two_sch_name;
    @Bind(R.id.tv_two_pro_name)
    TextView tv_two_pro_name;

    /**
     * Shows loading, then no-network on a failed detail request; its back listener finishes the
     * activity.
     */
    @Bind(R.id.msv)
    MultipleStatusView msv;

    @Bind(R.id.iv_background)
    ImageView iv_background;
    @Bind(R.id.iv_play)
    ImageView iv_play;
    @Bind(R.id.video)
    FrameLayout video;//视频播放
    @Bind(R.id.ll_see_more)
    LinearLayout ll_see_more;
    @Bind(R.id.tv_sign_up)
    TextView tv_sign_up;
    @Bind(R.id.ll_sign_up)
    RelativeLayout ll_sign_up;
    /**
     * Visible only when the loaded school's getDanzhao() is 1.
     */
    @Bind(R.id.tvIs_danzhao)
    TextView danzhaoView;
    /**
     * Switched between gz_icon and gzn_icon whenever the school's is_att flag is set here.
     */
    @Bind(R.id.img_isCollect)
    ImageView img_isCollect;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_detail_one;
    }

    /**
     * Called from initData, so it runs again whenever a LoginEven reruns initData.
     */
    private void initView() {

        // Needed before any LoginEven or MultipleEven can reach the onEventMainThread methods;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        // buildTag indexes this array by position, so it must be loaded before the detail response
        // calls buildTag.
        drawbleArr = getResources().getStringArray(R.array.tag_array1);
        id_stick.setOnStickStateChangeListener(stickStateChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        rg.setOnCheckedChangeListener(checkChangeListener);
        msv.setOnBackListener(onBackListener);
    }

    private StickyNavLayout.onStickStateChangeListener stickStateChangeListener = new StickyNavLayout.onStickStateChangeListener() {
        @Override
        public void isStick(boolean isStick) {

        }

        @Override
        public void scrollPercent(float l, float h) {
            // h 为滚动距离，据此渐变标题栏
            if (h > 0 && h <= DensityUtils.dp2px(context, 150)) {
                // Worked example at 3 px per dp, so 150dp is 450px: h = 150 gives 150/450*255 =
                // 85. The header background alpha becomes 85 and the school name alpha 255 - 85 =
                // 170, fading the name out as the bar fills.
                float percent = h / (DensityUtils.dp2px(context, 150)) * 255;
                rl_header.setBackgroundColor(Color.argb((int) (percent), 255, 255, 255));
                tv_school_name.setTextColor(Color.argb(255 - (int) percent, 255, 255, 255));
            }
            // The chain splits on 0, 100dp and 200dp. Up to 100dp the white left text fades out
            // over the white back icon; from 100dp to 200dp black title and left text fade in with
            // the dark icon; beyond 200dp everything is fully opaque.
            if (h <= 0) {
                tv_header_bar.setTextColor(Color.argb(0, 255, 255, 255));
                headbar_left_text.setTextColor(Color.argb(255, 255, 255, 255));
                rl_header.setBackgroundColor(Color.argb(0, 255, 255, 255));
                iv_back.setImageResource(R.mipmap.white_back);
            } else if (h > 0 && h <= DensityUtils.dp2px(context, 100)) {
                float percent = h / (DensityUtils.dp2px(context, 100)) * 255;
                headbar_left_text.setTextColor(Color.argb(255 - (int) (percent), 255, 255, 255));
                iv_back.setImageResource(R.mipmap.white_back);
            } else if (h > DensityUtils.dp2px(context, 100) && h <= DensityUtils.dp2px(context, 200)) {
                // Worked example at 3 px per dp: h = 450 gives (450 - 300)/300*255 = 127.5. The
                // cast truncates it, so the title and left text become black at alpha 127.
                float percent = (h - DensityUtils.dp2px(context, 100)) / (DensityUtils.dp2px(context, 100)) * 255;
                tv_header_bar.setTextColor(Color.argb((int) (percent), 0, 0, 0));
                headbar_left_text.setTextColor(Color.argb((int) (percent), 0, 0, 0));
                iv_back.setImageResource(R.mipmap.btn_back);
            } else {
                tv_header_bar.setTextColor(Color.argb(255, 0, 0, 0));
                headbar_left_text.setTextColor(Color.argb(255, 0, 0, 0));
                rl_header.setBackgroundColor(Color.argb(255, 255, 255, 255));
                iv_back.setImageResource(R.mipmap.btn_back);
            }
        }
    };

    /**
     * Keeps the radio group in step with swipes: selecting page 0, 1 or 2 checks the matching
     * button, and any other position changes nothing.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    rb_score.setChecked(true);

                    break;
                case 1:
                    rb_summary.setChecked(true);
                    break;
                case 2:
                    rb_stu_brochure.setChecked(true);
                    break;
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * The reverse direction: checking a button moves the pager. An unknown id leaves currentPage
     * at 0, which selects the first page.
     */
    RadioGroup.OnCheckedChangeListener checkChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int currentPage = 0;
            switch (checkedId) {
                case R.id.rb_score:
                    currentPage = 0;
                    break;
                case R.id.rb_summary:
                    currentPage = 1;
                    break;
                case R.id.rb_stu_brochure:
                    currentPage = 2;
                    break;
            }
            // onPageSelected checks a button, which calls back here with the page already current.
            // This guard ends that round trip instead of setting the item again.
            if (viewPager.getCurrentItem() != currentPage) {
                viewPager.setCurrentItem(currentPage);
            }
        }
    };
    /**
     * Shared with adapter and refilled by initViewPagerFragment; index order is the page order 0,
     * 1, 2.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Null until the first successful detail response, and replaced by each later one. The click
     * guards and the collection updates read and mutate this object.
     */
    School school;

    /**
     * Taken from the "school_id" intent extra and sent with every school request here.
     */
    private String school_id;

    private View.OnClickListener onBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    /**
     * Captured in initData and not refreshed until initData runs again, for example after a
     * LoginEven.
     */
    private User curUser;
    /**
     * Drawable resource names from R.array.tag_array1; buildTag picks one per tag.
     */
    private String[] drawbleArr;
    /**
     * Kept so showTeachers can tell whether a dialog is already showing.
     */
    private TeacherListDialog teacherSchoolDialog;
    List<Teacher> teacherList = new ArrayList<>();
    /**
     * Holds the last non-empty video list; entries 0 and 1 back the two tiles that click opens.
     */
    List<SchVideo> schVideoList = new ArrayList<>();

    @Override
    public void initData() {
        // Called on scrollView before the page is filled, so that its parent views do not
        // intercept its touch events.
        scrollView.requestDisallowInterceptTouchEvent(true);

        // This may be null or empty when the extra is missing; refreshCollection then returns
        // early.
        school_id = getIntent().getStringExtra("school_id");
        initView();
        curUser = UserManager.getCurrentUser();
        // The adapter must exist before getSchoolInfo, because the response callback attaches it
        // in initViewPagerFragment.
        adapter = new FragmentsViewPagerAdapter(getSupportFragmentManager(), fragments);
        getSchoolInfo();//得到学校信息

    }

    /**
     * Puts msv into loading and posts the school and student ids. Nothing in this class switches
     * msv back to content after success except a MultipleEven.
     */
    public void getSchoolInfo() {
        msv.showLoading(true);
        Map<String, String> params = new HashMap<>();
        params.put("school_id", school_id);
        // A logged-out visitor is sent with an empty student_id rather than omitting the key.
        if (curUser != null) {
            params.put("student_id", curUser.getId() + "");
        } else {
            params.put("student_id", "");
        }
        HttpClient.post(ApiUrls.SCHOOL_DETAIL, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                msv.showNoNetwork(true);
                dissWaitingDialog();
                Logger.log(call.toString());
                QToast.toast(context, R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // CODE 0 means failure and any other value is handled as success.
                // refreshCollection, by contrast, accepts only 1.
                if (model.getCODE() == 0) { //请求失败
                    QToast.toast(context, model.getMsg());
                } else {
                    // The data payload is parsed a second time into School.
                    school = JsonUtils.fromJson(model.getData().toString(), School.class);
                    // The order matters: the fragments, tags and header need school, and the two
                    // follow-up requests read school_id and then write into school.
                    initViewPagerFragment(school);//初始化分页
                    buildTag(school);//创建动态设置学校标签
                    showSchoolInfo();
                    requestSchoolVideoData();
                    refreshCollection();
                }
            }
        }, params);
    }

    /*精选视频*/
    final void requestSchoolVideoData() {
        // Requests the first page of videos with an empty title filter for this school.
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("title", "");
        params.put("school_id", school_id);
        HttpClient.post(ApiUrls.SCHOOL_VIDEO_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                dissWaitingDialog();
                Logger.log(call.toString());
                QToast.toast(context, R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (model.getCODE() == 0) { //请求失败
                    QToast.toast(context, model.getMsg());
                } else {
                    List<SchVideo> tempList = JsonUtils.fromJsonList(model.getData(), SchVideo.class);
                    // 0 videos hide the section; 1 video shows only the first tile; 2 or more show
                    // both tiles. For example, 3 videos show both tiles plus "see more", while
                    // exactly 2 show both tiles without it.
                    if (tempList != null && tempList.size() != 0) {
                        schVideoList.clear();
                        schVideoList.addAll(tempList);
                        ll_sch_video.setVisibility(View.VISIBLE);
                        if (tempList.size() == 1) {
                            ll_sch_video_one.setVisibility(View.VISIBLE);
                            SchVideo schVideo_one = tempList.get(0);
                            ImageLoader.display(schVideo_one.getImageRealPath(), iv_one);
                            tv_one_sch_name.setText(schVideo_one.getSchool_name());
                            // A null or empty profession name falls back to a fixed label.
                            if (schVideo_one.getProfess_name() == null || "".equals(schVideo_one.getProfess_name())) {
                                tv_one_pro_name.setText("玩转高校");
                            } else {
                                tv_one_pro_name.setText(schVideo_one.getProfess_name());
                            }

                            // Called after changing tile visibility, so the sticky layout is told
                            // about its top views once the tiles are filled.
                            id_stick.updateTopViews();

                        } else {
                            ll_sch_video_one.setVisibility(View.VISIBLE);
                            ll_sch_video_two.setVisibility(View.VISIBLE);
                            SchVideo schVideo_one = tempList.get(0);
                            SchVideo schVideo_two = tempList.get(1);
                            ImageLoader.display(schVideo_one.getImageRealPath(), iv_one);
                            ImageLoader.display(schVideo_two.getImageRealPath(), iv_two);
                            tv_one_sch_name.setText(schVideo_one.getSchool_name());
                            if (schVideo_one.getProfess_name() == null || "".equals(schVideo_one.getProfess_name())) {
                                tv_one_pro_name.setText("玩转高校");
                            } else {
                                tv_one_pro_name.setText(schVideo_one.getProfess_name());
                            }
                            tv_two_sch_name.setText(schVideo_two.getSchool_name());
                            if (schVideo_two.getProfess_name() == null || "".equals(schVideo_two.getProfess_name())) {
                                tv_two_pro_name.setText("玩转高校");
                            } else {
                                tv_two_pro_name.setText(schVideo_two.getProfess_name());
                            }
                            id_stick.updateTopViews();
                        }
                        if (tempList.size() > 2) {
                            ll_see_more.setVisibility(View.VISIBLE);
                        } else {
                            ll_see_more.setVisibility(View.GONE);
                        }

                    } else {
                        // With no videos, the whole section is hidden and the tile views keep
                        // whatever they showed before.
                        ll_sch_video.setVisibility(View.GONE);
                    }

                }
            }
        }, params);
    }


    /*显示学校信息*/
    final void showSchoolInfo() {
        tv_school_name.setText(school.getSchool_name());
        tv_address.setText(school.getAddress());
        ImageLoader.display(school.getLogoRealPath(), iv_sch_logo);
        ImageLoader.display(school.getCoverRealPath(), iv_background);
        // The play icon is shown only when video_url is non-empty, which is the only way the
        // iv_play case in click becomes reachable.
        if (TextUtils.isEmpty(school.getVideo_url())) {
            iv_play.setVisibility(View.GONE);
        } else {
            iv_play.setVisibility(View.VISIBLE);
        }
        if (school.isIs_att()) {
            img_isCollect.setImageResource(R.mipmap.gz_icon);
        } else {
            img_isCollect.setImageResource(R.mipmap.gzn_icon);
        }
        // When is_reg is set, the sign-up row shows the already-registered text and is made
        // unclickable. The ll_sign_up case in click also checks is_reg.
        if (school.is_reg()) {
            tv_sign_up.setText(getString(R.string.txt_yibaoming));
            ll_sign_up.setClickable(false);
        } else {
            tv_sign_up.setText(getString(R.string.txt_baoming));
        }
        tv_header_bar.setText(school.getSchool_name());
        // The title starts fully transparent; stickStateChangeListener fades it in as the page
        // scrolls.
        tv_header_bar.setTextColor(Color.argb(0, 255, 255, 255));
    }


    /**
     * 初始化分页
     */
    final void initViewPagerFragment(School school) {
        if (school.getDanzhao() == 1) {
            danzhaoView.setVisibility(View.VISIBLE);
        } else {
            danzhaoView.setVisibility(View.GONE);
        }

        // All three fragments receive the same bundle. batch defaults to 0 when the intent lacks
        // it.
        Bundle bundle = new Bundle();
        bundle.putParcelable("school", school);
        bundle.putInt("batch", getIntent().getIntExtra("batch", 0));
        // Clearing first keeps a repeated detail response, such as after a LoginEven, from
        // appending a second set of three pages.
        if (fragments.size() > 0) {
            fragments.clear();
        }
        fragments.add(SchoolAdmissionFragment.newInstance(bundle));
        fragments.add(SummaryFragment.newInstance(bundle));
        fragments.add(StudRecruitBrochureFragment.newInstance(bundle));
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both neighbours alive, so all three pages stay loaded.
        viewPager.setOffscreenPageLimit(2);
        // Checking rb_score goes through checkChangeListener, which selects page 0.
        rg.check(R.id.rb_score);
    }

    /**
     * 创建学校标签
     */
    final void buildTag(School school) {
        // Tags may be separated by full-width or ASCII commas and semicolons, or by spaces; all
        // become commas. Example: "A，B C" gives three tags A, B and C.
        String tags = school.getTag();
        // Old tags are cleared first, so a repeated response rebuilds the flow instead of doubling
        // it.
        schoolListTag.removeAllViews();
        if (!TextUtils.isEmpty(tags)) {
            tags = tags.replaceAll("，", ",").replaceAll("；", ",").replaceAll(";", ",").replaceAll(" ", ",");
            String[] tagItems = tags.split(",");
            // len is the last valid index in drawbleArr.
            int len = drawbleArr.length - 1;
            int len1 = tagItems.length;
            // Empty items, such as those from two separators in a row, are skipped but still
            // advance i, which shifts the background chosen for later tags.
            for (int i = 0; i < tagItems.length; i++) {
                if (TextUtils.isEmpty(tagItems[i])) {
                    continue;
                }
                // Padding of three spaces before the tag and one after is added to the label text
                // itself.
                String tag = "   " + tagItems[i] + " ";
                // Walks the backgrounds from the last one backwards. With 5 names (len 4): i = 0
                // picks 4 and i = 3 picks 1. From i = 5, abs gives i - 4, for example i = 6 picks
                // 2. Only i above 8 would exceed len, and then a random index from 0 to len - 1 is
                // used.
                int index = Math.abs(len - i);
                if (index > len) {
                    index = new Random().nextInt(len);
                }
                String drawbleStr = drawbleArr[index];
                // Resolves the chosen name to a drawable id in this app's package at runtime.
                int id = getResources().getIdentifier(drawbleStr, "drawable", context.getPackageName());
                // Inflating against schoolListTag without attaching gives the view
                // FlowLayout.LayoutParams, which the cast below relies on.
                RelativeLayout newLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.tag_one, schoolListTag, false);
                TextView tv = (TextView) newLayout.findViewById(R.id.tv_name);
                Logger.log(id + "");
                newLayout.setBackgroundResource(id);
                FlowLayout.LayoutParams layoutParams1 = (FlowLayout.LayoutParams) newLayout.getLayoutParams();
                layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tv.setText(tag);
                // Each tag is inserted at index 0, so the tags appear in reverse order: for
                // "A,B,C", C comes first.
                schoolListTag.addView(newLayout, 0, layoutParams1);
            }

        }
    }


    /**
     * The same ten ids wired in the binder; each tap lands here and is dispatched by id.
     */
    @OnClick({R.id.headbar_right_container, R.id.iv_play, R.id.ll_consult, R.id.ll_see_more,
            R.id.headbar_left_btn_container, R.id.ll_sch_video_one, R.id.ll_sch_video_two, R.id.tvIs_danzhao, R.id.ll_sign_up, R.id.ll_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_container://分享
                // Share does nothing until the detail response has set school.
                if (school == null) break;
                AppShareParam param = new AppShareParam();
                param.setTitle(school.getSchool_name());
                param.setText("大学详情");
                param.setInstallUrl(school.getShare_url());
                param.setTitleUrl(school.getShare_url());
                param.setImageUrl(school.getCoverRealPath());
                param.setSiteUrl("http://www.studyapp.example/app/student/download.html");
                ShareHelper.share(context, param);
                break;
            // Builds a VideoEntity from the school's title, video and cover, with sharing enabled.
            case R.id.iv_play:
                Intent intent1 = new Intent(context, VideoPlayActivity.class);
                VideoEntity videoEntity = new VideoEntity();
                videoEntity.setTitle(school.getSchool_name());
                videoEntity.setVideoUrl(school.getVideo_url());
                videoEntity.setBackgroundUrl(school.getCoverRealPath());
                videoEntity.setShare(true);
                intent1.putExtra(VideoEntity.TAG, videoEntity);
                startActivity(intent1);
                break;
            case R.id.ll_consult://咨询
                // The dialog opens only after the teacher request succeeds, in showTeachers.
                getTeacherList();

                break;
            case R.id.tvIs_danzhao://单招
                showdanzhaoDialog();
                break;
            // A registered school only gets a toast; otherwise the login check and confirmation
            // happen in showDjDialog.
            case R.id.ll_sign_up://报名
                if (school != null) {
                    if (school.is_reg()) {
                        QToast.toast(context, "不能重复报名");
                    } else {
                        showDjDialog();
                    }
                }

                break;
            // Despite its id, this row toggles the collection state according to school.is_att().
            case R.id.ll_share://收藏
                if (school != null) {
                    if (school.is_att()) {
                        cancelCollectSchool();
                    } else {
                        collectSchool();
                    }
                }

                break;
            case R.id.ll_sch_video_one:
                // Each tile opens only if the list has an entry for it, so a tap before the videos
                // load does nothing.
                if (schVideoList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("from_where", "featured_professional_act");
                    intent.putExtra("bean", schVideoList.get(0));
                    intent.setClass(context, JustFullScreenVideoPlayActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ll_sch_video_two:
                if (schVideoList.size() > 1) {
                    Intent intent = new Intent();
                    intent.putExtra("from_where", "featured_professional_act");
                    intent.putExtra("bean", schVideoList.get(1));
                    intent.setClass(context, JustFullScreenVideoPlayActivity.class);
                    startActivity(intent);
                }

                break;
            // The full list screen receives only school_id.
            case R.id.ll_see_more:
                Intent intent = new Intent();
                intent.putExtra("school_id", school_id);
                FeaturedProfessionalActivity.start(context, intent);
                break;

        }
    }

    /**
     * Success flips the icon, the school flag and the PhoneUtils record to not-collected. A
     * failure callback leaves everything unchanged without telling the user.
     */
    private void cancelCollectSchool() {
        Map<String, String> params = new HashMap<>();
        params.put("stu_id", curUser.getId() + "");
        params.put("item_id", school.getId() + "");
        // item_type "3" is the same value collectSchool sends.
        params.put("item_type", "3");
        HttpClient.post(ApiUrls.CANCEL_COLLECT, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (!(model.getCODE() == 0)) {
                    img_isCollect.setImageResource(R.mipmap.gzn_icon);
                    school.setIs_att(false);
                    PhoneUtils.updateCollectedSchool(school.getId());
                }
            }
        }, params);
    }


    private void collectSchool() {
        // A logged-out user is sent to login instead of collecting.
        if (curUser == null) {
            LoginActivity.start(context, null);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("stu_id", curUser.getId() + "");
            params.put("item_id", school.getId() + "");
            params.put("item_type", "3");
            HttpClient.post(ApiUrls.COLLECT, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    QToast.toast(context, R.string.failed_to_loading);
                }

                @Override
                public void onResponse(String response) {
                    Logger.log(response.toString());
                    ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                    if (!(model.getCODE() == 0)) {
                        img_isCollect.setImageResource(R.mipmap.gz_icon);
                        school.setIs_att(true);
                        PhoneUtils.updateCollectedSchool(school.getId());
                        // Other subscribers learn which school id was just collected.
                        EventBus.getDefault().post(new GzSchoolEven(school.getId()));
                    }
                }
            }, params);
        }
    }

    /**
     * 得到老师
     */
    private void getTeacherList() {
        // Sends the school id with the flag newTag set to "y".
        Map<String, String> params = new HashMap<>();
        params.put("school_id", school_id);
        params.put("newTag", "y");
        HttpClient.post(ApiUrls.SCHOOL_TEACHER_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                Logger.log(call.toString());
                QToast.toast(context, R.string.failed_to_loading);
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (model.getCODE() == 0) { //请求失败
                    QToast.toast(context, model.getMsg());
                } else {
                    List<Teacher> tempList = JsonUtils.fromJsonList(model.getData().toString(), Teacher.class);
                    teacherList.clear();
                    teacherList.addAll(tempList);
                    // The response's total count is passed through to the dialog along with the
                    // list.
                    showTeachers(model.getTotal());

                }

            }
        }, params);
    }

    public void showTeachers(int totalCount) {
        // A new dialog is built only when none is showing, so repeated taps do not stack dialogs.
        // It also requires a loaded school with a positive id.
        if (teacherSchoolDialog == null || !teacherSchoolDialog.isShowing()) {
            if (school != null && school.getId() > 0) {
                teacherSchoolDialog = new TeacherListDialog(context, teacherList, school.getId(), totalCount);
                teacherSchoolDialog.show();
            }
        }
    }


    /*报名系统到授权身份*/
    public void showDjDialog() {
        // A logged-out user is sent to login instead of seeing the confirmation.
        if (curUser == null) {
            LoginActivity.start(context, new Intent());
        } else {
            final DialogTwoBtn btn = new DialogTwoBtn(context, R.style.MyDialogStyleTop2);
            btn.show();
            btn.setLeft_btn("不,谢谢");
            btn.setRight_btn("我要报名");
            btn.setTipsVisible(false);
            btn.setMessage("报名后老师会主动与你联系,提供细心、周到的服务与指导");

            btn.setLeft_Ocl(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    btn.dismiss();
                }
            });
            btn.setRight_Ocl(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed by djSchool's callback, not here.
                    djSchool(btn);
                }
            });
        }
    }

    /**
     * 报名学校
     */
    final void djSchool(final DialogTwoBtn btn) {
        // Uses school and curUser, both of which showDjDialog and click have checked for null.
        Map<String, String> params = new HashMap<>();
        params.put("school_id", school.getId() + "");
        params.put("student_id", curUser.getId() + "");
        HttpClient.post(ApiUrls.SIGN_UP_SCHOOL, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                Logger.log(call.toString());
                QToast.toast(context, R.string.failed_to_loading);
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (model.getCODE() == 0) { //请求失败
                    QToast.toast(context, model.getMsg());
                } else {
                    QToast.toast(context, getString(R.string.dj_success));
                    tv_sign_up.setText(getString(R.string.txt_yibaoming));

                }
                // This runs after either branch, so the dialog closes and the next sign-up tap
                // shows the repeat toast whatever the server answered.
                school.setIs_reg(true);
                btn.dismiss();
            }
        }, params);
    }


    /**
     * Rerunning initData reloads curUser and refetches the detail, so is_att and is_reg reflect
     * the new user.
     */
    public void onEventMainThread(LoginEven even) {
        initData();
    }

    /**
     * This is the only place in the class that switches msv to its content state.
     */
    public void onEventMainThread(MultipleEven event) {
        msv.showContent();
    }

    /**
     * Copies any extras from the given intent, such as "school_id" and "batch"; a null intent
     * starts the page with no extras.
     */
    public static void start(Context context, Intent intent) {
        Intent starter = new Intent(context, SchoolDetailActivity.class);
        if (intent != null)
            starter.putExtras(intent);
        context.startActivity(starter);
    }

    public void showdanzhaoDialog() {
        // Checks the user fresh from UserManager rather than using curUser.
        if (UserManager.getCurrentUser() == null) {
            QToast.toast(context, R.string.you_are_not_login);
            return;
        }
        // is_dz equal to 1 means the action was already done, so only a toast is shown.
        if (school.getIs_dz() == 1) {
            QToast.toast(context, "您已经参加该学校的单招！");
            return;
        }
        // 此处需要 显示对话框
        final DialogTwoBtn btn = new DialogTwoBtn(context, R.style.MyDialogStyleTop2);
        btn.setCanceledOnTouchOutside(true);
        btn.show();
        // This dialog is configured through its message field and buttons looked up by id, unlike
        // showDjDialog, which uses the setter methods.
        btn.message.setText("您将报名该学校的单招，请确认");
        TextView leftview = (TextView) btn.findViewById(R.id.left_btn);
        leftview.setText("取消");
        leftview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn.dismiss();
            }
        });
        TextView rightview = (TextView) btn.findViewById(R.id.right_btn);
        rightview.setText("确认");
        rightview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request, so it is gone whether the request succeeds
                // or fails.
                btn.dismiss();
                danzhaoSchool();

            }
        });
    }


    /**
     * 单招报名学校
     */
    final void danzhaoSchool() {
        // Sends the school id, the current user's id and relation_type "1".
        Map<String, String> params = new HashMap<>();
        params.put("school_id", school.getId() + "");
        params.put("stu_id", UserManager.getCurrentUser().getId() + "");
        params.put("relation_type", "1");
        HttpClient.post(ApiUrls.SINGLE_RECRUIT_SIGN_UP, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                Logger.log(call.toString());
                QToast.toast(context, R.string.failed_to_loading);
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (model.getCODE() == 0) { //请求失败
                    QToast.toast(context, model.getMsg());
                } else {
                    QToast.toast(context, getString(R.string.dj_success));
                    // Setting is_dz to 1 makes the next tap stop at the already-joined toast in
                    // showdanzhaoDialog.
                    school.setIs_dz(1);
                }
            }
        }, params);


    }


    /**
     * Skips the request when no one is logged in or school_id is empty.
     */
    final void refreshCollection() {
        if (UserManager.getCurrentUser() == null || TextUtils.isEmpty(school_id)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("school_id", school_id);
        // Sends curUser's id, the value captured in initData, although the check above reads
        // UserManager.
        params.put("student_id", String.valueOf(curUser.getId()));

        HttpClient.post(ApiUrls.SCHOOL_COLLECT_STATE, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                ApiModel model = JsonUtils.fromJson(response, ApiModel.class);
                // Only CODE 1 is handled as success here; any other code shows the server message.
                if (model.getCODE() == 1) {
                    // Boolean.parseBoolean accepts "true" in any letter case; any other data,
                    // including null, marks the school as not collected.
                    if (Boolean.parseBoolean(model.getData())) {
                        img_isCollect.setImageResource(R.mipmap.gz_icon);
                        school.setIs_att(true);
                    } else {
                        img_isCollect.setImageResource(R.mipmap.gzn_icon);
                        school.setIs_att(false);
                    }
                } else {
                    ToastUtils.show(model.getMsg());
                }
            }
        }, params);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // A result for request code 10002 rechecks the collection state; all other codes are
            // ignored.
            case 10002:
                refreshCollection();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
