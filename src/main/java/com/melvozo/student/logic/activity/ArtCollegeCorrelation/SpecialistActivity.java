/*
 * Shows a grid of teachers fetched from TEACHER_LIST and offers a drop-down to jump to sibling
 * sections. initData sets up the grid adapter and item clicks, fills the menu labels, hooks
 * pull-to-refresh and fires the first request. Each successful response replaces the adapter
 * contents and mList together, so grid positions index mList. Tapping ll_more builds a PopupWindow
 * from mData and shows it under the checkbox. Picking an entry opens the matching activity and
 * finishes this one, and the back container finishes it directly.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.TeacherListModel;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialistActivity extends BaseActivity {
    /**
     * The labels appear in this order. The popup's click switch maps positions 0, 1 and 2 to
     * ArtCollegeActivity, ArtNewsActivity and MajorTrainActivity, so reordering this array changes
     * which screen each label opens.
     */
    private String[] headline = { "艺术院校", "艺考资料","专业培训"};
    /**
     * A CheckBox used as a labelled button: initData sets its text, and choosing a menu entry
     * overwrites it with that entry's label.
     */
    @Bind(R.id.ll_more)CheckBox ll_more;
    private List<String> mData;
    private QuickAdapter<String> arrayAdapter = null;
    /**
     * Built anew by initSelectPopup on every ll_more click, and null before the first one.
     */
    PopupWindow Popup;
    @Bind(R.id.gridView) GridView gridView;
    QuickAdapter<TeacherListModel> adapter = null;
    /**
     * Holds the list from the last successful response, the same one given to adapter. Item clicks
     * read it by grid position.
     */
    List<TeacherListModel> mList = null;
    @Bind(R.id.empty_view) TextView empty_view;
    @Bind(R.id.refresh) AutoSwipeRefreshLayout refresh;
    /**
     * The 1-based page number sent as "page"; a refresh resets it to 1.
     */
    private int pageIndex = 1;
    @Bind(R.id.headbar_right_container) LinearLayout headbar_right_container;
    @Override
    public int getLayoutId() {
        return R.layout.activity_specialist;
    }

    @Override
    public void initData() {
        ll_more.setText("专家咨询");
        headbar_right_container.setVisibility(View.GONE);
//1.绑定数据
        adapter = new QuickAdapter<TeacherListModel>(context,R.layout.view_teacher_list_item) {
            @Override
            protected void convert(QuickViewHolder holder, TeacherListModel item, int position) {
                // Each cell loads the teacher's picture into teacher_item_img and shows the
                // teacher's name.
                ImageLoader.load(item.getPic(), (ImageView) holder.getView(R.id.teacher_item_img));
                ((TextView) holder.getView(R.id.teacher_item_teachername)).setText(item.getName());
            }
        };
        gridView.setAdapter(adapter);
//2.事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SpecialistActivity.this, MajorSummaryViewActivity.class);
                // The model is cast to Parcelable so it can travel in the intent under the key
                // TeacherListModel.TAG.
                intent.putExtra(TeacherListModel.TAG,(Parcelable) mList.get(position));
                startActivity(intent);
            }
        });
//3.获取数据
        TestData();
//4.下拉刷新
        refresh.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener(){
            public void onRefresh()
            {
                // Pull-to-refresh requests page 1 again and replaces the grid.
                getTeacherList(true);
            }
        });
//5.拉取请求
        getTeacherList(true);
    }



    //获取专家老师列表
    final void getTeacherList(boolean isRefresh){
        // With isRefresh true, pageIndex becomes 1; with false, 1 would advance to 2. Every call
        // in this class passes true.
        if(isRefresh){pageIndex=1;}
        else{pageIndex++;}
        Map<String,String> params=new HashMap<String ,String>();
        params.put("page", String.valueOf(pageIndex));
        // Asks for 16 teachers per page.
        params.put("rows", String.valueOf(16));
        HttpClient.post(ApiUrls.TEACHER_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // Only the spinner is stopped on failure, so the grid keeps whatever it showed
                // before.
                refresh.setRefreshing(false);
            }
            @Override
            public void onResponse(String result) {
                // The spinner stops before parsing, so it stops whatever the response holds.
                refresh.setRefreshing(false);
                ApiModel apiModel = JsonUtils.fromJson(result.toString(),ApiModel.class);
                // A CODE of 1 counts as success. Any other code shows the server's message as a
                // toast and leaves the grid unchanged.
                if(apiModel.getCODE()==1){
                    // Clearing and then adding replaces the grid contents instead of appending, so
                    // the grid shows only the latest page of up to 16 items.
                    adapter.clear();
                    mList = JsonUtils.fromJsonList(apiModel.getData().toString(), TeacherListModel.class);
                    adapter.addAll(mList);

                    // A zero-length result hides the refresh layout and shows empty_view. A
                    // non-empty result leaves both visibilities as they are.
                    if (mList.size()==0){
                        empty_view.setVisibility(View.VISIBLE);
                        refresh.setVisibility(View.GONE);
                        return;
                    }
                }else{
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }
    //下拉菜单的数据
    private void TestData(){
        // Builds a fresh list from headline on each call, so mData always holds the three labels
        // in order.
        mData =new ArrayList<>();
        for(int i = 0; i < headline.length; i++){
            mData.add(headline[i]);
        }
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.ll_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.ll_more:
                // The popup is rebuilt on every click, sized to ll_more's current width. It is
                // shown as a drop-down under ll_more only when it is not already showing.
                initSelectPopup(mData,ll_more);
                if (Popup!=null) {
                    if (!Popup.isShowing()) {
                        Popup.showAsDropDown(ll_more, 0, 0);
                    }
                }
                break;
        }
    }
    //初始化弹出框
    private void initSelectPopup( final  List<String> mData ,final CheckBox checkBox){
        // Inflated with a null parent, so the popup's size comes from the PopupWindow constructor
        // below and not from the layout's root.
        View popupView = getLayoutInflater().inflate(R.layout.pop_list1, null);
        ListView recyclerView = (ListView) popupView.findViewById(R.id.recyclerView);
        recyclerView.setVerticalScrollBarEnabled(false);
        arrayAdapter = new QuickAdapter<String>(context,R.layout.popup_text_item1,mData) {
            @Override
            protected void convert(QuickViewHolder holder, String item, int position) {
                ((TextView) holder.getView(R.id.text)).setText(item);
            }
        };
        recyclerView.setAdapter(arrayAdapter);
        //3.3 设置点击事件
        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen label is copied onto the checkbox, and the popup is dismissed before
                // navigating.
                String s = mData.get(position);
                checkBox.setText(s);
                Popup.dismiss();
                // Only positions 0 to 2 navigate. Any other position just dismisses the popup.
                switch (position){
                    case 0:
                        startActivity(new Intent(context,ArtCollegeActivity.class));
                        // Finishing replaces this screen with the chosen section instead of
                        // stacking it underneath.
                        finish();
                        break;
                    case 1:
                        startActivity(new Intent(context,ArtNewsActivity.class));
                        finish();
                        break;
                    case 2:
                        startActivity(new Intent(context,MajorTrainActivity.class));
                        finish();
                        break;
                }
            }
        });

        //3 创建PopupWindow
        Popup = new PopupWindow(popupView, checkBox.getWidth(),ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //4 设置背景
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_filter_down);
        // The background is set together with outside-touchable so a tap outside the popup
        // dismisses it.
        Popup.setBackgroundDrawable(drawable);
        //设置点击弹窗外隐藏自身
        Popup.setFocusable(true);
        Popup.setOutsideTouchable(true);
        Popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Popup.dismiss();
            }
        });
    }



}
