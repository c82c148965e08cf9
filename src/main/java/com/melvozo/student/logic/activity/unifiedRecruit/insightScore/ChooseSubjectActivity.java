/*
 * Screen where the student picks a subject from a radio group and hands it back to the activity
 * that launched it. Binding fills rgTypeWl and routes both the submit view and the header back
 * container to modeSwitch. initData sets the header title. Submit returns the choice, while back
 * simply closes the screen.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseActivity;

/**
 * 选择科目界面
 */
public class ChooseSubjectActivity extends BaseActivity {


    private TextView headbar_title;
    private String subject_name;
    private RadioButton rb_checked;

    /**
     * 单选按钮
     */
    @Bind(R.id.rg_type_wl)
    RadioGroup rgTypeWl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_subject_layout;
    }


    @Override
    public void initData() {
        headbar_title = (TextView) findViewById(R.id.headbar_title);
        headbar_title.setText("选择科目");
    }


    @OnClick({
            R.id.submit,
            R.id.headbar_left_btn_container})    //添加监听
    public void modeSwitch(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                this.finish();
                break;
            case R.id.submit:
                // The checked id is looked up as a view, so the button's visible text, not its id,
                // is returned under the key subject_name with result code 0.
                int checkedId = rgTypeWl.getCheckedRadioButtonId();
                rb_checked = (RadioButton) findViewById(checkedId);
                subject_name = rb_checked.getText().toString();


                Intent intent = new Intent();
                intent.putExtra("subject_name", subject_name);
                setResult(0, intent);


                this.finish();
                break;
        }
    }


}
