/*
 * Shows a list of image URLs, each loaded into a rounded image through GlideUtil with a fallback
 * picture.
 */
package com.melvozo.student.main.home.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.util.GlideUtil;

import java.util.List;

public class NewsInfoImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
	/**
	 * Keeps no list field of its own; the items are held only by the base adapter.
	 */
	public NewsInfoImgAdapter(Context context, @Nullable List<String> data) {
		super(R.layout.item_news_info_img_rv, data);
		mContext = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {
		RoundedImageView ivNewsImg = helper.getView(R.id.ivNewsImg);
		GlideUtil.load(mContext, ivNewsImg, item, R.mipmap.common_img_login);
	}
}
