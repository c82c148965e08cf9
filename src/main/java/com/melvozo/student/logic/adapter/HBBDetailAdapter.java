/*
 * Feeds a list view with rows that each show either a picture or a video player, picked by each
 * item's type code. The constructor keeps the caller's list, or a new one when null, and appends
 * fixed entries to it. getView inflates one shared layout per row and reuses it through a
 * ViewHolder kept in the view's tag. Picture rows load their image by URL. Video rows show the
 * inline player, use the passed bitmap as the image, and send the full-screen button to a separate
 * playback screen. Tapping a picture row opens a photo viewer over every picture URL in the list.
 */
package com.melvozo.student.logic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.logic.activity.com.VideoPlayActivity;
import com.melvozo.student.logic.activity.social.PhotoShowActivity;
import com.melvozo.student.logic.model.ItemType;
import com.melvozo.student.logic.model.VideoEntity;
import com.melvozo.student.tools.helper.ImageLoader;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class HBBDetailAdapter extends BaseAdapter {
    Activity activity;
    /**
     * Optional cover image for video rows; when it is null, a recycled row's image view keeps
     * whatever it showed before.
     */
    private Bitmap bitmap;

    public HBBDetailAdapter(Activity activity, Bitmap bitmap, List<ItemType<String>> items) {
        this.activity = activity;
        this.bitmap = bitmap;
        // The list is not copied, so the entries added below also land in the caller's list, which
        // must therefore accept add().
        this.items = items == null?new ArrayList<ItemType<String>>():items;
        // Fixed sample media entries appended to the given list
        this.items.add(new ItemType<>("http://qiniu-video5.vmoviercdn.com/59e8228e68298.mp4", VIDEO));
        this.items.add(new ItemType<>("http://img4.imgtn.bdimg.com/it/u=3950028239,2497327107&fm=11&gp=0.jpg", PICTURE));
        this.items.add(new ItemType<>("http://a3.topitme.com/0/1c/12/1128107705fd5121c0l.jpg", PICTURE));
        this.items.add(new ItemType<>("http://pic35.photophoto.cn/20150528/0005018358146030_b.jpg", PICTURE));
        this.items.add(new ItemType<>("http://pic12.photophoto.cn/20090910/0005018303466977_b.jpg", PICTURE));
        this.items.add(new ItemType<>("http://pic40.nipic.com/20140412/11857649_170524977000_2.jpg", PICTURE));
    }

    /**
     * Type codes stored in each ItemType and returned by getItemViewType; getView handles only
     * these two values.
     */
    public static final int PICTURE = 0, VIDEO = 1;
    List<ItemType<String>> items;

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemType<String> item = items.get(position);
        String data = item.getData();
        int type = getItemViewType(position);
        ViewHolder vh;
        // Every row uses the same layout whatever its type, so any recycled view can be reused by
        // taking its holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.view_hbb_detail_head, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Visibility is set on every bind because a recycled row may have been a video row before.
        vh.gsy.setVisibility(type == VIDEO ? View.VISIBLE : View.GONE);
        switch (type) {
            case PICTURE:
                ImageLoader.display(data, vh.image);
                break;
            case VIDEO:
                if (bitmap != null) vh.image.setImageBitmap(bitmap);
                StandardGSYVideoPlayer player = vh.gsy;
                player.getTitleTextView().setVisibility(View.GONE);
                player.getBackButton().setVisibility(View.GONE);
                player.getShareButton().setVisibility(View.GONE);
                // Full-screen stops every player first, then hands this item's URL to the playback
                // screen with an empty title.
                player.getFullscreenButton().setOnClickListener(new ItemClickListener<ItemType<String>>(item) {
                    @Override
                    public void onClick(View view, ItemType<String> item) {
                        GSYVideoPlayer.releaseAllVideos();
                        Intent in = new Intent(activity, VideoPlayActivity.class);
                        VideoEntity videoEntity = new VideoEntity();
                        videoEntity.setTitle("");
                        videoEntity.setVideoUrl(item.getData());
                        in.putExtra(VideoEntity.TAG, videoEntity);
                        activity.startActivity(in);
                    }
                });
                // Binds the player to this row's URL on each bind, replacing the one left by a
                // recycled row.
                player.setUp(data, false, null, "");
                break;
        }
        // A fresh listener per bind captures the current item, so a recycled view always acts on
        // its own row; only PICTURE items react to taps.
        convertView.setOnClickListener(new ItemClickListener<ItemType<String>>(item) {
            @Override
            public void onClick(View view, ItemType<String> item) {
                switch (item.getType()) {
                    case PICTURE:
                        Intent in = new Intent(activity, PhotoShowActivity.class);
                        List<String> strings = new ArrayList<String>();
                        // Every picture URL goes to the viewer in adapter order, sample entries
                        // included; video entries are left out. The viewer opens at the tapped one.
                        for (ItemType<String> stringItemType : items) {
                            // The index is taken before the add, so it equals the tapped URL's
                            // position among pictures only: with items [VIDEO, P1, P2], tapping P2
                            // finds strings holding just P1, so the index is 1.
                            if (stringItemType == item) in.putExtra("photo_curent", strings.size());
                            if (stringItemType.getType() == PICTURE) strings.add(stringItemType.getData());
                        }
                        in.putStringArrayListExtra("photo_list",(ArrayList<String>) strings);
                        activity.startActivity(in);
                        break;
                }
            }
        });
        return convertView;
    }

    /**
     * Finds the row's image and player views by id through ButterKnife when a new row is inflated.
     */
    class ViewHolder {
        @Bind(R.id.image) RoundedImageView image;
        @Bind(R.id.gsy) StandardGSYVideoPlayer gsy;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
