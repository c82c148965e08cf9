/*
 * Search screen for colleges and majors: one text box, a school/major radio group and five panels,
 * which resetVisible hides before each path shows its own. Typing drives live school suggestions
 * or a major search. Tapping a suggestion, a history entry or the header's right button runs the
 * full school search. The hot-college list loads at start in school mode, on pull-to-refresh, and
 * when the tag is "-1" and the box is empty or major is selected. Each list pages with its own
 * index field, except that suggestions and full results share searchPageIndex. Full school
 * searches store the last five keywords in preferences for the history list.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary;

import android.content.Intent;
import android.os.Parcelable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.SpanHelper;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.professional.MajorActivity;
import com.melvozo.student.logic.model.HotCollege;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.SearchMajor;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserHelper;
import com.melvozo.student.tools.util.http.HttpRequestListener;
import com.melvozo.student.tools.util.http.HttpUtils;
import com.melvozo.student.tools.util.quickadapter.AdapterHelper;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学校/ 专业搜索界面
 */
public class SearchActivity extends BaseActivity {
    @Bind(R.id.search_hot_college_hint)
    TextView hintView;
    @Bind(R.id.search_hot_college_layout)
    LinearLayout hotCollegeLayout;
    @Bind(R.id.et_search)
    ClearEditText editText;
    @Bind(R.id.headbar_right_text)
    TextView rightTextView;
    @Bind(R.id.headbar_right_img)
    ImageView rightImageView;
    @Bind(R.id.search_radiogroup)
    RadioGroup radioGroup;
    @Bind(R.id.search_refreshlayout)
    AutoSwipeRefreshLayout refreshLayout;
    @Bind(R.id.search_listview)
    AutoLoadListView hotCollegeListView;
    @Bind(R.id.search_history_layout)
    LinearLayout historyLayout;
    @Bind(R.id.history_listview)
    ListView historyListView;
    @Bind(R.id.search_school_listview)
    AutoLoadListView schoolListView;

    @Bind(R.id.search_major_listview)
    AutoLoadListView majorListView;
    @Bind(R.id.search_result_school_listview)
    AutoLoadListView resultSchoolListView;
    /**
     * One adapter per panel, all built in initData together with the listeners that read them.
     */
    QuickAdapter<School> resultSchoolAdapter = null;
    QuickAdapter<HotCollege> hotCollegeAdapter = null;
    QuickAdapter<SearchMajor> professionalAdapter = null;
    QuickAdapter<School> schoolAdapter = null;
    QuickAdapter<String> historyAdapter = null;

    String[] drawbleArr = null;
    /**
     * Sent as the "page" parameter. A first request sets it to 1, and each follow-up increments it
     * before the request, so the first load-next asks for page 2.
     */
    private int hotPageIndex = 1;
    /**
     * Shared by searchCollegeResult and searchCollegeRecommend; a first call of either resets it
     * to 1.
     */
    private int searchPageIndex = 1;
    private int majorPageIndex = 1;
    InputMethodManager imm = null;
    /**
     * Taken from the launching intent's "collegeTag" extra. "-1" sends empty text and major typing
     * back to the hot list. It is also sent as the "tag" parameter.
     */
    private String collegeTag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Loaded in initData and loaded again in searchMajor while it is still null.
     */
    private User user = null;

