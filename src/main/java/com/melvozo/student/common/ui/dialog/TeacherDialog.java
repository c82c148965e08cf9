/*
 * Dialog listing a school's teachers in a grid under the school's cover image, opening a private
 * chat with a tapped teacher. The constructor only stores the context, teacher list, school and
 * user, and onCreate builds every view from them. The title reports the list size or a no-teacher
 * text, each cell shows a teacher's picture and name, and an item tap starts a RongIM private chat
 * when a user is present. show sizes the window to two thirds of the screen width and one third of
 * its height before displaying it.
 */
package com.melvozo.student.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.Teacher;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.util.List;

import io.rong.imkit.RongIM;

/**
 * 查看学校的老师
 */
public class TeacherDialog extends Dialog {

    Context context = null;
    private List<Teacher> list = null;
    private School school = null;
    /**
     * A null user means no login: item taps then only toast a message and return.
     */
    User user = null;

    public TeacherDialog(Context context, List<Teacher> list, School school, User user) {
        super(context, R.style.MyDialogStyleTop2);
        this.context = context;
        this.list = list;
        this.school = school;
        this.user = user;
    }

    QuickAdapter<Teacher> adapter = null;
    private RoundedImageView ivSchoolBg;
    private TextView        titleView;
    private ImageView        tvClolse;

    private GridView        gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_show_school_teacher_view_new, null));
        
        ivSchoolBg = (RoundedImageView) findViewById(R.id.iv_school_bg);
        titleView = (TextView) findViewById(R.id.title_text);
        tvClolse = (ImageView) findViewById(R.id.tv_clolse);
        gridView = (GridView) findViewById(R.id.gridview);
        
        // The grid shows this view whenever the adapter reports no items.
        gridView.setEmptyView(findViewById(R.id.empty_view));    
        
        
        if(list != null && list.size() != 0) {
        	// The count is passed as a string, e.g. three teachers give the format argument "3".
        	titleView.setText( String.format(context.getString(R.string.we_tuijian_them), "" + list.size())  );
        } else {
        	titleView.setText( R.string.we_tuijian_no_teacher);
        }
        
      //绑定学校封面图
		ImageLoader.display(school.getCoverRealPath(),ivSchoolBg);
	
		// The adapter is kept on the field, so a repeated onCreate reuses the first adapter and
		// the list it captured.
		if (adapter==null) {
			adapter = new QuickAdapter<Teacher>(context, R.layout.view_school_teacher_dialog_item, list) {
				@Override
				protected void convert(QuickViewHolder holder, Teacher item, int position) {
					TextView name = (TextView) holder.getView(R.id.tv_name);
					RoundedImageView image = (RoundedImageView) holder.getView(R.id.iv_xuexiao);
					ImageLoader.display(item.getPicRealPath(),image);
					name.setText( item.getName() );
				} 
			};
		}
        gridView.setAdapter(adapter);
		
        tvClolse.setOnClickListener( new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}

		});
      //点击老师跳转聊天页面
		gridView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(user == null) {
					QToast.toast(context, "登录后才能在线咨询哦");
					return;
				}
				// Positions come from the grid's own adapter, so getItem maps the tap straight to
				// the Teacher behind the cell.
				Teacher teacher = adapter.getItem(position);

				// Any exception while starting the chat is printed and answered with the same
				// failure toast instead of escaping the click handler.
				try {
					if (TextUtils.isEmpty("" + teacher.getAccount_id())) {
						QToast.toast(context, R.string.failed_to_init_chat);
					} else {
						if (RongIM.getInstance() != null && teacher!=null) {
							// The chat title joins school name and teacher name with a dash, e.g.
							// school "A" and teacher "B" give "A-B"; the account id is passed as a
							// string.
							RongIM.getInstance().startPrivateChat(context,"" + teacher.getAccount_id(),teacher.getSchool_name() + "-" + teacher.getName());
						}
					}
				} catch (Exception e1) {
					e1.printStackTrace();
					QToast.toast(context, R.string.failed_to_init_chat);
				}
			}
		});

    }
    @Override
    public void show() {
    	// Integer division runs before the multiply: a 1080-pixel-wide screen gives 1080/3*2 =
    	// 720, and a 1920-pixel-tall one gives a height of 640.
    	int width = context.getResources().getDisplayMetrics().widthPixels / 3 * 2;
    	int height = context.getResources().getDisplayMetrics().heightPixels / 3;
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = width;
        p.height = height;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);     //设置生效
        setCanceledOnTouchOutside(true);//点击Dialog外部消失
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);//背景透明
        // super.show runs last, so the window already has its size, centring, outside-touch cancel
        // and transparent background when it appears.
        super.show();
    }
    
}
