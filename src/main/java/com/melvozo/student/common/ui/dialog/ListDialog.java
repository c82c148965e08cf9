/*
 * Wraps a CustomDialog around a titled list whose rows come from a caller's QuickAdapter, and
 * shows it at full width at the bottom of the screen. The constructor inflates the layout, wires
 * the cancel view and row clicks, and creates the dialog, so any show method can be used at once.
 * A row click hands the item to OnItemListener, whose result decides whether the dialog closes.
 * The show variants set the title and optional buttons, then size the window from the height of
 * the first row.
 */
package com.melvozo.student.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;

public class ListDialog<T> {
	private TextView cancelView;
	private TextView submitView;
	private TextView titleView;
	private ListView listView;
	CustomDialog dialog;
	private RelativeLayout dialog_bar;

	public interface OnItemListener<T>{
		/**
		 * Return true to dismiss the dialog after the selection, false to keep it open.
		 */
		public boolean OnSelect(View view, T t);
	}

	QuickAdapter<T> adapter = null;
	OnItemListener itemListener = null;

	public ListDialog(Context mContext, QuickAdapter<T> adapter, OnItemListener itemListener){
		this.context = mContext;
		this.adapter = adapter;
		this.itemListener = itemListener;
		// loadView reads context, adapter and itemListener, so they are assigned before it runs.
		loadView();
	}

	private Context context;

	private void loadView(){
		LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_listview, null);
		cancelView = (TextView) view.findViewById(R.id.dialog_cancel);
		cancelView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// dialog is only assigned at the end of loadView, but clicks arrive later, so it
				// is set by then.
				dialog.dismiss();
			}

		});
		submitView = (TextView) view.findViewById(R.id.dialog_submit);
		titleView = (TextView) view.findViewById(R.id.dialog_title);
		listView = (ListView) view.findViewById(R.id.dialog_listview);
		dialog_bar = (RelativeLayout) view.findViewById(R.id.dialog_bar);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id){
					if(itemListener!=null){
						boolean cancel = itemListener.OnSelect(v, adapter.getItem(position));
						if(cancel){
							dialog.dismiss();
						}
					}
			}
		});

		listView.setAdapter(adapter);
		dialog = new CustomDialog(context, view);
	}

	public void show(String title, String submitTitle, View.OnClickListener listener, boolean cancel){
		titleView.setText(title);
		// Visibility set here persists on this instance; the shorter show(title) does not reset
		// it.
		submitView.setVisibility(View.VISIBLE);
		submitView.setText(submitTitle);
		submitView.setOnClickListener(listener);
		if(cancel){
			cancelView.setVisibility(View.VISIBLE);
		}else{
			cancelView.setVisibility(View.GONE);
		}
		show();
	}

	public void show(String title, String submitTitle, View.OnClickListener listener){
		show(title, submitTitle, listener, true);
	}

	public void show(String title){
		titleView.setText(title);
		show();
	}

	public void showHeight(String title){
		titleView.setText(title);
		showView();
	}

	public void dismiss(){
		dialog.dismiss();
	}

	public void showNoBar(){
		// Nothing sets the bar visible again, so it stays hidden for later shows of this instance.
		dialog_bar.setVisibility(View.GONE);
		show();
	}

	public void show(){
		int sum = 0;
		int cnt = listView.getAdapter().getCount();
		if(cnt > 0){
			View v = listView.getAdapter().getView(0, null, listView);
			// measure(0, 0) passes UNSPECIFIED specs, so the row reports its natural height, which
			// is then taken as the height of every row.
			v.measure(0, 0);
			sum = v.getMeasuredHeight() * cnt;
		}
		int max = context.getResources().getDisplayMetrics().heightPixels / 2;
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// Example: 10 rows of 120 px give 1200 against a cap of 960 on a 1920-px screen, so the
		// height becomes 960. With 5 rows (600), the height is left as it was.
		if(max < sum){
			params.height = max;
		}
		params.gravity = Gravity.BOTTOM;
		dialog.getWindow().setAttributes(params);
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().setWindowAnimations(R.style.DIALOG);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.show();
	}
	public void showView(){
		int sum = 0;
		if(listView.getAdapter().getCount() > 0 ){
			View v = listView.getAdapter().getView(0, null, listView);
			v.measure(0, 0);
			// Always five first-row heights whatever the item count, with no half-screen cap; with
			// no rows, sum stays 0.
			sum = v.getMeasuredHeight() * 5;
		}
		int max = context.getResources().getDisplayMetrics().heightPixels / 2;
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = sum ;
		params.gravity = Gravity.BOTTOM;
		dialog.getWindow().setAttributes(params);
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().setWindowAnimations(R.style.DIALOG);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.show();
	}
}
