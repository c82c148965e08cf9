package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for Ping++ (com.pingplusplus.android, billing; not to be had): the payment screen
 * started with a charge under EXTRA_CHARGE. There is no payment channel, so every charge answers
 * unpaid: pay_result "fail" with an error message, the way Ping++ reports a failed payment.
 */
public class PaymentActivity extends Activity {

    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String charge = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_CHARGE);
        Intent result = new Intent();
        result.putExtra("pay_result", "fail");
        result.putExtra("error_msg", charge == null ? "invalid_charge" : "channel_unavailable");
        result.putExtra("extra_msg", "no payment channel in this build");
        setResult(RESULT_OK, result);
        finish();
    }
}
