/*
 * Shows a paged, pull-to-refresh list of colleges attending a meeting, for the school type passed
 * in the launching intent, and lets the user narrow it by province through a drop-down window.
 * initData sets the title and wires the list, then fires two independent requests: one fetches
 * provinces and builds the selector window, the other loads the first page of colleges. The shared
 * params map carries school type, province, page and search type into every list request, so a
 * province choice persists while later pages load. Tapping a row opens that school's detail
 * screen.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.consult;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.popupwindow.SelectorAreaWindow;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.CollegeCondition;
import com.melvozo.student.logic.model.CollegeProvinces;
import com.melvozo.student.logic.model.HotCollege;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import org.apmem.tools.layouts.FlowLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MettingCollegeActivity extends BaseActivity
{
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_metting_college;
    }


    @Bind(R.id.headbar_title)
    TextView titleView;
    @Bind(R.id.meet_college_area)
    CheckBox areaCheck;

    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.meet_college_refresh)
    AutoSwipeRefreshLayout refreshLayout;
    @Bind(R.id.meet_college_listview)
    AutoLoadListView listView;
    @Bind(R.id.meet_college_dividing)
    View dividingView;
    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;


    /**
     * Query for the college list request; entries are overwritten rather than rebuilt, so
     * school_type and any chosen province stay in place for every later page or refresh.
     */
    Map<String, String> params = new HashMap<>();
    QuickAdapter<HotCollege> adapter = null;
    /**
     * Last page requested; reset to 1 on refresh and incremented before each load-more request.
     */
    private int pageIndex = 1;

    @Override
    public void initData()
    {


        // 获取院校类型
        String school_type = getIntent().getStringExtra("school_type");
        params.put("school_type", school_type);

        String title = "";
        // Only the values 1 and 2 pick a title word; any other string leaves title empty, so the
        // heading reads without a type.
        switch (school_type)
        {
            case "1":
                title = "本科";
                break;
            case "2":
                title = "专科";
                break;
        }
        titleView.setText("参会" + title + "院校");


        msv.setOnBackListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        // The loading state stays up until a list response calls showContent, or a failure
        // switches to the no-network state.
        msv.showLoading(true);

        // Loaded before the adapter is built, since every convert call hands this array to the tag
        // helper.
        drawbleArr = getResources().getStringArray(R.array.tag_array);
        adapter = new QuickAdapter<HotCollege>(context, R.layout.activity_hot_college_item)
        {
            @Override
            protected void convert(QuickViewHolder helper, HotCollege college, int position)
            {
                // 加载图片
                ImageLoader.display(college.getLogo(), (ImageView) helper.findViewById(R.id.hot_college_item_img));
                // 学校名称
                ((TextView) helper.findViewById(R.id.hot_college_schoolname)).setText(college.getSchool_name());

                FlowTagHelper.fillTags(context, getLayoutInflater(), (FlowLayout) helper.findViewById(R.id.hot_college_tag), college.getTag(), drawbleArr);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                Intent intent = new Intent(context, SchoolDetailActivity.class);
                intent.putExtra("school_id", String.valueOf(adapter.getItem(i).getSchool_id()));
                startActivity(intent);

            }
        });
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener()
        {
            @Override
            public void onLoadNext()
            {
                // Hides the pull indicator so it is not shown while the footer loads the next
                // page.
                refreshLayout.setRefreshing(false);
                getMeetCollege(false);
            }

            @Override
            public void onFooterClick()
            {

            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Keeps the indicator on until the response or failure callback of the list
                // request turns it off.
                refreshLayout.setRefreshing(true);
                getMeetCollege(true);
            }
        });

        // 获取所有院校的省份
        getCollegeLib();
        // The two requests are independent and may finish in either order.
        getMeetCollege(true);
    }


    /**
     * Both ids are also wired by the binder, so this one method handles the back button and the
     * area box.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.meet_college_area})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.meet_college_area:
                // 省份数据加载完成前弹窗尚未创建
                if (areaWindow != null && areaWindow.isShowing(areaCheck))
                {
                    // The box is marked checked while the window is open; the dismiss listener set
                    // in getCollegeLib unchecks it again.
                    areaCheck.setChecked(true);
                    areaCheck.setSelected(true);
                    areaWindow.showAsDropDown(dividingView);
                }
                break;
        }
    }


    private void getCollegeLib()
    {

        Map<String, String> param = new HashMap<>();
        // Provinces are requested for the signed-in user's province, taken from UserManager rather
        // than from the list params.
        param.put("province", UserManager.getInstance().getProvince());
        HttpClient.request(ApiUrls.COLLEGE_LIB_URL, new HttpClient.ResponseCallback()
        {
            @Override
            public void onFailure(HttpCall call, IOException e)
            {
                // A failure here replaces the whole screen with the no-network state, even if the
                // list itself loaded.
                msv.showNoNetwork(true);
                ToastUtils.show("请求失败");
            }

            @Override
            public void onResponse(String response)
            {

                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                // Only CODE 1 counts as success; any other code shows the server message and
                // leaves areaWindow null, so the area box stays inert.
                if (apiModel.getCODE() == 1)
                {
                    CollegeCondition collegeCondition = JsonUtils.fromJson(apiModel.getData().toString(), CollegeCondition.class);
                    areaWindow = new SelectorAreaWindow(context, collegeCondition.getProvinces(), areaSelectListener);
                    // Unchecking on dismiss keeps the box in step with the window however it
                    // closes.
                    areaWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
                    {
                        @Override
                        public void onDismiss()
                        {
                            areaCheck.setChecked(false);
                        }
                    });

                } else
                {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        }, param);

    }


    /**
     * isRefresh true starts over at page 1 and replaces the list; false requests the next page and
     * appends to it.
     */
    final void getMeetCollege(final boolean isRefresh)
    {


        if (isRefresh)
        {
            pageIndex = 1;
        } else
        {
            // Advanced before the request, so the page number sent is the one this call loads.
            pageIndex++;
        }
        params.put("page", String.valueOf(pageIndex));
        params.put("search_type", "1");


        HttpClient.request(ApiUrls.MEET_COLLEGE_URL, new HttpClient.ResponseCallback()
        {
            @Override
            public void onFailure(HttpCall call, IOException e)
            {
                msv.showNoNetwork(true);
                refreshLayout.setRefreshing(false);
                ToastUtils.show("加载失败");
            }

            @Override
            public void onResponse(String response)
            {
                // Stops the pull indicator whatever the response code.
                refreshLayout.setRefreshing(false);

                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                if (apiModel.getCODE() == 1)
                {

                    // Clearing only once a successful refresh response arrives keeps the old rows
                    // visible while the new first page is in flight.
                    if (isRefresh)
                    {
                        // 清除所有
                        adapter.clear();
                    }

                    // 添加院校
                    adapter.addAll(JsonUtils.fromJsonList(apiModel.getData().toString(), HotCollege.class));

                    // Example: with a total of 45, after two pages holding 40 rows the footer goes
                    // Idle and allows another load; once a third page brings the count to 45, 45
                    // >= 45 sets TheEnd. An empty list also ends paging.
                    if (adapter.getData().size() == 0 || adapter.getData().size() >= apiModel.getTotal())
                    {
                        listView.setState(LoadingFooter.State.TheEnd);
                    } else
                    {
                        listView.setState(LoadingFooter.State.Idle);
                    }
                } else
                {
                    ToastUtils.show(apiModel.getMsg());
                }
                // Runs for both success and error codes, replacing the loading view shown in
                // initData.
                msv.showContent();
            }
        }, params);

    }

    String[] drawbleArr = null;

    /**
     * Stays null until the province response succeeds; onClick checks for that before showing it.
     */
    SelectorAreaWindow areaWindow = null;


    /**
     * Held as a field so it exists before getCollegeLib hands it to the window.
     */
    SelectorAreaWindow.onSelectListener areaSelectListener = new SelectorAreaWindow.onSelectListener()
    {
        @Override
        public void onSelect(CollegeProvinces provinces)
        {
            String province_name = provinces.getProvince_name();
            // The no-limit entry resets the box to its default label instead of showing that
            // entry's name.
            areaCheck.setText(province_name.equals("不限") ? "所在地" : province_name);
            areaCheck.setChecked(false);
            // Stored in the shared params, so this province filter applies to this refresh and to
            // every later page until another choice replaces it.
            params.put("province", provinces.getProvince());
            getMeetCollege(true);
        }
    };


}
