/*
 * Shows one art college's details: a header with name, address, tags, cover, logo, a play button
 * and a collect toggle, above a four-page pager whose pages match the radio buttons rb_data,
 * rb_rule, rb_zsjz and rb_summary. initData reads the college id, key and art category from the
 * intent, wires the listeners, attaches an empty pager adapter and starts two chained requests:
 * the summary first, then the header, whether the summary succeeded or not. The header reply fills
 * mHeaderModel, builds the four pages from it and the summary, and paints the header. The click
 * handlers and the collect and cancel callbacks then share mHeaderModel and keep its collect flag
 * in step with the button.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Intent;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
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
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.common.ui.StickyNavLayout.StickyNavLayout;
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.activity.com.VideoPlayActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.adapter.FragmentsViewPagerAdapter;
import com.melvozo.student.logic.fragment.ArtDataFragment;
import com.melvozo.student.logic.fragment.ArtRuleFragment;
import com.melvozo.student.logic.fragment.ArtSummaryFragment;
import com.melvozo.student.logic.fragment.ArtZSJZFragment;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.ArtCollegeheaderModel;
import com.melvozo.student.logic.model.CollegeStyle;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.VideoEntity;
import com.melvozo.student.tools.helper.DensityUtils;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

public class CollegeDetailsActivity extends BaseActivity {

    @Bind(R.id.id_stick)
    StickyNavLayout id_stick;
    @Bind(R.id.id_stickynavlayout_topview)
    ScrollView scrollView;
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
    @Bind(R.id.rl_chat)
    RelativeLayout rl_chat;
    @Bind(R.id.iv_collect)
    ImageView iv_collect;
    @Bind(R.id.iv_play)
    ImageView iv_play;
    @Bind(R.id.iv_background)
    ImageView iv_background;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_school_name)
    TextView tv_school_name;
    @Bind(R.id.iv_sch_logo)
    CircleImageView iv_sch_logo;
    @Bind(R.id.msv)
    MultipleStatusView msv;

    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    /**
     * Created in initData over the fragments list while that list is still empty;
     * initViewPagerFragment later adds the pages and notifies it.
     */
    private FragmentsViewPagerAdapter viewPagerAdapter;
    @Bind(R.id.rb_data)
    RadioButton rb_data;
    @Bind(R.id.rb_rule)
    RadioButton rb_rule;
    @Bind(R.id.rb_zsjz)
    RadioButton rb_zsjz;
    @Bind(R.id.rb_summary)
    RadioButton rb_summary;

    /**
     * 标签
     */
    @Bind(R.id.school_list_tag)
    FlowLayout school_list_tag;

    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;
    @Bind(R.id.rl_collect)
    RelativeLayout rl_collect;
    @Bind(R.id.tv3)
    TextView tv3;
    /**
     * Holds the pages in tab order 0 to 3, the same indices both listeners below use; it is
     * appended to once per header reply.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private CollegeStyle mCollegeStyle = null;

    /**
     * Stays null until a header reply with CODE 1 arrives; play and collect taps are ignored while
     * it is null.
     */
    ArtCollegeheaderModel mHeaderModel = null;
    /**
     * 院校id
     */
    private String ids;

    /**
     * 关键字
     */
    private String key;

    /**
     * 艺术类别代码
     */
    private String major;

    private String[] drawbleArr = null;

    /**
     * Looked up lazily from UserManager and may stay null when nobody is logged in, in which case
     * the header request goes out without student_id.
     */
    private User user;

    /**
     * Text of the summary reply's data; stays null if that request fails and is then handed as
     * null to ArtSummaryFragment.
     */
    String summary=null;

    private ArtDataFragment dataFragment;
    private ArtRuleFragment ruleFragment;
    private ArtZSJZFragment zsjzFragment;
    private ArtSummaryFragment summaryFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_college_details;
    }

    /**
     * Order matters: the radio listener is set before rg.check so checking rb_data already goes
     * through it, and the adapter is attached before the requests that add pages start.
     */
    @Override
    public void initData() {
        if (this.user==null){
            this.user = UserManager.getUser();
        }
        // Opening the login screen does not end setup; the page still loads and its requests go
        // out without a student id.
        if (this.user==null){
            LoginActivity.start(context,null);
        }
        ids = getIntent().getStringExtra("ids");
        key = getIntent().getStringExtra("key");
        major = getIntent().getStringExtra("major1");
        // Asks the parents of the top scroll view not to intercept its touch events.
        scrollView.requestDisallowInterceptTouchEvent(true);
        headbar_right_container.setVisibility(View.GONE);

        // Tag style array. It must be loaded before showCollegeData, which passes it to FlowTagHelper.
        drawbleArr = getResources().getStringArray(R.array.tag2_arreg);
        rg.setOnCheckedChangeListener(checkChangeListener);
        // The pager has no adapter yet, so getCurrentItem is 0, the listener computes index 0 and
        // leaves the pager where it is.
        rg.check(R.id.rb_data);
        id_stick.setOnStickStateChangeListener(stickStateChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPagerAdapter = new FragmentsViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 4 reaches every one of the four pages from any current page, so no page is
        // destroyed when the user moves between tabs.
        viewPager.setOffscreenPageLimit(4);
        id_stick.updateTopViews();
        // The summary is asked first; the header, which fills the pager with it, follows its answer.
        getArtSummary();
    }

    /**
     * Fetches the summary for school_id = ids. Both outcomes go on to getCollegeHeader, so a
     * failed summary only leaves summary null.
     */
    private void getArtSummary(){
        Map<String,String > map=new HashMap<>();
        map.put("school_id",ids);
        HttpClient.get(ApiUrls.SCHOOL_SUMMARY, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                getCollegeHeader();
            }

            @Override
            public void onResponse(String response) {
                final ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                summary=apiModel.getData().toString();
                getCollegeHeader();
            }
        });
    }

    /**
     * 获取学校头信息
     */
    private void getCollegeHeader() {
        Map<String, String> map = new HashMap<>();
        if (user != null) {
            map.put("student_id", String.valueOf(user.getId()));
        }
        map.put("school_id", ids);
        map.put("art_category_code", major == "" ? "" : major);

        // With CODE 1 the header model is parsed and kept; any other code shows the server message
        // and leaves mHeaderModel as it was. Either way the status view switches to content and
        // the pages are built, so the pager appears even without header data and only the header
        // paint needs the model. A network failure only shows a toast: no pages are added and the
        // status view is not switched.
        HttpClient.get(ApiUrls.COLLEGE_HEADER, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("网络异常！");
            }

            @Override
            public void onResponse(String response) {
                final ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // A CODE of 1 marks success here, as in the collect calls below.
                if (apiModel.getCODE() == 1) {
                    mHeaderModel = JsonUtils.fromJson(apiModel.getData().toString(), ArtCollegeheaderModel.class);
                    id_stick.updateTopViews();
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
                msv.showContent();
                initViewPagerFragment();
                if (mHeaderModel != null) {
                    showCollegeData(mHeaderModel);
                }
            }
        });
    }

    /**
     * Appends the four pages in the order the radio listener maps to indices 0 to 3.
     * ArtDataFragment gets mHeaderModel as it stands, which is null when the header reply lacked
     * CODE 1. Each call adds four more pages, so it has to run once per header reply.
     */
    final void initViewPagerFragment() {
        fragments.add(ArtDataFragment.newInstance(ids, major,key, mHeaderModel));
        fragments.add(ArtRuleFragment.newInstance(ids));
        fragments.add(ArtZSJZFragment.newInstance(ids));
        fragments.add(ArtSummaryFragment.newInstance(summary));
        viewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * 显示数据
     */
    final void showCollegeData(ArtCollegeheaderModel model) {
        tv_school_name.setText(model.getSchool_name());
        tv_address.setText(model.getAddress());
        // The tag text is the nature and the art tags joined by a space with a trailing comma; for
        // nature A and tags B it is "A B,".
        FlowTagHelper.showTags(context,getLayoutInflater(), school_list_tag, model.getSchool_nature() + " " + model.getArt_tags() + ",", drawbleArr);
        ImageLoader.display(model.getFront_cover(), iv_background);
        ImageLoader.display(model.getLogo(), iv_sch_logo);
        // The play button shows only when the model has a non-empty video URL; the cover is loaded
        // in both branches.
        if (TextUtils.isEmpty(model.getVideo_url())) {
            iv_play.setVisibility(View.GONE);
            ImageLoader.display(model.getFront_cover(), iv_background);
        } else {
            iv_play.setVisibility(View.VISIBLE);
            ImageLoader.display(model.getFront_cover(), iv_background);
        }
        // Icon, label and colour follow is_collect; the collect and cancel callbacks repeat these
        // same three settings, so the three places must stay in step.
        if (model.isIs_collect()) {
            iv_collect.setImageResource(R.mipmap.ysyx_ygz2x);
            tv3.setText("已收藏");
            tv3.setTextColor(ContextCompat.getColor(context, R.color.indicator_selected));
        } else {
            iv_collect.setImageResource(R.mipmap.ysyx_gz1x);
            tv3.setText("收藏");
            tv3.setTextColor(ContextCompat.getColor(context, R.color.menu_item_color));
        }
    }

    /**
     * One handler for the back area, play button, collect area and chat area, told apart by view
     * id.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.rl_collect, R.id.iv_play, R.id.rl_chat})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.iv_play:
                if (mHeaderModel == null) {
                    break;
                }
                // The player gets the school name as title, the video URL and the cover as
                // background, with sharing and full screen turned off.
                Intent intent = new Intent(context, VideoPlayActivity.class);
                VideoEntity entity = new VideoEntity();
                entity.setTitle(mHeaderModel.getSchool_name());
                entity.setVideoUrl(mHeaderModel.getVideo_url());
                entity.setBackgroundUrl(mHeaderModel.getFront_cover());
                entity.setShare(false);
                entity.setFullScreen(false);
                intent.putExtra(VideoEntity.TAG, entity);
                startActivity(intent);
                break;
            case R.id.rl_collect:
                if (mHeaderModel == null) {
                    break;
                }
                // The user is fetched again because a login may have happened since initData; with
                // no user the login screen opens and no request is sent.
                if (this.user==null){
                    this.user = UserManager.getUser();
                }
                if (this.user==null){
                    LoginActivity.start(context,null);
                    break;
                }
                // The request is chosen from the current flag in mHeaderModel, which each success
                // callback flips, so taps alternate between collect and cancel once each reply has
                // succeeded.
                if (mHeaderModel.isIs_collect()) {
                    cancelCollectSchool();
                } else {
                    collectSchool();
                }
                break;
            case R.id.rl_chat:
                // Chat needs only the college id, so it works before the header arrives.
                Intent intent2 = new Intent(this,OnlineConsultationActivity.class);
                intent2.putExtra("ids",ids);
                startActivity(intent2);
                break;

        }
    }

    /**
     * 取消收藏学校
     */
    private void cancelCollectSchool() {
        // onClick calls this only once user and mHeaderModel are set. Unlike HttpClient.get, post
        // takes the callback before the parameter map.
        Map<String, String> map = new HashMap<>();
        map.put("item_id", ids);
        map.put("stu_id", String.valueOf(user.getId()));
        map.put("item_type", "9");
        HttpClient.post(ApiUrls.CANCEL_COLLECT, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("网络异常！");
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                final ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // Any CODE other than 1 means the cancel was refused. CODE 1 is success and
                // resets the button to the uncollected look.
                if (apiModel.getCODE() != 1) {
                    QToast.makeText(context, apiModel.getMsg()).show();
                } else {
                    iv_collect.setImageResource(R.mipmap.ysyx_gz1x);
                    tv3.setText("收藏");
                    tv3.setTextColor(ContextCompat.getColor(context, R.color.menu_item_color));
                    mHeaderModel.setIs_collect(false);
                }
            }
        }, map);
    }

    /**
     * 收藏学校
     */
    private void collectSchool() {
        Map<String, String> map = new HashMap<>();
        map.put("item_id", ids);
        map.put("stu_id", String.valueOf(user.getId()));
        map.put("item_type", "9");
        // Collect also sends the school name from the header model, which the cancel request does
        // not.
        map.put("item_name", mHeaderModel.getSchool_name());

        HttpClient.post(ApiUrls.COLLECT, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                final ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // Only CODE 1 counts as success. Otherwise the state stays unchanged and no
                // message is shown.
                if (apiModel.getCODE() == 1) {
                    iv_collect.setImageResource(R.mipmap.ysyx_ygz2x);
                    tv3.setText("已收藏");
                    tv3.setTextColor(ContextCompat.getColor(context, R.color.indicator_selected));
                    mHeaderModel.setIs_collect(true);
                }
            }
        }, map);
    }


    private StickyNavLayout.onStickStateChangeListener stickStateChangeListener = new StickyNavLayout.onStickStateChangeListener() {
        @Override
        public void isStick(boolean stuck) {

        }

        /**
         * 根据滚动距离调整标题栏背景、文字颜色和返回图标
         */
        @Override
        public void scrollPercent(float percent, float scrollY) {
            // Over the first 150 dp of scroll the header background fades from transparent to
            // opaque white while the school name fades out. If dp2px(context, 150) is 450, scrollY
            // 225 gives 225 / 450 × 255 = 127.5, cast to alpha 127. Beyond 150 dp this block stops
            // updating, and only the branch past 200 dp sets the background fully opaque again.
            if (scrollY > 0 && scrollY <= DensityUtils.dp2px(context, 150)) {
                float color = (scrollY / DensityUtils.dp2px(context, 150)) * 255;
                rl_header.setBackgroundColor(Color.argb((int) color, 255, 255, 255));
                tv_school_name.setTextColor(Color.argb(255 - (int) color, 255, 255, 255));

            }

            // At or above the top everything resets: transparent background, hidden title, white
            // left text, white back icon and the collect label shown.
            if (scrollY <= 0) {
                tv_header_bar.setTextColor(Color.argb(0, 255, 255, 255));
                headbar_left_text.setTextColor(Color.argb(255, 255, 255, 255));
                rl_header.setBackgroundColor(Color.argb(0, 255, 255, 255));
                iv_back.setImageResource(R.mipmap.white_back);
                tv_collect.setVisibility(View.VISIBLE);
            } else if (scrollY > 0 && scrollY <= DensityUtils.dp2px(context, 100)) {
                float color = (scrollY / DensityUtils.dp2px(context, 100)) * 255;
                headbar_left_text.setTextColor(Color.argb(255 - (int) color, 255, 255, 255));

                iv_back.setImageResource(R.mipmap.white_back);
                tv_collect.setVisibility(View.VISIBLE);

            } else if (scrollY > DensityUtils.dp2px(context, 100) && scrollY <= DensityUtils.dp2px(context, 200)) {
                float color = ((scrollY - DensityUtils.dp2px(context, 100)) / DensityUtils.dp2px(context, 100)) * 255;
                tv_header_bar.setTextColor(Color.argb((int) color, 0, 0, 0));
                headbar_left_text.setTextColor(Color.argb((int) color, 0, 0, 0));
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

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    rb_data.setChecked(true);
                    break;
                case 1:
                    rb_rule.setChecked(true);
                    break;
                case 2:
                    rb_zsjz.setChecked(true);
                    break;
                case 3:
                    rb_summary.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    };

    RadioGroup.OnCheckedChangeListener checkChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int index = 0;
            switch (checkedId) {
                case R.id.rb_data:
                    index = 0;
                    break;
                case R.id.rb_rule:
                    index = 1;
                    break;
                case R.id.rb_zsjz:
                    index = 2;
                    break;
                case R.id.rb_summary:
                    index = 3;
                    break;
            }
            // The check skips moving the pager when the change came from a swipe; otherwise
            // setCurrentItem fires onPageSelected, which checks the same button again and stops
            // there.
            if (viewPager.getCurrentItem() != index) {
                viewPager.setCurrentItem(index);
            }
        }
    };
}
