/*
 * Shows course names as selectable labels. A label is marked selected when its courseId appears in
 * the current selection text. Changing the mode or the selection redraws the whole list.
 */
package com.melvozo.student.main.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvozo.common.util.CommonUtil;
import com.melvozo.student.R;
import com.melvozo.student.main.mine.bean.CourseBean;

import java.util.List;

public class ScoreCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    /**
     * Selection mode: 2 treats mSelectStr as a comma-separated list of ids, so several rows can be
     * selected; any other value compares it with a single id.
     */
    public int mOptionType;
    public List<CourseBean> mData;
    public Context mContext;
    /**
     * Starts empty, so no row is selected until setSelectStr supplies ids; ids are compared as
     * decimal text.
     */
    public String mSelectStr = "";

    public ScoreCourseAdapter(Context mContext, @Nullable List<CourseBean> mData) {
        super(R.layout.item_score_course_rv, mData);
        this.mContext = mContext;
        this.mData = mData;
    }


    public void setOptionType(int optionType) {
        mOptionType = optionType;
        notifyDataSetChanged();
    }

    public void setSelectStr(String mSelectStr) {
        this.mSelectStr = mSelectStr;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {

        helper.setText(R.id.tvScoreCourse, item.courseName);

        TextView mTvScoreCourse = helper.getView(R.id.tvScoreCourse);

        if (mOptionType == 2) {
            // Example: with mSelectStr "3,12", a courseId of 12 becomes "12", is found in the
            // split list, and the label is selected.
            mTvScoreCourse.setSelected(CommonUtil.splitToList(mSelectStr, ",", "").contains(item.courseId + ""));
        } else {
            // Single mode needs an exact match, so "12" selects course 12 while "3,12" selects
            // nothing.
            mTvScoreCourse.setSelected(mSelectStr.equals(item.courseId + ""));
        }
    }

}
