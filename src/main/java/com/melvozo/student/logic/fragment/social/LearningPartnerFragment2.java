/*
 * Shows a header with a countdown above a sticky, swipe-refreshable ViewPager of five
 * BkNewsFragment tabs, and swaps header parts as the sticky layout scrolls. toptime reads the
 * current time from DateUtlis.getTime1, picks the remaining count and header image from fixed time
 * bounds, and restarts runnable. runnable then decrements time once per second and writes it into
 * the three time TextViews until it reaches zero. The scroll listener and the setviewVisibility
 * methods decide visibility from presentTime, so they rely on toptime having run in onResume or on
 * refresh. The pager adapter hands out the prebuilt fragment list and records the visible page in
 * curFragment, which the swipe refresh forwards to.
 */
package com.melvozo.student.logic.fragment.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.listener.OnRefreshListener;
import com.melvozo.student.common.ui.StickyNavLayout.StickyNavLayout;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.BkseekActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.DateUtlis;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.fragment.BkNewsFragment;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.DensityUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.VpSwipeRefreshLayout;

import java.util.ArrayList;

public class LearningPartnerFragment2 extends BaseUnmengFragment {
    /**
     * Fetched from UserManager in showView only if still null.
     */
    private User user;
    private ArrayList<BaseFragment> fragments = null;


