/*
 * Binds FollowBean items to search rows showing a logo, a name with the keyword in red, a subtitle
 * and a follow button. A tap does not change the item; it posts an EventBus event with the item's
 * id and current follow state. setQxhId marks an id and redraws all rows, and the matching row
 * flips isFollowed during its bind. setData replaces the list and keyword and cancels any pending
 * flip.
 */
package com.melvozo.student.main.search.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.common.widget.MessageEvent;
import com.melvozo.student.R;
import com.melvozo.student.main.home.bean.FollowBean;
import com.melvozo.student.util.GlideUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchQxhAdapter extends BaseQuickAdapter<FollowBean, BaseViewHolder> {

    public String mKeyword = "";
    public List<FollowBean> mData;

    /**
     * Id whose follow state flips on the next bind of its row. -1 means no flip is pending.
     */
    public int qxhId;//当前点击关注的变量

    /**
     * This constructor leaves mKeyword as the empty string.
     */
    public SearchQxhAdapter(Context context, @Nullable List<FollowBean> data) {
        super(R.layout.item_search_qxh, data);
        this.mContext = context;
        this.mData = data;
    }

    public SearchQxhAdapter(Context context, @Nullable List<FollowBean> data, String keyword) {
        super(R.layout.item_search_qxh, data);
        this.mContext = context;
        this.mData = data;
        this.mKeyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FollowBean item) {
        //进行关注
        if (qxhId != -1 && qxhId == item.qxhId){
            // This runs once for the matching row; qxhId is reset to -1 here and by setData.
            item.isFollowed = item.isFollowed == 0 ? 1 : 0;
            qxhId = -1;
        }
        RoundedImageView ivFollowing = (RoundedImageView) helper.getView(R.id.ivFollowing);
        GlideUtil.load(mContext, ivFollowing, item.qxhLogo, R.mipmap.common_img_login);
        helper.setText(R.id.tvSchoolName, Html.fromHtml(item.qxhName.replace(mKeyword, "<font color= \"#FF2449\">"
                + mKeyword + "</font>")));
        helper.setText(R.id.tvSubtitle, item.qxhTitle);
        // Only an isFollowed of exactly 1 counts as followed when styling the button.
        setTvFollow(helper, item.isFollowed == 1);
        helper.getView(R.id.tvFollow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick returns true, the tap is dropped without posting.
                if (CommonUtil.isFastClick())
                    return;
                Bundle bundle = new Bundle();
                bundle.putInt("followId", item.qxhId);
                // Sends the state as currently shown, not the toggled one.
                bundle.putInt("isFollowed", item.isFollowed);
                EventBus.getDefault().post(new MessageEvent(bundle, "follow_click_search_complex"));
            }
        });
    }

    private void setTvFollow(BaseViewHolder helper, boolean follow) {
        helper.setText(R.id.tvFollow, follow ? "已关注" : "关注");
        helper.setBackgroundRes(R.id.tvFollow, follow ?
                R.drawable.bg_shape_d8_20 : R.drawable.bg_common_e7ef_20);
        helper.setTextColor(R.id.tvFollow,
                CommonUtil.getColor2(mContext,
                        follow ? R.color.color_656 : R.color.colorTheme));
    }

    public void setData(List<FollowBean> data, String mKeyword) {
        // Resetting first stops a pending flip from hitting a row in the new list that has the
        // same id.
        qxhId = -1;//重置
        this.mData.clear();
        this.mData.addAll(data);
        this.mKeyword = mKeyword;
        notifyDataSetChanged();
    }

    /**
     * notifyDataSetChanged rebinds all rows, which is what runs the toggle in convert for the
     * matching row.
     */
    public void setQxhId(int qxhId) {
        this.qxhId = qxhId;
        notifyDataSetChanged();
    }

}
