/*
 * Pages through one layout per ColorPagerEnum constant, in declaration order. instantiateItem
 * inflates the constant at that index and adds it to the container, and destroyItem removes it.
 * The page view itself is the key object, so isViewFromObject compares by identity.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvozo.student.logic.model.ColorPagerEnum;

public class ColorPagerAdapter extends PagerAdapter {
    private Context mContext;

    public ColorPagerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        ColorPagerEnum cpe = ColorPagerEnum.values()[position];
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View layout = inflater.inflate(
                cpe.getLayoutResId(), collection, false);
        collection.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return ColorPagerEnum.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
