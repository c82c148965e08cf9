/*
 * Binds one news item in the follow feed: a publisher header, then one of two body layouts chosen
 * by how many cover images it has. Both layouts get their title, publisher, read count and time on
 * every bind, and visibility switches then decide which one is seen. All three ad tags are hidden
 * first, and each branch then may show one of them again, so a reused row never keeps a stale tag.
 */
package com.melvozo.student.main.home.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.common.base.BaseViewHolder;
import com.melvozo.common.base.RecyclerAdapter;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.student.R;
import com.melvozo.student.bean.InfoFlowBean;
import com.melvozo.student.main.home.adapter.NewsInfoImgAdapter;
import com.melvozo.student.util.GlideUtil;

public class FollowNewsViewHolder extends BaseViewHolder<InfoFlowBean> {

    @BindView(R.id.vPlaceholder)
    View vPlaceholder;

    //顶部
    @BindView(R.id.ivFollowing)
    RoundedImageView mIvFollowing;
    @BindView(R.id.tvSchoolName)
    TextView mTvSchoolName;
    @BindView(R.id.tvSubtitle)
    TextView mTvSubtitle;

    @BindView(R.id.clNoSingleImg)
    ConstraintLayout clNoSingleImg;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvADTag)
    TextView mTvADTag;
    @BindView(R.id.tvNewsTitle)
    TextView mTvNewsTitle;
    @BindView(R.id.tvSpecialty)
    TextView mTvSpecialty;
    @BindView(R.id.tvReadNum)
    TextView mTvReadNum;
    @BindView(R.id.tvDuration)
    TextView mTvDuration;

    @BindView(R.id.llSingleImg)
    LinearLayout llSingleImg;
    @BindView(R.id.clNewsImg)
    ConstraintLayout clNewsImg;
    @BindView(R.id.ivNewsImg)
    RoundedImageView mIvNewsImg;
    @BindView(R.id.tvADTag1)
    TextView tvADTag1;
    @BindView(R.id.tvNewsTitle1)
    TextView tvNewsTitle1;
    @BindView(R.id.tvSpecialty1)
    TextView tvSpecialty1;
    @BindView(R.id.tvReadNum1)
    TextView tvReadNum1;
    @BindView(R.id.tvDuration1)
    TextView tvDuration1;

    @BindView(R.id.rvNewsImg)
    RecyclerView rvNewsImg;
    @BindView(R.id.tvADTag2)
    TextView tvADTag2;

    public FollowNewsViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_home_follow_news);
    }

    @Override
    public void bindTo(int position, InfoFlowBean bean, RecyclerAdapter adapter) {
        // The bottom spacer shows only on the last item. For example, with 10 items, position 9
        // shows it and positions 0 to 8 hide it.
        vPlaceholder.setVisibility(position == adapter.getItemCount() - 1 ? View.VISIBLE : View.GONE);

        //顶部
        GlideUtil.load(mContext, mIvFollowing, bean.qxhLogo, R.mipmap.common_img_login);
        mTvSchoolName.setText(bean.publisherName);
        mTvSubtitle.setText(bean.qxhTitle);

        // Text for the layout used when there are zero or several images; the read count is views
        // followed by 阅读.
        mTvNewsTitle.setText(bean.articleTitle);
        mTvSpecialty.setText(bean.publisherName);
        mTvReadNum.setText(bean.views + "阅读");
        mTvDuration.setText(bean.time);

        // The same values again for the single-image layout, so whichever branch runs below
        // already has its text set.
        tvNewsTitle1.setText(bean.articleTitle);
        tvSpecialty1.setText(bean.publisherName);
        tvReadNum1.setText(bean.views + "阅读");
        tvDuration1.setText(bean.time);

        mTvADTag.setVisibility(View.GONE);
        tvADTag1.setVisibility(View.GONE);
        tvADTag2.setVisibility(View.GONE);

        // Checked first, so the later branches only run when there is at least one image.
        if (CommonUtil.isListEmpty(bean.newsLogo)) {//没有资讯封面，不需要有单独的图片，不需要有多张图片
            llSingleImg.setVisibility(View.GONE);
            clNoSingleImg.setVisibility(View.VISIBLE);

            clNewsImg.setVisibility(View.GONE);
            rvNewsImg.setVisibility(View.GONE);

            tvADTag1.setVisibility(bean.isAdvertisement == 1 ? View.VISIBLE : View.GONE);//广告标识
        } else if (bean.newsLogo.size() >= 2) {//大于1张图片，则显示多图
            llSingleImg.setVisibility(View.GONE);
            clNoSingleImg.setVisibility(View.VISIBLE);

            clNewsImg.setVisibility(View.GONE);
            rvNewsImg.setVisibility(View.VISIBLE);
            // Two or more images go into a three-column grid with a new adapter on each bind. For
            // example, 5 images fill one full row of 3 and a second row of 2.
            NewsInfoImgAdapter newsInfoImgAdapter = new NewsInfoImgAdapter(mContext, bean.newsLogo);
            rvNewsImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvNewsImg.setAdapter(newsInfoImgAdapter);

            tvADTag2.setVisibility(bean.isAdvertisement == 1 ? View.VISIBLE : View.GONE);
        } else {//有单张图片，则单独显示图片
            llSingleImg.setVisibility(View.VISIBLE);
            clNoSingleImg.setVisibility(View.GONE);

            clNewsImg.setVisibility(View.VISIBLE);
            rvNewsImg.setVisibility(View.GONE);
            // Only one image can reach here, since zero and two or more are handled above, so it
            // is loaded from index 0.
            GlideUtil.load(mContext, mIvNewsImg, bean.newsLogo.get(0), R.mipmap.common_img_login);

            mTvADTag.setVisibility(bean.isAdvertisement == 1 ? View.VISIBLE : View.GONE);
        }
    }

}
