/*
 * Lists a province's schools in a paged list that can be filtered by school name, asking for 30
 * rows per request. The page counter and the isUpRefresh flag are shared by every path into
 * refreshData: swipe or auto refresh, the search tap and a radio change set isUpRefresh so the
 * next request restarts at page 1, while reaching the list's end clears it so the next page is
 * appended. Each response updates list, which CitySchoolAdapter shows, and then showEmptyView
 * chooses between the empty tip and the footer's end state by comparing against total. Callers
 * must pass province and province_name extras through start.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Context;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.CitySchoolAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CitySchoolActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.emptyLayout)
    View emptyLayout;

    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout sr_refresh;

    @Bind(R.id.listview)
    AutoLoadListView listview;

    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;

    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.btn_search_x)
    ImageView btnSearchX;
    @Bind(R.id.tv_province)
    TextView tvProvince;
    @Bind(R.id.rg_type)
    RadioGroup rgType;

    /**
     * Backing data handed to adpter; it is mutated in place and never reassigned, with
     * notifyDataSetChanged after each change.
     */
    List<School> list = new ArrayList<>();
    CitySchoolAdapter adpter;
    /**
     * True means the next refreshData restarts from page 1 and replaces list; false means it
     * appends. It is read once, when a request is sent.
     */
    boolean isUpRefresh = true;
    /**
     * Next page to request, counted from 1; it advances only after a successful response.
     */
    int page = 1;

    private String province;
    private String province_name;
    int type = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_school;
    }

    @Override
    public void initData() {
        initView();
        // initView must run first, because it registers the refresh listener and reads province,
        // and the auto refresh depends on both.
        sr_refresh.autoRefresh();
    }

    private void initView() {
        sr_refresh.setOnRefreshListener(this);
        Intent intent = this.getIntent();
        province = intent.getStringExtra("province");
        province_name = intent.getStringExtra("province_name");

        headbar_title.setText(province_name);
        tvProvince.setVisibility(View.GONE);
        tvProvince.setText(JsonUtils.ellipsize(province_name, 5, "..."));

        adpter = new CitySchoolAdapter(this, list);
        listview.setAdapter(adpter);

        listview.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onFooterClick() {

            }

            @Override
            public void onLoadNext() {
                // Skips paging while a refresh is running, so the refresh's reset to page 1 and
                // its clearing of list are not mixed with an appended page.
                if (sr_refresh.isRefreshing()) {
                    return;
                }
                isUpRefresh = false;
                handler.postDelayed(new Runnable() {
                    public void run() {
                        refreshData();
                    }
                }, 100);
            }

        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etSearch.getText().toString().trim().length() == 0)
                    btnSearchX.setVisibility(View.GONE);
                else
                    btnSearchX.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // At 10 or more trimmed characters this only shows a warning and moves the cursor
                // to the end; the text itself is not shortened.
                if (etSearch.getText().toString().trim().length() >= 10) {
                    QToast.toast(context, R.string.txt_length_over_10);
                    etSearch.requestFocus();//获取焦点
                    if (s instanceof Spannable) {
                        Selection.setSelection(s, s.length());//光标置于最后
                    }
                }
            }
        });

        btnSearchX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });

        // The initial type comes from the button checked in the layout: rb_benke gives 1, and any
        // other button gives 2.
        RadioButton rb = (RadioButton) findViewById(rgType.getCheckedRadioButtonId());
        if (rb.getId() == R.id.rb_benke)
            type = 1;
        else type = 2;

        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_benke)
                    type = 1;
                else type = 2;
                hideInputMethod();//隐藏键盘
                // Changing the selection restarts from page 1, the same way a pull refresh does.
                isUpRefresh = true;
                sr_refresh.autoRefresh();// 开始刷新
            }
        });
    }

    /**
     * Both ids share this handler. The header container closes the screen, and tv_search reloads
     * from page 1 using whatever is in etSearch.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.tv_search})
    public void modeSwitch(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.tv_search:
                hideInputMethod();
                isUpRefresh = true;
                sr_refresh.autoRefresh();// 开始刷新
                break;
        }
    }

    @Override
    public void onRefresh() {
        isUpRefresh = true;// 下拉刷新
        refreshData();
    }

    public void refreshData() {
        if (isUpRefresh) // 判断是否下拉刷新
            page = 1;
        // Copied because another trigger may change isUpRefresh before the callback runs, and the
        // reply must be handled in the mode that was in force when it was sent.
        final boolean upRefresh = isUpRefresh;
        Map<String, String> params = new HashMap<>();
        params.put("province", province);
        params.put("school_name", etSearch.getText().toString());
        // Example: after two successful loads page is 3 here, unless isUpRefresh reset it to 1
        // above.
        params.put("page", "" + page);
        params.put("rows", "30");

        HttpClient.request(ApiUrls.citySchoolList, new HttpClient.ResponseCallback() {

            @Override
            public void onFailure(HttpCall call, IOException ex) {
                sr_refresh.setRefreshing(false);
                showEmptyView(R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String t) {
                sr_refresh.setRefreshing(false);
                Logger.log(t.toString());
                ApiModel apiModel = JsonUtils.fromJson(t.toString(), ApiModel.class);
                // A CODE of 0 shows the message and leaves list, page and footer untouched; any
                // other CODE is treated as data.
                if (apiModel.getCODE() == 0) {
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    total = apiModel.getTotal();
                    List<School> temp_list = JsonUtils.fromJsonList(apiModel.getData().toString(), School.class);
                    if (upRefresh)
                        list.clear();
                    // Advances even when the page came back empty, so the next load asks for the
                    // page after it.
                    page++;
                    if (JsonUtils.isEmpty(temp_list))
                        listview.setState(LoadingFooter.State.TheEnd);
                    else {
                        listview.setState(LoadingFooter.State.Idle);
                        list.addAll(temp_list);
                    }
                    adpter.notifyDataSetChanged();
                    // Runs after the footer state set above and can replace Idle with TheEnd; the
                    // tip text is only seen when list ended up empty.
                    showEmptyView(R.string.now_have_no_record);
                }
            }
        }, params);
    }

    /**
     * 设置显示的view
     * 1.空view
     * 2.无网络,请求失败的view
     */
    public void showEmptyView(int id) {
        // Example: total is 45 with 30 rows per page. After the second load list holds 45, and
        // since 45 >= 45 the footer is set to TheEnd.
        if (JsonUtils.isEmpty(list)) {
            emptyLayout.setVisibility(View.VISIBLE);
            listview.setState(LoadingFooter.State.TheEndEmpty);
            ((TextView) emptyLayout.findViewById(R.id.tv_tip)).setText(id);
        } else {
            emptyLayout.setVisibility(View.GONE);
            if (list.size() >= total) {
                listview.setState(LoadingFooter.State.TheEnd);
            }
        }
    }

    /**
     * Copies every extra of intent, if one is given, onto a fresh intent for this screen; province
     * and province_name must be among them.
     */
    public static void start(Context context, Intent intent) {
        Intent starter = new Intent(context, CitySchoolActivity.class);
        if (intent != null)
            starter.putExtras(intent);
        context.startActivity(starter);
    }
}
