/*
 * Shows a ranking of either teachers or institutions, chosen by the "num" intent extra, with the
 * first three entries in a list and the following ones in a grid. initData finds the user, sets
 * the title, and builds both adapters and their click handlers before it sends a single request,
 * because the response callback fills those adapters. The response is split into mList1 and
 * mList2, which mirror the list and grid adapters, so a click can look up its entry by position.
 * Clicking an entry with a nonzero id opens TeacherSummaryActivity with the same type value and
 * that entry's id.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.paihangbanModel;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopTeacherActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.ll_4_7)
    LinearLayout ll_4_7;
    @Bind(R.id.listView)
    ListView listView;

    /**
     * Kept between initData calls; its province is sent with every ranking request.
     */
    private User user;
    /**
     * mList1 holds ranks one to three for the list and mList2 the following entries for the grid;
     * each response only appends to them and then hands them to their adapters.
     */
    List<paihangbanModel> mList1 = new ArrayList<>();
    List<paihangbanModel> mList2 = new ArrayList<>();
    QuickAdapter<paihangbanModel> mAdapter = null ;
    QuickAdapter<paihangbanModel> mAdapter1 = null ;
    /**
     * "1" selects the teacher ranking; any other value, including a missing extra (null), selects
     * the institution ranking. It also picks the area text format and is passed on as the "type"
     * extra.
     */
    String num ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_teacher;
    }

    @Override
    public void initData() {
        // Without a user the login screen starts and setup stops, so no adapters are set and no
        // request is sent.
        if (user == null) {
            user = UserManager.getUser();
        }
        if (user == null) {
            LoginActivity.start(context, null);
            return;
        }
        num = getIntent().getStringExtra("num");
        // Picks one of two fixed titles, matching the request chosen at the end of this method.
        if ("1".equals(num)) {
            headbar_title.setText("热门名师榜");
        } else {
            headbar_title.setText("优秀机构榜");
        }
        mAdapter = new QuickAdapter<paihangbanModel>(context, R.layout.paihangbang_list_item_view) {
            @Override
            protected void convert(QuickViewHolder holder,final paihangbanModel item, int i) {
                ImageLoader.display(item.getPic(),((ImageView) holder.getView(R.id.user_header1)));
                ((TextView) holder.getView(R.id.tv_username1)).setText(item.getName());
                ((TextView) holder.getView(R.id.tv_detail1)).setText(item.getRemark());
                // Teachers show category and province joined by " | "; institutions show only the
                // province.
                if ("1".equals(num)) {
                    ((TextView) holder.getView(R.id.teacher_area)).setText(item.getCategory_name()+" | "+item.getProvince_name());
                } else {
                    ((TextView) holder.getView(R.id.teacher_area)).setText(item.getProvince_name());
                }
                // Positions 0 to 2 each get their own rank badge image, and position 0 also gets a
                // background image.
                if (i==0){
                    ((ImageView) holder.getView(R.id.iv_num)).setImageResource(R.mipmap.top12x);
                    ((ImageView) holder.getView(R.id.iv_background)).setImageResource(R.mipmap.rmmsb_jiangbei3x);
                }
                if (i==1){
                    ((ImageView) holder.getView(R.id.iv_num)).setImageResource(R.mipmap.top22x);
                }
                if (i==2){
                    ((ImageView) holder.getView(R.id.iv_num)).setImageResource(R.mipmap.top32x);
                }



                // Entries with id 0 get a fixed placeholder image and have their extra views
                // hidden.
                if (item.getId() == 0 ) {
                    ((ImageView) holder.getView(R.id.user_header1)).setImageResource(R.mipmap.zanque2x);
                    ((ImageView) holder.getView(R.id.imag)).setVisibility(View.INVISIBLE);
                    ((RelativeLayout)holder.getView(R.id.relativeLayout1)).setVisibility(View.INVISIBLE);
                }
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i matches mList1 because the adapter was filled from that list; entries
                // with id 0 do nothing.
                if (mList1.get(i).getId() != 0) {
                    Intent intent = new Intent(TopTeacherActivity.this, TeacherSummaryActivity.class);
                    intent.putExtra("type", num);
                    intent.putExtra("ids", String.valueOf(mList1.get(i).getId()));
                    startActivity(intent);
                }
            }
        });
        // Grid cells continue the ranking from 4, so for positions 0 to 5 the number shown is the
        // position plus 4.
        mAdapter1 = new QuickAdapter<paihangbanModel>(context, R.layout.view_teacher_list_item1) {
            @Override
            protected void convert(QuickViewHolder holder,final  paihangbanModel item, int i) {
                ImageLoader.display(item.getPic(),((ImageView) holder.getView(R.id.teacher_item_img)));
                ((TextView) holder.getView(R.id.teacher_name)).setText(item.getName());
                if ("1".equals(num)) {
                    ((TextView) holder.getView(R.id.tv_summary)).setText(item.getCategory_name()+" | "+item.getProvince_name());
                } else {
                    ((TextView) holder.getView(R.id.tv_summary)).setText(item.getProvince_name());
                }
                if (i==0){
                    ((TextView) holder.getView(R.id.tv_num)).setText(String.valueOf(4));
                }
                if (i==1){
                    ((TextView) holder.getView(R.id.tv_num)).setText(String.valueOf(5));
                }
                if (i==2){
                    ((TextView) holder.getView(R.id.tv_num)).setText(String.valueOf(6));
                }
                if (i==3){
                    ((TextView) holder.getView(R.id.tv_num)).setText(String.valueOf(7));
                }
                if (i==4){
                    ((TextView) holder.getView(R.id.tv_num)).setText(String.valueOf(8));
                }
                if (i==5){
                    ((TextView) holder.getView(R.id.tv_num)).setText(String.valueOf(9));
                }
                // Position 6 is the blank model the response handlers insert at list index 9, so
                // its cell is hidden. Position 7, the server's tenth entry, then shows 10.
                if (i==6){
                    ((LinearLayout) holder.getView(R.id.item_view)).setVisibility(View.INVISIBLE);
                }
                if (i==7){
                    ((TextView) holder.getView(R.id.tv_num)).setText(String.valueOf(10));
                }

                // Entries with id 0 show the placeholder image and hide their name and summary.
                if (item.getId() == 0 ) {
                    ((ImageView) holder.getView(R.id.teacher_item_img)).setImageResource(R.mipmap.zanque2x);
                    ((TextView) holder.getView(R.id.teacher_name)).setVisibility(View.INVISIBLE);
                    ((TextView) holder.getView(R.id.tv_summary)).setVisibility(View.INVISIBLE);
                }
            }
        };
        gridView.setAdapter(mAdapter1);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(TopTeacherActivity.this, TeacherSummaryActivity.class);
                // mList2 mirrors the grid adapter, so position i indexes it directly; entries with
                // id 0 open nothing.
                if (mList2.get(i).getId() != 0) {
                    intent.putExtra("type", num);
                    intent.putExtra("ids", String.valueOf(mList2.get(i).getId()));
                    startActivity(intent);
                }
            }
        });

        // The request goes out only after both adapters exist, because its callback calls addAll
        // on them.
        if ("1".equals(num)) {
            getNotice();
        } else {
            getGroupRank();
        }
    }

    //获取机构榜
    private void getGroupRank() {
        Map<String, String> map = new HashMap<>();
        // The ranking is limited to the user's province.
        map.put("province", user.getProvince());
        HttpClient.request(ApiUrls.GROUP_RANK, map, new HttpClient.ResponseCallback() {
            // On a network failure nothing happens, and both lists and the screen stay empty.
            @Override
            public void onFailure(HttpCall request, IOException e) {

            }

            @Override
            public void onResponse(String data) {
                ApiModel model = JsonUtils.parseObject(data.toString(), ApiModel.class);
                // CODE 1 means success; any other code shows the server's message as a toast.
                if (model.getCODE()==1){
                    List<paihangbanModel> list = JsonUtils.parseArray(model.getData().toString(), paihangbanModel.class);
                    // The server must return at least ten entries: add at index 9 needs nine, and
                    // subList(3,11) needs eleven after the insert. With ten entries, inserting a
                    // blank model at 9 gives eleven. Indices 0-2 become list ranks 1-3, and
                    // indices 3-10 fill eight grid cells, where cell 6 is the blank and cell 7 is
                    // rank 10. Entries past the eleventh are dropped.
                    list.add(9,new paihangbanModel());
                    mList1.addAll(list.subList(0,3));
                    mList2.addAll(list.subList(3,11));
                    // Both lists are only appended to and never cleared before the adapters
                    // receive them.
                    mAdapter.addAll(mList1);
                    mAdapter1.addAll(mList2);
                } else {
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    //获取名师榜
    private void getNotice() {
        // Same flow as getGroupRank but against the teacher ranking endpoint. The response needs
        // the same ten-entry minimum and is split the same way.
        Map<String, String> map = new HashMap<>();
        map.put("province", user.getProvince());
        HttpClient.request(ApiUrls.TEACHER_RANK, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {

            }

            @Override
            public void onResponse(String data) {
                ApiModel model = JsonUtils.parseObject(data.toString(), ApiModel.class);
                if (model.getCODE()==1){
                    List<paihangbanModel> list = JsonUtils.parseArray(model.getData().toString(), paihangbanModel.class);
                    // Inserts the same blank grid entry that the grid item view hides at position
                    // 6.
                    list.add(9,new paihangbanModel());
                    mList1.addAll(list.subList(0,3));
                    mList2.addAll(list.subList(3,11));
                    mAdapter.addAll(mList1);
                    mAdapter1.addAll(mList2);
                } else {
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    private void showListViewData(List<paihangbanModel> list) {
        // Splits by size: up to the first three entries go to mList1, and entries from index 3 up
        // to the tenth go to mList2. An empty list or one over ten adds nothing, and no blank
        // entry is inserted. Example: seven entries give three list rows and four grid cells.
        if (list.size() == 1) {
            mList1.addAll(list.subList(0, 1));
        } else if (list.size() == 2) {
            mList1.addAll(list.subList(0, 2));
        } else if (list.size() == 3) {
            mList1.addAll(list.subList(0, 3));
        } else if (list.size() == 4) {
            mList1.addAll(list.subList(0, 3));
            mList2.addAll(list.subList(3, 4));
        } else if (list.size() == 5) {
            mList1.addAll(list.subList(0, 3));
            mList2.addAll(list.subList(3, 5));
        } else if (list.size() == 6) {
            mList1.addAll(list.subList(0, 3));
            mList2.addAll(list.subList(3, 6));
        } else if (list.size() == 7) {
            mList1.addAll(list.subList(0, 3));
            mList2.addAll(list.subList(3, 7));
        } else if (list.size() == 8) {
            mList1.addAll(list.subList(0, 3));
            mList2.addAll(list.subList(3, 8));
        } else if (list.size() == 9) {
            mList1.addAll(list.subList(0, 3));
            mList2.addAll(list.subList(3, 9));
        } else if (list.size() == 10) {
            mList1.addAll(list.subList(0, 3));
            mList2.addAll(list.subList(3, 10));
        }
    }

    /**
     * Bound through the view binder; the back container closes the screen.
     */
    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }
}
