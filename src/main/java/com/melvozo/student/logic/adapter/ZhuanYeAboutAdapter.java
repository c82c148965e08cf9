/*
 * Fills a school list on ZhuanYeIndexActivity from School models: each row shows the logo,
 * province, name and remark, a set of coloured tags, and a follow button. Tapping the row opens
 * SchoolDetailActivity with the school id; tapping follow either sends a signed-out user to
 * LoginActivity or hands the school and its button to the activity and calls its showGzDialog.
 * buildTag splits the school's tag text into labels and picks each label's background drawable by
 * name from the tag_array string resource, which the constructor loads once.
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
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.ZhuanYeIndexActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.UserManager;

import java.util.List;
import java.util.Random;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 采用ButterKnife
 */
public class ZhuanYeAboutAdapter extends BaseAdapter {

    ZhuanYeIndexActivity context;
    List<School> mDatas;

    private LayoutInflater inflater;
    private Resources resources;
    /**
     * Drawable resource names read from R.array.tag_array; buildTag turns them into ids with
     * getIdentifier.
     */
    private String[] drawbleArr;

    public ZhuanYeAboutAdapter(ZhuanYeIndexActivity context, List<School> schoolList) {
        this.context = context;
        this.mDatas = schoolList;
        this.inflater = LayoutInflater.from(context);
        this.resources = context.getResources();
        this.drawbleArr = resources.getStringArray(R.array.tag_array);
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
    public View getView(int position, View convertView, ViewGroup parent) {

        final School schoolInfo = mDatas.get(position);

        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_zhuanye_school_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //加载学校头像
        ImageLoader.displayImage(schoolInfo.getLogoRealPath(), viewHolder.schoolListPortrait);
        viewHolder.schoolArea.setText(schoolInfo.getProvince_name());
        viewHolder.schoolName.setText(schoolInfo.getSchool_name());
        viewHolder.schoolListFlagSubject.setText(schoolInfo.getRemark());

        buildTag(schoolInfo, viewHolder);

        viewHolder.btnSchoolGz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null result from UserManager.getUser() counts as signed out.
                if (UserManager.getUser() == null) {
                    //没登陆
                    LoginActivity.start(context, null);
                } else {
                    //ViewHolder已经是final修饰了，所以可以在onClick中使用
                    context.school = schoolInfo;
                    // The activity's school and gzBtn fields are set before showGzDialog, so they
                    // hold this row's values when that method runs.
                    context.gzBtn = viewHolder.btnSchoolGz;

                    context.showGzDialog();
                }
            }
        });


        // Button state is reset on every bind because rows are recycled: a followed school gets a
        // disabled grey button, any other an enabled green one.
        if (schoolInfo.isIs_att()) {  //已关注
            viewHolder.btnSchoolGz.setEnabled(false);
            viewHolder.btnSchoolGz.setText(R.string.txt_ygz);
            viewHolder.btnSchoolGz.setBackgroundResource(R.drawable.guan_zhu_gray_rectangle);
        } else {         //未关注
            viewHolder.btnSchoolGz.setEnabled(true);
            viewHolder.btnSchoolGz.setText(R.string.txt_gz);
            viewHolder.btnSchoolGz.setBackgroundResource(R.drawable.btn_green_gz_selector);
        }

        viewHolder.schoolListParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The id travels as a String extra under the key school_id.
                intent.putExtra("school_id", "" + schoolInfo.getId());
                SchoolDetailActivity.start(context, intent);
            }
        });

        return convertView;
    }


    /***
     * 创建Tag
     *
     * @param school 学校
     */
    private void buildTag(School school, ViewHolder holder) {

        String school_tag = school.getTag();

        //清除所有的TAG
        holder.schoolListTag.removeAllViews();

        // The FlowLayout was cleared before this check, so a recycled row never keeps the previous
        // school's tags, even when this school has none.
        if (TextUtils.isEmpty(school_tag)) {
            return;
        }

        //每个学校标签用逗号隔开
        //以中文逗号为基准
        school_tag = school_tag.replaceAll("，", ",");
        // 全角分号
        school_tag = school_tag.replaceAll("；", ",");
        // Full-width comma, full-width semicolon, ASCII semicolon and space all become commas
        // before the split; replaceAll takes regex patterns, and none of these characters is
        // special in one.
        school_tag = school_tag.replaceAll(";", ",");
        // 空格
        school_tag = school_tag.replaceAll(" ", ",");
        // 再分割
        String[] tagArr = school_tag.split(",");

        int lastIdx = (drawbleArr.length - 1);
        for (int i = 0; i < tagArr.length; i++) {

            String name = tagArr[i];
            // Consecutive separators leave empty strings in tagArr (split drops only trailing
            // ones); those are skipped here.
            if (TextUtils.isEmpty(name)) {
                continue;
            }

            // The drawable index counts down from the last entry: with 5 names (lastIdx 4), tags 0
            // to 4 get 4, 3, 2, 1, 0, tag 5 gets |4-5| = 1, and from tag 9 on |4-i| exceeds 4, so
            // a random index from 0 to 3 is used.
            int num = Math.abs(lastIdx - i);
            if (num > lastIdx) {
                num = new Random().nextInt(lastIdx);
            }
            // Resolves the drawable by name in this app's package; getIdentifier returns 0 when no
            // drawable has that name.
            int drawbleId = resources.getIdentifier(drawbleArr[num], "drawable", context.getPackageName());

            // Inflating against the FlowLayout with attachToRoot false gives the tag that parent's
            // layout params without adding it yet.
            final LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.tag, holder.schoolListTag, false);

            final TextView mTextView = (TextView) linearLayout.findViewById(R.id.tv_name);
            mTextView.setBackgroundResource(drawbleId);
            mTextView.setText(name);
            // Each tag is inserted at index 0, so labels appear in reverse of their order in the
            // tag text.
            holder.schoolListTag.addView(linearLayout, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }


    /**
     * Fields are filled by ButterKnife.bind from the ids in layout_zhuanye_school_item.
     */
    static class ViewHolder {
        @Bind(R.id.school_list_portrait)
        CircleImageView schoolListPortrait;
        @Bind(R.id.btn_school_gz)
        Button btnSchoolGz;
        @Bind(R.id.school_gz_ly)
        LinearLayout schoolGzLy;
        @Bind(R.id.school_right_layout)
        LinearLayout schoolRightLayout;
        @Bind(R.id.school_name)
        TextView schoolName;
        @Bind(R.id.school_area)
        TextView schoolArea;
        @Bind(R.id.school_list_flag_verified)
        ImageView schoolListFlagVerified;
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
