package com.melvozo.student.wxapi;

import com.pingplusplus.android.PaymentActivity;

/**
 * The payment entry that the order screens start under this app's ".wxapi" package with a Ping++
 * charge; Ping++'s payment screen does the work.
 */
public class WXPayEntryActivity extends PaymentActivity {
}
