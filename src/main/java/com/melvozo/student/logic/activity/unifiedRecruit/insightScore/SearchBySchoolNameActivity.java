/*
 * Search screen for finding schools by name, with a saved list of recent queries. initData reads
 * an optional tag from the launching intent, sets up both lists and loads stored history from
 * preferences. A search, started by the header button, the keyboard's done key or tapping a
 * history row, first saves the query, then posts it to the server. The reply replaces the shared
 * result list, and tapping a result opens that school's detail page. The two filter methods narrow
 * the result and history lists in place by substring or by the converted spelling of each name.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.adapter.SchoolHistroyAdapter;
import com.melvozo.student.logic.adapter.SchoolSearchAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.SchoolHistory;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.pinyin.CharacterParser;
import com.melvozo.student.tools.pinyin.PinyinComparator;
import com.melvozo.student.tools.pinyin.PinyinComparator;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchBySchoolNameActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @Bind(R.id.emptyLayout)
    View emptyLayout;

    @Bind(R.id.history_listview)
    ListView historyListview;

    private SchoolHistroyAdapter historyAdapter;

    @Bind(R.id.listview)
    AutoLoadListView listview;

    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;

    @Bind(R.id.et_search)
    ClearEditText etSearch;

    @Bind(R.id.historyLy)
    View historyLy;

    SchoolSearchAdapter adpter;
    SearchBySchoolNameActivity context;

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    private PinyinComparator pinyinSchoolHistoryComparator;

    private PinyinComparator pinyinSchoolSearchComparator;

    List<School> list = new ArrayList<>();
    List<SchoolHistory> historyList = new ArrayList<>();

    private String schoolTAG = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_school_byname;

    }

    @Override
    public void initData() {
        context = this;
        // The tag defaults to an empty string, so searchSchool still sends a "tag" parameter when
        // none was passed in.
        if (getIntent().hasExtra("SCHOOL_TAG")) {
            schoolTAG = getIntent().getStringExtra("SCHOOL_TAG");
        }
        // initView must come first: showHistoryList assumes the views are bound. The history click
        // listener reads the historyList field at click time, so it sees the list that
        // showHistoryList loads afterwards.
        initView();
        showHistoryList();
    }

    private void initView() {
        characterParser = CharacterParser.getInstance();
        pinyinSchoolHistoryComparator = new PinyinComparator();
        pinyinSchoolSearchComparator = new PinyinComparator();

        adpter = new SchoolSearchAdapter(context, list);
        listview.setAdapter(adpter);
        etSearch.setOnEditorActionListener(this);
        etSearch.setFocusable(true);


        historyListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Putting the tapped entry in the search box makes beginSearch save and search
                // that same text.
                etSearch.setText(historyList.get(position).getName());
                beginSearch();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The id is sent as a string built by concatenation, under the "school_id" extra
                // read by the detail page.
                intent.putExtra("school_id", "" + list.get(position).getId());
                hideInputMethod();
                SchoolDetailActivity.start(context, intent);
            }
        });
    }

    private void showHistoryList() {
        // History is kept in preferences as a JSON array of {name, position} objects written by
        // saveSearchHistory; an empty stored string means no history.
        String str = (String) PrefsUtil.get("sp_search_history_school", "");
        historyList = JsonUtils.parseList(str, SchoolHistory.class);
        Logger.log(JsonUtils.toJson(historyList));
        // The history block is shown only when at least one saved entry parsed.
        if ((historyList != null && historyList.size() > 0)) {
            historyLy.setVisibility(View.VISIBLE);
        } else {
            historyLy.setVisibility(View.GONE);
        }
        historyAdapter = new SchoolHistroyAdapter(context, historyList);
        historyListview.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
    }

    //将搜索的关键字保存起来
    private void saveSearchHistory() {
        String name = etSearch.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            if (historyList == null) {
                historyList = new ArrayList<SchoolHistory>();
            }

            // Any older entry with the same name is removed before the new one goes to the front,
            // so a repeated query moves to the top instead of appearing twice.
            int i = 0;
            for (int j = 0; j < historyList.size(); j++) {
                SchoolHistory h = historyList.get(j);
                if (name.equals(h.getName())) {
                    historyList.remove(j);
                    i++;
                }
            }

            historyList.add(0, new SchoolHistory(name, 0));

            // Only the newest five entries are written. For example, with five saved entries and a
            // new name, the list grows to six and entries 0 to 4 are stored, which drops the
            // oldest.
            int count = historyList.size();
            if (count < 5) {

            } else {
                count = 5;
            }
            StringBuffer buffer = new StringBuffer();

            buffer.append("[");

            for (int k = 0; k < count; k++) {
                SchoolHistory h = historyList.get(k);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", h.name);
                // The stored position is the entry's index in the written list, 0 for the newest.
                jsonObject.put("position", k);
                buffer.append(jsonObject.toJSONString());
                buffer.append(",");
            }
            // The loop appends a comma after every object. Since the list always has at least the
            // new entry, there is always one trailing comma to cut before closing the array.
            buffer.delete(buffer.length() - 1, buffer.length());
            buffer.append("]");
            Logger.log(buffer.toString());

            PrefsUtil.put("sp_search_history_school", buffer.toString());
        }
    }

    @OnClick({R.id.headbar_left_btn_container
            , R.id.headbar_right_btn_container, R.id.llClear
    })
    public void modeSwitch(View view) {
        // One handler serves all three bound views, told apart by view id: back closes the screen,
        // the right button searches, and the clear row erases history.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                onFinish();
                break;
            case R.id.headbar_right_btn_container:
                beginSearch();
                hideInputMethod();
                break;

            case R.id.llClear:
                // Clearing writes an empty string, which showHistoryList treats as no history. The
                // adapter used next is the one created in showHistoryList during initData.
                PrefsUtil.put("sp_search_history_school", "");
                if (historyList != null) {
                    historyList.clear();
                }
                historyAdapter.updateList(historyList);
                historyLy.setVisibility(View.GONE);
                break;
        }
    }


    public void searchSchoolOld() {
        showWaitingDialog();
        Map<String, String> map = new HashMap<>();
        // Older variant of the search: it sends only the name, with no paging or tag, and handles
        // the reply the same way as searchSchool.
        map.put("school_name", etSearch.getText().toString());
        HttpClient.request(ApiUrls.SEARCH_SCHOOL_OLD, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {

                dissWaitingDialog();
                showEmptyView(R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String response) {
                dissWaitingDialog();

                Logger.log(response.toString());
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // A CODE of 0 is treated as failure and shows the server's message; any other code
                // is taken as success.
                if (apiModel.getCODE() == 0) {
                    //失败
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    //成功

                    List<School> list2 = JsonUtils.parseList(apiModel.getData().toString(), School.class);
                    list.clear();
                    list.addAll(list2);
                    adpter.updateList(list);
                    listview.setVisibility(View.VISIBLE);
                    // The empty view appears only if the new result list is empty.
                    showEmptyView(R.string.now_have_no_record);
                }

            }
        }, map);
    }

    public void searchSchool() {
        showWaitingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("school_name", etSearch.getText().toString());
        // Asks for one page of up to 999 rows, so the whole result comes in one reply with no
        // further paging.
        map.put("rows", "999");
        map.put("page", "1");
        map.put("tag", schoolTAG);
        HttpClient.request(ApiUrls.SEARCH_SCHOOL, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {

                dissWaitingDialog();
                showEmptyView(R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String response) {
                dissWaitingDialog();

                Logger.log(response.toString());
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // On failure the current results stay on screen and only a toast is shown.
                if (apiModel.getCODE() == 0) {
                    //失败
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    //成功

                    List<School> list2 = JsonUtils.parseList(apiModel.getData().toString(), School.class);
                    // The list is cleared and refilled rather than replaced, because the adapter
                    // and the item click listener both hold this same list object.
                    list.clear();
                    list.addAll(list2);
                    adpter.updateList(list);
                    listview.setVisibility(View.VISIBLE);
                    showEmptyView(R.string.now_have_no_record);
                }

            }
        }, map);
    }

    /**
     * Shows the empty layout with the given tip only while the result list is empty, otherwise
     * hides it. A tip of zero or less falls back to the "no record" text. After a network failure
     * the error text shows only if no earlier results are on screen.
     */
    public void showEmptyView(int sTip) {
        if (list == null || list.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            TextView tv_tip = (TextView) emptyLayout.findViewById(R.id.tv_tip);
            if (sTip > 0) {
                tv_tip.setText(sTip);

            } else {
                tv_tip.setText(R.string.now_have_no_record);
            }

        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }


    final void filterData(String s) {
        List<SchoolHistory> filterList;
        // Empty input restores the full history; otherwise a new list holds the matches, leaving
        // historyList unchanged.
        if (TextUtils.isEmpty(s)) {
            filterList = historyList;
        } else {
            filterList = new ArrayList<SchoolHistory>();
            filterList.clear();
            for (SchoolHistory h : historyList) {
                String name = h.getName();
                // An entry matches if the typed text occurs anywhere in its name or if the name's
                // converted spelling begins with the text.
                if (name.indexOf(s.toString()) != -1 || characterParser.toPinyin(name).startsWith(s.toString())) {
                    filterList.add(h);
                }
            }
        }
        historyAdapter.updateList(filterList);
    }

    final void filterSchoolSearchData(String s) {
        List<School> filterList;
        // Same rule as filterData, applied to the current search results. Only the adapter gets
        // the filtered list, so item taps still index into the full list.
        if (TextUtils.isEmpty(s)) {
            filterList = list;
        } else {
            filterList = new ArrayList<School>();
            filterList.clear();
            for (School sh : list) {
                String name = sh.getSchool_name();
                if (name.indexOf(s.toString()) != -1 || characterParser.toPinyin(name).startsWith(s.toString())) {
                    filterList.add(sh);
                }
            }
        }
        adpter.updateList(filterList);
    }


    public String getEditText() {
        return etSearch.getText().toString();
    }

    public void beginSearch() {
        // Blank input does nothing: no history entry, no request, and the history block stays as
        // it is.
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            saveSearchHistory();
            searchSchool();
            hideInputMethod();
            // The history block is hidden as soon as a search starts, before any reply arrives.
            historyLy.setVisibility(View.GONE);
        }
    }

    //-------------------------------------------------------sliding

    private Animation slide;

    /**
     * Copies every extra from the given intent, such as SCHOOL_TAG, onto the launch intent. A null
     * intent starts the screen with no extras.
     */
    public static void start(Context context, Intent intent) {
        Intent starter = new Intent(context, SearchBySchoolNameActivity.class);
        if (intent != null) {
            starter.putExtras(intent);
        }
        context.startActivity(starter);
    }


    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Each text change filters both the search results and the history rows by the new
            // text.
            filterSchoolSearchData(s.toString());
            filterData(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

            if (s instanceof Spannable) {
                // Moves the cursor to the end of the text after each edit.
                Selection.setSelection(s, s.length());
            }
        }

    };


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the keyboard's done action starts a search. Returning false for other actions
        // leaves them to the default handling.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            beginSearch();
            handled = true;
        }
        return handled;
    }

}