    /**
     * Last value read from DateUtlis.getTime1 in toptime; it stays 0 until toptime first runs, and
     * the visibility methods compare against whatever it holds.
     */
    private long presentTime;
    /**
     * Bundle key holding each page's tab title, read back by getPageTitle.
     */
    private final static String TITLE = "title_tag";
    /**
     * Page last made primary by the adapter's setPrimaryItem; null until the pager first shows a
     * page.
     */
    BaseFragment curFragment;
    private int id;
    /**
     * Remaining count that runnable displays and decrements; set by toptime.
     */
    long time;
    @Bind(R.id.id_stick)
    StickyNavLayout id_stick;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    FragmentAdapter viewPagerAdapter;
    @Bind(R.id.id_stickynavlayout_topview)
    ScrollView scrollView;
    private View view;
    @Bind(R.id.tv_time1)
    TextView tv_time1;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_time2)
    TextView tv_time2;
    @Bind(R.id.rl_header)
    RelativeLayout rl_header;
    @Bind(R.id.headbar_left_btn_container)
    LinearLayout headbar_left_btn_container;
    @Bind(R.id.iv_time)
    ImageView iv_time;
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;
    @Bind(R.id.refresh)
    VpSwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.ll)
    LinearLayout ll;

    /**
     * Lower bound of the time windows in toptime and the visibility methods; while presentTime is
     * below it, the countdown runs toward it.
     */
    private long targetTime=1528333200L;
    /**
     * Second countdown target, used once presentTime has reached 1535731200L.
     */
    private long targetTime1=1559869200L;
    Context context;
    /**
     * Created with the no-argument constructor, so runnable runs on the looper of the thread that
     * builds the fragment.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Decrements before displaying, so after toptime sets time to 100 the first tick shows
            // 99.
            time--;
            // Skips the text update while any of the three views is null, such as before binding,
            // but keeps counting.
            if (tv_time2 != null && tv_time1 != null && tv_time != null) {
                tv_time2.setText(DateUtlis.formatLongToTimeStr(time));
                tv_time1.setText(DateUtlis.formatLongToTimeDayStr(time));
                tv_time.setText(DateUtlis.formatLongToTimeDayStr(time)+"天");
            }
            //倒计时未结束时每秒执行一次run方法
            if (time > 0) {
                // At time 0 the ticks stop, so the time = 1 that toptime sets gives exactly one
                // tick, which shows zero.
                handler.postDelayed(this, 1000);
            } else {
                handler.removeCallbacks(this);
            }

        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the count from the current time on each resume, since onPause stopped the
        // ticks and the count would otherwise lag.
        toptime();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the ticks while paused; toptime restarts them on resume.
        handler.removeCallbacks(runnable);
    }

    /**
     * Stores tab in the arguments under the key "tab".
     */
    public static LearningPartnerFragment2 newLearningFrgInstance(int tab) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);

        LearningPartnerFragment2 fragment = new LearningPartnerFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept in the field, so a second onCreateView on the same instance
        // returns it without inflating or binding again, and the listeners below are set only
        // once.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_learning_partner_fragment2, container, false);
            context = getActivity();
            // Fills the @Bind fields; every use of them below must come after this call.
            ButterKnife.bind(this, view);

            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // getFragment returns the outer curFragment set in setPrimaryItem; if it is
                    // null or does not implement OnRefreshListener, nothing is refreshed and the
                    // countdown is not recomputed.
                    curFragment = viewPagerAdapter.getFragment();
                    if (curFragment instanceof OnRefreshListener) {
                        ((OnRefreshListener) curFragment).onRefresh(mRefreshLayout);
                        toptime();
                    }
                }
            });
            mRefreshLayout.setCanRefreshListener(new VpSwipeRefreshLayout.CanRefreshListener() {
                @Override
                public boolean canRefresh() {
                    // Allows the pull-to-refresh gesture only while the sticky layout is scrolled
                    // fully to the top.
                    return id_stick.getScrollY() == 0;
                }
            });
            // Runs after binding because it configures the bound pager, tabs and sticky layout.
            showView();
      }
        return view;
    }
    /**
     * Up to 100dp of scroll distance, including zero or negative, shows tv_time2 and lets
     * setviewVisibility3 choose ll or img; beyond 100dp, setviewVisibility2 shows iv_time and
     * tv_time. For example, if dp2px gives 300 for 100dp, a distance of 450 takes the
     * setviewVisibility2 path.
     */
    private StickyNavLayout.onStickStateChangeListener stickStateChangeListener = new StickyNavLayout.onStickStateChangeListener() {
        @Override
        public void isStick(boolean stick) {
        }

        @Override
        public void scrollPercent(float percent, float curDistance) {
            if (curDistance>0&&curDistance<=DensityUtils.dp2px(context,150f)){

            }
            if (curDistance<=0f){
                iv_time.setVisibility(View.INVISIBLE);
                tv_time.setVisibility(View.INVISIBLE);
                tv_time2.setVisibility(View.VISIBLE);
                setviewVisibility3();
            }else if (curDistance>0&&curDistance<=DensityUtils.dp2px(context, 100f)){
                iv_time.setVisibility(View.INVISIBLE);
                tv_time.setVisibility(View.INVISIBLE);
                tv_time2.setVisibility(View.VISIBLE);
                setviewVisibility3();


            }
            else if (curDistance>DensityUtils.dp2px(context, 100f)&&curDistance<=DensityUtils.dp2px(context, 200f)){
                float f = (curDistance/DensityUtils.dp2px(context, 100f))*255;
                setviewVisibility2();
            }

           else {
                setviewVisibility2();
            }

        }
    };
  /**
   * Shows img instead of ll only while presentTime lies strictly between targetTime and
   * 1535731200L, the same window toptime uses for the header images.
   */
  final void     setviewVisibility3(){
        if (presentTime > targetTime && presentTime< 1535731200L){
            ll.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
        }else {
            ll.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
        }


    }
    /**
     * Image mode for that window: hides ll, iv_time and tv_time with GONE so they take no space.
     */
    private void setviewVisibility(){
        ll.setVisibility(View.GONE);
        img.setVisibility(View.VISIBLE);
        iv_time.setVisibility(View.GONE);
        tv_time.setVisibility(View.GONE);
    }
    /**
     * Countdown mode: ll shown and img removed; toptime calls it whenever a countdown is running.
     */
    private void setviewVisibility1(){
        ll.setVisibility(View.VISIBLE);
        img.setVisibility(View.GONE);
    }
    /**
     * Inside the image window, tv_time gets one of two fixed texts chosen by the 1528560000L bound
     * instead of the day count; outside it, tv_time keeps the day text runnable writes. In both
     * cases tv_time2 is hidden but keeps its space.
     */
    final void setviewVisibility2(){
        if (presentTime > targetTime && presentTime< 1535731200L){
            iv_time.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            ll.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
            tv_time2.setVisibility(View.INVISIBLE);//隐藏
            if (presentTime > targetTime && presentTime< 1528560000L){
                tv_time.setText("【高考，加油！】");
            }else {
                tv_time.setText("【高考，再见！】");
            }
        }else {
            iv_time.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            tv_time2.setVisibility(View.INVISIBLE);//隐藏
        }

    }
    /**
     * Before targetTime it counts down to targetTime; below 1535731200L it sets time to 1 and
     * shows one of two images split at 1528560000L; after that it counts down to targetTime1, or
     * sets 1 once that has passed. With presentTime = targetTime - 90, time becomes 90 and ll is
     * shown.
     */
    final void toptime() {
        presentTime = DateUtlis.getTime1();

        if (presentTime >= targetTime) {
            time = 1;
            if (presentTime > targetTime && presentTime < 1528560000L){
                setviewVisibility();
                img.setImageResource(R.mipmap.bankao_top1);
            }else if (presentTime >= 1528560000L && presentTime < 1535731200L){
                setviewVisibility();
                img.setImageResource(R.mipmap.bankao_top2);
            }else if (presentTime >= 1535731200L){
                if (presentTime >= targetTime1) {
                    time = 1;
                } else {
                    time = targetTime1 - presentTime;
                    setviewVisibility1();
                }
            }
        } else {
            time = targetTime - presentTime;
            setviewVisibility1();

        }
        // Removes any pending tick first; otherwise a second copy of runnable would be queued and
        // time would drop twice per second.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1);//立即开始倒计时
    }

    {
        // Built for each instance, so every LearningPartnerFragment2 has its own five pages.
        // TITLE becomes the tab label, and "type" is passed to BkNewsFragment.
        if (fragments == null) {

            // List order is tab order: index 0 becomes the first tab, and the adapter returns
            // these same instances by position.
            fragments = new ArrayList<>();

            BkNewsFragment bkNewsFragment = new BkNewsFragment();
            Bundle bundle5 = new Bundle();
            bundle5.putString(TITLE, "资讯");
            bundle5.putString("type", "1");
            bkNewsFragment.setArguments(bundle5);
            fragments.add(bkNewsFragment);


            BkNewsFragment bkNewsFragment1 = new BkNewsFragment();
            Bundle bundle6 = new Bundle();
            bundle6.putString(TITLE, "备考");
            bundle6.putString("type", "2");
            bkNewsFragment1.setArguments(bundle6);
            fragments.add(bkNewsFragment1);


            BkNewsFragment bkNewsFragment2 = new BkNewsFragment();
            Bundle bundle7 = new Bundle();
            bundle7.putString(TITLE, "报考");
            bundle7.putString("type", "3");
            bkNewsFragment2.setArguments(bundle7);
            fragments.add(bkNewsFragment2);


            BkNewsFragment bkNewsFragment3 = new BkNewsFragment();
            Bundle bundle8 = new Bundle();
            bundle8.putString(TITLE, "大学");
            bundle8.putString("type", "4");
            bkNewsFragment3.setArguments(bundle8);
            fragments.add(bkNewsFragment3);


            BkNewsFragment bkNewsFragment4 = new BkNewsFragment();
            Bundle bundle9 = new Bundle();
            bundle9.putString(TITLE, "专业");
            bundle9.putString("type", "5");
            bkNewsFragment4.setArguments(bundle9);
            fragments.add(bkNewsFragment4);




        }
    }

    /**
     * fragment的初始化
     */

    private void showView() {

        if (user == null) {
            // Fetched once; a later showView keeps the earlier user.
            user = UserManager.getUser();
        }
        // Asks the ScrollView's parents not to take over its touch events.
        scrollView.requestDisallowInterceptTouchEvent(true);
//        初始化粘性滑动效果
        id_stick.setOnStickStateChangeListener(stickStateChangeListener);
        // Uses the child fragment manager so the pages belong to this fragment rather than to the
        // activity.
        viewPagerAdapter = new FragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        // Creates tabs from the adapter's page titles and keeps tab selection and swiping in step.
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Non-static inner class: it reads the outer fragments list and writes the outer curFragment.
     */
    class FragmentAdapter extends FragmentPagerAdapter {


        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {
            // Returns the instances from the list rather than new fragments.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Five pages, from the list built in the initializer.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Every page must have arguments holding TITLE; a page whose getArguments returned
            // null would throw here.
            return fragments.get(position).getArguments().getString(TITLE);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this with the visible page, so curFragment tracks the page the
            // refresh gesture targets.
            curFragment = (BaseFragment) object;
            super.setPrimaryItem(container, position, object);
        }


        public BaseFragment getFragment() {
            return curFragment;
        }
    }

    // 点击事件
    @OnClick({R.id.headbar_right_container})
    public void onClick(View view) {
        // Only the header's right container is wired to this handler, by the generated binder; it
        // opens BkseekActivity.
        switch (view.getId()) {
            case R.id.headbar_right_container:
                startActivity(new Intent(getActivity(), BkseekActivity.class));
                break;
        }
    }
}
