/*
 * Builds one ViewPager page per item, plus a copy of the last item before the first and a copy of
 * the first after the last, so pages run from 0 to length + 1 and the real items sit at 1 to
 * length. When the pager settles on a copy, the listener jumps without animation to the matching
 * real page, which gives an endless loop, and writes "current/length" into the given TextView.
 * Picture pages open the full photo list when tapped. Video pages get an inline player whose
 * full-screen button opens a separate playback activity. All pages are built once in the
 * constructor, and instantiateItem reuses them.
 */
package com.melvozo.student.logic.model;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.logic.activity.com.VideoPlayActivity;
import com.melvozo.student.logic.activity.social.PhotoShowActivity;
import com.melvozo.student.tools.helper.ImageLoader;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class HBBDetailImageAdapter extends PagerAdapter {
    /**
     * These are compared against ItemType.getType() to choose how a page is filled and what a tap
     * does.
     */
    public static final int PICTURE = 0,VIDEO = 1;
    List<View> views = null;
    ArrayList<String> images = new ArrayList<>();
    /**
     * This is the index of the real page being shown. Because real pages start at 1, it is also
     * the number shown before the "/". It starts at 1, the first real item.
     */
    int curPosition = 1;
    Context context;
    /**
     * This is the number of real items, without the two copies, and it is the denominator of the
     * counter text.
     */
    int length;
    /**
     * One buffer is reused to build the counter text on each update.
     */
    StringBuffer buffer;
    public HBBDetailImageAdapter(final Context context, final ViewPager pager, final TextView view, List<ItemType<String>> list) {
        this.context = context;
        images.clear();
        // An empty list makes list.get(length - 1) below throw, so at least one item is required.
        length = list.size();
        // The capacity is length + 2 to hold the two wrap-around copies.
        views = new ArrayList<>(length + 2);
        buffer = new StringBuffer();
        // the last item is prepended and the first appended so that paging loops around
        views.add(getView(list.get(length - 1)));
        for (int i = 0; i < list.size(); i++) {
            ItemType<String> data = list.get(i);
            views.add(getView(data));
            // Picture URLs are kept in list order. The tap handler sends this list whole and finds
            // the start index with indexOf on it.
            if(data.getType() == PICTURE && i < length) images.add(data.getData());
        }
        views.add(getView(list.get(0)));
        // The adapter must be set before setCurrentItem(1) below can select a page.
        pager.setAdapter(this);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // total is the index of the last page, the copy of the first item. For 3 items
                // there are 5 pages and total is 4. Position 0 maps to 3, the last real item, and
                // position 4 maps to 1.
                int total = views.size() - 1;
                curPosition = position;
                if (curPosition == 0) {
                    curPosition = total - 1;
                } else if (curPosition == total) {
                    curPosition = 1;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // The jump waits for the idle state so the swipe animation ends first. Passing
                    // false skips animation, so swapping the copy for the identical real page is
                    // not visible.
                    pager.setCurrentItem(curPosition, false);
                    buffer.setLength(0);
                    buffer.append(curPosition);
                    buffer.append("/");
                    buffer.append(length);
                    view.setText(buffer.toString());
                }
            }
        });
        // Keeps up to 3 pages on each side of the current one attached.
        pager.setOffscreenPageLimit(3);
        // Starts on the first real item rather than the copy at 0, so the initial counter reads
        // "1/length".
        pager.setCurrentItem(1);
        buffer.setLength(0);
        buffer.append(curPosition);
        buffer.append("/");
        buffer.append(length);
        view.setText(buffer.toString());
    }

    @Override
    public int getCount() {
        // The count includes the two copies, so it is length + 2.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each view object lives in views for the whole life of the adapter. It must be removed
        // here before instantiateItem can add the same instance to the container again.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping the
        // current ones.
        return POSITION_NONE;
    }

    /**
     * view starts as null, so the inflate branch always runs and each call returns a new page. The
     * two copy pages are therefore separate views bound to the same items as the real pages.
     */
    private View getView(ItemType type) {
        String url = (String) type.getData();

        View view = null;
        ViewHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.view_hbb_detail_head, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The image stays visible for both types. On a video page it serves as the cover behind
        // the player.
        holder.gsy.setVisibility(type.getType() == VIDEO ? View.VISIBLE : View.GONE);

        switch (type.getType()) {
            case PICTURE:
                ImageLoader.display(url,holder.image);
                break;
            case VIDEO:
                StandardGSYVideoPlayer gsy = holder.gsy;
                gsy.getTitleTextView().setVisibility(View.GONE);
                gsy.getBackButton().setVisibility(View.GONE);
                gsy.getShareButton().setVisibility(View.GONE);
                // The cover is loaded only when a background URL is present. Otherwise the image
                // view is left unset.
                if(!TextUtils.isEmpty(type.getBackgroudUrl())){
                    ImageLoader.display(type.getBackgroudUrl(),holder.image);
                }
                gsy.getFullscreenButton().setOnClickListener(new ItemClickListener<ItemType<String>>(type) {
                    @Override
                    public void onClick(View view, ItemType<String> type) {
                        // Stops every inline player before the full-screen activity starts, so the
                        // two do not play at once.
                        GSYVideoPlayer.releaseAllVideos();
                        Intent intent = new Intent(context, VideoPlayActivity.class);
                        VideoEntity en = new VideoEntity();
                        en.setTitle("");
                        en.setVideoUrl(type.getData());
                        intent.putExtra(VideoEntity.TAG,en);
                        context.startActivity(intent);
                    }
                });
                gsy.setUp(url, false, null, "");
                break;
        }

        // Tapping a picture page opens PhotoShowActivity with the whole picture list, not just the
        // tapped one, and starts it at the tapped one. Tapping a video page does nothing here.
        view.setOnClickListener(new ItemClickListener<ItemType<String>>(type) {
            @Override
            public void onClick(View view, ItemType<String> type) {
                switch (type.getType()) {
                    case PICTURE:
                        Intent intent = new Intent(context,PhotoShowActivity.class);
                        intent.putStringArrayListExtra("photo_list", images);
                        // indexOf returns the first match, so if the same URL appears twice the
                        // viewer opens at the earlier copy.
                        intent.putExtra("photo_curent", images.indexOf(type.getData()));
                        context.startActivity(intent);
                        break;
                    case VIDEO:

                        break;
                }
            }
        });
        return view;
    }

    class ViewHolder {
        @Bind(R.id.image)
        RoundedImageView image;
        @Bind(R.id.gsy)
        StandardGSYVideoPlayer gsy;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
