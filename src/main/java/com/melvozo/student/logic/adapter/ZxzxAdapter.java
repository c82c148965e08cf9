/*
 * Feeds a list with one row per Teacher and opens a private chat with the teacher whose row is
 * tapped. getView inflates layout_zxzx_item only when no recycled view is given, keeps a
 * ViewHolder in the view's tag, and reuses it for later rows. Every call rebinds the avatar, name,
 * province, school and department or duty text, each passed through JsonUtils.ellipsize with a
 * limit of 18 and a "..." suffix. updateList replaces the backing list and calls
 * notifyDataSetChanged, so the list queries count and rows again.
 */
package com.melvozo.student.logic.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.model.ChatPrivateAttr;
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.organization.ZxzxActivity;
import com.melvozo.student.logic.activity.rong.ChatPrivateActivity;
import com.melvozo.student.logic.model.Teacher;
import com.melvozo.student.tools.core.text.StringUtils;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;

import java.util.List;

public class ZxzxAdapter extends BaseAdapter {

    ZxzxActivity context;
    List<Teacher> mDatas;

    public ZxzxAdapter(ZxzxActivity context, List<Teacher> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }


    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with a teacher after updateList reorders
        // or replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final Teacher data = mDatas.get(position);
        // A recycled view already carries its holder as tag; only a fresh view needs inflating and
        // a new holder, which setTag stores for later reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_zxzx_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.load(data.getPicRealPath(), holder.avatar);
        holder.name.setText(data.getName());
        String province_name = data.getProvince_name();//省
        String school_name = data.getSchool_name();//学校名称
        String department = data.getDepartment();//学院名称
        String duty = data.getDuty();//职务名称

        holder.tvDesc.setText(JsonUtils.ellipsize(province_name, 18, "..."));
        holder.text.setText(JsonUtils.ellipsize(school_name, 18, "..."));

        // With no department only the duty is shown; otherwise both are joined by two spaces, e.g.
        // "Physics" and "Dean" become "Physics  Dean" before the 18 limit is applied.
        if(StringUtils.isEmpty(department)){
            holder.department_tv.setText(JsonUtils.ellipsize(duty, 18, "..."));
        }else{
            holder.department_tv.setText(JsonUtils.ellipsize(department+"  "+duty, 18, "..."));
        }


        // The listener is set again on every bind because a recycled row would otherwise still
        // open the chat of the teacher it showed before; it captures the final data for this
        // position.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(TextUtils.isEmpty(data.getAccount_id()+"")){

                        QToast.toast(context, R.string.failed_to_init_chat);

                        return;
                    }
                    ChatPrivateAttr chatPrivateAttr = new ChatPrivateAttr();
                    chatPrivateAttr.setName(data.getName());
                    chatPrivateAttr.setAccountId(data.getAccount_id()+"");
                    // Only a have_question value of exactly 1 maps to true; any other value gives
                    // false.
                    chatPrivateAttr.setHaveQuestion(data.getHave_question() == 1);
                    chatPrivateAttr.setSchoolId(data.getSchool_id()+"");
                    chatPrivateAttr.setSchoolName(data.getSchool_name());

                    Intent intent = new Intent(context, ChatPrivateActivity.class);
                    intent.putExtra("ChatPrivateAttr", chatPrivateAttr);
                    context.startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                    QToast.toast(context, R.string.failed_to_init_chat);
                }
            }
        });


        return convertView;
    }


    /**
     * The given list is stored by reference, so later changes to it show up on the next refresh.
     */
    public void updateList(List<Teacher> list){
        this.mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the generated binder, so
     * their names and types must match it.
     */
    static class ViewHolder {
        @Bind(R.id.avatar)
        CircleImageView avatar;
        @Bind(R.id.btn_zx)
        ImageView btnZx;
        @Bind(R.id.right)
        LinearLayout right;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.text)
        TextView text;
        @Bind(R.id.contentView)
        LinearLayout contentView;
        @Bind(R.id.rootLayout)
        LinearLayout rootLayout;
        @Bind(R.id.department_tv)
        TextView department_tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
