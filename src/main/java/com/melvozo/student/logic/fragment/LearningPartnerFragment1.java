/*
 * A study-partner screen with a header, a countdown to a fixed target second, and five pages in a
 * ViewPager that sit below a sticky layout. The first onCreateView inflates and binds the views,
 * registers with EventBus and calls showView. showView links the radio group and the ViewPager
 * both ways, starts a once-a-second countdown on a Handler and adds the pages. Pulling to refresh
 * is passed on to the current page, and is only allowed while the sticky layout is scrolled to its
 * top. Scrolling the sticky layout decides whether the countdown shows in its body text or in the
 * header. The header's right button opens a search activity.
 */
package com.melvozo.student.logic.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.listener.OnRefreshListener;
import com.melvozo.student.common.ui.StickyNavLayout.StickyNavLayout;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.BkseekActivity;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.DateUtlis;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.adapter.FragmentsViewPagerAdapter;
import com.melvozo.student.logic.even.LocationEven;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.DensityUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.VpSwipeRefreshLayout;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;

public class LearningPartnerFragment1 extends BaseUnmengFragment {
    /**
     * Kept after the first onCreateView, so later calls return the same view tree instead of
     * inflating it again.
     */
    private View view;
    Context context;
    @Bind(R.id.refresh)
    VpSwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.id_stick)
    StickyNavLayout id_stick;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @Bind(R.id.id_stickynavlayout_topview)
    ScrollView scrollView;
    @Bind(R.id.tv_time1)
    TextView tv_time1;
    @Bind(R.id.tv_time2)
    TextView tv_time2;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.rb_news)
    RadioButton rb_news;
    @Bind(R.id.rb_beikao)
    RadioButton rb_beikao;
    @Bind(R.id.rb_baokao)
    RadioButton rb_baokao;
    @Bind(R.id.rb_college)
    RadioButton rb_college;
    @Bind(R.id.rb_major)
    RadioButton rb_major;
    @Bind(R.id.rl_header)
    RelativeLayout rl_header;
    @Bind(R.id.headbar_left_btn_container)
    LinearLayout headbar_left_btn_container;
    @Bind(R.id.iv_time)
    ImageView iv_time;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;


    private User user;
    private int id;

    /**
     * The order of the pages here gives the page index that both radio listeners use: 0 news, 1
     * beikao, 2 baokao, 3 college, 4 major.
     */
    private ArrayList<BaseFragment> fragments;
    FragmentsViewPagerAdapter viewPagerAdapter;
    BaseFragment fragment;

    public LearningPartnerFragment1() {
        this.fragments = new ArrayList<BaseFragment>();
    }

    /**
     * The first call inflates, binds, registers and sets up everything. A later call reuses the
     * cached view and only binds again, because onDestroyView unbinds, which sets every bound
     * field to null.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_learning_partner_fragment1, container, false);
            context = getActivity();
            ButterKnife.bind(this, view);
            // Registered only on the first call, to match the single unregister in onDestroy;
            // registering again on a later view would add the same subscriber twice.
            EventBus.getDefault().register(this);

            showView();

            // Asks the adapter for its current page and passes the refresh layout to it, but only
            // if that page implements OnRefreshListener; for any other page nothing is done here.
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    fragment = viewPagerAdapter.getFragment();
                    if (fragment instanceof OnRefreshListener) {
                        ((OnRefreshListener) fragment).onRefresh(mRefreshLayout);
                    }
                }
            });


            // A refresh is allowed only when the sticky layout's scrollY is 0. While it is
            // scrolled down, a downward swipe scrolls the content back up and does not refresh.
            mRefreshLayout.setCanRefreshListener(new VpSwipeRefreshLayout.CanRefreshListener() {
                @Override
                public boolean canRefresh() {
                    return id_stick.getScrollY() == 0;
                }
            });


        } else {
            ButterKnife.bind(this, view);
        }
        return view;
    }

    /**
     * The order matters: the radio group and its listener are set up before the adapter exists.
     * Checking rb_news maps to page 0, which is already the ViewPager's current item, so no page
     * change happens.
     */
    private void showView() {
        if (user == null) {
            user = UserManager.getUser();
        }

        // presentTime and targetTime are compared in the same unit; when the target has passed,
        // time becomes 1, so the first tick counts down to 0, shows it and stops. Example: a gap
        // of 90 shows 89 after one second.
        presentTime = DateUtlis.getTime1();

        if (presentTime >= targetTime) {
            time = 1L;
        } else {
            time = targetTime - presentTime;
        }


        // Asks the parents of the top ScrollView not to intercept its touch events, so its own
        // scrolling is not taken over by the layouts around it.
        scrollView.requestDisallowInterceptTouchEvent(true);
        rg.setOnCheckedChangeListener(checkChangeListener);
        rg.check(R.id.rb_news);
        id_stick.setOnStickStateChangeListener(stickStateChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPagerAdapter = new FragmentsViewPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        // Keeps one page on each side of the current page alive while the user swipes.
        viewPager.setOffscreenPageLimit(1);


        handler.postDelayed(runnable, 1000);


        initViewPagerFragment();
    }


    /**
     * Appends the five pages in index order and then tells the adapter its page set has changed.
     * onEventMainThread calls this again only when the list is empty.
     */
    private void initViewPagerFragment() {
        fragments.add(BkNewsFragment.newInstance());
        fragments.add(BkBeikaoFragment.newInstance());
        fragments.add(BkBaokaoFragment.newInstance());
        fragments.add(BkCollegeFragment.newInstance());
        fragments.add(BkMajorFragment.newInstance());


        viewPagerAdapter.notifyDataSetChanged();
    }


    /**
     * Only the header's right container is bound to this method, through the binder's debouncing
     * listener.
     */
    @OnClick({R.id.headbar_right_container})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.headbar_right_container:  //搜索
                intent = new Intent(getActivity(), BkseekActivity.class);
                startActivity(intent);
                break;
        }
    }


    private long presentTime;
    /**
     * In seconds, per the comment; time holds the seconds left and drops by one on each tick.
     */
    private long targetTime = 1528333200;//倒计时目标时间(秒)
    long time;
    Handler handler = new Handler();

    /**
     * Each run lowers time by one, updates all three countdown texts and posts itself again one
     * second later while time stays above 0. Once time reaches 0 it stops posting.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time = time - 1;
            // After onDestroyView these fields are null while ticks keep running, so the texts are
            // updated only while the views are bound.
            if (tv_time2 != null && tv_time1 != null && tv_time != null) {
                tv_time2.setText(DateUtlis.formatLongToTimeStr(time));
                tv_time1.setText(DateUtlis.formatLongToTimeDayStr(time));
                tv_time.setText(DateUtlis.formatLongToTimeDayStr(time) + "天");
            }
            if (time > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * dis is compared with thresholds taken from DensityUtils.dp2px. Up to the 100 threshold the
     * countdown shows in tv_time2 and the header's icon and text are hidden. Above it the two are
     * swapped; the 100–200 branch and the branch above 200 set the same visibility.
     */
    private StickyNavLayout.onStickStateChangeListener stickStateChangeListener = new StickyNavLayout.onStickStateChangeListener() {

        @Override
        public void scrollPercent(float percent, float dis) {
            if (dis > 0 && dis <= DensityUtils.dp2px(context,150)) {
            }
            if (dis <= 0) {

                iv_time.setVisibility(View.INVISIBLE);
                tv_time.setVisibility(View.INVISIBLE);
                tv_time2.setVisibility(View.VISIBLE);

            } else if (dis > 0 && dis <= DensityUtils.dp2px(context, 100)) {
                iv_time.setVisibility(View.INVISIBLE);
                tv_time.setVisibility(View.INVISIBLE);
                tv_time2.setVisibility(View.VISIBLE);


            } else if (dis > DensityUtils.dp2px(context, 100) && dis <= DensityUtils.dp2px(context, 200)) {
                float alpha = (dis / DensityUtils.dp2px(context, 100) * 255);

                iv_time.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.VISIBLE);
                tv_time2.setVisibility(View.INVISIBLE);

            } else {
                iv_time.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.VISIBLE);
                tv_time2.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void isStick(boolean stickState) {

        }

    };
    /**
     * PageChangeListener
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        // Keeps the radio group in step with swipes. Checking a button fires onCheckedChanged,
        // which finds the page already current and does nothing, so the two listeners do not call
        // each other in a loop.
        @Override
        public void onPageSelected(int pager) {
            switch (pager) {
                case 0:
                    rb_news.setChecked(true);
                    break;
                case 1:
                    rb_beikao.setChecked(true);
                    break;
                case 2:
                    rb_baokao.setChecked(true);

                    break;
                case 3:
                    rb_college.setChecked(true);

                    break;
                case 4:
                    rb_major.setChecked(true);
                    break;
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * CheckChangeListener
     */
    RadioGroup.OnCheckedChangeListener checkChangeListener = new RadioGroup.OnCheckedChangeListener() {
        // Turns the checked button into a page index. An id that is not listed leaves pager at 0.
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int pager = 0;
            switch (checkedId) {
                case R.id.rb_news:
                    pager = 0;
                    break;
                case R.id.rb_beikao:
                    pager = 1;
                    break;
                case R.id.rb_baokao:
                    pager = 2;
                    break;
                case R.id.rb_college:
                    pager = 3;
                    break;
                case R.id.rb_major:
                    pager = 4;
                    break;
            }
            // Skipped when the page is already current, which is the case when the check came from
            // onPageSelected or from the first rg.check.
            if (viewPager.getCurrentItem() != pager) {
                viewPager.setCurrentItem(pager);
            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null, but view stays cached for the next onCreateView. The
        // Handler is not touched here, so the countdown keeps ticking.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in the first onCreateView, so the fragment gets events for
        // its whole life and not just while a view exists.
        EventBus.getDefault().unregister(this);
    }


    /**
     * EventBus delivers LocationEven here on the main thread; pages are added only if none exist
     * yet.
     */
    public void onEventMainThread(LocationEven even) {
        if (fragments.isEmpty()) {
            initViewPagerFragment();
        }
    }

    /**
     * Puts id into the arguments under the key "tab"; nothing in this class reads that key, and
     * the id field is not set from it.
     */
    public static LearningPartnerFragment1 newLearningFrgInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab", id);
        LearningPartnerFragment1 fragment = new LearningPartnerFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

}
