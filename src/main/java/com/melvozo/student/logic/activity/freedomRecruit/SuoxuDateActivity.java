/*
 * Shows one text passed in through the Intent under the key "android" beneath a fixed title, or an
 * empty-state view when that text is null or empty; the header's back control closes the screen.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseActivity;

public class SuoxuDateActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.tv_summary)
    TextView tv_summary;
    @Bind(R.id.empty_view)
    TextView empty_view;

    @Override
    public int getLayoutId() {
        return R.layout.activity_suoxu_date;
    }

    @Override
    public void initData() {

        String content = getIntent().getStringExtra("android");

        headbar_title.setText("所需资料");

        // TextUtils.isEmpty treats null and "" alike, so a missing extra also shows the empty
        // view; afterwards exactly one of the two views is visible.
        if (TextUtils.isEmpty(content)) {
            empty_view.setVisibility(View.VISIBLE);
            tv_summary.setVisibility(View.GONE);
        } else {
            tv_summary.setText(content);
            tv_summary.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }


    }

    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }
}
