/*
 * Shows the professional training screen: a looping banner, three filter boxes and a paged,
 * pull-to-refresh list of teachers or organizations. initData sets up the list, banner and
 * refresh, fills the option lists, then requests the banner, the major categories and the first
 * page. The current filter values live in the text of the filter CheckBoxes and in the major
 * field. Each popup choice writes that state and calls getTeacherResult(true), which reads it back
 * into the request. All popups share the Popup field, which each builder replaces before onClick
 * shows it under its row.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;
import com.melvozo.student.common.ui.imageview.ContrastImageView;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.adapter.ArtBanner;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.BannerModel;
import com.melvozo.student.logic.model.MajorCategory;
import com.melvozo.student.logic.model.TeacherLineModer;
import com.melvozo.student.logic.model.User;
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

/**
 *  专业培训
 */
public class MajorTrainActivity extends BaseActivity {
    /**
     * Assigned by the view binder when the layout is bound and cleared again by unbind; every use
     * below assumes binding has already run.
     */
    @Bind(R.id.main_viewflow)
    ViewFlow viewflow;
    @Bind(R.id.main_viewflow_indic)
    CircleFlowIndicator viewflow_indic;

    /**
     * Shows the current section title, set in initData, and opens the section switcher popup.
     */
    @Bind(R.id.ll_more)
    CheckBox ll_more;
    @Bind(R.id.rl_teacher)
    RelativeLayout rl_teacher;
    @Bind(R.id.tv_teacher)
    TextView tv_teacher;
    @Bind(R.id.tv_organization)
    TextView tv_organization;
    @Bind(R.id.rl_distance)
    RelativeLayout rl_distance;
    /**
     * teacher, distance and major_direction are both the filter buttons and the filter state:
     * getTeacherResult compares their displayed text with fixed labels to pick request values.
     */
    @Bind(R.id.teacher)
    CheckBox teacher;
    @Bind(R.id.distance)
    CheckBox distance;
    @Bind(R.id.rl_major_direction)
    RelativeLayout rl_major_direction;
    @Bind(R.id.major_direction)
    CheckBox major_direction;

    @Bind(R.id.tv_empty)
    TextView tv_empty;

    @Bind(R.id.listView)
    AutoLoadListView listView;
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;
    @Bind(R.id.refresh)
    AutoSwipeRefreshLayout refresh;
    /**
     * Option labels for the three string popups, which TestData copies into mData, mData1 and
     * mData2 in this order. initSelectPopup maps positions 0, 1 and 2 of headline to the college,
     * news and specialist screens.
     */
    private String[] headline = { "艺术院校","艺考资料", "专家咨询"};
    private String[]teacherline={"找老师","找机构"};
    private String[]jlline={"离我最近","人气最高"};

    /**
     * Holds the most recently built popup; each builder overwrites it, and its item handler
     * dismisses through this field.
     */
    PopupWindow Popup;
    private List<String> mData;
    private List<String> mData1;
    private List<String> mData2;
    /**
     * Signed-in user, read once in initData; its area is sent with each list request, or an empty
     * string when there is no user.
     */
    private User user;


    @Override
    public int getLayoutId() {
        return R.layout.activity_major_train;
    }

