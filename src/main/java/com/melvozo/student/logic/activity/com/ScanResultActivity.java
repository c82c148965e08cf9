/*
 * Shows a scan result: initData puts the "result" string from the starting intent's extras into
 * the text view bound from the activity_qr_result layout.
 */
package com.melvozo.student.logic.activity.com;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.melvozo.student.R;

public class ScanResultActivity extends BaseActivity {

	@Bind(R.id.result_content)
	TextView mResultContent;

	@Override
	public int getLayoutId() {
		return R.layout.activity_qr_result;
	}

	@Override
	public void initData() {
		Bundle extras = getIntent().getExtras();
		mResultContent.setText(extras.getString("result"));
	}
}
