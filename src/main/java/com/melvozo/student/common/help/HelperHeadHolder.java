/*
 * Holds the header views for several screens. Each nested class inflates one layout in its
 * constructor, lets ButterKnife fill its @Bind fields from that root, and hands out the root and
 * the views through getters. Callers construct a holder, take getRootView() to place the header,
 * and fill the views through the getters. HBBDetailNew instead fills itself in bindData from an
 * HBBInfo and wires listeners that start other activities from the Activity it is given. The
 * holders share no state, and each keeps only its own inflated tree.
 */
package com.melvozo.student.common.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ConcernClickListener;
import com.melvozo.student.common.listener.GoodClickListener;
import com.melvozo.student.common.ui.gridview.CustomGridView;
import com.melvozo.student.logic.activity.com.VideoPlayActivity;
import com.melvozo.student.logic.activity.social.ClubDetailActivity;
import com.melvozo.student.logic.activity.social.PersonalCenterActivity;
import com.melvozo.student.logic.activity.social.PhotoShowActivity;
import com.melvozo.student.logic.model.HBBInfo;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.logic.model.VideoEntity;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 各页面头部视图 Holder
 */

public class HelperHeadHolder {

    /**
     * Header for a personal center screen, inflated from activity_personal_center_head. It only
     * exposes the bound views; putting data into them is left to the caller.
     */
    public static class PersonalCenter {
        /**
         * Root of the inflated header; it is set once by the constructor and returned by
         * getRootView.
         */
        private View view = null;

        @Bind(R.id.image)
        RoundedImageView image;
        @Bind(R.id.nickname)
        TextView nickname;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.fans_num)
        TextView fansNum;
        @Bind(R.id.follow_num)
        TextView followNum;
        @Bind(R.id.follow)
        CheckedTextView follow;
        @Bind(R.id.club_hint)
        TextView clubHint;
        @Bind(R.id.gridView)
        CustomGridView gridView;
        @Bind(R.id.topic_hint)
        TextView topicHint;
        @Bind(R.id.topic_lable)
        FlowLayout topicLable;
        @Bind(R.id.hbb_hint)
        TextView hbbHint;
        @Bind(R.id.all_club)
        TextView allClub;
        @Bind(R.id.all_topic)
        TextView allTopic;

        public PersonalCenter(Context context) {
            view = View.inflate(context, R.layout.activity_personal_center_head, null);
            ButterKnife.bind(this, view);

        }

        public View getRootView() {
            return view;
        }

        public TextView getAllClub() {
            return allClub;
        }

        public TextView getAllTopic() {
            return allTopic;
        }

        public RoundedImageView getImage() {
            return image;
        }

        public TextView getNickname() {
            return nickname;
        }

        public TextView getAddress() {
            return address;
        }

        public TextView getFansNum() {
            return fansNum;
        }

        public TextView getFollowNum() {
            return followNum;
        }

        public CheckedTextView getFollow() {
            return follow;
        }

        public TextView getClubHint() {
            return clubHint;
        }

        public CustomGridView getGridView() {
            return gridView;
        }

        public TextView getTopicHint() {
            return topicHint;
        }

        public FlowLayout getTopicLable() {
            return topicLable;
        }

