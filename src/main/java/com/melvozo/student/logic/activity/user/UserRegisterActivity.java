/*
 * Collects a nickname and submits it, together with values passed in the launching Intent, as a
 * registration request. initData copies the extras into fields and prepares the keyboard manager
 * and the nickname field. A submit click hides the keyboard and calls getRegister, which posts a
 * form map to ApiUrls.REGISTER. A response with CODE 1 opens HomeActivity, any other code shows
 * the server's message, and a network failure shows a fixed toast.
 */
package com.melvozo.student.logic.activity.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.HomeActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PasswordEncrypter;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UserRegisterActivity extends BaseActivity {

	/**
	 * These fields are package-private so the generated binder can assign them, and unbind sets
	 * them back to null.
	 */
	@Bind(R.id.et_nickname)
	ClearEditText et_nickname;
	@Bind(R.id.submit)
	Button btn_determine;
	@Bind(R.id.headbar_title)
	TextView headbar_title;

	/**
	 * These fields are filled from Intent extras in initData. A missing extra stays null and is
	 * put into the form map as null.
	 */
	private String head_url;
	private String password;
	private String openid;
	private String gender;
	private String phone;
	private String type;
	private Dialog dialog;

	/**
	 * imm is null until initData runs, and both the nickname click listener and onClick
	 * dereference it.
	 */
	InputMethodManager imm = null;

	@Override
	public int getLayoutId() {
		return R.layout.activity_user_register;
	}

	@Override
	public void initData() {
		headbar_title.setText("用户注册");
		head_url = getIntent().getStringExtra("head_url");
		password = getIntent().getStringExtra("password");
		openid = getIntent().getStringExtra("openid");
		gender = getIntent().getStringExtra("gender");
		phone = getIntent().getStringExtra("phone");
		type = getIntent().getStringExtra("type");
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Starting non-focusable stops the field from taking focus when the screen opens. The
		// first tap enables focus and forces the soft keyboard up.
		et_nickname.setFocusable(false);
		et_nickname.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				et_nickname.setFocusable(true);
				et_nickname.setFocusableInTouchMode(true);
				et_nickname.requestFocus();
				imm.showSoftInput(et_nickname, InputMethodManager.SHOW_FORCED);
			}
		});
	}

	private void getRegister(String nickname) {
		Map<String, String> map = new HashMap<>();
		// Encrypts into a local, so the field keeps the plain value for a later submit.
		String encryptedPassword = PasswordEncrypter.encrypt(password);
		map.put("telphone", phone);
		map.put("password", encryptedPassword);
		map.put("nick_name", nickname);
		map.put("pic", head_url);
		map.put("sexStr", gender);
		map.put("open_id", openid);
		map.put("type", type);
		HttpClient.request(ApiUrls.REGISTER, new HttpClient.ResponseCallback() {
			@Override
			public void onResponse(String response) {
				ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
				// Only CODE 1 counts as success. For example, a response with CODE 0 shows its msg
				// as a toast and stays on this screen.
				if (apiModel.getCODE() == 1) {
					Intent intent = new Intent(context, HomeActivity.class);
					startActivity(intent);
				} else {
					ToastUtils.show(apiModel.getMsg());
				}
			}

			@Override
			public void onFailure(HttpCall request, IOException e) {
				ToastUtils.show("网络请求失败，请稍后重试");
			}
		}, map);
	}

	@OnClick({R.id.headbar_left_btn_container, R.id.submit})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.headbar_left_btn_container:
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				finish();
				break;
			case R.id.submit:
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				// The nickname is trimmed but not checked here, so an empty string is still sent
				// to the server.
				getRegister(et_nickname.getText().toString().trim());
				break;
			default:
				break;
		}
	}
}
