/*
 * Shows a paged, pull-to-refresh list of self-recruitment schools that the user can narrow by
 * province or by a two-level major tree, both picked in one shared drop-down popup. A filter
 * choice writes its key into the shared params map and posts runnable, which resets pageIndex to
 * 1, bumps requestGeneration and calls requestSchool; reaching the list end instead increments
 * pageIndex and calls requestSchool directly. requestSchool adds page, subject and student
 * province to params and sends them, and its response handler drops replies whose captured
 * generation is out of date. Otherwise it replaces or extends schoolAdapter and sets the list
 * footer state.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.common.ui.getJsonData;
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.ListForScrollView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.popupwindow.PopupWindowCom;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.City;
import com.melvozo.student.logic.model.CollegeBatch;
import com.melvozo.student.logic.model.CollegeCondition;
import com.melvozo.student.logic.model.CollegeSchool;
import com.melvozo.student.logic.model.CollegeTag;
import com.melvozo.student.logic.model.GetMajor;
import com.melvozo.student.logic.model.ProvincesStr;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.DensityUtils;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 自招
 * 自招学校
 */
public class RecruitCollegeActivity extends BaseActivity {

    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.headbar_title)
    TextView          titleView;//标题
    @Bind(R.id.headbar_right_text)
    TextView          rightView;//搜索

    @Bind(R.id.college_filter_area)
    CheckBox areaView;//省份
    @Bind(R.id.college_filter_major)
    CheckBox majorView;//专业
    @Bind(R.id.college_filter_dividing)
    View        drivdingline;//筛选部分下边的横线

    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout refreshLayout;
    @Bind(R.id.listview)
    AutoLoadListView       listView;

    /**
     * Page number sent with the next request; when it is 1 at response time, the reply replaces
     * the list instead of being appended to it.
     */
    int                         pageIndex     = 1;
    /**
     * requestSchool captures this value in each callback, so onResponse can tell whether a reply
     * belongs to the current load.
     */
    int                         requestGeneration = 0;//每次从第一页重新加载时递增
    /**
     * Built lazily by initPopupWindow and shared by both filters; only the adapters and the
     * visible panels change between them.
     */
    PopupWindowCom popupWindow   = null;
    QuickAdapter<CollegeSchool> schoolAdapter = null;

    QuickAdapter<City> provinceAdapter       = null;
    QuickAdapter<GetMajor>     fristMajorAdapter  = null;
    QuickAdapter<GetMajor>     secondMajorAdapter = null;

    private User             user             = null;
    private CollegeCondition collegeCondition = null;
    private CollegeTag       collegeTag       = null;//院校标签
    private CollegeBatch     collegeBatch     = null;//批次
    City           collegeProvinces = null;//省份对象
    GetMajor                       fristMajor       = null;//选中的一级专业
    GetMajor                       secondMajor      = null;//选中的二级专业

    /**
     * Filter keys (province, category_code) stay in here across requests; page, subject_type and
     * student_province are overwritten on every requestSchool call.
     */
    HashMap<String, String> params         = new HashMap<>();//请求参数
    DialogTwoBtn   dialogTwoBtn   = null;//显示院校标签解释对话框

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit_college;
    }

    @Override
    public void initData() {
        if (user == null) {
            user = UserManager.getUser();
        }
        titleView.setText("自招院校库");
        rightView.setText("搜索");
        rightView.setVisibility(View.VISIBLE);

        // The loading state stays until a response calls showContent or a failure switches to the
        // no-network view.
        msv.showLoading(true);
        msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Padding in pixels for the header rows of the first-level major list, computed once and
        // captured by the adapter below.
        final int ph = DensityUtils.dp2px(context, 10);
        final int pw = DensityUtils.dp2px(context, 18);

        //一级专业
        fristMajorAdapter = new QuickAdapter<GetMajor>(context, R.layout.view_textview_center_pad25) {
            @Override
            protected void convert(QuickViewHolder holder, GetMajor major, int position) {
                TextView convertView = (TextView) holder.getConvertView();
                convertView.setText(major.getName());
                // Entries with an empty code are the section headers and the trailing blank row
                // added by initMajorData; they get grey header styling and never show a selected
                // state.
                if (!TextUtils.isEmpty(major.getCode())) {
                    if (major.isSelected()) {
                        convertView.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                        convertView.setBackgroundResource(R.color.white);
                    } else {
                        convertView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                        convertView.setBackgroundResource(R.color.color_f7f7f8);
                    }
                } else {
                    convertView.setPadding(pw, ph, pw, ph);
                    convertView.setText(major.getName());
                    convertView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    convertView.setBackgroundResource(R.color.color_b3b3b3);
                }
            }
        };

        List<City> provinces = ProvincesStr.getProvinces();
        // An entry with an empty area code is put first; picking it sends an empty province and
        // restores the default "所在地" label.
        provinces.add(0, new City("", "不限"));
        provinceAdapter = new QuickAdapter<City>(context, R.layout.view_text_college_batch_or_area, provinces) {
            @Override
            protected void convert(QuickViewHolder holder, City city, int position) {
                TextView textView = (TextView) holder.getConvertView();
                // Rows are matched by area code, and the empty-code check keeps the "不限" row from
                // ever showing the check mark.
                if (collegeProvinces != null && city.getArea_code().equals(collegeProvinces.getArea_code()) && !TextUtils.isEmpty(city.getArea_code())) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    Drawable img_on = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, img_on, null);
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_6a));
                    textView.setCompoundDrawables(null, null, null, null);
                }
                ((TextView) holder.getConvertView()).setText(city.getArea_name());
            }
        };

        //专业筛选列表
        secondMajorAdapter = new QuickAdapter<GetMajor>(context, R.layout.view_text_college_batch_or_area) {
            @Override
            protected void convert(QuickViewHolder holder, GetMajor major, int position) {
                TextView textView = (TextView) holder.getConvertView();
                // Rows are matched by name, not code; a row with an empty code is never marked
                // even if its name matches.
                if (secondMajor != null && major.getName().equals(secondMajor.getName()) && !TextUtils.isEmpty(major.getCode())) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    Drawable img_on = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, img_on, null);
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_6a));
                    textView.setCompoundDrawables(null, null, null, null);
                }
                textView.setText(major.getName());
            }
        };
        //筛选学校列表
        schoolAdapter = new QuickAdapter<CollegeSchool>(context, R.layout.layout_school_item_new) {
            @Override
            protected void convert(QuickViewHolder holder, CollegeSchool collegeSchool, int i) {
                ImageLoader.display(collegeSchool.getLogoRealPath(), (CircleImageView) holder.getView(R.id.school_list_portrait));

                ((TextView) holder.getView(R.id.school_name)).setText(collegeSchool.getSchool_name());
                // A value of 0 hides the meeting badge, and any other value shows it.
                if (collegeSchool.getIs_join_metting() == 0) {
                    holder.getView(R.id.is_join_metting).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.is_join_metting).setVisibility(View.VISIBLE);
                }
                //显示标签
                FlowLayout mFlowLayout = (FlowLayout) holder.getView(R.id.school_list_tag);
                // Item views are reused, so the tags of the school previously bound to this view
                // are removed first.
                mFlowLayout.removeAllViews();
                if (!TextUtils.isEmpty(collegeSchool.getTag())) {
                    // Full-width commas, full-width semicolons, semicolons and spaces all become
                    // commas before splitting; for example "a，b c" gives a, b and c, and empty
                    // pieces such as the one between "，，" are skipped below.
                    String[] tags = collegeSchool.getTag().replaceAll("，", ",").replaceAll("；", ",").replaceAll(";", ",").replaceAll(" ", ",").split(",");
                    String[] tag_array = getResources().getStringArray(R.array.tag_array);
                    int maxLen = tag_array.length - 1;
                    for (int m = 0; m < tags.length; m++) {
                        String item = tags[m];
                        if (TextUtils.isEmpty(item)) {
                            continue;
                        }
                        // With a tag array of 5 entries (maxLen 4), tag 0 gets entry 4, tag 3 gets
                        // entry 1 and tag 5 gets entry 1 again; only past tag 8, where the value
                        // exceeds maxLen, is a random entry below maxLen picked.
                        int colorPosition = Math.abs(maxLen - m);
                        if (colorPosition > maxLen)
                            colorPosition = new Random().nextInt(maxLen);
                        int idRes = getResources().getIdentifier(tag_array[colorPosition], "drawable", context.getPackageName());
                        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.tag, mFlowLayout, false);
                        TextView tv = (TextView) view.findViewById(R.id.tv_name);
                        tv.setBackgroundResource(idRes);
                        tv.setText(item);
                        // Each tag is inserted at index 0, so the tags appear in reverse of their
                        // order in the string.
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); mFlowLayout.addView(view, 0, layoutParams);
                    }
                }
            }
        };
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // The generation is not bumped here, so the reply to this request still counts and
                // is appended to the list.
                pageIndex += 1;
                requestSchool();
            }
            @Override
            public void onFooterClick() {
            }
        });
        listView.setEmptyView(findViewById(R.id.emptyLayout));
        listView.setAdapter(schoolAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(context, AutonomousEnrollmentActivity.class);
                // The clicked school's numeric id is passed to the detail screen as a string
                // extra.
                intent.putExtra("school_id",  String.valueOf(schoolAdapter.getItem(i).getId()));
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                // A pull refresh goes through the same runnable as a filter change, so it restarts
                // from page 1 with the current filters.
                handler.post(runnable);
            }
        });

        initMajorData();

        // First load; the list shows the loading state until this reply arrives.
        handler.post(runnable);
    }

    /**
     * 加载专业数据
     */
    private void initMajorData() {
        // Builds one flat list: a "本科" header, the undergraduate majors parsed from the
        // "major_benke" JSON, a "专科" header, the vocational majors from "major_zhuanke", then a
        // blank row with empty name and code.
        fristMajorAdapter.add(new GetMajor("本科", ""));
        fristMajorAdapter.addAll(JsonUtils.parseList(getJsonData.getJson("major_benke", context), GetMajor.class));
        fristMajorAdapter.add(new GetMajor("专科", ""));
        fristMajorAdapter.addAll(JsonUtils.parseList(getJsonData.getJson("major_zhuanke", context), GetMajor.class));
        fristMajorAdapter.add(new GetMajor("", ""));
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_btn_container, R.id.college_filter_area, R.id.college_filter_major})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_btn_container:
                Intent intent = new Intent(context, RecruitStudentSchoolSeekActivity.class);
                // An empty string is passed when no tag is set.
                intent.putExtra("collegeTag", collegeTag == null ? "" : collegeTag.getTag_code());
                startActivity(intent);
                break;
            case R.id.college_filter_area:
                // A CheckBox has already toggled itself when onClick runs, so an unchecked box
                // here means its popup was open; windowDismiss then closes it and returns false.
                // Otherwise both boxes are reset, this one is marked, and its popup is shown.
                if (windowDismiss(areaView)) {
                    stateReset();
                    areaView.setChecked(true);
                    areaView.setSelected(true);
                    showPopupWindow(provinceAdapter, provinceItemListener);
                }
                break;
            case R.id.college_filter_major:
                if (windowDismiss(majorView)) {
                    stateReset();
                    majorView.setChecked(true);
                    majorView.setSelected(true);
                    showPopupWindow();
                }
                break;
        }
    }

    /**
     * 检测是button按钮是否需要拉起窗口
     */
    private boolean windowDismiss(CheckBox button) {
        // Returns false only when the box is now unchecked and the popup is showing; for example,
        // tapping the province box while its list is open closes the list and opens nothing.
        boolean isShow = true;
        if (!button.isChecked()) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                isShow = false;
            }
        }
        return isShow;
    }

    /**
     * 重置所有按钮的状态为没被按下
     */
    private void stateReset() {

        //省份筛选
        areaView.setChecked(false);
        //专业筛选
        majorView.setChecked(false);

        areaView.setSelected(false);
        majorView.setSelected(false);
    }

    //二级专业
    private void showPopupWindow() {
        // The left panel holds the first-level majors. Its adapter and listener are attached only
        // on the first show, when the panel is also scrolled to the top. The right list is rebound
        // every time because the province filter reuses it.
        View layout = initPopupWindow().getContentView();
        ScrollView leftScrollView = (ScrollView) layout.findViewById(R.id.left_scrollview);
        leftScrollView.setVisibility(View.VISIBLE);
        ListForScrollView secondList = (ListForScrollView) layout.findViewById(R.id.second_listview);
        ListForScrollView fristList  = (ListForScrollView) layout.findViewById(R.id.frist_listview);
        if (fristList.getAdapter() == null) {
            leftScrollView.smoothScrollTo(0, 0);
            fristList.setAdapter(fristMajorAdapter);
            fristList.setOnItemClickListener(fristItemListener);
        }
        secondList.setAdapter(secondMajorAdapter);
        secondList.setOnItemClickListener(secondMajorItemListener);
        popupWindow.showAsDropDown(drivdingline);
    }

    /**
     * Reuses the right-hand list for a single-level filter and hides the left panel, so the popup
     * shows one full-width column.
     */
    private <T> void showPopupWindow(QuickAdapter<T> adapter, AdapterView.OnItemClickListener listener) {
        View layout = initPopupWindow().getContentView();
        ListForScrollView list = (ListForScrollView) layout.findViewById(R.id.second_listview);
        list.setAdapter(adapter);
        list.setOnItemClickListener(listener);
        ScrollView leftView = (ScrollView) layout.findViewById(R.id.left_scrollview);
        leftView.setVisibility(View.GONE);
        popupWindow.showAsDropDown(drivdingline);
    }

    private PopupWindow initPopupWindow() {
        // Built once; later calls return the same window with the adapters left by the previous
        // show.
        if (popupWindow == null) {
            View                view          = getLayoutInflater().inflate(R.layout.view_parallel_listview, null);
            popupWindow = new PopupWindowCom(view, findViewById(R.id.college_filter_group));
            popupWindow.setAnimationStyle(R.style.umeng_socialize_popup_dialog);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
            // The window takes 5/6 of the screen height and the alpha view at least 1/6; on a
            // 1920-pixel-high screen that is 1600 and 320 pixels.
            popupWindow.setHeight(mDisplayMetrics.heightPixels * 5 / 6);
            popupWindow.setWidth(mDisplayMetrics.widthPixels);
            popupWindow.setFocusable(false);
            View alphaView = popupWindow.getContentView().findViewById(R.id.alpha_view);
            alphaView.setMinimumHeight(mDisplayMetrics.heightPixels / 6);
            alphaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            // Any dismissal unchecks both boxes, so the next tap on either box toggles it back to
            // checked and opens its popup again; the selected state set in onClick is left as is.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //省份筛选
                    areaView.setChecked(false);
                    //专业筛选
                    majorView.setChecked(false);
                }
            });
        }
        return popupWindow;
    }

    /**
     * Bound to the looper of the thread that constructs the activity; runnable is posted here by
     * the refresh, first-load and filter paths.
     */
    Handler handler = new Handler(Looper.myLooper());
    private AdapterView.OnItemClickListener fristItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int p, long l) {
            // The previous first-level item is deselected before the new one is stored. A header
            // or blank row becomes fristMajor but changes nothing else, so the second list keeps
            // the children it already had.
            if (fristMajor != null) {
                fristMajor.setSelected(false);
            }
            fristMajor = fristMajorAdapter.getItem(p);
            if (!TextUtils.isEmpty(fristMajor.getCode())) {
                fristMajor.setSelected(true);
                fristMajorAdapter.notifyDataSetChanged();
                secondMajorAdapter.clear();
                secondMajorAdapter.addAll(fristMajor.getChildren());
            }
        }
    };

    //从第一页重新加载学校列表
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            pageIndex = 1;
            requestGeneration++;
            requestSchool();
        }
    };

    //请求服务器，获取学校信息
    final void requestSchool() {
        // The page sent is pageIndex at call time, while the response handler reads pageIndex
        // again when the reply arrives.
        params.put("page", String.valueOf(pageIndex));
        // Captured so a reply can be compared with the generation current when it arrives.
        final int generation = requestGeneration;
        // Sends "1" when the user's subject is "文科" and "2" otherwise, including when there is no
        // user; the student province falls back to an empty string.
        params.put("subject_type", user != null && user.getSubject().equals("文科") ? "1" : "2");
        params.put("student_province", user == null ? "" : user.getProvince());
        HttpClient.post(ApiUrls.RECRUIT_SCHOOL_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                msv.showNoNetwork(true);
                refreshLayout.setRefreshing(false);
                ToastUtils.show("获取院校数据失败");
            }
            @Override
            public void onResponse(String s) {
                // Responses to requests made before the list was last reloaded are ignored.
                if (generation != requestGeneration) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                ApiModel apiModel = JsonUtils.parseObject(s, ApiModel.class);
                // A CODE of 1 means success; any other code shows the server message as a toast
                // and leaves the list as it was.
                if (apiModel.getCODE() == 1) {
                    List<CollegeSchool> schoolList = JsonUtils.parseList(apiModel.getData().toString(), CollegeSchool.class);
                    // The first page clears the adapter, so a reload or filter change replaces the
                    // old schools instead of appending to them.
                    if (pageIndex == 1) {
                        schoolAdapter.clear();
                    }
                    schoolAdapter.addAll(schoolList);
                    // Paging stops on an empty page or once the loaded count reaches the server
                    // total; for example, 40 already loaded plus 5 new against a total of 45 sets
                    // TheEnd.
                    if (schoolList.size() == 0 || schoolAdapter.getData().size() >= apiModel.getTotal()) {
                        listView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listView.setState(LoadingFooter.State.Idle);
                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
                // Reached in both the success and the error-code branches, so the loading view is
                // dropped either way.
                msv.showContent();
            }
        }, params);
    }

    /**
     * 加载院校标签说明，并在对话框中显示出来
     */
    private void loadCollegeTagHint(String tag_code) {
        Map<String, String> param = new HashMap<>();
        param.put("tag_code", tag_code);
        showWaitingDialog();
        HttpClient.post(ApiUrls.COLLEGE_TAG_HINT, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                dissWaitingDialog();
                ToastUtils.show("加载失败，请稍后重试");
            }

            @Override
            public void onResponse(String s) {
                dissWaitingDialog();
                ApiModel apiModel = JsonUtils.parseObject(s, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    if (dialogTwoBtn == null) {
                        dialogTwoBtn = new DialogTwoBtn(context, R.style.MyDialogStyleTop2);
                    }
                    dialogTwoBtn.show();
                    dialogTwoBtn.setMessage(apiModel.getData().toString());
                    dialogTwoBtn.setLeftBtnVisible(false);
                    dialogTwoBtn.setRight_btn("我知道了");
                    dialogTwoBtn.setRight_Ocl(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogTwoBtn.dismiss();
                        }
                    });
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        }, param);
    }

    //监听省份点击事件
    private AdapterView.OnItemClickListener provinceItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Closing the popup first also unchecks both boxes through the dismiss listener.
            popupWindow.dismiss();
            collegeProvinces = provinceAdapter.getItem(position);
            String text_area = collegeProvinces.getArea_name();
            areaView.setText(text_area.equals("不限") ? "所在地" : text_area);
            areaView.setChecked(false);
            // The empty code of the "不限" row clears the province filter on the server side of this
            // request.
            params.put("province", collegeProvinces.getArea_code());
            // Reloads 10 ms later through runnable, so the new province applies from page 1.
            handler.postDelayed(runnable, 10);
        }
    };

    //监听二级专业点击事件
    private AdapterView.OnItemClickListener secondMajorItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            popupWindow.dismiss();
            // Picking "不限" shows the "专业大类" label again; the chosen item's code becomes
            // category_code for the reload below.
            secondMajor = secondMajorAdapter.getItem(position);
            String level = secondMajor.getName();
            level = (level.equals("不限") ? "专业大类" : level);
            majorView.setText(level);
            majorView.setChecked(false);
            params.put("category_code", secondMajor.getCode());
            handler.postDelayed(runnable, 10);
        }
    };
}
