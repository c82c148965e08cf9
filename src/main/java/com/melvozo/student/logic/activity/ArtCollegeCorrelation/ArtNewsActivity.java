/*
 * Shows an art-exam news screen: an auto-scrolling banner filled by a network request, a tabbed
 * pager of three ArtCyclopediaFragment pages, and a drop-down that jumps to one of three sibling
 * screens. The instance initializer builds the fragments before any lifecycle call. initData reads
 * the bound views, so binding must be done first; it attaches the pager adapter, links the tabs,
 * configures the banner and then starts the banner request. Tab titles and each page's type value
 * travel in the fragments' argument Bundles. onClick is the single entry for the back, search and
 * drop-down views, and the drop-down window is rebuilt by initSelectPopup on every tap.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.adapter.ArtBanner;
import com.melvozo.student.logic.fragment.ArtCyclopediaFragment;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.BannerModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ArtNewsActivity extends BaseActivity {

    private List<String> mData;
    /**
     * Labels for the drop-down; their order must match positions 0 to 2 handled in the popup's
     * item click.
     */
    private String[] headline = {"艺术院校", "专业培训", "专家咨询"};
    /**
     * Bundle key under which each fragment carries its tab title, read back by getPageTitle.
     */
    private static final String TITLE = "title_tag";
    /**
     * Filled by the initializer block for each instance of this activity, so every instance hands
     * its pager its own three fragment objects.
     */
    private ArrayList<BaseFragment> fragments = null;

    {
        if (fragments == null) {
            fragments = new ArrayList<>();
            Bundle bundle_1 = new Bundle();
            bundle_1.putString(TITLE, "艺考百科");
            // Each page gets a distinct type value, 3, 4 or 5, stored next to its title in the
            // same arguments.
            bundle_1.putString("type", "3");
            ArtCyclopediaFragment Fragment1 = new ArtCyclopediaFragment();
            Fragment1.setArguments(bundle_1);
            fragments.add(Fragment1);

            Bundle bundle_2 = new Bundle();
            bundle_2.putString(TITLE, "历年真题");
            bundle_2.putString("type", "4");
            ArtCyclopediaFragment Fragment2 = new ArtCyclopediaFragment();
            Fragment2.setArguments(bundle_2);
            fragments.add(Fragment2);

            Bundle bundle_3 = new Bundle();
            bundle_3.putString(TITLE, "艺考资讯");
            bundle_3.putString("type", "5");
            ArtCyclopediaFragment Fragment3 = new ArtCyclopediaFragment();
            Fragment3.setArguments(bundle_3);
            fragments.add(Fragment3);

        }
    }

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Bind(R.id.viewPager)
    ViewPager viewPager;
    private FragmentAdapter viewPagerAdapter;
    /**
     * Object the pager last made primary, written by FragmentAdapter.setPrimaryItem; null until
     * that method first runs.
     */
    private BaseFragment curFragment;

    @Bind(R.id.main_viewflow)
    ViewFlow viewflow;

    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right;

    @Bind(R.id.main_viewflow_indic)
    CircleFlowIndicator viewflow_indic;

    /**
     * Declared as a CheckBox but used here as a clickable label whose text, width and position
     * anchor and size the drop-down.
     */
    @Bind(R.id.ll_more)
    CheckBox ll_more;

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_art_news;
    }

    @Override
    public void initData() {
        ll_more.setText("艺考资料");
        viewPagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        //设置缓存页数
        viewPager.setOffscreenPageLimit(3);
        // Tab labels are taken from the adapter's getPageTitle, that is, from the TITLE argument
        // of each fragment.
        tabLayout.setupWithViewPager(viewPager);
        viewflow.setNestedpParent((ViewGroup) viewflow.getParent());
        viewflow.setFlowIndicator(viewflow_indic);//设置bannerIndicator
        viewflow.setTimeSpan(4500);
        // mData must be filled here, before any tap on ll_more hands it to initSelectPopup.
        TestData();
        getartNnews();
    }

    /**
     * Copies headline into mData in order, giving the three drop-down entries.
     */
    private void TestData() {
        mData = new ArrayList<String>();
        for (int i = 0; i < headline.length; i++) {
            mData.add(headline[i]);
        }
    }

    /**
     * Fetches the banner list once per initData call; on failure only a toast appears and the
     * banner keeps no adapter.
     */
    private void getartNnews() {
        HttpClient.request(ApiUrls.ART_NEWS_BANNER, new HttpClient.ResponseCallback() {

            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("加载失败");
            }

            @Override
            public void onResponse(String response) {
                ApiModel res = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // A CODE of 1 means success; any other code shows the server's message instead.
                if (res.getCODE() == 1) {
                    List<BannerModel> bannerImgIdList = JsonUtils.parseList(res.getData().toString(), BannerModel.class);
                    // A null or empty list leaves the banner untouched, with no indicator count
                    // set and no timer started.
                    if (bannerImgIdList != null && bannerImgIdList.size() > 0) {
                        ArtBanner adapter = new ArtBanner(context, bannerImgIdList);
                        viewflow.setAdapter(adapter);
                        int s = bannerImgIdList.size();
                        viewflow.setmSideBuffer(s);
                        viewflow_indic.setCount(s);
                        // The start position is a multiple of the banner count, e.g. 3 banners
                        // give position 3000; it is set before the timer starts.
                        viewflow.setSelection(s * 1000); //设置初始位置
                        viewflow.startAutoFlowTimer();  //启动自动播放

                    }
                } else {
                    ToastUtils.show(res.getMsg());
                }
            }
        }, null);
    }

    /**
     * Single handler for the three views the ViewBinder wires to it, chosen by view id.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_container, R.id.ll_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_container:
                Intent intent = new Intent(context, ArtSeekActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_more:
                // A fresh PopupWindow replaces Popup on every tap, so the isShowing check below
                // looks at the new, not yet shown window.
                initSelectPopup(mData, ll_more);
                if (Popup != null && !Popup.isShowing()) {
                    Popup.showAsDropDown(ll_more, 0, 0);
                }
                break;
            default:
                break;
        }
    }


    PopupWindow Popup;
    private CustomPopWindow mListPopWindow;
    private QuickAdapter<String> arrayAdapter = null;

    /**
     * Builds the drop-down: a ListView of the list's entries in a window as wide as checkBox.
     * Picking an entry writes its text into checkBox and dismisses the window; positions 0 to 2
     * then open the matching screen and finish this one, while any other position only changes the
     * text.
     */
    private void initSelectPopup(final List<String> list, final CheckBox checkBox) {
        View view = getLayoutInflater().inflate(R.layout.pop_list1, null);
        ListView recyclerView = (ListView) view.findViewById(R.id.recyclerView);
        recyclerView.setVerticalScrollBarEnabled(false);
        arrayAdapter = new QuickAdapter<String>(context, R.layout.popup_text_item1, list) {
            @Override
            protected void convert(QuickViewHolder viewHolder, String item, int i) {
                TextView tv_text = viewHolder.getView(R.id.text);
                tv_text.setText(item);
            }
        };
        recyclerView.setAdapter(arrayAdapter);
        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String name = list.get(position);
                checkBox.setText(name);
                Popup.dismiss();
                switch (position) {
                    case 0:
                        Intent intent = new Intent(context, ArtCollegeActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                    case 1:
                        Intent intent1 = new Intent(context, MajorTrainActivity.class);
                        startActivity(intent1);
                        finish();
                        break;
                    case 2:
                        Intent intent2 = new Intent(context, SpecialistActivity.class);
                        startActivity(intent2);
                        finish();
                        break;
                    default:
                        break;
                }

            }
        });

        // The width is read from checkBox at this moment, so it has to be laid out already; the
        // final true makes the window focusable.
        Popup = new PopupWindow(view, checkBox.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = ContextCompat.getDrawable(ArtNewsActivity.this, R.drawable.bg_filter_down);
        Popup.setBackgroundDrawable(drawable);
        Popup.setFocusable(true);
        // Outside-touch dismissal relies on a background drawable being set, which happens just
        // above.
        Popup.setOutsideTouchable(true);
        Popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Popup.dismiss();
            }
        });
    }

    /**
     * Pages come straight from the fragment list. The FragmentManager calls getItem only when it has
     * no fragment stored for that position.
     */
    class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {
            // Returns the same instance held in fragments for each position, so the list order
            // fixes the tab order.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // getArguments is non-null here because every fragment got a Bundle in the
            // initializer.
            return fragments.get(position).getArguments().getString(TITLE);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // 记录当前显示的页面
            curFragment = (BaseFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        /**
         * Returns the fragment last made primary, or null before setPrimaryItem has run.
         */
        public BaseFragment getFragment() {
            return curFragment;
        }
    }
}
