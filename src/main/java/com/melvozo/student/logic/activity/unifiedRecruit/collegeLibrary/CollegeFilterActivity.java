/*
 * Shows a paged list of colleges filtered by province, batch and major category, with an optional
 * tag taken from the launching intent. initData reads the required CollegeCondition and the
 * optional tag, batch and province extras, seeds the shared params map and the filter labels,
 * builds every adapter, then posts runnable for the first load. A tap on a filter box opens one
 * shared popup holding either a single list or a two-level major list. Picking an entry updates
 * params and posts runnable after 10 ms, which resets to page 1 and advances requestGeneration
 * before calling requestSchool. requestSchool ignores responses from superseded generations, then
 * either replaces or appends rows and sets the list footer state.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary;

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
import android.widget.AdapterView;
import android.widget.CheckBox;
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
import com.melvozo.student.logic.model.CollegeProvinces;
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

public class CollegeFilterActivity extends BaseActivity {
    @Bind(R.id.msv)
    MultipleStatusView msv;
    @Bind(R.id.headbar_title)
    TextView titleView;
    @Bind(R.id.headbar_right_text)
    TextView rightView;
    @Bind(R.id.college_filter_area)
    CheckBox areaView;
    @Bind(R.id.college_filter_batch)
    CheckBox batchView;
    @Bind(R.id.college_filter_major)
    CheckBox majorView;
    @Bind(R.id.college_filter_dividing)
    View drivdingline;
    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout refreshLayout;
    @Bind(R.id.listview)
    AutoLoadListView listView;


    /**
     * One-based page number sent as "page". runnable resets it to 1, onLoadNext increments it
     * before requesting, and a failed request for a later page decrements it again so the next
     * load retries the same page.
     */
    int pageIndex = 1;
    /**
     * Advanced by the runnable on every reset, so responses to requests sent before it are dropped.
     */
    int requestGeneration = 0;

    /**
     * Single popup shared by all three filters. initPopupWindow creates it lazily on first use and
     * returns the same instance afterwards, and windowDismiss checks whether it is showing.
     */
    PopupWindowCom popupWindow = null;

    QuickAdapter<CollegeSchool> schoolAdapter = null;
    QuickAdapter<City> provinceAdapter = null;//省
    QuickAdapter<CollegeBatch> batchAdapter = null;//批次
    QuickAdapter<GetMajor> fristMajorAdapter = null;//门类
    QuickAdapter<GetMajor> secondMajorAdapter = null;//专业
    private User user = null;
    private CollegeCondition collegeCondition = null;
    CollegeTag collegeTag = null;
    CollegeBatch collegeBatch = null;
    CollegeProvinces collegeProvinces = null;
    GetMajor fristMajor = null;
    GetMajor secondMajor = null;
    /**
     * Request parameters shared by every school request. Filter keys such as "tag", "bat",
     * "province" and "category_code" persist across calls, and requestSchool overwrites "page",
     * "rprovince" and "subject_type" each time.
     */
    HashMap<String, String> params = new HashMap<>();
    DialogTwoBtn dialogTwoBtn = null;
    /**
     * Bound to the looper of the thread that constructs the activity; every reload is posted
     * through it rather than run inline.
     */
    Handler handler = new Handler(Looper.myLooper());
    /**
     * Single reload entry point for the first load, pull-to-refresh and every filter change.
     * Because it is posted, the reload runs on a later turn of the message loop, after the click
     * or dismiss handling that posted it has returned.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            pageIndex = 1;
            requestGeneration++;
            requestSchool();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_college_filter;
    }

    @Override
    public void initData() {

        titleView.setText("院校库");

        rightView.setText("搜索");
        rightView.setVisibility(View.VISIBLE);

        // The loading view stays up until requestSchool shows either the content view or the
        // no-network view.
        msv.showLoading(true);
        msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        // The condition supplies the batch list, so without it the activity finishes before any
        // adapter, listener or request is set up.
        collegeCondition = intent.getParcelableExtra(CollegeCondition.TAG);
        if (collegeCondition == null) {
            finish();
            return;
        }
        user = UserManager.getUser();

        // With a tag extra, the title shows the tag name with a hint icon on its right, and
        // tapping the title fetches that tag's hint. The tag code is sent as "tag" with every
        // school request.
        if (intent.hasExtra(CollegeTag.TAG)) {
            collegeTag = intent.getParcelableExtra(CollegeTag.TAG);
            titleView.setText(collegeTag.getTag_name());

            Drawable hintDrawable = ContextCompat.getDrawable(context, R.mipmap.wenhao);
            hintDrawable.setBounds(0, 0, hintDrawable.getMinimumWidth(), hintDrawable.getMinimumHeight());
            titleView.setCompoundDrawables(null, null, hintDrawable, null);
            titleView.setCompoundDrawablePadding(DensityUtils.dipToPx(context, 8.0F));

            params.put("tag", collegeTag.getTag_code());

            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCollegeTagHint(collegeTag.getTag_code());
                }
            });
        }

        if (intent.hasExtra(CollegeBatch.TAG)) {
            collegeBatch = intent.getParcelableExtra(CollegeBatch.TAG);
            // An empty batch name leaves the box label blank, but the batch code is still sent as
            // "bat".
            batchView.setText(TextUtils.isEmpty(collegeBatch.getBat_name()) ? "" : collegeBatch.getBat_name());
            batchView.setSelected(true);
            params.put("bat", collegeBatch.getBat());
        }

        if (intent.hasExtra(CollegeProvinces.TAG)) {
            collegeProvinces = intent.getParcelableExtra(CollegeProvinces.TAG);
            if (collegeProvinces != null) {
                areaView.setText(collegeProvinces.getProvince_name());
                params.put("province", collegeProvinces.getProvince());
                areaView.setSelected(true);
            }
        }

        final int padding = DensityUtils.dipToPx(context, 10.0F);
        final int padding35 = DensityUtils.dipToPx(context, 18.0F);
        // Left column of the major popup. Rows with a non-empty code are categories, drawn
        // highlighted while selected. Rows with an empty code are section headers from
        // initMajorData, drawn grey with wider padding.
        fristMajorAdapter = new QuickAdapter<GetMajor>(context, R.layout.view_textview_center_pad25) {
            @Override
            protected void convert(QuickViewHolder holder, GetMajor item, int position) {
                TextView textView = (TextView) holder.getView();
                textView.setText(item.getName());
                if (!TextUtils.isEmpty(item.getCode())) {
                    if (item.isSelected()) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                        textView.setBackgroundResource(R.color.white);
                    } else {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                        textView.setBackgroundResource(R.color.color_f7f7f8);
                    }
                } else {  //label_benke or label_zhuanke
                    textView.setPadding(padding35, padding, padding35, padding);
                    textView.setText(item.getName());
                    textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    textView.setBackgroundResource(R.color.color_b3b3b3);
                }
            }
        };

        List<City> provinces = ProvincesStr.getProvinces();
        // Inserts an "不限" entry with an empty area code at the top. Choosing it sends an empty
        // "province"; because of the isEmpty check below, it never receives the check mark.
        provinces.add(0, new City("", "不限"));
        provinceAdapter = new QuickAdapter<City>(context, R.layout.view_text_college_batch_or_area, provinces) {
            @Override
            protected void convert(QuickViewHolder holder, City item, int position) {
                TextView textView = (TextView) holder.getView();
                // Marks a row only when its code equals the current province code and that code is
                // non-empty. For example, a chosen province code "11" checks only the row whose
                // code is "11", while the "不限" row stays plain.
                if (collegeProvinces != null
                        && item.getArea_code().equals(collegeProvinces.getProvince())
                        && !TextUtils.isEmpty(item.getArea_code())) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    Drawable checkedDrawable = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    checkedDrawable.setBounds(0, 0, checkedDrawable.getMinimumWidth(), checkedDrawable.getMinimumHeight()); //设置边界
                    textView.setCompoundDrawables(null, null, checkedDrawable, null);
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_6a));
                    textView.setCompoundDrawables(null, null, null, null);
                }
                ((TextView) holder.getView()).setText(item.getArea_name());
            }
        };

        // The "不限" entry is inserted into the condition's own batch list, which is also the data
        // handed to batchAdapter.
        collegeCondition.getBats().add(0, new CollegeBatch("", "不限"));
        batchAdapter = new QuickAdapter<CollegeBatch>(context, R.layout.view_text_college_batch_or_area, collegeCondition.getBats()) {
            @Override
            protected void convert(QuickViewHolder holder, CollegeBatch item, int position) {
                TextView textView = (TextView) holder.getView();
                if (collegeBatch != null
                        && item.getBat().equals(collegeBatch.getBat())
                        && !TextUtils.isEmpty(item.getBat())) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    Drawable checkedDrawable = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    checkedDrawable.setBounds(0, 0, checkedDrawable.getMinimumWidth(), checkedDrawable.getMinimumHeight()); //设置边界
                    textView.setCompoundDrawables(null, null, checkedDrawable, null);
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_6a));
                    textView.setCompoundDrawables(null, null, null, null);
                }
                textView.setText(item.getBat_name());
            }
        };

        secondMajorAdapter = new QuickAdapter<GetMajor>(context, R.layout.view_text_college_batch_or_area) {
            @Override
            protected void convert(QuickViewHolder holder, GetMajor item, int position) {
                TextView textView = (TextView) holder.getView();
                // The second-level match compares by name rather than code, and rows with an empty
                // code never show the check mark.
                if (secondMajor != null
                        && item.getName().equals(secondMajor.getName())
                        && !TextUtils.isEmpty(item.getCode())) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    Drawable checkedDrawable = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    checkedDrawable.setBounds(0, 0, checkedDrawable.getMinimumWidth(), checkedDrawable.getMinimumHeight()); //设置边界
                    textView.setCompoundDrawables(null, null, checkedDrawable, null);
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_6a));
                    textView.setCompoundDrawables(null, null, null, null);
                }
                textView.setText(item.getName());
            }
        };

        // Each school row shows the logo, the name and the remark flag. The is_join_metting badge
        // is hidden when that value is 0 and shown otherwise.
        schoolAdapter = new QuickAdapter<CollegeSchool>(context, R.layout.layout_school_item_new) {
            @Override
            protected void convert(QuickViewHolder holder, CollegeSchool item, int position) {
                ImageLoader.display(item.getLogoRealPath(), (CircleImageView) holder.getView(R.id.school_list_portrait));
                ((TextView) holder.getView(R.id.school_name)).setText(item.getSchool_name());
                holder.getView(R.id.is_join_metting).setVisibility(item.getIs_join_metting() == 0 ? View.GONE : View.VISIBLE);
                TextView flagView = (TextView) holder.getView(R.id.school_list_flag_subject);
                flagView.setVisibility(View.VISIBLE);
                flagView.setText(item.getRemark());
            }
        };
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onFooterClick() {

            }

            @Override
            public void onLoadNext() {
                pageIndex++;
                requestSchool();
            }
        });
        listView.setEmptyView(findViewById(R.id.emptyLayout));
        listView.setAdapter(schoolAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent1 = new Intent(context, SchoolDetailActivity.class);
                // The detail screen receives the school id as a string under "school_id".
                intent1.putExtra("school_id", String.valueOf(schoolAdapter.getItem(position).getId()));
                startActivity(intent1);
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh uses the same reset path as a filter change, so it reloads from
                // page 1 and discards any response still in flight.
                handler.post(runnable);
            }
        });

        // Fills the left major column once; showPopupWindow attaches it to the popup's list the
        // first time it runs.
        initMajorData();

        handler.post(runnable);
    }

    /**
     * Builds the left column in the order: "本科" header, its majors, "专科" header, its majors, then
     * a blank entry with empty name and code. Header and blank entries have empty codes, so
     * convert draws them grey and fristItemListener does not select them.
     */
    private void initMajorData() {
        fristMajorAdapter.add(new GetMajor("本科", ""));
        fristMajorAdapter.addAll(JsonUtils.parseList(getJsonData.getJson("major_benke", context), GetMajor.class));
        fristMajorAdapter.add(new GetMajor("专科", ""));
        fristMajorAdapter.addAll(JsonUtils.parseList(getJsonData.getJson("major_zhuanke", context), GetMajor.class));
        fristMajorAdapter.add(new GetMajor("", ""));

    }


    /**
     * CompoundButton toggles its checked state before calling this listener, so each filter case
     * sees the box's new state. A tap on the box whose popup is open therefore arrives unchecked,
     * and windowDismiss closes the popup instead of reopening it.
     */
    @OnClick({R.id.headbar_left_btn_container,
            R.id.headbar_right_btn_container,
            R.id.college_filter_area,
            R.id.college_filter_batch,
            R.id.college_filter_major
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_btn_container:
                Intent intent = new Intent(context, SearchActivity.class);
                intent.putExtra("collegeTag", collegeTag == null ? "" : collegeTag.getTag_code());
                startActivity(intent);
                break;
            case R.id.college_filter_area:
                // Opening a filter first clears all three boxes, then checks and selects only the
                // tapped one.
                if (windowDismiss(areaView)) {
                    stateReset();
                    areaView.setChecked(true);
                    areaView.setSelected(true);
                    showPopupWindow(provinceAdapter, provinceItemListener);
                }
                break;
            case R.id.college_filter_batch:
                if (windowDismiss(batchView)) {
                    stateReset();
                    batchView.setChecked(true);
                    batchView.setSelected(true);
                    showPopupWindow(batchAdapter, batchItemListener);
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
     * Returns false only when the tapped box is now unchecked and the popup is showing; in that
     * case the popup is dismissed. Example: tapping "area" while its list is open unchecks it, so
     * the popup closes and nothing is reopened.
     */
    private boolean windowDismiss(CheckBox checkBox) {
        boolean isClick = true;
        if (!checkBox.isChecked() && popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            isClick = false;
        }
        return isClick;
    }

    /**
     * Resets both the checked and selected flags. The dismiss listener clears only the checked
     * flags, so the selected flag can outlive the popup.
     */
    private void stateReset() {
        areaView.setChecked(false);
        batchView.setChecked(false);
        majorView.setChecked(false);
        areaView.setSelected(false);
        batchView.setSelected(false);
        majorView.setSelected(false);
    }

    /**
     * Builds a fresh CollegeProvinces from the tapped City. "不限" shows the "所在地" label and sends
     * an empty "province". The reload is posted 10 ms later.
     */
    private AdapterView.OnItemClickListener provinceItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            popupWindow.dismiss();
            collegeProvinces = new CollegeProvinces();
            collegeProvinces.setProvince(provinceAdapter.getItem(position).getArea_code());
            collegeProvinces.setProvince_name(provinceAdapter.getItem(position).getArea_name());
            String provincesStr = collegeProvinces.getProvince_name();
            areaView.setText(provincesStr.equals("不限") ? "所在地" : provincesStr);
            areaView.setChecked(false);
            params.put("province", collegeProvinces.getProvince());
            handler.postDelayed(runnable, 10);
        }
    };

    private AdapterView.OnItemClickListener batchItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            popupWindow.dismiss();
            // Keeps the adapter's own item, so batchAdapter's check-mark comparison sees this
            // selection. A null name gives an empty label, and "不限" shows "在招批次".
            collegeBatch = batchAdapter.getItem(position);
            String batStr = collegeBatch.getBat_name();
            if (batStr == null) {
                batStr = "";
            } else if (batStr.equals("不限")) {
                batStr = "在招批次";
            }
            batchView.setText(batStr);
            batchView.setChecked(false);
            params.put("bat", collegeBatch.getBat());
            handler.postDelayed(runnable, 10);
        }
    };

    /**
     * Leaves the popup open and only moves the selection in the left column. The previous category
     * is unselected first. A tapped header still becomes fristMajor, but it is neither selected
     * nor used to refill the right column.
     */
    private AdapterView.OnItemClickListener fristItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (fristMajor != null) {
                fristMajor.setSelected(false);
            }
            fristMajor = fristMajorAdapter.getItem(position);
            if (!TextUtils.isEmpty(fristMajor.getCode())) {
                fristMajor.setSelected(true);
                fristMajorAdapter.notifyDataSetChanged();
                secondMajorAdapter.clear();
                // The right column is replaced with the chosen category's children; nothing is
                // requested until one of them is tapped.
                secondMajorAdapter.addAll(fristMajor.getChildren());
            }
        }
    };

    /**
     * Choosing a second-level major closes the popup, sends its code as "category_code" and
     * schedules the reload. "不限" shows the "专业大类" label.
     */
    private AdapterView.OnItemClickListener secondMajorItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            popupWindow.dismiss();
            secondMajor = secondMajorAdapter.getItem(position);
            String majorStr = secondMajor.getName();
            majorView.setText(majorStr.equals("不限") ? "专业大类" : majorStr);
            majorView.setChecked(false);
            params.put("category_code", secondMajor.getCode());
            handler.postDelayed(runnable, 10);
        }
    };

    /**
     * Major mode shows both columns. Because the popup is reused, the left list, its listener and
     * the "buxian" handler are installed only while the left list has no adapter, that is, once.
     * The right list is rebound on every open because single-list mode may have replaced its
     * adapter.
     */
    private void showPopupWindow() {
        final PopupWindow popupWindow = initPopupWindow();
        View view = popupWindow.getContentView();
        ScrollView leftsc = (ScrollView) view.findViewById(R.id.left_scrollview);
        leftsc.setVisibility(View.VISIBLE);
        ListForScrollView sListView = (ListForScrollView) view.findViewById(R.id.second_listview);
        ListForScrollView lView = (ListForScrollView) view.findViewById(R.id.frist_listview);
        if (lView.getAdapter() == null) {
            leftsc.smoothScrollTo(0, 0);
            lView.setAdapter(fristMajorAdapter);
            lView.setOnItemClickListener(fristItemListener);
            TextView buxian = (TextView) view.findViewById(R.id.buxian);
            buxian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "buxian" action clears both levels of the major filter and sends an
                    // empty "category_code", then reloads.
                    majorView.setText("专业大类");
                    if (fristMajor != null) {
                        fristMajor.setSelected(false);
                        fristMajorAdapter.notifyDataSetChanged();
                    }
                    fristMajor = null;
                    secondMajor = null;
                    params.put("category_code", "");
                    popupWindow.dismiss();
                    handler.postDelayed(runnable, 10);
                }
            });
        }

        sListView.setAdapter(secondMajorAdapter);
        sListView.setOnItemClickListener(secondMajorItemListener);
        popupWindow.showAsDropDown(drivdingline);
    }

    /**
     * Single-list mode for province and batch reuses the popup's right list and hides the left
     * column.
     */
    private <T> void showPopupWindow(QuickAdapter<T> adapter, AdapterView.OnItemClickListener listener) {
        PopupWindow popupWindow = initPopupWindow();
        View view = popupWindow.getContentView();
        ListForScrollView listView = (ListForScrollView) view.findViewById(R.id.second_listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
        view.findViewById(R.id.left_scrollview).setVisibility(View.GONE);
        popupWindow.showAsDropDown(drivdingline);
    }

    /**
     * Builds the popup on first use only. Its height is five sixths of the screen, and the alpha
     * view is at least one sixth tall and closes the popup when tapped. For a 1920 px tall screen
     * that gives a 1600 px popup and a 320 px minimum for the alpha view.
     */
    private PopupWindow initPopupWindow() {
        if (popupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.view_parallel_listview, null);
            popupWindow = new PopupWindowCom(view, findViewById(R.id.college_filter_group));
            popupWindow.setAnimationStyle(R.style.umeng_socialize_popup_dialog);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            popupWindow.setHeight(displayMetrics.heightPixels * 5 / 6);
            popupWindow.setWidth(displayMetrics.widthPixels);
            // Not focusable, so touches outside it are not consumed by the popup; tapping another
            // filter box still reaches onClick.
            popupWindow.setFocusable(false);
            View aplhaview = popupWindow.getContentView().findViewById(R.id.alpha_view);
            aplhaview.setMinimumHeight(displayMetrics.heightPixels / 6);
            aplhaview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            // Any dismissal, whether by list choice, alpha-view tap or a second tap on the box,
            // unchecks all three boxes but leaves their selected state alone.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    areaView.setChecked(false);
                    batchView.setChecked(false);
                    majorView.setChecked(false);
                }
            });
        }

        return popupWindow;
    }

    final void requestSchool() {
        // The user is fetched again if it was not available in initData. Its province is sent as
        // "rprovince", and "subject_type" is "1" when the subject equals "文科" and "2" for anything
        // else.
        if (user == null) {
            user = UserManager.getUser();
        }
        params.put("page", String.valueOf(pageIndex));
        params.put("rprovince", user.getProvince());
        params.put("subject_type", user.getSubject().equals("文科") ? "1" : "2");
        // The generation and page are captured here so each callback can tell whether it still
        // belongs to the latest reset and which page it answered.
        final int generation = requestGeneration;
        final int requestPage = pageIndex;
        HttpClient.post(ApiUrls.COLLEGE_SCHOOL_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // A reset happened after this request was sent, so its result is dropped without
                // touching the refresh state or the page counter.
                if (generation != requestGeneration) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                ToastUtils.show("获取院校数据失败");
                // A failed later page rolls pageIndex back and lets the footer offer a retry. A
                // failed first page shows the no-network view instead.
                if (requestPage > 1) {
                    pageIndex--;
                    listView.notifyLoadFail();
                } else {
                    msv.showNoNetwork(true);
                }
            }

            @Override
            public void onResponse(String response) {
                if (generation != requestGeneration) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                // CODE 1 means success and data holds the school list. Page 1 replaces the rows
                // and later pages append.
                if (apiModel.getCODE() == 1) {
                    List<CollegeSchool> collegeSchools = JsonUtils.parseList(apiModel.getData().toString(), CollegeSchool.class);
                    if (requestPage == 1) {
                        schoolAdapter.clear();
                    }
                    schoolAdapter.addAll(collegeSchools);
                    // The list ends when a page comes back empty or the loaded row count reaches
                    // the server total. For example, with a total of 25, the page that brings the
                    // count to 25 sets TheEnd; otherwise the footer returns to Idle for the next
                    // load.
                    if (collegeSchools.size() == 0 || schoolAdapter.getData().size() >= apiModel.getTotal()) {
                        listView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listView.setState(LoadingFooter.State.Idle);
                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
                // The content view is shown after any response, including a non-success code. A
                // failed first-page call shows the no-network view instead.
                msv.showContent();
            }
        }, params);
    }

    /**
     * 院校库提示弹窗
     */
    final void loadCollegeTagHint(String tagId) {
        // Uses its own local map, so the tag code is sent as "tag_code" without touching the
        // school-list params.
        Map<String, String> params = new HashMap<>();
        params.put("tag_code", tagId);
        showWaitingDialog();
        HttpClient.post(ApiUrls.COLLEGE_TAG_HINT, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // The waiting dialog opened before the request is closed in both callbacks before
                // anything else happens.
                dissWaitingDialog();
                ToastUtils.show("加载失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                dissWaitingDialog();
                ApiModel apiModel = JsonUtils.parseObject(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // The hint dialog is created once and reused. Each successful response
                    // replaces its message, hides the left button and sets the right button to
                    // close it.
                    if (dialogTwoBtn == null) {
                        dialogTwoBtn = new DialogTwoBtn(context, R.style.MyDialogStyleTop2);
                    }
                    dialogTwoBtn.show();
                    dialogTwoBtn.setMessage(apiModel.getData().toString());
                    dialogTwoBtn.setLeftBtnVisible(false);
                    dialogTwoBtn.setRight_btn("我知道了");
                    dialogTwoBtn.setRight_Ocl(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogTwoBtn.dismiss();
                        }
                    });
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        }, params);
    }
}
