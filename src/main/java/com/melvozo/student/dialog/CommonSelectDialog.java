/*
 * Shows a full-width bottom sheet that lists FilterSelectBean choices in a RecyclerView and hands
 * the current selection to the adapter. builder() must run first, since it inflates the view and
 * creates the Dialog that every other method uses. Tapping a row passes its position and bean to
 * the optional listener and then dismisses the sheet.
 */
package com.melvozo.student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvozo.student.R;
import com.melvozo.student.adapter.CommonSelectAdapter;
import com.melvozo.student.bean.FilterSelectBean;

import java.util.List;

public class CommonSelectDialog {
    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    /**
     * May be set before or after setContent, because the item handler reads this field only at
     * click time.
     */
    private OnClickListener onClickListener;
    private RecyclerView recyclerview;

    public CommonSelectDialog(Context context) {
        this.context = context;
    }

    public CommonSelectDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_select, null);
        recyclerview = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity and a MATCH_PARENT width pin the window to the bottom edge across the
        // full width, and the share_animation style supplies its enter and exit animation.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.share_animation);
        dialogWindow.setContentView(view);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public void hide() {
        dialog.dismiss();
    }

    public CommonSelectDialog setClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public CommonSelectDialog setContent(List<FilterSelectBean> list, String select) {
        // Each call creates a new adapter and layout manager, replacing any list shown before, and
        // passes select to the adapter unchanged.
        CommonSelectAdapter mAdapter = new CommonSelectAdapter(list, select);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FilterSelectBean bean = (FilterSelectBean) adapter.getItem(position);
                if (onClickListener != null) {
                    onClickListener.onChoose(position, bean);
                }
                // The sheet closes after every tap, even when no listener is set.
                hide();
            }
        });
        return this;
    }

    public CommonSelectDialog setTitle(String title) {
        // An empty or null title keeps the layout's default text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    //点击监听
    public interface OnClickListener {
        void onChoose(int which, FilterSelectBean bean);
    }
}
