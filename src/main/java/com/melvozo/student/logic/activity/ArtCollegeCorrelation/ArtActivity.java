/*
 * Presents four tappable cards in a horizontally paged carousel, each opening a different
 * activity. initData inflates the four layouts into mList, hands that same list to MyPageAdapter,
 * and attaches a click listener per card that launches its target screen. Pages are drawn at 70%
 * width so the next card shows at the edge. Leaving through the header back button or destroying
 * the activity clears mList.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ArtActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private MyPageAdapter adapter;
    /**
     * Holds the four card views; the same list object is given to the adapter, so clearing it here
     * also empties the adapter's backing list.
     */
    private List<View> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_art;
    }

    @Override
    public void initData() {

        LayoutInflater activity = LayoutInflater.from(this);
        View view1 = activity.inflate(R.layout.art_button1, null);
        View view2 = activity.inflate(R.layout.art_button2, null);
        View view3 = activity.inflate(R.layout.art_button3, null);
        View view4 = activity.inflate(R.layout.art_button4, null);

        mList.clear();
        mList.add(view1);
        mList.add(view2);
        mList.add(view3);
        mList.add(view4);
        // The cast holds because mList is created as an ArrayList.
        adapter = new MyPageAdapter((ArrayList<View>) mList);
        // Keeps up to two pages on each side of the current page attached; with only four pages,
        // from the second or third page every card stays in the pager.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

        // Each card launches a different activity; the listener sits on the card's root view, so a
        // tap anywhere on it counts.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArtCollegeActivity.class);
                startActivity(intent);
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArtNewsActivity.class);
                startActivity(intent);
            }
        });
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MajorTrainActivity.class);
                startActivity(intent);
            }
        });
        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SpecialistActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Bound by ButterKnife to the header back button; it also serves as the View.OnClickListener
     * this class implements.
     */
    @OnClick(R.id.headbar_left_btn_container)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                mList.clear();
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings before the view list is emptied.
        ButterKnife.unbind(this);
        mList.clear();
    }

    /**
     * Viewpager适配器
     */
    class MyPageAdapter extends PagerAdapter {

        private ArrayList<View> mList;
        /**
         * getCount returns this stored count rather than the live list size; setListViews is the
         * way to refresh it after the list changes.
         */
        private int size;

        public MyPageAdapter(ArrayList<View> listViews) {
            this.mList = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        public void setListViews(ArrayList<View> listViews) {
            this.mList = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        public int getCount() {
            return size;
        }

        @Override
        public float getPageWidth(int position) {
            // Each page takes 70% of the pager's width, leaving the next card partly visible
            // beside the current one.
            return 0.7f;
        }

        /**
         * Positions run from 0 to size - 1, so position % size picks the view at that index; the
         * view is inserted at child index 0 and is also returned as the page key.
         */
        public Object instantiateItem(View container, int position) {
            try {
                ((ViewPager) container).addView(mList.get(position % size), 0);
            } catch (Exception e) {
            }

            return mList.get(position % size);
        }

        /**
         * Removes the same view that instantiateItem added for this position.
         */
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mList.get(position % size));
        }

        public void finishUpdate(View container) {
        }

        /**
         * instantiateItem returns the page view itself as its key, so an identity comparison
         * matches a page to its view.
         */
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
