/*
 * Binds each HBBInfo post to a row of the view_hbb_content_item layout. It fills the same fields
 * and sets the same click targets as HBBAdapter, and also rebuilds the topic tag strip by hand.
 * After FlowTagHelper.showTags runs, the FlowLayout is cleared and refilled with one inflated tag
 * view per semicolon-separated topic name. The signed-in user is read once in the constructor and
 * decides whether the follow control appears. A non-empty video path selects the video cover,
 * otherwise the comma-separated image list fills a grid. Like and follow taps go to their
 * listeners; other taps open the author, club, photo, video or detail activities.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ConcernClickListener;
import com.melvozo.student.common.listener.GoodClickListener;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.help.AttentionHelper;
import com.melvozo.student.common.help.ContentTextHelper;
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.common.ui.gridview.CustomGridView;
import com.melvozo.student.logic.activity.com.VideoPlayActivity;
import com.melvozo.student.logic.activity.social.ClubDetailActivity;
import com.melvozo.student.logic.activity.social.HBBDetailActivity;
import com.melvozo.student.logic.activity.social.PersonalCenterActivity;
import com.melvozo.student.logic.activity.social.PhotoShowActivity;
import com.melvozo.student.logic.model.HBBInfo;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.VideoEntity;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class HBBAdapterForTopic extends BaseQuickAdapter<HBBInfo, BaseViewHolder> {
    /**
     * Context used to inflate tag views, start activities, and feed the helpers and the grid
     * adapter.
     */
    Context context;

    public HBBAdapterForTopic(Context context) {
        super(R.layout.view_hbb_content_item);
        this.context = context;
        // The user is read once, so a sign-in after construction is not seen by this adapter's
        // follow check.
        user = UserManager.getUser();
    }

    /**
     * Initialized before the constructor body runs, so the constructor's assignment is the value
     * that stays.
     */
    private User user = null;

    @Override
    protected void convert(BaseViewHolder holder, final HBBInfo dataBean, int pos) {
        // follow_ll is shown only when the post's author differs from the signed-in user; with no
        // user, its visibility is left untouched.
        if (user != null) {
            //是否自己  自己不让关注
            holder.setGone(R.id.follow_ll, user.getId() != dataBean.getStudent_id());
        }

        ImageLoader.displayImage(dataBean.getStudentPicRealpath(), (RoundedImageView) holder.getView(R.id.content_img));
        holder.setText(R.id.content_name, dataBean.getStudent_name());
        holder.setText(R.id.content_time, AttentionHelper.formatTime(dataBean.getCreate_time()));
        // The essence view is visible only for the value 2.
        holder.setGone(R.id.essence, dataBean.getEssence() == 2);
        //标签
        FlowTagHelper.showTags(context, holder.getView(R.id.content_lable), dataBean.getTopic_name(), dataBean.getTopic_id());


        //标签
        FlowLayout mTagListView = holder.getView(R.id.content_lable);
        // removeAllViews drops every child already in the strip, including anything
        // FlowTagHelper.showTags placed there and tags left from a recycled row, so only the views
        // built below remain.
        mTagListView.removeAllViews();
        // Tags are built only when both the topic names and the topic ids are non-empty; otherwise
        // the strip stays empty.
        if (!TextUtils.isEmpty(dataBean.getTopic_name()) && !TextUtils.isEmpty(dataBean.getTopic_id())) {
            List<String> flowId = Arrays.asList(dataBean.getTopic_id().split(";"));
            // Names are semicolon-separated and the loop runs over the names, so "Art;Music."
            // yields two tags.
            List<String> flowTxt = Arrays.asList(dataBean.getTopic_name().split(";"));
            for (int i = 0; i < flowTxt.size(); i++) {
                LinearLayout tagView = (LinearLayout) View.inflate(context, R.layout.fragment_artivle_lable_item, null);
                TextView tvTag = (TextView) (tagView.findViewById(R.id.lable_txt));
                // Periods are removed from each name, so "Music." is displayed as "Music".
                tvTag.setText(flowTxt.get(i).replace(".", ""));
                // Each tag is added at index i with wrap-content size, which keeps the tags in the
                // same order as in the name string.
                mTagListView.addView(tagView, i, (new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
            }
        }


        // A value of 1 means the author is followed; that sets both the checked state and the
        // label.
        boolean concern = dataBean.getStudent_has_att() == 1 ? true : false;
        holder.setChecked(R.id.content_concern, concern);
        holder.setText(R.id.content_concern, AttentionHelper.attentionText(concern));
        // The count view is passed to ConcernClickListener along with the post.
        TextView concernNum = holder.getView(R.id.content_concern_num);
        concernNum.setText(String.valueOf(dataBean.getStudent_att_num()));

        //内容详情
        ContentTextHelper.setContent(context, holder.getView(R.id.content_text), dataBean.getContent());
        holder.setText(R.id.content_association, dataBean.getClub_name());
        holder.setText(R.id.read_num, String.valueOf(dataBean.getRead_num()));
        holder.setText(R.id.good_num, String.valueOf(dataBean.getGood_num()));
        // A value of 1 means liked, which selects the yizan image instead of weizan.
        boolean haveGood = dataBean.getStudent_has_article_good() == 1 ? true : false;
        holder.setImageResource(R.id.good_img, haveGood ? R.mipmap.yizan : R.mipmap.weizan);
        // Only unliked posts get a GoodClickListener; a liked post clears the listener a recycled
        // row might still carry.
        if (!haveGood) {
            holder.setOnClickListener(R.id.good_layout, new GoodClickListener(context, dataBean));
        } else {
            View goodLayout = holder.getView(R.id.good_layout);
            goodLayout.setOnClickListener(null);
        }

        holder.setText(R.id.comment_num, String.valueOf(dataBean.getComment_num()));

        //关注
        holder.setOnClickListener(R.id.content_concern, new ConcernClickListener(context, dataBean, concernNum));

        // An empty video path means an image-or-nothing row: the video area is hidden and the grid
        // depends on getImg().
        if (TextUtils.isEmpty(dataBean.getVideoRealPath())) {//无视频

            holder.setGone(R.id.content_video_rl, false);
            //图片
            if (!TextUtils.isEmpty(dataBean.getImg())) {
                holder.setGone(R.id.content_gridview, true);
                // For example, "a.jpg,b.jpg" splits into two URLs and two grid cells.
                final List<String> urlList = Arrays.asList(dataBean.getImg().split(","));
                CustomGridView gridView = holder.getView(R.id.content_gridview);
                // The grid adapter is replaced on each bind in this branch, so recycled rows don't
                // keep another post's images.
                gridView.setAdapter(new QuickAdapter<String>(context, R.layout.view_image_rl, urlList) {
                    @Override
                    protected void convert(QuickViewHolder helper, String item, int position) {
                        ImageLoader.displayImage(item, (ImageView) helper.getView(R.id.image));
                    }
                });

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(context, PhotoShowActivity.class);
                        // The fixed-size list is copied into an ArrayList for the extra, and the
                        // tapped cell's index goes in photo_curent.
                        intent.putStringArrayListExtra("photo_list", new ArrayList<>(urlList));
                        intent.putExtra("photo_curent", position);
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.setGone(R.id.content_gridview, false);
            }

        } else {//视频
            holder.setGone(R.id.content_gridview, false);
            holder.setGone(R.id.content_video_rl, true);
            ImageLoader.displayImage(dataBean.getVideo_cover(), (RoundedImageView) holder.getView(R.id.content_video));
            // The cover opens VideoPlayActivity with an empty title plus the video and cover URLs
            // in a VideoEntity.
            holder.setOnClickListener(R.id.content_video_rl, new ItemClickListener<HBBInfo>(dataBean) {
                @Override
                public void onClick(View v, HBBInfo data) {
                    Intent video = new Intent(context, VideoPlayActivity.class);
                    VideoEntity videoEntity = new VideoEntity();
                    videoEntity.setTitle("");
                    videoEntity.setVideoUrl(data.getVideoRealPath());
                    videoEntity.setBackgroundUrl(data.getVideo_cover());
                    video.putExtra(VideoEntity.TAG, videoEntity);
                    context.startActivity(video);
                }
            });
        }


        //用户详情
        holder.setOnClickListener(R.id.content_user, new ItemClickListener<HBBInfo>(dataBean) {
            @Override
            public void onClick(View v, HBBInfo data) {
                // The author's id travels as the string extra student_id.
                Intent personalCenter = new Intent(context, PersonalCenterActivity.class);
                personalCenter.putExtra("student_id", String.valueOf(data.getStudent_id()));
                context.startActivity(personalCenter);
            }
        });

        // 社团详情
        holder.setOnClickListener(R.id.content_association, new ItemClickListener<HBBInfo>(dataBean) {
            @Override
            public void onClick(View v, HBBInfo data) {
                // The club id travels as the string extra club_id.
                Intent celebrityClub = new Intent(context, ClubDetailActivity.class);
                celebrityClub.putExtra("club_id", String.valueOf(data.getClub_id()));
                context.startActivity(celebrityClub);
            }
        });
        //跳转评论详情页
        holder.getConvertView().setOnClickListener(new ItemClickListener<HBBInfo>(dataBean) {
            @Override
            public void onClick(View v, HBBInfo data) {
                // A tap on the row outside the child listeners opens HBBDetailActivity with the
                // post id as hbb_id.
                Intent temp = new Intent(context, HBBDetailActivity.class);
                temp.putExtra("hbb_id", String.valueOf(data.getId()));
                context.startActivity(temp);
            }
        });

    }

}
