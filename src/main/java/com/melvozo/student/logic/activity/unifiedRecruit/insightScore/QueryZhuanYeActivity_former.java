/*
 * Shows a paged, searchable list of professional entries fetched from the server, filtered by
 * search text, a type (1 or 2 from two radio buttons) and a category code chosen in a two-level
 * popup. initData measures the screen, wires listeners in initView and loads the first-level
 * categories; that load clears the filter and asks sr_refresh to auto-refresh, and onRefresh
 * (sr_refresh's refresh listener) calls refreshData for page 1. Reaching the list end calls
 * refreshData again with isUpRefresh false, which appends the next page. All requests share page,
 * type, category_code and the reused params map. showEmptyView decides between the empty layout
 * and the list footer state after each response.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.button.PopupButton;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.MajorAdapter;
import com.melvozo.student.logic.adapter.ZhuanYelListAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Major;
import com.melvozo.student.logic.model.Professional;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询专业
 */
public class QueryZhuanYeActivity_former extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned by the generated ViewBinder during binding and set to null again by its unbind.
     */
    @Bind(R.id.emptyLayout)
    View emptyLayout;

    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;

    @Bind(R.id.et_search)
    EditText etSearch;

    @Bind(R.id.btn_search_x)
    ImageView btnSearchX;

    @Bind(R.id.tv_all)
    PopupButton tv_all;

    @Bind(R.id.tv_search)
    TextView tvSearch;

    @Bind(R.id.listview)
    AutoLoadListView listview;

    @Bind(R.id.rg_type)
    RadioGroup rgType;

    @Bind(R.id.rb_benke)
    RadioButton rb_benke;

    @Bind(R.id.rb_zhuanke)
    RadioButton rb_zhuanke;

    @Bind(R.id.sr_refresh)
    AutoSwipeRefreshLayout sr_refresh;
    /**
     * Wraps list, which is only ever cleared and refilled in place, so notifyDataSetChanged is
     * enough to show new rows.
     */
    ZhuanYelListAdapter adpter;

    ApiModel apiModel;
    List<Professional> list = new ArrayList<>();
    /**
     * Both category lists are shared with their MajorAdapters and are refilled with clear and
     * addAll rather than reassigned, so each adapter keeps pointing at the live data.
     */
    List<Major> majorList = new ArrayList<>();
    List<Major> majorChildList = new ArrayList<>();

    /**
     * True makes the next refreshData request page 1 and replace the list contents; false makes it
     * request the current page and append.
     */
    boolean isUpRefresh = true;
    /**
     * Reused for every list request; each call overwrites the same four keys before sending.
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * Page number the next request will send; it goes up by one after every successful response,
     * including an empty one.
     */
    int page = 1;
    /**
     * Set to 1 when rb_benke is checked and 2 otherwise, and sent to both the category and the
     * list endpoints.
     */
    int type = 1;
    /**
     * An empty code means no category filter; the synthetic first entry in majorList carries an
     * empty code.
     */
    String category_code = "";

    LayoutInflater inflater;

    ListView major_first_level_listview;
    ListView major_second_level_listview;

    ProgressBar pb_first;
    ProgressBar pb_second;


    View rl_first;
    View rl_second;

    PopupWindow popupWindow;
    View major_category_view;
    MajorAdapter majorFirstAdapter;
    MajorAdapter majorSecondAdapter;

    /**
     * Together with screenHeight, read in initData and used as the popup's full-screen size.
     */
    private int screenWidth;

    private int screenHeight;

    /**
     * pre_tv_all and isshow decide whether a click on tv_all opens or closes the popup.
     */
    PopupButton pre_tv_all;

    boolean isshow = false;
    private View.OnClickListener click_listen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hideInputMethod();

            // The popup is created lazily on the first click, after initView has already inflated
            // its content view.
            if (popupWindow == null) {
                initPopWindow(tv_all);
            }
            Logger.log("" + (pre_tv_all == tv_all));
            Logger.log(isshow + "");
            // tv_all never changes, so from the second click on pre_tv_all equals tv_all and only
            // isshow decides: the first click shows the popup and sets isshow true; the second
            // dismisses it, and the dismiss listener sets isshow back to false.
            if (pre_tv_all == tv_all && isshow) {
                popupWindow.dismiss();
                setNormal(tv_all);
            } else {
                setPress(tv_all);
                popupWindow.showAsDropDown((tv_all));
                isshow = true;
            }
            pre_tv_all = tv_all;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_queryzhuanye;
    }

    @Override
    public void initData() {
        inflater = LayoutInflater.from(this);

        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        screenWidth = manager.getDefaultDisplay().getWidth();
        screenHeight = manager.getDefaultDisplay().getHeight();
        initView();

        // Passing true makes the category response clear category_code and start a list refresh,
        // so the first list load waits for the categories.
        getMajorData(true);
    }

    private void initView() {
        sr_refresh.setOnRefreshListener(this);

        // The starting type comes from whichever radio button the layout has checked.
        int id = rgType.getCheckedRadioButtonId();
        RadioButton selectedRadioButton = (RadioButton) findViewById(id);
        if (selectedRadioButton.getId() == R.id.rb_benke) {
            type = 1;
        } else {
            type = 2;
        }
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A type change reloads the categories with reset, which also clears any chosen
                // category, because category codes are fetched per type.
                if (checkedId == R.id.rb_benke) {
                    type = 1;
                } else {
                    type = 2;
                }
                getMajorData(true);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only when the trimmed text is non-empty, so text made
                // only of spaces keeps it hidden.
                if (etSearch.getText().toString().trim().length() == 0) {
                    btnSearchX.setVisibility(View.GONE);
                } else {
                    btnSearchX.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // At 10 or more trimmed characters this only warns and moves the cursor to the
                // end; the text itself is not cut.
                if (etSearch.getText().toString().trim().length() >= 10) {
                    QToast.toast(context, R.string.txt_length_over_10);
                    etSearch.requestFocus();
                    if (s instanceof Spannable) {
                        Selection.setSelection(s, s.length());
                    }
                }

            }
        });
        btnSearchX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher above, which hides this button again.
                etSearch.setText("");
            }
        });


        adpter = new ZhuanYelListAdapter(this, list);
        listview.setAdapter(adpter);


        listview.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Loading more is skipped while a pull refresh is running, so the two requests do
                // not both change page and list.
                if (sr_refresh.isRefreshing()) {
                    return;
                }
                isUpRefresh = false;
                Logger.log("加载更多.....");
                // isUpRefresh is already false when the delayed refreshData runs 100 ms later, so
                // it appends instead of replacing.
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


        // The popup content is inflated once, with no parent, and the same view is reused each
        // time the popup opens.
        major_category_view = inflater.inflate(R.layout.major_category_view, null);
        major_first_level_listview = (ListView) major_category_view.findViewById(R.id.major_first_level_listview);
        major_second_level_listview = (ListView) major_category_view.findViewById(R.id.major_second_level_listview);
        pb_first = (ProgressBar) major_category_view.findViewById(R.id.pb_first);
        pb_second = (ProgressBar) major_category_view.findViewById(R.id.pb_second);

        rl_first = major_category_view.findViewById(R.id.rl_first);
        rl_second = major_category_view.findViewById(R.id.rl_second);
        // The second level stays hidden until a first-level entry other than index 0 is tapped.
        rl_second.setVisibility(View.GONE);

        majorFirstAdapter = new MajorAdapter(QueryZhuanYeActivity_former.this, majorList);
        majorSecondAdapter = new MajorAdapter(QueryZhuanYeActivity_former.this, majorChildList);
        // Highlights index 0, the synthetic entry that getMajorData puts at the top of majorList.
        majorFirstAdapter.setPressPostion(0);

        major_first_level_listview.setAdapter(majorFirstAdapter);
        major_second_level_listview.setAdapter(majorSecondAdapter);

        major_first_level_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                majorFirstAdapter.setPressPostion(position);
                majorFirstAdapter.notifyDataSetChanged();
                Major major = majorList.get(position);
                // The parent's code becomes the filter at once, even before a child is picked; the
                // list is only refreshed for index 0 or for a child tap.
                category_code = major.getCode();
                // Index 0 has an empty code, so it clears the filter, refreshes and closes the
                // popup; any other index loads that parent's children and leaves the popup open.
                if (position == 0) {
                    tv_all.setText(major.getName());
                    sr_refresh.autoRefresh();
                    hidePopup();
                } else {
                    getMajorChildData(major.getCode());
                }
            }
        });


        major_second_level_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                majorSecondAdapter.setPressPostion(position);
                majorSecondAdapter.notifyDataSetChanged();
                Major major = majorChildList.get(position);
                String txt = major.getName();
                // Names longer than three characters are shortened for the button, so a
                // five-character name shows as its first three characters followed by "...".
                if (txt.length()>3){
                    txt= txt.substring(0,3)+"...";
                }
                tv_all.setText(txt);
                category_code = major.getCode();
                sr_refresh.autoRefresh();
                hidePopup();
            }
        });

        tv_all.setOnClickListener(click_listen);
    }


    final void initPopWindow(PopupButton view) {
        // The popup covers the whole screen with the category view; tapping that view outside the
        // lists dismisses it through the click listener set below.
        popupWindow = new PopupWindow(major_category_view, screenWidth, screenHeight);
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.umeng_socialize_popup_dialog);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new AllListener(view));
        Logger.log("init====" + view.getId());
        major_category_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isshow = false;
            }
        });

    }

    /**
     * Runs on every dismissal, whichever path caused it, and puts tv_all back to its normal look
     * with isshow false, so the next click opens the popup again.
     */
    class AllListener implements PopupWindow.OnDismissListener {
        private PopupButton btn;

        private AllListener(PopupButton button) {
            btn = button;
        }

        @Override
        public void onDismiss() {
            setNormal(tv_all);
            isshow = false;
        }
    }

    /**
     * A value of -1 in the button's press fields means no pressed resource is set, and that part
     * is left unchanged.
     */
    public void setPress(PopupButton btn) {
        if (btn.pressBg != -1) {
            btn.setBackgroundResource(btn.pressBg);
            // Padding is reapplied because setting a background resource can replace the view's
            // padding with the drawable's own.
            btn.setPadding(btn.paddingLeft, btn.paddingTop, btn.paddingRight, btn.paddingBottom);
        }
        if (btn.pressIcon != -1) {
            Drawable drawable = getResources().getDrawable(btn.pressIcon);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first; the icon goes on the right.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            btn.setCompoundDrawables(null, null, drawable, null);
        }

    }

    /**
     * Mirror of setPress using the normal background and icon, with the same -1 meaning unset.
     */
    public void setNormal(PopupButton btn) {
        if (btn.normalBg != -1) {
            btn.setBackgroundResource(btn.normalBg);
            btn.setPadding(btn.paddingLeft, btn.paddingTop, btn.paddingRight, btn.paddingBottom);
        }
        if (btn.normalIcon != -1) {
            Drawable drawable = getResources().getDrawable(btn.normalIcon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            btn.setCompoundDrawables(null, null, drawable, null);
        }
    }

    public void hidePopup() {
        // Does nothing if the popup was never created or is already hidden.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.tv_search, R.id.rb_benke, R.id.rb_zhuanke})
    public void modeSwitch(View v) {
        // Only the search button and the back container have cases; clicks on the radio buttons
        // reach here and do nothing.
        switch (v.getId()) {
            case R.id.tv_search:
                hideInputMethod();
                // A new search always restarts from page 1 and replaces the list.
                isUpRefresh = true;
                sr_refresh.autoRefresh();
                break;
            case R.id.headbar_left_btn_container:
                onFinish();
                break;
        }
    }

    /**
     * 获取专业列表
     */
    final void getMajorData(final boolean reset) {
        // Before the request, the second level is hidden, index 0 is highlighted and the button
        // label is reset, whatever category was chosen before.
        rl_second.setVisibility(View.GONE);
        majorFirstAdapter.setPressPostion(0);
        tv_all.setText(R.string.tv_all_major);
        Map<String, String> param = new HashMap<>();
        param.put("depth", "1");
        param.put("type", "" + type);
        HttpClient.request(ApiUrls.MAJOR_LIST,
                new HttpClient.ResponseCallback() {

                    @Override
                    public void onFailure(HttpCall httpCall, IOException chainException) {

                        Logger.log(httpCall.toString());
                        showEmptyView(R.string.net_error_or_service_exception);
                    }

                    @Override
                    public void onResponse(String result) {
                        Logger.log(result.toString());

                        apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);

                        List<Major> first = JsonUtils.fromJsonList(apiModel.getData().toString(),
                                Major.class);

                        // Inserted at index 0 with an empty code, which is what lets a tap on
                        // position 0 clear the filter.
                        Major m = new Major("", "不限");
                        m.setName("全部专业");
                        first.add(0, m);
                        majorList.clear();
                        majorList.addAll(first);
                        majorFirstAdapter.notifyDataSetChanged();

                        // With reset the filter is cleared and a list refresh starts; without it
                        // the current filter and list are left as they are.
                        if (reset) {
                            category_code = "";
                            sr_refresh.autoRefresh();
                        }
                    }
                }, param);
    }

    /**
     * Shows the spinner and hides the child list until the response arrives. On failure it hides
     * the spinner and shows a message.
     */
    final void getMajorChildData(final String p_code) {
        Map<String, String> param = new HashMap<>();
        param.put("p_code", p_code);
        Logger.log(JsonUtils.toJson(param));
        pb_second.setVisibility(View.VISIBLE);
        rl_second.setVisibility(View.VISIBLE);
        major_second_level_listview.setVisibility(View.GONE);
        HttpClient.request(ApiUrls.MAJOR_CHILD_LIST,
                new HttpClient.ResponseCallback() {

                    @Override
                    public void onFailure(HttpCall httpCall, IOException chainException) {
                        Logger.log(httpCall.toString());
                        pb_second.setVisibility(View.GONE);
                        QToast.toast(context, R.string.net_error_or_service_exception);
                    }

                    @Override
                    public void onResponse(String result) {
                        Logger.log(result.toString());
                        apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);
                        List<Major> second = JsonUtils.fromJsonList(apiModel.getData().toString(),
                                Major.class);
                        majorChildList.clear();
                        majorChildList.addAll(second);

                        pb_second.setVisibility(View.GONE);
                        major_second_level_listview.setVisibility(View.VISIBLE);
                        majorSecondAdapter.notifyDataSetChanged();

                        // A new child list starts with nothing highlighted and scrolled to its
                        // top.
                        majorSecondAdapter.setPressPostion(-1);
                        major_second_level_listview.setSelection(0);
                    }
                }, param);
    }


    final void refreshData() {
        // Example: a pull refresh sends page 1 and its response sets page to 2; the next load-more
        // sends 2 and leaves page at 3; the next pull refresh sends 1 again.
        if (isUpRefresh)
            page = 1;
        // The raw editable text is sent without trimming.
        params.put("name", etSearch.getEditableText().toString());
        params.put("page", "" + page);
        params.put("type", "" + type);
        params.put("category_code", category_code == null ? "" : "" + category_code);
        Logger.log(JsonUtils.toJson(params));
        HttpClient.request(ApiUrls.PROFESSIONAL_LIST,
                new HttpClient.ResponseCallback() {

                    @Override
                    public void onFailure(HttpCall httpCall, IOException chainException) {
                        Logger.log(httpCall.toString());
                        sr_refresh.setRefreshing(false);
                        showEmptyView(R.string.net_error_or_service_exception);
                    }

                    @Override
                    public void onResponse(String result) {
                        // The refresh spinner is stopped on both success and failure.
                        sr_refresh.setRefreshing(false);
                        Logger.log(result.toString());
                        apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);
                        total = apiModel.getTotal();

                        List<Professional> items = JsonUtils.fromJsonList(apiModel.getData().toString(),
                                Professional.class);
                        // The list is cleared only when the response arrives, so the old rows stay
                        // visible while the request is in flight.
                        if (isUpRefresh)
                            list.clear();
                        page++;
                        // An empty page sets the footer to its end state, yet page is still
                        // incremented above.
                        if (JsonUtils.isEmpty(items)) {
                            listview.setState(LoadingFooter.State.TheEnd);
                        } else {
                            listview.setState(LoadingFooter.State.Idle);
                            list.addAll(items);
                        }
                        adpter.notifyDataSetChanged();
                        // Passing 0 selects the default no-record message when the list is empty;
                        // otherwise only the end check against total runs.
                        showEmptyView(0);
                    }
                }, params);
    }

    public void showEmptyView(int strResId) {
        // The empty layout shows whenever no rows are held, including after a failed load-more if
        // the list was already empty.
        if (list == null || list.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            listview.setState(LoadingFooter.State.TheEndEmpty);
            TextView tv_tip = (TextView) emptyLayout.findViewById(R.id.tv_tip);
            if (strResId > 0) {
                tv_tip.setText(strResId);
            } else {
                tv_tip.setText(R.string.now_have_no_record);
            }
        } else {
            emptyLayout.setVisibility(View.GONE);
            // Example: with total 25 and pages of 10, after the third page the list holds 25
            // items, and 25 >= 25 sets the footer to its end state, overriding the idle state set
            // in refreshData.
            if (list.size() >= total) {
                listview.setState(LoadingFooter.State.TheEnd);
            }
        }

    }

    @Override
    public void onRefresh() {
        // A pull refresh restarts from page 1 and replaces the list once the response arrives.
        isUpRefresh = true;
        refreshData();
    }


    public static void start(Context context, Intent it) {
        // Copies all extras of the given intent into an explicit intent for this activity; a null
        // intent starts it with no extras.
        Intent intent = new Intent(context, QueryZhuanYeActivity_former.class);
        if (it != null) {
            intent.putExtras(it);
        }
        context.startActivity(intent);
    }

}
