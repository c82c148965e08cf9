/*
 * Shows a paged list of schools for the ids passed in, filtered by a province picker and a
 * two-level major picker that share one drop-down popup. initData builds four adapters, hooks up
 * paging, refresh and item clicks, then posts runnable for the first load. Filter choices go into
 * the shared params map, and every reload goes through runnable, which restarts at page 1 through
 * requestSchool; load-more calls requestSchool(false). Province picks build up in cityList until
 * confirm turns them into a province parameter, while a major pick applies at once.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.data.BatchNameResolver;
import com.melvozo.student.common.data.CityUtil;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.ListForScrollView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.popupwindow.PopupWindowCom;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.XAskSpecialist.XZytbPageActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.City;
import com.melvozo.student.logic.model.Major;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XQuerySchoolActivity extends BaseActivity {

    @Bind(R.id.msv)
    MultipleStatusView msv;

    @Bind(R.id.headbar_title)
    TextView headbar_title;

    @Bind(R.id.college_filter_area)
    CheckBox areaView;

    @Bind(R.id.college_filter_major)
    CheckBox majorView;

    @Bind(R.id.college_filter_dividing)
    View drivdingline;

    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout refreshLayout;

    @Bind(R.id.listview)
    AutoLoadListView listView;
    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;

    @Bind(R.id.re)
    RelativeLayout entryLayout;

    /**
     * Last page requested: requestSchool sets it to 1 on a reload, bumps it on load-more and rolls
     * a failed load-more back.
     */
    int pageIndex = 1;

    /**
     * Built lazily by initPopupWindow and shared by both filters; whichever showPopupWindow runs
     * reconfigures its one content view.
     */
    PopupWindowCom popupWindow = null;
    QuickAdapter<School> schoolAdapter = null;
    QuickAdapter<City> provinceAdapter = null;

    /**
     * The same label strings are matched in getMajorList and fristItemListener, so a change here
     * must be made there too.
     */
    private String[] headline = {"本科", "专科", "全部学科"};

    /**
     * Built by TestData; it must exist before initData adds it to fristMajorAdapter and before
     * fristItemListener reads it.
     */
    List<String> mData;
    @Override
    public int getLayoutId() {
        return R.layout.activity_xquery_school;
    }

    QuickAdapter<String> fristMajorAdapter = null;
    QuickAdapter<Major> secondMajorAdapter = null;
    /**
     * Chosen level label: fristMajorAdapter compares it with equals to colour its row, and it
     * prefixes the major name on the filter button.
     */
    String mString = "全部学科";

    private User user = null;
    private String ids,token;

    /**
     * Returns the token extra, or an empty string when it is null or empty, as before initData has
     * read it.
     */
    @Override
    protected String getActTag() {
        return !TextUtils.isEmpty(token)?token:"";
    }

    /**
     * Order matters here: the adapters must exist before getProvinceList fills provinceAdapter,
     * and TestData must run before mData is added.
     */
    @Override
    public void initData() {
        // The user is fetched once; a null user makes requestSchool send empty student_id and
        // sprovince.
        if(user == null){
            user  = UserManager.getUser();
        }

        Intent intent = getIntent();
        String title = intent.getStringExtra("result_title");
        ids  = intent.getStringExtra("ids");
        // The token comes from an extra under a fixed key and feeds only getActTag here.
        token  = intent.getStringExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==");

        headbar_title.setText(title);
        // The status view stays in loading until the first response calls showContent or a failure
        // shows the no-network state; its back action closes the screen.
        msv.showLoading(true);
        msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        entryLayout.setVisibility(View.VISIBLE);
        // Starts with no provinces picked, so confirming with nothing chosen is refused.
        cityList.clear();

        fristMajorAdapter = new QuickAdapter<String>(context, R.layout.view_text_college_batch_or_area1) {
            @Override
            protected void convert(QuickViewHolder holder, String item, int position) {

                TextView view = (TextView) holder.getView();
                // Only the row whose label equals mString turns green; other rows go grey with
                // their compound drawables removed.
                if (mString != null && item.toString().equals(mString)) {

                    view.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                } else {
                    view.setTextColor(ContextCompat.getColor(context, R.color.color_6a));
                    view.setCompoundDrawables(null, null, null, null);
                }
                ((TextView) holder.getView()).setText(item.toString());
            }
        };
        provinceAdapter = new QuickAdapter<City>(context, R.layout.view_text_college_batch_or_area2) {
            @Override
            protected void convert(QuickViewHolder holder, City city, int position) {

                TextView view = (TextView) holder.getView(R.id.tv);
                ((CheckBox) holder.getView(R.id.cb)).setChecked(city.isSelect());
                // Green only for provinces that are in cityList and have a non-empty area code;
                // the checkbox itself follows city.isSelect, which the item listener keeps in
                // step.
                boolean flag = ((cityList.contains(city)) && (!TextUtils.isEmpty(city.getArea_code())));
                if (flag) {
                    view.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                } else {
                    view.setTextColor(ContextCompat.getColor(context, R.color.color_6a));
                }
                view.setText(city.getArea_name());
            }
        };
        secondMajorAdapter = new QuickAdapter<Major>(context, R.layout.view_text_college_batch_or_area1) {
            @Override
            protected void convert(QuickViewHolder holder, Major major, int position) {

                TextView view = (TextView) holder.getView();
                // A row is marked when its name equals the picked secondMajor's name and it has a
                // code.
                if ((secondMajor != null) && (major.getName().equals(secondMajor.getName())) && (!TextUtils.isEmpty(major.getCode()))) {
                    view.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first; with empty bounds the check mark would not show.
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.checked_selected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    view.setCompoundDrawables(null, null, drawable, null);
                } else {
                    view.setTextColor(ContextCompat.getColor(context, R.color.color_6a));
                    view.setCompoundDrawables(null, null, null, null);
                }
                view.setText(major.getName());
            }
        };

        schoolAdapter = new QuickAdapter<School>(context, R.layout.layout_school_item_new) {
            @Override
            protected void convert(QuickViewHolder holder, final School item, int position) {
                ImageLoader.display(item.getLogoRealPath(), (CircleImageView) holder.getView(R.id.school_list_portrait));
                ((TextView) holder.getView(R.id.school_name)).setText(item.getSchool_name());
                // The join badge is hidden when is_join_metting is 0 and shown for any other
                // value; the batch label shows only for a positive bat, so bat 0 hides it.
                holder.getView(R.id.is_join_metting).setVisibility(item.getIs_join_metting() == 0 ? View.GONE : View.VISIBLE);
                TextView textView = (TextView) holder.getView(R.id.school_list_flag_subject);
                textView.setVisibility(item.getBat() > 0 ? View.VISIBLE : View.GONE);
                textView.setText(BatchNameResolver.getNameByBat(item.getBat()));
            }
        };

        // Reaching the end of the list asks for the next page; the footer state that requestSchool
        // sets decides whether more loads follow.
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                requestSchool(false);
            }

            @Override
            public void onFooterClick() {

            }
        });
        // emptyLayout stands in for the list whenever schoolAdapter holds no rows.
        listView.setEmptyView(emptyLayout);
        listView.setAdapter(schoolAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The detail screen gets the batch as a number and the school id as a string.
                intent.putExtra("batch", schoolAdapter.getItem(position).getBat());
                intent.putExtra("school_id", String.valueOf(schoolAdapter.getItem(position).getSchool_id()));
               SchoolDetailActivity.start(context,intent);
            }
        });
        // Pull-to-refresh uses the same runnable as the filter changes, so it restarts at page 1
        // with the current filters.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                handler.post(runnable);
            }
        });

        getProvinceList();
        TestData();
        fristMajorAdapter.addAll(mData);
        // First load; posting queues it on the handler's looper, so it runs after initData
        // returns.
        handler.post(runnable);
    }

    /**
     * Shared request parameters: province and profess, written by the pickers, stay in place
     * across reloads, while requestSchool overwrites the paging and user keys on every call.
     */
    HashMap<String, String> params = new HashMap<>();

    /**
     * Rebuilds mData as a new list holding headline's labels in order.
     */
    final void TestData() {
        mData = new ArrayList<>();
        for (int i = 0; i < headline.length; i++) {
            mData.add(headline[i]);
        }
    }

    /**
     * Loads the majors for one level into the second column. The label maps to type, so '专科' gives
     * '2', and any other label leaves type empty; depth 1 is sent with it.
     */
    final void getMajorList(String s) {

        String type = "";
        switch (s) {
            case "全部学科":
                type = "0";
                break;
            case "本科":
                type = "1";
                break;
            case "专科":
                type = "2";
                break;
            default:
                break;
        }
        // A local map, separate from the params field, so this request leaves the school filters
        // alone.
        Map<String, String> params = new HashMap<>();
        params.put("depth", "1");
        params.put("type", type);
        HttpClient.get(ApiUrls.MAJOR, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException ioError) {
                Logger.error(call.toString());
                ToastUtils.show("获取专业数据失败");
            }

            @Override
            public void onResponse(String data) {
                ApiModel model = JsonUtils.fromJson(data.toString(), ApiModel.class);
                // Only CODE 1 counts as success, and then the second column is replaced whole;
                // other codes show the server message and keep the old rows.
                if (model.getCODE() == 1) {
                    secondMajorAdapter.clear();
                    List<Major> list = JsonUtils.fromJsonList(model.getData().toString(), Major.class);
                    secondMajorAdapter.addAll(list);

                    TestData();
                } else {
                    QToast.toast(context, model.getMsg());
                }
            }
        }, params);
    }

    /**
     * Fills the province list from CityUtil and inserts a '全国' entry at position 0, which the
     * province item listener treats specially.
     */
    private void getProvinceList() {
        provinceAdapter.clear();
        List<City> citys = CityUtil.getCitys(null);
        City c = new City("", "全国");
        citys.add(0, c);
        provinceAdapter.addAll(citys);
    }


    /**
     * Built while the activity is constructed, so it uses the looper of that thread; every reload
     * post goes through it.
     */
    Handler handler = new Handler(Looper.myLooper());

    /**
     * One handler serves five views, told apart by id; the filter checkboxes have already toggled
     * their checked state when it runs.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.college_filter_area,
            R.id.college_filter_major, R.id.delete, R.id.re})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;

            case R.id.re:
                Intent intent = new Intent(context, XZytbPageActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.college_filter_area:
                // A second tap on a filter whose popup is open unchecks the box, so windowDismiss
                // closes the popup instead; otherwise both filters are reset and the tapped one is
                // checked and opened.
                if (windowDismiss(areaView)) {
                    stateReset();
                    areaView.setChecked(true);
                    areaView.setSelected(true);
                    showPopupWindow(provinceAdapter);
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
            // Hides the entry banner; nothing in this screen shows it again.
            case R.id.delete:
                entryLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when the popup should open. It returns false, after dismissing, only when the
     * box is unchecked and the popup is showing: tapping the province filter twice closes the
     * popup on the second tap.
     */
    private boolean windowDismiss(CheckBox checkBox) {
        boolean isFirst = true;
        if (!checkBox.isChecked() && (null != popupWindow) && popupWindow.isShowing()) {
            popupWindow.dismiss();
            isFirst = false;
        }
        return isFirst;
    }

    private void stateReset() {
        areaView.setChecked(false);
        majorView.setChecked(false);
        areaView.setSelected(false);
        majorView.setSelected(false);
    }

    /**
     * Major mode shows the left level column and hides the confirm button. The level list is wired
     * only once because the popup keeps its content view; the second list is rewired on every
     * opening because province mode reuses it.
     */
    private void showPopupWindow() {
        View view = initPopupWindow().getContentView();
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.left_scrollview);
        TextView textView = (TextView) view.findViewById(R.id.confirm);
        textView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        ListForScrollView secondListView = (ListForScrollView) view.findViewById(R.id.second_listview);
        ListForScrollView firstListView = (ListForScrollView) view.findViewById(R.id.frist_listview);
        if (firstListView.getAdapter() == null) {
            firstListView.setAdapter(fristMajorAdapter);
            firstListView.setOnItemClickListener(fristItemListener);
        }
        secondListView.setAdapter(secondMajorAdapter);
        secondListView.setOnItemClickListener(secondMajorItemListener);
        // The popup drops down under the divider line below the filter bar.
        popupWindow.showAsDropDown(drivdingline);
    }

    /**
     * Province mode hides the level column, shows confirm and reuses the second list for the given
     * adapter; the listener below reads the rows back through provinceAdapter.
     */
    private <T> void showPopupWindow(QuickAdapter<T> adapter) {
        View view = initPopupWindow().getContentView();
        ListForScrollView secondListView = (ListForScrollView) view.findViewById(R.id.second_listview);
        TextView textView = (TextView) view.findViewById(R.id.confirm);
        secondListView.setAdapter(adapter);
        view.findViewById(R.id.left_scrollview).setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no province picked the popup stays open and the button text falls back to
                // '全部'.
                if (cityList.size() == 0) {
                    QToast.toast(context, "至少选择一项！");
                    areaView.setText("全部");
                } else {
                    StringBuffer areaName = new StringBuffer();
                    StringBuffer areaCode = new StringBuffer();
                    for (int i = 0; i < cityList.size(); i++) {
                        areaName.append(cityList.get(i).getArea_name());
                        areaName.append("+");
                        areaCode.append(cityList.get(i).getArea_code());
                        areaCode.append(",");
                    }
                    // Drops the trailing separator: two picks A and B with codes 11 and 12 give
                    // 'A+B' and '11,12', and the codes are sent as province.
                    areaName.delete(areaName.length() - 1, areaName.length());
                    areaCode.delete(areaCode.length() - 1, areaCode.length());
                    areaView.setText(areaName.equals("全国") ? "全国" : areaName);
                    areaView.setChecked(false);
                    popupWindow.dismiss();
                    // province stays in params for later pages and refreshes until the user
                    // confirms again.
                    params.put("province", areaCode + "");
                    handler.postDelayed(runnable, 10);
                }
            }
        });

        // Position 0 is the nationwide entry; at most three provinces may be picked
        secondListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                CheckBox cb = (CheckBox) view.findViewById(R.id.cb);
                City city = provinceAdapter.getItem(position);
                // With three picks, only taps on rows that are already checked get past this
                // check.
                if (cityList.size() >= 3 && !cb.isChecked()) {
                    QToast.toast(context, "最多添加3个省份");
                } else if ((cityList.size() >= 1) && ("全国".equals(cityList.get(0).getArea_name())) && (position != 0)) {
                    city.setSelect(cb.isChecked());
                } else if ((cityList.size() >= 1) && ("全国".equals(cityList.get(0).getArea_name())) && (position == 0)) {
                    city.setSelect(false);
                    cb.toggle();
                    cityList.remove(city);
                } else if ((cityList.size() < 1) || (position != 0) || ((cityList.get(0).getArea_name()) == "全国")) {
                    // Tapping position 0 adds the nationwide entry; other rows toggle and are
                    // added or removed to match their new check state, and contains keeps
                    // duplicates out.
                    if (position == 0) {
                        cityList.add(city);
                        city.setSelect(true);
                        cb.toggle();
                    } else {
                        cb.toggle();
                        if (cb.isChecked()) {
                            if (!cityList.contains(city)) {
                                cityList.add(city);
                            }
                        } else {
                            if (cityList.contains(city)) {
                                cityList.remove(city);
                            }
                        }
                    }
                    city.setSelect(cb.isChecked());
                    // Redraws the list so the green text follows the new contents of cityList.
                    provinceAdapter.notifyDataSetChanged();
                }
            }
        });
        popupWindow.showAsDropDown(drivdingline);
    }

    /**
     * Inflates a new layout on every call but uses it only when the popup is first built; later
     * calls return the existing popup, whose content view and listeners carry over.
     */
    private PopupWindow initPopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.view_parallel_listview1, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindowCom(view, drivdingline);
            popupWindow.setAnimationStyle(R.style.umeng_socialize_popup_dialog);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            getResources().getDisplayMetrics();
            // Not focusable, so taps on the filter bar can still reach the checkboxes while the
            // popup is open.
            popupWindow.setFocusable(false);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    areaView.setChecked(false);
                    majorView.setChecked(false);

                }
            });
        }
        return popupWindow;
    }

    private AdapterView.OnItemClickListener fristItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // '全部学科' clears the major filter and reloads at once; the other levels keep the popup
            // open and fetch their majors for the second column.
            if (!TextUtils.isEmpty(mData.get(position))) {
                mString = fristMajorAdapter.getItem(position);
                if ("全部学科".equals(mString)) {
                    majorView.setText(mString);

                    params.put("profess", "");

                    handler.postDelayed(runnable, 10);
                    popupWindow.dismiss();
                } else {
                    majorView.setText(mString);
                    majorView.setChecked(false);
                    fristMajorAdapter.notifyDataSetChanged();
                    getMajorList(mString);
                }
                // Clears the second column right away; for a level, the response from getMajorList
                // fills it again.
                secondMajorAdapter.clear();
            }
        }
    };

    // Reloads the school list from the first page
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            pageIndex = 1;
            requestSchool(true);
        }
    };

    /**
     * Last picked major; secondMajorAdapter compares names against it to mark its row, and nothing
     * clears it when the level changes.
     */
    Major secondMajor = null;
    private AdapterView.OnItemClickListener secondMajorItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            popupWindow.dismiss();
            secondMajor = secondMajorAdapter.getItem(position);
            String key = secondMajor.getName();
            // The button reads level·major, such as '本科·X'; with no level chosen the prefix is
            // '全部学科'.
            if ((TextUtils.isEmpty(mString)) && (!TextUtils.isEmpty(key))) {

                majorView.setText("全部学科" + "·" + key);
            } else {
                majorView.setText(mString + "·" + key);
            }
            majorView.setChecked(false);
            // The major's code becomes the profess filter; the reload keeps the province filter.
            params.put("profess", secondMajor.getCode());
            handler.postDelayed(runnable, 10);
        }
    };

    /**
     * isUpRefresh true restarts at page 1 and replaces the rows; false asks for the next page of 8
     * and appends it.
     */
    final void requestSchool(final boolean isUpRefresh) {
        if (isUpRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        params.put("ids", ids);
        params.put("page", String.valueOf(pageIndex));
        params.put("student_id", (user == null) ? "" : user.getId() + "" );
        params.put("sprovince", (user == null) ? "" : user.getProvince());
        params.put("rows", "8");

        HttpClient.post(ApiUrls.SCHOOL_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException ioError) {
                if (!isUpRefresh) {
                    // Undoes the bump so the next load-more asks for the same page: page 3 failing
                    // leaves pageIndex at 2.
                    pageIndex--;
                }
                msv.showNoNetwork(true);
                refreshLayout.setRefreshing(false);
                ToastUtils.show("获取院校数据失败");
            }

            @Override
            public void onResponse(String data) {
                refreshLayout.setRefreshing(false);
                ApiModel model = JsonUtils.fromJson(data, ApiModel.class);
                if (model.getCODE() == 1) {
                    if (isUpRefresh) {
                        schoolAdapter.clear();
                    }
                    List<School> list = JsonUtils.fromJsonList(model.getData().toString(), School.class);
                    schoolAdapter.addAll(list);
                    // Paging ends on an empty page or once the loaded rows reach the server total:
                    // a total of 20 gives 8, 16, then 20 rows and TheEnd after the third page.
                    if ((list.size() == 0) || (schoolAdapter.getData().size() >= model.getTotal())) {
                        listView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listView.setState(LoadingFooter.State.Idle);
                    }
                } else {
                    ToastUtils.show(model.getMsg());
                    // A non-success code empties the list, so emptyLayout shows.
                    schoolAdapter.clear();
                }

                // Runs for any response code and ends the loading state set in initData.
                msv.showContent();
            }
        });
    }


    /**
     * Provinces picked in the popup, in pick order; provinceAdapter, the item listener and confirm
     * all read it.
     */
    List<City> cityList = new ArrayList<>();

    /**
     * Copies every extra from the given intent, so callers pass result_title, ids and the token
     * there; a null intent starts the screen with no extras.
     */
    public static void start(Context context, Intent intent) {
        Intent newIntent = new Intent(context, XQuerySchoolActivity.class);
        if (intent != null) {
            newIntent.putExtras(intent);
        }
        context.startActivity(newIntent);
    }
}
