/*
 * Reads the photo list and start index from the intent, feeds them to a ViewPager whose pages are
 * plain ImageViews made on demand, and keeps an index label in step through a page-change
 * listener. The label is set once directly after setup and then on every page selection.
 */
package com.melvozo.student.logic.activity.social;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.tools.helper.ImageLoader;

import java.util.ArrayList;

/**
 * Shows the pictures of a post or an album one page each (extra "photo_list"), from the one at
 * "photo_curent"; a tap on a picture closes the screen.
 */
public class PhotoShowActivity extends BaseActivity {

    /**
     * Never null after initData: an absent extra becomes an empty list, so getCount and showIndex
     * need no null check.
     */
    private ArrayList<String> photos;
    private TextView tv_index;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_show;
    }

    @Override
    public void initData() {
        photos = getIntent().getStringArrayListExtra("photo_list");
        if (photos == null) {
            photos = new ArrayList<>();
        }
        // A missing extra gives 0; an out-of-range value is ignored further down and the pager
        // stays on its first page.
        int current = getIntent().getIntExtra("photo_curent", 0);
        tv_index = (TextView) findViewById(R.id.tv_index);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, so identity is enough to match a view
                // to its page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is made per page and destroyItem removes it again, so the pager
                // holds only the pages it currently keeps alive.
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.display(photos.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view must be added to the container here, because the pager only shows what
                // instantiateItem puts into it.
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        if (current >= 0 && current < photos.size()) {
            viewPager.setCurrentItem(current, false);
        }
        // Called directly because no page change fires when the pager stays on page 0; for example
        // 5 photos with current 2 show "3/5".
        showIndex(viewPager.getCurrentItem());
    }

    final void showIndex(int position) {
        // An empty list shows an empty label instead of "1/0".
        tv_index.setText(photos.isEmpty() ? "" : (position + 1) + "/" + photos.size());
    }
}
