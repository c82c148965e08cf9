/*
 * Runs a two-mode search screen for schools and majors. A radio group picks the mode, the header's
 * right button submits the query, and results fill two list views. searchCollegeResult and
 * searchMajorResult build a parameter map and call the server through HttpUtils. They parse an
 * ApiModel reply and append the items to the matching adapter, keeping the page number in a field.
 * Both adapters re-read the edit text while drawing rows to highlight matches, and resetVisible
 * hides every result view before new results appear. initData wires all listeners to the bound
 * view fields, while onCreate, onStart and onStop drive an App Indexing client.
 */
package com.melvozo.student.logic.activity.freedomRecruit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.HighlightUtils;
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.freedomRecruit.awardsRecommend.SeekMajor;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.CollegeSchool;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.core.text.StringUtils;
import com.melvozo.student.tools.log.LogUtil;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.UserHelper;
import com.melvozo.student.tools.util.http.HttpUtils;
import com.melvozo.student.tools.util.quickadapter.ViewHolder;
import com.melvozo.student.tools.util.quickadapter.CommonAdapter;

import org.apmem.tools.layouts.FlowLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc   : 自主招生-院校和专业搜索
 */
public class RecruitStudentSchoolSeekActivity extends BaseActivity {
    /**
     * Shows the total record count after a refresh. It is hidden when the total is zero, and
     * resetVisible also hides it.
     */
    @Bind(R.id.search_college_num)
    TextView collegeNum;
    /**
     * Empty-state view, attached to a list as its empty view once a page reaches the end of the
     * results.
     */
    @Bind(R.id.search_null)
    LinearLayout search_null;
    @Bind(R.id.search_result_school_listview)
    AutoLoadListView resultSchoolListView;
    @Bind(R.id.search_result_major_listview)
    AutoLoadListView resultMajorlListView;
    @Bind(R.id.search_radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.et_search)
    ClearEditText editText;
    /**
     * Current user, loaded lazily. The major search reads its province and subject, and onClick
     * sends the visitor to login while it is null.
     */
    private User user = null;
    InputMethodManager imm = null;
    /**
     * Holds the R.array.tag_array strings, which FlowTagHelper receives when drawing each school's
     * tags.
     */
    String[] drawbleArr = null;
    /**
     * Optional tag from the launching intent. It is sent with every school search, as an empty
     * string when the intent has none.
     */
    private String collegeTag;
    /**
     * Page numbers start at 1. A refresh resets them to 1, and a next-page load increments them
     * before the request is sent.
     */
    private int searchPageIndex = 1;//搜索结果的页号
    private int majorPageIndex = 1;


    CommonAdapter<CollegeSchool> resultSchoolAdapter = null;
    CommonAdapter<SeekMajor> mAdapter = null;

