/*
 * Renders an InfoFlowBean in a list row, choosing the layout from value.newsLogo (not logos). An
 * empty list leaves text only, one entry shows a single large image, and two or more fill a
 * three-column grid. The same text is copied into both text-view groups, so every layout shows it
 * without further work. The ad tags are cleared up front, and the branch taken decides which one,
 * if any, reappears.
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

public class NewsInfoViewHolder extends BaseViewHolder<InfoFlowBean> {
    /**
     * The fields without a suffix and those ending in 1 are two copies of the same text row. Each
     * bind sets both copies.
     */
    @BindView(R.id.tvNewsTitle)
    TextView tvNewsTitle;
    @BindView(R.id.tvSpecialty)
    TextView tvSpecialty;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.tvReadNum)
    TextView tvReadNum;

    @BindView(R.id.ivNewsImg)
    RoundedImageView ivNewsImg;

    @BindView(R.id.tvADTag)
    TextView tvADTag;

    @BindView(R.id.rvNewsImg)
    RecyclerView rvNewsImg;

    @BindView(R.id.tvADTag1)
    TextView tvADTag1;

    @BindView(R.id.clNewsImg)
    ConstraintLayout clNewsImg;
    @BindView(R.id.llSingleImg)
    LinearLayout llSingleImg;

    @BindView(R.id.tvNewsTitle1)
    TextView tvNewsTitle1;
    @BindView(R.id.tvSpecialty1)
    TextView tvSpecialty1;
    @BindView(R.id.tvDuration1)
    TextView tvDuration1;
    @BindView(R.id.tvReadNum1)
    TextView tvReadNum1;

    @BindView(R.id.llContent)
    LinearLayout llContent;

    @BindView(R.id.tvADTag2)
    TextView tvADTag2;
    @BindView(R.id.clNoSingleImg)
    ConstraintLayout clNoSingleImg;

    public NewsInfoViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_home_news_theme);
    }

    @Override
    public void bindTo(int position, InfoFlowBean value, RecyclerAdapter adapter) {
        tvNewsTitle.setText(value.articleTitle);
        tvSpecialty.setText(value.publisherName);
        // Views and the suffix are concatenated, so 7 views displays as 7阅读.
        tvReadNum.setText(value.views + "阅读");
        tvDuration.setText(value.time);

        tvNewsTitle1.setText(value.articleTitle);
        tvSpecialty1.setText(value.publisherName);
        tvReadNum1.setText(value.views + "阅读");
        tvDuration1.setText(value.time);

        // A recycled row may still show a tag from its previous item. Hiding all three first means
        // each branch only has to turn one on.
        tvADTag.setVisibility(View.GONE);
        tvADTag1.setVisibility(View.GONE);
        tvADTag2.setVisibility(View.GONE);
        // Here newsLogo has no entries, as judged by CommonUtil.isListEmpty. Both image containers
        // are hidden, and tvADTag1 is the only tag this branch may show.
        if (CommonUtil.isListEmpty(value.newsLogo)) {
            llSingleImg.setVisibility(View.GONE);
            clNoSingleImg.setVisibility(View.VISIBLE);

            clNewsImg.setVisibility(View.GONE);
            rvNewsImg.setVisibility(View.GONE);
            tvADTag1.setVisibility(value.isAdvertisement == 1 ? View.VISIBLE : View.GONE);
        } else if (value.newsLogo.size() >= 2) {
            llSingleImg.setVisibility(View.GONE);
            clNoSingleImg.setVisibility(View.VISIBLE);

            clNewsImg.setVisibility(View.GONE);
            rvNewsImg.setVisibility(View.VISIBLE);
            NewsInfoImgAdapter imgAdapter = new NewsInfoImgAdapter(mContext, value.newsLogo);
            rvNewsImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvNewsImg.setAdapter(imgAdapter);
            tvADTag2.setVisibility(value.isAdvertisement == 1 ? View.VISIBLE : View.GONE);
        } else {
            llSingleImg.setVisibility(View.VISIBLE);
            clNoSingleImg.setVisibility(View.GONE);

            clNewsImg.setVisibility(View.VISIBLE);
            rvNewsImg.setVisibility(View.GONE);
            GlideUtil.load(mContext, ivNewsImg, value.newsLogo.get(0), R.mipmap.common_img_login);
            // A value of 1 shows the tag. 0 or anything else keeps it hidden.
            tvADTag.setVisibility(value.isAdvertisement == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
