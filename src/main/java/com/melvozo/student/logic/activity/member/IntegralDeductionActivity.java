/*
 * Works out how many points can be used on an order and reports the student's choice to the
 * calling screen. initData computes the amount once, and both choice buttons finish through
 * answer.
 */
package com.melvozo.student.logic.activity.member;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.GoodsOrder;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.UserManager;

import java.text.DecimalFormat;

/**
 * Choosing the points to take off an order (extra "GoodsOrder"): at most the order's maximum and
 * the student's balance, any whole number (10 points take 1 off the price). The choice goes back as
 * "integral_deductible"; not using points sends 0.
 */
public class IntegralDeductionActivity extends BaseActivity {

    /**
     * Fixed in initData and read by the use button, so a tap always sends the amount shown.
     */
    private int deductible;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_deduction;
    }

    @Override
    public void initData() {
        GoodsOrder goodsOrder = getIntent().getParcelableExtra("GoodsOrder");
        User user = UserManager.getUser();
        int balance = user == null ? 0 : user.getIntegral();
        int max = goodsOrder == null ? 0 : goodsOrder.getMax_integral();
        // The result is the smaller of balance and order maximum, never below 0. For example,
        // balance 250 and max 180 give 180, and balance 35 gives 35. A missing user or order
        // counts as 0, which disables the use button.
        deductible = Math.max(0, Math.min(balance, max));
        ((TextView) findViewById(R.id.tv_integral)).setText("可用积分：" + balance + "，本单最多可用：" + max);
        TextView use = (TextView) findViewById(R.id.tv_use);
        // The worth is points divided by 10, printed with at most two decimals and no trailing
        // zeros: 180 shows ￥18 and 35 shows ￥3.5.
        use.setText("使用" + deductible + "积分，抵扣￥" + new DecimalFormat("0.##").format(deductible / 10.0));
        use.setEnabled(deductible > 0);
        use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(deductible);
            }
        });
        findViewById(R.id.tv_not_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(0);
            }
        });
        // Back finishes without setResult, so the caller sees RESULT_CANCELED and no
        // "integral_deductible" extra, unlike choosing not to use points.
        findViewById(R.id.headbar_left_btn_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    final void answer(int integral) {
        Intent data = new Intent();
        data.putExtra("integral_deductible", integral);
        setResult(RESULT_OK, data);
        finish();
    }
}
