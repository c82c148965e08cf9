/*
 * Shows one card per score type in a ListView, styled by the item's edit type. getView builds a
 * ViewHolder by id lookups once per inflated row and keeps it in the view's tag. On every call it
 * then resets padding, colours, visibility and text, since a recycled row still carries the
 * previous item's state. The score block and the update icon are decided in two passes: first by
 * edit type, then by whether a score value exists.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.ScoreType;
import com.melvozo.student.tools.helper.DensityUtils;

import java.util.List;

public class ScoreTypeAdapter extends BaseAdapter {

    private Context context;
    private List<ScoreType> list;


    public ScoreTypeAdapter(Context context, List<ScoreType> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row gets a holder; the tag read below then works for both new
        // and recycled rows.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.score_type_item, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tv_score_type = (TextView) convertView.findViewById(R.id.tv_score_type);
            viewHolder.tv_score_desc = (TextView) convertView.findViewById(R.id.tv_score_desc);
            viewHolder.tv_time_desc = (TextView) convertView.findViewById(R.id.tv_time_desc);
            viewHolder.rl_main = (RelativeLayout) convertView.findViewById(R.id.rl_main);
            viewHolder.tv_circle = (TextView) convertView.findViewById(R.id.tv_circle);

            viewHolder.root = (RelativeLayout) convertView.findViewById(R.id.root);

            viewHolder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);

            viewHolder.ll_score = (LinearLayout) convertView.findViewById(R.id.ll_score);
            viewHolder.iv_update = (ImageView) convertView.findViewById(R.id.iv_update);
            convertView.setTag(viewHolder);
        }

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // The first row gets 15 dp of top padding and the rest none, so only the list's top edge
        // has spacing. Left is 13 dp and right and bottom are 15 dp for all rows, each converted
        // to pixels for the screen density.
        if (position == 0) {
            viewHolder.root.setPadding(DensityUtils.dip2px(context, 13.0f), DensityUtils.dip2px(context, 15.0f), DensityUtils.dip2px(context, 15.0f), DensityUtils.dip2px(context, 15.0f));
        } else {
            viewHolder.root.setPadding(DensityUtils.dip2px(context, 13.0f), 0, DensityUtils.dip2px(context, 15.0f), DensityUtils.dip2px(context, 15.0f));
        }
        ScoreType scoreType = list.get(position);
        // Edit types 1 and 2 each get their own background, circle and time-text colour, while 3
        // and 4 share the hui_se style. Any other value skips the switch, and the row keeps
        // whatever styling it had from its last use.
        switch (scoreType.getEdit_type()) {
            case 1:
                viewHolder.rl_main.setBackgroundResource(R.drawable.ju_se_shape);
                viewHolder.tv_circle.setBackgroundResource(R.drawable.ju_se_circle_shape);
                viewHolder.tv_time_desc.setTextColor(context.getResources().getColor(R.color.ju_se));
                break;
            case 2:
                viewHolder.rl_main.setBackgroundResource(R.drawable.tu_lan_se_shape);
                viewHolder.tv_circle.setBackgroundResource(R.drawable.tu_lan_secircle__shape);
                viewHolder.tv_time_desc.setTextColor(context.getResources().getColor(R.color.tu_lan_se));
                break;

            case 3:
                viewHolder.rl_main.setBackgroundResource(R.drawable.hui_se_shape);
                viewHolder.tv_circle.setBackgroundResource(R.drawable.hui_se_circle_shape);
                viewHolder.tv_time_desc.setTextColor(context.getResources().getColor(R.color.hui_se));
                break;
            case 4:
                viewHolder.rl_main.setBackgroundResource(R.drawable.hui_se_shape);
                viewHolder.tv_circle.setBackgroundResource(R.drawable.hui_se_circle_shape);
                viewHolder.tv_time_desc.setTextColor(context.getResources().getColor(R.color.hui_se));
                break;

        }
        viewHolder.rl_main.setClickable(false);
        // Edit type 1 shows the update icon in place of the score block; every other type shows
        // the score block.
        if (scoreType.getEdit_type() == 1) {
            viewHolder.iv_update.setVisibility(View.VISIBLE);
            viewHolder.ll_score.setVisibility(View.GONE);
        } else {
            viewHolder.iv_update.setVisibility(View.GONE);
            viewHolder.ll_score.setVisibility(View.VISIBLE);
        }
        // A score of "0", empty or null hides the score block even if the step above showed it.
        // Any other score shows the block with its text and hides the update icon, overriding the
        // edit-type choice. For example, edit type 1 with score "85" ends with the score visible
        // and the icon hidden.
        if ("0".equals(scoreType.getScore()) || "".equals(scoreType.getScore()) || scoreType.getScore() == null) {
            viewHolder.ll_score.setVisibility(View.GONE);
        } else {
            viewHolder.ll_score.setVisibility(View.VISIBLE);
            viewHolder.iv_update.setVisibility(View.GONE);
            viewHolder.tv_score.setText(scoreType.getScore());
        }
        // Only an exactly empty description hides its view; a null description leaves it visible.
        if ("".equals(scoreType.getDescr())) {
            viewHolder.tv_score_desc.setVisibility(View.GONE);
        } else {
            viewHolder.tv_score_desc.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_score_type.setText(scoreType.getTitle());

        viewHolder.tv_score_desc.setText(scoreType.getDescr());
        viewHolder.tv_time_desc.setText(scoreType.getMsg());

        return convertView;
    }

    static class ViewHolder {
        TextView tv_score_type;
        TextView tv_score_desc;
        TextView tv_time_desc;
        TextView tv_circle;

        LinearLayout ll_score;
        RelativeLayout rl_main;
        RelativeLayout root;
        TextView tv_score;
        ImageView iv_update;
    }

}