        public TextView getHbbHint() {
            return hbbHint;
        }
    }

    /**
     * Header for a topic detail screen, inflated from activity_topic_detail_head. It binds the
     * same ids as Soical except soical_edit, but inside its own layout.
     */
    public static class Topic {
        private View view = null;
        @Bind(R.id.soical_hot)
        ImageView soicalHot;
        @Bind(R.id.soical_img)
        RoundedImageView soicalImg;
        @Bind(R.id.soical_name)
        TextView soicalName;
        @Bind(R.id.hbb_num)
        TextView hbbNum;
        @Bind(R.id.user_num)
        TextView userNum;
        @Bind(R.id.soical_introduction)
        TextView soicalIntroduction;

        public Topic(Context context) {
            view = View.inflate(context, R.layout.activity_topic_detail_head, null);
            ButterKnife.bind(this, view);
        }

        public View getRootView() {
            return view;
        }

        public ImageView getSoicalHot() {
            return soicalHot;
        }

        public RoundedImageView getSoicalImg() {
            return soicalImg;
        }

        public TextView getSoicalName() {
            return soicalName;
        }

        public TextView getHbbNum() {
            return hbbNum;
        }

        public TextView getUserNum() {
            return userNum;
        }

        public TextView getSoicalIntroduction() {
            return soicalIntroduction;
        }
    }


    /**
     * Header for the Soical detail screen, inflated from activity_soical_detail_head. Not all
     * field names follow their ids (editTextView, hbbNumView, userNumView, scical_hot), and
     * getScicalHot is the getter for scical_hot.
     */
    public static class Soical {
        private View view = null;

        @Bind(R.id.soical_edit)
        CheckedTextView editTextView;
        @Bind(R.id.soical_img)
        RoundedImageView soicalImg;
        @Bind(R.id.soical_name)
        TextView soicalName;
        @Bind(R.id.hbb_num)
        TextView hbbNumView;
        @Bind(R.id.user_num)
        TextView userNumView;
        @Bind(R.id.soical_introduction)
        TextView soicalIntroduction;
        @Bind(R.id.soical_hot)
        ImageView scical_hot;

        public Soical(Context context) {
            view = View.inflate(context, R.layout.activity_soical_detail_head, null);
            ButterKnife.bind(this, view);
        }

        public View getRootView() {
            return view;
        }

        public CheckedTextView getEditTextView() {
            return editTextView;
        }

        public RoundedImageView getSoicalImg() {
            return soicalImg;
        }

        public TextView getSoicalName() {
            return soicalName;
        }

        public TextView getHbbNumView() {
            return hbbNumView;
        }

        public TextView getUserNumView() {
            return userNumView;
        }

        public TextView getSoicalIntroduction() {
            return soicalIntroduction;
        }

        public ImageView getScicalHot() {
            return scical_hot;
        }
    }


    /**
     * Header for a single post. After construction, bindData fills the bound views from an HBBInfo
     * and installs the listener classes defined below, each of which starts an activity from the
     * Activity passed in. goodLayout gets a listener only while the post is not liked.
     */
    public static class HBBDetailNew {
        private View view = null;
        /**
         * bindData never touches emptyView or commentHint; the caller reaches them through their
         * getters.
         */
        @Bind(R.id.empty_view)
        TextView emptyView;

        @Bind(R.id.content_img)
        RoundedImageView contentImg;
        @Bind(R.id.content_name)
        TextView contentName;
        @Bind(R.id.content_time)
        TextView contentTime;
        @Bind(R.id.content_lable)
        FlowLayout contentLable;
        @Bind(R.id.content_concern)
        CheckedTextView contentConcern;
        @Bind(R.id.content_concern_num)
        TextView contentConcernNum;
        @Bind(R.id.content_concern_ll)
        LinearLayout contentConcernLl;
        @Bind(R.id.follow_ll)
        LinearLayout followLl;
        @Bind(R.id.essence)
        ImageView essence;
        @Bind(R.id.content_text)
        TextView contentText;
        @Bind(R.id.content_gridview)
        CustomGridView contentGridview;
        @Bind(R.id.content_video)
        RoundedImageView contentVideo;
        @Bind(R.id.content_video_rl)
        RelativeLayout contentVideoRl;
        @Bind(R.id.content_association)
        TextView contentAssociation;
        @Bind(R.id.read_num)
        TextView readNum;
        @Bind(R.id.good_img)
        ImageView goodImg;
        @Bind(R.id.good_num)
        TextView goodNum;
        @Bind(R.id.good_layout)
        LinearLayout goodLayout;
        @Bind(R.id.comment_num)
        TextView commentNum;
        @Bind(R.id.comment_hint)
        TextView commentHint;
        @Bind(R.id.comment_layout)
        RelativeLayout commentLayout;
        @Bind(R.id.content_user)
        RelativeLayout contentUser;

        public HBBDetailNew(Context context) {
            view = View.inflate(context, R.layout.activity_hbbdetail_head, null);
            ButterKnife.bind(this, view);
        }

        /**
         * Reads the current user from UserManager.getUser() and calls getId() on the result, so
         * that call must return a user. Every other value comes from hbbInfo. The listeners keep
         * the Activity so they can start screens later.
         */
        public void bindData(Activity context, HBBInfo hbbInfo){
            User mUser = UserManager.getUser();
            // The follow row appears only on another student's post. For example, user 7 viewing a
            // post whose student_id is 7 sees it hidden, while a post by student 9 shows it.
            if (mUser.getId() != hbbInfo.getStudent_id()) {
                followLl.setVisibility(View.VISIBLE);
            } else {
                followLl.setVisibility(View.GONE);
            }
            ImageLoader.display(hbbInfo.getStudentPicRealpath(), contentImg);

            contentName.setText(hbbInfo.getStudent_name());
            contentTime.setText(AttentionHelper.formatTime(hbbInfo.getCreate_time()));
            // The essence badge shows only when getEssence() returns exactly 2; any other value,
            // such as 0 or 1, hides it.
            essence.setVisibility(hbbInfo.getEssence() == 2 ? View.VISIBLE : View.GONE);
            FlowTagHelper.setTags(context, contentLable, hbbInfo.getTopic_name(), hbbInfo.getTopic_id());

            // Attention counts as set only when the flag is exactly 1. One boolean drives both the
            // checked state and the label text, so the two agree after binding.
            boolean isAttention = hbbInfo.getStudent_has_att() == 1;
            contentConcern.setChecked(isAttention);
            contentConcern.setText(AttentionHelper.getAttentionText(isAttention));
            contentConcernNum.setText(String.valueOf(hbbInfo.getStudent_att_num()));
            //话题内容
            ContentTextHelper.setContent(context,contentText, hbbInfo.getContent());
            //所属社团
            contentAssociation.setText(hbbInfo.getClub_name());
            //浏览量
            readNum.setText(String.valueOf(hbbInfo.getRead_num()));
            //点赞数
            goodNum.setText(String.valueOf(hbbInfo.getGood_num()));
            // Liked means the flag equals 1. In that case the yizan image shows and no listener is
            // attached to goodLayout here; otherwise weizan shows and tapping goodLayout goes to
            // GoodClickListener.
            boolean isLike = hbbInfo.getStudent_has_article_good() == 1;
            goodImg.setImageResource(isLike ? R.mipmap.yizan : R.mipmap.weizan);
            if( isLike== false){
                goodLayout.setOnClickListener(new GoodClickListener(context,hbbInfo));
            }
            //评论数
            commentNum.setText(String.valueOf(hbbInfo.getComment_num()));
            //关注点击
            contentConcern.setOnClickListener(new ConcernClickListener(context, hbbInfo, contentConcernNum));

            // A post with a video path shows only the video cover, never the image grid, even if
            // it also has images. The grid is considered only when the video path is null or
            // empty.
            if (!TextUtils.isEmpty(hbbInfo.getVideoRealPath())) {
                contentGridview.setVisibility(View.GONE);
                contentVideoRl.setVisibility(View.VISIBLE);
                ImageLoader.display(hbbInfo.getVideo_cover(), contentVideo);
                contentVideoRl.setOnClickListener(new VideoClickListener(this, hbbInfo, context));
            } else {
                contentVideoRl.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(hbbInfo.getImg())) {
                    contentGridview.setVisibility(View.VISIBLE);
                    // getImg() is split on commas, so "a.jpg,b.jpg" gives two entries, while split
                    // drops trailing empty parts, so "a.jpg," gives one. The adapter and the click
                    // listener share this fixed-size list, so a grid position is also the index
                    // into it.
                    List<String> listImg = Arrays.asList(hbbInfo.getImg().split(","));
                    contentGridview.setAdapter(new ImageGridAdapter(this, context, R.layout.view_image_rl, listImg));
                    contentGridview.setOnItemClickListener(new ImageGridClickListener(this,context,listImg));
                } else {
                    contentGridview.setVisibility(View.GONE);
                }
            }

            //用户点击跳转
            contentUser.setOnClickListener(new UserClickListener(this, hbbInfo,context));
            //社团点击跳转
            contentAssociation.setOnClickListener(new AssociationClickListener(this, hbbInfo,context));
        }

        public View getRootView() {
            return view;
        }

        public TextView getCommentNum() {
            return commentNum;
        }

        public TextView getCommentHint() {
            return commentHint;
        }


        public TextView getEmptyView() {
            return emptyView;
        }

        /** Plays the post's video (VideoPlayActivity), as the list rows do. */
        static class VideoClickListener implements View.OnClickListener {
            private final HBBInfo hbbInfo;
            private final Activity context;

            VideoClickListener(HBBDetailNew holder, HBBInfo hbbInfo, Activity context) {
                this.hbbInfo = hbbInfo;
                this.context = context;
            }

            @Override
            public void onClick(View v) {
                // The player gets an empty title, the video path and the cover URL, wrapped in a
                // VideoEntity under the key VideoEntity.TAG.
                Intent video = new Intent(context, VideoPlayActivity.class);
                VideoEntity videoEntity = new VideoEntity();
                videoEntity.setTitle("");
                videoEntity.setVideoUrl(hbbInfo.getVideoRealPath());
                videoEntity.setBackgroundUrl(hbbInfo.getVideo_cover());
                video.putExtra(VideoEntity.TAG, videoEntity);
                context.startActivity(video);
            }
        }

        /** One cell (view_image_rl) per picture of the post. */
        static class ImageGridAdapter extends QuickAdapter<String> {
            ImageGridAdapter(HBBDetailNew holder, Activity context, int layoutId, List<String> urls) {
                super(context, layoutId, urls);
            }

            @Override
            protected void convert(QuickViewHolder helper, String item, int position) {
                // The cell layout given to this adapter must contain a view with id image that is
                // an ImageView, because the found view is cast before loading item into it.
                ImageLoader.displayImage(item, (ImageView) helper.getView(R.id.image));
            }
        }

        /** Opens the photo viewer on the tapped picture. */
        static class ImageGridClickListener implements AdapterView.OnItemClickListener {
            private final Activity context;
            /**
             * This is the list the grid adapter shows, so the position received in onItemClick
             * indexes it directly.
             */
            private final List<String> urls;

            ImageGridClickListener(HBBDetailNew holder, Activity context, List<String> urls) {
                this.context = context;
                this.urls = urls;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, PhotoShowActivity.class);
                // putStringArrayListExtra accepts only an ArrayList, so the list from
                // Arrays.asList is copied first. photo_curent carries the tapped index, for
                // example 1 for the second picture.
                intent.putStringArrayListExtra("photo_list", new ArrayList<>(urls));
                intent.putExtra("photo_curent", position);
                context.startActivity(intent);
            }
        }

        /** Opens the author's personal center. */
        static class UserClickListener implements View.OnClickListener {
            private final HBBInfo hbbInfo;
            private final Activity context;

            UserClickListener(HBBDetailNew holder, HBBInfo hbbInfo, Activity context) {
                this.hbbInfo = hbbInfo;
                this.context = context;
            }

            @Override
            public void onClick(View v) {
                Intent personalCenter = new Intent(context, PersonalCenterActivity.class);
                // The id is sent as a String under student_id; for example, 42 becomes "42".
                personalCenter.putExtra("student_id", String.valueOf(hbbInfo.getStudent_id()));
                context.startActivity(personalCenter);
            }
        }

        /** Opens the post's club. */
        static class AssociationClickListener implements View.OnClickListener {
            private final HBBInfo hbbInfo;
            private final Activity context;

            AssociationClickListener(HBBDetailNew holder, HBBInfo hbbInfo, Activity context) {
                this.hbbInfo = hbbInfo;
                this.context = context;
            }

            @Override
            public void onClick(View v) {
                Intent celebrityClub = new Intent(context, ClubDetailActivity.class);
                // The club id goes out the same way, as a String under club_id.
                celebrityClub.putExtra("club_id", String.valueOf(hbbInfo.getClub_id()));
                context.startActivity(celebrityClub);
            }
        }

    }

    /**
     * Wraps view_flowlayout as a header whose only bound view is a FlowLayout, reached through
     * getFlowLayout.
     */
    public static class HBBList {
        private View view = null;
        @Bind(R.id.flowLayout)
        FlowLayout flowLayout;

        public HBBList(Context context) {
            view = View.inflate(context, R.layout.view_flowlayout, null);
            ButterKnife.bind(this, view);
        }

        public FlowLayout getFlowLayout() {
            return flowLayout;
        }

        public View getRootView() {
            return view;
        }
    }

    /**
     * Header with three message rows (system, push, social), inflated from fragment_msg_head. Only
     * each row's text, count and container, plus sxz_c, have getters; the image and time fields
     * can be reached only from code in this package.
     */
    public static class Message {
        private View view = null;
        @Bind(R.id.system_image)
        RoundedImageView systemImage;
        @Bind(R.id.system_time)
        TextView systemTime;
        @Bind(R.id.system_text)
        TextView systemText;
        @Bind(R.id.system_msg_count)
        TextView systemMsgCount;
        @Bind(R.id.system_rl)
        RelativeLayout systemRl;

        @Bind(R.id.push_image)
        RoundedImageView pushImage;
        @Bind(R.id.push_time)
        TextView pushTime;
        @Bind(R.id.push_text)
        TextView pushText;
        @Bind(R.id.push_msg_count)
        TextView pushMsgCount;
        @Bind(R.id.push_rl)
        RelativeLayout pushRl;

        @Bind(R.id.social_image)
        RoundedImageView socialImage;
        @Bind(R.id.social_time)
        TextView socialTime;
        @Bind(R.id.social_text)
        TextView socialText;
        @Bind(R.id.social_msg_count)
        TextView socialMsgCount;
        @Bind(R.id.social_rl)
        RelativeLayout socialRl;
        @Bind(R.id.sxz_c)
        ImageView sxz_c;

        public Message(Context context) {
            view = View.inflate(context, R.layout.fragment_msg_head, null);
            ButterKnife.bind(this, view);
        }

        public View getRootView() {
            return view;
        }

        public TextView getSystemText() {
            return systemText;
        }

        public TextView getSystemMsgCount() {
            return systemMsgCount;
        }

        public RelativeLayout getSystemRl() {
            return systemRl;
        }

        public TextView getPushText() {
            return pushText;
        }
        public TextView getPushMsgCount() {
            return pushMsgCount;
        }

        public RelativeLayout getPushRl() {
            return pushRl;
        }

        public TextView getSocialText() {
            return socialText;
        }

        public TextView getSocialMsgCount() {
            return socialMsgCount;
        }

        public RelativeLayout getSocialRl() {
            return socialRl;
        }

        public ImageView getSxzC() {
            return sxz_c;
        }
    }
}
