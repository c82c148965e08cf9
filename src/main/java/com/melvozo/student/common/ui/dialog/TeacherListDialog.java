/*
 * Dialog listing teachers in a grid with a footer link to common questions, opening a private chat
 * screen for a tapped teacher. The constructor captures the list, school id and total, and reads
 * the user from UserManager. onCreate builds the grid, hides the footer when total is zero and
 * wires the clicks. Both the footer link and toRongIMChat re-read UserManager when the captured
 * user is null, so a login after construction is picked up, and send a user still missing to
 * LoginActivity. A chat tap packs the teacher's fields into a ChatPrivateAttr and starts
 * ChatPrivateActivity for a result on the hosting Activity.
 */
package com.melvozo.student.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.common.model.ChatPrivateAttr;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.problem.CommonProblemActivity;
import com.melvozo.student.logic.activity.rong.ChatPrivateActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ProblemParams;
import com.melvozo.student.logic.model.Teacher;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;
import com.melvozo.student.tools.helper.ImageLoader;

import java.util.List;

public class TeacherListDialog extends Dialog { // 老师列表

	/**
	 * Kept as an Activity rather than a plain Context because toRongIMChat calls
	 * startActivityForResult on it.
	 */
	Activity context;
	private List<Teacher> list;
	int school_id;
	User user;

	/**
	 * total only decides footer visibility: zero hides teacher_foot, and any other value, negative
	 * included, shows it.
	 */
	private int total = 0;

	public TeacherListDialog(Activity context, List<Teacher> list, int school_id, int total) {
		super(context,R.style.MyDialogStyleTop2);
		this.context = context;
		this.list = list;
		this.school_id = school_id;
		this.total = total;
		user = UserManager.getUser();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_teacher_list);
		GridView gridView = (GridView) findViewById(R.id.teacher_gridview);
		gridView.setEmptyView(findViewById(R.id.teacher_emptyview)); 
		TextView com_problem = (TextView) findViewById(R.id.teacher_com_problem);
		ImageView cancel = (ImageView) findViewById(R.id.teacher_cancel);
		LinearLayout teacher_foot = (LinearLayout) findViewById(R.id.teacher_foot);
		if (total==0) {
			teacher_foot.setVisibility(View.GONE);
		} else {
			teacher_foot.setVisibility(View.VISIBLE);
		}
		// This fills the adapter field declared further down, which the item click listener reads
		// to map a position to a Teacher.
		adapter = new QuickAdapter<Teacher>(getContext(), R.layout.view_teacher_list_item, list) {
			@Override
			protected void convert(QuickViewHolder holder, Teacher item, int position) {
				ImageView img_te = (ImageView) holder.getView(R.id.teacher_item_img);
				ImageLoader.display(item.getPicRealPath(), img_te);
				TextView name = (TextView) holder.getView(R.id.teacher_item_teachername);
				name.setText(item.getName());
				TextView schoolName = (TextView) holder.getView(R.id.teacher_item_schoolname);
				// The second text line shows the teacher's department.
				schoolName.setText(item.getDepartment());
			}
		};
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Teacher teacher = adapter.getItem(position);
				toRongIMChat(teacher);
			}
		});

		com_problem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null == user) {
					user = UserManager.getUser();
				}
				if (null == user) {
					LoginActivity.start(context, null);
					return;
				}
				Intent intent = new Intent(context, CommonProblemActivity.class);
				// ProblemParams gets the school id as a string together with the fixed value "1";
				// the dialog closes only after the activity has been started.
				intent.putExtra(ProblemParams.TAG, new ProblemParams(String.valueOf(school_id),"1"));
				context.startActivity(intent);
				dismiss();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * Runs at tap time, so the login check reflects the session as it is then, not when the dialog
	 * was built.
	 */
	final void toRongIMChat(Teacher teacher){
		if (user == null){
			user = UserManager.getUser();
		}
		if(user == null){//未登录
			LoginActivity.start(context,null);
			QToast.toast(context,"登录后才能在线咨询哦");
		}else{
			try {
				if (TextUtils.isEmpty("" + teacher.getAccount_id())) {
					QToast.toast(context,R.string.failed_to_init_chat);
				} else {
					ChatPrivateAttr param = new ChatPrivateAttr();
					param.setName(teacher.getName());
					param.setAccountId("" + teacher.getAccount_id());
					// have_question is an int flag; only the value 1 maps to true.
					param.setHaveQuestion(teacher.getHave_question()==1);
					param.setSchoolId("" + teacher.getSchool_id());
					param.setSchoolName(teacher.getSchool_name());

					Intent intent = new Intent(context, ChatPrivateActivity.class);
					intent.putExtra("ChatPrivateAttr", param);
					// Request code 10002 comes back to the hosting Activity's onActivityResult,
					// not to this dialog, which is dismissed right after.
					context.startActivityForResult(intent, 10002);
					dismiss();
				}
			} catch (Exception e1) {
				e1.printStackTrace();
				QToast.toast(context,R.string.failed_to_init_chat);
			}
		}
	}

	QuickAdapter<Teacher> adapter = null;

	/**
	 * Only delegates, so the window keeps the size and placement given by the dialog style and the
	 * layout.
	 */
	@Override
	public void show() {
		super.show();
	}

}
