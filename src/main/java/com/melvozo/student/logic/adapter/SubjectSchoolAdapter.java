/*
 * Renders a ranked list of schools for a subject. Each row shows a rank badge, the school name, a
 * letter grade built from the school degree, and a star count and label built from the subject
 * degree. getView keeps the ViewHolder in the row's tag. Every bound field is rewritten on each
 * call because rows are recycled.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.linerlayout.StarView;
import com.melvozo.student.logic.model.SubjectSchool;

import java.util.List;

public class SubjectSchoolAdapter extends BaseAdapter {
    private Context context;
    private List<SubjectSchool> mDatas;

    public SubjectSchoolAdapter(Context context, List<SubjectSchool> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SubjectSchool subjectSchool=mDatas.get(i);
        if (view == null) {
            view = View.inflate(context, R.layout.subject_school_item, null);

            view.setTag(new SubjectSchoolAdapter.ViewHolder(view));
        }

        SubjectSchoolAdapter.ViewHolder viewHolder = (SubjectSchoolAdapter.ViewHolder) view.getTag();

        // The text is cleared first because a recycled row may still show a number from a rank
        // past 3.
        viewHolder.tv_ph.setText("");
        // Positions 0 to 2 get their own badge image with no text. From position 3 on, the badge
        // shows the 1-based rank on a shared background; for example, position 3 shows "4".
        if (i == 0) {
            viewHolder.tv_ph.setBackgroundResource(R.mipmap.ph_01);

        } else if (i == 1) {
            viewHolder.tv_ph.setBackgroundResource(R.mipmap.ph_02);
        } else if (i == 2) {
            viewHolder.tv_ph.setBackgroundResource(R.mipmap.ph_03);
        } else {
            viewHolder.tv_ph.setText((i+1) + "");
            viewHolder.tv_ph.setBackgroundResource(R.mipmap.ph_04);
        }


        viewHolder.tv_name.setText(subjectSchool.getSchool_name());
        // School degree 1 to 19 maps to a suffix: ": A++", ": A+", ": A", ": A-", then three per
        // letter from B+ down to F-. For example, degree 6 gives ": B". Any other value leaves the
        // suffix empty, and the label shows alone.
        String school = "";
        switch (subjectSchool.getSchool_degree()) {
            case 1:
                school = ": A++";
                break;
            case 2:
                school = ": A+";
                break;
            case 3:
                school = ": A";
                break;
            case 4:
                school = ": A-";
                break;
            case 5:
                school = ": B+";
                break;
            case 6:
                school = ": B";
                break;
            case 7:
                school = ": B-";
                break;
            case 8:
                school = ": C+";
                break;
            case 9:
                school = ": C";
                break;
            case 10:
                school = ": C-";
                break;
            case 11:
                school = ": D+";
                break;
            case 12:
                school = ": D";
                break;
            case 13:
                school = ": D-";
                break;
            case 14:
                school = ": E+";
                break;
            case 15:
                school = ": E";
                break;
            case 16:
                school = ": E-";
                break;
            case 17:
                school = ": F+";
                break;
            case 18:
                school = ": F";
                break;
            case 19:
                school = ": F-";
                break;
        }

        // The label comes from resources, and the suffix, if any, is concatenated after it.
        viewHolder.tv_score.setText(context.getResources().getString(R.string.school_subject_school)+school);

        String subjectDegreeStar;
        // Subject degree 1 to 6 is inverted into a star count of 6 to 1, so degree 1 shows six
        // stars and degree 6 shows one. Any other value gives 0.
        int degree = 0;
        switch (subjectSchool.getDegree()) {
            case 1:
                degree = 6;
                break;
            case 2:
                degree = 5;
                break;
            case 3:
                degree = 4;
                break;
            case 4:
                degree = 3;
                break;
            case 5:
                degree = 2;
                break;
            case 6:
                degree = 1;
                break;
            default:
                break;
        }

        // Zero stars picks a separate label string. Every nonzero count shares one label, and the
        // count itself is shown only through the StarView.
        if (degree==0){
            subjectDegreeStar=context.getResources().getString(R.string.school_subject_school_star_zero);
        }else {
            subjectDegreeStar=context.getResources().getString(R.string.subject_star);

        }



        viewHolder.tv_star.setText(subjectDegreeStar);

        viewHolder.star_view.setStarNum(degree);

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.tv_ph)
        TextView tv_ph;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_score)
        TextView tv_score;
        @Bind(R.id.tv_star)
        TextView tv_star;
        @Bind(R.id.star_view)
        StarView star_view;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
