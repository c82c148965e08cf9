/*
 * Lets the user choose ascending or descending order by stipend and sends the choice back to the
 * screen that started it. initData keeps the launch intent, and initView pre-checks the box that
 * matches its "order" and "des" extras. modeSwitch writes the chosen pair back into that same
 * intent, sets it as the RESULT_OK result and finishes. The back button finishes without setting a
 * result.
 */
package com.melvozo.student.logic.activity.organization;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.constants.OrderConstants;
import com.melvozo.student.logic.activity.com.BaseActivity;

/**
 * 筛选排序
 */
public class ZxzxShaixuanActivity extends BaseActivity {


    /**
     * Copies of the incoming "order" and "des" extras, read only in initView to pick the
     * pre-checked box.
     */
    private String def_order, def_desc;

    @Bind(R.id.cb_stipend_desc)
    CheckBox cbStipendDesc;
    @Bind(R.id.cb_stipend_asc)
    CheckBox cbStipendAsc;

    /**
     * The launch intent is reused as the result intent, so any extra that modeSwitch does not
     * overwrite goes back to the caller unchanged.
     */
    private Intent intent;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zxzz_shaixuan;
    }

    @Override
    public void initData() {
        intent = getIntent();
        initView();
    }

    private void initView() {
        headbar_title.setText(R.string.title_zxzx_shaixuan);
        def_order = intent.getStringExtra("order");
        def_desc = intent.getStringExtra("des");
        // A box is pre-checked only when the order is stipend and the direction is ascending or
        // descending; any other pair leaves both boxes as the layout defines them.
        if (OrderConstants.ORDER_STIPEND.equals(def_order) && OrderConstants.DESC_ASC.equals(def_desc)) {
            cbStipendAsc.setChecked(true);
            cbStipendDesc.setChecked(false);
        } else if (OrderConstants.ORDER_STIPEND.equals(def_order) && OrderConstants.DESC_DESC.equals(def_desc)) {
            cbStipendDesc.setChecked(true);
            cbStipendAsc.setChecked(false);
        }
    }

    @OnClick({R.id.ly_stipend_asc, R.id.cb_stipend_asc, R.id.headbar_left_btn_container, R.id.headbar_right_btn_container, R.id.cb_stipend_desc, R.id.ly_stipend_desc})
    public void modeSwitch(View v) {

        switch (v.getId()) {
            case R.id.headbar_left_btn_container://返回
                // No setResult here, so the caller receives RESULT_CANCELED and keeps its current
                // order.
                finish();
                break;
            case R.id.cb_stipend_desc:
            case R.id.ly_stipend_desc:

                // A tap on the check box or on its row layout gives the same result; both boxes
                // are set explicitly so that exactly one is shown checked.
                cbStipendDesc.setChecked(true);
                cbStipendAsc.setChecked(false);
                intent.putExtra("order", OrderConstants.ORDER_STIPEND);
                intent.putExtra("des", OrderConstants.DESC_DESC);
                // For example, choosing descending returns order ORDER_STIPEND and des DESC_DESC
                // in the intent handed back to the caller.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.cb_stipend_asc:
            case R.id.ly_stipend_asc:
                cbStipendAsc.setChecked(true);
                cbStipendDesc.setChecked(false);
                intent.putExtra("order", OrderConstants.ORDER_STIPEND);
                intent.putExtra("des", OrderConstants.DESC_ASC);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * intent may be null. Otherwise its extras, such as "order" and "des", are copied onto the
     * launch intent. The screen is started for a result, so the chosen order comes back to the
     * caller's onActivityResult under requestCode.
     */
    public static void start(Activity activity, Intent intent, int requestCode) {
        Intent intent1 = new Intent(activity, ZxzxShaixuanActivity.class);
        if (intent != null)
            intent1.putExtras(intent);
        activity.startActivityForResult(intent1, requestCode);
    }

}
