/*
 * Shows a fixed about page in a web view under a header with a back button. initData sets the
 * title, makes back finish the activity and loads the page. start launches the screen with
 * optional extras.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.webview.WebViews;
import com.melvozo.student.logic.activity.com.BaseActivity;

public class AboutUSActivity extends BaseActivity {

	@Bind(R.id.headbar_left_btn_container)
	LinearLayout backupLayout;

	@Bind(R.id.about_us_webview)
	WebViews webView;

	@Bind(R.id.headbar_title)
	TextView headTitleView;

	@Override
	public int getLayoutId() {
		return R.layout.activity_about_us;
	}

	@Override
	public void initData() {
		headTitleView.setText("关于我们");
		//返回
		backupLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Geolocation and windows opened by script are turned on before the page is loaded.
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.loadUrl("http://www.vendor.example/app/about.html");
	}


	public static void start(Context context, Intent extras) {
		Intent intent = new Intent(context, AboutUSActivity.class);
		// A null extras argument is allowed and adds nothing to the intent.
		if (extras != null) {
			intent.putExtras(extras);
		}
		context.startActivity(intent);
	}
}
