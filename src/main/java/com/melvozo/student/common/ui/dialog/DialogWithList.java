/*
 * Shows plain strings as one-line rows in a list that spans the full screen width and sits at the
 * bottom of the screen. The layout is inflated and bound in onCreate, after which the stored list
 * is wrapped in an ArrayAdapter.
 */
package com.melvozo.student.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.tools.helper.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogWithList extends Dialog implements View.OnClickListener {


    private List<String> list;
    @Bind(R.id.lv)
    ListView lv;
    private Context context;

    public DialogWithList(Context context) {
        super(context);
        this.context = context;
        // Starts with an empty list, so the adapter built in onCreate gets a non-null list from
        // this constructor.
        this.list = new ArrayList<String>();
    }


    public DialogWithList(Context context, int theme, List<String> list) {
        super(context, theme);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_with_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {

    }

    private void initData() {
        // ArrayAdapter keeps this same list and shows each element's toString() in
        // simple_list_item_1, so later changes to the list appear only after
        // notifyDataSetChanged().
        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, list);
        lv.setAdapter(adapter);
    }


    @Override
    public void show() {
        super.show();
        int width = DensityUtils.getScreenWidth(context);
        int height = DensityUtils.getScreenHeight(context);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Zeroing the decor view padding removes the inset the theme background adds, so the
        // window reaches both screen edges and the bottom.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
    }

    @Override
    public void onClick(View v) {

    }

}