    /**
     * Bound to the main looper so the delayed runnable touches views on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Makes the edit box focusable, focuses it, hides the count and the school list, and opens the
     * soft keyboard. It is posted 500 ms after initData and again whenever school mode is chosen.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            collegeNum.setVisibility(View.GONE);
            resultSchoolListView.setVisibility(View.GONE);
            imm.showSoftInput(editText, 0);
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit_student_school_seek;
    }

    @Override
    public void initData() {

        // Loads the user if it is still missing. If none exists, login is started, but initData
        // carries on wiring the screen.
        if (user == null) {
            user = UserHelper.getUser();
        }

        if (user == null) {
            LoginActivity.start(context, null);
        }

        handler.postDelayed(runnable, 500);


        // Null when the intent carries no tag; searchCollegeResult then substitutes an empty
        // string.
        collegeTag = getIntent().getStringExtra("collegeTag");

        drawbleArr = getResources().getStringArray(R.array.tag_array);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The box starts unfocusable. The delayed runnable or a tap on the box makes it focusable
        // again.
        editText.setFocusable(false);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                imm.showSoftInput(editText, 0);
                // Tapping the box hides all results and the count while the user edits the query.
                resetVisible();
            }
        });

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every mode switch hides the results from the other mode before changing the hint
                // and clearing the text.
                resetVisible();
                switch (checkedId) {
                    case R.id.search_school:
                        editText.setHint("院校名称，限自主招生");
                        editText.setText("");
                        // Re-posts the focus runnable so the keyboard reopens 500 ms after
                        // returning to school mode.
                        handler.postDelayed(runnable, 500);
                        break;
                    case R.id.search_major:
                        // Major mode closes the keyboard and makes the box unfocusable; the click
                        // listener above restores focus on tap.
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        editText.setText("");
                        editText.setHint("输入专业名称");
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);
                        break;

                }
            }
        });
        // Rows highlight the major name against the trimmed query taken when the row is drawn, and
        // show the school name inside 【】 brackets.
        mAdapter = new CommonAdapter<SeekMajor>(context, R.layout.view_major_item) {
            @Override
            protected void convert(ViewHolder holder, SeekMajor type, int position) {
                ((TextView) holder.getView(R.id.tv_major_name)).setText(HighlightUtils.highlightMajorName(context, type.getMajor_name(), editText.getText().toString().trim()));
                ((TextView) holder.getView(R.id.tv_school_name)).setText("【" + type.getSchool_name() + "】");
            }
        };
        resultMajorlListView.setAdapter(mAdapter);
        resultSchoolAdapter = new CommonAdapter<CollegeSchool>(context, R.layout.activity_hot_college_item) {
            @Override
            protected void convert(ViewHolder helper, CollegeSchool item, int position) {
                ImageLoader.display(item.getLogoRealPath(), ((ImageView) helper.getView(R.id.hot_college_item_img)));
                ((TextView) helper.getView(R.id.hot_college_schoolname)).setText(HighlightUtils.highlightSchoolName(context, item.getSchool_name(), editText.getText().toString()));
                FlowTagHelper.addTags(context, getLayoutInflater(), ((FlowLayout) helper.getView(R.id.hot_college_tag)), item.getTag(), drawbleArr);

            }
        };
        resultSchoolListView.setAdapter(resultSchoolAdapter);
        // Only the school list has a next-page listener. It requests the following page with the
        // current query, not the one the first page was loaded with.
        resultSchoolListView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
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
                // The school's numeric id is passed on as a string under "school_id" through
                // toSchoolIndex.
                toSchoolIndex(String.valueOf(resultSchoolAdapter.getItem(position).getId()));
            }
        });
        resultMajorlListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Opens the plan screen for the tapped major's school, passing its school name and
                // its id as a string.
                Intent intent = new Intent(context, RecruitStudntPlanActivity.class);
                intent.putExtra("schoolName", mAdapter.getData().get(position).getSchool_name());
                intent.putExtra("id", String.valueOf(mAdapter.getData().get(position).getId()));
                startActivity(intent);

            }
        });

    }

    /**
     * Opens the school's detail screen; the caller supplies the id already converted to a string.
     */
    final void toSchoolIndex(String schoolId) {
        Intent intent = new Intent(context, AutonomousEnrollmentActivity.class);
        intent.putExtra("school_id", schoolId);
        startActivity(intent);
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_btn_container})
    public void onClick(View view) {
        // With no user, both header buttons only start login; they neither close the screen nor
        // search.
        if (user == null) {
            LoginActivity.start(context, null);
        } else {
            switch (view.getId()) {
                case R.id.headbar_left_btn_container:
                    if (imm != null)
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    finish();
                    break;
                case R.id.headbar_right_btn_container:
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // The checked radio button decides which search runs, and any state other than
                    // school mode searches majors.
                    if (radiogroup.getCheckedRadioButtonId() == R.id.search_school) {

                        searchCollegeResult(true, editText.getText().toString().trim());
                    } else {
                        searchMajorResult(true, editText.getText().toString().trim());
                    }


                    break;
            }
        }
    }


    /**
     * Searches majors by name for the user's province and subject type. With isRefresh the results
     * replace the list; otherwise they are appended.
     */
    private void searchMajorResult(final boolean isRefresh, String text) {
        // Unlike the school search, this hides every result view on each call, refresh or not.
        resetVisible();

        // Blank input only shows a toast and leaves the page number unchanged.
        if (StringUtils.isEmpty(text)) {
            ToastUtils.show("输入不能为空");
        } else {

            if (isRefresh) {
                majorPageIndex = 1;
            } else {
                majorPageIndex++;
            }
            Map<String, String> map = new HashMap<>();
            if (user == null) {
                user = UserHelper.getUser();
            }
            map.put("major_name", text);
            map.put("province", user.getProvince());
            // 文科为1，其余为2
            map.put("subject_type", user.getSubject().equals("文科") ? "1" : "2");
            map.put("page", String.valueOf(majorPageIndex));

            HttpUtils.request(ApiUrls.SEARCH_MAJOR, new HttpUtils.ResultCallback() {
                @Override
                public void onFailure(HttpCall request, IOException e) {
                    ToastUtils.show("网络异常，请稍后重试");
                }

                @Override
                public void onResponse(String result) {
                    ApiModel data = JsonUtils.parseObject(result.toString(), ApiModel.class);

                    // A CODE of 0 counts as an error, and its message is shown as a toast.
                    if (data.getCODE() == 0) {
                        ToastUtils.show(data.getMsg());
                    } else {

                        // A refresh empties the adapter, shows the major list and shows or hides
                        // the count from the reply's total.
                        if (isRefresh) {
                            mAdapter.clear();
                            resultMajorlListView.setVisibility(View.VISIBLE);

                            if (data.getTotal() != 0) {
                                collegeNum.setVisibility(View.VISIBLE);
                                collegeNum.setText(getString(R.string.has_record, String.valueOf(data.getTotal())));

                            } else {
                                collegeNum.setVisibility(View.GONE);

                            }
                        }

                        List<SeekMajor> list = JsonUtils.parseArray(data.getData().toString(), SeekMajor.class);
                        mAdapter.addAll(list);
                        // Paging stays open only when this page had items and fewer than total are
                        // shown. For example, 20 shown of 25 stays Idle. An empty page, or 25 of
                        // 25, sets TheEnd and attaches search_null.
                        if (list.size() != 0 && mAdapter.getData().size() < data.getTotal()) {
                            resultMajorlListView.setState(LoadingFooter.State.Idle);
                        } else {
                            resultMajorlListView.setEmptyView(search_null);
                            resultMajorlListView.setState(LoadingFooter.State.TheEnd);
                        }
                    }
                }
            }, map);
        }
    }

    /**
     * 搜索院校
     */
    final void searchCollegeResult(final boolean isRefresh, String text) {

        // Only a refresh hides the views, so loading a next page keeps the current list on screen.
        if (isRefresh) {
            resetVisible();
        }

        if (StringUtils.isEmpty(text)) {
            ToastUtils.show("输入不能为空");
        } else {

            if (isRefresh) {
                searchPageIndex = 1;
            } else {
                searchPageIndex++;
            }
            Map<String, String> map = new HashMap<>();
            map.put("school_name", text);
            map.put("tag", collegeTag == null ? "" : collegeTag);
            map.put("page", String.valueOf(searchPageIndex));

            HttpUtils.request(ApiUrls.SEARCH_SCHOOL, new HttpUtils.ResultCallback() {
                @Override
                public void onFailure(HttpCall request, IOException e) {
                    // A failed next-page load rolls the page number back and tells the list the
                    // load failed. For example, a failure on page 3 returns the counter to 2, so
                    // the next attempt asks for page 3 again.
                    if (!isRefresh) {
                        searchPageIndex--;
                        resultSchoolListView.notifyLoadFail();
                    }
                    ToastUtils.show("网络异常，请稍后重试");
                }

                @Override
                public void onResponse(String result) {
                    LogUtil.d(result.toString());
                    ApiModel data = JsonUtils.parseObject(result.toString(), ApiModel.class);

                    // As with majors, a CODE of 0 is an error, shown here through QToast.
                    if (data.getCODE() == 0) {
                        QToast.toast(context, data.getMsg());
                    } else {

                        if (isRefresh) {
                            resultSchoolAdapter.clear();
                            resultSchoolListView.setVisibility(View.VISIBLE);

                            if (data.getTotal() != 0) {
                                collegeNum.setVisibility(View.VISIBLE);
                                collegeNum.setText(getString(R.string.has_record, String.valueOf(data.getTotal())));

                            } else {
                                collegeNum.setVisibility(View.GONE);

                            }
                        }

                        List<CollegeSchool> list = JsonUtils.parseArray(data.getData().toString(), CollegeSchool.class);
                        resultSchoolAdapter.addAll(list);
                        // Same stop rule as the major search. When total is 0, the check fails at
                        // once, so the list is marked TheEnd and search_null is attached.
                        if (list.size() != 0 && resultSchoolAdapter.getData().size() < data.getTotal()) {
                            resultSchoolListView.setState(LoadingFooter.State.Idle);
                        } else {
                            resultSchoolListView.setEmptyView(search_null);
                            resultSchoolListView.setState(LoadingFooter.State.TheEnd);
                        }
                    }
                }
            }, map);
        }
    }

    /**
     * Hides the count, the empty-state view and both result lists; callers make the right list
     * visible again.
     */
    final void resetVisible() {
        collegeNum.setVisibility(View.GONE);
        search_null.setVisibility(View.GONE);
        resultSchoolListView.setVisibility(View.GONE);
        resultMajorlListView.setVisibility(View.GONE);

    }

    /**
     * App Indexing API client.
     */
    private GoogleApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The client is built here so that onStart can connect it.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Describes this page as a completed view action, the form the App Indexing start and end
     * calls receive.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("RecruitStudentSchoolSeek Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        client.connect();
        // The page view is reported after connecting, and onStop ends it before disconnecting.
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
}
