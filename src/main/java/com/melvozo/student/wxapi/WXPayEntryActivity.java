package com.melvozo.student.wxapi;

import com.pingplusplus.android.PaymentActivity;

/**
 * The payment entry the legacy pay screens start by name (package + ".wxapi.WXPayEntryActivity")
 * with a Ping++ charge under "com.pingplusplus.android.PaymentActivity.CHARGE": Ping++'s payment
 * screen (here its stand-in, which answers unpaid) under the name WeChat Pay calls back.
 */
public class WXPayEntryActivity extends PaymentActivity {
}
