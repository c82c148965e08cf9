/*
 * Shows one InfoFlowBean in a reused list row and picks one of three image layouts from the size
 * of value.logos: no image, one large image, or a three-column grid for two or more images. Title,
 * publisher, view count and time are written into two parallel sets of text views, so whichever
 * container the chosen layout shows already holds the text. All three ad tags are hidden first,
 * and at most one is shown again, the one that belongs to the layout in use.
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

public class NewsInfoTJViewHolder extends BaseViewHolder<InfoFlowBean> {
    /**
     * Two parallel groups of text views follow: the plain ones and those ending in 1. bindTo fills
     * both groups with the same values on every bind.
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

    public NewsInfoTJViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_home_news_theme);
    }

    @Override
    public void bindTo(int position, InfoFlowBean value, RecyclerAdapter adapter) {
        tvNewsTitle.setText(value.articleTitle);
        tvSpecialty.setText(value.publisherName);
        // The count is joined to a fixed suffix, so 120 views shows as 120阅读.
        tvReadNum.setText(value.views + "阅读");
        tvDuration.setText(value.time);

        tvNewsTitle1.setText(value.articleTitle);
        tvSpecialty1.setText(value.publisherName);
        tvReadNum1.setText(value.views + "阅读");
        tvDuration1.setText(value.time);

        // Rows are reused, so every tag is reset here. Otherwise a tag left visible by an earlier
        // bind could show on a row that is not an ad.
        tvADTag.setVisibility(View.GONE);
        tvADTag1.setVisibility(View.GONE);
        tvADTag2.setVisibility(View.GONE);
        if (CommonUtil.isListEmpty(value.logos)) {
            llSingleImg.setVisibility(View.GONE);
            clNoSingleImg.setVisibility(View.VISIBLE);

            clNewsImg.setVisibility(View.GONE);
            rvNewsImg.setVisibility(View.GONE);
            tvADTag1.setVisibility(value.isAdvertisement == 1 ? View.VISIBLE : View.GONE);
        } else if (value.logos.size() >= 2) {
            llSingleImg.setVisibility(View.GONE);
            clNoSingleImg.setVisibility(View.VISIBLE);

            clNewsImg.setVisibility(View.GONE);
            rvNewsImg.setVisibility(View.VISIBLE);
            NewsInfoImgAdapter imgAdapter = new NewsInfoImgAdapter(mContext, value.logos);
            rvNewsImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvNewsImg.setAdapter(imgAdapter);
            tvADTag2.setVisibility(value.isAdvertisement == 1 ? View.VISIBLE : View.GONE);
        } else {
            llSingleImg.setVisibility(View.VISIBLE);
            clNoSingleImg.setVisibility(View.GONE);

            clNewsImg.setVisibility(View.VISIBLE);
            rvNewsImg.setVisibility(View.GONE);
            GlideUtil.load(mContext, ivNewsImg, value.logos.get(0), R.mipmap.common_img_login);
            // A tag shows only when isAdvertisement is exactly 1; any other value leaves it
            // hidden.
            tvADTag.setVisibility(value.isAdvertisement == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
