/*
 * Shows one chosen volunteer-application school. The school passed in the launching intent fills
 * the name, province and swap check box. Its majors that have a recruit id fill a list below a
 * header view. Tapping a major opens its detail by recruit id, tapping the school row opens the
 * school detail by school id, and the back container finishes.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.volunteer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.util.MajorDescribeUtils;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.PreschoolEducationActivity;
import com.melvozo.student.logic.model.VolunteerMajor;
import com.melvozo.student.logic.model.VolunteerSchools;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 志愿填报 -》 选中某个志愿对应的院校信息、院校下面的专业列表
 */
public class VolunteShoolDetailActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView titleView;

    @Bind(R.id.volunt_shool_name)
    TextView schoolNameView;

    @Bind(R.id.volunt_shool_city)
    TextView schoolCityView;

    @Bind(R.id.volunt_shool_isswap)
    CheckBox isswapView;

    @Bind(R.id.volunt_shool_listview)
    ListView listView;

    /**
     * Read from the intent extra keyed by VolunteerSchools.TAG; it stays null when the extra is
     * absent, which makes initData close the screen.
     */
    private VolunteerSchools volunteerSchools;
    QuickAdapter<VolunteerMajor> adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunte_school_detail;
    }

    @Override
    protected void prepare() {
        listView = (ListView) findViewById(R.id.volunt_shool_listview);
        // The info layout is inflated without a parent and added as a list header, so it scrolls
        // with the majors and occupies list position 0.
        View view = getLayoutInflater().inflate(R.layout.view_volunte_school_detail_schoolinfo, null);
        listView.addHeaderView(view);
    }

    @Override
    public void initData() {
        titleView.setText("详情");

        showWaitingDialog();

        Intent intent = getIntent();
        if (intent.hasExtra(VolunteerSchools.TAG)) {
            volunteerSchools = intent.getParcelableExtra(VolunteerSchools.TAG);
        }
        // With no school there is nothing to show, so a toast appears and the activity finishes
        // before any view is filled.
        if (volunteerSchools == null) {
            ToastUtils.show("没有找到相关信息");
            finish();
            return;
        }


        schoolNameView.setText(volunteerSchools.getSchool_name());
        schoolCityView.setText(volunteerSchools.getProvince_name());
        // Only an is_swap value of 1 checks the box; any other value leaves it unchecked.
        isswapView.setChecked(volunteerSchools.getIs_swap() == 1);

        // Each row gets a label from MajorDescribeUtils chosen by its position in the filtered
        // list, then the major and subject names.
        adapter = new QuickAdapter<VolunteerMajor>(context,R.layout.activity_volunte_school_detail_item,
                removeEmptyMajor(volunteerSchools.getMajors())){
            @Override
            protected void convert(QuickViewHolder helper, VolunteerMajor item, int position) {
                ((TextView)helper.getView(R.id.tv_tag)).setText(MajorDescribeUtils.getMajorDescribeByPosition(position));
                ((TextView)helper.getView(R.id.tv_name)).setText(item.getMajor_name());
                ((TextView)helper.getView(R.id.tv_type)).setText(item.getSubject_name());
            }
        };

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the school info header
                if(position!=0){
                    Intent intent = new Intent(context,PreschoolEducationActivity.class);
                    // List positions count the header, so tapping position 3 opens the major at
                    // adapter index 2 and sends its recruit id as volunteerId.
                    intent.putExtra("volunteerId",adapter.getItem(position-1).getRecruit_id());
                    startActivity(intent);
                }
            }
        });

        dissWaitingDialog();
    }

    @OnClick({R.id.headbar_left_btn_container,
            R.id.volunt_shool_rl})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.headbar_left_btn_container:
                onFinish();
                break;
            case R.id.volunt_shool_rl:
                Intent intent = new Intent(context, SchoolDetailActivity.class);
                // The numeric school id is passed as its string form under school_id.
                intent.putExtra("school_id", String.valueOf(volunteerSchools.getSchool_id()));
                startActivity(intent);
                break;
        }
    }

    /**
     * Returns a new list in the same order with only majors whose recruit id is not 0, leaving the
     * input untouched. For example, ids 0, 12, 0, 7 yield the two majors with 12 and 7.
     */
    private List<VolunteerMajor> removeEmptyMajor(List<VolunteerMajor> majors){
        List<VolunteerMajor> list = new ArrayList<>();
        for(VolunteerMajor major:majors){
           if(major.getRecruit_id()!=0)
               list.add(major);
        }

        return list;
    }
}
