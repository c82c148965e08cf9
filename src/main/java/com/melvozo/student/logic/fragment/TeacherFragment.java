/*
 * Lays out a school's teachers as pages of up to four grid tiles in a ViewPager, with a row of
 * indicators marking the current page. setData copies the list and appends a view-all tile. It
 * then creates one grid per page and one indicator per grid, and installs the pager adapter. The
 * adapter fills each grid with its slice of teachers when the pager asks for that page. Tapping a
 * teacher opens a private chat and the last tile opens a college meeting screen, both only for a
 * signed-in user. onPageSelected moves the indicator on each page change.
 */
package com.melvozo.student.logic.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.model.ChatPrivateAttr;
import com.melvozo.student.common.ui.gridview.CustomGridView;
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.viewpager.ViewPagerWrapContent;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.activity.rong.ChatPrivateActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.consult.MettingCollegeActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.Teacher;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TeacherFragment extends BaseUnmengFragment implements ViewPager.OnPageChangeListener {
    /**
     * Tiles per page, used both to count pages and to slice teachers in getData.
     */
    private static final int PAGE_SIZE = 4;
    @Bind(R.id.teather_viewPager)
    ViewPagerWrapContent viewPager;
    @Bind(R.id.teather_indicator)
    LinearLayout indicatorLayout;
    @Bind(R.id.teacher_emptyview)
    TextView emptyView;
    private TextView[] indicators;
    /**
     * Root inflated in onCreateView; it stays null until then, which onDestroyView checks before
     * unbinding.
     */
    private View view = null;
    /**
     * One grid per page, indexed by pager position; rebuilt on each setData call.
     */
    private List<CustomGridView> gridViews = new ArrayList<>();
    /**
     * Copy of the last list given to setData plus the trailing view-all tile; null before the
     * first call.
     */
    private List<Teacher> teachers = null;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not resolved against
        // container.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_teacher, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (view != null) {
            ButterKnife.unbind(this);
        }
        super.onDestroyView();
    }

    /**
     * Must run after onCreateView, since it touches the bound views. A null list shows the empty
     * text and leaves any earlier pages in place. An empty list hides the empty text and builds
     * zero pages.
     */
    public void setData(List<Teacher> teachers) {
        if (teachers == null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            // Copying means that appending the view-all tile does not change the caller's list.
            this.teachers = teachers == null ? new ArrayList<Teacher>() : new ArrayList<>(teachers);
            if (this.teachers.size() > 0) {
                // The tile is added only when there is at least one teacher.
                this.teachers.add(new Teacher("查看\n全部", true));
            }
            // For example, 5 teachers plus the tile make 6 items, and ceil(6 / 4) = 2 pages; no
            // teachers gives 0 pages.
            int pages = (int) Math.ceil(this.teachers.size() * 1.0 / PAGE_SIZE);
            int i;
            gridViews.clear();
            for (i = 0; i < pages; i++) {
                gridViews.add((CustomGridView) View.inflate(getActivity(), R.layout.view_gridview, null));
            }

            // Indicators are replaced as a whole, so dots left from an earlier call are removed.
            indicators = new TextView[gridViews.size()];
            indicatorLayout.removeAllViews();
            // 加载指示器
            for (i = 0; i < indicators.length; i++) {
                // Each indicator is inflated on its own, and its TextView is kept so setIndicator
                // can toggle it.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_teacher_indicator, null);
                indicators[i] = (TextView) view.findViewById(R.id.image_indicator);
                indicatorLayout.addView(view);

            }
            // 当前页的指示器置为选中
            setIndicator(0);

            // 指定Viewpager的缓存页数
            viewPager.setOffscreenPageLimit(3);
            // 设置适配器
            viewPager.addOnPageChangeListener(this);
            // A new adapter is set on each call, so the pager drops its old pages and asks for the
            // new grids.
            viewPager.setAdapter(new ViewPagerAdapter());
            // Return to the first page, which matches the indicator selected just above.
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * 设置指示器，点明当前页
     */
    private void setIndicator(int currentPage) {
        // Deselect every indicator, then select currentPage if it exists; with zero pages setData
        // still passes 0, and the length check turns that into a no-op.
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setSelected(false);
        }
        if (indicators.length > currentPage)
            indicators[currentPage].setSelected(true);
    }

    /**
     * 老师列表的适配器，最后一项为“查看全部”
     */
    private QuickAdapter<Teacher> initAdapter() {
        // Builds a new adapter for one page. The view-all tile hides the avatar, shows its label
        // on two lines and gets a gray selector background. Every other tile uses one line and
        // loads its avatar from getPicRealPath.
        return new QuickAdapter<Teacher>(getActivity(), R.layout.fragment_main_hotteacher_item) {
            @Override
            protected void convert(QuickViewHolder holder, final Teacher item, int position) {
                CircleImageView view = (CircleImageView) holder.getView(R.id.main_teacher_img);
                TextView textView = (TextView) holder.getView(R.id.main_teacher_name);
                textView.setText(item.getName());
                if (item.isToAll()) {
                    view.setVisibility(View.GONE);
                    textView.setLines(2);
                    LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.hot_college_parent);
                    linearLayout.setBackgroundResource(R.drawable.selector_f7f8_gray);
                } else {
                    textView.setLines(1);
                    view.setVisibility(View.VISIBLE);
                    ImageLoader.display(item.getPicRealPath(), view);
                }
            }
        };
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Keeps the indicator in step with the page the user lands on.
        setIndicator(position);

    }

    /**
     * Serves gridViews as pages and fills each grid with its slice of teachers when that page is
     * created.
     */
    class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return gridViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Slice of teachers for one page. For example, 6 items at position 1 give from 4 and to
         * min(6, 8) = 6, so items 4 and 5. The result is a subList view backed by teachers, or
         * null when teachers is empty.
         */
        private List<Teacher> getData(int position) {
            if (teachers.size() == 0) {
                return null;
            }
            int from = position * PAGE_SIZE;
            int to = teachers.size() < (position + 1) * PAGE_SIZE ? teachers.size() : (position + 1) * PAGE_SIZE;

            return teachers.subList(from, to);
        }

        /**
         * Copies the teacher's fields into a ChatPrivateAttr and starts ChatPrivateActivity with
         * it. Any exception on the way is printed and shows the same failure toast as an empty
         * account id.
         */
        final void toRongIMChat(Teacher teacher) {
            try {
                if (TextUtils.isEmpty(String.valueOf(teacher.getAccount_id()))) {
                    QToast.toast(getActivity(), R.string.failed_to_init_chat);
                } else {
                    ChatPrivateAttr cpa = new ChatPrivateAttr();
                    cpa.setUserId(teacher.getName());
                    cpa.setUserName(String.valueOf(teacher.getAccount_id()));
                    cpa.setMuted(teacher.getHave_question() == 1);
                    cpa.setNickname(String.valueOf(teacher.getSchool_id()));
                    cpa.setAvatarUrl(teacher.getSchool_name());
                    Intent intent = new Intent(getActivity(), ChatPrivateActivity.class);
                    intent.putExtra("ChatPrivateAttr", cpa);
                    getActivity().startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                QToast.toast(getActivity(), R.string.failed_to_init_chat);
            }
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {

            // The click listener below captures this adapter so it can map a tapped position back
            // to its teacher.
            final QuickAdapter<Teacher> adapter = initAdapter();
            // The grid created for this position in setData is reused; only its adapter and
            // listener are replaced.
            CustomGridView gridView = gridViews.get(position);
            gridView.setAdapter(adapter);
            adapter.clear();
            adapter.addAll(getData(position));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Without a signed-in user, a tap only opens login and shows a prompt.
                    if (UserManager.getCurrentUser() == null) {
                        LoginActivity.start(getActivity(), null);
                        QToast.toast(getActivity(), "登录后才能在线咨询哦");
                    } else {
                        Teacher item = adapter.getItem(position);
                        // The view-all tile opens MettingCollegeActivity with school_type "0"; any
                        // other tile starts a chat.
                        if (item.isToAll()) {
                            Intent intent = new Intent(getActivity(), MettingCollegeActivity.class);
                            intent.putExtra("school_type", "0");
                            startActivity(intent);
                        } else {
                            toRongIMChat(item);
                        }
                    }
                }
            });
            // destroyItem removes this grid again, which lets it be added once more when the page
            // is re-created.
            container.addView(gridView);
            return gridView;
        }

        @Override
        public int getItemPosition(Object object) {
            // Tells ViewPager that no existing page keeps its position, so notifyDataSetChanged
            // destroys and re-creates every page.
            return POSITION_NONE;
        }

    }
}
