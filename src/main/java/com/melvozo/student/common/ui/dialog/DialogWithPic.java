/*
 * Shows an image and a text line, either of which closes the dialog when tapped, in a window whose
 * width comes from App's shared dialogWidth.
 */
package com.melvozo.student.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.App;
import com.melvozo.student.R;

/**
 * 带图片的提示的dialog
 */
public class DialogWithPic extends Dialog {

	@Bind(R.id.iv_pic_attention)
	ImageView iv_pic_attention;
	@Bind(R.id.des)
	TextView des;

	private Context context;

	public DialogWithPic(Context context) {
		super(context);
	}

	public DialogWithPic(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_with_pic_view);
		ButterKnife.bind(this);
		// Both click listeners only dismiss, so any reaction to closing has to come through a
		// dismiss listener.
		des.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		iv_pic_attention.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}


	/**
	 * des is bound in onCreate, so this works only once the dialog has been created, for example
	 * after show().
	 */
	public void setButtonText(String text) {
		des.setText(text);
	}

	@Override
	public void show() {
		super.show();
		// dialogWidth is read on every show and applied after the base show(), overriding the
		// theme's width; the height stays as the theme set it.
		int width = App.getInstance().dialogWidth;
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		params.width = width;
		dialogWindow.setAttributes(params);
	}
}
