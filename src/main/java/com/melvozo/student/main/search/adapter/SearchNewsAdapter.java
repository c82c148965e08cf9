/*
 * Binds InfoFlowBean news rows in search results, with the keyword shown in red in the title. The
 * item layout holds two copies of the title, publisher, read count and time, plus three ad tags.
 * The size of logos picks which container and ad tag are shown: none uses the text block, two or
 * more fill a three-column image grid, and exactly one loads a single image.
 */
package com.melvozo.student.main.search.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.student.R;
import com.melvozo.student.bean.InfoFlowBean;
import com.melvozo.student.main.home.adapter.NewsInfoImgAdapter;
import com.melvozo.student.util.GlideUtil;

import java.util.List;

/**
 * 搜索-资讯内容
 */
public class SearchNewsAdapter extends BaseQuickAdapter<InfoFlowBean, BaseViewHolder> {

    /**
     * Read to find the last index for the divider check.
     */
    public List<InfoFlowBean> mData;
    public String mKeyword = "";

    public SearchNewsAdapter(Context context, @Nullable List<InfoFlowBean> data, String keyword) {
        super(R.layout.item_home_news_theme, data);
        this.mContext = context;
        this.mData = data;
        this.mKeyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoFlowBean item) {
        // The highlighted title is built once and set into both title views.
        String str = item.articleTitle.replace(mKeyword, "<font color= \"#FF2449\">"
                + mKeyword + "</font>");
        helper.setText(R.id.tvNewsTitle, Html.fromHtml(str));
        helper.setText(R.id.tvSpecialty, item.publisherName);
        helper.setText(R.id.tvReadNum, item.views + "阅读");
        helper.setText(R.id.tvDuration, item.time);

        // Both field sets are filled on every bind because which container is visible changes per
        // item.
        helper.setText(R.id.tvNewsTitle1, Html.fromHtml(str));
        helper.setText(R.id.tvSpecialty1, item.publisherName);
        helper.setText(R.id.tvReadNum1, item.views + "阅读");
        helper.setText(R.id.tvDuration1, item.time);
        //广告
        TextView tvADTag = helper.getView(R.id.tvADTag);
        TextView tvADTag1 = helper.getView(R.id.tvADTag1);
        TextView tvADTag2 = helper.getView(R.id.tvADTag2);
        // All three ad tags are reset to gone first, so a recycled view keeps none. The branch
        // below then shows at most one, and only when isAdvertisement is 1.
        tvADTag.setVisibility(View.GONE);
        tvADTag1.setVisibility(View.GONE);
        tvADTag2.setVisibility(View.GONE);
        // The flag is true for every row but the last. With 5 items, only position 4 passes false.
        helper.setGone(R.id.vLine, (helper.getPosition() != mData.size() - 1));
        //图片容器
        LinearLayout llSingleImg = helper.getView(R.id.llSingleImg);
        ConstraintLayout clNoSingleImg = helper.getView(R.id.clNoSingleImg);

        ConstraintLayout clNewsImg = helper.getView(R.id.clNewsImg);
        RecyclerView rvNewsImg = helper.getView(R.id.rvNewsImg);
        ImageView ivNewsImg = helper.getView(R.id.ivNewsImg);
        //没有图片
        if (CommonUtil.isListEmpty(item.logos)) {
            llSingleImg.setVisibility(View.GONE);
            clNoSingleImg.setVisibility(View.VISIBLE);
            clNewsImg.setVisibility(View.GONE);
            rvNewsImg.setVisibility(View.GONE);
            tvADTag1.setVisibility(item.isAdvertisement == 1 ? View.VISIBLE : View.GONE);
        } else if (item.logos.size() >= 2) {
            llSingleImg.setVisibility(View.GONE);
            clNoSingleImg.setVisibility(View.VISIBLE);
            clNewsImg.setVisibility(View.GONE);
            rvNewsImg.setVisibility(View.VISIBLE);
            //图片2张及以上
            NewsInfoImgAdapter imgAdapter = new NewsInfoImgAdapter(mContext, item.logos);
            rvNewsImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvNewsImg.setAdapter(imgAdapter);
            tvADTag2.setVisibility(item.isAdvertisement == 1 ? View.VISIBLE : View.GONE);
        } else {//只有一张
            llSingleImg.setVisibility(View.VISIBLE);
            clNoSingleImg.setVisibility(View.GONE);
            clNewsImg.setVisibility(View.VISIBLE);
            rvNewsImg.setVisibility(View.GONE);
            GlideUtil.load(mContext, ivNewsImg, item.logos.get(0), R.mipmap.common_img_login);
            tvADTag.setVisibility(item.isAdvertisement == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
