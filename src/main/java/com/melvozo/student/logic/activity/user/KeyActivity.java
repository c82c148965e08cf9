/*
 * Searches schools by name within the tag from the launching intent and shows the results in a
 * paged list with pull-to-refresh and load-on-scroll. Pull-to-refresh, the search button and a
 * change of radio button set isUpRefresh to true, so refreshData restarts at page 1 and the list
 * is cleared when the reply arrives. The load-next listener sets it to false, so replies are
 * appended instead. page is shared between requests and advances by one after each successful
 * reply, and showEmptyView compares the list size with total to pick the footer state.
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

/**
 * 城市,学校搜索
 */
public class KeyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    CitySchoolAdapter adpter;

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

    private String tag;
    /**
     * Backing list shared with the adapter; it is changed only inside onResponse, and each change
     * is followed by notifyDataSetChanged.
     */
    List<School> list = new ArrayList<>();
    /**
     * true means the next reply replaces the list starting from page 1; false means it is appended
     * as the next page.
     */
    boolean isUpRefresh = true;
    int page = 1;
    int type = 1;// 1.本科 2.其他

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_school;
    }

    @Override
    public void initData() {
        initView();

        // Starts the first load with the refresh indicator shown; initView must run first so the
        // refresh listener and adapter are in place.
        sr_refresh.autoRefresh();
    }

    private void initView() {
        sr_refresh.setOnRefreshListener(this);

        Intent intent = getIntent();
        intent.getIntExtra("url_type", 0);
        tag = intent.getStringExtra("tag");

        String title = intent.getStringExtra("title");
        headbar_title.setText(title);

        tvProvince.setVisibility(View.GONE);

        adpter = new CitySchoolAdapter(this, list);
        listview.setAdapter(adpter);

        listview.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // A load-next is ignored while the refresh indicator is showing, so paging does
                // not start during a page-1 reload.
                if (sr_refresh.isRefreshing()) {
                    return;
                }
                // Must be cleared before refreshData runs so the page counter is kept and the
                // reply is appended rather than replacing the list.
                isUpRefresh = false;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 100);
            }

            @Override
            public void onFooterClick() {

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etSearch.getText().toString().trim().length() == 0) {
                    btnSearchX.setVisibility(View.GONE);
                } else {
                    btnSearchX.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // At 10 or more trimmed characters a toast is shown and the cursor is moved to the
                // end; the text itself is not shortened.
                if (etSearch.getText().toString().trim().length() >= 10) {
                    QToast.toast(context, R.string.txt_length_over_10);
                    etSearch.requestFocus();
                    if (s instanceof Spannable) {
                        Spannable spanText = s;
                        Selection.setSelection(spanText, s.length());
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

        // Reads the initial choice, so the layout must have one button checked: with none checked
        // the id is -1 and findViewById returns null.
        RadioButton radioButton = (RadioButton) findViewById(rgType.getCheckedRadioButtonId());
        if (radioButton.getId() == R.id.rb_benke) {
            type = 1;
        } else {
            type = 2;
        }

        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_benke) {
                    KeyActivity.this.type = 1;
                } else {
                    KeyActivity.this.type = 2;
                }

                // Changing the type restarts the search from page 1 with the current search text.
                hideInputMethod();
                isUpRefresh = true;
                sr_refresh.autoRefresh();
            }
        });
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.tv_search})
    public void modeSwitch(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container: {
                finish();
                break;
            }
            case R.id.tv_search: {
                //搜索

                hideInputMethod();
                // Forces page 1 so that a new search term is not combined with a later page of the
                // previous results.
                isUpRefresh = true;
                sr_refresh.autoRefresh();
                break;
            }
        }
    }

    public void refreshData() {
        // Example: after two loaded pages, page is 3; a refresh resets it to 1, while a load-next
        // sends 3. Each request asks for 30 rows.
        if (isUpRefresh)
            page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("tag", tag);
        params.put("school_name", etSearch.getText().toString());
        params.put("page", "" + page);
        params.put("rows", "30");

        HttpClient.post(ApiUrls.SCHOOL_SEARCH, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // The indicator is stopped on both outcomes; on failure the message only appears
                // if the list is empty, since showEmptyView keeps existing results otherwise.
                sr_refresh.setRefreshing(false);
                showEmptyView(R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String data) {
                sr_refresh.setRefreshing(false);
                Logger.log(data.toString());
                ApiModel model = JsonUtils.parseObject(data.toString(), ApiModel.class);
                // A CODE of 0 is handled as a failure: its message is toasted, and the list, page
                // and footer stay unchanged.
                if (model.getCODE() == 0) {
                    QToast.toast(context, model.getMsg());
                } else {
                    total = model.getTotal();
                    List<School> list1 =
                            JsonUtils.parseList(model.getData().toString(), School.class);
                    // Clearing happens here rather than when the request is sent, so the old
                    // results stay visible until the new page arrives.
                    if (isUpRefresh)
                        list.clear();
                    // page advances even when the reply has no rows, so the next request asks for
                    // the page after it.
                    ++page;
                    if (JsonUtils.isEmpty(list1)) {
                        listview.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listview.setState(LoadingFooter.State.Idle);
                        list.addAll(list1);
                    }
                    adpter.notifyDataSetChanged();
                    // Also called when results are present; it then hides the empty view and may
                    // set the footer to TheEnd.
                    showEmptyView(R.string.now_have_no_record);
                }
            }
        }, params);
    }

    /**
     * 是否显示无记录View
     */
    public void showEmptyView(int tip) {
        if (JsonUtils.isEmpty(list)) {
            emptyLayout.setVisibility(View.VISIBLE);

            listview.setState(LoadingFooter.State.TheEndEmpty);

            TextView textView = (TextView) emptyLayout.findViewById(R.id.tv_tip);
            textView.setText(tip);
        } else {
            emptyLayout.setVisibility(View.GONE);
            // total comes from the last successful reply. With total 45 and 30 rows per page, the
            // footer stays Idle after 30 items and becomes TheEnd after 45.
            if (list.size() >= total)
                listview.setState(LoadingFooter.State.TheEnd);
        }
    }

    /**
     * 跳转
     *
     * @param activity
     */
    public static void start(Context activity, Intent intent) {
        Intent intent1 = new Intent(activity, KeyActivity.class);
        // With a null intent no extras are copied, so the tag and title read in initView are null.
        if (intent != null)
            intent1.putExtras(intent);
        activity.startActivity(intent1);
    }

    @Override
    public void onRefresh() {
        isUpRefresh = true;
        refreshData();
    }
}