    /**
     * Wires the text box and radio group first, then each list's adapter and listeners, and
     * selects the starting radio button last. That way every listener and adapter exists before
     * the first selection and the hot-list load.
     */
    @Override
    public void initData() {
        user = UserHelper.getUser();
        rightTextView.setVisibility(View.GONE);
        rightImageView.setVisibility(View.VISIBLE);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        collegeTag = getIntent().getStringExtra("collegeTag");
        // Starts non-focusable so the first tap reaches the click listener below instead of
        // opening the keyboard. That listener then makes the box focusable.
        editText.setFocusable(false);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                hintView.setVisibility(View.GONE);
                editText.requestFocus();
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                resetVisible();
                // v is editText itself, so content is its current trimmed text.
                String content = ((TextView) v).getText().toString().trim();
                // Stored history is offered only in school mode with an empty box. The panel stays
                // hidden when nothing is stored.
                if (radioGroup.getCheckedRadioButtonId() == R.id.search_school && TextUtils.isEmpty(content)) {
                    List<String> list = JsonUtils.parseList((String) PrefsUtil.get("sp_search_history_school_new", ""), String.class);
                    if (list != null && list.size() > 0) {
                        historyLayout.setVisibility(View.VISIBLE);
                        historyAdapter.clear();
                        historyAdapter.addAll(list);
                    }
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                String searchTxt = editText.getText().toString().trim();
                resetVisible();
                // && binds tighter than ||, so this reads: empty text, or tag "-1" with major
                // selected. Example: with tag "-1", major mode and text "math", the hot list is
                // reloaded and no major search runs.
                if (TextUtils.isEmpty(searchTxt) || "-1".equalsIgnoreCase(collegeTag) && radioGroup.getCheckedRadioButtonId() == R.id.search_major) {
                    // With any other tag, empty text shows no hot list and the separator v_line
                    // comes back instead.
                    if ("-1".equals(collegeTag)) {
                        getHotCollege(true);
                        findViewById(R.id.v_line).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.v_line).setVisibility(View.VISIBLE);
                        hotCollegeLayout.setVisibility(View.GONE);
                    }
                    return;
                }
                // School mode fills the suggestion list, not the full results. The full search
                // runs only from a suggestion or history tap, or from the right header button.
                if (radioGroup.getCheckedRadioButtonId() == R.id.search_school) {
                    searchCollegeRecommend(true, searchTxt);
                } else {
                    searchMajor(true);
                }
            }
        });
        drawbleArr = getResources().getStringArray(R.array.tag_array);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String searchTxt = editText.getText().toString().trim();
                // Switching mode with an empty box returns before the hint or any results change.
                if (TextUtils.isEmpty(searchTxt)) {
                    return;
                }
                resetVisible();
                if (checkedId == R.id.search_school) {
                    editText.setHint("搜学校，查历年分数线");
                    searchCollegeRecommend(true, searchTxt);
                } else {
                    editText.setHint("搜专业，查在招院校");
                    searchMajor(true);

                }
            }
        });
        // 搜索结果
        resultSchoolAdapter = new QuickAdapter<School>(context, R.layout.activity_hot_college_item) {

            @Override
            protected void convert(AdapterHelper helper, School item, int position) {
                ((TextView) helper.getView(R.id.college_name)).setText(item.getSchool_name());
                ((TextView) helper.getView(R.id.college_level)).setText(item.getCollegeLevel());
                ((TextView) helper.getView(R.id.college_masterpoint)).setText(item.getClassify());
                ((TextView) helper.getView(R.id.college_type)).setText(item.getSchool_property());
            }
        };
        resultSchoolListView.setAdapter(resultSchoolAdapter);
        resultSchoolListView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // isFirst false advances searchPageIndex and appends rows.
                searchCollegeResult(false, editText.getText().toString().trim());
            }

            @Override
            public void onFooterClick() {
            }
        });

        resultSchoolListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                final String addrId = resultSchoolAdapter.getItem(position).getSchool_id();
                toSchoolIndex(addrId);
            }
        });

        // 热门搜索
        hotCollegeAdapter = new QuickAdapter<HotCollege>(context, R.layout.activity_hot_college_item) {

            @Override
            protected void convert(AdapterHelper helper, HotCollege item, int position) {
                ((TextView) helper.getView(R.id.college_name)).setText(item.getSchool_name());
                ((TextView) helper.getView(R.id.college_level)).setText(item.getCollegeLevel());
                ((TextView) helper.getView(R.id.college_masterpoint)).setText(item.getFeature_tag());
                ((TextView) helper.getView(R.id.college_type)).setText(item.getSchool_property());
            }
        };

        hotCollegeListView.setAdapter(hotCollegeAdapter);
        hotCollegeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                final String addrId = hotCollegeAdapter.getItem(position).getSchool_id();
                toSchoolIndex(addrId);
            }
        });
        hotCollegeListView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Follow-up pages come from the list's load-next callback and are appended to the
                // hot list.
                getHotCollege(false);
            }

            @Override
            public void onFooterClick() {
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                // Pull-to-refresh reloads the hot list from page 1 and hides none of the other
                // panels.
                getHotCollege(true);
            }
        });

        /**
         * 搜索专业
         */
        professionalAdapter = new QuickAdapter<SearchMajor>(context, R.layout.view_search_major_item) {

            @Override
            protected void convert(AdapterHelper helper, SearchMajor item, int position) {
                ((TextView) helper.getView(R.id.search_major_name)).setText(SpanHelper.highlight(context, item.getMajor_name(), editText.getText().toString()));
                ((TextView) helper.getView(R.id.search_major_type)).setText(item.getMajor_type() == 1 ? "本科" : "专科");
                ((TextView) helper.getView(R.id.search_major_recruit_num)).setText("在招院校数量：" + item.getSchool_num());
            }
        };

        majorListView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                searchMajor(false);
            }

            @Override
            public void onFooterClick() {
            }
        });
        majorListView.setAdapter(professionalAdapter);
        majorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                Intent intent = new Intent(context, MajorActivity.class);
                // Passes the whole SearchMajor row as a Parcelable under SearchMajor.TAG, and its
                // category code separately as a string.
                intent.putExtra(SearchMajor.TAG, (Parcelable) professionalAdapter.getItem(position));
                intent.putExtra("category_code", String.valueOf(professionalAdapter.getItem(position).getCategory_code()));
                startActivity(intent);
            }
        });

        /**
         * 搜索学校
         */
        schoolAdapter = new QuickAdapter<School>(context, R.layout.view_text_pad15) {

            @Override
            protected void convert(AdapterHelper helper, School item, int position) {
                ((TextView) helper.getConvertView()).setText(SpanHelper.highlight(context, item.getSchool_name(), editText.getText().toString()));
            }
        };

        schoolListView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                searchCollegeRecommend(false, editText.getText().toString().trim());
            }

            @Override
            public void onFooterClick() {
            }
        });
        schoolListView.setAdapter(schoolAdapter);
        schoolListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                final String schoolName = schoolAdapter.getItem(position).getSchool_name();
                // setText fires afterTextChanged at once, which starts a suggestion search. The
                // full search called next runs resetVisible again, so only the result list stays
                // shown, and both calls reset searchPageIndex to 1.
                editText.setText(schoolName);
                // Moves the cursor to the end of the inserted name.
                editText.setSelection(schoolName.length());
                searchCollegeResult(true, schoolName);
            }
        });

        /**
         * 搜索历史学校
         */
        historyAdapter = new QuickAdapter<String>(context, R.layout.view_text_pad15) {

            @Override
            protected void convert(AdapterHelper helper, String item, int position) {
                ((TextView) helper.getConvertView()).setText(item);
            }
        };

        historyListView.setAdapter(historyAdapter);
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                final String schoolName = historyAdapter.getItem(position);
                // Same flow as a suggestion tap: fill the box, then run the full search for the
                // stored keyword.
                editText.setText(schoolName);
                editText.setSelection(schoolName.length());
                searchCollegeResult(true, schoolName);
            }
        });

        // The radio listener is already attached, but with an empty box it returns early, so the
        // hint is set here. Any non-zero show_type opens major mode with nothing loaded; zero
        // opens school mode and loads the hot list.
        if (getIntent().getIntExtra("show_type", 0) != 0) {
            radioGroup.check(R.id.search_major);
            editText.setHint("搜专业，查在招院校");
        } else {
            radioGroup.check(R.id.search_school);
            editText.setHint("搜学校，查历年分数线");
            getHotCollege(true);
        }
    }

    /**
     * Opens SchoolDetailActivity with the id under the "school_id" extra.
     */
    final void toSchoolIndex(String schoolId) {
        Intent intent = new Intent(context, SchoolDetailActivity.class);
        intent.putExtra("school_id", schoolId);
        startActivity(intent);
    }

    /**
     * Receives the three views bound in the ViewBinder and tells them apart by id.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_btn_container, R.id.llClear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container: {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 隐藏键盘
                }
                finish();
                break;
            }
            case R.id.llClear:
                // Overwrites the stored history with an empty string instead of removing the key.
                // The history panel appears again only when the parsed list is non-null and
                // non-empty.
                PrefsUtil.put("sp_search_history_school_new", "");
                historyAdapter.clear();
                historyLayout.setVisibility(View.GONE);
                break;
            case R.id.headbar_right_btn_container: {
                // The right header button submits. School mode runs the full result search with
                // the trimmed text; major mode reruns the major search from page 1.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // 隐藏键盘
                if (radioGroup.getCheckedRadioButtonId() == R.id.search_school) {
                    searchCollegeResult(true, editText.getText().toString().trim());
                } else {
                    searchMajor(true);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Loads one page of hot colleges. isFirst true restarts at page 1 and replaces the rows on
     * success; false appends the next page. Example: two load-next calls after the first load
     * request pages 2 and 3. Both callbacks stop the refresh spinner.
     */
    final void getHotCollege(final boolean isFirst) {
        if (isFirst) {
            hotPageIndex = 1;
        } else {
            hotPageIndex++;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("page", String.valueOf(hotPageIndex));

        HttpUtils.request(ApiUrls.HOT_COLLEGE_LIST, new HttpRequestListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                refreshLayout.setRefreshing(false);
                String result = jsonObject.optString("data");
                List<HotCollege> list = JSON.parseArray(result, HotCollege.class);
                if (isFirst) hotCollegeAdapter.clear(); // a new first page replaces the rows
                // An empty first page hides the whole hot panel. Any other response makes the
                // panel visible, a later empty page included.
                if (isFirst && (list == null || list.size() == 0)) {
                    hotCollegeLayout.setVisibility(View.GONE);
                } else {
                    hotCollegeLayout.setVisibility(View.VISIBLE);
                    if (list == null) {
                        hotCollegeListView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        hotCollegeAdapter.addAll(list);
                        // the list asked with Loading: an empty page ends it, a page of rows lets it ask again
                        hotCollegeListView.setState(list.isEmpty() ? LoadingFooter.State.TheEnd : LoadingFooter.State.Idle);
                    }

                }
            }

            @Override
            public void onFailure(String errorMsg) {
                refreshLayout.setRefreshing(false);
            }
        }, map);


    }

    /**
     * Full school search into resultSchoolListView. resetVisible runs first, so an empty keyword
     * leaves every panel hidden and only shows the toast. A waiting dialog covers each request,
     * and both callbacks dismiss it. In onSuccess it is dismissed before parsing, so an exception
     * caught below does not leave it open.
     */
    final void searchCollegeResult(final boolean isFirst, String keyword) {
        resetVisible();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("输入不能为空");
            return;
        }
        resultSchoolListView.setVisibility(View.VISIBLE);
        if (isFirst) {
            searchPageIndex = 1;
        } else {
            searchPageIndex++;
        }
        showWaitingDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("school_name", keyword);
        // A null collegeTag is sent as an empty tag.
        map.put("tag", collegeTag == null ? "" : collegeTag);
        map.put("page", String.valueOf(searchPageIndex));

        HttpUtils.request(ApiUrls.SCHOOL_SEARCH, new HttpRequestListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    dissWaitingDialog();

                    String result = jsonObject.optString("data");
                    List<School> list = JSON.parseArray(result, School.class);
                    if (isFirst) resultSchoolAdapter.clear(); // a new search replaces the rows
                    // An empty first page shows a toast and saves no history. On later pages only
                    // a null or empty list ends paging.
                    if (isFirst && (list == null || list.size() == 0)) {
                        ToastUtils.show("没有找到任何院校");
                    } else {
                        if (list == null) {
                            resultSchoolListView.setState(LoadingFooter.State.TheEnd);
                        } else {
                            resultSchoolAdapter.addAll(list);
                            resultSchoolListView.setState(list.isEmpty() ? LoadingFooter.State.TheEnd : LoadingFooter.State.Idle);
                        }
                        // History is saved after every page except an empty first page. It uses
                        // the box's text when the response arrives.
                        saveSearchHistory();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                dissWaitingDialog();
            }
        }, map);

    }

    /**
     * Sends the same request as searchCollegeResult but fills the suggestion list and saves no
     * history. It has no empty-keyword check. The text-change and radio listeners call it only
     * with non-empty text; the load-next listener passes whatever is in the box.
     */
    final void searchCollegeRecommend(final boolean isFirst, String keyword) {
        resetVisible();

        schoolListView.setVisibility(View.VISIBLE);
        if (isFirst) {
            searchPageIndex = 1;
        } else {
            searchPageIndex++;
        }
        showWaitingDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("school_name", keyword);
        map.put("tag", collegeTag == null ? "" : collegeTag);
        map.put("page", String.valueOf(searchPageIndex));
        HttpUtils.request(ApiUrls.SCHOOL_SEARCH, new HttpRequestListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                dissWaitingDialog();
                String result = jsonObject.optString("data");
                List<School> list = JSON.parseArray(result, School.class);
                if (isFirst) schoolAdapter.clear(); // a new keyword replaces the suggestions
                // An empty first page leaves the suggestion list visible and empty. A null
                // list on a later page removes the footer.
                if (isFirst && (list == null || list.size() == 0)) {
                    return;
                }
                if (list == null) {
                    schoolListView.setState(LoadingFooter.State.TheEnd);
                } else {
                    schoolAdapter.addAll(list);
                    schoolListView.setState(list.isEmpty() ? LoadingFooter.State.TheEnd : LoadingFooter.State.Idle);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                dissWaitingDialog();

            }
        }, map);
    }

    /**
     * Reads the keyword from the box instead of taking a parameter. An empty box hides all panels
     * and shows a toast. Otherwise it shows the major list and requests one page filtered by the
     * user's province and subject.
     */
    final void searchMajor(boolean isFirst) {
        resetVisible();
        String keyword = editText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("输入不能为空");
            return;
        }
        majorListView.setVisibility(View.VISIBLE);
        if (isFirst) {
            majorPageIndex = 1;
        } else {
            majorPageIndex++;
        }
        Map<String, String> map = new HashMap<String, String>();
        // The user is loaded again only while null. If it is still null, empty province and
        // subject_type are sent.
        if (user == null) {
            user = UserHelper.getUser();
        }
        map.put("province", user == null ? "" : user.getProvince());
        map.put("page", String.valueOf(majorPageIndex));
        map.put("major_name", keyword);
        // The subject "文科" maps to "1", and any other subject maps to "2".
        map.put("subject_type", user == null ? "" : (user.getSubject().equals("文科") ? "1" : "2"));

        HttpUtils.request(ApiUrls.MAJOR_SEARCH, new HttpRequestListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                dissWaitingDialog();
                String result = jsonObject.optString("data");
                List<SearchMajor> list = JSON.parseArray(result, SearchMajor.class);
                if (isFirst) professionalAdapter.clear(); // a new keyword replaces the majors
                if (list == null) {
                    majorListView.setState(LoadingFooter.State.TheEnd);
                } else {
                    professionalAdapter.addAll(list);
                    majorListView.setState(list.isEmpty() ? LoadingFooter.State.TheEnd : LoadingFooter.State.Idle);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                dissWaitingDialog();

            }
        }, map);

    }

    /**
     * 保存搜索历史
     */

    final void saveSearchHistory() {
        // Uses the untrimmed box text and records only in school mode.
        String keyword = editText.getText().toString();
        if (TextUtils.isEmpty(keyword) || radioGroup.getCheckedRadioButtonId() != R.id.search_school) {
            return;
        }
        List<String> list = JsonUtils.parseList((String) PrefsUtil.get("sp_search_history_school_new", ""), String.class);
        if (list == null) {
            list = new ArrayList<>();
        }
        // A repeated keyword is removed first, so it appears once, at the front.
        if (list.contains(keyword)) {
            list.remove(keyword);
        }
        list.add(0, keyword);
        // Keeps at most five entries, newest first. Example: stored [A,B,C,D,E] plus keyword F
        // gives [F,A,B,C,D,E], cut to [F,A,B,C,D]. Keyword C instead gives [C,A,B,D,E].
        PrefsUtil.put("sp_search_history_school_new", JSON.toJSONString(list.size() > 5 ? list.subList(0, 5) : list));
    }

    /**
     * 隐藏 搜索界面
     */
   final void resetVisible() {
        // Hides the five result panels but not hintView or v_line. Each search path calls this
        // first and then shows its own panel.
        hotCollegeLayout.setVisibility(View.GONE);
        historyLayout.setVisibility(View.GONE);
        schoolListView.setVisibility(View.GONE);
        majorListView.setVisibility(View.GONE);
        resultSchoolListView.setVisibility(View.GONE);
    }

}
