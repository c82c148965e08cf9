/*
 * Hosts the app's three main pages in a pager that is switched from a tab bar, and reacts to
 * app-wide EventBus messages. onInit registers for events, builds the tab bar, creates the pager
 * adapter from getFragment and getTitles, and listens for page changes. getFragment, getTitles and
 * the icon arrays in getTabEntity are matched by index, so their order and count must stay in
 * step. Whenever no user is logged in, and again on the "out" and "out_success" messages, it asks
 * the one-login SDK to pre-fetch a token.
 */
package com.melvozo.student.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.melvozo.common.base.BaseActivity;
import com.melvozo.common.util.MyLog;
import com.melvozo.common.view.CustomViewPager;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.adapter.MainPagerAdapter;
import com.melvozo.student.bean.TabEntity;
import com.melvozo.student.main.home.HomeFragment;
import com.melvozo.student.main.home.bean.HomePopUpBean;
import com.melvozo.student.main.mine.HomeMineFragment;
import com.melvozo.student.main.tool.HomeToolFragment2;
import com.melvozo.student.util.LoginUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    @BindView(R.id.custom_view_pager)
    CustomViewPager mViewPager;
    @BindView(R.id.tab_main)
    CommonTabLayout mTabMain;
    private MainPagerAdapter mainPagerAdapter;
    /**
     * Index of the current page; updated by tab taps, page changes and toHome.
     */
    private int mPosition;
    /**
     * A single animation instance that is replayed on whichever tab icon is tapped.
     */
    private ScaleAnimation mScaleAnimation;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_main;
    }

    private void setTabLayout() {
        // Scales the icon from 1.0 to 1.1 about its own centre (pivot 0.5, 0.5 relative to self)
        // over 200 ms; setFillAfter keeps it at 1.1 after the animation ends.
        mScaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(200);
        mScaleAnimation.setFillAfter(true);
        mTabMain.setTabData(getTabEntity());
        mTabMain.setOnTabSelectListener(new OnTabSelectListener() {
            // A tap moves the pager to the same index and plays the scale animation on that tab's
            // icon. Reselecting the current tab does nothing.
            @Override
            public void onTabSelect(int position) {
                mPosition = position;
                mViewPager.setCurrentItem(mPosition);
                mTabMain.getIconView(position).startAnimation(mScaleAnimation);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.setCurrentItem(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("out".equals(event.getMessage())) {
            initPreGetToken();
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            return;
        }
        if ("return_home".equals(event.getMessage())) {
            // After switching to page 0, broadcasts "return_tab" with position 1 in its bundle;
            // the receivers are outside this class.
            toHome();
            Bundle bundle = new Bundle();
            bundle.putInt("position", 1);
            EventBus.getDefault().post(new MessageEvent(bundle, "return_tab"));
            return;
        }
        if ("out_success".equals(event.getMessage())) {
            initPreGetToken();
            return;
        }
    }

    /**
     * Sets the tab bar, the pager and mPosition one after another so all three agree on page 0.
     */
    private void toHome() {
        mTabMain.setCurrentTab(0);
        mViewPager.setCurrentItem(0);
        mPosition = 0;
    }

    public ArrayList<Fragment> getFragment() {
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        HomeFragment fragment = new HomeFragment();
        // Extras are optional. When extras are present, whatever is stored under "AdBean" is
        // passed to the home fragment, including null if that key is absent.
        Bundle args = getIntent().getExtras();
        if (null != args) {
            HomePopUpBean mHomePopUpBean = (HomePopUpBean) args.getSerializable("AdBean");
            fragment.setHomePopUpBean(mHomePopUpBean);
        }
        // Index order is home 0, tool 1, mine 2. This matches getTitles and the icon arrays, and
        // onActivityResult depends on index 1.
        fragmentArrayList.add(0, fragment);
        fragmentArrayList.add(1, new HomeToolFragment2());
        fragmentArrayList.add(2, new HomeMineFragment());
        return fragmentArrayList;
    }

    public ArrayList<CustomTabEntity> getTabEntity() {
        int[] mSelectedIcons = {R.mipmap.home_tab_home_pass, R.mipmap.home_tab_tool_pass,
                R.mipmap.home_tab_mine_pass};
        int[] mUnSelectedIcons = {R.mipmap.home_tab_home, R.mipmap.home_tab_tool,
                R.mipmap.home_tab_mine};
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // Loops over the 3 titles; each icon array needs at least as many entries, or the loop
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < getTitles().length; i++) {
            mTabEntities.add(new TabEntity(getTitles()[i], mUnSelectedIcons[i], mSelectedIcons[i]));
        }
        return mTabEntities;
    }

    public String[] getTitles() {
        return new String[]{
                getResources().getString(R.string.home),
                getResources().getString(R.string.tool),
                getResources().getString(R.string.mine)};
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10000 is passed on, to adapter item 1. Other codes stop at the super
        // call.
        if (requestCode == 10000) {
            mainPagerAdapter.getItem(1).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onInit() {
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTabLayout();
        mViewPager.setPagingEnabled(false);
        // The three tabs stay alive: a tab shown again keeps its view (HomeFragment builds its
        // channel pages only once).
        mViewPager.setOffscreenPageLimit(2);
        mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), getFragment(), getTitles());
        mViewPager.setAdapter(mainPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Whenever a page other than index 1 is selected (for example moving from 0 to 2),
                // posts "return_tool_tab".
                mPosition = position;
                if (mPosition != 1) {
                    EventBus.getDefault().post(new MessageEvent("return_tool_tab"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (!LoginUtils.getInstance().isLogin()) {
            initPreGetToken();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onInit.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The result arrives asynchronously in onResult. Status 200 counts as success; any other
     * status, or a result with no int "status" (JSONException), is only logged, with no retry and
     * no message to the user.
     */
    private void initPreGetToken() {
        OneLoginHelper.with().preGetToken("", new AbstractOneLoginListener() {
            @Override
            public void onResult(JSONObject result) {
                MyLog.logInfo("====initPreGetToken====", "预取号结果为：" + result.toString());
                try {
                    int status = result.getInt("status");
                    if (status != 200) {
                        MyLog.logInfo("====initPreGetToken====", "预取号失败:" + result.toString());
                    }
                } catch (JSONException e) {
                    MyLog.logInfo("====initPreGetToken====", "预取号失败:" + result.toString());
                }
            }
        });
    }
}
