/*
 * Shows a dialog laid out with a school's portrait, name, area, remark, labels and tags. onCreate
 * inflates the layout and binds thirteen public view fields. Callers fill these fields directly,
 * since the class offers only a click-listener setter for btnSchoolGz. All of this needs onCreate
 * to have run, which Dialog does on the first show() or create(); before that every field is null.
 * show() then widens the window to the app-wide dialog width.
 */
package com.melvozo.student.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.App;
import com.melvozo.student.R;

import org.apmem.tools.layouts.FlowLayout;

public class DialogWhichSchool extends Dialog {

    /**
     * Assigned only by the themed constructor.
     */
    private Context context;

    public DialogWhichSchool(Context context) {
        super(context);
    }

    public DialogWhichSchool(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }


    /**
     * The fields are public so callers can set content without setters; each one stays null until
     * onCreate binds it.
     */
    @Bind(R.id.school_list_portrait)
    public ImageView schoolListPortrait;

    @Bind(R.id.btn_school_gz)
    public Button btnSchoolGz;

    @Bind(R.id.school_gz_ly)
    public LinearLayout schoolGzLy;

    @Bind(R.id.school_right_layout)
    public LinearLayout schoolRightLayout;

    @Bind(R.id.school_name)
    public TextView schoolName;

    @Bind(R.id.school_area)
    public TextView schoolArea;

    @Bind(R.id.school_list_flag_verified)
    public ImageView schoolListFlagVerified;

    @Bind(R.id.school_remark)
    public TextView schoolRemark;

    @Bind(R.id.tvIs_985)
    public TextView tvIs985;

    @Bind(R.id.tvIs_211)
    public TextView tvIs211;

    @Bind(R.id.tvIs_zhiming)
    public TextView tvIsZhiming;

    /**
     * Nothing in this class adds or removes children here, and onCreate runs only once, so tags
     * added by a caller remain across later shows.
     */
    @Bind(R.id.school_list_tag)
    public FlowLayout schoolListTag;

    @Bind(R.id.school_list_parent)
    public LinearLayout schoolListParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_which_school_view);
        // Must follow setContentView; binding earlier would find none of the required ids and
        // throw.
        ButterKnife.bind(this);

    }

    /**
     * Replaces any earlier listener. The button does not dismiss the dialog by itself, so the
     * listener must call dismiss() if it should close.
     */
    public void setOnGzBtnClickListener(View.OnClickListener listener) {
        btnSchoolGz.setOnClickListener(listener);
    }

    /**
     * After super.show(), each show reapplies App.getInstance().dialogWidth as the window width.
     */
    public void show() {
        super.show();
        int dialog_wide = App.getInstance().dialogWidth;
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = dialog_wide;
        this.getWindow().setAttributes(lp);
    }

}
