/*
 * Shows collected colleges in one list, where types 1 and 2 both read collegeList and inflate the
 * same college row layout. Either setter stores the list, sets type and calls
 * notifyDataSetChanged. getCount and getView then switch on type, and any other code gives zero
 * rows.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.ui.imageview.ContrastImageView;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.DateUtlis;
import com.melvozo.student.logic.model.StateCollegeModel;
import com.melvozo.student.logic.model.artCollegeCollectModel;
import com.melvozo.student.tools.helper.ImageLoader;

import java.util.List;

/**
 * 收藏列表1
 */
public class MyCollectAdapter1 extends BaseAdapter {

    private int type;
    private List<StateCollegeModel> abroadList;
    /**
     * The one list both types read; setCollectCollegeList and setAbroadList both write it, so the
     * last setter called decides the rows.
     */
    private List<artCollegeCollectModel> collegeList;
    private Context context;
    private String [] drawbleArr = null;

    public MyCollectAdapter1(Context mContext){
        this.context = mContext;
    }

    /**
     * The list must be non-null before the adapter is shown, since getCount calls size() on it
     * directly; type must be 1 or 2 for any row to appear.
     */
    public void setCollectCollegeList(List<artCollegeCollectModel> collegeList, int type) {
        this.collegeList = collegeList;
        setType(type);
        notifyDataSetChanged();
    }

    public void setAbroadList(List<artCollegeCollectModel> collegeList,int type) {
        this.collegeList = collegeList;
        setType(type);
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType(){
        return type;
    }

    /**
     * Example: after setAbroadList(list of 4 items, 2) this returns 4; before any setter runs,
     * type holds Java's default 0 and the count is 0.
     */
    @Override
    public int getCount() {
        int count=0;
        switch (type){
            case 1:
                count=collegeList.size();
                break;
            case 2:
                count=collegeList.size();
                break;

        }
        return count;
    }

    /**
     * getItem gives null for every position and the id is the position, so row data lives only in
     * collegeList.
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
     * Cases 1 and 2 run identical steps: inflate art_coiiect_college_itemview, find the logo, name
     * and time views into a new CollegeViewHolder, and tag the view with it. The holder is then
     * read back and filled from collegeList at index i. The view and viewGroup arguments are not
     * read. Other types return null, but getCount reports zero for them.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView=null;
        // a new item view is inflated every time; the recycled view is not reused
        switch (type){
            case 1://艺考班收藏国内院校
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
                ImageLoader.display(collegeModel.getLogo(),viewHolder1.imagView);
                viewHolder1.schoolname.setText(collegeModel.getItem_name());
                // The create time is made a String with String.valueOf before DateUtlis.times2,
                // whose result is shown as the time text.
                viewHolder1.time.setText(DateUtlis.times2(String.valueOf(collegeModel.getCreate_time())));
                break;
            case 2://艺考班收藏国外院校
                if(true){
                    convertView = View.inflate(context, R.layout.art_coiiect_college_itemview, null);
                    CollegeViewHolder viewHolder2=new CollegeViewHolder();
                    viewHolder2.imagView=(RoundedImageView)convertView.findViewById(R.id.hot_college_item_img);
                    viewHolder2.schoolname=(TextView)convertView.findViewById(R.id.schoolname);
                    viewHolder2.time=(TextView)convertView.findViewById(R.id.time);
                    convertView.setTag(viewHolder2);
                }else{
                    convertView=null;
                }
                CollegeViewHolder viewHolder2=(CollegeViewHolder)convertView.getTag();
                artCollegeCollectModel collegeModel2=collegeList.get(i);
                ImageLoader.display(collegeModel2.getLogo(),viewHolder2.imagView);
                viewHolder2.schoolname.setText(collegeModel2.getItem_name());
                viewHolder2.time.setText(DateUtlis.times2(String.valueOf(collegeModel2.getCreate_time())));
                break;

        }
        return convertView;
    }


    /**
     * Caches the rounded logo view and the two text views of one college row for the fill steps in
     * getView.
     */
    static class CollegeViewHolder {
        RoundedImageView imagView;
        TextView schoolname;
        TextView time;
    }

    static class AbroadCollegeViewHolder {
        ContrastImageView imagView;
        TextView college_name;
        TextView english_name;
        TextView world_rank;
        TextView cost_num;
    }


}
