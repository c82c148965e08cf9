/*
 * Shows school search results for QuerySchoolActivity as list rows. Each row has the school's logo
 * and name, an optional image driven by the is_join_metting flag and an optional batch label.
 * getView inflates or recycles a row, fills it from the School at that position, and wires two
 * click targets, the whole row and btnSchoolGz, which both open SchoolDetailActivity for that
 * school. The adapter holds a reference to the caller's list, so changes to that list show only
 * after the list view is refreshed.
 */
package com.melvozo.student.logic.adapter;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.data.BatchNameResolver;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.QuerySchoolActivity;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.tools.helper.ImageLoader;

import java.util.List;
import java.util.Random;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 志愿填报搜索院校结果适配器
 */

public class QuerySchoolListAdapter extends BaseAdapter {
    /**
     * This field is typed as the concrete activity because it is passed straight to
     * SchoolDetailActivity.start and is also used as the Context for inflating rows.
     */
    QuerySchoolActivity context;
    List<School> mDatas;

    private LayoutInflater inflater;
    private String[] drawbleArr;
    private Resources resources;

    public QuerySchoolListAdapter(QuerySchoolActivity context, List<School> list) {
        super();
        this.context = context;
        this.mDatas = list;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
        drawbleArr = resources.getStringArray(R.array.tag_array);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // Declared final so the click listeners created below can capture this row's School.
        final School school = mDatas.get(position);

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_queryschool_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageLoader.displayImage(school.getLogoRealPath(), holder.schoolListPortrait);
        holder.schoolName.setText(school.getSchool_name());
        // On every bind, schoolYucefen and schoolLuqugaili get their text and are then set to
        // GONE, so a recycled row never shows them.
        holder.schoolYucefen.setText(school.getScore_avg()+"");
        holder.schoolYucefen.setVisibility(View.GONE);
        holder.schoolLuqugaili.setText("-");
        holder.schoolLuqugaili.setVisibility(View.GONE);
        // The image shows for any nonzero is_join_metting value: 0 hides it, and 1 or 2 shows it.
        holder.is_join_metting.setVisibility( school.getIs_join_metting() == 0 ?View.GONE : View.VISIBLE);
        // The label is filled from BatchNameResolver for every school but shown only when bat is
        // above zero; a bat of 0 leaves it GONE.
        holder.tv_batch.setText(BatchNameResolver.getNameByBat(school.getBat()));
        holder.tv_batch.setVisibility(school.getBat()>0?View.VISIBLE:View.GONE);

        // Listeners are replaced on each bind. Otherwise a recycled row would keep a listener that
        // captured an earlier School and would open the wrong detail screen.
        holder.schoolListParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The School's id is first set from its school_id. That id then goes out as the
                // string extra school_id, and bat goes out as the batch extra; for a school_id of
                // 1024 the extra is "1024".
                Intent intent = new Intent();
                school.setId(school.getSchool_id());
                intent.putExtra("batch",school.getBat());
                intent.putExtra("school_id", school.getId() + "");
                SchoolDetailActivity.start(QuerySchoolListAdapter.this.context, intent);
            }
        });

        // btnSchoolGz runs the same steps as the row click, so tapping it also opens the detail
        // screen for this school.
        holder.btnSchoolGz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                school.setId(school.getSchool_id());
                intent.putExtra("batch",school.getBat());
                intent.putExtra("school_id", school.getId() + "");
                SchoolDetailActivity.start(QuerySchoolListAdapter.this.context, intent);
            }
        });

        return convertView;
    }

    private void buildTag(School entty, ViewHolder holder) {
        String tags = entty.getTag();
        holder.schoolListTag.removeAllViews();
        if (!TextUtils.isEmpty(tags)) {
            // Spaces, full-width commas and both semicolon forms all become commas, so "a b；c"
            // gives three tags.
            tags = tags.replaceAll(" ", ",").replaceAll("，", ",").replaceAll("；", ",").replaceAll(";", ",");
            String[] tagName = tags.split(",");
            int drawbleArrLen = drawbleArr.length - 1;
            for (int i = 0; i < tagName.length; i++) {
                String tag = tagName[i];
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }
                int drawbleInt = Math.abs(drawbleArrLen - i);
                if(drawbleInt>drawbleArrLen) {
                    drawbleInt = new Random().nextInt(drawbleArrLen);
                }
                int index = resources.getIdentifier(drawbleArr[drawbleInt], "drawable", context.getPackageName());

                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.tag, holder.schoolListTag, false);
                ((TextView) layout.findViewById(R.id.tv_name)).setBackgroundResource(index);
                ((TextView) layout.findViewById(R.id.tv_name)).setText(tag);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.schoolListTag.addView(layout, 0, lp);
            }
        }
    }

    static class ViewHolder {
        @Bind(R.id.school_list_portrait)
        ImageView schoolListPortrait;
        @Bind(R.id.btn_school_gz)
        Button btnSchoolGz;
        @Bind(R.id.school_gz_ly)
        LinearLayout schoolGzLy;
        @Bind(R.id.school_right_layout)
        LinearLayout schoolRightLayout;
        @Bind(R.id.school_name)
        TextView schoolName;
        @Bind(R.id.tv_province)
        TextView tvProvince;
        @Bind(R.id.school_yucefen)
        TextView schoolYucefen;
        @Bind(R.id.school_luqugaili)
        TextView schoolLuqugaili;
        @Bind(R.id.school_list_tag)
        FlowLayout schoolListTag;
        @Bind(R.id.school_list_parent)
        LinearLayout schoolListParent;

        @Bind(R.id.is_join_metting)
        ImageView is_join_metting;
        @Bind(R.id.tv_batch)
        TextView tv_batch;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
