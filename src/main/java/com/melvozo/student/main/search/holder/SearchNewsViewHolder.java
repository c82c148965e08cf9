/*
 * Binds a news search result to one of three layouts, chosen by how many logos it has. With no
 * logos it shows a text-only block, with two or more a three-column image grid, and with exactly
 * one a block with a single side image. Both copies of title, publisher, read count and time are
 * filled on every bind, so whichever block is visible shows current text. Each layout has its own
 * ad tag, shown only when isAdvertisement is 1. The last row also shows tvLow when the adapter's
 * isLow extra is true.
 */
package com.melvozo.student.main.search.holder;

import android.content.Context;
import android.text.Html;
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

public class SearchNewsViewHolder extends BaseViewHolder<InfoFlowBean> {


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
    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.tvLow)
    TextView tvLow;

    public SearchNewsViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_home_news_theme);
    }

    @Override
    public void bindTo(int position, InfoFlowBean value, RecyclerAdapter adapter) {
        // isLow must be stored in the adapter extras as a Boolean; with 5 items only position 4
        // shows the marker.
        boolean isLow = (boolean) adapter.getExtra("isLow");
        if (isLow && position == adapter.getItemCount() - 1) {
            tvLow.setVisibility(View.VISIBLE);
        } else {
            tvLow.setVisibility(View.GONE);
        }
        String keyword = (String) adapter.getExtra("keyword");
        // Every case-sensitive match of the keyword gets a font tag; articleTitle and keyword must
        // not be null.
        String replace = value.articleTitle.replace(keyword, "<font color= \"#FF2449\">" + keyword + "</font>");
        tvNewsTitle.setText(Html.fromHtml(replace));
        tvSpecialty.setText(value.publisherName);
        tvReadNum.setText(value.views+"阅读");
        tvDuration.setText(value.time);

        // The same highlighted text goes into the second block, because the branch below decides
        // which block is visible.
        tvNewsTitle1.setText(Html.fromHtml(replace));
        tvSpecialty1.setText(value.publisherName);
        tvReadNum1.setText(value.views+"阅读");
        tvDuration1.setText(value.time);

        // All three ad tags are hidden first, so a recycled holder never keeps an earlier item's
        // tag. Each branch then may re-show only the tag of its own layout.
        tvADTag.setVisibility(View.GONE);
        tvADTag1.setVisibility(View.GONE);
        tvADTag2.setVisibility(View.GONE);


        // When CommonUtil.isListEmpty reports no logos, only the text block stays visible, with
        // tvADTag1 as its ad tag.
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

            NewsInfoImgAdapter adapter1 = new NewsInfoImgAdapter(mContext, value.logos);
            // The grid spans three columns and gets a new adapter on each bind, so a recycled row
            // never shows another item's images.
            rvNewsImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvNewsImg.setAdapter(adapter1);

            tvADTag2.setVisibility(value.isAdvertisement == 1 ? View.VISIBLE : View.GONE);
        } else {
            // Only a list of exactly one logo reaches here, because empty lists and lists of two
            // or more are handled above.
            llSingleImg.setVisibility(View.VISIBLE);
            clNoSingleImg.setVisibility(View.GONE);
            clNewsImg.setVisibility(View.VISIBLE);
            rvNewsImg.setVisibility(View.GONE);

            // Only the first logo is loaded, with common_img_login as its placeholder.
            GlideUtil.load(mContext, ivNewsImg, value.logos.get(0), R.mipmap.common_img_login);

            tvADTag.setVisibility(value.isAdvertisement == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
