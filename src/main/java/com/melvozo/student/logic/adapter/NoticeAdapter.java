/*
 * Shows a list of Notice records in one row layout that holds both a system-notice part and a
 * school-notice part, and showType picks which part is filled. With showType 1 the row shows the
 * system icon, title and time. With any other value it shows the school icon, the sending school's
 * name, title, time and an unread flag when is_read is 0. Both parts' click areas call
 * toNoticeDetial, which opens NoticeDetailActivity with the notice and showType, and then hide
 * that part's unread flag.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.web.NoticeDetailActivity;
import com.melvozo.student.logic.model.Notice;

import java.util.List;

/**
 * *系统通知和学校通知的adapter
 */
public class NoticeAdapter extends BaseAdapter {
    private Context context;
    List<Notice> mDatas;
    private int showType;// 1 系统通知，其他 学校通知

    public NoticeAdapter(Context context, List<Notice> mDatas, int showType) {
        this.context = context;
        this.mDatas = mDatas;
        this.showType = showType;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Ids follow position, so they shift when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Notice notice = mDatas.get(position);
        ViewHolder holder;
        // Holder fields come from ButterKnife.bind; recycled rows take their holder back from the
        // tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_all_notice_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (showType == 1) {
            // Only the chosen part is made visible; the other root is left as the layout gives it,
            // since every row of one adapter uses the same showType.
            holder.ll_xttz_root.setVisibility(View.VISIBLE);
            holder.imgMsgLogo.setImageResource(R.mipmap.icon_xttz);
            holder.tvMsgTitle.setText(notice.getTitle());
            // This adapter never shows the system-notice unread flag; only school notices can show
            // one.
            holder.tvUnreadFlag.setVisibility(View.GONE);
            holder.tvMsgTime.setText(notice.getCreate_timeString());
        } else {
            holder.ll_xxtz_root.setVisibility(View.VISIBLE);
            holder.img_msg_logo_xxtz.setImageResource(R.mipmap.icon_xxtz);
            // The school name is inserted into the msg_comes_from format string.
            holder.tv_msg_sch_name.setText(String.format(context.getString(R.string.msg_comes_from), notice.getSchool_name()));
            holder.tv_unread_flag_xxtz.setVisibility(View.GONE);
            // School notices read getCreatetimeString, while system notices read
            // getCreate_timeString.
            holder.xxtz_time.setText(notice.getCreatetimeString());
            holder.tv_msg_title_xxtz.setText(notice.getTitle());
            // The flag is set in both branches, so a recycled row cannot keep a previous notice's
            // flag.
            if (notice.getIs_read() == 0) {// 未读
                holder.tv_unread_flag_xxtz.setVisibility(View.VISIBLE);
            } else {
                holder.tv_unread_flag_xxtz.setVisibility(View.GONE);

            }
        }
        // The listeners need a reference that does not change, and holder is assigned in two
        // branches.
        final ViewHolder finalHolder = holder;
        // Listeners are replaced on each bind; hiding the flag changes only the view, so the next
        // bind sets it again from getIs_read().
        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNoticeDetial(notice);
                finalHolder.tvUnreadFlag.setVisibility(View.GONE);
            }
        });
        holder.rl_parent_xxtz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNoticeDetial(notice);
                finalHolder.tv_unread_flag_xxtz.setVisibility(View.GONE);
            }
        });
        return convertView;
    }

    /**
     * Puts the notice under Notice.TAG and showType under "type" before starting
     * NoticeDetailActivity from the adapter's context.
     */
    final void toNoticeDetial(Notice notice) {
        Intent intent = new Intent();
        intent.putExtra(Notice.TAG, notice);
        intent.putExtra("type", showType);
        NoticeDetailActivity.start(context, intent);
    }


    /**
     * Holds the views of both notice parts; the constructor fills all fields through
     * ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.img_select_view)
        ImageView imgSelectView;
        @Bind(R.id.tv_msg_time)
        TextView tvMsgTime;
        @Bind(R.id.tv_msg_title)
        TextView tvMsgTitle;
        @Bind(R.id.img_msg_logo)
        ImageView imgMsgLogo;
        @Bind(R.id.tv_unread_flag)
        TextView tvUnreadFlag;
        @Bind(R.id.rl_parent)
        View rlParent;
        // 学校通知相关
        @Bind(R.id.ll_xxtz_root)
        LinearLayout ll_xxtz_root;
        @Bind(R.id.ll_xttz_root)
        LinearLayout ll_xttz_root;
        @Bind(R.id.xxtz_time)
        TextView xxtz_time;
        @Bind(R.id.rl_parent_xxtz)
        View rl_parent_xxtz;
        @Bind(R.id.img_msg_logo_xxtz)
        ImageView img_msg_logo_xxtz;
        @Bind(R.id.tv_msg_title_xxtz)
        TextView tv_msg_title_xxtz;
        @Bind(R.id.tv_msg_sch_name)
        TextView tv_msg_sch_name;
        @Bind(R.id.tv_unread_flag_xxtz)
        TextView tv_unread_flag_xxtz;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
