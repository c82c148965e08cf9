/*
 * Shows School entries as rows with a logo, name, province, remark, colored tag chips and a follow
 * button. getView fills each recycled row and installs two click handlers: the button sends a
 * logged-out user to login and otherwise hands the school to the host activity's follow dialog,
 * while the row opens the school detail screen. buildTag splits the school's tag string into
 * chips.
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
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.other.OneToOneActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.UserManager;

import java.util.List;
import java.util.Random;

import org.apmem.tools.layouts.FlowLayout;

public class SchoolListAdapter extends BaseAdapter {

    List<School> mDatas;

    /**
     * Typed as BaseActivity because the click handlers start screens from it and cast it further
     * for the follow dialog.
     */
    BaseActivity context;


    public SchoolListAdapter(BaseActivity context, List<School> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(this.context);
        resources = context.getResources();
        // Read once here; each entry is a drawable resource name that buildTag resolves at run
        // time to give a chip its background.
        drawbleArr = resources.getStringArray(R.array.tag_array);
    }

    private LayoutInflater inflater;

    private Resources resources;

    private String[] drawbleArr;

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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_school_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on every call, including the follow button's state, so a recycled row
        // carries nothing over from the school it showed before.
        final School school = mDatas.get(position);
        ImageLoader.displayImage(school.getLogoRealPath(), holder.schoolListPortrait);//头像
        holder.schoolArea.setText(school.getProvince_name());
        holder.schoolName.setText(school.getSchool_name());
        holder.schoolListFlagSubject.setText(school.getRemark());
        buildTag(school, holder);
        if (school.isIs_att()) {
            holder.btnSchoolGz.setEnabled(false);
            holder.btnSchoolGz.setText(R.string.txt_ygz);
            holder.btnSchoolGz.setBackgroundResource(R.drawable.guan_zhu_gray_rectangle);
        } else {
            holder.btnSchoolGz.setEnabled(true);
            holder.btnSchoolGz.setText(R.string.txt_gz);
            holder.btnSchoolGz.setBackgroundResource(R.drawable.btn_green_gz_selector);
        }
        final ViewHolder finalHolder = holder;
        // Listeners are replaced on every bind, and each captures this call's school, so a reused
        // row acts on the school it now shows.
        holder.btnSchoolGz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no logged-in user the tap only opens login; otherwise the host activity,
                // cast to OneToOneActivity, receives the school and this row's button before it
                // shows its dialog.
                if (UserManager.getLoginUser() == null) {
                    LoginActivity.start(context, null);
                } else {
                    //操作关注
                    ((OneToOneActivity) context).school = school;
                    ((OneToOneActivity) context).gzBtn = finalHolder.btnSchoolGz;
                    ((OneToOneActivity) context).showGzDialog();
                }
            }
        });

        holder.schoolListParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("school_id", "" + school.getId());
                SchoolDetailActivity.start(context, intent);
            }
        });
        return convertView;
    }

    /**
     * @desp 创建标签
     */
    private void buildTag(School school, ViewHolder holder) {
        String tag = school.getTag();
        // Old chips are removed first because the FlowLayout may come from a recycled row; a null
        // or empty tag leaves the row with no chips.
        holder.schoolListTag.removeAllViews();
        if (!TextUtils.isEmpty(tag)) {
            String split_regex = ",";
            // Full-width commas, full-width and ASCII semicolons and spaces all become commas, so
            // "A；B C" splits into three labels.
            tag = tag
                    .replaceAll("，", split_regex)
                    .replaceAll("；", split_regex)
                    .replaceAll(";", split_regex)
                    .replaceAll(" ", split_regex); // 处理特殊情况

            String[] labels = tag.split(split_regex);
            int totalLabel = drawbleArr.length - 1;
            for (int i = 0; i < labels.length; i++) {
                String label = labels[i];
                // Indexes walk the array backward from its end, then forward again, then turn
                // random. With four names (totalLabel 3), labels 0 to 6 get 3,2,1,0,1,2,3; label 7
                // gives 4, which exceeds 3, so it gets a random index from 0 to 2.
                int difference = Math.abs(totalLabel - i);
                if (difference > totalLabel) {
                    difference = new Random().nextInt(totalLabel);
                }
                String drawbleName = drawbleArr[difference];
                // Resolved by name within the app's own package; getIdentifier returns 0 when no
                // drawable has that name.
                int drawbleId = resources.getIdentifier(drawbleName, "drawable", context.getPackageName());
                // Inflated against the FlowLayout with attachToRoot false, so the chip gets layout
                // params from its XML but is added only by the addView below.
                LinearLayout primary_tag = (LinearLayout) inflater.inflate(
                        R.layout.tag, holder.schoolListTag, false);
                TextView primary_name = (TextView) primary_tag.findViewById(R.id.tv_name);

                primary_name.setBackgroundResource(drawbleId);
                primary_name.setText(label);
                // Each chip is inserted at index 0, so the chips appear in reverse order, with the
                // last label first.
                holder.schoolListTag.addView(primary_tag, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
        @Bind(R.id.school_name)
        TextView schoolName;
        @Bind(R.id.school_area)
        TextView schoolArea;
        @Bind(R.id.school_list_flag_subject)
        TextView schoolListFlagSubject;

        @Bind(R.id.school_list_tag)
        FlowLayout schoolListTag;

        @Bind(R.id.school_list_parent)
        LinearLayout schoolListParent;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
