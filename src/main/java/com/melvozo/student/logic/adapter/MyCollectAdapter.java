/*
 * Feeds a list view with one kind of collected item at a time, chosen by an integer type code.
 * Each setter stores its own list, sets type and calls notifyDataSetChanged, so the rows come from
 * whichever setter ran last while the other lists keep their old values. getCount and getView
 * switch on the same type to pick the list and the row layout. Rows are built in getView with
 * holder classes filled by findViewById, while SchoolViewHolder binds its fields through
 * ButterKnife.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.DateUtlis;
import com.melvozo.student.logic.model.CollectArtNewsModel;
import com.melvozo.student.logic.model.CollectArtSchoolModel;
import com.melvozo.student.logic.model.CollectMajorModel;
import com.melvozo.student.logic.model.CollectZizhuzhaosModel;
import com.melvozo.student.logic.model.FavoriteVolunteer;
import com.melvozo.student.logic.model.artCollegeCollectModel;
import com.melvozo.student.tools.helper.ImageLoader;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 收藏列表
 */
public class MyCollectAdapter extends BaseAdapter {

    /**
     * Shared selector for getCount and getView: 1 reads bankaoList, 2 collegeList, 4 majorList, 5
     * volunteerList and 6 zzzsList, and 0, 3 or any other value gives zero rows.
     */
    private int type;
    private List<FavoriteVolunteer> volunteerList;
    private List<CollectMajorModel> majorList;
    private List<CollectZizhuzhaosModel> zzzsList;
    private List<CollectArtNewsModel> bankaoList;
    private List<artCollegeCollectModel> collegeList;
    private List<CollectArtSchoolModel> artSchoolList;
    private Context context;
    /**
     * Refilled from the tag_array string resource each time a type 6 row is built, then passed to
     * FlowTagHelper.fillTags.
     */
    private String [] drawbleArr = null;

    public MyCollectAdapter(Context mContext){
        this.context = mContext;
    }

    /**
     * Each setter keeps the caller's list reference, switches type in the same call and then asks
     * the list view to redraw. The list must be non-null, because getCount calls size() on it
     * without a check. Later changes to that same list object show up on the next redraw.
     */
    public void setMajorList(List<CollectMajorModel> majorList,int type) {
        this.majorList = majorList;
        setType(type);
        notifyDataSetChanged();
    }

    public void setVolunteerList(List<FavoriteVolunteer> volunteerList,int type) {
        this.volunteerList = volunteerList;
        setType(type);
        notifyDataSetChanged();
    }

    public void setArtSchoolList(List<CollectArtSchoolModel> artSchoolList,int type) {
        this.artSchoolList = artSchoolList;
        setType(type);
        notifyDataSetChanged();
    }

    public void setZzzsList(List<CollectZizhuzhaosModel> zzzsList,int type) {
        this.zzzsList = zzzsList;
        setType(type);
        notifyDataSetChanged();
    }

    public void setBanKaoList(List<CollectArtNewsModel> bankaoList,int type) {
        this.bankaoList = bankaoList;
        setType(type);
        notifyDataSetChanged();
    }

    public void setCollectCollegeList(List<artCollegeCollectModel> collegeList,int type) {
        this.collegeList = collegeList;
        setType(type);
        notifyDataSetChanged();
    }

    /**
     * Changes the code without notifyDataSetChanged, so on its own the rows do not update until a
     * later notify.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getType(){
        return type;
    }

    /**
     * Gives the size of the list for the current type. Example: after setZzzsList(list of 3 items,
     * 6) it returns 3, and with type 0 or 3 it returns 0, so no row is requested.
     */
    @Override
    public int getCount() {
        int count=0;
        switch (type){
            case 0://艺术院校
                break;
            case 1:
                count=bankaoList.size();
                break;
            case 2:
                count=collegeList.size();
                break;
            case 3://艺术专业
                break;
            case 4:
                count=majorList.size();
                break;
            case 5://志愿
                count=volunteerList.size();
                break;
            case 6://资助助奖项目
                count=zzzsList.size();
                break;
        }
        return count;
    }

