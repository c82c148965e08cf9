/*
 * Shows a centred dialog four fifths of the screen wide that lists service entries in a grid
 * through CustomServiceAdapter, with a close button and a phone line. onCreate inflates the
 * layout, binds the views and then hands the stored list to the adapter. The listener and phone
 * setters write to those bound views, so they must be called after the dialog has been created
 * (for example after show()), because the fields stay null until binding.
 */
package com.melvozo.student.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.dialog.adapter.CustomServiceAdapter;
import com.melvozo.student.logic.model.CustomServiceInfo;
import com.melvozo.student.tools.helper.DensityUtils;

import java.util.List;

/**
 * Shows a grid of service entries, a close button and a phone line. The list comes only
 * from the three-argument constructor.
 */
public class DialogWithGrid extends Dialog {

	private List<CustomServiceInfo> list;
	@Bind(R.id.gv)
	GridView gv;
	@Bind(R.id.iv_close)
	ImageView iv_close;
	@Bind(R.id.tv_phone)
	TextView tv_phone;
	private Context context;

	/**
	 * This constructor leaves list null.
	 */
	public DialogWithGrid(Context context) {
		super(context);
		this.context = context;
	}

	public DialogWithGrid(Context context, int theme, List<CustomServiceInfo> list) {
		super(context, theme);
		this.context = context;
		this.list = list;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_custom_service);
		// Binding has to follow setContentView, since the @Bind ids are looked up in the layout
		// just inflated.
		ButterKnife.bind(this);
		initView();
		initData();
	}

	private void initData() {
		CustomServiceAdapter adapter = new CustomServiceAdapter(context, list);
		gv.setAdapter(adapter);
	}

	private void initView() {

	}

	/**
	 * 关闭按钮的点击事件
	 *
	 * @param onClickListener
	 */
	public void setOnCloseClickListener(View.OnClickListener onClickListener) {
		iv_close.setOnClickListener(onClickListener);
	}

	/**
	 * 设置gridview的点击事件
	 *
	 * @param onItemClickListener
	 */
	public void setOnGridItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		gv.setOnItemClickListener(onItemClickListener);
	}


	/**
	 * 设置电话
	 *
	 * @param tel
	 */
	public void setTv_phone(String tel) {
		String kefu = "联系电话：" + tel;
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder(kefu);
		// For tel "12345", the five-character prefix gives position 5, so the span covers indices
		// 5 to 10 and only the number is coloured.
		int position = kefu.indexOf(tel);
		// INCLUSIVE_EXCLUSIVE means text later inserted at the span start takes the colour, while
		// text appended at the end does not.
		stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.standard_text_color)), position, kefu.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tv_phone.setText(stringBuilder);
	}

	/**
	 * 客服电话的点击事件
	 *
	 * @param onClickListener
	 */
	public void setPhoneClickListener(View.OnClickListener onClickListener) {
		tv_phone.setOnClickListener(onClickListener);
	}


	@Override
	public void show() {
		// The base show() runs first, and on the first call it triggers onCreate; only then are
		// the window attributes overridden, so the size and gravity below replace what the theme
		// set.
		super.show();
		int width = DensityUtils.getScreenWidth(context);
		int height = DensityUtils.getScreenHeight(context);
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		// Multiplying before dividing keeps integer precision: a 1080-pixel screen gives 864. The
		// height is left to wrap the content.
		params.width = width * 4 / 5;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(params);
		dialogWindow.setGravity(Gravity.CENTER);
	}
}
