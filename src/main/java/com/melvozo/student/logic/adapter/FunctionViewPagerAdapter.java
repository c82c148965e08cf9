/*
 * Owns a ViewPager that it creates in code, places in the given frame, and serves as that pager's
 * adapter. setData copies the items, makes one empty GridView per page and re-attaches the
 * adapter. instantiateItem then fills a page's grid with its slice of the items through a new
 * QuickAdapter. Taps go to open, which checks login and starts either a screen by class name or
 * the web screen.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melvozo.student.R;
import com.melvozo.student.common.help.AdHelper;
import com.melvozo.student.logic.model.FunctionItem;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The function icons of the legacy home: pages of PAGE_SIZE icons (two rows of four) in a pager
 * that fills the given frame. A tap opens the item's legacy screen (FunctionItem.target, a class
 * name under logic.activity, with the item as the "FunctionItem" extra) or its web link, after the
 * login check.
 */
public class FunctionViewPagerAdapter extends PagerAdapter {
    /**
     * Prefix for FunctionItem.target; the two are joined into a full class name, so a target "Foo"
     * starts com.melvozo.student.logic.activity.Foo.
     */
    static final String SCREENS = "com.melvozo.student.logic.activity.";
    static final String WEB = "com.melvozo.student.logic.activity.web.WebViewActivity";
    private static final int PAGE_SIZE = 8;

    private final Context context;
    private final ViewPager viewPager;
    private final List<GridView> pages = new ArrayList<>();
    private List<FunctionItem> items = new ArrayList<>();

    public FunctionViewPagerAdapter(Context context, FrameLayout frame) {
        this.context = context;
        viewPager = new ViewPager(context);
        // Views without an id are skipped when the hierarchy saves its state, so the pager gets a
        // generated id.
        viewPager.setId(View.generateViewId());
        // Anything already in the frame is removed, so the frame holds only this pager.
        frame.removeAllViews();
        frame.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setData(List<FunctionItem> data) {
        // Because items is a copy, later changes to the caller's list do not reach the pages until
        // setData is called again; null becomes an empty list.
        items = data == null ? new ArrayList<FunctionItem>() : new ArrayList<>(data);
        pages.clear();
        // Pages are rounded up: 10 items give ceil(10 / 8) = 2 pages, 8 give 1, and 0 give none.
        int count = (int) Math.ceil(items.size() * 1.0 / PAGE_SIZE);
        for (int i = 0; i < count; i++) {
            GridView grid = new GridView(context);
            grid.setNumColumns(4);
            grid.setGravity(Gravity.CENTER);
            pages.add(grid);
        }
        // Setting the adapter again makes the pager rebuild from the new page count, and the view
        // then returns to the first page.
        viewPager.setAdapter(this);
        viewPager.setCurrentItem(0);
    }

    public List<FunctionItem> getData() {
        return items;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page is still valid, so a data-set change
        // recreates them all.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView grid = pages.get(position);
        final QuickAdapter<FunctionItem> adapter = new QuickAdapter<FunctionItem>(context, R.layout.legacy_home_function_item) {
            @Override
            protected void convert(QuickViewHolder holder, FunctionItem item, int index) {
                ((TextView) holder.getView(R.id.function_name)).setText(item.getItem_name());
                ImageLoader.display(item.getItem_icon(), (ImageView) holder.getView(R.id.function_icon));
            }
        };
        grid.setAdapter(adapter);
        // Page n shows items from n*8 up to, but not including, min(size, (n+1)*8); with 10 items,
        // page 1 gets items 8 and 9.
        adapter.addAll(items.subList(position * PAGE_SIZE, Math.min(items.size(), (position + 1) * PAGE_SIZE)));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                // p is the position within this page's adapter, so the item is taken from that
                // adapter, not from items.
                open(adapter.getItem(p));
            }
        });
        container.addView(grid);
        return grid;
    }

    /** Opens an item's screen or link; nothing when it has neither. */
    void open(FunctionItem item) {
        if (!AdHelper.checkLogin(context)) return;
        Intent intent = new Intent();
        // target takes precedence over link_url when both are set.
        if (!TextUtils.isEmpty(item.getTarget())) {
            intent.setClassName(context, SCREENS + item.getTarget());
            intent.putExtra("FunctionItem", item);
        } else if (!TextUtils.isEmpty(item.getLink_url())) {
            intent.setClassName(context, WEB);
            intent.putExtra(WebObject.TAG, new WebObject(item.getItem_name(), item.getLink_url()));
        } else {
            return;
        }
        context.startActivity(intent);
    }
}
