/*
 * Feeds HomeAd banners to an AdapterView, showing each ad's image and passing taps to
 * AdHelper.clickAd. With infinite looping on, getCount reports Integer.MAX_VALUE and getPosition
 * folds each position back into the list by modulo, so the ads repeat without end. Rows are
 * recycled through a ViewHolder kept in the view's tag.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.help.AdHelper;
import com.melvozo.student.logic.model.HomeAd;
import com.melvozo.student.tools.helper.ImageLoader;

import java.util.List;

public class BannerAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private boolean isInfiniteLoop;
    private int type;
	List<HomeAd> adList;
	/**
	 * Captured once in the constructor; getPosition and getCount read adList.size() directly.
	 */
	private int size;
	Context context;

	public BannerAdapter(Context context, List<HomeAd> adList) {
        this(context,adList, 0);
    }

	public BannerAdapter(Context context, List<HomeAd> adList, int t) {
		this.context = context;
		this.type = t;
        mInflater = LayoutInflater.from(context);
		this.adList = adList;
		if (adList != null) {
			size = adList.size();
		}
	}

	@Override
	public int getCount() {
		return isInfiniteLoop ? Integer.MAX_VALUE: adList.size();
	}

	/**
	 * get really position
	 */
	final int getPosition(int position) {
		// Example: with 3 ads, position 7 maps to 7 % 3 = 1, the second ad; looping needs a
		// non-empty list.
		return isInfiniteLoop ? position % adList.size() : position;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup container) {
        final ViewHolder holder;
        if (view == null) {
        	view = mInflater.inflate(R.layout.image, null);
            holder = new ViewHolder(view);
            // FIT_XY stretches each banner to fill the view regardless of its aspect ratio.
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
		// With a null or empty list no image is loaded, so a recycled view keeps its old one.
		if (adList != null && adList.size() > 0 ) {
			ImageLoader.display(adList.get(getPosition(position)).getImageRealPath(), holder.image);
		}

		// Set on each call so a recycled view's listener uses the current position.
		holder.image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (adList.size() > 0 ) {
					if(adList.size() > 0 ){
						HomeAd ad = adList.get(getPosition(position));
						AdHelper.clickAd(context, ad);
					}
				}
			}
		});

		return view;
	}

	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public BannerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

	public class ViewHolder {
		@Bind(R.id.image)ImageView image;

		public ViewHolder(View view) {
			ButterKnife.bind(this,view);
		}
	}
}
