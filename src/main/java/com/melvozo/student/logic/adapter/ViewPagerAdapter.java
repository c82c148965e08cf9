/*
 * Shows teachers as ViewPager pages, four per grid, with a row of indicator dots and an empty
 * view. setData must run first. It copies the list, appends an extra entry flagged by isToAll,
 * builds one grid and one dot per page, and installs this adapter on the pager. instantiateItem
 * then fills each page's grid with its slice. A tap sends the user to login or to a profile step.
 * Otherwise it opens the college list for the extra entry, or a private chat for a teacher.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.common.model.ChatPrivateAttr;
import com.melvozo.student.common.ui.gridview.CustomGridView;
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.viewpager.ViewPagerWrapContent;
import com.melvozo.student.logic.activity.rong.ChatPrivateActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.consult.MettingCollegeActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.activity.user.XMakeupOneActivity;
import com.melvozo.student.logic.activity.user.XMakeupThreeActivity;
import com.melvozo.student.logic.activity.user.XMakeupTwoActivity;
import com.melvozo.student.logic.model.Teacher;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    /**
     * Looks up the pager, the indicator container and the empty view inside the given root, so
     * that view must contain these ids for setData to work.
     */
    public ViewPagerAdapter(Context context, View view) {
        this.context = context;
        this.viewPager = (ViewPagerWrapContent) view.findViewById(R.id.teather_viewPager);
        this.indicatorLayout = (LinearLayout) view.findViewById(R.id.teather_indicator);
        this.emptyView = (TextView) view.findViewById(R.id.teacher_emptyview);
    }

    @Override
    public int getCount() {
        // There is one page per grid built by setData, so the count is zero until setData runs.
        return gridViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the grid view itself as the page key, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that every page is gone after a data change, so all pages
        // are destroyed and rebuilt instead of kept.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the grid. It stays in gridViews, and instantiateItem adds it again.
        container.removeView((View) object);
    }

    /**
     * Each call returns a fresh adapter. Its rows show a teacher's name and photo, or a text-only
     * tile for the isToAll entry.
     */
    private QuickAdapter<Teacher> initAdapter() {
        QuickAdapter<Teacher> adapter = new QuickAdapter<Teacher>(context, R.layout.fragment_main_hotteacher_item) {
            @Override
            protected void convert(QuickViewHolder helper, Teacher item, int position) {
                final CircleImageView imgView = (CircleImageView) helper.getView(R.id.main_teacher_img);
                final TextView textView = (TextView) helper.getView(R.id.main_teacher_name);
                textView.setText(item.getName());
                // The isToAll entry hides the image, lets the label use two lines and takes a gray
                // selector background.
                if (item.isToAll()) {
                    imgView.setVisibility(View.GONE);
                    textView.setLines(2);
                    LinearLayout rl = (LinearLayout) helper.getView(R.id.hot_college_parent);
                    rl.setBackgroundResource(R.drawable.selector_f7f8_gray);
                } else {
                    textView.setLines(1);
                    imgView.setVisibility(View.VISIBLE);
                    ImageLoader.display(item.getPicRealPath(), imgView);
                }
            }
        };
        return adapter;
    }

    /**
     * Number of teachers per grid page. It drives both the page count in setData and the slice
     * bounds in getData.
     */
    private static final int PAGE_SIZE = 4;

    private List<Teacher> getData(int index) {
        // Returns null when no teachers are held.
        if (teachers.size() == 0) return null;
        // Returns a view over teachers, not a copy. With 6 entries, index 1 gives subList(4,
        // min(6, 8)), which holds items 4 and 5.
        return teachers.subList(index * PAGE_SIZE, teachers.size() < (index + 1) * PAGE_SIZE ? teachers.size() : (index + 1) * PAGE_SIZE);
    }

    /**
     * Fills a ChatPrivateAttr from the teacher's fields and starts the private chat screen with it
     * under the key ChatPrivateAttr. Any exception is printed and shown with the same failure
     * toast.
     */
    final void toRongIMChat(Teacher teacher) {
        try {
            if (TextUtils.isEmpty(String.valueOf(teacher.getAccount_id()))) {
                QToast.toast(context, R.string.failed_to_init_chat);
            } else {
                ChatPrivateAttr chatAttr = new ChatPrivateAttr();
                chatAttr.setUserId(teacher.getName());
                chatAttr.setUserName(String.valueOf(teacher.getAccount_id()));
                // The chat is muted when getHave_question() returns 1.
                chatAttr.setMuted(teacher.getHave_question() == 1);
                chatAttr.setNickname(String.valueOf(teacher.getSchool_id()));
                chatAttr.setAvatarUrl(teacher.getSchool_name());
                Intent intent = new Intent(context, ChatPrivateActivity.class);
                intent.putExtra("ChatPrivateAttr", chatAttr);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            QToast.toast(context, R.string.failed_to_init_chat);
        }
    }

    public void setData(List<Teacher> data) {
        // Null or empty input only shows the empty view and returns, leaving teachers, pages and
        // indicators as they were.
        if (data == null || data.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        // Copies into a new ArrayList, so appending the extra entry does not touch the caller's
        // list.
        teachers = data == null ? new ArrayList<Teacher>() : new ArrayList<>(data);
        if (teachers.size() > 0) {
            // A tap on this isToAll entry opens the college list instead of a chat.
            teachers.add(new Teacher("查看\n全部", true));
        }
        // Rounds up so a partial last page still gets a grid. For example, 5 teachers plus the
        // extra entry make 6, and ceil(6 / 4) = 2 pages.
        int pageSize = (int) Math.ceil(teachers.size() * 1.0 / PAGE_SIZE);
        // Old grids are dropped before new ones are inflated, so a second call does not append
        // pages.
        gridViews.clear();
        for (int i = 0; i < pageSize; i++) {
            CustomGridView gv = (CustomGridView) View.inflate(context, R.layout.view_gridview, null);
            gridViews.add(gv);
        }

        // Builds one dot per page, starting from scratch because the page count may change.
        indicators = new TextView[gridViews.size()];
        indicatorLayout.removeAllViews();
        for (int i = 0; i < indicators.length; i++) {
            View indicator = LayoutInflater.from(context).inflate(R.layout.fragment_teacher_indicator, null);
            indicators[i] = (TextView) indicator.findViewById(R.id.image_indicator);
            indicatorLayout.addView(indicator);
        }
        // Marks the first dot to match setCurrentItem(0) below.
        setIndicator(0);
        viewPager.setOffscreenPageLimit(3);
        // Removing the listener first keeps it registered only once when setData runs again.
        viewPager.removeOnPageChangeListener(onPageChangeListener);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPager.setAdapter(this);
        viewPager.setCurrentItem(0);
    }

    final void setIndicator(int selectItem) {
        // Clears every dot, then selects one only if that index exists, so an out-of-range index
        // leaves none selected.
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setSelected(false);
        }
        if (indicators.length > selectItem) {
            indicators[selectItem].setSelected(true);
        }
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        // Creates a fresh adapter on each call, holding only this page's slice from getData.
        final QuickAdapter<Teacher> adapter = initAdapter();
        final CustomGridView gridView = gridViews.get(position);
        gridView.setAdapter(adapter);
        adapter.clear();
        adapter.addAll(getData(position));

        // Checks run in order. No user goes to login. A missing city, name or high school goes to
        // the first profile step, a zero getYugufen to the second, and a zero getYears to the
        // third. Only a complete profile reaches the tapped tile.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                Intent intent = new Intent();
                User user = UserManager.getUser();
                if (user == null) {
                    LoginActivity.start(context, null);
                } else {
                    if (TextUtils.isEmpty(user.getCity()) ||
                            TextUtils.isEmpty(user.getName()) ||
                            TextUtils.isEmpty(user.getHighschool_name())) {
                        intent.setClass(context, XMakeupOneActivity.class);
                        context.startActivity(intent);
                    } else if (user.getYugufen() == 0) {
                        //如果预估分未设置
                        intent.setClass(context, XMakeupTwoActivity.class);
                        context.startActivity(intent);
                    } else if (user.getYears() == 0) {
                        //如果毕业年限未设置
                        intent.setClass(context, XMakeupThreeActivity.class);
                        context.startActivity(intent);
                    } else {
                        // p indexes this page's adapter, not the full teacher list.
                        Teacher teacher = adapter.getItem(p);
                        if (teacher.isToAll()) {
                            Intent intent1 = new Intent(context, MettingCollegeActivity.class);
                            intent1.putExtra("school_type", "0");
                            context.startActivity(intent1);
                        } else {
                            toRongIMChat(teacher);
                        }
                    }
                }
            }
        });
        // Adds the grid and returns it as the page key that isViewFromObject compares.
        container.addView(gridView);
        return gridView;
    }

    Context context;
    private TextView[] indicators;
    /**
     * Holds one grid per page, reused across instantiateItem calls.
     */
    private List<CustomGridView> gridViews = new ArrayList<CustomGridView>();
    /**
     * Holds a copy of the last non-empty data plus the extra entry, and is null before setData.
     */
    private List<Teacher> teachers = null;
    ViewPagerWrapContent viewPager;
    LinearLayout indicatorLayout;
    TextView emptyView;

    /**
     * Only page selection is handled, and it moves the selected dot.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setIndicator(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