    /**
     * The adapter hands out no model objects: getItem is null for every position and the id is the
     * position itself, so the data for a row lives only in the list a setter stored.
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
     * Builds the row for position i from the list picked by type. Each case inflates its own
     * layout, finds the child views into a new holder and stores the holder as the view's tag. It
     * then reads the holder back and fills it from the model at index i. The view and viewGroup
     * arguments are not read. Types 0, 3 and unlisted codes return null, but getCount reports zero
     * for them.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView=null;
        // a new item view is inflated every time; the recycled view is not reused
        switch (type){
            case 0://艺术院校
                break;
            case 1://艺考班考资讯
                if(true){
                    convertView = View.inflate(context, R.layout.bankao_collect_item_view, null);
                    BanKaoViewHolder viewHolder=new BanKaoViewHolder();
                    viewHolder.title=(TextView)convertView.findViewById(R.id.title);
                    viewHolder.time=(TextView)convertView.findViewById(R.id.time);
                    convertView.setTag(viewHolder);
                }else{
                    convertView=null;
                }
                BanKaoViewHolder viewHolder=(BanKaoViewHolder)convertView.getTag();
                CollectArtNewsModel newsModel=bankaoList.get(i);
                viewHolder.title.setText(newsModel.getItem_name());
                // getCreate_time is turned into a String with String.valueOf, and the result of
                // DateUtlis.times2 on it becomes the time text.
                viewHolder.time.setText(DateUtlis.times2(String.valueOf(newsModel.getCreate_time())));
                break;
            case 2://艺考班考院校
                if(true){
                    convertView = View.inflate(context, R.layout.art_coiiect_college_itemview, null);
                    CollegeViewHolder viewHolder1=new CollegeViewHolder();
                    viewHolder1.imagView=(RoundedImageView)convertView.findViewById(R.id.hot_college_item_img);
                    viewHolder1.schoolname=(TextView)convertView.findViewById(R.id.schoolname);
                    viewHolder1.time=(TextView)convertView.findViewById(R.id.time);
                    convertView.setTag(viewHolder1);
                }else{
                    convertView=null;
                }
                CollegeViewHolder viewHolder1=(CollegeViewHolder)convertView.getTag();
                artCollegeCollectModel collegeModel=collegeList.get(i);
                // The logo is handed to ImageLoader.display with the rounded image view, then the
                // name and the formatted create time fill the two text views.
                ImageLoader.display(collegeModel.getLogo(),viewHolder1.imagView);
                viewHolder1.schoolname.setText(collegeModel.getItem_name());
                viewHolder1.time.setText(DateUtlis.times2(String.valueOf(collegeModel.getCreate_time())));
                break;
            case 3://艺术专业
                break;
            case 4://普通专业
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
                CollectMajorModel majorModel=majorList.get(i);
                viewHolder2.tv_pro_name.setText(majorModel.getItem_name());
                // The second line joins the two subject names with a hyphen, so "A" and "B" give
                // "A-B"; by Java string concatenation a null part shows as the text null.
                viewHolder2.tv_pro_parent.setText(majorModel.getP_subject_name()+"-"+majorModel.getSubject_name());
                break;
            case 5:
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
            case 6://助资奖学金
                if(true){
                    convertView = View.inflate(context, R.layout.activity_hot_college_item, null);
                    ZizhuzhaosViewHolder viewHolder5=new ZizhuzhaosViewHolder();
                    viewHolder5.imagView=(RoundedImageView)convertView.findViewById(R.id.hot_college_item_img);
                    viewHolder5.hot_college_schoolname=(TextView)convertView.findViewById(R.id.hot_college_schoolname);
                    viewHolder5.hot_college_tag=(FlowLayout)convertView.findViewById(R.id.hot_college_tag);
                    convertView.setTag(viewHolder5);
                }else{
                    convertView=null;
                }
                // For type 6 the tag_array strings and a LayoutInflater are fetched on every call,
                // then passed with the model's tag data to FlowTagHelper.fillTags for the
                // hot_college_tag flow layout.
                drawbleArr = context.getResources().getStringArray(R.array.tag_array);
                LayoutInflater mInflater = LayoutInflater.from(context);
                ZizhuzhaosViewHolder viewHolder5=(ZizhuzhaosViewHolder)convertView.getTag();
                CollectZizhuzhaosModel hotCollege=zzzsList.get(i);
                ImageLoader.display(hotCollege.getLogo(),viewHolder5.imagView);
                FlowTagHelper.fillTags(context, mInflater, viewHolder5.hot_college_tag, hotCollege.getTag(), drawbleArr);
                viewHolder5.hot_college_schoolname.setText(hotCollege.getItem_name());
                break;
        }
        return convertView;
    }

    /**
     * Plain holders cache the child views of one inflated row by field; each one is created and
     * filled by findViewById inside getView.
     */
    static class BanKaoViewHolder {
        TextView title;
        TextView time;
    }


    static class CollegeViewHolder {
        RoundedImageView imagView;
        TextView schoolname;
        TextView time;
    }


    static class ZizhuzhaosViewHolder {
        RoundedImageView imagView;
        TextView hot_college_schoolname;
        FlowLayout hot_college_tag;
    }

    static class VolunteerViewHolder {
        TextView tv_volunteer;
    }

    static class ProViewHolder {
        TextView tv_pro_name;
        TextView tv_pro_parent;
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

}