    @Override
    public void initData() {
        if(user==null){
            user= UserManager.getCurrentUser();
        }
        // When nobody is signed in, the login screen is started, but setup below still runs and
        // the list request goes out with an empty area code.
        if(user==null){
            LoginActivity.start(context, null);
        }
            ll_more.setText("专业培训");
            headbar_right_container.setVisibility(View.GONE);
            mTeacherLineAdapter=new QuickAdapter<TeacherLineModer>(context,R.layout.teacher_item_view) {
                @Override
                protected void convert(QuickViewHolder holder, TeacherLineModer model, int position) {
                    ((TextView) holder.getView(R.id.tv_username)).setText(model.getName());
                    ((TextView) holder.getView(R.id.tv_detail)).setText(model.getRemark());
                    // Type 1 rows show category and province joined by a vertical bar, for example
                    // "Piano | Hebei"; any other type shows only the province.
                    if(model.getType()==1){
                        ((TextView) holder.getView(R.id.major_area)).setText(model.getCategory_name()+" | "+model.getProvince_name());
                    }else{
                        ((TextView) holder.getView(R.id.major_area)).setText(model.getProvince_name());
                    }
                    ImageLoader.display(model.getPic(), (ContrastImageView) holder.getView(R.id.user_header));
                }
            };
            listView.setAdapter(mTeacherLineAdapter);
            // Reaching the end of the list asks for the next page; footer clicks do nothing.
            listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
                @Override
                public void onLoadNext() {
                    getTeacherResult(false);
                }

                @Override
                public void onFooterClick() {

                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent=new Intent(MajorTrainActivity.this, TeacherSummaryActivity.class);
                    // Both type and id are passed to the summary screen as strings.
                    intent.putExtra("type",String.valueOf(mTeacherLineAdapter.getItem(i).getType()));
                    intent.putExtra("ids",String.valueOf(mTeacherLineAdapter.getItem(i).getId()));
                    startActivity(intent);
                }
            });
            // The banner gets its parent and indicator here, but receives an adapter only when
            // getHeaderBanner succeeds.
            viewflow.setNestedpParent((ViewGroup) viewflow.getParent());
            viewflow.setFlowIndicator(viewflow_indic);
            viewflow.setTimeSpan(4500);
            refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getTeacherResult(true);
                }
            });
            // TestData fills the option lists before any filter popup can read them; the three
            // requests then load the banner, the majors and page 1.
            TestData();
            getHeaderBanner();
            getMajorCategory();
            getTeacherResult(true);
    }
    /**
     * Null until getMajorCategory succeeds; after that its first entry is the placeholder with an
     * empty key.
     */
    List<MajorCategory> majorList = null;
    private QuickAdapter<MajorCategory> mAdapter=null;

    private QuickAdapter<String> arrayAdapter=null;
    /**
     * Last page requested. It is 0 before the first request, set to 1 on refresh, raised by one on
     * each load-next and lowered again when that load fails.
     */
    private int  indexPage=0;
    /**
     * Category code of the chosen major, set by MajorPopup; it becomes an empty string whenever
     * the major box shows the placeholder label.
     */
    String major;
    List<TeacherLineModer> mList=null;
    QuickAdapter<TeacherLineModer> mTeacherLineAdapter=null;

    /**
     *   获取老师机构列表
     */
    final void getTeacherResult(final boolean isRefresh) {
        // Maps the placeholder label back to an empty major code before the request is built.
        if("选择专业".equals(major_direction.getText().toString())){
            major="";
        }
        // A refresh restarts at page 1, and a load-next asks for the page after the last one.
        // Example: after pages 1 and 2, a load-next sends page 3; if that fails, indexPage drops
        // back to 2, so the next attempt sends 3 again.
        if(isRefresh){
            indexPage=1;
        }else{
            indexPage++;
        }
        Map<String,String> map=new HashMap<>();
        map.put("category_code",major);
        map.put("page", String.valueOf(indexPage));
        // Six rows per page. searchType is 1 for teachers and 2 for organizations, and
        // searchCondition is 1 for nearest and 2 for most popular, read from the labels the popups
        // wrote.
        map.put("rows",String.valueOf(6));
        map.put("area_code", user != null ? user.getArea() : "");
        map.put("searchType","找老师".equals(teacher.getText().toString())?"1":"2");
        map.put("searchCondition","离我最近".equals(distance.getText().toString())?"1":"2");
        HttpClient.request(ApiUrls.TEACHER_LIST, map, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // A failed request stops the spinner and keeps the rows; a failed load-next
                // returns to the previous page and ends the footer, so it does not ask again at once.
                refresh.setRefreshing(false);
                if(!isRefresh){
                    indexPage--;
                    listView.notifyLoadFail();
                }
            }

            @Override
            public void onResponse(String response) {
                // The spinner stops on every response, before the result code is checked.
                refresh.setRefreshing(false);
                ApiModel model = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // Only CODE 1 counts as success; any other code rolls back a load-next like a
                // failure and toasts the server message.
                if (model.getCODE() == 1) {
                    // A refresh clears the old rows only once new ones have arrived, so the list
                    // stays on screen until the reply.
                    if(isRefresh){
                        mTeacherLineAdapter.clear();
                    }
                    mList= JsonUtils.parseArray(model.getData().toString(),TeacherLineModer.class);
                    mTeacherLineAdapter.addAll(mList);
                    // Paging ends when a page is empty or the adapter holds at least total rows.
                    // Example: with total 14 and six rows per page, pages bring 6, 6 and 2 rows;
                    // after the third the adapter holds 14, so the footer shows the end state.
                    if (mList.size() == 0||mTeacherLineAdapter.getData().size() >= model.getTotal()) {
                        listView.setState(LoadingFooter.State.TheEnd);
                    }else{
                        listView.setState(LoadingFooter.State.Idle);
                    }
                    // With no rows at all, the whole refresh container is hidden and the empty
                    // message is shown; a filter choice, which refreshes, can bring the list back.
                    if(mTeacherLineAdapter.getData().size()==0){
                        refresh.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                    }else{
                        refresh.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);
                    }
                }else{
                    if(!isRefresh){
                        indexPage--;
                        listView.notifyLoadFail();
                    }
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }


    /**
     * 获取headerBanner
     * */
    private void getHeaderBanner() {
        // Failures are ignored, and an empty or missing list leaves the banner without an adapter.
        HttpClient.request(ApiUrls.HEADER_BANNER, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                ApiModel model = JsonUtils.parseObject(response.toString(), ApiModel.class);
                if(model.getCODE()==1){
                    List<BannerModel> list= JsonUtils.parseArray(model.getData().toString(),BannerModel.class);
                    if (list != null && list.size() > 0) {
                        ArtBanner adapter = new ArtBanner(context, list);
                        viewflow.setAdapter(adapter);
                        int count = list.size();
                        // The side buffer and the indicator both use the banner count. The start
                        // position count * 1000 is a multiple of that count, 3000 for three
                        // banners, and the auto flow timer starts only once an adapter is set.
                        viewflow.setmSideBuffer(count);
                        viewflow_indic.setCount(count);
                        viewflow.setSelection(count * 1000);
                        viewflow.startAutoFlowTimer();
                    }
                }else{
                    ToastUtils.show(model.getMsg());
                }
            }
        }, null);
    }

    /**
     *   获取专业方向列表
     */
    private void getMajorCategory() {
        HttpClient.request(ApiUrls.MAJOR_CATEGORY, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                ApiModel model = JsonUtils.parseObject(response.toString(), ApiModel.class);
                if(model.getCODE()==1){
                    majorList=JsonUtils.parseArray(model.getData().toString(),MajorCategory.class);
                    // The placeholder at index 0 has an empty key, so picking it clears the major
                    // filter and puts the placeholder label back.
                    majorList.add(0,new MajorCategory("","选择专业"));
                }else{
                    QToast.toast(context, model.getMsg());
                }
            }
        }, null);
    }


    /**
     * 显示专业方向下拉列表
     */

    private void MajorPopup(final List<MajorCategory> list,final CheckBox cb, View v) {
        // Builds the major popup but does not show it; onClick shows it under the major row, and
        // its width follows the anchor view v.
        View view = getLayoutInflater().inflate(R.layout.pop_list1, null);
        ListView sp = (ListView) view.findViewById(R.id.recyclerView);
        sp.setSaveEnabled(false);
        mAdapter=new QuickAdapter<MajorCategory>(context,R.layout.popup_text_item1,list) {
            @Override
            protected void convert(QuickViewHolder holder, MajorCategory model, int position) {
                ((TextView)holder.getView(R.id.text)).setText(model.getName());
            }
        };

        sp.setAdapter(mAdapter);
        sp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Key and name are written before the refresh, so getTeacherResult reads the new
                // filter.
                major=list.get(position).getKey();
                String name=list.get(position).getName();
                cb.setText(name);
                getTeacherResult(true);
                Popup.dismiss();
            }
        });

        // With a background, focus and outside touch enabled, the window closes on a tap outside
        // it or on back.
        Popup = new PopupWindow(view,v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable bg = ContextCompat.getDrawable(this,R.drawable.bg_filter_down);
        Popup.setBackgroundDrawable(bg);
        Popup.setFocusable(true);
        Popup.setOutsideTouchable(true);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        // The popup takes a third of the screen height: on a screen 1920 pixels tall, 1920*2/6
        // gives 640.
        Popup.setHeight(height*2/6);
        Popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Popup.dismiss();
            }
        });

    }


    /**
     * 显示筛选下拉列表
     */
    private void initSelectPopup1(final List<String> list, final CheckBox cb, View v) {
        // Builds the same dropdown as MajorPopup for a plain string list, but without a fixed
        // height, so it wraps its rows.
        View view = getLayoutInflater().inflate(R.layout.pop_list1, null);
        ListView sp = (ListView) view.findViewById(R.id.recyclerView);
        arrayAdapter=new QuickAdapter<String>(context, R.layout.popup_text_item1, list) {
            @Override
            protected void convert(QuickViewHolder holder, String model, int position) {
                ((TextView)holder.getView(R.id.text)).setText(model);
            }
        };
        sp.setAdapter(arrayAdapter);
        sp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The chosen label becomes the box text, which getTeacherResult reads back as the
                // filter value.
                String msg = list.get(position);
                cb.setText(msg);
                getTeacherResult(true);
                Popup.dismiss();
            }
        });

        Popup = new PopupWindow(view,v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable bg = ContextCompat.getDrawable(this,R.drawable.bg_filter_down);
        Popup.setBackgroundDrawable(bg);
        Popup.setFocusable(true);
        Popup.setOutsideTouchable(true);
        getResources().getDisplayMetrics();
        Popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Popup.dismiss();
            }
        });

    }

    /**
     * Handles every bound click by the id of the tapped view.
     */
    @OnClick({R.id.headbar_left_btn_container,R.id.tv_teacher,R.id.tv_organization,R.id.teacher,R.id.distance, R.id.major_direction, R.id.ll_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.tv_teacher:
                // TopTeacherActivity gets num 1 from the teacher entry and 2 from the organization
                // entry.
                Intent intent1=new Intent(this, TopTeacherActivity.class);
                intent1.putExtra("num","1");
                startActivity(intent1);
                break;
            case R.id.tv_organization:
                Intent intent2=new Intent(this, TopTeacherActivity.class);
                intent2.putExtra("num","2");
                startActivity(intent2);
                break;
            // Each filter case rebuilds Popup for its own list and anchors it under the row
            // container, not under the CheckBox, so the popup spans the row width.
            case R.id.teacher:
                initSelectPopup1(mData1, teacher,rl_teacher);
                if (Popup != null && !Popup.isShowing()) {
                    Popup.showAsDropDown(rl_teacher, 0, 0);
                }
                break;
            case R.id.distance:
                initSelectPopup1(mData2, distance,rl_distance);
                if (Popup != null && !Popup.isShowing()) {
                    Popup.showAsDropDown(rl_distance, 0, 0);
                }
                break;
            case R.id.major_direction:
                MajorPopup(majorList, major_direction,rl_major_direction);
                if (Popup != null && !Popup.isShowing()) {
                    Popup.showAsDropDown(rl_major_direction, 0, 0);
                }
                break;
            case R.id.ll_more:
                initSelectPopup(mData, ll_more);
                if (Popup != null && !Popup.isShowing()) {
                    Popup.showAsDropDown(ll_more, 0, 0);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Copies the three label arrays into the lists the popups show; it is called once from
     * initData.
     */
    private void TestData() {
        mData = new ArrayList<String>();
        for (int i = 0; i < headline.length; i++) {
            mData.add(headline[i]);
        }
        mData1 = new ArrayList<String>();
        for (int i = 0; i < teacherline.length; i++) {
            mData1.add(teacherline[i]);
        }
        mData2 = new ArrayList<String>();
        for (int i = 0; i < jlline.length; i++) {
            mData2.add(jlline[i]);
        }
    }


    /**
     * Builds the section switcher. Unlike the filter popups, a choice here starts another screen
     * and finishes this one instead of refreshing the list, and the popup width follows the
     * CheckBox itself.
     */
    private void initSelectPopup(final List<String> list, final CheckBox cb) {

        View view = getLayoutInflater().inflate(R.layout.pop_list1, null);
        ListView lv = (ListView) view.findViewById(R.id.recyclerView);
        lv.setVerticalScrollBarEnabled(false);

        arrayAdapter=new QuickAdapter<String>(context, R.layout.popup_text_item1, list) {
            @Override
            protected void convert(QuickViewHolder holder, String model, int position) {
                ((TextView)holder.getView(R.id.text)).setText(model);
            }
        };
        lv.setAdapter(arrayAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                String msg = list.get(position);
                cb.setText(msg);
                Popup.dismiss();
                // Positions follow headline order: 0 college, 1 news, 2 specialist; any other
                // position only sets the label.
                switch (position) {
                    case 0:
                        startActivity(new Intent(context, ArtCollegeActivity.class));
                        finish();
                        break;
                    case 1:
                        startActivity(new Intent(context, ArtNewsActivity.class));
                        finish();
                        break;
                    case 2:
                        startActivity(new Intent(context, SpecialistActivity.class));
                        finish();
                        break;
                }
            }
        });

        Popup = new PopupWindow(view, cb.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable bg = ContextCompat.getDrawable(this,R.drawable.bg_filter_down);
        Popup.setBackgroundDrawable(bg);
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
