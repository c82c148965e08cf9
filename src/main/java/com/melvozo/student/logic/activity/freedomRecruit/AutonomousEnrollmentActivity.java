/*
 * Shows one school's independent-enrollment profile, loaded by the school id passed in the intent.
 * initData wires the view pager, radio tabs and sticky header, then getSchoolInfo fetches the
 * school. Only its success path fills the shared school field and then, in order, adds the two tab
 * fragments, requests up to two news items, builds the tag chips and fills the header. Scrolling
 * the sticky layout fades the header from a transparent bar with white text to an opaque white bar
 * with black text. Most click handlers read school, so they depend on that first request having
 * succeeded; collecting toggles the school's saved flag through the server.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.TokenHelper;
import com.melvozo.student.common.ui.StickyNavLayout.StickyNavLayout;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.XAskSpecialist.RecommendIssueActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.activity.com.VideoPlayActivity;
import com.melvozo.student.logic.activity.problem.CommonProblemActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.adapter.FragmentsViewPagerAdapter;
import com.melvozo.student.logic.even.MultipleEven;
import com.melvozo.student.logic.fragment.AutonomousEnrollmentIntroductionFragment;
import com.melvozo.student.logic.fragment.AutonomousEnrollmentMajorFragment;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.AutonomousEnrollmentSchool;
import com.melvozo.student.logic.model.News;
import com.melvozo.student.logic.model.ProblemParams;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.VideoEntity;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.DensityUtils;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import com.melvozo.student.tools.util.http.HttpCall;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apmem.tools.layouts.FlowLayout;

public class AutonomousEnrollmentActivity extends BaseActivity {

    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;

    @Bind(R.id.id_stickynavlayout_topview)
    ScrollView scrollView;

    @Bind(R.id.id_stick)
    StickyNavLayout id_stick;

    @Bind(R.id.msv)
    MultipleStatusView msv;

    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.rb_summary)
    RadioButton summaryView;
    @Bind(R.id.rb_major)
    RadioButton majorView;


    @Bind(R.id.school_list_tag)
    FlowLayout schoolListTag;
    @Bind(R.id.tv_school_name)
    TextView tv_school_name;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.iv_sch_logo)
    ImageView iv_sch_logo;
    @Bind(R.id.iv_background)
    ImageView iv_background;
    @Bind(R.id.iv_play)
    ImageView iv_play;

    @Bind(R.id.news_listview)
    LinearLayout linearLayout;
    @Bind(R.id.tv_see_more)
    TextView moreView;

    @Bind(R.id.rl_header)
    RelativeLayout rl_header;
    @Bind(R.id.tv_header_bar)
    TextView tv_header_bar;
    @Bind(R.id.headbar_left_text)
    TextView headbar_left_text;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_collect)
    TextView tv_collect;


    /**
     * Adapter over the fragments list. It is created while the list is still empty and is notified
     * once the school arrives.
     */
    private FragmentsViewPagerAdapter viewPagerAdapter;
    /**
     * Holds the introduction page at index 0 and the major page at index 1 once
     * initViewPagerFragment has run; it is empty before that.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Drawable resource names read from a string array in initData; buildTag resolves one entry by
     * name for each tag's background.
     */
    private String[] drawbleArr;
    /**
     * Stays null until the school detail response succeeds. requestSchoolNews, showSchoolInfo and
     * most click handlers read it.
     */
    AutonomousEnrollmentSchool school = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_autonomous_enrollment;
    }

    /**
     * Drives the header fade from the sticky layout's scroll distance; only scrollPercent does any
     * work.
     */
    private StickyNavLayout.onStickStateChangeListener stickStateChangeListener = new StickyNavLayout.onStickStateChangeListener() {
        @Override
        public void isStick(boolean isStick) {

        }

        @Override
        public void scrollPercent(float percent, float scrollh) {

            // Over the first 150dp of scroll, the header background goes from transparent to
            // opaque white while the school name fades out. At 75dp, i = (75/150)*255 = 127, so
            // the background alpha is 127 and the name alpha is 128. Past 150dp this block is
            // skipped, so the background keeps its last value unless the final branch below sets
            // it.
            if (scrollh > 0 && scrollh <= DensityUtils.dip2px(context, 150)) {  //滚出menu
                int i = (int) ((scrollh / DensityUtils.dip2px(context, 150)) * 255);
                rl_header.setBackgroundColor(Color.argb(i, 255, 255, 255));
                tv_school_name.setTextColor(Color.argb(255 - i, 255, 255, 255));
            }

            // This chain works in 100dp bands. At or below 0 it restores the unscrolled look. Up
            // to 100dp the white back label fades out. From 100dp to 200dp the title and back
            // label fade in as black with alpha = ((scrollh - 100dp) / 100dp) * 255, for example
            // 127 at 150dp. Beyond 200dp everything is fully opaque.
            if (scrollh <= 0) {
                tv_header_bar.setTextColor(Color.argb(0, 255, 255, 255));
                headbar_left_text.setTextColor(Color.argb(255, 255, 255, 255));
                rl_header.setBackgroundColor(Color.argb(0, 255, 255, 255));
                iv_back.setImageResource(R.mipmap.white_back);
                tv_collect.setVisibility(View.VISIBLE);

            } else if (scrollh > 0 && scrollh <= DensityUtils.dip2px(context, 100)) {
                int alpha = (int) ((scrollh / DensityUtils.dip2px(context, 100)) * 255);
                headbar_left_text.setTextColor(Color.argb(255 - alpha, 255, 255, 255));
                iv_back.setImageResource(R.mipmap.white_back);
                tv_collect.setVisibility(View.VISIBLE);
            } else if (scrollh > DensityUtils.dip2px(context, 100) && scrollh <= DensityUtils.dip2px(context, 200)) {
                int alpha = (int) (((scrollh - DensityUtils.dip2px(context, 100)) / DensityUtils.dip2px(context, 100)) * 255);
                tv_header_bar.setTextColor(Color.argb(alpha, 0, 0, 0));
                headbar_left_text.setTextColor(Color.argb(alpha, 0, 0, 0));
                // Past 100dp the back icon switches from white_back to btn_back and the collect
                // label becomes invisible, to match the black-text header.
                iv_back.setImageResource(R.mipmap.btn_back);
                tv_collect.setVisibility(View.INVISIBLE);
            } else {
                tv_header_bar.setTextColor(Color.argb(255, 0, 0, 0));
                headbar_left_text.setTextColor(Color.argb(255, 0, 0, 0));
                rl_header.setBackgroundColor(Color.argb(255, 255, 255, 255));
                iv_back.setImageResource(R.mipmap.btn_back);
                tv_collect.setVisibility(View.INVISIBLE);
            }
        }
    };


    /**
     * Keeps the radio tabs in step with swipes: page 0 checks the summary tab, page 1 checks the
     * major tab, and any other position changes nothing.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    summaryView.setChecked(true);
                    break;
                case 1:
                    majorView.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Maps the checked tab to a pager position, giving 0 for any tab other than rb_major.
     * setCurrentItem is called only when the position differs, so the round trip through
     * onPageSelected and setChecked does not set the page again.
     */
    RadioGroup.OnCheckedChangeListener checkChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
            int pos = 0;
            switch (checkId) {
                case R.id.rb_major:
                    pos = 2;
                    break;
            }
            if (viewPager.getCurrentItem() != pos) {
                viewPager.setCurrentItem(pos);
            }
        }
    };

    /**
     * Setup runs in a fixed order. Without a school id the activity finishes before registering
     * with the event bus or touching any view. Listeners are attached before rg.check, so the
     * initial check already goes through checkChangeListener. The fetch starts last, once the
     * pager and listeners exist for its callbacks to use.
     */
    @Override
    public void initData() {
        String schoolId = getIntent().getStringExtra("school_id");
        if (TextUtils.isEmpty(schoolId)) {
            finish();
            return;
        }
        // Paired with the unregister in onDestroy; while registered, posted MultipleEven events
        // reach onEventMainThread.
        EventBus.getDefault().register(this);
        drawbleArr = getResources().getStringArray(R.array.tag_array1);
        // curUser may be null. In that case getSchoolInfo sends an empty stu_id and collectSchool
        // returns without a request.
        curUser = UserManager.getCurrentUser();

        scrollView.requestDisallowInterceptTouchEvent(true);
        viewPagerAdapter = new FragmentsViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 2 keeps both tab fragments alive, so swiping between them does not recreate
        // them.
        viewPager.setOffscreenPageLimit(2);
        id_stick.setOnStickStateChangeListener(stickStateChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        rg.setOnCheckedChangeListener(checkChangeListener);

        // The status view's back action simply closes the activity.
        msv.setOnBackListener(onBackListener);

        // 设置初始化选中
        rg.check(R.id.rb_summary);

        getSchoolInfo(schoolId);
    }

    /**
     * Fills one news row from the layout and makes it visible; a row that is never bound keeps the
     * visibility it has in the layout. Tapping the row opens the article in WebViewActivity, with
     * the news id as the id query parameter and the current authorization value attached.
     */
    final void bindNewsItem(final View view, final News model) {
        view.setVisibility(View.VISIBLE);
        RoundedImageView logoView = (RoundedImageView) view.findViewById(R.id.img_logo);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        TextView timeView = (TextView) view.findViewById(R.id.tv_time);
        ImageLoader.display(model.getImageRealPath(), logoView);
        titleView.setText(model.getTitle());
        timeView.setText(model.getCreate_timeString());
        view.setOnClickListener(new ItemClickListener<News>(model) {
            @Override
            public void onClick(View v, News model) {
                Intent intent = new Intent(context, WebViewActivity.class);
                WebObject webObject = new WebObject();
                webObject.setUrl(ApiUrls.NEWS_DETAIL_URL + "?id=" + model.getId());
                webObject.setAuthorization(TokenHelper.getAuthorization());
                intent.putExtra(WebObject.TAG, webObject);
                startActivity(intent);
            }
        });
    }


    /**
     * 获取学校信息
     */
    private void getSchoolInfo(String schoolId) {
        // The loading state is cleared by requestSchoolNews on success, by a MultipleEven event,
        // or by the failure and CODE 0 branches here.
        msv.showLoading(true);
        String url = ApiUrls.SCHOOL_DETAIL;
        Map<String, String> params = new HashMap<>();
        // stu_id falls back to an empty string when no user is signed in, so the request is still
        // sent.
        params.put("stu_id", curUser == null ? "" : curUser.getId() + "");
        params.put("school_id", schoolId);
        HttpClient.post(url, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // A transport failure switches to the no-network state and also dismisses any
                // waiting dialog.
                msv.showNoNetwork(true);
                dissWaitingDialog();
                Logger.info(call.toString());
                QToast.toast(context, R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String result) {
                Logger.info(result.toString());
                ApiModel apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);
                // CODE 0 is the error case here; any other code is treated as success and its data
                // is parsed.
                if (apiModel.getCODE() == 0) {
                    // 错误状态
                    msv.showError(true);
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    // 正常状态
                    school = JsonUtils.fromJson(apiModel.getData().toString(), AutonomousEnrollmentSchool.class);
                    // school must be assigned before these calls, because requestSchoolNews and
                    // showSchoolInfo read the field rather than taking it as an argument.
                    initViewPagerFragment(school);
                    requestSchoolNews();
                    buildTag(school.getTag());
                    showSchoolInfo();
                }
            }
        }, params);
    }


    /**
     * Asks for at most two news items (rows 2, type 8) for the current school. The reply decides
     * which of the two fixed rows are shown and whether the see-more link appears.
     */
    final void requestSchoolNews() {
        String url = ApiUrls.SCHOOL_NEWS;
        Map<String, String> params = new HashMap<>();
        params.put("school_id", String.valueOf(school.getId()));
        params.put("type", "8");
        params.put("rows", "2");
        HttpClient.post(url, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                msv.showContent();
            }

            // On a network error the news block keeps its layout default and the content is
            // shown.
            @Override
            public void onResponse(String s) {
                ApiModel apiModel = JsonUtils.fromJson(s, ApiModel.class);
                // Here CODE 1 means success. Any other code only shows the message and leaves the
                // status view as it was.
                if (apiModel.getCODE() == 1) {
                    final List<News> mModelList = JsonUtils.fromJsonList(apiModel.getData().toString(), News.class);
                    if (mModelList != null) {
                        int size = mModelList.size();
                        linearLayout.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                        // total counts all matching items, so see-more appears only when more
                        // exist than the two rows can show. For example, total 5 with 2 returned
                        // shows both rows and the link; total 2 shows both rows and hides it.
                        moreView.setVisibility(apiModel.getTotal() > 2 ? View.VISIBLE : View.GONE);
                        // With one item only the first row is bound; with two or more, the first
                        // two items fill both rows. An empty list binds nothing, and the whole
                        // news block is set to GONE.
                        if (size == 1) {
                            News news = mModelList.get(0);
                            bindNewsItem(findViewById(R.id.news_frist), news);
                        } else if (size >= 2) {
                            bindNewsItem(findViewById(R.id.news_frist), mModelList.get(0));
                            bindNewsItem(findViewById(R.id.news_second), mModelList.get(1));
                        }
                        // The news block's visibility and contents may have changed, so
                        // updateTopViews is called on the sticky layout after the rows are set.
                        id_stick.updateTopViews();
                    }
                    msv.showContent();
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        }, params);
    }

    /**
     * Fills the header from school. Without a video, the play button is hidden and the cover
     * becomes the background. With a video, the button is shown and the video image is used,
     * falling back to the cover when that path is empty.
     */
    final void showSchoolInfo() {
        tv_school_name.setText(school.getSchool_name());
        tv_address.setText(school.getAddress());

        ImageLoader.display(school.getLogoRealPath(), iv_sch_logo);
        if (TextUtils.isEmpty(school.getFreedom_recruit_video())) { // 隐藏播放按钮
            iv_play.setVisibility(View.GONE);
            ImageLoader.display(school.getCoverRealPath(), iv_background);
        } else {
            iv_play.setVisibility(View.VISIBLE);
            String url = school.getVideoImageRealPath();
            ImageLoader.display(TextUtils.isEmpty(url) ? school.getCoverRealPath() : url, iv_background);
        }
        // 设置收藏
        if (school.isIs_att_zz()) {
            // The label and its colour follow is_att_zz, matching what collectSchool and
            // cancelCollectSchool set after a toggle.
            tv_collect.setText(getString(R.string.txt_has_collected));
            tv_collect.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            tv_collect.setText(getString(R.string.txt_collect));
            tv_collect.setTextColor(ContextCompat.getColor(context, R.color.yellow_color));
        }

        tv_header_bar.setText(school.getSchool_name());
        // The title starts fully transparent, the same state the scroll listener sets at zero
        // scroll, and fades in as the page scrolls.
        tv_header_bar.setTextColor(Color.argb(0, 255, 255, 255));
    }

    /**
     * Rebuilds the tag chips from one delimited string. Full-width commas, full-width semicolons,
     * ASCII semicolons and spaces all become commas before splitting, and empty pieces are
     * skipped, so "a, b" becomes "a,,b" and gives the chips a and b. Each chip is inserted at
     * index 0, so the chips appear in the reverse order of the string.
     */
    final void buildTag(String str) {
        schoolListTag.removeAllViews();
        if (TextUtils.isEmpty(str) == false) {
            str = str.replaceAll("，", ",").replaceAll("；", ",").replaceAll(";", ",").replaceAll(" ", ",");
            String[] arr = str.split(",");
            int last = drawbleArr.length - 1;
            for (int i = 0; i < arr.length; i++) {
                if (TextUtils.isEmpty(arr[i])) {
                    continue;
                }
                String val = "   " + arr[i] + " ";
                // The background index counts down from the last entry. With five names (last =
                // 4), i = 0 uses 4, i = 3 uses 1 and i = 6 uses 2. Only when i passes 2 * last,
                // for example i = 9 giving 5, is a random index from 0 to last - 1 chosen.
                int tmp = Math.abs(last - i);
                if (tmp > last)
                    tmp = new Random().nextInt(last);
                // The drawable id is resolved from the name held in the array, within this app's
                // package.
                int colorResId = getResources().getIdentifier(drawbleArr[tmp], "drawable", context.getPackageName());
                // Inflating with the flow layout as parent but not attaching gives the chip
                // FlowLayout.LayoutParams, which the cast below relies on before the chip is
                // resized and added.
                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.tag_one, schoolListTag, false);
                TextView tvName = (TextView) relativeLayout.findViewById(R.id.tv_name);
                Logger.info(colorResId + "");
                relativeLayout.setBackgroundResource(colorResId);
                FlowLayout.LayoutParams layoutParams = (FlowLayout.LayoutParams) relativeLayout.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tvName.setText(val);
                schoolListTag.addView(relativeLayout, 0, layoutParams);
            }
        }
    }

    /**
     * Appends the two tab pages, introduction at index 0 and major at index 1, both built from the
     * same school, then notifies the adapter so the pager shows them.
     */
    final void initViewPagerFragment(AutonomousEnrollmentSchool school) {
        this.fragments.add(AutonomousEnrollmentIntroductionFragment.newInstance(school));
        this.fragments.add(AutonomousEnrollmentMajorFragment.newInstance(school));
        viewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * One handler serves the six clickable views wired in the binder, chosen by view id.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_container, R.id.iv_play, R.id.ll_consult, R.id.ll_problem, R.id.tv_see_more})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_consult:
                // Records an analytics event, then opens the consult screen with fixed type
                // extras.
                MobclickAgent.onEvent(context, "IndependentEnrolment", "UniversityConsult");
                intent = new Intent(this, RecommendIssueActivity.class);
                intent.putExtra("type", "2");//咨询专家
                intent.putExtra("types", "1");
                startActivity(intent);
                break;
            case R.id.ll_problem:
                // Opens the school's common questions only when has_zzwt is set; otherwise it
                // shows a hint dialog.
                if (school.isHas_zzwt()) {
                    intent = new Intent(context, CommonProblemActivity.class);
                    intent.putExtra(ProblemParams.TAG, new ProblemParams(String.valueOf(school.getId()), "2"));
                    context.startActivity(intent);
                } else {
                    toComProblem();
                }
                break;
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_container:
                // 收藏或取消收藏
                if (school.isIs_att_zz()) {
                    cancelCollectSchool();
                } else {
                    collectSchool();
                }
                break;
            case R.id.iv_play:
                // The video fields come from school; sharing and full screen are turned off for
                // this player.
                intent = new Intent(context, VideoPlayActivity.class);
                VideoEntity videoEntity = new VideoEntity();
                videoEntity.setTitle(school.getFreedom_news_title());
                videoEntity.setVideoUrl(school.getFreedom_recruit_video());
                videoEntity.setBackgroundUrl(school.getFreedom_recruit_image());
                videoEntity.setShare(false);
                videoEntity.setFullScreen(false);
                intent.putExtra(VideoEntity.TAG, videoEntity);
                startActivity(intent);
                break;
            case R.id.tv_see_more:
                // Passes the whole school to the news list screen under
                // AutonomousEnrollmentSchool.TAG.
                intent = new Intent(context, SchoolNewListActivity.class);
                intent.putExtra(AutonomousEnrollmentSchool.TAG, school);
                startActivity(intent);
                break;
        }
    }

    /**
     * 无相关问题的提示框
     */
    private void toComProblem() {

        // Builds a dialog from view_zzyx_wt_hint whose iknow button dismisses it; a tap outside
        // the dialog also closes it.
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.view_zzyx_wt_hint);
        ((TextView) dialog.findViewById(R.id.iknow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();//得到布局属性
        dialog.setCanceledOnTouchOutside(true);//手机点击屏幕上不是点击dialog区域 可以退出
        // The window background is made transparent, so only the layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(lp);//设置到布局文件
        dialog.show();
    }


    private void askExpert() {
        String url = ApiUrls.ASK_EXPERT;
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("stu_id", String.valueOf(curUser.getId()));
        params.put("school_id", String.valueOf(school.getId()));
        HttpClient.post(url, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String result) {
                ApiModel apiModel = JsonUtils.fromJson(result, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    Intent intent = new Intent(context, AutonomousEnrollmentExpertActivity.class);
                    startActivity(intent);
                }
            }
        }, params);
    }


    /**
     * Removes the school from the user's saved items using item_type 6. On CODE 0 the server
     * message is shown and nothing changes; otherwise the label is reset and is_att_zz is cleared.
     * A network failure leaves the label as it was.
     */
    private void cancelCollectSchool() {
        String url = ApiUrls.CANCEL_COLLECT;
        Map<String, String> params = new HashMap<>();
        params.put("item_id", String.valueOf(school.getId()));
        params.put("stu_id", String.valueOf(curUser.getId()));
        params.put("item_type", "6");
        HttpClient.post(url, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
            }

            @Override
            public void onResponse(String result) {
                Logger.info(result.toString());
                ApiModel apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);
                if (apiModel.getCODE() == 0) {
                    QToast.makeText(context, apiModel.getMsg()).show();
                } else {
                    tv_collect.setText("收藏");
                    school.setIs_att_zz(false);
                    tv_collect.setTextColor(ContextCompat.getColor(context, R.color.yellow_color));
                }
            }
        }, params);
    }

    /**
     * Returns without a request when no user is signed in. Any non-zero code marks the school as
     * saved and switches the label; a zero code or a network failure leaves everything unchanged
     * and shows no message.
     */
    private void collectSchool() {
        if (curUser == null) {
            return;
        }

        String url = ApiUrls.COLLECT;
        Map<String, String> params = new HashMap<>();
        params.put("item_id", String.valueOf(school.getId()));
        params.put("stu_id", curUser.getId() + "");
        params.put("item_type", "6");
        HttpClient.post(url, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String result) {
                Logger.info(result.toString());
                ApiModel apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);
                if (apiModel.getCODE() != 0) {
                    tv_collect.setText("取消收藏");
                    tv_collect.setTextColor(ContextCompat.getColor(context, R.color.white));
                    school.setIs_att_zz(true);
                }
            }
        }, params);
    }

    /**
     * Set once in initData; null when no user is signed in.
     */
    private User curUser;

    /**
     * While registered, the event bus calls this on the main thread for each posted MultipleEven;
     * it ends the status view's loading state.
     */
    public void onEventMainThread(MultipleEven ev) {
        msv.showContent();
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration in initData, so the finished activity receives
        // no more events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Given to the status view in initData as its back action.
     */
    private View.OnClickListener onBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
}
