/*
 * Shows either a pushed message or the about-us text, chosen by the msg_type extra. For type 2,
 * the intent's title and content fill the screen and the phone area is hidden. Otherwise the title
 * is fixed and the text comes from App.sysConfig. That static field is fetched from the server
 * only while it is null.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.SysConfig;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关于我们
 */
public class AboutWeActivity extends BaseActivity {

	@Bind(R.id.headbar_left_btn_container)
	View headbar_left_btn_container;

	@Bind(R.id.headbar_title)
	TextView headbar_title;

	/**
	 * 内容
	 */
	@Bind(R.id.about_we_tv)
	TextView about_we_tv;

	/**
	 * 客服电话
	 */
	@Bind(R.id.about_phone_tv)
	TextView about_phone_tv;

	@Bind(R.id.about_rl)
	RelativeLayout rlLayout;

	@Override
	public int getLayoutId() {
		return R.layout.activity_about_we;
	}

	@Override
	public void initData() {
		// A missing extra reads as 0, so launches without it take the about-us branch.
		int msg_type = getIntent().getIntExtra("msg_type", 0);
		if(msg_type == 2)
		{// 显示消息的标题和内容
            headbar_title.setText(getIntent().getStringExtra("title"));
            about_we_tv.setText(getIntent().getStringExtra("msg_content"));

			about_phone_tv.setVisibility(View.GONE);
			rlLayout.setVisibility(View.GONE);
		}
		else
		{
			headbar_title.setText(R.string.txt_gywm);

			// The cached config is reused on later visits. A request with p_code mobile_about_us
			// is sent only while the field is still null.
			if(App.sysConfig == null)
			{
				Map<String,String> map=new HashMap<>();
				map.put("p_code", "mobile_about_us");
				getSysConfig(AboutWeActivity.this,
						map, ApiUrls.SYS_CONFIG_URL);

			}else
			{
				about_we_tv.setText(App.sysConfig.getValue());
			}
		}
	}
	public void getSysConfig(final Context context,final Map<String,String> map,String url)
	{
		HttpClient.post(url, new HttpClient.ResponseCallback() {
			@Override
			public void onFailure(HttpCall call, IOException e) {
				// On a network failure the screen only logs and toasts; the text view keeps
				// whatever it showed.
				Logger.log(call.toString());
				QToast.toast(context, R.string.net_error_or_service_exception);
			}

			@Override
			public void onResponse(String response) {
				Logger.log(response.toString());
				ApiModel apiModel= JsonUtils.fromJson(response.toString(), ApiModel.class);
				// A CODE of 0 is shown as a toast with the server message. Any other code counts
				// as success: the data is parsed as a JSON array of SysConfig, and its first entry
				// is cached and displayed.
				if(apiModel.getCODE()==0) {
					QToast.toast(context, apiModel.getMsg());
				}else {
					String body=apiModel.getData().toString();
					List<SysConfig> sysConfigList= JSON.parseArray(body, SysConfig.class);
					App.sysConfig=sysConfigList.get(0);
					about_we_tv.setText(App.sysConfig.getValue());
				}
			}
		}, map);
	}
	@OnClick({R.id.headbar_left_btn_container})
	public void modeSwitch(View view) {
		switch (view.getId()) {
			case R.id.headbar_left_btn_container:
				finish();
				break;
		}
	}

	public static void start(Context context, Intent extras) {
		Intent intent = new Intent(context, AboutWeActivity.class);
		if (extras != null) {
			intent.putExtras(extras);
		}
		context.startActivity(intent);
	}
}
