/*
 * Shows one of three lists picked by an integer type: 0 reads schoolList, 1 proList and 2
 * volunteerList. Each setter stores its list, sets type and calls notifyDataSetChanged, and
 * getCount and getView switch on that type. School rows use the ButterKnife-bound
 * SchoolViewHolder, and the other rows fill their holders with findViewById.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.FavoritePro;
import com.melvozo.student.logic.model.FavoriteVolunteer;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.tools.helper.ImageLoader;

import java.util.List;

/**
 * 我的收藏列表
 */
public class MyFavoriteAdapter extends BaseAdapter {

    private int type;
    private List<FavoriteVolunteer> volunteerList;
    private List<FavoritePro> proList;
    private List<School> schoolList;
    private Context context;
    
    public MyFavoriteAdapter(Context mContext){
        this.context = mContext;
    }

    /**
     * The list is kept by reference and must be non-null, since getCount calls size() on it
     * without a check.
     */
    public void setProList(List<FavoritePro> proList,int type) {
        this.proList = proList;
        setType(type);
        notifyDataSetChanged();
    }

    public void setVolunteerList(List<FavoriteVolunteer> volunteerList,int type) {
        this.volunteerList = volunteerList;
        setType(type);
        notifyDataSetChanged();
    }

    public void setSchoolList(List<School> schoolList,int type) {
        this.schoolList = schoolList;
        setType(type);
        notifyDataSetChanged();
    }

    /**
     * Sets the code alone, without notifyDataSetChanged, so the rows change only on a later
     * notify.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getType(){
        return type;
    }

    /**
     * Example: after setProList(list of 5 items, 1) this returns 5; any type other than 0, 1 or 2
     * gives 0.
     */
    @Override
    public int getCount() {
        int count=0;
        switch (type){
            case 0:
                count=schoolList.size();
                break;
            case 1:
                count=proList.size();
                break;
            case 2:
                count=volunteerList.size();
                break;

        }
        return count;
    }

    /**
     * No model is exposed: getItem is null and the id is the position.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Builds a fresh row for position i. Type 0 inflates favorite_school_item and builds a
     * SchoolViewHolder that binds itself, while types 1 and 2 inflate their own layouts and fill
     * holders by findViewById. Each holder is stored as the tag and read back before filling.
     * Other types return null, but getCount reports zero for them.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView=null;
        // a new item view is inflated every time; the recycled view is not reused
        switch (type){
            case 0:
                if(true){
                    convertView = View.inflate(context, R.layout.favorite_school_item, null);
                    convertView.setTag(new SchoolViewHolder(convertView));
                }else{
                    convertView=null;
                }
                SchoolViewHolder viewHolder = (SchoolViewHolder) convertView.getTag();
                School school=schoolList.get(i);
                // A null school entry is handled: the join flag is hidden, both texts become empty
                // and no logo is loaded. Example: getIs_join_metting() of 0 gives GONE, and any
                // other value gives VISIBLE.
                viewHolder.joinMetView.setVisibility(school==null||school.getIs_join_metting()==0?View.GONE:View.VISIBLE);
                viewHolder.schoolName.setText(school==null?"":school.getSchool_name());
                // The logo loads only for a non-null school with a non-empty path; otherwise the
                // portrait keeps what the inflated layout shows.
                if(school!=null&& !TextUtils.isEmpty(school.getLogoRealPath())) {
                    ImageLoader.display(school.getLogoRealPath(),viewHolder.schoolListPortrait);
                }

                viewHolder.schoolDesc.setText(school==null?"":school.getRemark());
                break;
            case 1:
                if(true){
                    convertView = View.inflate(context, R.layout.favorite_professional_item, null);
                    ProViewHolder viewHolder2=new ProViewHolder();
                    viewHolder2.tv_pro_name=(TextView)convertView.findViewById(R.id.tv_pro_name);
                    viewHolder2.tv_pro_parent=(TextView)convertView.findViewById(R.id.tv_pro_parent);
                    convertView.setTag(viewHolder2);
                }else{
                    convertView=null;
                }
                ProViewHolder viewHolder2=(ProViewHolder)convertView.getTag();
                FavoritePro pro=proList.get(i);
                viewHolder2.tv_pro_name.setText(pro.getItem_name());
                // Joins the parent subject and subject names with a hyphen, so "A" and "B" give
                // "A-B".
                viewHolder2.tv_pro_parent.setText(pro.getP_subject_name()+"-"+pro.getSubject_name());
                break;
            case 2:
                if(true){
                    convertView = View.inflate(context, R.layout.favorite_volunteer_item, null);
                    VolunteerViewHolder viewHolder3=new VolunteerViewHolder();
                    viewHolder3.tv_volunteer=(TextView) convertView.findViewById(R.id.tv_volunteer);
                    convertView.setTag(viewHolder3);
                }else{
                    convertView=null;
                }
                VolunteerViewHolder viewHolder3=(VolunteerViewHolder)convertView.getTag();
                FavoriteVolunteer volunteer=volunteerList.get(i);
                viewHolder3.tv_volunteer.setText(volunteer.getItem_name());
                break;

        }
        return convertView;
    }

    static class SchoolViewHolder {
        @Bind(R.id.school_list_portrait)ImageView schoolListPortrait;
        @Bind(R.id.iv_dengji_flag)ImageView ivDengjiFlag;
        @Bind(R.id.school_name)TextView schoolName;
        @Bind(R.id.school_desc)TextView schoolDesc;
        @Bind(R.id.school_list_parent)View schoolListParent;
        @Bind(R.id.is_join_metting)ImageView joinMetView;
        SchoolViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    static class VolunteerViewHolder {
        TextView tv_volunteer;
    }

    static class ProViewHolder {
        TextView tv_pro_name;
        TextView tv_pro_parent;
    }
}
