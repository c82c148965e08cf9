/*
 * Binds each HBBInfo post to a row of the view_hbb_content_item layout and wires the row's click
 * targets. convert fills in the author, time, topic tags, text, club, and the read, like and
 * comment counts. It then shows either a video cover or an image grid, depending on whether a
 * video path is present. The signed-in user is read once in the constructor and compared with each
 * post's author to decide whether the follow control appears. Like and follow taps go to
 * GoodClickListener and ConcernClickListener; the other taps start activities with ids passed as
 * string extras.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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

public class HBBAdapter extends BaseQuickAdapter<HBBInfo, BaseViewHolder> {
    /**
     * Context used to start every activity launched from a row, and passed to the helpers and to
     * the image-grid adapter.
     */
    Context context;

    public HBBAdapter(Context context) {
        super(R.layout.view_hbb_content_item);
        this.context = context;
        // The signed-in user is read once here, so later bindings compare posts against the user
        // current when the adapter was built.
        user = UserManager.getUser();
    }

    /**
     * Field initializers run after super() but before the constructor body, so this null does not
     * overwrite the user assigned in the constructor.
     */
    private User user = null;

    @Override
    protected void convert(BaseViewHolder holder, final HBBInfo dataBean, int pos) {
        // With no signed-in user, follow_ll keeps whatever visibility the layout or a previous
        // binding left. Otherwise setGone's second argument shows it only for another author's
        // post: user id 5 with student_id 5 hides it.
        if (user != null) {
            //是否自己  自己不让关注
            holder.setGone(R.id.follow_ll, user.getId() != dataBean.getStudent_id());
        }

        ImageLoader.displayImage(dataBean.getStudentPicRealpath(), (RoundedImageView) holder.getView(R.id.content_img));
        holder.setText(R.id.content_name, dataBean.getStudent_name());
        holder.setText(R.id.content_time, AttentionHelper.formatTime(dataBean.getCreate_time()));
        // The essence view is shown only when getEssence() returns 2; any other value hides it.
        holder.setGone(R.id.essence, dataBean.getEssence() == 2);
        //标签
        FlowTagHelper.showTags(context, holder.getView(R.id.content_lable), dataBean.getTopic_name(), dataBean.getTopic_id());

        // Follow state is true only for the value 1, and it drives both the checked state and the
        // label text.
        boolean concern = dataBean.getStudent_has_att() == 1 ? true : false;
        holder.setChecked(R.id.content_concern, concern);
        holder.setText(R.id.content_concern, AttentionHelper.attentionText(concern));
        // The count view is kept so it can be handed to ConcernClickListener together with the
        // post.
        TextView concernNum = holder.getView(R.id.content_concern_num);
        concernNum.setText(String.valueOf(dataBean.getStudent_att_num()));

        //内容详情
        ContentTextHelper.setContent(context, holder.getView(R.id.content_text), dataBean.getContent());
        holder.setText(R.id.content_association, dataBean.getClub_name());
        holder.setText(R.id.read_num, String.valueOf(dataBean.getRead_num()));
        holder.setText(R.id.good_num, String.valueOf(dataBean.getGood_num()));
        // Like state uses the same rule, where 1 means yes, and it picks the yizan or weizan
        // image.
        boolean haveGood = dataBean.getStudent_has_article_good() == 1 ? true : false;
        holder.setImageResource(R.id.good_img, haveGood ? R.mipmap.yizan : R.mipmap.weizan);
        // Rows are recycled, so for an already-liked post any GoodClickListener that a previous
        // binding attached to good_layout is cleared; only unliked posts get a new one.
        if (!haveGood) {
            holder.setOnClickListener(R.id.good_layout, new GoodClickListener(context, dataBean));
        } else {
            holder.getView(R.id.good_layout).setOnClickListener(null);
        }

        holder.setText(R.id.comment_num, String.valueOf(dataBean.getComment_num()));

        //关注
        holder.setOnClickListener(R.id.content_concern, new ConcernClickListener(context, dataBean, concernNum));

        // Video and images never show together: a non-empty video path shows the cover and hides
        // the grid, otherwise the grid shows only when getImg() is non-empty.
        if (TextUtils.isEmpty(dataBean.getVideoRealPath())) {//无视频

            holder.setGone(R.id.content_video_rl, false);
            //图片
            if (!TextUtils.isEmpty(dataBean.getImg())) {
                holder.setGone(R.id.content_gridview, true);
                // getImg() is a comma-separated URL list, so "a.jpg,b.jpg" gives two grid cells;
                // Arrays.asList wraps the split array as a fixed-size list.
                final List<String> urlList = Arrays.asList(dataBean.getImg().split(","));
                CustomGridView gridView = holder.getView(R.id.content_gridview);
                // A new grid adapter is set on each bind in this branch, so the grid shows this
                // post's URLs rather than those of a recycled row.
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
                        // The URLs are copied into an ArrayList because putStringArrayListExtra
                        // requires one; tapping the second cell passes position 1 as photo_curent.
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
            // Tapping the cover opens VideoPlayActivity with a VideoEntity under VideoEntity.TAG,
            // carrying an empty title, the video URL and the cover URL.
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
                // Tapping the author area opens PersonalCenterActivity with the author's id as the
                // string extra student_id.
                Intent personalCenter = new Intent(context, PersonalCenterActivity.class);
                personalCenter.putExtra("student_id", String.valueOf(data.getStudent_id()));
                context.startActivity(personalCenter);
            }
        });

        // 社团详情
        holder.setOnClickListener(R.id.content_association, new ItemClickListener<HBBInfo>(dataBean) {
            @Override
            public void onClick(View v, HBBInfo data) {
                // Tapping the club name opens ClubDetailActivity with the club id as the string
                // extra club_id.
                Intent celebrityClub = new Intent(context, ClubDetailActivity.class);
                celebrityClub.putExtra("club_id", String.valueOf(data.getClub_id()));
                context.startActivity(celebrityClub);
            }
        });
        //跳转评论详情页
        holder.getConvertView().setOnClickListener(new ItemClickListener<HBBInfo>(dataBean) {
            @Override
            public void onClick(View v, HBBInfo data) {
                // A tap on any part of the row without its own listener reaches the convert view
                // and opens the post detail, with the post id as the string extra hbb_id.
                Intent temp = new Intent(context, HBBDetailActivity.class);
                temp.putExtra("hbb_id", String.valueOf(data.getId()));
                context.startActivity(temp);
            }
        });

    }

}
